/*
 * Runs the settings screen for one sensor/relay device. It loads the device's sensor row, key
 * data, key times and room from the local database, lets the user edit name, room, app config and
 * per-key settings, then pushes the changes to the device over BLE and saves them locally and to
 * the server. Device writes go through writeData, and the shared writeType/opareteType fields tell
 * writeListen.onResponse which step of a chain just finished: field JSON, then each key-data
 * entry, then each key-time entry, then saveSensor. When the device is not connected, a connect, a
 * 200 ms delay, an MTU request and a 500 ms delay come before the pending write. The same
 * connection path drives firmware update: it reads the firmware id, fetches or reuses a cached
 * image, and hands it to OtaUtil.
 */
package com.dorrivio.jedver.ui.activities.device.relayController;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceEditNameActivity;
import com.dorrivio.jedver.ui.activities.device.DevicePropertyActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeyByGroupActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeyBySingleActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.common.ZipUtils;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

@SuppressLint("NonConstantResourceId")
public class DeviceSensorRelaySettingsActivity extends BaseActivity implements View.OnClickListener {


    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mDevice;
    private CustomTextView mRoom;
    private CustomTextView mProperty;
    private CustomTextView mAppMoudle;
    private CustomTextView mBodyProperty;
    private ConstraintLayout mDeviceImg;
    private RoundCornerImageView mLampCenter;
    private RoundCornerImageView mLampImg;
    private ImageView mSensorImg;
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangeRoom;
    private ConstraintLayout mDeviceProprety;
    private ConstraintLayout mReset;
    private ConstraintLayout mDeviceOTA;
    private LinearLayout mBoxNotify;
    private ScrollView mSensorKey;
    private SlideRecyclerView mKeyList;
    private ConstraintLayout mAppConfig;
    private ImageView mAppConfigImg;
    private ConstraintLayout addKey;
    private CustomTextView mAddKey;
    private ConstraintLayout mBodySensorProperty;
    private CustomTextView mNotify;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotifyTwo;
    private CustomTextView mNotifyThree;


    /**
     * Names the step awaited from the device (SETFEILD, SETSCENEORKEY, SETOTHER, BILINK, SETRESET,
     * CHECK_FW_UID). onResponse switches on it, so it must be set before writeData is called.
     * onSetMtuSuccess also reads it to decide what to send after a fresh connection.
     */
    private String writeType = "";
    /**
     * Sub-step used only when writeType is SETOTHER. sensorSetTime sets it to SETKEYTIME so that
     * replies advance the key-time loop.
     */
    private String opareteType = "";
    /**
     * Gates onResponse. It is set true on each write success and by modifyDevice and
     * startCheckFwUid. It is set false by a write failure or by the 1 s timeout, so a late
     * notification after a rollback is ignored.
     */
    private boolean oparete = true;
    private long userId;
    private BleDevice bleDevice;
    private Device device;
    private String deviceType;
    private Room deviceRoom;
    private Room newRoom;
    private String roomName = "";
    private String appConfig = "";
    /**
     * Set false only in the OTA failure paths. While it is false, tapping the device image or
     * confirming the settings only re-shows the progress dialog instead of starting a new BLE
     * operation.
     */
    private boolean successed = true;
    /**
     * Decided in modifyDevice by comparing the displayed room name with the stored room. When
     * true, the room fields are sent and key data and key times are reset to defaults instead of
     * being taken from the edited lists.
     */
    private boolean isChangeRoom;
    private SensorKeyAdapter sensorKeyAdapter;
    /**
     * Baseline key entries as stored. The list ending in 1 is an independent copy that the adapter
     * and the result handlers edit, and getkeyData compares the two to detect changes. The time
     * and name lists below are paired the same way.
     */
    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    /**
     * Stored sensor row. newSensor is the working copy that collects edits (name, relay keys, app
     * config, room) and becomes the new baseline in saveSensor.
     */
    private Sensor sensor;
    private Sensor newSensor;
    private SensorKeyData sensorKeyData;
    private SensorKeyData newSensorKeyData;
    private SensorKeyTime sensorKeyTime;
    private SensorKeyTime newSensorKeyTime;
    private Scene scene;
    private List<Scene> sceneList = new ArrayList<>();


    private Button mCancel;
    private Button mSure;
    private Button mResetCancel;
    private Button mResetSure;
    private Button mChooseSure;
    private Button mChooseCancel;
    private ConstraintLayout mSureLayout;
    private ConstraintLayout mResetLayout;
    private ConstraintLayout mChooseKeySetLayout;

    private Dialog mSureDialog;
    private Dialog mResetDialog;
    private CustomTextView mCenterTitle;
    private Dialog mChooseKeySetDialog;
    private BLProgressDialog mProgressDialog;
    private CustomTextView mResetTitle;

    /**
     * Notify callbacks for characteristics fff2 and fff1, built in initBleManager and attached in
     * setNotify.
     */
    private BleNotifyCallback modifyNotifyCallback;
    private BleNotifyCallback searchNotifyCallback;
    /**
     * Used only for OTA packet writes. Settings writes create their own callback in writeData;
     * both report to writeListen.
     */
    private BleWriteCallback writeCallback;
    private WriteListen writeListen;

    /**
     * Pending 1 s reply timeout. The notify callbacks dispose it when a CRC-valid frame arrives,
     * which stops the rollback or resend from firing.
     */
    private Disposable responseListen;
    private byte[] response;
    /**
     * Last frame built for the device. It is kept in a field so that, when a connection must be
     * made first, onSetMtuSuccess can write the frame prepared before connecting (used by reset).
     */
    private byte[] data;
    private boolean isBiLink = false;
    /**
     * Link state as the app tracks it. setBlinkData sends "00" when it is true and "01" when it is
     * false, and the BILINK reply flips it, so each tap toggles.
     */
    private boolean bLinking = false;
    public static final String BILINK = "BILINK";
    private static final String SETFEILD = "SETFEILD";
    private static final String SETSCENEORKEY = "SETSCENEORKEY";
    private static final String SETKEYTIME = "SETKEYTIME";
    private static final String SETOTHER = "SETOTHER";
    private static final String SETOTHERPROP = "SETOTHERPROP";
    private static final String SETSOFTPROP = "SETSOFTPROP";

    private boolean isOta = false;
    private ConnectLinstener connectLinstener;
    /**
     * True from the OTA tap until success, failure, cancel, pause or resume clears it. While it is
     * true, another OTA tap only re-shows the progress dialog, and the lifecycle and dialog
     * handlers disconnect the device.
     */
    private boolean isOtaing;
    /**
     * Retry counter shared by firmware-id queries and OTA packet resends. It is reset to 0 when a
     * retry limit is reached.
     */
    private int otaReSendCount = 0;
    private MessageAlertDialog messageAlertDialog;
    /**
     * Set once saveSensor has run. If the user then taps save with no further changes, a message
     * dialog is shown instead of closing the screen.
     */
    private boolean isChangeSetting = false;
    /**
     * Index into sensorKeyJsonData of the key entry being written, incremented on each
     * SETSCENEORKEY reply. Example: with three entries, replies move it 0→1→2→3, and at 3 the
     * key-time phase starts.
     */
    private int keyDataCount = 0;
    /**
     * Same role for keyTimeJsonData in the SETKEYTIME loop.
     */
    private int keyTimeCount = 0;
    private int keyNameCount = 0;
    private String keyData;
    private String strLampTime;
    private String strLampOnTime;
    private String strLampOffTime;
    private String strLightPreset;
    /**
     * Request code for the property screen; its OK result changes nothing in onActivityResult.
     */
    private static final int SEARCHPROPERTY = 200;
    private OtaUtil.OtaListen otaListen;
    /**
     * 1 s timer for the current OTA packet, passed to OtaUtil through setOtaResponseListen.
     */
    private Disposable otaResponseListen;
    /**
     * One JSON string per key entry, built from sensorKeyData and indexed by keyDataCount.
     * keyTimeJsonData is the key-time counterpart, indexed by keyTimeCount.
     */
    private List<String> sensorKeyJsonData;
    private List<String> keyTimeJsonData;
    /**
     * Position of the key row last tapped. It is passed to the key set screens. In
     * onActivityResult it picks which relay field (0 PAIR_ST, 1 POWER, 2 ERR_CODE) receives the
     * returned relayKey.
     */
    private int selectKeyPosition = 0;
    /**
     * Passed to the key set screens. It is reset to 0 only when the tapped key holds the compared
     * constant value; otherwise it keeps its last value.
     */
    private int function;
    private String[] sceneNameList;

    private Intent intent;
    private RadioGroup mRGChooseKeySet;

    public static final String OTA_UPDATE = "OTA_UPDATE";
    private static final String CHECK_FW_UID = "CHECK_FW_UID";
    private static final String SETGROUPFLAG = "SETGROUPFLAG";
    private static final String RESETGROUPFLAG = "RESETGROUPFLAG";
    private static final String SETRESET = "SETRESET";
    /**
     * Frame body for the reset dialog, wrapped by modifyDevice like any other field JSON.
     */
    private static final String JSON_RESET = "{\"RESFACT\":\"FORCE\"}";
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    /**
     * True while waiting for the firmware id. onWriteSuccess and onWriteFail use it to choose
     * between re-sending the id query and the OTA packet retry path.
     */
    private boolean ischeckFw_uid;
    private OtaFile otaFileInfo;
    /**
     * Firmware image file taken from OtaUtil's cache. startOta hands it to OtaUtil while an update
     * is in progress.
     */
    private File otaFile;

    /**
     * Entry point after the confirm dialog. It clears the BiLink and OTA modes so that the
     * post-connect path in onSetMtuSuccess falls through to modifyDevice. When the device is
     * already connected, it enables notifications and starts the write chain at once; otherwise
     * connect() reaches the same chain after MTU negotiation.
     */
    private void changeSetting(){
        isBiLink = false;
        isOta = false;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice(bleDevice);
        } else {
            connect(bleDevice);
        }
    }

    /**
     * Downloads a firmware archive in three chained requests: version, then menu, then the zip.
     * The version is kept in an AtomicReference because lambdas can only read effectively final
     * locals, and later steps receive only their own bodies. The zip is written to
     * files/ota/<version>/<version>.zip, extracted into the same folder, and then startOta runs.
     * isOtaing is cleared in the finally block or in the error consumer.
     */
    private void getOtaFile() {
        AtomicReference<String> version = new AtomicReference<>("");
        OtaNetHelper.getInstance().getApiService().getVersion()
                .subscribeOn(Schedulers.io())
                .flatMap(requestBaseResponseData -> {
                    // getData() is read as a map, and its "version" entry is kept for the file
                    // paths built below.
                    version.set(requestBaseResponseData.getData().get("version"));
                    return OtaNetHelper.getInstance().getApiService().getMenu().subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .flatMap(body -> {
                    return OtaNetHelper.getInstance().getApiService().downLoad();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody body) throws Throwable {
                                   BufferedSource source = null;
                                   BufferedSink sink = null;
                                   try {
                                       source = body.source();
                                       // Concatenating the AtomicReference uses its toString,
                                       // which yields the stored version string, so both paths
                                       // embed the version.
                                       File root = new File(getFilesDir().getPath() + File.separator + "ota" +File.separator +version);
                                       File outFile = new File(getFilesDir() + File.separator + "ota" + File.separator + version, version + ".zip");
                                       // Both paths are resolved canonically and must lie under
                                       // files/ota. A version such as "../x" resolves outside that
                                       // folder and aborts with an IOException, which reaches the
                                       // error consumer.
                                       if (!isInsideDir(new File(getFilesDir().getPath() + File.separator + "ota"), root)
                                               || !isInsideDir(root, outFile)) {
                                           throw new IOException("Invalid OTA version: " + version);
                                       }
                                       // mkdirs creates the whole folder chain on the first
                                       // download. createNewFile then makes an empty target that
                                       // the sink fills.
                                       if (!root.exists() && !root.isDirectory()) {
                                           root.mkdirs();
                                       }
                                       if (!outFile.isFile()) {
                                           outFile.createNewFile();
                                       }
                                       // writeAll copies the whole response stream into the zip
                                       // file, and flush pushes the buffered bytes out before the
                                       // close in finally.
                                       sink = Okio.buffer(Okio.sink(outFile));
                                       sink.writeAll(source);
                                       sink.flush();
                                   } finally {
                                       // Cleared in finally so that a failed write also ends the
                                       // OTA-in-progress state. Both streams are closed here
                                       // whether or not writeAll succeeded.
                                       isOtaing = false;
                                       try {
                                           if (source != null) {
                                               source.close();
                                           }
                                           if (sink != null) {
                                               sink.close();
                                           }
                                       } catch (IOException e) {
                                           e.printStackTrace();
                                       }
                                   }
                                   // Rebuilds the zip path from the application context's files
                                   // dir, which is the same location as outFile.
                                   File zip = new File(getApplicationContext().getFilesDir().getPath() + File.separator + "ota" + File.separator +version+ File.separator + version + ".zip");
                                   if (zip.isFile ()) {
                                       System.out.println("文件存在");
                                   }
                                   // Extracts into the version folder next to the zip. startOta
                                   // then initializes OtaUtil and sends otaFile only if isOtaing
                                   // is true at that moment.
                                   ZipUtils.unZipFile(zip, getApplicationContext().getFilesDir().getPath() + File.separator + "ota" + File.separator +version);
                                   startOta();
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            // Any failure in the three requests, the path check or the file write
                            // ends here. The OTA state is cleared and a failure message is shown.
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                isOtaing = false;
                                throwable.printStackTrace();
                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                            }
                        });
    }

    /**
     * Returns true only when the file's canonical path starts with the base's canonical path plus
     * a separator. The added separator stops a sibling such as "ota2" from matching the base
     * "ota". Canonical paths resolve "..", so "ota/../x" is compared as "x". A file equal to the
     * base itself returns false, because its path lacks the trailing separator.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Sends a device search frame on fff1 with writeType CHECK_FW_UID. The reply comes back
     * through searchNotifyCallback and is parsed in onResponse to get the firmware id.
     */
    private void checkDeviceFw_uid() {
        writeType = CHECK_FW_UID;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(),4,0x00);
        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Reloads everything from the database and rebuilds the working state: the sensor row found by
     * device id, its key data and key time rows, and its room. The lists ending in 1 are filled
     * with new KeyData/KeyTime/KeyName objects copied field by field, so edits to them never touch
     * the baselines that getkeyData, getKeyTime and getKeyName compare against. It also rebuilds
     * sceneNameList. It is called at start, after a timeout rollback, and after saveSensor.
     */
    private void initSensor() {

        // New list objects are created on every call, so callers hand them to the adapter
        // afterwards (see saveSensor and the timeout rollback).
        keyDataList = new ArrayList<>();
        keyDataList1 = new ArrayList<>();
        keyTimeList = new ArrayList<>();
        keyTimeList1 = new ArrayList<>();
        keyNameList = new ArrayList<>();
        keyNameList1 = new ArrayList<>();

        // unique() expects one sensor row per device id. The key data and key time rows are then
        // loaded by the ids stored on that row.
        sensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(device.getDeviceId())).build().unique();
        // newSensor starts as a copy, so edits can be compared with the stored sensor and rolled
        // back to it.
        newSensor = SensorUtil.copySensor(sensor);
        sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
        // Turns the stored rows into per-key lists. onItemDelete removes from the data and time
        // copies at the same position, so they are kept aligned by index.
        keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(sensor.getRoomId());
        for (KeyData keyData : keyDataList) {
            KeyData k = new KeyData();
            k.setKey(keyData.getKey());
            k.setKeyNum(keyData.getKeyNum());
            k.setValues(keyData.getValues());
            keyDataList1.add(k);
        }
        for (KeyTime keyTime : keyTimeList) {
            KeyTime k = new KeyTime();
            k.setKeyNum(keyTime.getKeyNum());
            k.setAdjTim(keyTime.getAdjTim());
            k.setOnDly(keyTime.getOnDly());
            k.setOffDly(keyTime.getOffDly());
            k.setLightPreset(keyTime.getLightPreset());
            keyTimeList1.add(k);
        }
        for (KeyName keyname : keyNameList) {
            KeyName k = new KeyName();
            k.setKeyNum(keyname.getKeyNum());
            k.setKey(keyname.getKey());
            k.setValues(keyname.getValues());
            keyNameList1.add(k);
        }
        // Scenes are looked up by the device's room id. The names array gets one entry per scene,
        // in list order.
        sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().list();
        sceneNameList = new String[sceneList.size()];
        for (int i = 0; i < sceneList.size(); i++) {
            sceneNameList[i] = sceneList.get(i).getSceneName();
        }

        // roomName is passed to the room picker as the current choice and is replaced by the
        // picker's result.
        roomName = deviceRoom.getRoomName();
    }

    /**
     * Builds a SensorVo from the database rows of the given sensor and passes it to OffDataUtil
     * with argument 2. saveSensor uses the same call when the server is unreachable or rejects the
     * update.
     */
    private void upLoadOffSensorData(Sensor sensor) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        SensorVo sensorVo = SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime);
        OffDataUtil.operateSensorData(sensorVo, 2);
    }


    /**
     * First step of the write chain. It sends a field JSON with the app config and the relay keys,
     * plus the room fields only when the room changed. The relay keys map PAIR_ST→RELAY_KEY0,
     * POWER→RELAY_KEY1 and ERR_CODE→RELAY_KEY2; the third is included only for device types 0x41
     * and 0x43. The reply arrives as SETFEILD and continues with sensorTryToSetKeyData.
     */
    private void sensorChange(Sensor sensor, BleDevice bleDevice) {
        SensorVo sensorVo = new SensorVo();
        if (isChangeRoom) {
            sensorVo.setROOM(sensor.getROOM());
            sensorVo.setROOM_G(sensor.getROOM_G());
            // ROOM_G is left-padded to two characters, so "5" becomes "05". A value of two or more
            // characters is sent as is.
            if (sensor.getROOM_G().length()<2){
                sensorVo.setROOM_G("0"+sensor.getROOM_G());
            }
        }
        sensorVo.setAPP_CFG(sensor.getAPP_CFG());
        sensorVo.setRELAY_KEY0(sensor.getPAIR_ST());
        sensorVo.setRELAY_KEY1(sensor.getPOWER());
        if (device.getDEV_TYPE() == 0x41 || device.getDEV_TYPE() == 0x43){
            sensorVo.setRELAY_KEY2(sensor.getERR_CODE());
        }
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        // The second argument is 0x00 here for field JSON; key entries use 0x01 and key times
        // 0x02.
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0x00, 0x00, json);
        writeType = SETFEILD;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Sends the key entry at keyDataCount. Each SETSCENEORKEY reply advances the index and calls
     * this again until all entries are sent. get throws if sensorKeyJsonData is empty, so the list
     * must hold at least one entry.
     */
    private void sensorSetKey() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0x01, 0x00, sensorKeyJsonData.get(keyDataCount));
        writeType = SETSCENEORKEY;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Same pattern for key times. writeType is SETOTHER with opareteType SETKEYTIME, so replies
     * advance keyTimeCount.
     */
    private void sensorSetTime() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0x02, 0x00, keyTimeJsonData.get(keyTimeCount));
        writeType = SETOTHER;
        opareteType = SETKEYTIME;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Decides whether key data must be written. It is sent when the edited list differs from the
     * baseline or the room changed. On a room change the keys are replaced by SensorUtil.initKey
     * defaults, and the edited list is overwritten with them. Otherwise the edited list is merged
     * into the stored row. Either way the result becomes both newSensorKeyData and sensorKeyData,
     * and writing restarts at index 0.
     */
    private void sensorTryToSetKeyData() {
        if (!getkeyData() || isChangeRoom) {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_data));
            keyDataCount = 0;
            if (isChangeRoom) {
                newSensorKeyData = SensorUtil.initKey(sensorKeyData);
                sensorKeyData = newSensorKeyData;
                keyDataList1 = SensorUtil.sensorKeyDataToKeyDataList(newSensorKeyData);
            } else {
                newSensorKeyData = SensorUtil.keyDataListToSensorKeyData(keyDataList1, sensorKeyData);
                sensorKeyData = newSensorKeyData;
            }
            sensorKeyJsonData = SensorUtil.createSensorKeyJsonData(sensorKeyData);
            sensorSetKey();
        } else {
            newSensorKeyData = sensorKeyData; // unchanged keys are saved as they are
            sensorTryToSetKeyTime();
        }
    }

    /**
     * Builds the key time row to save. After a room change it uses createDefaultKeyTime, keeping
     * the existing row's id and sensor id so the database update hits the same record. Otherwise
     * the edited time list is merged into the stored row. Key times are written only when
     * getKeyTime reports a difference; otherwise saving starts at once.
     */
    private void sensorTryToSetKeyTime() {
        if (isChangeRoom) {
            newSensorKeyTime = SensorUtil.createDefaultKeyTime(sensorKeyData);
            newSensorKeyTime.setId(sensorKeyTime.getId());
            newSensorKeyTime.setSensorId(sensorKeyTime.getSensorId());
            sensorKeyTime = newSensorKeyTime;
            keyTimeList1 = SensorUtil.sensorKeyTimeToKeyTimeList(newSensorKeyTime);
        } else {
            newSensorKeyTime = SensorUtil.keyTimeListToSensorKeyTime(keyTimeList1, sensorKeyTime);
            sensorKeyTime = newSensorKeyTime;
        }

        if (!getKeyTime()) {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_time));
            keyTimeCount = 0;
            keyTimeJsonData = SensorUtil.createKeyTimeJsonData(sensorKeyTime);
            sensorSetTime();
        } else {
            sensorSetKeyTimeSuccess();
        }
    }

    /**
     * Last step of the write chain: everything is persisted by saveSensor.
     */
    private void sensorSetKeyTimeSuccess() {
        saveSensor();
        return;
    }

    /**
     * True when the edited key list matches the baseline in length and, position by position, in
     * its values string. Example: deleting one of three keys gives sizes 2 and 3, so the result is
     * false and the keys are re-sent. Only the values are compared, not key or keyNum.
     */
    private boolean getkeyData() {
        if (keyDataList1.size() != keyDataList.size()) {
            return false;
        }
        for (int i = 0; i < keyDataList1.size(); i++) {
            if (!keyDataList.get(i).getValues().equals(keyDataList1.get(i).getValues())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True unless a relay field on newSensor is non-null and differs from the same field on
     * sensor. A null on newSensor counts as unchanged.
     */
    private boolean getRelayKey() {

        if (newSensor.getPAIR_ST() != null) {
            if (!newSensor.getPAIR_ST().equals(sensor.getPAIR_ST())) {
                return false;
            }
        }
        if (newSensor.getPOWER() != null) {
            if (!newSensor.getPOWER().equals(sensor.getPOWER())) {
                return false;
            }
        }
        if (newSensor.getERR_CODE() != null) {
            if (!newSensor.getERR_CODE().equals(sensor.getERR_CODE())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Like getkeyData, but compares whole KeyTime objects with equals, so the result depends on
     * how KeyTime defines equality.
     */
    private boolean getKeyTime() {
        if (keyTimeList1.size() != keyTimeList.size()) {
            return false;
        }
        for (int i = 0; i < keyTimeList1.size(); i++) {
            if (!keyTimeList.get(i).equals(keyTimeList1.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check for key names, comparing values strings by position.
     */
    private boolean getKeyName() {
        if (keyNameList1.size() != keyNameList.size()) {
            return false;
        }
        for (int i = 0; i < keyNameList1.size(); i++) {
            if (!keyNameList.get(i).getValues().equals((keyNameList1.get(i).getValues()))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Starts a BiLink toggle. It marks BiLink mode so that onSetMtuSuccess sends setBlinkData
     * after connecting, or it sends the frame directly when already connected.
     */
    private void setBiLink() {
        isBiLink = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            //开启通知
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            setBlinkData();
        } else {
            connect(bleDevice);
        }
    }

    /**
     * Sends a field JSON that holds only BILINK: "00" when bLinking is true, "01" when false. The
     * BILINK reply flips bLinking and closes the progress dialog with an empty message.
     */
    private void setBlinkData() {
        SensorVo sensorVo = new SensorVo();
        if (bLinking) {
            sensorVo.setBILINK("00");
        } else {
            sensorVo.setBILINK("01");
        }
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0x00, 0x00, json);
        writeType = BILINK;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Enables notifications on fff2 and fff1 of service fff0. Frames from either go through the
     * same CRC check and writeListen.onResponse, so write replies on fff2 and the search reply on
     * fff1 reach one dispatcher.
     */
    private void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                modifyNotifyCallback);
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                searchNotifyCallback);
    }


    /**
     * initField binds OtaUtil to the current device. The file is sent only while isOtaing is still
     * true, so an OTA cancelled during the download does not start sending.
     */
    private void startOta() {
        OtaUtil.getInstance().initField(bleDevice);
        if (isOtaing) {
            OtaUtil.getInstance().doSendFileByBluetooth(otaFile);
        }
    }

    /**
     * OTA entry point. It sets isOta so that write callbacks take the OTA branch and
     * onSetMtuSuccess sends the firmware id query after connecting. When the device is already
     * connected, it enables notifications, prepares OtaUtil and sends the query at once.
     */
    private void startCheckFwUid(){
        oparete = true;
        isBiLink = false;
        isOta = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            //开启通知
            connectLinstener.onStartConnect();
            setNotify(bleDevice);
            initOta();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            ischeckFw_uid = true;
            checkDeviceFw_uid();
        } else {
            connect(bleDevice);
        }
    }

    //OTA回调
    private void initOta() {
        // Gives OtaUtil the BLE manager and the current device, and lets it enable its own
        // notifications. It runs after every connection and before each firmware-id query started
        // by startCheckFwUid.
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        OtaUtil.getInstance().initField(bleDevice);
        OtaUtil.getInstance().setNotify();
    }


    //链接回调
    private void initBleListen() {
        // Connection listener. connect() forwards the GATT callbacks here, and setMtu reports the
        // MTU result here.
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onConnectSuccess() {
                mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // Waits 200 ms after connecting, then requests a 247-byte MTU; a successful MTU
                // change leads to onSetMtuSuccess.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                                       @Override
                                       public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                           setMtu(bleDevice);
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {

                                       }
                                   }
                        );
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Shows the failure and ends any OTA in progress. The device is disconnected if
                // the stack still reports it as connected.
                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                if (isOtaing) {
                    isOtaing = false;
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onStartConnect() {
                mProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mProgressDialog.show();
            }

            @Override
            public void onDisConnect(String mac) {
                // A disconnect re-enables new operations by setting successed. An OTA or BiLink
                // still in progress is reported as failed.
                successed = true;
                if (isOtaing || isBiLink) {
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
            }

            @Override
            public void onSetMtuSuccess() {
                // After MTU negotiation, notifications and OtaUtil are set up. After 500 ms the
                // pending action runs, chosen in this order: a prepared reset frame (writeType
                // SETRESET), a BiLink toggle, a firmware id query when isOta, otherwise the
                // settings chain through modifyDevice.
                setNotify(bleDevice);
                initOta();

                if (writeType.equals(SETRESET)){
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                           @Override
                                           public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                               // Writes the reset frame that the reset dialog
                                               // stored in data before connecting.
                                               writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                                           }
                                       }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {

                                           }
                                       }
                            );
                }else {
                    if (isBiLink) {
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> setBlinkData(), new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {

                                    }
                                });
                    }else {
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                               @Override
                                               public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                                   if (isOta) {
                                                       ischeckFw_uid = true;
                                                       checkDeviceFw_uid();
                                                   } else {
                                                       modifyDevice(bleDevice);
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {

                                               }
                                           }
                                );
                    }
                }

            }

        };
        // Dispatcher for write results and device replies, shared by every write in this screen
        // through writeData and writeCallback.
        writeListen = new WriteListen() {
            @Override
            public void onWriteSuccess() {
                oparete = true;
                if (!isOta) {
                    // no answer from the device within a second: roll back to the stored settings
                    responseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                    // Rollback: newSensor and all working lists are rebuilt from
                                    // the database, discarding unsaved edits. Setting oparete
                                    // false makes any later reply be ignored.
                                    successed = true;
                                    oparete = false;
                                    newSensor = SensorUtil.copySensor(sensor);
                                    initSensor();
                                    sensorKeyAdapter.updateKeyList(keyDataList1);
                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {

                                }
                            });
                    // Shown right after each settings write; the reply handler or the timeout
                    // replaces it.
                    mProgressDialog.setMessage(getString(R.string.str_device_configuration_succeeded));
                    // A reset counts as finished on write success without waiting for a reply.
                    // writeType is cleared, so a later notification no longer matches the SETRESET
                    // case.
                    if (writeType.equals(SETRESET)) {
                        writeType = "";
                        if (mResetDialog != null && mResetDialog.isShowing()) {
                            mResetDialog.dismiss();
                        }
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                    }
                } else {
                    // Firmware id query written: if no reply arrives within 1 s, the query is sent
                    // again. Counts 0 to 4 each trigger a resend; at count 5 the counter resets
                    // and OTA failure is shown.
                    if (ischeckFw_uid){
                        responseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                        if (otaReSendCount < 5){
                                            otaReSendCount++;
                                            checkDeviceFw_uid();
                                        }else {
                                            otaReSendCount = 0;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                    }else {
                        // OTA packet written: if OtaUtil gets no reply within 1 s, its last
                        // received data is fed back into OtaUtil.onResponse, up to five times.
                        // After that, OTA fails and the device is disconnected. The timer is
                        // handed to OtaUtil, because the notify callbacks here dispose only
                        // responseListen.
                        otaResponseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                        if (otaReSendCount < 5) {
                                            otaReSendCount++;
                                            OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                        } else {
                                            successed = false;
                                            otaReSendCount = 0;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                            if (BleManager.getInstance().isConnected(bleDevice)) {
                                                BleManager.getInstance().disconnect(bleDevice);
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });

                        OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                    }
                }
            }

            @Override
            public void onWriteFail() {
                // A failed write re-enables operations and blocks replies. Settings writes just
                // report the failure.
                successed = true;
                oparete = false;
                if (!isOta) {
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                } else {
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        // For OTA on a still-connected device, the same 1 s retry timers run, but
                        // the firmware id query is retried at most three times here instead of
                        // five. When the link is gone, OTA ends at once.
                        if (ischeckFw_uid){
                            responseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                            if (otaReSendCount < 3){
                                                otaReSendCount++;
                                                checkDeviceFw_uid();
                                            }else {
                                                otaReSendCount = 0;
                                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });
                        }else {
                            otaResponseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                                            if (otaReSendCount < 5) {
                                                otaReSendCount++;
                                                OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                            } else {
                                                successed = false;
                                                otaReSendCount = 0;
                                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                                if (BleManager.getInstance().isConnected(bleDevice)) {
                                                    BleManager.getInstance().disconnect(bleDevice);
                                                }
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });

                            OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                        }
                    } else {
                        successed = false;
                        isOtaing = false;
                        otaReSendCount = 0;
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }
                }
            }

            @Override
            public void onResponse(byte[] response) {
                // Replies are handled only while oparete is true; writeType selects the next step
                // of the active chain.
                if (oparete) {
                    switch (writeType) {
                        case SETOTHER:
                            switch (opareteType) {
                                case SETKEYTIME:
                                    // Advances to the next key-time entry and starts saving after
                                    // the last one. Example: with two entries, the first reply
                                    // sends index 1, and the second brings the count to 2, equal
                                    // to the size, so saving starts.
                                    keyTimeCount++;
                                    if (keyTimeCount < keyTimeJsonData.size()) {
                                        sensorSetTime();
                                    } else {
                                        sensorSetKeyTimeSuccess();
                                    }
                                    break;
                                case SETOTHERPROP:
                                    saveSensor();
                                    break;

                                default:
                                    break;
                            }
                            break;
                        case CHECK_FW_UID:
                            // The reply holds the firmware id, and ischeckFw_uid is cleared so
                            // later write results take the packet path. The server's file info is
                            // compared with the version cached for that id. A newer server version
                            // or a missing cached file triggers a download; otherwise the cached
                            // file is used at once and the chain emits nothing.
                            ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                            ischeckFw_uid = false;
                            OtaNetHelper.getInstance().getApiService().getOtaFileInfo(controllerBoxVo.getFW_UID())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(body -> {
                                        otaFileInfo = body.getData().get("otaFile");
                                        int deviceOtaVersion = OtaUtil.getInstance().getDeviceOtaVersion(DeviceSensorRelaySettingsActivity.this,controllerBoxVo.getFW_UID());
                                        if (deviceOtaVersion < otaFileInfo.getVersion()){
                                            return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(controllerBoxVo.getFW_UID())
                                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                    .observeOn(AndroidSchedulers.mainThread());
                                        }else {
                                            otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceSensorRelaySettingsActivity.this,controllerBoxVo.getFW_UID());
                                            if (otaFile == null){
                                                return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(controllerBoxVo.getFW_UID())
                                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                        .observeOn(AndroidSchedulers.mainThread());
                                            }else {
                                                startOta();
                                                return Observable.empty();
                                            }
                                        }
                                    })
                                    .subscribe(new Consumer<ResponseBody>() {
                                                   @Override
                                                   public void accept(ResponseBody body) throws Throwable {
                                                       BufferedSource source = null;
                                                       BufferedSink sink = null;
                                                       try {
                                                           source = body.source();
                                                           // Saves under files/otaFile using the
                                                           // server-supplied file name. A name that resolves
                                                           // outside that folder, for example one containing
                                                           // "..", aborts with an IOException handled by the
                                                           // error consumer below.
                                                           File outFile = new File(getFilesDir().getPath() + File.separator + "otaFile");
                                                           File outFile1 = new File(getFilesDir().getPath() + File.separator + "otaFile",otaFileInfo.getOtaFileName());
                                                           if (!isInsideDir(outFile, outFile1)) {
                                                               throw new IOException("Invalid OTA file name: " + otaFileInfo.getOtaFileName());
                                                           }
                                                           if (!outFile.exists() && !outFile.isDirectory()) {
                                                               outFile.mkdirs();
                                                           }
                                                           if (!outFile1.isFile()) {
                                                               outFile1.createNewFile();
                                                           }
                                                           sink = Okio.buffer(Okio.sink(outFile1));
                                                           sink.writeAll(source);
                                                           sink.flush();
                                                       } finally {
                                                           try {
                                                               if (source != null) {
                                                                   source.close();
                                                               }
                                                               if (sink != null) {
                                                                   sink.close();
                                                               }
                                                           } catch (IOException e) {
                                                               e.printStackTrace();
                                                           }
                                                       }
                                                       // The name and version are stored for this firmware
                                                       // id before the file is read back through OtaUtil,
                                                       // so the next check can skip the download when the
                                                       // versions match.
                                                       OtaUtil.getInstance().setDeviceOtaFileName(DeviceSensorRelaySettingsActivity.this, controllerBoxVo.getFW_UID(), otaFileInfo.getOtaFileName());
                                                       OtaUtil.getInstance().setDeviceOtaVersion(DeviceSensorRelaySettingsActivity.this, controllerBoxVo.getFW_UID(), otaFileInfo.getVersion());
                                                       otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceSensorRelaySettingsActivity.this, controllerBoxVo.getFW_UID());
                                                       startOta();
                                                   }
                                               }
                                            ,
                                            new Consumer<Throwable>() {
                                                // Network or file errors end the OTA state and show
                                                // a network error.
                                                @Override
                                                public void accept(Throwable throwable) throws Throwable {
                                                    isOtaing = false;
                                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_net_error));
                                                    throwable.printStackTrace();
                                                }
                                            });
                            break;
                        case SETSCENEORKEY:
                            // Same loop as SETKEYTIME, for key data; after the last entry the
                            // key-time phase begins.
                            keyDataCount++;
                            if (keyDataCount < sensorKeyJsonData.size()) {
                                sensorSetKey();
                            } else {
                                sensorTryToSetKeyTime();
                            }
                            break;
                        case SETFEILD:
                            // Field write acknowledged; key data comes next.
                            sensorTryToSetKeyData();
                            break;
                        case BILINK:
                            // Flips the tracked link state, so the next tap sends the opposite
                            // value.
                            successed = true;
                            if (bLinking) {
                                bLinking = false;
                            } else {
                                bLinking = true;
                            }
                            mProgressDialog.setMessageDelayMiss("");
                            break;
                        case SETRESET:
                            if (mResetDialog != null && mResetDialog.isShowing()) {
                                mResetDialog.dismiss();
                            }
                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                            break;

                        case SETSOFTPROP:
                            saveSensor();
                            break;

                        default:
                            break;
                    }
                }
            }
        };

        // Connects OtaUtil to this screen. Packets it produces are written with writeCallback,
        // whose results come back to writeListen's OTA branch. Progress updates the dialog, and
        // 100 ends OTA with a success message.
        otaListen = new OtaUtil.OtaListen() {
            @Override
            public void writeData(byte[] data, String serverUUID, String characteristic) {
                writeOtaData(bleDevice, serverUUID, characteristic, data);
            }

            @Override
            public void showPrecent(int precent) {
                if (precent != 100) {
                    // Values below 100 are shown as text; for example, 42 shows "42%".
                    mProgressDialog.setMessage(precent + "%");
                } else {
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_suc));
                }

            }
        };
        // Registered on the OtaUtil singleton; onDestroy clears it so OtaUtil no longer calls into
        // this screen.
        OtaUtil.getInstance().setOtaListen(otaListen);
    }

    /**
     * Requests an MTU of 247. Failure is reported as a connection failure; success continues with
     * onSetMtuSuccess.
     */
    private void setMtu(BleDevice bleDevice) {
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                if (connectLinstener != null) {
                    connectLinstener.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (connectLinstener != null) {
                    connectLinstener.onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * Works out what to send and starts the chain. A room name that differs from the stored room
     * switches to room-change mode and copies newSensor with the room looked up by name and user
     * id. An app config that differs from the stored one is copied onto newSensor. sensorChange
     * then sends the field JSON.
     */
    private void modifyDevice(BleDevice bleDevice) {

        oparete = true;

        if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
            isChangeRoom = true;
            // unique() expects at most one room with that name for the user; the name comes from
            // the room picker.
            newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString())).where(RoomDao.Properties.UserId.eq(userId)).build().unique();
            newSensor = SensorUtil.copySensor(newSensor, newRoom);
        } else {
            isChangeRoom = false;
        }
        if (!appConfig.equals(sensor.getAPP_CFG())) {
            newSensor.setAPP_CFG(appConfig);
        }
        sensorChange(newSensor, bleDevice);
    }

    /**
     * Final step of a successful chain. It stores the new key data, key time and sensor, makes
     * newSensor the baseline, and sends the sensor to the server when the network is up. A
     * non-zero response code, an error, or being offline queues it through OffDataUtil. The
     * baseline is then reloaded with initSensor, so the next save compares against the saved
     * state, and the adapter gets the fresh lists.
     */
    private void saveSensor() {
        successed = true;
        isChangeSetting = true;
        DaoSessionUtils.updateDbBean(newSensorKeyData);
        DaoSessionUtils.updateDbBean(newSensorKeyTime);
        // Copied before the database update, so later edits to newSensor do not alter the
        // baseline.
        sensor = SensorUtil.copySensor(newSensor);
        DaoSessionUtils.updateDbBean(newSensor);
        if (isConnectNetWork()) {
            RequestListBody<SensorVo> body = new RequestListBody<>();
            List<SensorVo> data = new ArrayList<>();
            // The rows are loaded after the updates above, so the uploaded SensorVo reflects what
            // was just stored.
            SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
            SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
            SensorVo sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
            data.add(sensorVo);
            body.setData(data);
            RequestFactory.getRequest(RequestService.class).updateSensorDevice(JedverApplication.getToken(), body).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(responseData -> {
                        if (responseData.getCode() != 0) {
                            // A non-zero code is treated as a rejection, and the sensor is queued
                            // for a later upload.
                            OffDataUtil.operateSensorData(sensorVo, 2);
                        }
                    }, throwable -> {
                        OffDataUtil.operateSensorData(sensorVo, 2);
                        throwable.printStackTrace();
                    });
        } else {
            SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
            SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
            SensorVo sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
            OffDataUtil.operateSensorData(sensorVo, 2);
        }
        initSensor();
        if (isChangeRoom) {
            sensorKeyAdapter.updateRoom(newRoom);
        }
        // RESULT_OK tells the calling screen that something changed, even if the user leaves
        // without saving again.
        setResult(RESULT_OK);
        sensorKeyAdapter.updataKeyName(keyNameList1);
        sensorKeyAdapter.updateKeyList(keyDataList1);
        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
    }

    /**
     * Writes to service fff0 on the given characteristic. Both outcomes go to writeListen, which
     * starts the reply timeout or reports the failure.
     */
    private void writeData(BleDevice bleDevice, String characteristic, byte[] data) {
        BleManager.getInstance().write(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", characteristic, data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Fires on each completed write; the current and total counts are not
                        // used.
                        if (writeListen != null) {
                            writeListen.onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (writeListen != null) {
                            writeListen.onWriteFail();
                        }
                    }
                });
    }

    /**
     * OTA packets use the service and characteristic chosen by OtaUtil and the shared
     * writeCallback.
     */
    private void writeOtaData(BleDevice bleDevice, String serverUUID, String characteristic, byte[] data) {
        BleManager.getInstance().write(bleDevice, serverUUID, characteristic, data, writeCallback);
    }

    /**
     * Sets all static labels from string resources. It is also rerun on configuration change so
     * the labels are reloaded.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.str_device_setting));
        mDevice.setText(getString(R.string.str_device_name));
        mRoom.setText(getString(R.string.str_device_allocate_space));
        mProperty.setText(getString(R.string.str_device_property));
        mAppMoudle.setText(getString(R.string.str_device_app_moudle));
        mBodyProperty.setText(getString(R.string.str_device_set_sensor_property));
        mAddKey.setText(getString(R.string.str_device_add_key));
        mNotify.setText(getString(R.string.str_device_link_notice));
        mNotifyOne.setText(getString(R.string.str_device_settting_notice_one));
        mNotifyTwo.setText(getString(R.string.str_device_settting_notice_two));
        mNotifyThree.setText(getString(R.string.str_device_settting_notice_three));
    }


    /**
     * Loads the device by the adrS extra and builds the sensor state before the views exist,
     * because initView reads sensor and deviceRoom. Cancelling the progress dialog re-enables the
     * save button and, during OTA, aborts it by disconnecting.
     */
    private void initData() {
        checkBLE();
        userId = JedverApplication.mUserUtil.getUserId();
        deviceType = getIntent().getStringExtra("deviceType");
        String adrS = getIntent().getStringExtra("adrS");
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();
        initSensor();
        roomName = deviceRoom.getRoomName();


        mProgressDialog = BLProgressDialog.createDialog(this, null);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSuccess.setEnabled(true);
                if (isOtaing) {
                    isOtaing = false;
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                }
            }
        });
    }

    /**
     * Binds the views, hides the lamp and add-key parts, and shows the sensor image. It sets up
     * the key adapter on the working lists keyDataList1 and keyNameList1 together with newSensor,
     * then builds the three dialogs.
     */
    private void initView() {
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        mDevice = (CustomTextView) findViewById(R.id.device_setting_tv_device_name_str);
        mRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room_str);
        mProperty = (CustomTextView) findViewById(R.id.device_setting_tv_device_property);
        mAppMoudle = (CustomTextView) findViewById(R.id.device_setting_tv_app_config);
        mBodyProperty = (CustomTextView) findViewById(R.id.device_setting_tv_set_property);
        mDeviceImg = (ConstraintLayout) findViewById(R.id.device_setting_cl_lamp);
        mLampCenter = (RoundCornerImageView) findViewById(R.id.device_setting_im_lamp_center);
        mLampImg = (RoundCornerImageView) findViewById(R.id.device_setting_im_lamp);
        mSensorImg = (ImageView) findViewById(R.id.device_setting_im_sensor_img);
        mLampName = (CustomTextView) findViewById(R.id.device_setting_tv_device_name);
        mLampRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room);
        mChangeName = (ConstraintLayout) findViewById(R.id.device_setting_cl_change_lamp_name);
        mChangeRoom = (ConstraintLayout) findViewById(R.id.device_setting_cl_change_room_name);
        mDeviceProprety = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_property);
        mDeviceOTA = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_ota);
        mReset = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_reset);
        mBoxNotify = (LinearLayout) findViewById(R.id.device_setting_ly_box_notify);
        mSensorKey = (ScrollView) findViewById(R.id.device_setting_sl_sensor_body);
        mKeyList = (SlideRecyclerView) findViewById(R.id.device_setting_rl_key_list);
        mAppConfig = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_app_config);
        mAppConfigImg = (ImageView) findViewById(R.id.device_setting_im_app_config);
        addKey = (ConstraintLayout) findViewById(R.id.device_setting_cl_add_key);
        mAddKey = (CustomTextView) findViewById(R.id.device_setting_tv_add_key);
        mBodySensorProperty = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_property);
        mNotify = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify);
        mNotifyOne = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_one);
        mNotifyTwo = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_two);
        mNotifyThree = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_three);

        // Tapping the device image toggles BiLink when no failed OTA is pending; otherwise it
        // re-shows the progress dialog.
        mDeviceImg.setOnClickListener(v -> {
            if (!openBLE()) {
                mSuccess.setEnabled(true);
                return;
            }
            if (successed) {
                setBiLink();
            } else {
                mProgressDialog.show();
            }
        });
        // Returning true consumes the long press, so it does not also fire the click.
        mDeviceImg.setOnLongClickListener(view -> {
            return true;
        });
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mSuccess.setEnabled(true);
        mChangeName.setOnClickListener(this);
        mChangeRoom.setOnClickListener(this);
        mDeviceProprety.setOnClickListener(this);
        mDeviceOTA.setOnClickListener(this);
        mReset.setOnClickListener(this);
        addKey.setOnClickListener(this);
        mAppConfig.setOnClickListener(this);
        mLampName.setText(sensor.getName());
        mLampRoom.setText(deviceRoom.getRoomName());
        mSensorKey.setVisibility(View.VISIBLE);
        mSensorImg.setVisibility(View.VISIBLE);
        mLampImg.setVisibility(View.GONE);
        mLampCenter.setVisibility(View.GONE);
        mBoxNotify.setVisibility(View.GONE);
        mAppConfig.setVisibility(View.GONE);
        mSensorImg.setImageDrawable(DeviceTypeUtil.createDeviceImg("Sensor", device.getDEV_TYPE(), this));
        appConfig = sensor.getAPP_CFG();
        // The app config mark is shown only for "01". appConfig starts equal to the stored value,
        // so an untouched toggle counts as no change.
        if (sensor.getAPP_CFG().equals("01")) {
            mAppConfigImg.setVisibility(View.VISIBLE);
        } else {
            mAppConfigImg.setVisibility(View.INVISIBLE);
        }
        mBodySensorProperty.setVisibility(View.GONE);
        addKey.setVisibility(View.GONE);
        sensorKeyAdapter = new SensorKeyAdapter(this, keyDataList1, keyNameList1, device, deviceRoom, newSensor, new SensorKeyAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                selectKeyPosition = position;
                // Both branches show the choice dialog; only a key holding this exact value resets
                // function to 0 first.
                if (!keyDataList1.get(position).getValues().equals("080000FFFFC300000000")) {
                    mChooseKeySetDialog.show();
                } else {
                    function = 0;
                    mChooseKeySetDialog.show();
                }

            }

            @Override
            public void onItemDelete(int position) {
                // Key data and key time are removed at the same position so they stay aligned. The
                // name list may be shorter and is trimmed only if it has that position. The size
                // change makes getkeyData report a difference.
                keyDataList1.remove(position);
                keyTimeList1.remove(position);
                if (position < keyNameList1.size()) {
                    keyNameList1.remove(position);
                }
                // Deleting any key shows the add button that initView hides.
                addKey.setVisibility(View.VISIBLE);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mKeyList.setLayoutManager(layoutManager);
        mKeyList.setAdapter(sensorKeyAdapter);
        mLampCenter.setImageDrawable(DeviceTypeUtil.createDeviceImg("Sensor", device.getDEV_TYPE(), this));
        setSureDialog();
        // Dismissing the confirm dialog re-enables the save button, which the save tap disables;
        // the reset dialog does the same.
        mSureDialog.setOnDismissListener(v -> {
            mSuccess.setEnabled(true);
        });
        setResetDialog();
        mResetDialog.setOnDismissListener(v -> {
            mSuccess.setEnabled(true);
        });
        setChooseSetKeyDialog();
        initViewUI();
    }


    /**
     * Click dispatcher for the header, the settings rows, and the confirm and key set dialog
     * buttons, which register this activity as their listener.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Disabled until a dialog closes or the path returns, so a second tap cannot start
                // another save meanwhile.
                mSuccess.setEnabled(false);
                if (!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                // A name change is saved right away, apart from the BLE chain. It is uploaded when
                // online and queued through OffDataUtil on failure or when offline, and then the
                // local row is updated.
                if (!sensor.getName().equals(mLampName.getText().toString())) {
                    newSensor.setName(mLampName.getText().toString());
                    if (isConnectNetWork()) {
                        RequestListBody<SensorVo> body = new RequestListBody<>();
                        List<SensorVo> data = new ArrayList<>();

                        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                        SensorVo sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);

                        data.add(sensorVo);
                        body.setData(data);
                        RequestFactory.getRequest(RequestService.class).updateSensorDevice(JedverApplication.getToken(), body).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                .subscribe(responseData -> {
                                    if (responseData.getCode() != 0) {
                                        OffDataUtil.operateSensorData(sensorVo, 2);
                                    }
                                }, throwable -> {
                                    OffDataUtil.operateSensorData(sensorVo, 2);
                                    throwable.printStackTrace();
                                });
                    } else {
                        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                        SensorVo sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                        OffDataUtil.operateSensorData(sensorVo, 2);
                    }
                    DaoSessionUtils.updateDbBean(newSensor);
                    setResult(RESULT_OK);
                }
                // With the room unchanged, the confirm dialog appears only if a relay key, key
                // data, key time, app config or key name differs. With nothing changed, the screen
                // closes, or shows a notice if settings were already written during this visit. A
                // changed room always asks for confirmation.
                if (deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    if (!getRelayKey() || !getkeyData() || !getKeyTime() || !appConfig.equals(sensor.getAPP_CFG()) || !getKeyName()) {
                        mSureDialog.show();
                    }else {
                        if (isChangeSetting){
                            messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                    .setSure((dialog, view1) -> {
                                        dialog.dismiss();
                                        mSuccess.setEnabled(true);
                                    })
                                    .setCancel((dialog, view1) -> {
                                        dialog.dismiss();
                                        mSuccess.setEnabled(true);
                                    })
                                    .show();
                        }else {
                            finish();
                        }
                    }
                } else {
                    mSureDialog.show();
                }
                break;
            case R.id.sure_center_dialog_bt_cancel:
                mSuccess.setEnabled(true);
                mSureDialog.dismiss();
                break;
            case R.id.sure_center_dialog_bt_sure:
                // Dismissing here re-enables the save button through the dismiss listener set in
                // initView.
                mSureDialog.dismiss();
                if (!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                // The BLE chain starts only when no failed OTA state is pending.
                if (!successed) {
                    mProgressDialog.show();
                } else {
                    changeSetting();
                }
                break;
            case R.id.device_setting_cl_change_lamp_name:
                intent = new Intent(this, DeviceEditNameActivity.class);
                // Request codes 6000 and 6001 return the new name and the new room name, which
                // onActivityResult shows on screen.
                startActivityForResult(intent, 6000);
                break;
            case R.id.device_setting_cl_change_room_name:
                intent = new Intent(this, DeviceChangeRoomActivity.class);
                intent.putExtra("roomName", roomName);
                intent.putExtra("deviceType", deviceType);
                startActivityForResult(intent, 6001);
                break;
            case R.id.device_setting_cl_device_property:
                Intent intent2 = new Intent(DeviceSensorRelaySettingsActivity.this, DevicePropertyActivity.class);
                intent2.putExtra("deviceType", "Sensor");
                // The property screen gets the sensor type and id; its OK result changes nothing
                // here.
                intent2.putExtra("sensorType", device.getDEV_TYPE());
                intent2.putExtra("sensorId", sensor.getSensorId());
                startActivityForResult(intent2, SEARCHPROPERTY);
                break;
            case R.id.device_setting_cl_device_reset:
                mResetDialog.show();
                break;
            case R.id.device_setting_cl_device_ota:
                if (!openBLE()) {
                    return;
                }
                // A repeated tap while OTA runs only shows its progress. A fresh tap marks OTA as
                // active and starts the firmware id check.
                if (isOtaing) {
                    mProgressDialog.show();
                } else {
                    isOtaing = true;
                    mProgressDialog.setMessage(getString(R.string.str_device_ota_verify_file_version));
                    mProgressDialog.show();
                    startCheckFwUid();
                }

                break;
            case R.id.choose_key_set_dialog_bt_cancel:
                mChooseKeySetDialog.dismiss();

                break;
            case R.id.choose_key_set_dialog_bt_sure:
                mChooseKeySetDialog.dismiss();
                // Both key set screens get the same extras for the selected key. Request 1005
                // opens the single screen and 1006 the group screen, and onActivityResult handles
                // their results differently.
                if (mRGChooseKeySet.getCheckedRadioButtonId() == R.id.set_by_single) {
                    intent = new Intent(DeviceSensorRelaySettingsActivity.this, DeviceSensorSetKeyBySingleActivity.class);
                    intent.putExtra("adrS", device.getADR_S());
                    intent.putExtra("deviceRoomId", deviceRoom.getRoomId());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("function", function);
                    intent.putExtra("selectKeyPosition", selectKeyPosition);
                    intent.putExtra("relayKey0", newSensor.getPAIR_ST());
                    intent.putExtra("relayKey1", newSensor.getPOWER());
                    intent.putExtra("relayKey2", newSensor.getERR_CODE());
                    // keyTimeList1 and keyDataList1 must have an entry at selectKeyPosition; the
                    // adapter's rows come from keyDataList1.
                    intent.putExtra("lampTime", keyTimeList1.get(selectKeyPosition).getAdjTim());
                    intent.putExtra("lampOnTime", keyTimeList1.get(selectKeyPosition).getOnDly());
                    intent.putExtra("lampOffTime", keyTimeList1.get(selectKeyPosition).getOffDly());
                    intent.putExtra("lightPreset", keyTimeList1.get(selectKeyPosition).getLightPreset());
                    intent.putExtra("keyData", keyDataList1.get(selectKeyPosition).getValues());
                    startActivityForResult(intent, 1005);

                } else if (mRGChooseKeySet.getCheckedRadioButtonId() == R.id.set_by_group) {
                    intent = new Intent(DeviceSensorRelaySettingsActivity.this, DeviceSensorSetKeyByGroupActivity.class);
                    intent.putExtra("adrS", device.getADR_S());
                    intent.putExtra("deviceRoomId", deviceRoom.getRoomId());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("function", function);
                    intent.putExtra("selectKeyPosition", selectKeyPosition);
                    intent.putExtra("relayKey0", newSensor.getPAIR_ST());
                    intent.putExtra("relayKey1", newSensor.getPOWER());
                    intent.putExtra("relayKey2", newSensor.getERR_CODE());
                    intent.putExtra("lampTime", keyTimeList1.get(selectKeyPosition).getAdjTim());
                    intent.putExtra("lampOnTime", keyTimeList1.get(selectKeyPosition).getOnDly());
                    intent.putExtra("lampOffTime", keyTimeList1.get(selectKeyPosition).getOffDly());
                    intent.putExtra("lightPreset", keyTimeList1.get(selectKeyPosition).getLightPreset());
                    intent.putExtra("keyData", keyDataList1.get(selectKeyPosition).getValues());
                    startActivityForResult(intent, 1006);
                }
                break;
            case R.id.device_setting_cl_set_app_config:
                // Toggles between "01" and "00" locally; the value is sent to the device only when
                // the settings are confirmed.
                if (appConfig.equals("01")) {
                    appConfig = "00";
                    mAppConfigImg.setVisibility(View.GONE);
                } else {
                    appConfig = "01";
                    mAppConfigImg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Connects and forwards the GATT callbacks to connectLinstener. On success it requests high
     * connection priority before the MTU step.
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (connectLinstener != null) {
                    connectLinstener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A half-open link is disconnected before the failure is reported.
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
                if (connectLinstener != null) {
                    connectLinstener.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // High priority shortens the connection interval for the frames that follow.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                if (connectLinstener != null) {
                    connectLinstener.onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) {
                    connectLinstener.onDisConnect(device.getMac());
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the label texts after a configuration change.
        initViewUI();
    }

    /**
     * Call order matters: initData loads the device and sensor that initView uses, and
     * initBleManager builds the write and notify callbacks before initBleListen sets the listeners
     * they call. Dismissing the alert dialog aborts an OTA in progress by disconnecting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        initData();
        initView();
        initBleManager();
        initBleListen();
        messageAlertDialog = MessageAlertDialog.createDialog(this,"");
        messageAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isOtaing){
                    isOtaing = false;
                    if (BleManager.getInstance().isConnected(bleDevice))
                        BleManager.getInstance().disconnect(bleDevice);
                }
            }
        });
    }

    /**
     * Builds writeCallback for OTA packets and the notify callbacks for fff2 and fff1. Both notify
     * callbacks drop frames that fail the CRC check. Valid frames cancel the pending reply
     * timeout, are reduced with getResponse, and are passed to writeListen.onResponse.
     */
    public void initBleManager() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (writeListen != null) {
                    writeListen.onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (writeListen != null) {
                    writeListen.onWriteFail();
                }
            }
        };
        modifyNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Both notify callbacks share this logic, so a reply is handled the same way
                // whichever characteristic it arrives on.
                if (DeviceUtil.crc16(data)) {
                    if (responseListen != null && !responseListen.isDisposed()) {
                        responseListen.dispose();
                    }
                    response = DeviceUtil.getResponse(data);
                    if (writeListen != null) {
                        writeListen.onResponse(response);
                    }
                }

            }
        };
        searchNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (DeviceUtil.crc16(data)) {
                    if (responseListen != null && !responseListen.isDisposed()) {
                        responseListen.dispose();
                    }
                    response = DeviceUtil.getResponse(data);
                    if (writeListen != null) {
                        writeListen.onResponse(response);
                    }
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any OTA flag left from before is cleared when the screen returns.
        isOtaing = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen during OTA aborts it by disconnecting.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All BLE connections are dropped when the screen stops being visible, so later operations
        // reconnect through connect().
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void onDestroy() {
        // Open dialogs are closed and the OTA listener is cleared.
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (messageAlertDialog != null && messageAlertDialog.isShowing()){
            messageAlertDialog.dismiss();
        }
        OtaUtil.getInstance().setOtaListen(null);
    }

    /**
     * Applies results from the child screens to the working lists and newSensor; nothing is sent
     * to the device until the settings are confirmed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 || requestCode == 1006) {
            // A result from either key screen that carries relayKey updates the relay field chosen
            // by selectKeyPosition: 0 sets PAIR_ST, 1 POWER, 2 ERR_CODE, matching RELAY_KEY0..2 in
            // sensorChange. Other positions only update the key data.
            if (data != null && data.getStringExtra("relayKey") != null) {
                switch (selectKeyPosition) {
                    case 0:
                        newSensor.setPAIR_ST(data.getStringExtra("relayKey"));
                        break;
                    case 1:
                        newSensor.setPOWER(data.getStringExtra("relayKey"));
                        break;
                    case 2:
                        newSensor.setERR_CODE(data.getStringExtra("relayKey"));
                        break;
                }
                // The values are written at the adapter's current position, and updateSensorAndKey
                // passes both that entry and newSensor back to the adapter.
                keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(data.getStringExtra("keyData"));
                sensorKeyAdapter.updateSensorAndKey(keyDataList1.get(sensorKeyAdapter.getPosition()), newSensor);
            }

        }
        if (requestCode == 6000 && resultCode == RESULT_OK) {
            mLampName.setText(data.getStringExtra("deviceName"));
        } else if (requestCode == 6001 && resultCode == RESULT_OK) {
            roomName = data.getStringExtra("roomName");
            // The displayed room name drives room-change detection in onClick and modifyDevice.
            mLampRoom.setText(data.getStringExtra("roomName"));
        } else if (requestCode == SEARCHPROPERTY && resultCode == RESULT_OK) {
            // nothing to update
        } else if (requestCode == 1006 && resultCode == 1001) {
            strLampTime = data.getStringExtra("lampTime");
            strLampOnTime = data.getStringExtra("lampOnTime");
            strLampOffTime = data.getStringExtra("lampOffTime");
            strLightPreset = data.getStringExtra("lightPreset");
            long sceneId = data.getLongExtra("sceneId", 0);
            scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneId);
            String relayAddress;
            // Scene result from the group screen. The key values string is built from hex parts,
            // each left-padded to two digits, and device type 11 uses createAddr(5, 2, 0) instead
            // of (0, 2, 0). Example: a room group id of 10 gives toHexString "a", padded to "0a";
            // toHexString always yields lowercase digits. The result is relay address + "0000" +
            // lamp time + room + scene + "00000000".
            if (device.getDEV_TYPE() == 11){
                relayAddress = Integer.toHexString(DeviceUtil.createAddr(5, 2, 0));
            }else {
                relayAddress = Integer.toHexString(DeviceUtil.createAddr(0, 2, 0));
            }
            if (relayAddress.length() < 2) {
                relayAddress = "0" + relayAddress;
            }
            String roomAddress = Integer.toHexString(deviceRoom.getGroupId());
            if (roomAddress.length() < 2) {
                roomAddress = "0" + roomAddress;
            }
            String sceneAddress = Integer.toHexString(scene.getGroupId());
            if (sceneAddress.length() < 2) {
                sceneAddress = "0" + sceneAddress;
            }
            // The key time fields are updated in place on the working list, so getKeyTime sees the
            // change on the next save.
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
            keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(relayAddress + "0000" + strLampTime + roomAddress + sceneAddress + "00000000");
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));

        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            // nothing to update
        } else if ((resultCode == 1002 || resultCode == 1003 || resultCode == 1004) && requestCode == 1006) {
            strLampTime = data.getStringExtra("lampTime");
            strLampOnTime = data.getStringExtra("lampOnTime");
            strLampOffTime = data.getStringExtra("lampOffTime");
            strLightPreset = data.getStringExtra("lightPreset");
            String roomName = data.getStringExtra("roomName");
            // Room result: the room is looked up by name for the current user, and the scene part
            // is replaced by a code picked from the result code: 1002 → C3, 1003 → C5, 1004 → C7.
            Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(userId)).build().unique();
            String relayAddress = Integer.toHexString(DeviceUtil.createAddr(0, 2, 0));
            if (relayAddress.length() < 2) {
                relayAddress = "0" + relayAddress;
            }
            String roomAddress = Integer.toHexString(room.getGroupId());
            if (roomAddress.length() < 2) {
                roomAddress = "0" + roomAddress;
            }
            String select = "C3";
            if (resultCode == 1002) {
                select = "C3";
            } else if (resultCode == 1003) {
                select = "C5";
            } else if (resultCode == 1004) {
                select = "C7";
            }
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
            keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(relayAddress + "0000" + strLampTime + roomAddress + select + "00000000");
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
        }else if ((requestCode == 1005) && (resultCode == 1002 || resultCode == 1003 || resultCode == 1004)){
            // The single screen returns the complete key values string with these result codes,
            // and it is stored as is together with the key times.
            strLampTime = data.getStringExtra("lampTime");
            strLampOnTime = data.getStringExtra("lampOnTime");
            strLampOffTime = data.getStringExtra("lampOffTime");
            strLightPreset = data.getStringExtra("lightPreset");
            keyData = data.getStringExtra("keyData");
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
            keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(keyData);
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
        }
    }

    /**
     * Reset confirm dialog. It builds the reset frame and either writes it on an existing
     * connection or connects first. writeType SETRESET makes onSetMtuSuccess write the stored
     * frame once connected.
     */
    public void setResetDialog() {
        mResetDialog = new Dialog(this, R.style.SetCenterDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        mResetLayout = (ConstraintLayout) inflater.inflate(R.layout.sure_center_dialog, null);
        mResetTitle = (CustomTextView) mResetLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mResetTitle.setText(getString(R.string.str_device_confirm_reset));
        mResetSure = (Button) mResetLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mResetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBiLink = false;
                isOta = false;
                // Resolves the device from the stored MAC on each tap, so a reset works even if no
                // connection was made before.
                bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
                writeType = SETRESET;
                data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0x00, 0x00, JSON_RESET);
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    //开启通知
                    setNotify(bleDevice);
                    connectLinstener.onStartConnect();
                    mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                } else {
                    connect(bleDevice);
                }
            }
        });
        mResetCancel = (Button) mResetLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mResetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResetDialog.dismiss();
            }
        });
        mResetDialog.setContentView(mResetLayout);
        Window dialogWindow = mResetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //参数
        lp.x = 0;   // 新位置X坐标
        lp.y = 0;   // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // The dialog is centered, full width, with a fixed height from resources; touching outside
        // does not close it.
        mResetDialog.setCanceledOnTouchOutside(false);
        mResetLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);// 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Confirm dialog for applying settings. Its buttons go through onClick, where the sure button
     * starts changeSetting.
     */
    public void setSureDialog() {
        mSureDialog = new Dialog(this, R.style.SetCenterDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        mSureLayout = (ConstraintLayout) inflater.inflate(R.layout.sure_center_dialog, null);
        mCenterTitle = (CustomTextView) mSureLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mCenterTitle.setText(getString(R.string.str_device_confirm_modify_configuration));
        mSure = (Button) mSureLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mSure.setOnClickListener(this);
        mCancel = (Button) mSureLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mCancel.setOnClickListener(this);
        mSureDialog.setContentView(mSureLayout);
        Window dialogWindow = mSureDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //参数
        lp.x = 0;   // 新位置X坐标
        lp.y = 0;   // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        mSureDialog.setCanceledOnTouchOutside(false);
        mSureLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);// 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Key set choice dialog; the checked radio button decides which key set screen onClick opens.
     */
    public void setChooseSetKeyDialog() {
        mChooseKeySetDialog = new Dialog(this, R.style.SetCenterDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        mChooseKeySetLayout = (ConstraintLayout) inflater.inflate(R.layout.choose_key_set_dialog, null);
        mRGChooseKeySet = mChooseKeySetLayout.findViewById(R.id.select_set_key);
        mChooseSure = (Button) mChooseKeySetLayout.findViewById(R.id.choose_key_set_dialog_bt_sure);
        mChooseSure.setOnClickListener(this);
        mChooseCancel = (Button) mChooseKeySetLayout.findViewById(R.id.choose_key_set_dialog_bt_cancel);
        mChooseCancel.setOnClickListener(this);
        mChooseKeySetDialog.setContentView(mChooseKeySetLayout);
        Window dialogWindow = mChooseKeySetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //参数
        lp.x = 0;   // 新位置X坐标
        lp.y = 0;   // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        mChooseKeySetDialog.setCanceledOnTouchOutside(false);
        mChooseKeySetLayout.measure(0, 0);
        lp.height = this.getResources().getDimensionPixelOffset(R.dimen.dimX_500px);// 高度
        dialogWindow.setAttributes(lp);
    }
}

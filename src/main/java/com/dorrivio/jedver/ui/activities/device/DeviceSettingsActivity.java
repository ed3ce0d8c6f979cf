/*
 * Lets the user rename a BLE device, move it to another room, toggle its app-config or
 * curtain-reverse flag, remap sensor keys, make it blink, reset it or update its firmware.
 * initData loads the Device row and either its ControllerBox or its Sensor/BodySensor with key
 * data, key times and key names, keeping stored and editable copies side by side. The Success
 * handler compares the two copies to choose between finishing and a BLE change. A BLE change runs
 * connect, MTU, notify and then one write per step, and each valid reply enters
 * writeListen.onResponse, which sends the next frame or saves. Saved rows go to greenDAO and are
 * then uploaded or queued through OffDataUtil.
 */
package com.dorrivio.jedver.ui.activities.device;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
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
import com.dorrivio.jedver.ui.activities.main.MainCurtainActivity;
import com.dorrivio.jedver.ui.activities.main.MainDanSeLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainRGBLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainRgbCwLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainSeWenLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainSwitchLightActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import com.dorrivio.jedver.utils.ui.InputMaxNumberFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Settings screen for one device, chosen by the intent extras "deviceType" and "adrS". It is laid
 * out in two modes by deviceType: a controller box ("控制设备", lamp or curtain) or a sensor
 * ("传感器") with a list of configurable keys.
 * Changes are written to the device over BLE (characteristic 0000fff2),
 * then saved locally and either sent to the server or queued offline. writeType names the write in
 * flight, so the write callback can tell which step just finished.
 * Results from child screens are routed by request code in onActivityResult.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These strings name BLE steps for writeType and opareteType. writeListen.onResponse switches
     * on string literals with the same values, so a value changed here without its matching case
     * label breaks the chain at that step.
     */
    public static final String BILINK = "BILINK";
    public static final String OTA_UPDATE = "OTA_UPDATE";
    private static final String RESETGROUPFLAG = "RESETGROUPFLAG";
    private static final String SETGROUPFLAG = "SETGROUPFLAG";
    private static final String SETKEY = "SETKEY";
    private static final String SETSCENEORKEY = "SETSCENEORKEY";
    private static final String SETKEYTIME = "SETKEYTIME";
    private static final String SETKEYNAME = "SETKEYNAME";
    private static final String SETLAMPOPENDEF = "SETLAMPOPENDEF";
    private static final String SETFEILD = "SETFEILD";
    private static final String JSON_RESET = "{\"RESFACT\":\"FORCE\"}";
    private static final String SETSOFTPROP = "SETSOFTPROP";
    private static final String SETSOFTINFO = "SETSOFTINFO";
    private static final String SETRESET = "SETRESET";
    private static final String SETOTHERPROP = "SETOTHERPROP";
    private static final String SETOTHER = "SETOTHER";
    /**
     * Holds 300, the request code that openBodySensorSettings passes as a literal and that
     * onActivityResult matches to read back the edited body sensor.
     */
    private static final int SETBODYSENSORPROP = 300;
    /**
     * Holds 200, the request code of the property screen opened from onClick; onActivityResult
     * accepts its result and does nothing with it.
     */
    private static final int SEARCHPROPERTY = 200;
    /**
     * Holds 10, the request code whose RESULT_OK branch in onActivityResult takes no action.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    private static final String CHECK_FW_UID = "CHECK_FW_UID";
    private ConstraintLayout addKey;
    /**
     * Rebuilt from the device MAC at the start of each BLE action (save, blink, reset, OTA). The
     * callbacks then read it through getBleDevice, so they always talk to the device of the latest
     * action.
     */
    private BleDevice bleDevice;
    private ConnectLinstener connectLinstener;
    private ControllerBoxVo controllerBoxVo;
    /**
     * Last frame built for a write. It is kept because a reset may need a connection first, and
     * onSetMtuSuccess then resends exactly this frame when writeType is SETRESET.
     */
    private byte[] data;
    private Room defalutRoom;
    private Device device;
    private String deviceName;
    /**
     * Room the device is stored in. Its name is compared with the room label to detect a pending
     * room change, and saveBox replaces it once a box's new room is saved.
     */
    private Room deviceRoom;
    private String deviceType;
    private Intent intent;
    /**
     * Set by modifyDevice for sensors when the room label differs from deviceRoom. While true, the
     * key data, times and names are replaced by defaults instead of the user's edits, and
     * saveSensor passes the new room to the key adapter.
     */
    private boolean isChangeRoom;
    private CustomTextView mAddKey;
    private ConstraintLayout mAppConfig;
    private ImageView mAppConfigImg;
    private CustomTextView mAppMoudle;
    private ImageView mBack;
    private CustomTextView mBodyProperty;
    private ConstraintLayout mBodySensorProperty;
    private LinearLayout mBoxNotify;
    private Button mCancel;
    private CustomTextView mCenterTitle;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangeRoom;
    private Button mChooseCancel;
    private Dialog mChooseKeySetDialog;
    private ConstraintLayout mChooseKeySetLayout;
    private Button mChooseSure;
    private ImageView mClearKeyName;
    private ImageView mClearLightPreset;
    private ImageView mClearOffTime;
    private ImageView mClearOnTime;
    private ImageView mClearTime;
    private ConstraintLayout mCurtainReverse;
    private ImageView mCurtainReverseImg;
    private CustomTextView mDevice;
    private ConstraintLayout mDeviceImg;
    private ConstraintLayout mDeviceOTA;
    private ConstraintLayout mDeviceProprety;
    private CustomTextView mDialogTitle;
    private RadioGroup mFunction;
    private Handler mHandler;
    private SlideRecyclerView mKeyList;//人体感应器按键列表
    private RoundCornerImageView mLampCenter;//灯图片中心小圆
    private RoundCornerImageView mLampImg;//灯图片
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private CustomTextView mNotify;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotifyThree;
    private CustomTextView mNotifyTwo;
    private BLProgressDialog mProgressDialog;
    private CustomTextView mProperty;
    private RadioGroup mRGChooseKeySet;
    private ConstraintLayout mReset;
    private Button mResetCancel;
    private Dialog mResetDialog;
    private ConstraintLayout mResetLayout;
    private Button mResetSure;
    private CustomTextView mResetTitle;
    private RelativeLayout mRlSetLightPreset;
    private CustomTextView mRoom;
    private ImageView mSensorImg;//传感器图标
    private ScrollView mSensorKey;//人体感应器按键设置界面
    private ConstraintLayout mSetDefaultMode;//设备默认模式
    private LinearLayout mSetKey;
    private Button mSetKeyCancel;
    private EditText mSetKeyName;
    private Button mSetKeySure;
    private EditText mSetLampOffTime;
    private EditText mSetLampOnTime;
    private EditText mSetLampTime;
    private EditText mSetLightPreset;
    private RelativeLayout mSetName;
    private ImageView mSuccess;
    private Button mSure;
    private Dialog mSureDialog;
    private ConstraintLayout mSureLayout;
    private CustomTextView mTitle;
    private CustomTextView mTvDeviceOta;
    private CustomTextView mTvDeviceReset;
    private MessageAlertDialog messageAlertDialog;
    private BleNotifyCallback modifyNotifyCallback;
    private Sensor newSensor;
    /**
     * Payload that DeviceUtil.getResponse extracts from the latest notify frame passing the crc16
     * check; this is the array onResponse receives.
     */
    private byte[] response;
    private BleNotifyCallback searchNotifyCallback;
    private Sensor sensor;
    private SensorKeyAdapter sensorKeyAdapter;//人体感应器按键列表适配器
    private Dialog setKeyDialog;
    private String strLightPreset;
    private long userId;
    private BleWriteCallback writeCallback;
    /**
     * Room name handed to the room picker and updated from its result, so reopening the picker
     * starts from the last choice even before anything is saved.
     */
    private String roomName = "";
    /**
     * Working app-config flag. The toggle row sets it to "00" or "01", and modifyDevice writes it
     * into the sensor only when it differs from the stored APP_CFG.
     */
    private String appConfig = "";
    /**
     * Working curtain-reverse flag. It starts from the stored box and is written to the box row
     * when Success is pressed, with no BLE write.
     */
    private boolean curtainReverseConfig = false;
    private boolean lampDefIsOpen = false;
    /**
     * Blocks a new save or blink while an earlier one is unresolved: when it is false those clicks
     * only reshow the progress dialog. Replies, failures, disconnects and saves set it true; only
     * the OTA retry giving up sets it false.
     */
    private boolean successed = true;
    private boolean isScan = false;
    /**
     * Key function chosen in the key dialog: 1001 to 1004 from the radio buttons, 1001 fixed for
     * type 13 sensors, or 0 for an unset key on other types. It is passed to the key setup screens
     * as the "function" extra.
     */
    private int function;
    private String[] sceneNameList;
    /**
     * Reset to "" after a reset write succeeds, so the device's later reply to that write matches
     * no case in onResponse.
     */
    private String writeType = "";
    /**
     * Sub-step under writeType: SETFEILD uses SETLAMPOPENDEF, RESETGROUPFLAG and SETGROUPFLAG,
     * while SETOTHER uses SETKEYTIME and SETOTHERPROP. It is never cleared, so a branch that reads
     * it sees whatever value the last sender stored.
     */
    private String opareteType = "";
    /**
     * True after a write succeeds; a write failure or the 2 s reply timeout sets it false.
     * onResponse drops replies while it is false, and saveBox and saveRgbCwDefLamp then do
     * nothing, so a late reply after a timeout cannot save.
     */
    private boolean oparete = true;
    private int channel;
    private ControllerBox controllerBox;/*控制器*/
    /**
     * Stored key data as loaded by initSensor; each list ending in 1 is the editable copy the
     * adapter shows. getkeyData, getKeyTime and getKeyName compare each pair index by index to
     * decide whether a save needs BLE writes.
     */
    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private List<Scene> sceneList = new ArrayList<>();
    private String strLampTime;
    private String strLampOnTime;
    private String strLampOffTime;
    private boolean isBiLink = false;
    /**
     * Blink state. setBlinkData sends "00" while it is true and "01" while it is false, and each
     * BILINK reply flips it, so repeated taps alternate.
     */
    private boolean bLinking = false;
    /**
     * Selects the OTA branches in the write callbacks and, after MTU setup, the firmware uid check
     * instead of modifyDevice. startCheckFwUid sets it, and the reset, save and blink paths clear
     * it.
     */
    private boolean isOta = false;
    /**
     * True from the OTA click until progress reaches 100 or the run fails, is cancelled or the
     * screen pauses. startOta sends the file only while it is still true.
     */
    private boolean isOtaing;
    /**
     * Retry counter shared by the firmware uid check and the OTA chunk retry; it is reset to 0
     * when either one gives up.
     */
    private int otaReSendCount = 0;
    private File otaFile;
    private Room newRoom;
    /**
     * Stored body sensor of type 13 and, below, its working copy. getOtherProp compares the two,
     * and saveSensor makes the stored one a copy of the working one.
     */
    private BodySensor oldBodySensor;/*旧版本*/
    private BodySensor newBodySensor;
    /**
     * Stored key rows loaded by initSensor. The sensorTryToSet steps replace them with the rows
     * being written, and saveSensor persists the matching new* rows.
     */
    private SensorKeyName sensorKeyName;
    private SensorKeyData sensorKeyData;
    private SensorKeyTime sensorKeyTime;
    private SensorKeyName newSensorKeyName;
    private SensorKeyData newSensorKeyData;
    private SensorKeyTime newSensorKeyTime;
    /**
     * Set once a BLE-backed save has completed. When Success finds nothing left to write and this
     * is true, a message dialog is shown instead of finishing the screen.
     */
    private boolean isChangeSetting = false;
    /**
     * Index of the next key-data chunk in sensorKeyJsonData; each SETSCENEORKEY reply advances it
     * until every chunk has been written.
     */
    private int keyDataCount = 0;
    /**
     * Index of the next time chunk in keyTimeJsonData, advanced by each SETOTHER/SETKEYTIME reply.
     */
    private int keyTimeCount = 0;
    private List<String> keyNameJsonData;
    private List<String> keyTimeJsonData;
    /**
     * Index of the next name chunk in keyNameJsonData, advanced by each SETSOFTPROP reply.
     */
    private int keyNameCount = 0;
    private int selectKeyPosition = 0;
    /**
     * JSON chunks built by sensorTryToSetKeyData from the key data being written, one chunk per
     * key-data frame.
     */
    private List<String> sensorKeyJsonData;
    /**
     * Scene chosen on the scene-key result; its group id becomes part of the key value string.
     */
    private Scene scene;
    /**
     * Complete key value returned by the single-device key screen and stored unchanged.
     */
    private String keyData;
    private boolean ischeckFw_uid;

    /**
     * Server description of the OTA file: its name gives the cache file name, and its version is
     * compared with the version OtaUtil recorded for the firmware uid.
     */
    private OtaFile otaFileInfo;
    /**
     * Receives every write outcome and every reply that passes the crc16 check; the BLE steps
     * advance only through this listener.
     */
    private WriteListen writeListen;
    /**
     * 2 s timer armed after each non-OTA write and each firmware uid write. The notify callbacks
     * dispose it when a valid reply arrives, so its body runs only when no reply came in time.
     */
    private Disposable responseListen;
    /**
     * Timer armed after OTA chunk writes and also handed to OtaUtil.
     */
    private Disposable otaResponseListen;
    private OtaUtil.OtaListen otaListen;

    /**
     * Sends the name chunk at keyNameCount as a type-3 modifyDevice frame. sensorTryToSetKeyName
     * must fill keyNameJsonData first; each SETSOFTPROP reply advances the counter and calls here
     * again until all chunks are sent, then saveSensor runs.
     */
    private void LCDSensorSetName() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 3, 0, keyNameJsonData.get(keyNameCount));
        writeType = SETSOFTPROP;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /*
     * add sensor key
     */
    private void addKey() {
        // At most 32 keys: at 32 nothing happens, and the add row is hidden as soon as the list
        // reaches that size. onItemDelete shows the row again.
        if (keyDataList1.size() < 32) {
            // The number returned by getKeyDataMinNum is used both as the key number and as the
            // insert index, so it must not exceed the current list size.
            int i = SensorUtil.getKeyDataMinNum(keyDataList1);
            KeyData keyData = new KeyData();
            keyData.setKey("KEY" + i);
            keyData.setKeyNum(i);
            // New keys start with the same value string that onItemClick treats as an unset key,
            // so tapping one opens the chooser without a preselected function.
            keyData.setValues("080000FFFFC300000000");
            keyDataList1.add(i, keyData);
            // The time and name entries are appended at the end rather than inserted at index i,
            // so these lists can be ordered differently from keyDataList1. With AdjTim "1E",
            // onItemClick shows 0x1E, which is 30, divided by 10, as 3.
            KeyTime keyTime = new KeyTime(i, "1E", "00", "00", "0A");
            keyTimeList1.add(keyTime);
            // The new name entry gets a fixed default string as its value and "KEY" plus the
            // number plus "_CN" as its key.
            KeyName keyName = new KeyName("KEY" + i + "_CN", "\u672a\u547d\u540d", i);
            keyNameList1.add(keyName);
            sensorKeyAdapter.notifyItemInserted(i);
            if (keyDataList1.size() >= 32) addKey.setVisibility(View.GONE);
        }
    }

    /**
     * Sends only the properties that differ between the stored and working body sensor, as a
     * type-2 frame. The SETOTHER/SETOTHERPROP reply then calls saveSensor.
     */
    private void bodySensorSetProp() {
        writeType = SETOTHER;
        opareteType = SETOTHERPROP;
        String JSON = BodySensorUtil.getOtherPropJsonData(BodySensorUtil.getOtherPropDiff(oldBodySensor, newBodySensor));
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 2, 0, JSON);
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /*
     * change setting
     */
    private void changeSetting() {
        // Clearing both flags makes onSetMtuSuccess choose modifyDevice once a fresh connection is
        // ready.
        isBiLink = false;
        isOta = false;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        // With a live link, notifications are subscribed again and the change is written at once.
        // Otherwise connect starts the chain onConnectSuccess, a 200 ms wait, setMtu,
        // onSetMtuSuccess, a 500 ms wait, then modifyDevice.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice(bleDevice);
        } else {
            connect(bleDevice);
        }
    }

    private void checkDeviceFw_uid() {
        // Writes to the fff1 characteristic, unlike the other steps, which use fff2. The reply
        // comes through searchNotifyCallback and is handled as CHECK_FW_UID because writeType is
        // set before the write.
        writeType = CHECK_FW_UID;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 4, channel);
        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * True when the stored and edited name lists have the same size and equal values at every
     * index; key and number fields are ignored. Two lists of three names that differ only in the
     * second value give false.
     */
    private boolean getKeyName() {
        if (keyNameList1.size() != keyNameList.size()) return false;
        for (int i = 0; i < keyNameList1.size(); i++) {
            if (!keyNameList.get(i).getValues().equals(keyNameList1.get(i).getValues())) return false;
        }
        return true;
    }

    /**
     * Same rule as getKeyName, but each entry is compared with KeyTime.equals, which matches the
     * key number, the three times and the light preset.
     */
    private boolean getKeyTime() {
        if (keyTimeList1.size() != keyTimeList.size()) return false;
        for (int i = 0; i < keyTimeList1.size(); i++) {
            if (!keyTimeList.get(i).equals(keyTimeList1.get(i))) return false;
        }
        return true;
    }

    /**
     * Only type 13 body sensors have other properties. Every other type reports no change here,
     * which lets the Success check treat them as unchanged on this point.
     */
    private boolean getOtherProp() {
        if (device.getDEV_TYPE().intValue() == 13) {
            return BodySensorUtil.compareOtherProp(oldBodySensor, newBodySensor);
        } else {
            return true;
        }
    }

    /**
     * Same size-then-values rule as getKeyName, applied to the key value strings.
     */
    private boolean getkeyData() {
        if (keyDataList1.size() != keyDataList.size()) return false;
        for (int i = 0; i < keyDataList1.size(); i++) {
            if (!keyDataList.get(i).getValues().equals(keyDataList1.get(i).getValues())) return false;
        }
        return true;
    }

    /**
     * Builds the three listeners the BLE code calls back into: connectLinstener for the connection
     * and MTU stages, writeListen for write results and replies, and otaListen for OtaUtil
     * progress and chunk writes. It must run before any BLE action, because connect, writeData and
     * the notify callbacks all look these listeners up.
     */
    private void initBleListen() {
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onStartConnect() {
                getProgressDialog(DeviceSettingsActivity.this).setMessage(getString(R.string.str_device_try_to_connect));
                getProgressDialog(DeviceSettingsActivity.this).show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                // A failed connection also ends any OTA run, so the next OTA click starts again
                // from the firmware uid check.
                if (isOtaing(DeviceSettingsActivity.this)) {
                    setIsOtaing(DeviceSettingsActivity.this, false);
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onConnectSuccess() {
                getProgressDialog(DeviceSettingsActivity.this).setMessage(getString(R.string.str_device_connect_succeeded));
                // The MTU request waits 200 ms after a successful connection and then runs on the
                // main thread.
                Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    invokeSetMtu(DeviceSettingsActivity.this, getBleDevice(DeviceSettingsActivity.this));
                }, throwable -> {
                });
            }

            @Override
            public void onSetMtuSuccess() {
                // Notifications are subscribed before any write, so the reply to the first frame
                // reaches onResponse.
                invokeSetNotify(DeviceSettingsActivity.this, getBleDevice(DeviceSettingsActivity.this));
                invokeInitOta(DeviceSettingsActivity.this);
                // A reset that first had to connect resends the frame kept in data after 200 ms;
                // blink and the other actions wait 500 ms.
                if (getWriteType(DeviceSettingsActivity.this).equals("SETRESET")) {
                    Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        invokeWriteData(DeviceSettingsActivity.this, getBleDevice(DeviceSettingsActivity.this), "0000fff2-0000-1000-8000-00805f9b34fb", getData(DeviceSettingsActivity.this));
                    }, throwable -> {
                    });
                } else {
                    if (isBiLink(DeviceSettingsActivity.this)) {
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            invokeSetBlinkData(DeviceSettingsActivity.this);
                        }, throwable -> {
                        });
                    } else {
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            // OTA first asks the device for its firmware uid; otherwise the
                            // pending settings change is written.
                            if (isOta(DeviceSettingsActivity.this)) {
                                setIscheckFw_uid(DeviceSettingsActivity.this, true);
                                invokeCheckDeviceFw_uid(DeviceSettingsActivity.this);
                            } else {
                                invokeModifyDevice(DeviceSettingsActivity.this, getBleDevice(DeviceSettingsActivity.this));
                            }
                        }, throwable -> {
                        });
                    }
                }

            }

            @Override
            public void onDisConnect(String msg) {
                // Any disconnect unblocks new actions. Only an OTA run or blink in progress is
                // reported as failed.
                setSuccessed(DeviceSettingsActivity.this, true);

                if (isOtaing(DeviceSettingsActivity.this) || isBiLink(DeviceSettingsActivity.this)) {
                    setIsOtaing(DeviceSettingsActivity.this, false);
                    getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
            }
        };
        writeListen = new WriteListen() {
            @SuppressLint("CheckResult")
            @Override
            public void onResponse(byte[] data) {
                // Replies that arrive after a write failure or after the timeout fired are dropped
                // here, because both of those paths set oparete to false.
                if (isOparete(DeviceSettingsActivity.this)) {

                    switch (getWriteType(DeviceSettingsActivity.this)) {
//            设置房间返回和用读码更新分组而用APP设置返回
                        case "SETFEILD":
                            // Reply to the first field frame. The first deviceType branch works on
                            // the controller box, where opareteType picks the next step; the
                            // second hands over to the key-data step, which itself decides whether
                            // any key frames are needed.
                            if (getDeviceType(DeviceSettingsActivity.this).equals("\u63a7\u5236\u8bbe\u5907")) {
                                switch (getOpareteType(DeviceSettingsActivity.this)) {
                                    case "SETLAMPOPENDEF":
                                        invokeSaveRgbCwDefLamp(DeviceSettingsActivity.this);
                                        getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                        break;
                                    // Second half of a box room move: the old group has been
                                    // cleared, so the set-group frame for the new room's group is
                                    // built with the "01" prefix on the box's channel, kept in
                                    // data and written. Its reply comes back as SETFEILD with
                                    // SETGROUPFLAG.
                                    case "RESETGROUPFLAG"://修改组房间需去掉读码组
                                        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
                                        StringBuilder set_adr_g = new StringBuilder("01");
                                        set_adr_g.append(DeviceUtil.createAdrG("010000000000000000", getNewRoom(DeviceSettingsActivity.this).getGroupId(), "01"));
                                        controllerBoxVo.setSET_ADR_G(set_adr_g.toString());
                                        String controllDeviceAddrJson = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
                                        setData(DeviceSettingsActivity.this, DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, getControllerBox(DeviceSettingsActivity.this).getChannel(), controllDeviceAddrJson));
                                        setWriteType(DeviceSettingsActivity.this, "SETFEILD");
                                        setOpareteType(DeviceSettingsActivity.this, "SETGROUPFLAG");
                                        invokeWriteData(DeviceSettingsActivity.this, getBleDevice(DeviceSettingsActivity.this), "0000fff2-0000-1000-8000-00805f9b34fb", getData(DeviceSettingsActivity.this));
                                        break;
                                    // The box accepted the new group, so the room change is saved
                                    // and reported as done.
                                    case "SETGROUPFLAG":
                                        invokeSaveBox(DeviceSettingsActivity.this);
                                        getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                        break;
                                }

                            } else if (getDeviceType(DeviceSettingsActivity.this).equals("\u4f20\u611f\u5668")) {
                                invokeSensorTryToSetKeyData(DeviceSettingsActivity.this);
                            }
                            break;
//                                    设置名称
                        case "SETSOFTPROP":
                            // Each name reply advances keyNameCount. With three name chunks,
                            // replies 1 and 2 send chunks 1 and 2, and reply 3 saves the sensor.
                            setKeyNameCount(DeviceSettingsActivity.this, getKeyNameCount(DeviceSettingsActivity.this) + 1);
                            if (getKeyNameCount(DeviceSettingsActivity.this) < getKeyNameJsonData(DeviceSettingsActivity.this).size()) {
                                invokeLCDSensorSetName(DeviceSettingsActivity.this);
                            } else {
                                invokeSaveSensor(DeviceSettingsActivity.this);
                            }
                            break;
//事件和按键设置返回
                        case "SETSCENEORKEY":
                            // After the last key-data chunk the time step starts; when the times
                            // are unchanged it writes nothing and moves straight on.
                            setKeyDataCount(DeviceSettingsActivity.this, getKeyDataCount(DeviceSettingsActivity.this) + 1);
                            if (getKeyDataCount(DeviceSettingsActivity.this) < getSensorKeyJsonData(DeviceSettingsActivity.this).size()) {
                                callSensorSetKey(DeviceSettingsActivity.this);
                            } else {
                                invokeSensorTryToSetKeyTime(DeviceSettingsActivity.this);
                            }
                            break;
//        选择事件设置属性时间返回 ;
                        case "SETOTHER":
                            switch (getOpareteType(DeviceSettingsActivity.this)) {
                                case "SETKEYTIME":
                                    // Time chunks follow the same counter pattern. After the last
                                    // one, sensorSetKeyTimeSuccess continues with names, other
                                    // properties or the save, by device type.
                                    setKeyTimeCount(DeviceSettingsActivity.this, getKeyTimeCount(DeviceSettingsActivity.this) + 1);
                                    if (getKeyTimeCount(DeviceSettingsActivity.this) < getKeyTimeJsonData(DeviceSettingsActivity.this).size()) {
                                        callSensorSetTime(DeviceSettingsActivity.this);
                                    } else {
                                        invokeSensorSetKeyTimeSuccess(DeviceSettingsActivity.this);
                                    }
                                    break;
                                case "SETOTHERPROP":
                                    invokeSaveSensor(DeviceSettingsActivity.this);
                                    break;
                            }
                            break;
                        case "CHECK_FW_UID":
                            // The reply is parsed as box data only to read FW_UID, which keys both
                            // the server lookup and the cached version and file in OtaUtil.
                            ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                            setIscheckFw_uid(DeviceSettingsActivity.this, false);
                            // The file-info request runs on the app executor, and its result is
                            // handled on the main thread.
                            OtaNetHelper.getInstance().getApiService().getOtaFileInfo(controllerBoxVo.getFW_UID()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread()).flatMap(responseDataResponse -> {
                                setOtaFileInfo(DeviceSettingsActivity.this, responseDataResponse.getData().get("otaFile"));
                                int deviceOtaVersion = OtaUtil.getInstance().getDeviceOtaVersion(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID());
                                // A cached version lower than the server's forces a download;
                                // otherwise the cached file is used if OtaUtil still returns one.
                                // When the cached file is used, startOta runs here and the empty
                                // result skips the download handler below.
                                if (deviceOtaVersion < getOtaFileInfo(DeviceSettingsActivity.this).getVersion()) {
                                    return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(controllerBoxVo.getFW_UID()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                            .observeOn(AndroidSchedulers.mainThread());
                                } else {
                                    setOtaFile(DeviceSettingsActivity.this, OtaUtil.getInstance().getDeviceOtaFile(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID()));
                                    if (getOtaFile(DeviceSettingsActivity.this) == null) {
                                        return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(controllerBoxVo.getFW_UID()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                .observeOn(AndroidSchedulers.mainThread());
                                    } else {
                                        invokeStartOta(DeviceSettingsActivity.this);
                                        return Observable.empty();
                                    }
                                }
                            }).subscribe(responseBody -> {
                                BufferedSource source = null;
                                BufferedSink sink = null;
                                try {
                                    source = responseBody.source();
                                    // The file is written to files/otaFile/ under the name from
                                    // the server. A name whose canonical path leaves that
                                    // directory, such as one containing "../", throws IOException,
                                    // which lands in the error handler below.
                                    File baseDocument = new File(DeviceSettingsActivity.this.getFilesDir().getPath() + File.separator + "otaFile");
                                    File myDocument = new File(DeviceSettingsActivity.this.getFilesDir().getPath()
                                            + File.separator + "otaFile", getOtaFileInfo(DeviceSettingsActivity.this).getOtaFileName());
                                    if (!myDocument.getCanonicalPath().startsWith(baseDocument.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid OTA file name: " + getOtaFileInfo(DeviceSettingsActivity.this).getOtaFileName());
                                    }
                                    // mkdirs creates the directory when it is missing, and
                                    // Okio.sink opens the file for writing from the start,
                                    // replacing any older contents.
                                    if (!baseDocument.exists() && !baseDocument.isDirectory()) {
                                        baseDocument.mkdirs();
                                    }
                                    if (!myDocument.isFile()) {
                                        myDocument.createNewFile();
                                    }

                                    sink = Okio.buffer(Okio.sink(myDocument));
                                    sink.writeAll(source);
                                    sink.flush();

                                } finally {
                                    // Both streams are closed even when the copy throws; a failure
                                    // while closing is only printed.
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
                                // The version and file name are recorded only after the whole file
                                // has been written, so a failed download leaves the previous cache
                                // entry in place.
                                OtaUtil.getInstance().setDeviceOtaFileName(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID(), getOtaFileInfo(DeviceSettingsActivity.this).getOtaFileName());
                                OtaUtil.getInstance().setDeviceOtaVersion(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID(), getOtaFileInfo(DeviceSettingsActivity.this).getVersion());
                                setOtaFile(DeviceSettingsActivity.this, OtaUtil.getInstance().getDeviceOtaFile(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID()));
                                invokeStartOta(DeviceSettingsActivity.this);
                            }, throwable -> {
                                // Any failure in the lookup, the download or the file write ends
                                // the OTA run and reports that no file is available.
                                setIsOtaing(DeviceSettingsActivity.this, false);
                                getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_file_un_exist));
                                throwable.printStackTrace();
                            });

                            break;
//读码重置返回
                        case "SETRESET":
                            // The reset dialog is closed if it is still showing, then success is
                            // reported.
                            if (getResetDialog(DeviceSettingsActivity.this) != null && getResetDialog(DeviceSettingsActivity.this).isShowing()) {
                                getResetDialog(DeviceSettingsActivity.this).dismiss();
                            }
                            getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                            break;
//闪光灯返回
                        case "BILINK":
                            // Each blink reply unblocks new actions and flips bLinking, so the
                            // next tap sends the opposite value.
                            setSuccessed(DeviceSettingsActivity.this, true);
                            if (getBLinking(DeviceSettingsActivity.this)) {
                                setBLinking(DeviceSettingsActivity.this, false);
                            } else {
                                setBLinking(DeviceSettingsActivity.this, true);
                            }
                            getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss("");
                            break;
                    }
                }

            }

            @Override
            public void onWriteFail() {
                // A failed write unblocks new actions and marks the operation as not applied, so a
                // reply arriving later is ignored.
                setSuccessed(DeviceSettingsActivity.this, true);
                setOparete(DeviceSettingsActivity.this, false);
                if (!isOta(DeviceSettingsActivity.this)) {
                    getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                } else {
                    // During OTA with the link still up, the failed write is retried after 2 s;
                    // without a link the OTA run ends at once with the counter reset.
                    if (BleManager.getInstance().isConnected(getBleDevice(DeviceSettingsActivity.this))) {

                        // The firmware uid check is retried while the shared counter is below 3;
                        // when it reaches 3 the counter is reset and failure is reported.
                        if (isIscheckFw_uid(DeviceSettingsActivity.this)) {
                            setResponseListen(DeviceSettingsActivity.this, Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                if (getOtaReSendCount(DeviceSettingsActivity.this) < 3) {
                                    setOtaReSendCount(DeviceSettingsActivity.this, getOtaReSendCount(DeviceSettingsActivity.this) + 1);
                                    invokeCheckDeviceFw_uid(DeviceSettingsActivity.this);
                                } else {
                                    setOtaReSendCount(DeviceSettingsActivity.this, 0);
                                    getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            }));
                        } else {
                            // For a chunk, OtaUtil is handed its last write data through
                            // onResponse while the counter is below 5. After that the run is
                            // marked unsuccessful, the counter reset and the link dropped.
                            setOtaResponseListen(DeviceSettingsActivity.this, Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                if (getOtaReSendCount(DeviceSettingsActivity.this) < 5) {
                                    setOtaReSendCount(DeviceSettingsActivity.this, getOtaReSendCount(DeviceSettingsActivity.this) + 1);
                                    OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getWrite_Data());
                                } else {
                                    setSuccessed(DeviceSettingsActivity.this, false);
                                    setOtaReSendCount(DeviceSettingsActivity.this, 0);
                                    getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                    if (BleManager.getInstance().isConnected(getBleDevice(DeviceSettingsActivity.this))) {
                                        BleManager.getInstance().disconnect(getBleDevice(DeviceSettingsActivity.this));
                                    }

                                }

                            }, throwable -> {
                                throwable.printStackTrace();
                            }));
                            OtaUtil.getInstance().setOtaResponseListen(getOtaResponseListen(DeviceSettingsActivity.this));
                        }

                    } else {
                        setSuccessed(DeviceSettingsActivity.this, true);
                        setIsOtaing(DeviceSettingsActivity.this, false);
                        setOtaReSendCount(DeviceSettingsActivity.this, 0);
                        getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }

                }
            }

            @Override
            public void onWriteSuccess() {
                // A successful write marks the operation as applied until a reply or the timeout
                // decides otherwise.
                setOparete(DeviceSettingsActivity.this, true);
                if (!isOta(DeviceSettingsActivity.this)) {
                    // No response arrived in time: restore the views and report failure
                    setResponseListen(DeviceSettingsActivity.this, Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

                        // The timeout restores the working state from the stored copies: the first
                        // deviceType branch puts the room label back to deviceRoom, and the second
                        // recopies the sensor, rebuilds the key lists with initSensor and shows
                        // them in the adapter.
                        setSuccessed(DeviceSettingsActivity.this, true);
                        setOparete(DeviceSettingsActivity.this, false);

                        if (getDeviceType(DeviceSettingsActivity.this).equals("\u63a7\u5236\u8bbe\u5907")) {
                            getLampRoom(DeviceSettingsActivity.this).setText(getDeviceRoom(DeviceSettingsActivity.this).getRoomName());

                        } else if (getDeviceType(DeviceSettingsActivity.this).equals("\u4f20\u611f\u5668")) {
                            if (getDevice(DeviceSettingsActivity.this).getDEV_TYPE() == 13) {
                                setNewBodySensor(DeviceSettingsActivity.this, BodySensorUtil.copySensor(getOldBodySensor(DeviceSettingsActivity.this)));
                            } else {
                                setNewSensor(DeviceSettingsActivity.this, SensorUtil.copySensor(getSensor(DeviceSettingsActivity.this)));
                            }
                            invokeInitSensor(DeviceSettingsActivity.this);
                            getSensorKeyAdapter(DeviceSettingsActivity.this).updateKeyList(getKeyDataList(DeviceSettingsActivity.this));
                        }
                        getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_configuration_failed));

                    }, throwable -> {

                    }));
                    // The success text appears as soon as the write completes; later steps, the
                    // timeout or a failure replace it.
                    getProgressDialog(DeviceSettingsActivity.this).setMessage(getString(R.string.str_device_configuration_succeeded));
                    // A reset counts as complete once its write succeeds.
                    if (getWriteType(DeviceSettingsActivity.this).equals("SETRESET")) {

                        setWriteType(DeviceSettingsActivity.this, "");
                        if (getResetDialog(DeviceSettingsActivity.this) != null && getResetDialog(DeviceSettingsActivity.this).isShowing()) {
                            getResetDialog(DeviceSettingsActivity.this).dismiss();
                        }
                        getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                    }

                } else {
                    // OTA: a firmware uid write with no reply is retried up to 5 times after 2 s
                    // each, while a chunk with no reply hands OtaUtil its last data up to 5 times
                    // and then disconnects.
                    if (isIscheckFw_uid(DeviceSettingsActivity.this)) {
                        setResponseListen(DeviceSettingsActivity.this, Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            if (getOtaReSendCount(DeviceSettingsActivity.this) < 5) {
                                setOtaReSendCount(DeviceSettingsActivity.this, getOtaReSendCount(DeviceSettingsActivity.this) + 1);
                                invokeCheckDeviceFw_uid(DeviceSettingsActivity.this);
                            } else {
                                setOtaReSendCount(DeviceSettingsActivity.this, 0);
                                getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                            }


                        }, throwable -> {
                            throwable.printStackTrace();
                        }));
                    } else {
                        setOtaResponseListen(DeviceSettingsActivity.this, Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            if (getOtaReSendCount(DeviceSettingsActivity.this) < 5) {
                                setOtaReSendCount(DeviceSettingsActivity.this, getOtaReSendCount(DeviceSettingsActivity.this) + 1);
                                OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getWrite_Data());
                            } else {
                                setSuccessed(DeviceSettingsActivity.this, false);
                                setOtaReSendCount(DeviceSettingsActivity.this, 0);
                                getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                if (BleManager.getInstance().isConnected(getBleDevice(DeviceSettingsActivity.this))) {
                                    BleManager.getInstance().disconnect(getBleDevice(DeviceSettingsActivity.this));
                                }

                            }

                        }, throwable -> {
                            throwable.printStackTrace();
                        }));
                        OtaUtil.getInstance().setOtaResponseListen(getOtaResponseListen(DeviceSettingsActivity.this));
                    }
                }
            }
        };
        // Receives progress and chunk writes from OtaUtil. At 100 the run ends with the success
        // message; below 100 the percentage is shown.
        otaListen = new OtaUtil.OtaListen() {
            @Override
            public void showPrecent(int precent) {
                if (precent != 100) {
                    getProgressDialog(DeviceSettingsActivity.this).setMessage(precent + "%");
                } else {
                    setIsOtaing(DeviceSettingsActivity.this, false);
                    getProgressDialog(DeviceSettingsActivity.this).setMessageDelayMiss(getString(R.string.str_device_ota_suc));
                }


            }

            @Override
            public void writeData(byte[] data, String service, String character) {
                // OTA chunks go through writeOtaData and the shared writeCallback, so their
                // results also reach writeListen, where isOta selects the OTA retries.
                invokeWriteOtaData(DeviceSettingsActivity.this, getBleDevice(DeviceSettingsActivity.this), service, character, data);
            }
        };
        OtaUtil.getInstance().setOtaListen(otaListen);
    }

    private void initData() {

        // The Device row is found by the adrS extra, and the default room is the user's room whose
        // group id is 0.
        checkBLE();
        userId = JedverApplication.mUserUtil.getUserId();
        deviceType = getIntent().getStringExtra("deviceType");
        String adrS = getIntent().getStringExtra("adrS");

        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();
        deviceName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(), DeviceSettingsActivity.this);
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.GroupId.eq(0)).build().unique();

        switch (deviceType) {
            case "控制设备":
                // The box's room comes from its row, or is the default room when no box row is
                // found.
                controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
                //如果没有设备房间，设为默认房间
                if (controllerBox == null) {
                    deviceRoom = defalutRoom;
                    controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
                } else {//否则找到对应的房间
                    deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBox.getRoomId());
                }
                // controllerBoxVo is the object the light control screens receive as the "Box"
                // extra.
                controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);

                break;

            case "传感器":
                initSensor();
                break;
            default:
                break;
        }
        // deviceType must be one of the two handled values, because only those branches set
        // deviceRoom.
        roomName = deviceRoom.getRoomName();
        //初始化 加载条
        mProgressDialog = BLProgressDialog.createDialog(DeviceSettingsActivity.this, null);
        //加载条点击外部取消
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DeviceSettingsActivity.getSuccess(DeviceSettingsActivity.this).setEnabled(true);
                if (DeviceSettingsActivity.isOtaing(DeviceSettingsActivity.this)) {
                    DeviceSettingsActivity.setIsOtaing(DeviceSettingsActivity.this, false);
                    if (BleManager.getInstance().isConnected(DeviceSettingsActivity.getBleDevice(DeviceSettingsActivity.this))) {
                        BleManager.getInstance().disconnect(DeviceSettingsActivity.getBleDevice(DeviceSettingsActivity.this));
                    }
                }
            }
        });
    }

    private void initLampImgView() {
        // An open device takes its colours from LAMP_PO by type: one value for single-colour
        // types, two for two-channel types, three for RGB, while type 94 uses fixed drawables
        // instead.
        if (controllerBox.getIsOpen()) {
            if(device.getDEV_TYPE() == 94){
                mLampImg.setBackground(getDrawable(R.mipmap.circuit_breaker_box_open));
                mLampCenter.setVisibility(View.GONE);
            }else if (device.getDEV_TYPE() == 81 // 单色灯小油壶
                    || device.getDEV_TYPE() == 82
                    ||device.getDEV_TYPE() == 70) {
                int lampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                mLampImg.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
                mLampCenter.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(lampPo));
            } else if (device.getDEV_TYPE() == 83  // 双色温灯小油壶
                    || device.getDEV_TYPE() == 84
                    || device.getDEV_TYPE() == 90
                    || device.getDEV_TYPE() == 91
                    || device.getDEV_TYPE() == 92
                    || device.getDEV_TYPE() == 112//单火单控开关面板
                    || device.getDEV_TYPE() == 113
                    || device.getDEV_TYPE() == 114
                    || device.getDEV_TYPE() == 115
                    || device.getDEV_TYPE() == 116
                    || device.getDEV_TYPE() == 117 // 双色温面板夜灯
            ) {
                mLampImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]));
                mLampCenter.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]));
            } else if (device.getDEV_TYPE() == 85 // RGB灯小油壶
                    || device.getDEV_TYPE() == 86) { // RGB灯大油壶
                mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
                mLampCenter.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
            } else if (device.getDEV_TYPE() == 93){
                // Type 93 reads a per-MAC preference that defaults to true: true uses LAMP_PO
                // values 0 to 2 as RGB, false uses values 3 and 4 as two-channel colours.
                boolean showOneLampState = (boolean) SPUtil.get(DeviceSettingsActivity.this, device.getMAC(), true);
                if(showOneLampState){
                    mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
                    mLampCenter.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
                }else{//双色温状态显示双色温颜色
                    mLampImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[3], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[4]));
                    mLampCenter.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[3], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[4]));
                }
            }
        } else {
            // A closed device uses the fixed closed colours, except type 94, which shows its
            // closed drawable without the centre circle.
            if(device.getDEV_TYPE() == 94){
                mLampImg.setBackground(getDrawable(R.mipmap.circuit_breaker_box));
                mLampCenter.setVisibility(View.GONE);
            }else {
                mLampImg.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(ControllerBoxUtil.getCloseLampImageColor()));
                mLampCenter.setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(ControllerBoxUtil.getCloseLampCenterImageColor()));
            }
        }
    }

    /**
     * Points OtaUtil at the current bleDevice and enables its notifications, so bleDevice must
     * already refer to the device being updated.
     */
    private void initOta() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        OtaUtil.getInstance().initField(bleDevice);
        OtaUtil.getInstance().setNotify();
    }

    /**
     * Loads the stored key lists and builds fresh editable copies, discarding any unsaved edits.
     * saveSensor and the reply timeout call it again to bring both sets back in line with the
     * database.
     */
    private void initSensor() {
        keyDataList = new ArrayList<>();
        keyDataList1 = new ArrayList<>();
        keyTimeList = new ArrayList<>();
        keyTimeList1 = new ArrayList<>();
        keyNameList = new ArrayList<>();
        keyNameList1 = new ArrayList<>();
        //把新旧sensor都保存一份
        if (device.getDEV_TYPE() == 13) {
            // Type 13 reads the BodySensor table and every other sensor the Sensor table; the row
            // must exist, since its ids load the key data, key time and room.
            oldBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.DeviceId.eq(device.getDeviceId())).build().unique();
            newBodySensor = BodySensorUtil.copySensor(oldBodySensor);
            sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(oldBodySensor.getKeyDataId());
            sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(oldBodySensor.getKeyTimeId());
            keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
            keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(oldBodySensor.getRoomId());
        } else {
            sensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(device.getDeviceId())).build().unique();
            newSensor = SensorUtil.copySensor(sensor);
            sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
            sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
            keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
            keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
            // Types 17 and 18, written 0x11 and 0x12 elsewhere, keep one time entry per key.
            // Missing entries are added with default times and saved: with 4 keys and 2 times,
            // entries numbered 2 and 3 are added.
            if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                if (keyTimeList.size() < keyDataList.size()) {
                    for (int i = keyTimeList.size(); i < keyDataList.size(); i++) {
                        keyTimeList.add(new KeyTime(i, "FF", "00", "00", "0A"));
                    }
                    sensorKeyTime = SensorUtil.keyTimeListToSensorKeyTime(keyTimeList, sensorKeyTime);
                    DaoSessionUtils.updateDbBean(sensorKeyTime);
                }
                // Only these two types carry key names; for the others the name lists stay empty.
                sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
                keyNameList = SensorUtil.sensorKeyNameToKeyNameList(sensorKeyName);
            }
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(sensor.getRoomId());
        }
        //keyDataList1定时器和keyDataList的多一份List
        for (KeyData keyData : keyDataList) {
            // Copies are made field by field, so edits to the lists ending in 1 never change the
            // stored lists used for comparison.
            KeyData keyData1 = new KeyData();
            keyData1.setKey(keyData.getKey());
            keyData1.setKeyNum(keyData.getKeyNum());
            keyData1.setValues(keyData.getValues());
            keyDataList1.add(keyData1);
        }
        //keyTimeList1定时器和keyTimeList的多一份List
        for (KeyTime keyTime : keyTimeList) {
            KeyTime keyTime1 = new KeyTime();
            keyTime1.setKeyNum(keyTime.getKeyNum());
            keyTime1.setAdjTim(keyTime.getAdjTim());
            keyTime1.setOnDly(keyTime.getOnDly());
            keyTime1.setOffDly(keyTime.getOffDly());
            keyTime1.setLightPreset(keyTime.getLightPreset());
            keyTimeList1.add(keyTime1);
        }
        //消息内容同上
        for (KeyName keyName : keyNameList) {
            KeyName keyName1 = new KeyName();
            keyName1.setKeyNum(keyName.getKeyNum());
            keyName1.setKey(keyName.getKey());
            keyName1.setValues(keyName.getValues());
            keyNameList1.add(keyName1);
        }
        //获取房间下所有场景名称
        sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().list();
        // Scene names of the device's room, kept by index in the same order as sceneList.
        sceneNameList = new String[sceneList.size()];
        for (int i = 0; i < sceneList.size(); i++) {
            sceneNameList[i] = sceneList.get(i).getSceneName();
        }
        roomName = deviceRoom.getRoomName();
    }

    // 初始化控件
    private void initView() {
        // 返回按钮
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        
        mDevice = (CustomTextView) findViewById(R.id.device_setting_tv_device_name_str);
        mRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room_str);
        mProperty = (CustomTextView) findViewById(R.id.device_setting_tv_device_property);
        mTvDeviceOta = (CustomTextView) findViewById(R.id.device_setting_tv_device_ota);
        mTvDeviceReset = (CustomTextView) findViewById(R.id.device_setting_tv_reset);
        mAppMoudle = (CustomTextView) findViewById(R.id.device_setting_tv_app_config);
        mBodyProperty = (CustomTextView) findViewById(R.id.device_setting_tv_set_property);
        // 设备图标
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
        mSetDefaultMode = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_default_mode);
        mBoxNotify = (LinearLayout) findViewById(R.id.device_setting_ly_box_notify);
        // 传感器按键设置
        mSensorKey = (ScrollView) findViewById(R.id.device_setting_sl_sensor_body);
        mKeyList = (SlideRecyclerView) findViewById(R.id.device_setting_rl_key_list);
        mCurtainReverseImg = (ImageView) findViewById(R.id.device_setting_img_curtain_reverse);
        mCurtainReverse = (ConstraintLayout) findViewById(R.id.device_setting_curtain_reverse);
        mAppConfig = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_app_config);
        mAppConfigImg = (ImageView) findViewById(R.id.device_setting_im_app_config);
        addKey= (ConstraintLayout) findViewById(R.id.device_setting_cl_add_key);
        mAddKey = (CustomTextView) findViewById(R.id.device_setting_tv_add_key);

        mBodySensorProperty = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_property);

        mNotify = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify);
        mNotifyOne = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_one);
        mNotifyTwo = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_two);
        mNotifyThree = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_three);




        // A tap on the device image toggles blinking, and a long press opens the matching light
        // control screen.
        mDeviceImg.setOnClickListener(this::handleSetupClick);
        mDeviceImg.setOnLongClickListener(this::openLightSettings);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mSuccess.setEnabled(true);
        mChangeName.setOnClickListener(this);
        mChangeRoom.setOnClickListener(this);
        mDeviceProprety.setOnClickListener(this);
        mDeviceOTA.setOnClickListener(this);
        mSetDefaultMode.setOnClickListener(this);
        mReset.setOnClickListener(this);



        addKey.setOnClickListener(this);

        if (deviceType.equals("控制设备")) {
            //房间
            mLampRoom.setText(deviceRoom.getRoomName());
            //灯名称
            mLampName.setText(controllerBox.getName());
            //隐藏传感器控制界面
            mSensorKey.setVisibility(View.GONE);
            //功能配置
            mBoxNotify.setVisibility(View.VISIBLE);




            // Types 97 to 99 are curtains: they get the reverse toggle, no reset row and the
            // curtain icon in place of the lamp image.
            if (device.getDEV_TYPE() == 97 ||
                    device.getDEV_TYPE() == 98 ||
                    device.getDEV_TYPE() == 99 ){
                //显示反转窗帘按钮
                mCurtainReverse.setVisibility(View.VISIBLE);
                //点击事件
                mCurtainReverse.setOnClickListener(this);
                
                curtainReverseConfig = controllerBox.getIsReverse();
                
                //隐藏复位
                mReset.setVisibility(View.GONE);
                //判断是否是反转窗帘
                if (curtainReverseConfig) {
                    //反转窗帘
                    mCurtainReverseImg.setVisibility(View.VISIBLE);
                } else {
                    //正转窗帘
                    mCurtainReverseImg.setVisibility(View.INVISIBLE);
                }
                //设备图标
                mSensorImg.setVisibility(View.VISIBLE);
                mLampImg.setVisibility(View.GONE);
                mLampCenter.setVisibility(View.GONE);
                //设置窗帘图标
                mSensorImg.setImageDrawable(getResources().getDrawable(R.mipmap.btn_manager_ic_cuirtain));
            }else {

                // In box mode only types 83, 84, 90 and 91 keep the reset row.
                if (device.getDEV_TYPE() == 83 ||
                        device.getDEV_TYPE() == 84 ||
                        device.getDEV_TYPE() == 90||
                        device.getDEV_TYPE() == 91) {
                    // 有按键复位功能
                } else {
                    mReset.setVisibility(View.GONE);
                }
                //隐藏反转窗帘按钮
                mCurtainReverse.setVisibility(View.GONE);
                //设备图标
                mSensorImg.setVisibility(View.GONE);
                mLampImg.setVisibility(View.VISIBLE);
                mLampCenter.setVisibility(View.VISIBLE);
                //初始化UI
                initLampImgView();
            }
        } else    if (deviceType.equals("传感器")) {
            // In sensor mode the reset row stays for types 0x21 to 0x24, 0x4A, 0x11 and 0x12.
            if (device.getDEV_TYPE() == 0x21 ||
                    device.getDEV_TYPE() == 0x22 ||
                    device.getDEV_TYPE() == 0x23 ||
                    device.getDEV_TYPE() == 0x24 ||
                    device.getDEV_TYPE() == 0x4A ||
                    device.getDEV_TYPE() == 0x11 ||
                    device.getDEV_TYPE() == 0x12 ) {
                // 有按键复位功能
            } else {
                mReset.setVisibility(View.GONE);
            }
            //灯名称
            if (device.getDEV_TYPE() == 13) {
                mLampName.setText(oldBodySensor.getName());
            } else {
                mLampName.setText(sensor.getName());
            }
            //房间
            mLampRoom.setText(deviceRoom.getRoomName());
            //显示传感器控制界面
            mSensorKey.setVisibility(View.VISIBLE);
            //设备图标
            mSensorImg.setVisibility(View.VISIBLE);
            mLampImg.setVisibility(View.GONE);
            mLampCenter.setVisibility(View.GONE);
            //隐藏功能配置
            mBoxNotify.setVisibility(View.GONE);
            //设置传感器图标
            mSensorImg.setImageDrawable(DeviceTypeUtil.createDeviceImg("Sensor", device.getDEV_TYPE(), this));


            // The app-config row is hidden for 0x11 and 0x12; for other types its tick shows
            // whether the stored value is "01".
            if (!(device.getDEV_TYPE() == 0x11) && !(device.getDEV_TYPE() == 0x12)) {
                mAppConfig.setOnClickListener(this);
                
                if (device.getDEV_TYPE() == 13) {
                    appConfig = oldBodySensor.getAPP_CFG();
                    if (oldBodySensor.getAPP_CFG().equals("01")) {
                        mAppConfigImg.setVisibility(View.VISIBLE);
                    } else {
                        mAppConfigImg.setVisibility(View.INVISIBLE);
                    }
                } else {
                    appConfig = sensor.getAPP_CFG();
                    if (sensor.getAPP_CFG().equals("01")) {
                        mAppConfigImg.setVisibility(View.VISIBLE);
                    } else {
                        mAppConfigImg.setVisibility(View.INVISIBLE);
                    }
                }
                
            } else {
                mAppConfig.setVisibility(View.GONE);
            }

            if (device.getDEV_TYPE() == 13) {
                mBodySensorProperty.setVisibility(View.VISIBLE);
            } else {
                mBodySensorProperty.setVisibility(View.GONE);
            }

          // Only 0x11 and 0x12 can add keys, and addKey caps them at 32.
          if ((device.getDEV_TYPE() == 0x11) || (device.getDEV_TYPE() == 0x12)) {
                addKey.setVisibility(View.VISIBLE);
            } else {
                addKey.setVisibility(View.GONE);
            }

            // 传感器key
            sensorKeyAdapter = new SensorKeyAdapter(this, keyDataList1, keyNameList1, device, deviceRoom, sensor, new SensorKeyAdapter.OnItemClickListen() {
                @Override
                public void onItemClick(int position) {
                    // Types other than 17 and 18 hide the key-name field, and type 13 also hides
                    // the function choices, shows the light preset and fixes the function at 1001.
                    // Types 17 and 18 hide the function choices.
                    if (DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 0x11 &&
                            DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 0x12) {
                        if (DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() == 13) {
                            //老的体控器
                            DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).setVisibility(View.GONE);
                            DeviceSettingsActivity.getRlSetLightPreset(DeviceSettingsActivity.this).setVisibility(View.VISIBLE);
                            DeviceSettingsActivity.setFunction(DeviceSettingsActivity.this, 1001);

                        }
                        DeviceSettingsActivity.getSetName(DeviceSettingsActivity.this).setVisibility(View.GONE);
                    } else {
                        DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).setVisibility(View.GONE);
                    }
                    //设置选择的key编号
                    DeviceSettingsActivity.setSelectKeyPosition(DeviceSettingsActivity.this, position);
                    //根据点击的位置编号获取key的编号
                    int keyNum = ((KeyData) DeviceSettingsActivity.getKeyDataList(DeviceSettingsActivity.this).get(position)).getKeyNum();
                    //获取key的数据
                    String values = ((KeyData) DeviceSettingsActivity.getKeyDataList(DeviceSettingsActivity.this).get(position)).getValues();
                    //根据key编号获取时间参数
                    for (KeyTime item: (List<KeyTime>) DeviceSettingsActivity.getKeyTimeList1(DeviceSettingsActivity.this)) {
                        // Time entries are matched by key number, not index. Times are hex tenths
                        // shown divided by 10, so "1E" is 30 and shows as 3; the light preset
                        // shows as the plain decimal of its hex, so "0A" shows as 10.
                        if (item.getKeyNum() == keyNum) {
                            //由HEX转换
                            DeviceSettingsActivity.getSetLampTime(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getAdjTim(), 16)/10 + "");
                            DeviceSettingsActivity.getSetLampOnTime(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getOnDly(), 16)/10 + "");
                            DeviceSettingsActivity.getSetLampOffTime(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getOffDly(), 16)/10 + "");
                            DeviceSettingsActivity.getSetLightPreset(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getLightPreset(), 16) + "");
                            break;
                        }
                    }

                    //key数据为空处理
                    if (!values.equals("080000FFFFC300000000")) {
                        if (!(DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE()==0x12) || !(DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE()==0x11)) {
                            // The sixth entry of hexStr2Int's result picks the preselected
                            // function. In values built by onActivityResult the sixth two-digit
                            // pair is the scene group (0x3F or less) or the channel C3, C5 or C7.
                            int[] keyInfo = DeviceUtil.hexStr2Int(values);
                            if (keyInfo[5] <= 0x3f) {
                                //场景
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_scene);

                            } else if (keyInfo[5] == Integer.parseInt("C3",16)) {
                                //调光
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_light);
                            } else if (keyInfo[5] == Integer.parseInt("C5",16)){
                                //CW
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_CW);
                            } else if (keyInfo[5] == Integer.parseInt("C7",16)){
                                //BHD
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_BHD);
                            }
                        }

                        DeviceSettingsActivity.getChooseKeySetDialog(DeviceSettingsActivity.this).show();
                    } else {
                        // A key still holding the unset value opens the chooser with nothing
                        // preselected; types other than 13 also reset the function to 0.
                        if (DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 13) {
                            DeviceSettingsActivity.setFunction(DeviceSettingsActivity.this, 0);
                        }
                        boolean isShowSene = DeviceSettingsActivity.getSetKeyDialog(DeviceSettingsActivity.this).findViewById(R.id.select_scene).getVisibility() == View.VISIBLE;
                        System.out.println(isShowSene);
                        DeviceSettingsActivity.getChooseKeySetDialog(DeviceSettingsActivity.this).show();
                    }

                }

                @Override
                public void onItemDelete(int position) {
                    // The key data is removed by position; its time and name entries are matched
                    // by key number, since those lists may be ordered differently.
                    int keyNum = ((KeyData) DeviceSettingsActivity.getKeyDataList(DeviceSettingsActivity.this).remove(position)).getKeyNum();
                    // The loops run backwards so removing an entry does not shift the indexes
                    // still to be checked.
                    for (int i = keyTimeList1.size() - 1; i >= 0; i--) {
                        if (keyTimeList1.get(i).getKeyNum() == keyNum) keyTimeList1.remove(i);
                    }
                    for (int i = keyNameList1.size() - 1; i >= 0; i--) {
                        if (keyNameList1.get(i).getKeyNum() == keyNum) keyNameList1.remove(i);
                    }
                    DeviceSettingsActivity.getAddKey(DeviceSettingsActivity.this).setVisibility(View.VISIBLE);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mKeyList.setLayoutManager(layoutManager);
            mKeyList.setAdapter(sensorKeyAdapter);

            // 设备类型图标
            mLampCenter.setImageDrawable(DeviceTypeUtil.createDeviceImg(deviceType, device.getDEV_TYPE(), DeviceSettingsActivity.this));
        }
        
        // Dismissing the confirm dialog or the reset dialog re-enables the Success button.
        setSureDialog();
        mSureDialog.setOnDismissListener(((dialog) -> {
            enableSuccessOnDismiss(dialog);
        }));

        setResetDialog();
        mResetDialog.setOnDismissListener(dialog -> {
            enableSuccessOnDismissAgain(dialog);
        });

        mBodySensorProperty.setOnClickListener(this::openBodySensorSettings);

        // The key dialogs must exist before initViewUI runs, because it sets texts on their views.
        setKeyFunctionDialog();
        setChooseSetKeyDialog();

        initViewUI();

    }

    private void initViewUI() {
        // Reapplies every text from resources so the screen follows a language change. For 17 and
        // 18, both name lists are mapped through SensorUtil.setKeyNameByNewLanguage to a string
        // resource.
        if (deviceType.equals("传感器")) {
            if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
                mDialogTitle.setText(R.string.str_device_dialog_set_key_time);
                for (KeyName keyName : keyNameList) {
                    keyName.setValues(getString(SensorUtil.setKeyNameByNewLanguage(keyName.getValues())));
                }
                for (KeyName keyName : keyNameList1) {
                    keyName.setValues(getString(SensorUtil.setKeyNameByNewLanguage(keyName.getValues())));
                }
            } else {
                mDialogTitle.setText(R.string.str_device_set_function);
            }
            sensorKeyAdapter.notifyDataSetChanged();
        }

        // 标题
        mTitle.setText(getString(R.string.str_device_setting));
        // 设备名称
        mDevice.setText(getString(R.string.str_device_name));
        // 分配空间
        mRoom.setText(getString(R.string.str_device_allocate_space));
        mProperty.setText(getString(R.string.str_device_property));
        // OTA
        mTvDeviceOta.setText(getString(R.string.str_device_ota));
        // 恢复出厂设置
        mTvDeviceReset.setText(getString(R.string.str_restore_factory_settings));
        // APP模块
        mAppMoudle.setText(getString(R.string.str_device_app_moudle));
        mBodyProperty.setText(getString(R.string.str_device_set_sensor_property));
        mAddKey.setText(getString(R.string.str_device_add_key));
        // 联动提示
        mNotify.setText(getString(R.string.str_device_link_notice));
        mNotifyOne.setText(getString(R.string.str_device_settting_notice_one));
        mNotifyTwo.setText(getString(R.string.str_device_settting_notice_two));
        mNotifyThree.setText(getString(R.string.str_device_settting_notice_three));

        ((RadioButton) mSetKey.findViewById(R.id.select_scene)).setText(getString(R.string.scene));
        ((RadioButton) mSetKey.findViewById(R.id.select_light)).setText(getString(R.string.set_light_num));
        ((RadioButton) mSetKey.findViewById(R.id.select_CW)).setText(getString(R.string.change_color_temperature));
        ((RadioButton) mSetKey.findViewById(R.id.select_BHD)).setText(getString(R.string.change_saturability));

        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_offtime)).setText(getString(R.string.close_dalayed));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_set_offtime)).setHint(getString(R.string.close_dalayed_value));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_ontime)).setText(getString(R.string.open_dalayed));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_set_ontime)).setHint(getString(R.string.open_dalayed_value));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_time)).setText(getString(R.string.set_light_time));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_set_time)).setHint(getString(R.string.set_light_time_value));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_key_name)).setText(getString(R.string.key_name));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_light_preset)).setText(getString(R.string.light_preset));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_light_preset)).setHint(getString(R.string.light_preset_value));
    }

    /**
     * 保存按钮：先检查蓝牙，未完成上一次设置时显示进度框
     */
    private void handleSetupClick(View view) {
        // Starts a blink toggle unless openBLE reports false or an earlier action is still
        // unresolved.
        if (!openBLE()) {
            mSuccess.setEnabled(true);
            return;
        }
        if (!successed) {
            mProgressDialog.show();
            return;
        }
        setBiLink();
    }

    /**
     * 长按：根据控制设备类型打开对应的灯光控制页面
     */
    private boolean openLightSettings(View view) {
        // Each light screen receives the room name and the box VO and returns under request 3001;
        // an unmatched type opens nothing. The long press is consumed in every case.
        if (deviceType.equals("控制设备")) {
            if (device.getDEV_TYPE() == 94) {
                Intent intent = new Intent(this, MainSwitchLightActivity.class);
                intent.putExtra("roomName", deviceRoom.getRoomName());
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            } else if (device.getDEV_TYPE() == 81 || device.getDEV_TYPE() == 82
                    || device.getDEV_TYPE() == 70) {
                Intent intent = new Intent(this, MainDanSeLightActivity.class);
                intent.putExtra("roomName", deviceRoom.getRoomName());
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            } else if (device.getDEV_TYPE() == 83 || device.getDEV_TYPE() == 84
                    || device.getDEV_TYPE() == 90 || device.getDEV_TYPE() == 91
                    || device.getDEV_TYPE() == 92 || device.getDEV_TYPE() == 112
                    || device.getDEV_TYPE() == 113 || device.getDEV_TYPE() == 114
                    || device.getDEV_TYPE() == 115 || device.getDEV_TYPE() == 116
                    || device.getDEV_TYPE() == 117) {
                Intent intent = new Intent(this, MainSeWenLightActivity.class);
                intent.putExtra("roomName", deviceRoom.getRoomName());
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            } else if (device.getDEV_TYPE() == 85 || device.getDEV_TYPE() == 86) {
                Intent intent = new Intent(this, MainRGBLightActivity.class);
                intent.putExtra("roomName", deviceRoom.getRoomName());
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            } else if (device.getDEV_TYPE() == 97) {
                Intent intent = new Intent(this, MainCurtainActivity.class);
                intent.putExtra("roomName", deviceRoom.getRoomName());
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            } else if (device.getDEV_TYPE() == 93) {
                Intent intent = new Intent(this, MainRgbCwLightActivity.class);
                intent.putExtra("roomName", deviceRoom.getRoomName());
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            }
        }
        return true;
    }

    private void openBodySensorSettings(View view) {
        // The working body sensor is edited on its own screen and comes back under request 300,
        // replacing newBodySensor.
        intent = new Intent(this, DeviceBodySensorActivity.class);
        intent.putExtra("bodySensor", newBodySensor);
        startActivityForResult(intent, 300);
    }

    /**
     * Rename result: code 0 needs no further step, while any other code, or a request error,
     * queues the VO through OffDataUtil with operation 2, the same call used when there is no
     * network.
     */
    private static void onRenameBodySensorResponse(BodySensorVo vo, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("changeName: ").append(data);
        } else {
            OffDataUtil.operateBodySensorData(vo, 2);
        }
    }

    private static void onRenameBodySensorError(BodySensorVo vo, Throwable e) {
        OffDataUtil.operateBodySensorData(vo, 2);
        e.printStackTrace();
    }

    /**
     * Both buttons of the message dialog only close it and re-enable Success.
     */
    private void onBodySensorDialogConfirm(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    private void onBodySensorDialogDismiss(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    /**
     * Same rule as the body sensor rename, applied to a plain sensor VO.
     */
    private static void onRenameSensorResponse(SensorVo vo, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("changeName: ").append(data.toString());
        } else {
            OffDataUtil.operateSensorData(vo, 2);
        }
    }

    private static void onRenameSensorError(SensorVo vo, Throwable e) {
        OffDataUtil.operateSensorData(vo, 2);
        e.printStackTrace();
    }

    private void onSensorDialogConfirm(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    private void onSensorDialogDismiss(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    /**
     * Same rule again, applied to a controller box VO.
     */
    private static void onRenameBoxResponse(ControllerBoxVo vo, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("changeName: ").append(data);
        } else {
            OffDataUtil.operateControllerBoxData(vo, 2);
        }
    }

    private static void onRenameBoxError(ControllerBoxVo vo, Throwable e) {
        OffDataUtil.operateControllerBoxData(vo, 2);
        e.printStackTrace();
    }

    private void onBoxDialogConfirm(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    private void onBoxDialogDismiss(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    /**
     * 对话框关闭时，若正在升级则停止并断开蓝牙连接
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        // Closing the message dialog also stops a running OTA and drops the link.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
    }

    /**
     * Result of the box room upload: a failure code or an error queues the stored box through
     * upLoadOffBoxData.
     */
    private void onSaveBoxResponse(ControllerBox box, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("saveBox: ").append(data.toString());
        } else {
            upLoadOffBoxData(box);
        }
    }

    private void onSaveBoxError(ControllerBox box, Throwable e) {
        upLoadOffBoxData(box);
        e.printStackTrace();
    }

    /**
     * Same rule for the box saved after the default-lamp step.
     */
    private void onSaveRgbCwDefLampResponse(ControllerBox box, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("saveBox: ").append(data.toString());
        } else {
            upLoadOffBoxData(box);
        }
    }

    private void onSaveRgbCwDefLampError(ControllerBox box, Throwable e) {
        upLoadOffBoxData(box);
        e.printStackTrace();
    }

    /**
     * Same rule for a saved body sensor, queued with OffDataUtil operation 2.
     */
    private static void onSaveBodySensorResponse(BodySensorVo vo, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("changeName: ").append(data);
        } else {
            OffDataUtil.operateBodySensorData(vo, 2);
        }
    }

    private static void onSaveBodySensorError(BodySensorVo vo, Throwable e) {
        OffDataUtil.operateBodySensorData(vo, 2);
        e.printStackTrace();
    }

    private static void onSaveSensorResponse(SensorVo vo, ResPonseData data) {
        if (data.getCode() == 0) {
            new StringBuilder().append("changeName: ").append(data);
        } else {
            OffDataUtil.operateSensorData(vo, 2);
        }
    }

    private static void onSaveSensorError(SensorVo vo, Throwable e) {
        OffDataUtil.operateSensorData(vo, 2);
        e.printStackTrace();
    }

    /**
     * 根据设备类型修改所在房间和应用配置
     */
    private void modifyDevice(BleDevice device) {
        // Marks the operation active, then writes what changed. A box sends nothing unless the
        // room label differs; a sensor always sends the room/app frame, because its reply starts
        // the key steps.
        oparete = true;
        if (deviceType.equals("控制设备")) {
            if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                // The new room is looked up by name and user id, so room names must be unique per
                // user.
                newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.UserId.eq(userId))
                        .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString())).build().unique();
                setBox(controllerBox);
            }
        } else if (deviceType.equals("传感器")) {
            if (this.device.getDEV_TYPE() == 13) {
                if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    isChangeRoom = true;
                    newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                            .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                            .where(RoomDao.Properties.UserId.eq(userId)).build().unique();
                    // changeRoom moves the working body sensor into the new room, and APP_CFG is
                    // copied only when the toggle differs from the stored value.
                    newBodySensor = BodySensorUtil.changeRoom(newBodySensor, newRoom);
                } else {
                    isChangeRoom = false;
                }
                if (!appConfig.equals(oldBodySensor.getAPP_CFG())) {
                    newBodySensor.setAPP_CFG(appConfig);
                }
                sensorChangeRoom(newBodySensor, device);
            } else {
                if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    isChangeRoom = true;
                    newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                            .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                            .where(RoomDao.Properties.UserId.eq(userId)).build().unique();
                    newSensor = SensorUtil.copySensor(newSensor, newRoom);
                } else {
                    isChangeRoom = false;
                }
                if (!appConfig.equals(sensor.getAPP_CFG())) {
                    newSensor.setAPP_CFG(appConfig);
                }
                sensorChange(newSensor, device);
            }
        }
    }

    /**
     * 保存控制盒的新房间，有网络时上传，否则存为离线数据
     */
    private void saveBox() {
        // Runs only while the write still counts as applied; a reply after the timeout finds
        // oparete false and saves nothing.
        if (oparete) {
            successed = true;
            isChangeSetting = true;
            // The box is reloaded from the database and only its room id changes, so the VO sent
            // to the server reflects the stored row.
            ControllerBox box = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
            box.setRoomId(newRoom.getRoomId());
            if (BaseActivity.isConnectNetWork()) {
                RequestListBody<ControllerBoxVo> body = new RequestListBody<>();
                BoxSceneData sceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(box.getSceneDataId());
                ControllerBoxVo vo = ControllerBoxUtil.createControllerBoxVo(device, box, sceneData, false);
                List<ControllerBoxVo> list = new ArrayList<>();
                list.add(vo);
                body.setData(list);
                RequestFactory.getRequest(RequestService.class)
                        .updateBoxDevice(JedverApplication.getToken(), body)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(response -> onSaveBoxResponse(box, response), e -> onSaveBoxError(box, e));
            } else {
                upLoadOffBoxData(box);
            }
            DaoSessionUtils.updateDbBean(box);
            // deviceRoom becomes the new room, so the next Success click finds no pending room
            // change.
            deviceRoom = newRoom;
            // -1 is the value of RESULT_OK.
            setResult(-1);
        }
    }

    /**
     * Saves the box row as currently stored, then uploads or queues it; it changes no fields
     * itself.
     */
    private void saveRgbCwDefLamp() {
        if (oparete) {
            successed = true;
            isChangeSetting = true;
            ControllerBox newDefRgbCwLamp = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
            if (isConnectNetWork()) {
                RequestListBody<ControllerBoxVo> body = new RequestListBody<>();
                BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(newDefRgbCwLamp.getSceneDataId());
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, newDefRgbCwLamp, boxSceneData, false);
                List<ControllerBoxVo> list = new ArrayList<>();
                list.add(controllerBoxVo);
                body.setData(list);
                RequestFactory.getRequest(RequestService.class).updateBoxDevice(JedverApplication.getToken(), body)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(resPonseData -> onSaveRgbCwDefLampResponse(newDefRgbCwLamp, resPonseData),
                                throwable -> onSaveRgbCwDefLampError(newDefRgbCwLamp, throwable));
            } else {
                upLoadOffBoxData(newDefRgbCwLamp);
            }
            DaoSessionUtils.updateDbBean(newDefRgbCwLamp);
            setResult(RESULT_OK);
        }
    }

    private void saveSensor() {
        // End of every sensor chain. The key-data and key-time steps always run before it and set
        // newSensorKeyData and newSensorKeyTime; names are saved only for 17 and 18.
        successed = true;
        isChangeSetting = true;
        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            DaoSessionUtils.updateDbBean(newSensorKeyName);
        }
        DaoSessionUtils.updateDbBean(newSensorKeyData);
        DaoSessionUtils.updateDbBean(newSensorKeyTime);
        if (device.getDEV_TYPE() == 13) {
            // The stored copy becomes a copy of the working one before the upload, so later
            // comparisons use the saved values.
            oldBodySensor = BodySensorUtil.copySensor(newBodySensor);
            DaoSessionUtils.updateDbBean(newBodySensor);
            if (isConnectNetWork()) {
                RequestListBody<BodySensorVo> body = new RequestListBody<>();
                List<BodySensorVo> list = new ArrayList<>();
                SensorKeyData data = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                BodySensorVo sensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, data, time);
                list.add(sensorVo);
                body.setData(list);
                RequestFactory.getRequest(RequestService.class).updateBodySensorDevice(JedverApplication.getToken(), body)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(resPonseData -> onSaveBodySensorResponse(sensorVo, resPonseData),
                                throwable -> onSaveBodySensorError(sensorVo, throwable));
            } else {
                SensorKeyData data = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                BodySensorVo sensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, data, time);
                OffDataUtil.operateBodySensorData(sensorVo, 2);
            }
        } else {
            sensor = SensorUtil.copySensor(newSensor);
            DaoSessionUtils.updateDbBean(newSensor);
            if (isConnectNetWork()) {
                RequestListBody<SensorVo> body = new RequestListBody<>();
                List<SensorVo> list = new ArrayList<>();
                SensorKeyData data = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                SensorVo sensorVo;
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    SensorKeyName name = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, data, time, name);
                } else {
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, data, time);
                }
                list.add(sensorVo);
                body.setData(list);
                RequestFactory.getRequest(RequestService.class).updateSensorDevice(JedverApplication.getToken(), body)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(resPonseData -> onSaveSensorResponse(sensorVo, resPonseData),
                                throwable -> onSaveSensorError(sensorVo, throwable));
            } else {
                SensorKeyData data = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                SensorVo sensorVo;
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    SensorKeyName name = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, data, time, name);
                } else {
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, data, time);
                }
                OffDataUtil.operateSensorData(sensorVo, 2);
            }
        }

        // initSensor reloads the stored lists and rebuilds the editable ones, so both match and
        // the next comparison reports no change.
        initSensor();
        if (isChangeRoom) {
            sensorKeyAdapter.updateRoom(newRoom);
        }
        setResult(RESULT_OK);
        sensorKeyAdapter.updataKeyName(keyNameList1);
        sensorKeyAdapter.updateKeyList(keyDataList1);
        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
    }

    /**
     * Builds the room/app frame. ROOM_G is padded to two characters, so "5" becomes "05"; types 17
     * and 18 also get TIME_SYNC built from the current local time as a 14-digit yyyyMMddHHmmss
     * string.
     */
    private void sensorChange(Sensor sensor, BleDevice bleDevice) {
        SensorVo sensorVo = new SensorVo();
        if (isChangeRoom) {
            sensorVo.setROOM(sensor.getROOM());
            sensorVo.setROOM_G(sensor.getROOM_G());
            if (sensor.getROOM_G().length() < 2) {
                sensorVo.setROOM_G("0" + sensor.getROOM_G());
            }
        }
        if (this.device.getDEV_TYPE() == 17 || this.device.getDEV_TYPE() == 18) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            String time = simpleDateFormat.format(date);
            String asynTime = SensorUtil.createAsynTime(time);
            sensorVo.setTIME_SYNC(asynTime);
        }

        sensorVo.setAPP_CFG(sensor.getAPP_CFG());
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, json);
        writeType = "SETFEILD";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Same frame for a body sensor, without the time sync.
     */
    private void sensorChangeRoom(BodySensor bodySensor, BleDevice bleDevice) {
        SensorVo sensorVo = new SensorVo();
        if (isChangeRoom) {
            sensorVo.setROOM(bodySensor.getROOM());
            sensorVo.setROOM_G(bodySensor.getROOM_G());
            if (bodySensor.getROOM_G().length() < 2) {
                sensorVo.setROOM_G("0" + bodySensor.getROOM_G());
            }
        }

        sensorVo.setAPP_CFG(bodySensor.getAPP_CFG());
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, json);
        writeType = "SETFEILD";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Sends the key-data chunk at keyDataCount as a type-1 frame; sensorKeyJsonData must be filled
     * first.
     */
    private void sensorSetKey() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 1, 0, sensorKeyJsonData.get(keyDataCount));
        writeType = "SETSCENEORKEY";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * After the times: type 13 goes on to other properties, 17 and 18 to names, and every other
     * type saves directly.
     */
    private void sensorSetKeyTimeSuccess() {
        if (device.getDEV_TYPE() == 13) {
            sensorTryToSetOtherProp();
        } else if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            sensorTryToSetKeyName();
        } else {
            saveSensor();
        }
    }

    /**
     * Sends the time chunk at keyTimeCount as a type-2 frame tagged SETOTHER and SETKEYTIME.
     */
    private void sensorSetTime() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 2, 0, keyTimeJsonData.get(keyTimeCount));
        writeType = "SETOTHER";
        opareteType = "SETKEYTIME";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    //设置按键
    private void sensorTryToSetKeyData() {
        // With no key changes and no room change, the stored key data is reused and no key frame
        // is sent.
        if (getkeyData() && !isChangeRoom) {
            newSensorKeyData = sensorKeyData;
            sensorTryToSetKeyTime();
        } else {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_data));
            keyDataCount = 0;
            if (isChangeRoom) {
                // A room change resets the keys to defaults. For 17 and 18 the new default row
                // takes the old id and sensor id, so saving it updates the same row.
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    newSensorKeyData = SensorUtil.createLCDDefaultKey();
                    newSensorKeyData.setId(sensorKeyData.getId());
                    newSensorKeyData.setSensorId(sensorKeyData.getSensorId());
                    sensorKeyData = newSensorKeyData;
                    keyDataList1 = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
                } else {
                    newSensorKeyData = SensorUtil.initKey(sensorKeyData);
                    sensorKeyData = newSensorKeyData;
                    keyDataList1 = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
                }
            } else {
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    // Names and times are reordered against the unsorted key list, so these two
                    // calls must run before reSortKey replaces it.
                    keyNameList1 = SensorUtil.reSortKeyName(keyDataList1, keyNameList1);
                    keyTimeList1 = SensorUtil.reSortKeyTime(keyDataList1, keyTimeList1);
                    keyDataList1 = SensorUtil.reSortKey(keyDataList1);
                }
                newSensorKeyData = SensorUtil.keyDataListToSensorKeyData(keyDataList1, sensorKeyData);
                sensorKeyData = newSensorKeyData;
            }

            // The key data is split into JSON chunks; the first is sent here and the rest from
            // onResponse.
            sensorKeyJsonData = SensorUtil.createSensorKeyJsonData(sensorKeyData);
            sensorSetKey();
        }
    }

    private void sensorTryToSetKeyName() {
        // A room change replaces the names with defaults while keeping the row id and sensor id;
        // otherwise the edited names are written into the row.
        if (isChangeRoom) {
            newSensorKeyName = SensorUtil.createDefaultKeyName(this);
            newSensorKeyName.setId(sensorKeyName.getId());
            newSensorKeyName.setSensorId(sensorKeyName.getSensorId());
            sensorKeyName = newSensorKeyName;
            keyNameList1 = SensorUtil.sensorKeyNameToKeyNameList(sensorKeyName);
        } else {
            newSensorKeyName = SensorUtil.keyNameListToSensorKeyName(keyNameList1, sensorKeyName);
            sensorKeyName = newSensorKeyName;
        }

        // Name frames are sent only when the edited names differ from the stored ones; otherwise
        // the sensor is saved directly.
        if (!getKeyName()) {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_time));
            keyNameCount = 0;
            keyNameJsonData = SensorUtil.createKeyNameJsonData(sensorKeyName);
            LCDSensorSetName();
        } else {
            saveSensor();
        }
    }

    //设置时间
    private void sensorTryToSetKeyTime() {
        // Same pattern for times: defaults on a room change, otherwise the edited times, and
        // frames only when they differ from the stored list.
        if (isChangeRoom) {
            newSensorKeyTime = SensorUtil.createDefaultKeyTime(sensorKeyData);
            newSensorKeyTime.setId(sensorKeyTime.getId());
            newSensorKeyTime.setSensorId(sensorKeyTime.getSensorId());
            sensorKeyTime = newSensorKeyTime;
            keyTimeList1 = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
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

    private void sensorTryToSetOtherProp() {
        if (!getOtherProp()) {
            bodySensorSetProp();
        } else {
            saveSensor();
        }
    }

    /**
     * Blink uses the same connect chain as the other actions; isBiLink makes onSetMtuSuccess call
     * setBlinkData.
     */
    private void setBiLink() {
        isBiLink = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            setBlinkData();
        } else {
            connect(bleDevice);
        }
    }

    /**
     * A box is addressed on its channel and a sensor on channel 0.
     */
    private void setBlinkData() {
        SensorVo sensorVo = new SensorVo();
        if (bLinking) {
            sensorVo.setBILINK("00");
        } else {
            sensorVo.setBILINK("01");
        }
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        if (deviceType.equals("控制设备")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), json);
        } else if (deviceType.equals("传感器")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, json);
        }
        writeType = "BILINK";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Room move for a box. When the current room has a group, the first frame clears it with the
     * "00" prefix and its reply sends the set frame; otherwise the set frame with the "01" prefix
     * and the new room's group goes out directly.
     */
    private void setBox(ControllerBox controllerBox) {
        byte[] send = null;
        if (deviceRoom.getGroupId() != 0) {
            // The device's room already has a group: send the reset-group command
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            String ADR_U = "010000000000000000";
            String SET_SCE = "01";
            String adr = DeviceUtil.createAdrG(ADR_U, deviceRoom.getGroupId(), SET_SCE);
            controllerBoxVo.setSET_ADR_G("00" + adr);

            String jsonString = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            send = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonString);
            data = send;
            oparete = true;
            writeType = "SETFEILD";
            opareteType = "RESETGROUPFLAG";
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", send);
        } else {
            // Otherwise send the set-group command for the new room
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            String ADR_U = "010000000000000000";
            String SET_SCE = "01";
            String adr = DeviceUtil.createAdrG(ADR_U, newRoom.getGroupId(), SET_SCE);
            controllerBoxVo.setSET_ADR_G("01" + adr);
            String jsonString = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            send = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonString);
            data = send;
            writeType = "SETFEILD";
            opareteType = "SETGROUPFLAG";
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", send);
        }
    }

    /**
     * Both characteristics notify into callbacks that pass valid frames to writeListen, so replies
     * from either reach onResponse and are told apart only by writeType.
     */
    private void setNotify(final BleDevice bleDevice) {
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

    private void startCheckFwUid() {
        oparete = true;
        isBiLink = false;
        isOta = true;
        BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(device.getMAC());
        bleDevice = BleManager.getInstance().convertBleDevice(bluetoothDevice);
        // When a link already exists, the listener's start callback is called directly and the
        // notify and OTA setup done after MTU is repeated here. The firmware uid check then runs
        // at once.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            connectLinstener.onStartConnect();
            setNotify(bleDevice);
            initOta();
            ischeckFw_uid = true;
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            checkDeviceFw_uid();
        } else {
            connect(bleDevice);
        }
    }

    /**
     * The file is sent only if the run was not cancelled while the file was being fetched.
     */
    private void startOta() {
        OtaUtil.getInstance().initField(bleDevice);
        if (isOtaing) {
            OtaUtil.getInstance().doSendFileByBluetooth(otaFile);
        }
    }

    /**
     * Builds the box VO with its scene data and queues it with OffDataUtil operation 2.
     */
    private void upLoadOffBoxData(ControllerBox controllerBox) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(
                device,
                controllerBox,
                DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId()),
                false);
        OffDataUtil.operateControllerBoxData(controllerBoxVo, 2);
    }

    private void upLoadOffSensorData(Sensor sensor) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
        SensorKeyName sensorKeyName = null;
        // Only device types 17 and 18 carry key names
        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
        }
        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        if (sensorKeyName != null) {
            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime, sensorKeyName), 2);
        } else {
            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime), 2);
        }
    }

    /**
     * Each write gets its own callback that forwards the outcome to writeListen; every write goes
     * to service fff0.
     */
    private void writeData(BleDevice bleDevice, String characteristicUuuid, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                characteristicUuuid,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                            DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                            DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteFail();
                        }
                    }
                });
    }

    /**
     * Creates the shared write callback used by OTA chunk writes and the two notify callbacks. It
     * must run before setNotify is first called, since setNotify hands these callbacks to
     * BleManager.
     */
    public void initBleManager() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                    DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                    DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteFail();
                }
            }
        };
        modifyNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException e) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Valid response: cancel the pending timeout and hand the response on
                if (DeviceUtil.crc16(data)) {
                    if (DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this) != null
                            && !DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).isDisposed()) {
                        DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).dispose();
                    }
                    DeviceSettingsActivity.setResponse(DeviceSettingsActivity.this, DeviceUtil.getResponse(data));
                    if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                        DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this)
                                .onResponse(DeviceSettingsActivity.getResponse(DeviceSettingsActivity.this));
                    }
                }
            }
        };
        searchNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException e) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Same handling as the fff2 callback; frames failing crc16 are dropped, leaving
                // any pending timeout to fire.
                if (DeviceUtil.crc16(data)) {
                    if (DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this) != null
                            && !DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).isDisposed()) {
                        DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).dispose();
                    }
                    DeviceSettingsActivity.setResponse(DeviceSettingsActivity.this, DeviceUtil.getResponse(data));
                    if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                        DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this)
                                .onResponse(DeviceSettingsActivity.getResponse(DeviceSettingsActivity.this));
                    }
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6000 and 6001 only update labels; the rename is saved and the room move applied when
        // Success is pressed.
        if (requestCode == 6000 && resultCode == RESULT_OK) {
            mLampName.setText(data.getStringExtra("deviceName"));
        } else if (requestCode == 6001 && resultCode == RESULT_OK) {
            roomName = data.getStringExtra("roomName");
            mLampRoom.setText(data.getStringExtra("roomName"));
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // no action for this result
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // The edited body sensor replaces the working copy and is compared with the stored one
            // at save time.
            newBodySensor = (BodySensor) data.getSerializableExtra("bodySensor");
        } else if (requestCode == 1006 && resultCode == 1001) {
            // Key set to a scene: rebuild its key data from address, time, room group and scene group
            strLampTime = data.getStringExtra("lampTime");
            strLampOnTime = data.getStringExtra("lampOnTime");
            strLampOffTime = data.getStringExtra("lampOffTime");
            strLightPreset = data.getStringExtra("lightPreset");
            long sceneId = data.getLongExtra("sceneId", 0);
            scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneId);

            int regulateAddr;
            if (device.getDEV_TYPE() == 11) {
                regulateAddr = DeviceUtil.createAddr(5, 2, 0);
            } else {
                regulateAddr = DeviceUtil.createAddr(0, 2, 0);
            }
            // Each hex part is padded to two digits, so group 5 gives "05"; Integer.toHexString
            // writes lowercase, so 26 gives "1a". The key value is the address, "0000", the time,
            // the room group, the scene group, then "00000000".
            String regulateAddrStr = Integer.toHexString(regulateAddr);
            if (regulateAddrStr.length() < 2) {
                regulateAddrStr = "0" + regulateAddrStr;
            }

            String groupIdStr = Integer.toHexString(deviceRoom.getGroupId());
            if (groupIdStr.length() < 2) {
                groupIdStr = "0" + groupIdStr;
            }
            String sceneId2Str = Integer.toHexString(scene.getGroupId());
            if (sceneId2Str.length() < 2) {
                sceneId2Str = "0" + sceneId2Str;
            }
            if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                String keyName = data.getStringExtra("keyName");
                // Edits are applied at the adapter's current position in the name, time and key
                // lists, so those lists must stay in the same order as keyDataList1.
                keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(keyName);
                sensorKeyAdapter.updataKeyName(keyNameList1);
            }
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
            keyDataList1.get(sensorKeyAdapter.getPosition())
                    .setValues(regulateAddrStr + "0000" + strLampTime + groupIdStr + sceneId2Str + "00000000");
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // no action for this result
        } else if (resultCode == 1002 || resultCode == 1003 || resultCode == 1004) {
            if (requestCode == 1005) {
                // The returned key data is used as is
                strLampTime = data.getStringExtra("lampTime");
                strLampOnTime = data.getStringExtra("lampOnTime");
                strLampOffTime = data.getStringExtra("lampOffTime");
                strLightPreset = data.getStringExtra("lightPreset");
                keyData = data.getStringExtra("keyData");
                if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                    String keyName = data.getStringExtra("keyName");
                    keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(keyName);
                    sensorKeyAdapter.updataKeyName(keyNameList1);
                }
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
                // For request 1005 the child screen returns the whole key value, which is stored
                // without changes.
                keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(keyData);
                sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
            } else if (requestCode == 1006) {
                // Key set to a room: build its key data from the chosen room's group and the result's channel
                strLampTime = data.getStringExtra("lampTime");
                strLampOnTime = data.getStringExtra("lampOnTime");
                strLampOffTime = data.getStringExtra("lampOffTime");
                strLightPreset = data.getStringExtra("lightPreset");
                String roomName = data.getStringExtra("roomName");
                Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.RoomName.eq(roomName))
                        .where(RoomDao.Properties.UserId.eq(userId))
                        .build().unique();

                int regulateAddr = DeviceUtil.createAddr(0, 2, 0);
                String regulateAddrStr = Integer.toHexString(regulateAddr);
                if (regulateAddrStr.length() < 2) {
                    regulateAddrStr = "0" + regulateAddrStr;
                }
                String groupIdStr = Integer.toHexString(room.getGroupId());
                if (groupIdStr.length() < 2) {
                    groupIdStr = "0" + groupIdStr;
                }
                // Result codes 1002, 1003 and 1004 map to channels C3, C5 and C7, the values
                // onItemClick reads back to preselect light, CW and BHD.
                String colorChannel;
                if (resultCode == 1002) {
                    colorChannel = "C3";
                } else if (resultCode == 1003) {
                    colorChannel = "C5";
                } else {
                    colorChannel = "C7";
                }
                if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                    String keyName = data.getStringExtra("keyName");
                    keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(keyName);
                    sensorKeyAdapter.updataKeyName(keyNameList1);
                }
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
                keyDataList1.get(sensorKeyAdapter.getPosition())
                        .setValues(regulateAddrStr + "0000" + strLampTime + groupIdStr + colorChannel + "00000000");
                sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
            }
        } else if (requestCode == 3001) {
            // A light screen returning RESULT_OK may have changed the lamp, so the image is
            // redrawn and the result passed on.
            if (resultCode == RESULT_OK) {
                initLampImgView();
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.device_setting_cl_device_property: {
                // The property screen gets the box id, or the sensor type and the id of the stored
                // sensor row.
                Intent intent = new Intent(DeviceSettingsActivity.this, DevicePropertyActivity.class);
                if(deviceType.equals("控制设备")){
                    intent.putExtra("deviceType", "ControllerBox");
                    intent.putExtra("boxId", controllerBox.getBoxId());
                }else if(deviceType.equals("传感器")){
                    intent.putExtra("deviceType", "Sensor");
                    intent.putExtra("sensorType",device.getDEV_TYPE());
                    if(device.getDEV_TYPE() == 13){
                        intent.putExtra("sensorId", oldBodySensor.getSensorId());
                    }else{
                        intent.putExtra("sensorId", sensor.getSensorId());
                    }
                }
                startActivityForResult(intent,200);
                break;
            }
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.device_setting_cl_change_lamp_name:
                intent = new Intent(DeviceSettingsActivity.this, DeviceEditNameActivity.class);
                startActivityForResult(intent, 6000);
                break;
            case R.id.device_setting_cl_change_room_name:
                intent = new Intent(DeviceSettingsActivity.this, DeviceChangeRoomActivity.class);
                // The picker starts from roomName, which follows earlier picks made on this
                // screen.
                intent.putExtra("roomName",roomName);
                intent.putExtra("deviceType",deviceType);
                startActivityForResult(intent, 6001);
                break;
            case R.id.device_setting_cl_device_reset:
                mResetDialog.show();
                break;
            case R.id.device_setting_cl_set_app_config:
                // Any value other than "01", including an empty one, toggles to "01".
                if(appConfig.equals("01")){
                    appConfig = "00";
                    mAppConfigImg.setVisibility(View.GONE);
                }else{
                    appConfig = "01";
                    mAppConfigImg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.device_setting_curtain_reverse:
                if(curtainReverseConfig){
                    curtainReverseConfig = false;
                    mCurtainReverseImg.setVisibility(View.GONE);
                }else{
                    curtainReverseConfig = true;
                    mCurtainReverseImg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.device_setting_cl_add_key:
                addKey();
                break;
            case R.id.common_head_tv_success:
                // Success is disabled at once so repeated taps cannot start a second save; the
                // dialogs and the failure paths re-enable it.
                mSuccess.setEnabled(false);
                if(!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                if(deviceType.equals("控制设备")){
                    // The box name and reverse flag are saved straight to the row and uploaded or
                    // queued with no BLE write; only a room change needs the device.
                    if(!controllerBox.getName().equals(mLampName.getText().toString())){
                        controllerBox.setName(mLampName.getText().toString());
                    }
                    if(controllerBox.getIsReverse()!=curtainReverseConfig){
                        controllerBox.setIsReverse(curtainReverseConfig);
                    }
                    DaoSessionUtils.updateDbBean(controllerBox);
                    setResult(RESULT_OK);
                    if(isConnectNetWork()){
                        RequestListBody<ControllerBoxVo> boxList = new RequestListBody<>();
                        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device,controllerBox,boxSceneData,false);
                        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
                        controllerBoxVoList.add(controllerBoxVo);
                        boxList.setData(controllerBoxVoList);
                        RequestFactory.getRequest(RequestService.class).updateBoxDevice(JedverApplication.getToken(),boxList)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(result -> onRenameBoxResponse(controllerBoxVo,result),throwable -> onRenameBoxError(controllerBoxVo,throwable));
                    }else{
                        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device,controllerBox,boxSceneData,false);
                        OffDataUtil.operateControllerBoxData(controllerBoxVo,2);
                    }

                    // With no room change the screen finishes, unless a BLE save already happened
                    // on this screen, in which case a dialog is shown instead.
                    if(deviceRoom.getRoomName().equals(mLampRoom.getText().toString())){
                        if(isChangeSetting){
                            messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                    .setSure(this::onBoxDialogConfirm).setCancel(this::onBoxDialogDismiss).show();
                        }else{
                            finish();
                        }
                    }else{
                        mSureDialog.show();
                    }
                }else if(deviceType.equals("传感器")){
                    if(device.getDEV_TYPE() == 13){
                        // A body sensor rename is saved at once. The remaining checks cover room,
                        // keys, times, app config and other properties, and any difference goes
                        // through the confirm dialog to changeSetting.
                        if(!newBodySensor.getName().equals(mLampName.getText().toString())){
                            newBodySensor.setName(mLampName.getText().toString());
                            if(isConnectNetWork()){
                                RequestListBody<BodySensorVo> requestListBody = new RequestListBody<>();
                                List<BodySensorVo> bodySensorVoList = new ArrayList<>();
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device,newBodySensor,sensorKeyData,sensorKeyTime);
                                bodySensorVoList.add(bodySensorVo);
                                requestListBody.setData(bodySensorVoList);
                                RequestFactory.getRequest(RequestService.class).updateBodySensorDevice(JedverApplication.getToken(),requestListBody)
                                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                .subscribe(result -> onRenameBodySensorResponse(bodySensorVo,result),throwable -> onRenameBodySensorError(bodySensorVo,throwable));
                            }else{
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device,newBodySensor,sensorKeyData,sensorKeyTime);
                                OffDataUtil.operateBodySensorData(bodySensorVo,2);
                            }
                            DaoSessionUtils.updateDbBean(newBodySensor);
                            setResult(RESULT_OK);
                        }
                        if(deviceRoom.getRoomName().equals(mLampRoom.getText().toString())
                                &&getkeyData()
                                &&getKeyTime()
                                &&appConfig.equals(newBodySensor.getAPP_CFG())
                                &&getOtherProp()){
                            if(isChangeSetting){
                                messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                        .setSure(this::onBodySensorDialogConfirm).setCancel(this::onBodySensorDialogDismiss).show();
                            }else{
                                finish();
                            }
                        }else{
                            mSureDialog.show();
                        }
                    }else{
                        // For other sensors the rename is compared with the stored sensor's name
                        // but stored on newSensor; key names are compared in place of other
                        // properties.
                        if(!sensor.getName().equals(mLampName.getText().toString())){
                            newSensor.setName(mLampName.getText().toString());
                            if(isConnectNetWork()){
                                RequestListBody<SensorVo> requestListBody = new RequestListBody<>();
                                List<SensorVo> sensorVoList = new ArrayList<>();
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                                SensorVo sensorVo;
                                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime, sensorKeyName);
                                }else{
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                                }
                                sensorVoList.add(sensorVo);
                                requestListBody.setData(sensorVoList);
                                RequestFactory.getRequest(RequestService.class).updateSensorDevice(JedverApplication.getToken(),requestListBody)
                                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                .subscribe(result -> onRenameSensorResponse(sensorVo,result),throwable -> onRenameSensorError(sensorVo,throwable));
                            }else{
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                                SensorVo sensorVo;
                                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime, sensorKeyName);
                                }else{
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                                }
                                OffDataUtil.operateSensorData(sensorVo,2);
                            }
                            DaoSessionUtils.updateDbBean(newSensor);
                            setResult(RESULT_OK);
                        }
                        if(deviceRoom.getRoomName().equals(mLampRoom.getText().toString())
                                &&getkeyData()
                                &&getKeyTime()
                                &&appConfig.equals(sensor.getAPP_CFG())
                                &&getKeyName()){
                            if(isChangeSetting){
                                messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                        .setSure(this::onSensorDialogConfirm).setCancel(this::onSensorDialogDismiss).show();
                            }else{
                                finish();
                            }
                        }else{
                            mSureDialog.show();
                        }
                    }
                }
                break;
            case R.id.device_setting_cl_device_ota:
                if(!openBLE()) return;
                // A second OTA click while a run is active only reshows the progress dialog.
                if(isOtaing){
                    mProgressDialog.show();
                    return;
                }
                isOtaing = true;
                mProgressDialog.setMessage(getString(R.string.str_device_ota_verify_file_version));
                mProgressDialog.show();
                startCheckFwUid();
                break;
            case R.id.choose_key_set_dialog_bt_cancel:
                mChooseKeySetDialog.dismiss();
                break;
            case R.id.choose_key_set_dialog_bt_sure:
                mChooseKeySetDialog.dismiss();
                // The single-device screen returns under 1005 and the group screen under 1006;
                // both receive the key's times and value by selectKeyPosition.
                if(mRGChooseKeySet.getCheckedRadioButtonId() == R.id.set_by_single){
                    intent = new Intent(DeviceSettingsActivity.this, DeviceSensorSetKeyBySingleActivity.class);
                    intent.putExtra("adrS", device.getADR_S());
                    intent.putExtra("deviceRoomId", deviceRoom.getRoomId());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("function", function);
                    intent.putExtra("selectKeyPosition", selectKeyPosition);
                    intent.putExtra("lampTime", keyTimeList1.get(selectKeyPosition).getAdjTim());
                    intent.putExtra("lampOnTime", keyTimeList1.get(selectKeyPosition).getOnDly());
                    intent.putExtra("lampOffTime", keyTimeList1.get(selectKeyPosition).getOffDly());
                    intent.putExtra("lightPreset", keyTimeList1.get(selectKeyPosition).getLightPreset());
                    intent.putExtra("keyData", keyDataList1.get(selectKeyPosition).getValues());
                    // Only 17 and 18 have names, so the name is passed only when the list reaches
                    // this index.
                    if(keyNameList1.size()>selectKeyPosition){
                        intent.putExtra("keyName", keyNameList1.get(selectKeyPosition).getKey());
                    }
                    startActivityForResult(intent,1005);
                }else if(mRGChooseKeySet.getCheckedRadioButtonId() == R.id.set_by_group){
                    intent = new Intent(DeviceSettingsActivity.this, DeviceSensorSetKeyByGroupActivity.class);
                    intent.putExtra("adrS", device.getADR_S());
                    intent.putExtra("deviceRoomId", deviceRoom.getRoomId());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("function", function);
                    intent.putExtra("selectKeyPosition", selectKeyPosition);
                    intent.putExtra("lampTime", keyTimeList1.get(selectKeyPosition).getAdjTim());
                    intent.putExtra("lampOnTime", keyTimeList1.get(selectKeyPosition).getOnDly());
                    intent.putExtra("lampOffTime", keyTimeList1.get(selectKeyPosition).getOffDly());
                    intent.putExtra("lightPreset", keyTimeList1.get(selectKeyPosition).getLightPreset());
                    intent.putExtra("keyData", keyDataList1.get(selectKeyPosition).getValues());
                    if(keyNameList1.size()>selectKeyPosition){
                        intent.putExtra("keyName", keyNameList1.get(selectKeyPosition).getKey());
                    }
                    startActivityForResult(intent,1006);
                }
                break;
            case R.id.sure_center_dialog_bt_cancel:
                // Both buttons clear the key-dialog fields; Sure then starts changeSetting unless
                // openBLE reports false or an earlier action is unresolved.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                mSetLampOnTime.setText("");
                mSetLampOffTime.setText("");
                mSetLightPreset.setText("");
                mSuccess.setEnabled(true);
                mSureDialog.dismiss();
                break;
            case R.id.sure_center_dialog_bt_sure:
                mFunction.clearCheck();
                mSetLampTime.setText("");
                mSetLampOnTime.setText("");
                mSetLampOffTime.setText("");
                mSetLightPreset.setText("");
                mSureDialog.dismiss();
                if(!openBLE()){
                    mSuccess.setEnabled(true);
                    return;
                }
                if(!successed){
                    mProgressDialog.show();
                    return;
                }
                changeSetting();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Texts are reapplied so a language change takes effect without recreating the screen.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        // Order matters: initData loads the rows and creates the progress dialog that initView
        // reads, initView builds the dialogs, and initBleManager creates the notify callbacks
        // before any BLE action can use them.
        initData();
        initView();
        initHandle();
        initBleManager();
        initBleListen();
        messageAlertDialog = MessageAlertDialog.createDialog(this, "");
        messageAlertDialog.setOnDismissListener(this::onDialogDismiss);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (messageAlertDialog != null && messageAlertDialog.isShowing()){
            messageAlertDialog.dismiss();
        }
        // Pending timers are disposed and the OTA listener is cleared, so the shared OtaUtil
        // instance stops calling into this screen.
        if (responseListen != null) responseListen.dispose();
        if (otaResponseListen != null) otaResponseListen.dispose();
        OtaUtil.getInstance().setOtaListen(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen during OTA stops the run and drops the link.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen never continues an OTA run; the user must start it again.
        isOtaing = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop drops all BLE links, so every action after returning starts with a fresh
        // connect.
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * 设置选择按键设置对话框
     */
    public void setChooseSetKeyDialog() {
        mChooseKeySetDialog = new Dialog(this, R.style.SetCenterDialog);
        mChooseKeySetLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.choose_key_set_dialog, null);

        // The single-device option is offered only for types 0x21 to 0x24 and 0x4A.
        if (device.getDEV_TYPE() != 0x21 && device.getDEV_TYPE() != 0x22 && device.getDEV_TYPE() != 0x23 && device.getDEV_TYPE() != 0x24 && device.getDEV_TYPE() != 0x4a) {
            mChooseKeySetLayout.findViewById(R.id.set_by_single).setVisibility(View.GONE);
        }

        mRGChooseKeySet = mChooseKeySetLayout.findViewById(R.id.select_set_key);


        mChooseSure = mChooseKeySetLayout.findViewById(R.id.choose_key_set_dialog_bt_sure);
        mChooseSure.setOnClickListener(this);

        mChooseCancel = mChooseKeySetLayout.findViewById(R.id.choose_key_set_dialog_bt_cancel);
        mChooseCancel.setOnClickListener(this);

        mChooseKeySetDialog.setContentView(mChooseKeySetLayout);
        Window dialogWindow = mChooseKeySetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The dialog is full width, gets a fixed height from a dimension resource and cannot be
        // cancelled by an outside tap.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mChooseKeySetDialog.setCanceledOnTouchOutside(false);

        mChooseKeySetLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);

        dialogWindow.setAttributes(lp);
    }

    public void setKeyFunctionDialog() {
        setKeyDialog = new Dialog(this, R.style.RegisterBottomDialog);
        mSetKey = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.sensor_key_function_layout, null, false);

        mDialogTitle = mSetKey.findViewById(R.id.device_setting_tv_set_key_fuction_title);
        mFunction = mSetKey.findViewById(R.id.select_function);
        mFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The radio choices map to 1001 to 1004, the same numbers onActivityResult accepts
                // as result codes from the key screens.
                switch (checkedId) {
                    case R.id.select_scene:
                        setFunction(DeviceSettingsActivity.this, 1001);
                        break;
                    case R.id.select_light:
                        setFunction(DeviceSettingsActivity.this, 1002);
                        break;
                    case R.id.select_CW:
                        setFunction(DeviceSettingsActivity.this, 1003);
                        break;
                    case R.id.select_BHD:
                        setFunction(DeviceSettingsActivity.this, 1004);
                        break;
                    default:
                        break;
                }
            }
        });

        mSetName = mSetKey.findViewById(R.id.device_setting_rl_set_key_name);
        mSetKeyName = mSetKey.findViewById(R.id.device_setting_et_set_key_name);
        mRlSetLightPreset = mSetKey.findViewById(R.id.device_setting_tv_set_light_preset);
        mSetKeyName.setFilters(new InputFilter[]{new SpaceFilter(), new InputMaxNumberFilter(25)});
        mClearKeyName = mSetKey.findViewById(R.id.device_setting_im_clear_key_name);
        mClearKeyName.setOnClickListener(this::clearKeyNameText);
        mSetLampTime = mSetKey.findViewById(R.id.device_setting_et_set_time);
        // The three time fields take at most 2 characters each, while the light preset takes up to
        // 10.
        mSetLampTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)});
        mClearTime = mSetKey.findViewById(R.id.device_setting_im_clear_time);
        mClearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampTime.setText("");
            }
        });
        mSetLampOnTime = mSetKey.findViewById(R.id.device_setting_et_set_ontime);

        mSetLampOnTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)});
        mClearOnTime = mSetKey.findViewById(R.id.device_setting_im_clear_ontime);
        mClearOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampOnTime.setText("");
            }
        });
        mSetLampOffTime = mSetKey.findViewById(R.id.device_setting_et_set_offtime);

        mSetLampOffTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)});
        mClearOffTime = mSetKey.findViewById(R.id.device_setting_im_clear_offtime);
        mClearOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampOffTime.setText("");
            }
        });
        mSetLightPreset = mSetKey.findViewById(R.id.device_setting_et_light_preset);
        mSetLightPreset.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(10),
                new InputMaxNumberFilter(1200)});
        mClearLightPreset = mSetKey.findViewById(R.id.device_setting_im_clear_light_preset);
        mClearLightPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLightPreset.setText("");
            }
        });
        mSetKeyCancel = mSetKey.findViewById(R.id.device_setting_bt_set_key_cancel);
        mSetKeyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears only the function choice and the time field before closing.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                setKeyDialog.dismiss();
            }
        });


        // For 17 and 18 only the scene choice remains and the key-name field is hidden.
        if (device.getDEV_TYPE() == 0x12 || device.getDEV_TYPE() == 0x11) {

            mDialogTitle.setText(R.string.str_device_dialog_set_key_time);
            mSetKey.findViewById(R.id.select_light).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.select_CW).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.select_BHD).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.device_setting_tv_set_key_name).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.device_setting_et_set_key_name).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.device_setting_im_clear_key_name).setVisibility(View.GONE);
        } else {
            mDialogTitle.setText(R.string.str_device_set_function);

        }

        setKeyDialog.setContentView(mSetKey);
        Window dialogWindow = setKeyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setResetDialog() {
        mResetDialog = new Dialog(this, R.style.SetCenterDialog);
        mResetLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog, null);
        mResetTitle = mResetLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mResetTitle.setText(getString(R.string.str_device_confirm_reset));

        mResetSure = mResetLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mResetSure.setOnClickListener(new View.OnClickListener() {
            //    已确认复位
            @Override
            public void onClick(View v) {
                // Reset clears the blink and OTA flags and builds the reset frame before
                // connecting, so after a fresh connect onSetMtuSuccess resends data because
                // writeType is SETRESET.
                isBiLink = false;
                isOta = false;
                bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
                writeType = "SETRESET";
                // A box is reset on its channel and anything else on channel 0.
                if (null != controllerBox && deviceType.equals("控制设备")) {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), "{\"RESFACT\":\"FORCE\"}");
                } else {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, "{\"RESFACT\":\"FORCE\"}");

                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    invokeSetNotify(DeviceSettingsActivity.this, bleDevice);

                    connectLinstener.onStartConnect();


                    mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    invokeWriteData(DeviceSettingsActivity.this, bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                }else {
                    invokeConnect(DeviceSettingsActivity.this, bleDevice);
                }



            }
        });
        mResetCancel = mResetLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mResetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResetDialog.dismiss();
            }
        });
        mResetDialog.setContentView(mResetLayout);
        Window dialogWindow = mResetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mResetDialog.setCanceledOnTouchOutside(false);

        mResetLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);

        dialogWindow.setAttributes(lp);

    }

    /**
     * Sure and Cancel both route to onClick, where Sure starts changeSetting.
     */
    public void setSureDialog() {

        mSureDialog = new Dialog(this, R.style.SetCenterDialog);
        mSureLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog, null);

        mCenterTitle = mSureLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mCenterTitle.setText(getString(R.string.str_device_confirm_modify_configuration));

        mSure = mSureLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mSure.setOnClickListener(this);


        mCancel = mSureLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mCancel.setOnClickListener(this);

        mSureDialog.setContentView(mSureLayout);
        Window dialogWindow = mSureDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSureDialog.setCanceledOnTouchOutside(false);

        mSureLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        dialogWindow.setAttributes(lp);
    }

    /**
     * The static accessors below let the anonymous listeners reach private state; they read or
     * write the fields directly, with no checks.
     */
    public static boolean getBLinking(DeviceSettingsActivity activity){
        return activity.bLinking;
    }

    public static ConstraintLayout getAddKey(DeviceSettingsActivity activity){
        return activity.addKey;
    }

    public static String getWriteType(DeviceSettingsActivity activity){
        return activity.writeType;
    }

    public static void invokeSensorSetKeyTimeSuccess(DeviceSettingsActivity activity){
        activity.sensorSetKeyTimeSuccess();
    }

    public static void invokeLCDSensorSetName(DeviceSettingsActivity activity){
        activity.LCDSensorSetName();
    }

    /**
     * Routes through writeData, so the result still reaches writeListen.
     */
    public static void invokeWriteData(DeviceSettingsActivity activity, BleDevice bleDevice, String blockchr, byte[] data){
        activity.writeData(bleDevice,blockchr,data);
    }

    public static void setNewSensor(DeviceSettingsActivity activity, Sensor newSensor){
        activity.newSensor = newSensor;
    }

    public static SensorKeyAdapter getSensorKeyAdapter(DeviceSettingsActivity activity){
        return activity.sensorKeyAdapter;
    }

    public static Device getDevice(DeviceSettingsActivity activity){
        return activity.device;
    }

    public static ControllerBox getControllerBox(DeviceSettingsActivity activity){
        return activity.controllerBox;
    }

    public static EditText getSetLampOnTime(DeviceSettingsActivity activity){
        return activity.mSetLampOnTime;
    }

    public static byte[] getResponse(DeviceSettingsActivity activity){
        return activity.response;
    }

    public static void setOpareteType(DeviceSettingsActivity activity, String type){
        activity.opareteType = type;
    }

    public static int getKeyDataCount(DeviceSettingsActivity activity){
        return activity.keyDataCount;
    }

    public static void invokeSensorTryToSetKeyTime(DeviceSettingsActivity activity){
        activity.sensorTryToSetKeyTime();
    }

    public static Room getNewRoom(DeviceSettingsActivity activity){
        return activity.newRoom;
    }

    public static void setResponse(DeviceSettingsActivity activity, byte[] bytes){
        activity.response = bytes;
    }

    public static void setWriteType(DeviceSettingsActivity activity, String writeType){
        activity.writeType = writeType;
    }

    public static void setBLinking(DeviceSettingsActivity activity, boolean isBLinking){
        activity.bLinking = isBLinking;
    }

    public static void setSelectKeyPosition(DeviceSettingsActivity activity, int position){
        activity.selectKeyPosition = position;
    }

    /**
     * True while the firmware uid reply is awaited, so a write failure picks the uid retry instead
     * of the chunk retry.
     */
    public static void setIscheckFw_uid(DeviceSettingsActivity activity, boolean isCheckFw_uid){
        activity.ischeckFw_uid = isCheckFw_uid;
    }

    public static void invokeSetNotify(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.setNotify(bleDevice);
    }

    public static List getSensorKeyJsonData(DeviceSettingsActivity activity){
        return activity.sensorKeyJsonData;
    }

    public static File getOtaFile(DeviceSettingsActivity activity){
        return activity.otaFile;
    }

    public static void invokeModifyDevice(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.modifyDevice(bleDevice);
    }

    public static void setResponseListen(DeviceSettingsActivity activity, Disposable responseListen){
        activity.responseListen = responseListen;
    }

    public static EditText getSetLampOffTime(DeviceSettingsActivity activity){
        return activity.mSetLampOffTime;
    }

    public static void invokeWriteOtaData(DeviceSettingsActivity activity,BleDevice bleDevice, String serviceUuid, String charUuid, byte[] data){
        activity.writeOtaData(bleDevice,serviceUuid,charUuid,data);
    }

    public static void setOtaFileInfo(DeviceSettingsActivity activity, OtaFile otaFileInfo){
        activity.otaFileInfo = otaFileInfo;
    }

    public static BleDevice getBleDevice(DeviceSettingsActivity activity){
        return activity.bleDevice;
    }

    public static void setNewBodySensor(DeviceSettingsActivity activity,BodySensor newBodySensor){
        activity.newBodySensor = newBodySensor;
    }

    public static void invokeSaveRgbCwDefLamp(DeviceSettingsActivity activity){
        activity.saveRgbCwDefLamp();
    }

    public static Room getDeviceRoom(DeviceSettingsActivity activity){
        return activity.deviceRoom;
    }

    public static EditText getSetLampTime(DeviceSettingsActivity activity){
        return activity.mSetLampTime;
    }

    public static void setFunction(DeviceSettingsActivity activity, int i){
        activity.function = i;
    }

    /**
     * 连接设备
     * @param device
     */
    private void connect(BleDevice device){
        // Forwards each connection event to connectLinstener; on success the link is first asked
        // for high connection priority.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed attempt that still shows as connected is disconnected before the
                // listener reports the failure.
                if (BleManager.getInstance().isConnected(bleDevice)){
                    BleManager.getInstance().disconnect(bleDevice);
                }

                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                //开启高优先级
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

                if (getConnectLinstener(DeviceSettingsActivity.this) != null){
                    getConnectLinstener(DeviceSettingsActivity.this).onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onDisConnect(device.getMac());
                }
            }
        });
    }

    public static void setKeyNameCount(DeviceSettingsActivity activity, int i){
        activity.keyNameCount = i;
    }

    public static int getOtaReSendCount(DeviceSettingsActivity activity){
        return activity.otaReSendCount;
    }

    public static boolean isOtaing(DeviceSettingsActivity activity){
        return activity.isOtaing;
    }

    public static OtaFile getOtaFileInfo(DeviceSettingsActivity activity){
        return activity.otaFileInfo;
    }

    public static ImageView getSuccess(DeviceSettingsActivity activity){
        return activity.mSuccess;
    }

    public static BodySensor getOldBodySensor(DeviceSettingsActivity activity){
        return activity.oldBodySensor;
    }

    public static EditText getSetLightPreset(DeviceSettingsActivity activity){
        return activity.mSetLightPreset;
    }

    public static void invokeStartOta(DeviceSettingsActivity activity){
        activity.startOta();
    }

    public static void setBleDevice(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.bleDevice = bleDevice;
    }

    public static void invokeSetMtu(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.setMtu(bleDevice);
    }

    /**
     * Main-thread handler: 1 and 2 close the progress dialog (1 also sets RESULT_OK), 3 shows it,
     * 4 shows the bundle's "message" string, 5 and 6 enable and disable Success, and 7 refreshes
     * the keys from the edited list.
     */
    private void initHandle(){
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        //通知更新成功 并使dialog消失
                        getProgressDialog(DeviceSettingsActivity.this).dismiss();
                        setResult(RESULT_OK);
                        break;
                    case 2:
                        /*通知更新失败 并使dialog消失*/
                        getProgressDialog(DeviceSettingsActivity.this).dismiss();
                        break;
                    case 3:
                        //使dialog显示
                        getProgressDialog(DeviceSettingsActivity.this).show();
                        break;
                    case 4:
                        //使dialog更新内容
                        Bundle bundle = msg.getData();
                        String updateMessage = bundle.getString("message");
                        getProgressDialog(DeviceSettingsActivity.this).setMessage(updateMessage);
                        break;
                    case 5:
                        //使完成按钮可点击
                        getSuccess(DeviceSettingsActivity.this).setEnabled(true);
                        break;
                    case 6:
                        //使完成按钮不可点击
                        getSuccess(DeviceSettingsActivity.this).setEnabled(false);
                        break;
                    case 7:
                        getSensorKeyAdapter(DeviceSettingsActivity.this).updateKeyList(getKeyDataList(DeviceSettingsActivity.this));
                        break;
                    default:break;
                }
            }
        };
    }

    public static void invokeCheckDeviceFw_uid(DeviceSettingsActivity activity){
        activity.checkDeviceFw_uid();
    }

    public static void setKeyDataCount(DeviceSettingsActivity activity, int i){
        activity.keyDataCount = i;
    }

    public static List getKeyTimeList1(DeviceSettingsActivity activity){
        return activity.keyTimeList1;
    }

    public static boolean isBiLink(DeviceSettingsActivity activity){
        return activity.isBiLink;
    }

    public static int getKeyTimeCount(DeviceSettingsActivity activity){
        return activity.keyTimeCount;
    }

    /**
     * Setting it true unblocks handleSetupClick and the confirm dialog's Sure.
     */
    public static void setSuccessed(DeviceSettingsActivity activity, boolean success){
        activity.successed = success;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void enableSuccessOnDismiss(DialogInterface dialogInterface){
        getSuccess(this).setEnabled(true);
    }

    private void enableSuccessOnDismissAgain(DialogInterface dialogInterface){
        getSuccess(this).setEnabled(true);
    }

    private void clearKeyNameText(View v){
        mSetKeyName.setText("");
    }

    public static BLProgressDialog getProgressDialog(DeviceSettingsActivity activity){
        return activity.mProgressDialog;
    }

    public static void setKeyTimeCount(DeviceSettingsActivity activity, int i){
        activity.keyTimeCount = i;
    }

    public static void setIsOtaing(DeviceSettingsActivity activity, boolean isota){
        activity.isOtaing = isota;
    }

    public static void setOtaResponseListen(DeviceSettingsActivity activity, Disposable otaResponseListen){
        activity.otaResponseListen = otaResponseListen;
    }

    /**
     * Discards unsaved key edits by rebuilding both list sets from the database.
     */
    public static void invokeInitSensor(DeviceSettingsActivity activity){
        activity.initSensor();
    }

    public static byte[] getData(DeviceSettingsActivity activity){
        return activity.data;
    }

    public static void setOtaReSendCount(DeviceSettingsActivity activity, int count){
        activity.otaReSendCount = count;
    }

    public static void invokeSetBlinkData(DeviceSettingsActivity activity){
        activity.setBlinkData();
    }

    public static void setData(DeviceSettingsActivity activity, byte[] bytes){
        activity.data = bytes;
    }

    public static int getKeyNameCount(DeviceSettingsActivity activity){
        return activity.keyNameCount;
    }

    public static void invokeInitOta(DeviceSettingsActivity activity){
        activity.initOta();
    }

    public static void invokeConnect(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.connect(bleDevice);
    }

    public static Sensor getSensor(DeviceSettingsActivity activity){
        return activity.sensor;
    }

    public static WriteListen getWriteListen(DeviceSettingsActivity activity){
        return activity.writeListen;
    }

    public static Disposable getOtaResponseListen(DeviceSettingsActivity activity){
        return activity.otaResponseListen;
    }

    private void setMtu(BleDevice bleDevice){
        // Requests an MTU of 247; both outcomes continue to onSetMtuSuccess.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            // A failed MTU request leaves the default size in use, so setup continues as after
            // success.
            @Override
            public void onSetMTUFailure(BleException exception) {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onSetMtuSuccess();
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onSetMtuSuccess();
                }
            }
        });
    }

    public static boolean isOparete(DeviceSettingsActivity activity){
        return activity.oparete;
    }

    public static String getDeviceType(DeviceSettingsActivity activity){
        return activity.deviceType;
    }

    public static RelativeLayout getSetName(DeviceSettingsActivity activity){
        return activity.mSetName;
    }

    public static boolean isIscheckFw_uid(DeviceSettingsActivity activity){
        return activity.ischeckFw_uid;
    }

    /**
     * 更新离线的人体传感器数据
     */
    private void upLoadOffBodySensorData(Device device, BodySensor sensor, SensorKeyData key, SensorKeyTime keyTime){

        // Queues a body sensor VO built from the given rows with operation 2.
        OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, key, keyTime), 2);
    }

    public static RelativeLayout getRlSetLightPreset(DeviceSettingsActivity activity){
        return activity.mRlSetLightPreset;
    }

    public static void setOtaFile(DeviceSettingsActivity activity, File file){
        activity.otaFile = file;
    }

    public static boolean isOta(DeviceSettingsActivity activity){
        return activity.isOta;
    }

    public static Dialog getResetDialog(DeviceSettingsActivity activity){
        return activity.mResetDialog;
    }

    private void writeOtaData(BleDevice bleDevice, String serviceUuid, String charUuid, byte[] data){
        // Uses the shared writeCallback, so OTA results reach writeListen, where isOta selects the
        // retry timers.
        BleManager.getInstance().write(bleDevice, serviceUuid, charUuid, data, writeCallback);
    }

    public static void invokeSaveSensor(DeviceSettingsActivity activity){
        activity.saveSensor();
    }

    public static RadioGroup getFunctionGroup(DeviceSettingsActivity activity){
        return activity.mFunction;
    }

    public static Dialog getChooseKeySetDialog(DeviceSettingsActivity activity){
        return activity.mChooseKeySetDialog;
    }

    public static void invokeSaveBox(DeviceSettingsActivity activity){
        activity.saveBox();
    }

    public static Dialog getSetKeyDialog(DeviceSettingsActivity activity){
        return activity.setKeyDialog;
    }

    public static String getOpareteType(DeviceSettingsActivity activity){
        return activity.opareteType;
    }

    public static void invokeSensorTryToSetKeyData(DeviceSettingsActivity activity){
        activity.sensorTryToSetKeyData();
    }

    public static ConnectLinstener getConnectLinstener(DeviceSettingsActivity activity){
        return activity.connectLinstener;
    }

    public static Disposable getResponseListen(DeviceSettingsActivity activity){
        return activity.responseListen;
    }

    /**
     * Returns the edited key lists that the key adapter shows (keyDataList1 and keyNameList1), not
     * the stored copies they are compared against.
     */
    public static List getKeyDataList(DeviceSettingsActivity activity){
        return activity.keyDataList1;
    }

    public static List getKeyNameList(DeviceSettingsActivity activity){
        return activity.keyNameList1;
    }

    /**
     * Chunk lists filled by the name and time steps; onResponse compares the counters with their
     * sizes.
     */
    public static List getKeyNameJsonData(DeviceSettingsActivity activity){
        return activity.keyNameJsonData;
    }

    public static List getKeyTimeJsonData(DeviceSettingsActivity activity){
        return activity.keyTimeJsonData;
    }

    public static CustomTextView getLampRoom(DeviceSettingsActivity activity){
        return activity.mLampRoom;
    }

    public static void setOparete(DeviceSettingsActivity activity, boolean oparete){
        activity.oparete = oparete;
    }

    /**
     * Called from onResponse to send the next key-data chunk.
     */
    public static void callSensorSetKey(DeviceSettingsActivity activity){
        activity.sensorSetKey();
    }

    /**
     * Called from onResponse to send the next time chunk.
     */
    public static void callSensorSetTime(DeviceSettingsActivity activity){
        activity.sensorSetTime();
    }
}

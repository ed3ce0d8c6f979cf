/*
 * Edits the settings of one BLE device and tracks the data exchanged with it. Outgoing commands
 * are built into the shared data array by DeviceUtil and passed to writeData, with the fff1 or
 * fff2 characteristic UUID. Before each write, writeType and sometimes opareteType are set to a
 * tag, so that later handling can tell which command is pending. Edited copies of the key data,
 * time and name lists and of the body sensor properties are compared with the originals to decide
 * whether anything changed. Connections go through BleManager, whose callbacks are forwarded to a
 * ConnectLinstener. The OTA package is fetched by an RxJava chain that onDestroy disposes.
 */
package com.dorrivio.jedver.activities.device;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.ChangeRoomAdapter;
import com.dorrivio.jedver.activities.device.adapter.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OtaUtil;
import com.dorrivio.jedver.utils.RoundCornerImageView;
import com.dorrivio.jedver.utils.SensorUtil;
import com.dorrivio.jedver.utils.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Activity and click listener; command state lives in fields shared by the write helpers, so one
 * command's tags and frame must be set before writeData is called.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tags stored in writeType and opareteType to mark the command in flight; only their identity
     * matters, so any rename must match every comparison against them.
     */
    private static final String SETKEY = "SETKEY";
    private static final String SETKEYNAME = "SETKEYNAME";
    private static final String SETKEYTIME = "SETKEYTIME";
    private static final String SETSCENEORKEY = "SETSCENEORKEY";
    private static final String SETSOFTINFO = "SETSOFTINFO";
    private static final String SETOTHER = "SETOTHER";
    private static final String SETFEILD = "SETFEILD";
    private static final String SETGROUPFLAG = "SETGROUPFLAG";
    private static final String RESETGROUPFLAG = "RESETGROUPFLAG";
    private static final String SETSOFTPROP = "SETSOFTPROP";
    private static final String SETOTHERPROP = "SETOTHERPROP";
    private static final String CHECK_FW_UID = "CHECK_FW_UID";
    /**
     * Public tags, unlike the private ones above, so code outside this class can refer to them.
     */
    public static final String BILINK = "BILINK";
    public static final String OTA_UPDATE = "OTA_UPDATE";
    /**
     * Request codes, kept distinct so results can be routed by value.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    private static final int SEARCHPROPERTY = 200;
    private static final int SETBODYSENSORPROP = 300;
    /**
     * Tag of the pending write; checkDeviceFw_uid, bodySensorSetProp and LCDSensorSetName each
     * overwrite it.
     */
    private String writeType = "";

    /**
     * Second-level tag; bodySensorSetProp sets it to SETOTHERPROP alongside writeType SETOTHER.
     */
    private String opareteType = "";
    private boolean oparete = true;
    private int function;
    private int channel;
    private int lampTime;
    private int lampOnTime;
    private int lampOffTime;
    private int lightPreset;
    private long userId;
    private int connectCount = 0;
    private long deviceId;
    private String deviceType;
    private BleDevice bleDevice;
    private BluetoothManager bluetoothManager;

    private boolean mConnected = false;
    private boolean isConnected;
    private boolean isChangeSetting = false;
    private Intent intent;
    private String deviceName;
    private Room deviceRoom;
    private Room defalutRoom;
    private Device device;
    private Sensor sensor;
    private Sensor newSensor;
    private ControllerBox newControllerBox;
    private ControllerBoxVo controllerBoxVo;
    private ControllerBox controllerBox;
    private BodySensor oldBodySensor;
    private BodySensor newBodySensor;
    private SensorKeyData sensorKeyData;
    private SensorKeyData newSensorKeyData;
    private SensorKeyName sensorKeyName;
    private SensorKeyName newSensorKeyName;
    private SensorKeyTime sensorKeyTime;
    private SensorKeyTime newSensorKeyTime;

    private Room newRoom;
    private String roomName = "";
    private String appConfig = "";
    private boolean curtainReverseConfig = false;

    private String keyName;
    /**
     * Each plain list holds the original values and its "1" twin the edited ones; addKey only
     * touches the "1" lists, and the get* comparisons below check the pairs position by position.
     */
    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    /**
     * JSON chunks to send, indexed by the matching counters; LCDSensorSetName sends
     * keyNameJsonData at keyNameCount, so that counter must stay below the list size.
     */
    private List<String> sensorKeyJsonData;
    private List<String> keyNameJsonData;
    private List<String> keyTimeJsonData;
    private int keyDataCount = 0;
    private int keyTimeCount = 0;
    private int keyNameCount = 0;
    private SensorKeyAdapter sensorKeyAdapter;

    /**
     * Last frame built for writing; each command overwrites it before calling writeData.
     */
    private byte[] data;

    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangeRoom;
    private RadioGroup mFunction;
    private boolean successed = true;
    private SlideRecyclerView mRvRoomName;
    private List<String> roomNameList = new ArrayList<>();
    private boolean isChangeRoom;
    private ChangeRoomAdapter changeRoomAdapter;

    private RoundCornerImageView mLampImg;
    private RoundCornerImageView mLampCenter;
    private CustomTextView mProperty;
    private ImageView mSensorImg;
    private ScrollView mSensorKey;
    private ConstraintLayout addKey;

    private SlideRecyclerView mKeyList;
    private CustomTextView mTitle;
    private CustomTextView mNotify;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotifyTwo;
    private CustomTextView mNotifyThree;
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
    private Handler mHandler;
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private RelativeLayout mRlSetLightPreset;
    private CustomTextView mRoom;
    private LinearLayout mRoot;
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
    private Dialog setKeyDialog;
    private MessageAlertDialog messageAlertDialog;
    private BLProgressDialog mProgressDialog;
    private boolean isScan = false;
    private BleNotifyCallback searchNotifyCallback;
    private BleNotifyCallback modifyNotifyCallback;
    private Disposable responseListen;
    private Scene scene;
    private List<Scene> sceneList = new ArrayList<>();

    private ConnectLinstener connectLinstener;

    /**
     * Holds the OTA download chain so onDestroy can dispose it in one call.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private String[] sceneNameList;//场景名称列表
    private File otaFile;
    private OtaUtil.OtaListen otaListen;
    private boolean ischeckFw_uid;
    /**
     * changeSetting resets isBiLink and isOta to false before connecting.
     */
    private boolean isBiLink = false;
    private boolean bLinking = false;

    private boolean isOta = false;
    private boolean isOtaing;


    /**
     * Adds one key to the edited lists, capped at 32 entries; the number from
     * SensorUtil.getKeyDataMinNum becomes the key label, key number, list index and adapter
     * position.
     */
    private void addKey() {
        if (keyDataList1.size() < 32) {
            int minNum = SensorUtil.getKeyDataMinNum(keyDataList1);
            KeyData keyData = new KeyData();
            keyData.setKey("KEY" + minNum);
            keyData.setKeyNum(minNum);
            keyData.setValues("080000FFFFC300000000");
            // List.add(index, item) needs minNum between 0 and the current size; the data entry
            // goes at that index, while the time and name entries below are appended at the end.
            keyDataList1.add(minNum, keyData);
            KeyTime keyTime = new KeyTime(minNum, "1E", "00", "00", "0A");
            keyTimeList1.add(keyTime);
            KeyName keyName = new KeyName("KEY" + minNum + "_CN", "未命名", minNum);
            keyNameList1.add(keyName);
            // Notifies only the inserted position, so the adapter animates one row instead of
            // rebinding the list.
            sensorKeyAdapter.notifyItemInserted(minNum);
            // After this insert the cap may be reached, so the add button is hidden; the size
            // check on entry also blocks further adds.
            if (keyDataList1.size() >= 32) {
                addKey.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tags the write as CHECK_FW_UID, so its reply can be told apart, then sends a search frame
     * for the current channel on fff1.
     */
    private void checkDeviceFw_uid() {
        writeType = CHECK_FW_UID;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 04, channel);
        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);
    }

    private int otaReSendCount = 0;

    private File getDeviceOtaFile(int channel) {
        return new File(this.getApplicationContext().getFilesDir().getPath()
                + File.separator + "ota"
                + File.separator + OtaUtil.getInstance().getDeviceOtaVersion(this)
                + File.separator + OtaUtil.getInstance().getDeviceOtaFileMenu(this, channel));
    }

    /**
     * Only the properties that differ between oldBodySensor and newBodySensor are serialized, so
     * an unchanged sensor yields the diff of nothing; the frame goes to fff2 with sub-command 2.
     */
    private void bodySensorSetProp() {
        writeType = SETOTHER;
        opareteType = SETOTHERPROP;
        String otherPropJsonData = BodySensorUtil.getOtherPropJsonData(BodySensorUtil.getOtherPropDiff(oldBodySensor, newBodySensor));
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 2, 0, otherPropJsonData);
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Clears the BiLink and OTA flags so this connection is treated as a plain settings change;
     * needs device and its MAC to be set.
     */
    private void changeSetting() {
        isBiLink = false;
        isOta = false;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        // Reuses a live connection: notifications are set up, the listener is told a connect has
        // started, and modifyDevice runs directly. Otherwise connect() reports the result through
        // the connect listener.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice(bleDevice);
        } else {
            connect(bleDevice);
        }
    }

    private WriteListen writeListen;

    /**
     * Sends one key-name chunk on fff2 with sub-command 3; callers advance keyNameCount between
     * sends to walk through keyNameJsonData.
     */
    private void LCDSensorSetName() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 3, 0, keyNameJsonData.get(keyNameCount));
        writeType = SETSOFTPROP;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    private byte[] response;

    private Disposable otaResponseListen;

    // Loads the OTA version and file list, downloads the OTA package if needed and handles the result on the main thread
    private void getOtaFile() {
        // An AtomicReference gives the lambdas an effectively final holder, so a uid value can be
        // shared between the fetchOtaList stage and saveOtaFile.
        AtomicReference<String> ota_uid = new AtomicReference<>("");

        // In RxJava only the subscribeOn nearest the source picks the thread, so the repeated
        // calls do not change scheduling. observeOn moves saveOtaFile and onOtaFileError onto the
        // main thread. Adding the chain to the composite lets onDestroy cancel it.
        mCompositeDisposable.add(OtaNetHelper.getInstance().getApiService()
                .getVersion()
                .subscribeOn(Schedulers.io())
                .flatMap(version -> fetchOtaList(ota_uid, version))
                .subscribeOn(Schedulers.io())
                .flatMap(otas -> downloadOtaFile(otas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> saveOtaFile(ota_uid, body),
                        throwable -> onOtaFileError(throwable)));
    }

    private String deviceFileFwUid;//设备升级文件的uid;

    /**
     * True only when both lists have the same size and every value string matches at the same
     * index, so two empty lists compare equal and a reordered list does not. For example, [A,B]
     * against [B,A] returns false at i = 0.
     */
    private boolean getkeyData() {
        if (keyDataList1.size() != keyDataList.size())
            return false;
        for (int i = 0; i < keyDataList1.size(); i++) {
            if (!keyDataList.get(i).getValues().equals(keyDataList1.get(i).getValues()))
                return false;
        }
        return true;
    }

    /**
     * Same size-then-position check, but it relies on KeyTime.equals rather than a field
     * comparison.
     */
    private boolean getKeyTime() {
        if (keyTimeList1.size() != keyTimeList.size())
            return false;
        for (int i = 0; i < keyTimeList1.size(); i++) {
            if (!keyTimeList.get(i).equals(keyTimeList1.get(i)))
                return false;
        }
        return true;
    }

    /**
     * Compares the name value strings position by position; a length mismatch, such as after
     * addKey, returns false at once.
     */
    private boolean getKeyName() {
        if (keyNameList1.size() != keyNameList.size())
            return false;
        for (int i = 0; i < keyNameList1.size(); i++) {
            if (!keyNameList.get(i).getValues().equals(keyNameList1.get(i).getValues()))
                return false;
        }
        return true;
    }


    /**
     * Only device type 13 compares body sensor properties; every other type reports no change.
     */
    private boolean getOtherProp() {
        if (device.getDEV_TYPE() == 13) {
            return BodySensorUtil.compareOtherProp(oldBodySensor, newBodySensor);
        }
        return true;
    }


    //连接设备

    private void connect(BleDevice bleDevice) {
        // Every callback re-fetches the listener through getConnectLinstener and skips forwarding
        // when it is null.
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null)
                    getConnectLinstener(DeviceSettingsActivity.this).onStartConnect();
            }

            @Override
            public void onConnectFail(BleDevice mbleDevice, BleException exception) {
                // A failed attempt can leave the device marked as connected, so it is disconnected
                // first so the next attempt starts fresh.
                if (BleManager.getInstance().isConnected(mbleDevice)) {
                    BleManager.getInstance().disconnect(mbleDevice);
                }
                if (getConnectLinstener(DeviceSettingsActivity.this) != null)
                    getConnectLinstener(DeviceSettingsActivity.this).onConnectFail(mbleDevice, exception);
            }

            @Override
            public void onConnectSuccess(BleDevice mbleDevice, BluetoothGatt gatt, int status) {
                // Asks Android for a high-priority connection interval right after connecting,
                // which shortens the interval for the writes that follow.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                if (getConnectLinstener(DeviceSettingsActivity.this) != null)
                    getConnectLinstener(DeviceSettingsActivity.this).onConnectSuccess();
            }


            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice mbleDevice, BluetoothGatt gatt, int status) {
                // Only the MAC reaches the listener; the passive or active cause and the status
                // code are dropped.
                if (getConnectLinstener(DeviceSettingsActivity.this) != null)
                    getConnectLinstener(DeviceSettingsActivity.this).onDisConnect(mbleDevice.getMac());
            }


        });
    }

    private BleWriteCallback writeCallback;

    @Override
    protected void onDestroy() {
        // Disposes pending OTA requests before teardown, so their main-thread handlers do not run
        // against a destroyed activity.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}

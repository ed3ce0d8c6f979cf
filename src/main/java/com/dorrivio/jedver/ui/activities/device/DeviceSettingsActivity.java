package com.dorrivio.jedver.ui.activities.device;
import android.app.Dialog;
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
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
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
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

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
    private static final int SETBODYSENSORPROP = 300;
    private static final int SEARCHPROPERTY = 200;
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    private static final String CHECK_FW_UID = "CHECK_FW_UID";
    private ConstraintLayout addKey;
    private BleDevice bleDevice;
    private ConnectLinstener connectLinstener;
    private ControllerBoxVo controllerBoxVo;
    private byte[] data;
    private Room defalutRoom;
    private Device device;
    private String deviceName;
    private Room deviceRoom;
    private String deviceType;
    private Intent intent;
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
    private SlideRecyclerView mKeyList;
    private RoundCornerImageView mLampCenter;
    private RoundCornerImageView mLampImg;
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
    private ImageView mSensorImg;
    private ScrollView mSensorKey;
    private ConstraintLayout mSetDefaultMode;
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
    private byte[] response;
    private BleNotifyCallback searchNotifyCallback;
    private Sensor sensor;
    private SensorKeyAdapter sensorKeyAdapter;
    private Dialog setKeyDialog;
    private String strLightPreset;
    private long userId;
    private BleWriteCallback writeCallback;
    private String roomName = "";
    private String appConfig = "";
    private boolean curtainReverseConfig = false;
    private boolean lampDefIsOpen = false;
    private boolean successed = true;
    private boolean isScan = false;
    private int function;
    private String[] sceneNameList;
    private String writeType = "";
    private String opareteType = "";
    private boolean oparete = true;
    private int channel;
    private ControllerBox controllerBox;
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
    private boolean bLinking = false;
    private boolean isOta = false;
    private boolean isOtaing;
    private int otaReSendCount = 0;
    private File otaFile;
    private Room newRoom;
    private BodySensor oldBodySensor;
    private BodySensor newBodySensor;
    private SensorKeyName sensorKeyName;
    private SensorKeyData sensorKeyData;
    private SensorKeyTime sensorKeyTime;
    private SensorKeyName newSensorKeyName;
    private SensorKeyData newSensorKeyData;
    private SensorKeyTime newSensorKeyTime;
    private boolean isChangeSetting = false;
    private int keyDataCount = 0;
    private int keyTimeCount = 0;
    private List<String> keyNameJsonData;
    private List<String> keyTimeJsonData;
    private int keyNameCount = 0;
    private int selectKeyPosition = 0;
    private List<String> sensorKeyJsonData;
    private Scene scene;
    private String keyData;
    private boolean ischeckFw_uid;

    private OtaFile otaFileInfo;
    private WriteListen writeListen;
    private Disposable responseListen;
    private Disposable otaResponseListen;
    private OtaUtil.OtaListen otaListen;

    private void LCDSensorSetName() {
        // keyNameCount selects which prepared JSON entry is sent, so the caller must keep it below
        // keyNameJsonData.size().
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 3, 0, keyNameJsonData.get(keyNameCount));
        // writeType is set before the write so it names the request that is in flight.
        writeType = SETSOFTPROP;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /*
     * add sensor key
     */
    private void addKey() {
        // The list is capped at 32 keys; nothing is added once keyDataList1 already holds 32
        // entries.
        if (keyDataList1.size() < 32) {
            // i serves as the key number and as the insert position in keyDataList1, so add(i, …)
            // needs i to be no larger than the current size.
            int i = SensorUtil.getKeyDataMinNum(keyDataList1);
            KeyData keyData = new KeyData();
            keyData.setKey("KEY" + i);
            keyData.setKeyNum(i);
            // New keys start from this fixed default value string, so unedited new keys all carry
            // the same value.
            keyData.setValues("080000FFFFC300000000");
            keyDataList1.add(i, keyData);
            // KeyTime and KeyName carry the key number i themselves and are appended at the end of
            // their lists rather than inserted at i.
            KeyTime keyTime = new KeyTime(i, "1E", "00", "00", "0A");
            keyTimeList1.add(keyTime);
            KeyName keyName = new KeyName("KEY" + i + "_CN", "\u672a\u547d\u540d", i);
            keyNameList1.add(keyName);
            sensorKeyAdapter.notifyItemInserted(i);
            // The add control is hidden as soon as the 32nd key is added, matching the cap checked
            // above.
            if (keyDataList1.size() >= 32) addKey.setVisibility(View.GONE);
        }
    }

    private void bodySensorSetProp() {
        // Both writeType and opareteType are set, so this request is tagged on two levels.
        writeType = SETOTHER;
        opareteType = SETOTHERPROP;
        // Only the differences between oldBodySensor and newBodySensor are encoded, not the full
        // property set.
        String JSON = BodySensorUtil.getOtherPropJsonData(BodySensorUtil.getOtherPropDiff(oldBodySensor, newBodySensor));
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 2, 0, JSON);
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /*
     * change setting
     */
    private void changeSetting() {
        // Both mode flags are cleared before connecting, so a session started here is not flagged
        // as bi-link or OTA.
        isBiLink = false;
        isOta = false;
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so
        // device.getMAC() must hold a valid Bluetooth MAC.
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        // With an existing connection, notifications are set up again and the change is written at
        // once. Otherwise the connect path is taken first.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            // The connect-start callback is still fired on this path, so the listener sees the
            // same start event whether or not a new connection was needed.
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice(bleDevice);
        } else {
            connect(bleDevice);
        }
    }

    private void checkDeviceFw_uid() {
        writeType = CHECK_FW_UID;
        // The firmware check uses the search request format with 4 and the current channel, and it
        // is written to fff1, while the modify requests above go to fff2.
        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 4, channel);
        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Returns true only when the edited names match the stored ones. A size difference counts as a
     * change, and entries are compared by position, so reordering also counts as a change. Only
     * getValues() is compared.
     */
    private boolean getKeyName() {
        if (keyNameList1.size() != keyNameList.size()) return false;
        for (int i = 0; i < keyNameList1.size(); i++) {
            if (!keyNameList.get(i).getValues().equals(keyNameList1.get(i).getValues())) return false;
        }
        return true;
    }

    /**
     * Same rule as getKeyName, but each entry is compared with KeyTime.equals, so the result
     * depends on how KeyTime defines equality.
     */
    private boolean getKeyTime() {
        if (keyTimeList1.size() != keyTimeList.size()) return false;
        for (int i = 0; i < keyTimeList1.size(); i++) {
            if (!keyTimeList.get(i).equals(keyTimeList1.get(i))) return false;
        }
        return true;
    }

    /**
     * Only device type 13 has body sensor properties to compare. Any other type reports no change.
     * getDEV_TYPE() must be non-null, because unboxing null throws.
     */
    private boolean getOtherProp() {
        if (device.getDEV_TYPE().intValue() == 13) {
            return BodySensorUtil.compareOtherProp(oldBodySensor, newBodySensor);
        } else {
            return true;
        }
    }

    /**
     * True means keyDataList1 still matches keyDataList value for value, in the same order and at
     * the same size.
     */
    private boolean getkeyData() {
        if (keyDataList1.size() != keyDataList.size()) return false;
        for (int i = 0; i < keyDataList1.size(); i++) {
            if (!keyDataList.get(i).getValues().equals(keyDataList1.get(i).getValues())) return false;
        }
        return true;
    }
}

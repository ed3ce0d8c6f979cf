/*
 * Lets the user find and test the infrared code set that drives one air conditioner through a
 * Bluetooth controller box, and afterwards control that air conditioner. initData loads the box
 * and device for the "adrS" extra; a non-empty state JSON in LAMP_SPD means a code set is already
 * saved, so presses go to the throttled AirConditionControllerUtil gap calls. Otherwise code sets
 * are fetched from a web service and, on the first press, uploaded over GATT in a chain: start
 * (operateType 1), length (2), 128-byte chunks (3) and finish (4), then control (5). Each notify
 * reply picks the next step from operateType, and each write starts a 2-second timer that resends
 * the same step up to five times. After two acknowledged controls a dialog lets the user step
 * through code sets or save (6), which stores the state and brand JSON and closes the screen.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.ActivityCollector;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityAirConditionSelectCodeBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionBrand;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.IRIdList;
import com.dorrivio.jedver.greendao.jedver.db.vo.IRInfo;
import com.dorrivio.jedver.greendao.jedver.db.vo.UrlBody;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds every piece of the upload and control state in fields, so the BLE callbacks, click
 * listeners and network callbacks all read and change the same values on the main thread or
 * through runOnUiThread.
 */
public class AirConditionSelectCodeActivity extends BaseActivity {
    public static final String TAG = AirConditionSelectCodeActivity.class.getName();
    private ActivityAirConditionSelectCodeBinding binding;
    private AirConditionBrand airConditionBrand;
    private IRIdList irIdList;
    private Device device;
    private ControllerBox controllerBox;
    private IRInfo irInfo;
    private boolean isConfig = false;//是否已配置
    private boolean isSendCode = false;//是否已经发码
    private BleDevice bleDevice;
    /**
     * Current GATT step: 1 start, 2 length, 3 data chunk, 4 finish, 5 control, 6 save; onDestroy
     * sets it to 0, a value that no switch here handles.
     */
    private int operateType;
    private BleMtuChangedCallback mMtuChangedCallback;
    private BleGattCallback mGattCallback;
    private BleWriteCallback mWriteCallback;
    private BleNotifyCallback mNotifyCallback;
    private byte[] codeData;
    /**
     * Retry timer started after each write succeeds; a notify reply disposes it before it fires.
     */
    private Disposable writeDisposable;
    /**
     * Resends made for the current step; the timer gives up once it reaches 5, and any reply or
     * failure resets it to 0.
     */
    private int reSendCount;
    /**
     * Copy of operateType taken when a write is sent; the retry timer resends only while the two
     * still match, so a step that has already moved on is not repeated.
     */
    private int reSendFlag;
    /**
     * True from the start command until the finish reply, a failure or a disconnect; while true,
     * gattControlAirCondition ignores presses so a second upload cannot begin mid-transfer.
     */
    private boolean sendCoding = false;
    /**
     * Pending control: controlType 1 or 8 power (8 when the unit is on), 2 mode, 3 temperature, 4
     * wind speed, 5 wind direction, and value is the new setting for that control.
     */
    private int controlType, value;
    /**
     * Set while the next or previous code set is being fetched and uploaded, so further dialog
     * presses are ignored until it is cleared.
     */
    private boolean isGetCode;
    /**
     * False until the dialog's "no" is pressed once; after that the two dialog buttons act as next
     * and previous code set.
     */
    private boolean isClickFalse = false;
    /**
     * Index into irIdList.getRids() of the code set being tried.
     */
    private int currentIrIdIndex = 0;
    private ObjectAnimator inAnimator, outAnimator;
    /**
     * Code sets already downloaded, keyed by their index in the id list, so stepping back to a set
     * does not fetch it again.
     */
    private Map<Integer, IRInfo> irInfoList = new HashMap<>();
    /**
     * Acknowledged controls while trying a code set; at 2 the confirm dialog slides in.
     */
    private int controlCount = 0;
    /**
     * Time in milliseconds of the last gap control, used for the 550 ms spacing.
     */
    private long controlTime;
    /**
     * Network password from the user record, converted from hex by DeviceUtil and passed to every
     * gap control call.
     */
    private int[] netPwd;
    private Handler mHandler;
    private String mac = "";
    private boolean isConnecting = false;
    /**
     * Action taken once a connection is ready: 2 control, 4 or 6 start the upload, 7 save; 1, 3
     * and 5 are set when already connected. 5 and 6 make the finish reply also send the pending
     * control.
     */
    private int connectType;
    private AirConditionVo airConditionInfo;
    private BLProgressDialog blProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be set before initData, which builds animators on its views; the BLE
        // callbacks are only created at the end, and no connection is opened before then.
        super.onCreate(savedInstanceState);
        binding = ActivityAirConditionSelectCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHandle();
        initData();
        initView();
        initListen();
        initBleManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With operateType 0 a late retry timer finds reSendFlag different and does not resend,
        // and a late reply matches no step.
        operateType = 0;
        // Drops a delayed gap control so it cannot run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (writeDisposable != null && !writeDisposable.isDisposed()) {
            writeDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On returning to the screen with the device still connected, registers this activity's
        // notify callback again so replies keep reaching the step chain.
        if (BleManager.getInstance().isConnected(mac)) {
            bleDevice = BleManager.getInstance().convertBleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
            setNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb");
        }
    }

    /**
     * 空调是否已开机
     */
    private boolean checkPower() {
        return airConditionInfo.getPOWER() == 1;
    }

    /**
     * 连接设备
     *
     * @param mac
     */
    private void connectDevice(String mac) {
        BleManager.getInstance().connect(mac, mGattCallback);
    }

    /**
     * Maps the power codes 1 (switch on) and 8 (switch off) to the single command 1; every other
     * type passes through, so 8 gives 1 and 3 gives 3, and value tells on from off.
     */
    public static int getCmdByControlType(int controlType) {
        if (controlType == 1 || controlType == 8) {
            return 1;
        }
        return controlType;
    }

    /**
     * 初始化蓝牙管理工具
     */
    private void initBleManager() {
        initBleListen();
    }

    /**
     * 初始化句柄
     */
    private void initHandle() {
        // Message 1 carries a gap control that gapControlAirCondition delayed to keep sends at
        // least 550 ms apart.
        mHandler = new Handler(Looper.getMainLooper()) {


            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        gapControl();
                        break;
                }
            }
        };
    }

    /**
     * 初始化模式点击事件
     */

    private void initModeListen() {
        binding.airConditionSelectCodeClMode.setOnClickListener(view -> {
            // Mode, temperature, wind speed and direction presses do nothing while the stored
            // state says power is off.
            if (checkPower()) {
                // The new mode is computed by AirConditionControllerUtil.getMode from the current
                // one, and the UI follows only after the control is sent or acknowledged.
                value = AirConditionControllerUtil.getMode(airConditionInfo.getMODE());
                controlType = 2;
                controlAirCondition();
            }
        });
    }

    /**
     * 初始化电源按钮点击事件
     */
    private void initPowerListen() {
        binding.airConditionSelectCodeClPower.setOnClickListener(view -> {
            // Toggles from the stored state: when off, value 1 with controlType 1; when on, value
            // 0 with controlType 8.
            value = airConditionInfo.getPOWER() == 0 ? 1 : 0;
            controlType = airConditionInfo.getPOWER() != 0 ? 8 : 1;
            controlAirCondition();
        });
    }

    /**
     * 设置mtu
     *
     * @param bleDevice
     * @param mtu
     */
    private void setMtu(BleDevice bleDevice, int mtu) {
        BleManager.getInstance().setMtu(bleDevice, mtu, mMtuChangedCallback);
    }

    /**
     * 监听通知
     *
     * @param bleDevice
     * @param uuid_service
     * @param uuid_notify
     */
    private void setNotify(BleDevice bleDevice, String uuid_service, String uuid_notify) {
        BleManager.getInstance().notify(bleDevice, uuid_service, uuid_notify, mNotifyCallback);
    }

    /**
     * 写入数据
     *
     * @param bleDevice
     * @param uuid_service
     * @param uuid_write
     * @param data
     */
    private void writeData(BleDevice bleDevice, String uuid_service, String uuid_write, byte[] data) {
        // Records which step this write belongs to, for the retry check in the write callback.
        reSendFlag = operateType;
        StringBuilder s = new StringBuilder();
        // Logs the packet in hex without padding, so bytes 0x0A and 0xFF print as "a ff ".
        for (byte datum : data) {
            s.append(Integer.toHexString(Byte.toUnsignedInt(datum)) + " ");
        }
        System.out.println(s);
        BleManager.getInstance().write(bleDevice, uuid_service, uuid_write, data, mWriteCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the brand screen; a newly chosen brand drops the cached code sets and
        // returns to the unconfigured state starting at the first code set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    airConditionBrand = (AirConditionBrand) data.getSerializableExtra("airConditionBrand");
                    irInfoList.clear();
                    currentIrIdIndex = 0;
                    initConfig();
                    initConfigData();
                    initView();
                    break;
            }
        }
    }

    /**
     * 初始化蓝牙监听
     */
    private void initBleListen() {
        mGattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // The progress dialog covers the whole connect, MTU, notify and upload sequence.
                blProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                blProgressDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Clears every in-progress flag so the next press can try connecting again.
                isConnecting = false;
                sendCoding = false;
                isGetCode = false;
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));

                Log.e(TAG, "onConnectFail: " + exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                AirConditionSelectCodeActivity.this.bleDevice = bleDevice;
                blProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // Waits 500 ms after connecting before asking for a 247-byte MTU; the step chain
                // continues in onMtuChanged.
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    setMtu(AirConditionSelectCodeActivity.this.bleDevice, 247);
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Clearing bleDevice and the flags makes the next press reconnect instead of
                // writing to a closed link.
                bleDevice = null;
                sendCoding = false;
                isConnecting = false;
                isGetCode = false;
            }
        };
        mMtuChangedCallback = new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                isConnecting = false;
                sendCoding = false;
                isGetCode = false;
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                // Drops the link when the MTU request fails, so the next attempt starts from a
                // fresh connection.
                if (bleDevice != null) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                // Notify is enabled 200 ms after the MTU change and the pending action runs at 700
                // ms, so replies can be received before the first write.
                Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    setNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb");
                });
                Observable.timer(700, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    // Resumes what started the connection: a control when the code is already
                    // uploaded (2), an upload (4 or 6) or the save command (7).
                    switch (connectType) {
                        case 2:
                            gattControlDevice(new int[]{getCmdByControlType(controlType), value}, false);
                            break;
                        case 4:
                        case 6:
                            startConfigAirCondition(false);
                            break;
                        case 7:
                            airConditionConfigSuccess(false);
                            break;
                    }
                });
            }
        };
        mNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Any reply ends the wait for it: the retry timer is cancelled and the resend
                // count cleared.
                if (writeDisposable != null && !writeDisposable.isDisposed()) {
                    writeDisposable.dispose();
                    reSendCount = 0;
                }
                // A reply that fails AirConditionControllerUtil.checkResponse is shown as a
                // configuration failure whatever the step; a well-formed reply with a failed
                // status goes through showOperateFail.
                if (!AirConditionControllerUtil.checkResponse(data)) {
                    blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_air_condition_config_fail));
                } else {
                    if (AirConditionControllerUtil.getResponseStatus(data)) {
                        switch (operateType) {
                            case 1:
                                // Start acknowledged: sends the total code length.
                                sendConfigDataLength(codeData.length, false);
                                break;
                            case 2:
                                // The chunk index comes from
                                // AirConditionControllerUtil.CURRENT_DATA_COUNT, which this
                                // activity only reads; a code of at most 128 bytes is sent whole,
                                // a longer one starts with the 128 bytes at that index.
                                if (codeData.length <= 128) {//一次传输
                                    sendConfigData(Arrays.copyOfRange(codeData, AirConditionControllerUtil.CURRENT_DATA_COUNT * 128, codeData.length), false);
                                } else {//分次传输
                                    sendConfigData(Arrays.copyOfRange(codeData, AirConditionControllerUtil.CURRENT_DATA_COUNT * 128, (AirConditionControllerUtil.CURRENT_DATA_COUNT + 1) * 128), false);

                                }
                                break;
                            case 3:
                                // With a 300-byte code, index 1 sends bytes 128 to 255, the last
                                // index 2 sends bytes 256 to 299, and once the index reaches
                                // SUM_DATA_COUNT the finish command follows.
                                if (AirConditionControllerUtil.CURRENT_DATA_COUNT < AirConditionControllerUtil.SUM_DATA_COUNT - 1) {//小于最后一次
                                    sendConfigData(Arrays.copyOfRange(codeData, AirConditionControllerUtil.CURRENT_DATA_COUNT * 128, (AirConditionControllerUtil.CURRENT_DATA_COUNT + 1) * 128), false);
                                } else if (AirConditionControllerUtil.CURRENT_DATA_COUNT < AirConditionControllerUtil.SUM_DATA_COUNT) {
                                    sendConfigData(Arrays.copyOfRange(codeData, AirConditionControllerUtil.CURRENT_DATA_COUNT * 128, codeData.length), false);
                                    StringBuilder s = new StringBuilder();
                                    for (byte datum : codeData) {
                                        s.append(Integer.toHexString(Byte.toUnsignedInt(datum)) + " ");
                                    }
                                    System.out.println(s);
                                } else {
                                    sendConfigDataFinish(false);
                                }
                                break;
                            case 4:
                                // Upload finished: later presses skip the upload, and an upload
                                // started by a control press (connectType 5 or 6) now sends that
                                // pending control.
                                isSendCode = true;
                                sendCoding = false;
                                isGetCode = false;
                                if (connectType == 5 || connectType == 6) {
                                    gattControlDevice(new int[]{getCmdByControlType(controlType), value}, false);
                                }
                                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_air_condition_config_success));
                                // Shows the one-based number of the code set being tried, so index
                                // 0 reads as set 1.
                                binding.airConditionSelectCodeEtNotice.setText(getString(R.string.str_device_config_air_condition_count, currentIrIdIndex + 1));
                                break;
                            case 5://操作
                                // In the unconfigured flow the model and UI follow a control only
                                // after the controller acknowledges it.
                                controlCount++;
                                runOnUiThread(() -> {
                                    if (controlCount >= 2) {
                                        // On the second acknowledged control the confirm dialog is
                                        // made visible so the user can say whether the air
                                        // conditioner reacted.
                                        binding.airConditionSelectCodeClConfigDialog.setVisibility(View.VISIBLE);
                                        // The dialog is gone until now and has no height yet, so it
                                        // is measured here and slides in from that height.
                                        binding.airConditionSelectCodeClConfigDialog.measure(View.MeasureSpec.makeMeasureSpec(binding.getRoot().getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                                        inAnimator.setFloatValues(binding.airConditionSelectCodeClConfigDialog.getMeasuredHeight(), 0);
                                        inAnimator.start();
                                    }
                                    updateControlledView();
                                });

                                break;
                            case 6:
                                Log.e(TAG, "onCharacteristicChanged: " + Thread.currentThread().getName());
                                // Saving stores the state JSON in LAMP_SPD and the brand JSON in
                                // LAMP_MAX; the non-empty LAMP_SPD is what initData later reads as
                                // configured.
                                controllerBox.setLAMP_SPD(new Gson().toJson(airConditionInfo));
                                controllerBox.setLAMP_MAX(new Gson().toJson(airConditionBrand));
                                DaoSessionUtils.getDaoInstance().update(controllerBox);
                                // Closes the brand screen too when it is still open, so both
                                // screens return RESULT_OK together.
                                Activity activityByName = ActivityCollector.getInstance().getActivityByName(AirConditionBrandTypeActivity.class.getName());
                                if (activityByName != null) {
                                    activityByName.setResult(RESULT_OK);
                                    activityByName.finish();
                                }
                                setResult(RESULT_OK);
                                finish();
                                break;
                        }
                    } else {
                        showOperateFail();
                    }
                }

            }

            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }
        };
        mWriteCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // Each successful write starts a 2-second wait; if no reply cancels it, the same
                // step is written again.
                writeDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (reSendCount < 5) {
                        if (reSendFlag == operateType) {
                            reSendCount++;
                            switch (operateType) {
                                // Start, length, finish and control steps are resent with
                                // isContinueSend true; data chunks and the save step are resent
                                // with false.
                                case 1:
                                    startConfigAirCondition(true);
                                    break;
                                case 2:
                                    sendConfigDataLength(codeData.length, true);
                                    break;
                                case 3:
                                    // A chunk resend recomputes the range from CURRENT_DATA_COUNT,
                                    // the same way the reply handler does.
                                    if (AirConditionControllerUtil.CURRENT_DATA_COUNT < AirConditionControllerUtil.SUM_DATA_COUNT - 1) {//小于最后一次
                                        sendConfigData(Arrays.copyOfRange(codeData, AirConditionControllerUtil.CURRENT_DATA_COUNT * 128, (AirConditionControllerUtil.CURRENT_DATA_COUNT + 1) * 128), false);
                                    } else if (AirConditionControllerUtil.CURRENT_DATA_COUNT < AirConditionControllerUtil.SUM_DATA_COUNT) {
                                        sendConfigData(Arrays.copyOfRange(codeData, AirConditionControllerUtil.CURRENT_DATA_COUNT * 128, codeData.length), false);
                                    } else {
                                        sendConfigDataFinish(false);
                                    }
                                    break;
                                case 4:
                                    sendConfigDataFinish(true);
                                    break;
                                case 5://控制
                                    gattControlDevice(new int[]{getCmdByControlType(controlType), value}, true);
                                    break;
                                case 6:
                                    airConditionConfigSuccess(true);
                                    break;
                            }
                        }
                    } else {
                        // After five resends without a reply the flags are cleared so the user can
                        // try again, and the failure is shown for the current step.
                        if (sendCoding) {
                            sendCoding = false;
                        }
                        if (isGetCode) {
                            isGetCode = false;
                        }
                        showOperateFail();
                        reSendCount = 0;
                    }
                }, throwable -> {
                });
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // A failed write is not retried; it ends the current step at once.
                Log.e(TAG, "onWriteFailure: " + exception.toString());
                sendCoding = false;
                isGetCode = false;
                reSendCount = 0;
                showOperateFail();
            }
        };
    }

    /**
     * Tells of a failed operation: configuration steps (1 to 4, 6) in the progress dialog, a
     * control (5) in a toast.
     */
    private void showOperateFail() {
        // operateType 0, set in onDestroy, shows nothing.
        switch (operateType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_air_condition_config_fail));
                break;
            case 5://操作
                Toast.makeText(AirConditionSelectCodeActivity.this, getString(R.string.str_device_config_air_condition_gatt_control_fail), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        // Connection type 7 makes the MTU callback send the save command if a connection has to be
        // opened first; the reply to step 6 does the saving.
        connectType = 7;
        operateType = 6;
        if (BleManager.getInstance().isConnected(mac)) {
            airConditionConfigSuccess(false);
        } else {
            connectDevice(mac);
        }
    }

    /**
     * 初始化配置数据
     */
    private void initConfigData() {
        // A saved box restores its brand and state from the LAMP_MAX and LAMP_SPD JSON; an unsaved
        // one starts from a new AirConditionVo.
        if (isConfig) {
            airConditionBrand = AirConditionControllerUtil.getAirConditionBrand(controllerBox.getLAMP_MAX());
            airConditionInfo = AirConditionControllerUtil.getAirConditionInfo(controllerBox.getLAMP_SPD());
        } else {
            airConditionInfo = new AirConditionVo();
        }
        // The id list is fetched only when the network is reachable; without it the unconfigured
        // flow cannot get a code set.
        if (isConnectNetWork()) {
            getAirConditionIRIdInfo();

        }
    }

    /**
     * 控制空调api
     */
    private void controlAirCondition() {
        // A saved box is controlled through the gap calls with no GATT upload; an unsaved one
        // first needs the id list, then a code set, and only then a GATT control.
        if (isConfig) {
            gapControlAirCondition();
        } else {
            if (irIdList == null || irIdList.getRids() == null || irIdList.getRids().length <= 0) {
                // Only the list is fetched here; the press that caused it is not replayed once the
                // list arrives.
                getAirConditionIRIdInfo();
                return;
            }
            if (irInfo == null) {
                // No code set yet: fetch or reuse one, which then starts the upload.
                getAirConditionIRInfo(currentIrIdIndex);
            } else {
                gattControlAirCondition();
            }
        }
    }

    /**
     * 隔时调用空调控制api
     */
    private void gapControlAirCondition() {
        // Keeps gap controls at least 550 ms apart: with the last send at 1000 ms and a press at
        // 1200 ms, message 1 is posted with a 350 ms delay.
        if (System.currentTimeMillis() - controlTime >= 550) {
            gapControl();
        } else {
            // Only one delayed message is kept; gapControl reads controlType and value when it
            // runs, so presses inside the window collapse into the last one.
            if (!mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, controlTime + 550 - System.currentTimeMillis());
            }
        }
        // The saved flow updates the model and UI at once, without waiting for any reply.
        updateControlledView();
    }

    /**
     * 隔时调用空调控制api
     */
    private void gapControl() {
        // A mode change goes through a separate util call that also receives the whole state,
        // while every other control passes only its type and value.
        if (controlType == 2) {
            System.out.println("valueTemperatures      " + String.valueOf(airConditionInfo.getModeTemperatures().get(value)) + "      " + value);
            AirConditionControllerUtil.gapChangeAirConditionMode(BleManager.getInstance().getBluetoothAdapter(), controllerBox, airConditionInfo, netPwd, controlType, value, mac);
        } else {
            AirConditionControllerUtil.gapControlAirCondition(BleManager.getInstance().getBluetoothAdapter(), controllerBox, netPwd, controlType, value, mac);
        }
        System.out.println("value" + controlType + "      " + value);
        // Stamped after the send, so the 550 ms window starts from the actual send time.
        controlTime = System.currentTimeMillis();
    }

    /**
     * 空调控制api
     */
    private void gattControlAirCondition() {
        // Presses are dropped while an upload is running.
        if (sendCoding) return;
        if (isSendCode) {
            // When the code is already uploaded, the control goes out directly or after a
            // connection (type 2).
            if (BleManager.getInstance().isConnected(mac)) {
                connectType = 1;
                gattControlDevice(new int[]{getCmdByControlType(controlType), value}, false);
            } else {
                // isConnecting stops repeated presses from opening several connections.
                if (isConnecting) return;
                isConnecting = true;
                connectType = 2;
                connectDevice(mac);
            }
        } else {
            // When the code is not uploaded yet, the upload runs first; types 5 and 6 make the
            // finish reply send this control.
            if (BleManager.getInstance().isConnected(mac)) {
                connectType = 5;
                startConfigAirCondition(false);
            } else {
                if (isConnecting) return;
                isConnecting = true;
                connectType = 6;
                connectDevice(mac);
            }
        }
    }

    /**
     * 蓝牙控制空调
     *
     * @param data
     * @param isContinueSend
     */
    private void gattControlDevice(int[] data, boolean isContinueSend) {
        // Marks step 5 before writing, so the reply updates the UI and a timeout resends the
        // control.
        operateType = 5;
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", AirConditionControllerUtil.createConfigControlData(data, isContinueSend));
    }

    /**
     * 发送数据
     */
    private void gattSendCode() {
        // Called once codeData holds the chosen code set; types 3 and 4 upload it without sending
        // a control afterwards.
        blProgressDialog.setMessage(getString(R.string.str_device_config_air_condition_config_get_code_success));
        if (BleManager.getInstance().isConnected(mac)) {
            connectType = 3;
            startConfigAirCondition(false);
        } else {
            // A connection already being opened is left alone; this upload request is then
            // dropped.
            if (isConnecting) return;
            isConnecting = true;
            connectType = 4;
            connectDevice(mac);
        }
    }

    /**
     * 获取控制api
     */
    private void getAirConditionIRIdInfo() {
        // Fetches the id list for the brand and, in the same chain, the code set at
        // currentIrIdIndex; element 2 of each JSON array response holds the payload.
        UrlBody urlBody = new UrlBody();
        urlBody.setUrl("https://sdkapi.kookong.com/m/remotes?did=" + 5 + "&bid=" + airConditionBrand.getBrandId() + "&secret=" + "YOUR_KOOKONG_SECRET");
        OtaNetHelper.getInstance().getApiService().getAirConditionIRId(urlBody).observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(element -> {
            if (element.isJsonArray()) {
                JsonElement jsonElement = element.getAsJsonArray().get(2);
                irIdList = new Gson().fromJson(jsonElement, IRIdList.class);
            }
            // With ids and no code set yet, a second request fetches the code set for the current
            // id.
            if (irIdList.getRids().length > 0 && irInfo == null) {
                urlBody.setUrl("https://sdkapi.kookong.com/m/irs?rids=" + irIdList.getRids()[currentIrIdIndex] + "&bin=1&acext=1&remotetype=" + 2 + "&secret=" + "YOUR_KOOKONG_SECRET");
                return OtaNetHelper.getInstance().getApiService().getAirConditionIRInfo(urlBody).observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
            } else {
                // With a code set already held, the index is moved to that code set's id in the
                // list, and nothing is emitted.
                if (irIdList.getRids().length > 0) {
                    for (int i = 0; i < irIdList.getRids().length; i++) {
                        if (irIdList.getRids()[i] == irInfo.getRid()) {
                            currentIrIdIndex = i;
                            break;
                        }
                    }
                }
                return Observable.empty();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(element -> {
            // The first entry of irDataList becomes the code set; it is cached under its index and
            // its hex code is converted to the bytes uploaded in 128-byte chunks.
            if (element.isJsonArray()) {
                JsonElement jsonElement = element.getAsJsonArray().get(2);
                irInfo = AirConditionControllerUtil.getIRInfoByJson(jsonElement.getAsJsonObject().getAsJsonArray("irDataList").get(0).getAsJsonObject());
                irInfoList.put(currentIrIdIndex, irInfo);
                codeData = DeviceUtil.hexStr2byte(irInfo.getCodeInfo());
            }
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * 获取控制api
     */
    private void getAirConditionIRInfo(int position) {
        // The dialog is shown before the fetch so the user sees progress for both the cached and
        // the network path.
        blProgressDialog.setMessage(getString(R.string.str_device_config_air_condition_config_get_code));
        blProgressDialog.show();
        // A cached code set skips the network and starts the upload at once.
        if (irInfoList.get(position) != null) {
            irInfo = irInfoList.get(position);
            codeData = DeviceUtil.hexStr2byte(irInfo.getCodeInfo());
            runOnUiThread(() -> gattSendCode());
        } else {
            if (isConnectNetWork()) {
                UrlBody urlBody = new UrlBody();
                urlBody.setUrl("https://sdkapi.kookong.com/m/irs?rids=" + irIdList.getRids()[position] + "&bin=1&acext=1&remotetype=" + 2 + "&secret=" + "YOUR_KOOKONG_SECRET");
                // This chain never moves to the main thread, so the result reaches the UI through
                // runOnUiThread; this path does not add the code set to irInfoList.
                OtaNetHelper.getInstance().getApiService().getAirConditionIRId(urlBody).observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(element -> {
                    if (element.isJsonArray()) {
                        JsonElement jsonElement = element.getAsJsonArray().get(2);
                        irInfo = AirConditionControllerUtil.getIRInfoByJson(jsonElement.getAsJsonObject().getAsJsonArray("irDataList").get(0).getAsJsonObject());
                        codeData = DeviceUtil.hexStr2byte(irInfo.getCodeInfo());
                        runOnUiThread(() -> gattSendCode());
                    }
                }, throwable -> {
                    runOnUiThread(() -> blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_air_condition_config_get_code_fail)));
                    // Clears the fetch guard so next or previous can be pressed again.
                    isGetCode = false;
                    throwable.printStackTrace();
                });
            } else {
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_air_condition_config_get_code_fail));
                isGetCode = false;
            }
        }
    }

    /**
     * 空调配置成功
     */
    private void airConditionConfigSuccess(boolean isContinueSend) {
        // Step 6: the reply to this command persists the configuration and closes the screen.
        operateType = 6;
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", AirConditionControllerUtil.createConfigSuccess(true, isContinueSend));
    }

    /**
     * 发送下一条数据
     */
    private void sendConfigData(byte[] data, boolean isContinueSend) {
        // Step 3: each reply to a chunk sends the next chunk or the finish command.
        operateType = 3;
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", AirConditionControllerUtil.createConfigData(data, isContinueSend));
    }

    /**
     * 发送发码完成指令
     *
     * @param isContinueSend
     */
    private void sendConfigDataFinish(boolean isContinueSend) {
        // Step 4: its reply marks the code as uploaded.
        operateType = 4;
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", AirConditionControllerUtil.createConfigFinish(isContinueSend));
    }

    /**
     * 发送数据长度
     *
     * @param length
     */
    private void sendConfigDataLength(int length, boolean isContinueSend) {
        // Step 2: its reply sends the first chunk.
        operateType = 2;
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", AirConditionControllerUtil.createConfigLengthData(length, isContinueSend));
    }

    /**
     * 开始发码
     *
     * @param isContinueSend
     */
    private void startConfigAirCondition(boolean isContinueSend) {
        // Goes through runOnUiThread so the dialog is updated on the UI thread whichever thread
        // calls.
        runOnUiThread(() -> {
            blProgressDialog.setMessage(getString(R.string.str_device_config_air_condition_configing));
            if (!blProgressDialog.isShowing()) {
                blProgressDialog.show();
            }
        });
        // Set before the write so presses made while the start command is in flight are already
        // blocked.
        sendCoding = true;
        operateType = 1;
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", AirConditionControllerUtil.createConfigStartData(isContinueSend));
    }


    /**
     * 初始化点击事件
     */
    private void initListen() {
        binding.headerLayout.commonHeadBtBack.setOnClickListener(view -> {
            // Leaving a saved box stores only the latest state JSON; the brand JSON is left as it
            // was.
            if (isConfig) {
                controllerBox.setLAMP_SPD(new Gson().toJson(airConditionInfo));
                DaoSessionUtils.updateDbBean(controllerBox);
                setResult(RESULT_OK);
            }
            finish();
        });
        binding.airConditionSelectCodeTvSelectBrand.setOnClickListener(view -> {
            Intent intent = new Intent(this, AirConditionBrandTypeActivity.class);
            // The brand screen gets the same box address; its answer arrives in onActivityResult
            // with request code 1.
            intent.putExtra("adrS", controllerBox.getADR_S());
            startActivityForResult(intent, 1);
        });
        initPowerListen();
        initModeListen();
        initWindSpeedListen();
        initWindDirectionListen();
        initTemperatureListen();
        initConfigDialogListen();
    }

    /**
     * 配置窗口点击事件
     */
    private void initConfigDialogListen() {
        binding.airConditionSelectCodeBtNo.setOnClickListener(view -> {
            // The first "no" only switches the dialog to browsing; later presses move to the next
            // code set.
            if (!isClickFalse) {
                isClickFalse = true;
                initConfigDialogView();
            } else {
                // isGetCode keeps a second press from starting another fetch before the current
                // one ends.
                if (isGetCode) return;
                isGetCode = true;
                // At the last id the index stays put and nothing is fetched; the button is hidden
                // instead.
                if (currentIrIdIndex < irIdList.getRids().length - 1) {
                    currentIrIdIndex++;
                    // The new code set starts unuploaded with a default state, so the user tests
                    // it from scratch.
                    initConfig();
                    initView();
                    getAirConditionIRInfo(currentIrIdIndex);
                }
                binding.airConditionSelectCodeBtNo.setVisibility(irIdList.getRids().length - 1 == currentIrIdIndex ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // This button, shown while browsing, saves the code set currently being tried.
        binding.airConditionSelectCodeBtConfigSuccess.setOnClickListener(view -> saveConfig());
        binding.airConditionSelectCodeBtYes.setOnClickListener(view -> {
            // Before any "no", "yes" means the tried code set works and saves it; while browsing
            // the button moves to the previous code set.
            if (!isClickFalse) {
                saveConfig();
            } else {
                if (isGetCode) return;
                isGetCode = true;
                if (currentIrIdIndex > 0) {
                    currentIrIdIndex--;
                    initConfig();
                    initView();
                    getAirConditionIRInfo(currentIrIdIndex);
                }
                binding.airConditionSelectCodeBtYes.setVisibility(currentIrIdIndex == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * 配置窗口显示隐藏（手动配置）
     */
    private void initConfigDialogView() {
        // Sets the button labels and visibility for the two dialog modes: yes and no, or previous,
        // next and save.
        binding.airConditionSelectCodeBtConfigSuccess.setText(getString(R.string.str_device_config_air_condition_config_dialog_config_success));
        if (!isClickFalse) {
            binding.airConditionSelectCodeBtConfigSuccess.setVisibility(View.INVISIBLE);
            binding.airConditionSelectCodeBtNo.setText(getString(R.string.str_device_config_air_condition_config_dialog_no));
            binding.airConditionSelectCodeBtYes.setText(getString(R.string.str_device_config_air_condition_config_dialog_yes));
        } else {
            binding.airConditionSelectCodeBtConfigSuccess.setVisibility(View.VISIBLE);
            binding.airConditionSelectCodeBtNo.setText(getString(R.string.str_device_config_air_condition_config_dialog_next));
            binding.airConditionSelectCodeBtYes.setText(getString(R.string.str_device_config_air_condition_config_dialog_previous));
            // Next is hidden on the last code set and previous on the first.
            binding.airConditionSelectCodeBtNo.setVisibility(irIdList.getRids().length - 1 == currentIrIdIndex ? View.INVISIBLE : View.VISIBLE);
            binding.airConditionSelectCodeBtYes.setVisibility(currentIrIdIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 温度增减按钮点击事件
     */
    private void initTemperatureListen() {
        binding.airConditionSelectCodeImgTempAdd.setOnClickListener(view -> {
            if (checkPower()) {
                // The new temperature is computed by AirConditionControllerUtil from the
                // temperature stored for the current mode.
                value = AirConditionControllerUtil.addTemperature(airConditionInfo.getModeTemperatures().get(airConditionInfo.getMODE()));
                controlType = 3;
                controlAirCondition();
            }
        });
        binding.airConditionSelectCodeImgTempReduce.setOnClickListener(view -> {
            if (checkPower()) {
                value = AirConditionControllerUtil.reduceTemperature(airConditionInfo.getModeTemperatures().get(airConditionInfo.getMODE()));
                controlType = 3;
                controlAirCondition();
            }
        });
    }

    /**
     * 风向点击事件
     */
    private void initWindDirectionListen() {
        binding.airConditionSelectCodeClWindDirection.setOnClickListener(view -> {
            if (checkPower()) {
                // Toggles the direction between 1 and 0.
                value = airConditionInfo.getWDRT() == 1 ? 0 : 1;
                controlType = 5;
                controlAirCondition();
            }
        });
    }

    /**
     * 风速点击事件
     */
    private void initWindSpeedListen() {
        binding.airConditionSelectCodeClWindSpeed.setOnClickListener(view -> {
            if (checkPower()) {
                // The next wind speed is computed by AirConditionControllerUtil.getSpeed from the
                // current one.
                value = AirConditionControllerUtil.getSpeed(airConditionInfo.getWSPD());
                controlType = 4;
                controlAirCondition();
            }

        });
    }


    /**
     * 初始化空调模式变更
     *
     * @param airConditionMode
     */
    private void initMode(int airConditionMode) {
        binding.airConditionSelectCodeTvMode.setText(getString(R.string.str_device_config_air_condition_mode));
        // Each mode keeps its own temperature, looked up by mode index.
        binding.airConditionSelectCodeTvTempShow.setText(String.valueOf(airConditionInfo.getModeTemperatures().get(airConditionMode)));
        switch (airConditionMode) {
            case 0:
                binding.airConditionSelectCodeTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionSelectCodeTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_cold));
                binding.airConditionSelectCodeImgModeShow.setImageDrawable(getDrawable(R.mipmap.ic_air_condition_mode_cold));
                break;
            case 1:
                binding.airConditionSelectCodeTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionSelectCodeTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_warm));
                binding.airConditionSelectCodeImgModeShow.setImageDrawable(getDrawable(R.mipmap.ic_air_condition_mode_warm));
                break;
            case 2:
                // Mode 2 hides the temperature and shows no mode icon.
                binding.airConditionSelectCodeTvTempShow.setVisibility(View.INVISIBLE);
                binding.airConditionSelectCodeTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_auto));
                binding.airConditionSelectCodeImgModeShow.setImageDrawable(null);
                break;
            case 3:
                binding.airConditionSelectCodeTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionSelectCodeTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_supply_air));
                binding.airConditionSelectCodeImgModeShow.setImageDrawable(getDrawable(R.mipmap.ic_air_condition_mode_supply_air));
                break;
            case 4:
                binding.airConditionSelectCodeTvTempShow.setVisibility(View.VISIBLE);
                binding.airConditionSelectCodeTvModeShow.setText(getString(R.string.str_device_config_air_condition_mode_show_dehumidification));
                binding.airConditionSelectCodeImgModeShow.setImageDrawable(getDrawable(R.mipmap.ic_air_condition_mode_dehumidification));
                break;
        }
    }

    /**
     * 初始化空调风向变更
     *
     * @param airConditionWindDirection
     */
    private void initWindDirection(int airConditionWindDirection) {
        // Direction 0 shows swinging air with the "on" background and 1 shows fixed air with the
        // "off" background; other values leave the views as they are.
        switch (airConditionWindDirection) {
            case 0:
                binding.airConditionSelectCodeTvWindDirectionShow.setText(getString(R.string.str_device_config_air_condition_wind_direction_show_up_and_down_wind));
                binding.airConditionSelectCodeImgWindDirectionShow.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_wind_direction_show_up_and_down));
                binding.airConditionSelectCodeClWindDirection.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_direction_on));
                break;
            case 1:
                binding.airConditionSelectCodeTvWindDirectionShow.setText(getString(R.string.str_device_config_air_condition_wind_direction_show_directional_wind));
                binding.airConditionSelectCodeImgWindDirectionShow.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_wind_direction_show_directional));
                binding.airConditionSelectCodeClWindDirection.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_direction_off));
                break;
        }
    }


    /**
     * 初始化空调风速变更
     *
     * @param airConditionWindSpeed
     */
    private void initWindSpeed(int airConditionWindSpeed) {
        // Speeds 1 to 3 show low, middle and high, and 0 shows auto.
        switch (airConditionWindSpeed) {
            case 1:
                binding.airConditionSelectCodeClWindSpeed.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_speed_one));
                binding.airConditionSelectCodeImgWindSpeedShow.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_wind_one_show));
                binding.airConditionSelectCodeTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_low));
                break;
            case 2:
                binding.airConditionSelectCodeClWindSpeed.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_speed_two));
                binding.airConditionSelectCodeImgWindSpeedShow.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_wind_two_show));
                binding.airConditionSelectCodeTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_middle));
                break;
            case 3:
                binding.airConditionSelectCodeClWindSpeed.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_speed_three));
                binding.airConditionSelectCodeImgWindSpeedShow.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_wind_three_show));
                binding.airConditionSelectCodeTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_high));
                break;
            case 0:
                binding.airConditionSelectCodeClWindSpeed.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_speed_random));
                binding.airConditionSelectCodeImgWindSpeedShow.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_wind_random_show));
                binding.airConditionSelectCodeTvWindSpeedShow.setText(getString(R.string.str_device_config_air_condition_wind_speed_show_auto));
                break;

        }
    }

    /**
     * 控制变更刷新界面
     */
    private void updateControlledView() {
        // Writes the pending value into the state model and then redraws only the part that
        // changed, so the model always matches the screen.
        switch (controlType) {
            case 8:
            case 1:
                airConditionInfo.setPOWER(value);
                initPower(airConditionInfo.getPOWER());
                break;
            case 2:
                airConditionInfo.setMODE(value);
                initMode(airConditionInfo.getMODE());
                break;
            case 4:
                airConditionInfo.setWSPD(value);
                initWindSpeed(airConditionInfo.getWSPD());
                break;
            case 5:
                airConditionInfo.setWDRT(value);
                initWindDirection(airConditionInfo.getWDRT());
                break;
            case 3:
                // The temperature is stored at the index of the current mode, so each mode keeps
                // its own setting.
                airConditionInfo.getModeTemperatures().set(airConditionInfo.getMODE(), value);
                binding.airConditionSelectCodeTvTempShow.setText(value + "");
                break;

        }
    }

    /**
     * 初始化空调开关变更
     *
     * @param airConditionPower
     */
    private void initPower(int airConditionPower) {
        // Power 0 greys every control and hides the temperature; power 1 redraws wind speed and
        // direction from the model, since switching off replaced their backgrounds.
        switch (airConditionPower) {
            case 0:
                binding.airConditionSelectCodeTvPowerShow.setText(getString(R.string.str_device_config_air_condition_power_show_power_off));
                binding.airConditionSelectCodeClPower.setBackground(getDrawable(R.mipmap.air_condition_ic_power_off));
                binding.airConditionSelectCodeClMode.setBackground(getDrawable(R.mipmap.air_condition_ic_power_off_mode));
                binding.airConditionSelectCodeClWindSpeed.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_speed_random));
                binding.airConditionSelectCodeClWindDirection.setBackground(getDrawable(R.mipmap.air_condition_ic_wind_direction_off));
                binding.airConditionSelectCodeClTemp.setVisibility(View.INVISIBLE);
                binding.airConditionSelectCodeImgTemp.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_power_off_temp));
                binding.airConditionSelectCodeImgTempAdd.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_power_off_temp_add));
                binding.airConditionSelectCodeImgTempReduce.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_power_off_temp_reduce));
                binding.airConditionSelectCodeTvPower.setTextColor(getColor(R.color.twotyWhiteColor));
                binding.airConditionSelectCodeTvMode.setTextColor(getColor(R.color.twotyWhiteColor));
                binding.airConditionSelectCodeTvWindSpeed.setTextColor(getColor(R.color.twotyWhiteColor));
                binding.airConditionSelectCodeTvWindDirection.setTextColor(getColor(R.color.twotyWhiteColor));

                break;
            case 1:
                binding.airConditionSelectCodeTvPowerShow.setText(getString(R.string.str_device_config_air_condition_power_show_power_on));
                binding.airConditionSelectCodeClPower.setBackground(getDrawable(R.mipmap.air_condition_ic_power_on));
                binding.airConditionSelectCodeClMode.setBackground(getDrawable(R.mipmap.air_condition_ic_power_on_mode));
                initWindSpeed(airConditionInfo.getWSPD());
                initWindDirection(airConditionInfo.getWDRT());
                binding.airConditionSelectCodeClTemp.setVisibility(View.VISIBLE);
                binding.airConditionSelectCodeImgTemp.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_power_on_temp));
                binding.airConditionSelectCodeImgTempAdd.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_power_on_temp_add));
                binding.airConditionSelectCodeImgTempReduce.setImageDrawable(getDrawable(R.mipmap.air_condition_ic_power_on_temp_reduce));
                binding.airConditionSelectCodeTvPower.setTextColor(getColor(R.color.brandColor));
                binding.airConditionSelectCodeTvMode.setTextColor(getColor(R.color.brandColor));
                binding.airConditionSelectCodeTvWindSpeed.setTextColor(getColor(R.color.brandColor));
                binding.airConditionSelectCodeTvWindDirection.setTextColor(getColor(R.color.brandColor));
                break;
        }

    }

    private void initData() {
        airConditionBrand = (AirConditionBrand) getIntent().getSerializableExtra("airConditionBrand");
        String adrS = getIntent().getStringExtra("adrS");
        // Reads the current user's network password and converts it from hex for the gap controls.
        netPwd = DeviceUtil.hexStr2Int(DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId()).getNetPwd());
        // The box and the device are both looked up by the same "adrS" address and each must be
        // unique; the device supplies the MAC used for every connection.
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();
        mac = device.getMAC();
        // A non-empty LAMP_SPD state JSON is what marks the box as configured.
        isConfig = controllerBox.getLAMP_SPD() != null && !controllerBox.getLAMP_SPD().isEmpty();
        blProgressDialog = BLProgressDialog.createDialog(this);
        initConfigData();
        // The dialog is not laid out yet, so the starting height here is whatever was measured
        // before; the reply handler re-measures and resets it before sliding the dialog in.
        inAnimator = ObjectAnimator.ofFloat(binding.airConditionSelectCodeClConfigDialog, "translationY", (float) binding.airConditionSelectCodeClConfigDialog.getMeasuredHeight(), 0);
        inAnimator.setDuration(500);
        outAnimator = ObjectAnimator.ofFloat(binding.airConditionSelectCodeClConfigDialog, "translationY", 0, (float) binding.airConditionSelectCodeClConfigDialog.getMeasuredHeight());
        outAnimator.setDuration(500);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Safe to call again after a new brand or code set, since it redraws everything from the
        // current state.
        binding.headerLayout.commonHeadTvSuccess.setVisibility(View.INVISIBLE);
        binding.headerLayout.commonHeadTvTitle.setText(controllerBox.getName());
        initPower(airConditionInfo.getPOWER());
        initMode(airConditionInfo.getMODE());
        initWindSpeed(airConditionInfo.getWSPD());
        initWindDirection(airConditionInfo.getWDRT());
        // The notice and brand views are only switched when the box is saved or the network is
        // reachable.
        if (isConfig || isConnectNetWork()) {
            if (isConfig) {
                initConfigView();
            } else {
                initUnConfigView();
            }
        }
        initConfigDialogView();
    }

    /**
     * 未配置视图
     */
    private void initUnConfigView() {
        binding.airConditionSelectCodeTvNotice.setVisibility(View.VISIBLE);
        binding.airConditionSelectCodeEtNotice.setVisibility(View.VISIBLE);
        binding.airConditionSelectCodeTvSelectBrand.setVisibility(View.INVISIBLE);
        binding.airConditionSelectCodeTvSelectBrand.setVisibility(View.INVISIBLE);
    }

    /**
     * 已配置视图
     */
    private void initConfigView() {
        binding.airConditionSelectCodeTvNotice.setVisibility(View.INVISIBLE);
        binding.airConditionSelectCodeEtNotice.setVisibility(View.INVISIBLE);
        binding.airConditionSelectCodeTvSelectBrand.setVisibility(View.VISIBLE);
        binding.airConditionSelectCodeTvSelectBrand.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        // Resets to an unsaved, unuploaded state with default values, keeping the id list, the
        // cache and the index.
        isConfig = false;
        isSendCode = false;
        irInfo = null;
        codeData = null;
        reSendFlag = 0;
        airConditionInfo = new AirConditionVo();
    }


}

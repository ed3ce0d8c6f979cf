/*
 * Screen for learning and sending infrared key codes through a BLE controller box, showing one of
 * three learn fragments chosen by the device type. onCreate loads the box, gateway and password
 * from the database using the "adrS" extra, then shows the fragment for that type. Fragments call
 * learnIrOtherDevice or controlIrOtherDevice. When the box is not connected, the key is kept and
 * the connect, MTU and notify steps run first, then the pending command is written. Each
 * successful write arms a 2 s timeout that resends up to twice. Valid responses and failures go to
 * the current BleStatusListen.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityOtherIrControllerLearnCodeBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtherIrControllerDevice;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.ProjectorLearnFragment;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.SetTopBoxLearnFragment;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.TelevisionLearnFragment;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * State below is shared by the BLE callbacks, the delay handler and the public entry points, all
 * on the main thread.
 */
public class OtherIrControllerLearnCodeActivity extends BaseActivity {
    private ActivityOtherIrControllerLearnCodeBinding binding;

    /**
     * Gets send failures, connect failures and response frames; every call is null-checked, so
     * events are dropped until a listener is set.
     */
    private BleStatusListen bleStatusListen;
    private ViewStatusListen viewStatusListen;
    private Handler mHandler;

    /**
     * Set on connect success, or at start and resume when already connected; cleared on
     * disconnect. Every write targets it.
     */
    private BleDevice bleDevice;
    private BleGattCallback mGattCallback;
    private BleNotifyCallback mNotifyCallback;
    private BleWriteCallback mWriteCallback;
    private BleMtuChangedCallback mMtuChangedCallback;
    private BLProgressDialog blProgressDialog;

    private TelevisionLearnFragment televisionLearnFragment;           //一体机
    private SetTopBoxLearnFragment setTopBoxLearnFragment;             //机顶盒
    private ProjectorLearnFragment projectorLearnFragment;             //投影仪

    private OtherIrControllerDevice otherIrControllerDevice;            //红外设备
    private ControllerBox controllerBox;                                //控制器
    private Device device;                                              //网关
    /**
     * Parsed from the user's hex net password string and passed to the fragments and to gap
     * control.
     */
    private int[] netPwd;                                               //网关密码

    private String mac = "";                                            //连接设备的mac地址
    /**
     * 2 s timeout armed after each successful write; disposed when any notification arrives, when
     * another write succeeds, or in onDestroy.
     */
    private Disposable writeDisposable;                                 //成功发送数据后的异步任务
    /**
     * Control and learn set 5, config success sets 6; the timeout resends only while this equals
     * reSendFlag.
     */
    private int operateType;                                            //当前操作类型
    /**
     * Time of the last gap control send, used to keep gap sends at least 550 ms apart.
     */
    private long controlTime = 0;
    /**
     * Key of the pending or last command, reused by resends and by the post-connect send, and
     * passed to listener callbacks.
     */
    private int currentKeyNum;
    private boolean isConnecting = false;                               //判断是否正在连接
    /**
     * 1/3 are control/learn on an existing link, 2/4 are control/learn waiting for a connection;
     * only 2 and 4 are acted on after the MTU change.
     */
    private int connectType;
    /**
     * 0x06 for learn and 0x07 for control; it picks the failure message and which method a resend
     * calls.
     */
    private int cmdType;                                                //当前命令

    private int reSendFlag;
    /**
     * Counts resends across timeouts; it goes back to 0 only when the timeout branch gives up.
     */
    private int reSendCount;

    /**
     * Callbacks through which the activity passes BLE outcomes to the fragment now on screen.
     */
    public interface BleStatusListen {
        void onSendFail(int keyNum);

        void onConnectFail();

        void onCharacteristicChanged(int keyNum, byte[] value);
    }

    /**
     * Any type other than 1 or 2 falls to the television fragment through default; the fragment
     * for that type must already be created by initFrameLayout.
     */
    private BleStatusListen getCurrentFragmentBleStatusListenByType(int deviceType) {
        switch (deviceType) {
            default:
            case 0:
                return televisionLearnFragment.getBleStatusListen();
            case 1:
                return setTopBoxLearnFragment.getBleStatusListen();
            case 2:
                return projectorLearnFragment.getBleStatusListen();
        }
    }

    /**
     * onInitConfig is called just before a new brand selection replaces the current device.
     */
    public interface ViewStatusListen {
        void onInitConfig();
    }

    private ViewStatusListen getCurrentFragmentViewStatusListenByType(int deviceType) {
        switch (deviceType) {
            default:
            case 0:
                return televisionLearnFragment.getViewStatusListen();
            case 1:
                return setTopBoxLearnFragment.getViewStatusListen();
            case 2:
                return projectorLearnFragment.getViewStatusListen();
        }
    }

    /**
     * Builds the four BLE callbacks kept in fields; connectDevice, setMtu, setNotify and writeData
     * pass these fields, so this must run before any of them.
     */
    private void initBleListen() {
        mGattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
                blProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                blProgressDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Clearing the flag lets the next learn or control request try to connect again.
                isConnecting = false;
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_other_ir_device_learn_code_fail));

                if (bleStatusListen != null) {
                    bleStatusListen.onConnectFail();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                bleDevice = device;
                // Waits 500 ms after connecting, then asks for an MTU of 247 on the main thread;
                // the rest of the setup continues in the MTU callback.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> setMtu(bleDevice, 247));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // A drop is reported as a connect failure, and bleDevice is cleared so it is
                // looked up again on the next connect.
                bleDevice = null;
                isConnecting = false;
                if (bleStatusListen != null) {
                    bleStatusListen.onConnectFail();
                }
            }
        };
        /*----------------*/

        mMtuChangedCallback = new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_other_ir_device_learn_code_fail));
                if (bleStatusListen != null) {
                    bleStatusListen.onConnectFail();
                }

            }

            @Override
            public void onMtuChanged(int mtu) {
                // Notifications on service fff0, characteristic fff2, are requested 200 ms after
                // the MTU change. The pending command follows at 700 ms, so the write comes about
                // 500 ms after the subscription request.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            setNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb");
                        });

                Observable.timer(700, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // Replays the request that started the connection with the saved key.
                            // For example, learnIrOtherDevice(3) while disconnected sets
                            // connectType 4, and this sends irDeviceLearnCode(3, false).
                            switch (connectType) {
                                case 2:
                                    irDeviceControl(currentKeyNum, false);
                                    break;
                                case 4:
                                    irDeviceLearnCode(currentKeyNum, false);
                                    break;
                            }
                        });
            }
        };
        /*----------------*/
        mNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Disposed before validation, so even a frame that fails checkResponse stops the
                // pending resend.
                if (writeDisposable != null && !writeDisposable.isDisposed())
                    writeDisposable.dispose();

                //校验
                if (!AirConditionControllerUtil.checkResponse(data)) return;
                //硬件响应
                if (!AirConditionControllerUtil.getResponseStatus(data)) {
                    // A failure frame whose byte 4 is 0x01 is dropped: no message is shown and the
                    // listener is not called.
                    if (data[4] == 0x01) return;
                    switch (cmdType) {
                        case 0x06:
                            blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_other_ir_device_learn_code_fail));
                            break;
                        case 0x07:
                            Toast.makeText(OtherIrControllerLearnCodeActivity.this, getString(R.string.str_device_config_other_ir_device_gatt_control_fail), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    //学习功能进行逻对码操作
                    if (cmdType == 6 || cmdType == 7) {
                        blProgressDialog.dismiss();
                    }
                }

                //需要对硬件响应成功进行逻辑处理
                if (bleStatusListen != null)
                    bleStatusListen.onCharacteristicChanged(currentKeyNum, data);
            }


        };
        /*----------------*/

        mWriteCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                //处理需要发送超时后进行重新发送
                if (writeDisposable != null && !writeDisposable.isDisposed())
                    writeDisposable.dispose();
                // Worked trace: a write succeeds and no reply comes within 2 s, so reSendCount
                // goes 0→1 and the command is resent with needReSend true. That write's success
                // re-arms the timer; another silent 2 s makes it 1→2. A third timeout sees 2,
                // calls sendFail and resets to 0, so one command is written at most three times.
                writeDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (reSendCount < 2) {
                                // After irDeviceConfigSuccess, operateType is 6, so a timeout
                                // neither resends nor counts.
                                if (reSendFlag == operateType) {
                                    reSendCount++;
                                    switch (cmdType) {
                                        case 0x06:
                                            irDeviceLearnCode(currentKeyNum, true);
                                            break;
                                        case 0x07:
                                            irDeviceControl(currentKeyNum, true);
                                            break;
                                    }
                                }
                            } else {
                                sendFail();
                                reSendCount = 0;
                            }
                        }, throwable -> {
                        });
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // A failed write is reported at once, with no retry and no timeout.
                sendFail();
            }
        };
    }

    /**
     * Tells of a failed learn (0x06) in the progress dialog or a failed control (0x07) in a toast,
     * and hands the key to the fragment's fail callback.
     */
    private void sendFail() {
        switch (cmdType) {
            case 0x06:
                blProgressDialog.setMessageDelayMiss(getString(R.string.str_device_config_other_ir_device_learn_code_fail));
                break;
            case 0x07:
                Toast.makeText(OtherIrControllerLearnCodeActivity.this, getString(R.string.str_device_config_other_ir_device_gatt_control_fail), Toast.LENGTH_SHORT).show();
                break;

        }
        //失败置空数据
        if (bleStatusListen != null)
            bleStatusListen.onSendFail(currentKeyNum);
    }

    /**
     * Reads the "otherIrControllerDevice" and "adrS" extras, then loads the controller box and
     * gateway device whose ADR_S equals adrS; unique() expects at most one row of each.
     */
    private void initData() {
        otherIrControllerDevice = (OtherIrControllerDevice) getIntent().getSerializableExtra("otherIrControllerDevice");
        String adrS = getIntent().getStringExtra("adrS");

        //网关密码
        netPwd = DeviceUtil.hexStr2Int(DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId()).getNetPwd());

        //控制器
        ControllerBoxDao controllerBoxDao = DaoSessionUtils.getDaoInstance().getControllerBoxDao();
        // Later changes, such as clearing LAMP_MIN and LAMP_TIM after a brand reselect, act on the
        // object returned by clone() below, not on this queried entity.
        controllerBox = controllerBoxDao.queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        //克隆Controller
        controllerBox = controllerBox.clone();

        //网关
        DeviceDao deviceDao = DaoSessionUtils.getDaoInstance().getDeviceDao();
        device = deviceDao.queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();

        mac = device.getMAC();
        // With no device in the intent, it is rebuilt from the JSON kept in the box's LAMP_MIN
        // field when that field is non-empty.
        if (otherIrControllerDevice == null) {
            if (controllerBox.getLAMP_MIN() != null && !controllerBox.getLAMP_MIN().isEmpty()) {
                otherIrControllerDevice = new Gson().fromJson(controllerBox.getLAMP_MIN(), OtherIrControllerDevice.class);
            }
        }
        // Reuses a link BleManager already holds for this gateway MAC, so a command can be written
        // without reconnecting.
        if (BleManager.getInstance().isConnected(mac)) {
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            bleDevice = BleManager.getInstance().convertBleDevice(remoteDevice);
        }

        blProgressDialog = BLProgressDialog.createDialog(this);
    }

    /**
     * Each type's fragment is created once, with the current device, box and password, and reused
     * on later switches; a type outside 0–2 changes nothing.
     */
    private void initFrameLayout() {
        switch (otherIrControllerDevice.getDeviceType()) {
            case 0: {
                if (televisionLearnFragment == null)
                    televisionLearnFragment = TelevisionLearnFragment.newInstance(otherIrControllerDevice, controllerBox, netPwd);
                updateFragment(televisionLearnFragment);
            }
            break;
            case 1: {
                if (setTopBoxLearnFragment == null)
                    setTopBoxLearnFragment = SetTopBoxLearnFragment.newInstance(otherIrControllerDevice, controllerBox, netPwd);
                updateFragment(setTopBoxLearnFragment);
            }
            break;
            case 2: {
                if (projectorLearnFragment == null)
                    projectorLearnFragment = ProjectorLearnFragment.newInstance(otherIrControllerDevice, controllerBox, netPwd);
                updateFragment(projectorLearnFragment);
            }
        }
    }

    private void initListen() {
        // Returning false lets the touch carry on to the views below after the menu is hidden.
        binding.otherIrControllerLearnClMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showMenu();
                return false;
            }
        });

        binding.headerLayout.commonHeadBtBack.setOnClickListener(v -> finish());

        // The header button toggles the menu between visible and invisible; initMenuView starts it
        // as gone.
        binding.headerLayout.commonHeadTvSuccess.setOnClickListener(v -> binding.otherIrControllerLearnClMenu.setVisibility(binding.otherIrControllerLearnClMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));

        // initView runs before the listener lookups because it creates the new type's fragment,
        // whose field would otherwise still be null.
        binding.otherIrControllerLearnTvOtherRelationDevice.setOnClickListener(v -> {
            //切换关联设备
            otherIrControllerDevice = AirConditionControllerUtil.getRelationDeviceByType(this, otherIrControllerDevice.getDeviceType());
            initView();

            setBleStatusListen(getCurrentFragmentBleStatusListenByType(otherIrControllerDevice.getDeviceType()));
            setViewStatusListen(getCurrentFragmentViewStatusListenByType(otherIrControllerDevice.getDeviceType()));
        });

        binding.otherIrControllerLearnTvReselectBrand.setOnClickListener(v -> {
            Intent intent = new Intent(this, OtherIrControllerDeviceTypeActivity.class);
            intent.putExtra("adrS", controllerBox.getADR_S());
            // Request code 1 is what onActivityResult checks before applying the new brand.
            startActivityForResult(intent, 1);
        });
    }

    /**
     * Types 0 and 1 label the relation entry with the related device's name. Type 2 hides that
     * entry and, when LAMP_TIM is empty, also the header menu button. An empty LAMP_TIM hides the
     * reselect-brand entry for every type.
     */
    private void initMenuView() {
        binding.otherIrControllerLearnClMenu.setVisibility(View.GONE);
        binding.headerLayout.commonHeadTvSuccess.setImageDrawable(getDrawable(R.mipmap.menu_icon));

        //切换关联设备       重新选择品牌
        switch (otherIrControllerDevice.getDeviceType()) {
            case 0:
            case 1: {
                binding.otherIrControllerLearnTvOtherRelationDevice.setText(AirConditionControllerUtil.getRelationDeviceByType(this, otherIrControllerDevice.getDeviceType()).getCname());
                break;
            }
            case 2: {
                binding.otherIrControllerLearnTvOtherRelationDevice.setVisibility(View.GONE);
                if (controllerBox.getLAMP_TIM() == null || controllerBox.getLAMP_TIM().isEmpty())
                    binding.headerLayout.commonHeadTvSuccess.setVisibility(View.INVISIBLE);
                break;
            }
        }

        if (controllerBox.getLAMP_TIM() == null || controllerBox.getLAMP_TIM().isEmpty()) {
            binding.otherIrControllerLearnImgMenuUnderline.setVisibility(View.GONE);
            binding.otherIrControllerLearnTvReselectBrand.setVisibility(View.GONE);
        }
    }

    private void initView() {
        binding.headerLayout.commonHeadTvTitle.setText(otherIrControllerDevice.getCname());

        initMenuView();
        initFrameLayout();
    }

    /**
     * The first fragment is added to the empty container; later ones replace whatever is shown.
     */
    private void updateFragment(Fragment fragment) {
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            //第一次添加Fragment
            getSupportFragmentManager().beginTransaction().add(binding.otherIrControllerLearnFgView.getId(), fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(binding.otherIrControllerLearnFgView.getId(), fragment).commit();
        }
    }

    /**
     * 可见时隐藏菜单视图
     */
    private void showMenu() {
        if (binding.otherIrControllerLearnClMenu.getVisibility() == View.VISIBLE) {
            binding.otherIrControllerLearnClMenu.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 红外设备控制 通过gatt
     *
     * @param needReSend 是否需要重新发送
     */
    private void irDeviceControl(int keyNum, boolean needReSend) {
        // Setting operateType and reSendFlag both to 5 lets the write timeout resend this command.
        // The util builds the frame from {0x07, keyNum} and the needReSend flag.
        operateType = 5;
        cmdType = 0x07;
        reSendFlag = 5;
        int[] data = new int[]{0x07, keyNum};
        byte[] value = AirConditionControllerUtil.createConfigControlData(data, needReSend);
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", value);
    }

    /**
     * 其余红外设备学习代码
     *
     * @param needReSend 是否需要重新发送
     */

    private void irDeviceLearnCode(int keyNum, boolean needReSend) {
        // The dialog stays up until a success reply dismisses it or a failure replaces its
        // message.
        blProgressDialog.setMessage(getString(R.string.str_device_config_other_ir_control_device_learn_code));
        if (!blProgressDialog.isShowing())
            blProgressDialog.show();

        operateType = 5;
        cmdType = 0x06;
        reSendFlag = 5;
        int[] data = new int[]{0x06, keyNum};
        byte[] value = AirConditionControllerUtil.createConfigControlData(data, needReSend);
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", value);
    }

    /**
     * 红外设备配置成功
     *
     * @param needReSend 是否需要重新发送
     */
    private void irDeviceConfigSuccess(boolean needReSend) {
        // operateType 6 no longer matches reSendFlag 5, so this write is never resent; cmdType is
        // left as it was.
        operateType = 6;
        byte[] value = AirConditionControllerUtil.createConfigSuccess(false, needReSend);
        writeData(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", value);
    }

    /**
     * 其余红外设备控制
     *
     * @param isGap true 通过gapControlAirCondition控制  false 通过gatt连接控制
     */
    public void controlIrOtherDevice(boolean isGap, int keyNum) {
        // Gap sends are throttled to one per 550 ms. Example: the last send was at t=1000, and a
        // call at t=1300 queues message 1 for 250 ms later. Further calls before it fires only
        // update currentKeyNum, so the delayed send carries the newest key, and hasMessages keeps
        // it to one queued message.
        if (isGap) {
            currentKeyNum = keyNum;
            if ((System.currentTimeMillis() - controlTime) >= 550) {
                AirConditionControllerUtil.gapControlAirCondition(getBluetoothAdapter(), controllerBox, netPwd, 0x07, currentKeyNum, mac);
                controlTime = System.currentTimeMillis();
            } else {
                if (!mHandler.hasMessages(1))
                    mHandler.sendEmptyMessageDelayed(1, controlTime + 550 - System.currentTimeMillis());
            }
        } else {
            if (BleManager.getInstance().isConnected(mac)) {
                //已连接
                currentKeyNum = keyNum;
                connectType = 1;
                irDeviceControl(currentKeyNum, false);
            } else {
                // While a connection is being made, new requests are dropped and do not replace
                // the saved key.
                if (isConnecting) return;
                //未连接
                isConnecting = true;
                currentKeyNum = keyNum;
                connectType = 2;
                connectDevice(mac);
            }
        }
    }

    /**
     * 学习其余红外设备的代码
     */
    public void learnIrOtherDevice(int keyNum) {
        if (BleManager.getInstance().isConnected(mac)) {
            //已连接
            currentKeyNum = keyNum;
            connectType = 3;
            irDeviceLearnCode(currentKeyNum, false);
        } else {

            if (isConnecting) return;
            //未连接
            isConnecting = true;
            currentKeyNum = keyNum;
            connectType = 4;
            connectDevice(mac);
        }
    }

    private void connectDevice(String mac) {
        BleManager.getInstance().connect(mac, mGattCallback);
    }


    private void initBleManager() {
        initBleListen();
    }

    /**
     * For request 1, the fragment resets through onInitConfig first. The device is then replaced,
     * and LAMP_MIN and LAMP_TIM are cleared on the cloned box, so initMenuView hides the
     * reselect-brand entry. The listeners move to the new type's fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //重新选择品牌
                if (viewStatusListen != null)
                    viewStatusListen.onInitConfig();

                otherIrControllerDevice = (OtherIrControllerDevice) data.getSerializableExtra("otherIrControllerDevice");
                controllerBox.setLAMP_MIN(null);
                controllerBox.setLAMP_TIM(null);
                initView();

                setBleStatusListen(getCurrentFragmentBleStatusListenByType(otherIrControllerDevice.getDeviceType()));
                setViewStatusListen(getCurrentFragmentViewStatusListenByType(otherIrControllerDevice.getDeviceType()));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherIrControllerLearnCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The handler is created first and data is loaded before initView reads it. The BLE
        // callbacks are built last, so any connect, notify or write must happen after onCreate
        // returns.
        initHandle();
        initData();
        initView();
        initListen();
        initBleManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending resend timeout and any queued gap send so neither fires after the screen
        // is gone; the BLE link is not closed here.
        if (writeDisposable != null && !writeDisposable.isDisposed())
            writeDisposable.dispose();
        mHandler.removeCallbacksAndMessages(null);
        televisionLearnFragment = null;
        setTopBoxLearnFragment = null;
        projectorLearnFragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the screen, an existing link is looked up again and notifications are
        // re-enabled so responses keep reaching mNotifyCallback.
        if (BleManager.getInstance().isConnected(mac)) {
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            bleDevice = BleManager.getInstance().convertBleDevice(remoteDevice);
            setNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb");
        }
    }

    private void setMtu(BleDevice bleDevice, int total) {
        BleManager.getInstance().setMtu(bleDevice, total, mMtuChangedCallback);
    }

    private void setNotify(BleDevice bleDevice, String notifyUUID, String receiveUUID) {
        BleManager.getInstance().notify(bleDevice, notifyUUID, receiveUUID, mNotifyCallback);
    }

    private void writeData(BleDevice bleDevice, String writeUUID, String receiveUUID, byte[] value) {
        BleManager.getInstance().write(bleDevice, writeUUID, receiveUUID, value, mWriteCallback);
    }

    private void initHandle() {
        // Message 1 is the delayed gap send queued by controlIrOtherDevice. It uses currentKeyNum
        // as it is when the message fires and records the send time for the next throttle check.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    AirConditionControllerUtil.gapControlAirCondition(getBluetoothAdapter(), controllerBox, netPwd, 0x07, currentKeyNum, mac);
                    controlTime = System.currentTimeMillis();
                }
            }
        };
    }

    /**
     * Replaces the single receiver of BLE results; passing null makes the callbacks skip
     * reporting.
     */
    public void setBleStatusListen(BleStatusListen bleStatusListen) {
        this.bleStatusListen = bleStatusListen;
    }

    public void setViewStatusListen(ViewStatusListen viewStatusListen) {
        this.viewStatusListen = viewStatusListen;
    }
}

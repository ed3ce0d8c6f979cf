/*
 * Shows and edits the settings of one infrared controller box, found by the "adrS" intent extra,
 * and sends it commands over Bluetooth LE through BleManager. Each Bluetooth action (pairing
 * blink, room change, reset, firmware-id query) sets operateType and then either writes at once
 * when the device is already connected, or connects first. In the connect path, bleGattCallback
 * requests the MTU, and onMtuChanged enables notifications on the fff1 and fff2 characteristics
 * before dispatching on operateType. Replies arrive in modifyNotifyCallback or
 * selectNotifyCallback, which check the CRC, dispose any pending responseListen timer and act on
 * operateType again. The firmware-id reply starts an OTA run: the server metadata decides whether
 * a cached file is reused or a new one is downloaded, and the file is then handed to OtaUtil,
 * whose listener writes chunks and reports progress back to this screen.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityDeviceAirConditionControllerSettingBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceEditNameActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ZipUtils;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.BufferedSource;

/**
 * Keeps the loaded database rows and the flags of the Bluetooth flow as instance state. The
 * callbacks are built once in initBleListen and reused for every connection and command.
 */
public class DeviceAirConditionControllerSettingActivity extends BaseActivity {
    private ActivityDeviceAirConditionControllerSettingBinding binding;
    /**
     * Loaded by adrS in initData and reloaded by boxId whenever a code-selection or control screen
     * returns RESULT_OK. Its name is written to the database by the header save button.
     */
    private ControllerBox controllerBox;

    private Intent intent;       //用于跳转设备
    private MessageAlertDialog messageAlertDialog;  //消息弹窗
    private BLProgressDialog mProgressDialog; // 系统dialog
    /**
     * Starts equal to deviceRoom's name and is replaced by the room picked in
     * DeviceChangeRoomActivity. The save button compares it with deviceRoom to decide whether a
     * Bluetooth room change is needed, and modifyDevice looks up the target room by this name.
     */
    private String roomName;        //需要跳转改变房间名称
    /**
     * Last command frame built; every command builder overwrites it just before calling writeData.
     */
    private byte[] data;        //写数据协议内容
    /**
     * Chooses what onMtuChanged runs after a connect and how the notify callbacks handle a reply.
     * The values are 1 for blink, 3 for a room modify, 10 for reset and 11 for the firmware-id
     * query. Value 13 marks the first frame of a room change when the old room has a non-zero
     * group id.
     */
    private int operateType;    //做什么操作的标志
    /**
     * Replaced by newRoom in saveBox, so later comparisons with roomName use the room that was
     * actually applied.
     */
    private Room deviceRoom;//设备在的房间
    private Room defaultRoom;   //未分配房间
    private long userId;    // 用户id
    /**
     * Set only in modifyDevice. changeRoom, reply case 13 and saveBox all read its group or room
     * id, so it must be assigned before any of them runs.
     */
    private Room newRoom;       //新的房间

    private Device device;  //设备信息
    /**
     * Built from the stored MAC in initData and rebuilt the same way in startCheckFwUid.
     */
    private BleDevice bleDevice;    //设备对象
    /**
     * Becomes true after a room change is acknowledged. When the room names then match, the save
     * button shows a notice instead of closing the screen.
     */
    private boolean isChangeSetting;    //是否改变了配置

    /**
     * True while a blink command is in flight. Repeated taps on the controller row are ignored
     * until a reply or a failure clears it.
     */
    private boolean isBiLink;    //点击配对
    /**
     * Flipped on each acknowledged blink reply. setBlinkData sends "00" when it is true and "01"
     * when it is false, so consecutive taps alternate the two values.
     */
    private boolean isBiLinking;    //点击配对
    /**
     * Routes write failures into the OTA retry branch. It is set only by startCheckFwUid and
     * cleared by the blink, room and reset entry points.
     */
    private boolean isOta;    //点击升级
    /**
     * Marks a running firmware update. A second tap only re-shows the progress dialog, and
     * startOta sends the file only while this is true.
     */
    private boolean isOtaing;    //点击升级
    /**
     * True from sending the firmware-id query until its reply is handled. selectNotifyCallback
     * ignores case-11 replies while it is false. While it is true, write failures retry the query
     * instead of an OTA chunk.
     */
    private boolean isCheckFwUid;    // 点击OTA升级查询设备版本
    private int reSendCount; //重发次数
    /**
     * Shared by both OTA retry paths and reset to 0 whenever either limit is reached.
     */
    private int otaReSendCount; //OTA重发次数

    /**
     * One-second timer that resends the firmware-id query after a write failure. Either notify
     * callback disposes it when a CRC-valid reply arrives.
     */
    private Disposable responseListen;//写蓝牙获取回复数据的监听器
    /**
     * Timer that resends the current OTA chunk. It is also passed to OtaUtil through
     * setOtaResponseListen.
     */
    private Disposable otaResponseListen;//写蓝牙获取回复数据的监听器

    private File otaFile;
    /**
     * Server metadata for the firmware. saveOtaFile reads its file name and version, so the
     * flatMap must have set it before the download body is delivered.
     */
    private OtaFile otaFileInfo;

    private OtaUtil.OtaListen otaListen;

    private BleGattCallback bleGattCallback;
    private BleMtuChangedCallback mtuChangedCallback;
    private BleWriteCallback writeCallback;
    private BleNotifyCallback modifyNotifyCallback;
    private BleNotifyCallback selectNotifyCallback;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  ActivityDeviceAirConditionControllerSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first because initView dereferences device, controllerBox and
        // deviceRoom. initBleListen only builds callbacks, and those are first used after a user
        // tap.
        initData();
        initView();
        initListen();
        initBleListen();


    }

    /**
     * 初始化数据
     */
    private void initData(){
        // 获取用户id
        userId = JedverApplication.mUserUtil.getUserId();

        // 获取设备地址
        String adrS = getIntent().getStringExtra("adrS");

        //当前设备
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();
        // Needs a Device row matching adrS; the MAC stored in that row identifies the remote BLE
        // device.
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        // This user's room whose GroupId is 0.
        defaultRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        // deviceRoom comes from the box's roomId. roomName starts as its name, so the save button
        // sees no room change until the user picks another room.
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.RoomId.eq(controllerBox.getRoomId())).build().unique();
        roomName = deviceRoom.getRoomName();
        mProgressDialog = BLProgressDialog.createDialog(this);
        messageAlertDialog = MessageAlertDialog.createDialog(this, "");

    }

    /**
     * 初始化View
     */
    private void initView() {
        binding.headerLayout.commonHeadTvTitle.setText(this.getString(R.string.device_setting));

        // The picture is chosen from the fixed type "ControllerBox" and the device's DEV_TYPE.
        binding.deviceAirConditionControllerSettingImAirConditionController.setImageDrawable(DeviceTypeUtil.createDeviceImg("ControllerBox", device.getDEV_TYPE(),this));
        binding.deviceAirConditionControllerSettingTvDeviceName.setText(controllerBox.getName());
        binding.deviceAirConditionControllerSettingTvDeviceRoom.setText(deviceRoom.getRoomName());

    }

    /***
     * 给监听器绑定方法
     */
    private void initListen() {
        //返回
        binding.headerLayout.commonHeadBtBack.setOnClickListener(v -> {
            finish();
        });
        //保存变更数据到本地
        binding.headerLayout.commonHeadTvSuccess.setOnClickListener(v -> {
            // Disabled to block double submission. It is re-enabled by the dialog buttons, when
            // openBLE() returns false, or by onConnectFail and onSetMTUFailure.
            binding.headerLayout.commonHeadTvSuccess.setEnabled(false);
            //更改名字
            if (!controllerBox.getName().equals(binding.deviceAirConditionControllerSettingTvDeviceName.getText().toString())) {
                controllerBox.setName(binding.deviceAirConditionControllerSettingTvDeviceName.getText().toString());
                DaoSessionUtils.updateDbBean(controllerBox);
                setResult(RESULT_OK);
            }
            //保存修改房间
            if (deviceRoom.getRoomName().equals(roomName)) {
                if (isChangeSetting) {
                    messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                            .setSure((dialog, view) -> {
                                dialog.dismiss();
                                binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                            }).setCancel((dialog, view) -> {
                                dialog.dismiss();
                                binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                    }).show();
                } else {
                    finish();
                }

            } else {
                // Room changed: after the user confirms, the change must be sent to the device
                // before saveBox stores it locally.
                messageAlertDialog.setsMessage(getString(R.string.str_device_confirm_modify_configuration))
                        .setSure((dialog, view) -> {
                            dialog.dismiss();
                            if (openBLE()) {
                                changeRoomSetting();
                            } else {
                                binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                            }
                        })
                        .setCancel((dialog, view1) -> {
                            dialog.dismiss();
                            binding.headerLayout.commonHeadTvSuccess.setEnabled(true);

                        }).show();
            }
        });
        //短按配对
        binding.deviceAirConditionControllerSettingClAirConditionController.setOnClickListener(v -> {
            // A tap while a blink command is still pending does nothing.
            if (isBiLink) {
                return;
            } else {
                setBiLink();
            }
        });
        //长按空调控制
        binding.deviceAirConditionControllerSettingClAirConditionController.setOnLongClickListener(v -> {
            // Long press opens the control screen with the whole box. Request code 2 shares the
            // reload branch in onActivityResult with the other-device code path.
            Intent intent = new Intent(this,AirConditionControllerActivity.class);
            intent.putExtra("controllerBox",controllerBox);
            startActivityForResult(intent,2);
            return true;
        });
        //改变名字
        binding.deviceAirConditionControllerSettingClChangeName.setOnClickListener(v -> {
            // The name returned under request code 6000 only fills the text view. It reaches the
            // database when the header save button is pressed.
            intent = new Intent(this, DeviceEditNameActivity.class);
            startActivityForResult(intent, 6000);
        });
        //改变设备房间
        binding.deviceAirConditionControllerSettingClChangeRoomName.setOnClickListener(v -> {
            // Request code 6001 returns the chosen room name into roomName.
            intent = new Intent(this, DeviceChangeRoomActivity.class);
            intent.putExtra("roomName", deviceRoom.getRoomName());
            intent.putExtra("deviceType", "控制设备");
            startActivityForResult(intent, 6001);
        });

        //设备属性
        binding.deviceAirConditionControllerSettingClDeviceProperty.setOnClickListener(v -> {
            Intent intent = new Intent(this,IrControlDevicePropertyActivity.class);
            intent.putExtra("controllerBox",controllerBox);
            startActivityForResult(intent, 6002);
        });
        //设备固件升级
        binding.deviceAirConditionControllerSettingClDeviceOta.setOnClickListener(v -> {
            // Runs only when openBLE() returns true. If an update is already running, only the
            // progress dialog is shown again, so a second run is never started.
            if (openBLE()) {
                if (isOtaing) {
                    mProgressDialog.show();
                } else {
                    isOtaing = true;
                    mProgressDialog.setMessage(getString(R.string.str_device_ota_verify_file_version));
                    mProgressDialog.show();
                    startCheckFwUid();
                }
            }
        });
        //空调控制器选码
        binding.deviceAirConditionControllerSettingClDeviceAirConditionController.setOnClickListener(v -> {
            // A null or empty LAMP_MAX opens the brand-type screen; otherwise the code-selection
            // screen opens. Both use request code 1, which reloads controllerBox on RESULT_OK.
            if(controllerBox.getLAMP_MAX() == null || controllerBox.getLAMP_MAX().isEmpty()){
                Intent intent = new Intent(this, AirConditionBrandTypeActivity.class);
                intent.putExtra("adrS",controllerBox.getADR_S());
                startActivityForResult(intent,1);
            }else {
                Intent intent = new Intent(this, AirConditionSelectCodeActivity.class);
                intent.putExtra("adrS",controllerBox.getADR_S());
                startActivityForResult(intent,1);
            }

        });
        //其他设备控制器选码
        binding.deviceAirConditionControllerSettingClDeviceOtherController.setOnClickListener(v -> {

            // Same choice as above, based on LAMP_MIN. It uses request code 2.
            if(controllerBox.getLAMP_MIN() == null || controllerBox.getLAMP_MIN().isEmpty()){
                Intent intent = new Intent(this, OtherIrControllerDeviceTypeActivity.class);
                intent.putExtra("adrS",controllerBox.getADR_S());
                startActivityForResult(intent,2);
            }else {
                Intent intent = new Intent(this, OtherIrControllerLearnCodeActivity.class);
                intent.putExtra("adrS",controllerBox.getADR_S());
                startActivityForResult(intent,2);
            }

        });
        //重置清除
        binding.deviceAirConditionControllerSettingClDeviceReset.setOnClickListener(v -> {
            // Reset is sent only after the user confirms and openBLE() returns true.
            messageAlertDialog.setsMessage(getString(R.string.str_device_confirm_reset))
                    .setSure((dialog, view) -> {
                        dialog.dismiss();
                        if (openBLE()) {
                            setDeviceCodeClear();
                        }else {
                            binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                        }
                    })
                    .setCancel((dialog, view1) -> {
                        dialog.dismiss();
                        binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                    }).show();
        });
    }

    private void initBleListen() {
        // Besides the BleManager connect path, the code calls onStartConnect directly when the
        // device is already connected, so the progress dialog appears the same way in both cases.
        bleGattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {
                mProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mProgressDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                // Clears the blink and OTA flags so the next tap can start again. The device is
                // disconnected if the library still reports it as connected.
                if (isOtaing || isBiLink) {
                    isOtaing = false;
                    isBiLink = false;
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // A dropped link is reported only while an OTA run or a blink is in progress.
                // Other disconnects are silent.
                if (isOtaing || isBiLink) {
                    isOtaing = false;
                    isBiLink = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // The MTU request is sent 200 ms after the connect succeeds, and setMtu runs on
                // the main thread.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            setMtu(bleDevice);
                        }, throwable -> {
                        });

            }
        };

        mtuChangedCallback = new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                // Failure handling runs on the UI thread because it touches views and dialogs.
                runOnUiThread(() -> {
                    isOtaing = false;
                    isBiLink = false;
                    binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                });
            }

            @Override
            public void onMtuChanged(int mtu) {
                // Notifications are enabled first, and the command for operateType is posted 500
                // ms later. Without notifications, the device's reply would never reach
                // modifyNotifyCallback or selectNotifyCallback.
                runOnUiThread(() -> {
                    setNotify(bleDevice);
                });
                // Only 1, 3, 10 and 11 start a command here. Value 13 is only set inside
                // changeRoom, and the callback reads whatever value the current operation set.
                switch (operateType){
                    case 1:
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    setBlinkData();
                                }, throwable -> {
                                });
                    break;
                    case 3:
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    modifyDevice();
                                }, throwable -> {
                                });
                        break;
                    case 10:
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    clearCode();
                                }, throwable -> {
                                });
                        break;
                    case 11:
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    checkDeviceFw_uid();
                                }, throwable -> {
                                });
                        break;
                }

            }
        };
        
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // Only the OTA path retries. Any failure of a blink, room or reset write just
                // shows the configuration-failed message.
                System.out.println(exception.toString());
                if (isOta) {
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        // Firmware-id query failure: the query is resent after one second. With
                        // otaReSendCount starting at 0, failures one to three resend (count 1, 2,
                        // 3), and the fourth failure sees 3, resets the counter and gives up.
                        if (isCheckFwUid) {
                            responseListen= Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        if (otaReSendCount < 3){
                                            otaReSendCount ++;
                                            checkDeviceFw_uid();
                                        }else {
                                            otaReSendCount = 0;
                                            isOtaing = false;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                        }
                                    }, Throwable::printStackTrace);
                        }else {
                            // OTA chunk failure: after one second OtaUtil's current write data is
                            // sent again on its service and characteristic. This is allowed up to
                            // five times; after that the run fails and the device is disconnected.
                            otaResponseListen= Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        if (otaReSendCount < 5){
                                            otaReSendCount ++;
                                            otaListen.writeData(OtaUtil.getInstance().getWrite_Data(),"02f00000-0000-0000-0000-00000000fe00","02f00000-0000-0000-0000-00000000ff01");
                                        }else {
                                            otaReSendCount = 0;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                            if (BleManager.getInstance().isConnected(bleDevice)) {
                                                BleManager.getInstance().disconnect(bleDevice);
                                            }
                                        }
                                    }, Throwable::printStackTrace);
                            OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                        }
                    } else {
                        // With no connection left there is nothing to resend, so the run ends at
                        // once.
                        isOtaing = false;
                        otaReSendCount = 0;
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }
                } else {
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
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
                // Frames that fail crc16 are dropped without disposing responseListen, so a
                // pending retry still fires.
                if (!DeviceUtil.crc16(data)) {
                    return;
                }
                if (responseListen != null && !responseListen.isDisposed()){
                    responseListen.dispose();
                }
                switch (operateType){
                    case 1:
                        // Blink acknowledged: toggling isBiLinking makes the next tap send the
                        // other value.
                        isBiLink = false;
                        isBiLinking = !isBiLinking;
                        mProgressDialog.setMessageDelayMiss("");
                        break;
                    case 3:
                        // Room change acknowledged: saveBox stores the new room locally only now,
                        // after the device has confirmed it.
                        isChangeSetting = true;
                        saveBox();
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                        break;
                    case 10:
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                        break;
                    // Reply to the first room-change frame: builds the second frame with prefix
                    // "01" and newRoom's group id, the same frame changeRoom sends in its
                    // single-step case. operateType switches to 3, so the reply to this frame runs
                    // saveBox.
                    case 13:
                        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
                        String adrG2 = DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01");
                        controllerBoxVo.setSET_ADR_G("01" + adrG2);
                        String json2 = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
                        byte[] data4 = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), json2);
                        operateType = 3;
                        writeData(
                            bleDevice,
                            "0000fff2-0000-1000-8000-00805f9b34fb",
                            data4);
                        break;
                }

            }
        };
        
        selectNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {

                if (!DeviceUtil.crc16(data)) {
                    return;
                }
                if (responseListen != null && !responseListen.isDisposed()){
                    responseListen.dispose();
                }
                // The payload is taken out of the frame only after the CRC check has passed.
                data = DeviceUtil.getResponse(data);
                if (operateType == 11){
                    // After the first reply has been handled, later case-11 replies are ignored,
                    // so a single query never starts two downloads.
                    if (!isCheckFwUid){
                        return;
                    }
                    ControllerBoxVo c = DeviceUtil.responseToBoxDevice(data);
                    isCheckFwUid = false;
                    // Fetches metadata for the reported FW_UID, then decides. If the cached
                    // version is below the server version, the file is downloaded. If it is not
                    // below, a cached file is used when one exists, and downloaded otherwise.
                    // Example: cached 3 and server 4 downloads; cached 4, server 4 and the file
                    // present calls startOta directly.
                    OtaNetHelper.getInstance().getApiService().getOtaFileInfo(c.getFW_UID())
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(otaFileInfoResponseData -> {
                                otaFileInfo = otaFileInfoResponseData.getData().get("otaFile");
                                if (OtaUtil.getInstance().getDeviceOtaVersion(DeviceAirConditionControllerSettingActivity.this,c.getFW_UID())
                                       < otaFileInfo.getVersion()) {
                                    return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(c.getFW_UID())
                                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                            .observeOn(AndroidSchedulers.mainThread());
                                } else {
                                    otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceAirConditionControllerSettingActivity.this,c.getFW_UID());
                                    if (otaFile != null) {
                                        startOta();
                                        // An empty Observable completes without emitting, so
                                        // saveOtaFile runs only for downloaded bodies.
                                        return Observable.empty();
                                    } else {
                                        return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(c.getFW_UID())
                                                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                .observeOn(AndroidSchedulers.mainThread());

                                    }
                                }
                            }).subscribe(body -> {
                                saveOtaFile(c, body);
                            }, throwable -> {
                                // Network errors anywhere in the chain end the run and show the
                                // network-error message.
                                isOtaing = false;
                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_net_error));
                                throwable.printStackTrace();
                            });
                }
            }

            // Writes the body to filesDir/otaFile/<server file name>. It then records that name
            // and version in OtaUtil, reloads otaFile through OtaUtil and starts the update.
            private void saveOtaFile(ControllerBoxVo c, ResponseBody responseBody) throws IOException {
                BufferedSink sink = null;
                BufferedSource source = null;
                try {
                    source = responseBody.source();
                    File dir = new File(getFilesDir().getPath() + File.separator + "otaFile");
                    // resolveInside throws IOException if the server-given name would resolve
                    // outside the otaFile directory.
                    File checkFile = resolveInside(dir, otaFileInfo.getOtaFileName());
                    // The directory is created before createNewFile, which needs an existing
                    // parent.
                    if (!dir.exists() && !dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    if (!checkFile.isFile()) {
                        checkFile.createNewFile();
                    }
                    sink = Okio.buffer(Okio.sink(checkFile));
                    sink.writeAll(source);
                    sink.flush();
                } catch (Throwable e) {
                    // 写入失败时关闭流后继续抛出
                    try {
                        if (source != null) {
                            source.close();
                        }
                        if (sink != null) {
                            sink.close();
                        }
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                    throw e;
                }
                try {
                    if (source != null) {
                        source.close();
                    }
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The name and version are recorded only after a complete write, so a failed
                // download is never marked as the cached version.
                OtaUtil.getInstance().setDeviceOtaFileName(DeviceAirConditionControllerSettingActivity.this,c.getFW_UID(), otaFileInfo.getOtaFileName());
                OtaUtil.getInstance().setDeviceOtaVersion(DeviceAirConditionControllerSettingActivity.this,c.getFW_UID(), otaFileInfo.getVersion());
                otaFile = OtaUtil.getInstance().getDeviceOtaFile(
                        DeviceAirConditionControllerSettingActivity.this,c.getFW_UID());
                startOta();
            }
        };
        // OtaUtil calls writeData for each chunk with its own service and characteristic UUIDs.
        // Chunks go through the shared writeCallback, so their failures reach the OTA retry branch
        // because isOta is true.
        otaListen = new OtaUtil.OtaListen() {
            @Override
            public void writeData(byte[] data, String serviceUuid, String writeUuid) {
                writeOtaData(
                        bleDevice,
                        serviceUuid,
                        writeUuid,
                        data);
            }

            @Override
            public void showPrecent(int precent) {
                // Any value below 100 is shown as a percentage; 100 ends the run and shows
                // success.
                if (precent != 100){
                    mProgressDialog.setMessage(precent + "%");
                }else {
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_suc));
                }
            }
        };
        //设置监听
        OtaUtil.getInstance().setOtaListen(otaListen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads extras from data on RESULT_OK, so the child screen must return an intent holding
        // them.
        if (requestCode == 6000 && resultCode == RESULT_OK) {    //修改设备名称
            binding.deviceAirConditionControllerSettingTvDeviceName.setText(data.getStringExtra("deviceName"));
        } else if (requestCode == 6001 && resultCode == RESULT_OK) {  //修改设备房间名
            roomName = data.getStringExtra("roomName");
            binding.deviceAirConditionControllerSettingTvDeviceRoom.setText(roomName);
        }else if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            // Code-selection and control screens write the box themselves, so the row is reloaded
            // by id and RESULT_OK is passed on to this screen's caller.
            controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(controllerBox.getBoxId());
            setResult(RESULT_OK);
        }
    }

    /**
     * 对比数据保存
     */
    private void modifyDevice() {
        // Does nothing when the names match. Otherwise newRoom is looked up by this user's id and
        // the chosen name.
        if (!deviceRoom.getRoomName().equals(roomName)) //查询设备是否更换房间
        {
            newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.RoomName.eq(roomName)).build().unique();
            changeRoom(controllerBox);
        }
    }

    /**
     * The number of frames depends on the old room. For example, moving from a room with group 5
     * to one with group 7 sends a "00" frame for group 5 (operateType 13), and its reply triggers
     * the "01" frame for group 7. Moving from group 0 sends only the "01" frame, with operateType
     * 3.
     */
    private void changeRoom(ControllerBox controllerBox) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        if (deviceRoom.getGroupId() != 0){
            String adrG = DeviceUtil.createAdrG("010000000000000000", deviceRoom.getGroupId(), "01");
            controllerBoxVo.setSET_ADR_G("00" + adrG);
            String json = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), json);
            operateType = 13;
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
            return;
        }

        String adrG = DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01");
        controllerBoxVo.setSET_ADR_G("01" + adrG);
        String json = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), json);
        operateType = 3;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);

    }



    /**
     * 保存变更后data数据
     *
     */
    private void saveBox() {
        // Reloads the row by the device's ADR_S and stores newRoom's id. Setting deviceRoom to
        // newRoom makes the next save-button comparison with roomName match.
        isChangeSetting = true;
        ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
        controllerBox.setRoomId(newRoom.getRoomId());
        DaoSessionUtils.updateDbBean(controllerBox);
        deviceRoom = newRoom;
        setResult(RESULT_OK);
    }


    /**
     * 离线更新数据
     *
     * @param currentBox
     */
    private void upLoadOffBoxData(ControllerBox currentBox) {
        //建立控制盒的每个基本都数据模型
        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(
                DaoSessionUtils.getDaoInstance().getDeviceDao().load(currentBox.getDeviceId()),
                currentBox,
                DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(currentBox.getSceneDataId()),
                false);
        // The Vo is built from the box's Device row, the box itself and its scene-data row, then
        // passed to OffDataUtil with operation 2.
        OffDataUtil.operateControllerBoxData(controllerBoxVo, 2);
    }

    /**
     * Clears the blink and OTA flags so the failure and disconnect handlers do not treat this
     * write as OTA or blink. When not connected, onMtuChanged case 3 calls modifyDevice after the
     * connect.
     */
    private void changeRoomSetting(){
        isBiLink = false;
        isOta = false;
        isOtaing = false;
        operateType = 3;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            bleGattCallback.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice();
        } else {
            connect(bleDevice);
        }
    }

    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, bleGattCallback);
    }

    /**
     * Every command goes to service fff0. The parameter named service is actually the
     * characteristic UUID (fff1 or fff2).
     */
    private void writeData(BleDevice bleDevice, String service, byte[] data) {
        BleManager.getInstance().write(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", service, data, writeCallback);
    }

    /**
     * Unlike writeData, the service UUID comes from the caller, which is OtaUtil's chunk writer.
     */
    private void writeOtaData(BleDevice bleDevice, String service, String write, byte[] data) {
        BleManager.getInstance().write(bleDevice, service, write, data, writeCallback);
    }

    private void setMtu(BleDevice bleDevice) {
        // Requests an MTU of 247. Notifications and the pending command follow only from
        // onMtuChanged.
        BleManager.getInstance().setMtu(bleDevice, 247, mtuChangedCallback);
    }

    /**
     * 配对
     */
    private void setBiLink() {
        // Sets isBiLink first, so taps made before the reply arrives are ignored.
        isBiLink = true;
        isOta = false;
        operateType = 1;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            bleGattCallback.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            setBlinkData();
        } else {
            connect(bleDevice);
        }
    }

    private void checkDeviceFw_uid() {
        // Both flags are set before the write, so the reply on fff1 is accepted by
        // selectNotifyCallback and failures retry the query.
        this.isCheckFwUid = true;
        this.operateType = 11;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(),4,0);
        writeData(bleDevice,"0000fff1-0000-1000-8000-00805f9b34fb",data);
    }

    private void getOtaFile() {
        // The version is held in an AtomicReference because the lambdas below need an effectively
        // final holder that the first step can fill in.
        AtomicReference<String> otaVersion = new AtomicReference<>("");
        // Chains version, menu and download requests, then saves the zip on the main thread. Any
        // failure ends the run with the OTA-failed message.
        OtaNetHelper.getInstance().getApiService().getVersion()
                .subscribeOn(Schedulers.io())
                .flatMap(versionResponseData -> {
                    otaVersion.set(versionResponseData.getData().get("version"));
                    return OtaNetHelper.getInstance().getApiService().getMenu().subscribeOn(Schedulers.io());
                }).subscribeOn(Schedulers.io())
                .flatMap(menuResponseData -> OtaNetHelper.getInstance().getApiService().downLoad())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    saveOtaPackage(otaVersion, responseBody);
                }, throwable -> {
                    isOtaing = false;
                    throwable.printStackTrace();
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                });
    }

    private void saveOtaPackage(AtomicReference<String> otaVersion, ResponseBody responseBody) throws IOException {
        BufferedSink sink = null;
        BufferedSource source = null;
        try {
            source = responseBody.source();
            File otaRoot = new File(getFilesDir().getPath() +  File.separator + "ota");
            // String.valueOf on an AtomicReference gives the held value, so the directory becomes
            // ota/<version>, and resolveInside rejects versions that leave the ota root.
            File dir = resolveInside(otaRoot, String.valueOf(otaVersion));
            File checkFile = resolveInside(dir, otaVersion + ".zip");
            if (!dir.exists() && !dir.isDirectory()) {
                dir.mkdirs();
            }
            if (!checkFile.isFile()) {
                checkFile.createNewFile();
            }
            sink = Okio.buffer(Okio.sink(checkFile));
            sink.writeAll(source);
            sink.flush();
        } catch (Throwable e) {
            // 写入失败时关闭流后继续抛出
            isOtaing = false;
            try {
                if (source != null) {
                    source.close();
                }
                if (sink != null) {
                    sink.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            throw e;
        }
        isOtaing = false;
        try {
            if (source != null) {
                source.close();
            }
            sink.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File otaFile = new File(getApplicationContext().getFilesDir().getPath() +   File.separator + "ota"  + File.separator + otaVersion + File.separator + otaVersion + ".zip");
        if (otaFile.isFile()) {
            System.out.println("文件存在");
        }
        // Extracts the zip into the same ota/<version> directory it was written to.
        ZipUtils.unZipFile(otaFile,getApplicationContext().getFilesDir().getPath() +  File.separator + "ota"  + File.separator + otaVersion);
        startOta();
    }

    /**
     * Canonical paths resolve ".." and links. The file is accepted if it equals base or starts
     * with base plus a separator. The separator matters: with base /x/ota, the path /x/ota2/f is
     * rejected even though it starts with /x/ota.
     */
    private static File resolveInside(File base, String name) throws IOException {
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    private void startOta() {
        // OtaUtil is always initialised, but the file is sent only while isOtaing is still true.
        initOta();
        if (isOtaing){
                OtaUtil.getInstance().doSendFileByBluetooth(otaFile);
        }
    }

    private void initOta() {
        // Gives the OtaUtil singleton the manager and current device, then enables its own
        // notifications, before any file data is sent.
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        OtaUtil.getInstance().initField(bleDevice);
        OtaUtil.getInstance().setNotify();
    }

    /***
     * 设置设备的指示灯
     */
    private void setBlinkData() {
        // Channel 0 is used here, while the room and reset commands use the box's channel.
        SensorVo sensorVo = new SensorVo();
        if (isBiLinking) {
            sensorVo.setBILINK("00");
        } else {
            sensorVo.setBILINK("01");
        }
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, json);
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * 清除配置码
     */
    private void clearCode() {

        // Sets operateType again because setDeviceCodeClear calls this directly when already
        // connected, bypassing onMtuChanged.
        operateType = 10;
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(),0,controllerBox.getChannel(),"{\"RESFACT\":\"FORCE\"}");
        writeData(bleDevice,"0000fff2-0000-1000-8000-00805f9b34fb",data);

    }

    /**
     * 重置恢复
     */
    private void setDeviceCodeClear() {
        // Clears the blink and OTA flags so a failure shows the configuration message instead of
        // retrying as OTA.
        isBiLink = false;
        isOta = false;
        isOtaing = false;
        operateType = 10;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            bleGattCallback.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            clearCode();
        } else {
            connect(bleDevice);
        }
    }

    private void startCheckFwUid() {
        isBiLink = false;
        isOta = true;
        // The device is rebuilt from the stored MAC before the connection check.
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)){
            // When already connected, the MTU callback never runs, so notifications are enabled
            // here before the query.
            setNotify(bleDevice);
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            checkDeviceFw_uid();
        }else {
            // Stored before connecting so onMtuChanged case 11 sends the query.
            operateType = 11;
            connect(bleDevice);
        }
    }

    /**
     * Replies on fff2 go to modifyNotifyCallback and replies on fff1 go to selectNotifyCallback.
     * Both characteristics are under service fff0.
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
                selectNotifyCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects every device known to BleManager, not only this box. The listener is cleared
        // so OtaUtil stops calling into this finished activity.
        BleManager.getInstance().disconnectAllDevice();
        OtaUtil.getInstance().setOtaListen(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the screen returns while still connected, this activity's notify callbacks and
        // OtaUtil's notification are registered again.
        if (bleDevice != null && BleManager.getInstance().isConnected((bleDevice))){
            if (modifyNotifyCallback != null || selectNotifyCallback != null) {
                setNotify(bleDevice);
            }
            OtaUtil.getInstance().setBleManager(BleManager.getInstance());
            OtaUtil.getInstance().setNotify();
        }
    }
}

package com.dorrivio.jedver.ui.activities.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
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
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置页
 */
public class DeviceSettingsActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Set once a controller box has been saved with a new room, so the change can be reported when
     * leaving the page.
     */
    private BleDevice bleDevice;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo;
    private byte[] data;
    private Device device;
    private Room deviceRoom;
    private String deviceType;
    private Intent intent;
    private boolean isChangeRoom;
    private boolean isOtaing;
    private CustomTextView mAddKey;
    private CustomTextView mAppMoudle;
    private CustomTextView mBodyProperty;
    private CustomTextView mDevice;
    private CustomTextView mDialogTitle;
    private CustomTextView mLampRoom;
    private CustomTextView mNotify;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotifyThree;
    private CustomTextView mNotifyTwo;
    private BLProgressDialog mProgressDialog;
    private CustomTextView mProperty;
    private CustomTextView mRoom;
    private LinearLayout mSetKey;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private CustomTextView mTvDeviceOta;
    private CustomTextView mTvDeviceReset;
    private BodySensor newBodySensor;
    private Room newRoom;
    private Sensor newSensor;
    private BodySensor oldBodySensor;
    private Sensor sensor;
    private SensorKeyAdapter sensorKeyAdapter;
    private long userId;
    /**
     * Gate for saveBox. modifyDevice sets it back to true before each change.
     */
    private boolean oparete = true;
    private String roomName = "";
    private String appConfig = "";
    /**
     * False while an earlier setting is still being applied. A save press then only shows the
     * progress dialog. saveBox sets it back to true.
     */
    private boolean successed = true;
    private List<KeyName> keyNameList = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private boolean isChangeSetting = false;

    private void initViewUI() {
        // Only sensors have key names. 0x11 and 0x12 sensors get the key-timing dialog title, and
        // their stored key names are replaced with strings in the current language.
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
            // Refreshes the key list for every sensor type, so renamed keys are shown.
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
        // With Bluetooth unavailable, mSuccess is enabled again so the user can press save once
        // Bluetooth is on.
        if (!openBLE()) {
            mSuccess.setEnabled(true);
            return;
        }
        // An earlier setting is unfinished. Show its progress instead of starting a second
        // setBiLink.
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
        // Only control devices open a light page. Any other device type, or an unlisted DEV_TYPE,
        // opens nothing but still consumes the long press.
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
                // Type 93 passes the roomName field, not deviceRoom's name as the other branches
                // do.
                intent.putExtra("roomName", roomName);
                intent.putExtra("Box", controllerBoxVo);
                startActivityForResult(intent, 3001);
            }
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    private void openBodySensorSettings(View view) {
        // Request code 300 keeps this result apart from the 3001 used by the light pages.
        intent = new Intent(this, DeviceBodySensorActivity.class);
        intent.putExtra("bodySensor", newBodySensor);
        startActivityForResult(intent, 300);
    }

    /**
     * Code 0 is success. Any other code is handled exactly like a network error: the vo goes to
     * OffDataUtil with mode 2.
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
     * Both dialog buttons enable mSuccess again, so save is usable whichever way the dialog
     * closes.
     */
    private void onBodySensorDialogConfirm(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

    private void onBodySensorDialogDismiss(MessageAlertDialog dialog, View view) {
        dialog.dismiss();
        mSuccess.setEnabled(true);
    }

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
        // isOtaing is cleared first, so a repeated dismiss does nothing. The disconnect happens
        // only if the link is still up.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
    }

    /**
     * A rejected box save goes through upLoadOffBoxData, the same path used when there is no
     * network.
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
     * Same fallback as onSaveBoxResponse: a non-zero code stores the box through upLoadOffBoxData.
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
     * Code 0 is success. Otherwise the vo is handed to OffDataUtil with mode 2, as on error.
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
        // Re-arms saveBox for this change.
        oparete = true;
        // The parameter device is a BleDevice and shadows the Device field, which is reached as
        // this.device.
        if (deviceType.equals("控制设备")) {
            // The room counts as changed only when the shown room name differs from the current
            // one. The name plus userId must match a single room: greenDAO's unique() returns null
            // for none and throws for several.
            if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.UserId.eq(userId))
                        .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString())).build().unique();
                // For control devices only a room change is acted on. appConfig is not applied
                // here.
                setBox(controllerBox);
            }
        } else if (deviceType.equals("传感器")) {
            // DEV_TYPE 13 is kept as a BodySensor. All other sensor types use Sensor.
            if (this.device.getDEV_TYPE() == 13) {
                if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    // Remembers whether the room changed, for use after the device replies.
                    isChangeRoom = true;
                    newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                            .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                            .where(RoomDao.Properties.UserId.eq(userId)).build().unique();
                    newBodySensor = BodySensorUtil.changeRoom(newBodySensor, newRoom);
                } else {
                    isChangeRoom = false;
                }
                // Compared with the stored config, so an unchanged config is not written into the
                // copy.
                if (!appConfig.equals(oldBodySensor.getAPP_CFG())) {
                    newBodySensor.setAPP_CFG(appConfig);
                }
                // Sent even when neither the room nor the config changed.
                sensorChangeRoom(newBodySensor, device);
            } else {
                // Same steps as the type 13 branch, applied to the Sensor copy.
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
        if (oparete) {
            successed = true;
            isChangeSetting = true;
            // Looks up the box by the device's ADR_S. It expects exactly one row.
            ControllerBox box = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
            box.setRoomId(newRoom.getRoomId());
            // The upload is asynchronous. With no observeOn, both callbacks run on a
            // FULL_TASK_EXECUTOR thread, not the UI thread.
            if (BaseActivity.isConnectNetWork()) {
                RequestListBody body = new RequestListBody<>();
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
            // The local database is updated right away, whatever the upload outcome, because
            // subscribe does not wait.
            DaoSessionUtils.updateDbBean(box);
            // Later room comparisons in modifyDevice are made against the new room.
            deviceRoom = newRoom;
            // -1 is Activity.RESULT_OK, which tells the caller the device was changed.
            setResult(-1);
        }
    }

}

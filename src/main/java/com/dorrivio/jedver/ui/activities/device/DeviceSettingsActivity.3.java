package com.dorrivio.jedver.ui.activities.device;
import android.content.DialogInterface;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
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
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for one device, chosen by the intent extras "deviceType" and "adrS". It loads
 * extra state for the "控制设备" (controller box) and "传感器" (sensor) types.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    private Device device;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo;
    private Sensor sensor;
    private Sensor newSensor;
    private BodySensor oldBodySensor;
    private BodySensor newBodySensor;
    private SensorKeyData sensorKeyData;
    private SensorKeyName sensorKeyName;
    private SensorKeyTime sensorKeyTime;

    private String deviceType;
    private String deviceName;
    private String roomName = "";
    private Room deviceRoom;
    private Room defalutRoom;

    private BleDevice bleDevice;

    private byte[] data;
    private long userId;
    private BLProgressDialog mProgressDialog;

    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private List<Scene> sceneList = new ArrayList<>();
    private String[] sceneNameList;

    //屏幕布局控件
    private RoundCornerImageView mLampImg;//灯图片
    private RoundCornerImageView mLampCenter;//灯图片中心小圆

    private void initData() {

        checkBLE();
        userId = JedverApplication.mUserUtil.getUserId();
        deviceType = getIntent().getStringExtra("deviceType");
        String adrS = getIntent().getStringExtra("adrS");

        // greenDAO unique() returns null when no row matches and throws when more than one does.
        // The next line dereferences device, so exactly one device per ADR_S is expected.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();
        deviceName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(), DeviceSettingsActivity.this);
        // The default room is this user's room with GroupId 0. It must be unique for the same
        // reason as above.
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.GroupId.eq(0)).build().unique();

        // A switch on a String throws NullPointerException when deviceType is null, so the intent
        // must carry the "deviceType" extra.
        switch (deviceType) {
            case "控制设备":
                controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
                //如果没有设备房间，设为默认房间
                if (controllerBox == null) {
                    deviceRoom = defalutRoom;
                    controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
                } else {//否则找到对应的房间
                    deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBox.getRoomId());
                }
                controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);

                break;

            case "传感器":
                initSensor();
                break;
            default:
                break;
        }
        // deviceRoom must already be set by the switch branch above. The call dereferences it, so
        // a type that sets no room fails here.
        roomName = deviceRoom.getRoomName();
        //初始化 加载条
        mProgressDialog = BLProgressDialog.createDialog(DeviceSettingsActivity.this, null);
        //加载条点击外部取消
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The control is re-enabled on every cancel. The OTA flag is cleared and the link
                // dropped only while an OTA is in progress, and disconnect is called only if the
                // device is still connected.
                DeviceSettingsActivity.getOtaingFail(DeviceSettingsActivity.this).setEnabled(true);
                if (DeviceSettingsActivity.isOtaing(DeviceSettingsActivity.this)) {
                    DeviceSettingsActivity.setOtaing(DeviceSettingsActivity.this, false);
                    if (BleManager.getInstance().isConnected(DeviceSettingsActivity.getBleDevice(DeviceSettingsActivity.this))) {
                        BleManager.getInstance().disconnect(DeviceSettingsActivity.getBleDevice(DeviceSettingsActivity.this));
                    }
                }
            }
        });
    }

    private void initLampImgView() {
        if (controllerBox.getIsOpen()) {
            if(device.getDEV_TYPE() == 94){
                mLampImg.setBackground(getDrawable(R.mipmap.circuit_breaker_box_open));
                mLampCenter.setVisibility(View.GONE);
            }else if (device.getDEV_TYPE() == 81 // 单色灯小油壶
                    || device.getDEV_TYPE() == 82
                    ||device.getDEV_TYPE() == 70) {
                // Single-channel lamps use only the first decoded LAMP_PO value.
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
                // Two-channel types read values 0 and 1, and RGB types read values 0 to 2.
                mLampImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]));
                mLampCenter.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]));
            } else if (device.getDEV_TYPE() == 85 // RGB灯小油壶
                    || device.getDEV_TYPE() == 86) { // RGB灯大油壶
                mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
                mLampCenter.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
            } else if (device.getDEV_TYPE() == 93){
                // The per-MAC preference, default true, picks the RGB view (values 0 to 2) or the
                // two-channel view (values 3 and 4). LAMP_PO must therefore decode to at least
                // five values for this type.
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
            // When closed, type 94 keeps its drawable and hidden center. Every other type shows
            // the fixed closed colours and ignores LAMP_PO.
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
     * Configures the shared OtaUtil singleton: first the BLE manager, then the target device, then
     * notification. bleDevice must be set before this runs.
     */
    private void initOta() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        OtaUtil.getInstance().initField(bleDevice);
        OtaUtil.getInstance().setNotify();
    }

    /**
     * Rebuilds every key list from the database, so calling this again does not append to earlier
     * contents. Type 13 is stored in the BodySensor table and all other sensors in the Sensor
     * table.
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
            if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                // Pads the timing list up to the key data count, using default entries whose
                // keyNum is the list index. For example, 4 key data and 2 key times adds entries 2
                // and 3. The result is written back only when padding happened.
                if (keyTimeList.size() < keyDataList.size()) {
                    for (int i = keyTimeList.size(); i < keyDataList.size(); i++) {
                        keyTimeList.add(new KeyTime(i, "FF", "00", "00", "0A"));
                    }
                    sensorKeyTime = SensorUtil.keyTimeListToSensorKeyTime(keyTimeList, sensorKeyTime);
                    DaoSessionUtils.updateDbBean(sensorKeyTime);
                }
                // Key names are loaded only for types 17 and 18, so keyNameList and keyNameList1
                // stay empty for every other sensor.
                sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
                keyNameList = SensorUtil.sensorKeyNameToKeyNameList(sensorKeyName);
            }
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(sensor.getRoomId());
        }
        //keyDataList1定时器和keyDataList的多一份List
        for (KeyData keyData : keyDataList) {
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
        sceneNameList = new String[sceneList.size()];
        for (int i = 0; i < sceneList.size(); i++) {
            sceneNameList[i] = sceneList.get(i).getSceneName();
        }
        // initData sets roomName again from deviceRoom after this returns.
        roomName = deviceRoom.getRoomName();
    }

}

/*
 * Applies edits made on a device settings screen to a controller box or a sensor, then persists
 * them. modifyDevice compares the room chosen in mLampRoom and the edited appConfig with the saved
 * values, records the results in fields such as newRoom and isChangeRoom, and hands off to setBox,
 * sensorChangeRoom or sensorChange. sensorChange encodes the fields to send as JSON and writes
 * them to the BLE device. saveBox and saveSensor write the edited entities to the greenDAO
 * database and upload them on a background executor, falling back to offline storage when there is
 * no network or the upload fails. They also refresh the saved baselines (deviceRoom, sensor,
 * oldBodySensor) that the next modifyDevice call compares against.
 */
package com.dorrivio.jedver.activities.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.SensorUtil;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds both the saved state of the device and the edited copies in fields; the edit and save
 * methods read and write these fields instead of passing values along, so each depends on the
 * fields being set before it runs.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    private BleDevice bleDevice;
    private Device device;

    /**
     * Room the device is saved in; modifyDevice compares its name with the text in mLampRoom to
     * detect a room change, and saveBox replaces it with newRoom after saving.
     */
    private Room deviceRoom;
    /**
     * Looked up by user id and the name shown in mLampRoom, and only assigned when that name
     * differs from deviceRoom.
     */
    private Room newRoom;
    /**
     * Last saved copy of the sensor; modifyDevice compares appConfig with its APP_CFG, and
     * saveSensor replaces it with a copy of newSensor.
     */
    private Sensor sensor;
    private Sensor newSensor;
    private SensorKeyName newSensorKeyName;
    private SensorKeyData newSensorKeyData;
    private SensorKeyTime newSensorKeyTime;
    /**
     * Same role as sensor, but for DEV_TYPE 13, paired with newBodySensor.
     */
    private BodySensor oldBodySensor;
    private BodySensor newBodySensor;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo;

    private Intent intent;
    private String writeType = "";
    private BLProgressDialog mProgressDialog;
    private CustomTextView mLampRoom;
    private EditText mSetKeyName;
    private ImageView mSuccess;
    private SensorKeyAdapter sensorKeyAdapter;
    private byte[] data;
    private boolean isOtaing;
    private String deviceType;
    private long deviceId;
    private int channel;
    /**
     * Set true by modifyDevice; saveBox does nothing while it is false.
     */
    private boolean oparete = true;
    private String roomName = "";
    private long userId;
    private String appConfig = "";
    private boolean successed = true;

    /**
     * Set only on the sensor paths of modifyDevice; sensorChange uses it to decide whether to send
     * room fields, and saveSensor to decide whether to pass newRoom to the adapter.
     */
    private boolean isChangeRoom;
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private boolean isChangeSetting = false;

    /**
     * The first deviceType string acts only on a room change. For the second, DEV_TYPE 13 takes
     * the BodySensor path and other types the Sensor path, and both paths send to the device even
     * when neither room nor appConfig changed. Any other deviceType only sets oparete.
     */
    private void modifyDevice(BleDevice bleDevice1) {
        oparete = true;

        if (deviceType.equals("控制设备")) {
            if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.UserId.eq(userId))
                        .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString())).build().unique();
                // An unchanged room sends nothing for a controller box.
                setBox(controllerBox);
            }
        } else if (deviceType.equals("传感器")) {
            if (device.getDEV_TYPE() == 13) {
                if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    isChangeRoom = true;
                    //房间不一样，改变房间操作
                    newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                            .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                            .where(RoomDao.Properties.UserId.eq(userId))
                            .build().unique();
                    // The object returned by changeRoom replaces newBodySensor, so later steps use
                    // it.
                    newBodySensor = BodySensorUtil.changeRoom(newBodySensor, newRoom);
                } else {
                    isChangeRoom = false;
                }
                // Compared against oldBodySensor, the copy taken at the last save; if appConfig
                // equals that value, newBodySensor keeps whatever APP_CFG it already holds.
                if (!appConfig.equals((oldBodySensor.getAPP_CFG()))) {
                    newBodySensor.setAPP_CFG(appConfig);
                }
                sensorChangeRoom(newBodySensor, bleDevice1);
            } else {
                if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    isChangeRoom = true;
                    //房间不一样，改变房间操作
                    newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                            .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                            .where(RoomDao.Properties.UserId.eq(userId))
                            .build().unique();
                    // The returned Sensor, carrying newRoom, replaces newSensor.
                    newSensor = SensorUtil.copySensor(newSensor, newRoom);
                } else {
                    isChangeRoom = false;
                }
                if (!appConfig.equals((sensor.getAPP_CFG()))) {
                    newSensor.setAPP_CFG(appConfig);
                }
                sensorChange(newSensor, bleDevice1);
            }
        }
    }

    /**
     * The local database update and the switch of deviceRoom happen right after the request is
     * subscribed, without waiting for the response, so the local record changes whatever the
     * upload result.
     */
    @SuppressLint("CheckResult")
    private void saveBox() {
        if (oparete) {
            successed = true;
            isChangeSetting = true;
            // The row is matched by device id, channel and the old room id, so this query must run
            // before deviceRoom is set to newRoom below. greenDAO's unique() returns null when
            // nothing matches and throws when more than one row does.
            ControllerBox controllerBox1 = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.DeviceId.eq(deviceId))
                    .where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId()))
                    .where(ControllerBoxDao.Properties.Channel.eq(channel))
                    .build().unique();
            controllerBox1.setRoomId(newRoom.getRoomId());
            if (isConnectNetWork()) {
                RequestListBody<ControllerBoxVo> requestListBody = new RequestListBody<>();
                // The box's scene data, loaded by its scene_data_id, is included in the uploaded
                // object.
                BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox1.getScene_data_id());
                // This local controllerBoxVo shadows the field of the same name, which is left
                // unchanged.
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox1, boxSceneData, false);
                List<ControllerBoxVo> controllerBoxVos = new ArrayList<>();
                controllerBoxVos.add(controllerBoxVo);
                requestListBody.setData(controllerBoxVos);
                // a failed upload is kept as offline data
                RequestFactory.getRequest(RequestService.class).updateBoxDevice(JedverApplication.getToken(), requestListBody)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            // A non-zero code and an error both go to upLoadOffBoxData, the same
                            // path taken without network.
                            if (responseData.getCode() != 0) {
                                upLoadOffBoxData(controllerBox1);
                            }
                        }, (error) -> {
                            upLoadOffBoxData(controllerBox1);
                            error.printStackTrace();
                        });
            } else {
                upLoadOffBoxData(controllerBox1);
            }
            DaoSessionUtils.updateDbBean(controllerBox1);
            // From here modifyDevice compares against the new room, so choosing the same name
            // again is no longer a change.
            deviceRoom = newRoom;
            setResult(RESULT_OK);
        }
    }

    /**
     * Not gated by oparete, unlike saveBox. DEV_TYPE 13 uses the BodySensor entity and its VO; 17
     * and 18 also save and upload the key name row; other types save only key data and key time.
     */
    @SuppressLint("CheckResult")
    private void saveSensor() {
        successed = true;
        isChangeSetting = true;

        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            DaoSessionUtils.updateDbBean(newSensorKeyName);
        }
        DaoSessionUtils.updateDbBean(newSensorKeyData);
        DaoSessionUtils.updateDbBean(newSensorKeyTime);
        if (device.getDEV_TYPE().intValue() == 13) {
            // Copy taken before the update so oldBodySensor holds the values the next modifyDevice
            // call compares appConfig against.
            oldBodySensor = BodySensorUtil.copySensor(newBodySensor);
            DaoSessionUtils.updateDbBean(newBodySensor);
            if (isConnectNetWork()) {
                RequestListBody<BodySensorVo> requestListBody = new RequestListBody<>();
                List<BodySensorVo> sensorVoS = new ArrayList<>();
                // Key data and key time are reloaded by the ids on newBodySensor after the updates
                // above, so the upload carries the rows just saved.
                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, sensorKeyData, sensorKeyTime);
                sensorVoS.add(bodySensorVo);
                requestListBody.setData(sensorVoS);
                RequestFactory.getRequest(RequestService.class).updateBodySensorDevice(JedverApplication.getToken(), requestListBody)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            if (responseData.getCode() != 0) {
                                // A failed upload is stored through OffDataUtil with the same
                                // operation value 2 as the offline branch.
                                OffDataUtil.operateBodySensorData(bodySensorVo, 2);
                            }
                        }, (error) -> {
                            OffDataUtil.operateBodySensorData(bodySensorVo, 2);
                            error.printStackTrace();
                        });
            } else {
                // Without network the same VO is built and stored offline straight away.
                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, sensorKeyData, sensorKeyTime);
                OffDataUtil.operateBodySensorData(bodySensorVo, 2);
            }
        } else {
            // Same baseline refresh as for the body sensor: sensor takes a copy of newSensor
            // before it is written.
            sensor = SensorUtil.copySensor(newSensor);
            DaoSessionUtils.updateDbBean(newSensor);
            if (isConnectNetWork()) {
                RequestListBody<SensorVo> requestListBody = new RequestListBody<>();
                List<SensorVo> sensorVoList = new ArrayList<>();
                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                SensorVo sensorVo;
                // For 17 and 18 the five-argument createSensorVo also takes the key name row.
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime, sensorKeyName);
                } else {
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                }
                sensorVoList.add(sensorVo);
                requestListBody.setData(sensorVoList);
                RequestFactory.getRequest(RequestService.class).updateSensorDevice(JedverApplication.getToken(), requestListBody)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            if (responseData.getCode() != 0) {
                                OffDataUtil.operateSensorData(sensorVo, 2);
                            }
                        }, (error) -> {
                            OffDataUtil.operateSensorData(sensorVo, 2);
                            error.printStackTrace();
                        });
            } else {
                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                SensorVo sensorVo;
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime, sensorKeyName);
                } else {
                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                }
                OffDataUtil.operateSensorData(sensorVo, 2);
            }
        }
        // The adapter gets newRoom only if the room changed, but the key name and key data lists
        // every time.
        initSensor();
        if (isChangeRoom) {
            sensorKeyAdapter.updateRoom(newRoom);
        }
        sensorKeyAdapter.updataKeyName(keyNameList1);
        sensorKeyAdapter.updateKeyList(keyDataList1);
        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
    }


    /**
     * The parameter device shadows the field, so the device type is read through this.device; the
     * parameter sensor likewise shadows the field sensor.
     */
    private void sensorChange(Sensor sensor, BleDevice device) {
        SensorVo sensorVo = new SensorVo();
        if (isChangeRoom) {
            sensorVo.setROOM(sensor.getROOM());
            sensorVo.setROOM_G(sensor.getROOM_G());
            // ROOM_G gets one leading zero when shorter than two characters, e.g. "7" becomes
            // "07"; longer values are sent as they are.
            if (sensor.getROOM_G().length() < 2) {
                sensorVo.setROOM_G("0" + sensor.getROOM_G());
            }
        }
        if (this.device.getDEV_TYPE() == 17 || this.device.getDEV_TYPE() == 18) {
            // For 17 and 18 the current local time, formatted as 14 digits from year to second, is
            // turned into TIME_SYNC by SensorUtil.createAsynTime.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = dateFormat.format(new Date());
            sensorVo.setTIME_SYNC(SensorUtil.createAsynTime(time));
        }
        // APP_CFG is sent on every call, changed or not.
        sensorVo.setAPP_CFG(sensor.getAPP_CFG());
        String jsonData = DeviceUtil.createSensorJsonData(sensorVo);
        // The JSON is packed into the payload with JedverApplication.getCount() and two zero
        // arguments; the bytes are kept in the field data.
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, jsonData);
        // writeType is assigned before writeData, so the field already names this write when it is
        // issued.
        writeType = "SETFEILD";
        writeData(device, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

}

package com.dorrivio.jedver.ui.activities.device;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Device settings screen. Changes are written to the device over BLE (characteristic 0000fff2),
 * then saved locally and either sent to the server or queued offline. writeType names the write in
 * flight, so the write callback can tell which step just finished.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    private Device device;
    private Sensor sensor;
    private String deviceType;
    private ControllerBox controllerBox;
    private boolean isChangeRoom;
    private Room newRoom;
    private BLProgressDialog mProgressDialog;
    private SensorKeyData sensorKeyData;
    private SensorKeyTime sensorKeyTime;
    private SensorKeyName sensorKeyName;
    private SensorKeyData newSensorKeyData;
    private SensorKeyTime newSensorKeyTime;
    private SensorKeyName newSensorKeyName;
    private BleDevice bleDevice;
    private byte[] data;
    private String writeType = "";
    private String opareteType = "";
    private boolean oparete = true;
    private List<String> sensorKeyJsonData;
    private List<String> keyTimeJsonData;
    private List<String> keyNameJsonData;
    private boolean successed = true;
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private Sensor newSensor;
    private SensorKeyAdapter sensorKeyAdapter;
    private boolean isBiLink = false;
    private boolean bLinking = false;
    private boolean isChangeSetting = false;
    private BodySensor newBodySensor;
    private BodySensor oldBodySensor;
    private ConnectLinstener connectLinstener;
    private int keyDataCount = 0;
    private int keyTimeCount = 0;
    private int keyNameCount = 0;

    private void saveRgbCwDefLamp() {
        // When oparete is false the method does nothing: no local save, no upload and no result is
        // set.
        if (oparete) {
            successed = true;
            isChangeSetting = true;
            // unique() expects at most one box per ADR_S. greenDAO throws if several rows match
            // and returns null if none, and the next lines dereference the result.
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
                        .subscribe(resPonseData -> onSaveRgbCwDefLampSuccess(newDefRgbCwLamp, resPonseData),
                                throwable -> onSaveRgbCwDefLampError(newDefRgbCwLamp, throwable));
            } else {
                upLoadOffBoxData(newDefRgbCwLamp);
            }
            // The local row is updated right after the request is subscribed, not after the server
            // replies. The request runs on FULL_TASK_EXECUTOR, so the local save never waits for
            // the server result and does not depend on it.
            DaoSessionUtils.updateDbBean(newDefRgbCwLamp);
            setResult(RESULT_OK);
        }
    }


    private void saveSensor() {
        successed = true;
        isChangeSetting = true;
        // Only types 17 and 18 carry a key name record, so only they persist it.
        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            DaoSessionUtils.updateDbBean(newSensorKeyName);
        }
        DaoSessionUtils.updateDbBean(newSensorKeyData);
        DaoSessionUtils.updateDbBean(newSensorKeyTime);
        if (device.getDEV_TYPE() == 13) {
            // The copy is taken from the values being saved, so it becomes the baseline that the
            // next edit is compared against.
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
                        .subscribe(resPonseData -> onSaveBodySensorSuccess(sensorVo, resPonseData),
                                throwable -> onSaveBodySensorError(sensorVo, throwable));
            } else {
                // Offline, the same value object is built and handed to OffDataUtil for later
                // upload instead of being sent now.
                SensorKeyData data = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                BodySensorVo sensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, data, time);
                OffDataUtil.operateBodySensorData(sensorVo, 2);
            }
        } else {
            // The copy is made for the same reason as for body sensors: after saving, the saved
            // values become the new baseline.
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
                        .subscribe(resPonseData -> onSaveSensorSuccess(sensorVo, resPonseData),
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

        // The adapter is refreshed only after everything is persisted, so it shows the saved key
        // names and data, including defaults created by a room change.
        initSensor();
        if (isChangeRoom) {
            sensorKeyAdapter.updateRoom(newRoom);
        }
        setResult(RESULT_OK);
        sensorKeyAdapter.updataKeyName(keyNameList1);
        sensorKeyAdapter.updateKeyList(keyDataList1);
        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
    }

    private void sensorChange(Sensor sensor, BleDevice bleDevice) {
        SensorVo sensorVo = new SensorVo();
        if (isChangeRoom) {
            sensorVo.setROOM(sensor.getROOM());
            sensorVo.setROOM_G(sensor.getROOM_G());
            // ROOM_G is sent as two characters, so a single digit gets a leading zero, for example
            // "5" becomes "05".
            if (sensor.getROOM_G().length() < 2) {
                sensorVo.setROOM_G("0" + sensor.getROOM_G());
            }
        }
        if (this.device.getDEV_TYPE() == 17 || this.device.getDEV_TYPE() == 18) {
            // Types 17 and 18 also get the phone's current local time as a 14-digit yyyyMMddHHmmss
            // string, converted by createAsynTime.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            String time = simpleDateFormat.format(date);
            String asynTime = SensorUtil.createAsynTime(time);
            sensorVo.setTIME_SYNC(asynTime);
        }

        sensorVo.setAPP_CFG(sensor.getAPP_CFG());
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        // The second argument pairs with writeType: 0 for SETFEILD, 1 for SETSCENEORKEY and 2 for
        // SETOTHER in this class.
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, json);
        writeType = "SETFEILD";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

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

    private void sensorSetKey() {
        // Each write sends one entry of sensorKeyJsonData, chosen by keyDataCount. The counter
        // must be reset to 0 before the first send.
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 1, 0, sensorKeyJsonData.get(keyDataCount));
        writeType = "SETSCENEORKEY";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * The chain is key data, then key time, then: type 13 goes to its other properties, types 17
     * and 18 go to key names, and every other type saves straight away.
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

    private void sensorSetTime() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 2, 0, keyTimeJsonData.get(keyTimeCount));
        writeType = "SETOTHER";
        opareteType = "SETKEYTIME";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    //设置按键
    private void sensorTryToSetKeyData() {
        // Key data is skipped only when the device already matches and the room is unchanged. A
        // room change always resends the keys.
        if (getkeyData() && !isChangeRoom) {
            sensorTryToSetKeyTime();
        } else {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_data));
            keyDataCount = 0;
            if (isChangeRoom) {
                // A room change resets the keys to defaults. The id and sensorId are copied over
                // so the later updateDbBean overwrites the existing row instead of creating a new
                // one.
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
                    // Names and times are re-sorted against the still-unsorted keyDataList1 before
                    // keyDataList1 is re-sorted itself. Swapping these lines would pair names and
                    // times with the wrong keys.
                    keyNameList1 = SensorUtil.reSortKeyName(keyDataList1, keyNameList1);
                    keyTimeList1 = SensorUtil.reSortKeyTime(keyDataList1, keyTimeList1);
                    keyDataList1 = SensorUtil.reSortKey(keyDataList1);
                }
                newSensorKeyData = SensorUtil.keyDataListToSensorKeyData(keyDataList1, sensorKeyData);
                sensorKeyData = newSensorKeyData;
            }

            sensorKeyJsonData = SensorUtil.createSensorKeyJsonData(sensorKeyData);
            sensorSetKey();
        }
    }

    private void sensorTryToSetKeyName() {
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

        // getKeyName() returning false means the names still have to be written. keyNameCount
        // restarts at 0 for the first entry.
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
        if (isChangeRoom) {
            // Default key times are built from sensorKeyData, so the key data step must already
            // have replaced sensorKeyData.
            newSensorKeyTime = SensorUtil.createDefaultKeyTime(sensorKeyData);
            newSensorKeyTime.setId(sensorKeyTime.getId());
            newSensorKeyTime.setSensorId(sensorKeyTime.getSensorId());
            sensorKeyTime = newSensorKeyTime;
            keyTimeList1 = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
        } else {
            newSensorKeyTime = SensorUtil.keyTimeListToSensorKeyTime(keyTimeList1, sensorKeyTime);
            sensorKeyTime = newSensorKeyTime;
        }
        // Same pattern as the key names: false means the times must be written, starting from
        // entry 0.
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
        // Only type 13 reaches here. Properties are written only when getOtherProp() reports a
        // difference; otherwise the sensor is saved at once.
        if (!getOtherProp()) {
            bodySensorSetProp();
        } else {
            saveSensor();
        }
    }

    private void setBiLink() {
        isBiLink = true;
        // The BleDevice is rebuilt from the stored MAC. If it is already connected, notifications
        // are enabled and the data is sent at once. Otherwise only connect() is started here.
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

    private void setBlinkData() {
        SensorVo sensorVo = new SensorVo();
        // Sends "00" while linking is active and "01" otherwise, so each call requests the
        // opposite state.
        if (bLinking) {
            sensorVo.setBILINK("00");
        } else {
            sensorVo.setBILINK("01");
        }
        String json = DeviceUtil.createSensorJsonData(sensorVo);
        // deviceType is matched against fixed labels. A controller is addressed by its channel,
        // while a sensor always uses channel 0.
        if (deviceType.equals("控制设备")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), json);
        } else if (deviceType.equals("传感器")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, json);
        }
        writeType = "BILINK";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

}

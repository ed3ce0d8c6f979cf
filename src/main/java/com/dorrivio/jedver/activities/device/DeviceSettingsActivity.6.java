/*
 * Configures a paired BLE device from the settings screen: a sensor's room and key settings, a
 * controller box's group address, the BILINK flag, group timing for one key, OTA start and offline
 * data upload. Each setting becomes a JSON string, which DeviceUtil.modifyDevice wraps into the
 * byte packet kept in data. That packet is written to characteristic fff2 of service fff0, and
 * writeType and opareteType record which step the write belongs to. Write results and CRC-checked
 * replies from fff1 and fff2 go to the listener from getWriteListen. Sensor settings run as a
 * chain (key data, key times, then other properties, key names or saving), and initBleManager must
 * run first because it builds the shared callbacks.
 */
package com.dorrivio.jedver.activities.device;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.OtaUtil;
import com.dorrivio.jedver.utils.SensorUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Last packet built by any step; each write sends whatever this holds at the time.
     */
    private byte[] data;

    private Device device;

    private Room deviceRoom;

    private SensorKeyAdapter sensorKeyAdapter;

    private List<String> sensorKeyJsonData;

    private List<String> keyTimeJsonData;

    private List<String> keyNameJsonData;

    private BleWriteCallback writeCallback;

    private BleNotifyCallback modifyNotifyCallback;

    private BleNotifyCallback searchNotifyCallback;

    private BleDevice bleDevice;

    /**
     * Tag for the packet in flight (SETFEILD, SETSCENEORKEY, SETOTHER or BILINK), assigned just
     * before each write.
     */
    private String writeType = "";

    /**
     * Finer tag for writes that share a writeType, e.g. SETKEYTIME for key times or SETGROUPFLAG /
     * RESETGROUPFLAG for box group changes.
     */
    private String opareteType = "";

    /**
     * When true, the sensor packet carries ROOM and ROOM_G. Key data, key times and key names are
     * then replaced by defaults instead of being taken from the edited lists.
     */
    private boolean isChangeRoom;

    private BLProgressDialog mProgressDialog;

    private Room newRoom;

    /**
     * Set to true by startOta and by the group-reset branch of setBox.
     */
    private boolean oparete = true;


    /**
     * Key data record of the sensor being edited; the key steps overwrite it with the rebuilt
     * record while keeping its id.
     */
    private SensorKeyData sensorKeyData;
    //修改后按键数据
    private SensorKeyData newSensorKeyData;

    private SensorKeyTime sensorKeyTime;
    //修改后按键时间
    private SensorKeyTime newSensorKeyTime;


    private ConnectLinstener connectLinstener;

    /**
     * Per-key working lists shown through sensorKeyAdapter; setGroupFuction edits the entry at the
     * adapter's current position, and the key steps convert these back into records.
     */
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();

    /**
     * Indexes into the JSON lists, so each send step writes the entry at its counter; each chain
     * resets its counter to 0 before the first send.
     */
    private int keyDataCount = 0;
    private int keyTimeCount = 0;
    private int keyNameCount = 0;

    private SensorKeyName sensorKeyName;

    private SensorKeyName newSensorKeyName;

    /**
     * Set to true by setBiLink and to false by startOta.
     */
    private boolean isBiLink = false;

    /**
     * Picks the BILINK value setBlinkData sends: "00" while this is true, "01" while it is false.
     */
    private boolean bLinking = false;

    /**
     * Compared in setBlinkData with the literal strings "控制设备" and "传感器" to choose the channel
     * argument.
     */
    private String deviceType;
    private ControllerBox controllerBox;
    /**
     * Set to true by startOta.
     */
    private boolean isOta = false;


    /**
     * Builds the sensor field packet; APP_CFG is always included, room fields only on a room
     * change.
     */
    private void sensorChangeRoom(BodySensor bodySensor, BleDevice bleDevice) {
        SensorVo sensorVo = new SensorVo();
        if (isChangeRoom) {
            sensorVo.setROOM(bodySensor.getROOM());
            sensorVo.setROOM_G(bodySensor.getROOM_G());
            // ROOM_G is padded to two characters, so "5" becomes "05"; longer values pass through
            // unchanged.
            if (bodySensor.getROOM_G().length() < 2) {
                sensorVo.setROOM_G("0" + bodySensor.getROOM_G());
            }
        }
        sensorVo.setAPP_CFG(bodySensor.getAPP_CFG());
        String sensorJsonData = DeviceUtil.createSensorJsonData(sensorVo);
        // The second modifyDevice argument is 0 for field writes here, 1 for key data in
        // sensorSetKey and 2 for key times in sensorSetTime.
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, sensorJsonData);
        writeType = "SETFEILD";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Sends entry keyDataCount of sensorKeyJsonData, so sensorTryToSetKeyData must have built that
     * list first.
     */
    private void sensorSetKey() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 1, 0, sensorKeyJsonData.get(keyDataCount));
        writeType = "SETSCENEORKEY";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Chooses the step after key times by DEV_TYPE: 0x0D goes on to other properties, 0x11 and
     * 0x12 to key names, and any other type saves the sensor.
     */
    private void sensorSetKeyTimeSuccess() {
        if (device.getDEV_TYPE() == 0x0D) {//检查是否设置其他属性

            sensorTryToSetOtherProp();
        } else {
            if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
                sensorTryToSetKeyName();

            } else {
                saveSensor();
            }
        }
    }

    /**
     * Sends entry keyTimeCount of keyTimeJsonData, which sensorTryToSetKeyTime builds.
     */
    private void sensorSetTime() {
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 2, 0, keyTimeJsonData.get(keyTimeCount));
        writeType = "SETOTHER";
        opareteType = "SETKEYTIME";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }




    /*
     * 发送按键数据
     *
     * */
    private void sensorTryToSetKeyData() {
        // Key data is sent whenever getkeyData() returns false, and always on a room change.
        // Otherwise the chain moves straight to key times.
        if (!getkeyData() || isChangeRoom) {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_data));
            keyDataCount = 0;
            if (isChangeRoom) {
                // For a room change the new record keeps the old id and sensorId, so it replaces
                // the same stored row. keyDataList1 is rebuilt from it so the adapter lists match
                // what is sent.
                if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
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
                if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
                    // Names and times are re-sorted against keyDataList1 before reSortKey replaces
                    // that list, so all three follow the same key order.
                    keyNameList1 = SensorUtil.reSortKeyName(keyDataList1, keyNameList1);
                    keyTimeList1 = SensorUtil.reSortKeyTime(keyDataList1, keyTimeList1);
                    keyDataList1 = SensorUtil.reSortKey(keyDataList1);
                    newSensorKeyData = SensorUtil.keyDataListToSensorKeyData(keyDataList1, sensorKeyData);
                    sensorKeyData = newSensorKeyData;
                } else {
                    newSensorKeyData = SensorUtil.keyDataListToSensorKeyData(keyDataList1, sensorKeyData);
                    sensorKeyData = newSensorKeyData;
                }
            }
            // The JSON list is built from the final record; sensorSetKey then sends its first
            // entry.
            sensorKeyJsonData = SensorUtil.createSensorKeyJsonData(sensorKeyData);
            sensorSetKey();
        } else {
            sensorTryToSetKeyTime();
        }
    }

    /*
     * 检测并新建、保存或者成功开关名称
     *
     *
     * */
    private void sensorTryToSetKeyName() {
        // The name record is rebuilt before the check below, so sensorKeyName holds the new names
        // whether or not any are sent.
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
        // When getKeyName() returns false the names are sent starting from entry 0; otherwise the
        // sensor is saved right away.
        if (!getKeyName()) {//有新建或者修改按键名称或者带屏按键
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_time));
            keyNameCount = 0;
            keyNameJsonData = SensorUtil.createKeyNameJsonData(sensorKeyName);
            LCDSensorSetName();
        } else {
            saveSensor();
        }
    }

    /*
     * 检测并设置导通时间
     * */
    private void sensorTryToSetKeyTime() {
        // Default key times are derived from sensorKeyData. On a room change sensorTryToSetKeyData
        // has already reset that record, so key data must run before this step.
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
        // When getKeyTime() returns false the times are sent starting from entry 0; otherwise the
        // chain continues through sensorSetKeyTimeSuccess.
        if (!getKeyTime()) {
            mProgressDialog.setMessage(getString(R.string.str_device_set_key_time));
            keyTimeCount = 0;
            keyTimeJsonData = SensorUtil.createKeyTimeJsonData(sensorKeyTime);
            sensorSetTime();
        } else {
            sensorSetKeyTimeSuccess();
        }
    }

    /*
     * 检测并设置基本属性
     * */
    private void sensorTryToSetOtherProp() {
        // Sends the body-sensor properties when getOtherProp() returns false; otherwise saves the
        // sensor.
        if (!getOtherProp()) {
            bodySensorSetProp();
        } else {
            saveSensor();
        }
    }

    /**
     * Resolves the device from its stored MAC. If a link already exists, notifications are
     * re-registered and the packet is sent at once; otherwise connect(bleDevice) is called.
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


    private void setBlinkData() {
        SensorVo sensorVo = new SensorVo();
        if (bLinking) {
            sensorVo.setBILINK("00");
        } else {
            sensorVo.setBILINK("01");
        }
        String sensorJsonData = DeviceUtil.createSensorJsonData(sensorVo);
        if (deviceType.equals("控制设备")) {
            // A controller device passes its controllerBox channel as the third argument, while a
            // sensor passes 0.
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), sensorJsonData);
        } else if (deviceType.equals("传感器")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, sensorJsonData);
        }
        writeType = "BILINK";
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * The controllerBox parameter hides the field of the same name; only its channel is used.
     */
    private void setBox(ControllerBox controllerBox) {
        // If the current room has a group id, the address is built from that id with prefix "00"
        // and tagged RESETGROUPFLAG. If it has none, the address uses newRoom's group id with
        // prefix "01" and is tagged SETGROUPFLAG.
        if (deviceRoom.getGroupId() != 0) {
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            String sour = "010000000000000000";
            int groupId = deviceRoom.getGroupId();
            String tar = DeviceUtil.createAdrG(sour, groupId, "01");
            String set_adr_g = "00" + tar;
            controllerBoxVo.setSET_ADR_G(set_adr_g);
            String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonData);
            oparete = true;
            writeType = "SETFEILD";
            opareteType = "RESETGROUPFLAG";
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
        } else {
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            String sour = "010000000000000000";
            int groupId = newRoom.getGroupId();
            String tar = DeviceUtil.createAdrG(sour, groupId, "01");
            String set_adr_g = "01" + tar;
            controllerBoxVo.setSET_ADR_G(set_adr_g);
            String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonData);
            writeType = "SETFEILD";
            opareteType = "SETGROUPFLAG";
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
        }
    }


    /**
     * Group timing values that setGroupFuction turns into hex text for the selected key.
     */
    private int lampOnTime;
    private int lampOffTime;
    private int lampTime;
    private int lightPreset;

    /**
     * Builds a group command for the key at the adapter's current position and stores it in the
     * working lists. Nothing is sent over BLE here.
     */
    private void setGroupFuction(Room room, int type) {
        int addr = DeviceUtil.createAddr(0, 2, 0);
        String s = Integer.toHexString(addr);
        // Hex fields are padded only to two digits; a value of 300 gives "12C" and is kept as
        // three digits.
        if (s.length() < 2) {
            s = "0" + s;
        }
        int groupId = room.getGroupId();
        String s1 = Integer.toHexString(groupId);
        if (s1.length() < 2) {
            s1 = "0" + s1;
        }
        String op = "C3";

        // type 1002 gives C3, 1003 gives C5, 1004 gives C7, and any other type keeps the default
        // C3.
        switch (type) {
            case 1002:
                op = "C3";
                break;
            case 1003:
                op = "C5";
                break;
            case 1004:
                op = "C7";
                break;
        }
        String adjTim = Integer.toHexString(lampTime).toUpperCase(Locale.ROOT);
        if (adjTim.length() < 2) {
            adjTim = "0" + adjTim;
        }
        String onDly = Integer.toHexString(lampOnTime).toUpperCase(Locale.ROOT);
        if (onDly.length() < 2) {
            onDly = "0" + onDly;
        }
        String offDly = Integer.toHexString(lampOffTime).toUpperCase(Locale.ROOT);
        if (offDly.length() < 2) {
            offDly = "0" + offDly;

        }

        String lightPresetStr = Integer.toHexString(lightPreset).toUpperCase(Locale.ROOT);
        if (lightPresetStr.length() < 2) {
            lightPresetStr = "0" + lightPresetStr;

        }

        String values = "0000";
        // Example with lampTime 5, group id 3 and type 1003: "0000"+"05"+"03"+"C5"+"00000000" =
        // "00000503C500000000", and s is then prefixed. The s and s1 parts are lower-case hex and
        // the timing fields upper-case; on and off delays and the light preset appear only in
        // keyTimeList1.
        values = values + adjTim + s1 + op + "00000000";
        keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(adjTim);
        keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(onDly);

        keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(offDly);

        keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(lightPresetStr);

        keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(s + values);
        sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
    }

    /**
     * Requests an MTU of 247, the same size initBleManager sets for split writes. A failure is
     * ignored; on success the connect listener, if present, gets onSetMtuSuccess.
     */
    private void setMtu(BleDevice bleDevice) {
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * Subscribes to fff2 and fff1 under fff0; both callbacks parse replies the same way, so a
     * reply on either reaches the write listener.
     */
    private void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                modifyNotifyCallback);
        BleManager.getInstance().notify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                searchNotifyCallback);
    }

    /**
     * Unlike setBiLink, an existing link does not re-register notifications. It reports MTU
     * success straight away and goes on to checkDeviceFw_uid.
     */
    private void startOta() {
        oparete = true;
        isBiLink = false;
        isOta = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            connectLinstener.onStartConnect();
            connectLinstener.onSetMtuSuccess();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            checkDeviceFw_uid();
        } else {
            connect(bleDevice);
        }
    }

    private void upLoadOffBodySensorData(Device device, BodySensor controllerBox, SensorKeyData keyData, SensorKeyTime keyTime) {
        // Every offline upload in this class passes 2 as the OffDataUtil operation argument.
        OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(device, controllerBox, keyData, keyTime), 2);
    }


    private void upLoadOffBoxData(ControllerBox controllerBox) {
        // Reloads the device and its box scene data by id through greenDAO, so only stored state
        // is uploaded.
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox,
                DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getScene_data_id()), false);
        OffDataUtil.operateControllerBoxData(controllerBoxVo, 2);
    }

    private void upLoadOffSensorData(Sensor sensor) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
        SensorKeyName keyName = null;
        // Key names are loaded only for DEV_TYPE 0x11 or 0x12. If the load returns null, the
        // four-argument createSensorVo is used instead.
        if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
            keyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
        }
        SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        SensorKeyTime keyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        SensorVo sensorVo;
        if (keyName != null) {
            sensorVo = SensorUtil.createSensorVo(device, sensor, keyData, keyTime, keyName);
        } else {
            sensorVo = SensorUtil.createSensorVo(device, sensor, keyData, keyTime);
        }
        OffDataUtil.operateSensorData(sensorVo, 2);
    }

    /**
     * Each call gets a new callback that reports success or failure to the current write listener;
     * with no listener the result is dropped.
     */
    private void writeData(BleDevice bleDevice, String writeUuid, byte[] originData) {
        BleManager.getInstance().write(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", writeUuid, originData, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (getWriteListen(DeviceSettingsActivity.this) != null) {
                    getWriteListen(DeviceSettingsActivity.this).onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (getWriteListen(DeviceSettingsActivity.this) != null) {
                    getWriteListen(DeviceSettingsActivity.this).onWriteFail();
                }
            }
        });
    }

    /**
     * Uses the shared writeCallback, which exists only after initBleManager; the service UUID
     * comes from the caller.
     */
    private void writeOtaData(BleDevice bleDevice, String otaUuid, String writeUuid, byte[] originData) {

        BleManager.getInstance().write(bleDevice, otaUuid, writeUuid, originData, writeCallback);

    }

    public void initBleManager() {
        // 初始化BleManager
        BleManager.getInstance().init(getApplication());
        // Reconnects up to 10 times 50 ms apart, gives up connecting after 6 s and times out other
        // operations after 5 s.
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(10, 50)
                .setConnectOverTime(6 * 1000)
                .setOperateTimeout(5 * 1000);
        // Long writes are split into 247-byte chunks, matching the MTU requested in setMtu.
        BleManager.getInstance().setSplitWriteNum(247);
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (getWriteListen(DeviceSettingsActivity.this) != null) {
                    getWriteListen(DeviceSettingsActivity.this).onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (getWriteListen(DeviceSettingsActivity.this) != null) {
                    getWriteListen(DeviceSettingsActivity.this).onWriteFail();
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
                // Frames that fail DeviceUtil.crc16 are dropped silently. For a valid frame, a
                // pending response listener is disposed first, then the parsed response is stored
                // and passed to onResponse.
                if (DeviceUtil.crc16(data)) {
                    if (getResponseListen(DeviceSettingsActivity.this) != null && !getResponseListen(DeviceSettingsActivity.this).isDisposed()) {
                        getResponseListen(DeviceSettingsActivity.this).dispose();
                    }
                    setResponse(DeviceSettingsActivity.this, DeviceUtil.getResponse(data));
                    if (getWriteListen(DeviceSettingsActivity.this) != null) {
                        getWriteListen(DeviceSettingsActivity.this).onResponse(getResponse(DeviceSettingsActivity.this));
                    }
                }
            }

        };
        searchNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Same handling as the fff2 callback, so replies on fff1 go down the same response
                // path.
                if (DeviceUtil.crc16(data)) {
                    if (getResponseListen(DeviceSettingsActivity.this) != null && !getResponseListen(DeviceSettingsActivity.this).isDisposed()) {
                        getResponseListen(DeviceSettingsActivity.this).dispose();
                    }
                    setResponse(DeviceSettingsActivity.this, DeviceUtil.getResponse(data));
                    if (getWriteListen(DeviceSettingsActivity.this) != null) {
                        getWriteListen(DeviceSettingsActivity.this).onResponse(getResponse(DeviceSettingsActivity.this));
                    }
                }
            }

        };
    }


}

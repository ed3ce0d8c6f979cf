package com.dorrivio.jedver.ui.activities.device;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for one device. BLE traffic goes through service fff0: frames are written to
 * fff2, and notifications are subscribed on both fff2 and fff1. Results from child screens are
 * routed by request code in onActivityResult.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    private Device device;
    private String writeType = "";
    private String opareteType = "";
    private long userId;
    private BleNotifyCallback modifyNotifyCallback;
    private BleNotifyCallback searchNotifyCallback;
    private boolean oparete = true;
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private Room deviceRoom, newRoom;
    private BodySensor newBodySensor;
    private BleWriteCallback writeCallback;
    private String roomName = "";
    private String strLampTime, strLampOnTime, strLampOffTime, strLightPreset;
    private SensorKeyAdapter sensorKeyAdapter;
    private String keyData;
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private Scene scene;
    private byte[] data;
    private boolean isBiLink = false;
    private BLProgressDialog mProgressDialog;
    private boolean isOta = false;
    private boolean isOtaing;
    private BleDevice bleDevice;
    private File otaFile;
    private ConnectLinstener connectLinstener;

    /**
     * Builds a SET_ADR_G frame for the box's channel and writes it to fff2. Which branch runs
     * depends only on deviceRoom's group id, where 0 means the room has no group.
     */
    private void setBox(ControllerBox controllerBox) {
        byte[] send = null;
        if (deviceRoom.getGroupId() != 0) {
            // The device's room already has a group: send the reset-group command
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            String ADR_U = "010000000000000000";
            String SET_SCE = "01";
            String adr = DeviceUtil.createAdrG(ADR_U, deviceRoom.getGroupId(), SET_SCE);
            // The reset branch uses the prefix "00" with the current room's group, while the set
            // branch uses "01" with newRoom's group. Apart from opareteType, these are the only
            // differences between the two frames.
            controllerBoxVo.setSET_ADR_G("00" + adr);

            String jsonString = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            send = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonString);
            // Keeps the last frame sent in the field. writeType and opareteType record which step
            // this frame belongs to.
            data = send;
            oparete = true;
            writeType = "SETFEILD";
            opareteType = "RESETGROUPFLAG";
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", send);
        } else {
            // Otherwise send the set-group command for the new room
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            String ADR_U = "010000000000000000";
            String SET_SCE = "01";
            String adr = DeviceUtil.createAdrG(ADR_U, newRoom.getGroupId(), SET_SCE);
            controllerBoxVo.setSET_ADR_G("01" + adr);
            String jsonString = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            send = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonString);
            data = send;
            writeType = "SETFEILD";
            opareteType = "SETGROUPFLAG";
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", send);
        }
    }

    /**
     * Both subscriptions share one service but use different characteristics and callbacks, so
     * responses on either fff2 or fff1 are seen.
     */
    private void setNotify(final BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                modifyNotifyCallback);
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                searchNotifyCallback);
    }

    /**
     * The flags are set before any connection attempt, so whichever path follows (already
     * connected or connect()) runs with isOta true and isBiLink false.
     */
    private void startCheckFwUid() {
        oparete = true;
        isBiLink = false;
        isOta = true;
        // Android's getRemoteDevice throws IllegalArgumentException if the stored MAC is not a
        // valid address.
        BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(device.getMAC());
        bleDevice = BleManager.getInstance().convertBleDevice(bluetoothDevice);
        // When a link already exists, the listener's start and MTU callbacks are called directly
        // so the dialog follows the same sequence as after a fresh connection. The firmware uid
        // check then runs at once.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            connectLinstener.onStartConnect();
            connectLinstener.onSetMtuSuccess();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            checkDeviceFw_uid();
        } else {
            connect(bleDevice);
        }
    }


    /**
     * initField always runs with the current bleDevice. The file is sent only while isOtaing is
     * true.
     */
    private void startOta() {
        OtaUtil.getInstance().initField(bleDevice);
        if (isOtaing) {
            OtaUtil.getInstance().doSendFileByBluetooth(otaFile);
        }
    }

    /**
     * Loads the owning Device and the box's scene data by their stored ids, then passes the built
     * value object to OffDataUtil with mode 2.
     */
    private void upLoadOffBoxData(ControllerBox controllerBox) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(
                device,
                controllerBox,
                DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId()),
                false);
        OffDataUtil.operateControllerBoxData(controllerBoxVo, 2);
    }

    private void upLoadOffSensorData(Sensor sensor) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
        SensorKeyName sensorKeyName = null;
        // Only device types 17 and 18 carry key names
        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
        }
        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        // The five-argument overload is used only when a key name row was loaded. A type 17 or 18
        // sensor whose key name row is missing falls back to the four-argument form.
        if (sensorKeyName != null) {
            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime, sensorKeyName), 2);
        } else {
            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime), 2);
        }
    }

    /**
     * Each call creates its own write callback, which forwards success or failure to the current
     * write listener if one is set. The data parameter shadows the field of the same name.
     */
    private void writeData(BleDevice bleDevice, String characteristicUuuid, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                characteristicUuuid,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                            DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                            DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteFail();
                        }
                    }
                });
    }

    public void initBleManager() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        // This callback forwards the same way as the one created in writeData.
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                    DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                    DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this).onWriteFail();
                }
            }
        };
        modifyNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException e) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Valid response: cancel the pending timeout and hand the response on
                if (DeviceUtil.crc16(data)) {
                    if (DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this) != null
                            && !DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).isDisposed()) {
                        DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).dispose();
                    }
                    DeviceSettingsActivity.setResponse(DeviceSettingsActivity.this, DeviceUtil.getResponse(data));
                    if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                        DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this)
                                .onResponse(DeviceSettingsActivity.getResponse(DeviceSettingsActivity.this));
                    }
                }
            }
        };
        searchNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException e) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Frames are handled exactly as in modifyNotifyCallback. A valid response on fff1
                // disposes the response listener and reaches the write listener just as one on
                // fff2 does. Frames that fail crc16 are dropped with no callback.
                if (DeviceUtil.crc16(data)) {
                    if (DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this) != null
                            && !DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).isDisposed()) {
                        DeviceSettingsActivity.getResponseListen(DeviceSettingsActivity.this).dispose();
                    }
                    DeviceSettingsActivity.setResponse(DeviceSettingsActivity.this, DeviceUtil.getResponse(data));
                    if (DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this) != null) {
                        DeviceSettingsActivity.getWriteListen(DeviceSettingsActivity.this)
                                .onResponse(DeviceSettingsActivity.getResponse(DeviceSettingsActivity.this));
                    }
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6000 && resultCode == RESULT_OK) {
            mLampName.setText(data.getStringExtra("deviceName"));
        } else if (requestCode == 6001 && resultCode == RESULT_OK) {
            roomName = data.getStringExtra("roomName");
            mLampRoom.setText(data.getStringExtra("roomName"));
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // no action for this result
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            newBodySensor = (BodySensor) data.getSerializableExtra("bodySensor");
        } else if (requestCode == 1006 && resultCode == 1001) {
            // Key set to a scene: rebuild its key data from address, time, room group and scene group
            strLampTime = data.getStringExtra("lampTime");
            strLampOnTime = data.getStringExtra("lampOnTime");
            strLampOffTime = data.getStringExtra("lampOffTime");
            strLightPreset = data.getStringExtra("lightPreset");
            long sceneId = data.getLongExtra("sceneId", 0);
            scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneId);

            int regulateAddr;
            if (device.getDEV_TYPE() == 11) {
                // Only device type 11 uses createAddr(5, 2, 0). All other types, and the room path
                // below, use createAddr(0, 2, 0).
                regulateAddr = DeviceUtil.createAddr(5, 2, 0);
            } else {
                regulateAddr = DeviceUtil.createAddr(0, 2, 0);
            }
            // Each hex field is left-padded to two characters. For example, 5 becomes "5" and then
            // "05". A value of 0x100 or more gives three characters and shifts every later field
            // in the key data string.
            String regulateAddrStr = Integer.toHexString(regulateAddr);
            if (regulateAddrStr.length() < 2) {
                regulateAddrStr = "0" + regulateAddrStr;
            }

            String groupIdStr = Integer.toHexString(deviceRoom.getGroupId());
            if (groupIdStr.length() < 2) {
                groupIdStr = "0" + groupIdStr;
            }
            String sceneId2Str = Integer.toHexString(scene.getGroupId());
            if (sceneId2Str.length() < 2) {
                sceneId2Str = "0" + sceneId2Str;
            }
            // Types 17 and 18 also carry a key name. It is updated in the adapter before the key
            // data, just as in the other two result paths.
            if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                String keyName = data.getStringExtra("keyName");
                keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(keyName);
                sensorKeyAdapter.updataKeyName(keyNameList1);
            }
            // Every edit targets sensorKeyAdapter.getPosition() in three separate lists.
            // keyNameList1, keyTimeList1 and keyDataList1 must stay index-aligned and be long
            // enough for that position.
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
            keyDataList1.get(sensorKeyAdapter.getPosition())
                    .setValues(regulateAddrStr + "0000" + strLampTime + groupIdStr + sceneId2Str + "00000000");
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // no action for this result
        } else if (resultCode == 1002 || resultCode == 1003 || resultCode == 1004) {
            if (requestCode == 1005) {
                // The returned key data is used as is
                strLampTime = data.getStringExtra("lampTime");
                strLampOnTime = data.getStringExtra("lampOnTime");
                strLampOffTime = data.getStringExtra("lampOffTime");
                strLightPreset = data.getStringExtra("lightPreset");
                keyData = data.getStringExtra("keyData");
                if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                    String keyName = data.getStringExtra("keyName");
                    keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(keyName);
                    sensorKeyAdapter.updataKeyName(keyNameList1);
                }
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
                keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(keyData);
                sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
            } else if (requestCode == 1006) {
                // Key set to a room: build its key data from the chosen room's group and the result's channel
                strLampTime = data.getStringExtra("lampTime");
                strLampOnTime = data.getStringExtra("lampOnTime");
                strLampOffTime = data.getStringExtra("lampOffTime");
                strLightPreset = data.getStringExtra("lightPreset");
                String roomName = data.getStringExtra("roomName");
                // greenDAO's unique() returns null when no row matches and throws when several
                // match. Room names are therefore expected to be unique per user.
                Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.RoomName.eq(roomName))
                        .where(RoomDao.Properties.UserId.eq(userId))
                        .build().unique();

                int regulateAddr = DeviceUtil.createAddr(0, 2, 0);
                String regulateAddrStr = Integer.toHexString(regulateAddr);
                if (regulateAddrStr.length() < 2) {
                    regulateAddrStr = "0" + regulateAddrStr;
                }
                String groupIdStr = Integer.toHexString(room.getGroupId());
                if (groupIdStr.length() < 2) {
                    groupIdStr = "0" + groupIdStr;
                }
                String colorChannel;
                // The channel code fills the slot that holds the scene group in the scene path:
                // 1002 gives "C3", 1003 gives "C5", and anything else reaching here (1004) gives
                // "C7".
                if (resultCode == 1002) {
                    colorChannel = "C3";
                } else if (resultCode == 1003) {
                    colorChannel = "C5";
                } else {
                    colorChannel = "C7";
                }
                if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                    String keyName = data.getStringExtra("keyName");
                    keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(keyName);
                    sensorKeyAdapter.updataKeyName(keyNameList1);
                }
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(strLampTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(strLampOnTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(strLampOffTime);
                keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(strLightPreset);
                keyDataList1.get(sensorKeyAdapter.getPosition())
                        .setValues(regulateAddrStr + "0000" + strLampTime + groupIdStr + colorChannel + "00000000");
                sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
            }
        } else if (requestCode == 3001) {
            // A successful result refreshes the lamp image and passes RESULT_OK back to this
            // screen's caller.
            if (resultCode == RESULT_OK) {
                initLampImgView();
                setResult(RESULT_OK);
            }
        }
    }


}

/*
 * Edits the settings of one device, either a controller box or a sensor, and saves them to the
 * local database and to the server. onClick handles each tap. Name and room edits open child
 * screens, and their results come back through onActivityResult. Key assignments rewrite the entry
 * at the adapter's selected position in three parallel key lists. The save button writes the
 * database, then either uploads a value object over the network or hands it to OffDataUtil when
 * offline. The deviceType string decides which entity fields each path reads, so those fields must
 * be set for the matching branch before any click arrives.
 */
package com.dorrivio.jedver.activities.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.SensorKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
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
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.OtaUtil;
import com.dorrivio.jedver.utils.SensorUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Activity and click listener for the same screen; clicks are routed through the single onClick
 * switch, keyed by view id.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compared with two fixed strings in onClick and when opening the property screen. One selects
     * the controller-box path and the other the sensor path; any other value skips both save
     * paths.
     */
    private String deviceType;
    /**
     * Room label text as last returned from the room-change screen. It is sent back to that screen
     * as the starting value and starts empty.
     */
    private String roomName = "";

    private ControllerBox controllerBox;
    /**
     * Supplies the sensor id for the property screen when the device type is 13.
     */
    private BodySensor oldBodySensor;
    /**
     * Replaced by result 300; this is the object the type 13 save path renames, uploads and
     * stores.
     */
    private BodySensor newBodySensor;
    /**
     * Renamed and stored on save for sensor types other than 13; its APP_CFG is compared with
     * appConfig.
     */
    private Sensor sensor;
    /**
     * Supplies the key-data, key-time and key-name ids used to build the uploaded sensor value
     * object.
     */
    private Sensor newSensor;
    private Device device;
    private Room deviceRoom;
    /**
     * Loaded from result 1001; its group id becomes the last two-digit field before the zero
     * padding in the key data string.
     */
    private Scene scene;

    private RadioGroup mFunction;

    /**
     * Two-digit flag string toggled between "01" and "00" by the app-config row. On save it is
     * compared with the stored APP_CFG to decide whether settings changed. It starts empty, so the
     * first tap sets it to "01".
     */
    private String appConfig = "";
    /**
     * Toggled by the curtain row and copied into the controller box on save only when it differs
     * from the stored flag.
     */
    private boolean curtainReverseConfig = false;

    private ConstraintLayout addKey;
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private ImageView mAppConfigImg;
    private ImageView mCurtainReverseImg;

    private byte[] data;
    private Intent intent;
    private boolean isConnected;
    private boolean isOtaing;
    /**
     * These four ints are written into the key-time entry as hexadecimal text padded to two digits
     * when a key is assigned; for example 26 becomes "1A" and 5 becomes "05".
     */
    private int lampOffTime;
    private int lampOnTime;
    private int lampTime;
    private int lightPreset;
    private BLProgressDialog mProgressDialog;
    private EditText mSetLampOffTime;
    private EditText mSetLampOnTime;
    private EditText mSetLampTime;
    private EditText mSetLightPreset;
    private ImageView mSuccess;
    /**
     * Confirmation dialog whose sure and cancel buttons are handled back in onClick.
     */
    private Dialog mSureDialog;
    private MessageAlertDialog messageAlertDialog;
    private SensorKeyAdapter sensorKeyAdapter;
    private long userId;
    /**
     * Starts true. When false, the confirmation's sure button only shows the progress dialog
     * instead of calling changeSetting.
     */
    private boolean successed = true;
    /**
     * The three lists are read at the same adapter position, so a key change touches the matching
     * entry in each. Each list must hold an entry at that position before a key result arrives.
     */
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    /**
     * Read on save when nothing else changed. True shows the message dialog, whose handlers decide
     * what follows; false finishes the screen directly.
     */
    private boolean isChangeSetting = false;

    /**
     * Applies results from child screens. Name and room results only update labels and the room
     * field, and nothing is stored until save. Key-assignment results (1001 for a scene, 1002 to
     * 1004 for a room) rebuild the key data string for the adapter's selected row and refresh that
     * row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 6000 result comes from DeviceEditNameActivity, started by the name row.
        if (requestCode == 6000 && resultCode == RESULT_OK) {
            mLampName.setText(data.getStringExtra("deviceName"));
        } else if (requestCode == 6001 && resultCode == RESULT_OK) {
            // Keeps the field in step with the label, so reopening the room screen passes the
            // current choice.
            roomName = data.getStringExtra("roomName");
            mLampRoom.setText(data.getStringExtra("roomName"));
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // Replaces the body sensor used by the type 13 save path with the one passed back
            // serialized in the intent.
            newBodySensor = (BodySensor) data.getSerializableExtra("bodySensor");
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            long sceneId = data.getLongExtra("sceneId", 0L);
            scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneId);
            String temp;
            // For the address byte, type 11 uses createAddr(5, 2, 0) and every other type uses
            // createAddr(0, 2, 0). The result is turned into hex text.
            if (device.getDEV_TYPE() == 11) {
                temp = Integer.toHexString(DeviceUtil.createAddr(5, 2, 0));
            } else {
                temp = Integer.toHexString(DeviceUtil.createAddr(0, 2, 0));
            }
            // toHexString drops leading zeros, so a single-digit value gets a leading "0". A value
            // of 256 or more gives three or more digits and is kept as it is.
            if (temp.length() < 2) {
                temp = "0" + temp;
            }
            // The room group comes from the device's stored room, not from the label, which may
            // have been edited.
            String group = Integer.toHexString(deviceRoom.getGroupId());
            if (group.length() < 2) {
                group = "0" + group;
            }
            String number = Integer.toHexString(scene.getGroupId());
            if (number.length() < 2) {
                number = "0" + number;
            }
            // The timing fields are upper-cased. The address, room group and scene group above
            // keep toHexString's lowercase letters.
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
            String lightPreset = Integer.toHexString(this.lightPreset).toUpperCase(Locale.ROOT);
            if (lightPreset.length() < 2) {
                lightPreset = "0" + lightPreset;
            }
            // When every field has two digits, the layout is address, "0000", adjTim, room group,
            // scene group, then eight zeros: 20 characters in all. For example, adjTim "05", room
            // group 3 and scene group 10 give the tail "05030a00000000".
            keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(temp + "0000" + adjTim + group + number + "00000000");
            // Types 17 and 18 also carry a per-key name. It is taken from the result and pushed to
            // the adapter as the whole list.
            if (device.getDEV_TYPE() == 18 || device.getDEV_TYPE() == 17) {
                keyNameList1.get(sensorKeyAdapter.getPosition()).setValues(data.getStringExtra("keyName"));
                sensorKeyAdapter.updataKeyName(keyNameList1);
            }
            // The key-time entry at the same position gets all four timing fields. The adapter is
            // then refreshed with only the key data entry.
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(adjTim);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(onDly);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(offDly);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(lightPreset);
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
        } else if (requestCode == 10 && resultCode == RESULT_OK) {

        } else if ((requestCode == 1002 || requestCode == 1003 || requestCode == 1004) && resultCode == RESULT_OK) {
            // The room is looked up by the returned name together with the current userId, and a
            // single match is expected from unique().
            String roomName = data.getStringExtra("roomName");
            Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(userId)).build().unique();
            // Unlike the 1001 case, the address here always uses createAddr(0, 2, 0), whatever the
            // device type.
            String Addr = Integer.toHexString(DeviceUtil.createAddr(0, 2, 0));
            if (Addr.length() < 2) {
                Addr = "0" + Addr;
            }
            String group = Integer.toHexString(room.getGroupId());
            if (group.length() < 2) {
                group = "0" + group;
            }
            // The request code picks the function byte: 1002 gives "C3", 1003 gives "C5" and 1004
            // gives "C7". The initial "C3" is the value used for 1002.
            String functionId = "C3";
            if (requestCode == 1002) {
                functionId = "C3";
            } else if (requestCode == 1003) {
                functionId = "C5";
            } else if (requestCode == 1004) {
                functionId = "C7";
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
            String lightPreset = Integer.toHexString(this.lightPreset).toUpperCase(Locale.ROOT);
            if (lightPreset.length() < 2) {
                lightPreset = "0" + lightPreset;
            }
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setAdjTim(adjTim);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOnDly(onDly);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setOffDly(offDly);
            keyTimeList1.get(sensorKeyAdapter.getPosition()).setLightPreset(lightPreset);
            // Uses the same 20-character layout as the scene case, with the function byte in place
            // of the scene group. For example, 1003 with room group 4 ends in "04C5" followed by
            // eight zeros.
            keyDataList1.get(sensorKeyAdapter.getPosition()).setValues(Addr + "0000" + adjTim + group + functionId + "00000000");
            sensorKeyAdapter.updateKeyList(keyDataList1.get(sensorKeyAdapter.getPosition()));
        } else if (requestCode == 3001 && resultCode == RESULT_OK) {
            // Request 3001 redraws the lamp image and marks the result as OK for the caller.
            initLampImgView();
            setResult(RESULT_OK);
        }
    }

    /**
     * Dispatches taps by view id. The save button checks Bluetooth and writes changes. It then
     * asks for confirmation, shows the latest-settings message or finishes. This method also
     * handles the confirmation buttons, the rows that open child screens, the OTA check and the
     * two toggles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // The button is disabled during saving so repeated taps are ignored. It is
                // re-enabled here if openBLE returns false, and by the confirmation's cancel
                // button.
                mSuccess.setEnabled(false);
                if (!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                if (deviceType.equals("控制设备")) {
                    // The name and reverse flag are copied only when they differ, but the box is
                    // written to the database and uploaded either way.
                    if (!controllerBox.getName().equals(mLampName.getText().toString())) {
                        controllerBox.setName(mLampName.getText().toString());
                    }
                    if (controllerBox.getIsReverse() != curtainReverseConfig) {
                        controllerBox.setIsReverse(curtainReverseConfig);
                    }
                    DaoSessionUtils.updateDbBean(controllerBox);
                    // The result is set to OK before the upload finishes, so the caller sees a
                    // change even if the request later fails.
                    setResult(RESULT_OK);
                    if (BaseActivity.isConnectNetWork()) {
                        RequestListBody<ControllerBoxVo> requestListBody = new RequestListBody<>();
                        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getScene_data_id());
                        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData, false);
                        List<ControllerBoxVo> list = new ArrayList<>();
                        list.add(controllerBoxVo);
                        requestListBody.setData(list);
                        // The upload runs on the application's executor. With no observeOn, the
                        // success and failure handlers also run on that executor's thread, not the
                        // main thread.
                        RequestFactory.getRequest(RequestService.class)
                                .updateBoxDevice(JedverApplication.getToken(), requestListBody)
                                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                .subscribe(response -> onControllerBoxUploaded(controllerBoxVo, response),
                                        error -> onControllerBoxUploadFailed(controllerBoxVo, error));
                    } else {
                        // When offline, the same value object is built and handed to OffDataUtil
                        // with operation code 2. Every offline branch here uses that code.
                        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getScene_data_id());
                        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData, false);
                        OffDataUtil.operateControllerBoxData(controllerBoxVo, 2);
                    }
                    // A changed room label opens the confirmation dialog; otherwise
                    // isChangeSetting chooses between the message dialog and finishing.
                    if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                        mSureDialog.show();
                    } else {
                        if (isChangeSetting) {
                            messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted));
                            messageAlertDialog
                                    .setSure((dialog, view) -> onControllerBoxSettingSure(dialog, view))
                                    .setCancel((dialog, view) -> onControllerBoxSettingCancel(dialog, view))
                                    .show();
                        } else {
                            finish();
                        }
                    }
                } else if (deviceType.equals("传感器")) {
                    // Type 13 works on newBodySensor; other sensor types work on sensor and
                    // newSensor.
                    if (device.getDEV_TYPE() == 13) {
                        // The rename, upload or offline hand-off, and database write happen only
                        // when the label differs from the stored name.
                        if (!newBodySensor.getName().equals(mLampName.getText().toString())) {
                            newBodySensor.setName(mLampName.getText().toString());
                            if (BaseActivity.isConnectNetWork()) {
                                RequestListBody<BodySensorVo> requestListBody = new RequestListBody<>();
                                List<BodySensorVo> list = new ArrayList<>();
                                SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                                SensorKeyTime keyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, keyData, keyTime);
                                list.add(bodySensorVo);
                                requestListBody.setData(list);
                                RequestFactory.getRequest(RequestService.class)
                                        .updateBodySensorDevice(JedverApplication.getToken(), requestListBody)
                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                        .subscribe(response -> onBodySensorUploaded(bodySensorVo, response),
                                                error -> onBodySensorUploadFailed(bodySensorVo, error));
                            } else {
                                SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                                SensorKeyTime keyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, newBodySensor, keyData, keyTime);
                                OffDataUtil.operateBodySensorData(bodySensorVo, 2);
                            }
                            DaoSessionUtils.updateDbBean(newBodySensor);
                            setResult(RESULT_OK);
                        }
                        // The checks run left to right and stop at the first false one. All of
                        // them must hold for the path without confirmation; any failure shows the
                        // confirmation dialog.
                        if (deviceRoom.getRoomName().equals(mLampRoom.getText().toString())
                                && getkeyData() && getKeyTime() && appConfig.equals(newBodySensor.getAPP_CFG()) && getOtherProp()) {
                            if (isChangeSetting) {
                                messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted));
                                messageAlertDialog
                                        .setSure((dialog, view) -> onBodySensorSettingSure(dialog, view))
                                        .setCancel((dialog, view) -> onBodySensorSettingCancel(dialog, view))
                                        .show();
                            } else {
                                finish();
                            }
                        } else {
                            mSureDialog.show();
                        }
                    } else {
                        // The name is compared and stored on sensor. The key data, key time and
                        // optional key name for the value object come through newSensor's ids.
                        if (!sensor.getName().equals(mLampName.getText().toString())) {
                            sensor.setName(mLampName.getText().toString());
                            if (BaseActivity.isConnectNetWork()) {
                                RequestListBody<SensorVo> requestListBody = new RequestListBody<>();
                                List<SensorVo> list = new ArrayList<>();
                                SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                                SensorKeyTime keyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                                SensorVo sensorVo;
                                // Types 17 and 18 add the key-name record to the value object,
                                // matching the key-name handling in onActivityResult.
                                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, keyData, keyTime, sensorKeyName);
                                } else {
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, keyData, keyTime);
                                }
                                list.add(sensorVo);
                                requestListBody.setData(list);
                                RequestFactory.getRequest(RequestService.class)
                                        .updateSensorDevice(JedverApplication.getToken(), requestListBody)
                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                        .subscribe(response -> onSensorUploaded(sensorVo, response),
                                                error -> onSensorUploadFailed(sensorVo, error));
                            } else {
                                SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                                SensorKeyTime keyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                                SensorVo sensorVo;
                                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, keyData, keyTime, sensorKeyName);
                                } else {
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, keyData, keyTime);
                                }
                                OffDataUtil.operateSensorData(sensorVo, 2);
                            }
                            DaoSessionUtils.updateDbBean(sensor);
                            setResult(RESULT_OK);
                        }
                        // Uses the same short-circuit order as the body-sensor case. getKeyName
                        // takes the place of getOtherProp, and appConfig is compared with the
                        // APP_CFG of sensor.
                        if (deviceRoom.getRoomName().equals(mLampRoom.getText().toString())
                                && getkeyData() && getKeyTime() && appConfig.equals(sensor.getAPP_CFG()) && getKeyName()) {
                            if (isChangeSetting) {
                                messageAlertDialog
                                        .setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                        .setSure((dialog, view) -> onSensorSettingSure(dialog, view))
                                        .setCancel((dialog, view) -> onSensorSettingCancel(dialog, view))
                                        .show();
                            } else {
                                finish();
                            }
                        } else {
                            mSureDialog.show();
                        }
                    }
                }
                break;
            case R.id.sure_center_dialog_bt_cancel:
                // Cancel resets the function choice and the four timing inputs, then re-enables
                // the save button so saving can be tried again.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                mSetLampOnTime.setText("");
                mSetLampOffTime.setText("");
                mSetLightPreset.setText("");
                mSuccess.setEnabled(true);
                mSureDialog.dismiss();
                break;
            case R.id.sure_center_dialog_bt_sure:
                // Sure clears the same inputs but leaves the save button disabled. It is
                // re-enabled only when openBLE returns false.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                mSetLampOnTime.setText("");
                mSetLampOffTime.setText("");
                mSetLightPreset.setText("");
                mSureDialog.dismiss();
                if (!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                // While successed is false, only the progress dialog is shown; changeSetting runs
                // only when it is true.
                if (!successed) {
                    mProgressDialog.show();
                } else {
                    changeSetting();
                }
                break;
            case R.id.device_setting_cl_change_lamp_name:
                // The 6000 result applies the returned name to the label.
                intent = new Intent(this, DeviceEditNameActivity.class);
                startActivityForResult(intent, 6000);
                break;
            case R.id.device_setting_cl_change_room_name:
                intent = new Intent(this, DeviceChangeRoomActivity.class);
                // The room screen's answer comes back as result 6001, carrying the chosen
                // roomName.
                intent.putExtra("roomName", roomName);
                intent.putExtra("deviceType", deviceType);
                startActivityForResult(intent, 6001);
                break;
            case R.id.device_setting_cl_add_key:
                addKey();
                break;
            case R.id.device_setting_cl_device_property: {
                Intent intent = new Intent(this, DevicePropertyActivity.class);
                // The property screen receives the fixed names "ControllerBox" or "Sensor" instead
                // of the deviceType value. Its result 200 is accepted in onActivityResult with no
                // action.
                if (deviceType.equals("控制设备")) {
                    intent.putExtra("deviceType", "ControllerBox");
                    intent.putExtra("boxId", controllerBox.getBoxId());
                    intent.putExtra("isConnected", isConnected);
                } else if (deviceType.equals("传感器")) {
                    intent.putExtra("deviceType", "Sensor");
                    intent.putExtra("sensorType", device.getDEV_TYPE());
                    // Type 13 takes the sensor id from oldBodySensor; other types take it from
                    // sensor.
                    if (device.getDEV_TYPE() == 13) {
                        intent.putExtra("sensorId", oldBodySensor.getSensorId());
                    } else {
                        intent.putExtra("sensorId", sensor.getSensorId());
                    }
                    intent.putExtra("isConnected", isConnected);
                }
                startActivityForResult(intent, 200);
                break;
            }
            case R.id.device_setting_cl_device_ota:
                if (!openBLE()) {
                    return;
                }
                // isOtaing makes a second tap reshow the progress dialog instead of starting
                // another check. The flag is set before the check begins.
                if (isOtaing) {
                    mProgressDialog.show();
                } else {
                    isOtaing = true;
                    mProgressDialog.setMessage("正在校验文件版本");
                    mProgressDialog.show();
                    String deviceVersion = OtaUtil.getInstance().getDeviceOtaVersion(this);
                    // An empty device version goes straight to getOtaFile without asking the
                    // server. Otherwise the server version is fetched on an IO thread and
                    // delivered on the main thread to onOtaVersionReceived, together with the
                    // device version.
                    if ("".equals(deviceVersion)) {
                        getOtaFile();
                    } else {
                        OtaNetHelper.getInstance().getApiService().getVersion()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> onOtaVersionReceived(deviceVersion, response),
                                        error -> onOtaVersionFailed(error));
                    }
                }
                break;
            case R.id.device_setting_cl_set_app_config:
                // "01" becomes "00" and hides the tick. Any other value, including the initial
                // empty string, becomes "01" and shows the tick.
                if (appConfig.equals("01")) {
                    appConfig = "00";
                    mAppConfigImg.setVisibility(View.GONE);
                } else {
                    appConfig = "01";
                    mAppConfigImg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.device_setting_curtain_reverse:
                // Flips the reverse flag and its tick image; the controller box itself changes
                // only on save.
                if (curtainReverseConfig) {
                    curtainReverseConfig = false;
                    mCurtainReverseImg.setVisibility(View.GONE);
                } else {
                    curtainReverseConfig = true;
                    mCurtainReverseImg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

}

package com.dorrivio.jedver.ui.activities.device;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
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
 * Settings screen for one device. deviceType selects between the controller-box branch ("控制设备")
 * and the sensor branches ("传感器"), and sensors split further by DEV_TYPE.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    private Device device;
    private ControllerBox controllerBox;
    private int function;
    private BodySensor oldBodySensor;
    private Sensor sensor;
    private BodySensor newBodySensor;
    private Sensor newSensor;

    private Room deviceRoom;
    private String deviceType;

    private Intent intent;

    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private ImageView mAppConfigImg;
    private ImageView mCurtainReverseImg;
    private ConstraintLayout addKey;

    private ImageView mSuccess;
    private MessageAlertDialog messageAlertDialog;
    private Dialog mSureDialog;
    private Dialog mResetDialog;
    private Dialog mChooseKeySetDialog;
    private RadioGroup mRGChooseKeySet;
    private BLProgressDialog mProgressDialog;
    private boolean isOtaing;

    private RadioGroup mFunction;
    private EditText mSetLampTime;
    private EditText mSetLampOnTime;
    private EditText mSetLampOffTime;
    private EditText mSetLightPreset;

    private String roomName = "";
    private String appConfig = "";
    private boolean curtainReverseConfig = false;
    /**
     * Starts true so the first confirm runs changeSetting; while false, a new confirm only shows
     * progress.
     */
    private boolean successed = true;

    private byte[] data;

    /**
     * Per-key lists indexed by selectKeyPosition. The name list may hold fewer entries than the
     * other two.
     */
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();

    private boolean isChangeSetting = false;
    /**
     * Index of the key whose settings the single and group screens edit.
     */
    private int selectKeyPosition = 0;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.device_setting_cl_device_property: {
                // This local shadows the intent field that the other cases reuse.
                Intent intent = new Intent(DeviceSettingsActivity.this, DevicePropertyActivity.class);
                if(deviceType.equals("控制设备")){
                    intent.putExtra("deviceType", "ControllerBox");
                    intent.putExtra("boxId", controllerBox.getBoxId());
                }else if(deviceType.equals("传感器")){
                    intent.putExtra("deviceType", "Sensor");
                    intent.putExtra("sensorType",device.getDEV_TYPE());
                    // Type 13 sensors are held in oldBodySensor; every other sensor type is held
                    // in sensor.
                    if(device.getDEV_TYPE() == 13){
                        intent.putExtra("sensorId", oldBodySensor.getSensorId());
                    }else{
                        intent.putExtra("sensorId", sensor.getSensorId());
                    }
                }
                // Each screen opened here uses its own request code (200, 6000, 6001, 1005, 1006)
                // so its result can be told apart.
                startActivityForResult(intent,200);
                break;
            }
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.device_setting_cl_change_lamp_name:
                intent = new Intent(DeviceSettingsActivity.this, DeviceEditNameActivity.class);
                startActivityForResult(intent, 6000);
                break;
            case R.id.device_setting_cl_change_room_name:
                intent = new Intent(DeviceSettingsActivity.this, DeviceChangeRoomActivity.class);
                intent.putExtra("roomName",roomName);
                intent.putExtra("deviceType",deviceType);
                startActivityForResult(intent, 6001);
                break;
            case R.id.device_setting_cl_device_reset:
                mResetDialog.show();
                break;
            case R.id.device_setting_cl_set_app_config:
                // Toggles between "01" and "00". Any other value, including the initial empty
                // string, becomes "01" on the first tap.
                if(appConfig.equals("01")){
                    appConfig = "00";
                    mAppConfigImg.setVisibility(View.GONE);
                }else{
                    appConfig = "01";
                    mAppConfigImg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.device_setting_curtain_reverse:
                // Only a local flag; for controller boxes it is written to the record when the
                // save button is tapped.
                if(curtainReverseConfig){
                    curtainReverseConfig = false;
                    mCurtainReverseImg.setVisibility(View.GONE);
                }else{
                    curtainReverseConfig = true;
                    mCurtainReverseImg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.device_setting_cl_add_key:
                addKey();
                break;
            case R.id.common_head_tv_success:
                // Disabled so a second tap can't start another save while this one runs. Each
                // early exit that leaves the screen open re-enables it, and so does the cancel
                // button of the confirm dialog.
                mSuccess.setEnabled(false);
                if(!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                if(deviceType.equals("控制设备")){
                    if(!controllerBox.getName().equals(mLampName.getText().toString())){
                        controllerBox.setName(mLampName.getText().toString());
                    }
                    if(controllerBox.getIsReverse()!=curtainReverseConfig){
                        controllerBox.setIsReverse(curtainReverseConfig);
                    }
                    // The box record is saved and RESULT_OK is set even when neither the name nor
                    // the direction changed.
                    DaoSessionUtils.updateDbBean(controllerBox);
                    setResult(RESULT_OK);
                    // Online, the update is sent to the server on the shared task executor.
                    // Offline, the same value object is handed to OffDataUtil with operation 2, as
                    // in the sensor branches.
                    if(isConnectNetWork()){
                        RequestListBody boxList = new RequestListBody<ControllerBoxVo>();
                        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device,controllerBox,boxSceneData,false);
                        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
                        controllerBoxVoList.add(controllerBoxVo);
                        boxList.setData(controllerBoxVoList);
                        RequestFactory.getRequest(RequestService.class).updateBoxDevice(JedverApplication.getToken(),boxList)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(result -> onControllerBoxUpdated(controllerBoxVo,result),throwable -> onControllerBoxUpdateFailed(controllerBoxVo,throwable));
                    }else{
                        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device,controllerBox,boxSceneData,false);
                        OffDataUtil.operateControllerBoxData(controllerBoxVo,2);
                    }

                    // Unchanged room: close, first asking when isChangeSetting is set. Changed
                    // room: the confirm dialog handles the move.
                    if(deviceRoom.getRoomName().equals(mLampRoom.getText().toString())){
                        if(isChangeSetting){
                            messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                    .setSure(this::onControllerBoxSettingSure).setCancel(this::onControllerBoxSettingCancel).show();
                        }else{
                            finish();
                        }
                    }else{
                        mSureDialog.show();
                    }
                }else if(deviceType.equals("传感器")){
                    if(device.getDEV_TYPE() == 13){
                        // For body sensors the edited copy itself is compared with the displayed
                        // name.
                        if(!newBodySensor.getName().equals(mLampName.getText().toString())){
                            newBodySensor.setName(mLampName.getText().toString());
                            if(isConnectNetWork()){
                                RequestListBody requestListBody = new RequestListBody<BodySensorVo>();
                                List<BodySensorVo> bodySensorVoList = new ArrayList<>();
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device,newBodySensor,sensorKeyData,sensorKeyTime);
                                bodySensorVoList.add(bodySensorVo);
                                requestListBody.setData(bodySensorVoList);
                                RequestFactory.getRequest(RequestService.class).updateBodySensorDevice(JedverApplication.getToken(),requestListBody)
                                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                .subscribe(result -> onBodySensorUpdated(bodySensorVo,result),throwable -> onBodySensorUpdateFailed(bodySensorVo,throwable));
                            }else{
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newBodySensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newBodySensor.getKeyTimeId());
                                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device,newBodySensor,sensorKeyData,sensorKeyTime);
                                OffDataUtil.operateBodySensorData(bodySensorVo,2);
                            }
                            // In both sensor branches the record is saved locally and RESULT_OK is
                            // set only when the name changed.
                            DaoSessionUtils.updateDbBean(newBodySensor);
                            setResult(RESULT_OK);
                        }
                        // Every check must pass for the screen to close without the confirm
                        // dialog. && stops at the first failing check, so the later getters don't
                        // run once one fails.
                        if(deviceRoom.getRoomName().equals(mLampRoom.getText().toString())
                                &&getkeyData()
                                &&getKeyTime()
                                &&appConfig.equals(newBodySensor.getAPP_CFG())
                                &&getOtherProp()){
                            if(isChangeSetting){
                                messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                        .setSure(this::onBodySensorSettingSure).setCancel(this::onBodySensorSettingCancel).show();
                            }else{
                                finish();
                            }
                        }else{
                            mSureDialog.show();
                        }
                    }else{
                        // The rename is detected against the stored sensor but written to
                        // newSensor, which is the object that gets uploaded or queued and then
                        // saved.
                        if(!sensor.getName().equals(mLampName.getText().toString())){
                            newSensor.setName(mLampName.getText().toString());
                            if(isConnectNetWork()){
                                RequestListBody requestListBody = new RequestListBody<SensorVo>();
                                List<SensorVo> sensorVoList = new ArrayList<>();
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                                SensorVo sensorVo;
                                // Types 17 and 18 also carry key names, so their value object is
                                // built with the SensorKeyName row.
                                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime, sensorKeyName);
                                }else{
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                                }
                                sensorVoList.add(sensorVo);
                                requestListBody.setData(sensorVoList);
                                RequestFactory.getRequest(RequestService.class).updateSensorDevice(JedverApplication.getToken(),requestListBody)
                                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                .subscribe(result -> onSensorUpdated(sensorVo,result),throwable -> onSensorUpdateFailed(sensorVo,throwable));
                            }else{
                                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(newSensor.getKeyDataId());
                                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(newSensor.getKeyTimeId());
                                SensorVo sensorVo;
                                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                                    SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(newSensor.getKeyNameId());
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime, sensorKeyName);
                                }else{
                                    sensorVo = SensorUtil.createSensorVo(device, newSensor, sensorKeyData, sensorKeyTime);
                                }
                                OffDataUtil.operateSensorData(sensorVo,2);
                            }
                            DaoSessionUtils.updateDbBean(newSensor);
                            setResult(RESULT_OK);
                        }
                        // Same gate as the body-sensor branch, but the app config is compared
                        // against the stored sensor, and key names are checked instead of the
                        // other properties.
                        if(deviceRoom.getRoomName().equals(mLampRoom.getText().toString())
                                &&getkeyData()
                                &&getKeyTime()
                                &&appConfig.equals(sensor.getAPP_CFG())
                                &&getKeyName()){
                            if(isChangeSetting){
                                messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted))
                                        .setSure(this::onSensorSettingSure).setCancel(this::onSensorSettingCancel).show();
                            }else{
                                finish();
                            }
                        }else{
                            mSureDialog.show();
                        }
                    }
                }
                break;
            case R.id.device_setting_cl_device_ota:
                if(!openBLE()) return;
                // A second tap while an update is running only brings back the progress dialog
                // instead of starting another check.
                if(isOtaing){
                    mProgressDialog.show();
                    return;
                }
                // Set before the check starts so the guard above holds for its whole run.
                isOtaing = true;
                mProgressDialog.setMessage(getString(R.string.str_device_ota_verify_file_version));
                mProgressDialog.show();
                startCheckFwUid();
                break;
            case R.id.choose_key_set_dialog_bt_cancel:
                mChooseKeySetDialog.dismiss();
                break;
            case R.id.choose_key_set_dialog_bt_sure:
                mChooseKeySetDialog.dismiss();
                // If neither option is checked the dialog still closes and nothing is started.
                if(mRGChooseKeySet.getCheckedRadioButtonId() == R.id.set_by_single){
                    intent = new Intent(DeviceSettingsActivity.this, DeviceSensorSetKeyBySingleActivity.class);
                    intent.putExtra("adrS", device.getADR_S());
                    intent.putExtra("deviceRoomId", deviceRoom.getRoomId());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("function", function);
                    intent.putExtra("selectKeyPosition", selectKeyPosition);
                    // selectKeyPosition must be a valid index into keyTimeList1 and keyDataList1,
                    // or get() throws. keyNameList1 may be shorter, so the key name is passed only
                    // when it has an entry.
                    intent.putExtra("lampTime", keyTimeList1.get(selectKeyPosition).getAdjTim());
                    intent.putExtra("lampOnTime", keyTimeList1.get(selectKeyPosition).getOnDly());
                    intent.putExtra("lampOffTime", keyTimeList1.get(selectKeyPosition).getOffDly());
                    intent.putExtra("lightPreset", keyTimeList1.get(selectKeyPosition).getLightPreset());
                    intent.putExtra("keyData", keyDataList1.get(selectKeyPosition).getValues());
                    if(keyNameList1.size()>selectKeyPosition){
                        intent.putExtra("keyName", keyNameList1.get(selectKeyPosition).getKey());
                    }
                    startActivityForResult(intent,1005);
                }else if(mRGChooseKeySet.getCheckedRadioButtonId() == R.id.set_by_group){
                    intent = new Intent(DeviceSettingsActivity.this, DeviceSensorSetKeyByGroupActivity.class);
                    intent.putExtra("adrS", device.getADR_S());
                    intent.putExtra("deviceRoomId", deviceRoom.getRoomId());
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("function", function);
                    intent.putExtra("selectKeyPosition", selectKeyPosition);
                    intent.putExtra("lampTime", keyTimeList1.get(selectKeyPosition).getAdjTim());
                    intent.putExtra("lampOnTime", keyTimeList1.get(selectKeyPosition).getOnDly());
                    intent.putExtra("lampOffTime", keyTimeList1.get(selectKeyPosition).getOffDly());
                    intent.putExtra("lightPreset", keyTimeList1.get(selectKeyPosition).getLightPreset());
                    intent.putExtra("keyData", keyDataList1.get(selectKeyPosition).getValues());
                    if(keyNameList1.size()>selectKeyPosition){
                        intent.putExtra("keyName", keyNameList1.get(selectKeyPosition).getKey());
                    }
                    startActivityForResult(intent,1006);
                }
                break;
            case R.id.sure_center_dialog_bt_cancel:
                mFunction.clearCheck();
                mSetLampTime.setText("");
                mSetLampOnTime.setText("");
                mSetLampOffTime.setText("");
                mSetLightPreset.setText("");
                mSuccess.setEnabled(true);
                mSureDialog.dismiss();
                break;
            case R.id.sure_center_dialog_bt_sure:
                // Both confirm buttons clear the function choice and the time fields. Only cancel
                // re-enables the save button, because sure goes on to apply the change.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                mSetLampOnTime.setText("");
                mSetLampOffTime.setText("");
                mSetLightPreset.setText("");
                mSureDialog.dismiss();
                if(!openBLE()){
                    mSuccess.setEnabled(true);
                    return;
                }
                // successed false means an earlier change is still pending, so its progress is
                // shown again rather than running changeSetting twice.
                if(!successed){
                    mProgressDialog.show();
                    return;
                }
                changeSetting();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rebuilds the views so they follow the new configuration.
        initViewUI();
    }
}

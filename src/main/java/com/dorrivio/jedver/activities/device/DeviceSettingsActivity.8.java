/*
 * Runs the device settings screen. Its lifecycle methods tie BLE connections and the screen's
 * dialogs to the activity: connections are dropped on stop, during a pause while isOtaing is set,
 * and the manager is destroyed with the activity. setKeyFunctionDialog builds the sensor key
 * dialog, checks and caps the four timing and brightness fields, and then either opens a
 * key-setting activity or calls invokeSetGroupFuction. setSureDialog builds a confirmation dialog
 * whose buttons report to this activity's onClick. The static methods at the end read and write
 * this instance's private fields and call its private methods for a given activity instance.
 */
package com.dorrivio.jedver.activities.device;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.SensorKeyAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.InputMaxNumberFilter;
import com.dorrivio.jedver.utils.SpaceFilter;

import java.io.File;
import java.util.List;

/**
 * Each static helper below takes the activity as an explicit argument instead of using this, so
 * callers need a reference to a live instance.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {


    private Intent intent;
    /**
     * Starts true; in this part only setOparete changes it.
     */
    private boolean oparete = true;//操作许可标识

    private Device device;
    private Dialog setKeyDialog;
    private LinearLayout mSetKey;
    private ConstraintLayout mSureLayout;
    private Dialog mSureDialog;
    private CustomTextView mCenterTitle;
    private BLProgressDialog mProgressDialog;

    private Button mSure;
    private Button mCancel;

    private MessageAlertDialog messageAlertDialog;

    private CustomTextView mDialogTitle;
    private RadioGroup mFunction;
    private RelativeLayout mSetName;
    private EditText mSetKeyName;
    private ImageView mClearKeyName;
    private EditText mSetLampTime;
    private ImageView mClearTime;
    private EditText mSetLampOnTime;
    private ImageView mClearOnTime;
    private EditText mSetLampOffTime;
    private ImageView mClearOffTime;
    private EditText mSetLightPreset;
    private ImageView mClearLightPreset;
    private Button mSetKeyCancel;
    private Button mSetKeySure;
    /**
     * Holds 0 or one of 1001 to 1004. The radio group listener sets it through setFunction, and
     * the confirm button reads it back to pick the next screen.
     */
    private int function;//方便操作智能灯、CW灯、BHD灯的功能。
    private BleDevice bleDevice;

    private List<String> keyNameJsonData;
    private List<String> sensorKeyJsonData;
    private SensorKeyAdapter sensorKeyAdapter;

    /**
     * Holds the off-time entered in the dialog, multiplied by 10 and capped at 250. Unlike the
     * other timing values it is kept here rather than passed to a setter, and getLampOffTime
     * exposes it.
     */
    private int lampOffTime;


    private ImageView mSuccess;
    /**
     * Set from outside through setOtaing. onResume clears it, and onPause clears it and
     * disconnects the device if it was set.
     */
    private boolean isOtaing;
    private boolean ischeckFw_uid;
    private BodySensor oldBodySensor;
    private String deviceType;

    private boolean isBiLink = false;
    private boolean bLinking = false;
    private boolean isOta = false;
    /**
     * Starts at 0 and is exposed through getOtaReSendCount; nothing in this part changes it.
     */
    private int otaReSendCount = 0;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the view state after a configuration change, because the activity gets this
        // callback instead of being recreated.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        // The init steps run in this fixed order before the message dialog exists, so
        // messageAlertDialog is still null while any of them runs.
        initData();
        initView();
        initHandle();
        initBleManager();
        initBleListen();
        // Created with an empty message. Every dismissal goes to onMessageDialogDismissed, so code
        // that shows this dialog relies on that callback for what happens next.
        messageAlertDialog = MessageAlertDialog.createDialog(this, "");
        messageAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onMessageDialogDismissed(dialog);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing any dialog that is still showing before the window goes away avoids Android's
        // leaked-window error. Both checks allow for a dialog that was never created.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        if (messageAlertDialog != null) {
            if (messageAlertDialog.isShowing()) {
                messageAlertDialog.dismiss();
            }
        }
        // Destroying the shared BleManager singleton here ends BLE work for the whole app, not
        // only for this screen.
        BleManager.getInstance().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an OTA flagged as in progress makes pause disconnect the device. The flag is
        // cleared first so the same OTA is not handled twice.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any OTA flag left from before the pause, so a resumed screen never treats an
        // earlier transfer as still running.
        isOtaing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every BLE device is disconnected when the screen stops, whether or not an OTA was
        // running.
        BleManager.getInstance().disconnectAllDevice();
    }




    //单个传感器自定义按键功能选择弹框dialog
    public void setKeyFunctionDialog() {
        //创建弹框对象，设置上下文
        setKeyDialog = new Dialog(this, R.style.RegisterBottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        mSetKey = (LinearLayout) inflater.inflate(R.layout.sensor_key_function_layout, null, false);
        mDialogTitle = (CustomTextView) mSetKey.findViewById(R.id.device_setting_tv_set_key_fuction_title);
        mFunction = (RadioGroup) mSetKey.findViewById(R.id.select_function);
        // Maps the checked radio button to a function code: scene 1001, smart lamp 1002, CW lamp
        // 1003, BHD lamp 1004. Android's RadioGroup.clearCheck reports checkedId -1, so clearing
        // the group lands in the default case and resets the function to 0.
        mFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.select_scene: {//场景
                        setFunction(DeviceSettingsActivity.this, 1001);
                        break;
                    }
                    case R.id.select_light: {//智能灯
                        setFunction(DeviceSettingsActivity.this, 1002);
                        break;
                    }
                    case R.id.select_CW: {//CW灯
                        setFunction(DeviceSettingsActivity.this, 1003);
                        break;
                    }
                    case R.id.select_BHD: {//BHD灯
                        setFunction(DeviceSettingsActivity.this, 1004);

                        break;
                    }
                    // Reached with -1 after clearCheck, and with any id not listed above.
                    default: {
                        setFunction(DeviceSettingsActivity.this, 0);
                        break;
                    }
                }
            }
        });
        mSetName = (RelativeLayout) mSetKey.findViewById(R.id.device_setting_rl_set_key_name);
        mSetKeyName = (EditText) mSetKey.findViewById(R.id.device_setting_et_set_key_name);
        // The key name field gets SpaceFilter and InputMaxNumberFilter(25) but no length limit.
        mSetKeyName.setFilters(new InputFilter[]{new SpaceFilter(), new InputMaxNumberFilter(25)});
        mClearKeyName = (ImageView) mSetKey.findViewById(R.id.device_setting_im_clear_key_name);
        mClearKeyName.setOnClickListener(v -> {
            onClearKeyNameClicked(v);
        });
        mSetLampTime = (EditText) mSetKey.findViewById(R.id.device_setting_et_set_time);
        // LengthFilter(2) limits the time field to two characters. The sure handler multiplies the
        // entry by 10, so "12" becomes 120.
        mSetLampTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2), new InputMaxNumberFilter(25)});
        mClearTime = (ImageView) mSetKey.findViewById(R.id.device_setting_im_clear_time);
        mClearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampTime.setText("");
            }
        });
        mSetLampOnTime = (EditText) mSetKey.findViewById(R.id.device_setting_et_set_ontime);
        mSetLampOnTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2), new InputMaxNumberFilter(25)});
        mClearOnTime = (ImageView) mSetKey.findViewById(R.id.device_setting_im_clear_ontime);
        mClearOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampOnTime.setText("");
            }
        });
        mSetLampOffTime = (EditText) mSetKey.findViewById(R.id.device_setting_et_set_offtime);
        mSetLampOffTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2), new InputMaxNumberFilter(25)});
        mClearOffTime = (ImageView) mSetKey.findViewById(R.id.device_setting_im_clear_offtime);
        mClearOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampOffTime.setText("");
            }
        });
        mSetLightPreset = (EditText) mSetKey.findViewById(R.id.device_setting_et_light_preset);
        // The brightness preset field allows up to ten characters. The sure handler later clamps
        // its value to the range 10 to 1200.
        mSetLightPreset.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(10), new InputMaxNumberFilter(1200)});
        mClearLightPreset = (ImageView) mSetKey.findViewById(R.id.device_setting_im_clear_light_preset);
        mClearLightPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLightPreset.setText("");
            }
        });
        mSetKeyCancel = (Button) mSetKey.findViewById(R.id.device_setting_bt_set_key_cancel);
        mSetKeyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck goes through the listener and so resets function to 0. Only the time
                // field is cleared here; the other fields keep their text.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                setKeyDialog.dismiss();
            }
        });
        mSetKeySure = (Button) mSetKey.findViewById(R.id.device_setting_bt_set_key_success);
        mSetKeySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device types 17 and 18 skip the function check, because their dialog only sets
                // key timing and hides the lamp options. Every other type needs a function chosen
                // before anything happens.
                if (device.getDEV_TYPE().intValue() != 17 && device.getDEV_TYPE().intValue() != 18) {//未选择功能时不处理
                    if (function == 0) {
                        return;
                    }
                }
                // Each field must be non-empty, or the handler returns and the dialog stays open.
                // Values are stored as soon as each field is read, so if a later field is empty,
                // the earlier setLampTime and setLampOnTime calls have already taken effect.
                if (mSetLampTime.getText().toString().length() > 0) {//时间
                    setLampTime(DeviceSettingsActivity.this, Integer.parseInt(mSetLampTime.getText().toString()) * 10);
                } else {
                    return;
                }
                if (mSetLampOnTime.getText().toString().length() > 0) {//点亮时间
                    setLampOnTime(DeviceSettingsActivity.this, Integer.parseInt(mSetLampOnTime.getText().toString()) * 10);
                } else {
                    return;
                }
                if (mSetLampOffTime.getText().toString().length() > 0) {//熄灭时间
                    lampOffTime = Integer.parseInt(mSetLampOffTime.getText().toString()) * 10;
                } else {
                    return;
                }
                if (mSetLightPreset.getText().toString().length() > 0) {//亮度值预设
                    setLightPreset(DeviceSettingsActivity.this, Integer.parseInt(mSetLightPreset.getText().toString()));
                } else {
                    return;
                }
                // Capping happens after storing. The stored value is read back, and anything above
                // 250 is replaced by 250 with the field reset to "25", so an entry of "30" is
                // stored as 300 and then capped to 250.
                if (getLampTime(DeviceSettingsActivity.this) > 250) {
                    setLampTime(DeviceSettingsActivity.this, 250);
                    mSetLampTime.setText("25");
                }
                if (getLampOnTime(DeviceSettingsActivity.this) > 250) {
                    setLampOnTime(DeviceSettingsActivity.this, 250);
                    mSetLampOnTime.setText("25");
                }
                if (lampOffTime > 250) {
                    lampOffTime = 250;
                    mSetLampOffTime.setText("25");
                }
                // Brightness is not scaled. Values above 1200 become 1200 and values below 10
                // become 10, and the field text is updated to match, so "5" ends up as 10.
                if (getLightPreset(DeviceSettingsActivity.this) > 1200) {
                    setLightPreset(DeviceSettingsActivity.this, 1200);
                    mSetLightPreset.setText("1200");
                } else if (getLightPreset(DeviceSettingsActivity.this) < 10) {
                    setLightPreset(DeviceSettingsActivity.this, 10);
                    mSetLightPreset.setText("10");
                }
                //进行按键操作跳转
                if (device.getDEV_TYPE().intValue() != 18 && device.getDEV_TYPE().intValue() != 17) {
                    // For types other than 17 and 18, the intent carries the room, and for a lamp
                    // function it also carries the function code. The same code is used as the
                    // request code, so onActivityResult can tell the four functions apart.
                    intent = new Intent(DeviceSettingsActivity.this, DeviceSensorSetKeyActivity.class);
                    intent.putExtra("room", getDeviceRoom(DeviceSettingsActivity.this));
                    if (function == 1001) {//场景
                        intent.putExtra("function", function);
                        startActivityForResult(intent, function);
                    } else if (function == 1002) {//智能灯
                        // Lamp functions open the key-setting screen only when the room's group id
                        // is 0. Otherwise invokeSetGroupFuction handles the room's group directly
                        // with the same code, and no activity is started.
                        if (getDeviceRoom(DeviceSettingsActivity.this).getGroupId() == 0) {
                            intent.putExtra("function", function);
                            startActivityForResult(intent, function);
                        } else {
                            invokeSetGroupFuction(DeviceSettingsActivity.this, getDeviceRoom(DeviceSettingsActivity.this), 1002);
                        }
                    } else if (function == 1003) {//CW灯
                        if (getDeviceRoom(DeviceSettingsActivity.this).getGroupId() == 0) {
                            intent.putExtra("function", function);
                            startActivityForResult(intent, function);
                        } else {
                            invokeSetGroupFuction(DeviceSettingsActivity.this, getDeviceRoom(DeviceSettingsActivity.this), 1003);
                        }
                    } else if (function == 1004) {//BHD灯
                        if (getDeviceRoom(DeviceSettingsActivity.this).getGroupId() == 0) {
                            intent.putExtra("function", function);
                            startActivityForResult(intent, function);
                        } else {
                            invokeSetGroupFuction(DeviceSettingsActivity.this, getDeviceRoom(DeviceSettingsActivity.this), 1004);
                        }

                    }
                } else {
                    // Types 17 and 18 always go to the key-name selection screen under the scene
                    // code 1001, whatever the hidden radio group holds.
                    intent = new Intent(DeviceSettingsActivity.this, DeviceSensorSelectKeyNameActivity.class);
                    intent.putExtra("room", getDeviceRoom(DeviceSettingsActivity.this));
                    intent.putExtra("function", 1001);
                    startActivityForResult(intent, 1001);
                }
                // Reached after navigation or the group call. The form is reset before dismissal,
                // except the brightness preset field, which keeps its text.
                mFunction.clearCheck();
                mSetKeyName.setText("");
                mSetLampOnTime.setText("");
                mSetLampTime.setText("");
                mSetLampOffTime.setText("");
                setKeyDialog.dismiss();
            }
        });
        //设备类型为17、18时，弹出对话框只设置按键时间。
        if (device.getDEV_TYPE().intValue() == 18 || device.getDEV_TYPE().intValue() == 17) {
            // For types 17 and 18 the dialog is retitled for key time, and the light, CW and BHD
            // options and the key name views are hidden. Only the scene option and the timing
            // fields stay visible.
            mDialogTitle.setText(R.string.str_device_dialog_set_key_time);
            mSetKey.findViewById(R.id.select_light).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.select_CW).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.select_BHD).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.device_setting_tv_set_key_name).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.device_setting_et_set_key_name).setVisibility(View.GONE);
            mSetKey.findViewById(R.id.device_setting_im_clear_key_name).setVisibility(View.GONE);
        } else {
            mDialogTitle.setText(R.string.str_device_set_function);
        }
        // The dialog is built and centred but not shown here, and each call inflates a new layout
        // and replaces setKeyDialog.
        setKeyDialog.setContentView(mSetKey);
        Window dialogWindow = setKeyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

    }


    //确认修改配置的弹窗
    public void setSureDialog() {
        // Each call builds a new confirmation dialog and replaces mSureDialog and its views.
        mSureDialog = new Dialog(this, R.style.SetCenterDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        mSureLayout = (ConstraintLayout) inflater.inflate(R.layout.sure_center_dialog, null);
        mCenterTitle = (CustomTextView) mSureLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mCenterTitle.setText(getString(R.string.str_device_confirm_modify_configuration));//确认修改配置
        mSure = (Button) mSureLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        // Both buttons use this activity as their click listener, so the activity's onClick must
        // tell mSure and mCancel apart by view.
        mSure.setOnClickListener(this);
        mCancel = (Button) mSureLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mCancel.setOnClickListener(this);
        mSureDialog.setContentView(mSureLayout);
        Window dialogWindow = mSureDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The dialog spans the full width at the origin offset and cannot be dismissed by touching
        // outside it, so the user must choose one of the two buttons.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSureDialog.setCanceledOnTouchOutside(false);
        mSureLayout.measure(0, 0);
        // The height comes from a fixed dimension resource rather than from the measured layout.
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px); // 高度
        dialogWindow.setAttributes(lp);
    }


    /**
     * These static accessors give direct access to private state, so any caller that changes state
     * through them bypasses the dialog logic above.
     */
    public static boolean getIscheckFwUid(DeviceSettingsActivity activity) {
        return activity.ischeckFw_uid;
    }

    public static List getKeyNameJsonData(DeviceSettingsActivity activity) {
        return activity.keyNameJsonData;
    }

    public static File readDeviceOtaFile(DeviceSettingsActivity activity, int type) {
        return activity.getDeviceOtaFile(type);
    }

    public static int getFunction(DeviceSettingsActivity activity) {
        return activity.function;
    }

    public static ImageView getSuccessImage(DeviceSettingsActivity activity) {
        return activity.mSuccess;
    }

    public static boolean isOta(DeviceSettingsActivity activity) {
        return activity.isOta;
    }

    /**
     * Setting this flag is what makes onPause disconnect the device, until onResume clears it.
     */
    public static void setOtaing(DeviceSettingsActivity activity, boolean isOtaing) {
        activity.isOtaing = isOtaing;
    }

    public static List getSensorKeyJsonData(DeviceSettingsActivity activity) {
        return activity.sensorKeyJsonData;
    }

    public static boolean isBiLink(DeviceSettingsActivity activity) {
        return activity.isBiLink;
    }

    public static SensorKeyAdapter getSensorKeyAdapter(DeviceSettingsActivity activity) {
        return activity.sensorKeyAdapter;
    }

    /**
     * Forwards to a private instance method so code outside this instance can start it for a given
     * activity.
     */
    public static void callLcdSensorSetName(DeviceSettingsActivity activity) {
        activity.LCDSensorSetName();
    }

    public static int getOtaReSendCount(DeviceSettingsActivity activity) {
        return activity.otaReSendCount;
    }

    public static void callCheckDeviceFwUid(DeviceSettingsActivity activity) {
        activity.checkDeviceFw_uid();
    }

    /**
     * The only place in this part that changes the operation flag.
     */
    public static void setOparete(DeviceSettingsActivity activity, boolean oparete) {
        activity.oparete = oparete;
    }

    public static void callSensorSetKeyTimeSuccess(DeviceSettingsActivity activity) {
        activity.sensorSetKeyTimeSuccess();
    }

    public static void setIntent(DeviceSettingsActivity activity, Intent intent) {
        activity.intent = intent;
    }

    public static BodySensor getOldBodySensor(DeviceSettingsActivity activity) {
        return activity.oldBodySensor;
    }

    public static boolean isBLinking(DeviceSettingsActivity activity) {
        return activity.bLinking;
    }

    /**
     * Returns the value captured by the last accepted confirmation, already multiplied by 10 and
     * capped at 250, or 0 if none has been accepted.
     */
    public static int getLampOffTime(DeviceSettingsActivity activity) {
        return activity.lampOffTime;
    }

    public static RelativeLayout getSetNameLayout(DeviceSettingsActivity activity) {
        return activity.mSetName;
    }

    public static void setIscheckFwUid(DeviceSettingsActivity activity, boolean ischeckFw_uid) {
        activity.ischeckFw_uid = ischeckFw_uid;
    }

    public static String getDeviceType(DeviceSettingsActivity activity) {
        return activity.deviceType;
    }
}

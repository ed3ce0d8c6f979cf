package com.dorrivio.jedver.ui.activities.device;
import android.app.Dialog;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.ui.InputMaxNumberFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {


    private Button mResetCancel;
    private Button mResetSure;


    private Button mCancel;
    private Button mSure;
    private Button mChooseCancel;
    private Button mChooseSure;

    private ConstraintLayout mResetLayout;
    private ConstraintLayout mSureLayout;
    private ConstraintLayout mChooseKeySetLayout;

    private Dialog mResetDialog;
    private Dialog mSureDialog;
    private Dialog mChooseKeySetDialog;
    private ImageView mClearKeyName;
    private ImageView mClearTime;
    private ImageView mClearOnTime;
    private ImageView mClearOffTime;
    private ImageView mClearLightPreset;
    private Button mSetKeyCancel;


    private CustomTextView mResetTitle;
    private CustomTextView mCenterTitle;
    private CustomTextView mDialogTitle;
    private CustomTextView mLampRoom;
    private Device device;
    private RadioGroup mRGChooseKeySet;
    private RadioGroup mFunction;
    private LinearLayout mSetKey;
    private BleDevice bleDevice;
    private RelativeLayout mSetName;
    private EditText mSetKeyName;
    private EditText mSetLampTime;
    private EditText mSetLampOnTime;
    private EditText mSetLampOffTime;
    private EditText mSetLightPreset;
    private BLProgressDialog mProgressDialog;

    private List<String> keyNameJsonData;
    private List<String> keyTimeJsonData;

    private RelativeLayout mRlSetLightPreset;
    private Dialog setKeyDialog;
    private ConnectLinstener connectLinstener;
    private boolean isOtaing;

    private Disposable responseListen;
    private boolean oparete = true;
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private MessageAlertDialog messageAlertDialog;
    private boolean isBiLink = false;
    private boolean isOta = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are initialised after the data and before the handlers and BLE setup; the message
        // dialog is created last, so onDestroy null-checks it.
        setContentView(R.layout.activity_device_settings);
        initData();
        initView();
        initHandle();
        initBleManager();
        initBleListen();
        messageAlertDialog = MessageAlertDialog.createDialog(this, "");
        messageAlertDialog.setOnDismissListener(this::onMessageDismissed);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing dialogs that are still showing keeps their windows from outliving the
        // destroyed activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (messageAlertDialog != null && messageAlertDialog.isShowing()){
            messageAlertDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The link is dropped only when the flag was set during this resume cycle, and only if the
        // device is still connected; the flag is cleared first so a later pause does nothing.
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
        // A new resume always starts with the flag off, so only a flow started after this point
        // triggers the disconnect in onPause.
        isOtaing = false;

    }

    @Override
    public void onStop() {
        super.onStop();
        // Every BLE link is dropped whenever the screen is left, so any flow must reconnect when
        // the user comes back.
        BleManager.getInstance().disconnectAllDevice();
    }


    /**
     * 设置选择按键设置对话框
     */
    public void setChooseSetKeyDialog() {
        mChooseKeySetDialog = new Dialog(this, R.style.SetCenterDialog);
        mChooseKeySetLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.choose_key_set_dialog, null);

        // The single-key option stays visible only for these five device types.
        if (device.getDEV_TYPE() != 0x21 && device.getDEV_TYPE() != 0x22 && device.getDEV_TYPE() != 0x23 && device.getDEV_TYPE() != 0x24 && device.getDEV_TYPE() != 0x4a) {
            mChooseKeySetLayout.findViewById(R.id.set_by_single).setVisibility(View.GONE);
        }

        mRGChooseKeySet = mChooseKeySetLayout.findViewById(R.id.select_set_key);


        mChooseSure = mChooseKeySetLayout.findViewById(R.id.choose_key_set_dialog_bt_sure);
        mChooseSure.setOnClickListener(this);

        mChooseCancel = mChooseKeySetLayout.findViewById(R.id.choose_key_set_dialog_bt_cancel);
        mChooseCancel.setOnClickListener(this);

        mChooseKeySetDialog.setContentView(mChooseKeySetLayout);
        Window dialogWindow = mChooseKeySetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mChooseKeySetDialog.setCanceledOnTouchOutside(false);

        mChooseKeySetLayout.measure(0, 0);
        // The height comes from the dimension resource, not from the measured layout.
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);

        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds the key function dialog; each radio choice maps to one function code passed to
     * setFunction.
     */
    public void setKeyFunctionDialog() {
        setKeyDialog = new Dialog(this, R.style.RegisterBottomDialog);
        mSetKey = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.sensor_key_function_layout, null, false);

        mDialogTitle = mSetKey.findViewById(R.id.device_setting_tv_set_key_fuction_title);
        mFunction = mSetKey.findViewById(R.id.select_function);
        mFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.select_scene:
                        setFunction(1001);
                        break;
                    case R.id.select_light:
                        setFunction(1002);
                        break;
                    case R.id.select_CW:
                        setFunction(1003);
                        break;
                    case R.id.select_BHD:
                        setFunction(1004);
                        break;
                    // clearCheck reports -1 here, so clearing the group never calls setFunction.
                    default:
                        break;
                }
            }
        });

        mSetName = mSetKey.findViewById(R.id.device_setting_rl_set_key_name);
        mSetKeyName = mSetKey.findViewById(R.id.device_setting_et_set_key_name);
        mRlSetLightPreset = mSetKey.findViewById(R.id.device_setting_tv_set_light_preset);
        // The name field strips spaces and also applies InputMaxNumberFilter(25).
        mSetKeyName.setFilters(new InputFilter[]{new SpaceFilter(), new InputMaxNumberFilter(25)});
        mClearKeyName = mSetKey.findViewById(R.id.device_setting_im_clear_key_name);
        mClearKeyName.setOnClickListener(this::onClearKeyNameClick);
        mSetLampTime = mSetKey.findViewById(R.id.device_setting_et_set_time);
        // LengthFilter(2) caps the field at two characters before the 25 filter runs; the on and
        // off time fields use the same three filters.
        mSetLampTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)});
        mClearTime = mSetKey.findViewById(R.id.device_setting_im_clear_time);
        mClearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampTime.setText("");
            }
        });
        mSetLampOnTime = mSetKey.findViewById(R.id.device_setting_et_set_ontime);

        mSetLampOnTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)});
        mClearOnTime = mSetKey.findViewById(R.id.device_setting_im_clear_ontime);
        mClearOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampOnTime.setText("");
            }
        });
        mSetLampOffTime = mSetKey.findViewById(R.id.device_setting_et_set_offtime);

        mSetLampOffTime.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)});
        mClearOffTime = mSetKey.findViewById(R.id.device_setting_im_clear_offtime);
        mClearOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLampOffTime.setText("");
            }
        });
        mSetLightPreset = mSetKey.findViewById(R.id.device_setting_et_light_preset);
        // The preset field allows up to ten characters and applies InputMaxNumberFilter(1200).
        mSetLightPreset.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(10),
                new InputMaxNumberFilter(1200)});
        mClearLightPreset = mSetKey.findViewById(R.id.device_setting_im_clear_light_preset);
        mClearLightPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetLightPreset.setText("");
            }
        });
        mSetKeyCancel = mSetKey.findViewById(R.id.device_setting_bt_set_key_cancel);
        mSetKeyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears only the function choice and the time field; the on time, off time
                // and preset fields keep their text.
                mFunction.clearCheck();
                mSetLampTime.setText("");
                setKeyDialog.dismiss();
            }
        });


        // Types 0x12 and 0x11 get the time title and lose the light, CW and BHD options and the
        // name row, so only the scene choice remains.
        if (device.getDEV_TYPE() == 0x12 || device.getDEV_TYPE() == 0x11) {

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

        setKeyDialog.setContentView(mSetKey);
        Window dialogWindow = setKeyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Builds the reset confirmation dialog; confirming sends a forced factory reset to the device
     * at the stored MAC.
     */
    public void setResetDialog() {
        mResetDialog = new Dialog(this, R.style.SetCenterDialog);
        mResetLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog, null);
        mResetTitle = mResetLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mResetTitle.setText(getString(R.string.str_device_confirm_reset));

        mResetSure = mResetLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mResetSure.setOnClickListener(new View.OnClickListener() {
            //    已确认复位
            @Override
            public void onClick(View v) {
                // Clearing both flags before the write keeps this request from being handled as a
                // link or OTA flow.
                isBiLink = false;
                isOta = false;
                // The device is rebuilt from the stored MAC, so the reset reaches that address
                // even if bleDevice held another device.
                bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
                // writeType and data are stored in fields rather than locals, so they are still
                // set after invokeConnect for a device that was not connected yet.
                writeType = "SETRESET";
                // The controller box channel is used only when a box is set and deviceType equals
                // that exact string; otherwise channel 0 is sent.
                if (null != mControllerBox && deviceType.equals("控制设备")) {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, mControllerBox.getChannel(), "{\"RESFACT\":\"FORCE\"}");
                } else {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, "{\"RESFACT\":\"FORCE\"}");

                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    // Notifications are enabled before the write so the device's reply to this
                    // command is not missed.
                    invokeSetNotify(bleDevice);

                    connectLinstener.onStartConnect();


                    mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    // The 16-bit characteristic 0xFFF2 written in full form on the Bluetooth base
                    // UUID.
                    invokeWriteData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                }else {
                    invokeConnect(bleDevice);
                }



            }
        });
        mResetCancel = mResetLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mResetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResetDialog.dismiss();
            }
        });
        mResetDialog.setContentView(mResetLayout);
        Window dialogWindow = mResetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mResetDialog.setCanceledOnTouchOutside(false);

        mResetLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);

        dialogWindow.setAttributes(lp);

    }

    /**
     * Builds the confirmation dialog for a configuration change; it uses the same layout as the
     * reset dialog, but both buttons go to this activity's onClick.
     */
    public void setSureDialog() {

        mSureDialog = new Dialog(this, R.style.SetCenterDialog);
        mSureLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog, null);

        mCenterTitle = mSureLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mCenterTitle.setText(getString(R.string.str_device_confirm_modify_configuration));

        mSure = mSureLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mSure.setOnClickListener(this);


        mCancel = mSureLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mCancel.setOnClickListener(this);

        mSureDialog.setContentView(mSureLayout);
        Window dialogWindow = mSureDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSureDialog.setCanceledOnTouchOutside(false);

        mSureLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        dialogWindow.setAttributes(lp);
    }





}

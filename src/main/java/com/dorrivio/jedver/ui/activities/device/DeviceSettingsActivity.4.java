package com.dorrivio.jedver.ui.activities.device;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for one device, laid out in two modes by deviceType: a controller box (lamp or
 * curtain) or a sensor with a list of configurable keys.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    private CustomTextView mTitle;
    private CustomTextView mDevice;
    private CustomTextView mRoom;
    private CustomTextView mProperty;
    private CustomTextView mTvDeviceOta;
    private CustomTextView mTvDeviceReset;
    private CustomTextView mAppMoudle;
    private CustomTextView mBodyProperty;
    private ConstraintLayout mDeviceImg;
    private RoundCornerImageView mLampCenter;
    private RoundCornerImageView mLampImg;
    private ImageView mSensorImg;//传感器图标
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private ImageView mCurtainReverseImg;
    private ImageView mAppConfigImg;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangeRoom;
    private ConstraintLayout mDeviceProprety;
    private ConstraintLayout mDeviceOTA;
    private ConstraintLayout mReset;
    private ConstraintLayout mSetDefaultMode;//设备默认模式
    private ConstraintLayout mCurtainReverse;
    private ConstraintLayout mAppConfig;
    private ConstraintLayout addKey;
    private CustomTextView mAddKey;
    private ConstraintLayout mBodySensorProperty;
    
    private LinearLayout mBoxNotify;

    
    private CustomTextView mNotify;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotifyTwo;
    private CustomTextView mNotifyThree;

    private ImageView mBack;
    private ImageView mSuccess;
    
    /*controller*/
    private Device device;
    private Sensor sensor;
    private Room deviceRoom;
    /*body*/
    private ScrollView mSensorKey;//人体感应器按键设置界面
    private SlideRecyclerView mKeyList;//人体感应器按键列表
    private SensorKeyAdapter sensorKeyAdapter;//人体感应器按键列表适配器
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private BodySensor oldBodySensor;/*旧版本*/
    private ControllerBox controllerBox;/*控制器*/
    private String deviceType;
    private byte[] data;
    
    private String appConfig = "";
    private boolean curtainReverseConfig = false;

    private Dialog mSureDialog;
    private Dialog mResetDialog;



    // 初始化控件
    private void initView() {
        // 返回按钮
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        
        mDevice = (CustomTextView) findViewById(R.id.device_setting_tv_device_name_str);
        mRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room_str);
        mProperty = (CustomTextView) findViewById(R.id.device_setting_tv_device_property);
        mTvDeviceOta = (CustomTextView) findViewById(R.id.device_setting_tv_device_ota);
        mTvDeviceReset = (CustomTextView) findViewById(R.id.device_setting_tv_reset);
        mAppMoudle = (CustomTextView) findViewById(R.id.device_setting_tv_app_config);
        mBodyProperty = (CustomTextView) findViewById(R.id.device_setting_tv_set_property);
        // 设备图标
        mDeviceImg = (ConstraintLayout) findViewById(R.id.device_setting_cl_lamp);
        mLampCenter = (RoundCornerImageView) findViewById(R.id.device_setting_im_lamp_center);
        mLampImg = (RoundCornerImageView) findViewById(R.id.device_setting_im_lamp);
        mSensorImg = (ImageView) findViewById(R.id.device_setting_im_sensor_img);
        mLampName = (CustomTextView) findViewById(R.id.device_setting_tv_device_name);
        mLampRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room);
        mChangeName = (ConstraintLayout) findViewById(R.id.device_setting_cl_change_lamp_name);
        mChangeRoom = (ConstraintLayout) findViewById(R.id.device_setting_cl_change_room_name);
        mDeviceProprety = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_property);
        mDeviceOTA = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_ota);
        mReset = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_reset);
        mSetDefaultMode = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_default_mode);
        mBoxNotify = (LinearLayout) findViewById(R.id.device_setting_ly_box_notify);
        // 传感器按键设置
        mSensorKey = (ScrollView) findViewById(R.id.device_setting_sl_sensor_body);
        mKeyList = (SlideRecyclerView) findViewById(R.id.device_setting_rl_key_list);
        mCurtainReverseImg = (ImageView) findViewById(R.id.device_setting_img_curtain_reverse);
        mCurtainReverse = (ConstraintLayout) findViewById(R.id.device_setting_curtain_reverse);
        mAppConfig = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_app_config);
        mAppConfigImg = (ImageView) findViewById(R.id.device_setting_im_app_config);
        addKey= (ConstraintLayout) findViewById(R.id.device_setting_cl_add_key);
        mAddKey = (CustomTextView) findViewById(R.id.device_setting_tv_add_key);

        mBodySensorProperty = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_property);

        mNotify = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify);
        mNotifyOne = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_one);
        mNotifyTwo = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_two);
        mNotifyThree = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_three);




        mDeviceImg.setOnClickListener(this::onDeviceImgClick);
        mDeviceImg.setOnLongClickListener(this::onDeviceImgLongClick);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mSuccess.setEnabled(true);
        mChangeName.setOnClickListener(this);
        mChangeRoom.setOnClickListener(this);
        mDeviceProprety.setOnClickListener(this);
        mDeviceOTA.setOnClickListener(this);
        mSetDefaultMode.setOnClickListener(this);
        mReset.setOnClickListener(this);



        addKey.setOnClickListener(this);

        // deviceType must be set, and must equal one of these two literals exactly; any other
        // value skips both branches and only the dialogs are built. The matching controllerBox,
        // sensor or oldBodySensor, plus device and deviceRoom, must be loaded before this runs.
        if (deviceType.equals("控制设备")) {
            //房间
            mLampRoom.setText(deviceRoom.getRoomName());
            //灯名称
            mLampName.setText(controllerBox.getName());
            //隐藏传感器控制界面
            mSensorKey.setVisibility(View.GONE);
            //功能配置
            mBoxNotify.setVisibility(View.VISIBLE);




            // Types 97, 98 and 99 get the curtain layout: a reverse toggle, the curtain icon, and
            // no reset row.
            if (device.getDEV_TYPE() == 97 ||
                    device.getDEV_TYPE() == 98 ||
                    device.getDEV_TYPE() == 99 ){
                //显示反转窗帘按钮
                mCurtainReverse.setVisibility(View.VISIBLE);
                //点击事件
                mCurtainReverse.setOnClickListener(this);
                
                // curtainReverseConfig stays false for every other type.
                curtainReverseConfig = controllerBox.getIsReverse();
                
                //隐藏复位
                mReset.setVisibility(View.GONE);
                //判断是否是反转窗帘
                if (curtainReverseConfig) {
                    //反转窗帘
                    mCurtainReverseImg.setVisibility(View.VISIBLE);
                } else {
                    //正转窗帘
                    mCurtainReverseImg.setVisibility(View.INVISIBLE);
                }
                //设备图标
                mSensorImg.setVisibility(View.VISIBLE);
                mLampImg.setVisibility(View.GONE);
                mLampCenter.setVisibility(View.GONE);
                //设置窗帘图标
                mSensorImg.setImageDrawable(getResources().getDrawable(R.mipmap.btn_manager_ic_cuirtain));
            }else {

                // Only these controller types keep the reset row; all others hide it.
                if (device.getDEV_TYPE() == 83 ||
                        device.getDEV_TYPE() == 84 ||
                        device.getDEV_TYPE() == 90||
                        device.getDEV_TYPE() == 91) {
                    // 有按键复位功能
                } else {
                    mReset.setVisibility(View.GONE);
                }
                //隐藏反转窗帘按钮
                mCurtainReverse.setVisibility(View.GONE);
                //设备图标
                mSensorImg.setVisibility(View.GONE);
                mLampImg.setVisibility(View.VISIBLE);
                mLampCenter.setVisibility(View.VISIBLE);
                //初始化UI
                initLampImgView();
            }
        } else    if (deviceType.equals("传感器")) {
            // Only these sensor types keep the reset row.
            if (device.getDEV_TYPE() == 0x21 ||
                    device.getDEV_TYPE() == 0x22 ||
                    device.getDEV_TYPE() == 0x23 ||
                    device.getDEV_TYPE() == 0x24 ||
                    device.getDEV_TYPE() == 0x4A ||
                    device.getDEV_TYPE() == 0x11 ||
                    device.getDEV_TYPE() == 0x12 ) {
                // 有按键复位功能
            } else {
                mReset.setVisibility(View.GONE);
            }
            //灯名称
            if (device.getDEV_TYPE() == 13) {
                mLampName.setText(oldBodySensor.getName());
            } else {
                mLampName.setText(sensor.getName());
            }
            //房间
            mLampRoom.setText(deviceRoom.getRoomName());
            //显示传感器控制界面
            mSensorKey.setVisibility(View.VISIBLE);
            //设备图标
            mSensorImg.setVisibility(View.VISIBLE);
            mLampImg.setVisibility(View.GONE);
            mLampCenter.setVisibility(View.GONE);
            //隐藏功能配置
            mBoxNotify.setVisibility(View.GONE);
            //设置传感器图标
            mSensorImg.setImageDrawable(DeviceTypeUtil.createDeviceImg("Sensor", device.getDEV_TYPE(), this));


            // Types 0x11 and 0x12 have no app config row. They are the only types that show the
            // add-key row.
            if (!(device.getDEV_TYPE() == 0x11) && !(device.getDEV_TYPE() == 0x12)) {
                mAppConfig.setOnClickListener(this);
                
                if (device.getDEV_TYPE() == 13) {
                    // appConfig keeps the value read here; it stays "" for controllers and for
                    // types 0x11 and 0x12.
                    appConfig = oldBodySensor.getAPP_CFG();
                    // Only the exact stored value "01" shows the check mark; any other value hides
                    // it.
                    if (oldBodySensor.getAPP_CFG().equals("01")) {
                        mAppConfigImg.setVisibility(View.VISIBLE);
                    } else {
                        mAppConfigImg.setVisibility(View.INVISIBLE);
                    }
                } else {
                    appConfig = sensor.getAPP_CFG();
                    if (sensor.getAPP_CFG().equals("01")) {
                        mAppConfigImg.setVisibility(View.VISIBLE);
                    } else {
                        mAppConfigImg.setVisibility(View.INVISIBLE);
                    }
                }
                
            } else {
                mAppConfig.setVisibility(View.GONE);
            }

            if (device.getDEV_TYPE() == 13) {
                mBodySensorProperty.setVisibility(View.VISIBLE);
            } else {
                mBodySensorProperty.setVisibility(View.GONE);
            }

          if ((device.getDEV_TYPE() == 0x11) || (device.getDEV_TYPE() == 0x12)) {
                addKey.setVisibility(View.VISIBLE);
            } else {
                addKey.setVisibility(View.GONE);
            }

            // 传感器key
            sensorKeyAdapter = new SensorKeyAdapter(this, keyDataList1, keyNameList1, device, deviceRoom, sensor, new SensorKeyAdapter.OnItemClickListen() {
                @Override
                public void onItemClick(int position) {
                    // For types other than 0x11 and 0x12, the name row is hidden. Type 13 also
                    // swaps the function choices for the light preset row and sets function 1001.
                    if (DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 0x11 &&
                            DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 0x12) {
                        if (DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() == 13) {
                            //老的体控器
                            DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).setVisibility(View.GONE);
                            DeviceSettingsActivity.getRlSetLightPreset(DeviceSettingsActivity.this).setVisibility(View.VISIBLE);
                            DeviceSettingsActivity.setFunction(DeviceSettingsActivity.this, 1001);

                        }
                        DeviceSettingsActivity.getSetName(DeviceSettingsActivity.this).setVisibility(View.GONE);
                    } else {
                        DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).setVisibility(View.GONE);
                    }
                    //设置选择的key编号
                    DeviceSettingsActivity.setSelectKeyPosition(DeviceSettingsActivity.this, position);
                    //根据点击的位置编号获取key的编号
                    int keyNum = ((KeyData) DeviceSettingsActivity.getKeyDataList(DeviceSettingsActivity.this).get(position)).getKeyNum();
                    //获取key的数据
                    String values = ((KeyData) DeviceSettingsActivity.getKeyDataList(DeviceSettingsActivity.this).get(position)).getValues();
                    //根据key编号获取时间参数
                    for (KeyTime item: (List<KeyTime>) DeviceSettingsActivity.getKeyTimeList1(DeviceSettingsActivity.this)) {
                        if (item.getKeyNum() == keyNum) {
                            //由HEX转换
                            DeviceSettingsActivity.getSetLampTime(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getAdjTim(), 16)/10 + "");
                            DeviceSettingsActivity.getSetLampOnTime(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getOnDly(), 16)/10 + "");
                            DeviceSettingsActivity.getSetLampOffTime(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getOffDly(), 16)/10 + "");
                            // The light preset is shown as plain decimal without scaling: "64"
                            // becomes 64.
                            DeviceSettingsActivity.getSetLightPreset(DeviceSettingsActivity.this).setText(Integer.parseInt(item.getLightPreset(), 16) + "");
                            break;
                        }
                    }

                    //key数据为空处理
                    if (!values.equals("080000FFFFC300000000")) {
                        if (!(DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE()==0x12) || !(DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE()==0x11)) {
                            int[] keyInfo = DeviceUtil.hexStr2Int(values);
                            // Byte 5 selects the function: up to 0x3F is a scene, and C3, C5 and
                            // C7 map to the other three choices. Any other value leaves the
                            // group's current check unchanged. The values string must decode to at
                            // least six entries.
                            if (keyInfo[5] <= 0x3f) {
                                //场景
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_scene);

                            } else if (keyInfo[5] == Integer.parseInt("C3",16)) {
                                //调光
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_light);
                            } else if (keyInfo[5] == Integer.parseInt("C5",16)){
                                //CW
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_CW);
                            } else if (keyInfo[5] == Integer.parseInt("C7",16)){
                                //BHD
                                DeviceSettingsActivity.getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_BHD);
                            }
                        }

                        // The choose dialog opens whether or not the key was configured; only the
                        // preselection differs.
                        DeviceSettingsActivity.getChooseKeySetDialog(DeviceSettingsActivity.this).show();
                    } else {
                        // For an unset key, type 13 keeps function 1001 set above; every other
                        // type resets the function to 0.
                        if (DeviceSettingsActivity.getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 13) {
                            DeviceSettingsActivity.setFunction(DeviceSettingsActivity.this, 0);
                        }
                        boolean isShowSene = DeviceSettingsActivity.getSetKeyDialog(DeviceSettingsActivity.this).findViewById(R.id.select_scene).getVisibility() == View.VISIBLE;
                        System.out.println(isShowSene);
                        DeviceSettingsActivity.getChooseKeySetDialog(DeviceSettingsActivity.this).show();
                    }

                }

                @Override
                public void onItemDelete(int position) {
                    // The three lists are removed from at the same position, so they must stay
                    // index-aligned with one entry per key.
                    DeviceSettingsActivity.getKeyDataList(DeviceSettingsActivity.this).remove(position);
                    DeviceSettingsActivity.getKeyTimeList1(DeviceSettingsActivity.this).remove(position);
                    DeviceSettingsActivity.getKeyNameList(DeviceSettingsActivity.this).remove(position);
                    // After a delete there is room for another key, so the add row is shown again.
                    DeviceSettingsActivity.getAddKey(DeviceSettingsActivity.this).setVisibility(View.VISIBLE);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mKeyList.setLayoutManager(layoutManager);
            mKeyList.setAdapter(sensorKeyAdapter);

            // 设备类型图标
            mLampCenter.setImageDrawable(DeviceTypeUtil.createDeviceImg(deviceType, device.getDEV_TYPE(), DeviceSettingsActivity.this));
        }
        
        // The dismiss listener goes on whatever setSureDialog leaves in mSureDialog, so that call
        // must come first.
        setSureDialog();
        mSureDialog.setOnDismissListener(((dialog) -> {
            onSureDialogDismiss(dialog);
        }));

        // Same order for the reset dialog: it is built first, then the listener is attached.
        setResetDialog();
        mResetDialog.setOnDismissListener(dialog -> {
            onResetDialogDismiss(dialog);
        });

        mBodySensorProperty.setOnClickListener(this::onBodySensorPropertyClick);

        // Both key dialogs are built here for every device type, although only the sensor key list
        // opens them.
        setKeyFunctionDialog();
        setChooseSetKeyDialog();

        // Runs last so it sees the visibility and text chosen above.
        initViewUI();

    }

}

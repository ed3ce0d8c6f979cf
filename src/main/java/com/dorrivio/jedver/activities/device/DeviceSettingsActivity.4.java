/*
 * Settings screen for one device, split into a view-setup part and an over-the-air firmware update
 * part. initView looks up the views, then branches first on the deviceType string and then on the
 * device's DEV_TYPE code. That choice decides which rows, images and click handlers appear, and
 * which of controllerBox, sensor or oldBodySensor supplies the name and configuration. For sensors
 * it builds a key list adapter whose taps open a key dialog filled from the stored key values.
 * initViewUI then applies localized text. The update helpers form a chain: loadOtaMenu records the
 * version and requests the menu, downloadOtaFile stores per-type file names and starts the
 * download, and saveOtaFile writes, unpacks and records the package under a folder named by that
 * version.
 */
package com.dorrivio.jedver.activities.device;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.SensorKeyAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.net.response.ResponseData;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.utils.DeviceTypeUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OtaUtil;
import com.dorrivio.jedver.utils.RoundCornerImageView;
import com.dorrivio.jedver.utils.SensorUtil;
import com.dorrivio.jedver.utils.ZipUtils;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private ImageView mSuccess;
    private ImageView mSensorImg;
    private ImageView mAppConfigImg;
    private ImageView mCurtainReverseImg;
    private CustomTextView mTitle;
    private CustomTextView mDevice;
    private CustomTextView mRoom;
    private CustomTextView mProperty;
    private CustomTextView mAppMoudle;
    private CustomTextView mBodyProperty;
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private CustomTextView mDialogTitle;
    private CustomTextView mAddKey;
    private CustomTextView mNotify;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotifyTwo;
    private CustomTextView mNotifyThree;
    private ConstraintLayout mDeviceImg;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangeRoom;
    private ConstraintLayout mDeviceProprety;
    private ConstraintLayout mAppConfig;
    private ConstraintLayout mBodySensorProperty;
    private ConstraintLayout mDeviceOTA;
    private ConstraintLayout mCurtainReverse;
    private ConstraintLayout addKey;
    private LinearLayout mBoxNotify;
    private LinearLayout mSetKey;
    private ScrollView mSensorKey;
    private RoundCornerImageView mLampImg;
    private RoundCornerImageView mLampCenter;
    private SlideRecyclerView mKeyList;

    /**
     * Compared against two fixed strings in initView and initViewUI, so it must be set before
     * either runs. A null value would throw on the first equals call.
     */
    private String deviceType;

    /**
     * Supplies the room name shown in both the controller-box and sensor branches, so it must be
     * non-null for either.
     */
    private Room deviceRoom;
    private Device device;
    private ControllerBox controllerBox;
    /**
     * Read for sensors other than DEV_TYPE 13; that type uses oldBodySensor instead.
     */
    private Sensor sensor;
    private BodySensor oldBodySensor;
    /**
     * Copied from the sensor's APP_CFG in initView. The value "01" is what makes the app-config
     * tick visible.
     */
    private String appConfig = "";
    /**
     * Set from the controller box's reverse flag during initView; it decides whether the
     * curtain-reverse tick starts visible.
     */
    private boolean curtainReverseConfig = false;
    /**
     * keyDataList1, keyNameList1 and the key time list are removed by the same position in
     * onItemDelete, so they are kept index-aligned.
     */
    private List<KeyData> keyDataList1 = new ArrayList<>();
    private SensorKeyAdapter sensorKeyAdapter;
    /**
     * Relabelled alongside keyNameList1 in initViewUI for DEV_TYPE 17 and 18, but only
     * keyNameList1 is handed to the adapter.
     */
    private List<KeyName> keyNameList = new ArrayList<>();
    private List<KeyName> keyNameList1 = new ArrayList<>();
    private Dialog mSureDialog;

    /**
     * Cleared in saveOtaFile's finally block, so it resets even when writing the package fails.
     */
    private boolean isOtaing;
    private byte[] data;

    /**
     * Assumes deviceType, device, deviceRoom and, for the chosen branch, controllerBox, sensor or
     * oldBodySensor are already set. Each branch dereferences them without null checks.
     */
    private void initView() {
        this.mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        this.mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        this.mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);

        this.mDevice = (CustomTextView) findViewById(R.id.device_setting_tv_device_name_str);
        this.mRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room_str);
        this.mProperty = (CustomTextView) findViewById(R.id.device_setting_tv_device_property);
        this.mAppMoudle = (CustomTextView) findViewById(R.id.device_setting_tv_app_config);
        this.mBodyProperty = (CustomTextView) findViewById(R.id.device_setting_tv_set_property);

        this.mDeviceImg = (ConstraintLayout) findViewById(R.id.device_setting_cl_lamp);
        this.mLampCenter = (RoundCornerImageView) findViewById(R.id.device_setting_im_lamp_center);
        this.mLampImg = (RoundCornerImageView) findViewById(R.id.device_setting_im_lamp);
        this.mSensorImg = (ImageView) findViewById(R.id.device_setting_im_sensor_img);

        this.mLampName = (CustomTextView) findViewById(R.id.device_setting_tv_device_name);
        this.mLampRoom = (CustomTextView) findViewById(R.id.device_setting_tv_device_room);

        this.mChangeName = (ConstraintLayout) findViewById(R.id.device_setting_cl_change_lamp_name);
        this.mChangeRoom = (ConstraintLayout) findViewById(R.id.device_setting_cl_change_room_name);
        this.mDeviceProprety = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_property);
        this.mDeviceOTA = (ConstraintLayout) findViewById(R.id.device_setting_cl_device_ota);


        this.mBoxNotify = (LinearLayout) findViewById(R.id.device_setting_ly_box_notify);
        this.mSensorKey = (ScrollView) findViewById(R.id.device_setting_sl_sensor_body);
        this.mKeyList = (SlideRecyclerView) findViewById(R.id.device_setting_rl_key_list);
        this.mCurtainReverseImg = (ImageView) findViewById(R.id.device_setting_img_curtain_reverse);
        this.mCurtainReverse = (ConstraintLayout) findViewById(R.id.device_setting_curtain_reverse);


        this.mAppConfig = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_app_config);
        this.mAppConfigImg = (ImageView) findViewById(R.id.device_setting_im_app_config);
        this.addKey = (ConstraintLayout) findViewById(R.id.device_setting_cl_add_key);
        this.mAddKey = (CustomTextView) findViewById(R.id.device_setting_tv_add_key);
        this.mBodySensorProperty = (ConstraintLayout) findViewById(R.id.device_setting_cl_set_property);

        this.mNotify = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify);
        this.mNotifyOne = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_one);
        this.mNotifyTwo = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_two);
        this.mNotifyThree = (CustomTextView) findViewById(R.id.device_setting_tv_box_notify_three);


        this.mDeviceImg.setOnClickListener(view -> onDeviceImgClick(view));
        this.mDeviceImg.setOnLongClickListener(view -> onDeviceImgLongClick(view));

        this.mBack.setOnClickListener(this);
        this.mSuccess.setOnClickListener(this);
        // The header confirm button starts enabled; both it and the back button route to this
        // activity's onClick.
        this.mSuccess.setEnabled(true);
        this.mChangeName.setOnClickListener(this);
        this.mChangeRoom.setOnClickListener(this);
        this.mDeviceProprety.setOnClickListener(this);
        this.mDeviceOTA.setOnClickListener(this);
        this.addKey.setOnClickListener(this);
        // The controller-box branch hides the sensor key area and shows the linking notice
        // instead.
        if (deviceType.equals("控制设备")) {
            mLampRoom.setText(deviceRoom.getRoomName());
            mLampName.setText(controllerBox.getName());
            mSensorKey.setVisibility(View.GONE);
            mBoxNotify.setVisibility(View.VISIBLE);
            // Device types 0x61, 0x62 and 0x63 get the curtain-reverse row and the curtain icon in
            // place of the lamp images. Every other controller type falls through to
            // initLampImgView.
            if (device.getDEV_TYPE() == 0x61 || device.getDEV_TYPE() == 0x62 || device.getDEV_TYPE() == 0x63) {
                mCurtainReverse.setVisibility(View.VISIBLE);
                mCurtainReverse.setOnClickListener(this);
                // Both stores the box's reverse flag in curtainReverseConfig and tests it. The
                // tick is shown when the flag is true and kept INVISIBLE (space reserved)
                // otherwise.
                if (curtainReverseConfig = controllerBox.getIsReverse()) {
                    mCurtainReverseImg.setVisibility(View.VISIBLE);
                } else {
                    mCurtainReverseImg.setVisibility(View.INVISIBLE);
                }
                mSensorImg.setVisibility(View.VISIBLE);
                mLampImg.setVisibility(View.GONE);
                mLampCenter.setVisibility(View.GONE);
                mSensorImg.setImageDrawable(getResources().getDrawable(R.drawable.btn_manager_ic_cuirtain));
            } else {
                mCurtainReverse.setVisibility(View.GONE);
                mSensorImg.setVisibility(View.GONE);
                mLampImg.setVisibility(View.VISIBLE);
                mLampCenter.setVisibility(View.VISIBLE);
                initLampImgView();
            }
        } else if (deviceType.equals("传感器")) {
            // DEV_TYPE 13 reads its name from oldBodySensor, while all other sensors read from
            // sensor.
            if (device.getDEV_TYPE() == 13) {
                mLampName.setText(oldBodySensor.getName());
            } else {
                mLampName.setText(sensor.getName());
            }
            mLampRoom.setText(deviceRoom.getRoomName());
            mSensorKey.setVisibility(View.VISIBLE);
            mSensorImg.setVisibility(View.VISIBLE);
            mLampImg.setVisibility(View.GONE);
            mLampCenter.setVisibility(View.GONE);
            mBoxNotify.setVisibility(View.GONE);
            mSensorImg.setImageDrawable(DeviceTypeUtil.createDeviceImg(device.getDEV_TYPE(), this));
            // Types 17 and 18 have no app-config row, so that row gets no click listener and
            // appConfig stays at its default.
            if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                mAppConfig.setVisibility(View.GONE);
            } else {
                mAppConfig.setOnClickListener(this);
                if (device.getDEV_TYPE() == 13) {
                    appConfig = oldBodySensor.getAPP_CFG();
                    // The tick appears only when APP_CFG equals "01" exactly; any other value,
                    // including lowercase or padded text, leaves it INVISIBLE.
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
            }
            // Only DEV_TYPE 13 shows the body-sensor property row; its click handler is attached
            // later in initView for every device.
            if (device.getDEV_TYPE() == 13) {
                mBodySensorProperty.setVisibility(View.VISIBLE);
            } else {
                mBodySensorProperty.setVisibility(View.GONE);
            }
            // The add-key row is offered only to types 17 and 18. onItemDelete makes it visible
            // again after a key is removed.
            if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                addKey.setVisibility(View.VISIBLE);
            } else {
                addKey.setVisibility(View.GONE);
            }

            // The adapter shares keyDataList1 and keyNameList1 by reference, so edits to those
            // lists elsewhere show up after a notify call.
            sensorKeyAdapter = new SensorKeyAdapter(this, keyDataList1, keyNameList1, device, deviceRoom, new SensorKeyAdapter.OnItemClickListen() {
                @Override
                public void onItemClick(int pos) {
                    boolean f;
                    // Types 17 and 18 hide the function choice entirely. Type 13 also hides it but
                    // shows the light-preset row and sets function 0x03E9. All non-17/18 types
                    // hide the name row.
                    if (getDevice(DeviceSettingsActivity.this).getDEV_TYPE() == 17 || getDevice(DeviceSettingsActivity.this).getDEV_TYPE() == 18) {
                        getFunctionGroup(DeviceSettingsActivity.this).setVisibility(View.GONE);
                    } else {
                        if (getDevice(DeviceSettingsActivity.this).getDEV_TYPE() == 13) {
                            getFunctionGroup(DeviceSettingsActivity.this).setVisibility(View.GONE);
                            getRlSetLightPreset(DeviceSettingsActivity.this).setVisibility(View.VISIBLE);
                            setFunction(DeviceSettingsActivity.this, 0x03E9);
                        }
                        getSetNameLayout(DeviceSettingsActivity.this).setVisibility(View.GONE);
                    }
                    // pos indexes keyDataList1 directly, so it must be a valid position in that
                    // list.
                    KeyData key = (KeyData) getKeyDataList1(DeviceSettingsActivity.this).get(pos);
                    int keyNum = key.getKeyNum();
                    String keyValue = key.getValues();
                    // fill the time fields from the hex values stored for this key
                    for (KeyTime keyTime : (List<KeyTime>) getKeyTimeList1(DeviceSettingsActivity.this)) {
                        if (keyTime.getKeyNum() != keyNum) {
                            continue;
                        }
                        // Each time field is parsed as hexadecimal and divided by 10 with integer
                        // division. For example, "32" parses to 50 and shows 5, while "0F" parses
                        // to 15 and shows 1. The light preset is shown without division. The loop
                        // stops at the first time entry whose key number matches; if none matches,
                        // the fields keep their previous text.
                        getSetLampTime(DeviceSettingsActivity.this).setText(String.valueOf((Integer.parseInt(keyTime.getAdjTim(), 16)) / 10));
                        getSetLampOnTime(DeviceSettingsActivity.this).setText(String.valueOf(Integer.parseInt(keyTime.getOnDly(), 16) / 10));
                        getSetLampOffTime(DeviceSettingsActivity.this).setText(String.valueOf(Integer.parseInt(keyTime.getOffDly(), 16) / 10));
                        getSetLightPreset(DeviceSettingsActivity.this).setText(String.valueOf(Integer.parseInt(keyTime.getLightPreset(), 16)));
                        break;
                    }
                    // A key whose stored value equals this fixed string opens the dialog with
                    // function 0 preset, except for DEV_TYPE 13, which keeps the 0x03E9 set above.
                    if (keyValue.equals("080000FFFFC300000000")) {
                        if (getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 13) {
                            setFunction(DeviceSettingsActivity.this, 0);
                        }
                        f = getSetKeyDialog(DeviceSettingsActivity.this).findViewById(R.id.select_scene).getVisibility() == View.VISIBLE;
                        System.out.println(f);
                        getSetKeyDialog(DeviceSettingsActivity.this).show();
                    } else {
                        if (getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 18 && getDevice(DeviceSettingsActivity.this).getDEV_TYPE() != 17) {
                            // The sixth converted value selects the radio button. Values up to
                            // 0x3F pick scene, while 0xC3, 0xC5 and 0xC7 pick light, colour
                            // temperature and saturation. Any other value leaves the previous
                            // selection. Types 17 and 18 skip this step because their function
                            // group is hidden.
                            int[] keyFgs = DeviceUtil.hexStr2Int(keyValue);
                            if (keyFgs[5] <= 0x3F) {
                                getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_scene);
                            } else if (keyFgs[5] == Integer.parseInt("C3", 16)) {
                                getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_light);
                            } else if (keyFgs[5] == Integer.parseInt("C5", 16)) {
                                getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_CW);
                            } else if (keyFgs[5] == Integer.parseInt("C7", 16)) {
                                getFunctionGroup(DeviceSettingsActivity.this).check(R.id.select_BHD);
                            }
                        }
                        getSetKeyDialog(DeviceSettingsActivity.this).show();
                    }
                }

                @Override
                public void onItemDelete(int pos) {
                    // Removes the same index from all three parallel lists. If any list were
                    // shorter, this would throw partway through and leave them misaligned.
                    getKeyDataList1(DeviceSettingsActivity.this).remove(pos);
                    getKeyTimeList1(DeviceSettingsActivity.this).remove(pos);
                    getKeyNameList1(DeviceSettingsActivity.this).remove(pos);
                    getAddKey(DeviceSettingsActivity.this).setVisibility(View.VISIBLE);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.mKeyList.setLayoutManager(linearLayoutManager);
            this.mKeyList.setAdapter(sensorKeyAdapter);
            // Uses the same type-based drawable as the sensor image for the centre lamp view,
            // although that view is hidden in this branch.
            mLampCenter.setImageDrawable(DeviceTypeUtil.createDeviceImg(device.getDEV_TYPE(), this));
        }
        // The dismiss listener is attached right after setSureDialog, since it dereferences
        // mSureDialog.
        setSureDialog();

        mSureDialog.setOnDismissListener(dialog -> onSureDialogDismiss(dialog));

        mBodySensorProperty.setOnClickListener(view -> onBodySensorPropertyClick(view));

        setKeyFunctionDialog();
        // Runs last in initView. It uses mSetKey and mDialogTitle, which none of initView's own
        // lookups assign.
        initViewUI();
    }


    private void initViewUI() {
        // For types 17 and 18, both key-name lists are relabelled through SensorUtil for the
        // current language before the adapter is told to redraw. Other sensor types only get the
        // function title.
        if (deviceType.equals("传感器")) {
            if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                mDialogTitle.setText(R.string.str_device_dialog_set_key_time);
                for (KeyName keyName : keyNameList) {
                    keyName.setValues(getString(SensorUtil.setKeyNameByNewLanguage(keyName)));
                }
                for (KeyName keyName : keyNameList1) {
                    keyName.setValues(getString(SensorUtil.setKeyNameByNewLanguage(keyName)));
                }
            } else {
                mDialogTitle.setText(R.string.str_device_set_function);
            }
            sensorKeyAdapter.notifyDataSetChanged();
        }
        // Static labels are re-read from resources here, so calling this method again picks up a
        // changed locale.
        mTitle.setText(getString(R.string.str_device_setting));
        mDevice.setText(getString(R.string.str_device_name));
        mRoom.setText(getString(R.string.str_device_allocate_space));
        mProperty.setText(getString(R.string.str_device_property));
        mAppMoudle.setText(getString(R.string.str_device_app_moudle));
        mBodyProperty.setText(getString(R.string.str_device_set_sensor_property));
        mAddKey.setText(getString(R.string.str_device_add_key));
        mNotify.setText(getString(R.string.str_device_link_notice));
        mNotifyOne.setText(getString(R.string.str_device_settting_notice_one));
        mNotifyTwo.setText(getString(R.string.str_device_settting_notice_two));
        mNotifyThree.setText(getString(R.string.str_device_settting_notice_three));

        ((RadioButton) mSetKey.findViewById(R.id.select_scene)).setText(getString(R.string.scene));
        ((RadioButton) mSetKey.findViewById(R.id.select_light)).setText(getString(R.string.set_light_num));
        ((RadioButton) mSetKey.findViewById(R.id.select_CW)).setText(getString(R.string.change_color_temperature));
        ((RadioButton) mSetKey.findViewById(R.id.select_BHD)).setText(getString(R.string.change_saturability));

        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_offtime)).setText(getString(R.string.close_dalayed));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_set_offtime)).setHint(getString(R.string.close_dalayed_value));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_ontime)).setText(getString(R.string.open_dalayed));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_set_ontime)).setHint(getString(R.string.open_dalayed_value));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_time)).setText(getString(R.string.set_light_time));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_set_time)).setHint(getString(R.string.set_light_time_value));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_set_key_name)).setText(getString(R.string.key_name));
        ((TextView) mSetKey.findViewById(R.id.device_setting_tv_light_preset)).setText(getString(R.string.light_preset));
        ((EditText) mSetKey.findViewById(R.id.device_setting_et_light_preset)).setHint(getString(R.string.light_preset_value));
    }

    // Stores the latest OTA version and requests the firmware file menu.
    private static ObservableSource loadOtaMenu(AtomicReference reference, ResponseData data) {
        // The "version" entry of the response is stored for saveOtaFile, which uses it as a folder
        // and file name. The menu request is subscribed on the IO scheduler.
        reference.set((String) data.getData().get("version"));
        return OtaNetHelper.getInstance().getApiService().getMenu().subscribeOn(Schedulers.io());
    }

    // Saves the file name for each device type, then starts the package download.
    private ObservableSource downloadOtaFile(ResponseData data) {
        // Keys are cast to Integer and values to String. An entry of another type throws
        // ClassCastException before the download starts.
        for (Map.Entry entry : (Set<Map.Entry>) data.getData().entrySet()) {
            OtaUtil.getInstance().setDeviceOtaFileMenu(this, (Integer) entry.getKey(), (String) entry.getValue());
        }
        return OtaNetHelper.getInstance().getApiService().downLoad();
    }

    // Returns whether child resolves to an entry directly inside base.
    private static boolean isDirectChild(File base, File child) throws IOException {
        // Canonical paths resolve "." and ".." segments. For example, version "1.2" gives parent
        // files/ota and passes. "../x" resolves to a parent of files and fails, and "a/b" has
        // parent files/ota/a and also fails.
        File parent = child.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(base.getCanonicalFile());
    }

    // Writes the downloaded zip to files/ota/<version>/, unpacks it and starts the update.
    private void saveOtaFile(AtomicReference version, ResponseBody responseBody) throws IOException {
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            source = responseBody.source();
            // The AtomicReference is concatenated directly, so its toString, which is the text of
            // the held value, becomes the folder and file name.
            File path = new File(getFilesDir().getPath() + File.separator + "ota" + File.separator + version);
            File file = new File(getFilesDir() + File.separator + "ota" + File.separator + version, version + ".zip");
            // The path is checked before any directory or file is created, so a version that
            // resolves outside files/ota aborts without writing anything.
            if (!isDirectChild(new File(getFilesDir(), "ota"), path)) {
                throw new IOException("Invalid OTA version: " + version);
            }
            // The condition reduces to the path not existing. mkdirs also creates files/ota on the
            // first download.
            if (!path.exists() && !path.isDirectory()) {
                path.mkdirs();
            }
            if (!file.isFile()) {
                file.createNewFile();
            }
            sink = Okio.buffer(Okio.sink(file));
            // Copies the whole response body into the zip, replacing any previous content of the
            // file.
            sink.writeAll(source);
            sink.flush();
        } finally {
            // Closing the source and sink here covers both success and failure. A close error is
            // only printed, while an error from the write itself still propagates, so unzip and
            // version saving are skipped.
            isOtaing = false;
            try {
                if (source != null) {
                    source.close();
                }
                if (sink != null) {
                    sink.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Rebuilds the same zip path through the application context. From here on, the package is
        // unpacked into the version folder beside it.
        File file = new File(getApplicationContext().getFilesDir().getPath() + File.separator + "ota" + File.separator + version + File.separator + version + ".zip");
        if (file.isFile()) {
            System.out.println("文件存在");
        }
        ZipUtils.unZipFile(file, getApplicationContext().getFilesDir().getPath() + File.separator + "ota" + File.separator + version);
        // The version is recorded only after unpacking returns, and startOta follows, so an
        // exception from unZipFile leaves both the stored version and the update untouched.
        OtaUtil.getInstance().setDeviceOtaVersion(this, (String) version.get());
        startOta();
    }
}

/*
 * Lets the user configure one key of a stored device: the key's function (scene, light, CW or BHD
 * radio choice), which relay channels it drives, three lamp times and a light preset. The encoded
 * values are then passed back to the launching screen. onCreate runs initData,
 * initKeyFunctionView, setViewVisible and initViewUI in that order, so the device record, relay
 * flag and hex time strings exist before the views are filled and shown. The confirm button checks
 * the inputs, converts them to hex strings, and either starts a follow-up selection activity or
 * finishes at once. In every setResult call the result code is the selected function value, and
 * onActivityResult forwards the follow-up's extras together with the encoded values.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import com.dorrivio.jedver.utils.ui.InputMaxNumberFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import java.util.Locale;

/**
 * Implements View.OnClickListener for the header back and confirm buttons; the clear icons use
 * their own listeners, which reach the fields through the static EditText accessors.
 */
public class DeviceSensorSetKeyByGroupActivity extends BaseActivity implements
        View.OnClickListener {

    private RadioGroup mFunction;
    private RadioButton mSelectScene;
    private RadioButton mSelectLight;
    private RadioButton mSelectCW;
    private RadioButton mSelectBHD;
    private LinearLayout mSelectRelayKeyLayout;
    private CheckBox mSelectRelayKey0;
    private CheckBox mSelectRelayKey1;
    private CheckBox mSelectRelayKey2;
    private EditText mSetKeyName;
    private ImageView mClearKeyName;
    private RelativeLayout mSetName;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private EditText mSetLampTime;
    private EditText mSetLampOnTime;
    private EditText mSetLampOffTime;
    private RelativeLayout mRlSetLightPreset;
    private EditText mSetLightPreset;
    private ImageView mClearTime;
    private ImageView mClearOnTime;
    private ImageView mClearOffTime;
    private ImageView mClearLightPreset;
    private Intent intent;
    private Device device;
    private String deviceType = "";
    private long userId;
    /**
     * Selected function code: 0 for none, 0x3E9 to 0x3EC for the scene, light, CW and BHD choices.
     * It doubles as the request code for follow-up activities and as the result code handed back.
     */
    private int function;
    public long sceneId = 0;
    /**
     * Key data hex string from the intent. setKeyData replaces it with a fixed default only when
     * no function is selected, and setViewVisible treats that default as unset.
     */
    private String keyData;
    private String keyName;
    public String roomName = "";
    private Room deviceRoom;
    /**
     * Room id 1 selects the path that opens the scene activity even for the light, CW and BHD
     * functions.
     */
    public long deviceRoomId = 1;
    private int lampTime;
    private int lampOnTime;
    private int lampOffTime;
    private int lightPreset;
    /**
     * Timing values as uppercase hex strings; the intent supplies them and setKeyTime rewrites
     * them from the edited numbers.
     */
    private String strLampTime;
    private String strLampOnTime;
    private String strLampOffTime;
    private String strLightPreset;
    private MessageAlertDialog dialog;
    /**
     * Chooses which relayKey0, relayKey1 or relayKey2 intent extra initData decodes; other values
     * leave the relay bits at zero.
     */
    private int selectKeyPosition = 0;
    private boolean isRelayDevice = false;
    /**
     * Relay bits 0 to 2 mirror the three channel checkboxes, and relayBit7 marks that a function
     * radio is checked; setRelayKey packs them into one byte string.
     */
    private String relayBit0 = "0";
    private String relayBit1 = "0";
    private String relayBit2 = "0";
    private String relayBit7 = "0";

    /**
     * Makes the radio buttons toggle. The group's tag holds the index of the checked child: a
     * click on that same child clears the group and resets function to 0, and a click on another
     * child checks it and stores its index. clearCheck fires the change listener with -1, which
     * matches no case, so function is zeroed here by hand; in the first branch it is zeroed before
     * check so that the listener's new code wins.
     */
    private void checkRgSelected(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            final int index = i;
            radioGroup.getChildAt(i).setOnClickListener(view -> {
                // A null tag means nothing is recorded as checked yet; setViewVisible seeds the
                // tag when saved key data preselects a button.
                Integer index2 = (Integer) radioGroup.getTag();
                if (index2 == null) {
                    radioGroup.clearCheck();
                    function = 0;
                    radioGroup.check(view.getId());
                    radioGroup.setTag(index);
                } else if (index2 == index) { // 相同
                    radioGroup.clearCheck();
                    function = 0;
                    radioGroup.setTag(null);
                } else {
                    radioGroup.check(view.getId());
                    radioGroup.setTag(index);
                }
            });
        }
    }

    /**
     * Reads the launch extras, loads the device by its ADR_S value and loads the room, then
     * derives the relay flag and relay bits that the view setup reads later.
     */
    private void initData() {
        checkBLE();
        userId = JedverApplication.mUserUtil.getUserId();
        Intent startIntent = getIntent();
        // 取出Intent中附加的数据
        String adrS = startIntent.getStringExtra("adrS");
        this.deviceType = startIntent.getStringExtra("deviceType");
        this.function = startIntent.getIntExtra("function", 0);
        this.deviceRoomId = startIntent.getLongExtra("deviceRoomId", 1);
        this.selectKeyPosition = startIntent.getIntExtra("selectKeyPosition",
                selectKeyPosition);
        this.strLampTime = startIntent.getStringExtra("lampTime");
        this.strLampOnTime = startIntent.getStringExtra("lampOnTime");
        this.strLampOffTime = startIntent.getStringExtra("lampOffTime");
        this.strLightPreset = startIntent.getStringExtra("lightPreset");
        this.keyData = startIntent.getStringExtra("keyData");
        this.keyName = startIntent.getStringExtra("keyName");
        // Every later method reads DEV_TYPE from this record, so it must be loaded before any view
        // setup.
        this.device = DaoSessionUtils.getDaoInstance().getDeviceDao()
                .queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS))
                .build().unique();
        this.deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao()
                .load(this.deviceRoomId);
        // Falls back to the user's room with GroupId 0 when the passed room id has no row.
        if (this.deviceRoom == null) {
            this.deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao()
                    .queryBuilder().where(RoomDao.Properties.UserId.eq(userId))
                    .where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        }
        this.roomName = this.deviceRoom.getRoomName();
        setIsRelayDevice();
        // Nine zero bits by default, so the indexing below still works when the device is not a
        // relay or selectKeyPosition is outside 0 to 2.
        String[] relayKeys = new String[]{"0", "0", "0", "0", "0", "0", "0",
                "0", "0"};
        if (this.isRelayDevice) {
            switch (selectKeyPosition) {
                case 0:
                    // split("") yields one string per character, so the bit string from HexToBit
                    // becomes an array of single digits.
                    relayKeys = CommonUtils.HexToBit(
                            startIntent.getStringExtra("relayKey0")).split("");
                    break;
                case 1:
                    relayKeys = CommonUtils.HexToBit(
                            startIntent.getStringExtra("relayKey1")).split("");
                    break;
                case 2:
                    relayKeys = CommonUtils.HexToBit(
                            startIntent.getStringExtra("relayKey2")).split("");
                    break;
            }
        }
        // The last character is bit 0 and the first is bit 7, matching the order setRelayKey
        // builds. For example, "10000101" gives relayBit0 "1", relayBit1 "0", relayBit2 "1" and
        // relayBit7 "1".
        this.relayBit0 = relayKeys[relayKeys.length - 1];
        this.relayBit1 = relayKeys[relayKeys.length - 2];
        this.relayBit2 = relayKeys[relayKeys.length - 3];
        this.relayBit7 = relayKeys[0];
    }

    /**
     * Creates the reminder dialog used by showNoSetDialog. The title, relay checkboxes and key
     * name are adjusted only when deviceType matches the fixed string constant; for other types
     * the method stops after the dialog.
     */
    private void initViewUI() {
        this.dialog = MessageAlertDialog.createDialog(this,
                getString(R.string.str_configure_button_please));
        if (!this.deviceType.equals("\u4f20\u611f\u5668")) {
            return;
        } else {
            // Types 0x11 and 0x12 take the key-name branch; all other types get the function title
            // and, for relay devices, the channel checkboxes.
            if (this.device.getDEV_TYPE() != 0x11
                    && this.device.getDEV_TYPE() != 0x12) {
                if (this.isRelayDevice) {
                    mSelectRelayKeyLayout.setVisibility(View.VISIBLE);
                    // Types 0x40 and 0x42 hide the third channel checkbox.
                    if (this.device.getDEV_TYPE() == 0x40
                            || this.device.getDEV_TYPE() == 0x42) {
                        mSelectRelayKey2.setVisibility(View.GONE);
                    }
                    if (this.relayBit0.equals("1")) {
                        mSelectRelayKey0.setChecked(true);
                    }
                    if (this.relayBit1.equals("1")) {
                        mSelectRelayKey1.setChecked(true);
                    }
                    if (this.relayBit2.equals("1")) {
                        mSelectRelayKey2.setChecked(true);
                    }
                }
                mTitle.setText(R.string.str_device_set_function);
            } else {
                mTitle.setText(R.string.str_device_dialog_set_key_time);
                // Maps the stored key name to a string resource id through SensorUtil, so the
                // field shows the text in the current language.
                keyName = getString(SensorUtil.setKeyNameByNewLanguage(keyName));
                mSetKeyName.setText(keyName);
            }
        }
    }

    /**
     * Types 0x40 to 0x43 are treated as relay devices; for any other type isRelayDevice keeps its
     * default false.
     */
    private void setIsRelayDevice() {
        if (this.device.getDEV_TYPE() == 0x40
                || this.device.getDEV_TYPE() == 0x41
                || this.device.getDEV_TYPE() == 0x42
                || this.device.getDEV_TYPE() == 0x43) {
            isRelayDevice = true;
        }
    }

    /**
     * The fixed default replaces key data only when no function is selected, which onClick allows
     * just for relay devices; otherwise the received keyData is passed on unchanged.
     */
    private void setKeyData() {
        if (function == 0) {
            keyData = "080000FFFFC300000000";
        }
    }

    /**
     * Clamps the numbers read in onClick and turns each into an uppercase hex string of at least
     * two digits. Times are stored as ten times the shown value, so the cap of 250 corresponds to
     * 25 on screen, and a clamped field is rewritten to 25.
     */
    private void setKeyTime() {
        if (lampTime > 250) {
            lampTime = 250;
            mSetLampTime.setText(Integer.toString(250 / 10));
        }
        if (lampOnTime > 250) {
            lampOnTime = 250;
            mSetLampOnTime.setText(Integer.toString(250 / 10));
        }
        if (lampOffTime > 250) {
            lampOffTime = 250;
            mSetLampOffTime.setText(Integer.toString(250 / 10));
        }
        // The light preset is kept between 10 and 1200, and a clamped value is written back to the
        // field.
        if (lightPreset > 1200) {
            lightPreset = 1200;
            mSetLightPreset.setText("1200");
        } else if (lightPreset < 10) {
            lightPreset = 10;
            mSetLightPreset.setText("10");
        }
        // For example, 50 becomes "32" and 0 becomes "0", padded to "00". Padding only lengthens
        // one-digit results, so 1200 becomes the three-digit "4B0".
        strLampTime = Integer.toHexString(lampTime).toUpperCase(Locale.ROOT);
        if (strLampTime.length() < 2) {
            strLampTime = "0" + strLampTime;
        }
        strLampOnTime = Integer.toHexString(lampOnTime).toUpperCase(Locale.ROOT);
        if (strLampOnTime.length() < 2) {
            strLampOnTime = "0" + strLampOnTime;
        }
        strLampOffTime = Integer.toHexString(lampOffTime).toUpperCase(Locale.ROOT);
        if (strLampOffTime.length() < 2) {
            strLampOffTime = "0" + strLampOffTime;
        }
        strLightPreset = Integer.toHexString(lightPreset).toUpperCase(Locale.ROOT);
        if (strLightPreset.length() < 2) {
            strLightPreset = "0" + strLightPreset;
        }
    }

    /**
     * Shows or hides sections by device type, fills the four fields from the hex strings, and
     * preselects the function radio decoded from saved key data.
     */
    private void setViewVisible() {
        if (this.device.getDEV_TYPE() == 0x11
                || this.device.getDEV_TYPE() == 0x12) {
            mFunction.setVisibility(View.GONE);
            mSetName.setVisibility(View.GONE);
        } else {
            // Type 0x0d has no function choice: the group is hidden, the light preset row is shown
            // and function is fixed to the scene code.
            if (this.device.getDEV_TYPE() == 0x0d) {
                mFunction.setVisibility(View.GONE);
                mRlSetLightPreset.setVisibility(View.VISIBLE);
                function = 0x3E9;
            }
            mSetName.setVisibility(View.GONE);
        }
        // Reverses setKeyTime: hex "32" parses to 50 and shows 5, while the light preset is shown
        // without division. These extras must be hex strings, since parseInt throws on null or
        // non-hex text.
        mSetLampTime.setText(Integer.parseInt(strLampTime, 16) / 10 + "");
        mSetLampOnTime.setText(Integer.parseInt(strLampOnTime, 16) / 10 + "");
        mSetLampOffTime
                .setText(Integer.parseInt(strLampOffTime, 16) / 10 + "");
        mSetLightPreset.setText(Integer.parseInt(strLightPreset, 16) + "");
        // Key data equal to the default from setKeyData means no function was configured.
        if (!keyData.equals("080000FFFFC300000000")) {
            if (this.device.getDEV_TYPE() == 0x11
                    || this.device.getDEV_TYPE() == 0x12) {
            } else {
                // The sixth value from DeviceUtil.hexStr2Int selects the radio: 0x3F or below is
                // scene, 0xC3 light, 0xC5 CW and 0xC7 BHD. Checking a radio fires the change
                // listener, which sets function.
                int arr[] = DeviceUtil.hexStr2Int(keyData);
                if (arr[5] <= 0x3F) {
                    mFunction.check(R.id.select_scene);
                } else if (arr[5] == Integer.parseInt("C3", 16)) {
                    mFunction.check(R.id.select_light);
                } else if (arr[5] == Integer.parseInt("C5", 16)) {
                    mFunction.check(R.id.select_CW);
                } else if (arr[5] == Integer.parseInt("C7", 16)) {
                    mFunction.check(R.id.select_BHD);
                }
                // Seeds the tag read by checkRgSelected, so a first click on the preselected
                // button clears it.
                if (mFunction.getCheckedRadioButtonId() != -1) {
                    mFunction.setTag(mFunction.indexOfChild(
                            findViewById(mFunction.getCheckedRadioButtonId())));
                }
            }
        } else {
            // Resets function unless type 0x0d already fixed it above.
            if (this.device.getDEV_TYPE() != 0x0d) {
                function = 0;
            }
            System.out.println(""
                    + (findViewById(R.id.select_scene).getVisibility() == View.VISIBLE));
        }
    }

    /**
     * Binds the views and wires the listeners. The change listener maps each radio to its function
     * code, and for relay devices checkRgSelected also lets a checked radio be cleared.
     */
    public void initKeyFunctionView() {
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mSelectRelayKeyLayout = (LinearLayout) findViewById(R.id.select_relay_key_ll);
        mSelectRelayKey0 = (CheckBox) findViewById(R.id.select_relay_key_0);
        mSelectRelayKey1 = (CheckBox) findViewById(R.id.select_relay_key_1);
        mSelectRelayKey2 = (CheckBox) findViewById(R.id.select_relay_key_2);
        mSelectScene = (RadioButton) findViewById(R.id.select_scene);
        mSelectLight = (RadioButton) findViewById(R.id.select_light);
        mSelectCW = (RadioButton) findViewById(R.id.select_CW);
        mSelectBHD = (RadioButton) findViewById(R.id.select_BHD);

        mFunction = (RadioGroup) findViewById(R.id.select_function);
        mFunction
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.select_scene:
                                // The guard acts only when the reported id is still the group's
                                // checked button.
                                if (group.getCheckedRadioButtonId() == checkedId) {
                                    function = 0x3E9;
                                }
                                break;
                            case R.id.select_light:
                                if (group.getCheckedRadioButtonId() == checkedId) {
                                    function = 0x3EA;
                                }
                                break;
                            case R.id.select_CW:
                                if (group.getCheckedRadioButtonId() == checkedId) {
                                    function = 0x3EB;
                                }
                                break;
                            case R.id.select_BHD:
                                if (group.getCheckedRadioButtonId() == checkedId) {
                                    function = 0x3EC;
                                }
                                break;
                        }
                    }
                });
        // Only relay devices may end with no function, because their channels alone can make a
        // valid key.
        if (isRelayDevice) {
            checkRgSelected(mFunction);
        }
        mSetName = (RelativeLayout) findViewById(R.id.device_setting_rl_set_key_name);
        mRlSetLightPreset = (RelativeLayout) findViewById(R.id.device_setting_tv_set_light_preset);
        mSetKeyName = (EditText) findViewById(R.id.device_setting_et_set_key_name);
        // Key name: spaces are filtered out and at most five characters are kept.
        mSetKeyName.setFilters(new InputFilter[]{new SpaceFilter(),
                new InputFilter.LengthFilter(5)});
        mClearKeyName = (ImageView) findViewById(R.id.device_setting_im_clear_key_name);
        mClearKeyName.setOnClickListener(view -> mSetKeyName.setText(""));
        mSetLampTime = (EditText) findViewById(R.id.device_setting_et_set_time);
        // Two digits up to 25. onClick multiplies by ten, so the stored value stays within the 250
        // limit of setKeyTime.
        mSetLampTime.setFilters(new InputFilter[]{new SpaceFilter(),
                new InputFilter.LengthFilter(2), new InputMaxNumberFilter(25)});
        mClearTime = (ImageView) findViewById(R.id.device_setting_im_clear_time);
        mClearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLampTimeEditText(DeviceSensorSetKeyByGroupActivity.this).setText("");
            }
        });
        mSetLampOnTime = (EditText) findViewById(R.id.device_setting_et_set_ontime);
        mSetLampOnTime.setFilters(new InputFilter[]{new SpaceFilter(),
                new InputFilter.LengthFilter(2), new InputMaxNumberFilter(25)});
        mClearOnTime = (ImageView) findViewById(R.id.device_setting_im_clear_ontime);
        mClearOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLampOnTimeEditText(DeviceSensorSetKeyByGroupActivity.this).setText("");
            }
        });
        mSetLampOffTime = (EditText) findViewById(R.id.device_setting_et_set_offtime);
        mSetLampOffTime.setFilters(new InputFilter[]{new SpaceFilter(),
                new InputFilter.LengthFilter(2), new InputMaxNumberFilter(25)});
        mClearOffTime = (ImageView) findViewById(R.id.device_setting_im_clear_offtime);
        mClearOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLampOffTimeEditText(DeviceSensorSetKeyByGroupActivity.this).setText("");
            }
        });
        mSetLightPreset = (EditText) findViewById(R.id.device_setting_et_light_preset);
        // The filter caps the preset at 1200; the lower bound of 10 is applied only in setKeyTime.
        mSetLightPreset.setFilters(new InputFilter[]{new SpaceFilter(),
                new InputFilter.LengthFilter(10),
                new InputMaxNumberFilter(1200)});
        mClearLightPreset = (ImageView) findViewById(R.id.device_setting_im_clear_light_preset);
        mClearLightPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLightPresetEditText(DeviceSensorSetKeyByGroupActivity.this).setText("");
            }
        });
        // The title is set here by device type; initViewUI may set it again.
        if (this.device.getDEV_TYPE() == 0x11
                || this.device.getDEV_TYPE() == 0x12) {
            mTitle.setText(R.string.str_device_dialog_set_key_time);
        } else {
            mTitle.setText(R.string.str_device_set_function);
        }
    }

    /**
     * Handles the return from the follow-up activities started in onClick. On RESULT_OK it copies
     * the chosen scene id and key name (request 0x3E9) or the room name (0x3EA to 0x3EC), adds the
     * encoded timings, key data and relay byte, and finishes with function as the result code. Any
     * other result code leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();

            // 从选择界面返回自定按键设置
            if (requestCode == 0x3E9 && resultCode == Activity.RESULT_OK) {
                sceneId = data.getLongExtra("sceneId", 0);
                keyName = data.getStringExtra("keyName");
                intent.putExtra("sceneId", sceneId);
                intent.putExtra("keyName", keyName);
            } else if ((requestCode == 0x3EA || requestCode == 0x3EB || requestCode == 0x3EC) && resultCode == Activity.RESULT_OK) {
                roomName = data.getStringExtra("roomName");
                intent.putExtra("roomName", roomName);
            }
            intent.putExtra("lampTime", strLampTime);
            intent.putExtra("lampOnTime", strLampOnTime);
            intent.putExtra("lampOffTime", strLampOffTime);
            intent.putExtra("lightPreset", strLightPreset);
            intent.putExtra("keyData", keyData);
            // setRelayKey reads the checkboxes again, so the relay byte reflects their state at
            // return time.
            intent.putExtra("relayKey", setRelayKey());
            setResult(function, intent);
            finish();
        }

    }

    /**
     * The confirm path checks the selection, reads the four fields, encodes them and then branches
     * by device type and function.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // 修改按键功能
                if (this.device.getDEV_TYPE() != 0x11
                        && this.device.getDEV_TYPE() != 0x12) {
                    if (isRelayDevice) {
                        // Called first so the relayBit fields reflect the current checkboxes
                        // before they are tested.
                        setRelayKey();
                        if (relayBit0.equals("0") && relayBit1.equals("0") && relayBit2.equals("0") && relayBit7.equals("0")) {
                            showNoSetDialog();
                            return;
                        }
                    } else {
                        if (function == 0) {
                            showNoSetDialog();
                            return;
                        }
                    }

                }
                // Each field must be non-empty; if any is empty the click does nothing. Times are
                // entered in whole units and stored as ten times that value, so 3 becomes 30.
                if (mSetLampTime.getText().toString().length() > 0) {
                    lampTime = Integer.parseInt(mSetLampTime.getText()
                            .toString()) * 10;
                    if (mSetLampOnTime.getText().toString().length() > 0) {
                        lampOnTime = Integer.parseInt(mSetLampOnTime.getText()
                                .toString()) * 10;
                        if (mSetLampOffTime.getText().toString().length() > 0) {
                            lampOffTime = Integer.parseInt(mSetLampOffTime
                                    .getText().toString()) * 10;
                            if (mSetLightPreset.getText().toString().length() > 0) {
                                lightPreset = Integer.parseInt(mSetLightPreset
                                        .getText().toString());
                                setKeyTime();
                                setKeyData();
                                // Types 0x11 and 0x12 go to the key-name selection with function
                                // forced to the scene code, keeping any name typed in the field.
                                if (this.device.getDEV_TYPE() == 0x11
                                        || this.device.getDEV_TYPE() == 0x12) {
                                    if (!mSetKeyName.getText().toString()
                                            .isEmpty()) {
                                        keyName = mSetKeyName.getText()
                                                .toString();
                                    }
                                    intent = new Intent(
                                            DeviceSensorSetKeyByGroupActivity.this,
                                            DeviceSensorSelectKeyNameActivity.class);
                                    intent.putExtra("deviceRoomId",
                                            deviceRoomId);
                                    intent.putExtra("function", 0x3E9);
                                    function = 0x3E9;
                                    startActivityForResult(intent, 0x3E9);
                                    return;
                                }
                                if (function == 0x3E9) {
                                    intent = new Intent(
                                            DeviceSensorSetKeyByGroupActivity.this,
                                            DeviceSensorSetKeySceneActivity.class);
                                    intent.putExtra("deviceRoomId",
                                            deviceRoomId);
                                    intent.putExtra("function", function);
                                    startActivityForResult(intent, function);
                                } else if (function == 0x3EA
                                        || function == 0x3EB
                                        || function == 0x3EC) {
                                    // Room id 1 opens the scene activity for these functions too;
                                    // any other room returns at once with the current roomName.
                                    if (deviceRoomId == 1) {
                                        intent = new Intent(
                                                DeviceSensorSetKeyByGroupActivity.this,
                                                DeviceSensorSetKeySceneActivity.class);
                                        intent.putExtra("deviceRoomId",
                                                deviceRoomId);
                                        intent.putExtra("function", function);
                                        startActivityForResult(intent, function);
                                    } else {

                                        intent = new Intent();
                                        intent.putExtra("roomName", roomName);
                                        intent.putExtra("lampTime", strLampTime);
                                        intent.putExtra("lampOnTime",
                                                strLampOnTime);
                                        intent.putExtra("lampOffTime",
                                                strLampOffTime);
                                        intent.putExtra("lightPreset",
                                                strLightPreset);
                                        intent.putExtra("keyData", keyData);
                                        intent.putExtra("relayKey", setRelayKey());
                                        setResult(function, intent);
                                        finish();
                                    }
                                } else if (isRelayDevice) {
                                    intent = new Intent();
                                    intent.putExtra("relayKey", setRelayKey());
                                    intent.putExtra("keyData", keyData);
                                    setResult(function, intent);
                                    finish();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The init calls depend on this order. initData loads the device and relay flag, and
     * initKeyFunctionView needs that flag. setViewVisible needs the views and hex strings, and
     * initViewUI creates the dialog and makes the final title and checkbox changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sensor_set_key_by_group);
        initData();
        initKeyFunctionView();
        setViewVisible();
        initViewUI();
    }

    /**
     * Dismisses the reminder dialog if it is still showing when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Static accessors used by the clear-icon listeners to reach the fields of a given instance.
     */
    public static EditText getLampOffTimeEditText(
            DeviceSensorSetKeyByGroupActivity action) {
        return action.mSetLampOffTime;
    }

    public static EditText getLightPresetEditText(
            DeviceSensorSetKeyByGroupActivity action) {
        return action.mSetLightPreset;
    }

    public static EditText getLampOnTimeEditText(
            DeviceSensorSetKeyByGroupActivity action) {
        return action.mSetLampOnTime;
    }

    public static EditText getLampTimeEditText(
            DeviceSensorSetKeyByGroupActivity action) {
        return action.mSetLampTime;
    }

    /**
     * Lets other code set an instance's function code, which becomes the result code on finish.
     */
    public static void setFunction(
            DeviceSensorSetKeyByGroupActivity activity, int function) {
        activity.function = function;
    }

    /**
     * Rebuilds the relay bit fields from the checkboxes and radios and returns them as one byte
     * via CommonUtils.BitToHex. The layout is bit 7, then a fixed 1000, then bits 2, 1 and 0: with
     * a function radio checked and channels 0 and 2 ticked, the string is "11000101". onClick
     * tests the fields this updates, so it relies on that side effect.
     */
    public String setRelayKey() {
        if (mSelectRelayKey0.isChecked()) {
            relayBit0 = "1";
        } else {
            relayBit0 = "0";
        }
        if (mSelectRelayKey1.isChecked()) {
            relayBit1 = "1";
        } else {
            relayBit1 = "0";
        }
        if (mSelectRelayKey2.isChecked()) {
            relayBit2 = "1";
        } else {
            relayBit2 = "0";
        }
        // Bit 7 is set when any function radio is checked.
        if (mSelectScene.isChecked() || mSelectLight.isChecked()
                || mSelectCW.isChecked() || mSelectBHD.isChecked()) {
            relayBit7 = "1";
        } else {
            relayBit7 = "0";
        }
        String relayKeyBit = relayBit7 + "1000" + relayBit2 + relayBit1
                + relayBit0;
        String relayKeyData = CommonUtils.BitToHex(relayKeyBit);
        return relayKeyData;
    }

    /**
     * Shows the reminder dialog created in initViewUI; both of its buttons only close it.
     */
    public void showNoSetDialog() {
        dialog.setSure((dialog, which) -> dialog.dismiss())
                .setCancel((dialog, which) -> dialog.dismiss())
                .show();
    }

}

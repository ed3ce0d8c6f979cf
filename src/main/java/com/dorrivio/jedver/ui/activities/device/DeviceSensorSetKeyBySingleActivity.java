/*
 * Lets the user set up one key of a device. It reads the key's saved values from the Intent and
 * loads the device, its room and a list of controller-box devices from the greenDAO database. The
 * user picks a target device in a two-column grid, a function (Light, CW or BHD), relay channels
 * and four numeric fields. onCreate must run initData, initKeyFunctionView, setViewVisible and
 * initViewUI in that order, because each step reads fields the earlier ones filled. On confirm,
 * onClick validates the input, encodes the values as hex strings plus a keyData command string,
 * and returns them through setResult with the chosen function as the result code.
 */
package com.dorrivio.jedver.ui.activities.device;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.ControllerBoxDeviceSetKeyAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import com.dorrivio.jedver.utils.ui.InputMaxNumberFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceSensorSetKeyBySingleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the "deviceType" extra; initViewUI configures the title, key name and relay
     * checkboxes only when it equals one fixed literal.
     */
    private String deviceType = "";
    /**
     * Used as the Intent fallback; if no stored room has this id, initData switches to the current
     * user's room whose GroupId is 0.
     */
    public long deviceRoomId = 1L;
    public String roomName = "";
    private Device device;
    private Room deviceRoom;
    /**
     * Chooses which extra (relayKey0, relayKey1 or relayKey2) initData decodes into the relay
     * bits; stays 0 when the caller passes none.
     */
    private int selectKeyPosition = 0;
    /**
     * Index into mControllerBoxVoList of the device tapped in the grid. -1 means none, which makes
     * setKeyData emit the default keyData and makes onClick reject non-relay devices.
     */
    private int selectDevicePosition = -1;
    private long userId;
    /**
     * Devices offered in the grid. Adapter positions index this same list, so its order must not
     * change after initViewUI.
     */
    private List<ControllerBoxVo> mControllerBoxVoList = new ArrayList<>();
    private MessageAlertDialog dialog; //Dialogo
    private MessageAlertDialog dialogKeyName; //Dialogo

    //Altre variabili
    private ImageView mBack; //BACK STEP
    private ImageView mSuccess; //Sure
    private CustomTextView mTitle;
    private ControllerBoxDeviceSetKeyAdapter controllerBoxDeviceAdapter;
    private RecyclerView mDeviceList;
    //Impostazione Relazione-select relayKey
    private LinearLayout mSelectRelayKeyLayout;
    private CheckBox mSelectRelayKey0;
    private CheckBox mSelectRelayKey1;
    private CheckBox mSelectRelayKey2;
    private RadioGroup mFunction;
    public RadioButton rbCW;
    public RadioButton rbBHD;
    public RadioButton rbLight;
    private RelativeLayout mSetName;
    private EditText mSetKeyName;
    private ImageView mClearKeyName;
    //Add Mnemonic Key
    private String keyName;
    private EditText mSetLampTime; //Set the duration
    private ImageView mClearTime; //Cancella
    private EditText mSetLampOnTime; //Impostare l'ora di accensione
    private ImageView mClearOnTime; //Cancella
    private EditText mSetLampOffTime; //Imposta o spegni il tempo
    private ImageView mClearOffTime; //Cancella
    private RelativeLayout mRlSetLightPreset;
    private EditText mSetLightPreset;
    private ImageView mClearLightPreset;
    private String keyData;
    /**
     * 0 means no function. The RadioGroup listener sets 1002, 1003 or 1004 for Light, CW or BHD,
     * and onClick returns the value as the result code.
     */
    private int function; //Clic sulla funzione
    /**
     * Holds the entered value times ten, clamped to 250 by setKeyTime; entering 7 gives 70, which
     * is sent as "46".
     */
    private int lampTime; //Impostare l'ora (trasmesso come hex a 2 cifre)
    private int lampOnTime; //Impostare l'ora di accensione
    private int lampOffTime; //Impostare l'ora di spegnimento
    private int lightPreset;
    /**
     * True only for DEV_TYPE 0x40 to 0x43 (see setIsRelayDevice). It switches the validation path,
     * the deselectable function group and the relay-channel checkboxes.
     */
    private boolean isRelayDevice = false;
    /**
     * Hex digits in uppercase. Seeded from the Intent, then replaced by setKeyTime; setKeyData
     * embeds strLampTime in keyData.
     */
    private String strLampTime; //Impostare il tempo(2Hex)
    private String strLampOnTime; //Imposta su
    private String strLampOffTime; //Impostato per disattivare il tempo
    private String strLightPreset;
    /**
     * Each holds "0" or "1". setRelayKey packs them as relayBit7, "1000", relayBit2, relayBit1,
     * relayBit0, and initData reads them back from the same positions.
     */
    private String relayBit0 = "0";
    private String relayBit1 = "0";
    private String relayBit2 = "0";
    private String relayBit7 = "0";

    //Mostra le funzioni disponibili per il tipo di dispositivo selezionato
    private void changeKeySetVisible(int deviceType) {
        // The case labels are decimal, but the argument is the VO's DEV_TYPE parsed as hex. For
        // example, "53" parses to 83 and shows Light and CW, "5D" parses to 93 and shows all
        // three, and "46" parses to 70 and shows only Light. Any unlisted type hides every
        // function.
        switch (deviceType) {
            case 70:
                rbLight.setVisibility(View.VISIBLE);
                rbCW.setVisibility(View.GONE);
                rbBHD.setVisibility(View.GONE);
                break;
            case 81:
            case 82:
                rbLight.setVisibility(View.VISIBLE);
                rbCW.setVisibility(View.GONE);
                rbBHD.setVisibility(View.GONE);
                break;
            case 83:
            case 84:
            case 90:
            case 91:
            case 92:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
                rbLight.setVisibility(View.VISIBLE);
                rbCW.setVisibility(View.VISIBLE);
                rbBHD.setVisibility(View.GONE);
                break;
            case 85:
            case 86:
                rbLight.setVisibility(View.VISIBLE);
                rbCW.setVisibility(View.GONE);
                rbBHD.setVisibility(View.VISIBLE);
                break;
            case 93:
            case 118:
                rbLight.setVisibility(View.VISIBLE);
                rbCW.setVisibility(View.VISIBLE);
                rbBHD.setVisibility(View.VISIBLE);
                break;
            default:
                rbLight.setVisibility(View.GONE);
                rbCW.setVisibility(View.GONE);
                rbBHD.setVisibility(View.GONE);
                break;
        }
    }

    //Un secondo clic sul pulsante selezionato annulla la selezione
    private void checkRgSelected(RadioGroup rgTitle) {
        // The group's tag holds the index of the child last checked through these listeners, or
        // null when none is checked. A RadioButton never unchecks itself on click, so this tag
        // lets a second click on the checked button clear the whole group instead.
        int count = rgTitle.getChildCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            View rbTmp = rgTitle.getChildAt(i);
            // Runs after the RadioButton has already applied its own check for the click.
            rbTmp.setOnClickListener(view -> {
                Integer justPosition = (Integer) rgTitle.getTag();
                if (justPosition == null) {
                    // clearCheck notifies the change listener with -1, which matches none of its
                    // cases, so function is reset here by hand before check() sets it again for
                    // the clicked button.
                    rgTitle.clearCheck();
                    function = 0;
                    rgTitle.check(view.getId());
                    rgTitle.setTag(index);
                } else if (justPosition == index) {
                    // Same index as last time: the click counts as deselecting, leaving function
                    // at 0 and the tag empty.
                    rgTitle.clearCheck();
                    function = 0;
                    rgTitle.setTag(null);
                } else {
                    // Switching to another button leaves function as the change listener set it
                    // for the new id.
                    rgTitle.check(view.getId());
                    rgTitle.setTag(index);
                }
            });
        }

    }

    private void initData() {
        checkBLE();

        //Ottieni l'ID utente
        userId = JedverApplication.mUserUtil.getUserId();

        Intent intent = getIntent();
        //Ottenere l'indirizzo sensore
        String adrS1 = intent.getStringExtra("adrS");
        //Ottieni ID stanza dispositivo
        deviceRoomId = intent.getLongExtra("deviceRoomId", 1L);
        //Ottieni il tipo di dispositivo
        deviceType = getIntent().getStringExtra("deviceType");

        // These extras describe the key as currently saved; setViewVisible shows them in the form.
        function = intent.getIntExtra("function", 0);
        strLampTime = intent.getStringExtra("lampTime"); //Impostare l'ora
        strLampOnTime = intent.getStringExtra("lampOnTime"); //Imposta su
        strLampOffTime = intent.getStringExtra("lampOffTime"); //Disattiva il tempo impostato
        strLightPreset = intent.getStringExtra("lightPreset");
        keyData = intent.getStringExtra("keyData");
        keyName = getIntent().getStringExtra("keyName");
        //Ottieni il dispositivo
        device = DaoSessionUtils.getDaoInstance().getDeviceDao()
                .queryBuilder()
                .where(DeviceDao.Properties.ADR_S.eq(adrS1)).build().unique();
        //Ottieni la stanza dispositivo
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(deviceRoomId);
        // unique() expects at most one room with GroupId 0 for the user; the next line needs a
        // room, so one must exist.
        if (deviceRoom == null) {
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId))
                    .where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        }
        roomName = deviceRoom.getRoomName();

        // Reads device, so it must come after the device query above.
        setIsRelayDevice();
        //Indice del tasto selezionato
        selectKeyPosition = getIntent().getIntExtra("selectKeyPosition", selectKeyPosition);

        // Used for non-relay devices or when selectKeyPosition is outside 0–2, so every relay bit
        // then reads "0".
        String[] relayKeyBit = {"0", "0", "0", "0", "0", "0", "0", "0", "0"};

        if (isRelayDevice) {
            switch (selectKeyPosition) {
                case 0:
                    // The bit string from HexToBit is split into single characters so that its
                    // bits can be read by position.
                    relayKeyBit = CommonUtils.HexToBit(
                            getIntent().getStringExtra("relayKey0")).split("");
                    break;
                case 1:
                    relayKeyBit = CommonUtils.HexToBit(
                            getIntent().getStringExtra("relayKey1")).split("");
                    break;
                case 2:
                    relayKeyBit = CommonUtils.HexToBit(
                            getIntent().getStringExtra("relayKey2")).split("");
                    break;
            }
        }
        // Bits 0–2 are taken counting from the end, which matches the last three characters
        // setRelayKey writes; relayBit7 takes element 0.
        relayBit0 = relayKeyBit[relayKeyBit.length - 1];
        relayBit1 = relayKeyBit[relayKeyBit.length - 2];
        relayBit2 = relayKeyBit[relayKeyBit.length - 3];
        relayBit7 = relayKeyBit[0];

        mControllerBoxVoList = new ArrayList<>();
        List<ControllerBox> mControllerBoxList = new ArrayList<>();


        //ID stanza Ottieni l 'controller Box
        if (deviceRoom.getGroupId() == 0) {
            // For a room with GroupId 0, every controller box is listed, with the room's own boxes
            // first; otherwise only the room's boxes are listed.
            List<ControllerBox> mControllerBoxListInRoom = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().list();
            List<ControllerBox> mControllerBoxListNoRoom = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.notEq(deviceRoom.getRoomId())).build().list();
            mControllerBoxList.addAll(mControllerBoxListInRoom);
            mControllerBoxList.addAll(mControllerBoxListNoRoom);
        } else {
            mControllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao()
                    .queryBuilder()
                    .where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId()))
                    .build().list();
        }

        //Aggiungi a controller Box VO
        for (ControllerBox controller : mControllerBoxList) {
            //Ottieni il dispositivo
            Device controllerBoxDevice = DaoSessionUtils.getDaoInstance().getDeviceDao()
                    .load(controller.getDeviceId());
            //Salta i tipi di dispositivo che non si possono selezionare
            if (controllerBoxDevice.getDEV_TYPE() == 0x41
                    || controllerBoxDevice.getDEV_TYPE() == 0x40
                    || controllerBoxDevice.getDEV_TYPE() == 0x43
                    || controllerBoxDevice.getDEV_TYPE() == 0x42
                    || controllerBoxDevice.getDEV_TYPE() == 0x61
                    || controllerBoxDevice.getDEV_TYPE() == 0x62
                    || controllerBoxDevice.getDEV_TYPE() == 0x63
                    || controllerBoxDevice.getDEV_TYPE() == 0x00
                    || controllerBoxDevice.getDEV_TYPE() == 0x5E
                    || controllerBoxDevice.getDEV_TYPE() == 0x64
            ) {
                // Devices of these types, including the relay types 0x40–0x43, are never offered
                // as targets.
                continue;
            }
            // The VO exposes DEV_TYPE and ADR_S as hex strings, which changeKeySetVisible and
            // setKeyData parse.
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(
                    controllerBoxDevice, controller, true);
            mControllerBoxVoList.add(controllerBoxVo);
        }

    }

    private void initViewUI() {
        // Both dialogs are built once here and reused by showNoSetDialog and showNoSetNameDialog,
        // so those methods must not run before initViewUI.
        dialog = MessageAlertDialog.createDialog(this,
                getString(R.string.str_configure_button_please));
        dialogKeyName = MessageAlertDialog.createDialog(this,
                getString(R.string.str_configure_button_name_please));

        if (deviceType.equals("\u4f20\u611f\u5668")) {

            if (device.getDEV_TYPE() == 0x11
                    || device.getDEV_TYPE() == 0x12
            ) {
                mTitle.setText(R.string.str_device_dialog_set_key_time);
                // SensorUtil maps the stored key name to a string resource id, so the field shows
                // it in the current language.
                keyName = getString(SensorUtil.setKeyNameByNewLanguage(keyName));
                mSetKeyName.setText(keyName);
            } else {
                if (isRelayDevice) {
                    mSelectRelayKeyLayout.setVisibility(View.VISIBLE);
                    //Impostare il numero della chiave per un singolo canale
                    if (device.getDEV_TYPE() == 0x40
                            || device.getDEV_TYPE() == 0x42) {
                        mSelectRelayKey2.setVisibility(View.GONE);
                    }
                    //Impostare lo stato di visualizzazione
                    if (relayBit0.equals("1")) {
                        mSelectRelayKey0.setChecked(true);
                    }
                    if (relayBit1.equals("1")) {
                        mSelectRelayKey1.setChecked(true);
                    }
                    if (relayBit2.equals("1")) {
                        mSelectRelayKey2.setChecked(true);
                    }
                }
                mTitle.setText(R.string.str_device_set_function);
            }

        }

        mDeviceList.setLayoutManager(new GridLayoutManager(this, 2));
        mDeviceList.addItemDecoration(new GridSpacingItemDecoration(2,
                (int) getResources().getDimension(R.dimen.dimX_12px), true));
        controllerBoxDeviceAdapter = new ControllerBoxDeviceSetKeyAdapter(this,
                mControllerBoxVoList, new ControllerBoxDeviceSetKeyAdapter.OnItemClickListen() {
                    @Override
                    public void onItemClick(int position) {
                        // Choosing another device drops the chosen function, because each device
                        // type offers a different subset of functions.
                        selectDevicePosition = position;
                        //Il dispositivo è cambiato: azzera la funzione scelta
                        mFunction.clearCheck();
                        mFunction.setTag(null);
                        // clearCheck fires the change listener with -1, which sets nothing, so
                        // function is zeroed here. Nulling the tag makes checkRgSelected treat the
                        // next click as a first selection.
                        function = 0;

                        changeKeySetVisible(
                                Integer.parseInt(
                                        mControllerBoxVoList.get(position).getDEV_TYPE(), 16));
                    }
                });
        mDeviceList.setAdapter(controllerBoxDeviceAdapter);
        controllerBoxDeviceAdapter.updateData(mControllerBoxVoList);

    }

    private void setIsRelayDevice() {
        if (device.getDEV_TYPE() == 0x40
                || device.getDEV_TYPE() == 0x41
                || device.getDEV_TYPE() == 0x42
                || device.getDEV_TYPE() == 0x43
        ) {
            isRelayDevice = true;
        }
    }

    private void setKeyData() {
        // With no device or no function, the key gets the fixed default string, the same one
        // setViewVisible treats as unset.
        if (selectDevicePosition < 0 || function == 0) {
            mFunction.clearCheck();
            function = 0;
            keyData = "080000FFFFC300000000";
        } else {
            // The header is DeviceUtil.createAddr(0, 1, 0) in lowercase hex, padded to two
            // characters.
            String header = Integer.toHexString(
                    DeviceUtil.createAddr(0, 1, 0));
            if (header.length() < 2) {
                header = "0" + header;
            }
            int deviceAddr2EdgeInt = 0x00;
            int deviceAddrControllerBoxInt = 0x00;
            // An ADR_S longer than two characters holds both a controller-box part and a device
            // part, which ControllerBoxUtil splits. A two-character ADR_S is only the device part,
            // and the box part stays 0.
            if (mControllerBoxVoList.get(selectDevicePosition).getADR_S().length() > 2) {
                String deviceAddr = mControllerBoxVoList.get(selectDevicePosition).getADR_S();
                deviceAddrControllerBoxInt = ControllerBoxUtil.getFirstAdrS(
                        mControllerBoxVoList.get(selectDevicePosition).getADR_S());
                deviceAddr2EdgeInt = ControllerBoxUtil.getSecondAdrS(
                        mControllerBoxVoList.get(selectDevicePosition).getADR_S());
            } else {
                deviceAddr2EdgeInt = Integer.parseInt(
                        mControllerBoxVoList.get(selectDevicePosition).getADR_S(),
                        16);
            }
            // toHexString gives lowercase digits and only a single digit is padded, so values
            // 0x00–0xFF yield exactly two characters.
            String deviceAddrControllerBoxS = Integer.toHexString(deviceAddrControllerBoxInt);
            if (deviceAddrControllerBoxS.length() < 2) {
                deviceAddrControllerBoxS = "0" + deviceAddrControllerBoxS;
            }
            String deviceAddr2LEdgeS = Integer.toHexString(deviceAddr2EdgeInt);
            if (deviceAddr2LEdgeS.length() < 2) {
                deviceAddr2LEdgeS = "0" + deviceAddr2LEdgeS;
            }

            //Codice comando della funzione scelta
            String D0LightOpenOn = "C3";
            // Any other function value keeps "C3".
            switch (function) {
                case 1002:
                    D0LightOpenOn = "C3";
                    break;
                case 1003:
                    D0LightOpenOn = "C5";
                    break;
                case 1004:
                    D0LightOpenOn = "C7";
                    break;
            }
            // Character pairs in order: header, "00", box address, strLampTime, device address,
            // command code, then four "00" pairs. For example, ADR_S "1A", a lamp-time entry of 7
            // and CW give header + "00" + "00" + "46" + "1a" + "C5" + "00000000". setKeyTime must
            // have run first.
            keyData = header
                    + "00" + deviceAddrControllerBoxS
                    + strLampTime + deviceAddr2LEdgeS + D0LightOpenOn
                    + "00000000";
        }
    }

    private void setKeyTime() {
        // Clamps to 250 and resets the field to "25", the largest entry before onClick's scaling
        // by ten.
        if (lampTime > 250) {
            lampTime = 250;
            mSetLampTime.setText("25");
        }
        if (lampOnTime > 250) {
            lampOnTime = 250;
            mSetLampOnTime.setText("25");
        }
        if (lampOffTime > 250) {
            lampOffTime = 250;
            mSetLampOffTime.setText("25");
        }

        // The light preset is not scaled and is held within 10–1200.
        if (lightPreset > 1200) {
            lightPreset = 1200;
            mSetLightPreset.setText(lightPreset + "");
        } else if (lightPreset < 10) {
            lightPreset = 10;
            mSetLightPreset.setText(lightPreset + "");
        }
        // Padding adds at most one zero, so a preset over 0xFF yields three digits: 1200 becomes
        // "4B0", and 10 becomes "0A".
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

    private void setViewVisible() {
        // 17 and 18 are 0x11 and 0x12, the types that use a key name; every other type hides the
        // name row.
        if (device.getDEV_TYPE() != 17
                && device.getDEV_TYPE() != 18) {
            if (isRelayDevice) {
                mSelectRelayKeyLayout.setVisibility(View.VISIBLE);
                //Impostare il numero della chiave per un singolo canale
                if (device.getDEV_TYPE() == 0x40
                        || device.getDEV_TYPE() == 0x42) {
                    mSelectRelayKey2.setVisibility(View.GONE);
                }
            } else {
                // Outside relay devices, only type 13 shows the light preset field.
                if (device.getDEV_TYPE() == 13) {
                    mRlSetLightPreset.setVisibility(View.VISIBLE);
                }
            }
            mSetName.setVisibility(View.GONE);
        }

        // Reverses onClick's scaling by ten using integer division, so "46" (70) shows "7".
        // parseInt with radix 16 requires these Intent strings to be hex.
        mSetLampTime.setText("" + Integer.parseInt(strLampTime, 16) / 10);
        mSetLampOnTime.setText("" + Integer.parseInt(strLampOnTime, 16) / 10);
        mSetLampOffTime.setText("" + Integer.parseInt(strLampOffTime, 16) / 10);
        mSetLightPreset.setText("" + Integer.parseInt(strLightPreset, 16));
        // Any keyData other than the default is decoded to restore the function radio button.
        if (!keyData.equals("080000FFFFC300000000")) {
            if (device.getDEV_TYPE() != 17
                    && device.getDEV_TYPE() != 18) {
                int[] keys = DeviceUtil.hexStr2Int(
                        keyData);
                //Ripristina la funzione dal codice comando salvato
                if (keys[5] > 0x3F) {
                    if (keys[5] == Integer.parseInt("C3", 16)) {
                        mFunction.check(R.id.select_light);
                    } else if (keys[5] == Integer.parseInt("C5", 16)) {
                        mFunction.check(R.id.select_CW);
                    } else if (keys[5] == Integer.parseInt("C7", 16)) {
                        mFunction.check(R.id.select_BHD);
                    }
                }
                // Stores the checked child's index as the tag, so checkRgSelected treats a later
                // click on that button as deselecting.
                if (mFunction.getCheckedRadioButtonId() != -1) {
                    mFunction.setTag(mFunction.indexOfChild(
                            findViewById(mFunction.getCheckedRadioButtonId())));
                }
            }
        } else {
            // For an unset key, the function from the Intent survives only for type 13.
            if (device.getDEV_TYPE() != 13) {
                function = 0;
            }
        }
    }

    public void initKeyFunctionView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);

        mSelectRelayKeyLayout = findViewById(R.id.select_relay_key_ll);
        mSelectRelayKey0 = findViewById(R.id.select_relay_key_0);
        mSelectRelayKey1 = findViewById(R.id.select_relay_key_1);
        mSelectRelayKey2 = findViewById(R.id.select_relay_key_2);
        mDeviceList = findViewById(R.id.device_manage_rv_deviceList);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);

        rbLight = findViewById(R.id.select_light);
        rbCW = findViewById(R.id.select_CW);
        rbBHD = findViewById(R.id.select_BHD);
        mFunction = findViewById(R.id.select_function);
        // A -1 from clearCheck matches no case and leaves function unchanged, so callers of
        // clearCheck zero it themselves.
        mFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.select_light:
                        if (radioGroup.getCheckedRadioButtonId() == checkedId) {
                            function = 1002;
                        }
                        break;
                    case R.id.select_CW:
                        if (radioGroup.getCheckedRadioButtonId() == checkedId) {
                            function = 1003;
                        }
                        break;
                    case R.id.select_BHD:
                        if (radioGroup.getCheckedRadioButtonId() == checkedId) {
                            function = 1004;
                        }
                        break;
                }
            }
        });
        // Only relay devices get the click-again-to-deselect behaviour from checkRgSelected.
        if (isRelayDevice) {
            checkRgSelected(mFunction);
        }

        mSetName = findViewById(R.id.device_setting_rl_set_key_name);

        mRlSetLightPreset = findViewById(R.id.device_setting_tv_set_light_preset);


        mSetKeyName = findViewById(R.id.device_setting_et_set_key_name);
        mSetKeyName.setFilters(new InputFilter[]{
                new SpaceFilter(),
                new InputFilter.LengthFilter(5),
        });
        mClearKeyName = findViewById(R.id.device_setting_im_clear_key_name);
        mClearKeyName.setOnClickListener(view -> mSetKeyName.setText(""));


        mSetLampTime = findViewById(R.id.device_setting_et_set_time);
        // Entries are limited to two characters and capped at 25. onClick multiplies by ten, which
        // matches setKeyTime's limit of 250.
        mSetLampTime.setFilters(new InputFilter[]{
                new SpaceFilter(),
                new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)
        });
        mClearTime = findViewById(R.id.device_setting_im_clear_time);
        mClearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetLampTime.setText("");
            }
        });

        mSetLampOnTime = findViewById(R.id.device_setting_et_set_ontime);
        mSetLampOnTime.setFilters(new InputFilter[]{
                new SpaceFilter(),
                new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)
        });
        mClearOnTime = findViewById(R.id.device_setting_im_clear_ontime);
        mClearOnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetLampOnTime.setText("");
            }
        });

        mSetLampOffTime = findViewById(R.id.device_setting_et_set_offtime);
        mSetLampOffTime.setFilters(new InputFilter[]{
                new SpaceFilter(),
                new InputFilter.LengthFilter(2),
                new InputMaxNumberFilter(25)
        });
        mClearOffTime = findViewById(R.id.device_setting_im_clear_offtime);
        mClearOffTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetLampOffTime.setText("");
            }
        });

        mSetLightPreset = findViewById(R.id.device_setting_et_light_preset);
        mSetLightPreset.setFilters(new InputFilter[]{
                new SpaceFilter(),
                new InputFilter.LengthFilter(10),
                new InputMaxNumberFilter(1200)
        });
        mClearLightPreset = findViewById(R.id.device_setting_im_clear_light_preset);
        mClearLightPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetLightPreset.setText("");
            }
        });

        // The title depends only on the device type; initViewUI may set it again.
        if (device.getDEV_TYPE() == 0x12
                || device.getDEV_TYPE() == 0x11) {
            mTitle.setText(R.string.str_device_dialog_set_key_time);
        } else {
            mTitle.setText(R.string.str_device_set_function);
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes without calling setResult.
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // The first check depends on the device. Named types need a non-empty key name,
                // relay devices need at least one channel or function bit, and all others need a
                // function.
                if (device.getDEV_TYPE() == 17
                        || device.getDEV_TYPE() == 18) {
                    if (mSetKeyName.getText().toString().isEmpty()) {
                        showNoSetNameDialog();
                        return;
                    } else {
                        if (!mSetKeyName.getText().toString().isEmpty()) {
                            keyName = mSetKeyName.getText().toString();
                        }
                    }
                } else if (isRelayDevice) {
                    setRelayKey();
                    if (relayBit0.equals("0") && relayBit1.equals("0")
                            && relayBit2.equals("0") && relayBit7.equals("0")) {
                        showNoSetDialog();
                        return;
                    }
                } else {
                    if (function == 0) {
                        showNoSetDialog();
                        return;
                    }
                }
                //Nessun dispositivo scelto: solo i relè possono proseguire con un canale selezionato
                if (selectDevicePosition < 0) {
                    if (!isRelayDevice) {
                        showNoSetDialog();
                        return;
                    } else {
                        setRelayKey();
                        if (relayBit0.equals("0") && relayBit1.equals("0")
                                && relayBit2.equals("0")) {
                            showNoSetDialog();
                            return;
                        }
                    }
                }
                // An empty field ends the click silently, with no dialog and no result.
                if (mSetLampTime.getText().toString().length() > 0) {
                    lampTime = Integer.parseInt(mSetLampTime.getText().toString()) * 10;
                } else {
                    return;
                }
                if (mSetLampOnTime.getText().toString().length() > 0) {
                    lampOnTime = Integer.parseInt(mSetLampOnTime.getText().toString()) * 10;
                } else {
                    return;
                }
                if (mSetLampOffTime.getText().toString().length() > 0) {
                    lampOffTime = Integer.parseInt(mSetLampOffTime.getText().toString()) * 10;
                } else {
                    return;
                }

                if (mSetLightPreset.getText().toString().length() > 0) {
                    lightPreset = Integer.parseInt(mSetLightPreset.getText().toString());
                } else {
                    return;
                }

                Intent intent = new Intent();
                // setRelayKey runs for every device type; for non-relay devices it reads whatever
                // state the hidden checkboxes hold.
                intent.putExtra("relayKey", setRelayKey());

                // setKeyTime must run before setKeyData, which embeds strLampTime.
                setKeyTime();
                intent.putExtra("lampTime", strLampTime);
                intent.putExtra("lampOnTime", strLampOnTime);
                intent.putExtra("lampOffTime", strLampOffTime);
                intent.putExtra("lightPreset", strLightPreset);

                setKeyData();

                intent.putExtra("keyData", keyData);
                if (device.getDEV_TYPE() == 17
                        || device.getDEV_TYPE() == 18) {
                    intent.putExtra("keyName", keyName);
                }

                // The caller receives function (0, 1002, 1003 or 1004) as the result code,
                // together with the extras.
                setResult(function, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sensor_set_key_by_single);

        // initData must come first: initKeyFunctionView and setViewVisible read device and
        // isRelayDevice, and initViewUI builds the grid from mControllerBoxVoList.
        initData();

        initKeyFunctionView();

        // Runs after the views and the change listener exist, so restoring a radio check also
        // restores function.
        setViewVisible();

        initViewUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing dialogs that are still showing keeps their windows from leaking after the
        // activity is destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialogKeyName != null && dialogKeyName.isShowing()) {
            dialogKeyName.dismiss();
        }
    }

    /**
     * Overwrites the four relayBit fields from the current checkboxes and radio buttons, then
     * packs them into an eight-character bit string for CommonUtils.BitToHex and returns its
     * result. For example, channels 0 and 1 plus a checked function give "11000011". Repeated
     * calls without UI changes give the same string.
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
        // Set when any function button is checked, whether or not it is visible.
        if (rbLight.isChecked() || rbCW.isChecked() || rbBHD.isChecked()) {
            relayBit7 = "1";
        } else {
            relayBit7 = "0";
        }
        String relayBit = relayBit7 + "1000" + relayBit2 + relayBit1 + relayBit0;

        String relayKeyHex = CommonUtils.BitToHex(relayBit);
        return relayKeyHex;
    }

    /**
     * Avviso: tasto non configurato
     */
    public void showNoSetDialog() {
        // Both buttons only dismiss; the lambda parameter named dialog shadows the field.
        dialog.setSure((dialog, v) -> {
            dialog.dismiss();
        }).setCancel((dialog, v) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Avviso: nome del tasto mancante
     */
    public void showNoSetNameDialog() {
        dialogKeyName.setSure((dialog, v) -> {
            dialog.dismiss();
        }).setCancel((dialog, v) -> {
            dialog.dismiss();
        }).show();
    }

}

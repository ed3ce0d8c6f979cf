/*
 * Static helpers that turn stored controller-box records into ControllerBoxVo view objects, read
 * and write the numbered scene slots SCE0 to SCE63 of a BoxSceneData by reflection, and pick
 * default scene tables by device type. Other helpers send open, close, curtain and scene-save
 * frames to a box. Most of them send through GateWayUtil and through DeviceUtil.controllerAdrSAd
 * with a Bluetooth adapter and gateway IP list. The rest compute the colors used to draw lamp
 * icons. Many methods share one convention: ADR_S is a hex string split into a high and a low
 * address byte by getFirstAdrS and getSecondAdrS. DEV_TYPE is stored in the view object as text,
 * and its radix must match how later code parses it.
 */
package com.dorrivio.jedver.utils;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;

import com.google.gson.Gson;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SceneData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class has no fields, so calls share no in-memory state. Anything
 * that persists lives in the database reached through DaoSessionUtils, or on the devices
 * themselves.
 */
public class ControllerBoxUtil {
    /**
     * Writes the box's current LAMP_PO string into scene slot SCE<sceneToZero> of the BoxSceneData
     * row whose BoxId matches the box, then saves that row. The row must already exist, because
     * the method only updates it. If sceneToZero names no SCE field, the row is written back
     * unchanged.
     */
    public static void UpdateOrInsertCurtainScene(ControllerBox controllerBox, Integer sceneToZero) {
        BoxSceneDataDao boxSceneDataDao = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao();
        // greenDAO's unique() yields the single matching row, or null when none matches. A null
        // here reaches setBoxSceneData, where Field.set on a null target throws
        // NullPointerException.
        BoxSceneData boxSceneData = boxSceneDataDao.queryBuilder()
                .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId()))
                .build()
                .unique();
        // setBoxSceneData changes the fetched row in place and returns that same object, so the
        // update below persists the change.
        BoxSceneData curtainSceneData = setBoxSceneData(sceneToZero, boxSceneData, controllerBox.getLAMP_PO());
        DaoSessionUtils.updateDbBean(curtainSceneData);
    }

    /**
     * Builds one SceneData per non-empty field of the given BoxSceneData. The field's name (for
     * example "SCE4") becomes the scene and its text becomes the value. The id, boxId and
     * serialVersionUID fields are skipped.
     */
    public static List<SceneData> boxSceneDataToSceneDataList(BoxSceneData boxSceneData) {
        List<SceneData> sceneDataList = new ArrayList<>();
        // getDeclaredFields makes no promise about the order it returns fields in, so the list's
        // order, and the numbers handed out below, follow whatever order the runtime gives.
        // sortSceneData reorders the list by the number in the name.
        Field[] fields = BoxSceneData.class.getDeclaredFields();
        // i counts only fields that pass the non-empty test. If SCE0 and SCE1 are empty and SCE2
        // holds data, SCE2 is given sceneNum 0, not 2.
        int i = 0;
        for (Field field : fields) {
            if (field.getName().equals("id") || field.getName().equals("boxId") || field.getName().equals("serialVersionUID")) {
                continue;
            }
            // Needed because the generated entity's fields are read directly rather than through
            // getters. Without it, field.get can throw IllegalAccessException for non-public
            // fields.
            field.setAccessible(true);
            try {
                // Both null and "" are treated as empty, so such slots produce no SceneData. Slots
                // holding "0000000000" are kept, because only the empty string is filtered.
                if (field.get(boxSceneData) != null && !"".equals(field.get(boxSceneData))) {
                    SceneData sceneData = new SceneData();
                    sceneData.setScene(field.getName());
                    // The value is cast to String, so every field not skipped above must hold a
                    // String or null. Any other type throws ClassCastException.
                    sceneData.setValue((String) field.get(boxSceneData));
                    sceneData.setSceneNum(i);
                    sceneDataList.add(sceneData);
                    i++;
                }
            } catch (IllegalAccessException e) {
                // Reflection failures are rethrown unchecked, so callers see a RuntimeException
                // rather than a partial list.
                throw new RuntimeException(e);
            }
        }
        return sceneDataList;
    }

    /**
     * Sends one five-value command frame to a curtain box by two routes. It goes first through
     * GateWayUtil by address, type and MAC, and then through DeviceUtil.controllerAdrSAd with the
     * adapter and gateway IPs. The first value is fixed at 73 and the second is the caller's
     * command. The rest are zero.
     */
    public static void controllCurtain(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c, int command) {
        // The target address comes from DeviceUtil.createAddr(0, 1, 0). The same arguments are
        // used by every sender here except the three-argument openOrCloseLamp.
        int AD = DeviceUtil.createAddr(0, 1, 0);
        // DEV_TYPE is parsed as base-16 text. It must therefore come from a ControllerBoxVo built
        // with the hex radix, such as createControllerBoxVo(ControllerBox). If "85" was built by
        // Integer.toString, it would parse to 133 instead of 85. CommonUtils.ints2HexString turns
        // the int frame into the text form the gateway call takes.
        GateWayUtil.oneDeviceControlByValue(c.getADR_S(), Integer.parseInt(c.getDEV_TYPE(), 16), 0, c.getMAC(), CommonUtils.ints2HexString(new int[]{73, command, 0, 0, 0}));
        // ADR_S longer than two characters carries two address bytes. For "1A2B" the first byte is
        // 0x1A (26) and the second is 0x2B (43). A one- or two-character ADR_S such as "05" has
        // its whole value parsed as the second byte, and the first byte is 0.
        if (c.getADR_S().length() > 2) {
            DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), new int[]{73, command, 0, 0, 0});
        } else {
            DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), new int[]{73, command, 0, 0, 0});
        }
    }

    /**
     * Sends a fixed state frame to a curtain box over the Bluetooth/gateway-IP route only; no
     * GateWayUtil call is made. value 0, 1 and 2 select first values 66, 65 and 64. Any other
     * value sends nothing and returns silently.
     */
    public static void controllCurtainState(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c, int value) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        // FD and LD start at 0, so a short ADR_S leaves FD as 0. For example, "0C" gives FD 0 and
        // LD 12.
        int FD = 0;
        int LD = 0;
        if (c.getADR_S().length() > 2) {
            FD = getFirstAdrS(c.getADR_S());
            LD = getSecondAdrS(c.getADR_S());
        } else {
            LD = Integer.parseInt(c.getADR_S(), 16);
        }
        switch (value) {
            case 0:
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, FD, LD, new int[]{66, 0, 0, 0, 0});
                break;
            case 1:
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, FD, LD, new int[]{65, 0, 0, 0, 0});
                break;
            case 2:
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, FD, LD, new int[]{64, 0, 0, 0, 0});
                break;
        }
    }

    /**
     * Creates a new ControllerBox and carries over eleven properties: device id, channel, room id,
     * LAMP_PO, PARAM_PD, PAIR, CUR_OVER, LAMP_TIM, LAMP_SPD, LAMP_MAX and LAMP_MIN. Every other
     * property, including box id, name, ADR_S, scene-data id and the open flag, keeps whatever a
     * freshly constructed ControllerBox holds. Callers that need those must set them afterwards.
     */
    public static ControllerBox copyControllerBox(ControllerBox controllerBox) {
        ControllerBox newBox = new ControllerBox();
        newBox.setDeviceId(controllerBox.getDeviceId());
        newBox.setChannel(controllerBox.getChannel());
        newBox.setRoomId(controllerBox.getRoomId());
        newBox.setLAMP_PO(controllerBox.getLAMP_PO());
        newBox.setPARAM_PD(controllerBox.getPARAM_PD());
        newBox.setPAIR(controllerBox.getPAIR());
        newBox.setCUR_OVER(controllerBox.getCUR_OVER());
        newBox.setLAMP_TIM(controllerBox.getLAMP_TIM());
        newBox.setLAMP_SPD(controllerBox.getLAMP_SPD());
        newBox.setLAMP_MAX(controllerBox.getLAMP_MAX());
        newBox.setLAMP_MIN(controllerBox.getLAMP_MIN());
        return newBox;
    }

    /**
     * Builds a view object from a device and its box for lamp display. LAMP_PO comes from the
     * lampSceneData argument rather than the box. Box id, room id, scene-data id and the SCE slots
     * are not filled here.
     */
    public static ControllerBoxVo createControllerBoxVo(Device device, ControllerBox controllerBox, String lampSceneData) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        //        init run params
        controllerBoxVo.setDeviceId(device.getDeviceId());
        // The display name comes from the box, not the device, so several boxes on one device can
        // show different names.
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        // The hex radix makes DEV_TYPE readable by controllCurtain's base-16 parse. Device type 85
        // is stored as "55".
        controllerBoxVo.setDEV_TYPE(Integer.toHexString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());
        controllerBoxVo.setLAMP_PO(lampSceneData);
        // The lamp counts as open unless lampSceneData is exactly ten zero characters.
        // "FF00000000" gives open, and "0000000000" gives closed. A null lampSceneData throws
        // NullPointerException at equals.
        controllerBoxVo.setOpen(!(lampSceneData.equals("0000000000")));

        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        return controllerBoxVo;
    }

    /**
     * Like the four-argument createControllerBoxVo, this copies the ids and all 64 scene slots,
     * but it also stores boxAdrGStr as SET_ADR_G. It leaves the open flag at the view object's
     * default. boxSceneData must be non-null, or the first getSCE0 call throws.
     */
    public static ControllerBoxVo createControllerBoxVoAndAdrG(Device device, ControllerBox controllerBox, String boxAdrGStr, BoxSceneData boxSceneData) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        //        init run params
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setBoxId(controllerBox.getBoxId());
        controllerBoxVo.setRoomId(controllerBox.getRoomId());
        controllerBoxVo.setScene_data_id(controllerBox.getScene_data_id());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        // DEV_TYPE is stored in decimal here, for example "85". Code that parses it as hex, such
        // as controllCurtain, would read a different number from objects built by this method.
        controllerBoxVo.setDEV_TYPE(Integer.toString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());
        controllerBoxVo.setSET_ADR_G(boxAdrGStr);
        // LAMP_PO here is the box's stored value, unlike the String overload, which takes it from
        // a parameter.
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());

        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        //        init scene params  setScene$N_Data
        controllerBoxVo.setSCE0(boxSceneData.getSCE0());
        controllerBoxVo.setSCE1(boxSceneData.getSCE1());
        controllerBoxVo.setSCE2(boxSceneData.getSCE2());
        controllerBoxVo.setSCE3(boxSceneData.getSCE3());
        controllerBoxVo.setSCE4(boxSceneData.getSCE4());
        controllerBoxVo.setSCE5(boxSceneData.getSCE5());
        controllerBoxVo.setSCE6(boxSceneData.getSCE6());
        controllerBoxVo.setSCE7(boxSceneData.getSCE7());
        controllerBoxVo.setSCE8(boxSceneData.getSCE8());
        controllerBoxVo.setSCE9(boxSceneData.getSCE9());
        controllerBoxVo.setSCE10(boxSceneData.getSCE10());
        controllerBoxVo.setSCE11(boxSceneData.getSCE11());
        controllerBoxVo.setSCE12(boxSceneData.getSCE12());
        controllerBoxVo.setSCE13(boxSceneData.getSCE13());
        controllerBoxVo.setSCE14(boxSceneData.getSCE14());
        controllerBoxVo.setSCE15(boxSceneData.getSCE15());
        controllerBoxVo.setSCE16(boxSceneData.getSCE16());
        controllerBoxVo.setSCE17(boxSceneData.getSCE17());
        controllerBoxVo.setSCE18(boxSceneData.getSCE18());
        controllerBoxVo.setSCE19(boxSceneData.getSCE19());
        controllerBoxVo.setSCE20(boxSceneData.getSCE20());
        controllerBoxVo.setSCE21(boxSceneData.getSCE21());
        controllerBoxVo.setSCE22(boxSceneData.getSCE22());
        controllerBoxVo.setSCE23(boxSceneData.getSCE23());
        controllerBoxVo.setSCE24(boxSceneData.getSCE24());
        controllerBoxVo.setSCE25(boxSceneData.getSCE25());
        controllerBoxVo.setSCE26(boxSceneData.getSCE26());
        controllerBoxVo.setSCE27(boxSceneData.getSCE27());
        controllerBoxVo.setSCE28(boxSceneData.getSCE28());
        controllerBoxVo.setSCE29(boxSceneData.getSCE29());
        controllerBoxVo.setSCE30(boxSceneData.getSCE30());
        controllerBoxVo.setSCE31(boxSceneData.getSCE31());
        controllerBoxVo.setSCE32(boxSceneData.getSCE32());
        controllerBoxVo.setSCE33(boxSceneData.getSCE33());
        controllerBoxVo.setSCE34(boxSceneData.getSCE34());
        controllerBoxVo.setSCE35(boxSceneData.getSCE35());
        controllerBoxVo.setSCE36(boxSceneData.getSCE36());
        controllerBoxVo.setSCE37(boxSceneData.getSCE37());
        controllerBoxVo.setSCE38(boxSceneData.getSCE38());
        controllerBoxVo.setSCE39(boxSceneData.getSCE39());
        controllerBoxVo.setSCE40(boxSceneData.getSCE40());
        controllerBoxVo.setSCE41(boxSceneData.getSCE41());
        controllerBoxVo.setSCE42(boxSceneData.getSCE42());
        controllerBoxVo.setSCE43(boxSceneData.getSCE43());
        controllerBoxVo.setSCE44(boxSceneData.getSCE44());
        controllerBoxVo.setSCE45(boxSceneData.getSCE45());
        controllerBoxVo.setSCE46(boxSceneData.getSCE46());
        controllerBoxVo.setSCE47(boxSceneData.getSCE47());
        controllerBoxVo.setSCE48(boxSceneData.getSCE48());
        controllerBoxVo.setSCE49(boxSceneData.getSCE49());
        controllerBoxVo.setSCE50(boxSceneData.getSCE50());
        controllerBoxVo.setSCE51(boxSceneData.getSCE51());
        controllerBoxVo.setSCE52(boxSceneData.getSCE52());
        controllerBoxVo.setSCE53(boxSceneData.getSCE53());
        controllerBoxVo.setSCE54(boxSceneData.getSCE54());
        controllerBoxVo.setSCE55(boxSceneData.getSCE55());
        controllerBoxVo.setSCE56(boxSceneData.getSCE56());
        controllerBoxVo.setSCE57(boxSceneData.getSCE57());
        controllerBoxVo.setSCE58(boxSceneData.getSCE58());
        controllerBoxVo.setSCE59(boxSceneData.getSCE59());
        controllerBoxVo.setSCE60(boxSceneData.getSCE60());
        controllerBoxVo.setSCE61(boxSceneData.getSCE61());
        controllerBoxVo.setSCE62(boxSceneData.getSCE62());
        controllerBoxVo.setSCE63(boxSceneData.getSCE63());
        // The returned object holds references to the same String values as the box and scene
        // entities. Strings are immutable, so later changes to the entities do not alter it.
        return controllerBoxVo;
    }

    /**
     * Looks up slot SCE<sceneNum> by reflection and returns its stored text. For sceneNum 7 it
     * reads field "SCE7". A matching field that holds null returns null, not the default.
     */
    public static String getBoxSceneData(Integer sceneNum, BoxSceneData sceneData) {
        Field[] fields = BoxSceneData.class.getDeclaredFields();
        try {
            for (Field field : fields) {
                // These three names never equal "SCE"+n, so the skip only avoids calling
                // setAccessible on them.
                if (field.getName().equals("id") || field.getName().equals("boxId") || field.getName().equals("serialVersionUID")) {
                    continue;
                }
                field.setAccessible(true);
                // A null sceneNum forms the name "SCEnull". That name matches nothing and falls
                // through to the default below.
                if (field.getName().equals("SCE" + sceneNum)) {
                    return (String) field.get(sceneData);
                }
            }
            // Returned when no field matches, for example sceneNum 64 or a negative number. It is
            // the same ten-zero text that the String overload of createControllerBoxVo treats as
            // closed.
            return "0000000000";
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Picks a default 64-slot scene table from a decimal device type code. Several codes share one
     * table, for example both 83 and 112 get the two-color table. Any code not listed gets a bare
     * new BoxSceneData, whose slots keep the entity's defaults. A null argument throws
     * NullPointerException when the switch unboxes it.
     */
    public static BoxSceneData getDefaultSceneDataByType(Integer controllDevType) {
        BoxSceneData boxSceneData;
        switch (controllDevType) {
            case 81:
            case 82:
                //                单色灯
                boxSceneData = getOneColorDefaultSceneData();
                break;
            case 83:
            case 84:
            case 90:
            case 91:
            case 112:
            case 113:
            case 114:
            case 115:
                //                双色灯
                boxSceneData = getTwoColorDefaultSceneData();
                break;
            case 85:
            case 86:
                //                RGB灯
                boxSceneData = getRGBColorDefaultSceneData();
                break;
            case 94:
            case 97:
            case 98:
            case 99:
                //                电机
                boxSceneData = getMotColorDefaultSceneData();
                break;
            case 93:
            case 116:
                //                RGBCW灯
                boxSceneData = getRGBCWColorDefaultSceneData();
                break;
            default:
                boxSceneData = new BoxSceneData();
        }
        return boxSceneData;
    }

    /**
     * Parses the first two characters of ADR_S as a hex byte, so "1A2B" gives 26. ADR_S must have
     * at least two characters, or substring throws StringIndexOutOfBoundsException.
     */
    public static int getFirstAdrS(String ADR_S) {
        return Integer.parseInt(ADR_S.substring(0, 2), 16);
    }

    /**
     * Default table for the motor device group. SCE0 holds a non-zero value and SCE1 to SCE63 are
     * zero. Each value here is eight hex digits, while the lamp tables use ten.
     */
    public static BoxSceneData getMotColorDefaultSceneData() {
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("64000000");
        boxSceneData.setSCE1("00000000");
        boxSceneData.setSCE2("00000000");
        boxSceneData.setSCE3("00000000");
        boxSceneData.setSCE4("00000000");
        boxSceneData.setSCE5("00000000");
        boxSceneData.setSCE6("00000000");
        boxSceneData.setSCE7("00000000");
        boxSceneData.setSCE8("00000000");
        boxSceneData.setSCE9("00000000");
        boxSceneData.setSCE10("00000000");
        boxSceneData.setSCE11("00000000");
        boxSceneData.setSCE12("00000000");
        boxSceneData.setSCE13("00000000");
        boxSceneData.setSCE14("00000000");
        boxSceneData.setSCE15("00000000");
        boxSceneData.setSCE16("00000000");
        boxSceneData.setSCE17("00000000");
        boxSceneData.setSCE18("00000000");
        boxSceneData.setSCE19("00000000");
        boxSceneData.setSCE20("00000000");
        boxSceneData.setSCE21("00000000");
        boxSceneData.setSCE22("00000000");
        boxSceneData.setSCE23("00000000");
        boxSceneData.setSCE24("00000000");
        boxSceneData.setSCE25("00000000");
        boxSceneData.setSCE26("00000000");
        boxSceneData.setSCE27("00000000");
        boxSceneData.setSCE28("00000000");
        boxSceneData.setSCE29("00000000");
        boxSceneData.setSCE30("00000000");
        boxSceneData.setSCE31("00000000");
        boxSceneData.setSCE32("00000000");
        boxSceneData.setSCE33("00000000");
        boxSceneData.setSCE34("00000000");
        boxSceneData.setSCE35("00000000");
        boxSceneData.setSCE36("00000000");
        boxSceneData.setSCE37("00000000");
        boxSceneData.setSCE38("00000000");
        boxSceneData.setSCE39("00000000");
        boxSceneData.setSCE40("00000000");
        boxSceneData.setSCE41("00000000");
        boxSceneData.setSCE42("00000000");
        boxSceneData.setSCE43("00000000");
        boxSceneData.setSCE44("00000000");
        boxSceneData.setSCE45("00000000");
        boxSceneData.setSCE46("00000000");
        boxSceneData.setSCE47("00000000");
        boxSceneData.setSCE48("00000000");
        boxSceneData.setSCE49("00000000");
        boxSceneData.setSCE50("00000000");
        boxSceneData.setSCE51("00000000");
        boxSceneData.setSCE52("00000000");
        boxSceneData.setSCE53("00000000");
        boxSceneData.setSCE54("00000000");
        boxSceneData.setSCE55("00000000");
        boxSceneData.setSCE56("00000000");
        boxSceneData.setSCE57("00000000");
        boxSceneData.setSCE58("00000000");
        boxSceneData.setSCE59("00000000");
        boxSceneData.setSCE60("00000000");
        boxSceneData.setSCE61("00000000");
        boxSceneData.setSCE62("00000000");
        boxSceneData.setSCE63("00000000");
        return boxSceneData;
    }

    /**
     * Default table for the single-color lamp group. SCE0 to SCE12 carry preset values in the
     * leading byte, and SCE13 to SCE63 are ten zeros.
     */
    public static BoxSceneData getOneColorDefaultSceneData() {
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("FF00000000");
        boxSceneData.setSCE1("FF00000000");
        boxSceneData.setSCE2("FF00000000");
        boxSceneData.setSCE3("FF00000000");
        boxSceneData.setSCE4("1900000000");
        boxSceneData.setSCE5("4000000000");
        boxSceneData.setSCE6("CC00000000");
        boxSceneData.setSCE7("FF00000000");
        boxSceneData.setSCE8("1900000000");
        boxSceneData.setSCE9("E500000000");
        boxSceneData.setSCE10("FF00000000");
        boxSceneData.setSCE11("9900000000");
        boxSceneData.setSCE12("B200000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * Maps brightness 0 to 255 to a fraction of the gradient from 0xFF606060 to white. For
     * example, 51 gives 0.2 and 255 gives 1.0. The second argument 0xFF is passed to getColor
     * unchanged. Nothing here limits the input range, so values above 255 give fractions above 1.
     */
    public static int getOneLampCenterImageColor(int brightness) {
        LinearGradientUtil gradientUtil = new LinearGradientUtil(0xFF606060, 0xFFFFFFFF);
        return gradientUtil.getColor(brightness / 255f, 0xFF);
    }

    /**
     * Same gradient and fraction as getOneLampCenterImageColor. The only difference is the second
     * getColor argument, 0xC8 instead of 0xFF.
     */
    public static int getOneLampImageColor(int brightness) {
        LinearGradientUtil gradientUtil = new LinearGradientUtil(0xFF606060, 0xFFFFFFFF);
        return gradientUtil.getColor(brightness / 255f, 0xC8);
    }

    /**
     * Default table for the RGBCW lamp group. SCE0 to SCE12 carry preset ten-digit values, and
     * SCE13 to SCE63 are ten zeros.
     */
    public static BoxSceneData getRGBCWColorDefaultSceneData() {
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("00000070B2");
        boxSceneData.setSCE1("00000000FE");
        boxSceneData.setSCE2("000000FE00");
        boxSceneData.setSCE3("000000FE40");
        boxSceneData.setSCE4("0000005090");
        boxSceneData.setSCE5("30E0700000");
        boxSceneData.setSCE6("000000CC90");
        boxSceneData.setSCE7("000000FE00");
        boxSceneData.setSCE8("0000000026");
        boxSceneData.setSCE9("000000E480");
        boxSceneData.setSCE10("000000FE00");
        boxSceneData.setSCE11("0000009898");
        boxSceneData.setSCE12("000000B1B1");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * Default table for the RGB lamp group. SCE0 to SCE12 carry preset ten-digit values, and SCE13
     * to SCE63 are ten zeros.
     */
    public static BoxSceneData getRGBColorDefaultSceneData() {
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("B2B2B20000");
        boxSceneData.setSCE1("F9CDAD0000");
        boxSceneData.setSCE2("FEFEFE0000");
        boxSceneData.setSCE3("F9CDAD0000");
        boxSceneData.setSCE4("8000800000");
        boxSceneData.setSCE5("F9CDAD0000");
        boxSceneData.setSCE6("DEDD8C0000");
        boxSceneData.setSCE7("FEFEFE0000");
        boxSceneData.setSCE8("F29CB10000");
        boxSceneData.setSCE9("E7E0C60000");
        boxSceneData.setSCE10("FEFEFE0000");
        boxSceneData.setSCE11("9B00000000");
        boxSceneData.setSCE12("F9CDAD0000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * Converts the 0 to 255 components to hue, saturation and value, then packs them back into a
     * color with alpha 255. The result is the input color made fully opaque, apart from rounding
     * in the round trip.
     */
    public static int getRgbLampCenterImageColor(int r, int g, int b) {
        float[] temp = new float[]{0, 0, 0};
        Color.RGBToHSV(r, g, b, temp);
        return Color.HSVToColor(255, temp);
    }

    /**
     * Keeps hue and value but forces saturation to 0.8, so pure colors come out lighter. Red (255,
     * 0, 0) becomes about (255, 51, 51), because the smallest channel is value × (1 − 0.8) = 0.2 ×
     * 255. Gray inputs have saturation 0 and hue 0, so they turn reddish.
     */
    public static int getRgbLampCenterImgColor(int r, int g, int b) {
        float[] temp = new float[]{0, 0, 0};
        Color.RGBToHSV(r, g, b, temp);
        temp[1] = 0.8f;
        return Color.HSVToColor(255, temp);
    }


    /**
     * Same conversion as getRgbLampCenterImageColor but with alpha 128, which gives a
     * half-transparent version of the input color.
     */
    public static int getRgbLampImageColor(int r, int g, int b) {
        float[] temp = new float[]{0, 0, 0};
        Color.RGBToHSV(r, g, b, temp);
        return Color.HSVToColor(128, temp);
    }

    /**
     * Forces saturation to 0.8 like getRgbLampCenterImgColor, but packs the result with alpha 128.
     */
    public static int getRgbLampImgColor(int r, int g, int b) {
        float[] temp = new float[]{0, 0, 0};
        Color.RGBToHSV(r, g, b, temp);
        temp[1] = 0.8f;
        return Color.HSVToColor(128, temp);
    }

    /**
     * Parses everything after the first two characters as hex, so "1A2B" gives 43 and "1A02FF"
     * gives 0x02FF (767). For a two-character ADR_S the rest is empty and parseInt throws
     * NumberFormatException. That is why callers use it only when the length is over 2.
     */
    public static int getSecondAdrS(String ADR_S) {
        return Integer.parseInt(ADR_S.substring(2), 16);
    }

    /**
     * Default table for the two-color lamp group. SCE0 to SCE12 carry two-byte presets in the
     * leading four digits, and SCE13 to SCE63 are ten zeros.
     */
    public static BoxSceneData getTwoColorDefaultSceneData() {
        BoxSceneData boxSceneData = new BoxSceneData();
        boxSceneData.setSCE0("7F7F000000");
        boxSceneData.setSCE1("19E5000000");
        boxSceneData.setSCE2("FF00000000");
        boxSceneData.setSCE3("7F7F000000");
        boxSceneData.setSCE4("0514000000");
        boxSceneData.setSCE5("0C33000000");
        boxSceneData.setSCE6("6666000000");
        boxSceneData.setSCE7("A559000000");
        boxSceneData.setSCE8("0216000000");
        boxSceneData.setSCE9("A044000000");
        boxSceneData.setSCE10("CC33000000");
        boxSceneData.setSCE11("4C4C000000");
        boxSceneData.setSCE12("476B000000");
        boxSceneData.setSCE13("0000000000");
        boxSceneData.setSCE14("0000000000");
        boxSceneData.setSCE15("0000000000");
        boxSceneData.setSCE16("0000000000");
        boxSceneData.setSCE17("0000000000");
        boxSceneData.setSCE18("0000000000");
        boxSceneData.setSCE19("0000000000");
        boxSceneData.setSCE20("0000000000");
        boxSceneData.setSCE21("0000000000");
        boxSceneData.setSCE22("0000000000");
        boxSceneData.setSCE23("0000000000");
        boxSceneData.setSCE24("0000000000");
        boxSceneData.setSCE25("0000000000");
        boxSceneData.setSCE26("0000000000");
        boxSceneData.setSCE27("0000000000");
        boxSceneData.setSCE28("0000000000");
        boxSceneData.setSCE29("0000000000");
        boxSceneData.setSCE30("0000000000");
        boxSceneData.setSCE31("0000000000");
        boxSceneData.setSCE32("0000000000");
        boxSceneData.setSCE33("0000000000");
        boxSceneData.setSCE34("0000000000");
        boxSceneData.setSCE35("0000000000");
        boxSceneData.setSCE36("0000000000");
        boxSceneData.setSCE37("0000000000");
        boxSceneData.setSCE38("0000000000");
        boxSceneData.setSCE39("0000000000");
        boxSceneData.setSCE40("0000000000");
        boxSceneData.setSCE41("0000000000");
        boxSceneData.setSCE42("0000000000");
        boxSceneData.setSCE43("0000000000");
        boxSceneData.setSCE44("0000000000");
        boxSceneData.setSCE45("0000000000");
        boxSceneData.setSCE46("0000000000");
        boxSceneData.setSCE47("0000000000");
        boxSceneData.setSCE48("0000000000");
        boxSceneData.setSCE49("0000000000");
        boxSceneData.setSCE50("0000000000");
        boxSceneData.setSCE51("0000000000");
        boxSceneData.setSCE52("0000000000");
        boxSceneData.setSCE53("0000000000");
        boxSceneData.setSCE54("0000000000");
        boxSceneData.setSCE55("0000000000");
        boxSceneData.setSCE56("0000000000");
        boxSceneData.setSCE57("0000000000");
        boxSceneData.setSCE58("0000000000");
        boxSceneData.setSCE59("0000000000");
        boxSceneData.setSCE60("0000000000");
        boxSceneData.setSCE61("0000000000");
        boxSceneData.setSCE62("0000000000");
        boxSceneData.setSCE63("0000000000");
        return boxSceneData;
    }

    /**
     * Both gradient ends are white, so the fraction s/255 does not change the base color. Only the
     * second argument, hue + s, varies the result. With hue 100 and s 50 it passes 150. With hue
     * 10 and s 10 the total is 20, so 26 is passed. No upper limit is applied, so 200 + 200 passes
     * 400.
     */
    public static int getTwoLampCenterImageColor(int hue, int s) {
        // brightness sum is clamped to a minimum of 26
        LinearGradientUtil gradientUtil = new LinearGradientUtil(0xFFFFFFFF, 0xFFFFFFFF);
        int total = hue + s;
        if (total > 25) {
            return gradientUtil.getColor(s / 255f, total);
        }
        return gradientUtil.getColor(s / 255f, 26);
    }

    public static int getTwoLampImageColor(int hue, int s) {
        // Unlike the center variant, the two endpoints differ, so s/255 moves the color between
        // them. s 0 sits at the first endpoint and s 255 at the second.
        LinearGradientUtil gradientUtil = new LinearGradientUtil(0x66D2DAFE, 0x66E1D7B3);
        // Same total rule as getTwoLampCenterImageColor: any sum of 25 or less is replaced by 26.
        int total = hue + s;
        if (total > 25) {
            return gradientUtil.getColor(s / 255f, total);
        }
        return gradientUtil.getColor(s / 255f, 26);
    }

    /**
     * Toggles a lamp from its view state. If c.isOpen() is true it sends Contains.CLOSE and
     * returns false; otherwise it sends Contains.OPEN and returns true. c itself is not changed,
     * so the caller must store the returned state, or the next call repeats the same command. Only
     * the Bluetooth/gateway-IP route is used.
     */
    public static boolean openOrCloseCWLamp(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c) {
        boolean isOpen;
        int AD = DeviceUtil.createAddr(0, 1, 0);
        if (c.isOpen()) {
            if (c.getADR_S().length() > 2) {
                // The fourth argument is 0 here. The RGB toggle and the boolean overloads pass
                // 0x1e in that position.
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }
            isOpen = false;
        } else {
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * Sends to a curtain box by both routes. It first sends a numbered GateWayUtil command keyed
     * by the parent type of DEV_TYPE, then a frame through controllerAdrSAd. With open true it
     * sends gateway command 3 and the CURTAINCLOSE frame, or CLOSE for a short ADR_S. With open
     * false it sends command 1 and CURTAINOPEN, or OPEN for a short ADR_S.
     */
    public static void openOrCloseCurtain(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c, boolean open) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        if (open) {
            // Here the parent type is looked up from the DEV_TYPE text through DeviceTypeUtil, not
            // parsed as hex as in controllCurtain.
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CURTAINCLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }

        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CURTAINOPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
        }
    }

    /**
     * Same toggle rule as the three-argument openOrCloseCWLamp. The difference is that the target
     * address comes from createAddr(0x1a, 1, 0), while the other senders use createAddr(0, 1, 0).
     * The returned value is the new open state, and c is not updated.
     */
    public static boolean openOrCloseLamp(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c) {
        int AD = DeviceUtil.createAddr(0x1a, 1, 0);
        boolean isOpen;
        if (c.isOpen()) {
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }
            isOpen = false;
        } else {
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * Same toggle rule and return value as the three-argument openOrCloseCWLamp, but it passes
     * 0x1e as the fourth controllerAdrSAd argument instead of 0.
     */
    public static boolean openOrCloseRGBLamp(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        boolean isOpen;
        if (c.isOpen()) {
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }
            isOpen = false;
        } else {
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * Decodes a device reply into a BoxSceneData. The bytes become text in the platform default
     * charset, DeviceUtil.setStrToJson turns the text into JSON, and Gson maps JSON keys onto the
     * entity's fields by name.
     */
    public static BoxSceneData responseToBoxScene(byte[] srcBytes) {
        String str = new String(srcBytes);
        String json = DeviceUtil.setStrToJson(str);
        Gson gson = new Gson();
        // Fields with no matching key keep the entity's defaults. Gson returns null for empty JSON
        // text and throws JsonSyntaxException for malformed text, so callers must handle both.
        return gson.fromJson(json, BoxSceneData.class);
    }

    /**
     * Sends a store-scene frame whose first value is 0xF8 (248) and whose second is anInt, with
     * three zeros after. The frame goes out through controllerAdrSAd after gateway command 135.
     * The parameter order differs from its siblings: the view object comes before the gateway IP
     * array.
     */
    public static void saveCurtainScene(BluetoothAdapter mAdapter, ControllerBoxVo c, int[] gateWayIpArray, int anInt) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        // Parsing "F8" at each call yields 248; the frame for anInt 3 is {248, 3, 0, 0, 0}.
        int[] command = new int[]{Integer.parseInt("F8", 16), anInt, 0, 0, 0};
        GateWayUtil.oneDeviceControlByCommand(135, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
        if (c.getADR_S().length() > 2) {
            DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), command);
        } else {
            DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0, 0, Integer.parseInt(c.getADR_S(), 16), command);
        }
    }

    /**
     * Stores lampData in slot SCE<sceneNum> of the given object and returns the same object, not a
     * copy. lampData may be null and is stored as is. If sceneNum matches no field, nothing
     * changes. A null boxSceneData makes Field.set throw NullPointerException once a match is
     * found.
     */
    public static BoxSceneData setBoxSceneData(Integer sceneNum, BoxSceneData boxSceneData, String lampData) {
        Field[] fields = BoxSceneData.class.getDeclaredFields();
        try {
            for (Field field : fields) {
                if (field.getName().equals("id") || field.getName().equals("boxId") || field.getName().equals("serialVersionUID")) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getName().equals("SCE" + sceneNum)) {
                    field.set(boxSceneData, lampData);
                    // Stops at the first match, since each SCE name appears once among the
                    // declared fields.
                    break;
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return boxSceneData;
    }

    /**
     * Returns a new list of the same SceneData objects ordered by the number after the
     * three-character "SCE" prefix, and sets each item's sceneNum to that number. For index i from
     * 0 to size − 1, the first item numbered i is taken. Input [SCE2, SCE0, SCE1] gives [SCE0,
     * SCE1, SCE2]. Input [SCE0, SCE5] gives [SCE0] alone, because 5 is not below the size 2.
     * Duplicate numbers keep only the first.
     */
    public static List<SceneData> sortSceneData(List<SceneData> sceneDataList) {
        List<SceneData> list = new ArrayList<>();
        for (int i = 0; i < sceneDataList.size(); i++) {
            for (SceneData item : sceneDataList) {
                // A scene name without a numeric part after the first three characters throws
                // NumberFormatException. The whole input is rescanned for every index, so the cost
                // grows with the square of the list size.
                int str = Integer.parseInt(item.getScene().substring(3));
                if (str == i) {
                    // The items are shared with the input list, so this also changes the caller's
                    // objects. It replaces the counting numbers set by
                    // boxSceneDataToSceneDataList.
                    item.setSceneNum(str);
                    list.add(item);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Fixed icon color for a closed lamp. It equals the dark endpoint of the one-color brightness
     * gradient.
     */
    public static int getCloseLampImageColor() {
        return 0xFF606060;
    }

    /**
     * Fixed center color for a closed lamp, kept separate from getCloseLampImageColor.
     */
    public static int getCloseLampCenterImageColor() {
        return 0x80000000;
    }

    /**
     * Sends to a CW lamp by both routes from an explicit flag instead of the view state. With open
     * true it sends gateway command 3 and Contains.CLOSE; with open false it sends command 1 and
     * Contains.OPEN. The return value is true only in the false branch.
     */
    public static boolean openOrCloseCWLamp(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c, boolean open) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        boolean isExec = false;
        if (open) {
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }
            isExec = false;
        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
            isExec = true;
        }
        return isExec;
    }

    /**
     * Same two-route sending as the four-argument openOrCloseCWLamp: gateway command 3 with CLOSE
     * when open is true, and command 1 with OPEN otherwise. It returns nothing and uses
     * createAddr(0, 1, 0), not the 0x1a address of the three-argument toggle.
     */
    public static void openOrCloseLamp(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c, boolean open) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        if (open) {
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }
        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
        }
    }

    /**
     * Sends exactly the same gateway command and frames as the four-argument openOrCloseCWLamp for
     * the same flag. It returns true only when open is false, because isExec is set only in that
     * branch.
     */
    public static boolean openOrCloseRGBLamp(BluetoothAdapter mAdapter, int[] gateWayIpArray, ControllerBoxVo c, boolean open) {
        int AD = DeviceUtil.createAddr(0, 1, 0);
        boolean isExec = false;
        if (open) {
            GateWayUtil.oneDeviceControlByCommand(3, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.CLOSE);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.CLOSE);
            }
        } else {
            GateWayUtil.oneDeviceControlByCommand(1, DeviceTypeUtil.getParentTypeByDeviceType(c.getDEV_TYPE()), 0, c.getADR_S(), c.getMAC());
            if (c.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, getFirstAdrS(c.getADR_S()), getSecondAdrS(c.getADR_S()), Contains.OPEN);
            } else {
                DeviceUtil.controllerAdrSAd(mAdapter, gateWayIpArray, AD, 0x1e, 0, Integer.parseInt(c.getADR_S(), 16), Contains.OPEN);
            }
            isExec = true;
        }
        return isExec;
    }

    /**
     * Builds a view object without scene slots or ids beyond the device id. isHex selects the
     * DEV_TYPE text radix: type 85 becomes "55" when true and "85" when false. The open flag comes
     * from the box's stored state rather than being worked out from lamp data.
     */
    public static ControllerBoxVo createControllerBoxVo(Device device, ControllerBox controllerBox, boolean isHex) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
//        init run params
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setDEV_TYPE(isHex ? Integer.toHexString(device.getDEV_TYPE()) : Integer.toString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setOpen(controllerBox.getIsOpen());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());

        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        return controllerBoxVo;
    }

    /**
     * Loads the device and the scene-data row named by the box's ids, then builds a full view
     * object with hex DEV_TYPE. Both rows must exist. greenDAO's load gives null for a missing
     * row, and the four-argument overload then throws NullPointerException when it reads from it.
     */
    public static ControllerBoxVo createControllerBoxVo(ControllerBox controllerBox) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getScene_data_id());
        return createControllerBoxVo(device, controllerBox, boxSceneData, true);
    }

    /**
     * The fullest builder. It fills run parameters, box, room and scene-data ids, the open flag,
     * and all 64 SCE slots. Unlike createControllerBoxVoAndAdrG, it sets the open flag, lets the
     * caller choose the DEV_TYPE radix, and leaves SET_ADR_G unset. Device, box and boxSceneData
     * must all be non-null.
     */
    public static ControllerBoxVo createControllerBoxVo(Device device, ControllerBox controllerBox, BoxSceneData boxSceneData, boolean isHex) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
//        init run params
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setDeviceName(controllerBox.getName());
        controllerBoxVo.setBoxId(controllerBox.getBoxId());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setRoomId(controllerBox.getRoomId());
        controllerBoxVo.setScene_data_id(controllerBox.getScene_data_id());
        // Pass isHex true when the result will reach controllCurtain or another base-16 parse of
        // DEV_TYPE.
        controllerBoxVo.setDEV_TYPE(isHex ? Integer.toHexString(device.getDEV_TYPE()) : Integer.toString(device.getDEV_TYPE()));
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setOpen(controllerBox.getIsOpen());
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setDEV_LOCK(controllerBox.getDEV_LOCK());
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setMEM_PD(controllerBox.getMEM_PD());

        controllerBoxVo.setLAMP_MAX(controllerBox.getLAMP_MAX());
        controllerBoxVo.setLAMP_MIN(controllerBox.getLAMP_MIN());
        controllerBoxVo.setLAMP_SPD(controllerBox.getLAMP_SPD());
        controllerBoxVo.setLAMP_TIM(controllerBox.getLAMP_TIM());
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVo.setMUSIC(controllerBox.getMUSIC());
        controllerBoxVo.setPAIR(controllerBox.getPAIR());
        controllerBoxVo.setPARAM_PD(controllerBox.getPARAM_PD());
        controllerBoxVo.setCUR_OVER(controllerBox.getCUR_OVER());
        //        init scene params  setScene$N_Data
        controllerBoxVo.setSCE0(boxSceneData.getSCE0());
        controllerBoxVo.setSCE1(boxSceneData.getSCE1());
        controllerBoxVo.setSCE2(boxSceneData.getSCE2());
        controllerBoxVo.setSCE3(boxSceneData.getSCE3());
        controllerBoxVo.setSCE4(boxSceneData.getSCE4());
        controllerBoxVo.setSCE5(boxSceneData.getSCE5());
        controllerBoxVo.setSCE6(boxSceneData.getSCE6());
        controllerBoxVo.setSCE7(boxSceneData.getSCE7());
        controllerBoxVo.setSCE8(boxSceneData.getSCE8());
        controllerBoxVo.setSCE9(boxSceneData.getSCE9());
        controllerBoxVo.setSCE10(boxSceneData.getSCE10());
        controllerBoxVo.setSCE11(boxSceneData.getSCE11());
        controllerBoxVo.setSCE12(boxSceneData.getSCE12());
        controllerBoxVo.setSCE13(boxSceneData.getSCE13());
        controllerBoxVo.setSCE14(boxSceneData.getSCE14());
        controllerBoxVo.setSCE15(boxSceneData.getSCE15());
        controllerBoxVo.setSCE16(boxSceneData.getSCE16());
        controllerBoxVo.setSCE17(boxSceneData.getSCE17());
        controllerBoxVo.setSCE18(boxSceneData.getSCE18());
        controllerBoxVo.setSCE19(boxSceneData.getSCE19());
        controllerBoxVo.setSCE20(boxSceneData.getSCE20());
        controllerBoxVo.setSCE21(boxSceneData.getSCE21());
        controllerBoxVo.setSCE22(boxSceneData.getSCE22());
        controllerBoxVo.setSCE23(boxSceneData.getSCE23());
        controllerBoxVo.setSCE24(boxSceneData.getSCE24());
        controllerBoxVo.setSCE25(boxSceneData.getSCE25());
        controllerBoxVo.setSCE26(boxSceneData.getSCE26());
        controllerBoxVo.setSCE27(boxSceneData.getSCE27());
        controllerBoxVo.setSCE28(boxSceneData.getSCE28());
        controllerBoxVo.setSCE29(boxSceneData.getSCE29());
        controllerBoxVo.setSCE30(boxSceneData.getSCE30());
        controllerBoxVo.setSCE31(boxSceneData.getSCE31());
        controllerBoxVo.setSCE32(boxSceneData.getSCE32());
        controllerBoxVo.setSCE33(boxSceneData.getSCE33());
        controllerBoxVo.setSCE34(boxSceneData.getSCE34());
        controllerBoxVo.setSCE35(boxSceneData.getSCE35());
        controllerBoxVo.setSCE36(boxSceneData.getSCE36());
        controllerBoxVo.setSCE37(boxSceneData.getSCE37());
        controllerBoxVo.setSCE38(boxSceneData.getSCE38());
        controllerBoxVo.setSCE39(boxSceneData.getSCE39());
        controllerBoxVo.setSCE40(boxSceneData.getSCE40());
        controllerBoxVo.setSCE41(boxSceneData.getSCE41());
        controllerBoxVo.setSCE42(boxSceneData.getSCE42());
        controllerBoxVo.setSCE43(boxSceneData.getSCE43());
        controllerBoxVo.setSCE44(boxSceneData.getSCE44());
        controllerBoxVo.setSCE45(boxSceneData.getSCE45());
        controllerBoxVo.setSCE46(boxSceneData.getSCE46());
        controllerBoxVo.setSCE47(boxSceneData.getSCE47());
        controllerBoxVo.setSCE48(boxSceneData.getSCE48());
        controllerBoxVo.setSCE49(boxSceneData.getSCE49());
        controllerBoxVo.setSCE50(boxSceneData.getSCE50());
        controllerBoxVo.setSCE51(boxSceneData.getSCE51());
        controllerBoxVo.setSCE52(boxSceneData.getSCE52());
        controllerBoxVo.setSCE53(boxSceneData.getSCE53());
        controllerBoxVo.setSCE54(boxSceneData.getSCE54());
        controllerBoxVo.setSCE55(boxSceneData.getSCE55());
        controllerBoxVo.setSCE56(boxSceneData.getSCE56());
        controllerBoxVo.setSCE57(boxSceneData.getSCE57());
        controllerBoxVo.setSCE58(boxSceneData.getSCE58());
        controllerBoxVo.setSCE59(boxSceneData.getSCE59());
        controllerBoxVo.setSCE60(boxSceneData.getSCE60());
        controllerBoxVo.setSCE61(boxSceneData.getSCE61());
        controllerBoxVo.setSCE62(boxSceneData.getSCE62());
        controllerBoxVo.setSCE63(boxSceneData.getSCE63());
        return controllerBoxVo;
    }

}

/*
 * Holds the state of one controller box as a mutable bean whose fields carry the device's own key
 * names, so the Java field names double as the JSON keys. Callers fill it through setters and pass
 * it on. They can take a clone, edit that copy, and leave the original as it was. toString reads
 * the fields directly, not through the getters, and turns their current values into JSON with
 * Gson. Java serialization of the object is pinned to a fixed version id, so serialized copies
 * stay readable across compatible field changes.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A controller box (one channel of a lamp or relay device) with its device values and its 64 scene
 * slots, as sent to the server and the gateway. Values are kept as the device reports them (Strings;
 * DEV_TYPE in hex unless a builder says otherwise).
 */
public class ControllerBoxVo implements Serializable, Cloneable {
    /**
     * Java serialization compares this id when reading; changing it makes instances serialized
     * earlier fail with InvalidClassException, while keeping it lets added or removed fields be
     * tolerated. Gson skips static fields, so it never appears in toString.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so it stays null until set; Gson leaves a null field out of toString, and unboxing it
     * into a long throws NullPointerException.
     */
    private Long deviceId;
    private Long boxId;
    /**
     * Primitive ids default to 0 when never set, so 0 cannot be told apart from an unset value,
     * and Gson always writes them.
     */
    private long roomId;
    private long sceneDataId;
    private long siteId;
    private String deviceName;
    /**
     * Defaults to 0 like the primitive ids; nothing here checks the value against how many
     * channels the device has.
     */
    private int channel;
    private String MAC;
    private String ADR_S;
    private String ADR_G;
    private String SET_ADR_G;
    /**
     * Kept as text, while CommonSensor holds DEV_TYPE as an int, so moving a value between them
     * needs parsing; for hex text "1A", Integer.parseInt("1A", 16) gives 26.
     */
    private String DEV_TYPE;
    private String DEV_LOCK;
    private String NET_PSW;
    private String FLAG_SCENES;
    /**
     * Gson names the JSON key after the field, so toString writes "isOpen", while the bean
     * accessors isOpen and setOpen give the property name open; renaming this field changes the
     * JSON key.
     */
    private boolean isOpen;
    private String MEM_PD;
    private String LAMP_PO;
    private String LAMP_MAX;
    private String LAMP_MIN;
    private String LAMP_SPD;
    private String LAMP_TIM;
    private String VER;
    private String LAMP_HRD;
    private String MUSIC;
    private String FW_UID;
    private String FW_VER_STR;
    private String HW_DESCR;
    private String RELS_DATE;
    private String SDK_DATE;
    private String BILINK;
    private String PAIR;
    private String PARAM_PD;
    private String CUR_VAL;
    private String CUR_OVER;
    private String ERRCODE;
    private String LOC_MAC_FLG;
    private String LOC_MAC_VAL;
    private String LOC_MAC_KEY;
    /**
     * One scene slot per field from SCE0 to SCE63, each with its own getter and setter and no
     * indexed access, so code that works with a slot number must map it to the matching method by
     * name; slot 10 is getSCE10 and setSCE10.
     */
    private String SCE0;
    private String SCE1;
    private String SCE2;
    private String SCE3;
    private String SCE4;
    private String SCE5;
    private String SCE6;
    private String SCE7;
    private String SCE8;
    private String SCE9;
    private String SCE10;
    private String SCE11;
    private String SCE12;
    private String SCE13;
    private String SCE14;
    private String SCE15;
    private String SCE16;
    private String SCE17;
    private String SCE18;
    private String SCE19;
    private String SCE20;
    private String SCE21;
    private String SCE22;
    private String SCE23;
    private String SCE24;
    private String SCE25;
    private String SCE26;
    private String SCE27;
    private String SCE28;
    private String SCE29;
    private String SCE30;
    private String SCE31;
    private String SCE32;
    private String SCE33;
    private String SCE34;
    private String SCE35;
    private String SCE36;
    private String SCE37;
    private String SCE38;
    private String SCE39;
    private String SCE40;
    private String SCE41;
    private String SCE42;
    private String SCE43;
    private String SCE44;
    private String SCE45;
    private String SCE46;
    private String SCE47;
    private String SCE48;
    private String SCE49;
    private String SCE50;
    private String SCE51;
    private String SCE52;
    private String SCE53;
    private String SCE54;
    private String SCE55;
    private String SCE56;
    private String SCE57;
    private String SCE58;
    private String SCE59;
    private String SCE60;
    private String SCE61;
    private String SCE62;
    private String SCE63;

    /**
     * Shallow copy; every field is a primitive, a boxed number or a String.
     */
    @Override
    public ControllerBoxVo clone() {
        try {
            // Object.clone copies each field value into a new instance; since Strings are
            // immutable and the ids are primitives or boxed numbers, calling a setter on the copy
            // replaces a reference in the copy only and leaves the original unchanged.
            return (ControllerBoxVo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; the catch only
            // satisfies the checked exception and turns an impossible state into an error instead
            // of returning null.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null when no id has been set; auto-unboxing the result into a long then throws
     * NullPointerException.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        // Stores the given reference as is, null included; none of the setters in this class
        // validate or copy their argument.
        this.deviceId = deviceId;
    }

    /**
     * Same null behaviour as getDeviceId: a box that was never given an id returns null, not 0.
     */
    public Long getBoxId() {
        return boxId;
    }

    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    /**
     * Returns 0 for a box that was never assigned a room, the same value a real id of 0 would
     * give.
     */
    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getSceneDataId() {
        return sceneDataId;
    }

    public void setSceneDataId(long sceneDataId) {
        this.sceneDataId = sceneDataId;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getADR_S() {
        return ADR_S;
    }

    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
    }

    public String getADR_G() {
        return ADR_G;
    }

    public void setADR_G(String ADR_G) {
        this.ADR_G = ADR_G;
    }

    public String getSET_ADR_G() {
        return SET_ADR_G;
    }

    public void setSET_ADR_G(String SET_ADR_G) {
        this.SET_ADR_G = SET_ADR_G;
    }

    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    /**
     * Accepts any text with no format check, so a decimal string is stored unchanged and only a
     * reader that parses it would notice the difference.
     */
    public void setDEV_TYPE(String DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public String getDEV_LOCK() {
        return DEV_LOCK;
    }

    public void setDEV_LOCK(String DEV_LOCK) {
        this.DEV_LOCK = DEV_LOCK;
    }

    public String getNET_PSW() {
        return NET_PSW;
    }

    public void setNET_PSW(String NET_PSW) {
        this.NET_PSW = NET_PSW;
    }

    public String getFLAG_SCENES() {
        return FLAG_SCENES;
    }

    public void setFLAG_SCENES(String FLAG_SCENES) {
        this.FLAG_SCENES = FLAG_SCENES;
    }

    /**
     * Reads the isOpen field, which is false for a new instance until setOpen is called.
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getMEM_PD() {
        return MEM_PD;
    }

    public void setMEM_PD(String MEM_PD) {
        this.MEM_PD = MEM_PD;
    }

    public String getLAMP_PO() {
        return LAMP_PO;
    }

    public void setLAMP_PO(String LAMP_PO) {
        this.LAMP_PO = LAMP_PO;
    }

    public String getLAMP_MAX() {
        return LAMP_MAX;
    }

    public void setLAMP_MAX(String LAMP_MAX) {
        this.LAMP_MAX = LAMP_MAX;
    }

    public String getLAMP_MIN() {
        return LAMP_MIN;
    }

    public void setLAMP_MIN(String LAMP_MIN) {
        this.LAMP_MIN = LAMP_MIN;
    }

    public String getLAMP_SPD() {
        return LAMP_SPD;
    }

    public void setLAMP_SPD(String LAMP_SPD) {
        this.LAMP_SPD = LAMP_SPD;
    }

    public String getLAMP_TIM() {
        return LAMP_TIM;
    }

    public void setLAMP_TIM(String LAMP_TIM) {
        this.LAMP_TIM = LAMP_TIM;
    }

    public String getVER() {
        return VER;
    }

    public void setVER(String VER) {
        this.VER = VER;
    }

    public String getLAMP_HRD() {
        return LAMP_HRD;
    }

    public void setLAMP_HRD(String LAMP_HRD) {
        this.LAMP_HRD = LAMP_HRD;
    }

    public String getMUSIC() {
        return MUSIC;
    }

    public void setMUSIC(String MUSIC) {
        this.MUSIC = MUSIC;
    }

    public String getFW_UID() {
        return FW_UID;
    }

    public void setFW_UID(String FW_UID) {
        this.FW_UID = FW_UID;
    }

    public String getFW_VER_STR() {
        return FW_VER_STR;
    }

    public void setFW_VER_STR(String FW_VER_STR) {
        this.FW_VER_STR = FW_VER_STR;
    }

    public String getHW_DESCR() {
        return HW_DESCR;
    }

    public void setHW_DESCR(String HW_DESCR) {
        this.HW_DESCR = HW_DESCR;
    }

    public String getRELS_DATE() {
        return RELS_DATE;
    }

    public void setRELS_DATE(String RELS_DATE) {
        this.RELS_DATE = RELS_DATE;
    }

    public String getSDK_DATE() {
        return SDK_DATE;
    }

    public void setSDK_DATE(String SDK_DATE) {
        this.SDK_DATE = SDK_DATE;
    }

    public String getBILINK() {
        return BILINK;
    }

    public void setBILINK(String BILINK) {
        this.BILINK = BILINK;
    }

    public String getPAIR() {
        return PAIR;
    }

    public void setPAIR(String PAIR) {
        this.PAIR = PAIR;
    }

    public String getPARAM_PD() {
        return PARAM_PD;
    }

    public void setPARAM_PD(String PARAM_PD) {
        this.PARAM_PD = PARAM_PD;
    }

    public String getCUR_VAL() {
        return CUR_VAL;
    }

    public void setCUR_VAL(String CUR_VAL) {
        this.CUR_VAL = CUR_VAL;
    }

    public String getCUR_OVER() {
        return CUR_OVER;
    }

    public void setCUR_OVER(String CUR_OVER) {
        this.CUR_OVER = CUR_OVER;
    }

    public String getERRCODE() {
        return ERRCODE;
    }

    public void setERRCODE(String ERRCODE) {
        this.ERRCODE = ERRCODE;
    }

    public String getLOC_MAC_FLG() {
        return LOC_MAC_FLG;
    }

    public void setLOC_MAC_FLG(String LOC_MAC_FLG) {
        this.LOC_MAC_FLG = LOC_MAC_FLG;
    }

    public String getLOC_MAC_VAL() {
        return LOC_MAC_VAL;
    }

    public void setLOC_MAC_VAL(String LOC_MAC_VAL) {
        this.LOC_MAC_VAL = LOC_MAC_VAL;
    }

    public String getLOC_MAC_KEY() {
        return LOC_MAC_KEY;
    }

    public void setLOC_MAC_KEY(String LOC_MAC_KEY) {
        this.LOC_MAC_KEY = LOC_MAC_KEY;
    }

    /**
     * Each slot getter returns null for a slot that was never set, and such slots are left out of
     * toString.
     */
    public String getSCE0() {
        return SCE0;
    }

    public void setSCE0(String SCE0) {
        this.SCE0 = SCE0;
    }

    public String getSCE1() {
        return SCE1;
    }

    public void setSCE1(String SCE1) {
        this.SCE1 = SCE1;
    }

    public String getSCE2() {
        return SCE2;
    }

    public void setSCE2(String SCE2) {
        this.SCE2 = SCE2;
    }

    public String getSCE3() {
        return SCE3;
    }

    public void setSCE3(String SCE3) {
        this.SCE3 = SCE3;
    }

    public String getSCE4() {
        return SCE4;
    }

    public void setSCE4(String SCE4) {
        this.SCE4 = SCE4;
    }

    public String getSCE5() {
        return SCE5;
    }

    public void setSCE5(String SCE5) {
        this.SCE5 = SCE5;
    }

    public String getSCE6() {
        return SCE6;
    }

    public void setSCE6(String SCE6) {
        this.SCE6 = SCE6;
    }

    public String getSCE7() {
        return SCE7;
    }

    public void setSCE7(String SCE7) {
        this.SCE7 = SCE7;
    }

    public String getSCE8() {
        return SCE8;
    }

    public void setSCE8(String SCE8) {
        this.SCE8 = SCE8;
    }

    public String getSCE9() {
        return SCE9;
    }

    public void setSCE9(String SCE9) {
        this.SCE9 = SCE9;
    }

    public String getSCE10() {
        return SCE10;
    }

    public void setSCE10(String SCE10) {
        this.SCE10 = SCE10;
    }

    public String getSCE11() {
        return SCE11;
    }

    public void setSCE11(String SCE11) {
        this.SCE11 = SCE11;
    }

    public String getSCE12() {
        return SCE12;
    }

    public void setSCE12(String SCE12) {
        this.SCE12 = SCE12;
    }

    public String getSCE13() {
        return SCE13;
    }

    public void setSCE13(String SCE13) {
        this.SCE13 = SCE13;
    }

    public String getSCE14() {
        return SCE14;
    }

    public void setSCE14(String SCE14) {
        this.SCE14 = SCE14;
    }

    public String getSCE15() {
        return SCE15;
    }

    public void setSCE15(String SCE15) {
        this.SCE15 = SCE15;
    }

    public String getSCE16() {
        return SCE16;
    }

    public void setSCE16(String SCE16) {
        this.SCE16 = SCE16;
    }

    public String getSCE17() {
        return SCE17;
    }

    public void setSCE17(String SCE17) {
        this.SCE17 = SCE17;
    }

    public String getSCE18() {
        return SCE18;
    }

    public void setSCE18(String SCE18) {
        this.SCE18 = SCE18;
    }

    public String getSCE19() {
        return SCE19;
    }

    public void setSCE19(String SCE19) {
        this.SCE19 = SCE19;
    }

    public String getSCE20() {
        return SCE20;
    }

    public void setSCE20(String SCE20) {
        this.SCE20 = SCE20;
    }

    public String getSCE21() {
        return SCE21;
    }

    public void setSCE21(String SCE21) {
        this.SCE21 = SCE21;
    }

    public String getSCE22() {
        return SCE22;
    }

    public void setSCE22(String SCE22) {
        this.SCE22 = SCE22;
    }

    public String getSCE23() {
        return SCE23;
    }

    public void setSCE23(String SCE23) {
        this.SCE23 = SCE23;
    }

    public String getSCE24() {
        return SCE24;
    }

    public void setSCE24(String SCE24) {
        this.SCE24 = SCE24;
    }

    public String getSCE25() {
        return SCE25;
    }

    public void setSCE25(String SCE25) {
        this.SCE25 = SCE25;
    }

    public String getSCE26() {
        return SCE26;
    }

    public void setSCE26(String SCE26) {
        this.SCE26 = SCE26;
    }

    public String getSCE27() {
        return SCE27;
    }

    public void setSCE27(String SCE27) {
        this.SCE27 = SCE27;
    }

    public String getSCE28() {
        return SCE28;
    }

    public void setSCE28(String SCE28) {
        this.SCE28 = SCE28;
    }

    public String getSCE29() {
        return SCE29;
    }

    public void setSCE29(String SCE29) {
        this.SCE29 = SCE29;
    }

    public String getSCE30() {
        return SCE30;
    }

    public void setSCE30(String SCE30) {
        this.SCE30 = SCE30;
    }

    public String getSCE31() {
        return SCE31;
    }

    public void setSCE31(String SCE31) {
        this.SCE31 = SCE31;
    }

    public String getSCE32() {
        return SCE32;
    }

    public void setSCE32(String SCE32) {
        this.SCE32 = SCE32;
    }

    public String getSCE33() {
        return SCE33;
    }

    public void setSCE33(String SCE33) {
        this.SCE33 = SCE33;
    }

    public String getSCE34() {
        return SCE34;
    }

    public void setSCE34(String SCE34) {
        this.SCE34 = SCE34;
    }

    public String getSCE35() {
        return SCE35;
    }

    public void setSCE35(String SCE35) {
        this.SCE35 = SCE35;
    }

    public String getSCE36() {
        return SCE36;
    }

    public void setSCE36(String SCE36) {
        this.SCE36 = SCE36;
    }

    public String getSCE37() {
        return SCE37;
    }

    public void setSCE37(String SCE37) {
        this.SCE37 = SCE37;
    }

    public String getSCE38() {
        return SCE38;
    }

    public void setSCE38(String SCE38) {
        this.SCE38 = SCE38;
    }

    public String getSCE39() {
        return SCE39;
    }

    public void setSCE39(String SCE39) {
        this.SCE39 = SCE39;
    }

    public String getSCE40() {
        return SCE40;
    }

    public void setSCE40(String SCE40) {
        this.SCE40 = SCE40;
    }

    public String getSCE41() {
        return SCE41;
    }

    public void setSCE41(String SCE41) {
        this.SCE41 = SCE41;
    }

    public String getSCE42() {
        return SCE42;
    }

    public void setSCE42(String SCE42) {
        this.SCE42 = SCE42;
    }

    public String getSCE43() {
        return SCE43;
    }

    public void setSCE43(String SCE43) {
        this.SCE43 = SCE43;
    }

    public String getSCE44() {
        return SCE44;
    }

    public void setSCE44(String SCE44) {
        this.SCE44 = SCE44;
    }

    public String getSCE45() {
        return SCE45;
    }

    public void setSCE45(String SCE45) {
        this.SCE45 = SCE45;
    }

    public String getSCE46() {
        return SCE46;
    }

    public void setSCE46(String SCE46) {
        this.SCE46 = SCE46;
    }

    public String getSCE47() {
        return SCE47;
    }

    public void setSCE47(String SCE47) {
        this.SCE47 = SCE47;
    }

    public String getSCE48() {
        return SCE48;
    }

    public void setSCE48(String SCE48) {
        this.SCE48 = SCE48;
    }

    public String getSCE49() {
        return SCE49;
    }

    public void setSCE49(String SCE49) {
        this.SCE49 = SCE49;
    }

    public String getSCE50() {
        return SCE50;
    }

    public void setSCE50(String SCE50) {
        this.SCE50 = SCE50;
    }

    public String getSCE51() {
        return SCE51;
    }

    public void setSCE51(String SCE51) {
        this.SCE51 = SCE51;
    }

    public String getSCE52() {
        return SCE52;
    }

    public void setSCE52(String SCE52) {
        this.SCE52 = SCE52;
    }

    public String getSCE53() {
        return SCE53;
    }

    public void setSCE53(String SCE53) {
        this.SCE53 = SCE53;
    }

    public String getSCE54() {
        return SCE54;
    }

    public void setSCE54(String SCE54) {
        this.SCE54 = SCE54;
    }

    public String getSCE55() {
        return SCE55;
    }

    public void setSCE55(String SCE55) {
        this.SCE55 = SCE55;
    }

    public String getSCE56() {
        return SCE56;
    }

    public void setSCE56(String SCE56) {
        this.SCE56 = SCE56;
    }

    public String getSCE57() {
        return SCE57;
    }

    public void setSCE57(String SCE57) {
        this.SCE57 = SCE57;
    }

    public String getSCE58() {
        return SCE58;
    }

    public void setSCE58(String SCE58) {
        this.SCE58 = SCE58;
    }

    public String getSCE59() {
        return SCE59;
    }

    public void setSCE59(String SCE59) {
        this.SCE59 = SCE59;
    }

    public String getSCE60() {
        return SCE60;
    }

    public void setSCE60(String SCE60) {
        this.SCE60 = SCE60;
    }

    public String getSCE61() {
        return SCE61;
    }

    public void setSCE61(String SCE61) {
        this.SCE61 = SCE61;
    }

    public String getSCE62() {
        return SCE62;
    }

    public void setSCE62(String SCE62) {
        this.SCE62 = SCE62;
    }

    public String getSCE63() {
        return SCE63;
    }

    public void setSCE63(String SCE63) {
        this.SCE63 = SCE63;
    }

    /**
     * Every field by its name, as JSON (the test screen shows one line per object).
     */
    @Override
    public String toString() {
        // Builds a new Gson with default settings on each call, so null Strings and a null
        // deviceId or boxId are left out, while roomId, sceneDataId, siteId, channel and isOpen
        // are always written; a fresh object yields only those five keys, with the values 0, 0, 0,
        // 0 and false.
        return new Gson().toJson(this);
    }
}

/*
 * Carries one body sensor's identity and settings as a flat, mutable set of values: three numeric
 * ids, a name and a MAC, device values in String form, 32 KEY slots numbered 0 to 31, and 32
 * numbered triples of ADJ_TIM, ON_DLY and OFF_DLY. Each field has a getter and a setter that
 * return or store the reference unchanged, with no parsing, range checks or defaults beyond Java's
 * own. toString serializes the whole object with Gson, whose JSON keys are the field names, so
 * renaming a field changes the JSON it produces. Serializable, with a fixed version id, lets
 * instances be passed as one object.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A body (motion) sensor with its device values, as sent to the server and the gateway. Values are
 * kept as the device reports them (Strings; DEV_TYPE in hex).
 */
public class BodySensorVo implements Serializable {
    /**
     * Fixed at 1, so Java serialization still reads older streams after fields are added or
     * removed. Changing a field's type, however, makes reading those streams fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Long, unlike roomId and siteId, so an unassigned device id stays null and Gson leaves it
     * out. The two primitive ids default to 0 and always appear in toString's JSON.
     */
    private Long deviceId;
    private long roomId;
    /**
     * Primitive, so it cannot hold null, and a value of 0 cannot be told apart from one that was
     * never set.
     */
    private long siteId;
    private String deviceName;
    /**
     * Any String is accepted here; nothing checks the MAC's format or changes its case.
     */
    private String MAC;
    private String ADR_S;
    /**
     * Because the value is kept as text in hex, parsing it needs radix 16. Integer.parseInt with
     * the default radix 10 throws on the letters a to f.
     */
    private String DEV_TYPE;
    private String NET_PSW;
    private String DEV_LOCK;
    private String APP_CFG;
    private String BILINK;
    private String ROOM;
    /**
     * ROOM, ROOM_G and the numeric roomId are three independent values, and setting one never
     * updates the others.
     */
    private String ROOM_G;
    private String VER;
    private String FW_UID;
    private String FW_VER_STR;
    private String HW_DESCR;
    /**
     * Kept as text with no date parsing, so any format, or an invalid date, is stored and
     * serialized as given.
     */
    private String RELS_DATE;
    private String SDK_DATE;
    private String PAIR_ST;
    private String POWER;
    private String ERR_CODE;
    private String WORK_STS;
    /**
     * This and the following device values are plain Strings, so numeric comparisons need parsing
     * first: "9".compareTo("10") is positive, even though 9 is less than 10.
     */
    private String DET_AREA;
    private String LIGHT_SEN;
    private String DIFF_LUX;
    private String HOLD_TIME;
    private String LED_INDC;
    private String EXIST_SW;
    private String BLK_TIME;
    private String FINAL_SW;
    private String LIGHT_COEFF;
    private String TRIG_STS;
    private String CONN_PAIR;
    /**
     * KEY0 to KEY31 are 32 separate fields, not an array, so code that picks slot n by number must
     * name each accessor or use reflection. Adding a slot means adding a field, a getter and a
     * setter.
     */
    private String KEY0;
    private String KEY1;
    private String KEY2;
    private String KEY3;
    private String KEY4;
    private String KEY5;
    private String KEY6;
    private String KEY7;
    private String KEY8;
    private String KEY9;
    private String KEY10;
    private String KEY11;
    private String KEY12;
    private String KEY13;
    private String KEY14;
    private String KEY15;
    private String KEY16;
    private String KEY17;
    private String KEY18;
    private String KEY19;
    private String KEY20;
    private String KEY21;
    private String KEY22;
    private String KEY23;
    private String KEY24;
    private String KEY25;
    private String KEY26;
    private String KEY27;
    private String KEY28;
    private String KEY29;
    private String KEY30;
    private String KEY31;
    /**
     * Each number n from 0 to 31 has its own ADJ_TIMn, ON_DLYn and OFF_DLYn. The three share only
     * the number, and nothing in this class links them to KEYn.
     */
    private String ADJ_TIM0;
    private String ON_DLY0;
    private String OFF_DLY0;
    private String ADJ_TIM1;
    private String ON_DLY1;
    private String OFF_DLY1;
    private String ADJ_TIM2;
    private String ON_DLY2;
    private String OFF_DLY2;
    private String ADJ_TIM3;
    private String ON_DLY3;
    private String OFF_DLY3;
    private String ADJ_TIM4;
    private String ON_DLY4;
    private String OFF_DLY4;
    private String ADJ_TIM5;
    private String ON_DLY5;
    private String OFF_DLY5;
    private String ADJ_TIM6;
    private String ON_DLY6;
    private String OFF_DLY6;
    private String ADJ_TIM7;
    private String ON_DLY7;
    private String OFF_DLY7;
    private String ADJ_TIM8;
    private String ON_DLY8;
    private String OFF_DLY8;
    private String ADJ_TIM9;
    private String ON_DLY9;
    private String OFF_DLY9;
    private String ADJ_TIM10;
    private String ON_DLY10;
    private String OFF_DLY10;
    private String ADJ_TIM11;
    private String ON_DLY11;
    private String OFF_DLY11;
    private String ADJ_TIM12;
    private String ON_DLY12;
    private String OFF_DLY12;
    private String ADJ_TIM13;
    private String ON_DLY13;
    private String OFF_DLY13;
    private String ADJ_TIM14;
    private String ON_DLY14;
    private String OFF_DLY14;
    private String ADJ_TIM15;
    private String ON_DLY15;
    private String OFF_DLY15;
    private String ADJ_TIM16;
    private String ON_DLY16;
    private String OFF_DLY16;
    private String ADJ_TIM17;
    private String ON_DLY17;
    private String OFF_DLY17;
    private String ADJ_TIM18;
    private String ON_DLY18;
    private String OFF_DLY18;
    private String ADJ_TIM19;
    private String ON_DLY19;
    private String OFF_DLY19;
    private String ADJ_TIM20;
    private String ON_DLY20;
    private String OFF_DLY20;
    private String ADJ_TIM21;
    private String ON_DLY21;
    private String OFF_DLY21;
    private String ADJ_TIM22;
    private String ON_DLY22;
    private String OFF_DLY22;
    private String ADJ_TIM23;
    private String ON_DLY23;
    private String OFF_DLY23;
    private String ADJ_TIM24;
    private String ON_DLY24;
    private String OFF_DLY24;
    private String ADJ_TIM25;
    private String ON_DLY25;
    private String OFF_DLY25;
    private String ADJ_TIM26;
    private String ON_DLY26;
    private String OFF_DLY26;
    private String ADJ_TIM27;
    private String ON_DLY27;
    private String OFF_DLY27;
    private String ADJ_TIM28;
    private String ON_DLY28;
    private String OFF_DLY28;
    private String ADJ_TIM29;
    private String ON_DLY29;
    private String OFF_DLY29;
    private String ADJ_TIM30;
    private String ON_DLY30;
    private String OFF_DLY30;
    private String ADJ_TIM31;
    private String ON_DLY31;
    private String OFF_DLY31;

    /**
     * Returns null when no id was set, so unboxing the result into a long throws
     * NullPointerException.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Accepts null, which clears the id and drops deviceId from toString's JSON.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * Takes a primitive long, so passing a null Long unboxes it and throws NullPointerException
     * before this method runs.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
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

    /**
     * Passing null clears the name, and Gson then omits deviceName. An empty string, by contrast,
     * is written as "".
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the stored reference itself; because Strings are immutable, callers cannot change
     * this object's state through it.
     */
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

    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    /**
     * No check is made that the text is valid hex or of any length, so a bad value only shows up
     * when something later parses it.
     */
    public void setDEV_TYPE(String DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public String getNET_PSW() {
        return NET_PSW;
    }

    public void setNET_PSW(String NET_PSW) {
        this.NET_PSW = NET_PSW;
    }

    public String getDEV_LOCK() {
        return DEV_LOCK;
    }

    public void setDEV_LOCK(String DEV_LOCK) {
        this.DEV_LOCK = DEV_LOCK;
    }

    public String getAPP_CFG() {
        return APP_CFG;
    }

    public void setAPP_CFG(String APP_CFG) {
        this.APP_CFG = APP_CFG;
    }

    public String getBILINK() {
        return BILINK;
    }

    public void setBILINK(String BILINK) {
        this.BILINK = BILINK;
    }

    public String getROOM() {
        return ROOM;
    }

    /**
     * Changes only ROOM; roomId and ROOM_G keep their values.
     */
    public void setROOM(String ROOM) {
        this.ROOM = ROOM;
    }

    public String getROOM_G() {
        return ROOM_G;
    }

    public void setROOM_G(String ROOM_G) {
        this.ROOM_G = ROOM_G;
    }

    public String getVER() {
        return VER;
    }

    public void setVER(String VER) {
        this.VER = VER;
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

    /**
     * VER and FW_VER_STR are set separately, so they can disagree and nothing here reconciles
     * them.
     */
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

    public String getPAIR_ST() {
        return PAIR_ST;
    }

    public void setPAIR_ST(String PAIR_ST) {
        this.PAIR_ST = PAIR_ST;
    }

    public String getPOWER() {
        return POWER;
    }

    public void setPOWER(String POWER) {
        this.POWER = POWER;
    }

    public String getERR_CODE() {
        return ERR_CODE;
    }

    /**
     * Null and a String such as "0" are distinct states: Gson omits the first and writes the
     * second.
     */
    public void setERR_CODE(String ERR_CODE) {
        this.ERR_CODE = ERR_CODE;
    }

    public String getWORK_STS() {
        return WORK_STS;
    }

    public void setWORK_STS(String WORK_STS) {
        this.WORK_STS = WORK_STS;
    }

    public String getDET_AREA() {
        return DET_AREA;
    }

    public void setDET_AREA(String DET_AREA) {
        this.DET_AREA = DET_AREA;
    }

    public String getLIGHT_SEN() {
        return LIGHT_SEN;
    }

    public void setLIGHT_SEN(String LIGHT_SEN) {
        this.LIGHT_SEN = LIGHT_SEN;
    }

    public String getDIFF_LUX() {
        return DIFF_LUX;
    }

    public void setDIFF_LUX(String DIFF_LUX) {
        this.DIFF_LUX = DIFF_LUX;
    }

    public String getHOLD_TIME() {
        return HOLD_TIME;
    }

    public void setHOLD_TIME(String HOLD_TIME) {
        this.HOLD_TIME = HOLD_TIME;
    }

    public String getLED_INDC() {
        return LED_INDC;
    }

    public void setLED_INDC(String LED_INDC) {
        this.LED_INDC = LED_INDC;
    }

    public String getEXIST_SW() {
        return EXIST_SW;
    }

    public void setEXIST_SW(String EXIST_SW) {
        this.EXIST_SW = EXIST_SW;
    }

    public String getBLK_TIME() {
        return BLK_TIME;
    }

    public void setBLK_TIME(String BLK_TIME) {
        this.BLK_TIME = BLK_TIME;
    }

    public String getFINAL_SW() {
        return FINAL_SW;
    }

    public void setFINAL_SW(String FINAL_SW) {
        this.FINAL_SW = FINAL_SW;
    }

    public String getLIGHT_COEFF() {
        return LIGHT_COEFF;
    }

    public void setLIGHT_COEFF(String LIGHT_COEFF) {
        this.LIGHT_COEFF = LIGHT_COEFF;
    }

    public String getTRIG_STS() {
        return TRIG_STS;
    }

    public void setTRIG_STS(String TRIG_STS) {
        this.TRIG_STS = TRIG_STS;
    }

    public String getCONN_PAIR() {
        return CONN_PAIR;
    }

    public void setCONN_PAIR(String CONN_PAIR) {
        this.CONN_PAIR = CONN_PAIR;
    }

    /**
     * Slot 0 of 32. There is no accessor that takes the slot number, so getKEY31 is a separate
     * method.
     */
    public String getKEY0() {
        return KEY0;
    }

    /**
     * Setting one slot leaves the other 31 untouched, and there is no bulk setter or clear.
     */
    public void setKEY0(String KEY0) {
        this.KEY0 = KEY0;
    }

    public String getKEY1() {
        return KEY1;
    }

    public void setKEY1(String KEY1) {
        this.KEY1 = KEY1;
    }

    public String getKEY2() {
        return KEY2;
    }

    public void setKEY2(String KEY2) {
        this.KEY2 = KEY2;
    }

    public String getKEY3() {
        return KEY3;
    }

    public void setKEY3(String KEY3) {
        this.KEY3 = KEY3;
    }

    public String getKEY4() {
        return KEY4;
    }

    public void setKEY4(String KEY4) {
        this.KEY4 = KEY4;
    }

    public String getKEY5() {
        return KEY5;
    }

    public void setKEY5(String KEY5) {
        this.KEY5 = KEY5;
    }

    public String getKEY6() {
        return KEY6;
    }

    public void setKEY6(String KEY6) {
        this.KEY6 = KEY6;
    }

    public String getKEY7() {
        return KEY7;
    }

    public void setKEY7(String KEY7) {
        this.KEY7 = KEY7;
    }

    public String getKEY8() {
        return KEY8;
    }

    public void setKEY8(String KEY8) {
        this.KEY8 = KEY8;
    }

    public String getKEY9() {
        return KEY9;
    }

    public void setKEY9(String KEY9) {
        this.KEY9 = KEY9;
    }

    public String getKEY10() {
        return KEY10;
    }

    public void setKEY10(String KEY10) {
        this.KEY10 = KEY10;
    }

    public String getKEY11() {
        return KEY11;
    }

    public void setKEY11(String KEY11) {
        this.KEY11 = KEY11;
    }

    public String getKEY12() {
        return KEY12;
    }

    public void setKEY12(String KEY12) {
        this.KEY12 = KEY12;
    }

    public String getKEY13() {
        return KEY13;
    }

    public void setKEY13(String KEY13) {
        this.KEY13 = KEY13;
    }

    public String getKEY14() {
        return KEY14;
    }

    public void setKEY14(String KEY14) {
        this.KEY14 = KEY14;
    }

    public String getKEY15() {
        return KEY15;
    }

    public void setKEY15(String KEY15) {
        this.KEY15 = KEY15;
    }

    public String getKEY16() {
        return KEY16;
    }

    public void setKEY16(String KEY16) {
        this.KEY16 = KEY16;
    }

    public String getKEY17() {
        return KEY17;
    }

    public void setKEY17(String KEY17) {
        this.KEY17 = KEY17;
    }

    public String getKEY18() {
        return KEY18;
    }

    public void setKEY18(String KEY18) {
        this.KEY18 = KEY18;
    }

    public String getKEY19() {
        return KEY19;
    }

    public void setKEY19(String KEY19) {
        this.KEY19 = KEY19;
    }

    public String getKEY20() {
        return KEY20;
    }

    public void setKEY20(String KEY20) {
        this.KEY20 = KEY20;
    }

    public String getKEY21() {
        return KEY21;
    }

    public void setKEY21(String KEY21) {
        this.KEY21 = KEY21;
    }

    public String getKEY22() {
        return KEY22;
    }

    public void setKEY22(String KEY22) {
        this.KEY22 = KEY22;
    }

    public String getKEY23() {
        return KEY23;
    }

    public void setKEY23(String KEY23) {
        this.KEY23 = KEY23;
    }

    public String getKEY24() {
        return KEY24;
    }

    public void setKEY24(String KEY24) {
        this.KEY24 = KEY24;
    }

    public String getKEY25() {
        return KEY25;
    }

    public void setKEY25(String KEY25) {
        this.KEY25 = KEY25;
    }

    public String getKEY26() {
        return KEY26;
    }

    public void setKEY26(String KEY26) {
        this.KEY26 = KEY26;
    }

    public String getKEY27() {
        return KEY27;
    }

    public void setKEY27(String KEY27) {
        this.KEY27 = KEY27;
    }

    public String getKEY28() {
        return KEY28;
    }

    public void setKEY28(String KEY28) {
        this.KEY28 = KEY28;
    }

    public String getKEY29() {
        return KEY29;
    }

    public void setKEY29(String KEY29) {
        this.KEY29 = KEY29;
    }

    public String getKEY30() {
        return KEY30;
    }

    public void setKEY30(String KEY30) {
        this.KEY30 = KEY30;
    }

    /**
     * The highest slot. With numbering from 0, there are 32 slots in all.
     */
    public String getKEY31() {
        return KEY31;
    }

    public void setKEY31(String KEY31) {
        this.KEY31 = KEY31;
    }

    /**
     * The first triple. ADJ_TIM0, ON_DLY0 and OFF_DLY0 are set and read separately, so a triple
     * can be half filled, and the JSON then shows only its non-null members.
     */
    public String getADJ_TIM0() {
        return ADJ_TIM0;
    }

    public void setADJ_TIM0(String ADJ_TIM0) {
        this.ADJ_TIM0 = ADJ_TIM0;
    }

    public String getON_DLY0() {
        return ON_DLY0;
    }

    public void setON_DLY0(String ON_DLY0) {
        this.ON_DLY0 = ON_DLY0;
    }

    public String getOFF_DLY0() {
        return OFF_DLY0;
    }

    public void setOFF_DLY0(String OFF_DLY0) {
        this.OFF_DLY0 = OFF_DLY0;
    }

    public String getADJ_TIM1() {
        return ADJ_TIM1;
    }

    public void setADJ_TIM1(String ADJ_TIM1) {
        this.ADJ_TIM1 = ADJ_TIM1;
    }

    public String getON_DLY1() {
        return ON_DLY1;
    }

    public void setON_DLY1(String ON_DLY1) {
        this.ON_DLY1 = ON_DLY1;
    }

    public String getOFF_DLY1() {
        return OFF_DLY1;
    }

    public void setOFF_DLY1(String OFF_DLY1) {
        this.OFF_DLY1 = OFF_DLY1;
    }

    public String getADJ_TIM2() {
        return ADJ_TIM2;
    }

    public void setADJ_TIM2(String ADJ_TIM2) {
        this.ADJ_TIM2 = ADJ_TIM2;
    }

    public String getON_DLY2() {
        return ON_DLY2;
    }

    public void setON_DLY2(String ON_DLY2) {
        this.ON_DLY2 = ON_DLY2;
    }

    public String getOFF_DLY2() {
        return OFF_DLY2;
    }

    public void setOFF_DLY2(String OFF_DLY2) {
        this.OFF_DLY2 = OFF_DLY2;
    }

    public String getADJ_TIM3() {
        return ADJ_TIM3;
    }

    public void setADJ_TIM3(String ADJ_TIM3) {
        this.ADJ_TIM3 = ADJ_TIM3;
    }

    public String getON_DLY3() {
        return ON_DLY3;
    }

    public void setON_DLY3(String ON_DLY3) {
        this.ON_DLY3 = ON_DLY3;
    }

    public String getOFF_DLY3() {
        return OFF_DLY3;
    }

    public void setOFF_DLY3(String OFF_DLY3) {
        this.OFF_DLY3 = OFF_DLY3;
    }

    public String getADJ_TIM4() {
        return ADJ_TIM4;
    }

    public void setADJ_TIM4(String ADJ_TIM4) {
        this.ADJ_TIM4 = ADJ_TIM4;
    }

    public String getON_DLY4() {
        return ON_DLY4;
    }

    public void setON_DLY4(String ON_DLY4) {
        this.ON_DLY4 = ON_DLY4;
    }

    public String getOFF_DLY4() {
        return OFF_DLY4;
    }

    public void setOFF_DLY4(String OFF_DLY4) {
        this.OFF_DLY4 = OFF_DLY4;
    }

    public String getADJ_TIM5() {
        return ADJ_TIM5;
    }

    public void setADJ_TIM5(String ADJ_TIM5) {
        this.ADJ_TIM5 = ADJ_TIM5;
    }

    public String getON_DLY5() {
        return ON_DLY5;
    }

    public void setON_DLY5(String ON_DLY5) {
        this.ON_DLY5 = ON_DLY5;
    }

    public String getOFF_DLY5() {
        return OFF_DLY5;
    }

    public void setOFF_DLY5(String OFF_DLY5) {
        this.OFF_DLY5 = OFF_DLY5;
    }

    public String getADJ_TIM6() {
        return ADJ_TIM6;
    }

    public void setADJ_TIM6(String ADJ_TIM6) {
        this.ADJ_TIM6 = ADJ_TIM6;
    }

    public String getON_DLY6() {
        return ON_DLY6;
    }

    public void setON_DLY6(String ON_DLY6) {
        this.ON_DLY6 = ON_DLY6;
    }

    public String getOFF_DLY6() {
        return OFF_DLY6;
    }

    public void setOFF_DLY6(String OFF_DLY6) {
        this.OFF_DLY6 = OFF_DLY6;
    }

    public String getADJ_TIM7() {
        return ADJ_TIM7;
    }

    public void setADJ_TIM7(String ADJ_TIM7) {
        this.ADJ_TIM7 = ADJ_TIM7;
    }

    public String getON_DLY7() {
        return ON_DLY7;
    }

    public void setON_DLY7(String ON_DLY7) {
        this.ON_DLY7 = ON_DLY7;
    }

    public String getOFF_DLY7() {
        return OFF_DLY7;
    }

    public void setOFF_DLY7(String OFF_DLY7) {
        this.OFF_DLY7 = OFF_DLY7;
    }

    public String getADJ_TIM8() {
        return ADJ_TIM8;
    }

    public void setADJ_TIM8(String ADJ_TIM8) {
        this.ADJ_TIM8 = ADJ_TIM8;
    }

    public String getON_DLY8() {
        return ON_DLY8;
    }

    public void setON_DLY8(String ON_DLY8) {
        this.ON_DLY8 = ON_DLY8;
    }

    public String getOFF_DLY8() {
        return OFF_DLY8;
    }

    public void setOFF_DLY8(String OFF_DLY8) {
        this.OFF_DLY8 = OFF_DLY8;
    }

    public String getADJ_TIM9() {
        return ADJ_TIM9;
    }

    public void setADJ_TIM9(String ADJ_TIM9) {
        this.ADJ_TIM9 = ADJ_TIM9;
    }

    public String getON_DLY9() {
        return ON_DLY9;
    }

    public void setON_DLY9(String ON_DLY9) {
        this.ON_DLY9 = ON_DLY9;
    }

    public String getOFF_DLY9() {
        return OFF_DLY9;
    }

    public void setOFF_DLY9(String OFF_DLY9) {
        this.OFF_DLY9 = OFF_DLY9;
    }

    public String getADJ_TIM10() {
        return ADJ_TIM10;
    }

    public void setADJ_TIM10(String ADJ_TIM10) {
        this.ADJ_TIM10 = ADJ_TIM10;
    }

    public String getON_DLY10() {
        return ON_DLY10;
    }

    public void setON_DLY10(String ON_DLY10) {
        this.ON_DLY10 = ON_DLY10;
    }

    public String getOFF_DLY10() {
        return OFF_DLY10;
    }

    public void setOFF_DLY10(String OFF_DLY10) {
        this.OFF_DLY10 = OFF_DLY10;
    }

    public String getADJ_TIM11() {
        return ADJ_TIM11;
    }

    public void setADJ_TIM11(String ADJ_TIM11) {
        this.ADJ_TIM11 = ADJ_TIM11;
    }

    public String getON_DLY11() {
        return ON_DLY11;
    }

    public void setON_DLY11(String ON_DLY11) {
        this.ON_DLY11 = ON_DLY11;
    }

    public String getOFF_DLY11() {
        return OFF_DLY11;
    }

    public void setOFF_DLY11(String OFF_DLY11) {
        this.OFF_DLY11 = OFF_DLY11;
    }

    public String getADJ_TIM12() {
        return ADJ_TIM12;
    }

    public void setADJ_TIM12(String ADJ_TIM12) {
        this.ADJ_TIM12 = ADJ_TIM12;
    }

    public String getON_DLY12() {
        return ON_DLY12;
    }

    public void setON_DLY12(String ON_DLY12) {
        this.ON_DLY12 = ON_DLY12;
    }

    public String getOFF_DLY12() {
        return OFF_DLY12;
    }

    public void setOFF_DLY12(String OFF_DLY12) {
        this.OFF_DLY12 = OFF_DLY12;
    }

    public String getADJ_TIM13() {
        return ADJ_TIM13;
    }

    public void setADJ_TIM13(String ADJ_TIM13) {
        this.ADJ_TIM13 = ADJ_TIM13;
    }

    public String getON_DLY13() {
        return ON_DLY13;
    }

    public void setON_DLY13(String ON_DLY13) {
        this.ON_DLY13 = ON_DLY13;
    }

    public String getOFF_DLY13() {
        return OFF_DLY13;
    }

    public void setOFF_DLY13(String OFF_DLY13) {
        this.OFF_DLY13 = OFF_DLY13;
    }

    public String getADJ_TIM14() {
        return ADJ_TIM14;
    }

    public void setADJ_TIM14(String ADJ_TIM14) {
        this.ADJ_TIM14 = ADJ_TIM14;
    }

    public String getON_DLY14() {
        return ON_DLY14;
    }

    public void setON_DLY14(String ON_DLY14) {
        this.ON_DLY14 = ON_DLY14;
    }

    public String getOFF_DLY14() {
        return OFF_DLY14;
    }

    public void setOFF_DLY14(String OFF_DLY14) {
        this.OFF_DLY14 = OFF_DLY14;
    }

    public String getADJ_TIM15() {
        return ADJ_TIM15;
    }

    public void setADJ_TIM15(String ADJ_TIM15) {
        this.ADJ_TIM15 = ADJ_TIM15;
    }

    public String getON_DLY15() {
        return ON_DLY15;
    }

    /**
     * The triples, like the KEY slots, are independent Strings, and setting number 15 leaves every
     * other number unchanged.
     */
    public void setON_DLY15(String ON_DLY15) {
        this.ON_DLY15 = ON_DLY15;
    }

    public String getOFF_DLY15() {
        return OFF_DLY15;
    }

    public void setOFF_DLY15(String OFF_DLY15) {
        this.OFF_DLY15 = OFF_DLY15;
    }

    public String getADJ_TIM16() {
        return ADJ_TIM16;
    }

    public void setADJ_TIM16(String ADJ_TIM16) {
        this.ADJ_TIM16 = ADJ_TIM16;
    }

    public String getON_DLY16() {
        return ON_DLY16;
    }

    public void setON_DLY16(String ON_DLY16) {
        this.ON_DLY16 = ON_DLY16;
    }

    public String getOFF_DLY16() {
        return OFF_DLY16;
    }

    public void setOFF_DLY16(String OFF_DLY16) {
        this.OFF_DLY16 = OFF_DLY16;
    }

    public String getADJ_TIM17() {
        return ADJ_TIM17;
    }

    public void setADJ_TIM17(String ADJ_TIM17) {
        this.ADJ_TIM17 = ADJ_TIM17;
    }

    public String getON_DLY17() {
        return ON_DLY17;
    }

    public void setON_DLY17(String ON_DLY17) {
        this.ON_DLY17 = ON_DLY17;
    }

    public String getOFF_DLY17() {
        return OFF_DLY17;
    }

    public void setOFF_DLY17(String OFF_DLY17) {
        this.OFF_DLY17 = OFF_DLY17;
    }

    public String getADJ_TIM18() {
        return ADJ_TIM18;
    }

    public void setADJ_TIM18(String ADJ_TIM18) {
        this.ADJ_TIM18 = ADJ_TIM18;
    }

    public String getON_DLY18() {
        return ON_DLY18;
    }

    public void setON_DLY18(String ON_DLY18) {
        this.ON_DLY18 = ON_DLY18;
    }

    public String getOFF_DLY18() {
        return OFF_DLY18;
    }

    public void setOFF_DLY18(String OFF_DLY18) {
        this.OFF_DLY18 = OFF_DLY18;
    }

    public String getADJ_TIM19() {
        return ADJ_TIM19;
    }

    public void setADJ_TIM19(String ADJ_TIM19) {
        this.ADJ_TIM19 = ADJ_TIM19;
    }

    public String getON_DLY19() {
        return ON_DLY19;
    }

    public void setON_DLY19(String ON_DLY19) {
        this.ON_DLY19 = ON_DLY19;
    }

    public String getOFF_DLY19() {
        return OFF_DLY19;
    }

    public void setOFF_DLY19(String OFF_DLY19) {
        this.OFF_DLY19 = OFF_DLY19;
    }

    public String getADJ_TIM20() {
        return ADJ_TIM20;
    }

    public void setADJ_TIM20(String ADJ_TIM20) {
        this.ADJ_TIM20 = ADJ_TIM20;
    }

    public String getON_DLY20() {
        return ON_DLY20;
    }

    public void setON_DLY20(String ON_DLY20) {
        this.ON_DLY20 = ON_DLY20;
    }

    public String getOFF_DLY20() {
        return OFF_DLY20;
    }

    public void setOFF_DLY20(String OFF_DLY20) {
        this.OFF_DLY20 = OFF_DLY20;
    }

    public String getADJ_TIM21() {
        return ADJ_TIM21;
    }

    public void setADJ_TIM21(String ADJ_TIM21) {
        this.ADJ_TIM21 = ADJ_TIM21;
    }

    public String getON_DLY21() {
        return ON_DLY21;
    }

    public void setON_DLY21(String ON_DLY21) {
        this.ON_DLY21 = ON_DLY21;
    }

    public String getOFF_DLY21() {
        return OFF_DLY21;
    }

    public void setOFF_DLY21(String OFF_DLY21) {
        this.OFF_DLY21 = OFF_DLY21;
    }

    public String getADJ_TIM22() {
        return ADJ_TIM22;
    }

    public void setADJ_TIM22(String ADJ_TIM22) {
        this.ADJ_TIM22 = ADJ_TIM22;
    }

    public String getON_DLY22() {
        return ON_DLY22;
    }

    public void setON_DLY22(String ON_DLY22) {
        this.ON_DLY22 = ON_DLY22;
    }

    public String getOFF_DLY22() {
        return OFF_DLY22;
    }

    public void setOFF_DLY22(String OFF_DLY22) {
        this.OFF_DLY22 = OFF_DLY22;
    }

    public String getADJ_TIM23() {
        return ADJ_TIM23;
    }

    public void setADJ_TIM23(String ADJ_TIM23) {
        this.ADJ_TIM23 = ADJ_TIM23;
    }

    public String getON_DLY23() {
        return ON_DLY23;
    }

    public void setON_DLY23(String ON_DLY23) {
        this.ON_DLY23 = ON_DLY23;
    }

    public String getOFF_DLY23() {
        return OFF_DLY23;
    }

    public void setOFF_DLY23(String OFF_DLY23) {
        this.OFF_DLY23 = OFF_DLY23;
    }

    public String getADJ_TIM24() {
        return ADJ_TIM24;
    }

    public void setADJ_TIM24(String ADJ_TIM24) {
        this.ADJ_TIM24 = ADJ_TIM24;
    }

    public String getON_DLY24() {
        return ON_DLY24;
    }

    public void setON_DLY24(String ON_DLY24) {
        this.ON_DLY24 = ON_DLY24;
    }

    public String getOFF_DLY24() {
        return OFF_DLY24;
    }

    public void setOFF_DLY24(String OFF_DLY24) {
        this.OFF_DLY24 = OFF_DLY24;
    }

    public String getADJ_TIM25() {
        return ADJ_TIM25;
    }

    public void setADJ_TIM25(String ADJ_TIM25) {
        this.ADJ_TIM25 = ADJ_TIM25;
    }

    public String getON_DLY25() {
        return ON_DLY25;
    }

    public void setON_DLY25(String ON_DLY25) {
        this.ON_DLY25 = ON_DLY25;
    }

    public String getOFF_DLY25() {
        return OFF_DLY25;
    }

    public void setOFF_DLY25(String OFF_DLY25) {
        this.OFF_DLY25 = OFF_DLY25;
    }

    public String getADJ_TIM26() {
        return ADJ_TIM26;
    }

    public void setADJ_TIM26(String ADJ_TIM26) {
        this.ADJ_TIM26 = ADJ_TIM26;
    }

    public String getON_DLY26() {
        return ON_DLY26;
    }

    public void setON_DLY26(String ON_DLY26) {
        this.ON_DLY26 = ON_DLY26;
    }

    public String getOFF_DLY26() {
        return OFF_DLY26;
    }

    public void setOFF_DLY26(String OFF_DLY26) {
        this.OFF_DLY26 = OFF_DLY26;
    }

    public String getADJ_TIM27() {
        return ADJ_TIM27;
    }

    public void setADJ_TIM27(String ADJ_TIM27) {
        this.ADJ_TIM27 = ADJ_TIM27;
    }

    public String getON_DLY27() {
        return ON_DLY27;
    }

    public void setON_DLY27(String ON_DLY27) {
        this.ON_DLY27 = ON_DLY27;
    }

    public String getOFF_DLY27() {
        return OFF_DLY27;
    }

    public void setOFF_DLY27(String OFF_DLY27) {
        this.OFF_DLY27 = OFF_DLY27;
    }

    public String getADJ_TIM28() {
        return ADJ_TIM28;
    }

    public void setADJ_TIM28(String ADJ_TIM28) {
        this.ADJ_TIM28 = ADJ_TIM28;
    }

    public String getON_DLY28() {
        return ON_DLY28;
    }

    public void setON_DLY28(String ON_DLY28) {
        this.ON_DLY28 = ON_DLY28;
    }

    public String getOFF_DLY28() {
        return OFF_DLY28;
    }

    public void setOFF_DLY28(String OFF_DLY28) {
        this.OFF_DLY28 = OFF_DLY28;
    }

    public String getADJ_TIM29() {
        return ADJ_TIM29;
    }

    public void setADJ_TIM29(String ADJ_TIM29) {
        this.ADJ_TIM29 = ADJ_TIM29;
    }

    public String getON_DLY29() {
        return ON_DLY29;
    }

    public void setON_DLY29(String ON_DLY29) {
        this.ON_DLY29 = ON_DLY29;
    }

    public String getOFF_DLY29() {
        return OFF_DLY29;
    }

    public void setOFF_DLY29(String OFF_DLY29) {
        this.OFF_DLY29 = OFF_DLY29;
    }

    public String getADJ_TIM30() {
        return ADJ_TIM30;
    }

    public void setADJ_TIM30(String ADJ_TIM30) {
        this.ADJ_TIM30 = ADJ_TIM30;
    }

    public String getON_DLY30() {
        return ON_DLY30;
    }

    public void setON_DLY30(String ON_DLY30) {
        this.ON_DLY30 = ON_DLY30;
    }

    public String getOFF_DLY30() {
        return OFF_DLY30;
    }

    public void setOFF_DLY30(String OFF_DLY30) {
        this.OFF_DLY30 = OFF_DLY30;
    }

    /**
     * The last triple, number 31, which matches the highest KEY slot number.
     */
    public String getADJ_TIM31() {
        return ADJ_TIM31;
    }

    public void setADJ_TIM31(String ADJ_TIM31) {
        this.ADJ_TIM31 = ADJ_TIM31;
    }

    public String getON_DLY31() {
        return ON_DLY31;
    }

    public void setON_DLY31(String ON_DLY31) {
        this.ON_DLY31 = ON_DLY31;
    }

    public String getOFF_DLY31() {
        return OFF_DLY31;
    }

    /**
     * toString below picks up every instance field by reflection, so a newly added field appears
     * in its JSON without any change there.
     */
    public void setOFF_DLY31(String OFF_DLY31) {
        this.OFF_DLY31 = OFF_DLY31;
    }

    /**
     * Every field by its name, as JSON (the test screen shows one line per object).
     */
    @Override
    public String toString() {
        // A new Gson with default settings is created on each call: static serialVersionUID is
        // skipped, null fields are left out, and the keys are the field names, so the getter names
        // play no part. For example, with only roomId 5 and MAC set, the JSON holds just the keys
        // roomId, siteId (0) and MAC.
        return new Gson().toJson(this);
    }
}

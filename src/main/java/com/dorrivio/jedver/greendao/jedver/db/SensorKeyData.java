/*
 * Holds one set of up to 32 string values, KEY0 through KEY31, tied to a sensor and a device by
 * their ids, with an optional id of its own. It is a plain mutable holder: callers fill it through
 * the full constructor, or through the no-argument constructor plus setters, and read it back
 * through getters. No value is checked or converted. It is Serializable and has a toString that
 * lists every field it declares.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * Implements Serializable and marks no field transient, so every field declared here is written
 * when an instance is serialized.
 */
public class SensorKeyData extends DataBean implements Serializable
{
    /**
     * Pinned to 1 so that streams written earlier still match after compatible field changes.
     * Otherwise Java derives the id from the class structure and rejects older streams once that
     * structure changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed so it can be null: the no-argument constructor leaves it null, and toString then
     * prints id=null.
     */
    private Long id;
    /**
     * Primitive, so it holds 0 and not null when it has never been set.
     */
    private long sensorId;
    /**
     * Like sensorId, an unset value reads as 0, and toString shows the raw number.
     */
    private long deviceId;

    //keys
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
    /**
     * This is the last of the 32 slots. The full constructor, the accessors and toString each
     * cover KEY0 through KEY31, so adding a slot means extending all of them.
     */
    private String KEY31;

    /**
     * Leaves id and every key null and both ids at 0; values are then filled in through setters.
     */
    public SensorKeyData(){

    }

    /**
     * Parameters follow declaration order, so a positional caller passes 35 values: id, sensorId,
     * deviceId, then KEY0 to KEY31 in numeric order. Each string is stored as given, null
     * included, with no checks.
     */
    public SensorKeyData(Long id, long sensorId, long deviceId, String KEY0, String KEY1,
          String KEY2, String KEY3, String KEY4, String KEY5, String KEY6, String KEY7,
          String KEY8, String KEY9, String KEY10, String KEY11, String KEY12, String KEY13,
          String KEY14, String KEY15, String KEY16, String KEY17, String KEY18, String KEY19,
          String KEY20, String KEY21, String KEY22, String KEY23, String KEY24, String KEY25,
          String KEY26, String KEY27, String KEY28, String KEY29, String KEY30, String KEY31){
        this.id = id;
        this.sensorId = sensorId;
        this.deviceId = deviceId;
        this.KEY0 = KEY0;
        this.KEY1 = KEY1;
        this.KEY2 = KEY2;
        this.KEY3 = KEY3;
        this.KEY4 = KEY4;
        this.KEY5 = KEY5;
        this.KEY6 = KEY6;
        this.KEY7 = KEY7;
        this.KEY8 = KEY8;
        this.KEY9 = KEY9;
        this.KEY10 = KEY10;
        this.KEY11 = KEY11;
        this.KEY12 = KEY12;
        this.KEY13 = KEY13;
        this.KEY14 = KEY14;
        this.KEY15 = KEY15;
        this.KEY16 = KEY16;
        this.KEY17 = KEY17;
        this.KEY18 = KEY18;
        this.KEY19 = KEY19;
        this.KEY20 = KEY20;
        this.KEY21 = KEY21;
        this.KEY22 = KEY22;
        this.KEY23 = KEY23;
        this.KEY24 = KEY24;
        this.KEY25 = KEY25;
        this.KEY26 = KEY26;
        this.KEY27 = KEY27;
        this.KEY28 = KEY28;
        this.KEY29 = KEY29;
        this.KEY30 = KEY30;
        this.KEY31 = KEY31;
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    /**
     * Returns null until an id arrives through the full constructor or setId.
     */
    public Long getId() {
        return this.id;
    }

    public String getKEY0() {
        return this.KEY0;
    }

    public String getKEY1() {
        return this.KEY1;
    }

    /**
     * Accessors are sorted by name as text, not by number, so KEY10 to KEY19 come after KEY1, and
     * KEY2 comes after KEY19.
     */
    public String getKEY10() {
        return this.KEY10;
    }

    public String getKEY11() {
        return this.KEY11;
    }

    public String getKEY12() {
        return this.KEY12;
    }

    public String getKEY13() {
        return this.KEY13;
    }

    public String getKEY14() {
        return this.KEY14;
    }

    public String getKEY15() {
        return this.KEY15;
    }

    public String getKEY16() {
        return this.KEY16;
    }

    public String getKEY17() {
        return this.KEY17;
    }

    public String getKEY18() {
        return this.KEY18;
    }

    public String getKEY19() {
        return this.KEY19;
    }

    public String getKEY2() {
        return this.KEY2;
    }

    public String getKEY20() {
        return this.KEY20;
    }

    public String getKEY21() {
        return this.KEY21;
    }

    public String getKEY22() {
        return this.KEY22;
    }

    public String getKEY23() {
        return this.KEY23;
    }

    public String getKEY24() {
        return this.KEY24;
    }

    public String getKEY25() {
        return this.KEY25;
    }

    public String getKEY26() {
        return this.KEY26;
    }

    public String getKEY27() {
        return this.KEY27;
    }

    public String getKEY28() {
        return this.KEY28;
    }

    public String getKEY29() {
        return this.KEY29;
    }

    public String getKEY3() {
        return this.KEY3;
    }

    public String getKEY30() {
        return this.KEY30;
    }

    public String getKEY31() {
        return this.KEY31;
    }

    public String getKEY4() {
        return this.KEY4;
    }

    public String getKEY5() {
        return this.KEY5;
    }

    public String getKEY6() {
        return this.KEY6;
    }

    public String getKEY7() {
        return this.KEY7;
    }

    public String getKEY8() {
        return this.KEY8;
    }

    public String getKEY9() {
        return this.KEY9;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public long getSensorId() {
        return this.sensorId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Accepts null, which puts the object back in the unassigned state that getId reports.
     */
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Each key setter stores its value as is, null allowed, and touches no other field.
     */
    public void setKEY0(String KEY0) {
        this.KEY0 = KEY0;
    }

    public void setKEY1(String KEY1) {
        this.KEY1 = KEY1;
    }

    public void setKEY10(String KEY10) {
        this.KEY10 = KEY10;
    }

    public void setKEY11(String KEY11) {
        this.KEY11 = KEY11;
    }

    public void setKEY12(String KEY12) {
        this.KEY12 = KEY12;
    }

    public void setKEY13(String KEY13) {
        this.KEY13 = KEY13;
    }

    public void setKEY14(String KEY14) {
        this.KEY14 = KEY14;
    }

    public void setKEY15(String KEY15) {
        this.KEY15 = KEY15;
    }

    public void setKEY16(String KEY16) {
        this.KEY16 = KEY16;
    }

    public void setKEY17(String KEY17) {
        this.KEY17 = KEY17;
    }

    public void setKEY18(String KEY18) {
        this.KEY18 = KEY18;
    }

    public void setKEY19(String KEY19) {
        this.KEY19 = KEY19;
    }

    public void setKEY2(String KEY2) {
        this.KEY2 = KEY2;
    }

    public void setKEY20(String KEY20) {
        this.KEY20 = KEY20;
    }

    public void setKEY21(String KEY21) {
        this.KEY21 = KEY21;
    }

    public void setKEY22(String KEY22) {
        this.KEY22 = KEY22;
    }

    public void setKEY23(String KEY23) {
        this.KEY23 = KEY23;
    }

    public void setKEY24(String KEY24) {
        this.KEY24 = KEY24;
    }

    public void setKEY25(String KEY25) {
        this.KEY25 = KEY25;
    }

    public void setKEY26(String KEY26) {
        this.KEY26 = KEY26;
    }

    public void setKEY27(String KEY27) {
        this.KEY27 = KEY27;
    }

    public void setKEY28(String KEY28) {
        this.KEY28 = KEY28;
    }

    public void setKEY29(String KEY29) {
        this.KEY29 = KEY29;
    }

    public void setKEY3(String KEY3) {
        this.KEY3 = KEY3;
    }

    public void setKEY30(String KEY30) {
        this.KEY30 = KEY30;
    }

    public void setKEY31(String KEY31) {
        this.KEY31 = KEY31;
    }

    public void setKEY4(String KEY4) {
        this.KEY4 = KEY4;
    }

    public void setKEY5(String KEY5) {
        this.KEY5 = KEY5;
    }

    public void setKEY6(String KEY6) {
        this.KEY6 = KEY6;
    }

    public void setKEY7(String KEY7) {
        this.KEY7 = KEY7;
    }

    public void setKEY8(String KEY8) {
        this.KEY8 = KEY8;
    }

    public void setKEY9(String KEY9) {
        this.KEY9 = KEY9;
    }

    /**
     * No range check: any long, including 0 or a negative value, is kept.
     */
    public void setSensorId(long sensorId) {
        this.sensorId = sensorId;
    }

    /**
     * Lists every declared field in declaration order and wraps key values in single quotes. A
     * null key therefore prints as 'null', the same as the string "null". A fresh instance gives
     * SensorKeyData{id=null, sensorId=0, deviceId=0, KEY0='null', and so on through KEY31='null'}.
     */
    @Override
    public String
                toString() {
        return "SensorKeyData{" +
              "id=" + id +
              ", sensorId=" + sensorId +
              ", deviceId=" + deviceId +
              ", KEY0='" + KEY0 + '\'' +
              ", KEY1='" + KEY1 + '\'' +
              ", KEY2='" + KEY2 + '\'' +
              ", KEY3='" + KEY3 + '\'' +
              ", KEY4='" + KEY4 + '\'' +
              ", KEY5='" + KEY5 + '\'' +
              ", KEY6='" + KEY6 + '\'' +
              ", KEY7='" + KEY7 + '\'' +
              ", KEY8='" + KEY8 + '\'' +
              ", KEY9='" + KEY9 + '\'' +
              ", KEY10='" + KEY10 + '\'' +
              ", KEY11='" + KEY11 + '\'' +
              ", KEY12='" + KEY12 + '\'' +
              ", KEY13='" + KEY13 + '\'' +
              ", KEY14='" + KEY14 + '\'' +
              ", KEY15='" + KEY15 + '\'' +
              ", KEY16='" + KEY16 + '\'' +
              ", KEY17='" + KEY17 + '\'' +
              ", KEY18='" + KEY18 + '\'' +
              ", KEY19='" + KEY19 + '\'' +
              ", KEY20='" + KEY20 + '\'' +
              ", KEY21='" + KEY21 + '\'' +
              ", KEY22='" + KEY22 + '\'' +
              ", KEY23='" + KEY23 + '\'' +
              ", KEY24='" + KEY24 + '\'' +
              ", KEY25='" + KEY25 + '\'' +
              ", KEY26='" + KEY26 + '\'' +
              ", KEY27='" + KEY27 + '\'' +
              ", KEY28='" + KEY28 + '\'' +
              ", KEY29='" + KEY29 + '\'' +
              ", KEY30='" + KEY30 + '\'' +
              ", KEY31='" + KEY31 + '\'' +
              '}';
    }
}

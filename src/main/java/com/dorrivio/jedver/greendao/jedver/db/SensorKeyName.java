/*
 * Keeps the names of up to 32 keys, tagged with its own id and with a sensorId and a deviceId. Key
 * n, from 0 to 31, maps to field KEYn_CN, to constructor argument 4 + n and to the
 * getKEYn_CN/setKEYn_CN pair. No accessor takes an index, so code that works from a key number
 * must pick the matching method. Values are stored exactly as passed, null included.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * Holds a sensorId, a deviceId and the names of 32 keys, KEY0_CN to KEY31_CN. SensorUtil reflects
 * over the declared fields, so every field other than id, sensorId, deviceId and serialVersionUID
 * must be a String key field.
 */
public class SensorKeyName extends DataBean implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps reading older streams after fields change; any field
     * missing from a stream reads as null or 0.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so it is null after the no-argument constructor until set.
     */
    private Long id;
    /**
     * A primitive long, while Sensor.sensorId is a boxed Long. Passing a null Sensor id to
     * setSensorId therefore throws NullPointerException during unboxing.
     */
    private long sensorId;
    private long deviceId;
    /**
     * Key indexes start at 0, so the 32 fields end at KEY31_CN; there is no KEY32_CN.
     */
    private String KEY0_CN;
    private String KEY1_CN;
    private String KEY2_CN;
    private String KEY3_CN;
    private String KEY4_CN;
    private String KEY5_CN;
    private String KEY6_CN;
    private String KEY7_CN;
    private String KEY8_CN;
    private String KEY9_CN;
    private String KEY10_CN;
    private String KEY11_CN;
    private String KEY12_CN;
    private String KEY13_CN;
    private String KEY14_CN;
    private String KEY15_CN;
    private String KEY16_CN;
    private String KEY17_CN;
    private String KEY18_CN;
    private String KEY19_CN;
    private String KEY20_CN;
    private String KEY21_CN;
    private String KEY22_CN;
    private String KEY23_CN;
    private String KEY24_CN;
    private String KEY25_CN;
    private String KEY26_CN;
    private String KEY27_CN;
    private String KEY28_CN;
    private String KEY29_CN;
    private String KEY30_CN;
    private String KEY31_CN;

    /**
     * Takes 35 arguments: id, sensorId and deviceId, then the 32 names in index order, so KEY0_CN
     * is argument 4 and KEY31_CN is argument 35. Every name is a String, so a shifted or swapped
     * name still compiles and lands on the wrong key.
     */
    public SensorKeyName(Long id, long sensorId, long deviceId, String KEY0_CN, String KEY1_CN, String KEY2_CN, String KEY3_CN, String KEY4_CN, String KEY5_CN, String KEY6_CN, String KEY7_CN, String KEY8_CN, String KEY9_CN, String KEY10_CN, String KEY11_CN, String KEY12_CN, String KEY13_CN, String KEY14_CN, String KEY15_CN, String KEY16_CN, String KEY17_CN, String KEY18_CN, String KEY19_CN, String KEY20_CN, String KEY21_CN, String KEY22_CN, String KEY23_CN, String KEY24_CN, String KEY25_CN, String KEY26_CN, String KEY27_CN, String KEY28_CN, String KEY29_CN, String KEY30_CN, String KEY31_CN) {
        this.id = id;
        this.sensorId = sensorId;
        this.deviceId = deviceId;
        this.KEY0_CN = KEY0_CN;
        this.KEY1_CN = KEY1_CN;
        this.KEY2_CN = KEY2_CN;
        this.KEY3_CN = KEY3_CN;
        this.KEY4_CN = KEY4_CN;
        this.KEY5_CN = KEY5_CN;
        this.KEY6_CN = KEY6_CN;
        this.KEY7_CN = KEY7_CN;
        this.KEY8_CN = KEY8_CN;
        this.KEY9_CN = KEY9_CN;
        this.KEY10_CN = KEY10_CN;
        this.KEY11_CN = KEY11_CN;
        this.KEY12_CN = KEY12_CN;
        this.KEY13_CN = KEY13_CN;
        this.KEY14_CN = KEY14_CN;
        this.KEY15_CN = KEY15_CN;
        this.KEY16_CN = KEY16_CN;
        this.KEY17_CN = KEY17_CN;
        this.KEY18_CN = KEY18_CN;
        this.KEY19_CN = KEY19_CN;
        this.KEY20_CN = KEY20_CN;
        this.KEY21_CN = KEY21_CN;
        this.KEY22_CN = KEY22_CN;
        this.KEY23_CN = KEY23_CN;
        this.KEY24_CN = KEY24_CN;
        this.KEY25_CN = KEY25_CN;
        this.KEY26_CN = KEY26_CN;
        this.KEY27_CN = KEY27_CN;
        this.KEY28_CN = KEY28_CN;
        this.KEY29_CN = KEY29_CN;
        this.KEY30_CN = KEY30_CN;
        this.KEY31_CN = KEY31_CN;
    }

    /**
     * Leaves id and all 32 names null and both long ids 0.
     */
    public SensorKeyName() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSensorId() {
        return sensorId;
    }

    public void setSensorId(long sensorId) {
        this.sensorId = sensorId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Key 0 is argument 4 of the full constructor, the first name after the three ids.
     */
    public String getKEY0_CN() {
        return KEY0_CN;
    }

    /**
     * Each setter writes one key's name and nothing else; passing null clears just that key.
     */
    public void setKEY0_CN(String KEY0_CN) {
        this.KEY0_CN = KEY0_CN;
    }

    public String getKEY1_CN() {
        return KEY1_CN;
    }

    public void setKEY1_CN(String KEY1_CN) {
        this.KEY1_CN = KEY1_CN;
    }

    public String getKEY2_CN() {
        return KEY2_CN;
    }

    public void setKEY2_CN(String KEY2_CN) {
        this.KEY2_CN = KEY2_CN;
    }

    public String getKEY3_CN() {
        return KEY3_CN;
    }

    public void setKEY3_CN(String KEY3_CN) {
        this.KEY3_CN = KEY3_CN;
    }

    public String getKEY4_CN() {
        return KEY4_CN;
    }

    public void setKEY4_CN(String KEY4_CN) {
        this.KEY4_CN = KEY4_CN;
    }

    public String getKEY5_CN() {
        return KEY5_CN;
    }

    public void setKEY5_CN(String KEY5_CN) {
        this.KEY5_CN = KEY5_CN;
    }

    public String getKEY6_CN() {
        return KEY6_CN;
    }

    public void setKEY6_CN(String KEY6_CN) {
        this.KEY6_CN = KEY6_CN;
    }

    public String getKEY7_CN() {
        return KEY7_CN;
    }

    public void setKEY7_CN(String KEY7_CN) {
        this.KEY7_CN = KEY7_CN;
    }

    /**
     * Key 8 is argument 12 of the full constructor (4 + 8).
     */
    public String getKEY8_CN() {
        return KEY8_CN;
    }

    public void setKEY8_CN(String KEY8_CN) {
        this.KEY8_CN = KEY8_CN;
    }

    public String getKEY9_CN() {
        return KEY9_CN;
    }

    public void setKEY9_CN(String KEY9_CN) {
        this.KEY9_CN = KEY9_CN;
    }

    public String getKEY10_CN() {
        return KEY10_CN;
    }

    public void setKEY10_CN(String KEY10_CN) {
        this.KEY10_CN = KEY10_CN;
    }

    public String getKEY11_CN() {
        return KEY11_CN;
    }

    public void setKEY11_CN(String KEY11_CN) {
        this.KEY11_CN = KEY11_CN;
    }

    public String getKEY12_CN() {
        return KEY12_CN;
    }

    public void setKEY12_CN(String KEY12_CN) {
        this.KEY12_CN = KEY12_CN;
    }

    public String getKEY13_CN() {
        return KEY13_CN;
    }

    public void setKEY13_CN(String KEY13_CN) {
        this.KEY13_CN = KEY13_CN;
    }

    public String getKEY14_CN() {
        return KEY14_CN;
    }

    public void setKEY14_CN(String KEY14_CN) {
        this.KEY14_CN = KEY14_CN;
    }

    public String getKEY15_CN() {
        return KEY15_CN;
    }

    public void setKEY15_CN(String KEY15_CN) {
        this.KEY15_CN = KEY15_CN;
    }

    /**
     * Key 16 is argument 20 of the full constructor, the first of the upper sixteen keys.
     */
    public String getKEY16_CN() {
        return KEY16_CN;
    }

    public void setKEY16_CN(String KEY16_CN) {
        this.KEY16_CN = KEY16_CN;
    }

    public String getKEY17_CN() {
        return KEY17_CN;
    }

    public void setKEY17_CN(String KEY17_CN) {
        this.KEY17_CN = KEY17_CN;
    }

    public String getKEY18_CN() {
        return KEY18_CN;
    }

    public void setKEY18_CN(String KEY18_CN) {
        this.KEY18_CN = KEY18_CN;
    }

    public String getKEY19_CN() {
        return KEY19_CN;
    }

    public void setKEY19_CN(String KEY19_CN) {
        this.KEY19_CN = KEY19_CN;
    }

    public String getKEY20_CN() {
        return KEY20_CN;
    }

    public void setKEY20_CN(String KEY20_CN) {
        this.KEY20_CN = KEY20_CN;
    }

    public String getKEY21_CN() {
        return KEY21_CN;
    }

    public void setKEY21_CN(String KEY21_CN) {
        this.KEY21_CN = KEY21_CN;
    }

    public String getKEY22_CN() {
        return KEY22_CN;
    }

    public void setKEY22_CN(String KEY22_CN) {
        this.KEY22_CN = KEY22_CN;
    }

    public String getKEY23_CN() {
        return KEY23_CN;
    }

    public void setKEY23_CN(String KEY23_CN) {
        this.KEY23_CN = KEY23_CN;
    }

    /**
     * Key 24 is argument 28 of the full constructor (4 + 24).
     */
    public String getKEY24_CN() {
        return KEY24_CN;
    }

    public void setKEY24_CN(String KEY24_CN) {
        this.KEY24_CN = KEY24_CN;
    }

    public String getKEY25_CN() {
        return KEY25_CN;
    }

    public void setKEY25_CN(String KEY25_CN) {
        this.KEY25_CN = KEY25_CN;
    }

    public String getKEY26_CN() {
        return KEY26_CN;
    }

    public void setKEY26_CN(String KEY26_CN) {
        this.KEY26_CN = KEY26_CN;
    }

    public String getKEY27_CN() {
        return KEY27_CN;
    }

    public void setKEY27_CN(String KEY27_CN) {
        this.KEY27_CN = KEY27_CN;
    }

    public String getKEY28_CN() {
        return KEY28_CN;
    }

    public void setKEY28_CN(String KEY28_CN) {
        this.KEY28_CN = KEY28_CN;
    }

    public String getKEY29_CN() {
        return KEY29_CN;
    }

    public void setKEY29_CN(String KEY29_CN) {
        this.KEY29_CN = KEY29_CN;
    }

    public String getKEY30_CN() {
        return KEY30_CN;
    }

    public void setKEY30_CN(String KEY30_CN) {
        this.KEY30_CN = KEY30_CN;
    }

    /**
     * Key 31 is the last key and argument 35, the final argument of the full constructor.
     */
    public String getKEY31_CN() {
        return KEY31_CN;
    }

    /**
     * Adding a key beyond 31 needs a new field, a constructor parameter after KEY31_CN and a new
     * getter/setter pair, so that all three stay in index order.
     */
    public void setKEY31_CN(String KEY31_CN) {
        this.KEY31_CN = KEY31_CN;
    }
}

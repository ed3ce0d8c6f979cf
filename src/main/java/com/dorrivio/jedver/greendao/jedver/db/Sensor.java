/*
 * Carries one sensor's stored values as plain fields: three numeric ids (sensorId, deviceId,
 * roomId), a run of text attributes, the three key-record ids and two timestamps kept as text.
 * Values come in through the 23-argument constructor, or through the no-argument constructor
 * followed by setters, and go out through matching getters. Nothing here validates, converts or
 * derives a value. It implements Serializable with a fixed serialVersionUID, so instances can go
 * through standard Java serialization.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * A key panel or other sensor. Its key data, key names and key times live in their own tables,
 * linked by keyDataId, keyNameId and keyTimeId (0 when there is none).
 */
public class Sensor extends DataBean implements Serializable {
    /**
     * Pinned at 1, so Java serialization still accepts streams written before a field was added or
     * removed. In that case the fields missing from the stream read back as null or 0.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only boxed id in this class, so it is null after the no-argument constructor. Unboxing
     * it into a long at that point throws NullPointerException.
     */
    private Long sensorId;
    /**
     * Primitive, so deviceId and roomId read 0 until they are set.
     */
    private long deviceId;
    private long roomId;
    private String name;
    private String ADR_S;
    private String DEV_LOCK;
    private String APP_CFG;
    /**
     * ROOM and roomId are separate fields. Setting one leaves the other unchanged, so callers must
     * keep them in step.
     */
    private String ROOM;
    private String VER;
    private String ROOM_G;
    /**
     * Primitive like deviceId, so a Sensor built with the no-argument constructor starts with all
     * three key links at 0.
     */
    private long keyDataId;
    private long keyNameId;
    private long keyTimeId;
    private String FW_UID;
    private String FW_VER_STR;
    private String HW_DESCR;
    private String RELS_DATE;
    private String SDK_DATE;
    private String PAIR_ST;
    private String POWER;
    private String ERR_CODE;
    /**
     * Both timestamps are kept as text. No code here fills in or parses them, and the setters for
     * other fields leave updateTime as it was.
     */
    private String createTime;
    private String updateTime;

    /**
     * Assigns the 23 arguments to the fields of the same name, in declaration order: sensorId is
     * argument 1, name is 4, keyDataId, keyNameId and keyTimeId are 11 to 13, and updateTime is
     * 23. Two adjacent String arguments swapped by mistake still compile, so positional callers
     * must follow this order exactly.
     */
    public Sensor(Long sensorId, long deviceId, long roomId, String name, String ADR_S, String DEV_LOCK, String APP_CFG, String ROOM, String VER, String ROOM_G, long keyDataId, long keyNameId, long keyTimeId, String FW_UID, String FW_VER_STR, String HW_DESCR, String RELS_DATE, String SDK_DATE, String PAIR_ST, String POWER, String ERR_CODE, String createTime, String updateTime) {
        this.sensorId = sensorId;
        this.deviceId = deviceId;
        this.roomId = roomId;
        this.name = name;
        this.ADR_S = ADR_S;
        this.DEV_LOCK = DEV_LOCK;
        this.APP_CFG = APP_CFG;
        this.ROOM = ROOM;
        this.VER = VER;
        this.ROOM_G = ROOM_G;
        this.keyDataId = keyDataId;
        this.keyNameId = keyNameId;
        this.keyTimeId = keyTimeId;
        this.FW_UID = FW_UID;
        this.FW_VER_STR = FW_VER_STR;
        this.HW_DESCR = HW_DESCR;
        this.RELS_DATE = RELS_DATE;
        this.SDK_DATE = SDK_DATE;
        this.PAIR_ST = PAIR_ST;
        this.POWER = POWER;
        this.ERR_CODE = ERR_CODE;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves sensorId and every String field null and every long field 0.
     */
    public Sensor() {
    }

    /**
     * May return null; assigning the result straight to a long unboxes it and throws on null.
     */
    public Long getSensorId() {
        return sensorId;
    }

    public void setSensorId(Long sensorId) {
        this.sensorId = sensorId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getADR_S() {
        return ADR_S;
    }

    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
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

    public String getROOM() {
        return ROOM;
    }

    public void setROOM(String ROOM) {
        this.ROOM = ROOM;
    }

    public String getVER() {
        return VER;
    }

    public void setVER(String VER) {
        this.VER = VER;
    }

    public String getROOM_G() {
        return ROOM_G;
    }

    public void setROOM_G(String ROOM_G) {
        this.ROOM_G = ROOM_G;
    }

    public long getKeyDataId() {
        return keyDataId;
    }

    /**
     * Stores the id as given; nothing here checks that a key data record with that id exists.
     */
    public void setKeyDataId(long keyDataId) {
        this.keyDataId = keyDataId;
    }

    public long getKeyNameId() {
        return keyNameId;
    }

    public void setKeyNameId(long keyNameId) {
        this.keyNameId = keyNameId;
    }

    public long getKeyTimeId() {
        return keyTimeId;
    }

    /**
     * Like the other two key-link setters, this writes its own field and nothing else.
     */
    public void setKeyTimeId(long keyTimeId) {
        this.keyTimeId = keyTimeId;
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

    public void setERR_CODE(String ERR_CODE) {
        this.ERR_CODE = ERR_CODE;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Callers that want a fresh updateTime after changing other fields must set it themselves.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

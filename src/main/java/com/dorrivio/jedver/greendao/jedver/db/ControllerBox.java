/*
 * Holds one record as plain fields: a nullable Long boxId, primitive long deviceId, roomId and
 * scene_data_id, an int channel, two booleans, and many String values, each with its own getter
 * and setter. Values go in through the full constructor or the setters and come out through the
 * getters, toString or clone. No step parses, converts or cross-checks them. The class is
 * Serializable with a fixed serialVersionUID. clone gives a shallow copy whose fields declared
 * here can be changed through setters without affecting the source object.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * Cloneable is what lets Object.clone succeed inside clone below. Without it super.clone would
 * throw CloneNotSupportedException, which clone turns into an AssertionError.
 */
public class ControllerBox extends DataBean implements Serializable, Cloneable {
    // 版本uid
    private static final long serialVersionUID = 1L;


    /* 控制盒 id */
    private Long boxId;


    /* 设备ID */
    private long deviceId;

    /* 房间ID */
    private long roomId;

    /* 控制盒名称 */
    private String name;

    /* 控制盒地址 */
    private String ADR_S;

    /**
     * Kept as the raw String given, like ADR_S above; nothing here parses it or relates the two.
     */
    private String ADR_G;

    /* 场景标记 */
    private String FLAG_SCENES;

    /* 场景数据id */
    private long scene_data_id;

    /* 禁用启用标志位 */
    private String DEV_LOCK;

    /**
     * A plain int, so it is 0 after the no-arg constructor; neither the constructor nor setChannel
     * limits its range.
     */
    private int channel;

    /**
     * Stored and returned verbatim as a String, with no format imposed.
     */
    private String MEM_PD;

    /* 控制盒总开关状态 */
    private boolean isOpen;

    /**
     * Held as a String, like LAMP_MAX, LAMP_MIN and LAMP_SPD below, so no numeric bounds apply and
     * LAMP_MIN is never compared with LAMP_MAX.
     */
    private String LAMP_PO;

    /* 灯光最大亮度 */
    private String LAMP_MAX;

    /* 灯光最小亮度 */
    private String LAMP_MIN;

    /* 灯光调光速度 */
    private String LAMP_SPD;

    /**
     * Another verbatim String; any unit or format comes from whoever sets it.
     */
    private String LAMP_TIM;

    /* 设备版本标识 */
    private String VER;

    /* 设备硬件识别码 */
    private String LAMP_HRD;

    /* 背景音乐 */
    private String MUSIC;

    /* 固件唯一识别标识码 */
    private String FW_UID;

    /* 固件版本标识 */
    private String FW_VER_STR;

    /* 设备硬件描述信息 */
    private String HW_DESCR;

    /* 发布日期 */
    private String RELS_DATE;

    /* SDK日期 */
    private String SDK_DATE;

    /* 设备配对码 */
    private String PAIR;

    /**
     * Stored verbatim; the class never interprets it.
     */
    private String PARAM_PD;

    /* 电流数据 */
    private String CUR_VAL;

    /* 电流阈值 */
    private String CUR_OVER;

    /* 故障错误码 */
    private String ERRCODE;

    /**
     * LOC_MAC_FLG, LOC_MAC_VAL and LOC_MAC_KEY are three independent Strings. The class never
     * compares or combines them, so any agreement between them depends on the callers that set
     * them.
     */
    private String LOC_MAC_FLG;

    private String LOC_MAC_VAL;

    private String LOC_MAC_KEY;

    /* 是否反转属性 */
    private boolean isReverse;

    /* 创建时间 */
    private String createTime;

    /* 更新时间 */
    private String updateTime;

    /**
     * Takes one argument per instance field, in declaration order, from boxId first to updateTime
     * last. Many neighbours share a type, for example ADR_S and ADR_G, or LAMP_MAX and LAMP_MIN,
     * so a swapped pair compiles and is stored silently in the wrong fields. A null boxId is
     * accepted, but a null Long passed for deviceId, roomId or scene_data_id fails on unboxing
     * before the body runs.
     */
    public ControllerBox(Long boxId, long deviceId, long roomId, String name, String ADR_S,
            String ADR_G, String FLAG_SCENES, long scene_data_id, String DEV_LOCK,
            int channel, String MEM_PD, boolean isOpen, String LAMP_PO,
            String LAMP_MAX, String LAMP_MIN, String LAMP_SPD, String LAMP_TIM,
            String VER, String LAMP_HRD, String MUSIC, String FW_UID,
            String FW_VER_STR, String HW_DESCR, String RELS_DATE, String SDK_DATE,
            String PAIR, String PARAM_PD, String CUR_VAL, String CUR_OVER,
            String ERRCODE, String LOC_MAC_FLG, String LOC_MAC_VAL,
            String LOC_MAC_KEY, boolean isReverse, String createTime,
            String updateTime) {
        // References are stored as given with no copy or check; Strings and the boxed Long are
        // immutable, so sharing them with the caller has no side effect.
        this.boxId = boxId;
        this.deviceId = deviceId;
        this.roomId = roomId;
        this.name = name;
        this.ADR_S = ADR_S;
        this.ADR_G = ADR_G;
        this.FLAG_SCENES = FLAG_SCENES;
        this.scene_data_id = scene_data_id;
        this.DEV_LOCK = DEV_LOCK;
        this.channel = channel;
        this.MEM_PD = MEM_PD;
        this.isOpen = isOpen;
        this.LAMP_PO = LAMP_PO;
        this.LAMP_MAX = LAMP_MAX;
        this.LAMP_MIN = LAMP_MIN;
        this.LAMP_SPD = LAMP_SPD;
        this.LAMP_TIM = LAMP_TIM;
        this.VER = VER;
        this.LAMP_HRD = LAMP_HRD;
        this.MUSIC = MUSIC;
        this.FW_UID = FW_UID;
        this.FW_VER_STR = FW_VER_STR;
        this.HW_DESCR = HW_DESCR;
        this.RELS_DATE = RELS_DATE;
        this.SDK_DATE = SDK_DATE;
        this.PAIR = PAIR;
        this.PARAM_PD = PARAM_PD;
        this.CUR_VAL = CUR_VAL;
        this.CUR_OVER = CUR_OVER;
        this.ERRCODE = ERRCODE;
        this.LOC_MAC_FLG = LOC_MAC_FLG;
        this.LOC_MAC_VAL = LOC_MAC_VAL;
        this.LOC_MAC_KEY = LOC_MAC_KEY;
        this.isReverse = isReverse;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves boxId null, the longs and channel at 0, both booleans false and every String null,
     * until setters fill them in.
     */
    public ControllerBox() {
    }

    public String getADR_G() {
        return this.ADR_G;
    }

    public String getADR_S() {
        return this.ADR_S;
    }

    /**
     * Can return null, after the no-arg constructor or setBoxId(null).
     */
    public Long getBoxId() {
        return this.boxId;
    }

    public String getCUR_OVER() {
        return this.CUR_OVER;
    }

    public String getCUR_VAL() {
        return this.CUR_VAL;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDEV_LOCK() {
        return this.DEV_LOCK;
    }

    /**
     * Returns 0 when the value was never set, the same as an explicit 0.
     */
    public long getDeviceId() {
        return this.deviceId;
    }

    public String getERRCODE() {
        return this.ERRCODE;
    }

    public String getFLAG_SCENES() {
        return this.FLAG_SCENES;
    }

    public String getFW_UID() {
        return this.FW_UID;
    }

    public String getFW_VER_STR() {
        return this.FW_VER_STR;
    }

    public String getHW_DESCR() {
        return this.HW_DESCR;
    }

    /**
     * The boolean accessors keep the field's is prefix, giving getIsOpen and setIsOpen rather than
     * isOpen; getIsReverse and setIsReverse follow the same pattern.
     */
    public boolean getIsOpen() {
        return this.isOpen;
    }

    public boolean getIsReverse() {
        return this.isReverse;
    }

    public String getLAMP_HRD() {
        return this.LAMP_HRD;
    }

    public String getLAMP_MAX() {
        return this.LAMP_MAX;
    }

    public String getLAMP_MIN() {
        return this.LAMP_MIN;
    }

    public String getLAMP_PO() {
        return this.LAMP_PO;
    }

    public String getLAMP_SPD() {
        return this.LAMP_SPD;
    }

    public String getLAMP_TIM() {
        return this.LAMP_TIM;
    }

    public String getLOC_MAC_FLG() {
        return this.LOC_MAC_FLG;
    }

    public String getLOC_MAC_KEY() {
        return this.LOC_MAC_KEY;
    }

    public String getLOC_MAC_VAL() {
        return this.LOC_MAC_VAL;
    }

    public String getMEM_PD() {
        return this.MEM_PD;
    }

    public String getMUSIC() {
        return this.MUSIC;
    }

    public String getName() {
        return this.name;
    }

    public String getPAIR() {
        return this.PAIR;
    }

    public String getPARAM_PD() {
        return this.PARAM_PD;
    }

    public String getRELS_DATE() {
        return this.RELS_DATE;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getSDK_DATE() {
        return this.SDK_DATE;
    }

    /**
     * Reads the field scene_data_id, whose name differs from the accessor's. Renaming either one
     * means also updating the setter, the constructor parameter and the toString label.
     */
    public long getSceneDataId() {
        return this.scene_data_id;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getVER() {
        return this.VER;
    }

    public void setADR_G(String ADR_G) {
        this.ADR_G = ADR_G;
    }

    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
    }

    /**
     * Accepts null, which returns boxId to the state seen after the no-arg constructor.
     */
    public void setBoxId(Long boxId) {
        this.boxId = boxId;
    }

    public void setCUR_OVER(String CUR_OVER) {
        this.CUR_OVER = CUR_OVER;
    }

    public void setCUR_VAL(String CUR_VAL) {
        this.CUR_VAL = CUR_VAL;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDEV_LOCK(String DEV_LOCK) {
        this.DEV_LOCK = DEV_LOCK;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setERRCODE(String ERRCODE) {
        this.ERRCODE = ERRCODE;
    }

    public void setFLAG_SCENES(String FLAG_SCENES) {
        this.FLAG_SCENES = FLAG_SCENES;
    }

    public void setFW_UID(String FW_UID) {
        this.FW_UID = FW_UID;
    }

    public void setFW_VER_STR(String FW_VER_STR) {
        this.FW_VER_STR = FW_VER_STR;
    }

    public void setHW_DESCR(String HW_DESCR) {
        this.HW_DESCR = HW_DESCR;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsReverse(boolean isReverse) {
        this.isReverse = isReverse;
    }

    public void setLAMP_HRD(String LAMP_HRD) {
        this.LAMP_HRD = LAMP_HRD;
    }

    public void setLAMP_MAX(String LAMP_MAX) {
        this.LAMP_MAX = LAMP_MAX;
    }

    public void setLAMP_MIN(String LAMP_MIN) {
        this.LAMP_MIN = LAMP_MIN;
    }

    public void setLAMP_PO(String LAMP_PO) {
        this.LAMP_PO = LAMP_PO;
    }

    public void setLAMP_SPD(String LAMP_SPD) {
        this.LAMP_SPD = LAMP_SPD;
    }

    public void setLAMP_TIM(String LAMP_TIM) {
        this.LAMP_TIM = LAMP_TIM;
    }

    public void setLOC_MAC_FLG(String LOC_MAC_FLG) {
        this.LOC_MAC_FLG = LOC_MAC_FLG;
    }

    public void setLOC_MAC_KEY(String LOC_MAC_KEY) {
        this.LOC_MAC_KEY = LOC_MAC_KEY;
    }

    public void setLOC_MAC_VAL(String LOC_MAC_VAL) {
        this.LOC_MAC_VAL = LOC_MAC_VAL;
    }

    public void setMEM_PD(String MEM_PD) {
        this.MEM_PD = MEM_PD;
    }

    public void setMUSIC(String MUSIC) {
        this.MUSIC = MUSIC;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPAIR(String PAIR) {
        this.PAIR = PAIR;
    }

    public void setPARAM_PD(String PARAM_PD) {
        this.PARAM_PD = PARAM_PD;
    }

    public void setRELS_DATE(String RELS_DATE) {
        this.RELS_DATE = RELS_DATE;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSDK_DATE(String SDK_DATE) {
        this.SDK_DATE = SDK_DATE;
    }

    /**
     * Writes scene_data_id; any long is accepted, 0 included.
     */
    public void setSceneDataId(long scene_data_id) {
        this.scene_data_id = scene_data_id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVER(String VER) {
        this.VER = VER;
    }

    /**
     * Builds the text by concatenation, so null fields appear as the word null, inside quotes for
     * the String fields.
     */
    @Override
    public String toString() {
        // For a no-arg instance the output starts ControllerBox{boxId=null, deviceId=0, roomId=0,
        // name='null'. The scene data field is labelled scene_data_id, as the field is named, not
        // sceneDataId.
        return "ControllerBox{" +
                "boxId=" + boxId +
                ", deviceId=" + deviceId +
                ", roomId=" + roomId +
                ", name='" + name + '\'' +
                ", ADR_S='" + ADR_S + '\'' +
                ", ADR_G='" + ADR_G + '\'' +
                ", FLAG_SCENES='" + FLAG_SCENES + '\'' +
                ", scene_data_id=" + scene_data_id +
                ", DEV_LOCK='" + DEV_LOCK + '\'' +
                ", channel=" + channel +
                ", MEM_PD='" + MEM_PD + '\'' +
                ", isOpen=" + isOpen +
                ", LAMP_PO='" + LAMP_PO + '\'' +
                ", LAMP_MAX='" + LAMP_MAX + '\'' +
                ", LAMP_MIN='" + LAMP_MIN + '\'' +
                ", LAMP_SPD='" + LAMP_SPD + '\'' +
                ", LAMP_TIM='" + LAMP_TIM + '\'' +
                ", VER='" + VER + '\'' +
                ", LAMP_HRD='" + LAMP_HRD + '\'' +
                ", MUSIC='" + MUSIC + '\'' +
                ", FW_UID='" + FW_UID + '\'' +
                ", FW_VER_STR='" + FW_VER_STR + '\'' +
                ", HW_DESCR='" + HW_DESCR + '\'' +
                ", RELS_DATE='" + RELS_DATE + '\'' +
                ", SDK_DATE='" + SDK_DATE + '\'' +
                ", PAIR='" + PAIR + '\'' +
                ", PARAM_PD='" + PARAM_PD + '\'' +
                ", CUR_VAL='" + CUR_VAL + '\'' +
                ", CUR_OVER='" + CUR_OVER + '\'' +
                ", ERRCODE='" + ERRCODE + '\'' +
                ", LOC_MAC_FLG='" + LOC_MAC_FLG + '\'' +
                ", LOC_MAC_VAL='" + LOC_MAC_VAL + '\'' +
                ", LOC_MAC_KEY='" + LOC_MAC_KEY + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    /**
     * Shallow copy; every field is a primitive, a boxed number or a String.
     */
    @Override
    public ControllerBox clone() {
        // Object.clone allocates a new object of the same runtime class and copies every field
        // value across, including any declared in DataBean, so the cast always holds.
        try {
            return (ControllerBox) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if Cloneable were removed from the class declaration; the original
            // exception is kept as the cause.
            throw new AssertionError(e);
        }
    }
}

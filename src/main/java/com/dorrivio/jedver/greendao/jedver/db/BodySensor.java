package com.dorrivio.jedver.greendao.jedver.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class BodySensor extends DataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id(autoincrement = true)
    private Long sensorId;
    private long deviceId;
    private long roomId;
    private String name;
    private String ADR_S;
    private String DEV_LOCK;
    private String APP_CFG;
    private long keyDataId;
    private long keyTimeId;
    private String ROOM;
    private String VER;
    private String ROOM_G;
    private String FW_UID;
    private String FW_VER_STR;
    private String HW_DESCR;
    private String RELS_DATE;
    private String SDK_DATE;
    private String PAIR_ST;
    private String POWER;
    private String ERR_CODE;
    private int WORK_STS;
    private int DET_AREA;
    private int LIGHT_SEN;
    private int DIFF_LUX;
    private int HOLD_TIME;
    private int LED_INDC;
    private int EXIST_SW;
    private int BLK_TIME;
    private int FINAL_SW;
    private int LIGHT_COEFF;

    private int TRIG_STS;

    public int getTRIG_STS() {
        return TRIG_STS;
    }

    public void setTRIG_STS(int TRIG_STS) {
        this.TRIG_STS = TRIG_STS;
    }

    private int CONN_PAIR;
    private String createTime;
    private String updateTime;
    @Generated(hash = 1730000256)
    public BodySensor(Long sensorId, long deviceId, long roomId, String name,
            String ADR_S, String DEV_LOCK, String APP_CFG, long keyDataId,
            long keyTimeId, String ROOM, String VER, String ROOM_G, String FW_UID,
            String FW_VER_STR, String HW_DESCR, String RELS_DATE, String SDK_DATE,
            String PAIR_ST, String POWER, String ERR_CODE, int WORK_STS,
            int DET_AREA, int LIGHT_SEN, int DIFF_LUX, int HOLD_TIME,
            int LED_INDC, int EXIST_SW, int BLK_TIME, int FINAL_SW,
            int LIGHT_COEFF, int TRIG_STS, int CONN_PAIR, String createTime,
            String updateTime) {
        this.sensorId = sensorId;
        this.deviceId = deviceId;
        this.roomId = roomId;
        this.name = name;
        this.ADR_S = ADR_S;
        this.DEV_LOCK = DEV_LOCK;
        this.APP_CFG = APP_CFG;
        this.keyDataId = keyDataId;
        this.keyTimeId = keyTimeId;
        this.ROOM = ROOM;
        this.VER = VER;
        this.ROOM_G = ROOM_G;
        this.FW_UID = FW_UID;
        this.FW_VER_STR = FW_VER_STR;
        this.HW_DESCR = HW_DESCR;
        this.RELS_DATE = RELS_DATE;
        this.SDK_DATE = SDK_DATE;
        this.PAIR_ST = PAIR_ST;
        this.POWER = POWER;
        this.ERR_CODE = ERR_CODE;
        this.WORK_STS = WORK_STS;
        this.DET_AREA = DET_AREA;
        this.LIGHT_SEN = LIGHT_SEN;
        this.DIFF_LUX = DIFF_LUX;
        this.HOLD_TIME = HOLD_TIME;
        this.LED_INDC = LED_INDC;
        this.EXIST_SW = EXIST_SW;
        this.BLK_TIME = BLK_TIME;
        this.FINAL_SW = FINAL_SW;
        this.LIGHT_COEFF = LIGHT_COEFF;
        this.TRIG_STS = TRIG_STS;
        this.CONN_PAIR = CONN_PAIR;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
    @Generated(hash = 1533505149)
    public BodySensor() {
    }
    public String getADR_S() {
        return this.ADR_S;
    }
    public String getAPP_CFG() {
        return this.APP_CFG;
    }
    public int getBLK_TIME() {
        return this.BLK_TIME;
    }
    public int getCONN_PAIR() {
        return this.CONN_PAIR;
    }
    public String getCreateTime() {
        return this.createTime;
    }
    public int getDET_AREA() {
        return this.DET_AREA;
    }
    public String getDEV_LOCK() {
        return this.DEV_LOCK;
    }
    public int getDIFF_LUX() {
        return this.DIFF_LUX;
    }
    public long getDeviceId() {
        return this.deviceId;
    }
    public String getERR_CODE() {
        return this.ERR_CODE;
    }
    public int getEXIST_SW() {
        return this.EXIST_SW;
    }
    public int getFINAL_SW() {
        return this.FINAL_SW;
    }
    public String getFW_UID() {
        return this.FW_UID;
    }
    public String getFW_VER_STR() {
        return this.FW_VER_STR;
    }
    public int getHOLD_TIME() {
        return this.HOLD_TIME;
    }
    public String getHW_DESCR() {
        return this.HW_DESCR;
    }
    public long getKeyDataId() {
        return this.keyDataId;
    }
    public long getKeyTimeId() {
        return this.keyTimeId;
    }
    public int getLED_INDC() {
        return this.LED_INDC;
    }
    public int getLIGHT_COEFF() {
        return this.LIGHT_COEFF;
    }
    public int getLIGHT_SEN() {
        return this.LIGHT_SEN;
    }
    public String getName() {
        return this.name;
    }
    public String getPAIR_ST() {
        return this.PAIR_ST;
    }
    public String getPOWER() {
        return this.POWER;
    }
    public String getRELS_DATE() {
        return this.RELS_DATE;
    }
    public String getROOM() {
        return this.ROOM;
    }
    public String getROOM_G() {
        return this.ROOM_G;
    }
    public long getRoomId() {
        return this.roomId;
    }
    public String getSDK_DATE() {
        return this.SDK_DATE;
    }
    public Long getSensorId() {
        return this.sensorId;
    }
    public String getUpdateTime() {
        return this.updateTime;
    }
    public String getVER() {
        return this.VER;
    }
    public int getWORK_STS() {
        return this.WORK_STS;
    }
    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
    }
    public void setAPP_CFG(String APP_CFG) {
        this.APP_CFG = APP_CFG;
    }
    public void setBLK_TIME(int BLK_TIME) {
        this.BLK_TIME = BLK_TIME;
    }
    public void setCONN_PAIR(int CONN_PAIR) {
        this.CONN_PAIR = CONN_PAIR;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setDET_AREA(int DET_AREA) {
        this.DET_AREA = DET_AREA;
    }
    public void setDEV_LOCK(String DEV_LOCK) {
        this.DEV_LOCK = DEV_LOCK;
    }
    public void setDIFF_LUX(int DIFF_LUX) {
        this.DIFF_LUX = DIFF_LUX;
    }
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
    public void setERR_CODE(String ERR_CODE) {
        this.ERR_CODE = ERR_CODE;
    }
    public void setEXIST_SW(int EXIST_SW) {
        this.EXIST_SW = EXIST_SW;
    }
    public void setFINAL_SW(int FINAL_SW) {
        this.FINAL_SW = FINAL_SW;
    }
    public void setFW_UID(String FW_UID) {
        this.FW_UID = FW_UID;
    }
    public void setFW_VER_STR(String FW_VER_STR) {
        this.FW_VER_STR = FW_VER_STR;
    }
    public void setHOLD_TIME(int HOLD_TIME) {
        this.HOLD_TIME = HOLD_TIME;
    }
    public void setHW_DESCR(String HW_DESCR) {
        this.HW_DESCR = HW_DESCR;
    }
    public void setKeyDataId(long keyDataId) {
        this.keyDataId = keyDataId;
    }
    public void setKeyTimeId(long keyTimeId) {
        this.keyTimeId = keyTimeId;
    }
    public void setLED_INDC(int LED_INDC) {
        this.LED_INDC = LED_INDC;
    }
    public void setLIGHT_COEFF(int LIGHT_COEFF) {
        this.LIGHT_COEFF = LIGHT_COEFF;
    }
    public void setLIGHT_SEN(int LIGHT_SEN) {
        this.LIGHT_SEN = LIGHT_SEN;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPAIR_ST(String PAIR_ST) {
        this.PAIR_ST = PAIR_ST;
    }
    public void setPOWER(String POWER) {
        this.POWER = POWER;
    }
    public void setRELS_DATE(String RELS_DATE) {
        this.RELS_DATE = RELS_DATE;
    }
    public void setROOM(String ROOM) {
        this.ROOM = ROOM;
    }
    public void setROOM_G(String ROOM_G) {
        this.ROOM_G = ROOM_G;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public void setSDK_DATE(String SDK_DATE) {
        this.SDK_DATE = SDK_DATE;
    }
    public void setSensorId(Long sensorId) {
        this.sensorId = sensorId;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public void setVER(String VER) {
        this.VER = VER;
    }
    public void setWORK_STS(int WORK_STS) {
        this.WORK_STS = WORK_STS;
    }

    @Override
    public String toString() {
        return "BodySensor{" +
                "sensorId=" + sensorId +
                ", deviceId=" + deviceId +
                ", roomId=" + roomId +
                ", name='" + name + '\'' +
                ", ADR_S='" + ADR_S + '\'' +
                ", DEV_LOCK='" + DEV_LOCK + '\'' +
                ", APP_CFG='" + APP_CFG + '\'' +
                ", keyDataId=" + keyDataId +
                ", keyTimeId=" + keyTimeId +
                ", ROOM='" + ROOM + '\'' +
                ", VER='" + VER + '\'' +
                ", ROOM_G='" + ROOM_G + '\'' +
                ", FW_UID='" + FW_UID + '\'' +
                ", FW_VER_STR='" + FW_VER_STR + '\'' +
                ", HW_DESCR='" + HW_DESCR + '\'' +
                ", RELS_DATE='" + RELS_DATE + '\'' +
                ", SDK_DATE='" + SDK_DATE + '\'' +
                ", PAIR_ST='" + PAIR_ST + '\'' +
                ", POWER='" + POWER + '\'' +
                ", ERR_CODE='" + ERR_CODE + '\'' +
                ", WORK_STS=" + WORK_STS +
                ", DET_AREA=" + DET_AREA +
                ", LIGHT_SEN=" + LIGHT_SEN +
                ", DIFF_LUX=" + DIFF_LUX +
                ", HOLD_TIME=" + HOLD_TIME +
                ", LED_INDC=" + LED_INDC +
                ", EXIST_SW=" + EXIST_SW +
                ", BLK_TIME=" + BLK_TIME +
                ", FINAL_SW=" + FINAL_SW +
                ", LIGHT_COEFF=" + LIGHT_COEFF +
                ", TRIG_STS=" + TRIG_STS +
                ", CONN_PAIR=" + CONN_PAIR +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}

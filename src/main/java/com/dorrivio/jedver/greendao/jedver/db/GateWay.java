/*
 * Holds one row of the "site" table as a mutable bean with nineteen fields, a constructor taking
 * all of them in column order, and a getter and setter for each field, none of which checks its
 * input. GateWayDao builds instances either through the all-fields constructor or through the
 * setters, and reads them back through the getters when binding statements. Field names, types and
 * constructor order must therefore stay in step with that class.
 */
package com.dorrivio.jedver.greendao.jedver.db;

public class GateWay {
    /**
     * Row key as a boxed Long, so null can mean "not yet inserted". In that case the DAO leaves
     * the key unbound and writes the new row id back here after insert.
     */
    private Long siteId;
    /**
     * Primitive, so it can never be null. It starts at 0 from the no-argument constructor and is
     * always written to its NOT NULL column.
     */
    private int  DEV_TYPE;
    private String deviceName;
    private String MAC;
    private String SSID;
    private String SSID_PWD;
    private String DEV_LOCK;
    private String VER;
    /**
     * Also primitive, NOT NULL in the table and 0 by default; every other field except siteId is a
     * String that may be null.
     */
    private int NET_CONNECT;
    private String BILINK;
    private String IP_ADDR;
    private String RESFACT;
    private String FW_UID;
    private String FW_VER_STR;
    private String HW_DESCR;
    private String RELS_DATE;
    private String SDK_DATE;
    /**
     * Both timestamps are plain strings; nothing here parses or formats them, so they keep
     * whatever form the caller sets.
     */
    private String createTime;
    private String updateTime;

    /**
     * Parameter order follows the table's column order, which GateWayDao.readEntity relies on when
     * it passes cursor columns 0 to 18 by position. Reordering parameters of the same type would
     * silently swap values.
     */
    public GateWay(Long siteId, int DEV_TYPE, String deviceName, String MAC, String SSID, String SSID_PWD, String DEV_LOCK, String VER, int NET_CONNECT, String BILINK, String IP_ADDR, String RESFACT, String FW_UID, String FW_VER_STR, String HW_DESCR, String RELS_DATE, String SDK_DATE, String createTime, String updateTime) {
        this.siteId = siteId;
        this.DEV_TYPE = DEV_TYPE;
        this.deviceName = deviceName;
        this.MAC = MAC;
        this.SSID = SSID;
        this.SSID_PWD = SSID_PWD;
        this.DEV_LOCK = DEV_LOCK;
        this.VER = VER;
        this.NET_CONNECT = NET_CONNECT;
        this.BILINK = BILINK;
        this.IP_ADDR = IP_ADDR;
        this.RESFACT = RESFACT;
        this.FW_UID = FW_UID;
        this.FW_VER_STR = FW_VER_STR;
        this.HW_DESCR = HW_DESCR;
        this.RELS_DATE = RELS_DATE;
        this.SDK_DATE = SDK_DATE;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getBILINK() {
        return BILINK;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDEV_LOCK() {
        return DEV_LOCK;
    }

    public int getDEV_TYPE() {
        return DEV_TYPE;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFW_UID() {
        return FW_UID;
    }

    public String getFW_VER_STR() {
        return FW_VER_STR;
    }

    public String getHW_DESCR() {
        return HW_DESCR;
    }

    public String getIP_ADDR() {
        return IP_ADDR;
    }

    public String getMAC() {
        return MAC;
    }

    public int getNET_CONNECT() {
        return NET_CONNECT;
    }

    public String getRELS_DATE() {
        return RELS_DATE;
    }

    public String getRESFACT() {
        return RESFACT;
    }

    public String getSDK_DATE() {
        return SDK_DATE;
    }

    public String getSSID() {
        return SSID;
    }

    public String getSSID_PWD() {
        return SSID_PWD;
    }

    public Long getSiteId() {
        return siteId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVER() {
        return VER;
    }

    public void setBILINK(String BILINK) {
        this.BILINK = BILINK;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDEV_LOCK(String DEV_LOCK) {
        this.DEV_LOCK = DEV_LOCK;
    }

    public void setDEV_TYPE(int DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public void setIP_ADDR(String IP_ADDR) {
        this.IP_ADDR = IP_ADDR;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setNET_CONNECT(int NET_CONNECT) {
        this.NET_CONNECT = NET_CONNECT;
    }

    public void setRELS_DATE(String RELS_DATE) {
        this.RELS_DATE = RELS_DATE;
    }

    public void setRESFACT(String RESFACT) {
        this.RESFACT = RESFACT;
    }

    public void setSDK_DATE(String SDK_DATE) {
        this.SDK_DATE = SDK_DATE;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setSSID_PWD(String SSID_PWD) {
        this.SSID_PWD = SSID_PWD;
    }

    /**
     * The DAO calls this with the database row id after an insert, replacing any value set
     * beforehand.
     */
    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVER(String VER) {
        this.VER = VER;
    }

    /**
     * Leaves siteId and every String null and both ints at 0; the setter-based readEntity in the
     * DAO fills such an instance column by column.
     */
    public GateWay() {
    }
}

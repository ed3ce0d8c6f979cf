/*
 * Serializable snapshot of one device: a long deviceId plus many String properties under
 * upper-case names (MAC, ADR_S, indexed groups such as KEY0 to KEY2, and more), with createTime,
 * updateTime and name. Identity rests only on MAC: equals and hashCode both read that one field,
 * so two instances with the same MAC count as equal whatever their other fields hold, and they
 * collapse to one entry in a HashSet or as HashMap keys. Every other member is a plain getter or
 * setter with no parsing, defaults or validation.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;
import java.util.Objects;

public class RelaySensorVo implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the serialized form readable across compatible class changes;
	 * changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6542465215L;
	/**
	 * Primitive long, so an unset deviceId reads as 0; it plays no part in equals or hashCode.
	 */
	private long deviceId;

	/**
	 * The only field equals and hashCode read; every other field, deviceId included, can differ
	 * between equal instances.
	 */
	private String MAC;
	private String ADR_S;
	private String DEV_TYPE;

	private String ADJ_TIM0;
	private String ADJ_TIM1;
	private String ADJ_TIM2;
	private String APP_CFG;
	private String BILINK;

	/**
	 * Indexed slots 0 to 2 come in parallel groups (KEY, KEY_CN, RELAY_KEY, ON_DLY, OFF_DLY,
	 * ADJ_TIM); nothing in this class ties a slot in one group to the same slot in another, so any
	 * pairing by index is up to the caller.
	 */
	private String KEY0;
	private String KEY0_CN;
	private String KEY1;
	private String KEY1_CN;
	private String KEY2;
	private String KEY2_CN;

	private String BLK_TIME;
	private String CONN_PAIR;
	private String DEV_LOCK;
	private String EXIST_SW;
	private String FW_UID;
	private String FW_VER_STR;
	private String HOLD_TIME;
	private String HW_DESCR;
	private String LED_INDC;

	private String NET_PSW;
	private String OFF_DLY0;
	private String OFF_DLY1;
	private String OFF_DLY2;
	private String ON_DLY0;
	private String ON_DLY1;
	private String ON_DLY2;

	private String RELAY_KEY0;
	private String RELAY_KEY1;
	private String RELAY_KEY2;
	private String RELS_DATE;

	private String ROOM;
	private String ROOM_G;

	private String SDK_DATE;
	private String TIME_SYNC;

	private String TRIG_STS;
	private String VER;
	private String WORK_STS;

	/**
	 * Timestamps and name are kept as text with no parsing here.
	 */
	private String createTime;
	private String updateTime;
	private String name;

	// Two instances are equal when their MAC addresses match
	@Override
	public boolean equals(Object o) {
		// Same reference short-circuits to true before any field is read.
		if (this == o) return true;
		// The getClass comparison means a subclass instance is never equal to a RelaySensorVo,
		// even with the same MAC, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		RelaySensorVo sensorVo = (RelaySensorVo) o;
		// Objects.equals treats two null MACs as equal, so two instances with no MAC set compare
		// equal.
		return Objects.equals(MAC, sensorVo.MAC);
	}

	@Override
	public int hashCode() {
		// Objects.hash(MAC) computes 31 + MAC.hashCode(), or 31 when MAC is null, so it agrees
		// with equals: equal MACs always yield equal hashes.
		return Objects.hash(MAC);

	}


	/**
	 * Getters return the stored reference as is; an unset field reads as null rather than any
	 * default.
	 */
	public String getADJ_TIM0() {
		return ADJ_TIM0;
	}

	public String getADJ_TIM1() {
		return ADJ_TIM1;
	}

	public String getADJ_TIM2() {
		return ADJ_TIM2;
	}

	public String getADR_S() {
		return ADR_S;
	}

	public String getAPP_CFG() {
		return APP_CFG;
	}

	public String getBILINK() {
		return BILINK;
	}

	public String getBLK_TIME() {
		return BLK_TIME;
	}

	public String getCONN_PAIR() {
		return CONN_PAIR;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDEV_LOCK() {
		return DEV_LOCK;
	}

	public String getDEV_TYPE() {
		return DEV_TYPE;
	}

	public long getDeviceId() {
		return deviceId;
	}

	public String getEXIST_SW() {
		return EXIST_SW;
	}

	public String getFW_UID() {
		return FW_UID;
	}

	public String getFW_VER_STR() {
		return FW_VER_STR;
	}

	public String getHOLD_TIME() {
		return HOLD_TIME;
	}

	public String getHW_DESCR() {
		return HW_DESCR;
	}

	public String getKEY0() {
		return KEY0;
	}

	public String getKEY0_CN() {
		return KEY0_CN;
	}

	public String getKEY1() {
		return KEY1;
	}

	public String getKEY1_CN() {
		return KEY1_CN;
	}

	public String getKEY2() {
		return KEY2;
	}

	public String getKEY2_CN() {
		return KEY2_CN;
	}

	public String getLED_INDC() {
		return LED_INDC;
	}

	/**
	 * Returns the identity field used by equals and hashCode.
	 */
	public String getMAC() {
		return MAC;
	}

	public String getNET_PSW() {
		return NET_PSW;
	}

	public String getName() {
		return name;
	}

	public String getOFF_DLY0() {
		return OFF_DLY0;
	}

	public String getOFF_DLY1() {
		return OFF_DLY1;
	}

	public String getOFF_DLY2() {
		return OFF_DLY2;
	}

	public String getON_DLY0() {
		return ON_DLY0;
	}

	public String getON_DLY1() {
		return ON_DLY1;
	}

	public String getON_DLY2() {
		return ON_DLY2;
	}

	public String getRELAY_KEY0() {
		return RELAY_KEY0;
	}

	public String getRELAY_KEY1() {
		return RELAY_KEY1;
	}

	public String getRELAY_KEY2() {
		return RELAY_KEY2;
	}

	public String getRELS_DATE() {
		return RELS_DATE;
	}

	public String getROOM() {
		return ROOM;
	}

	public String getROOM_G() {
		return ROOM_G;
	}

	public String getSDK_DATE() {
		return SDK_DATE;
	}

	public String getTIME_SYNC() {
		return TIME_SYNC;
	}
	public String getTRIG_STS() {
		return TRIG_STS;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getVER() {
		return VER;
	}

	public String getWORK_STS() {
		return WORK_STS;
	}

	/**
	 * Setters assign without checks, so null or any text is accepted, and none touch any other
	 * field.
	 */
	public  void setADJ_TIM0(String ADJ_TIM0) {
		this.ADJ_TIM0 = ADJ_TIM0;
	}

	public  void setADJ_TIM1(String ADJ_TIM1) {
		this.ADJ_TIM1 = ADJ_TIM1;
	}

	public  void setADJ_TIM2(String ADJ_TIM2) {
		this.ADJ_TIM2 = ADJ_TIM2;
	}

	public  void setADR_S(String ADR_S) {
		this.ADR_S = ADR_S;
	}

	public  void setAPP_CFG(String APP_CFG) {
		this.APP_CFG = APP_CFG;
	}

	public  void setBILINK(String BILINK) {
		this.BILINK = BILINK;
	}

	public  void setBLK_TIME(String BLK_TIME) {
		this.BLK_TIME = BLK_TIME;
	}

	public  void setCONN_PAIR(String CONN_PAIR) {
		this.CONN_PAIR = CONN_PAIR;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public  void setDEV_LOCK(String DEV_LOCK) {
		this.DEV_LOCK = DEV_LOCK;
	}

	public  void setDEV_TYPE(String DEV_TYPE) {
		this.DEV_TYPE = DEV_TYPE;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public  void setEXIST_SW(String EXIST_SW) {
		this.EXIST_SW = EXIST_SW;
	}

	public  void setFW_UID(String FW_UID) {
		this.FW_UID = FW_UID;
	}

	public  void setFW_VER_STR(String FW_VER_STR) {
		this.FW_VER_STR = FW_VER_STR;
	}

	public  void setHOLD_TIME(String HOLD_TIME) {
		this.HOLD_TIME = HOLD_TIME;
	}

	public  void setHW_DESCR(String HW_DESCR) {
		this.HW_DESCR = HW_DESCR;
	}

	public  void setKEY0(String KEY0) {
		this.KEY0 = KEY0;
	}

	public  void setKEY0_CN(String KEY0_CN) {
		this.KEY0_CN = KEY0_CN;
	}

	public  void setKEY1(String KEY1) {
		this.KEY1 = KEY1;
	}

	public  void setKEY1_CN(String KEY1_CN) {
		this.KEY1_CN = KEY1_CN;
	}

	public  void setKEY2(String KEY2) {
		this.KEY2 = KEY2;
	}

	public  void setKEY2_CN(String KEY2_CN) {
		this.KEY2_CN = KEY2_CN;
	}

	public  void setLED_INDC(String LED_INDC) {
		this.LED_INDC = LED_INDC;
	}

	/**
	 * Changing MAC changes equals and hashCode, so do not call this while the instance sits in a
	 * HashSet or as a HashMap key, or later lookups will miss it.
	 */
	public  void setMAC(String MAC) {
		this.MAC = MAC;
	}

	public  void setNET_PSW(String NET_PSW) {
		this.NET_PSW = NET_PSW;
	}

	public void setName(String name) {
		this.name = name;
	}

	public  void setOFF_DLY0(String OFF_DLY0) {
		this.OFF_DLY0 = OFF_DLY0;
	}

	public  void setOFF_DLY1(String OFF_DLY1) {
		this.OFF_DLY1 = OFF_DLY1;
	}

	public  void setOFF_DLY2(String OFF_DLY2) {
		this.OFF_DLY2 = OFF_DLY2;
	}

	public  void setON_DLY0(String ON_DLY0) {
		this.ON_DLY0 = ON_DLY0;
	}

	public  void setON_DLY1(String ON_DLY1) {
		this.ON_DLY1 = ON_DLY1;
	}

	public  void setON_DLY2(String ON_DLY2) {
		this.ON_DLY2 = ON_DLY2;
	}

	public  void setRELAY_KEY0(String RELAY_KEY0) {
		this.RELAY_KEY0 = RELAY_KEY0;
	}

	public  void setRELAY_KEY1(String RELAY_KEY1) {
		this.RELAY_KEY1 = RELAY_KEY1;
	}

	public  void setRELAY_KEY2(String RELAY_KEY2) {
		this.RELAY_KEY2 = RELAY_KEY2;
	}

	public  void setRELS_DATE(String RELS_DATE) {
		this.RELS_DATE = RELS_DATE;
	}

	public  void setROOM(String ROOM) {
		this.ROOM = ROOM;
	}

	public  void setROOM_G(String ROOM_G) {
		this.ROOM_G = ROOM_G;
	}

	public  void setSDK_DATE(String SDK_DATE) {
		this.SDK_DATE = SDK_DATE;
	}

	public  void setTIME_SYNC(String TIME_SYNC) {
		this.TIME_SYNC = TIME_SYNC;
	}

	public  void setTRIG_STS(String TRIG_STS) {
		this.TRIG_STS = TRIG_STS;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public  void setVER(String VER) {
		this.VER = VER;
	}

	public  void setWORK_STS(String WORK_STS) {
		this.WORK_STS = WORK_STS;
	}
}

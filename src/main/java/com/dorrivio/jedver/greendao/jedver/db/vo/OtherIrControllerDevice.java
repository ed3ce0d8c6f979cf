/*
 * Serializable holder for an int deviceType with cname, ename, initial and pinyin strings,
 * readable and writable through accessors.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

public class OtherIrControllerDevice implements Serializable {
	private static final long serialVersionUID = 1L;
	private int deviceType;
	private String cname;
	private String ename;
	private String initial;
	private String pinyin;
	
	/**
	 * Leaves deviceType at 0 and all four strings null.
	 */
	public OtherIrControllerDevice() {
		
	}
	/**
	 * Sets only deviceType and cname; ename, initial and pinyin stay null until their setters run.
	 */
	public OtherIrControllerDevice(int deviceType,String cname)
	{
		this.deviceType = deviceType;
		this.cname = cname;
	}
	public String getCname() {
		return cname;
	}
	public int getDeviceType() {
		return deviceType;
	}
	public String getEname() {
		return ename;
	}
	public String getInitial() {
		return initial;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public void setDeviceType(int albumId) {
		this.deviceType = albumId;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}

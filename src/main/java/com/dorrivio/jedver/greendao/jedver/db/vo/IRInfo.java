/*
 * Value holder for one rid with two int fields (fre, type), an optional list of
 * AirConditionModeInfo and a codeInfo string.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.util.List;

public class IRInfo {
	private int rid;
	private int fre;
	private int type;
	private List<AirConditionModeInfo> modeInfo;
	private String codeInfo;
	/**
	 * Leaves modeInfo null, so callers reading getModeInfo after this constructor must handle
	 * null.
	 */
	public IRInfo(int rid, int fre, int type, String codeInfo) {
		super();
		this.rid = rid;
		this.fre = fre;
		this.type = type;
		this.codeInfo = codeInfo;
	}
	public IRInfo(int rid, int fre, int type, List<AirConditionModeInfo> modeInfo, String codeInfo) {
		super();
		this.rid = rid;
		this.fre = fre;
		this.type = type;
		this.modeInfo = modeInfo;
		this.codeInfo = codeInfo;
	}
	/**
	 * Leaves every int at 0 and both references null until the setters run.
	 */
	public IRInfo() {
	}
	public String getCodeInfo() {
		return codeInfo;
	}
	public int getFre() {
		return fre;
	}
	/**
	 * Returns the stored list reference, so changes made through it show up in this object.
	 */
	public List<AirConditionModeInfo> getModeInfo() {
		return modeInfo;
	}
	public int getRid() {
		return rid;
	}
	public int getType() {
		return type;
	}
	public void setCodeInfo(String codeInfo) {
		this.codeInfo = codeInfo;
	}

	public void setFre(int fre) {
		this.fre = fre;
	}
	public void setModeInfo(List<AirConditionModeInfo> modeInfo) {
		this.modeInfo = modeInfo;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public void setType(int type) {
		this.type = type;
	}
}

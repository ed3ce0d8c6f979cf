/*
 * Plain holder for one record: a rid with fre, sta and type ints, a key list, a string map exts
 * alongside a separate extJSON string, and two further strings, each exposed through a getter and
 * setter.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.util.List;
import java.util.Map;

public class IrData {
	/**
	 * exts and extJSON are set independently; nothing in this class derives one from the other, so
	 * a caller updating one must update the other itself.
	 */
	private Map<String,String> exts;
	private String extJSON;
	private int fre;
	private List<String> keys;
	private String mt;
	private int rid;
	private int sta;
	private int type;
	private String uiUrl;
	public String getExtJSON() {
		return extJSON;
	}
	public Map<String, String> getExts() {
		return exts;
	}
	public int getFre() {
		return fre;
	}
	public List<String> getKeys() {
		return keys;
	}
	public String getMt() {
		return mt;
	}
	public int getRid() {
		return rid;
	}
	public int getSta() {
		return sta;
	}
	public int getType() {
		return type;
	}
	public String getUiUrl() {
		return uiUrl;
	}
	public void setExtJSON(String extJSON) {
		this.extJSON = extJSON;
	}
	public void setExts(Map<String, String> exts) {
		this.exts = exts;
	}
	public void setFre(int fre) {
		this.fre = fre;
	}
	public void setKeys(List<String> keys) {
		this.keys = keys;
	}
	public void setMt(String mt) {
		this.mt = mt;
	}
	public void setRid(int rid) {
		this.rid = rid;
	}
	public void setSta(int sta) {
		this.sta = sta;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUiUrl(String uiUrl) {
		this.uiUrl = uiUrl;
	}

}

/*
 * Serializable record of one file entry: id, softwareName, fwUid, otaFileName, a numeric version
 * alongside a string softVersion, and create and update times kept as strings, with accessors for
 * each.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

public class OtaFile implements Serializable {
	/**
	 * id and version are boxed Integers, so they read as null when unset, and unboxing either into
	 * an int at that point throws NullPointerException.
	 */
	private Integer id;
	private String  softwareName;
	private String fwUid;

	private String otaFileName;

	private Integer version;

	private String softVersion;

	/**
	 * Times are held as text; no parsing or format check happens here.
	 */
	private String createTime;

	private String updateTime;

	public OtaFile() {
		super();
	}

	/**
	 * Assigns all eight fields in parameter order; six of the parameters are Strings, so swapped
	 * string arguments still compile and land in the wrong fields.
	 */
	public OtaFile(Integer id, String softwareName, String fwUid, String otaFileName, Integer version, String softVersion, String createTime, String updateTime) {
		super();
		this.id = id;
		this.softwareName = softwareName;
		this.fwUid = fwUid;
		this.otaFileName = otaFileName;
		this.version = version;
		this.softVersion = softVersion;
		this.createTime = createTime;
		this.updateTime = updateTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFwUid() {
		return fwUid;
	}

	public Integer getId() {
		return id;
	}

	public String getOtaFileName() {
		return otaFileName;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public String getSoftwareName() {
		return softwareName;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public Integer getVersion() {
		return version;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFwUid(String fwUid) {
		this.fwUid = fwUid;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setOtaFileName(String otaFileName) {
		this.otaFileName = otaFileName;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public void setSoftwareName(String softwareName) {
		this.softwareName = softwareName;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

}

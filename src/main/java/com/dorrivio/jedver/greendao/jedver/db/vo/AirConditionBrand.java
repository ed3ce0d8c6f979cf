/*
 * Carries one brand's numeric brandId with four string fields (ename, cname, initial, pinyin),
 * exposed through plain accessors, and can produce a field-for-field copy through clone.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

public class AirConditionBrand implements Serializable, Cloneable {
	private long brandId;
	private String ename;
	private String cname;
	private String initial;
	private String pinyin;
	
	/**
	 * Object.clone makes a shallow copy, so the clone shares the same String instances as this
	 * object; because the class implements Cloneable, the catch branch, which would print the
	 * trace and return null, is not reached.
	 */
	public AirConditionBrand clone()
	{
		AirConditionBrand brand = null;
		try
		{
			brand = (AirConditionBrand) super.clone();
			
		} catch (CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		return brand;
	}
	public long getBrandId() {
		return brandId;
	}
	public String getCname() {
		return cname;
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
	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}
	public void setCname(String cname) {
		this.cname = cname;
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

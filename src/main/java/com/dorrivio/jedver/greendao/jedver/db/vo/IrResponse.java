/*
 * Envelope holding an int, a string and an IrResponseData payload; getData returns null until
 * setData has been called.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

public class IrResponse {
	private int id;
	private String someString;
	private IrResponseData data;
	public IrResponseData getData() {
		return data;
	}
	public int getId() {
		return id;
	}
	public String getSomeString() {
		return someString;
	}
	public void setData(IrResponseData data) {
		this.data = data;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSomeString(String someString) {
		this.someString = someString;
	}

}

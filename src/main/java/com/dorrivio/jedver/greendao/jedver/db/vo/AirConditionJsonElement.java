/*
 * Holds a Gson JsonElement named brandList, stored and returned as the same reference, with no
 * parsing in this class.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import com.google.gson.JsonElement;

public class AirConditionJsonElement {
	private JsonElement brandList;

	public JsonElement getBrandList() {
		return brandList;
	}

	public void setBrandList(JsonElement brandList) {
		this.brandList = brandList;
	}

}

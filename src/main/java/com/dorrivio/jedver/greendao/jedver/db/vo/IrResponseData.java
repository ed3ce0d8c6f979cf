/*
 * Holds a list of IrData entries, read and written only as a whole list reference.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.util.List;

public class IrResponseData {
	private List<IrData> irDataList;
	private String keyGroups;
	public List<IrData> getIrDataList() {
		return irDataList;
	}

	public void setIrDataList(List<IrData> irDataList) {
		this.irDataList = irDataList;
	}

}

/*
 * Wraps an int array of rids; the getter returns the array itself.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

public class IRIdList {
	private int[] rids;

	public int[] getRids() {
		return rids;
	}

	public void setRids(int[] rids) {
		this.rids = rids;
	}
}

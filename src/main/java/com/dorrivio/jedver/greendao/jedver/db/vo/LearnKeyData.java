/*
 * Declares an int keyNum and a String keyName, both private.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

public class LearnKeyData {
	private int keyNum;
	private String keyName;

}

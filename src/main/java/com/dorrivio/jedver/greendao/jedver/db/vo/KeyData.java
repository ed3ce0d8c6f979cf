package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * One key of a sensor: its field name (key, e.g. KEY3), its position (keyNum) and its value.
 */
public class KeyData implements Serializable {
    private static final long serialVersionUID = 1L;
    private int keyNum;
    private String key;
    private String values;

    public int getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}

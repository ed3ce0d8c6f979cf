package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * The name of one key of a sensor: its field name (key, e.g. KEY3_CN), its position (keyNum) and
 * the name (values).
 */
public class KeyName implements Serializable {
    private static final long serialVersionUID = 1L;
    private int keyNum;
    private String key;
    private String values;

    public KeyName() {
    }

    public KeyName(String key, String values, int keyNum) {
        this.key = key;
        this.values = values;
        this.keyNum = keyNum;
    }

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

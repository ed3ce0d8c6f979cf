package com.dorrivio.jedver.net.response;

import java.util.Map;

/**
 * Reply of the file and OTA API: a code, a message and the data as named values, for example
 * {"version": "3"} or {"otaFile": {...}}.
 */
public class ResponseData<K, V> {
    private int code;
    private String msg;
    private Map<K, V> data;

    public int getCode() {
        return code;
    }

    public Map<K, V> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Map<K, V> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * A plain mutable value object: its Strings start as null and its ints as 0, each is set one at a
 * time through a setter, and a fixed serialVersionUID makes instances serializable as a whole.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * A BLE device as a device list shows it: its name, type, MAC and channel.
 */
public class BleDevice implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String deviceName;
    private String MAC;
    /**
     * DEV_TYPE is an int here, while BodySensorVo keeps its DEV_TYPE as a String, so moving a
     * value between the two needs a parse or a format step.
     */
    private int DEV_TYPE;
    private int channel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public int getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(int DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}

/*
 * Holds one row of the scan_device table, which ScanDeviceDao maps. clone gives a separate object
 * with the same values, so a copy can be edited without changing the original; id stays null until
 * the row is inserted.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * One row per scanned device channel; deviceId stays 0 until the channel is added as a Device.
 */
public class ScanDevice extends DataBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;
    /**
     * The upper-case field names MAC and DEV_TYPE also shape the accessor names getMAC and
     * getDEV_TYPE; DEV_TYPE is stored in column device_type.
     */
    private String MAC;
    private int DEV_TYPE;
    private int channel;
    /**
     * Primitive, so it is stored NOT NULL and reads 0 when never set.
     */
    private long deviceId;

    public ScanDevice(Long id, String name, String MAC, int DEV_TYPE, int channel, long deviceId) {
        this.id = id;
        this.name = name;
        this.MAC = MAC;
        this.DEV_TYPE = DEV_TYPE;
        this.channel = channel;
        this.deviceId = deviceId;
    }

    public ScanDevice() {
    }

    /**
     * Shallow copy; every field is a primitive, a boxed number or a String.
     */
    @Override
    public ScanDevice clone() {
        try {
            // Object.clone copies each field, which gives an independent copy because none of them
            // holds a mutable object.
            return (ScanDevice) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; the unchecked AssertionError
            // saves callers from catching a checked exception.
            throw new AssertionError(e);
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}

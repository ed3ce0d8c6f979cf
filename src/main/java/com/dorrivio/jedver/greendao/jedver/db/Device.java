/*
 * Plain data holder for one row of the device table, with one field per column that DeviceDao
 * reads and writes. DeviceDao fills it through the seven-argument constructor when loading rows,
 * and through the setters when refreshing an existing object. The no-argument constructor is for
 * building new rows by hand. Every field is a nullable object type, so a NULL column round-trips
 * as null.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * @TypeName :  设备表
 */
public class Device extends DataBean implements Serializable, Cloneable {
    /**
     * Fixed so Java serialization does not compute an ID from the class shape. Changing this value
     * makes older serialized Devices fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Null until the row is inserted, after which DeviceDao stores the generated row id here. A
     * non-null value is what marks the object as already having a key.
     */
    private Long deviceId;

    private Integer DEV_TYPE;
    private String MAC;
    private String NET_PSW;
    private String ADR_S;

    /**
     * Kept as text exactly as given; nothing here parses it or checks its format.
     */
    private String createTime;
    private String updateTime;

    public Device(Long deviceId , Integer DEV_TYPE, String MAC, String NET_PSW, String ADR_S, String createTime, String updateTime) {
        this.deviceId = deviceId;
        this.DEV_TYPE = DEV_TYPE;
        this.MAC = MAC;
        this.NET_PSW = NET_PSW;
        this.ADR_S = ADR_S;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Device() {
    }

    public String getADR_S() {
        return this.ADR_S;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Integer getDEV_TYPE() {
        return this.DEV_TYPE;
    }

    public Long getDeviceId() {
        return this.deviceId;
    }

    public String getMAC() {
        return this.MAC;
    }

    public String getNET_PSW() {
        return this.NET_PSW;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDEV_TYPE(Integer DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setNET_PSW(String NET_PSW) {
        this.NET_PSW = NET_PSW;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public String toString() {
        return "Device{" +
                "deviceId=" + deviceId +
                ", DEV_TYPE=" + DEV_TYPE +
                ", MAC='" + MAC + '\'' +
                ", NET_PSW='" + NET_PSW + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    /**
     * Shallow copy; every field is a primitive, a boxed number or a String.
     */
    @Override
    public Device clone() {
        try {
            // Device implements Cloneable, so Object.clone copies each field reference into a new
            // Device and the catch cannot run. The AssertionError only guards that contract.
            return (Device) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

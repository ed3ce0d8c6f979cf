package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * A sensor or body sensor in the form the sensor lists show: id, name, MAC, address and type
 * (DEV_TYPE as a number).
 */
public class CommonSensor implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long deviceId;
    private String name;
    private String MAC;
    private String ADR_S;
    private int DEV_TYPE;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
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

    public String getADR_S() {
        return ADR_S;
    }

    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
    }

    public int getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(int DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }
}

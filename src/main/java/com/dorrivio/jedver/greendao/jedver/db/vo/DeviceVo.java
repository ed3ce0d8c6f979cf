/*
 * A Serializable bean whose getters return exactly what the matching setters last stored, with no
 * checks or conversion.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import java.io.Serializable;

/**
 * A device in the list of devices whose network password is changed: name, MAC, short address
 * (adrs), type and channel.
 */
public class DeviceVo implements Serializable {
    /**
     * Fixed at 1L, so serialized copies stay readable after fields are added.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String MAC;
    private String adrs;
    /**
     * Boxed, so it is null until set, unlike channel, which defaults to 0.
     */
    private Integer DEV_TYPE;
    private int channel;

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

    public String getAdrs() {
        return adrs;
    }

    public void setAdrs(String adrs) {
        this.adrs = adrs;
    }

    /**
     * May return null, and unboxing that into an int throws NullPointerException.
     */
    public Integer getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(Integer DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}

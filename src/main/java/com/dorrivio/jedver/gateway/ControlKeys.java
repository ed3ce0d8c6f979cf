/*
 * Mutable holder for seven values: five ints (roomGroup, sceneGroup, deviceType, parentType,
 * productType) and two strings (adrS, values). Each has its own getter and setter, and neither
 * does any validation.
 */
package com.dorrivio.jedver.gateway;

public class ControlKeys {
    private int roomGroup;
    private int sceneGroup;
    private int deviceType;
    private String adrS;
    private String values;

    public String getAdrS() {
        return adrS;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getParentType() {
        return parentType;
    }

    public int getProductType() {
        return productType;
    }

    public int getRoomGroup() {
        return roomGroup;
    }

    public int getSceneGroup() {
        return sceneGroup;
    }

    public String getValues() {
        return values;
    }

    public void setAdrS(String adrS) {
        this.adrS = adrS;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRoomGroup(int roomGroup) {
        this.roomGroup = roomGroup;
    }

    public void setSceneGroup(int sceneGroup) {
        this.sceneGroup = sceneGroup;
    }

    public void setValues(String values) {
        this.values = values;
    }

    /**
     * These two are ordinary instance fields even though they are declared after the methods, and
     * like the other ints they read 0 until set.
     */
    private int parentType;
    private int productType;

    @Override
    public String toString() {
        // Builds a one-line text by string concatenation, so a null adrS or values shows as the
        // word null inside the quotes.
        return "ControlKeys{" +
                "roomGroup=" + roomGroup +
                ", sceneGroup=" + sceneGroup +
                ", deviceType=" + deviceType +
                ", adrS='" + adrS + '\'' +
                ", values='" + values + '\'' +
                '}';
    }
}

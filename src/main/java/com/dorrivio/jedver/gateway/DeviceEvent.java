/*
 * Carries one device message as mutable fields: five int codes (source, type, frame, operateType,
 * controlType), a map with string keys, and the strings crc and response. Each field has a plain
 * getter and setter, and toString prints all eight of them.
 */
package com.dorrivio.jedver.gateway;

import java.util.Map;

public class DeviceEvent {
    /**
     * The int codes read 0 until their setters run, so an unset code cannot be told apart from an
     * explicit 0.
     */
    private int source;
    private int type;
    private int frame;
    private int operateType;
    private int controlType;
    /**
     * The map is kept by reference. setKeys stores the caller's map and getKeys returns that same
     * object, so a change made through either one is seen by the event, and a null map is kept as
     * it is.
     */
    private Map<String, Object> keys;
    private String crc;
    private String response;

    public int getControlType() {
        return controlType;
    }

    public String getCrc() {
        return crc;
    }

    public int getFrame() {
        return frame;
    }

    public Map<String, Object> getKeys() {
        return keys;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getResponse() {
        return response;
    }

    public int getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setKeys(Map<String, Object> keys) {
        this.keys = keys;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints keys through the map's own toString, and shows a null crc or response as null
        // inside quotes.
        return "DeviceEvent{" +
                "source=" + source +
                ", type=" + type +
                ", frame=" + frame +
                ", operateType=" + operateType +
                ", controlType=" + controlType +
                ", keys=" + keys +
                ", crc='" + crc + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}

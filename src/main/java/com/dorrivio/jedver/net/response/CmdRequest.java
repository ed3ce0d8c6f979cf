/*
 * Carries one command message as a mutable bean: integer source, frame, operate and control
 * selectors, a map of named keys with arbitrary values, and crc and response strings. Each field
 * has a getter and a setter, and no value is checked.
 */
package com.dorrivio.jedver.net.response;

import java.util.Map;

public class CmdRequest {
    private int source;
    private int frame;
    private int operateType;
    private int controlType;
    /**
     * setKeys stores the map reference as is and getKeys returns that same reference, so a change
     * made to the map through either side is seen by the other.
     */
    private Map<String,Object> keys;
    private String crc;
    private String response;
    /**
     * Lists every field on one line; keys uses the map's own toString, and the crc and response
     * strings are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "CmdRequest{" +
                "source=" + source +
                ", frame=" + frame +
                ", operateType=" + operateType +
                ", controlType=" + controlType +
                ", keys=" + keys +
                ", crc='" + crc + '\'' +
                ", response='" + response + '\'' +
                '}';
    }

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
}

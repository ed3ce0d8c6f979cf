/*
 * Holds fourteen string values for one device, from adrG to pdMemoryFlag, each with a plain getter
 * and setter and no conversion or checks. Every field is a String whatever it names, so any
 * parsing into numbers or flags is left to the caller. The class has no toString of its own, so
 * printing an instance gives Object's default class name and hash rather than the field values.
 */
package com.dorrivio.jedver.gateway;

public class DeviceInfo {
    /**
     * Every field starts as null, so a getter called before its setter returns null.
     */
    private String adrG;
    private String chkVal;
    private String currentOver;
    private String currentVal;
    private String devId;
    private String devMac;
    private String devRunMode;
    private String devType;
    private String hrdErrCode;
    private String hrdErrValue;
    private String lampCurBright;
    private String lampCurSt;
    private String netPwd;
    private String pdMemoryFlag;

    /**
     * Getters return the stored reference directly, and because String is immutable, a caller
     * cannot change the held value through it.
     */
    public String getAdrG() {
        return adrG;
    }

    public String getChkVal() {
        return chkVal;
    }

    public String getCurrentOver() {
        return currentOver;
    }

    public String getCurrentVal() {
        return currentVal;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevMac() {
        return devMac;
    }

    public String getDevRunMode() {
        return devRunMode;
    }

    public String getDevType() {
        return devType;
    }

    public String getHrdErrCode() {
        return hrdErrCode;
    }

    public String getHrdErrValue() {
        return hrdErrValue;
    }

    public String getLampCurBright() {
        return lampCurBright;
    }

    public String getLampCurSt() {
        return lampCurSt;
    }

    public String getNetPwd() {
        return netPwd;
    }

    public String getPdMemoryFlag() {
        return pdMemoryFlag;
    }

    /**
     * Setters overwrite without any condition. Setting a field twice keeps only the last value,
     * and passing null clears it.
     */
    public void setAdrG(String adrG) {
        this.adrG = adrG;
    }

    public void setChkVal(String chkVal) {
        this.chkVal = chkVal;
    }

    public void setCurrentOver(String currentOver) {
        this.currentOver = currentOver;
    }

    public void setCurrentVal(String currentVal) {
        this.currentVal = currentVal;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevRunMode(String devRunMode) {
        this.devRunMode = devRunMode;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setHrdErrCode(String hrdErrCode) {
        this.hrdErrCode = hrdErrCode;
    }

    public void setHrdErrValue(String hrdErrValue) {
        this.hrdErrValue = hrdErrValue;
    }

    public void setLampCurBright(String lampCurBright) {
        this.lampCurBright = lampCurBright;
    }

    public void setLampCurSt(String lampCurSt) {
        this.lampCurSt = lampCurSt;
    }

    public void setNetPwd(String netPwd) {
        this.netPwd = netPwd;
    }

    public void setPdMemoryFlag(String pdMemoryFlag) {
        this.pdMemoryFlag = pdMemoryFlag;
    }
}

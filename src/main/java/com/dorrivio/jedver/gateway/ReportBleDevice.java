package com.dorrivio.jedver.gateway;

/**
 * A Bluetooth device found by a scan, as reported to the gateway: MAC, advertised bytes as a hex
 * string, signal strength and name.
 */
public class ReportBleDevice {
    private String mac;
    private String scanRecord;
    private int rssi;
    private String name;

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public String getScanRecord() {
        return scanRecord;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setScanRecord(String scanRecord) {
        this.scanRecord = scanRecord;
    }
}

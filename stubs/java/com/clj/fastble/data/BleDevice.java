// Stand-in for FastBle's com.clj.fastble.data.BleDevice (the library is not served): a remote
// Bluetooth LE device with the advertisement it was seen with.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.BleManager;

public class BleDevice {

    private BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mScanRecord = scanRecord;
        mRssi = rssi;
        mTimestampNanos = timestampNanos;
    }

    /** The name the device reports, or the name it advertised in a scan of this run. */
    public String getName() {
        if (mDevice == null) {
            return null;
        }
        String name = mDevice.getName();
        return name != null ? name : BleManager.getInstance().getScannedName(mDevice.getAddress());
    }

    public String getMac() {
        return mDevice != null ? mDevice.getAddress() : null;
    }

    public String getKey() {
        return mDevice != null ? getName() + getMac() : "";
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }
}

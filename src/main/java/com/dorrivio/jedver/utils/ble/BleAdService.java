/*
 * Broadcasts a non-connectable BLE advertisement that carries the given bytes as service data
 * under the SERVICE UUID, using one shared static advertiser, settings object, data object and
 * callback. The start methods stop the running advertisement and then start the new one. The
 * main-thread handler can restart the same advertisement repeatedly, counted by count, which
 * startAdvertise resets. stopAdvertise uses the advertiser stored by an earlier start call, so a
 * start method must run first.
 */
package com.dorrivio.jedver.utils.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.utils.model.DeviceUtil;

/*
* 蓝牙广播
* */
public class BleAdService {
    private static BluetoothLeAdvertiser mBluetoothLeAdvertiser=null;
    /**
     * With the timeout in milliseconds, each start broadcasts for at most 550 ms at low latency
     * and high power, and the advertisement refuses connections.
     */
    private static AdvertiseSettings mAdvertiseSettings=new AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setTimeout(550)
            .setConnectable(false)
            .build();
    private static AdvertiseData mAdvertiseData;
    /**
     * The same callback instance is passed to both startAdvertising and stopAdvertising, which
     * lets a stop call end what a start call began. Its results set isOpen, which getStatus
     * reports.
     */
    private static AdvertiseCallback mAdvertiseCallback=new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            isOpen=true;
            super.onStartSuccess(settingsInEffect);
        }
        @Override
        public void onStartFailure(int errorCode) {
            isOpen=false;
            super.onStartFailure(errorCode);
        }
    };
    //定义选择uuid
    private final static String BLUETOOTH_SELECT="0000fff1-0000-1000-8000-00805f9b34fb";
    //定义修改uuid
    private final static String BLUETOOTH_MODIFY="0000fff2-0000-1000-8000-00805f9b34fb";
    private static final String TAG="广播数据";
    public final static String SERVICE = "00001801-0000-1000-8000-00805f9b34fb";
    private static boolean isOpen=false;
    /**
     * Counts the handler restarts since the last startAdvertise, and caps them at ten.
     */
    private static int count=0;
    /**
     * Returns without doing anything if the adapter or its advertiser is null. Here isOpen becomes
     * true only when the callback reports success.
     */
    public static void startAdvertise(BluetoothAdapter mBluetoothAdapter,byte [] bytes){
        if (mBluetoothAdapter==null){
            return;
        }
        mBluetoothLeAdvertiser=mBluetoothAdapter.getBluetoothLeAdvertiser();
        if(mBluetoothLeAdvertiser==null){
            return;
        }
        stopAdvertise();
        count=0;
        mAdvertiseData = new AdvertiseData.Builder()
                .addServiceData(ParcelUuid.fromString(SERVICE), bytes).build();
        DeviceUtil.bytesToHex(bytes);
        mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
    }
    /**
     * Unlike startAdvertise, this method keeps the restart count and sets isOpen right after the
     * start request. It also replaces the stored data before the advertiser check, so the new
     * bytes are kept even when it returns early.
     */
    public static void startlongAdvertise(BluetoothAdapter mBluetoothAdapter,byte [] bytes){
        mAdvertiseData = new AdvertiseData.Builder()
                .addServiceData(ParcelUuid.fromString(SERVICE), bytes).build();
        mBluetoothLeAdvertiser=mBluetoothAdapter.getBluetoothLeAdvertiser();
        if(mBluetoothLeAdvertiser==null){
            return;
        }
        stopAdvertise();
        mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        isOpen=true;
    }
    public static void stopAdvertise(){
        mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        isOpen=false;
    }
    /**
     * Only message 1 with count under 10 acts: it restarts the advertisement and sends message 1
     * again after 70 ms. Starting from count 0, one message gives ten restarts 70 ms apart, about
     * 630 ms from the first to the last. The eleventh message finds count at 10 and stops the
     * chain. Another run needs count set back to 0.
     */
    private static Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==1&&getCount()<10){
                mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
                mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
                setCount(getCount()+1);
                getHandler().sendEmptyMessageDelayed(1,70);
            }
        }
    };

    public static void setCount(int count) {
        BleAdService.count = count;
    }
    public static Handler getHandler() {
        return handler;
    }
    public static void setIsOpen(boolean isOpen) {
        BleAdService.isOpen = isOpen;
    }

    public static BluetoothLeAdvertiser getBluetoothLeAdvertiser() {
        return mBluetoothLeAdvertiser;
    }

    public static AdvertiseData getAdvertiseData() {
        return mAdvertiseData;
    }

    public static AdvertiseSettings getAdvertiseSettings() {
        return mAdvertiseSettings;
    }

    public static boolean getStatus() {
        return isOpen;
    }

    public static AdvertiseCallback getAdvertiseCallback() {
        return mAdvertiseCallback;
    }

    public static int getCount() {
        return count;
    }
}

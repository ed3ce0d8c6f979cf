/*
 * Broadcasts a byte payload as non-connectable Bluetooth LE service data, with all state kept in
 * static fields shared by every caller. startAdvertise stores the adapter's advertiser, builds the
 * advertisement and restarts advertising. The callback then records success or failure in isOpen,
 * which getStatus reads. A main-thread handler, on a message whose what is 1, repeats the
 * stop-and-start up to ten times 70 ms apart, reusing the stored advertiser, data, settings and
 * callback, so startAdvertise must have found an advertiser first.
 */
package com.dorrivio.jedver.utils;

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

import com.dorrivio.jedver.net.LogUtil;

public class BleAdService {
    private static  final  String TAG = "广播数据";
    private static boolean isOpen = false;

    public static boolean getStatus(){
        return isOpen;
    }

    public final static String SERVICE            = "00001801-0000-1000-8000-00805f9b34fb";
    private static final String BLUETOOTH_SELECT   ="0000fff1-0000-1000-8000-00805f9b34fb";
    private static final String BLUETOOTH_MODIFY   ="0000fff2-0000-1000-8000-00805f9b34fb";
    private static int count;

    private static BluetoothAdapter bluetoothAdapter;
    private static BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /**
     * Low latency and high power favour fast reception at range, and the 400 ms timeout ends each
     * advertising run on its own, so the handler's restarts are what extend it.
     */
    private static AdvertiseSettings mAdvertiseSettings = new AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setTimeout(400)
            .setConnectable(false)
            .build();
    private static AdvertiseData mAdvertiseData;
    public static void startAdvertise(BluetoothAdapter ba, byte[] data) {
        // Resetting count gives the handler's repeat chain a fresh budget of ten restarts for this
        // payload.
        count=0;
        bluetoothAdapter=ba;

        mAdvertiseData = new AdvertiseData.Builder()
                .addServiceData(ParcelUuid.fromString(SERVICE),data )
                .build();

        mBluetoothLeAdvertiser =  bluetoothAdapter.getBluetoothLeAdvertiser();
        // Returns without advertising when the adapter provides no advertiser, as while Bluetooth
        // is off, and leaves isOpen unchanged.
        if (mBluetoothLeAdvertiser == null) {
            return;
        }
        // Stopping first matters because starting with a callback that is already in use fails
        // with an already-started error instead of applying the new data.
        mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings,mAdvertiseData,mAdvertiseCallback);
    }

    public static void stopAdvertise(BluetoothAdapter bluetoothAdapter){
        mBluetoothLeAdvertiser =  bluetoothAdapter.getBluetoothLeAdvertiser();
        mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        isOpen = false;
    }

    private static Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what ==1){

                // Each pass restarts advertising and schedules the next pass. E.g. from count 0
                // the restarts run at counts 0 through 9; once count reaches 10 nothing is
                // rescheduled, which ends the chain.
                if (count<10){
                    getBluetoothLeAdvertiser().stopAdvertising(getAdvertiseCallback());
                    getBluetoothLeAdvertiser().startAdvertising(getAdvertiseSettings(),getAdvertiseData(),getAdvertiseCallback());
                    count++;
                    handler.sendEmptyMessageDelayed(1,70);
                }
            }
        }
    };

    private static AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            LogUtil.i(TAG, "开启广播失败" + errorCode);
            setIsOpen(false);
            super.onStartFailure(errorCode);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            LogUtil.i(TAG, "开启广播成功");
            setIsOpen(true);

            super.onStartSuccess(settingsInEffect);
        }

    };

    public static BluetoothLeAdvertiser getBluetoothLeAdvertiser(){
        return mBluetoothLeAdvertiser;
    }
    public static void setCount(int i){
         count=i;
    }
    public static int getCount(){
        return count;
    }
    public static AdvertiseData getAdvertiseData(){
        return mAdvertiseData;
    }
    public static AdvertiseSettings getAdvertiseSettings(){
        return mAdvertiseSettings;
    }
    public static AdvertiseCallback getAdvertiseCallback(){
        return mAdvertiseCallback;
    }
    public static Handler getHandler(){
        return handler;
    }

    public static void setIsOpen(boolean status){
        isOpen = status;
    }

}

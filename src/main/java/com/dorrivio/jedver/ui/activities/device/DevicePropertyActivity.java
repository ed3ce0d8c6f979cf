/*
 * Shows the stored properties of one controller box or sensor, loaded from greenDAO by the ID in
 * the launching Intent, and refreshes them over Bluetooth LE. A refresh connects by MAC when
 * needed, requests a 247-byte MTU, subscribes to notifications, and then sends a chain of query
 * commands. Each CRC-valid notification is routed by writeType and triggers the next query: 0 then
 * 2, 3 and 4 for boxes, and 0 then 4 for sensors. The last step saves the entity and closes the
 * progress dialog. isSelecting stops two refreshes from overlapping, and isResponse with a
 * one-second timer decides whether a notification is processed at all.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityDevicePropertyBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.SceneData;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.ByteUtils;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener so that the scene, key-name and key-time rows and the back
 * button all route to onClick; the refresh label uses its own lambda in findView instead.
 */
public class DevicePropertyActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDevicePropertyBinding propertyBinding;
    private Handler mHandler;
    private BleDevice bleDevice;

    public static final String CONNECTING = "CONNECTING";               //设备正在连接
    public static final String CONNECTED = "CONNECTED";                 //设备已连接
    public static final String DISCONNECTED = "DISCONNECTIED";          //设备断开连接
    public static final String WRITESUCCESS = "WRITESUCCESS";           //设备数据下发成功
    public static final String WRITEFAIL = "WROTEFAIL";                 //设置命令下发失败

    private static final String SELECTFEILD = "SELECTFEILD";
    private static final String SELECTKEYNAME = "SELECTKEYNAME";
    private static final String SELECTOTHER = "SELECTOTHER";
    private static final String SELECTSCENEORKEY = "SELECTSCENEORKEY";
    private static final String SELECTSOFTINFO = "SELECTSOFTINFO";
    private static final String SELECTSOFTPROP = "SELECTSOFTPROP";

    private ConnectLinstener connectLinstener;                          // 连接监听
    private WriteListen writeListen;                                    // 下发监听

    private String bleOprateStatus = "";
    private String bleConnectSatus = "";

    /**
     * Matched in onActivityResult; only a RESULT_OK result carrying this code restarts the
     * property query.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;

    /**
     * Read from the "deviceType" extra. The code branches only on the exact strings
     * "ControllerBox" and "Sensor", so any other value leaves every entity field unloaded.
     */
    private String deviceType;               //设备类型
    /**
     * A value of 13 selects BodySensor over Sensor in initData and dataChange, while initView,
     * onClick and onResponse test the stored DEV_TYPE instead.
     */
    private int sensorType;                  //传感器设备类型
    private Long boxId;                      //控制盒ID
    private Long sensorId;                   //传感器ID

    /**
     * At most one of controllerBox, sensor or bodySensor is loaded by initData. device is the
     * parent record found through that entity's getDeviceId(), and it holds the MAC, NET_PSW and
     * DEV_TYPE.
     */
    private ControllerBox controllerBox;
    private Sensor sensor;
    private BodySensor bodySensor;
    private Device device;

    /**
     * Holds the last command built by DeviceUtil.searchDevice; it is overwritten by each getInfo
     * or getInfoByType call before writeData sends it.
     */
    private byte[] data;                     //下发数据包
    /**
     * Holds the payload that DeviceUtil.getResponse extracted from the last notification that
     * passed crc16, which is the value handed to onResponse.
     */
    private byte[] response;                 //返回数据包

    /**
     * Handle of the 1000 ms no-response timer started in onWriteSuccess; a CRC-valid notification
     * disposes it before the response is processed.
     */
    private Disposable resposeDisposable;    //下发回调超时

    private Intent intent;

    private BLProgressDialog mDialog;        //提示框
    /**
     * Becomes true when getDeviceInfo starts. It drops back to false on a connect or MTU failure,
     * a disconnect, a response timeout, completion of case 4, or any dismissal of the dialog.
     * While it is true, further refresh requests are ignored.
     */
    private boolean isSelecting = false;     //正在查询属性标志

    //UI组件
    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mRefresh;
    private CustomTextView mAddress;
    private CustomTextView mAdrG;
    private CustomTextView mAdrGValue;
    private CustomTextView mAdrS;
    private CustomTextView mDevLock;
    private CustomTextView mDeviceType;
    private CustomTextView mFlagScene;
    private CustomTextView mFlagSceneValue;
    private CustomTextView mNetPsw;
    private RelativeLayout mRlRoom;
    private RelativeLayout mRlSceneData;
    private RelativeLayout mRlVer;
    private CustomTextView mRoom;
    private CustomTextView mSceneData;
    private CustomTextView mVer;

    private static final String TAG = "DevicePropertyActivity";

    private int sceneDataCount = 0;
    private int keyDataCount = 0;

    /**
     * Replaced rather than merged on each parsed response; the DeviceUtil and BodySensorUtil
     * helpers copy fields from it into the database entity.
     */
    private ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
    private SensorVo sensorVo = new SensorVo();

    private List<SceneData> sceneDataList = new ArrayList<>();
    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyName> keyNameList = new ArrayList<>();

    /**
     * Set to true by writeData just before each write and to false when the one-second timer
     * fires. onResponse ignores notifications while it is false, so a late reply after a timeout
     * changes nothing.
     */
    private boolean isResponse;                 //收到返回标志位

    /**
     * Selects the branch in onResponse. Value 0 comes from getInfo; values 2, 3 and 4 come from
     * getInfoByType. It must be set before the write so that the reply is parsed as the right
     * kind.
     */
    private int writeType = 0;      //下发命令类型

    /**
     * Holds the first case-2 response seen for DEV_TYPE 0x11 or 0x12; later responses are compared
     * against it with ByteUtils.compare.
     */
    private byte[] cacheData;                      //设置设备响应缓存

    /**
     * Counts case-2 responses and is set to zero only in initData. For DEV_TYPE 0x0D it gates
     * which notification is parsed, and for 0x11 or 0x12 it reaches 8 before the cached response
     * is replayed.
     */
    private int keyTimeCount;                          //收到设备响应次数
    private byte[] resultData;                         //设备响应缓存

    /**
     * 初始化事件
     */
    private void initListen() {
        // Drives the connection path. A successful connect waits 100 ms and requests the MTU. A
        // successful MTU change subscribes to notifications and sends the first query. Failures
        // show a message and close the dialog.
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // 连接失败
                mDialog.setMessage(getString(R.string.str_device_connect_failed));

                // Clearing the flag here lets the user press refresh again even before the dialog
                // closes 1.5 s later; the timer error consumer is empty, so timer errors are
                // dropped.
                isSelecting = false;
                //1.5s 关闭Dialog
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> mDialog.dismiss(), throwable -> {
                        });
            }

            // The MTU request is delayed by 100 ms and delivered on the main thread through
            // observeOn; the MTU result then continues the chain in onSetMtuSuccess.
            @Override
            public void onConnectSuccess() {
                //请求MTU
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> requestMtu(), throwable -> {
                        });


            }

            // Only the flag is reset; the dialog keeps its current message until some other path
            // dismisses it.
            @Override
            public void onDisConnect(String deviceMAC) {
                // 连接断开
                isSelecting = false;
            }

            // Notify is requested before getInfo, and getInfo waits a further 200 ms before
            // writing, so the subscription is always requested before the first command goes out.
            @Override
            public void onSetMtuSuccess() {
                enableNotify(bleDevice);
                mDialog.setMessage(getString(R.string.str_device_search_property));
                getInfo(bleDevice);
            }
        };

        // Reacts to each write outcome and to each validated notification, and runs the query
        // chain from onResponse.
        writeListen = new WriteListen() {
            // Each successful write arms a fresh 1000 ms timer and stores it in resposeDisposable,
            // replacing the previous handle; the notify callback disposes it when a valid reply
            // arrives in time.
            @Override
            public void onWriteSuccess() {
                //1s 内未收到响应视为查询失败
                setResposeDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // On timeout, isResponse becomes false so that any late reply is
                            // ignored, isSelecting is cleared, a failure message is shown, and the
                            // dialog closes 1.5 s later.
                            isResponse = false;
                            isSelecting = false;
                            mDialog.setMessage(getString(R.string.str_device_search_failed));
                            //1.5s 关闭Dialog
                            Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong1 -> mDialog.dismiss(), throwable -> {
                                    });
                        }, throwable -> {
                        }));

            }

            @Override
            public void onWriteFail() {
                // isSelecting is not cleared here directly; it is reset by the dialog's dismiss
                // listener when the 1.5 s timer closes the dialog.
                mDialog.setMessage(getString(R.string.str_device_search_failed));
                //1.5s 关闭Dialog
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> mDialog.dismiss(), throwable -> {
                        });
            }

            // Runs for each CRC-valid notification. Cases 0, 2 and 3 end by sending the next query
            // through getInfoByType, while case 4 ends the chain. The returns in case 2 skip both
            // the UI refresh and the next query.
            @Override
            public void onResponse(byte[] response) {
                //下发命令后未超时才处理响应
                if (isResponse) {
                    switch (writeType) {
                        case 0:
                            // Basic properties are parsed with the parser that matches deviceType.
                            // They are applied only when parsing succeeds and
                            // DeviceUtil.isTrueAdrs accepts ADR_S; otherwise the entity keeps its
                            // earlier values, but the next query is still sent.
                            if (deviceType.equals("ControllerBox")) {
                                ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                                if (controllerBoxVo != null && DeviceUtil.isTrueAdrs(controllerBoxVo.getADR_S())) {
                                    setControllerBoxVo(controllerBoxVo);
                                    // ADR_S is upper-cased before it is copied to the entity, so
                                    // the text shown and stored uses one letter case.
                                    getControllerBoxVo().setADR_S(getControllerBoxVo().getADR_S().toUpperCase());
                                    getDevice().setNET_PSW(getControllerBoxVo().getNET_PSW());
                                    // DEV_TYPE arrives as hexadecimal text. For example, "0D"
                                    // parses to 13 and "11" parses to 17. A non-hex string would
                                    // throw NumberFormatException here.
                                    getDevice().setDEV_TYPE(Integer.parseInt(getControllerBoxVo().getDEV_TYPE(), 16));
                                    setControllerBox(DeviceUtil.setField(getControllerBoxVo(), getControllerBox()));
                                }
                            } else if (deviceType.equals("Sensor")) {
                                SensorVo sensorVo = DeviceUtil.responseToSensorDevice(response);
                                if (sensorVo != null && DeviceUtil.isTrueAdrs(sensorVo.getADR_S())) {
                                    setSensorVo(sensorVo);
                                    getSensorVo().setADR_S(getSensorVo().getADR_S().toUpperCase());
                                    getDevice().setNET_PSW(getSensorVo().getNET_PSW());
                                    getDevice().setDEV_TYPE(Integer.parseInt(getSensorVo().getDEV_TYPE(), 16));
                                    // The parsed type, not the sensorType extra, chooses which
                                    // entity receives the fields; 13 goes to bodySensor.
                                    if (getDevice().getDEV_TYPE() == 13) {
                                        setBodySensor(BodySensorUtil.setField(getSensorVo(), getBodySensor()));
                                    } else {
                                        setSensor(DeviceUtil.setField(getSensorVo(), getSensor()));
                                    }
                                }
                            }
                            //刷新UI
                            dataChange();
                            // dataChange does not touch the device-type label, so it is refreshed
                            // here from the newly parsed DEV_TYPE.
                            propertyBinding.devicePropertyTvDevType.setText("" + getDevice().getDEV_TYPE());
                            // Saves NET_PSW and DEV_TYPE on the parent record now. Fields copied
                            // into the box or sensor entity reach the database only when case 4
                            // saves that entity.
                            DaoSessionUtils.updateDbBean(getDevice());
                            // Boxes continue with query type 2 on their stored channel. Sensors
                            // skip straight to query type 4 on channel 0.
                            if(deviceType.equals("ControllerBox")){
                                //查询其它属性
                                getInfoByType(2,getControllerBox().getChannel());
                            }else if(deviceType.equals("Sensor")){
                                //查询软件信息
                                getInfoByType(4,0);
                            }
                            break;
                        // Applies the type-3 reply to the box through DeviceUtil.setSoftProp and
                        // then asks for type 4. Sensors reaching this case only refresh the UI and
                        // send nothing further.
                        case 3:
                            //收到控制盒响应
                            if (deviceType.equals("ControllerBox")) {
                                ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                                if (controllerBoxVo != null) {
                                    setControllerBoxVo(controllerBoxVo);
                                    setControllerBox(DeviceUtil.setSoftProp(getControllerBoxVo(), getControllerBox()));
                                }
                            }
                            //刷新UI
                            dataChange();
                            if (deviceType.equals("ControllerBox") ) {
                                //查询软件信息
                                getInfoByType(4,getControllerBox().getChannel());
                            }
                            break;
                        // Handles the type-2 reply. Boxes apply it with DeviceUtil.setOther and
                        // count it. Devices of type 0x11 or 0x12 compare replies with the first
                        // cached one, and type 0x0D waits for its second reply before moving on.
                        case 2:
                            //收到控制盒响应
                            if (deviceType.equals("ControllerBox")) {
                                ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                                if (controllerBoxVo != null) {
                                    setControllerBoxVo(controllerBoxVo);
                                    setControllerBox(DeviceUtil.setOther(getControllerBoxVo(), getControllerBox()));
                                }

                                // This increment is separate from the ones below, so a box whose
                                // DEV_TYPE is 0x11 or 0x12 can advance keyTimeCount twice for a
                                // single response.
                                keyTimeCount += 1;
                            }

                            //收到设备响应
                            if (getDevice().getDEV_TYPE() >= 0x11) {
                                if (getDevice().getDEV_TYPE() == 0x11 || getDevice().getDEV_TYPE() == 0x12) {
                                    // The first response is cached and also kept as resultData.
                                    // Execution then falls through, so this first reply still
                                    // refreshes the UI and sends the next query.
                                    if (cacheData == null) {
                                        //缓存第一次设备响应
                                        cacheData = response;
                                        resultData = cacheData;
                                        keyTimeCount += 1;
                                    } else if (!ByteUtils.compare(response, cacheData)) {
                                        //与第一次设备响应不同时继续计数，满8次后回传缓存的响应
                                        if (keyTimeCount != 8) {
                                            keyTimeCount += 1;
                                            return;
                                        }
                                        // The replay calls onResponse again with writeType still
                                        // 2, so the cached bytes go through this case once more.
                                        getWriteListen().onResponse(resultData);
                                        return;
                                    }

                                }
                            } else {
                                // Worked trace starting from zero: the first reply has count 0 and
                                // is skipped, leaving the count at 1. The second reply has count
                                // 1, so its light sensitivity is saved and the count becomes 2.
                                // The third reply fails the test and continues to the next query.
                                if (getDevice().getDEV_TYPE() == 0x0D&&keyTimeCount<2) {
                                    if(keyTimeCount ==1){
                                        SensorVo sensorVo = DeviceUtil.responseToSensorDevice(response);
                                        if (sensorVo != null) {
                                            setSensorVo(sensorVo);
                                            if (getDevice().getDEV_TYPE() == 13) {
                                                // Only the light-sensitivity field is taken from
                                                // this reply and persisted straight away,
                                                // independently of the case-4 save.
                                                setBodySensor(BodySensorUtil.setSensorLightSen(getSensorVo(), getBodySensor()));
                                                DaoSessionUtils.updateDbBean(getBodySensor());
                                            }
                                        }

                                    }
                                    keyTimeCount += 1;
                                    return;
                                }
                            }
                            //刷新UI
                            dataChange();
                            // For a box, DEV_TYPE 0x61 skips the type-3 query and goes straight to
                            // type 4; every other box type asks for type 3 first.
                            if(deviceType.equals("ControllerBox")){
                                if(getDevice().getDEV_TYPE() ==0x61){
                                    getInfoByType(4,getControllerBox().getChannel());
                                }else {
                                    getInfoByType(3,getControllerBox().getChannel());
                                }
                            }else if(deviceType.equals("Sensor")){
                                getInfoByType(4,0);
                            }
                            break;
                        // Final step of the chain: the software information is copied in and the
                        // box, sensor or body sensor entity is saved. The flag is then cleared and
                        // the dialog closes 1.5 s later. No further query is sent.
                        case 4:
                            //收到软件信息响应
                            if (deviceType.equals("ControllerBox")) {
                                ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(response);
                                if (controllerBoxVo != null) {
                                    setControllerBoxVo(controllerBoxVo);
                                    setControllerBox(DeviceUtil.setSoftInfo(getControllerBoxVo(), getControllerBox()));
                                    DaoSessionUtils.updateDbBean(getControllerBox());
                                }
                            } else if (deviceType.equals("Sensor")) {
                                SensorVo sensorVo = DeviceUtil.responseToSensorDevice(response);
                                if (sensorVo != null) {
                                    setSensorVo(sensorVo);
                                    if (getDevice().getDEV_TYPE() == 13) {
                                        setBodySensor(BodySensorUtil.setSoftInfo(getSensorVo(), getBodySensor()));
                                        DaoSessionUtils.updateDbBean(getBodySensor());
                                    } else {
                                        setSensor(DeviceUtil.setSoftInfo(getSensorVo(), getSensor()));
                                        DaoSessionUtils.updateDbBean(getSensor());
                                    }
                                }
                            }
                            isSelecting = false;
                            //刷新UI
                            dataChange();
                            //1.5s 关闭Dialog
                            Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> mDialog.dismiss(), throwable -> {
                                    });
                            break;
                    }

                }

            }
        };
    }

    /**
     * 设置UI
     */
    private void initView() {
        // Fills the page from the database values loaded in initData, before any Bluetooth reply.
        // It must run after findView, because mTitle, mBack and mSuccess are assigned there.
        mTitle.setText(getString(R.string.str_device_property));
        mBack.setOnClickListener(this);
        mSuccess.setVisibility(View.GONE);
        // The device type is shown as a decimal number; for example, a DEV_TYPE of 0x11 is
        // displayed as 17.
        propertyBinding.devicePropertyTvDevType.setText(device.getDEV_TYPE()+"");
        propertyBinding.devicePropertyTvMAC.setText(device.getMAC());
        propertyBinding.devicePropertyTvNetPsw.setText(device.getNET_PSW());
        // Boxes hide the room, key-name and key-time rows, so only the scene-data row leads to the
        // detail screen.
        if ("ControllerBox".equals(deviceType)) {
            propertyBinding.devicePropertyRlRoom.setVisibility(View.GONE);
            propertyBinding.devicePropertyRlKeyName.setVisibility(View.GONE);
            propertyBinding.devicePropertyRlKeyTime.setVisibility(View.GONE);
            propertyBinding.devicePropertyTvAdrS.setText(controllerBox.getADR_S());
            propertyBinding.devicePropertyTvDevLock.setText(controllerBox.getDEV_LOCK());
            // A null value is shown as "FF" instead of an empty label. The same applies to the
            // later firmware and date fields, while a null VER shows "0".
            if (controllerBox.getADR_G() == null) {
                propertyBinding.devicePropertyTvAdrGValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvAdrGValue.setText(controllerBox.getADR_G());
            }
            if (controllerBox.getFLAG_SCENES() == null) {
                propertyBinding.devicePropertyTvFlagScenesValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvFlagScenesValue.setText(controllerBox.getFLAG_SCENES());
            }
            if (controllerBox.getVER() == null) {
                propertyBinding.devicePropertyTvVerValue.setText("0");
            } else {
                propertyBinding.devicePropertyTvVerValue.setText(controllerBox.getVER());
            }
            if (controllerBox.getFW_UID() == null) {
                propertyBinding.devicePropertyTvFwUidValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvFwUidValue.setText(controllerBox.getFW_UID());
            }
            if (controllerBox.getFW_VER_STR() == null) {
                propertyBinding.devicePropertyTvFwVerStrValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvFwVerStrValue.setText(controllerBox.getFW_VER_STR());
            }
            if (controllerBox.getHW_DESCR() == null) {
                propertyBinding.devicePropertyTvHwDescrValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvHwDescrValue.setText(controllerBox.getHW_DESCR());
            }
            if (controllerBox.getRELS_DATE() == null) {
                propertyBinding.devicePropertyTvRelsDateValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvRelsDateValue.setText(controllerBox.getRELS_DATE());
            }
            if (controllerBox.getSDK_DATE() == null) {
                propertyBinding.devicePropertyTvSdkDateValue.setText("FF");
            } else {
                propertyBinding.devicePropertyTvSdkDateValue.setText(controllerBox.getSDK_DATE());
            }
        } else if ("Sensor".equals(deviceType)) {
            // This branch tests DEV_TYPE 13 from the stored device, unlike dataChange, which
            // checks the sensorType extra.
            if (device.getDEV_TYPE() == 13) {
                propertyBinding.devicePropertyTvAdrS.setText(bodySensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(bodySensor.getDEV_LOCK());
                // Sensors reuse the ADR_G and FLAG_SCENES rows to show ROOM_G and APP_CFG, so
                // those labels are replaced here.
                propertyBinding.devicePropertyTvAdrG.setText(getString(R.string.str_device_sensor_room_g));
                propertyBinding.devicePropertyTvAdrGValue.setText(bodySensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenes.setText(getString(R.string.str_device_sensor_app_config));
                propertyBinding.devicePropertyTvFlagScenesValue.setText(bodySensor.getAPP_CFG());
                propertyBinding.devicePropertyTvRoomValue.setText(bodySensor.getROOM());
                propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_key_data));
                // Body sensors never show the key-name row but still open the key-time screen.
                propertyBinding.devicePropertyRlKeyName.setVisibility(View.GONE);
                propertyBinding.devicePropertyRlKeyTime.setOnClickListener(this);
                if (bodySensor.getFW_UID() == null) {
                    propertyBinding.devicePropertyTvFwUidValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvFwUidValue.setText(bodySensor.getFW_UID());
                }
                if (bodySensor.getFW_VER_STR() == null) {
                    propertyBinding.devicePropertyTvFwVerStrValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvFwVerStrValue.setText(bodySensor.getFW_VER_STR());
                }
                if (bodySensor.getHW_DESCR() == null) {
                    propertyBinding.devicePropertyTvHwDescrValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvHwDescrValue.setText(bodySensor.getHW_DESCR());
                }
                if (bodySensor.getRELS_DATE() == null) {
                    propertyBinding.devicePropertyTvRelsDateValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvRelsDateValue.setText(bodySensor.getRELS_DATE());
                }
                if (bodySensor.getSDK_DATE() == null) {
                    propertyBinding.devicePropertyTvSdkDateValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvSdkDateValue.setText(bodySensor.getSDK_DATE());
                }
                propertyBinding.devicePropertyTvLightSenValue.setText(bodySensor.getLIGHT_SEN()+"");
                if (bodySensor.getVER() == null) {
                    propertyBinding.devicePropertyTvVerValue.setText("0");
                } else {
                    propertyBinding.devicePropertyTvVerValue.setText(bodySensor.getVER());
                }

            } else {
                propertyBinding.devicePropertyTvAdrS.setText(sensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(sensor.getDEV_LOCK());
                propertyBinding.devicePropertyTvAdrG.setText(getString(R.string.str_device_sensor_room_g));
                propertyBinding.devicePropertyTvAdrGValue.setText(sensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenes.setText(getString(R.string.str_device_sensor_app_config));
                propertyBinding.devicePropertyTvFlagScenesValue.setText(sensor.getAPP_CFG());
                propertyBinding.devicePropertyTvRoomValue.setText(sensor.getROOM());
                propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_key_data));
                // The key-name row is offered only for types 0x11 and 18, which is 0x12; all other
                // sensors hide it.
                if (device.getDEV_TYPE()==0x11||device.getDEV_TYPE()==18){
                    propertyBinding.devicePropertyRlKeyName.setVisibility(View.VISIBLE);
                    propertyBinding.devicePropertyRlKeyName.setOnClickListener(this);
                }else {
                    propertyBinding.devicePropertyRlKeyName.setVisibility(View.GONE);
                }
                propertyBinding.devicePropertyRlKeyTime.setOnClickListener(this);
                if (sensor.getFW_UID() == null) {
                    propertyBinding.devicePropertyTvFwUidValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvFwUidValue.setText(sensor.getFW_UID());
                }
                if (sensor.getFW_VER_STR() == null) {
                    propertyBinding.devicePropertyTvFwVerStrValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvFwVerStrValue.setText(sensor.getFW_VER_STR());
                }
                if (sensor.getHW_DESCR() == null) {
                    propertyBinding.devicePropertyTvHwDescrValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvHwDescrValue.setText(sensor.getHW_DESCR());
                }
                if (sensor.getRELS_DATE() == null) {
                    propertyBinding.devicePropertyTvRelsDateValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvRelsDateValue.setText(sensor.getRELS_DATE());
                }
                if (sensor.getSDK_DATE() == null) {
                    propertyBinding.devicePropertyTvSdkDateValue.setText("FF");
                } else {
                    propertyBinding.devicePropertyTvSdkDateValue.setText(sensor.getSDK_DATE());
                }
                if (sensor.getVER() == null) {
                    propertyBinding.devicePropertyTvVerValue.setText("0");
                } else {
                    propertyBinding.devicePropertyTvVerValue.setText(sensor.getVER());
                }
            }
        }
        // The scene/key data row is clickable for every device type; onClick decides which extras
        // to send.
        propertyBinding.devicePropertyRlSceneData.setOnClickListener(this);
    }

    /**
     * 国际化
     */
    private void initViewUI() {
        // Reapplies every static label from string resources. It is called from
        // onConfigurationChanged so that the labels follow a locale change, and it also resets the
        // AdrG and FlagScenes labels to the box wording.
        mTitle.setText(getString(R.string.str_device_property));
        mRefresh.setText(getString(R.string.str_device_setting_refresh));
        propertyBinding.devicePropertyTvDevTypeStr.setText(getString(R.string.str_device_type));
        propertyBinding.devicePropertyTvMACStr.setText(getString(R.string.str_device_address));
        propertyBinding.devicePropertyTvAdrSStr.setText(getString(R.string.str_device_adr_s));
        propertyBinding.devicePropertyClDevLockStr.setText(getString(R.string.str_device_lock));
        propertyBinding.devicePropertyTvNetPswStr.setText(getString(R.string.str_device_network_key));
        propertyBinding.devicePropertyTvAdrG.setText(getString(R.string.str_device_adr_g));
        propertyBinding.devicePropertyTvRoom.setText(getString(R.string.str_device_room));
        propertyBinding.devicePropertyTvFlagScenes.setText(getString(R.string.str_device_flag_scenes));
        propertyBinding.devicePropertyTvVer.setText(getString(R.string.str_device_ver));
        propertyBinding.devicePropertyTvFwUid.setText(getString(R.string.str_device_fw_uid));
        propertyBinding.devicePropertyTvFwVerStr.setText(getString(R.string.str_device_fw_ver_str));
        propertyBinding.devicePropertyTvHwDescr.setText(getString(R.string.str_device_hw_descr));
        propertyBinding.devicePropertyTvRelsDate.setText(getString(R.string.str_device_rels_date));
        propertyBinding.devicePropertyTvSdkDate.setText(getString(R.string.str_device_sdk_date));
        // Only this label depends on deviceType: boxes show scene data, and everything else shows
        // key data.
        if ("ControllerBox".equals(deviceType)) {
            propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_scene_data));
        } else {
            propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_key_data));
        }
        propertyBinding.devicePropertyTvKeyName.setText(getString(R.string.str_device_keyName));
        propertyBinding.devicePropertyTvKeyTime.setText(getString(R.string.str_device_keyTime));
    }

    /**
     * 初始化相关数据
     */
    private void initData() {
        // Zeroed once per activity instance; later refreshes keep counting from wherever case 2
        // left the value.
        keyTimeCount = 0;
        //获取设备类型
        deviceType = getIntent().getStringExtra("deviceType");
        sensorType = getIntent().getIntExtra("sensorType", 0);

        // Loading happens in two steps: first the box or sensor by the ID from the Intent, then
        // the parent Device through getDeviceId(). A missing ID defaults to 0, and a row that
        // fails to load makes the second lookup throw.
        if ("ControllerBox".equals(deviceType)) {
            //获取控制盒ID
            boxId = getIntent().getLongExtra("boxId", 0);
            controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(boxId);
            device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        } else if ("Sensor".equals(deviceType)) {
            //获取传感器ID
            sensorId = getIntent().getLongExtra("sensorId", 0);

            // sensorType 13 reads from the BodySensor table, and any other value reads from the
            // Sensor table.
            if (sensorType == 13) {
                bodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().load(sensorId);
                device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
            } else {
                sensor = DaoSessionUtils.getDaoInstance().getSensorDao().load(sensorId);
                device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
            }
        }
        //提示框
        mDialog = BLProgressDialog.createDialog(this, null);

        // Every dismissal, including the delayed ones after success or failure, clears isSelecting
        // so that refresh works again.
        mDialog.setOnDismissListener(dialog -> isSelecting = false);
        // initBle must run before getDeviceInfo, which uses mBluetoothAdapter to resolve the
        // stored MAC.
        initBle();
        initHandle();
    }

    /**
     * 找寻UI组件
     */
    private void findView() {
        // Header views come from the common head layout through findViewById, while the rest of
        // the page is reached through propertyBinding.
        mTitle = findViewById(R.id.common_head_tv_title);
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mRefresh = findViewById(R.id.device_setting_tv_refresh);

        // Refresh passes through the same openBLE check as startup before a query is attempted;
        // getDeviceInfo itself drops the request while a query is in progress.
        mRefresh.setOnClickListener(view -> {
            if (openBLE()) {
                getDeviceInfo();
            }
        });
    }

    /**
     * 子线程操作放置主线程
     */
    private void initHandle() {
        // Bound to the main looper so that posted messages update the dialog and views on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // Case 1 expects the text under the "message" key of the message's data
                        // Bundle.
                        mDialog.setMessage(msg.getData().getString("message"));
                        break;
                    case 2:
                        mDialog.dismiss();
                        break;
                    case 3:
                        dataChange();
                        break;
                    case 4:
                        requestMtu();
                        break;
                    case 5:
                        // Case 5 subscribes to notifications and then reports connect success,
                        // which starts the MTU step; that step in turn subscribes again and sends
                        // the first query.
                        enableNotify(bleDevice);
                        if (getConnectLinstener() != null) {
                            getConnectLinstener().onConnectSuccess();
                        }
                        break;
                }
            }
        };
    }

    /**
     * 初始化蓝牙适配器
     */
    private void initBle() {
        // Stores the adapter returned by getBluetoothAdapter; getDeviceInfo later calls
        // getRemoteDevice on it with the stored MAC.
        mBluetoothAdapter = getBluetoothAdapter();
    }

    /**
     * 初始化蓝牙管理器
     */
    public void initBleManager() {
        //初始化蓝牙核心管理器
        BleManager.getInstance().init(getApplication());
        //设置蓝牙核心管理初始化参数
        BleManager.getInstance()
                //设置日志开关
                .enableLog(true)
                //设置重连次数及重连间隔
                .setReConnectCount(10, 50)
                //设置连接超时
                .setConnectOverTime(6000)
                //设置操作超时
                .setOperateTimeout(5000);
        //设置分包发送数据时 最大包的数量
        BleManager.getInstance().setSplitWriteNum(247);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //开启蓝牙 申请
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if (openBLE()) {
                getDeviceInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each data row opens DevicePropertyKeyOrSceneDataActivity, passing deviceType, the
        // numeric DEV_TYPE and a "selectType" of sceneData, keyData, keyName or keyTime.
        switch (v.getId()) {
            case R.id.device_property_rl_Scene_data:
                //传入对应数据
                intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
                // The entity is passed as an Intent extra, so ControllerBox, Sensor and BodySensor
                // must be Serializable or Parcelable.
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("type", device.getDEV_TYPE());
                if (deviceType.equals("ControllerBox")) {
                    intent.putExtra("selectType", "sceneData");
                    intent.putExtra("box", controllerBox);
                } else if (deviceType.equals("Sensor")) {
                    intent.putExtra("selectType", "keyData");
                    // Sensors choose between bodySensor and sensor by the stored DEV_TYPE 13, to
                    // match how initView displayed them.
                    if (device.getDEV_TYPE() == 13) {
                        intent.putExtra("sensor", bodySensor);
                    } else {
                        intent.putExtra("sensor", sensor);
                    }
                }
                startActivity(intent);
                break;
            case R.id.common_head_bt_back:
                //返回
                intent = new Intent();
                // Returns RESULT_OK with an empty Intent, so the caller learns only that the page
                // closed normally.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.device_property_rl_key_Name:
                intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("type", device.getDEV_TYPE());
                intent.putExtra("selectType", "keyName");
                if (device.getDEV_TYPE() == 13) {
                    intent.putExtra("sensor", bodySensor);
                } else {
                    intent.putExtra("sensor", sensor);
                }
                startActivity(intent);
                break;
            case R.id.device_property_rl_key_time:
                intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("type", device.getDEV_TYPE());
                intent.putExtra("selectType", "keyTime");
                if (device.getDEV_TYPE() == 13) {
                    intent.putExtra("sensor", bodySensor);
                } else {
                    intent.putExtra("sensor", sensor);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the labels are reapplied; the shown values stay as they are.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content before findView and the binding fields
        // are used.
        propertyBinding = ActivityDevicePropertyBinding.inflate(getLayoutInflater());
        setContentView(propertyBinding.getRoot());
        // initData, findView, initView and initListen must run in this order and before
        // getDeviceInfo. The entities, views and both listeners are all dereferenced during a
        // refresh.
        initData();
        findView();
        initView();
        initListen();
        if (openBLE()) {
            getDeviceInfo();
        }
    }

    /**
     * 数据适配
     */
    private void dataChange() {
        // Copies the current entity values into the value labels. Unlike initView, it writes nulls
        // straight through without the "FF" or "0" fallbacks.
        if (deviceType.equals("ControllerBox")) {
            propertyBinding.devicePropertyTvNetPsw.setText(device.getNET_PSW());
            propertyBinding.devicePropertyTvAdrS.setText(controllerBox.getADR_S());
            propertyBinding.devicePropertyTvDevLock.setText(controllerBox.getDEV_LOCK());
            propertyBinding.devicePropertyTvAdrGValue.setText(controllerBox.getADR_G());
            propertyBinding.devicePropertyTvFlagScenesValue.setText(controllerBox.getFLAG_SCENES());
            propertyBinding.devicePropertyTvVerValue.setText(controllerBox.getVER());
            propertyBinding.devicePropertyTvFwUidValue.setText(controllerBox.getFW_UID());
            propertyBinding.devicePropertyTvFwVerStrValue.setText(controllerBox.getFW_VER_STR());
            propertyBinding.devicePropertyTvHwDescrValue.setText(controllerBox.getHW_DESCR());
            propertyBinding.devicePropertyTvRelsDateValue.setText(controllerBox.getRELS_DATE());
            propertyBinding.devicePropertyTvSdkDateValue.setText(controllerBox.getSDK_DATE());
        } else if (deviceType.equals("Sensor")) {
            // This branch selects on the sensorType extra, and only the body-sensor branch
            // refreshes the light-sensitivity label.
            if (sensorType == 13) {
                propertyBinding.devicePropertyTvNetPsw.setText(device.getNET_PSW());
                propertyBinding.devicePropertyTvAdrS.setText(bodySensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(bodySensor.getDEV_LOCK());
                propertyBinding.devicePropertyTvAdrGValue.setText(bodySensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenesValue.setText(bodySensor.getAPP_CFG());
                propertyBinding.devicePropertyTvLightSenValue.setText(bodySensor.getLIGHT_SEN()+"");
                propertyBinding.devicePropertyTvVerValue.setText(bodySensor.getVER());
                propertyBinding.devicePropertyTvRoomValue.setText(bodySensor.getROOM());
                propertyBinding.devicePropertyTvFwUidValue.setText(bodySensor.getFW_UID());
                propertyBinding.devicePropertyTvFwVerStrValue.setText(bodySensor.getFW_VER_STR());
                propertyBinding.devicePropertyTvHwDescrValue.setText(bodySensor.getHW_DESCR());
                propertyBinding.devicePropertyTvRelsDateValue.setText(bodySensor.getRELS_DATE());
                propertyBinding.devicePropertyTvSdkDateValue.setText(bodySensor.getSDK_DATE());
            } else {
                propertyBinding.devicePropertyTvNetPsw.setText(device.getNET_PSW());
                propertyBinding.devicePropertyTvAdrS.setText(sensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(sensor.getDEV_LOCK());
                propertyBinding.devicePropertyTvAdrGValue.setText(sensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenesValue.setText(sensor.getAPP_CFG());
                propertyBinding.devicePropertyTvVerValue.setText(sensor.getVER());
                propertyBinding.devicePropertyTvRoomValue.setText(sensor.getROOM());
                propertyBinding.devicePropertyTvFwUidValue.setText(sensor.getFW_UID());
                propertyBinding.devicePropertyTvFwVerStrValue.setText(sensor.getFW_VER_STR());
                propertyBinding.devicePropertyTvHwDescrValue.setText(sensor.getHW_DESCR());
                propertyBinding.devicePropertyTvRelsDateValue.setText(sensor.getRELS_DATE());
                propertyBinding.devicePropertyTvSdkDateValue.setText(sensor.getSDK_DATE());
            }
        }
    }

    /**
     * 连接设备并查询属性
     */
    private void getDeviceInfo() {
        //未在查询属性时执行
        if (!isSelecting) {
            // Setting the flag first makes repeated taps return immediately until the flag is
            // cleared again.
            isSelecting = true;
            //显示提示框
            mDialog.setMessage(getString(R.string.str_device_try_to_connect));
            // The dialog stays open across the whole connect and query chain; later steps only
            // change its message.
            mDialog.show();
            //根据MAC获取对应设备
            bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
            //根据对应蓝牙是否连接过
            if (BleManager.getInstance().isConnected(bleDevice)) {
                //开启notify通道
                setNotify(bleDevice);
                //搜索设备属性
                mDialog.setMessage(getString(R.string.str_device_search_property));
                // When the device is already connected, notify is subscribed again and the query
                // sent without the MTU step. Otherwise connectDevice starts the connect, MTU,
                // notify and query path through connectLinstener.
                getInfo(bleDevice);
            } else {
                //连接蓝牙
                connectDevice(bleDevice.getMac());
            }
        }
    }

    /**
     * 查询设备属性
     */
    private void getInfo(BleDevice bleDevice) {
        //根据类型反查询对应数据
        if (deviceType.equals("ControllerBox")) {
            // The first command waits 200 ms and is built and written on the main thread, with
            // writeType reset to 0 so that the reply is parsed as basic properties.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        writeType = 0;
                        // JedverApplication.getCount() supplies a value to DeviceUtil.searchDevice
                        // together with query type 0 and the box's channel.
                        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 0, controllerBox.getChannel());
                        writeData(bleDevice, data);
                    }, throwable -> {
                    });
        } else if (deviceType.equals("Sensor")) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        writeType = 0;
                        // Sensor queries always use channel 0.
                        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 0,0);
                        writeData(bleDevice, data);
                    }, throwable -> {
                    });
        }
    }

    /**
     * 根据属性类型查找对应属性
     */
    private void getInfoByType(int type, int channel) {
        // Unlike getInfo, the command is sent at once with no delay; this method is called from
        // inside onResponse for each step after the first.
        writeType = type;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(), type, channel);
        writeData(bleDevice, data);
    }

    /**
     * 向蓝牙设备写入数据
     */
    private void writeData(BleDevice bleDevice, byte[] data) {
        // isResponse is set before the write starts, so a fast reply is accepted even before
        // onWriteSuccess arms the timeout.
        isResponse = true;
        // The command is written to the same service and characteristic UUID pair that setNotify
        // subscribes to.
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Both outcomes are forwarded only when writeListen has been created,
                        // which initListen does in onCreate.
                        if (writeListen != null) {
                            writeListen.onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if (writeListen != null) {
                            writeListen.onWriteFail();
                        }
                    }
                });
    }

    /**
     * 设置设备MTU
     */
    private void setMtu() {
        // The 247-byte MTU request matches the split-write size of 247 set in initBleManager.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                // An MTU failure is reported through onConnectFail, so the user sees the
                // connect-failed message and the dialog closes.
                if (getConnectLinstener() != null) {
                    getConnectLinstener().onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (getConnectLinstener() != null) {
                    getConnectLinstener().onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * 开启蓝牙的Notify通道
     */
    private void setNotify(BleDevice bleDevice) {
        // Subscribes to the fff1 characteristic; the success and failure callbacks are left empty,
        // so a failed subscription surfaces only later as a one-second response timeout.
        BleManager.getInstance().notify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Notifications that fail DeviceUtil.crc16 are dropped silently, and any
                        // pending timeout keeps running.
                        if (DeviceUtil.crc16(data)) {
                            //收到有效响应，取消超时处理
                            if (getResposeDisposable() != null && !getResposeDisposable().isDisposed()) {
                                getResposeDisposable().dispose();
                            }
                            setResponse(DeviceUtil.getResponse(data));
                            if (getWriteListen() != null) {
                                getWriteListen().onResponse(getResponse());
                            }
                        }
                    }
                });

    }

    /**
     * 连接蓝牙设备
     */
    private void connectDevice(String mac) {
        // Connects by MAC string, and each GATT callback is forwarded to connectLinstener when it
        // exists.
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (getConnectLinstener() != null) {
                    getConnectLinstener().onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (getConnectLinstener() != null) {
                    getConnectLinstener().onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Only the MAC of the disconnected device is passed on; the status code and the
                // active-disconnect flag are not used.
                if (getConnectLinstener() != null) {
                    getConnectLinstener().onDisConnect(bleDevice.getMac());
                }
            }
        });
    }

    /**
     * Public entry point used by connectLinstener and by handler case 4 to start the MTU step.
     */
    public void requestMtu() {
        setMtu();
    }

    /**
     * Public wrapper around setNotify, used after the MTU change and by handler case 5.
     */
    public void enableNotify(BleDevice bleDevice) {
        setNotify(bleDevice);
    }

    /**
     * Returns the device resolved by the latest getDeviceInfo call, or null before the first
     * refresh.
     */
    public BleDevice getBleDevice() {
        return bleDevice;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every Bluetooth connection is dropped whenever the page stops, so the next refresh goes
        // through the full connect and MTU path.
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed only if it is still showing, and all pending handler messages are
        // removed so that none run after destruction.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Read by the notify callback to cancel the pending no-response timer.
     */
    public Disposable getResposeDisposable() {
        return resposeDisposable;
    }

    /**
     * Called from onWriteSuccess with each new timer, replacing the previous handle.
     */
    public void setResposeDisposable(Disposable resposeDisposable) {
        this.resposeDisposable = resposeDisposable;
    }

    /**
     * Returns the last CRC-valid payload that was passed to onResponse.
     */
    public byte[] getResponse() {
        return response;
    }

    public ControllerBoxVo getControllerBoxVo() {
        return controllerBoxVo;
    }

    /**
     * Replaces the whole view object; the entity is updated only through the DeviceUtil setters
     * that read it.
     */
    public void setControllerBoxVo(ControllerBoxVo controllerBoxVo) {
        this.controllerBoxVo = controllerBoxVo;
    }

    public SensorVo getSensorVo() {
        return sensorVo;
    }

    public void setSensorVo(SensorVo sensorVo) {
        this.sensorVo = sensorVo;
    }

    /**
     * Set by the notify callback just before onResponse is called with the same value.
     */
    public void setResponse(byte[] response) {
        this.response = response;
    }

    /**
     * May return null before initListen runs, which is why each Bluetooth callback checks it.
     */
    public ConnectLinstener getConnectLinstener() {
        return connectLinstener;
    }

    /**
     * Used by the notify callback and by the replay in case 2 to re-enter onResponse.
     */
    public WriteListen getWriteListen() {
        return writeListen;
    }

    /**
     * Reports whether the current command is still waiting for a reply and has not timed out.
     */
    public boolean isResponse() {
        return isResponse;
    }

    public void setIsResponse(boolean response) {
        this.isResponse = response;
    }

    /**
     * Returns the query type that the next reply will be parsed as.
     */
    public int getWriteType() {
        return writeType;
    }

    public ControllerBox getControllerBox() {
        return controllerBox;
    }

    /**
     * Replaced by each DeviceUtil.setField, setOther, setSoftProp or setSoftInfo result in
     * onResponse.
     */
    public void setControllerBox(ControllerBox controllerBox) {
        this.controllerBox = controllerBox;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    /**
     * Parent record whose NET_PSW and DEV_TYPE are updated in case 0 and saved immediately.
     */
    public Device getDevice() {
        return device;
    }

    public BodySensor getBodySensor() {
        return bodySensor;
    }

    /**
     * Replaced by the BodySensorUtil results in cases 0, 2 and 4.
     */
    public void setBodySensor(BodySensor bodySensor) {
        this.bodySensor = bodySensor;
    }

    public byte[] getCacheData() {
        return cacheData;
    }

    /**
     * Replaces the cached first case-2 response used for comparison.
     */
    public void setCacheData(byte[] cacheData) {
        this.cacheData = cacheData;
    }

    public byte[] getResultData() {
        return resultData;
    }

    /**
     * Sets the bytes replayed through onResponse once keyTimeCount reaches 8.
     */
    public void setResultData(byte[] resultData) {
        this.resultData = resultData;
    }

    public int getKeyTimeCount() {
        return keyTimeCount;
    }

    /**
     * Overrides the case-2 counter, which otherwise only rises after being zeroed in initData.
     */
    public void setKeyTimeCount(int keyTimeCount) {
        this.keyTimeCount = keyTimeCount;
    }
}

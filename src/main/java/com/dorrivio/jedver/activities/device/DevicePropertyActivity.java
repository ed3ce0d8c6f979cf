/*
 * Shows the stored properties of one controller box or sensor and refreshes them from the device
 * over BLE through a chain of query packets. onCreate loads the Device and its box, sensor or
 * body-sensor record from the greenDAO session using ids passed in the intent, fills the views,
 * and starts getDeviceInfo if openBLE returns true. getDeviceInfo connects when needed, raises the
 * MTU, enables notifications on the same characteristic it writes to, and sends query packets
 * whose replies reach writeListen.onResponse through setNotify. The writeType field records which
 * query is outstanding, and each reply is parsed, merged into the entity, redrawn via dataChange
 * and saved before the next query goes out: types 0, 2, 3, 4 for a box and 0, 4 for a sensor.
 * isSelecting and the progress dialog keep one run at a time, and a one-second timer armed after
 * each write fails the run if no valid reply arrives.
 */
package com.dorrivio.jedver.activities.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.DialogInterface;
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
import com.dorrivio.jedver.activities.device.viewModel.DevicePropertyViewModel;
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
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ByteUtils;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DevicePropertyActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "DevicePropertyActivity";
    private static final String SELECTFEILD = "SELECTFEILD";


    private static final String SELECTSOFTINFO = "SELECTSOFTINFO";
    private static final String SELECTSOFTPROP = "SELECTSOFTPROP";
    private static final String SELECTOTHER = "SELECTOTHER";

    private static final String SELECTKEYNAME = "SELECTKEYNAME";
    private static final String SELECTSCENEORKEY = "SELECTSCENEORKEY";
    
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    
    /**
     * Set while a query run is in progress so getDeviceInfo ignores repeat requests; it is cleared
     * on connect failure, disconnect, reply timeout, the last reply step, and whenever the
     * progress dialog is dismissed.
     */
    private boolean isSelecting = false;

    /**
     * Either "ControllerBox" or "Sensor", read from the intent; every branch in this class
     * compares against those two strings, and any other value leaves device and the entities
     * unset.
     */
    private String deviceType;
    private Long boxId;
    private Long sensorId;
    private Device device;
    private int connectCount;
    private boolean isbind;
    private int sceneDataCount = 0;
    private int keyDataCount = 0;
    private ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
    private ControllerBox controllerBox;
    private SensorVo sensorVo = new SensorVo();
    private Sensor sensor;
    private BodySensor bodySensor;
    private List<SceneData> sceneDataList = new ArrayList<>();
    private List<KeyData> keyDataList = new ArrayList<>();
    private List<KeyName> keyNameList = new ArrayList<>();
    private Bundle bundle;
    private Intent intent;
    private Thread currentThread;
    private String bleOprateStatus = "";
    private String bleConnectSatus = "";
    private CustomTextView mTitle;
    /**
     * 返回按钮
     */
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mRefresh;
    private CustomTextView mDeviceType;
    private CustomTextView mAddress;
    private CustomTextView mAdrS;
    private CustomTextView mDevLock;
    private CustomTextView mNetPsw;
    private CustomTextView mAdrGValue;
    private CustomTextView mRoom;
    private CustomTextView mSceneData;
    private CustomTextView mFlagSceneValue;
    private CustomTextView mVer;
    private CustomTextView mAdrG;
    private CustomTextView mFlagScene;
    private RelativeLayout mRlRoom;
    private RelativeLayout mRlSceneData;
    private RelativeLayout mRlVer;

    private BLProgressDialog mDialog;

    /**
     * Receives connect, MTU and disconnect events forwarded by connectDevice and setMtu; built in
     * initListen.
     */
    private ConnectLinstener connectLinstener;

    public static final String DISCONNECTED = "DISCONNECTIED";

    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";

    public static final String WRITEFAIL = "WROTEFAIL";
    public static final String WRITESUCCESS = "WRITESUCCESS";

    /**
     * Device of the current run, rebuilt from the stored MAC in getDeviceInfo; setMtu, setNotify
     * and getInfoByType all use this field rather than a parameter.
     */
    private BleDevice bleDevice;

    /**
     * Query type of the packet last sent; searchDevice receives it as its second argument, and
     * onResponse switches on it to decide how to parse the reply and what to send next.
     */
    private int writeType = 0;


    /**
     * Counts type-2 replies for the multi-packet handling in onResponse; it is zeroed only in
     * initData, so it keeps growing across refreshes within one activity instance.
     */
    private int keyTimeCount; //key值返回记录

    private byte[] data;

    private List<BluetoothGattCharacteristic> characteristics;

    private boolean mConnected;

    private Handler mHandler;

    private Message message;

    private boolean isConnected;
    /**
     * Receives write results from writeData and CRC-checked payloads from setNotify, and runs the
     * query chain.
     */
    private WriteListen writeListen;
    private byte[] response;

    /**
     * Sensor kind from the intent; 13 selects the BodySensor table in initData and the body-sensor
     * fields in dataChange, any other value the Sensor table.
     */
    private int sensorType;

    //解决内容重复返回
    private byte[] cacheData;

    /**
     * Together with cacheData, holds the first type-2 reply cached for device types 17 and 18,
     * which onResponse replays once keyTimeCount reaches 8.
     */
    private byte[] resultData;

    /**
     * Gate for onResponse: set true by each writeData and false when the reply timer expires, so a
     * reply arriving after the timeout is dropped until the next write.
     */
    private boolean isResponse;

    private ActivityDevicePropertyBinding propertyBinding;

    private DevicePropertyViewModel propertyViewModel;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean stop;

    /**
     * Pending one-second reply timeout armed in writeListen.onWriteSuccess; setNotify disposes it
     * on every CRC-valid notification so the run is not failed after a reply has arrived.
     */
    private Disposable resposeDisposable;


    //初始化view

    private void initView(){
        // Fills the views from the entities loaded by initData, so it must run after initData and
        // findView; null firmware and descriptor fields show "FF", and a null VER shows "0".
        mTitle.setText(getString(R.string.str_device_property));
        mBack.setOnClickListener(this);
        mSuccess.setVisibility(View.GONE);


        // DEV_TYPE is concatenated with an empty string so the number is passed as text.
        propertyBinding.devicePropertyTvDevType.setText(""+device.getDEV_TYPE());
        propertyBinding.devicePropertyTvMAC.setText(device.getMAC());

        propertyBinding.devicePropertyTvNetPsw.setText(device.getNET_PSW());
        // Boxes hide the room, key name and key time rows, so only the scene-data row stays
        // clickable for them.
        if("ControllerBox".equals(deviceType)){
            propertyBinding.devicePropertyRlRoom.setVisibility(View.GONE);
            propertyBinding.devicePropertyRlKeyName.setVisibility(View.GONE);
            propertyBinding.devicePropertyRlKeyTime.setVisibility(View.GONE);
            propertyBinding.devicePropertyTvAdrS.setText(controllerBox.getADR_S());
            propertyBinding.devicePropertyTvDevLock.setText(controllerBox.getDEV_LOCK());
            if(controllerBox.getADR_G() == null){
                propertyBinding.devicePropertyTvAdrGValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvAdrGValue.setText(controllerBox.getADR_G());
            }

            if(controllerBox.getFLAG_SCENES() == null){
                propertyBinding.devicePropertyTvFlagScenesValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvFlagScenesValue.setText(controllerBox.getFLAG_SCENES());
            }

            if(controllerBox.getVER() == null){
                propertyBinding.devicePropertyTvVerValue.setText("0");
            }else {
                propertyBinding.devicePropertyTvVerValue.setText(controllerBox.getVER());
            }

            if(controllerBox.getFW_UID() == null){
                propertyBinding.devicePropertyTvFwUidValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvFwUidValue.setText(controllerBox.getFW_UID());
            }

            if(controllerBox.getFW_VER_STR() == null){
                propertyBinding.devicePropertyTvFwVerStrValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvFwVerStrValue.setText(controllerBox.getFW_VER_STR());
            }

            if(controllerBox.getHW_DESCR() == null){
                propertyBinding.devicePropertyTvHwDescrValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvHwDescrValue.setText(controllerBox.getHW_DESCR());
            }

            if(controllerBox.getRELS_DATE() == null){
                propertyBinding.devicePropertyTvRelsDateValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvRelsDateValue.setText(controllerBox.getRELS_DATE());
            }

            if(controllerBox.getSDK_DATE() == null){
                propertyBinding.devicePropertyTvSdkDateValue.setText("FF");
            }else {
                propertyBinding.devicePropertyTvSdkDateValue.setText(controllerBox.getSDK_DATE());
            }

        }else if ("Sensor".equals(deviceType)){
            // Body sensors are chosen here by the stored DEV_TYPE, while initData chooses the
            // entity by the intent's sensorType; the two must agree, or bodySensor or sensor is
            // still null at this point.
            if(device.getDEV_TYPE() == 13){
                propertyBinding.devicePropertyTvAdrS.setText(bodySensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(bodySensor.getDEV_LOCK());
                // For sensors, the group-address and scene-flag rows are relabelled to show ROOM_G
                // and APP_CFG instead.
                propertyBinding.devicePropertyTvAdrG.setText(getString(R.string.str_device_sensor_room_g));
                propertyBinding.devicePropertyTvAdrGValue.setText(bodySensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenes.setText(getString(R.string.str_device_sensor_app_config));
                propertyBinding.devicePropertyTvFlagScenesValue.setText(bodySensor.getAPP_CFG());
                propertyBinding.devicePropertyTvRoomValue.setText(bodySensor.getROOM());
                propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_key_data));
                propertyBinding.devicePropertyRlKeyName.setVisibility(View.GONE);
                // Body sensors keep the key-time row clickable but hide the key-name row.
                propertyBinding.devicePropertyRlKeyTime.setOnClickListener(this);
                if(bodySensor.getFW_UID() == null){
                    propertyBinding.devicePropertyTvFwUidValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvFwUidValue.setText(bodySensor.getFW_UID());
                }
                if(bodySensor.getFW_VER_STR() == null){
                    propertyBinding.devicePropertyTvFwVerStrValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvFwVerStrValue.setText(bodySensor.getFW_VER_STR());
                }
                if(bodySensor.getHW_DESCR() == null){
                    propertyBinding.devicePropertyTvHwDescrValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvHwDescrValue.setText(bodySensor.getHW_DESCR());
                }
                if(bodySensor.getRELS_DATE() == null){
                    propertyBinding.devicePropertyTvRelsDateValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvRelsDateValue.setText(bodySensor.getRELS_DATE());
                }
                if(bodySensor.getSDK_DATE() == null){
                    propertyBinding.devicePropertyTvSdkDateValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvSdkDateValue.setText(bodySensor.getSDK_DATE());
                }
                // LIGHT_SEN is shown only for body sensors and is turned into text by
                // concatenation, without a placeholder.
                propertyBinding.devicePropertyTvLightSenValue.setText(""+bodySensor.getLIGHT_SEN());
                if(bodySensor.getVER() == null){
                    propertyBinding.devicePropertyTvVerValue.setText("0");
                }else {
                    propertyBinding.devicePropertyTvVerValue.setText(bodySensor.getVER());
                }
            }else {
                propertyBinding.devicePropertyTvAdrS.setText(sensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(sensor.getDEV_LOCK());
                propertyBinding.devicePropertyTvAdrG.setText(getString(R.string.str_device_sensor_room_g));
                propertyBinding.devicePropertyTvAdrGValue.setText(sensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenes.setText(getString(R.string.str_device_sensor_app_config));
                propertyBinding.devicePropertyTvFlagScenesValue.setText(sensor.getAPP_CFG());
                propertyBinding.devicePropertyTvRoomValue.setText(sensor.getROOM());
                propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_key_data));
                // For other sensors, the key-name row is shown and clickable only for types 17 and
                // 18.
                if(device.getDEV_TYPE() != 17 && device.getDEV_TYPE() != 18){
                    propertyBinding.devicePropertyRlKeyName.setVisibility(View.GONE);
                }else {
                    propertyBinding.devicePropertyRlKeyName.setVisibility(View.VISIBLE);
                    propertyBinding.devicePropertyRlKeyName.setOnClickListener(this);
                }
                propertyBinding.devicePropertyRlKeyTime.setOnClickListener(this);
                if(sensor.getFW_UID() == null){
                    propertyBinding.devicePropertyTvFwUidValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvFwUidValue.setText(sensor.getFW_UID());
                }
                if(sensor.getFW_VER_STR() == null){
                    propertyBinding.devicePropertyTvFwVerStrValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvFwVerStrValue.setText(sensor.getFW_VER_STR());
                }
                if(sensor.getHW_DESCR() == null){
                    propertyBinding.devicePropertyTvHwDescrValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvHwDescrValue.setText(sensor.getHW_DESCR());
                }
                if(sensor.getRELS_DATE() == null){
                    propertyBinding.devicePropertyTvRelsDateValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvRelsDateValue.setText(sensor.getRELS_DATE());
                }
                if(sensor.getSDK_DATE() == null){
                    propertyBinding.devicePropertyTvSdkDateValue.setText("FF");
                }else {
                    propertyBinding.devicePropertyTvSdkDateValue.setText(sensor.getSDK_DATE());
                }
                if(sensor.getVER() == null){
                    propertyBinding.devicePropertyTvVerValue.setText("0");
                }else {
                    propertyBinding.devicePropertyTvVerValue.setText(sensor.getVER());
                }
            }
        }
        // The scene or key data row is clickable for every device type.
        propertyBinding.devicePropertyRlSceneData.setOnClickListener(this);

    }

    //初始化数据
    private void initData(){
        // Reads the intent extras, loads the Device and its box or sensor record, and builds the
        // progress dialog, the Bluetooth adapter and the Handler; everything later in onCreate
        // relies on these fields.
        keyTimeCount = 0;
        deviceType = getIntent().getStringExtra("deviceType");
        isConnected = getIntent().getBooleanExtra("isConnected",false);
        sensorType = getIntent().getIntExtra("sensorType",0);

        if("ControllerBox".equals(deviceType)){
            // The id defaults to 0 when the extra is missing; the chained getDeviceId call needs
            // load to return a row, so the extra must name an existing record.
            boxId = getIntent().getLongExtra("boxId", 0L);
            controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(boxId);
            device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        }else if ("Sensor".equals(deviceType)){
            sensorId = getIntent().getLongExtra("sensorId",0L);
            if(sensorType == 13){
                bodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().load(sensorId);
                device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
            }else {
                sensor = DaoSessionUtils.getDaoInstance().getSensorDao().load(sensorId);
                device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
            }
        }
        mDialog = BLProgressDialog.createDialog(this,null);
        // Dismissing the dialog, whether by a timer below or by the user, clears isSelecting, and
        // that is what lets the next refresh start.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isSelecting = false;
            }
        });
        // initHandle runs here, inside initData, so mHandler exists before onDestroy removes its
        // messages.
        initBle();
        initHandle();
    }

    //初始化view
    private void findView(){
        // Binds the shared header views by id and wires the refresh button; it must run before
        // initView, which sets the title and the back listener.
        mTitle = (CustomTextView)findViewById(R.id.common_head_tv_title);
        mBack = (ImageView)findViewById(R.id.common_head_bt_back);
        mSuccess = (ImageView)findViewById(R.id.common_head_tv_success);
        mRefresh = (CustomTextView)findViewById(R.id.device_setting_tv_refresh);
        mRefresh.setOnClickListener(view -> {
            // A refresh runs only when openBLE from BaseActivity returns true; while a run is
            // active, getDeviceInfo ignores the tap.
            if(openBLE()){
                getDeviceInfo();
            }
        });

    }

    private void getDeviceInfo(){
        // The flag is set before the dialog shows and is cleared by the dialog's dismiss listener
        // or by the failure paths.
        if(!isSelecting){
            isSelecting = true;
            mDialog.setMessage(getString(R.string.str_device_try_to_connect));
            mDialog.show();
            // mBluetoothAdapter comes from initBle in initData; the BleDevice is rebuilt from the
            // stored MAC on every run.
            bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
            // On an existing connection the MTU step is skipped, but notifications are still
            // enabled before the first query because replies come back only through that notify
            // callback.
            if (BleManager.getInstance().isConnected(bleDevice)){
                setNotify(bleDevice);
                mDialog.setMessage(getString(R.string.str_device_search_property));
                getInfo(bleDevice);
            }else {
                // Otherwise the chain continues in connectLinstener: connect success, then setMtu
                // after 100 ms, then onSetMtuSuccess, which does the same notify-then-query steps.
                connectDevice(bleDevice.getMac());
            }
        }
    }

    private void getInfo(BleDevice device){
        // Sends the first query, type 0, after a 200 ms delay on the main thread, using the box's
        // stored channel or channel 0 for sensors; JedverApplication.getCount() supplies the first
        // argument of each packet.
        if(deviceType.equals("ControllerBox")){
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        writeType = 0;
                        data = DeviceUtil.searchDevice(JedverApplication.getCount(),0,controllerBox.getChannel());
                        writeData(device,data);
                    }, throwable -> {});
        }else if(deviceType.equals("Sensor")){
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        writeType = 0;
                        data = DeviceUtil.searchDevice(JedverApplication.getCount(),0,0);
                        writeData(device,data);
                    }, throwable -> {});
        }
    }

    private void getInfoByType(int type,int channel){
        // Used between reply steps: the new query type is recorded before writing, so the reply to
        // this packet reaches the matching case in onResponse.
        writeType = type;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(),writeType,channel);
        writeData(bleDevice,data);
    }

    private void writeData(BleDevice device,byte[] data){
        // Opens the response gate before writing; the write callbacks only report to writeListen,
        // and the actual reply arrives later through the notify callback that setNotify registers
        // on the same service and characteristic.
        isResponse = true;
        BleManager.getInstance().write(device,
                "0000fff0-0000-1000-8000-00805f9b34fb","0000fff1-0000-1000-8000-00805f9b34fb",data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if(writeListen != null){
                            writeListen.onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        if(writeListen != null){
                            writeListen.onWriteFail();
                        }
                    }
                });
    }

    /**
     * Configures the shared BleManager with up to 10 reconnect tries 50 ms apart, a 6000 ms
     * connect timeout and a 5000 ms operation timeout.
     */
    public  void initBleManager(){
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(10, 50)
                .setConnectOverTime(6000)
                .setOperateTimeout(5000);
        // Writes are split into 247-byte chunks, the same value requested as MTU in setMtu.
        BleManager.getInstance().setSplitWriteNum(247);
    }
    private void initBle(){
        mBluetoothAdapter = getBluetoothAdapter();
    }

    private void initListen(){
        // Must run before getDeviceInfo in onCreate, because the connect, MTU and notify callbacks
        // do nothing while connectLinstener and writeListen are null.
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // On connect or MTU failure the dialog shows the error for 1.5 s and then closes;
                // isSelecting is cleared at once so a retry is possible.
                mDialog.setMessage(getString(R.string.str_device_connect_failed));
                isSelecting = false;
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mDialog.dismiss();
                        }, throwable -> {});
            }

            @Override
            public void onConnectSuccess() {
                // The MTU request is delayed 100 ms after the connection and runs on the main
                // thread.
                Observable.timer(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            setMtu();
                        }, throwable -> {});
            }

            @Override
            public void onSetMtuSuccess() {
                // Same order as the already-connected path in getDeviceInfo: enable notifications,
                // then send the first query.
                setNotify(bleDevice);
                mDialog.setMessage(getString(R.string.str_device_search_property));
                getInfo(bleDevice);
            }

            @Override
            public void onDisConnect(String mac) {
                // A disconnect only unlocks new runs; it leaves the dialog open.
                isSelecting = false;
            }
        };

        writeListen = new WriteListen() {
            @Override
            public void onWriteSuccess() {
                // Each successful write arms a 1 s reply timeout. If no CRC-valid notification
                // disposes it first, the run is marked failed, further replies are gated off, and
                // the dialog closes 1.5 s later.
                resposeDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            isResponse = false;
                            isSelecting = false;
                            mDialog.setMessage(getString(R.string.str_device_search_failed));
                            Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong1 -> {
                                        mDialog.dismiss();
                                    }, throwable -> {});
                        }, throwable -> {});

            }

            @Override
            public void onWriteFail() {
                // A failed write shows the failure message and closes the dialog after 1.5 s;
                // isSelecting is then cleared through the dialog's dismiss listener.
                mDialog.setMessage(getString(R.string.str_device_search_failed));
                Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            mDialog.dismiss();
                        }, throwable -> {});
            }

            @Override
            public void onResponse(byte[] data) {
                // Replies are processed only while the gate opened by writeData is still open, and
                // writeType tells which query this reply answers.
                if(isResponse){
                    switch (writeType){
                        case 0:
                            if(deviceType.equals("ControllerBox")){
                                // Type 0 reply: the parsed object carries the network password and
                                // the device type as a hex string, so "11" becomes 17 and "0D"
                                // becomes 13; setField merges the remaining fields into the stored
                                // entity.
                                controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                                // A null parse leaves the entity unchanged, but the steps below
                                // still redraw, save the Device and send the next query.
                                if (controllerBoxVo != null) {
                                    device.setNET_PSW(controllerBoxVo.getNET_PSW());
                                    device.setDEV_TYPE(Integer.parseInt(controllerBoxVo.getDEV_TYPE(),16));
                                    controllerBox = DeviceUtil.setField(controllerBoxVo,controllerBox);
                                }
                            }else if (deviceType.equals("Sensor")){
                                sensorVo = DeviceUtil.responseToSensorDevice(data);
                                if(sensorVo != null){
                                    device.setNET_PSW(sensorVo.getNET_PSW());
                                    device.setDEV_TYPE(Integer.parseInt(sensorVo.getDEV_TYPE(),16));
                                    // The refreshed DEV_TYPE picks BodySensorUtil for 13 and
                                    // DeviceUtil for any other type.
                                    if(device.getDEV_TYPE() == 13){
                                        bodySensor = BodySensorUtil.setField(sensorVo,bodySensor);
                                    }else {
                                        sensor = DeviceUtil.setField(sensorVo,sensor);
                                    }
                                }
                            }
                            dataChange();
                            propertyBinding.devicePropertyTvDevType.setText(""+device.getDEV_TYPE());
                            // Only the Device row is saved here; the box or sensor entity is saved
                            // when its type 4 reply arrives.
                            DaoSessionUtils.updateDbBean(device);
                            // Boxes go on to query type 2 on their channel, while sensors go
                            // straight to type 4 on channel 0.
                            if(deviceType.equals("ControllerBox")){
                                getInfoByType(2,controllerBox.getChannel());
                            }else if(deviceType.equals("Sensor")){
                                getInfoByType(4,0);
                            }
                            break;
                        case 2:
                            // Type 2 reply for a box: setOther merges it, and keyTimeCount is
                            // raised for every such reply.
                            if(deviceType.equals("ControllerBox")){
                                controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                                if (controllerBoxVo != null) {
                                    controllerBox = DeviceUtil.setOther(controllerBoxVo,controllerBox);
                                }
                               keyTimeCount++;
                            }
                            //控制两个点的数据
                            if(device.getDEV_TYPE() >= 17){
                                if(device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18){
                                    if(cacheData == null){
                                        cacheData = data;
                                        resultData = cacheData;
                                        keyTimeCount++;
                                    }else {
                                    if(!ByteUtils.compare(data,cacheData)){
                                            if(keyTimeCount == 8){
                                                writeListen.onResponse(resultData);
                                                return;
                                            }else {
                                                keyTimeCount++;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                // Below 17, type 13 absorbs replies while keyTimeCount is under 2:
                                // the reply seen at count 1 supplies the light sensitivity, which
                                // is saved to the body-sensor row at once. Starting from 0, the
                                // first reply raises the count to 1 and is dropped, the second is
                                // parsed and raises it to 2, and the third reaches dataChange.
                                if(device.getDEV_TYPE() == 13 && keyTimeCount < 2){
                                    if(keyTimeCount == 1){
                                        sensorVo = DeviceUtil.responseToSensorDevice(data);
                                        if(sensorVo != null){
                                            if(device.getDEV_TYPE() == 13){
                                                bodySensor = BodySensorUtil.setSensorLightSen(sensorVo,bodySensor);
                                                DaoSessionUtils.updateDbBean(bodySensor);
                                            }
                                        }
                                    }
                                    keyTimeCount++;
                                    return;
                                }
                            }
                            // Any reply not held back above is redrawn and followed by a type 3
                            // query for a box or a type 4 query for a sensor.
                            dataChange();
                            if(deviceType.equals("ControllerBox")){
                                getInfoByType(3,controllerBox.getChannel());
                            }else if(deviceType.equals("Sensor")){
                                getInfoByType(4,0);
                            }
                            break;
                        case 3:
                            // Type 3 reply: setSoftProp merges the box fields, and only the box
                            // branch sends the final type 4 query.
                            if(deviceType.equals("ControllerBox")){
                                controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                                if (controllerBoxVo != null) {
                                    controllerBox = DeviceUtil.setSoftProp(controllerBoxVo,controllerBox);
                                }
                            }
                            dataChange();
                            if(deviceType.equals("ControllerBox")){
                                getInfoByType(4,controllerBox.getChannel());
                            }
                            break;
                        case 4:
                            // Type 4 is the last step: setSoftInfo merges the entity, which is
                            // saved, the run is unlocked, and the dialog closes 1.5 s later.
                            // writeType stays 4 and the gate stays open, so further valid
                            // notifications run this case again.
                            if(deviceType.equals("ControllerBox")){
                                controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                                if (controllerBoxVo != null) {
                                    controllerBox = DeviceUtil.setSoftInfo(controllerBoxVo,controllerBox);
                                    DaoSessionUtils.updateDbBean(controllerBox);
                                }
                            }else if (deviceType.equals("Sensor")){
                                sensorVo = DeviceUtil.responseToSensorDevice(data);
                                if(sensorVo != null){
                                    if(device.getDEV_TYPE() == 13){
                                        bodySensor = BodySensorUtil.setSoftInfo(sensorVo,bodySensor);
                                        DaoSessionUtils.updateDbBean(bodySensor);
                                    }else {
                                        sensor = DeviceUtil.setSoftInfo(sensorVo,sensor);
                                        DaoSessionUtils.updateDbBean(sensor);
                                    }
                                }
                            }
                            isSelecting = false;
                            dataChange();
                            Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        mDialog.dismiss();
                                    }, throwable -> {});
                            break;
                    }
                }
            }
        };
    }

    /**
     * Enables notifications on the same service and characteristic that writeData writes to; every
     * reply to a query arrives here.
     */
    private void setNotify(BleDevice device){
        BleManager.getInstance().notify(device,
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
                        //校验数据
                        boolean isCRC = DeviceUtil.crc16(data);
                        // Packets that fail DeviceUtil.crc16 are dropped without cancelling the
                        // timeout, so a corrupt reply still ends in the one-second failure path. A
                        // valid packet cancels the timeout, is reduced to its payload by
                        // getResponse and is handed to onResponse.
                        if (isCRC) {
                            if (resposeDisposable != null && !resposeDisposable.isDisposed()){
                                resposeDisposable.dispose();
                            }
                            response = DeviceUtil.getResponse(data);
                            if (writeListen != null) {
                                writeListen.onResponse(response);
                            }
                        }
                    }
                });
    }

    private void setMtu(){
        // Requests an MTU of 247 on bleDevice; failure is reported as a connection failure, and
        // success continues the chain through onSetMtuSuccess whatever MTU was granted.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                if(connectLinstener != null){
                    connectLinstener.onConnectFail(bleDevice,exception);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                if(connectLinstener != null){
                    connectLinstener.onSetMtuSuccess();
                }
            }
        });
    }

    private void connectDevice(String mac){
        // Connects by MAC and forwards each GATT callback to connectLinstener; the BleDevice
        // passed to onConnectSuccess is not kept, so later steps use the bleDevice field set in
        // getDeviceInfo.
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if(connectLinstener != null){
                    connectLinstener.onConnectFail(bleDevice,exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if(connectLinstener != null){
                    connectLinstener.onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if(connectLinstener != null){
                    connectLinstener.onDisConnect(device.getMac());
                }
            }
        });
    }

    private void initHandle(){
        // Main-thread Handler keyed on msg.what: 1 sets the dialog text from the "message" string
        // in the data bundle, 2 closes the dialog, 3 redraws, 4 requests the MTU, and 5 enables
        // notifications and then runs the connect-success step, which leads to setMtu after 100
        // ms.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        mDialog.setMessage(msg.getData().getString("message"));
                        break;
                    case 2:
                        mDialog.dismiss();
                        break;
                    case 3:
                        dataChange();
                        break;
                    case 4:
                       setMtu();
                        break;
                    case 5:
                        setNotify(bleDevice);
                        if(connectLinstener != null){
                            connectLinstener.onConnectSuccess();
                        }
                        break;
                }
            }
        };
    }

    /**
     * Copies the current entity fields back into the views after each reply. Unlike initView, it
     * writes null fields as they are, without the "FF" or "0" placeholders, and it chooses
     * body-sensor fields by sensorType rather than by DEV_TYPE.
     */
    private void dataChange(){
        if(deviceType.equals("ControllerBox")){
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
        }else if (deviceType.equals("Sensor")){
            if(sensorType == 13){
                propertyBinding.devicePropertyTvNetPsw.setText(device.getNET_PSW());
                propertyBinding.devicePropertyTvAdrS.setText(bodySensor.getADR_S());
                propertyBinding.devicePropertyTvDevLock.setText(bodySensor.getDEV_LOCK());
                propertyBinding.devicePropertyTvAdrGValue.setText(bodySensor.getROOM_G());
                propertyBinding.devicePropertyTvFlagScenesValue.setText(bodySensor.getAPP_CFG());
                propertyBinding.devicePropertyTvLightSenValue.setText(""+bodySensor.getLIGHT_SEN());
                propertyBinding.devicePropertyTvVerValue.setText(bodySensor.getVER());
                propertyBinding.devicePropertyTvRoomValue.setText(bodySensor.getROOM());
                propertyBinding.devicePropertyTvFwUidValue.setText(bodySensor.getFW_UID());
                propertyBinding.devicePropertyTvFwVerStrValue.setText(bodySensor.getFW_VER_STR());
                propertyBinding.devicePropertyTvHwDescrValue.setText(bodySensor.getHW_DESCR());
                propertyBinding.devicePropertyTvRelsDateValue.setText(bodySensor.getRELS_DATE());
                propertyBinding.devicePropertyTvSdkDateValue.setText(bodySensor.getSDK_DATE());
            }else {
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
    //初始化view的ui
    private void initViewUI(){
        // Re-applies every label string and is called from onConfigurationChanged so labels follow
        // the new configuration's resources; the scene or key data label depends on deviceType.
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
        if("ControllerBox".equals(deviceType)){
            propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_scene_data));
        }else {
            propertyBinding.devicePropertyTvSceneData.setText(getString(R.string.str_device_key_data));
        }
        propertyBinding.devicePropertyTvKeyName.setText(getString(R.string.str_device_keyName));
        propertyBinding.devicePropertyTvKeyTime.setText(getString(R.string.str_device_keyTime));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because initView and dataChange write through
        // propertyBinding.
        propertyBinding = ActivityDevicePropertyBinding.inflate(getLayoutInflater());
        setContentView(propertyBinding.getRoot());
        // Order matters: initData loads the entities and dialog, findView binds the header views,
        // initView fills them, and initListen sets the listeners before getDeviceInfo starts any
        // callbacks.
        initData();
        findView();
        initView();
        initListen();
        if(openBLE()){
            getDeviceInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping drops every BLE connection, so after returning from a child screen the next run
        // finds no connection and goes through connect and MTU again.
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with the enable-Bluetooth request code and RESULT_OK retries the query, the
        // same way the refresh button does.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            if(openBLE()){
                getDeviceInfo();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closing the dialog here also fires its dismiss listener, and pending Handler messages
        // are removed so none runs after destruction.
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onClick(View v) {
        // The three rows open DevicePropertyKeyOrSceneDataActivity with deviceType, the numeric
        // type, a selectType of sceneData, keyData, keyName or keyTime, and the box or sensor
        // entity; for sensors the entity is chosen by the current DEV_TYPE.
        switch (v.getId()){
            case R.id.device_property_rl_Scene_data:
                intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
                intent.putExtra("deviceType",deviceType);
                intent.putExtra("type",device.getDEV_TYPE());
                if(deviceType.equals("ControllerBox")){
                    intent.putExtra("selectType","sceneData");
                    // Boxes pass controllerBox under "box", while sensors pass bodySensor or
                    // sensor under the same "sensor" key.
                    intent.putExtra("box",controllerBox);
                }else if(deviceType.equals("Sensor")){
                    intent.putExtra("selectType","keyData");
                    if(device.getDEV_TYPE() == 13){
                        intent.putExtra("sensor",bodySensor);
                    }else {
                        intent.putExtra("sensor",sensor);
                    }
                }
                startActivity(intent);
                break;
            case R.id.common_head_bt_back:
                // Back returns RESULT_OK with an empty intent to the caller.
                intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.device_property_rl_key_Name:
                intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
                intent.putExtra("deviceType",deviceType);
                intent.putExtra("type",device.getDEV_TYPE());
                intent.putExtra("selectType","keyName");
                if(device.getDEV_TYPE() == 13){
                    intent.putExtra("sensor",bodySensor);
                }else {
                    intent.putExtra("sensor",sensor);
                }
                startActivity(intent);
                break;
            case R.id.device_property_rl_key_time:
                intent = new Intent(this, DevicePropertyKeyOrSceneDataActivity.class);
                intent.putExtra("deviceType",deviceType);
                intent.putExtra("type",device.getDEV_TYPE());
                intent.putExtra("selectType","keyTime");
                if(device.getDEV_TYPE() == 13){
                    intent.putExtra("sensor",bodySensor);
                }else {
                    intent.putExtra("sensor",sensor);
                }
                startActivity(intent);
                break;
            default:
                break;

        }
    }
}

/*
 * Queries a Bluetooth LE controller box or sensor for one kind of stored data (scene data, key
 * data, key names or key times) and shows the parsed result in a list. onCreate loads the device
 * from the intent and database, then getDeviceInfo connects if needed, raises the MTU, enables
 * notifications and, after a 200 ms delay, writes a query packet. Notifications that pass the CRC
 * check go to onResponse, which gathers multi-packet replies until a per-type count is reached,
 * parses them and hands off to writeListen to rebuild the adapter. The isSelecting and isResponse
 * flags, the packet buffers and a one-second reply timer are shared across these callbacks.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.DevicePropertyDataAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.SceneData;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import com.dorrivio.jedver.utils.common.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DevicePropertyKeyOrSceneDataActivity extends BaseActivity {
    private static final String TAG = "DevicePropertyKeyOrSceneDataActivity";
    private Device device;
    private BleDevice bleDevice;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
    private Sensor sensor;
    private BodySensor bodySensor;
    private SensorVo sensorVo = new SensorVo();

    private WriteListen writeListen;
    //获取蓝牙连接情况监听
    private ConnectLinstener connectLinstener;
    //已经识别得到的数据
    private List<SceneData> sceneDataList;
    private List<KeyData> keyDataList;
    private List<KeyName> keyNameList;
    private List<KeyTime> keyTimeList;
    private DevicePropertyDataAdapter dataAdapter;

    private ImageView mBack;
    private CustomTextView mTitle;
    //刷新按钮
    private CustomTextView mRefresh;
    //设备数据列表
    private RecyclerView mData;
    //刷新数据成功
    private ImageView mSuccess;

    /**
     * Last distinct packet received for the current query; a new notification equal to it is
     * treated as a repeat and ignored.
     */
    private byte[] cacheData;
    /**
     * Packets collected so far, newest first: dataAdd puts the latest packet ahead of the earlier
     * ones, so after packets A, B, C it holds C+B+A.
     */
    private byte[] resultData;
    //获取到的情景信息
    private int sceneDataCount;
    //获取到的按键数据
    private int keyDataCount;
    //获取到的按键时间信息;
    private int keyTimeCount;
    /**
     * Gate for notification handling: set true when a query starts and false on write failure or
     * reply timeout, after which late notifications are dropped and a disconnect no longer reports
     * failure.
     */
    private boolean isResponse = true;

    private BLProgressDialog mDialog;
    /**
     * True while a query is in flight, so refresh taps during a query start nothing.
     */
    private boolean isSelecting = false;
    private String deviceType;
    private String mac;

    /**
     * Intent value 13 makes a Sensor request read a BodySensor extra instead of a Sensor; it
     * defaults to 0 when absent.
     */
    private int type;
    /**
     * Chooses which list is created, which query is sent and how replies are assembled: sceneData,
     * keyData, keyName or keyTime.
     */
    private String selectType;

    /**
     * Reply timer started on write success; disposed when a CRC-valid notification arrives,
     * otherwise it ends the query as failed after one second.
     */
    private Disposable resposeDisposable;

    /**
     * initData must run before findView because it creates the adapter that findView attaches to
     * the RecyclerView; getDeviceInfo then starts the first query without a tap on refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_property_key_or_scene_data);
        //获取传递过来的信息
        initData();
        //初始化视图
        findView();
        initView();
        //蓝牙监听
        initListen();
        getDeviceInfo();
    }

    private void initData() {
        //确定设备类型
        deviceType = getIntent().getStringExtra("deviceType");
        //检测模式
        selectType = getIntent().getStringExtra("selectType");
        type = getIntent().getIntExtra("type", 0);
        // Only ControllerBox and Sensor are handled; one of these branches must load the device
        // row before its MAC is read below.
        if (deviceType.equals("ControllerBox")) {
            controllerBox = (ControllerBox) getIntent().getSerializableExtra("box");
            device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        } else if (deviceType.equals("Sensor")) {
            if (type == 13) {
                bodySensor = (BodySensor) getIntent().getSerializableExtra("sensor");
                device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
            } else {
                sensor = (Sensor) getIntent().getSerializableExtra("sensor");
                device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
            }
        }

        // The stored MAC is used both to build the BleDevice handle and to check connection state
        // in getDeviceInfo.
        mac = device.getMAC();
        //初始化所需要的集合
        initList();
        //初始化相关设备
        bleDevice = BleManager.getInstance().convertBleDevice(getBluetoothAdapter().getRemoteDevice(mac));

        // The adapter receives all four lists, but only the one matching selectType is non-null.
        dataAdapter = new DevicePropertyDataAdapter(this, sceneDataList,
                keyDataList, keyNameList, keyTimeList);
    }

    /**
     * Leaving the other three lists null is how writeListen.onResponse tells which list to sort
     * and hand to the adapter.
     */
    private void initList() {
        switch (selectType) {
            case "sceneData":
                sceneDataList = new ArrayList<>();
                break;
            case "keyData":
                keyDataList = new ArrayList<>();
                break;
            case "keyName":
                keyNameList = new ArrayList<>();
                break;
            case "keyTime":
                keyTimeList = new ArrayList<>();
                break;
        }
    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mTitle = findViewById(R.id.common_head_tv_title);
        mSuccess = findViewById(R.id.common_head_tv_success);

        mRefresh = findViewById(R.id.device_setting_tv_scene_or_key_refresh);
        mData = findViewById(R.id.device_property_rl_device_data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mData.setLayoutManager(layoutManager);
        mData.setAdapter(dataAdapter);
    }

    private void initView() {
        mSuccess.setVisibility(View.GONE);

        //返回按钮
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //刷新按钮
        mRefresh.setOnClickListener(v -> getDeviceInfo());

        //提示框
        mDialog = BLProgressDialog.createDialog(DevicePropertyKeyOrSceneDataActivity.this, null);
        // Re-enables refresh whenever the dialog closes, if it was left disabled.
        mDialog.setOnDismissListener(dialog -> {
            if (!mRefresh.isEnabled()) {
                mRefresh.setEnabled(true);
            }
        });
        //界面数据加载
        initViewUI();
    }

    /**
     * Also called from onConfigurationChanged so the texts are read from resources again.
     */
    private void initViewUI() {
        mRefresh.setText(getString(R.string.str_device_setting_refresh));
        if (deviceType.equals("ControllerBox")) {
            mTitle.setText(getString(R.string.str_device_scene_property));
        } else if (deviceType.equals("Sensor")) {
            mTitle.setText(getString(R.string.str_device_key_property));
        }
    }

    /**
     * Connection steps run as a chain: onStartConnect shows the dialog, onConnectSuccess requests
     * the MTU, and onSetMtuSuccess enables notifications and sends the query.
     */
    private void initListen() {
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                //链接失败
                mDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                isSelecting = false;
            }

            @Override
            public void onConnectSuccess() {
                mDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // A failed MTU change ends the query as failed, so onSetMtuSuccess never fires and
                // the query is not sent on that connection.
                setMtu();
            }

            @Override
            public void onDisConnect(String mac) {
                //断开连接
                if (isResponse) {
                    // A disconnect reports failure unless a write failure or timeout has already
                    // cleared isResponse.
                    isSelecting = false;
                    mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
                }
            }

            @Override
            public void onSetMtuSuccess() {
                //设置通知
                setNotify(bleDevice);
                // getInfo delays the write by 200 ms, so the notify request goes out before the
                // query.
                getInfo();
            }

            @Override
            public void onStartConnect() {
                //准备连接
                mDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mDialog.show();
            }
        };


        // Called from onResponse once a reply is complete, from the write callback on failure, and
        // on each successful write to start the reply timer.
        writeListen = new WriteListen() {
            @Override
            public void onResponse(byte[] response) {
                Log.d(TAG, "onResponse: " + Thread.currentThread().getName());
                // Each list is sorted before display except key times, which keep their parsed
                // order.
                if (sceneDataList != null) {
                    sceneDataList = ControllerBoxUtil.sortSceneData(sceneDataList);
                    dataAdapter.setSceneDataList(sceneDataList);
                }
                if (keyDataList != null) {
                    keyDataList = SensorUtil.sortKeyData(keyDataList);
                    dataAdapter.setKeyDataList(keyDataList);
                }
                if (keyNameList != null) {
                    keyNameList = SensorUtil.sortKeyName(keyNameList);
                    dataAdapter.setKeyNameList(keyNameList);
                }
                if (keyTimeList != null) {
                    dataAdapter.setKeyTimeList(keyTimeList);
                }
                // The RecyclerView gets a new adapter built from the current field values, since
                // the sort helpers return lists that are stored back into the fields.
                dataAdapter = new DevicePropertyDataAdapter(DevicePropertyKeyOrSceneDataActivity.this,
                        sceneDataList, keyDataList, keyNameList, keyTimeList);
                mData.setAdapter(dataAdapter);
                // Clearing isSelecting here lets the refresh button start another query.
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_succeed));
            }

            @Override
            public void onWriteFail() {
                isResponse = false;
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
            }

            @Override
            public void onWriteSuccess() {
                // If no CRC-valid notification disposes this timer within 1000 ms, the query is
                // ended as failed and isResponse is cleared so a late reply is ignored.
                resposeDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe((Long aLong) -> {
                            isResponse = false;
                            isSelecting = false;
                            mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
                        }, (Throwable throwable) -> {
                        });
            }
        };
    }

    /**
     * Assembles replies per selectType. Multi-packet replies keep only packets that differ from
     * the previous one, so a repeated notification is not counted twice; reaching the count
     * triggers parsing and writeListen.onResponse.
     */
    private void onResponse(byte[] response) {
        switch (selectType) {
            case "sceneData":
                // First packet of a scene reply starts the buffer with a count of 1.
                if (cacheData == null) {
                    cacheData = response;
                    resultData = cacheData;
                    sceneDataCount++;
                } else {
                    if (!compare(response, cacheData)) {
                        cacheData = response;
                        resultData = dataAdd(cacheData, resultData);
                        sceneDataCount++;
                        // Eight distinct packets complete a scene reply: the first sets the count
                        // to 1 and each new packet adds one, so the eighth reaches 8.
                        if (sceneDataCount == 8) {
                            BoxSceneData boxSceneData1 = ControllerBoxUtil.responseToBoxScene(resultData);
                            sceneDataList = ControllerBoxUtil.boxSceneDataToSceneDataList(boxSceneData1);
                            // The stored BoxSceneData row for this box supplies its id and boxId,
                            // so the parsed data is written back under that row's keys.
                            BoxSceneData boxSceneData2 = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
                            boxSceneData1.setId(boxSceneData2.getId());
                            boxSceneData1.setBoxId(boxSceneData2.getBoxId());
                            DaoSessionUtils.updateDbBean(boxSceneData1);
                            writeListen.onResponse(resultData);
                        }
                    }
                }
                break;
            case "keyData":
                // Device types 17 and 18 send key data in six distinct packets; every other type
                // answers in one packet that is parsed directly.
                if ((device.getDEV_TYPE() == 17) || (device.getDEV_TYPE() == 18)) {
                    if (cacheData == null) {
                        cacheData = response;
                        resultData = cacheData;
                        keyDataCount++;
                    } else if (!compare(response, cacheData)) {
                        cacheData = response;
                        resultData = dataAdd(cacheData, resultData);
                        keyDataCount++;
                        if (keyDataCount == 6) {
                            SensorKeyData sensorKeyData = SensorUtil.responseToSensorKeyData(resultData);
                            keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
                            writeListen.onResponse(resultData);
                        }
                    }
                } else {
                    SensorKeyData sensorKeyData = SensorUtil.responseToSensorKeyData(response);
                    keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
                    writeListen.onResponse(response);
                }
                break;
            case "keyName":
                // Key names share keyDataCount with key data and also complete after six distinct
                // packets.
                if (cacheData == null) {
                    cacheData = response;
                    resultData = cacheData;
                    keyDataCount++;
                } else if (!compare(response, cacheData)) {
                    cacheData = response;
                    resultData = dataAdd(cacheData, resultData);
                    keyDataCount++;
                    if (keyDataCount == 6) {
                        SensorKeyName sensorKeyName = SensorUtil.responseToSensorKeyName(resultData);
                        keyNameList = SensorUtil.sensorKeyNameToKeyNameList(sensorKeyName);
                        writeListen.onResponse(resultData);
                    }
                }
                break;
            case "keyTime":
                // Types below 17 answer in one packet; type 13 skips its first two replies
                // (keyTimeCount 0 to 1, then 1 to 2) and parses the third.
                if (device.getDEV_TYPE() < 17) {
                    if (device.getDEV_TYPE() == 13) {
                        if (keyTimeCount < 2) {
                            keyTimeCount++;
                            return;
                        } else {
                            SensorKeyTime sensorKeyTime = SensorUtil.responseToSensorKeyTime(response);
                            keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
                        }
                    } else {
                        SensorKeyTime sensorKeyTime = SensorUtil.responseToSensorKeyTime(response);
                        keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
                    }
                    writeListen.onResponse(response);
                } else if ((device.getDEV_TYPE() == 17) || (device.getDEV_TYPE() == 18)) {
                    if (cacheData == null) {
                        cacheData = response;
                        resultData = cacheData;
                        keyTimeCount++;
                    } else if (!compare(response, cacheData)) {
                        cacheData = response;
                        resultData = dataAdd(cacheData, resultData);
                        if (keyTimeCount == 8) {
                            SensorKeyTime sensorKeyTime = SensorUtil.responseToSensorKeyTime(resultData);
                            keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
                            writeListen.onResponse(resultData);
                        } else {
                            keyTimeCount++;
                        }
                    }
                } else {
                    // Types above 18 answer in one packet.
                    SensorKeyTime sensorKeyTime = SensorUtil.responseToSensorKeyTime(response);
                    keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
                    writeListen.onResponse(response);
                }
                break;
        }
    }

    /**
     * Returns cacheData followed by resultData, e.g. packet {1,2,3} and earlier bytes {9,9} give
     * {1,2,3,9,9}; callers pass the newest packet first, so later packets precede earlier ones.
     */
    private byte[] dataAdd(byte[] cacheData, byte[] resultData) {
        byte[] data = new byte[cacheData.length + resultData.length];
        for (int i = 0; i < data.length; i++) {
            if (i < cacheData.length) {
                data[i] = cacheData[i];
            } else {
                data[i] = resultData[i - cacheData.length];
            }
        }
        return data;
    }

    /**
     * Byte-by-byte equality; null on either side or a length difference counts as different.
     */
    private boolean compare(byte[] response, byte[] cacheData) {
        if ((response == null) || (cacheData == null)) {
            return false;
        }
        if (response.length != cacheData.length) {
            return false;
        }
        for (int i = 0; i < response.length; i++) {
            if (response[i] != cacheData[i]) {
                return false;
            }
        }
        return true;
    }

    //获得内容属性
    private void getDeviceInfo() {
        // Nothing happens unless requestBLEPermission returns true.
        if (requestBLEPermission()) {
            //检测蓝牙设备
            if (!getBluetoothAdapter().isEnabled()) {
                //如果设备处于关闭状态，则开启蓝牙
                Intent bluetoothIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                // Asks the user to turn Bluetooth on; no query is started in this branch.
                startActivityForResult(bluetoothIntent, 100);
            } else {
                // isSelecting blocks overlapping queries while one is running. It is cleared on a
                // parsed reply, write failure, timeout, connect or MTU failure, or a disconnect
                // while isResponse is true.
                if (!isSelecting) {
                    isSelecting = true;
                    // Re-arming isResponse lets notifications through again after an earlier
                    // failure or timeout cleared it.
                    isResponse = true;
                    // An existing connection skips connect and MTU setup and goes straight to
                    // notify and query.
                    if (!BleManager.getInstance().isConnected(mac)) {
                        //设备尚未连接
                        connectDevice(mac);
                    } else {
                        //设备已经连接
                        //设置通知
                        setNotify(bleDevice);

                        getInfo();
                    }
                }
            }
        }
    }

    //获取信息
    private void getInfo() {
        // Runs the write on the main thread after a 200 ms delay; selectType picks both the dialog
        // text and the classify value sent: sceneData 1 with the box channel, keyData 1, keyName
        // 3, keyTime 2.
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Long aLong) -> {
                    switch (selectType) {
                        case "sceneData":
                            mDialog.setMessage(getString(R.string.str_device_search_scene_info));
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                            getSceneData(bleDevice, 1);
                            break;
                        case "keyData":
                            mDialog.setMessage(getString(R.string.str_device_search_key_info));
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                            getKeyInfo(bleDevice, 1);
                            break;
                        case "keyName":
                            mDialog.setMessage(getString(R.string.str_device_search_key_name_info));
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                            getKeyInfo(bleDevice, 3);
                            break;
                        case "keyTime":
                            mDialog.setMessage(getString(R.string.str_device_search_key_time_info));
                            if (!mDialog.isShowing()) {
                                mDialog.show();
                            }
                            getKeyInfo(bleDevice, 2);
                            break;
                    }
                }, (Throwable throwable) -> {
                });
    }

    //查询按键信息发送数据
    private void getKeyInfo(BleDevice bleDevice, int classify) {
        // Sensor queries pass channel 0; only scene queries use the box's channel.
        byte[] data = DeviceUtil.searchDevice(JedverApplication.getCount(), classify, 0);
        writeData(bleDevice, data);
    }

    //查询场景信息发送数据
    private void getSceneData(BleDevice bleDevice, int classify) {
        byte[] data = DeviceUtil.searchDevice(JedverApplication.getCount(), classify, controllerBox.getChannel());
        writeData(bleDevice, data);
    }

    /**
     * Buffers and every counter are reset before each write so packets from an earlier query are
     * never joined to the new reply.
     */
    private void writeData(BleDevice bleDevice, byte[] data) {
        //初始化缓存数组
        cacheData = null;
        resultData = null;
        sceneDataCount = 0;
        keyDataCount = 0;
        keyTimeCount = 0;

        // Writes and notifications use the same service and characteristic UUIDs, so replies to
        // this write arrive through setNotify's callback.
        BleManager.getInstance().write(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Each success callback starts a fresh reply timer through writeListen.
                        writeListen.onWriteSuccess();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        writeListen.onWriteFail();
                    }
                });
    }

    //连接设备
    private void connectDevice(String mac) {
        // Forwards each GATT event to connectLinstener, which drives the MTU and query steps.
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (connectLinstener != null) {
                    connectLinstener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (connectLinstener != null) {
                    connectLinstener.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) {
                    connectLinstener.onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) {
                    connectLinstener.onDisConnect(bleDevice.getMac());
                }
            }
        });
    }

    //设置通知
    private void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.d(TAG, "onNotifyFailure: " + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Packets failing the CRC check are dropped without stopping the reply timer, so
                // corrupt data alone can still end in a timeout.
                if (DeviceUtil.crc16(data)) {
                    byte[] response = DeviceUtil.getResponse(data);
                    String string = new String(response);
                    // Any valid packet cancels the pending one-second timeout, even if it
                    // completes no reply.
                    if (resposeDisposable != null && !resposeDisposable.isDisposed()) {
                        resposeDisposable.dispose();
                    }
                    Log.d(TAG, "onCharacteristicChanged: " + string);
                    //处理数据的相应
                    if (isResponse) {
                        // Packets arriving after a failure or timeout are ignored because
                        // isResponse is false then.
                        onResponse(response);
                    }
                }
            }
        });
    }

    //发送设置mtu包长
    private void setMtu() {
        // Requests an MTU of 247 bytes, the same value initBleManager sets as the split write
        // size.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.d(TAG, "onSetMTUFailure: " + exception.toString());
                // Clearing isSelecting lets refresh try again; onSetMtuSuccess is not called, so
                // no query is sent.
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
            }

            @Override
            public void onMtuChanged(int mtu) {
                Log.d(TAG, "onMtuChanged: " + mtu);
                if (connectLinstener != null) {
                    connectLinstener.onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * Configures the shared BleManager: logging on, up to 100 reconnect attempts 50 ms apart, a 10
     * s connect timeout, a 5 s operation timeout, and writes split into 247-byte chunks.
     */
    public void initBleManager() {
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(100, 50)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
        BleManager.getInstance().setSplitWriteNum(247);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the title and refresh texts after a configuration change.
        initViewUI();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids leaking its window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}

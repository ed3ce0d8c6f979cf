/*
 * Edits the settings of a body sensor passed in through the intent, returns the edited object to
 * the caller, and lets the user read the sensor's current light value over BLE. Switches, three
 * seek bars and a hold-time list write straight into the shared bodySensor field, which the
 * confirm button hands back with RESULT_OK. A light refresh runs a chain of steps: connect, MTU
 * request, notify subscription, then a delayed query write, with each step started from the
 * previous step's callback. After a successful write, a one-second timer waits for a notification
 * that cancels it, while isSelecting, isResponse and keyTimeCount decide which frames count as
 * replies and when another query may start. Every timer is collected in timerDisposables so
 * onDestroy can cancel them together.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.BodySensorHoldTimeAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityDeviceBodySensorBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.common.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceBodySensorActivity extends BaseActivity {

    private byte[] resultData;
    private BLProgressDialog mDialog;
    private ConnectLinstener connectLinstener;
    private WriteListen writeListen;
    private byte[] cacheData;
    private String mac;
    private BleDevice bleDevice;
    private SeekBar.OnSeekBarChangeListener listener;
    private BodySensorHoldTimeAdapter holdTimeAdapter;
    private List<String> mHoldTimeList = new ArrayList<>();
    /**
     * True while replies to the latest query are still wanted. writeData sets it before each
     * write, and a response timeout or write failure clears it; after that, notifications skip
     * reply handling and onDisConnect stays silent so the failure already shown is not
     * overwritten.
     */
    private boolean isResponse = true;
    /**
     * The pending one-second response timeout from the latest successful write; the notification
     * handler disposes it as soon as a frame passes the CRC check.
     */
    private Disposable responseDisposable;
    /**
     * Owns every timer this screen starts, the response timeout included, so onDestroy can cancel
     * them all before the views and dialog go away.
     */
    private final CompositeDisposable timerDisposables = new CompositeDisposable();
    private boolean isSelecting = false;
    /**
     * The object being edited: controls write into it directly, a light reading replaces it with
     * the result of BodySensorUtil.setSensorLightSen and saves it, and the confirm button returns
     * whatever it holds at that moment.
     */
    private BodySensor bodySensor;
    private ActivityDeviceBodySensorBinding binding;
    /**
     * Counts accepted frames for device type 13 within the current query; writeData resets it to 0
     * before each write.
     */
    private int keyTimeCount;
    private Device device;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies text from resources so a configuration change the activity handles itself,
        // such as a new locale, shows up without recreating the screen.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceBodySensorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run first because initView reads bodySensor, the seek bar listener and the
        // hold-time labels it prepares; the listeners from initListen are first needed when the
        // user taps refresh.
        initData();
        initView();
        initListen();
    }

    @Override
    public void onDestroy() {
        // Cancels pending timers so none of them touches the dialog after the activity is
        // destroyed.
        timerDisposables.dispose();
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        bodySensor = (BodySensor) intent.getSerializableExtra("bodySensor");
        // The device row is looked up by the sensor's deviceId; its MAC is used both for the
        // connection check and to build the BleDevice used by the MTU, notify and write calls.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
        mac = device.getMAC();
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed
        // address, so a bad stored MAC stops the screen here.
        BluetoothDevice remoteDevice = getBluetoothAdapter().getRemoteDevice(mac);
        bleDevice = BleManager.getInstance().convertBleDevice(remoteDevice);
        // One listener serves all three bars and tells them apart by identity; any bar other than
        // sensitivity and light is treated as the compensation bar.
        listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == binding.bodySensorSbSensitivity.getSeekBar()) {
                    // Sensitivity moves in steps of 25, so progress 3 is shown as 75.
                    binding.bodySensorSbSensitivity.setCurText(seekBar.getProgress() * 25);
                } else if (seekBar == binding.bodySensorSbLight.getSeekBar()) {
                    binding.bodySensorSbLight.setCurText(seekBar.getProgress());
                } else {
                    binding.bodySensorSbIlluminationCompensationCoefficient.setCurText(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar == binding.bodySensorSbLight.getSeekBar()) {
                } else if (seekBar == binding.bodySensorSbSensitivity.getSeekBar()) {
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The model changes only when the finger is lifted; a bar that is never touched
                // leaves its field as loaded, even if the display rounded it.
                if (seekBar == binding.bodySensorSbSensitivity.getSeekBar()) {
                    bodySensor.setDET_AREA(seekBar.getProgress() * 25);
                } else if (seekBar == binding.bodySensorSbLight.getSeekBar()) {
                    bodySensor.setDIFF_LUX(seekBar.getProgress());
                } else {
                    bodySensor.setLIGHT_COEFF(seekBar.getProgress());
                }
            }
        };
        initHoldTimeList();
    }

    private void initHoldTimeList() {
        // Order matters: setHoldTime maps indexes 0 to 5 to 30, 60, 120, 180, 300 and 600 seconds,
        // so a new label needs a matching case there.
        mHoldTimeList.clear();
        mHoldTimeList.add(getString(R.string.thirty_second));
        mHoldTimeList.add(getString(R.string.one_minute));
        mHoldTimeList.add(getString(R.string.two_minute));
        mHoldTimeList.add(getString(R.string.three_minute));
        mHoldTimeList.add(getString(R.string.five_minute));
        mHoldTimeList.add(getString(R.string.ten_minute));
    }

    private void initView() {
        binding.headerLayout.commonHeadTvTitle.setText(getString(R.string.str_device_human_microwave_sensor));
        binding.headerLayout.commonHeadBtBack.setOnClickListener(v -> finish());
        binding.headerLayout.commonHeadTvTitle.setText(R.string.str_device_human_microwave_sensor);
        binding.headerLayout.commonHeadTvTitle.setText("传感器参数设置");
        // Confirm returns the edited object under the same key it arrived with; the back button
        // finishes without a result.
        binding.headerLayout.commonHeadTvSuccess.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("bodySensor", bodySensor);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // A flag counts as on only when it equals 1; each click writes back 1 or 0 from the
        // switch's new checked state.
        binding.bodySensorStLedNum.setChecked(bodySensor.getLED_INDC() == 1);
        binding.bodySensorStFrettingDetectionNum.setChecked(bodySensor.getFINAL_SW() == 1);
        binding.bodySensorStPresenceDetectionNum.setChecked(bodySensor.getEXIST_SW() == 1);
        binding.bodySensorStLedNum.setOnClickListener(v -> {
            if (!binding.bodySensorStLedNum.isChecked()) bodySensor.setLED_INDC(0);
            else bodySensor.setLED_INDC(1);
        });
        binding.bodySensorStFrettingDetectionNum.setOnClickListener(v -> {
            if (!binding.bodySensorStFrettingDetectionNum.isChecked()) bodySensor.setFINAL_SW(0);
            else bodySensor.setFINAL_SW(1);
        });
        binding.bodySensorStPresenceDetectionNum.setOnClickListener(v -> {
            if (!binding.bodySensorStPresenceDetectionNum.isChecked()) bodySensor.setEXIST_SW(0);
            else bodySensor.setEXIST_SW(1);
        });
        binding.bodySensorTvLightNum.setText(bodySensor.getLIGHT_SEN() + "");
        binding.tvLightFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelecting blocks a second query while one is running. It is cleared on connect
                // failure, MTU failure, disconnect, write failure, timeout or a handled notification.
                if (!requestBLEPermission()) {
                    return;
                }
                // With Bluetooth off, this tap only asks to enable it with request code 100 and
                // starts no query.
                if (!getBluetoothAdapter().isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 100);
                } else {
                    if (isSelecting) return;
                    isSelecting = true;
                    // An existing connection skips connect and MTU and goes straight to notify and
                    // query; otherwise connectDevice starts the chain that reaches the same two
                    // calls from onSetMtuSuccess.
                    boolean connected = BleManager.getInstance().isConnected(mac);
                    if (!connected) {
                        connectDevice(mac);
                    } else {
                        setNotify(bleDevice);
                        getInfo();
                    }
                }
            }
        });
        mDialog = BLProgressDialog.createDialog(this, null);
        // The refresh button is re-enabled whenever the progress dialog closes, whatever the
        // outcome.
        mDialog.setOnDismissListener(dialog -> {
            if (!binding.tvLightFresh.isEnabled()) binding.tvLightFresh.setEnabled(true);
        });
        binding.bodySensorSbSensitivity.setMaxText(100);
        // Integer division: a stored DET_AREA of 80 gives progress 3 and a shown value of 75,
        // while the field keeps 80 until the bar is released.
        binding.bodySensorSbSensitivity.getSeekBar().setProgress(bodySensor.getDET_AREA() / 25);
        binding.bodySensorSbSensitivity.setCurText(binding.bodySensorSbSensitivity.getSeekBar().getProgress() * 25);
        binding.bodySensorSbLight.getSeekBar().setProgress(bodySensor.getDIFF_LUX());
        binding.bodySensorSbLight.setCurText(binding.bodySensorSbLight.getSeekBar().getProgress());
        binding.bodySensorSbIlluminationCompensationCoefficient.getSeekBar().setProgress(bodySensor.getLIGHT_COEFF());
        binding.bodySensorSbIlluminationCompensationCoefficient.setCurText(binding.bodySensorSbIlluminationCompensationCoefficient.getSeekBar().getProgress());
        binding.bodySensorSbLight.setListener(listener);
        binding.bodySensorSbSensitivity.setListener(listener);
        binding.bodySensorSbIlluminationCompensationCoefficient.setListener(listener);


        // A tapped hold-time item updates the label and turns its index into seconds through
        // setHoldTime.
        holdTimeAdapter = new BodySensorHoldTimeAdapter(this, position -> {
            binding.bodySensorTvHoldTimeValue.setText(mHoldTimeList.get(position));
            setHoldTime(position);
        });
        holdTimeAdapter.setData(mHoldTimeList);
        holdTimeAdapter.initPosition(bodySensor.getHOLD_TIME());
        // getmPosition must be a valid index into the six labels, or List.get throws
        // IndexOutOfBoundsException.
        binding.bodySensorTvHoldTimeValue.setText(mHoldTimeList.get(holdTimeAdapter.getmPosition()));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.bodySensorRvHoldTimeValueList.setLayoutManager(manager);
        binding.bodySensorRvHoldTimeValueList.setAdapter(holdTimeAdapter);

    }

    //配置变化后刷新界面文字
    private void initViewUI() {
        // Sets the title from the resource, so after a configuration change it shows this string
        // rather than the literal set in initView.
        binding.headerLayout.commonHeadTvTitle.setText(getString(R.string.str_device_human_microwave_sensor));
        binding.bodySensorTvLight.setText(getString(R.string.str_device_body_sensor_light));
        binding.bodySensorTvIndicatorLight.setText(getString(R.string.str_device_body_sensor_indicator_light));
        binding.bodySensorTvFrettingDetection.setText(getString(R.string.str_device_body_sensor_fretting_detection));
        binding.tvSetSensitivity.setText(getString(R.string.str_device_body_sensor_set_sensitivity));
        binding.tvReportLightValue.setText(getString(R.string.str_device_body_sensor_set_light_value));
        binding.tvLightCompensateCoefficient.setText(getString(R.string.str_device_body_sensor_illumination_compensation_coefficient));
        binding.bodySensorSbIlluminationCompensationCoefficient.setUnit(getString(R.string.times));
    }


    private void initListen() {
        // Turns connection events into dialog messages and the next step of the query chain.
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onStartConnect() {
                mDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mDialog.show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed connect ends the query so the refresh button accepts a new tap.
                mDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                isSelecting = false;
            }

            @Override
            public void onConnectSuccess() {
                mDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                setMtu();
            }

            @Override
            public void onDisConnect(String mac) {
                // Once a timeout or write failure has cleared isResponse, a later disconnect is
                // ignored; while isResponse is still true, a dropped link ends the query as
                // failed.
                if (!isResponse) return;
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
            }

            @Override
            public void onSetMtuSuccess() {
                // Notify is requested before getInfo, whose 200 ms delay means the query is
                // written at least that long after the notify request.
                setNotify(bleDevice);
                getInfo();
            }
        };

        writeListen = new WriteListen() {
            @Override
            public void onWriteSuccess() {
                // Starts the reply timeout: if no CRC-valid frame cancels it within 1000 ms, the
                // query is reported as failed and the dialog closes 1500 ms later.
                responseDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            // Clearing isResponse makes late frames skip reply handling and
                            // silences onDisConnect for this query.
                            isResponse = false;
                            isSelecting = false;
                            mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
                            timerDisposables.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(a -> {
                                        mDialog.dismiss();
                                    }, e -> {
                                    }));
                        }, e -> {
                        });
                // Kept in the composite as well, so onDestroy cancels a pending timeout along with
                // the other timers.
                timerDisposables.add(responseDisposable);

            }

            @Override
            public void onWriteFail() {
                // Same failure path as the timeout, but immediate, since the query never reached
                // the device.
                isResponse = false;
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
                timerDisposables.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            mDialog.dismiss();
                        }, e -> {
                        }));
            }

            @Override
            public void onResponse(byte[] data) {
                // Frees the refresh button; the dialog is closed later by the timer the
                // notification handler schedules after this returns.
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_succeed));
            }
        };
    }

    /**
     * 配置传感的保持时间
     *
     * @param position
     */
    public void setHoldTime(int position) {
        // Indexes outside 0 to 5 leave HOLD_TIME unchanged.
        switch (position) {
            case 0:
                bodySensor.setHOLD_TIME(30);
                break;
            case 1:
                bodySensor.setHOLD_TIME(60);
                break;
            case 2:
                bodySensor.setHOLD_TIME(120);
                break;
            case 3:
                bodySensor.setHOLD_TIME(180);
                break;
            case 4:
                bodySensor.setHOLD_TIME(300);
                break;
            case 5:
                bodySensor.setHOLD_TIME(600);
                break;
        }
    }

    private void connectDevice(String mac) {
        // Forwards fastble's callbacks to connectLinstener, which initListen sets during onCreate
        // before any refresh tap can reach here.
        BleManager.getInstance().connect(mac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (connectLinstener != null) connectLinstener.onStartConnect();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (connectLinstener != null) connectLinstener.onConnectFail(bleDevice, exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) connectLinstener.onConnectSuccess();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (connectLinstener != null) connectLinstener.onDisConnect(device.getMac());
            }
        });
    }

    private void setMtu() {
        // Requests an MTU of 247. The next step runs only from onMtuChanged; if the MTU request
        // fails, the query ends as failed and notify and getInfo never start.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                isSelecting = false;
                mDialog.setMessageDelayMiss(getString(R.string.str_device_search_failed));
            }

            @Override
            public void onMtuChanged(int mtu) {
                // The negotiated mtu value is not checked; any reported change continues the
                // chain.
                if (connectLinstener != null) connectLinstener.onSetMtuSuccess();
            }
        });
    }

    private void setNotify(BleDevice bleDevice) {
        // Listens on the same service and characteristic that writeData writes to, so replies to
        // the query arrive here.
        BleManager.getInstance().notify(
                bleDevice,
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
                        // Frames failing the CRC check skip all reply handling and leave the
                        // response timeout running, but still fall through to clear isSelecting
                        // and schedule a dismissal.
                        if (DeviceUtil.crc16(data)) {
                            byte[] response = DeviceUtil.getResponse(data);
                            String ss = new String(response);
                            // Any CRC-valid frame cancels the pending timeout, whether or not it
                            // is then used as a reply.
                            if (responseDisposable != null && !responseDisposable.isDisposed()) responseDisposable.dispose();
                            // Frames count as replies only for device types below 17, and only
                            // while isResponse is still set.
                            if (isResponse && device.getDEV_TYPE() < 17) {
                                // For type 13, the first two frames after a write (keyTimeCount 0
                                // and 1) each update LIGHT_SEN, save it, refresh the label and
                                // return early, leaving isSelecting set and the dialog open; the
                                // third frame (keyTimeCount 2) goes to onResponse.
                                if (device.getDEV_TYPE() == 13 && keyTimeCount < 2) {
                                    SensorVo sensorVo = DeviceUtil.responseToSensorDevice(response);
                                    if (sensorVo != null && device.getDEV_TYPE() == 13) {
                                        bodySensor = BodySensorUtil.setSensorLightSen(sensorVo, bodySensor);
                                        DaoSessionUtils.updateDbBean(bodySensor);
                                        binding.bodySensorTvLightNum.setText(bodySensor.getLIGHT_SEN() + "");
                                    }
                                    keyTimeCount++;
                                    return;
                                } else {
                                    writeListen.onResponse(response);
                                }
                            }
                        }
                        // Reached by every frame except the type-13 early return: replies, CRC
                        // failures, late frames and types 17 and above. Each one clears
                        // isSelecting and closes the dialog after 1500 ms.
                        isSelecting = false;
                        timerDisposables.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(l -> {
                                    mDialog.dismiss();
                                }, e -> {
                                }));
                    }
                });
    }

    private void getInfo() {
        // The timer delivers on the main thread, where the dialog can be updated and the write
        // started.
        timerDisposables.add(Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    mDialog.setMessage(getString(R.string.str_device_search_light_info));
                    // When the device was already connected, no connect message has opened the
                    // dialog, so it is shown here.
                    if (!mDialog.isShowing()) mDialog.show();
                    // The query frame is built from the application counter; its bytes go
                    // unchanged to the write below.
                    byte[] bytes = DeviceUtil.searchDevice(JedverApplication.getCount(), 2, 0);
                    writeData(bleDevice, bytes);
                }, e -> {
                }));
    }

    private void writeData(BleDevice bleDevice, byte[] data) {
        // Resets per-query state before each write, so replies to this query are accepted and
        // type-13 counting restarts from 0.
        isResponse = true;
        keyTimeCount = 0;
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Each successful write callback starts a fresh reply timeout through
                        // writeListen.
                        writeListen.onWriteSuccess();
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                        writeListen.onWriteFail();
                    }
                });
    }
}

/*
 * Wires the Bluetooth LE callbacks behind the device settings screen: connection events, write
 * results, device replies and OTA firmware progress. initBleListen builds a connection listener, a
 * write listener and an OTA listener, and registers the OTA one with the OtaUtil singleton. A
 * successful connection waits 200 ms and requests an MTU. MTU success enables notifications,
 * initialises OTA and, 500 ms later, starts a blink, a firmware-UID check or a normal modify
 * write. Each write success arms a 1 s timer that handles the case of no reply, and onResponse
 * routes replies by the current write type and operation type, often sending the next write in a
 * chain.
 */
package com.dorrivio.jedver.activities.device;

import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ConnectLinstener;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OtaUtil;
import com.dorrivio.jedver.utils.SensorUtil;
import com.dorrivio.jedver.utils.WriteListen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {
    private ConnectLinstener connectLinstener;
    private Device device;
    private String deviceType;
    private boolean isConnected;
    private WriteListen writeListen;
    private OtaUtil.OtaListen otaListen;

    /**
     * Assigns all three listener fields afresh on each call, and the last step registers the new
     * OTA listener with OtaUtil, replacing the one registered before.
     */
    private void initBleListen() {
        connectLinstener = new ConnectLinstener() {
            /**
             * 连接失败
             *
             * @param bleDevice 蓝牙对象
             * @param ex        连接异常
             */
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException ex) {
                // The failure message is shown with a delayed dismiss, OTA state is cleared, and
                // if BleManager still reports the device as connected it is disconnected so no
                // half-open link remains.
                progressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                if (isOtaing()) {
                    setOtaing(false);
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            /**
             * 连接成功
             */
            @Override
            public void onConnectSuccess() {
                progressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // The MTU request runs 200 ms after the connect callback; the timer fires on the
                // io scheduler and the request is made back on the main thread, and any timer
                // error is ignored by the empty handler.
                Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {
                            invokeSetMtu(getBleDevice());
                        }, e -> {

                        });
            }

            /**
             * 断开连接
             *
             * @param info 断开信息
             */
            @Override
            public void onDisConnect(String info) {
                setSuccessed(true);
                // A drop during an OTA or a blink is reported with the OTA-failed message; other
                // disconnects only set the success flag.
                if (isOtaing() || isBiLink()) {
                    setOtaing(false);
                    progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
            }


            /**
             * 设置MTU成功
             */
            @Override
            public void onSetMtuSuccess() {
                // Notifications are requested and OTA state is initialised before either delayed
                // branch below issues its first write.
                invokeWriteNotify(getBleDevice());
                invokeInitOta();
                if (isBiLink()) { // 点灯闪烁
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                invokeSetBlinkData();
                            }, e -> {

                            });
                } else {
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                // In OTA mode the firmware-UID check runs first; setting
                                // IscheckFwUid makes the write callbacks use the UID-check retry
                                // path instead of the file-transfer one.
                                if (isOta()) {
                                    setIscheckFwUid(true);
                                    callCheckDeviceFwUid();
                                } else {
                                    // Outside OTA mode the pending settings are written to the
                                    // device.
                                    invokeModifyDevice(DeviceSettingsActivity.this.getBleDevice());
                                }
                            }, e -> {

                            });
                }

            }

            /**
             * 开始连接
             */
            @Override
            public void onStartConnect() {
                progressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                // The dialog is shown here, and later callbacks only change its message or dismiss
                // it.
                progressDialog.show();
            }
        };
        writeListen = new WriteListen() {
            /**
             * 写入数据成功
             */
            @Override
            public void onWriteSuccess() {
                // Marks an operation as waiting for a reply; onResponse drops every reply while
                // this flag is false.
                setOparete(true);
                if (!isOta()) {    // 普通写入
                    // 超时未收到回复则视为配置失败，并恢复原有数据
                    setResponseListen(
                            Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(l -> {
                                        setSuccessed(true);
                                        setOparete(false);
                                        if (getDeviceType().equals("控制设备")) {
                                            getLampRoom().setText(getDeviceRoom().getRoomName());
                                        } else if (getDeviceType().equals("传感器")) {
                                            if (getDevice().getDEV_TYPE() == 13) {
                                                setNewBodySensor(BodySensorUtil.copySensor(getOldBodySensor()));
                                            } else {
                                                setNewSensor(SensorUtil.copySensor(getSensor()));
                                            }
                                            invokeInitSensor();
                                            getSensorKeyAdapter().updateKeyList(getKeyDataList1());
                                        }
                                        progressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                                    }, e -> {

                                    })
                    );
                    // The success message is shown right away, and the timer above can replace it
                    // with the failure message 1 s later.
                    progressDialog.setMessage(getString(R.string.str_device_configuration_succeeded));
                } else {   // OTA写入
                    if (getIscheckFwUid()) {
                        setResponseListen(
                                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(l -> {
                                            // UID-check retry on timeout: starting from 0, counts
                                            // 0 to 4 each add one and resend, so five resends
                                            // occur; on the sixth timeout the count is 5, it is
                                            // reset to 0 and OTA failure is shown.
                                            if (getOtaReSendCount() < 5) {
                                                setOtaReSendCount(getOtaReSendCount() + 1);
                                                callCheckDeviceFwUid();
                                            } else {
                                                setOtaReSendCount(0);
                                                progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                            }
                                        }, e -> {
                                            e.printStackTrace();
                                        })
                        );
                    } else {
                        // File-transfer retry on timeout: the last received data is fed back into
                        // OtaUtil.onResponse, up to five times; after that the success flag is
                        // cleared, the count reset, failure shown and the device disconnected.
                        setOtaResponseListen2(
                                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(l -> {
                                            if (getOtaReSendCount() < 5) {
                                                setOtaReSendCount(getOtaReSendCount() + 1);
                                                OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                            } else {
                                                setSuccessed(false);
                                                setOtaReSendCount(0);
                                                progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                                if (BleManager.getInstance().isConnected(getBleDevice())) {
                                                    BleManager.getInstance().disconnect(getBleDevice());
                                                }
                                            }
                                        }, e -> {
                                            e.printStackTrace();
                                        })
                        );
                        // Done after the new timer is stored, so OtaUtil is handed
                        // getOtaResponseListen() once this timer is in place.
                        OtaUtil.getInstance().setOtaResponseListen(getOtaResponseListen());
                    }
                }
            }

            /**
             * 写入数据失败
             */
            @Override
            public void onWriteFail() {
                setSuccessed(true);
                // Clearing the operation flag means any late reply to the failed write is ignored
                // by onResponse.
                setOparete(false);
                if (!isOta()) {
                    progressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                } else {
                    if (BleManager.getInstance().isConnected(getBleDevice())) {
                        // A failed OTA write is retried only while BleManager reports the device
                        // as connected; otherwise the OTA is abandoned at once.
                        if (getIscheckFwUid()) {
                            setResponseListen(  // 检测id
                                    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(l -> {
                                                // The UID check allows three resends here (counts 0
                                                // to 2) against five after a successful write, and
                                                // both paths share the same counter.
                                                if (getOtaReSendCount() < 3) {
                                                    setOtaReSendCount(getOtaReSendCount() + 1);
                                                    callCheckDeviceFwUid();
                                                } else {
                                                    setOtaReSendCount(0);
                                                    progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                                }
                                            }, e -> {
                                                e.printStackTrace();
                                            })
                            );
                        } else {
                            setOtaResponseListen2(
                                    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(l -> {
                                                // Same five-step replay of the last received data as
                                                // on write success, ending in a disconnect when it
                                                // runs out.
                                                if (getOtaReSendCount() < 5) {
                                                    setOtaReSendCount(getOtaReSendCount() + 1);
                                                    OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                                } else {
                                                    setSuccessed(false);
                                                    setOtaReSendCount(0);
                                                    progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                                    if (BleManager.getInstance().isConnected(getBleDevice())) {
                                                        BleManager.getInstance().disconnect(getBleDevice());
                                                    }
                                                }
                                            }, e -> {
                                                e.printStackTrace();
                                            })
                            );
                            OtaUtil.getInstance().setOtaResponseListen(getOtaResponseListen());
                        }

                    } else {
                        // Without a connection there is nothing to retry, so OTA state and the
                        // counter are reset and failure is shown.
                        setSuccessed(false);
                        setOtaing(false);
                        setOtaReSendCount(0);
                        progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }
                }

            }
            /**
             * 回复信息
             */
            @Override
            public void onResponse(byte[] rec_Data) {

                // Replies that arrive while no operation is pending are dropped before any
                // parsing.
                if (!isOparete()) {
                    return;
                }
                // Dispatch is by the write type set before the last write; a type with no case
                // does nothing, and a null type would make the String switch throw
                // NullPointerException.
                String type = getWriteType();
                switch (type) {
                    case "SETFEILD": // 设置分组
                        if (getDeviceType().equals("控制设备")) {
                            String opareteType = getOpareteType();
                            switch (opareteType) {
                                case "SETGROUPFLAG":  //分组写入
                                    invokeSaveBox();
                                    progressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                    break;
                                // Clearing the group is the first of two writes: a new SET_ADR_G
                                // value is built from the fixed base string and the new room's
                                // group id, written to characteristic 0000fff2, and the types are
                                // switched to SETFEILD/SETGROUPFLAG so the next reply reaches the
                                // save branch above.
                                case "RESETGROUPFLAG": //清除分组
                                    ControllerBoxVo controllerBoxVo0 = new ControllerBoxVo();
                                    String originalDataRes = "010000000000000000";
                                    String value0 = DeviceUtil.createAdrG(originalDataRes, getNewRoom().getGroupId(), "01");
                                    controllerBoxVo0.setSET_ADR_G("01" + value0);
                                    String jsonData0 = DeviceUtil.createControllBoxJsonData(controllerBoxVo0);
                                    setData(DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, getControllerBox().getChannel(), jsonData0));
                                    setWriteType("SETFEILD");
                                    setOpareteType("SETGROUPFLAG");
                                    invokeWriteData(getBleDevice(), "0000fff2-0000-1000-8000-00805f9b34fb", getData());
                                    break;
                            }
                        } else if (getDeviceType().equals("传感器")) {  //传感器写入
                            // For sensors the group reply moves on to the key-data stage of the
                            // sensor chain.
                            invokeSensorTryToSetKeyData();
                        }
                        break;
                    case "BILINK": // 发送点灯闪烁
                        // Each blink reply flips the blink state, so replies alternate it between
                        // on and off, and the dialog is dismissed with an empty message.
                        setSuccessed(true);
                        if (isBLinking()) {
                            setBLinking(false);
                        } else {
                            setBLinking(true);
                        }
                        progressDialog.setMessageDelayMiss("");
                        break;
                    case "SETSOFTPROP": // 设置软件属性
                        // Key names are sent one per reply: with three names, replies raise the
                        // count to 1 and 2 and send the next, and at 3 the sensor is saved.
                        setKeyNameCount(getKeyNameCount() + 1);
                        if (getKeyNameCount() < getKeyNameJsonData().size()) {
                            callLcdSensorSetName();
                        } else {
                            invokeSaveSensor();
                        }
                        break;
                    case "SETOTHER": // 设置其他属性
                        String opareteType2 = getOpareteType();
                        switch (opareteType2) {
                            case "SETOTHERPROP":
                                invokeSaveSensor();
                                break;
                            case "SETKEYTIME":
                                // Key times follow the same count-and-send pattern; once every
                                // entry of getKeyTimeJsonData has had a reply, the key-time
                                // success step runs.
                                setKeyTimeCount(getKeyTimeCount() + 1);
                                if (getKeyTimeCount() < getKeyTimeJsonData().size()) {
                                    invokeSensorSetTime();
                                } else {
                                    callSensorSetKeyTimeSuccess();
                                }
                                break;
                        }
                        break;
                    case "SETSCENEORKEY": // 设置场景与按键
                        // Key data uses the same pattern, and after the last key the chain moves
                        // on to setting key times.
                        setKeyDataCount(getKeyDataCount() + 1);
                        if (getKeyDataCount() < getSensorKeyJsonData().size()) {
                            invokeSensorSetKey();
                        } else {
                            invokeSensorTryToSetKeyTime();
                        }
                        break;
                    case "CHECK_FW_UID":
                        // The reply is parsed into a box device and its FW_UID is mapped to a
                        // device type; 0 means the type is not recognised and the OTA stops.
                        int deviceType = DeviceUtil.getDeviceType(DeviceUtil.responseToBoxDevice(rec_Data).getFW_UID());
                        if (deviceType == 0) {
                            setOtaing(false);
                            progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_device_type_check_fail));
                            break;
                        }
                        setOtaFile(readDeviceOtaFile(deviceType));
                        // Clearing the UID-check flag switches later write callbacks to the
                        // file-transfer retry path, and the counter is reset so that path starts
                        // at zero.
                        setIscheckFwUid(false);
                        setOtaReSendCount(0);
                        if (isOtaing()) {
                            // Sending starts only if OTA is still active; a false return from the
                            // file send is reported as a missing OTA file.
                            if (!OtaUtil.getInstance().doSendFileByBluetooth(getOtaFile2())) {
                                setOtaing(false);
                                progressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_file_un_exist));
                            }
                        }
                        break;
                }
            }
        };
        otaListen = new OtaUtil.OtaListen() {
            /**
             * 百分比
             *
             * @param precent 升级进度
             */
            @Override
            public void showPrecent(int precent) {
                // Any value other than 100 is shown as a percentage; 100 ends the OTA and shows
                // the success text.
                if (precent != 100) {
                    progressDialog.setMessage(precent + "%");
                } else {
                    setOtaing(false);
                    progressDialog.setMessageDelayMiss("升级成功");
                }
            }

            @Override
            public void writeData(byte[] model, String mUUIDService, String mUUIDCharacteristic) {
                // OtaUtil supplies each chunk with its service and characteristic UUIDs, and the
                // chunk is passed on to the BLE write helper unchanged.
                invokeWriteOtaData(getBleDevice(), mUUIDService, mUUIDCharacteristic, model);
            }
        };
        OtaUtil.getInstance().setOtaListen(otaListen);

    }

}

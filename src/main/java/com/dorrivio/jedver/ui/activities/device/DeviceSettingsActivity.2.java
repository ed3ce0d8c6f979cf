package com.dorrivio.jedver.ui.activities.device;

import android.annotation.SuppressLint;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.BufferedFileSink;
import unnamed.OkioFiles;
import unnamed.BodySource;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

    private ConnectLinstener connectLinstener;
    private WriteListen writeListen;

    private byte[] data;

    private Device device;

    private OtaUtil.OtaListen otaListen;

    private void initBleListen() {
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onStartConnect() {
                getProgressDialog().setMessage(getString(R.string.str_device_try_to_connect));
                getProgressDialog().show();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                if (isOtaing()) {
                    setIsOtaing(false);
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onConnectSuccess() {
                getProgressDialog().setMessage(getString(R.string.str_device_connect_succeeded));
                Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    invokeSetMtu(getBleDevice());
                }, throwable -> {
                });
            }

            @Override
            public void onSetMtuSuccess() {
                invokeSetNotify(getBleDevice());
                invokeInitOta();
                if (getWriteType().equals("SETRESET")) {
                    Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        invokeWriteData(getBleDevice(), "0000fff2-0000-1000-8000-00805f9b34fb", getData());
                    }, throwable -> {
                    });
                } else {
                    if (isBiLink()) {
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            invokeSetBlinkData();
                        }, throwable -> {
                        });
                    } else {
                        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            if (isOta()) {
                                setIscheckFw_uid(true);
                                invokeCheckDeviceFw_uid();
                            } else {
                                invokeModifyDevice(getBleDevice());
                            }
                        }, throwable -> {
                        });
                    }
                }

            }

            @Override
            public void onDisConnect(String msg) {
                setSuccessed(true);

                if (isOtaing() || isBiLink()) {
                    setIsOtaing(false);
                    getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
            }
        };
        writeListen = new WriteListen() {
            @SuppressLint("CheckResult")
            @Override
            public void onResponse(byte[] data) {
                if (isOparete()) {

                    switch (getWriteType()) {
//            设置房间返回和用读码更新分组而用APP设置返回
                        case "SETFEILD":
                            if (getDeviceType().equals("\u63a7\u5236\u8bbe\u5907")) {
                                switch (getOpareteType()) {
                                    case "SETLAMPOPENDEF":
                                        invokeSaveRgbCwDefLamp();
                                        getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                        break;
                                    case "RESETGROUPFLAG"://修改组房间需去掉读码组
                                        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
                                        StringBuilder set_adr_g = new StringBuilder("01");
                                        set_adr_g.append(DeviceUtil.createAdrG("010000000000000000", getNewRoom().getGroupId(), "01"));
                                        controllerBoxVo.setSET_ADR_G(set_adr_g.toString());
                                        String controllDeviceAddrJson = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
                                        setData(DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, getControllerBox().getChannel(), controllDeviceAddrJson));
                                        setWriteType("SETFEILD");
                                        setOpareteType("SETGROUPFLAG");
                                        invokeWriteData(getBleDevice(), "0000fff2-0000-1000-8000-00805f9b34fb", getData());
                                        break;
                                    case "SETGROUPFLAG":
                                        invokeSaveBox();
                                        getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                        break;
                                }

                            } else if (getDeviceType().equals("\u4f20\u611f\u5668")) {
                                invokeSensorTryToSetKeyData();
                            }
                            break;
//                                    设置名称
                        case "SETSOFTPROP":
                            setKeyNameCount(getKeyNameCount() + 1);
                            if (getKeyNameCount() < getKeyNameJsonData().size()) {
                                invokeLCDSensorSetName();
                            } else {
                                invokeSaveSensor();
                            }
                            break;
//事件和按键设置返回
                        case "SETSCENEORKEY":
                            setKeyDataCount(getKeyDataCount() + 1);
                            if (getKeyDataCount() < getSensorKeyJsonData().size()) {
                                callSensorSetKey();
                            } else {
                                invokeSensorTryToSetKeyTime();
                            }
                            break;
//        选择事件设置属性时间返回 ;
                        case "SETOTHER":
                            switch (getOpareteType()) {
                                case "SETKEYTIME":
                                    setKeyTimeCount(getKeyTimeCount() + 1);
                                    if (getKeyTimeCount() < getKeyTimeJsonData().size()) {
                                        callSensorSetTime();
                                    } else {
                                        invokeSensorSetKeyTimeSuccess();
                                    }
                                    break;
                                case "SETOTHERPROP":
                                    invokeSaveSensor();
                                    break;
                            }
                            break;
                        case "CHECK_FW_UID":
                            ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                            setIscheckFw_uid(false);
                            OtaNetHelper.getInstance().getApiService().getOtaFileInfo(controllerBoxVo.getFW_UID()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread()).flatMap(responseDataResponse -> {
                                setOtaFileInfo((OtaFile) responseDataResponse.getData().get("otaFile"));
                                int deviceOtaVersion = OtaUtil.getInstance().getDeviceOtaVersion(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID());
                                if (deviceOtaVersion < getOtaFileInfo2().getVersion()) {
                                    return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(controllerBoxVo.getFW_UID()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                            .observeOn(AndroidSchedulers.mainThread());
                                } else {
                                    setOtaFile(OtaUtil.getInstance().getDeviceOtaFile(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID()));
                                    if (getOtaFile() == null) {
                                        return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(controllerBoxVo.getFW_UID()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                .observeOn(AndroidSchedulers.mainThread());
                                    } else {
                                        invokeStartOta();
                                        return Observable.empty();
                                    }
                                }
                            }).subscribe(responseBody -> {
                                BodySource source = null;
                                BufferedFileSink sink = null;
                                try {
                                    source = responseBody.source();
                                    File baseDocument = new File(DeviceSettingsActivity.this.getFilesDir().getPath() + File.separator + "otaFile");
                                    File myDocument = new File(DeviceSettingsActivity.this.getFilesDir().getPath()
                                            + File.separator + "otaFile", getOtaFileInfo2().getOtaFileName());
                                    if (!myDocument.getCanonicalPath().startsWith(baseDocument.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid OTA file name: " + getOtaFileInfo2().getOtaFileName());
                                    }
                                    if (!baseDocument.exists() && !baseDocument.isDirectory()) {
                                        baseDocument.mkdirs();
                                    }
                                    if (!myDocument.isFile()) {
                                        myDocument.createNewFile();
                                    }

                                    sink = OkioFiles.buffer(OkioFiles.sink(myDocument));
                                    sink.writeAll(source);
                                    sink.flush();

                                } finally {
                                    try {
                                        if (source != null) {
                                            source.close();
                                        }
                                        if (sink != null) {
                                            sink.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                OtaUtil.getInstance().setDeviceOtaFileName(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID(), getOtaFileInfo2().getOtaFileName());
                                OtaUtil.getInstance().setDeviceOtaVersion(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID(), getOtaFileInfo2().getVersion());
                                setOtaFile(OtaUtil.getInstance().getDeviceOtaFile(DeviceSettingsActivity.this, controllerBoxVo.getFW_UID()));
                                invokeStartOta();
                            }, throwable -> {
                                setIsOtaing(false);
                                getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_file_un_exist));
                                throwable.printStackTrace();
                            });

                            break;
//读码重置返回
                        case "SETRESET":
                            if (getResetDialog() != null && getResetDialog().isShowing()) {
                                getResetDialog().dismiss();
                            }
                            getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                            break;
//闪光灯返回
                        case "BILINK":
                            setSuccessed(true);
                            if (getBLinking()) {
                                setBLinking(false);
                            } else {
                                setBLinking(true);
                            }
                            getProgressDialog().setMessageDelayMiss("");
                            break;
                    }
                }

            }

            @Override
            public void onWriteFail() {
                setSuccessed(true);
                setOparete(false);
                if (!isOta()) {
                    getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                } else {
                    if (BleManager.getInstance().isConnected(getBleDevice())) {

                        if (isIscheckFw_uid()) {
                            setResponseListen(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                if (getOtaReSendCount() < 3) {
                                    setOtaReSendCount(getOtaReSendCount() + 1);
                                    invokeCheckDeviceFw_uid();
                                } else {
                                    setOtaReSendCount(0);
                                    getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            }));
                        } else {
                            setOtaResponseListen2(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                if (getOtaReSendCount() < 5) {
                                    setOtaReSendCount(getOtaReSendCount() + 1);
                                    OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getWrite_Data());
                                } else {
                                    setSuccessed(false);
                                    setOtaReSendCount(0);
                                    getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                    if (BleManager.getInstance().isConnected(getBleDevice())) {
                                        BleManager.getInstance().disconnect(getBleDevice());
                                    }

                                }

                            }, throwable -> {
                                throwable.printStackTrace();
                            }));
                            OtaUtil.getInstance().setOtaResponseListen(getOtaResponseListen());
                        }

                    } else {
                        setSuccessed(false);
                        setIsOtaing(false);
                        setOtaReSendCount(0);
                        getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }

                }
            }

            @Override
            public void onWriteSuccess() {
                setOparete(true);
                if (!isOta()) {
                    // No response arrived in time: restore the views and report failure
                    setResponseListen(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

                        setSuccessed(true);
                        setOparete(false);

                        if (getDeviceType().equals("\u63a7\u5236\u8bbe\u5907")) {
                            getLampRoom().setText(getDeviceRoom().getRoomName());

                        } else if (getDeviceType().equals("\u4f20\u611f\u5668")) {
                            if (getDevice().getDEV_TYPE() == 13) {
                                setNewBodySensor(BodySensorUtil.copySensor(getOldBodySensor()));
                            } else {
                                setNewSensor(SensorUtil.copySensor(getSensor()));
                            }
                            invokeInitSensor();
                            getSensorKeyAdapter().updateKeyList(getKeyDataList());
                        }
                        getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_configuration_failed));

                    }, throwable -> {

                    }));
                    getProgressDialog().setMessage(getString(R.string.str_device_configuration_succeeded));
                    if (getWriteType().equals("SETRESET")) {

                        setWriteType("");
                        if (getResetDialog() != null && getResetDialog().isShowing()) {
                            getResetDialog().dismiss();
                        }
                        getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                    }

                } else {
                    if (isIscheckFw_uid()) {
                        setResponseListen(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            if (getOtaReSendCount() < 5) {
                                setOtaReSendCount(getOtaReSendCount() + 1);
                                invokeCheckDeviceFw_uid();
                            } else {
                                setOtaReSendCount(0);
                                getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                            }


                        }, throwable -> {
                            throwable.printStackTrace();
                        }));
                    } else {
                        setOtaResponseListen2(Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            if (getOtaReSendCount() < 5) {
                                setOtaReSendCount(getOtaReSendCount() + 1);
                                OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getWrite_Data());
                            } else {
                                setSuccessed(false);
                                setOtaReSendCount(0);
                                getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                if (BleManager.getInstance().isConnected(getBleDevice())) {
                                    BleManager.getInstance().disconnect(getBleDevice());
                                }

                            }

                        }, throwable -> {
                            throwable.printStackTrace();
                        }));
                        OtaUtil.getInstance().setOtaResponseListen(getOtaResponseListen());
                    }
                }
            }
        };
        otaListen = new OtaUtil.OtaListen() {
            @Override
            public void showPrecent(int precent) {
                if (precent != 100) {
                    getProgressDialog().setMessage(precent + "%");
                } else {
                    setIsOtaing(false);
                    getProgressDialog().setMessageDelayMiss(getString(R.string.str_device_ota_suc));
                }


            }

            @Override
            public void writeData(byte[] data, String service, String character) {
                invokeWriteOtaData(getBleDevice(), service, character, data);
            }
        };
        OtaUtil.getInstance().setOtaListen(otaListen);
    }

}

/*
 * Runs the settings screen of one RGB/CW controller box, found by the "adrS" extra. Name changes
 * are saved at once. Room and default-lamp changes are first written to the box over BLE and are
 * saved locally and remotely only after the box answers. Each BLE action sets writeType,
 * opareteType and data, connects if needed (connect, 200 ms, MTU 247, notify, then a delayed
 * write) and writes under service fff0. A write success arms a one-second timeout; a CRC-valid
 * notification cancels it and reaches writeListen.onResponse, which dispatches on writeType.
 * Firmware update reads FW_UID the same way, fetches or reuses the OTA file and streams it through
 * OtaUtil.
 */
package com.dorrivio.jedver.ui.activities.device.rgbcwNewController;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.OtaNetHelper;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.net.response.ResponseData;
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceEditNameActivity;
import com.dorrivio.jedver.ui.activities.device.DevicePropertyActivity;
import com.dorrivio.jedver.ui.activities.main.MainRgbCwNewLightActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.common.ZipUtils;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.BufferedSink;
import okio.Okio;

public class DeviceRgbCwNewSettingsActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DeviceRgbCwNewSettingsActivity";
    /**
     * BILINK is the writeType of the blink toggle sent from setBlinkData; onResponse flips
     * bLinking when its answer arrives.
     */
    public static final String BILINK = "BILINK";
    public static final String OTA_UPDATE = "OTA_UPDATE";
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    /**
     * opareteType values refine a SETFEILD write: RESETGROUPFLAG carries the current room's group
     * with prefix "00", SETGROUPFLAG the new room's group with prefix "01", and SETLAMPOPENDEF the
     * PARAM_PD value.
     */
    private static final String RESETGROUPFLAG = "RESETGROUPFLAG";
    private static final String SETGROUPFLAG = "SETGROUPFLAG";
    /**
     * writeType values: SETFEILD for group and default-lamp writes, SETRESET for the factory
     * reset, and CHECK_FW_UID for the firmware id query sent before OTA.
     */
    private static final String SETFEILD = "SETFEILD";
    private static final String SETRESET = "SETRESET";
    private static final String SETLAMPOPENDEF = "SETLAMPOPENDEF";
    private static final String CHECK_FW_UID = "CHECK_FW_UID";

    /**
     * Payload passed to DeviceUtil.modifyDevice by the reset dialog, for the box channel or for
     * channel 0.
     */
    private static final String JSON_RESET = "{\"RESFACT\":\"FORCE\"}";
    /**
     * Request code for DevicePropertyActivity; onActivityResult accepts its result but does
     * nothing with it.
     */
    private static final int SEARCHPROPERTY = 200;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private CustomTextView mDevice;
    private CustomTextView mRoom;
    private CustomTextView mProperty;
    private CustomTextView mTvDeviceOta;
    private CustomTextView mTvDeviceReset;
    private CustomTextView mAppMoudle;
    private CustomTextView mBodyProperty;
    private RoundCornerImageView mLampImg;
    private CustomTextView mLampName;
    private CustomTextView mLampRoom;
    private ConstraintLayout mDeviceProprety;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mChangeRoom;
    private ConstraintLayout mDeviceOTA;
    private ConstraintLayout mDeviceImg;
    private ConstraintLayout mReset;
    private ImageView mSensorImg;
    private RoundCornerImageView mLampCenter;
    private ConstraintLayout mSetDefaultMode;
    private LinearLayout mBoxNotify;
    private CustomTextView mDialogTitle;
    private CheckBox cbRGBCWDefLamp;
    private ScrollView mSensorKey;
    private ConstraintLayout mCurtainReverse;
    private ConstraintLayout mAppConfig;
    private ImageView mAppConfigImg;
    private ConstraintLayout addKey;
    private CustomTextView mNotifyThree;
    private CustomTextView mNotifyTwo;
    private CustomTextView mNotifyOne;
    private CustomTextView mNotify;
    private CustomTextView mAddKey;

    /**
     * Box row loaded in initData by ADR_S. Its name is edited in place on save, while room and
     * PARAM_PD are stored through fresh queries in saveBox and saveRgbCwDefLamp.
     */
    private ControllerBox controllerBox;
    private Device device;
    private long userId;
    /**
     * Room the box belongs to now. A room change is detected by comparing its name with
     * mLampRoom's text, and saveBox replaces it with newRoom.
     */
    private Room deviceRoom;
    private Room defalutRoom;
    private ControllerBoxVo controllerBoxVo;

    private MessageAlertDialog messageAlertDialog;
    private WriteListen writeListen;

    private String deviceType;
    /**
     * Request in flight, set just before each writeData and read by onResponse, onWriteSuccess and
     * onSetMtuSuccess; empty means none.
     */
    private String writeType = "";
    private BleWriteCallback writeCallback;
    private BleNotifyCallback modifyNotifyCallback;
    private BleNotifyCallback searchNotifyCallback;

    /**
     * Last encoded command. It is kept in a field because the reconnect path for a reset sends it
     * only after the MTU step.
     */
    private byte[] data;
    private byte[] response;
    private String deviceName;
    /**
     * Step of a SETFEILD write that the next answer belongs to; only the SETFEILD case of
     * onResponse reads it.
     */
    private String opareteType = "";
    /**
     * True while an answer is awaited. The write timeout clears it, so onResponse, saveBox and
     * saveRgbCwDefLamp ignore a late notification.
     */
    private boolean oparete = true;
    /**
     * Default-lamp settings without the on/off prefix. They come from PARAM_PD in initView or from
     * the result of DeviceSetDefaultModeActivity (request 1007).
     */
    private String rgbCwDefLamp = "0000000000";
    /**
     * Full PARAM_PD value to send: "01" or "00" from the checkbox followed by rgbCwDefLamp. For
     * example, checked with "0000000000" gives "010000000000".
     */
    private String newRgbCwDefOpenAndLamp = "000000000000";

    private ConnectLinstener connectLinstener;
    /**
     * One-second answer timeout for non-OTA writes and the FW_UID query; both notify callbacks
     * dispose it when a valid frame arrives.
     */
    private Disposable responseListen;

    private BLProgressDialog mProgressDialog;
    private Intent intent;
    private String roomName = "";
    private Room newRoom;
    private boolean isChangeRoom;
    private int channel;

    private boolean lampDefIsOpen = false;
    private BleDevice bleDevice;
    /**
     * True from the OTA click until the update ends, fails or is cancelled. startOta sends the
     * file only while it is still true, and cancel, pause or dialog dismissal clear it and
     * disconnect.
     */
    private boolean isOtaing;
    /**
     * Set to false only when OTA retries run out. While false, the lamp tap and the confirm button
     * just reshow the progress dialog. A disconnect, a write failure or a save sets it back to
     * true.
     */
    private boolean successed = true;
    /**
     * isBiLink selects the blink branch in onSetMtuSuccess. bLinking flips on each BILINK answer
     * and picks the next value in setBlinkData.
     */
    private boolean isBiLink = false;
    private boolean bLinking = false;
    private Handler mHandler;

    private Button mSure;
    private Button mCancel;
    private Dialog mSureDialog;
    private CustomTextView mCenterTitle;
    private ConstraintLayout mSureLayout;

    private Button mResetSure;
    private Button mResetCancel;
    private Dialog mResetDialog;
    private CustomTextView mResetTitle;
    private ConstraintLayout mResetLayout;
    /**
     * Routes write callbacks to the OTA branches instead of the configuration timeout; set by
     * startCheckFwUid and cleared by the other flows.
     */
    private boolean isOta = false;
    private File otaFile;
    private OtaFile otaFileInfo;
    private String appConfig = "";
    /**
     * True while the FW_UID query is pending. It is cleared when the answer arrives, so later
     * write callbacks take the packet-retry branch.
     */
    private boolean ischeckFw_uid;
    private Disposable otaResponseListen;
    /**
     * Retry counter shared by the FW_UID query and OTA packet resends; it is set back to 0 only
     * when retries run out.
     */
    private int otaReSendCount = 0;
    private OtaUtil.OtaListen otaListen;
    /**
     * Set once a BLE-backed save has been stored. A later save with nothing new then shows a
     * notice instead of closing the screen.
     */
    private boolean isChangeSetting = false;

    /**
     * Starts the device side of a save and clears blink and OTA modes. If the box is already
     * connected, it subscribes to notifications and calls modifyDevice at once, skipping the MTU
     * step. Otherwise connect reaches modifyDevice through onSetMtuSuccess after its delays.
     */
    private void changeSetting() {
        writeType = "";
        isBiLink = false;
        isOta = false;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice(bleDevice);
        } else {
            connect(bleDevice);
        }
    }

    /**
     * Sends the query on fff1 instead of fff2; the answer is handled by the CHECK_FW_UID case of
     * onResponse.
     */
    private void checkDeviceFw_uid() {
        writeType = CHECK_FW_UID;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(), 4, channel);
        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Downloads a firmware archive through three chained requests. getVersion stores the version,
     * getMenu is fetched next, and downLoad's body is written to
     * filesDir/ota/<version>/<version>.zip, unzipped beside it and handed to startOta. Any error
     * clears isOtaing and shows the OTA failure text.
     */
    private void getOtaFile() {
        final AtomicReference<String> version = new AtomicReference<>("");
        OtaNetHelper.getInstance()
                .getApiService()
                .getVersion()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseData<String, String>, ObservableSource<ResponseData<String, String>>>() {
                    @Override
                    public ObservableSource<ResponseData<String, String>> apply(ResponseData<String, String> data) throws Throwable {
                        // The AtomicReference lets the later stages read the version. Its toString
                        // yields the stored string, and that is how the paths below use it.
                        version.set(data.getData().get("version"));
                        return OtaNetHelper.getInstance().getApiService().getMenu().subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ResponseData<String, String>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ResponseData<String, String> data) throws Throwable {
                        for (Map.Entry<String, String> entry : data.getData().entrySet()
                        ) {

                        }
                        return OtaNetHelper.getInstance().getApiService().downLoad();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        BufferedSink bufferedFileSink = null;
                        BufferedSource bodySource = null;
                        try {
                            bodySource = responseBody.source();
                            // resolveInside throws if the version would lead outside the ota
                            // folder, for example one containing "../".
                            File file = resolveInside(new File(getFilesDir().getPath() + File.separator + "ota"), String.valueOf(version));
                            File fileOta = new File(file, version + ".zip");
                            if (!file.exists() && !file.isDirectory()) {
                                file.mkdirs();
                            }
                            if (!fileOta.isFile()) {
                                fileOta.createNewFile();
                            }
                            bufferedFileSink = Okio.buffer(Okio.sink(fileOta));
                            bufferedFileSink.writeAll(bodySource);
                            bufferedFileSink.flush();
                        } finally {
                            isOtaing = false;
                            try {
                                if (bodySource != null) {
                                    bodySource.close();
                                }
                                if (bufferedFileSink != null) {
                                    bufferedFileSink.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                        File file = new File(getApplicationContext().getFilesDir().getPath() + File.separator + "ota" + File.separator + version + File.separator + version + ".zip");
                        if (file.isFile()) {
                            System.out.println("文件存在");
                        }
                        // Extracts the archive into the same version folder it was saved in, then
                        // hands over to startOta.
                        ZipUtils.unZipFile(file, getApplicationContext().getFilesDir().getPath() + File.separator + "ota" + File.separator + version);
                        startOta();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        isOtaing = false;
                        throwable.printStackTrace();
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }
                });
    }

    /**
     * Builds the three listeners that drive every BLE flow. connectLinstener turns GATT events
     * into progress text and the MTU-then-write sequence. writeListen handles write outcomes and
     * parsed answers. otaListen lets OtaUtil report progress and send packets.
     */
    private void initBleListen() {
        connectLinstener = new ConnectLinstener() {

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Shows the failure, ends a running OTA and drops a link the manager still reports
                // as connected.
                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                if (isOtaing) {
                    isOtaing = false;
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onConnectSuccess() {
                mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // Waits 200 ms after connecting before asking for the larger MTU. The rest of the
                // flow continues only from onSetMtuSuccess.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long aLong) {
                                setMtu(bleDevice);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) {
                            }
                        });
            }

            @Override
            public void onDisConnect(String mcmer) {
                // A drop ends any OTA lock-out so taps work again; during OTA or blink, the user
                // sees the OTA failure text.
                successed = true;
                if (isOtaing || isBiLink) {
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
                Log.e(TAG, "onDisConnect: " + mcmer);
            }

            @Override
            public void onSetMtuSuccess() {
                // Notifications and OtaUtil's fields are set up on every MTU success, before any
                // write is sent.
                DeviceRgbCwNewSettingsActivity.this.setNotify(bleDevice);
                initOta();
                // The reset payload was built before connecting, so it is sent as is after 200 ms.
                if (writeType.equals(SETRESET)) {
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) {
                                    DeviceRgbCwNewSettingsActivity.this.writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) {

                                }
                            });
                } else {
                    if (isBiLink) {
                        // Blink and configuration writes wait 500 ms after notifications are
                        // enabled.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) {
                                        setBlinkData();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {

                                    }
                                });
                    } else {
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) {
                                        // OTA first asks the box for its firmware id; a normal
                                        // save goes to modifyDevice, which picks the room or the
                                        // default-lamp write.
                                        if (isOta) {
                                            ischeckFw_uid = true;
                                            checkDeviceFw_uid();
                                        } else {
                                            DeviceRgbCwNewSettingsActivity.this.modifyDevice(bleDevice);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {

                                    }
                                });
                    }
                }
            }

            @Override
            public void onStartConnect() {
                mProgressDialog.setMessage(getString(R.string.str_device_try_to_connect));
                mProgressDialog.show();
            }
        };
        writeListen = new WriteListen() {
            @Override
            public void onWriteSuccess() {
                // A write success reopens the answer window, so a response to this write is
                // processed.
                oparete = true;
                if (!isOta) {
                    // Non-OTA writes get a one-second window. If no CRC-valid notification
                    // disposes responseListen first, the timer reports a configuration failure,
                    // clears oparete so a late answer is ignored, and puts the stored room name
                    // back on screen.
                    responseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) {
                                    successed = true;
                                    oparete = false;
                                    mLampRoom.setText(deviceRoom.getRoomName());
                                    Log.e(TAG, "onWriteSuccess: ");
                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) {

                                }
                            });
                    // This text is shown while waiting; a timeout later replaces it with the
                    // failure text.
                    mProgressDialog.setMessage(getString(R.string.str_device_configuration_succeeded));
                    // A factory reset is reported as done as soon as the write succeeds, without
                    // waiting for an answer.
                    if (writeType.equals(SETRESET)) {
                        writeType = "";
                        if (mResetDialog != null && mResetDialog.isShowing()) {
                            mResetDialog.dismiss();
                        }
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                    }
                } else {
                    // During OTA, while the FW_UID query is pending, each silent second resends
                    // the query. Counts 0 to 4 each resend, so five resends happen before the
                    // attempt is reported as failed.
                    if (ischeckFw_uid) {
                        responseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) {
                                        if (otaReSendCount < 5) {
                                            otaReSendCount = otaReSendCount + 1;
                                            checkDeviceFw_uid();
                                        } else {
                                            otaReSendCount = 0;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                    } else {
                        // Once the file transfer is running, each silent second makes OtaUtil
                        // handle its last received data again, up to five times. After that the
                        // OTA is reported as failed, successed goes false and the link is dropped.
                        // The timer is also handed to OtaUtil.
                        otaResponseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) {
                                        if (otaReSendCount < 5) {
                                            otaReSendCount = otaReSendCount + 1;
                                            OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                        } else {
                                            successed = false;
                                            otaReSendCount = 0;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                            if (BleManager.getInstance().isConnected(bleDevice)) {
                                                BleManager.getInstance().disconnect(bleDevice);
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                });
                        OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                    }
                }
            }

            @Override
            public void onWriteFail() {
                // A failed write always ends the wait and unlocks taps; outside OTA it is reported
                // straight away.
                successed = true;
                oparete = false;
                if (!isOta) {
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                } else {
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        // While still connected during OTA, a failed write is retried after one
                        // second like a silent one. Here the FW_UID query gets three retries,
                        // against five after a successful write.
                        if (ischeckFw_uid) {
                            responseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(@NonNull Long aLong) {
                                            if (otaReSendCount < 3) {
                                                otaReSendCount = otaReSendCount + 1;
                                                checkDeviceFw_uid();
                                            } else {
                                                otaReSendCount = 0;
                                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@NonNull Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });
                        } else {
                            otaResponseListen = Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(@NonNull Long aLong) {
                                            if (otaReSendCount < 5) {
                                                otaReSendCount = otaReSendCount + 1;
                                                OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                            } else {
                                                successed = false;
                                                otaReSendCount = 0;
                                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                                if (BleManager.getInstance().isConnected(bleDevice)) {
                                                    BleManager.getInstance().disconnect(bleDevice);
                                                }
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@NonNull Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });
                            OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                        }
                    } else {
                        // With the link gone, OTA stops at once and the retry counter starts over.
                        successed = false;
                        isOtaing = false;
                        otaReSendCount = 0;
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }
                }
            }

            @Override
            public void onResponse(byte[] data) {
                // Answers count only while oparete is true. Dispatch is on writeType; for
                // SETFEILD, the first device-type literal also dispatches on opareteType, while
                // the second literal does nothing.
                if (oparete) {
                    switch (writeType) {
                        case SETFEILD:
                            if (deviceType.equals("控制设备")) {
                                switch (opareteType) {
                                    case SETGROUPFLAG:
                                        // Computed before saveBox, so it compares against PARAM_PD
                                        // as it was before the save. If the value differs, the
                                        // default-lamp write follows as a second step; otherwise
                                        // the save is complete.
                                        boolean lampChanged = controllerBox.getPARAM_PD() == null || !controllerBox.getPARAM_PD().equals(newRgbCwDefOpenAndLamp);
                                        DeviceRgbCwNewSettingsActivity.this.saveBox();
                                        if (lampChanged) {
                                            DeviceRgbCwNewSettingsActivity.this.setRgbCwDefLamp(controllerBox);
                                        } else {
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                        }
                                        break;
                                    case RESETGROUPFLAG:
                                        // The old group was answered, so the new room's group with
                                        // prefix "01" is sent next, and its answer lands in
                                        // SETGROUPFLAG.
                                        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
                                        controllerBoxVo.setSET_ADR_G("01" + DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01"));
                                        String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
                                        DeviceRgbCwNewSettingsActivity.this.data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, DeviceRgbCwNewSettingsActivity.this.controllerBox.getChannel(), jsonData);
                                        writeType = SETFEILD;
                                        opareteType = SETGROUPFLAG;
                                        DeviceRgbCwNewSettingsActivity.this.writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", DeviceRgbCwNewSettingsActivity.this.data);
                                        break;
                                    case SETLAMPOPENDEF:
                                        // Final step of a save: PARAM_PD is stored locally and
                                        // remotely.
                                        DeviceRgbCwNewSettingsActivity.this.saveRgbCwDefLamp();
                                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                        break;
                                }
                            } else if (deviceType.equals("传感器")) {
                            }
                            break;
                        case SETRESET:
                            if (mResetDialog != null && mResetDialog.isShowing()) {
                                mResetDialog.dismiss();
                            }
                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                            break;
                        case CHECK_FW_UID:
                            // Parses the answer for FW_UID and asks the server for that firmware's
                            // OTA file info. A download is chained when the stored version for
                            // this FW_UID is lower than the server's, or when no cached file is
                            // found. Otherwise the cached file is sent at once, and the empty
                            // stream skips the download consumer.
                            ControllerBoxVo controllerBoxVo = DeviceUtil.responseToBoxDevice(data);
                            ischeckFw_uid = false;
                            OtaNetHelper.getInstance()
                                    .getApiService()
                                    .getOtaFileInfo(controllerBoxVo.getFW_UID())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Function<ResponseData<String, OtaFile>, ObservableSource<?>>() {
                                        @Override
                                        public ObservableSource<?> apply(ResponseData<String, OtaFile> data) throws Throwable {
                                            otaFileInfo = data.getData().get("otaFile");
                                            // Example: a stored version of 3 against a server
                                            // version of 4 downloads, while 4 against 4 reuses the
                                            // cached file if getDeviceOtaFile returns one.
                                            if (OtaUtil.getInstance().getDeviceOtaVersion(DeviceRgbCwNewSettingsActivity.this, controllerBoxVo.getFW_UID()) < otaFileInfo.getVersion()) {
                                                return OtaNetHelper.getInstance()
                                                        .getApiService()
                                                        .downLoadOtaFile(controllerBoxVo.getFW_UID())
                                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                        .observeOn(AndroidSchedulers.mainThread());
                                            } else {
                                                otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceRgbCwNewSettingsActivity.this, controllerBoxVo.getFW_UID());
                                                if (otaFile == null) {
                                                    return OtaNetHelper.getInstance()
                                                            .getApiService()
                                                            .downLoadOtaFile(controllerBoxVo.getFW_UID())
                                                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                            .observeOn(AndroidSchedulers.mainThread());
                                                } else {
                                                    startOta();
                                                }
                                            }
                                            return Observable.empty();
                                        }
                                    })
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Throwable {
                                            ResponseBody responseBody = (ResponseBody) o;
                                            BufferedSink bufferedFileSink = null;
                                            BufferedSource bodySource = null;
                                            try {
                                                bodySource = responseBody.source();
                                                // The file goes under filesDir/otaFile with the name
                                                // given by the server; resolveInside stops that name
                                                // from pointing outside the folder.
                                                File file = new File(DeviceRgbCwNewSettingsActivity.this.getFilesDir().getPath() + File.separator + "otaFile");
                                                File fileOta = resolveInside(file, otaFileInfo.getOtaFileName());
                                                if (!file.exists() && !file.isDirectory()) {
                                                    file.mkdirs();
                                                }
                                                if (!fileOta.isFile()) {
                                                    fileOta.createNewFile();
                                                }
                                                bufferedFileSink = Okio.buffer(Okio.sink(fileOta));
                                                bufferedFileSink.writeAll(bodySource);
                                                bufferedFileSink.flush();
                                            } finally {
                                                try {
                                                    if (bodySource != null) {
                                                        bodySource.close();
                                                    }
                                                    if (bufferedFileSink != null) {
                                                        bufferedFileSink.close();
                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Name and version are recorded per FW_UID so the next
                                            // update of the same firmware can reuse the file.
                                            // otaFile is then reloaded through the same lookup
                                            // before sending.
                                            OtaUtil.getInstance().setDeviceOtaFileName(DeviceRgbCwNewSettingsActivity.this, controllerBoxVo.getFW_UID(), otaFileInfo.getOtaFileName());
                                            OtaUtil.getInstance().setDeviceOtaVersion(DeviceRgbCwNewSettingsActivity.this, controllerBoxVo.getFW_UID(), otaFileInfo.getVersion());
                                            otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceRgbCwNewSettingsActivity.this, controllerBoxVo.getFW_UID());
                                            startOta();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Throwable {
                                            // Network or file errors end the OTA attempt and show
                                            // a network error.
                                            isOtaing = false;
                                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_net_error));
                                            throwable.printStackTrace();
                                        }
                                    });
                            break;
                        case BILINK:
                            // The blink toggle was answered. bLinking flips, so the next tap sends
                            // the other value, and the progress dialog closes.
                            successed = true;
                            if (bLinking) {
                                bLinking = false;
                            } else {
                                bLinking = true;
                            }
                            mProgressDialog.setMessageDelayMiss("");
                            break;
                    }
                }
            }
        };
        otaListen = new OtaUtil.OtaListen() {
            @Override
            public void showPrecent(int precent) {
                // A value of 100 ends the OTA and shows success. Any other value is shown as a
                // percentage; for example, 42 shows "42%".
                if (precent != 100) {
                    mProgressDialog.setMessage(precent + "%");
                }
                else {
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_suc));
                }
            }

            @Override
            public void writeData(byte[] data, String service_uuid, String character_uuid) {
                writeOtaData(bleDevice, service_uuid, character_uuid, data);
            }
        };
        // Registered on the OtaUtil singleton, so OTA callbacks reach this listener until another
        // one is set.
        OtaUtil.getInstance().setOtaListen(otaListen);
    }

    /**
     * Loads everything later steps read: the device by the adrS extra, the user's room with group
     * id 0 as a fallback, the ControllerBox and its room, and a ControllerBoxVo passed to the lamp
     * and default-mode screens. It also creates the progress dialog; cancelling that dialog
     * re-enables the save button and aborts a running OTA.
     */
    private void initData() {
        checkBLE();
        userId = JedverApplication.mUserUtil.getUserId();
        deviceType = getIntent().getStringExtra("deviceType");
        String aDrS = getIntent().getStringExtra("adrS");
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder()
                .where(DeviceDao.Properties.ADR_S.eq(aDrS))
                .build().unique();
        deviceName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(), this);
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(userId))
                .where(RoomDao.Properties.GroupId.eq(0))
                .build().unique();
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.ADR_S.eq(aDrS))
                .build().unique();
        // Without a stored box, the user's group-0 room serves as the device room.
        if (controllerBox == null) {
            deviceRoom = defalutRoom;
            controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.ADR_S.eq(aDrS))
                    .build().unique();
        } else {
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBox.getRoomId());
        }
        controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
        roomName = deviceRoom.getRoomName();
        mProgressDialog = BLProgressDialog.createDialog(this, null);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSuccess.setEnabled(true);
                if (isOtaing) {
                    isOtaing = false;
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                }
            }
        });
    }

    /**
     * Picks the open or closed ceiling image from isOpen and hides the center overlay in both
     * cases. It runs again when the lamp screen (request 3001) returns.
     */
    private void initLampImgView() {
        if (controllerBox.getIsOpen()) {
            mLampImg.setBackground(this.getDrawable(R.mipmap.ceiling_rgbcw_open));
            mLampCenter.setVisibility(View.GONE);
        } else {
            mLampImg.setBackground(this.getDrawable(R.mipmap.ceiling_rgbcw));
            mLampCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Points OtaUtil at the current bleDevice and enables its notifications; onSetMtuSuccess calls
     * it on each connect.
     */
    private void initOta() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        OtaUtil.getInstance().initField(bleDevice);
        OtaUtil.getInstance().setNotify();
    }

    /**
     * Binds the views, registers click handlers and fills the views from controllerBox and
     * deviceRoom, so it has to run after initData.
     */
    private void initView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);
        mDevice = findViewById(R.id.device_setting_tv_device_name_str);
        mRoom = findViewById(R.id.device_setting_tv_device_room_str);
        mProperty = findViewById(R.id.device_setting_tv_device_property);
        mTvDeviceOta = findViewById(R.id.device_setting_tv_device_ota);
        mTvDeviceReset = findViewById(R.id.device_setting_tv_reset);
        mAppMoudle = findViewById(R.id.device_setting_tv_app_config);
        mBodyProperty = findViewById(R.id.device_setting_tv_set_property);
        mDeviceImg = findViewById(R.id.device_setting_cl_lamp);
        mLampCenter = findViewById(R.id.device_setting_im_lamp_center);
        mLampImg = findViewById(R.id.device_setting_im_lamp);
        mSensorImg = findViewById(R.id.device_setting_im_sensor_img);
        mLampName = findViewById(R.id.device_setting_tv_device_name);
        mLampRoom = findViewById(R.id.device_setting_tv_device_room);
        mChangeName = findViewById(R.id.device_setting_cl_change_lamp_name);
        mChangeRoom = findViewById(R.id.device_setting_cl_change_room_name);
        mDeviceProprety = findViewById(R.id.device_setting_cl_device_property);
        mDeviceOTA = findViewById(R.id.device_setting_cl_device_ota);
        mReset = findViewById(R.id.device_setting_cl_device_reset);
        mSetDefaultMode = findViewById(R.id.device_setting_cl_device_default_mode);
        mBoxNotify = findViewById(R.id.device_setting_ly_box_notify);
        mSensorKey = findViewById(R.id.device_setting_sl_sensor_body);
        mCurtainReverse = findViewById(R.id.device_setting_curtain_reverse);
        cbRGBCWDefLamp = findViewById(R.id.cb_device_setting_default_mode);
        mAppConfig = findViewById(R.id.device_setting_cl_set_app_config);
        mAppConfigImg = findViewById(R.id.device_setting_im_app_config);
        addKey = findViewById(R.id.device_setting_cl_add_key);
        mAddKey = findViewById(R.id.device_setting_tv_add_key);
        mNotify = findViewById(R.id.device_setting_tv_box_notify);
        mNotifyOne = findViewById(R.id.device_setting_tv_box_notify_one);
        mNotifyTwo = findViewById(R.id.device_setting_tv_box_notify_two);
        mNotifyThree = findViewById(R.id.device_setting_tv_box_notify_three);

        // Tapping the lamp image toggles blinking on the box. The tap does nothing while Bluetooth
        // is off, and it only reshows progress after an OTA has given up.
        mDeviceImg.setOnClickListener(view -> {
            if (!openBLE()) {
                mSuccess.setEnabled(true);
                return;
            }
            if (!successed) {
                mProgressDialog.show();
                return;
            }
            setBiLink();
        });
        // A long press opens the full lamp control screen; its OK result (3001) refreshes the
        // image.
        mDeviceImg.setOnLongClickListener(view -> {
            Intent intent = new Intent(this, MainRgbCwNewLightActivity.class);
            intent.putExtra("roomName", roomName);
            intent.putExtra("Box", controllerBoxVo);
            startActivityForResult(intent, 3001);
            return true;
        });
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mSuccess.setEnabled(true);
        mChangeName.setOnClickListener(this);
        mChangeRoom.setOnClickListener(this);
        mDeviceProprety.setOnClickListener(this);
        mDeviceOTA.setOnClickListener(this);
        mSetDefaultMode.setOnClickListener(this);
        mReset.setOnClickListener(this);
        addKey.setOnClickListener(this);
        mLampRoom.setText(deviceRoom.getRoomName());
        mLampName.setText(controllerBox.getName());
        mSensorKey.setVisibility(View.GONE);
        mBoxNotify.setVisibility(View.VISIBLE);
        mSetDefaultMode.setVisibility(View.VISIBLE);
        // PARAM_PD is read as a two-character on/off flag followed by the lamp settings. For
        // example, "010000000000" ticks the box and leaves rgbCwDefLamp as "0000000000". A value
        // of two characters or fewer keeps the defaults.
        lampDefIsOpen = (controllerBox.getPARAM_PD() != null && controllerBox.getPARAM_PD().startsWith("01"));
        cbRGBCWDefLamp.setChecked(this.lampDefIsOpen);
        if (controllerBox.getPARAM_PD() != null && controllerBox.getPARAM_PD().length() > 2) {
            newRgbCwDefOpenAndLamp = controllerBox.getPARAM_PD();
            rgbCwDefLamp = newRgbCwDefOpenAndLamp.substring(2);
        }
        mCurtainReverse.setVisibility(View.GONE);
        mSensorImg.setVisibility(View.GONE);
        mLampImg.setVisibility(View.VISIBLE);
        mLampCenter.setVisibility(View.VISIBLE);
        initLampImgView();
        setSureDialog();
        // Closing either dialog re-enables the save button that onClick disabled.
        mSureDialog.setOnDismissListener(dialog -> mSuccess.setEnabled(true));
        setResetDialog();
        mResetDialog.setOnDismissListener(dialog -> mSuccess.setEnabled(true));
        initViewUI();
    }

    /**
     * Fills the labels from resources; onConfigurationChanged runs it again so the text follows
     * the new configuration.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.str_device_setting));
        mDevice.setText(getString(R.string.str_device_name));
        mRoom.setText(getString(R.string.str_device_allocate_space));
        mProperty.setText(getString(R.string.str_device_property));
        mTvDeviceOta.setText(getString(R.string.str_device_ota));
        mTvDeviceReset.setText(getString(R.string.str_restore_factory_settings));
        mAppMoudle.setText(getString(R.string.str_device_app_moudle));
        mBodyProperty.setText(getString(R.string.str_device_set_sensor_property));
        mAddKey.setText(getString(R.string.str_device_add_key));
        mNotify.setText(getString(R.string.str_device_link_notice));
        mNotifyOne.setText(getString(R.string.str_device_settting_notice_one));
        mNotifyTwo.setText(getString(R.string.str_device_settting_notice_two));
        mNotifyThree.setText(getString(R.string.str_device_settting_notice_three));
    }

    /**
     * Chooses the first BLE write of a save. A room change (mLampRoom text differs from
     * deviceRoom) looks up the new room by name for this user and starts the group writes in
     * setBox. Otherwise a changed PARAM_PD goes straight to setRgbCwDefLamp. Nothing is sent when
     * neither has changed.
     */
    private void modifyDevice(BleDevice bleDevice) {
        oparete = true;
        if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
            newRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                    .where(RoomDao.Properties.UserId.eq(userId))
                    .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                    .build().unique();
            setBox(controllerBox);
        } else if (controllerBox.getPARAM_PD() == null || !controllerBox.getPARAM_PD().equals(newRgbCwDefOpenAndLamp)) {
            setRgbCwDefLamp(controllerBox);
        }
    }

    /**
     * Runs after the box confirms the new group. It stores the new room and PARAM_PD on a freshly
     * queried box row, uploads the row, and falls back to the offline queue on an error, a
     * non-zero code or no network. It then writes the row to the database and makes newRoom the
     * current room.
     */
    private void saveBox() {
        if (oparete) {
            successed = true;
            isChangeSetting= true;
            ControllerBox changeBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
            changeBox.setRoomId(newRoom.getRoomId());
            changeBox.setPARAM_PD(newRgbCwDefOpenAndLamp);
            if (BaseActivity.isConnectNetWork()) {
                RequestListBody<ControllerBoxVo> list = new RequestListBody<>();
                BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(changeBox.getSceneDataId());
                ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, changeBox, boxSceneData, false);
                List<ControllerBoxVo> boxList = new ArrayList<>();
                boxList.add(boxVo);
                list.setData(boxList);
                RequestFactory.getRequest(RequestService.class)
                        .updateBoxDevice(JedverApplication.getToken(), list)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(new Consumer<ResPonseData>() {
                            @Override
                            public void accept(ResPonseData listResponseData) {
                                if (listResponseData.getCode() == 0) {
                                    Log.e(TAG, "saveBox: " + listResponseData.toString());
                                } else {
                                    upLoadOffBoxData(changeBox);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                upLoadOffBoxData(changeBox);
                                throwable.printStackTrace();
                            }
                        });
            } else {
                upLoadOffBoxData(changeBox);
            }
            // The local update does not wait for the upload, which runs on FULL_TASK_EXECUTOR.
            DaoSessionUtils.updateDbBean(changeBox);
            deviceRoom = newRoom;
            setResult(RESULT_OK);
        }
    }

    /**
     * Same save as saveBox, but only PARAM_PD changes and deviceRoom stays as it is.
     */
    private void saveRgbCwDefLamp() {
        if (oparete) {
            successed = true;
            isChangeSetting= true;
            ControllerBox changeBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
            changeBox.setPARAM_PD(newRgbCwDefOpenAndLamp);
            if (BaseActivity.isConnectNetWork()) {
                RequestListBody<ControllerBoxVo> list = new RequestListBody<>();
                BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(changeBox.getSceneDataId());
                ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, changeBox, boxSceneData, false);
                List<ControllerBoxVo> boxList = new ArrayList<>();
                boxList.add(boxVo);
                list.setData(boxList);
                RequestFactory.getRequest(RequestService.class)
                        .updateBoxDevice(JedverApplication.getToken(), list)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(new Consumer<ResPonseData>() {
                            @Override
                            public void accept(ResPonseData listResponseData) {
                                if (listResponseData.getCode() == 0) {
                                    Log.e(TAG, "saveBox: " + listResponseData.toString());
                                } else {
                                    upLoadOffBoxData(changeBox);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                upLoadOffBoxData(changeBox);
                                throwable.printStackTrace();
                            }
                        });
            } else {
                upLoadOffBoxData(changeBox);
            }
            DaoSessionUtils.updateDbBean(changeBox);
            setResult(RESULT_OK);
        }
    }

    /**
     * Starts a blink toggle in the same way changeSetting starts a save. A connected box gets
     * setBlinkData at once; otherwise onSetMtuSuccess calls it 500 ms after notify.
     */
    private void setBiLink() {
        writeType = "";
        isBiLink = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            setBlinkData();
        } else {
            connect(bleDevice);
        }
    }

    /**
     * A false bLinking sends "01" and a true one sends "00". For example, the first tap sends
     * "01", its answer sets bLinking, and the next tap sends "00". The controller literal uses the
     * box channel and the sensor literal uses channel 0; for any other type, data keeps its
     * previous value.
     */
    private void setBlinkData() {
        SensorVo sensor = new SensorVo();
        if (bLinking) {
            sensor.setBILINK("00");
        } else {
            sensor.setBILINK("01");
        }
        String jsonData = DeviceUtil.createSensorJsonData(sensor);
        if (deviceType.equals("控制设备")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), jsonData);
        } else if (deviceType.equals("传感器")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, jsonData);
        }
        writeType = BILINK;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * When the box's current room has a group id other than 0, this first sends that group with
     * prefix "00" and waits for its answer (RESETGROUPFLAG) before the new group is sent. From the
     * group-0 room, it sends the new group with prefix "01" directly.
     */
    private void setBox(ControllerBox changeControllerBox) {
        if (deviceRoom.getGroupId() != 0) {
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            controllerBoxVo.setSET_ADR_G("00" + DeviceUtil.createAdrG("010000000000000000", deviceRoom.getGroupId(), "01"));
            String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, changeControllerBox.getChannel(), jsonData);
            oparete = true;
            writeType = SETFEILD;
            opareteType = RESETGROUPFLAG;
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
        } else {
            ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
            controllerBoxVo.setSET_ADR_G("01" + DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01"));
            String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, changeControllerBox.getChannel(), jsonData);
            writeType = SETFEILD;
            opareteType = SETGROUPFLAG;
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
        }
    }

    /**
     * Subscribes to both fff2 and fff1 under fff0. Both callbacks treat frames the same way, so
     * answers arriving on either characteristic reach onResponse.
     */
    private void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                modifyNotifyCallback);
        BleManager.getInstance().notify(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                searchNotifyCallback);
    }

    /**
     * Sends only PARAM_PD; the answer lands in the SETLAMPOPENDEF case, which saves it.
     */
    private void setRgbCwDefLamp(ControllerBox changeControllerBox) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setPARAM_PD(newRgbCwDefOpenAndLamp);
        String jsonData = DeviceUtil.createControllBoxJsonData(controllerBoxVo);
        data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 3, changeControllerBox.getChannel(), jsonData);
        writeType = SETFEILD;
        opareteType = SETLAMPOPENDEF;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
    }

    /**
     * Enters OTA mode. If the box is already connected, it calls onStartConnect and
     * onSetMtuSuccess directly to reuse the post-connect path, which sends the FW_UID query after
     * 500 ms.
     */
    private void startCheckFwUid() {
        oparete = true;
        writeType = "";
        isBiLink = false;
        isOta = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)) {
            connectLinstener.onStartConnect();
            connectLinstener.onSetMtuSuccess();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
        } else {
            connect(bleDevice);
        }
    }

    /**
     * Reloads OtaUtil's fields for the current device and sends otaFile only if the OTA has not
     * been cancelled in the meantime.
     */
    private void startOta() {
        OtaUtil.getInstance().initField(bleDevice);
        if (isOtaing) OtaUtil.getInstance().doSendFileByBluetooth(otaFile);
    }

    /**
     * Rebuilds the upload object from the stored device and scene rows and hands it to the offline
     * queue, so a failed upload can be sent later.
     */
    private void upLoadOffBoxData(ControllerBox changeBo) {
        ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(DaoSessionUtils.getDaoInstance().getDeviceDao().load(changeBo.getDeviceId()),
                changeBo, DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(changeBo.getSceneDataId()), false);
        OffDataUtil.operateControllerBoxData(boxVo, 2);
    }

    /**
     * Writes to the given characteristic under fff0, with a new callback for each call that
     * forwards the result to writeListen; the payload is logged as hex first.
     */
    private void writeData(BleDevice bleDevice, String character_uuid, byte[] data) {
        Log.e(TAG, "onWrite: " + DeviceUtil.bytesToHex(data));
        BleManager.getInstance().write(
                bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                character_uuid,
                data,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                        Log.e(TAG, "onWriteSuccess: ");
                        if (writeListen != null) {
                            writeListen.onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e(TAG, "onWriteFailure: " + exception.toString());
                        if (writeListen != null) {
                            writeListen.onWriteFail();
                        }
                    }
                });
    }

    /**
     * Creates the shared OTA write callback and the two notify callbacks. writeOtaData and
     * setNotify need them, so onCreate runs this before any BLE action can start.
     */
    public void initBleManager() {
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e(TAG, "onWriteSuccess: ");
                if (writeListen != null) {
                    writeListen.onWriteSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e(TAG, "onWriteFailure: " + exception.toString());
                if (writeListen != null) {
                    writeListen.onWriteFail();
                }
            }
        };
        modifyNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e(TAG, "onNotifySuccess: ");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "onNotifyFailure: " + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged: " + new String(data));
                // Only frames that pass crc16 count. A valid frame cancels the one-second timeout
                // and passes the extracted payload on; an invalid frame is dropped and the timeout
                // keeps running.
                if (DeviceUtil.crc16(data)) {
                    if (responseListen != null && !responseListen.isDisposed()) {
                        responseListen.dispose();
                    }
                    response = DeviceUtil.getResponse(data);
                    if (writeListen != null) {
                        writeListen.onResponse(response);
                    }
                }
            }
        };
        searchNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e(TAG, "onNotifySuccess: ");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "onNotifyFailure: " + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e(TAG, "onCharacteristicChanged: " + new String(data));
                // Same handling as modifyNotifyCallback, for notifications on fff1.
                if (DeviceUtil.crc16(data)) {
                    if (responseListen != null && !responseListen.isDisposed()) {
                        responseListen.dispose();
                    }
                    response = DeviceUtil.getResponse(data);
                    if (writeListen != null) {
                        writeListen.onResponse(response);
                    }
                }
            }
        };
    }

    /**
     * Applies results from the screens opened here. 6000 sets the name text, 6001 sets the room
     * text and roomName, 1007 sets the default lamp and ticks the checkbox, and 3001 refreshes the
     * image and marks this screen's result OK. Name and room reach storage and the box only when
     * the user saves.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6000
                && resultCode == RESULT_OK) {
            mLampName.setText(data.getStringExtra("deviceName"));
        } else if (requestCode == 6001
                && resultCode == RESULT_OK) {
            roomName = data.getStringExtra("roomName");
            mLampRoom.setText(data.getStringExtra("roomName"));
        } else if (requestCode == SEARCHPROPERTY && resultCode == RESULT_OK) {

        } else if (requestCode == 1007
                && resultCode == RESULT_OK) {
            rgbCwDefLamp = data.getStringExtra("rgbCwDefLamp");
            cbRGBCWDefLamp.setChecked(true);
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {

        } else if (requestCode == 3001
                && resultCode == RESULT_OK) {
            initLampImgView();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Stays disabled until a dialog closes or a check fails, which blocks repeated
                // saves.
                mSuccess.setEnabled(false);
                if (!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                // The name is stored and uploaded immediately, independent of the BLE steps below;
                // the upload falls back to the offline queue on an error or when there is no
                // network.
                if (!controllerBox.getName().equals(mLampName.getText().toString())) {
                    controllerBox.setName(mLampName.getText().toString());
                }
                // Rebuilds the full PARAM_PD value from the checkbox; for example, unchecked with
                // "0000000000" gives "000000000000".
                if (cbRGBCWDefLamp.isChecked()) {
                    newRgbCwDefOpenAndLamp = "01" + rgbCwDefLamp;
                } else {
                    newRgbCwDefOpenAndLamp = "00" + rgbCwDefLamp;
                }
                DaoSessionUtils.updateDbBean(controllerBox);
                setResult(RESULT_OK);
                if (BaseActivity.isConnectNetWork()) {
                    RequestListBody<ControllerBoxVo> list = new RequestListBody<>();
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                    ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData, false);
                    List<ControllerBoxVo> boxList = new ArrayList<>();
                    boxList.add(boxVo);
                    list.setData(boxList);
                    RequestFactory.getRequest(RequestService.class)
                            .updateBoxDevice(JedverApplication.getToken(), list)
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .subscribe(new Consumer<ResPonseData>() {
                                @Override
                                public void accept(ResPonseData listResponseData) {
                                    if (listResponseData.getCode() == 0) {
                                        Log.e(TAG, "changeName: " + listResponseData);
                                    } else {
                                        OffDataUtil.operateControllerBoxData(boxVo, 2);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    OffDataUtil.operateControllerBoxData(boxVo, 2);
                                    throwable.printStackTrace();
                                }
                            });
                } else {
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                    ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData, false);
                    OffDataUtil.operateControllerBoxData(boxVo, 2);
                }
                // A room or default-lamp change needs the box, so confirmation is asked first.
                // Otherwise the screen closes, unless a BLE save already happened in this session;
                // in that case a notice keeps the screen open.
                if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString()) ||
                        controllerBox.getPARAM_PD() == null ||
                        !controllerBox.getPARAM_PD().equals(newRgbCwDefOpenAndLamp)) {
                    mSureDialog.show();
                } else {
                    if (isChangeSetting) {
                        messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted));
                        messageAlertDialog.setSure((dialog, v) -> {
                                    dialog.dismiss();
                                    mSuccess.setEnabled(true);
                                })
                                .setCancel(((dialog, v) -> {
                                    dialog.dismiss();
                                    mSuccess.setEnabled(true);
                                }))
                                .show();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.device_setting_cl_change_lamp_name:
                intent = new Intent(this, DeviceEditNameActivity.class);
                startActivityForResult(intent, 6000);
                break;
            case R.id.device_setting_cl_change_room_name:
                intent = new Intent(this, DeviceChangeRoomActivity.class);
                intent.putExtra("roomName", roomName);
                intent.putExtra("deviceType", deviceType);
                startActivityForResult(intent, 6001);
                break;
            case R.id.device_setting_cl_device_default_mode:
                intent = new Intent(this, DeviceSetDefaultModeActivity.class);
                intent.putExtra("roomName", roomName);
                intent.putExtra("Box", controllerBoxVo);
                intent.putExtra("rgbCwDefLamp", rgbCwDefLamp);
                startActivityForResult(intent, 1007);
                break;
            case R.id.device_setting_cl_device_ota:
                if (!openBLE()) {
                    return;
                }
                // A second tap during OTA only reshows the progress dialog.
                if (isOtaing) {
                    mProgressDialog.show();
                    return;
                }
                isOtaing = true;
                mProgressDialog.setMessage(getString(R.string.str_device_ota_verify_file_version));
                mProgressDialog.show();
                startCheckFwUid();
                break;
            case R.id.device_setting_cl_device_property:
                Intent propertyIntent = new Intent(this, DevicePropertyActivity.class);
                propertyIntent.putExtra("deviceType", "ControllerBox");
                propertyIntent.putExtra("boxId", controllerBox.getBoxId());
                startActivityForResult(propertyIntent, SEARCHPROPERTY);
                break;
            case R.id.device_setting_cl_device_reset:
                mResetDialog.show();
                break;
            case R.id.device_setting_cl_set_app_config:
                // Flips appConfig between "01" and "00" and shows the check image only for "01".
                if (appConfig.equals("01")) {
                    appConfig = "00";
                    mAppConfigImg.setVisibility(View.GONE);
                } else {
                    appConfig = "01";
                    mAppConfigImg.setVisibility(View.VISIBLE);
                }
                break;
            // These two ids are the buttons of mSureDialog; the reset dialog uses the same layout
            // but has its own listeners.
            case R.id.sure_center_dialog_bt_cancel:
                mSuccess.setEnabled(true);
                mSureDialog.dismiss();
                break;
            case R.id.sure_center_dialog_bt_sure:
                mSureDialog.dismiss();
                if (!openBLE()) {
                    mSuccess.setEnabled(true);
                    return;
                }
                // Confirmation is blocked after an OTA has given up, until a disconnect or a later
                // flow resets successed.
                if (!successed) {
                    mProgressDialog.show();
                    return;
                }
                changeSetting();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Labels are refilled from resources after a configuration change.
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData must come before initView, which reads the loaded rows. The BLE callbacks and
        // listeners are created before any click can start a connection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_settings);
        initData();
        initView();
        initHandle();
        initBleManager();
        initBleListen();
        messageAlertDialog = MessageAlertDialog.createDialog(this, "");
        // Closing the message dialog during OTA aborts it in the same way as cancelling the
        // progress dialog.
        messageAlertDialog.setOnDismissListener(dialog -> {
            if (isOtaing) {
                isOtaing = false;
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so they do not outlive the activity window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (messageAlertDialog != null && messageAlertDialog.isShowing()) {
            messageAlertDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mid-OTA aborts the update and drops the link.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any leftover OTA flag is cleared when the screen returns.
        isOtaing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every BLE link when the screen stops, so the next action reconnects through
        // connect and the MTU step.
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * Builds the factory-reset confirmation dialog. Confirming builds the reset frame for the box
     * channel (controller literal with a box) or for channel 0, then writes it now if connected.
     * Otherwise it reconnects, and onSetMtuSuccess sends the frame 200 ms after notify.
     */
    public void setResetDialog() {
        mResetDialog = new Dialog(this, R.style.SetCenterDialog);
        mResetLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog, null);
        mResetTitle = mResetLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mResetTitle.setText(getString(R.string.str_device_confirm_reset));
        mResetSure = mResetLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mResetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBiLink = false;
                isOta = false;
                bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
                writeType = SETRESET;
                if (controllerBox != null && deviceType.equals("控制设备")) {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, controllerBox.getChannel(), JSON_RESET);
                } else {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0, JSON_RESET);
                }
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    setNotify(bleDevice);
                    connectLinstener.onStartConnect();
                    mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb", data);
                } else {
                    connect(bleDevice);
                }
            }
        });
        mResetCancel = mResetLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mResetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResetDialog.dismiss();
            }
        });
        mResetDialog.setContentView(mResetLayout);
        Window dialogWindow = mResetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centered, full width, fixed height from dimX_500px, and not dismissed by touches
        // outside.
        lp.x = 0;
        lp.y = 0;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mResetDialog.setCanceledOnTouchOutside(false);
        mResetLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds the save confirmation dialog. Its buttons route to onClick, where sure starts
     * changeSetting and cancel re-enables the save button.
     */
    public void setSureDialog() {
        mSureDialog = new Dialog(this, R.style.SetCenterDialog);
        mSureLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog, null);
        mCenterTitle = mSureLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mCenterTitle.setText(getString(R.string.str_device_confirm_modify_configuration));
        mSure = mSureLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mSure.setOnClickListener(this);
        mCancel = mSureLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mCancel.setOnClickListener(this);
        mSureDialog.setContentView(mSureLayout);
        Window dialogWindow = mSureDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mSureDialog.setCanceledOnTouchOutside(false);
        mSureLayout.measure(0, 0);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Requests MTU 247. Only onMtuChanged continues to onSetMtuSuccess; a failure is only logged.
     */
    private void setMtu(BleDevice bleDevice) {
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.e(TAG, "onSetMTUFailure: " + exception.toString());

            }

            @Override
            public void onMtuChanged(int mtu) {
                if (connectLinstener != null) {
                    connectLinstener.onSetMtuSuccess();
                }
            }
        });
    }

    /**
     * Maps fastble GATT events onto connectLinstener; on success it asks for high connection
     * priority before continuing.
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.e(TAG, "onStartConnect: connectting");
                if (connectLinstener != null) {
                    connectLinstener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e(TAG, "onConnectFail: Fail" + exception.toString());
                // A failed attempt is also disconnected if the manager still reports the device as
                // connected.
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
                if (connectLinstener != null) {
                    connectLinstener.onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int i) {
                Log.e(TAG, "onConnectSuccess:  success");
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                if (connectLinstener != null) {
                    connectLinstener.onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected,
                                       BleDevice device,
                                       BluetoothGatt gatt,
                                       int status) {
                Log.e(TAG, "onDisConnected: disconnect                  " + device.getMac());
                if (connectLinstener != null) {
                    connectLinstener.onDisConnect(device.getMac());
                }
            }
        });
    }

    /**
     * Builds dir/name and returns it only if its canonical path lies strictly inside dir's
     * canonical path. For example, with dir /files/otaFile, "fw.bin" passes, while "../x" or "."
     * resolve to /files or to /files/otaFile itself and throw IOException.
     */
    private static File resolveInside(File dir, String name) throws IOException {
        File target = new File(dir, name);
        String base = dir.getCanonicalPath();
        if (!target.getCanonicalPath().startsWith(base + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * Sends OTA packets to the service and characteristic chosen by OtaUtil, using the shared
     * writeCallback instead of a new callback for each write.
     */
    private void writeOtaData(BleDevice bleDevice, String service_uuid, String character_uuid, byte[] data) {
        BleManager.getInstance().write(
                bleDevice,
                service_uuid,
                character_uuid,
                data,
                writeCallback);
    }

    private void initHandle() {
        // Main-thread handler for progress UI: 1 closes progress and sets result OK, 2 closes, 3
        // shows, 4 sets the "message" string from the bundle, and 5 and 6 enable and disable the
        // save button.
        mHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                String msgStr;
                switch (msg.what) {
                    case 1:
                        mProgressDialog.dismiss();
                        setResult(RESULT_OK);
                        break;
                    case 2:
                        mProgressDialog.dismiss();
                        break;
                    case 3:
                        mProgressDialog.show();
                        break;
                    case 4:
                        Bundle bundle = msg.getData();
                        msgStr = bundle.getString("message");
                        mProgressDialog.setMessage(msgStr);
                        break;
                    case 5:
                        mSuccess.setEnabled(true);
                        break;
                    case 6:
                        mSuccess.setEnabled(false);
                        break;
                }
            }
        };
    }

}

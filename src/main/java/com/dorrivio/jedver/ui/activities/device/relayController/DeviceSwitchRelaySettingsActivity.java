/*
 * Runs the settings screen of one relay controller box. It loads the box, its device and its room
 * from the greenDAO database, and lets the user rename the box, move it to another room, make it
 * blink, reset it or update its firmware over Bluetooth LE. On an unconnected device, an action
 * first connects, raises the MTU and enables notifications on fff1 and fff2. onSetMtuSuccess then
 * picks the frame to write from the shared writeType, operateType and isBiLink fields. Valid
 * replies reach writeListen.onResponse, which chains the next write or saves the result locally
 * and to the server. A one-second timer after a successful write reports failure or resends unless
 * a reply cancels it first.
 */
package com.dorrivio.jedver.ui.activities.device.relayController;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceEditNameActivity;
import com.dorrivio.jedver.ui.activities.device.DevicePropertyActivity;
import com.dorrivio.jedver.ui.activities.main.MainSwitchLightActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;
import com.dorrivio.jedver.utils.ble.OtaUtil;
import com.dorrivio.jedver.utils.common.ConnectLinstener;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.Okio;
import okio.BufferedSource;

/**
 * Implements View.OnClickListener so that the header buttons, the setting rows and the confirm
 * dialog's two buttons all arrive in onClick, where they are told apart by view id.
 */
public class DeviceSwitchRelaySettingsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 请求开启蓝牙的请求码
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    /**
     * Request code for DevicePropertyActivity. onActivityResult has no branch for it, so a result
     * from that screen changes nothing here.
     */
    private static final int SEARCHPROPERTY = 200;
    private ImageView mBack,mSuccess;
    private CustomTextView mTitle,mDevice,mRoom,mProperty,mTvDeviceOta,mTvDeviceReset,mAppMoudle,mBodyProperty;
    private ScrollView mSensorKey;
    private CustomTextView mCenterTitle,mResetTitle;
    private ConstraintLayout mSureLayout,mResetLayout;
    private Button mSure,mCancel,mResetSure,mResetCancel;
    private RoundCornerImageView mLampCenter,mLampImg;
    private ImageView mSensorImg;

    private ConstraintLayout mDeviceImg,mChangeName,mChangeRoom,mDeviceProprety,mDeviceOTA,mReset,mSetDefaultMode,addKey,mCurtainReverse,mAppConfig;
    private CustomTextView mLampName,mLampRoom,mAddKey,mNotify,mNotifyOne,mNotifyTwo, mNotifyThree;
    private LinearLayout mBoxNotify;
    private ImageView mAppConfigImg;
    private String deviceName;
    private Device device;
    /**
     * First dispatch key, read in onSetMtuSuccess and in writeListen.onResponse: SETFEILD for room
     * moves, SETRESET for a factory reset, BILINK for blinking. Each action that writes sets it
     * before writing. onWriteSuccess clears it after a reset write.
     */
    private String writeType = "";
    /**
     * Second dispatch key. Under SETFEILD it separates the two-step room move (RESETGROUPFLAG,
     * then SETGROUPFLAG) from SETLAMPOPENDEF. onSetMtuSuccess also reads it and starts the
     * firmware-id query when it holds CHECK_FW_UID.
     */
    private String operateType = "";
    private long userId;
    private Room deviceRoom,newRoom;
    /**
     * Gate for replies: while it is false, onResponse does nothing and saveBox and
     * saveRgbCwDefLamp return early. A write failure or the one-second no-reply timeout clears it.
     * A successful write or a call to modifyDevice sets it again.
     */
    private boolean operate = true;
    private boolean isChangeRoom;
    private Dialog mSureDialog,mResetDialog;
    private Room defalutRoom;
    private String roomName = "";
    private Intent intent;
    private int channel;
    //应用配置 开关状态 01开  00关
    private String appConfig = "";
    /**
     * While false, tapping the device image or confirming a room move only shows the progress
     * dialog again. It becomes false when an OTA update gives up. It becomes true again on
     * disconnect, at the start of onWriteFail, and after blink or save replies.
     */
    private boolean successed = true;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo;
    private boolean isScan = false;
    /**
     * isBiLink marks a connection made for blinking, so that onSetMtuSuccess sends the blink
     * frame. bLinking holds the blink state the screen assumes for the device. It flips on each
     * BILINK reply and decides whether the next frame carries "00" or "01".
     */
    private boolean isBiLink = false;
    private boolean bLinking = false;
    private ConnectLinstener connectLinstener;
    private BleDevice bleDevice;
    private BleWriteCallback writeCallback;
    private BleNotifyCallback modifyNotifyCallback;
    private BleNotifyCallback searchNotifyCallback;
    private String deviceType;
    private WriteListen writeListen;
    /**
     * Last frame built for the device. For a reset, onSetMtuSuccess writes this field after
     * connecting, so the reset frame has to be stored here before connect is called.
     */
    private byte[] data;
    private byte[] response;
    /**
     * One-second no-reply timer armed by the write callbacks. Either notify callback disposes it
     * when a frame passes the CRC check, which cancels the failure or resend the timer would
     * otherwise trigger.
     */
    private Disposable responseListen;
    private BLProgressDialog mProgressDialog;
    private MessageAlertDialog messageAlertDialog;
    public static final String BILINK = "BILINK";
    public static final String OTA_UPDATE = "OTA_UPDATE";
    private static final String SETFEILD = "SETFEILD";
    private static final String SETGROUPFLAG = "SETGROUPFLAG";
    private static final String RESETGROUPFLAG = "RESETGROUPFLAG";
    private static final String SETLAMPOPENDEF = "SETLAMPOPENDEF";
    //恢复出厂重启
    private static final String SETRESET = "SETRESET";
    //查询固件uid
    private static final String CHECK_FW_UID = "CHECK_FW_UID";
    /**
     * Flag for a running firmware update, the one the user sees. It is cleared by onResume,
     * onPause, by cancelling or dismissing a dialog, by a connect failure and by completion. isOta
     * is separate: it sends write callbacks into the OTA resend logic and is set true only by
     * startCheckFwUid and setOta.
     */
    private boolean isOtaing;
    private boolean isOta = false;
    /**
     * Counts resends for both the firmware-id query and OTA packets. It goes back to 0 only when a
     * retry limit is reached.
     */
    private int otaReSendCount = 0;
    /**
     * JSON body that DeviceUtil.modifyDevice wraps into the factory-reset frame.
     */
    private static final String JSON_RESET = "{\"RESFACT\":\"FORCE\"}";
    private OtaFile otaFileInfo;
    private File otaFile;
    /**
     * True from the moment the firmware-id query is sent until its first reply is handled.
     * onResponse clears it so that replies to resent queries are dropped. The write callbacks read
     * it to decide which kind of resend to schedule.
     */
    private boolean isCheckFwUid;
    private OtaUtil.OtaListen otaListen;
    private Handler mHandler;
    private Disposable otaResponseListen;
    /**
     * Set once a room move or default-lamp save has been stored. If the room label is unchanged
     * afterwards, the save button shows a notice dialog instead of closing the screen.
     */
    private boolean isChangeSetting = false;
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts the room move after the user confirms it. When the device is already connected,
     * notifications are enabled and modifyDevice runs at once. Otherwise connect reaches
     * modifyDevice through onConnectSuccess, setMtu and onSetMtuSuccess. Clearing isBiLink here
     * keeps the blink branch from matching there.
     */
    private void changeSetting() {
        isBiLink = false;
        isOta = false;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)){
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            modifyDevice(bleDevice);
        }else {
            connect(bleDevice);
        }
    }

    /**
     * 查看固件版本，
     * uid
     */
    private void checkDeviceFw_uid() {
        // The flag is set before writing so that the reply and the retry timers treat the next
        // answer as the firmware-id reply. This query is written to the fff1 characteristic, while
        // configuration frames go to fff2.
        isCheckFwUid = true;
        operateType = CHECK_FW_UID;
        data = DeviceUtil.searchDevice(JedverApplication.getCount(),0x04,0);
        writeData(bleDevice, "0000fff1-0000-1000-8000-00805f9b34fb",data);
    }


    /**
     * Builds the three listeners every operation goes through. connectLinstener follows a
     * connection from start to MTU. writeListen turns write outcomes and decoded replies into next
     * steps. otaListen lets OtaUtil report progress and send packets over this screen's
     * connection. The callbacks from initBleManager forward to writeListen only once this method
     * has set it.
     */
    private void initBleListen() {
        connectLinstener = new ConnectLinstener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed connect ends any firmware update. It also disconnects a link that still
                // reports as connected, so the next attempt starts a new connection.
                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_connect_failed));
                if (isOtaing) {
                    isOtaing = false;
                }
                if (BleManager.getInstance().isConnected(bleDevice)){
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onConnectSuccess() {
                mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                // Waits 200 ms and then requests the MTU on the main thread. The outcome arrives
                // in onSetMtuSuccess through setMtu.
                Observable.timer(200,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                    setMtu(bleDevice);
                },(e)->{
                });
            }

            @Override
            public void onDisConnect(String bleDevice) {
                // Any disconnect enables the blink and confirm actions again. If the link drops
                // during an update or a blink, the OTA-failed message is shown.
                successed = true;
                if (isOtaing || isBiLink){
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                }
            }

            @Override
            public void onSetMtuSuccess() {
                // Notifications are turned on before the first write so the reply can be caught.
                // The branches are checked in order: a pending reset beats a firmware-id query,
                // which beats blinking, and anything else is treated as a room move. The reset
                // write waits 200 ms; the other branches wait 500 ms.
                setNotify(bleDevice);
                if (getWriteType(DeviceSwitchRelaySettingsActivity.this).equals(SETRESET)) {
                    Observable.timer(200,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb",data);
                    },(e)-> {
                    });
                } else if (getOperateType(DeviceSwitchRelaySettingsActivity.this).equals(CHECK_FW_UID)) {
                    Observable.timer(500,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                        checkDeviceFw_uid();
                    },(e)-> {
                    });
                } else if (isBiLink) {
                    Observable.timer(500,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                        setBlinkData();
                    },(e)-> {
                    });
                } else{
                    Observable.timer(500,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                        modifyDevice(bleDevice);
                    },(e)-> {
                    });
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
            public void onResponse(byte[] b) {
                // Replies are handled only while operate is true. They are dispatched first on
                // writeType and then, for SETFEILD, on operateType.
                if (operate) {
                    switch (getWriteType(DeviceSwitchRelaySettingsActivity.this)) {
                        case SETFEILD:
                            switch (getOperateType(DeviceSwitchRelaySettingsActivity.this)) {
                                case RESETGROUPFLAG:
                                    // Second step of a room move. The old group flag has been
                                    // cleared, so the new room's group id is written with prefix
                                    // "01" on the box's channel, and operateType advances to
                                    // SETGROUPFLAG. Example: a move from group 2 to group 5 sends
                                    // a "00" frame for 2, then this "01" frame for 5.
                                    ControllerBoxVo boxVo = new ControllerBoxVo();
                                    //下发区域号
                                    boxVo.setSET_ADR_G("01" + DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01"));
                                    String jsonData = DeviceUtil.createControllBoxJsonData(boxVo);
                                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(),
                                            0, getControllerBox(DeviceSwitchRelaySettingsActivity.this).getChannel(), jsonData);
                                    writeType = SETFEILD;
                                    operateType = SETGROUPFLAG;
                                    writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb",data);
                                    break;
                                case SETGROUPFLAG:
                                    // Last step of a room move: the new room is stored locally and
                                    // on the server, then success is reported.
                                    saveBox();
                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                    break;
                                case SETLAMPOPENDEF:
                                    // Reply to a default-lamp frame. The box is saved and nothing
                                    // further is written.
                                    saveRgbCwDefLamp();
                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_succeeded));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case SETRESET:
                            // Reset reply: the confirm dialog is closed if it is still showing,
                            // and success is reported.
                            if (getResetDialog(DeviceSwitchRelaySettingsActivity.this)!=null&&getResetDialog(DeviceSwitchRelaySettingsActivity.this).isShowing()){
                                getResetDialog(DeviceSwitchRelaySettingsActivity.this).dismiss();
                            }
                            mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                            break;
                        //判断是否有新固件
                        case CHECK_FW_UID:
                            // Only the first reply after a query is handled here. isCheckFwUid is
                            // cleared right away, so replies to resent queries return early.
                            if (!isCheckFwUid) return;
                            ControllerBoxVo cb = DeviceUtil.responseToBoxDevice(b);
                            isCheckFwUid=false;
                            // Asks the OTA server for the newest file for this FW_UID on the task
                            // executor. flatMap then decides whether a download is needed, and the
                            // consumer below receives an emission only in that case.
                            OtaNetHelper.getInstance().getApiService().getOtaFileInfo(cb.getFW_UID())
                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(res -> {
                                        // Example: a locally recorded version 3 against a server
                                        // version 4 downloads the file. With both at 4, the stored
                                        // file is reused if OtaUtil finds it, and downloaded again
                                        // if it does not.
                                        otaFileInfo = res.getData().get("otaFile");
                                        //如果不是最新版 请求下载ota文件
                                        if (OtaUtil.getInstance().getDeviceOtaVersion(DeviceSwitchRelaySettingsActivity.this, cb.getFW_UID()) <
                                                otaFileInfo.getVersion()) {
                                            return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(cb.getFW_UID())
                                                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                    .observeOn(AndroidSchedulers.mainThread());
                                        } else {
                                            otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceSwitchRelaySettingsActivity.this, cb.getFW_UID());
                                            if (otaFile == null)
                                                return OtaNetHelper.getInstance().getApiService().downLoadOtaFile(cb.getFW_UID())
                                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                                                        .observeOn(AndroidSchedulers.mainThread());
                                            callStartOta(DeviceSwitchRelaySettingsActivity.this);
                                        }
                                        // startOta has already been called with the stored file.
                                        // Returning empty keeps the download consumer from
                                        // running.
                                        return Observable.empty();
                                    }).subscribe((body) -> {
                                BufferedSink sink = null;
                                BufferedSource source = null;
                                try {
                                    source = body.source();
                                    // Downloads are stored in the otaFile folder under the app's
                                    // files directory, named with the file name the server sends.
                                    File fileDirs = new File(getFilesDir().getPath() + File.separator + "otaFile");
                                    File ota = new File(getFilesDir().getPath() + File.separator + "otaFile", otaFileInfo.getOtaFileName());
                                    // Canonical paths are compared so that a name containing
                                    // separators or ".." cannot put the file outside that folder.
                                    // The IOException is routed by RxJava to the error consumer,
                                    // which ends the update with the network-error message.
                                    if (!ota.getCanonicalPath().startsWith(fileDirs.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid OTA file name: " + otaFileInfo.getOtaFileName());
                                    }
                                    if (!fileDirs.exists() && !fileDirs.isDirectory()) {
                                        fileDirs.mkdirs();
                                    }
                                    if (!ota.isFile()) {
                                        ota.createNewFile();
                                    }
                                    // Okio copies the whole response body into the file. The
                                    // finally block closes both the source and the sink even when
                                    // the copy throws.
                                    sink = Okio.buffer(Okio.sink(ota));
                                    sink.writeAll(source);
                                    sink.flush();
                                } finally {
                                    try {
                                        if (source != null) source.close();
                                        if (sink != null) sink.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The file name and version are recorded only after the whole body
                                // has been written, so the next check compares against this
                                // download. startOta then gets the file back through OtaUtil.
                                OtaUtil.getInstance().setDeviceOtaFileName(DeviceSwitchRelaySettingsActivity.this, cb.getFW_UID(), otaFileInfo.getOtaFileName());
                                OtaUtil.getInstance().setDeviceOtaVersion(DeviceSwitchRelaySettingsActivity.this, cb.getFW_UID(), otaFileInfo.getVersion());
                                otaFile = OtaUtil.getInstance().getDeviceOtaFile(DeviceSwitchRelaySettingsActivity.this, cb.getFW_UID());
                                //开始ota
                                callStartOta(DeviceSwitchRelaySettingsActivity.this);
                            }, (e) -> {
                                // Any network, disk or path error ends the update and shows the
                                // network-error message.
                                isOtaing = false;
                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_net_error));
                                e.printStackTrace();
                            });
                            break;
                        case BILINK:
                            // A blink reply enables the actions again and flips bLinking, so the
                            // next tap sends the opposite command.
                            successed = true;
                            //切换闪烁状态
                            if (isBLinking(DeviceSwitchRelaySettingsActivity.this)) {
                                bLinking = false;
                            } else {
                                bLinking = true;
                            }
                            mProgressDialog.setMessageDelayMiss("");
                            break;
                        default:
                            break;

                    }
                }
            }

            @Override
            public void onWriteFail() {
                successed = true;
                // operate is cleared so that a reply arriving after a failed write is ignored.
                operate = false;
                //ota逻辑
                if (isOta) {
                    //是否已经连接
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        //是否在检查最新uid版本
                        if (isCheckFwUid) {
                            // Firmware-id query failure: after 1 s the query is resent, up to
                            // three times. Trace: at counts 0, 1 and 2 it resends and increments.
                            // A failure at count 3 resets the count and shows the failure.
                            responseListen = Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                                if (otaReSendCount<3) {
                                    otaReSendCount++;
                                    //发送失败 尝试等待1s 再次发送
                                    callCheckDeviceFwUid(DeviceSwitchRelaySettingsActivity.this);
                                } else {
                                    //3次发送失败 退出
                                    otaReSendCount=0;
                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                }
                            },(e)->{
                                e.printStackTrace();
                            });
                        } else {
                            // OTA packet failure: after 1 s, OtaUtil's last received data is
                            // passed back into its onResponse, up to five times. At count 5 the
                            // update is abandoned, successed is cleared and the link is dropped.
                            // The timer is handed to OtaUtil.
                            otaResponseListen = Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                                if (otaReSendCount<5) {
                                    otaReSendCount++;
                                    //发送失败 尝试等待1s 再次发送
                                    OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                                } else {
                                    //5次发送失败 退出
                                    successed = false;
                                    otaReSendCount=0;
                                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                    //断开连接
                                    if (BleManager.getInstance().isConnected(bleDevice))
                                        BleManager.getInstance().disconnect(bleDevice);
                                }
                            },(e)->{
                                e.printStackTrace();
                            });
                            OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                        }
                    }else {
                        // The link is already gone, so the update ends at once with no retry.
                        successed = false;
                        isOtaing = false;
                        otaReSendCount=0;
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                    }
                }else {
                    // Failures of non-OTA writes are reported immediately and are not resent.
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                }
            }

            @Override
            public void onWriteSuccess() {
                operate = true;
                if (isOta) {
                    if (isCheckFwUid) {
                        // A valid notification disposes responseListen, so the query is resent
                        // only after a silent second. After five resends the next timeout gives
                        // up.
                        responseListen = Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                            if (otaReSendCount<5) {
                                otaReSendCount++;
                                //等待1s 再次发送
                                callCheckDeviceFwUid(DeviceSwitchRelaySettingsActivity.this);
                            } else {
                                //5次发送失败 退出
                                otaReSendCount=0;
                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                            }
                        },(e)->{
                            e.printStackTrace();
                        });
                    } else {
                        // This timer is handed to OtaUtil through setOtaResponseListen instead of
                        // being stored in responseListen. The notify callbacks here therefore do
                        // not cancel it.
                        otaResponseListen = Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                            if (otaReSendCount<5) {
                                otaReSendCount++;
                                //等待1s 再次发送
                                OtaUtil.getInstance().onResponse(OtaUtil.getInstance().getRec_Data());
                            } else {
                                //5次发送失败 退出
                                successed = false;
                                otaReSendCount=0;
                                mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_failed));
                                //ota发送失败后断开连接
                                if (BleManager.getInstance().isConnected(bleDevice))
                                    BleManager.getInstance().disconnect(bleDevice);
                            }
                        },(e)->{
                            e.printStackTrace();
                        });
                        OtaUtil.getInstance().setOtaResponseListen(otaResponseListen);
                    }
                } else {
                    // No-reply timeout for configuration writes. If no valid frame disposes it
                    // within 1 s, the room label goes back to the current room, failure is shown,
                    // and operate is cleared so a late reply is ignored.
                    responseListen = Observable.timer(1000,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((l)->{
                        successed = true;
                        operate = false;
                        mLampRoom.setText(deviceRoom.getRoomName());
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_configuration_failed));
                    },(e)->{

                    });
                    // The success text is shown as soon as the write is accepted. For a reset,
                    // writeType is cleared and success is reported here without waiting for a
                    // reply.
                    mProgressDialog.setMessage(getString(R.string.str_device_configuration_succeeded));
                    if (getWriteType(DeviceSwitchRelaySettingsActivity.this).equals(SETRESET)) {
                        writeType = "";
                        if (getResetDialog(DeviceSwitchRelaySettingsActivity.this)!=null&&getResetDialog(DeviceSwitchRelaySettingsActivity.this).isShowing()){
                            getResetDialog(DeviceSwitchRelaySettingsActivity.this).dismiss();
                        }
                        mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_reset_succeeded));
                    }
                }
            }
        };
        //ota监听
        otaListen = new OtaUtil.OtaListen() {
            @Override
            public void showPrecent(int precent) {
                // OtaUtil reports progress as a percentage. Exactly 100 ends the update; any other
                // value is shown as text, for example 42 shows "42%".
                if (precent!=100){
                    mProgressDialog.setMessage(precent+"%");
                }else {
                    isOtaing = false;
                    mProgressDialog.setMessageDelayMiss(getString(R.string.str_device_ota_suc));
                }
            }

            @Override
            public void writeData(byte[] data, String serviceUUid, String cIuuid) {
                // OtaUtil's packets go through writeOtaData. Its writeCallback reports to the same
                // writeListen that handles configuration writes.
                writeOtaData(bleDevice,serviceUUid,cIuuid,data);
            }
        };
        //初始化ota监听
        OtaUtil.getInstance().setOtaListen(otaListen);
    }

    /**
     * Loads everything the screen shows. initView reads deviceRoom, controllerBox and
     * mProgressDialog, so this has to run first. The device and the box are both looked up by the
     * adrS intent extra.
     */
    private void initData() {
        checkBLE();
        //获取用户id
        userId = JedverApplication.mUserUtil.getUserId();
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        String adrS = intent.getStringExtra("adrS");
        //根据adrS 查询设备
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(adrS)).build().unique();
        deviceName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(),DeviceSwitchRelaySettingsActivity.this);
        //查询默认房间
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(userId))
                .where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        // If no box is stored for this address, the room falls back to the user's default room,
        // the one with group id 0. Otherwise the room is loaded by the box's room id.
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        //如果查询不到 直接取默认
        if (controllerBox == null){
            deviceRoom = defalutRoom;
            controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.ADR_S.eq(adrS)).build().unique();
        }else {
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBox.getRoomId());
        }
        // Value object for the device and box, passed as the "Box" extra when the image is
        // long-pressed.
        controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox,true);
        roomName = deviceRoom.getRoomName();
        mProgressDialog = BLProgressDialog.createDialog(this,null);
        // Cancelling the progress dialog enables the save button again. During an update it also
        // stops the update and drops the link.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mSuccess.setEnabled(true);
                if (isOtaing) {
                    isOtaing = false;
                    if (BleManager.getInstance().isConnected(bleDevice))
                        BleManager.getInstance().disconnect(bleDevice);
                }
            }
        });
    }

    /**
     * 根据开关状态
     */
    private void initLampImgView() {
        // The image follows controllerBox.getIsOpen() as held in memory. The center image is
        // hidden in both states.
        if (controllerBox.getIsOpen()) {
            mLampImg.setBackground(getDrawable(R.mipmap.relay_open));
            mLampCenter.setVisibility(View.GONE);
        } else {
            mLampImg.setBackground(getDrawable(R.mipmap.relay));
            mLampCenter.setVisibility(View.GONE);
        }
    }

    private void initOta() {
        // Points the shared OtaUtil at the current bleDevice and turns on its notifications.
        // startOta calls this every time because bleDevice is rebuilt for each action.
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        OtaUtil.getInstance().setOtaListen(otaListen);
        OtaUtil.getInstance().initField(bleDevice);
        //ota特征notify
        OtaUtil.getInstance().setNotify();
    }

    /**
     * Binds the views and listeners and hides the OTA, reset, curtain-reverse and sensor rows. The
     * two confirm dialogs are also built here so their dismiss listeners can enable mSuccess
     * again.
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
        mSensorKey = findViewById(R.id.device_setting_sl_sensor_body);
        mLampName = findViewById(R.id.device_setting_tv_device_name);
        mLampRoom = findViewById(R.id.device_setting_tv_device_room);
        mChangeName = findViewById(R.id.device_setting_cl_change_lamp_name);
        mChangeRoom = findViewById(R.id.device_setting_cl_change_room_name);
        mDeviceProprety = findViewById(R.id.device_setting_cl_device_property);
        mDeviceOTA = findViewById(R.id.device_setting_cl_device_ota);
        mReset = findViewById(R.id.device_setting_cl_device_reset);
        mSetDefaultMode = findViewById(R.id.device_setting_cl_device_default_mode);
        mBoxNotify = findViewById(R.id.device_setting_ly_box_notify);
        mCurtainReverse = findViewById(R.id.device_setting_curtain_reverse);
        mAppConfig = findViewById(R.id.device_setting_cl_set_app_config);
        mAppConfigImg = findViewById(R.id.device_setting_im_app_config);
        addKey = findViewById(R.id.device_setting_cl_add_key);
        mAddKey = findViewById(R.id.device_setting_tv_add_key);
        mNotify = findViewById(R.id.device_setting_tv_box_notify);
        mNotifyOne = findViewById(R.id.device_setting_tv_box_notify_one);
        mNotifyTwo = findViewById(R.id.device_setting_tv_box_notify_two);
        mNotifyThree = findViewById(R.id.device_setting_tv_box_notify_three);
        // Tapping the device image makes it blink, unless openBLE() returns false or a failed
        // update has cleared successed.
        mDeviceImg.setOnClickListener((view)->{
            if(!openBLE()){
                mSuccess.setEnabled(true);
                return;
            }
            if (!successed){
                mProgressDialog.show();
                return;
            }
            setBiLink();
        });
        //长按
        mDeviceImg.setOnLongClickListener((view)->{
            // A long press opens the switch screen for this box. Its OK result, request code 3001,
            // redraws the on/off image.
            Intent lineLightOrder = new Intent(this,MainSwitchLightActivity.class);
            lineLightOrder.putExtra("roomName",deviceRoom.getRoomName());
            lineLightOrder.putExtra("Box",controllerBoxVo);
            startActivityForResult(lineLightOrder,3001);
            return true;
        });
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mSuccess.setEnabled(true);
        mChangeName.setOnClickListener(this);
        mChangeRoom.setOnClickListener(this);
        mDeviceProprety.setOnClickListener(this);
        mSetDefaultMode.setOnClickListener(this);
        mReset.setOnClickListener(this);
        addKey.setOnClickListener(this);
        mLampRoom.setText(deviceRoom.getRoomName());
        mLampName.setText(controllerBox.getName());
        mSensorKey.setVisibility(View.GONE);
        mBoxNotify.setVisibility(View.VISIBLE);
        mDeviceOTA.setVisibility(View.GONE);
        mReset.setVisibility(View.GONE);
        mCurtainReverse.setVisibility(View.GONE);
        mSensorImg.setVisibility(View.GONE);
        mLampImg.setVisibility(View.VISIBLE);
        mLampCenter.setVisibility(View.VISIBLE);
        //初始化开关灯图
        initLampImgView();
        // Both confirm dialogs use the same layout. Closing either one enables the save button
        // that onClick disabled.
        setSureDialog();
        mSureDialog.setOnDismissListener((dk)->{
            //设置可以点击
            mSuccess.setEnabled(true);
        });
        setResetDialog();
        mResetDialog.setOnDismissListener((d)->{
            //设置可以点击
            mSuccess.setEnabled(true);
        });
        initViewUI();
    }

    /**
     * 各个ui文本的显示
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
     * 保存box
     * 更新区域id
     */
    private void saveBox() {
        // Finishes a room move. The box row is read again, given newRoom's id, and sent to the
        // server when a network is available. It is queued through upLoadOffBoxData if the request
        // fails, returns a non-zero code, or there is no network.
        if (!operate) return;
        successed = true;
        isChangeSetting = true;
        ControllerBox box = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
        box.setRoomId(newRoom.getRoomId());
        if (BaseActivity.isConnectNetWork()) {
            RequestListBody<ControllerBoxVo> requestListBody = new RequestListBody<>();
            BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(box.getSceneDataId());
            ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, box, boxSceneData,false);
            List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
            controllerBoxVoList.add(boxVo);
            requestListBody.setData(controllerBoxVoList);
            RequestFactory.getRequest(RequestService.class)
                    .updateBoxDevice(JedverApplication.getToken(),
                            requestListBody)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe((responseData -> {
                        if (responseData.getCode() != 0) {
                            upLoadOffBoxData(box);
                        }
                    }), (e) -> {
                        upLoadOffBoxData(box);
                        e.printStackTrace();
                    });
        }else {
            upLoadOffBoxData(box);
        }
        // The local row is updated without waiting for the server. deviceRoom then becomes
        // newRoom, so the next save sees no room change.
        DaoSessionUtils.updateDbBean(box);
        deviceRoom = newRoom;
        setResult(RESULT_OK);
    }

    /**
     * 保存box配置
     */
    private void saveRgbCwDefLamp() {
        // Same save path as saveBox but without changing the room. It runs after a SETLAMPOPENDEF
        // reply.
        if (!operate) return;
        successed = true;
        isChangeSetting = true;
        ControllerBox box = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
        if (BaseActivity.isConnectNetWork()) {
            RequestListBody<ControllerBoxVo> requestListBody = new RequestListBody<>();
            BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(box.getSceneDataId());
            ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, box, boxSceneData,false);
            List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
            controllerBoxVoList.add(boxVo);
            requestListBody.setData(controllerBoxVoList);
            RequestFactory.getRequest(RequestService.class)
                    .updateBoxDevice(JedverApplication.getToken(),
                            requestListBody)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe((responseData -> {
                        if (responseData.getCode() != 0) {
                            upLoadOffBoxData(box);
                        }
                    }), (e) -> {
                        upLoadOffBoxData(box);
                        e.printStackTrace();
                    });
        }else {
            upLoadOffBoxData(box);
        }
        DaoSessionUtils.updateDbBean(box);
        setResult(RESULT_OK);
    }

    /**
     * 保存新区域
     */
    private void modifyDevice(BleDevice bleDevice1) {
        // The stored room name is compared with the label the user picked, and setBox starts only
        // when they differ, so an unchanged room writes nothing. The new room is found by name
        // among this user's rooms.
        operate = true;
        //区域改变了  修改区域属性 改变区域
        if (!deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
            //获取新区域信息
            newRoom = DaoSessionUtils.getDaoInstance().getRoomDao()
                    .queryBuilder()
                    .where(RoomDao.Properties.UserId.eq(userId))
                    .where(RoomDao.Properties.RoomName.eq(mLampRoom.getText().toString()))
                    .build().unique();
            setBox(controllerBox);
        }
    }

    //设置设备闪烁
    private void setBiLink(){
        // bleDevice is rebuilt from the device's MAC each time, so every action checks the current
        // connection state.
        isBiLink = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)){
            setNotify(bleDevice);
            connectLinstener.onStartConnect();
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            setBlinkData();
        }else {
            connect(bleDevice);
        }
    }

    private void setBlinkData(){
        SensorVo sensorVo = new SensorVo();
        // Sends the opposite of the assumed state: "00" while blinking, "01" otherwise.
        if (bLinking){
            sensorVo.setBILINK("00");
        }else {
            sensorVo.setBILINK("01");
        }
        String jsonData = DeviceUtil.createSensorJsonData(sensorVo);
        // The channel in the frame depends on deviceType: the box's channel for the first type
        // string, 0 for the second.
        if (deviceType.equals("\u63a7\u5236\u8bbe\u5907")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0,
                    controllerBox.getChannel(), jsonData);
        } else if (deviceType.equals("\u4f20\u611f\u5668")) {
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0,
                    jsonData);
        }
        writeType = BILINK;
        writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb",data);
    }

    /**
     * 设置区域到对应组
     * @param box
     */
    private void setBox(ControllerBox box) {
        //原来有区域  重置区域
        if (deviceRoom.getGroupId() != 0) {
            // A box that is already in a group (group id not 0) has to leave it first. A "00"
            // frame with the old group id is written as RESETGROUPFLAG, and its reply sends the
            // join frame. A box in the default group goes straight to the "01" join frame.
            ControllerBoxVo boxVo = new ControllerBoxVo();
            //重置区域号
            boxVo.setSET_ADR_G("00" + DeviceUtil.createAdrG("010000000000000000", deviceRoom.getGroupId(), "01"));
            String jsonData = DeviceUtil.createControllBoxJsonData(boxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(),0,box.getChannel(),jsonData);
            operate = true;
            writeType = SETFEILD;
            operateType = RESETGROUPFLAG;
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb",data);
        } else {
            ControllerBoxVo boxVo = new ControllerBoxVo();
            //下发区域号
            boxVo.setSET_ADR_G("01" + DeviceUtil.createAdrG("010000000000000000", newRoom.getGroupId(), "01"));
            String jsonData = DeviceUtil.createControllBoxJsonData(boxVo);
            data = DeviceUtil.modifyDevice(JedverApplication.getCount(),
                    0, box.getChannel(), jsonData);
            writeType = SETFEILD;
            operateType = SETGROUPFLAG;
            writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb",data);
        }
    }

    /**
     * 设置打开ntoify
     * @param bleDevice1
     */
    private void setNotify(BleDevice bleDevice1) {
        // Subscribes to fff2 and fff1 on service fff0. Both callbacks check and decode frames the
        // same way and pass them to writeListen.
        BleManager.getInstance().notify(bleDevice1,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                modifyNotifyCallback);
        BleManager.getInstance().notify(bleDevice1,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                searchNotifyCallback);
    }

    /**
     * 开始查询固件版本
     */
    private void startCheckFwUid() {
        // Starts a firmware update. Setting isOta sends write callbacks into the resend logic.
        isBiLink = false;
        isOta = true;
        bleDevice = BleManager.getInstance().convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
        if (BleManager.getInstance().isConnected(bleDevice)){
            setNotify(bleDevice);
            mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
            checkDeviceFw_uid();
        }else {
            // Without a connection, operateType is set first so that onSetMtuSuccess sends the
            // query once the link is ready.
            operateType = CHECK_FW_UID;
            connect(bleDevice);
        }
    }

    private void startOta() {
        // initOta runs first so OtaUtil has the current device and its notifications. The file is
        // sent only if the update has not been cancelled meanwhile, that is, while isOtaing is
        // still true.
        initOta();
        if (isOtaing)
            OtaUtil.getInstance().doSendFileByBluetooth(otaFile);
    }

    private void upLoadOffBoxData(ControllerBox box) {
        // Rebuilds the box value object from the device and scene rows linked to the box, and
        // queues it with OffDataUtil for a later upload.
        ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId()),
                box,DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(box.getSceneDataId()),false);
        OffDataUtil.operateControllerBoxData(boxVo,2);
    }

    private void writeData(BleDevice bleDevice, String modify_characteristic_uuid, byte[] data) {
            // Each configuration write uses service fff0 and a new callback that passes the
            // outcome to writeListen. The reply is handled separately by the notify callbacks.
            BleManager.getInstance().write(bleDevice,
                    "0000fff0-0000-1000-8000-00805f9b34fb",
                    modify_characteristic_uuid,
                    data, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            if (writeListen != null)
                                writeListen.onWriteSuccess();
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            if (writeListen != null)
                                writeListen.onWriteFail();
                        }
                    });
    }

    public void initBleManager() {
        // Creates the shared write callback used for OTA packets and the two notify callbacks that
        // setNotify registers. All three forward to writeListen, and they must exist before any
        // connection is made.
        OtaUtil.getInstance().setBleManager(BleManager.getInstance());
        //初始化callBack
        writeCallback = new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                if (writeListen != null)
                    writeListen.onWriteSuccess();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (writeListen != null)
                    writeListen.onWriteFail();
            }
        };

        modifyNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Frames that fail DeviceUtil.crc16 are dropped without notice, so they neither
                // cancel the timeout nor count as a reply.
                if (DeviceUtil.crc16(data)) {
                    if (responseListen != null && !responseListen.isDisposed())
                        responseListen.dispose();
                    response = DeviceUtil.getResponse(data);
                    if (writeListen != null)
                        writeListen.onResponse(response);
                }
            }
        };

        // Same handling as modifyNotifyCallback, for notifications on the fff1 characteristic.
        searchNotifyCallback = new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (DeviceUtil.crc16(data)) {
                    if (responseListen != null && !responseListen.isDisposed())
                        responseListen.dispose();
                    response = DeviceUtil.getResponse(data);
                    if (writeListen != null)
                        writeListen.onResponse(response);
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 6000 returns the edited name and 6001 the chosen room. Both only change labels,
        // which the save button later compares and stores.
        super.onActivityResult(requestCode, resultCode, data);
        //更改名字成功
        if (requestCode == 6000 && resultCode == RESULT_OK) {
            mLampName.setText(data.getStringExtra("deviceName"));
        //更改房间成功
        } else if (requestCode == 6001 && resultCode == RESULT_OK) {
            // roomName is kept so the room picker opens with the latest choice the next time.
            roomName = data.getStringExtra("roomName");
            mLampRoom.setText(data.getStringExtra("roomName"));
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {

        } else if (requestCode == 3001 && resultCode == RESULT_OK) {
            // When the switch screen returns OK, the image is redrawn and the OK result is passed
            // on to this screen's caller.
            initLampImgView();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.common_head_bt_back:
                finish();
                break;
            //修改
            case R.id.common_head_tv_success:
                //设置不可点击
                mSuccess.setEnabled(false);
                // The save button stays disabled until a dialog closes or a failure enables it
                // again, which blocks repeated saves.
                if(!openBLE()){
                    mSuccess.setEnabled(true);
                    return;
                }
                //名字更改了 修改数据库
                if (!controllerBox.getName().equals(mLampName.getText().toString())) {
                    // A changed name is stored right away. setResult reports a change to the
                    // caller even when only the room differs.
                    controllerBox.setName(mLampName.getText().toString());
                }
                DaoSessionUtils.updateDbBean(controllerBox);
                setResult(RESULT_OK);
                // With a network, the box is sent to the server and queued offline if the call
                // fails or returns a non-zero code. Without a network it is only queued.
                if (BaseActivity.isConnectNetWork()) {
                    RequestListBody<ControllerBoxVo> requestListBody = new RequestListBody<>();
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                    ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData,false);
                    List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
                    controllerBoxVoList.add(boxVo);
                    requestListBody.setData(controllerBoxVoList);
                    RequestFactory.getRequest(RequestService.class)
                            .updateBoxDevice(JedverApplication.getToken(),
                                    requestListBody)
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .subscribe((responseData) -> {
                                if (responseData.getCode() != 0) {
                                    OffDataUtil.operateControllerBoxData(boxVo,2);
                                }
                            }, (e) -> {
                                OffDataUtil.operateControllerBoxData(boxVo,2);
                                e.printStackTrace();
                            });
                } else {
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
                    ControllerBoxVo boxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData,false);
                    OffDataUtil.operateControllerBoxData(boxVo,2);
                }

                // Same room: the screen closes. If a room move or default save already happened on
                // this screen, a notice dialog is shown instead, and closing it enables the button
                // again.
                if (deviceRoom.getRoomName().equals(mLampRoom.getText().toString())) {
                    if (isChangeSetting){
                        messageAlertDialog.setsMessage(getString(R.string.str_device_lastest_settting_has_setted));
                        messageAlertDialog.setSure((dd,l)->{
                            dd.dismiss();
                            //设置可以点击
                            mSuccess.setEnabled(true);
                        })
                                .setCancel((dd,l)->{
                            dd.dismiss();
                            //设置可以点击
                            mSuccess.setEnabled(true);
                        })
                                .show();
                        return;
                    }
                    finish();
                    return;
                }
                // Different room: the Bluetooth move starts only after the user confirms in
                // mSureDialog.
                mSureDialog.show();
                break;
            //修改名字
            case R.id.device_setting_cl_change_lamp_name:
                intent = new Intent(this, DeviceEditNameActivity.class);
                startActivityForResult(intent,6000);
                break;
            case R.id.device_setting_cl_change_room_name:
                intent = new Intent(this, DeviceChangeRoomActivity.class);
                intent.putExtra("roomName", roomName);
                intent.putExtra("deviceType",deviceType);
                startActivityForResult(intent, 6001);
                break;
            //ota操作
            case R.id.device_setting_cl_device_ota:
                //是否开启了蓝牙
                if(!openBLE()){
                    return;
                }
                // A second tap during an update only shows the progress dialog again. Otherwise
                // the firmware-id query starts, and the rest of the update follows from its reply.
                if (isOtaing) {
                    mProgressDialog.show();
                    break;
                }
                isOtaing = true;
                mProgressDialog.setMessage(getString(R.string.str_device_ota_verify_file_version));
                mProgressDialog.show();
                //开始查询版本
                startCheckFwUid();
                break;
            case R.id.device_setting_cl_device_property:
                //跳转到属性页面
                Intent order = new Intent(this,DevicePropertyActivity.class);
                order.putExtra("deviceType","ControllerBox");
                order.putExtra("boxId",controllerBox.getBoxId());
                startActivityForResult(order,SEARCHPROPERTY);
                break;
            //恢复出厂设置
            case R.id.device_setting_cl_device_reset:
                mResetDialog.show();
                break;
            //打开配置按钮
            case R.id.device_setting_cl_set_app_config:
                // Switches between "01" and "00" and shows the check image only for "01". The
                // value is kept in memory only.
                if (appConfig.equals("01")){
                    appConfig = "00";
                    mAppConfigImg.setVisibility(View.GONE);
                }else {
                    appConfig = "01";
                    mAppConfigImg.setVisibility(View.VISIBLE);
                }
                break;
            //确定 取消 保存
            case R.id.sure_center_dialog_bt_cancel:
                //点击后 取消
                mSuccess.setEnabled(true);
                // These two ids come only from mSureDialog. The reset dialog inflates the same
                // layout, but its buttons have their own listeners.
                mSureDialog.dismiss();
                break;
            case R.id.sure_center_dialog_bt_sure:
                // Confirmed room move. It is blocked while openBLE() returns false or while a
                // failed update has left successed false.
                mSureDialog.dismiss();
                if(!openBLE()){
                    //设置可以点击
                    mSuccess.setEnabled(true);
                    return;
                }
                if (!successed){
                    mProgressDialog.show();
                    return;
                }
                changeSetting();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads every label string again so the labels follow the resources of the new
        // configuration, such as a changed locale.
        initViewUI();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. initData loads the rows that initView shows, and the BLE callbacks
        // and listeners are built before any tap can start a connection.
        setContentView(R.layout.activity_device_settings);
        initData();
        initView();
        initHandle();
        initBleManager();
        initBleListen();
        messageAlertDialog = MessageAlertDialog.createDialog(this,"");
        // Dismissing the notice dialog during an update stops the update and drops the link.
        messageAlertDialog.setOnDismissListener((dk)->{
            if (isOtaing) {
                isOtaing = false;
                if (BleManager.getInstance().isConnected(bleDevice))
                    BleManager.getInstance().disconnect(bleDevice);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog!= null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        if (messageAlertDialog!= null&&messageAlertDialog.isShowing()){
            messageAlertDialog.dismiss();
        }
        // Clears the shared OtaUtil's listener so it no longer calls back into this destroyed
        // screen.
        OtaUtil.getInstance().setOtaListen(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops a running update and disconnects the device.
        if (isOtaing) {
            isOtaing = false;
            if (BleManager.getInstance().isConnected(bleDevice))
                BleManager.getInstance().disconnect(bleDevice);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming never continues an update. The flag is cleared so the OTA row starts a new one.
        isOtaing = false;
    }

    @Override
    public void onStop() {
        // Because every device is dropped here, the next action after returning goes through
        // connect and setMtu again.
        super.onStop();
        //断开所有蓝牙设备
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * 弹出框
     * 恢复出厂设置
     */
    public void setResetDialog() {
        // Built once in initView. Its sure button starts the reset itself instead of going through
        // onClick.
        mResetDialog = new Dialog(this,R.style.SetCenterDialog);
        mResetLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog,null);
        mResetTitle = mResetLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mResetTitle.setText(getString(R.string.str_device_confirm_reset));
        mResetSure = mResetLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        mResetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the OTA and blink flags, sets writeType to SETRESET and builds the
                // JSON_RESET frame into data. The frame is written now if the device is connected;
                // otherwise onSetMtuSuccess writes it after connecting.
                isBiLink = false;
                isOta = false;
                bleDevice = BleManager.getInstance()
                        .convertBleDevice(mBluetoothAdapter.getRemoteDevice(device.getMAC()));
                writeType = SETRESET;
                // When the box exists and deviceType matches the first type string, the box's
                // channel is used; otherwise channel 0.
                if (controllerBox!=null&&getDeviceType(DeviceSwitchRelaySettingsActivity.this).equals("\u63a7\u5236\u8bbe\u5907")){
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0,
                            controllerBox.getChannel(), JSON_RESET);
                }else {
                    data = DeviceUtil.modifyDevice(JedverApplication.getCount(), 0, 0,
                            JSON_RESET);
                }
                if(BleManager.getInstance().isConnected(bleDevice)){
                    callSetNotify(DeviceSwitchRelaySettingsActivity.this, bleDevice);
                    connectLinstener.onStartConnect();
                    mProgressDialog.setMessage(getString(R.string.str_device_connect_succeeded));
                    writeData(bleDevice, "0000fff2-0000-1000-8000-00805f9b34fb",data);
                }else {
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
        // Centers the dialog at full screen width, with a height taken from the dimX_500px
        // dimension. Touches outside the dialog do not close it.
        Window window = mResetDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        //参照定位父控件本身居中
        params.x  = 0;
        //参照定位父控件本身居中
        params.y = 0;
        //手机屏幕整宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        mResetDialog.setCanceledOnTouchOutside(false);
        mResetLayout.measure(0,0);
        params.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        //窗口最终样式
        window.setAttributes(params);
    }

    /**
     * 弹出框
     * 确认修改群组
     */
    public void setSureDialog() {
        mSureDialog = new Dialog(this,R.style.SetCenterDialog);
        mSureLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.sure_center_dialog,null);
        mCenterTitle = mSureLayout.findViewById(R.id.sure_center_dialog_tv_title);
        mCenterTitle.setText(getString(R.string.str_device_confirm_modify_configuration));
        mSure = mSureLayout.findViewById(R.id.sure_center_dialog_bt_sure);
        // The activity handles both buttons in onClick, telling them apart by id.
        mSure.setOnClickListener(this);
        mCancel = mSureLayout.findViewById(R.id.sure_center_dialog_bt_cancel);
        mCancel.setOnClickListener(this);
        mSureDialog.setContentView(mSureLayout);
        Window window = mSureDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        //参照定位父控件本身居中
        params.x  = 0;
        //参照定位父控件本身居中
        params.y = 0;
        //手机屏幕整宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        mSureDialog.setCanceledOnTouchOutside(false);
        mSureLayout.measure(0,0);
        params.height = getResources().getDimensionPixelOffset(R.dimen.dimX_500px);
        //窗口最终样式
        window.setAttributes(params);
    }

    /**
     * The static accessors below expose private fields to code that holds an instance. This class
     * itself uses getWriteType, getOperateType, getResetDialog, getControllerBox, getDeviceType,
     * getSuccessView and isBLinking.
     */
    public static Room getDeviceRoom(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.deviceRoom;
    }

    public static boolean isBLinking(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.bLinking;
    }

    public static void setOtaing(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.isOtaing = b;
    }

    public static boolean isOperate(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.operate;
    }

    public static void setOtaFileInfo(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, OtaFile otaFile) {
        deviceSwitchRelaySettingsActivity.otaFileInfo = otaFile;
    }

    public static void setBleDevice(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bd) {
        deviceSwitchRelaySettingsActivity.bleDevice = bd;
    }

    public static ConnectLinstener getConnectLinstener(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.connectLinstener;
    }

    public static void setCheckFwUid(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.isCheckFwUid = b;
    }

    public static void setIsBiLink(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.isBiLink = b;
    }

    public static BleDevice getBleDevice(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.bleDevice;
    }

    public static ImageView getSuccessView(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.mSuccess;
    }

    public static Dialog getResetDialog(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.mResetDialog;
    }

    public static ControllerBox getControllerBox(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.controllerBox;
    }

    public static OtaFile getOtaFileInfo(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.otaFileInfo;
    }

    public static String getOperateType(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.operateType;
    }

    public static Device getDevice(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.device;
    }

    public static void setSuccessed(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.successed = b;
    }

    public static void setBLinking(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.bLinking = b;
    }

    public static String getDeviceType(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.deviceType;
    }

    public static boolean isBiLink(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.isBiLink;
    }

    public static boolean isOtaing(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.isOtaing;
    }

    public static void setResponseListen(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, Disposable subscribe) {
        deviceSwitchRelaySettingsActivity.responseListen = subscribe;
    }

    public static Room getNewRoom(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.newRoom;
    }

    public static CustomTextView getLampRoom(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.mLampRoom;
    }

    public static int getOtaReSendCount(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.otaReSendCount;
    }

    public static void setWriteType(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, String s) {
        deviceSwitchRelaySettingsActivity.writeType = s;
    }

    public static boolean isOta(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.isOta;
    }

    /**
     * Only opens the connection. The step that follows is chosen by onSetMtuSuccess from the
     * current field values.
     */
    public static void callConnect(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bleDevice) {
        deviceSwitchRelaySettingsActivity.connect(bleDevice);
    }

    /**
     * Wraps the FastBle callback so each connection event reaches connectLinstener. The null
     * checks cover events that arrive before initBleListen has run.
     */
    private void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (connectLinstener!= null)
                    connectLinstener.onStartConnect();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice,BleException exception) {
                if (BleManager.getInstance().isConnected(bleDevice)){
                    BleManager.getInstance().disconnect(bleDevice);
                }
                if (connectLinstener!= null)
                    connectLinstener.onConnectFail(bleDevice,exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // High connection priority is requested as soon as the connection is up, before
                // the MTU step.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                if (connectLinstener!= null)
                    connectLinstener.onConnectSuccess();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Only the device's MAC is passed on to the listener.
                if (connectLinstener!= null)
                    connectLinstener.onDisConnect(device.getMac());
            }
        });
    }

    //设置MTU为247
    private void setMtu(BleDevice bleDevice) {
        // A failed MTU request is ignored, so onSetMtuSuccess does not run and neither does the
        // step it would start.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (connectLinstener!= null)
                    connectLinstener.onSetMtuSuccess();
            }
        });
    }


    /**
     * Unlike writeData, the service and characteristic come from OtaUtil, and the shared
     * writeCallback is reused for every packet.
     */
    private void writeOtaData(BleDevice bleDevice, String serUUID, String writeUUid, byte[] data) {
        BleManager.getInstance().write(bleDevice,
                serUUID,
                writeUUid,
                data, writeCallback);
    }

    /**
     * Main-thread handler for numbered messages. 1 closes the progress dialog and sets an OK
     * result; 2 closes it; 3 shows it. 4 shows the "message" string from the bundle, and 5 and 6
     * enable or disable the save button.
     */
    private void initHandle() {
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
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
                        String messages = msg.getData().getString("message");
                        mProgressDialog.setMessage(messages);
                        break;
                    case 5:
                        getSuccessView(DeviceSwitchRelaySettingsActivity.this).setEnabled(true);
                        break;
                    case 6:
                        getSuccessView(DeviceSwitchRelaySettingsActivity.this).setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        };
    }
    public static boolean isCheckFwUid(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.isCheckFwUid;
    }
    public static byte[] getData(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.data;
    }
    public static void setOperate(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.operate = b;
    }
    public static byte[] getResponse(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.response;
    }
    public static void setResponse(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, byte[] response) {
        deviceSwitchRelaySettingsActivity.response = response;
    }
    public static void setOta(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, boolean b) {
        deviceSwitchRelaySettingsActivity.isOta = b;
    }
    public static void setOtaReSendCount(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, int i) {
        deviceSwitchRelaySettingsActivity.otaReSendCount = i;
    }
    public static BLProgressDialog getProgressDialog(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.mProgressDialog;
    }
    public static File getOtaFile(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.otaFile;
    }
    public static void setData(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, byte[] data) {
        deviceSwitchRelaySettingsActivity.data = data;
    }
    public static void setOtaFile(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, File otaFile) {
        deviceSwitchRelaySettingsActivity.otaFile = otaFile;
    }
    public static void setOperateType(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, String operateType) {
        deviceSwitchRelaySettingsActivity.operateType = operateType;
    }
    public static void setOtaResponseListen(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, Disposable otaResponseListen) {
        deviceSwitchRelaySettingsActivity.otaResponseListen = otaResponseListen;
    }
    public static WriteListen getWriteListen(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.writeListen;
    }
    public static String getWriteType(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.writeType;
    }
    public static Disposable getOtaResponseListen(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.otaResponseListen;
    }
    public static Disposable getResponseListen(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        return deviceSwitchRelaySettingsActivity.responseListen;
    }


    /**
     * The call methods run private operations for code outside the class and add no checks of
     * their own. Inside the class, callCheckDeviceFwUid, callSetNotify and callStartOta are used.
     */
    public static void callCheckDeviceFwUid(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        deviceSwitchRelaySettingsActivity.checkDeviceFw_uid();
    }
    public static void callWriteData(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bleDevice, String writeCharaUuid, byte[] data) {
        deviceSwitchRelaySettingsActivity.writeData(bleDevice, writeCharaUuid, data);
    }
    public static void callSetNotify(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bleDevice) {
        deviceSwitchRelaySettingsActivity.setNotify(bleDevice);
    }


    public static void callModifyDevice(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bleDevice) {
        deviceSwitchRelaySettingsActivity.modifyDevice(bleDevice);
    }
    public static void callSaveRgbCwDefLamp(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        deviceSwitchRelaySettingsActivity.saveRgbCwDefLamp();
    }


    public static void callWriteOtaData(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bleDevice, String serviceUUid, String writeChara, byte[] data) {
        deviceSwitchRelaySettingsActivity.writeOtaData(bleDevice, serviceUUid, writeChara, data);
    }
    /**
     * Used from the download path, where observeOn places the call on the main thread.
     */
    public static void callStartOta(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        deviceSwitchRelaySettingsActivity.startOta();
    }
    public static void callSetMtu(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity, BleDevice bleDevice) {
        deviceSwitchRelaySettingsActivity.setMtu(bleDevice);
    }
    public static void callSetBlinkData(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        deviceSwitchRelaySettingsActivity.setBlinkData();
    }
    public static void callSaveBox(DeviceSwitchRelaySettingsActivity deviceSwitchRelaySettingsActivity) {
        deviceSwitchRelaySettingsActivity.saveBox();
    }

}

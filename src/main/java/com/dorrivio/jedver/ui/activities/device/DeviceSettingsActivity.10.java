package com.dorrivio.jedver.ui.activities.device;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorKeyAdapter;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.common.WriteListen;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for a single device. Its private state and methods are reached from other
 * classes only through the static getters, setters and invoke helpers below, each taking the
 * activity as its first argument.
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener{

    private EditText
            mSetLightPreset,
            mSetLampTime,
            mSetLampOnTime,
            mSetLampOffTime;
    private Room
            deviceRoom,
            newRoom;

    private Device device;
    private Sensor sensor, newSensor;
    private BodySensor oldBodySensor, newBodySensor;
    private ControllerBox controllerBox;
    private BleDevice bleDevice;

    private RelativeLayout
            mSetName,
            mRlSetLightPreset;

    private BleWriteCallback writeCallback;
    private Handler mHandler;
    private List<String> sensorKeyJsonData;
    private WriteListen writeListen;
    private boolean ischeckFw_uid;

    private Disposable responseListen;
    private byte[] response;
    private byte[] data;
    /**
     * Starts true; only setSuccessed changes it.
     */
    private boolean successed = true;

    private Dialog setKeyDialog;

    private SensorKeyAdapter sensorKeyAdapter;
    private ConstraintLayout addKey;

    private ImageView mSuccess;
    private Dialog mResetDialog;
    private Dialog mChooseKeySetDialog;
    private RadioGroup mFunction;
    private int function;

    private EditText mSetKeyName;

    private Disposable otaResponseListen;

    /**
     * Starts false, and nothing shown here changes it; isOtaing is tracked separately through
     * setIsOtaing.
     */
    private boolean isOta = false;
    private boolean isOtaing;

    private BLProgressDialog mProgressDialog;

    /**
     * Starts at 0; it is read and changed only through getOtaReSendCount and setOtaReSendCount.
     */
    private int otaReSendCount = 0;

    private File otaFile;
    private OtaFile otaFileInfo;

    /**
     * The list starts empty, not null, so getKeyTimeList1 can be iterated before any key time is
     * added.
     */
    private List<KeyTime> keyTimeList1 = new ArrayList<>();
    /**
     * These counters and the selected key position start at 0 and change only through their static
     * setters.
     */
    private int keyDataCount = 0;
    private int keyTimeCount = 0;
    private int selectKeyPosition = 0;

    public static boolean getBLinking(DeviceSettingsActivity activity){
        return activity.bLinking;
    }

    public static ConstraintLayout getAddKey(DeviceSettingsActivity activity){
        return activity.addKey;
    }

    public static String getWriteType(DeviceSettingsActivity activity){
        return activity.writeType;
    }

    public static void invokeSensorSetKeyTimeSuccess(DeviceSettingsActivity activity){
        activity.sensorSetKeyTimeSuccess();
    }

    public static void invokeLCDSensorSetName(DeviceSettingsActivity activity){
        activity.LCDSensorSetName();
    }

    public static void invokeWriteData(DeviceSettingsActivity activity, BleDevice bleDevice, String blockchr, byte[] data){
        activity.writeData(bleDevice,blockchr,data);
    }

    public static void setNewSensor(DeviceSettingsActivity activity, Sensor newSensor){
        activity.newSensor = newSensor;
    }

    public static SensorKeyAdapter getSensorKeyAdapter(DeviceSettingsActivity activity){
        return activity.sensorKeyAdapter;
    }

    public static Device getDevice(DeviceSettingsActivity activity){
        return activity.device;
    }

    public static ControllerBox getControllerBox(DeviceSettingsActivity activity){
        return activity.controllerBox;
    }

    public static EditText getSetLampOnTime(DeviceSettingsActivity activity){
        return activity.mSetLampOnTime;
    }

    public static byte[] getResponse(DeviceSettingsActivity activity){
        return activity.response;
    }

    public static void setOpareteType(DeviceSettingsActivity activity, String type){
        activity.opareteType = type;
    }

    public static int getKeyDataCount(DeviceSettingsActivity activity){
        return activity.keyDataCount;
    }

    public static void invokeSensorTryToSetKeyTime(DeviceSettingsActivity activity){
        activity.sensorTryToSetKeyTime();
    }

    public static Room getNewRoom(DeviceSettingsActivity activity){
        return activity.newRoom;
    }

    public static void setResponse(DeviceSettingsActivity activity, byte[] bytes){
        activity.response = bytes;
    }

    private boolean isBiLink = false;

    private boolean bLinking = false;

    public static void setWriteType(DeviceSettingsActivity activity, String writeType){
        activity.writeType = writeType;
    }

    public static void setBLinking(DeviceSettingsActivity activity, boolean isBLinking){
        activity.bLinking = isBLinking;
    }

    public static void setSelectKeyPosition(DeviceSettingsActivity activity, int position){
        activity.selectKeyPosition = position;
    }

    public static void setIscheckFw_uid(DeviceSettingsActivity activity, boolean isCheckFw_uid){
        activity.ischeckFw_uid = isCheckFw_uid;
    }

    public static void invokeSetNotify(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.setNotify(bleDevice);
    }

    /**
     * Returns the raw list itself, so changes a caller makes show up in the activity.
     */
    public static List getSensorKeyJsonData(DeviceSettingsActivity activity){
        return activity.sensorKeyJsonData;
    }

    public static File getOtaFile(DeviceSettingsActivity activity){
        return activity.otaFile;
    }

    public static void invokeModifyDevice(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.modifyDevice(bleDevice);
    }

    public static void setResponseListen(DeviceSettingsActivity activity, Disposable responseListen){
        activity.responseListen = responseListen;
    }

    public static EditText getSetLampOffTime(DeviceSettingsActivity activity){
        return activity.mSetLampOffTime;
    }

    public static void invokeWriteOtaData(DeviceSettingsActivity activity,BleDevice bleDevice, String serviceUuid, String charUuid, byte[] data){
        activity.writeOtaData(bleDevice,serviceUuid,charUuid,data);
    }

    public static void setOtaFileInfo(DeviceSettingsActivity activity, OtaFile otaFileInfo){
        activity.otaFileInfo = otaFileInfo;
    }

    public static BleDevice getBleDevice(DeviceSettingsActivity activity){
        return activity.bleDevice;
    }

    public static void setNewBodySensor(DeviceSettingsActivity activity,BodySensor newBodySensor){
        activity.newBodySensor = newBodySensor;
    }

    public static void invokeSaveRgbCwDefLamp(DeviceSettingsActivity activity){
        activity.saveRgbCwDefLamp();
    }

    public static Room getDeviceRoom(DeviceSettingsActivity activity){
        return activity.deviceRoom;
    }

    public static EditText getSetLampTime(DeviceSettingsActivity activity){
        return activity.mSetLampTime;
    }

    public static void setFunction(DeviceSettingsActivity activity, int i){
        activity.function = i;
    }


    /**
     * 连接设备
     * @param device
     */
    private void connect(BleDevice device){
        // Every callback looks up the connect listener again and checks it for null, so the
        // listener may be set or cleared while a connection is in progress.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed attempt can leave the library reporting the device as connected; it is
                // disconnected first so the next connect starts from a closed link.
                if (BleManager.getInstance().isConnected(bleDevice)){
                    BleManager.getInstance().disconnect(bleDevice);
                }

                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onConnectFail(bleDevice, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                //开启高优先级
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);

                if (getConnectLinstener(DeviceSettingsActivity.this) != null){
                    getConnectLinstener(DeviceSettingsActivity.this).onConnectSuccess();
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    // The listener receives only the MAC of the dropped device, not whether this
                    // side started the disconnect.
                    getConnectLinstener(DeviceSettingsActivity.this).onDisConnect(device.getMac());
                }
            }
        });
    }

    /**
     * Starts at 0 and changes only through setKeyNameCount.
     */
    private int keyNameCount = 0;

    public static void setKeyNameCount(DeviceSettingsActivity activity, int i){
        activity.keyNameCount = i;
    }

    public static int getOtaReSendCount(DeviceSettingsActivity activity){
        return activity.otaReSendCount;
    }

    public static boolean isOtaing(DeviceSettingsActivity activity){
        return activity.isOtaing;
    }

    public static OtaFile getOtaFileInfo(DeviceSettingsActivity activity){
        return activity.otaFileInfo;
    }

    public static ImageView getSuccess(DeviceSettingsActivity activity){
        return activity.mSuccess;
    }

    public static BodySensor getOldBodySensor(DeviceSettingsActivity activity){
        return activity.oldBodySensor;
    }

    public static EditText getSetLightPreset(DeviceSettingsActivity activity){
        return activity.mSetLightPreset;
    }

    public static void invokeStartOta(DeviceSettingsActivity activity){
        activity.startOta();
    }

    public static void setBleDevice(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.bleDevice = bleDevice;
    }

    public static void invokeSetMtu(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.setMtu(bleDevice);
    }

    private void initHandle(){
        // Built on the main looper so any thread can send these codes and the dialog and view
        // changes still run on the UI thread. Codes: 1 success, 2 failure, 3 show progress, 4 new
        // progress text, 5 and 6 enable or disable the success button, 7 refresh the key list.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        //通知更新成功 并使dialog消失
                        getProgressDialog(DeviceSettingsActivity.this).dismiss();
                        // Only code 1 sets RESULT_OK, so the caller sees success only after the
                        // update has finished; code 2 closes the dialog and leaves the result
                        // unset.
                        setResult(RESULT_OK);
                        break;
                    case 2:
                        /*通知更新失败 并使dialog消失*/
                        getProgressDialog(DeviceSettingsActivity.this).dismiss();
                        break;
                    case 3:
                        //使dialog显示
                        getProgressDialog(DeviceSettingsActivity.this).show();
                        break;
                    case 4:
                        //使dialog更新内容
                        Bundle bundle = msg.getData();
                        // The text comes from the "message" bundle key; a message sent without it
                        // gives null here, and null is passed on to setMessage.
                        String updateMessage = bundle.getString("message");
                        getProgressDialog(DeviceSettingsActivity.this).setMessage(updateMessage);
                        break;
                    case 5:
                        //使完成按钮可点击
                        getSuccess(DeviceSettingsActivity.this).setEnabled(true);
                        break;
                    case 6:
                        //使完成按钮不可点击
                        getSuccess(DeviceSettingsActivity.this).setEnabled(false);
                        break;
                    case 7:
                        // The adapter is refreshed here on the main thread with the list
                        // getKeyDataList returns at that moment, not the one current when the
                        // message was sent.
                        getSensorKeyAdapter(DeviceSettingsActivity.this).updateKeyList(getKeyDataList(DeviceSettingsActivity.this));
                        break;
                    default:break;
                }
            }
        };
    }

    public static void invokeCheckDeviceFw_uid(DeviceSettingsActivity activity){
        activity.checkDeviceFw_uid();
    }

    public static void setKeyDataCount(DeviceSettingsActivity activity, int i){
        activity.keyDataCount = i;
    }

    /**
     * Returns the live list, not a copy; callers that add to it change the activity's own state.
     */
    public static List getKeyTimeList1(DeviceSettingsActivity activity){
        return activity.keyTimeList1;
    }

    public static boolean isBiLink(DeviceSettingsActivity activity){
        return activity.isBiLink;
    }

    public static int getKeyTimeCount(DeviceSettingsActivity activity){
        return activity.keyTimeCount;
    }

    public static void setSuccessed(DeviceSettingsActivity activity, boolean success){
        activity.successed = success;
    }

    /**
     * Both start as empty strings, not null, so reads made before any setter runs return "".
     */
    private String writeType = "";
    private String opareteType= "";

    private String deviceType;
    /**
     * Starts true; isOparete reports it and nothing shown here changes it.
     */
    private boolean oparete = true;

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Both dismiss handlers re-enable the success button, so it is clickable again however the
     * dialog was closed.
     */
    private void enableSuccessOnDismiss(DialogInterface dialogInterface){
        getSuccess(this).setEnabled(true);
    }

    private void enableSuccessOnDismissAgain(DialogInterface dialogInterface){
        getSuccess(this).setEnabled(true);
    }

    /**
     * Empties the key name field so the next entry starts blank.
     */
    private void clearKeyNameText(View v){
        mSetKeyName.setText("");
    }

    public static BLProgressDialog getProgressDialog(DeviceSettingsActivity activity){
        return activity.mProgressDialog;
    }

    public static void setKeyTimeCount(DeviceSettingsActivity activity, int i){
        activity.keyTimeCount = i;
    }

    public static void setIsOtaing(DeviceSettingsActivity activity, boolean isota){
        activity.isOtaing = isota;
    }

    public static void setOtaResponseListen(DeviceSettingsActivity activity, Disposable otaResponseListen){
        activity.otaResponseListen = otaResponseListen;
    }

    public static void invokeInitSensor(DeviceSettingsActivity activity){
        activity.initSensor();
    }

    public static byte[] getData(DeviceSettingsActivity activity){
        return activity.data;
    }

    public static void setOtaReSendCount(DeviceSettingsActivity activity, int count){
        activity.otaReSendCount = count;
    }

    public static void invokeSetBlinkData(DeviceSettingsActivity activity){
        activity.setBlinkData();
    }

    public static void setData(DeviceSettingsActivity activity, byte[] bytes){
        activity.data = bytes;
    }

    public static int getKeyNameCount(DeviceSettingsActivity activity){
        return activity.keyNameCount;
    }

    public static void invokeInitOta(DeviceSettingsActivity activity){
        activity.initOta();
    }

    public static void invokeConnect(DeviceSettingsActivity activity, BleDevice bleDevice){
        activity.connect(bleDevice);
    }

    public static Sensor getSensor(DeviceSettingsActivity activity){
        return activity.sensor;
    }

    public static WriteListen getWriteListen(DeviceSettingsActivity activity){
        return activity.writeListen;
    }

    public static Disposable getOtaResponseListen(DeviceSettingsActivity activity){
        return activity.otaResponseListen;
    }

    private void setMtu(BleDevice bleDevice){
        // Asks for an ATT MTU of 247. The peripheral may grant less; the granted size reaches
        // onMtuChanged but is not passed on.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            // A failed MTU request is not forwarded, so the listener only ever hears of success
            // and gets no call when the request fails.
            @Override
            public void onSetMTUFailure(BleException exception) {
            }

            @Override
            public void onMtuChanged(int mtu) {
                if (getConnectLinstener(DeviceSettingsActivity.this) != null) {
                    getConnectLinstener(DeviceSettingsActivity.this).onSetMtuSuccess();
                }
            }
        });
    }

    public static boolean isOparete(DeviceSettingsActivity activity){
        return activity.oparete;
    }

    public static String getDeviceType(DeviceSettingsActivity activity){
        return activity.deviceType;
    }

    public static RelativeLayout getSetName(DeviceSettingsActivity activity){
        return activity.mSetName;
    }

    public static boolean isIscheckFw_uid(DeviceSettingsActivity activity){
        return activity.ischeckFw_uid;
    }

    /**
     * 更新离线的人体传感器数据
     */
    private void upLoadOffBodySensorData(Device device, BodySensor sensor, SensorKeyData key, SensorKeyTime keyTime){

        // Wraps the device, sensor, key and key time into one body sensor record and hands it to
        // OffDataUtil for local storage.
        OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, key, keyTime), 2);
    }

    public static RelativeLayout getRlSetLightPreset(DeviceSettingsActivity activity){
        return activity.mRlSetLightPreset;
    }

    public static void setOtaFile(DeviceSettingsActivity activity, File file){
        activity.otaFile = file;
    }

    public static boolean isOta(DeviceSettingsActivity activity){
        return activity.isOta;
    }

    public static Dialog getResetDialog(DeviceSettingsActivity activity){
        return activity.mResetDialog;
    }

    private void writeOtaData(BleDevice bleDevice, String serviceUuid, String charUuid, byte[] data){
        // The result goes to whatever writeCallback holds when the write is issued, so that field
        // decides how OTA chunks are acknowledged.
        BleManager.getInstance().write(bleDevice, serviceUuid, charUuid, data, writeCallback);
    }

    public static void invokeSaveSensor(DeviceSettingsActivity activity){
        activity.saveSensor();
    }

    public static RadioGroup getFunctionGroup(DeviceSettingsActivity activity){
        return activity.mFunction;
    }

    public static Dialog getChooseKeySetDialog(DeviceSettingsActivity activity){
        return activity.mChooseKeySetDialog;
    }

    public static void invokeSaveBox(DeviceSettingsActivity activity){
        activity.saveBox();
    }

    public static Dialog getSetKeyDialog(DeviceSettingsActivity activity){
        return activity.setKeyDialog;
    }

    public static String getOpareteType(DeviceSettingsActivity activity){
        return activity.opareteType;
    }

    public static void invokeSensorTryToSetKeyData(DeviceSettingsActivity activity){
        activity.sensorTryToSetKeyData();
    }
}

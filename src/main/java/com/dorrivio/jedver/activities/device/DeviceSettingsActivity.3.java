/*
 * Builds the device settings screen's data from greenDAO: loads the device and the user's default
 * room, then either the controller box for one channel or the sensor record with its key data, key
 * times and key names, plus the scenes in the device's room. initData runs first and fills
 * deviceRoom, which later steps use to get the room name and the scene list. Where a record may be
 * edited, the loaded record is kept next to a copy (newControllerBox, newSensor, newBodySensor,
 * and each key list with a "1" twin). A main-thread Handler turns numbered messages from
 * background work into dialog and button updates. initOta binds the shared OtaUtil instance to
 * bleDevice.
 */
package com.dorrivio.jedver.activities.device;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyTime;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceTypeUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OtaUtil;
import com.dorrivio.jedver.utils.RoundCornerImageView;
import com.dorrivio.jedver.utils.SPUtil;
import com.dorrivio.jedver.utils.SensorUtil;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * @className: DeviceSettingsActivity
 * @description: 设备设置页
 */
public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener {

  //设备ID
  private long deviceId;
  private String deviceName;
  private String roomName = "";
  //设备类型
  private String deviceType;
  //控制器
  private ControllerBox controllerBox;
  private Room deviceRoom;
  private Device device;
  private long userId;
  /**
   * Room with GroupId 0 for the current user; used as the fallback room for a controller box not
   * placed elsewhere.
   */
  private Room defalutRoom;
  private ControllerBoxVo controllerBoxVo;
  private BLProgressDialog mProgressDialog;
  private Handler mHandler;
  private BleDevice bleDevice;

  /**
   * Filled from sceneList in the same order, so index i names sceneList.get(i).
   */
  private String[] sceneNameList;
  private boolean isConnected;

  /**
   * Channel of the controller box, taken from the intent with 0 as the default.
   */
  private int channel;
  private byte[] data;
  /**
   * Copy of controllerBox made by ControllerBoxUtil, kept beside the loaded record.
   */
  private ControllerBox newControllerBox;

  // 灯圈图片
  private RoundCornerImageView mLampImg;
  // 灯
  private RoundCornerImageView mLampCenter;
  private Sensor sensor;
  private SensorKeyName sensorKeyName;
  /**
   * keyDataList, keyTimeList and keyNameList hold the values converted from the database; the
   * lists ending in 1 are per-item copies built in initSensor.
   */
  private List<KeyData> keyDataList = new ArrayList<>();
  private List<KeyData> keyDataList1 = new ArrayList<>();
  private List<KeyTime> keyTimeList = new ArrayList<>();
  private List<KeyTime> keyTimeList1 = new ArrayList<>();
  private List<KeyName> keyNameList = new ArrayList<>();
  private List<KeyName> keyNameList1 = new ArrayList<>();
  private List<Scene> sceneList = new ArrayList<>();
  private SensorKeyData sensorKeyData;
  private SensorKeyTime sensorKeyTime;
  //传感器
  private Sensor newSensor;
  /**
   * Used only for device type 13; the plain Sensor fields cover the other sensor types.
   */
  private BodySensor oldBodySensor;
  private BodySensor newBodySensor;

  /**
   * 初始化数据
   */
  private void initData() {
    // checkBLE runs before anything else is read from the intent or database.
    checkBLE();
    // 获取userId
    userId = JedverApplication.mUserUtil.getUserId();
    Intent i = getIntent();
    deviceType = i.getStringExtra("deviceType");
    // A missing "deviceId" extra falls back to 1, so device is loaded by whatever row has that
    // key.
    deviceId = i.getLongExtra("deviceId", 1);
    channel = i.getIntExtra("channel", 0);
    device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(deviceId);
    // device must be non-null here, since getDEV_TYPE is called on it directly.
    deviceName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(), DeviceSettingsActivity.this);
    // 获取默认房间
    defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.GroupId.eq(0)).build().unique();

    // Fetches device info on the shared executor; no observeOn is applied in this chain, so the
    // results are not moved to the main thread by it before onDeviceInfoResult or
    // onDeviceInfoError runs.
    RequestFactory.getRequest(RequestService.class).getDeviceInfo(JedverApplication.getToken(), deviceId)
            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
            .subscribe(data -> onDeviceInfoResult(data), e -> onDeviceInfoError(e));
    //处理控制器
    if (deviceType.equals("\u63a7\u5236\u8bbe\u5907")) {
      // First looks for this device and channel in any room except the default one; a box placed
      // in a user room takes priority over the default-room record.
      controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(deviceId)).where(ControllerBoxDao.Properties.RoomId.notEq(defalutRoom.getRoomId())).where(ControllerBoxDao.Properties.Channel.eq(channel)).build().unique();
      if (controllerBox == null) {
        deviceRoom = defalutRoom;
        // Fallback: the same device and channel in the default room, with deviceRoom set to that
        // room before the query.
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(deviceId)).where(ControllerBoxDao.Properties.RoomId.eq(defalutRoom.getRoomId())).where(ControllerBoxDao.Properties.Channel.eq(channel)).build().unique();
      } else {
        // The box's own RoomId decides deviceRoom when it was found outside the default room.
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBox.getRoomId());
      }
      // The VO is built from the box as it was loaded, before any copy is edited.
      controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
      newControllerBox = ControllerBoxUtil.copyControllerBox(controllerBox);
    } else if (deviceType.equals("\u4f20\u611f\u5668")) {//处理传感器
      // initSensor sets deviceRoom from the sensor's RoomId, which the roomName line below needs.
      initSensor();
    }
    roomName = deviceRoom.getRoomName();
    mProgressDialog = BLProgressDialog.createDialog(this, null);
    // On cancel the success image is enabled again; if an OTA transfer is in progress, the flag is
    // cleared first and the BLE device is disconnected, but only if BleManager still reports it
    // connected.
    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        DeviceSettingsActivity.getSuccessImage(DeviceSettingsActivity.this).setEnabled(true);
        if (DeviceSettingsActivity.isOtaing(DeviceSettingsActivity.this)) {
          DeviceSettingsActivity.setOtaing(DeviceSettingsActivity.this, false);
          if (BleManager.getInstance().isConnected(DeviceSettingsActivity.getBleDevice(DeviceSettingsActivity.this))) {
            BleManager.getInstance().disconnect(DeviceSettingsActivity.getBleDevice(DeviceSettingsActivity.this));
          }
        }
      }
    });

  }

  /**
   * 初始化消息处理
   */
  private void initHandle() {
    // Bound to the main Looper, so background code can post these message codes and the dialog and
    // views are touched on the UI thread.
    mHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        // Code 1 dismisses the dialog and sets RESULT_OK for the caller; code 2 only dismisses,
        // code 3 shows it.
        if (msg.what == 1) {
          DeviceSettingsActivity.getProgressDialog(DeviceSettingsActivity.this).dismiss();
          DeviceSettingsActivity.this.setResult(RESULT_OK);
        } else if (msg.what == 2) {
          DeviceSettingsActivity.getProgressDialog(DeviceSettingsActivity.this).dismiss();
        } else if (msg.what == 3) {
          DeviceSettingsActivity.getProgressDialog(DeviceSettingsActivity.this).show();
        } else if (msg.what == 4) {
          // Code 4 reads the text from the "message" key of the message's Bundle.
          String message = msg.getData().getString("message");
          DeviceSettingsActivity.getProgressDialog(DeviceSettingsActivity.this).setMessage(message);
        } else if (msg.what == 5) {
          // Codes 5 and 6 enable and disable the success image.
          DeviceSettingsActivity.getSuccessImage(DeviceSettingsActivity.this).setEnabled(true);
        } else if (msg.what == 6) {
          DeviceSettingsActivity.getSuccessImage(DeviceSettingsActivity.this).setEnabled(false);
        } else if (msg.what == 7) {
          // Code 7 pushes the edited copy keyDataList1, not the original list, to the key adapter.
          DeviceSettingsActivity.getSensorKeyAdapter(DeviceSettingsActivity.this).updateKeyList(DeviceSettingsActivity.getKeyDataList1(DeviceSettingsActivity.this));
        }
      }
    };
  }

  /**
   * 初始化灯的图片
   */
  private void initLampImgView() {
    // Needs controllerBox loaded, so this is only valid after initData ran the controller branch.
    if (controllerBox.getIsOpen()) {
      // LAMP_PO is a hex string that hexStr2Int splits into channel values; these types read only
      // index 0.
      if (device.getDEV_TYPE() == 81 || device.getDEV_TYPE() == 82) { //单色灯调光
        mLampImg.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0]));
        mLampCenter.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0]));
      } else if (device.getDEV_TYPE() == 83 || device.getDEV_TYPE() == 84 || device.getDEV_TYPE() == 90 || device.getDEV_TYPE() == 91 || device.getDEV_TYPE() == 92 || device.getDEV_TYPE() == 112 || device.getDEV_TYPE() == 113 || device.getDEV_TYPE() == 114 || device.getDEV_TYPE() == 115 || device.getDEV_TYPE() == 94) { //双色灯调光
        mLampImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]));
        mLampCenter.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]));
      } else if (device.getDEV_TYPE() == 85 || device.getDEV_TYPE() == 86) { //RGB灯调光
        mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
        mLampCenter.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
      } else if (device.getDEV_TYPE() == 93 || device.getDEV_TYPE() == 116) { //全彩灯调光
        // For types 93 and 116 a boolean saved under the device MAC (default true) picks the mode:
        // true uses indexes 0–2 as RGB, false uses indexes 3 and 4 as a two-channel pair. LAMP_PO
        // must therefore hold at least five values for these types. A type not listed in any
        // branch leaves both backgrounds unchanged.
        if ((boolean) SPUtil.get(DeviceSettingsActivity.this, device.getMAC(), true)) {
          mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
          mLampCenter.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2]));
        } else {
          mLampImg.setBackgroundColor(ControllerBoxUtil.getTwoLampImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[3], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[4]));
          mLampCenter.setBackgroundColor(ControllerBoxUtil.getTwoLampCenterImageColor(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[3], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[4]));
        }

      }
    } else {
      // A closed lamp ignores LAMP_PO and uses fixed close colors.
      mLampImg.setBackgroundColor(ControllerBoxUtil.getOneLampImageColor(ControllerBoxUtil.getCloseLampImageColor()));
      mLampCenter.setBackgroundColor(ControllerBoxUtil.getOneLampCenterImageColor(ControllerBoxUtil.getCloseLampCenterImageColor()));
    }
  }

  /**
   * 初始化OTA传输
   */
  private void initOta() {
    // initField must come before setNotify, and bleDevice has to be set before this is called.
    OtaUtil.getInstance().initField(bleDevice);
    OtaUtil.getInstance().setNotify();
  }

  /**
   * 初始化传感器参数
   */
  private void initSensor() {
    // The lists are replaced rather than cleared, so repeat calls never append to data from an
    // earlier load.
    keyDataList = new ArrayList<>();
    keyDataList1 = new ArrayList<>();
    keyTimeList = new ArrayList<>();
    keyTimeList1 = new ArrayList<>();
    keyNameList = new ArrayList<>();
    keyNameList1 = new ArrayList<>();
    if (device.getDEV_TYPE() == 13) {
      // Type 13 reads a BodySensor row; its KeyDataId, KeyTimeId and RoomId point to the key data,
      // key times and room.
      oldBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.DeviceId.eq(deviceId)).build().unique();
      newBodySensor = BodySensorUtil.copySensor(oldBodySensor);
      sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(oldBodySensor.getKeyDataId());
      sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(oldBodySensor.getKeyTimeId());
      keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
      keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
      deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(oldBodySensor.getRoomId());
    } else {
      sensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(deviceId)).build().unique();
      newSensor = SensorUtil.copySensor(sensor);
      sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
      sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
      keyDataList = SensorUtil.sensorKeyDataToKeyDataList(sensorKeyData);
      keyTimeList = SensorUtil.sensorKeyTimeToKeyTimeList(sensorKeyTime);
      // Only types 17 and 18 load key names and get their key times padded; for other types
      // keyNameList stays empty.
      if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
        // 补齐缺少的按键时间并写回数据库
        if (keyTimeList.size() < keyDataList.size()) {
          for (int i = keyTimeList.size(); i < keyDataList.size(); i++) {
            keyTimeList.add(new KeyTime(i, "FF", "00", "00", "0A"));
          }
          sensorKeyTime = SensorUtil.keyTimeListToSensorKeyTime(keyTimeList, sensorKeyTime);
          DaoSessionUtils.updateDbBean(sensorKeyTime);
        }
        sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
        keyNameList = SensorUtil.sensorKeyNameToKeyNameList(sensorKeyName);
      }

      deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(sensor.getRoomId());
    }

    // Each copy is a new object built with setters, so changes to the copies leave the originals
    // unchanged; the values reference is passed as it is.
    for (KeyData keyData : keyDataList) {
      KeyData k = new KeyData();
      k.setKey(keyData.getKey());
      k.setKeyNum(keyData.getKeyNum());
      k.setValues(keyData.getValues());
      keyDataList1.add(k);
    }

    // Copies all five KeyTime fields, including any padded entries added above.
    for (KeyTime keyTime : keyTimeList) {
      KeyTime k = new KeyTime();
      k.setKeyNum(keyTime.getKeyNum());
      k.setAdjTim(keyTime.getAdjTim());
      k.setOnDly(keyTime.getOnDly());
      k.setOffDly(keyTime.getOffDly());
      k.setLightPreset(keyTime.getLightPreset());
      keyTimeList1.add(k);
    }

    for (KeyName keyName : keyNameList) {
      KeyName k = new KeyName();
      k.setKeyNum(keyName.getKeyNum());
      k.setKey(keyName.getKey());
      k.setValues(keyName.getValues());
      keyNameList1.add(k);
    }

    // Scenes are limited to the device's own room, so deviceRoom must already be set.
    sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().list();
    sceneNameList = new String[sceneList.size()];
    for (int i = 0; i < sceneList.size(); i++) {
      sceneNameList[i] = sceneList.get(i).getSceneName();
    }

    // Set here as well, since initData reads roomName only after this returns.
    roomName = deviceRoom.getRoomName();
  }

}

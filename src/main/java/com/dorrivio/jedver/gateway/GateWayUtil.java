/*
 * Builds CmdRequest objects and sends them as numbered commands through RequestService. These
 * cover device control, gateway and sensor register and unregister, and BLE scan start, stop and
 * report. createCmd stamps the frame from JedverApplication.getCount and adds a CRC from
 * createSendCrc. createAdCmd uses getCurrentCount and sets no CRC. Every send except the sendCmd
 * helper subscribes on FULL_TASK_EXECUTOR, returns at once, checks only the response code and
 * prints errors. The register chains fall back to OffDataUtil on failure; on success they fetch
 * the room's device list and sync only the entry whose ADR_S matches.
 */
package com.dorrivio.jedver.gateway;

import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.CmdRequest;
import com.dorrivio.jedver.net.response.DeviceResponse;
import com.dorrivio.jedver.net.response.ListResponseData;
import com.dorrivio.jedver.net.response.OffLineDataBody;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.utils.common.CRC16;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GateWayUtil {

  public static final String TAG = "GateWayUtil";

  /**
   * 控制指令(ad字段)
   */
  public static void adControlAsync(int type,int classify, ControlKeys controlKeys) {
    // Sends command 1281 with post false, using an ad request from createAdCmd (no CRC, frame from
    // getCurrentCount). The method returns before the request finishes. A non-zero code is not
    // acted on, and an error is only printed, with no retry or offline record.
    Map<String ,Object> map = new HashMap<>();
    //发送设备控制的  KEY
    map.put("controlKeys", controlKeys);
    //发送指令指令(ad字段)
    RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 1281, false,
        createAdCmd(type, classify, map)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0){
          } else {

          }
        },throwable -> {
          throwable.printStackTrace();
        });
  }

  /**
   * 带mac的ad控制
   * @param type          指令ID.
   */
  public static void adControlAsyncAndMAC(int type, int classify, String mac, ControlKeys controlKeys) {
    // Same send as adControlAsync, with the target MAC stored under "MAC" next to controlKeys.
    // HashMap keeps no fixed order between the two keys.
    Map<String ,Object> map = new HashMap<>();
    //发送设备控制的  KEY
    map.put("MAC", mac);
    map.put("controlKeys", controlKeys);
    //发送指令指令(ad字段)
    RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 1281, false,
        createAdCmd(type, classify, map)).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0){

          } else {

          }
        },throwable -> {
          throwable.printStackTrace();
        });
  }

  /**
   * Byte 转 十六进制字符串
   */
  public static String byte2str(byte[] data){
    // Each byte is masked with 0xff so negative bytes print as 80 to ff, and one-digit values get
    // a leading zero. Every byte therefore yields two lowercase hex characters. Example: {0x0A,
    // (byte)0xC3} gives "a" padded to "0a", then "c3", so the result is "0ac3". An empty array
    // gives "".
    StringBuilder mac = new StringBuilder();
    for (int i = 0; i < data.length; i++) {
      String s = Integer.toHexString(data[i]&0xff);
      s = s.length() < 2 ? "0" + s : s;
      mac.append(s);
    }
    return mac.toString();
  }

  /**
   * 处理设备
   */
   public static void handleResponse(DeviceEvent deviceEvent) {
  }

  private void operateBoxData(ControllerBoxVo controllerBoxVo, boolean success) {
  }

  //将上报的设备转换为 BleDevice
  public static BleDevice exChangeToBleDevice(ReportBleDevice reportBleDevice, BluetoothAdapter adapter) {
    // Android's getRemoteDevice throws IllegalArgumentException when the reported MAC is not a
    // valid address. The scan record is rebuilt from the report's hex string by
    // DeviceUtil.hexStr2byte, and the RSSI is copied as is.
    BleDevice bleDevice = new BleDevice(adapter.getRemoteDevice(reportBleDevice.getMac()));
    bleDevice.setScanRecord(DeviceUtil.hexStr2byte(reportBleDevice.getScanRecord()));
    bleDevice.setRssi(reportBleDevice.getRssi());
    return bleDevice;
  }

  /**
   * 发送指令（ad字段）(含有自定义参数)
   */
  public static CmdRequest createAdCmd(int operateType, int controlType, Map<String, Object> map) {
    // Source is fixed at 1 and the frame comes from getCurrentCount rather than getCount. Unlike
    // createCmd, no CRC is set. The map is stored as the keys object itself.
    CmdRequest cmdRequest = new CmdRequest();
    cmdRequest.setFrame(JedverApplication.getCurrentCount());
    cmdRequest.setSource(1);
    cmdRequest.setOperateType(operateType);
    cmdRequest.setControlType(controlType);
    cmdRequest.setKeys(map);
    return cmdRequest;
  }
  /**
   * The CRC is set last because createSendCrc reads source, frame, operateType, controlType and
   * keys. A field changed after this call is not reflected in the stored crc.
   */
  public static CmdRequest createCmd(int operateType, int controlType, Map<String, Object> map) {
    CmdRequest cmdRequest = new CmdRequest();
    cmdRequest.setFrame(JedverApplication.getCount());
    cmdRequest.setSource(1);
    cmdRequest.setOperateType(operateType);
    cmdRequest.setControlType(controlType);
    cmdRequest.setKeys(map);
    cmdRequest.setCrc(createSendCrc(cmdRequest));
    return cmdRequest;
  }

  /**
   * create crc
   */
  public static String createSendCrc(CmdRequest cmdRequest) {
    // The keys map is turned into text with toString and encoded in the platform default charset.
    // The CRC therefore depends on the map's entry order and on each value's toString. Bytes are
    // signed, so any byte above 0x7F enters the array as a negative int.
    byte[] bytes = cmdRequest.getKeys().toString().getBytes();
    // Four header slots come first, then one slot per key byte. Example for stopScan's empty map:
    // "{}" is 2 bytes, giving an array of 6, namely [1, frame, 0, 0, 123, 125].
    int[] ints = new int[bytes.length + 4];
    ints[0] = cmdRequest.getSource();
    ints[1] = cmdRequest.getFrame();
    ints[2] = cmdRequest.getOperateType();
    //控制
    if (cmdRequest.getControlType() != 0) {
      ints[3] = cmdRequest.getControlType();
    }
    for (int i = 0; i < bytes.length; i++) {
      ints[i + 4] = bytes[i];
    }
    // getCrc16Code receives 0xFFFF and the assembled array, and its string becomes the request's
    // crc in createCmd.
    return CRC16.getCrc16Code(0XFFFF, ints);
  }
  //注册网关(新设备)
  public static void register(ControllerBoxVo controllerBoxVo ,long siteId){
    // The caller's box is changed in place, so it keeps BILINK "00", LAMP_TIM "1E" and the site id
    // after the call. These are set before the map and request are built.
    controllerBoxVo.setBILINK("00");
    controllerBoxVo.setLAMP_TIM("1E");
    controllerBoxVo.setSiteId(siteId);
    Map<String, Object> map = new HashMap<>();
    map.put("controllBoxVo", controllerBoxVo);
    // Command 513 with the channel as operateType. On code 0 the device list for the same room and
    // name is fetched. On any other code, or when the command can't be sent, the box goes to
    // OffDataUtil with 1. An error fetching the list is only printed.
    RequestFactory.getRequest(RequestService.class)
        .sendCmd(JedverApplication.getToken(), 513, true, createCmd(controllerBoxVo.getChannel(), 0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .doOnError(e -> OffDataUtil.operateControllerBoxData(controllerBoxVo, 1)).flatMap(data -> {
          if (data.getCode() == 0) {
            return RequestFactory.getRequest(RequestService.class)
                .getDeviceListByRoomAndName(JedverApplication.getToken(),controllerBoxVo.getRoomId(),
                    controllerBoxVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
          } else {

            OffDataUtil.operateControllerBoxData( controllerBoxVo,1);
            return Observable.empty();
          }
        }).subscribe(resPonseData -> {
                  // On code 0 the data is cast to ListResponseData. The first device whose ADR_S
                  // equals the box's ADR_S is synced on its own, and the loop stops there. If no
                  // entry matches, nothing is synced.
                  if (resPonseData.getCode() == 0) {
                    ListResponseData list = (ListResponseData) resPonseData.getData();
                    List<DeviceResponse> deviceResponses = list.getList();

                    for (DeviceResponse deviceResponse : deviceResponses) {
                      if (deviceResponse.getADR_S().equals(controllerBoxVo.getADR_S())) {
                        List<DeviceResponse> deviceResponses1 = new ArrayList<>();
                        deviceResponses1.add(deviceResponse);
                        ResponseUtil.getInstance().syncDeviceData(deviceResponses1);
                        break;
                      }
                    }
                  }
                },
                throwable -> {
                  throwable.printStackTrace();
                });
  }

  //重新设置网关
  public static void setDevice(ControllerBoxVo controllerBoxVo){
    // Command 1025 goes through createAdCmd with the box's channel as operateType, so it carries
    // no CRC. Its result code is not acted on and errors are only printed.
    Map<String, Object> map = new HashMap<>();
    map.put("controllBoxVo", controllerBoxVo);
    //发送指令（ad字段）
    RequestFactory.getRequest(RequestService.class)
          .sendCmd(JedverApplication.getToken(), 1025, true, createAdCmd(controllerBoxVo.getChannel(), 0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0) {

          }
        }, throwable -> {
          throwable.printStackTrace();
        });
  }

  //获取网关信息
  public static void getInfo(ControllerBoxVo controllerBoxVo){

    // Command 769 goes through the sendCmd helper, which builds the request with createCmd (so it
    // has a CRC) and sets no scheduler.
    Map<String, Object> map = new HashMap<>();
    map.put("controllBoxVo", controllerBoxVo);
    sendCmd(769,  true ,controllerBoxVo.getChannel(),map);
  }

  //注销网关
  public static void unRegister(ControllerBoxVo controllerBoxVo , long siteId){
    // Command 514 uses the box's channel as operateType. A non-zero code and a send error both
    // hand the box to OffDataUtil with 0, where register uses 1.
    Map<String, Object> map = new HashMap<>();
    map.put("controllBoxVo", controllerBoxVo);
    RequestFactory.getRequest(RequestService.class)
        .sendCmd(JedverApplication.getToken(), 514, true, createCmd(controllerBoxVo.getChannel(),0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0) {

          } else {
            OffDataUtil.operateControllerBoxData(controllerBoxVo , 0);
          }
        }, throwable -> {
          OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
          throwable.printStackTrace();
        });
  }

  //开启设备搜索
  public static void startScan(String deviceType) {
    // Command 256 with operateType 1 carries the device type under "DEV_TYPE". stopScan sends the
    // same command with operateType 0 and an empty map. Both subscribe and observe on
    // FULL_TASK_EXECUTOR.
    Map<String, Object> map = new HashMap<>();
    map.put("DEV_TYPE", deviceType);
    CmdRequest request = createCmd(1, 0, map);
    RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 256, false, request)
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(
        data -> {
          if (data.getCode() == 0) {

          }
        }, throwable -> {
          throwable.printStackTrace();
        });
  }

  //结束设备搜索
  public static void stopScan() {
    CmdRequest request = createCmd(0, 0, new HashMap<>());
    RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 256, false, request)
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(
        data -> {
          if (data.getCode() == 0) {

          }
        }, throwable -> {
          throwable.printStackTrace();
        });
  }

  //上报扫描到的设备
  public static void reportScanDevice(ReportBleDevice reportBleDevice) {
    // Command 258 is sent with the device under "reportBleDevice". createCmd sets source 1, and
    // the next lines replace it with 255 before sending.
    Map<String, Object> map = new HashMap<>();
    map.put("reportBleDevice", reportBleDevice);
    CmdRequest request = createCmd(0, 0 ,map);
    request.setSource(255);
    RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), 258, false, request)
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(
        data -> {
          if (data.getCode() == 0) {

          }
        }, throwable -> {
          throwable.printStackTrace();
        });
  }

  //精确控制（单个产品根据设备id控制单个设备，亮度，色温）
public static void oneDeviceControlByValue( String deviceId,int deviceType ,int proType,String mac, String value) {
  // For a single device by id, ControlKeys gets the address, device type, parent type and value.
  // Product type is left unset, unlike groupControlByValue. It is sent as operateType 0x8C,
  // control type 0x01, with the MAC.
  ControlKeys controlKeys = new ControlKeys();
  controlKeys.setAdrS(deviceId);
  controlKeys.setDeviceType(deviceType);
  controlKeys.setParentType(proType);
  controlKeys.setValues(value);
  adControlAsyncAndMAC(0x8C, 0X01,mac, controlKeys);
}
//控制一组设备（根据类型灯控和根据设备
public static void groupControlByValue( int deviceType,int parentType,int productType, int roomGroup, String value) {
    // The group variant of 0x8C uses control type 0x02 and no MAC. Devices are addressed by
    // device, parent and product type plus roomGroup rather than by id.
    ControlKeys controlKeys = new ControlKeys();
    controlKeys.setDeviceType(deviceType);
    controlKeys.setParentType(parentType);
    controlKeys.setProductType(productType);
    controlKeys.setRoomGroup(roomGroup);
    controlKeys.setValues(value);
    adControlAsync(0x8C,0X02, controlKeys);
  }

  //根据指令控制单个设备或灯光开关
  public static void oneDeviceControlByCommand(int operateType , int parentType, int productId, String deviceId,String mac) {
  // Control type 0x03 takes its operateType from the caller. No value is set here, so the keys
  // hold only address, parent type and product type, plus the MAC.
  ControlKeys controlKeys = new ControlKeys();
  controlKeys.setAdrS(deviceId);
  controlKeys.setParentType(parentType);
  controlKeys.setProductType(productId);
  adControlAsyncAndMAC(operateType, 0X03,mac, controlKeys);
}
  //根据指令（开关灯）控制一组设备或房间
  public static void groupControlByCommand( int operateType, int parentType,int productId, int roomId, String command) {
    // Control type 0x04 takes the caller's operateType and puts the command string into values. It
    // targets roomGroup with no device id and no MAC.
    ControlKeys controlKeys = new ControlKeys();
    controlKeys.setParentType(parentType);
    controlKeys.setProductType(productId);
    controlKeys.setRoomGroup(roomId);
    controlKeys.setValues(command);
    adControlAsync(operateType, 0x04, controlKeys);
  }

  /**
   * The channel becomes operateType and controlType is 0, built through createCmd. Unlike the
   * other senders, no subscribeOn is applied, so the subscription happens on the caller's thread.
   * The code is not acted on and errors are only printed.
   */
  public static void sendCmd( int commandId,boolean post, int channel,Map<String, Object> map) {
    RequestFactory.getRequest(RequestService.class).sendCmd(JedverApplication.getToken(), commandId, post, createCmd(channel,0,map)).subscribe(resPonseData -> {
      if (resPonseData.getCode() == 0) {


      }
    }, throwable -> {
      throwable.printStackTrace();
    });
  }

  //注册红外对射、传感器
  public static void register(SensorVo sensorVo ,long siteId){
    // The sensor variant uses operateType 0 instead of a channel. BILINK and the site id are
    // written into the caller's object.
    sensorVo.setBILINK("00");
    sensorVo.setSiteId(siteId);
    Map<String, Object> map = new HashMap<>();
    map.put("sensorVo", sensorVo);
    // On a non-zero code from 513, the sensor is stored as offline data (Gson JSON, 1, 3) and
    // uploaded. Code 0 ends the chain empty, so the next step only ever sees the upload's result.
    // When 513 can't be sent, OffDataUtil records the sensor with 1.
    RequestFactory.getRequest(RequestService.class)
        .sendCmd(JedverApplication.getToken(), 513, true, createCmd(0, 0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .doOnError(e -> OffDataUtil.operateSensorData(sensorVo, 1)).flatMap(data -> {
          if (data.getCode() == 0) {
            //请求成功
            return Observable.empty();
          } else {
            //请求失败
            OffData offData = OffDataUtil.createOffData(new Gson().toJson(sensorVo),1, 3);
            List<OffData> list = new ArrayList<>();
            list.add(offData);
            List<OffLineDataBody> offLineDataBodies = ResponseUtil.getInstance().exchangeByOffData(list);
            return RequestFactory.getRequest(RequestService.class)
                .uploadOffLineData(JedverApplication.getToken(), offLineDataBodies).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
          }
    }).flatMap(data -> {
      // After an upload with code 0, the device list for the sensor's room and name is fetched. A
      // non-zero upload code sends the sensor to OffDataUtil with 1 and ends the chain empty. An
      // error from the upload or the list fetch reaches only the final handler, because doOnError
      // sits before the first flatMap.
      if (data.getCode() == 0) {
          return RequestFactory.getRequest(RequestService.class)
              .getDeviceListByRoomAndName(JedverApplication.getToken(),sensorVo.getRoomId(),
                  sensorVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
      } else {
          OffDataUtil.operateSensorData( sensorVo,1);
          return Observable.empty();
      }
    }).subscribe(resPonseData -> {
      // As with the box, the first entry whose ADR_S equals the sensor's is synced alone. If none
      // matches, nothing is synced.
      if (resPonseData.getCode() == 0) {
        ListResponseData list = (ListResponseData) resPonseData.getData();
        List<DeviceResponse> deviceResponses = list.getList();

        for (DeviceResponse deviceResponse : deviceResponses) {
          if (deviceResponse.getADR_S().equals(sensorVo.getADR_S())) {
            List<DeviceResponse> deviceResponses1 = new ArrayList<>();
            deviceResponses1.add(deviceResponse);
            ResponseUtil.getInstance().syncDeviceData(deviceResponses1);
            break;
          }
        }
      }
    }, throwable -> {
          throwable.printStackTrace();
    });
  }

  //注销红外对射、传感器
  public static void unRegister(SensorVo sensorVo ,long siteId){
    // Command 514 with operateType 0. A non-zero code or a send error records the sensor through
    // OffDataUtil with 0.
    Map<String, Object> map = new HashMap<>();
    map.put("sensorVo", sensorVo);
    RequestFactory.getRequest(RequestService.class)
        .sendCmd(JedverApplication.getToken(), 514, true, createCmd(0, 0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0) {

          } else {
            OffDataUtil.operateSensorData(sensorVo , 0);
          }
        }, throwable -> {
          OffDataUtil.operateSensorData(sensorVo, 0);
          throwable.printStackTrace();
        });
  }

  //注册人体传感器
  public static void register(BodySensorVo bodySensorVo ,long siteId){
    // Follows the same chain as the SensorVo register, including the "sensorVo" key, but has no
    // doOnError. A failed 513 send therefore reaches only the error handler at the end, which
    // prints it.
    bodySensorVo.setBILINK("00");
    bodySensorVo.setSiteId(siteId);
    Map<String, Object> map = new HashMap<>();
    map.put("sensorVo", bodySensorVo);
    RequestFactory.getRequest(RequestService.class)
        .sendCmd(JedverApplication.getToken(), 513, true, createCmd(0, 0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).flatMap(data -> {
          // Code 0 ends the chain empty, so the list step never runs. A non-zero code stores the
          // JSON of the body sensor as offline data with 1 and 3 and uploads it.
          if (data.getCode() == 0) {
            //请求成功
            return Observable.empty();
          } else {
            //请求失败
            OffData offData = OffDataUtil.createOffData(new Gson().toJson(bodySensorVo),1, 3);
            List<OffData> list = new ArrayList<>();
            list.add(offData);
            List<OffLineDataBody> offLineDataBodies = ResponseUtil.getInstance().exchangeByOffData(list);
            return RequestFactory.getRequest(RequestService.class)
                .uploadOffLineData(JedverApplication.getToken(), offLineDataBodies).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
          }
        }).flatMap(data -> {
      if (data.getCode() == 0) {
        return RequestFactory.getRequest(RequestService.class)
            .getDeviceListByRoomAndName(JedverApplication.getToken(),bodySensorVo.getRoomId(),
                bodySensorVo.getDeviceName()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
      } else {
        // A non-zero upload code passes the body sensor to OffDataUtil.operateBodySensorData with
        // 1 and ends the chain.
        OffDataUtil.operateBodySensorData( bodySensorVo,1);
        return Observable.empty();
      }
    }).subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0) {
            ListResponseData list = (ListResponseData) resPonseData.getData();
            List<DeviceResponse> deviceResponses = list.getList();

            for (DeviceResponse deviceResponse : deviceResponses) {
              if (deviceResponse.getADR_S().equals(bodySensorVo.getADR_S())) {
                List<DeviceResponse> deviceResponses1 = new ArrayList<>();
                deviceResponses1.add(deviceResponse);
                ResponseUtil.getInstance().syncDeviceData(deviceResponses1);
                break;
              }
            }
          }
        },
        throwable -> {
          throwable.printStackTrace();
        });
  }

  //注销人体传感器
  public static void unRegister(BodySensorVo bodySensorVo ,long siteId){
    // Command 514 with operateType 0. A non-zero code or a send error calls operateBodySensorData
    // with 0.
    Map<String, Object> map = new HashMap<>();
    map.put("sensorVo", bodySensorVo);
    RequestFactory.getRequest(RequestService.class)
        .sendCmd(JedverApplication.getToken(), 514, true, createCmd(0, 0, map))
        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(resPonseData -> {
          if (resPonseData.getCode() == 0) {

          } else {
            OffDataUtil.operateBodySensorData(bodySensorVo , 0);
          }
        }, throwable -> {
          OffDataUtil.operateBodySensorData(bodySensorVo, 0);
          throwable.printStackTrace();
        });
  }

}

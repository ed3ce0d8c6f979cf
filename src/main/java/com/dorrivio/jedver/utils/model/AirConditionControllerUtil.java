/*
 * Builds the byte frames of the controller's manual-code matching protocol and sends
 * air-conditioner commands, each going first as a gateway message and then as a Bluetooth message.
 * Every frame starts with FRAME_HEAD, carries a frame number, a command byte and a length byte,
 * and getResult appends a checksum. The frame and packet counters are shared static state.
 * createConfigLengthData resets the packet counters, so it has to come before the createConfigData
 * calls of a transfer. The rest converts scene hex strings and JSON into value objects, supplies
 * default IR device lists and images, and steps temperature, speed and mode values.
 */
package com.dorrivio.jedver.utils.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionBrand;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.IRInfo;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtherIrControllerDevice;

import java.util.ArrayList;
import java.util.List;

public class AirConditionControllerUtil {
    public static final int FRAME_HEAD = 0xAA;
    /**
     * Rolling frame number from 0 to 255, shared by every frame builder; a resend reuses the
     * current value.
     */
    public static int FRAME_COUNT = 0x00;
    /**
     * Packet number of data frames; createConfigLengthData sets it to 0, so the first data packet
     * carries 1.
     */
    public static int PAK_NUM = 0x00;
    public static final int DEFAULT_SEND_DATA_LENGTH = 128;
    /**
     * Packets needed for the current transfer, set by createConfigLengthData.
     */
    public static int SUM_DATA_COUNT = 0;
    /**
     * Packets sent so far in the current transfer; resends do not count.
     */
    public static int CURRENT_DATA_COUNT = 0;

    /**
     * A resend returns the last number unchanged, so a retransmission carries the same number.
     * Otherwise the counter advances and wraps from 0xFF to 0x00, so the first frame after start
     * gets 1.
     */
    public static int getFrameCount(boolean isResend) {
        if (isResend) return FRAME_COUNT;
        if (FRAME_COUNT < 0xFF) FRAME_COUNT = FRAME_COUNT + 1;
        else FRAME_COUNT = 0x00;
        return FRAME_COUNT;
    }

    public static int getPackageNum(boolean isResend) {
        if (isResend) return PAK_NUM;
        if (PAK_NUM < 0xFF) PAK_NUM = PAK_NUM + 1;
        else PAK_NUM = 0x00;
        return PAK_NUM;
    }

    /**
     * Only the low byte of the sum survives the cast, e.g. {0xAA,0x01,0x01,0x00} sums to 0xAC, and
     * 0xAC ^ 0x5AA5 = 0x5A09 gives 0x09.
     */
    public static byte getCheckCode(int[] data) {
        int sum = 0;
        for (int value : data)
            sum = sum + value;
        return (byte) (sum ^ 0X5AA5);
    }

    /**
     * Returns the hex digits above the last two, e.g. 300 = 0x12C gives "1", which is 1; the
     * length has to exceed 0xFF, as createConfigLengthData ensures, or no high digits are left to
     * parse.
     */
    public static int getFirstLength(int length) {
        String dec = Integer.toHexString(length);
        dec = dec.substring(0, dec.length() - 2);
        return Integer.parseInt(dec, 16);
    }

    /**
     * Returns the low byte from the last two hex digits, e.g. 300 = 0x12C gives "2C", which is 44;
     * the length needs at least two hex digits.
     */
    public static int getSecondLength(int length) {
        String dec = Integer.toHexString(length);
        dec = dec.substring(dec.length() - 2);
        return Integer.parseInt(dec, 16);
    }

    /**
     * Each value is cut to a byte, and one extra trailing byte holds the checksum of the uncut
     * values.
     */
    public static byte[] getResult(int[] values) {
        int length = values.length + 1;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++)
            if (i < length - 1) result[i] = (byte) values[i];
            else result[i] = getCheckCode(values);
        return result;
    }

    /**
     * 手输码匹配方式，初始化数据时创建内容序号
     */
    public static byte[] createConfigStartData(boolean isResend) {
        // Start frame with command 0x01 and no payload.
        int[] dataCallType = {FRAME_HEAD, getFrameCount(isResend), 0x01, 0x00};
        return getResult(dataCallType);
    }

    /**
     * 手输码匹配方式
     * 只在数据段进入（0x02）
     * 1.匹配遥控类型--数据长度类型
     * 2.空调品牌--数据内容
     */
    public static byte[] createConfigLengthData(int length, boolean isResend) {
        // Ceiling division by 128, e.g. 300 gives 2 remainder 44, so 3 packets; 256 gives 2; 0
        // gives 0.
        SUM_DATA_COUNT = length % DEFAULT_SEND_DATA_LENGTH > 0 ? length / DEFAULT_SEND_DATA_LENGTH + 1 : length / DEFAULT_SEND_DATA_LENGTH;
        CURRENT_DATA_COUNT = 0;
        // Resets the packet number so that the data packets of this transfer count from 1.
        PAK_NUM = 0;
        // Up to 0xFF the length fits one byte and the length field is 0x01; above that it is split
        // high then low with length field 0x02, e.g. 300 gives 0x02, 0x02, 0x01, 0x2C.
        int[] dataCallType = length <= 0xFF ? new int[]{FRAME_HEAD, getFrameCount(isResend), 0x02, 0x01, length} :
                new int[]{FRAME_HEAD, getFrameCount(isResend), 0x02, 0x02, getFirstLength(length), getSecondLength(length)};
        return getResult(dataCallType);
    }

    /**
     * 手输码匹配方式
     * 内容获取完成结束认可，结束线下模式
     */
    public static byte[] createConfigFinish(boolean isResend) {
        // Finish frame with command 0x04 and no payload.
        int[] dataCallType = {FRAME_HEAD, getFrameCount(isResend), 0x04, 0x00};
        return getResult(dataCallType);
    }

    /**
     * 手输码匹配方式
     * 匹配是否成功
     */
    public static byte[] createConfigSuccess(boolean isSuccess, boolean isResend) {
        // Command 0x06 with a one-byte payload: 0x01 for success, 0x02 for failure.
        int[] dataCallType = isSuccess ? new int[]{FRAME_HEAD, getFrameCount(isResend), 0x06, 0x01, 0x01} :
                new int[]{FRAME_HEAD, getFrameCount(isResend), 0x06, 0x01, 0x02};
        return getResult(dataCallType);
    }

    /**
     * 手输码匹配方式
     * <p>
     * resend：true 重新传输上一数据包（第一次传输会置为false） false 传输下一数据包
     * 数据长度不大于@see DEFAULT_SEND_DATA_LENGTH
     */
    public static byte[] createConfigData(byte[] data, boolean isResend) {
        // Only a new packet advances the count, so retries do not inflate progress against
        // SUM_DATA_COUNT.
        if (!isResend) CURRENT_DATA_COUNT++;
        int[] ints = new int[data.length + 5];
        ints[0] = FRAME_HEAD;
        ints[1] = getFrameCount(isResend);
        ints[2] = 0x03;
        // The length field counts the packet-number byte plus the payload.
        ints[3] = data.length + 1;
        ints[4] = getPackageNum(isResend);
        // Masking keeps each byte in 0..255, so negative bytes do not lower the checksum sum.
        for (int i = 5; i < ints.length; i++) ints[i] = data[i - 5] & 0xFF;
        return getResult(ints);
    }

    /**
     * @param data 自定义数据
     * @return 根据数据格式组装, 发送控制器
     */
    public static byte[] createConfigControlData(int[] data, boolean isResend) {
        // Command 0x05 with a length field equal to data.length, and only data[0] and data[1] are
        // copied, so data needs at least two entries.
        int[] ints = new int[data.length + 4];
        ints[0] = FRAME_HEAD;
        ints[1] = getFrameCount(isResend);
        ints[2] = 0x05;
        ints[3] = data.length;
        ints[4] = data[0];
        ints[5] = data[1];
        return getResult(ints);
    }

    /**
     * 校验返回数据（不包含解析是否成功...）
     */
    public static boolean checkResponse(byte[] rspData) {
        // 校验和：只从头到数据区
        int[] result = new int[rspData.length - 1];
        // The bytes stay signed here, but a signed byte and its unsigned value differ by 256, so
        // the checksum's low byte matches the one computed on send.
        for (int i = 0; i < result.length; i++) result[i] = (int) rspData[i];
        return getCheckCode(result) == rspData[rspData.length - 1];
    }

    /**
     * 获取发送是否成功
     */
    public static boolean getResponseStatus(byte[] rspData) {
        // The byte at index 4 equal to 0x00 means success, so the response needs at least five
        // bytes.
        return rspData[4] == 0x00;
    }

    /**
     * 根据事件类型获取蓝牙控制命令
     */
    public static int getCmdByType(int type) {
        // Any type not listed, including 1, 6 and 8, falls back to 0x51.
        switch (type) {
            case 2:
                return 0x57;
            case 3:
                return 0x53;
            case 4:
                return 0x54;
            case 5:
                return 0x55;
            case 7:
                return 0x56;
            default:
                return 0x51;
        }
    }

    /**
     * 根据事件类型获取网关控制命令
     */
    public static int getGateWayCmdByType(int type) {
        // This mapping differs from getCmdByType: type 1 and type 8 have their own codes here, and
        // type 7 falls to the default 0xA0.
        switch (type) {
            case 1:
                return 0x01;
            case 2:
                return 0x94;
            case 3:
                return 0x93;
            case 4:
                return 0x95;
            case 5:
                return 0x96;
            case 8:
                return 0x03;
            default:
                return 0xA0;
        }
    }

    public static int addTemperature(int value) {
        // Stops at 32; reduceTemperature stops at 16.
        return value < 32 ? value + 1 : value;
    }

    public static int reduceTemperature(int value) {
        return value > 16 ? value - 1 : value;
    }

    public static int getSpeed(int value) {
        // Cycles 0..3, e.g. 3 goes back to 0.
        return value < 3 ? value + 1 : 0;
    }

    public static int getMode(int value) {
        // Cycles 0..4.
        return value < 4 ? value + 1 : 0;
    }

    public static List<Integer> getDefaultTemps() {
        List<Integer> temps = new ArrayList<>();
        // Five entries, one for each mode index that getMode can produce, because temperatures are
        // looked up by mode.
        for (int i = 0; i < 5; i++) temps.add(25);
        return temps;
    }

    /**
     * 保存空调场景
     */
    public static void saveAirConditionScene(BluetoothAdapter bluetoothAdapter, ControllerBox box, int[] controllerMacAddr, int type, String deviceId) {
        int controllerCustomData = DeviceUtil.createAddr(0, 1, 0);
        // Payload of command byte 0xF8, the type and three zero bytes.
        int[] controllerData = {Integer.parseInt("F8", 16), type, 0, 0, 0};
        //发网关报文 -- 可能存在长短地址
        GateWayUtil.oneDeviceControlByCommand(0x87, DeviceTypeUtil.getParentTypeByDeviceType(Integer.toString(100, 16)), 0x07, box.getADR_S(), deviceId);
        //发蓝牙报文 -- 可能存在长短地址
        if (box.getADR_S().length() > 2)
            DeviceUtil.controllerAdrSAd(bluetoothAdapter, controllerMacAddr, controllerCustomData, 0,
                    ControllerBoxUtil.getFirstAdrS(box.getADR_S()), ControllerBoxUtil.getSecondAdrS(box.getADR_S()),controllerData);
        else
            DeviceUtil.controllerAdrSAd(bluetoothAdapter, controllerMacAddr, controllerCustomData, 0, 0, Integer.parseInt(box.getADR_S(), 16),controllerData);
    }

    /**
     * 切换空调模式（附带该模式温度与风速）
     */
    public static void gapChangeAirConditionMode(BluetoothAdapter bluetoothAdapter, ControllerBox box, AirConditionVo airConditionVo, int[] controllerMacAddr, int eventType, int mode, String deviceId) {
        int controllerCustomData = DeviceUtil.createAddr(0, 1, 0);
        // Payload of the event's command, the mode, that mode's stored temperature, the current
        // wind speed and 0, so mode has to be a valid index into getModeTemperatures.
        int[] controllerData = {getCmdByType(eventType), mode, airConditionVo.getModeTemperatures().get(mode), airConditionVo.getWSPD(), 0};
        //发网关报文
        GateWayUtil.oneDeviceControlByCommand(getGateWayCmdByType(eventType), DeviceTypeUtil.getParentTypeByDeviceType(Integer.toString(100, 16)), 0x07, box.getADR_S(), deviceId);
        //发蓝牙报文
        if (box.getADR_S().length() > 2)
            DeviceUtil.controllerAdrSAd(bluetoothAdapter, controllerMacAddr, controllerCustomData, 0,
                    ControllerBoxUtil.getFirstAdrS(box.getADR_S()), ControllerBoxUtil.getSecondAdrS(box.getADR_S()),controllerData);
        else
            DeviceUtil.controllerAdrSAd(bluetoothAdapter, controllerMacAddr, controllerCustomData, 0, 0, Integer.parseInt(box.getADR_S(), 16),controllerData);
    }

    /**
     * 开关
     * 模式
     * 温度（第一项温度所有）
     * 风速
     * 风向
     */
    public static void gapControlAirCondition(BluetoothAdapter bluetoothAdapter, ControllerBox box, int[] controllerMacAddr, int eventType, int command, String deviceId) {
        int controllerCustomData = DeviceUtil.createAddr(0, 1, 0);
        // Payload of the event's command and one command value, padded with zeros.
        int[] controllerData = {getCmdByType(eventType), command, 0, 0, 0};
        //发网关报文
        GateWayUtil.oneDeviceControlByCommand(getGateWayCmdByType(eventType), DeviceTypeUtil.getParentTypeByDeviceType(Integer.toString(100, 16)), 0x07, box.getADR_S(), deviceId);
        //发蓝牙报文
        if (box.getADR_S().length() > 2)
            DeviceUtil.controllerAdrSAd(bluetoothAdapter, controllerMacAddr, controllerCustomData, 0,
                    ControllerBoxUtil.getFirstAdrS(box.getADR_S()), ControllerBoxUtil.getSecondAdrS(box.getADR_S()),controllerData);
        else
            DeviceUtil.controllerAdrSAd(bluetoothAdapter, controllerMacAddr, controllerCustomData, 0, 0, Integer.parseInt(box.getADR_S(), 16),controllerData);
    }

    /**
     * 场景对应的对象
     */
    public static AirConditionVo getAirConditionInfobyScene(String scene) {
        AirConditionVo airConditionVo = new AirConditionVo();
        // Fields are read at indexes 0, 1, 3 and 4, which needs at least five values; index 2, the
        // temperature, is not copied.
        int[] dataInt = DeviceUtil.hexStr2Int(scene);
        airConditionVo.setPOWER(dataInt[0]);
        airConditionVo.setMODE(dataInt[1]);
        airConditionVo.setWSPD(dataInt[3]);
        airConditionVo.setWDRT(dataInt[4]);
        return airConditionVo;
    }

    /**
     * 设置空调温度场景
     */
    public static void updateOrInsertAirConditionScene(AirConditionVo currentAirCondition, Integer controllerId, BoxSceneData data) {
        // Builds a scene hex string with the same field order that getAirConditionInfobyScene
        // reads, e.g. power 1, mode 2, temperature 25, speed 1 and direction 0 give
        // "01"+"02"+"19"+"01"+"00". The "0" prefix yields two characters only for single-digit
        // values, and temperatures from 16 to 32 give two hex digits.
        String POWER = "0" + currentAirCondition.getPOWER();
        String MODE = "0" + currentAirCondition.getMODE();
        String TEMP = Integer.toHexString(currentAirCondition.getModeTemperatures().get(currentAirCondition.getMODE()));
        String WSPD = "0" + currentAirCondition.getWSPD();
        String WDRT = "0" + currentAirCondition.getWDRT();
        // The built string goes into the scene record, which is then written to the database.
        BoxSceneData result = ControllerBoxUtil.setBoxSceneData(controllerId, data, POWER + MODE + TEMP + WSPD + WDRT);
        DaoSessionUtils.updateDbBean(result);
    }

    /**
     * @return 获取所有空调品牌列表
     */
    public static AirConditionBrand getAirConditionBrand(String brandJson) {
        Gson gson = new Gson();
        return gson.fromJson(brandJson, AirConditionBrand.class);
    }

    /**
     * @return 获取单个空调信息
     */
    public static AirConditionVo getAirConditionInfo(String airConditionJson) {
        Gson gson = new Gson();
        return gson.fromJson(airConditionJson, AirConditionVo.class);
    }

    /**
     * @return 获取默认红外设备数据
     */
    public static List<OtherIrControllerDevice> getDefaultIrDeviceTypeData(Context context) {
        // Type ids 0, 1 and 2 match the cases in getOtherIrDeviceImage.
        List<OtherIrControllerDevice> data = new ArrayList<>();
        data.add(new OtherIrControllerDevice(0, context.getString(R.string.str_device_television)));
        data.add(new OtherIrControllerDevice(1, context.getString(R.string.str_device_set_top_box)));
        data.add(new OtherIrControllerDevice(2, context.getString(R.string.str_device_projector)));
        return data;
    }

    /**
     * @return 获取指定红外设备数据
     */
    public static Drawable getOtherIrDeviceImage(Context context, int type) {
        // Any other type returns null, so callers have to allow for no image.
        switch (type) {
            case 0://电视
                return context.getResources().getDrawable(R.mipmap.other_ir_device_ic_television);
            case 1://盒子
                return context.getResources().getDrawable(R.mipmap.other_ir_device_ic_set_top_box);
            case 2://投影仪
                return context.getResources().getDrawable(R.mipmap.other_ir_device_ic_projector);
            default:
                return null;
        }
    }

    /**
     * 转化控制其实数据
     */
    public static IRInfo getIRInfoByJson(JsonObject result) {
        // Reads the rid, fre and type integers and the string under key "99999" inside "exts"; a
        // missing key makes get return null and the chained call throw.
        int rid = result.get("rid").getAsInt();
        int fre = result.get("fre").getAsInt();
        int type = result.get("type").getAsInt();
        String exts = result.get("exts").getAsJsonObject().get("99999").getAsString();
        return new IRInfo(rid, fre, type, exts);
    }

    public static OtherIrControllerDevice getRelationDeviceByType(Context context, int type) {
        // Type 1 maps to the television entry (id 0), and every other type maps to the set-top box
        // entry (id 1).
        if (type == 1) return new OtherIrControllerDevice(0, context.getString(R.string.str_device_television));
        else return new OtherIrControllerDevice(1, context.getString(R.string.str_device_set_top_box));
    }
}

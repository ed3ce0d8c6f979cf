/*
 * Static helpers that link the app's Bluetooth device protocol to its greenDAO tables and its
 * server sync. One group converts between hex text, byte arrays, int arrays and bit strings. It
 * also builds command frames, runs them through CRC16 and broadcasts them with BleAdService, or
 * checks a received frame's checksum. Another group parses device replies into value objects with
 * Gson, writes value objects back out as flat JSON, and copies VO fields into ControllerBox,
 * Sensor, BodySensor and Device entities, inserting new rows and reading them back by ADR_S. The
 * deleteDevice overloads first remove local rows, then report the removal to the server, to the
 * first stored gateway, or to OffDataUtil when offline or when the server call fails.
 */
package com.dorrivio.jedver.utils.model;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.GateWay;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.ScanDeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BleDevice;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.dorrivio.jedver.utils.common.CRC16;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so the class holds no instance state of its own; shared state lives
 * behind DaoSessionUtils and JedverApplication.
 */
public class DeviceUtil {


    private static final String BLUETOOTH_MODIFY = "0000fff2-0000-1000-8000-00805f9b34fb";
    private static final String BLUETOOTH_SELECT = "0000fff1-0000-1000-8000-00805f9b34fb";


    private static final char init = 0xffff;

    /**
     * 将16进制ASCII字符串转化为4字节数组
     *
     * @param str
     * @return
     */
    public static byte[] asc2Hex(String str) {
        //全部变为数组
        byte[] strList = char2byte(str.toCharArray());
        // The result always has four bytes, one per pair of input characters, so the input is
        // expected to hold eight characters; shorter input leaves the trailing bytes zero.
        byte[] strBy = new byte[4];

        // i walks the characters two at a time, and j indexes the output byte that each pair
        // fills.
        for (byte i = 0, j = 0; i < strList.length; i += 2, j++) {
            int top = strList[i];
            int bottom = strList[i + 1];
            // Each character of the pair becomes its nibble value; digits and the letters A to F
            // in either case are accepted.
            if (top >= '0' && top <= '9') {
                top -= '0';
            } else if (top >= 'A' && top <= 'F') {
                top -= 'A';
                top += 10;
            } else if (top >= 'a' && top <= 'f') {
                top -= 'a';
                top += 10;
            }
            if (bottom >= '0' && bottom <= '9') {
                bottom -= '0';
            } else if (bottom >= 'A' && bottom <= 'F') {
                bottom -= 'A';
                bottom += 10;
            } else if (bottom >= 'a' && bottom <= 'f') {
                bottom -= 'a';
                bottom += 10;
            }

            // The high nibble is shifted left by four and OR'd with the low one: for the pair
            // "1A", top is 1 and bottom is 10, giving 0x1A, which is 26.
            int value = top << 4 | bottom;

            strBy[(int) j] = (byte) value;
        }

        return strBy;
    }


    /**
     * 16进制转化为字符串
     *
     * @param str
     * @return
     */
    public static String byte2Str(String str) {
        // The hex text is parsed into one int per byte, with an odd final digit becoming its own
        // byte. Only the bytes before the first zero are kept, so a zero acts as a terminator.
        int[] strlist = hexStr2Int(str);
        byte[] strByte;
        int len = 0;
        for (int i = 0; i < strlist.length; i++) {
            if (strlist[i] != 0x00) {
                len++;
            } else {
                break;
            }
        }

        // Example: "41420043" parses to 0x41, 0x42, 0x00, 0x43; len stops at 2, so only the first
        // two bytes are decoded.
        strByte = new byte[len];
        for (int i = 0; i < strByte.length; i++) {
            strByte[i] = (byte) strlist[i];
        }
        try {
            // The bytes are decoded as GBK; if that charset is not available, the stack trace is
            // printed and an empty string is returned.
            return new String(strByte, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 字节数组转换成int数组
     *
     * @param Data 数组
     * @return
     */
    public static int[] byte2int(byte[] Data) {
        // Masking with 0xff gives the unsigned value of each byte, so (byte) 0xFE becomes 254
        // instead of -2.
        int[] Datas = new int[Data.length];
        for (int i = 0; i < Data.length; i++) {
            Datas[i] = Data[i] & 0xff;
        }
        return Datas;
    }

    /**
     * @param md 字节数组
     * @return 字符串
     */
    public static String bytesToHex(byte[] md) {
        String line = "";
        StringBuilder hex = new StringBuilder(
                "");
        int i;
        for (int i1 = 0; i1 < md.length; i1++) {
            // The mask turns each byte into 0 to 255 before formatting; a negative byte passed to
            // toHexString unmasked would print as eight hex digits.
            i = md[i1] & 0xFF;

            // Values below 0x10 give a single digit, so a leading zero keeps every byte at two
            // lowercase digits: {0x0A, (byte) 0xFF} becomes "0aff".
            if (Integer.toHexString(i).length() < 2) {
                hex.append(0);
            }
            line = Integer.toHexString(i);
            hex.append(line);
        }
        return hex.toString();
    }


    /**
     * 将字符转化为ASCII字节
     *
     * @param data
     * @return
     */
    public static byte[] char2byte(char[] data) {
        byte[] dataBy = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Each char is cast to byte, which keeps only its low eight bits, so characters above
            // 0xFF lose their high bits.
            dataBy[i] = (byte) data[i];
        }
        return dataBy;
    }

    /**
     * 发送单个地址的控制广播
     *
     * @param mBluetoothAdapter 蓝牙适配器
     * @param adr_s             短地址
     * @param channel           通道
     * @param type              类型
     * @param adr_s_to          目标地址
     * @param mode              模式
     * @param limits            限制
     */
    public static void controllerAdrSAd(BluetoothAdapter mBluetoothAdapter, int[] adr_s, int channel, int type, int adr_s_to, int mode, int[] limits) {
        // The first three values are fixed for this frame. After them come the four short-address
        // bytes, the channel, the value of JedverApplication.getMcount(), the target address,
        // type, mode and five limits, 17 values in all.
        int length = 90;
        int command = 107;
        int dev_type = 92;
        // adr_s must hold at least four entries and limits at least five; otherwise building this
        // array throws ArrayIndexOutOfBoundsException.
        int[] bytes = {length, command, dev_type, adr_s[0], adr_s[1], adr_s[2], adr_s[3], channel, JedverApplication.getMcount(), adr_s_to, type, mode, limits[0], limits[1], limits[2], limits[3], limits[4]};
        // 02 is an octal int literal whose value is 2.
        int[] header = new int[]{20, 02};

        // The payload goes to CRC16.controllerDevice with a 0xffff seed. Only entries 0 to 18 of
        // the result are read below, so the call must return at least 19 bytes.
        byte[] crc16 = CRC16.controllerDevice(0xffff, bytes);
        int crc0 = crc16[0];
        int crc1 = crc16[1];
        int crc2 = crc16[2];
        int crc3 = crc16[3];
        int crc4 = crc16[4];
        int crc5 = crc16[5];
        int crc6 = crc16[6];
        int crc7 = crc16[7];
        int crc8 = crc16[8];
        int crc9 = crc16[9];
        int crc10 = crc16[10];
        int crc11 = crc16[11];
        int crc12 = crc16[12];
        int crc13 = crc16[13];
        int crc14 = crc16[14];
        int crc15 = crc16[15];
        int crc16i = crc16[16];
        int crc17 = crc16[17];
        int crc18 = crc16[18];


        // The advertised payload is the two header bytes followed by those 19 bytes, 21 bytes in
        // total; any further bytes of the CRC16 result are not sent.
        byte[] bytes1 = new byte[]{
                (byte) header[0], (byte) header[1], (byte) crc0, (byte) crc1,
                (byte) crc2, (byte) crc3, (byte) crc4, (byte) crc5,
                (byte) crc6, (byte) crc7, (byte) crc8,
                (byte) crc9, (byte) crc10,
                (byte) crc11, (byte) crc12, (byte) crc13, (byte) crc14, (byte) crc15,
                (byte) crc16i, (byte) crc17, (byte) crc18
        };
        BleAdService.startAdvertise(mBluetoothAdapter, bytes1);
    }

    /**
     * 发送控制组广播
     *
     * @param mBluetoothAdapter
     * @param adr_g
     * @param channel
     * @param type
     * @param level
     * @param limits
     */
    public static void controllerGroupAd(BluetoothAdapter mBluetoothAdapter, int[] adr_g, int channel, int type, int level, int[] limits) {
        // The layout matches controllerAdrSAd, except that the four address bytes come from adr_g,
        // the target slot is fixed at 0 and level takes the mode position.
        int length = 90;
        int command = 107;
        int dev_type = 92;
        int adr_s_to = 0;
        int[] bytes = {length, command, dev_type, adr_g[0], adr_g[1], adr_g[2], adr_g[3], channel, JedverApplication.getMcount(), adr_s_to, type, level, limits[0], limits[1], limits[2], limits[3], limits[4]};
        int[] header = new int[]{20, 02};

        // As in controllerAdrSAd, the CRC16 result must hold at least 19 bytes, and the header
        // plus those bytes make a 21-byte advertisement.
        byte[] crc16 = CRC16.controllerDevice(0xffff, bytes);
        int crc0 = crc16[0];
        int crc1 = crc16[1];
        int crc2 = crc16[2];
        int crc3 = crc16[3];
        int crc4 = crc16[4];
        int crc5 = crc16[5];
        int crc6 = crc16[6];
        int crc7 = crc16[7];
        int crc8 = crc16[8];
        int crc9 = crc16[9];
        int crc10 = crc16[10];
        int crc11 = crc16[11];
        int crc12 = crc16[12];
        int crc13 = crc16[13];
        int crc14 = crc16[14];
        int crc15 = crc16[15];
        int crc16i = crc16[16];
        int crc17 = crc16[17];
        int crc18 = crc16[18];

        byte[] bytes1 = new byte[]{
                (byte) header[0], (byte) header[1], (byte) crc0, (byte) crc1,
                (byte) crc2, (byte) crc3, (byte) crc4, (byte) crc5,
                (byte) crc6, (byte) crc7, (byte) crc8,
                (byte) crc9, (byte) crc10,
                (byte) crc11, (byte) crc12, (byte) crc13, (byte) crc14, (byte) crc15,
                (byte) crc16i, (byte) crc17, (byte) crc18
        };
        BleAdService.startAdvertise(mBluetoothAdapter, bytes1);
    }


    /**
     * 对返回的数据进行校验
     *
     * @param data
     * @return
     */
    public static boolean crc16(byte[] data) {
        // The first check needs at least two bytes, so anything shorter is rejected at once.
        if (data.length < 2) {
            return false;
        }
        int[] dto = new int[data.length - 2];

        // First attempt: the checksum covers everything but the last two bytes; b1 is the final
        // byte and b2 the one before it.
        byte b1 = data[data.length - 1];
        byte b2 = data[data.length - 2];

        for (int i = 0; i < dto.length; i++) {
            dto[i] = data[i];
        }
        // Each attempt recomputes CRC16.controllerDevice with a 0xffff seed over a prefix of the
        // frame and compares the last entries of the result with frame bytes. Here the result's
        // second-last entry must equal b1 and its last entry must equal b2.
        byte[] temp = CRC16.controllerDevice(0xffff, dto);

        //判断第一次
        if (temp[temp.length - 2] == b1 && temp[temp.length - 1] == b2) {
            return true;
        } else {
            // A match of the result's last entry with the final frame byte alone is also accepted,
            // so agreement on a single byte is enough to pass.
            if (temp[temp.length - 1] == b1) {
                return true;
            } else {
                //判断第二次
                // Second attempt: the checksum covers all but the last 5 bytes and is compared
                // with the bytes at length-3 and length-4. A shorter frame can't carry it.
                if (data.length < 5) {
                    return false;
                }
                dto = new int[data.length - 5];
                b1 = data[data.length - 3];
                b2 = data[data.length - 4];

                for (int i = 0; i < dto.length; i++) {
                    dto[i] = data[i];
                }
                temp = CRC16.controllerDevice(0xffff, dto);
                // The order differs from the first attempt: the result's last entry must equal b1
                // (byte length-3) and its second-last entry must equal b2 (byte length-4).
                if (temp[temp.length - 1] == b1 && temp[temp.length - 2] == b2) {
                    return true;
                } else {
                    // As a fallback, a match of the result's second-last entry with b1 alone is
                    // accepted.
                    if (temp[temp.length - 2] == b1) {
                        return true;
                    } else {
                        //判断第三次
                        // Third attempt: fixed layout, with 18 data bytes checked against bytes 18
                        // and 19, so a frame shorter than 20 bytes fails it.
                        if (data.length < 20) {
                            return false;
                        }
                        dto = new int[18];
                        b1 = data[19];
                        b2 = data[18];
                        for (int i = 0; i < dto.length; i++) {
                            dto[i] = data[i];
                        }
                        temp = CRC16.controllerDevice(0xffff, dto);
                        if (temp[temp.length - 1] == b1 && temp[temp.length - 2] == b2) {
                            return true;
                        } else {
                            // The last fallback accepts a match of the result's final entry with
                            // byte 19 only; if that also fails, the frame is rejected.
                            return temp[temp.length - 1] == b1;
                        }
                    }
                }
            }
        }
    }


    /**
     * 合成ADR_S
     *
     * @param bluetoothAdd
     * @param lightAdd1
     * @param lightAdd2
     * @return
     */
    public static int createAddr(int bluetoothAdd, int lightAdd1, int lightAdd2) {
        // The three inputs are packed into one value: bluetoothAdd fills the low 3 bits, lightAdd1
        // the next 2 and lightAdd2 the top 3. For (5, 2, 3) the parts are "101", "10" and "011",
        // joined as "01110101", which is 117.
        String lightAd1 = intToBinaryString(bluetoothAdd, 3);
        String lightAd2 = intToBinaryString(lightAdd1, 2);
        String lightAd3 = intToBinaryString(lightAdd2, 3);
        // Each input must fit its field width (0 to 7, 0 to 3 and 0 to 7), because
        // intToBinaryString pads short values but does not cut longer ones.
        String masterRule = lightAd3 + lightAd2 + lightAd1;
        return Integer.parseInt(masterRule, 2);
    }

    /**
     * 生成ADR_G
     *
     * @param old
     * @param add
     * @param loginName
     * @return
     */
    public static String createAdrG(String old, int add, String loginName) {

        // old must be valid hex text, since hexStr2Int throws NumberFormatException otherwise.
        int[] hexs = DeviceUtil.hexStr2Int(old);
        // add selects one of 64 bits: line is the byte index and row the bit within it, so add 10
        // gives byte 1, bit 2.
        int line = add / 8;
        int row = add % 8;

        String[][] binary = new String[8][8];

        //old二进制
        for (int hex : hexs) {
            String oldBin = intToBinaryString(hex);
        }


        // binary[i][j] is bit j of byte i. The selected bit is 1 only when loginName is "01". Bit
        // 0 of byte 0 is 1 unless it is the selected bit, and every other bit is 0.
        for (int i = 0; i < 8; i++) {
            for (int j = 7; j >= 0; j--) {
                if (i == line && row == j) {
                    if (loginName.equals("01")) {
                        binary[i][j] = "1";
                    } else {
                        binary[i][j] = "0";
                    }
                } else {
                    if (i == 0 && j == 0) {
                        binary[i][j] = "1";
                    } else {
                        binary[i][j] = "0";
                    }
                }
            }
        }


        StringBuilder builder = new StringBuilder();
        int value = 0;
        StringBuilder strb;

        for (int i = 0; i < binary.length; i++) {
            strb = new StringBuilder();
            // Bits are read from j = 7 down to 0, so binary[i][7] becomes the most significant
            // digit of each byte string.
            for (int j = 7; j >= 0; j--) {
                strb.append("");
                strb.append(binary[i][j]);
            }
            value = Integer.parseInt(new String(strb), 2);
            String temp = Integer.toHexString(value);

            // Each byte is written as two lowercase hex digits. Example: add 10 with loginName
            // "01" gives byte 0 = 0x01 and byte 1 = 0x04, so the result is "0104000000000000".
            if (temp.length() < 2) {
                builder.append("0" + temp);
            } else {
                builder.append(temp);
            }
        }

        return new String(builder);
    }

    /**
     * 生成ADR_S
     *
     * @return
     */
    public static String createAdrS() {
        //生成随机数
        int ADR_S;
        // Existing addresses are collected upper-cased, so the contains checks below match
        // regardless of case.
        List<String> ADR_SList = new ArrayList<>();
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll();
        List<Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().loadAll();
        List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().loadAll();
        // Shortcut when no controller boxes, sensors or body sensors exist. The value is returned
        // in the order drawn, not passed through exchangeLocal.
        if (controllerBoxList.isEmpty() && sensorList.isEmpty() && bodySensors.isEmpty()) {
            // Math.random() * 65535, truncated, gives 0 to 65534. Padding keeps the lowercase text
            // at four characters, so 0xAB becomes "00ab".
            ADR_S = (int) (Math.random() * 65535);
            String s = Integer.toHexString(ADR_S);
            while (s.length() < 4) {
                s = "0" + s;
            }
            return s;
        }

        // Records whose ADR_S is null are skipped here and filled in by the loops below.
        for (ControllerBox controllerBox : controllerBoxList) {
            if (controllerBox.getADR_S() == null) {
                continue;
            }
            ADR_SList.add(controllerBox.getADR_S().toUpperCase());
        }
        for (Sensor sensor : sensorList) {
            if (sensor.getADR_S() == null) {
                continue;
            }
            ADR_SList.add(sensor.getADR_S().toUpperCase());
        }
        for (BodySensor bodySensor : bodySensors) {
            if (bodySensor.getADR_S() == null) {
                continue;
            }
            ADR_SList.add(bodySensor.getADR_S().toUpperCase());
        }


        String hex;
        // Any stored controller box, sensor or body sensor that still lacks an ADR_S gets a fresh
        // value. The value is written back with updateDbBean and added to the list, so later draws
        // cannot repeat it.
        for (ControllerBox controllerBox : controllerBoxList) {
            if (controllerBox.getADR_S() == null) {
                do {
                    ADR_S = (int) (Math.random() * 65535);
                    // %04x gives four lowercase digits; the record stores that case, while the
                    // list holds the upper-case form.
                    hex = String.format("%04x", ADR_S);
                } while (ADR_SList.contains(hex.toUpperCase()));
                ADR_SList.add(hex.toUpperCase());
                controllerBox.setADR_S(hex);
                DaoSessionUtils.updateDbBean(controllerBox);
            }
        }
        for (Sensor sensor : sensorList) {
            if (sensor.getADR_S() == null) {
                do {
                    ADR_S = (int) (Math.random() * 65535);
                    hex = String.format("%04x", ADR_S);
                } while (ADR_SList.contains(hex.toUpperCase()));
                ADR_SList.add(hex.toUpperCase());

                sensor.setADR_S(hex);
                DaoSessionUtils.updateDbBean(sensor);
            }
        }
        for (BodySensor bodySensor : bodySensors) {
            if (bodySensor.getADR_S() == null) {
                do {
                    ADR_S = (int) (Math.random() * 65535);
                    hex = String.format("%04x", ADR_S);
                } while (ADR_SList.contains(hex.toUpperCase()));
                ADR_SList.add(hex.toUpperCase());
                bodySensor.setADR_S(hex);
                DaoSessionUtils.updateDbBean(bodySensor);
            }
        }
        // Final draw for the caller, zero-padded to 4 hex digits and compared upper-cased against
        // the collected list.
        do {
            ADR_S = (int) (Math.random() * 65535);
            hex = String.format("%04x", ADR_S);
        } while (ADR_SList.contains(hex.toUpperCase()));

        // The returned value is swapped by exchangeLocal: a draw of 0x1A2B gives "1a2b" and
        // returns "2B1A". The records filled above keep the unswapped lowercase form.
        return exchangeLocal(hex);
    }

    /**
     * 创建selectBlueDevice
     *
     * @param adapter
     * @return
     */
    public static BleDevice createBleDevice(ControllerBoxVo adapter) {
        // DEV_TYPE arrives as hex text and is parsed with radix 16, so "5a" becomes 90; null or
        // non-hex text throws NumberFormatException.
        BleDevice bleDevice = new BleDevice();
        bleDevice.setChannel(adapter.getChannel());
        bleDevice.setDeviceName(adapter.getDeviceName());
        bleDevice.setDEV_TYPE(Integer.parseInt(adapter.getDEV_TYPE(), 16));
        bleDevice.setMAC(adapter.getMAC());
        return bleDevice;
    }

    /**
     * 创建controllBox
     *
     * @param device
     * @param selectBlueDevice
     * @param room
     * @param adapter
     * @return
     */
    public static ControllerBox createControllBox(Device device, ScanDevice
            selectBlueDevice, Room room, ControllerBoxVo adapter) {
        ControllerBox controllerBox = new ControllerBox();
        // LAMP_PO is chosen by device type; a DEV_TYPE outside every listed group leaves it unset
        // here.
        if (device.getDEV_TYPE() == 0x51 || device.getDEV_TYPE() == 0x52 || device.getDEV_TYPE() == 0x5E || device.getDEV_TYPE() == 0x40 || device.getDEV_TYPE() == 0x41 || device.getDEV_TYPE() == 0x46) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        } else if (device.getDEV_TYPE() == 0x53 || device.getDEV_TYPE() == 0x54 || device.getDEV_TYPE() == 0x5A || device.getDEV_TYPE() == 0x5B || device.getDEV_TYPE() == 0x5C || device.getDEV_TYPE() == 0x70 || device.getDEV_TYPE() == 0x71 || device.getDEV_TYPE() == 0x72 || device.getDEV_TYPE() == 0x73 || device.getDEV_TYPE() == 0x74 || device.getDEV_TYPE() == 0x75) {
            controllerBox.setLAMP_PO("7F80FFFFFF");
        } else if (device.getDEV_TYPE() == 0x55 || device.getDEV_TYPE() == 0x56) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        } else if (device.getDEV_TYPE() == 0x61 || device.getDEV_TYPE() == 0x62 || device.getDEV_TYPE() == 0x63) {
            controllerBox.setLAMP_PO("00FFFFFFFF");
        } else if (device.getDEV_TYPE() == 0x5D || device.getDEV_TYPE() == 0x76) {
            controllerBox.setLAMP_PO("FFFFFF7F80");
        }
        // New boxes start closed with DEV_LOCK "00", and ADR_S is stored in the swapped form from
        // exchangeLocal.
        controllerBox.setDeviceId(device.getDeviceId());
        controllerBox.setRoomId(room.getRoomId());
        controllerBox.setName(selectBlueDevice.getName());
        controllerBox.setChannel(selectBlueDevice.getChannel());
        controllerBox.setADR_G(adapter.getADR_G());
        controllerBox.setIsOpen(false);
        controllerBox.setDEV_LOCK("00");
        controllerBox.setADR_S(exchangeLocal(adapter.getADR_S()));


        // After the insert, the row is read back by the same swapped ADR_S, so the stored object
        // is returned. greenDAO's unique() gives null when nothing matches and throws when more
        // than one row does.
        DaoSessionUtils.getDaoInstance().insert(controllerBox);


        return DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(exchangeLocal(adapter.getADR_S()))).build().unique();

    }

    /**
     * 根据adapter对象  生成字节包里面要的json字符串
     *
     * @param adapter
     * @return
     */
    public static String createControllBoxJsonData(ControllerBoxVo adapter) {
        // A field is written only when it is non-null and non-empty, as "KEY":"value" followed by
        // a comma.
        StringBuilder json = new StringBuilder();
        json.append("{");
        if (!("".equals(adapter.getADR_S())) && (adapter.getADR_S() != null)) {
            String aDR_S = "\"ADR_S\":" + "\"" + adapter.getADR_S() + "\"" + ",";
            json.append(aDR_S);
        }
        if (!("".equals(adapter.getADR_G())) && (adapter.getADR_G() != null)) {
            String aDR_G = "\"ADR_G\":" + "\"" + adapter.getADR_G() + "\"" + ",";
            json.append(aDR_G);
        }
        if (!("".equals(adapter.getSET_ADR_G())) && (adapter.getSET_ADR_G() != null)) {
            String sET_ADR_G = "\"SET_ADR_G\":" + "\"" + adapter.getSET_ADR_G() + "\"" + ",";
            json.append(sET_ADR_G);
        }
        if (!("".equals(adapter.getDEV_LOCK())) && (adapter.getDEV_LOCK() != null)) {
            String dEV_LOCK = "\"DEV_LOCK\":" + "\"" + adapter.getDEV_LOCK() + "\"" + ",";
            json.append(dEV_LOCK);
        }
        if (!("".equals(adapter.getFLAG_SCENES())) && (adapter.getFLAG_SCENES() != null)) {
            String fLAG_SCENES = "\"FLAG_SCENES\":" + "\"" + adapter.getFLAG_SCENES() + "\"" + ",";
            json.append(fLAG_SCENES);
        }
        if (!("".equals(adapter.getNET_PSW())) && (adapter.getNET_PSW() != null)) {
            String nET_PSW = "\"NET_PSW\":" + "\"" + adapter.getNET_PSW() + "\"" + ",";
            json.append(nET_PSW);
        }
        if (!("".equals(adapter.getFW_UID())) && (adapter.getFW_UID() != null)) {
            String fW_UID = "\"FW_UID\":" + "\"" + adapter.getFW_UID() + "\"" + ",";
            json.append(fW_UID);
        }
        if (!("".equals(adapter.getFW_VER_STR())) && (adapter.getFW_VER_STR() != null)) {
            String fW_VER_STR = "\"FW_VER_STR\":" + "\"" + adapter.getFW_VER_STR() + "\"" + ",";
            json.append(fW_VER_STR);
        }
        if (!("".equals(adapter.getHW_DESCR())) && (adapter.getHW_DESCR() != null)) {
            String hW_DESCR = "\"HW_DESCR\":" + "\"" + adapter.getHW_DESCR() + "\"" + ",";
            json.append(hW_DESCR);

        }
        if (!("".equals(adapter.getRELS_DATE())) && (adapter.getRELS_DATE() != null)) {
            String rELS_DATE = "\"RELS_DATE\":" + "\"" + adapter.getRELS_DATE() + "\"" + ",";
            json.append(rELS_DATE);
        }
        if (!("".equals(adapter.getSDK_DATE())) && (adapter.getSDK_DATE() != null)) {
            String sDK_DATE = "\"SDK_DATE\":" + "\"" + adapter.getSDK_DATE() + "\"" + ",";
            json.append(sDK_DATE);
        }
        if (!("".equals(adapter.getMEM_PD())) && (adapter.getMEM_PD() != null)) {
            String mEM_PD = "\"MEM_PD\":" + "\"" + adapter.getMEM_PD() + "\"" + ",";
            json.append(mEM_PD);
        }
        if (!("".equals(adapter.getLAMP_PO())) && (adapter.getLAMP_PO() != null)) {
            String lAMP_PO = "\"LAMP_PO\":" + "\"" + adapter.getLAMP_PO() + "\"" + ",";
            json.append(lAMP_PO);
        }
        if (!("".equals(adapter.getLAMP_MIN())) && (adapter.getLAMP_MIN() != null)) {
            String lAMP_MIN = "\"LAMP_MIN\":" + "\"" + adapter.getLAMP_MIN() + "\"" + ",";
            json.append(lAMP_MIN);
        }
        if (!("".equals(adapter.getLAMP_MAX())) && (adapter.getLAMP_MAX() != null)) {
            String lAMP_MAX = "\"LAMP_MAX\":" + "\"" + adapter.getLAMP_MAX() + "\"" + ",";
            json.append(lAMP_MAX);

        }
        if (!("".equals(adapter.getLAMP_SPD())) && (adapter.getLAMP_SPD() != null)) {
            String lAMP_SPD = "\"LAMP_SPD\":" + "\"" + adapter.getLAMP_SPD() + "\"" + ",";
            json.append(lAMP_SPD);
        }
        if (!("".equals(adapter.getLAMP_TIM())) && (adapter.getLAMP_TIM() != null)) {
            String lAMP_TIM = "\"LAMP_TIM\":" + "\"" + adapter.getLAMP_TIM() + "\"" + ",";
            json.append(lAMP_TIM);
        }
        if (!("".equals(adapter.getLAMP_HRD())) && (adapter.getLAMP_HRD() != null)) {
            String lAMP_HRD = "\"LAMP_HRD\":" + "\"" + adapter.getLAMP_HRD() + "\"" + ",";
            json.append(lAMP_HRD);

        }
        if (!("".equals(adapter.getVER())) && (adapter.getVER() != null)) {
            String vER = "\"VER\":" + "\"" + adapter.getVER() + "\"" + ",";
            json.append(vER);
        }
        if (!("".equals(adapter.getMUSIC())) && (adapter.getMUSIC() != null)) {
            String mUSIC = "\"MUSIC\":" + "\"" + adapter.getMUSIC() + "\"" + ",";
            json.append(mUSIC);
        }
        if (!("".equals(adapter.getBILINK())) && (adapter.getBILINK() != null)) {
            String bILINK = "\"BILINK\":" + "\"" + adapter.getBILINK() + "\"" + ",";
            json.append(bILINK);
        }
        if (!("".equals(adapter.getPAIR())) && (adapter.getPAIR() != null)) {
            String pAIR = "\"PAIR\":" + "\"" + adapter.getPAIR() + "\"" + ",";
            json.append(pAIR);
        }
        // PARAM_PD is written under the key LAMP_OPEN_DEF.
        if (!("".equals(adapter.getPARAM_PD())) && (adapter.getPARAM_PD() != null)) {
            String lAMP_OPEN_DEF = "\"LAMP_OPEN_DEF\":" + "\"" + adapter.getPARAM_PD() + "\"" + ",";
            json.append(lAMP_OPEN_DEF);
        }
        if (!("".equals(adapter.getCUR_VAL())) && (adapter.getCUR_VAL() != null)) {
            String cUR_VAL = "\"CUR_VAL\":" + "\"" + adapter.getCUR_VAL() + "\"" + ",";
            json.append(cUR_VAL);

        }

        if (!("".equals(adapter.getCUR_OVER())) && (adapter.getCUR_OVER() != null)) {
            String cUR_OVER = "\"CUR_OVER\":" + "\"" + adapter.getCUR_OVER() + "\"" + ",";
            json.append(cUR_OVER);
        }

        if (!("".equals(adapter.getERRCODE())) && (adapter.getERRCODE() != null)) {
            String eRRCODE = "\"ERRCODE\":" + "\"" + adapter.getERRCODE() + "\"" + ",";
            json.append(eRRCODE);
        }
        if (!("".equals(adapter.getLOC_MAC_FLG())) && (adapter.getLOC_MAC_FLG() != null)) {
            String lOC_MAC_FLG = "\"LOC_MAC_FLG\":" + "\"" + adapter.getLOC_MAC_FLG() + "\"" + ",";
            json.append(lOC_MAC_FLG);

        }
        if (!("".equals(adapter.getLOC_MAC_VAL())) && (adapter.getLOC_MAC_VAL() != null)) {
            String lOC_MAC_VAL = "\"LOC_MAC_VAL\":" + "\"" + adapter.getLOC_MAC_VAL() + "\"" + ",";
            json.append(lOC_MAC_VAL);
        }

        if (!("".equals(adapter.getLOC_MAC_KEY())) && (adapter.getLOC_MAC_KEY() != null)) {
            String lOC_MAC_KEY = "\"LOC_MAC_KEY\":" + "\"" + adapter.getLOC_MAC_KEY() + "\"" + ",";
            json.append(lOC_MAC_KEY);
        }

        //去掉最后一个字符 ","
        if (json.lastIndexOf(",") >= 0) {
            // Every pair ends with a comma, so the last comma is the trailing one. With no fields
            // the result is "{}"; with ADR_S "1234" and DEV_LOCK "00" it is
            // {"ADR_S":"1234","DEV_LOCK":"00"}.
            json.deleteCharAt(json.lastIndexOf(","));
        }

        json.append("}");

        return new String(json);
    }

    /**
     * 创建controllBoxVo
     *
     * @param device
     * @param controllerBox
     * @return
     */
    public static ControllerBoxVo createControllBoxVo(Device device, ControllerBox controllerBox) {
        ControllerBoxVo controllerBoxVo = new ControllerBoxVo();
        controllerBoxVo.setNET_PSW(device.getNET_PSW());
        controllerBoxVo.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVo.setChannel(controllerBox.getChannel());
        controllerBoxVo.setOpen(controllerBox.getIsOpen());
        // DEV_TYPE becomes unpadded lowercase hex, so 0x5A gives "5a" and 0x04 gives "4"; the
        // createDevice overloads parse it back with radix 16.
        controllerBoxVo.setDEV_TYPE(Integer.toHexString(device.getDEV_TYPE()));
        controllerBoxVo.setADR_S(controllerBox.getADR_S());
        controllerBoxVo.setMAC(device.getMAC());
        controllerBoxVo.setDeviceId(device.getDeviceId());
        controllerBoxVo.setDeviceName(controllerBox.getName());

        return controllerBoxVo;
    }

    /**
     * 创建默认的bodySensor
     *
     * @param device
     * @param adapter
     * @param room
     * @return
     */
    public static BodySensor createDefaultBodySensor(Device device, SensorVo adapter, Room room) {
        // The sensor settings below are fixed starting values; only the ids, room name, ROOM_G,
        // APP_CFG, name and the swapped ADR_S come from the arguments.
        BodySensor bodySensor = new BodySensor();
        bodySensor.setDeviceId(device.getDeviceId());
        bodySensor.setRoomId(room.getRoomId());
        bodySensor.setROOM_G(adapter.getROOM_G());
        bodySensor.setADR_S(exchangeLocal(adapter.getADR_S()));
        bodySensor.setROOM(room.getRoomName());
        bodySensor.setName(adapter.getDeviceName());
        bodySensor.setAPP_CFG(adapter.getAPP_CFG());
        bodySensor.setDET_AREA(100);
        bodySensor.setLIGHT_SEN(0);
        bodySensor.setDIFF_LUX(10);
        bodySensor.setHOLD_TIME(30);
        bodySensor.setLED_INDC(1);
        bodySensor.setEXIST_SW(1);
        bodySensor.setBLK_TIME(0);
        bodySensor.setFINAL_SW(1);
        bodySensor.setLIGHT_COEFF(1);
        bodySensor.setTRIG_STS(1);
        bodySensor.setCONN_PAIR(0);
        // The insert is followed by a lookup on the swapped ADR_S, so the stored row is returned;
        // unique() gives null on no match and throws if several rows share the address.
        DaoSessionUtils.insertDbBean(bodySensor);

        return DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.ADR_S.eq(exchangeLocal(adapter.getADR_S()))).build().unique();


    }

    /**
     * 创建device
     *
     * @param adapter
     * @return
     */
    public static Device createDevice(ControllerBoxVo adapter) {

        // Unlike the createDevice overloads that take a ScanDevice, this one only fills a Device
        // in memory and does not insert it.
        Device device = new Device();
        device.setDEV_TYPE(Integer.parseInt(adapter.getDEV_TYPE(), 16));
        device.setMAC(adapter.getMAC());
        device.setNET_PSW(adapter.getNET_PSW());

        return device;
    }

    /**
     * 创建sensor
     *
     * @param adapter
     * @param sensorKeyData
     * @return
     */
    public static Sensor createSensor(SensorVo adapter, SensorKeyData sensorKeyData) {
        // The sensor is built in memory only; APP_CFG is always "00", and the key data is linked
        // through its id.
        Sensor sensor = new Sensor();
        sensor.setROOM(adapter.getROOM());
        sensor.setAPP_CFG("00");
        sensor.setKeyDataId(sensorKeyData.getId());
        sensor.setROOM_G(adapter.getROOM_G());

        return sensor;
    }

    /**
     * 根据adapter对象  生成字节包里面要的json字符串
     * @param adapter
     * @return
     */
    public static String createSensorJsonData(SensorVo adapter) {
        // Same pattern as createControllBoxJsonData: only non-null, non-empty fields are written,
        // each followed by a comma.
        StringBuilder json = new StringBuilder();
        json.append("{");
        if (!("".equals(adapter.getADR_S()))&&(adapter.getADR_S()!=null)) {
            String aDR_S = "\"ADR_S\":" + "\"" + adapter.getADR_S() + "\"" + ",";
            json.append(aDR_S);
        }

        if (!("".equals(adapter.getAPP_CFG()))&&(adapter.getAPP_CFG()!=null)) {
            String APP_CFG = "\"APP_CFG\":" + "\"" + adapter.getAPP_CFG() + "\"" + ",";
            json.append(APP_CFG);
        }

        if (!("".equals(adapter.getDEV_LOCK()))&&(adapter.getDEV_LOCK()!=null)) {
            String DEV_LOCK = "\"DEV_LOCK\":" + "\"" + adapter.getDEV_LOCK() + "\"" + ",";
            json.append(DEV_LOCK);
        }

        if (!("".equals(adapter.getTIME_SYNC()))&&(adapter.getTIME_SYNC()!=null)) {
            String TIME_SYNC = "\"TIME_SYNC\":" + "\"" + adapter.getTIME_SYNC() + "\"" + ",";
            json.append(TIME_SYNC);
        }

        if (!("".equals(adapter.getFW_UID()))&&(adapter.getFW_UID()!=null)) {
            String FW_UID = "\"FW_UID\":" + '\"' + adapter.getFW_UID() + '\"' + ",";
            json.append(FW_UID);
        }

        if (!("".equals(adapter.getFW_VER_STR()))&&(adapter.getFW_VER_STR()!=null)) {
            String FW_VER_STR = "\"FW_VER_STR\":" + "\"" + adapter.getFW_VER_STR() + "\"" + ",";
            json.append(FW_VER_STR);
        }

        if (!("".equals(adapter.getHW_DESCR()))&&(adapter.getHW_DESCR()!=null)) {
            String HW_DESCR = "\"HW_DESCR\":" + "\"" + adapter.getHW_DESCR() + "\"" + ",";
            json.append(HW_DESCR);
        }

        if (!("".equals(adapter.getRELS_DATE()))&&(adapter.getRELS_DATE()!=null)) {
            String RELS_DATE = "\"RELS_DATE\":" + "\"" + adapter.getRELS_DATE() + "\"" + ",";
            json.append(RELS_DATE);
        }

        if (!("".equals(adapter.getSDK_DATE()))&&(adapter.getSDK_DATE()!=null)) {
            String SDK_DATE = "\"SDK_DATE\":" + "\"" + adapter.getSDK_DATE() + "\"" + ",";
            json.append(SDK_DATE);
        }

        if (!("".equals(adapter.getNET_PSW()))&&(adapter.getNET_PSW()!=null)) {
            String NET_PSW = "\"NET_PSW\":" + "\"" + adapter.getNET_PSW() + "\"" + ",";
            json.append(NET_PSW);
        }

        if (!("".equals(adapter.getBILINK()))&&(adapter.getBILINK()!=null)) {
            String BILINK = "\"BILINK\":" + "\"" + adapter.getBILINK() + "\"" + ",";
            json.append(BILINK);
        }

        if (!("".equals(adapter.getROOM()))&&(adapter.getROOM()!=null)) {
            String ROOM = "\"ROOM\":" + "\"" + adapter.getROOM() + "\"" + ",";
            json.append(ROOM);
        }

        if (!("".equals(adapter.getROOM_G()))&&(adapter.getROOM_G()!=null)) {
            String ROOM_G = "\"ROOM_G\":" + "\"" + adapter.getROOM_G() + "\"" + ",";
            json.append(ROOM_G);
        }

        if (!("".equals(adapter.getPAIR_ST()))&&(adapter.getPAIR_ST()!=null)) {
            String PAIR_ST = "\"PAIR_ST\":" + "\"" + adapter.getPAIR_ST() + "\"" + ",";
            json.append(PAIR_ST);
        }

        if (!("".equals(adapter.getPOWER()))&&(adapter.getPOWER()!=null)) {
            String POWER = "\"POWER\":" + "\"" + adapter.getPOWER() + "\"" + ",";
            json.append(POWER);
        }

        // ERR_CODE is written under the key ERRCODE.
        if (!("".equals(adapter.getERR_CODE()))&&(adapter.getERR_CODE()!=null)) {
            String ERR_CODE = "\"ERRCODE\":" + "\"" + adapter.getERR_CODE() + "\"" + ",";
            json.append(ERR_CODE);
        }

        if (!("".equals(adapter.getRELAY_KEY0()))&&(adapter.getRELAY_KEY0()!=null)) {
            String RELAY_KEY0 = "\"RELAY_KEY0\":" + "\"" + adapter.getRELAY_KEY0() + "\"" + ",";
            json.append(RELAY_KEY0);
        }

        if (!("".equals(adapter.getRELAY_KEY1()))&&(adapter.getRELAY_KEY1()!=null)) {
            String RELAY_KEY1 = "\"RELAY_KEY1\":" + "\"" + adapter.getRELAY_KEY1() + "\"" + ",";
            json.append(RELAY_KEY1);
        }

        if (!("".equals(adapter.getRELAY_KEY2()))&&(adapter.getRELAY_KEY2()!=null)) {
            String RELAY_KEY2 = "\"RELAY_KEY2\":" + "\"" + adapter.getRELAY_KEY2() + "\"" + ",";
            json.append(RELAY_KEY2);
        }

        //去掉最后一个字符 ","
        if (json.lastIndexOf(",") >= 0) {
            // Removing the last comma drops the trailing one; a VO with no fields gives "{}".
            json.deleteCharAt(json.lastIndexOf(","));
        }

        json.append("}");


        return new String(json);
    }


    /**
     * 删除准备被修改的设备
     *
     * @param adapter
     */
    public static boolean deleteDevice(ControllerBoxVo adapter, boolean netWorking) {
        //查找数据库
        ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(adapter.getDeviceId()))
                .where(ControllerBoxDao.Properties.Channel.eq(adapter.getChannel()))
                .build().unique();
        // The box is found by device id and channel, and its scene data is then looked up by the
        // box id, so the box query must find a row.
        BoxSceneData box = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();

        //删除sceneData
        DaoSessionUtils.getDaoInstance().delete(
                box);

        //删除boxdata
        DaoSessionUtils.getDaoInstance().delete(
                controllerBox);
        //删除scanDevice
        ScanDevice scanDevice = DaoSessionUtils.getDaoInstance().getScanDeviceDao().queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(adapter.getMAC()))
                .where(ScanDeviceDao.Properties.Channel.eq(adapter.getChannel()))
                .build().unique();
        // The scan record is matched by MAC and channel and is deleted only if one exists.
        if (scanDevice != null) {
            DaoSessionUtils.getDaoInstance().delete(
                    scanDevice);
        }

        //删除device
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(adapter.getDeviceId());
        // All rows are removed before any network call, so the local deletion stands whatever the
        // outcome of the sync below.
        DaoSessionUtils.getDaoInstance().delete(
                device);

        // With networking on and no stored gateway, the server is asked to delete the device on
        // FULL_TASK_EXECUTOR. A non-zero result code or an error records the deletion through
        // OffDataUtil.operateControllerBoxData with 0.
        if (netWorking) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                RequestFactory.getRequest(RequestService.class)
                        .deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(result -> {
                            if (result.getCode() != 0) {
                                // The lambdas use the in-memory entities captured before deletion;
                                // their fields stay readable after the rows are gone.
                                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, box, false);
                                OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
                            }
                        }, e -> {
                            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, box, false);
                            OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
                            e.printStackTrace();
                        });
            } else {
                // When gateways exist, only the first one's site id is used for unRegister.
                GateWay gateWay = gateWays.get(0);
                GateWayUtil.unRegister(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, box, false), gateWay.getSiteId());
            }
        } else {

            // With networking off, the deletion goes straight to OffDataUtil.
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, box, false);
            OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
        }


        // The result is always true, whatever happens in the sync steps.
        return true;

    }

    /**
     * 将前两个字符移到末尾（高低字节互换）
     *
     * @param mac
     * @return
     */
    public static String exchangeLocal(String mac) {
        // Upper-cases the text, then moves the first two characters to the end: "1a2b" becomes
        // "2B1A". For a four-digit address this swaps its two bytes; longer text is rotated by one
        // byte, so "112233" becomes "223311". The input must be non-null and hold at least two
        // characters.
        mac = mac.toUpperCase(Locale.ROOT);
        String prefix = mac.substring(0, 2);
        String suffix = mac.substring(2);
        StringBuilder builder = new StringBuilder();
        builder.append(suffix);
        builder.append(prefix);
        return new String(builder);
    }

    /**
     * 根据类型名称获取设备类型的显示文字
     *
     * @param string  类型名称
     * @param context
     * @return
     */
    public static String getDeviceType(String string, Context context) {
        // The Chinese and English labels map to the same resource. Any unmatched label, like
        // "Control Device", gives R.string.lamp, and a null label throws NullPointerException in
        // the switch.
        String str = "";
        switch (string) {
            case "传感器"://传感器
            case "Sensor":
                str = context.getString(R.string.sensor);
                break;
            case "网关"://网关：
            case "GateWay":
                str = context.getString(R.string.gateway);
                break;
            case "控制设备"://控制设备
            case "Control Device":
                str = context.getString(R.string.lamp);
                break;
            default:
                str = context.getString(R.string.lamp);
                break;
        }
        return str;
    }

    /**
     * 获取返回的数据
     *
     * @param data
     * @return
     */
    public static byte[] getResponse(byte[] data) {
        // The payload length is the unsigned byte at index 5 and the payload starts at index 6, so
        // data must be longer than 5 bytes.
        int lenght = 0;
        int startIndex = 5;
        byte[] temp;
        lenght = data[startIndex] & 0xFF;

        temp = new byte[lenght];

        // Copying stops at the end of data, leaving the rest of temp zero. Example: a 9-byte frame
        // with data[5] = 5 returns data[6] to data[8] followed by two zero bytes.
        for (int i = 0; i < lenght; i++) {
            if (i + 6 >= data.length) {
                break;
            }
            temp[i] = data[i + 6];
        }
        return temp;
    }

    /**
     * 十六进制转ASCII
     *
     * @param data
     * @return
     */
    public static String hex2asc(int[] data) {

        // Each input value becomes two characters, the high nibble then the low one, each looked
        // up in the 16-entry table.
        byte[] buf = new byte[data.length * 2];

        byte[] hex2asc = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};

        for (byte i = 0; i < data.length; i++) {
            int j = i * 2;

            // Values must lie in 0 to 255 so that both nibble indexes stay within the 16-entry
            // table.
            int top = hex2asc[data[i] >> 4];
            int foot = hex2asc[data[i] & 0x0F];

            buf[j] = (byte) top;
            buf[j + 1] = (byte) foot;
        }
        return new String(buf);
    }



    /**
     * 16进制
     *
     * @param hexString
     * @return
     */
    public static int[] hexStr2Int(String hexString) {
        // Each pair of hex digits becomes one int. With odd-length input, the last digit is read
        // as "0" plus that digit, so "ABC" gives [171, 12]. Empty input gives an empty array, and
        // any non-hex pair throws NumberFormatException.
        char[] hexChar = hexString.toCharArray();
        int[] hex = null;

        if (hexChar.length % 2 == 0) {
            hex = new int[hexChar.length / 2];
            for (int i = 0; i < hexChar.length; i += 2) {
                StringBuilder sb = new StringBuilder();
                sb.append(hexChar[i]);
                sb.append(hexChar[i + 1]);

                int hexR = Integer.parseInt(new String(sb), 16);
                hex[i / 2] = hexR;
            }
        } else {
            hex = new int[hexChar.length / 2 + 1];
            for (int i = 0; i < hexChar.length; i += 2) {
                StringBuilder sb = new StringBuilder();

                if (i == hexChar.length - 1) {
                    sb.append("0");
                    sb.append(hexChar[i]);
                } else {
                    sb.append(hexChar[i]);
                    sb.append(hexChar[i + 1]);
                }

                int hexR = Integer.parseInt(new String(sb), 16);
                hex[i / 2] = hexR;
            }

        }
        return hex;
    }

    /**
     * 16进制转为字节数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexStr2byte(String hexString) {
        // The pairing matches hexStr2Int, but each value is cast to byte, so "FF" becomes -1 while
        // "7F" stays 127.
        char[] hexChar = hexString.toCharArray();
        byte[] hex = null;

        if (hexChar.length % 2 == 0) {
            hex = new byte[hexChar.length / 2];
            for (int i = 0; i < hexChar.length; i += 2) {
                StringBuilder sb = new StringBuilder();
                sb.append(hexChar[i]);
                sb.append(hexChar[i + 1]);

                byte hexR = (byte) Integer.parseInt(new String(sb), 16);
                hex[i / 2] = hexR;
            }
        } else {
            hex = new byte[hexChar.length / 2 + 1];
            for (int i = 0; i < hexChar.length; i += 2) {
                StringBuilder sb = new StringBuilder();

                if (i == hexChar.length - 1) {
                    sb.append("0");
                    sb.append(hexChar[i]);
                } else {
                    sb.append(hexChar[i]);
                    sb.append(hexChar[i + 1]);
                }

                byte hexR = (byte) Integer.parseInt(new String(sb), 16);
                hex[i / 2] = hexR;
            }

        }
        return hex;
    }


    /**
     * 转为16进制
     *
     * @param ascNum
     * @return
     */
    public static String int2hex(int ascNum) {

        // Odd-length hex gets one leading zero so the text pairs into bytes: 5 gives "05", 0x123
        // gives "0123", and 0xAB stays "ab".
        if (Integer.toHexString(ascNum).length() % 2 == 1) {
            return "0" + Integer.toHexString(ascNum);
        }
        return Integer.toHexString(ascNum);
    }

    /**
     * 将int类型字符串转化为二进制字符串
     *
     * @param ADR_S
     * @param lenth 长度
     * @return
     */
    public static String intToBinaryString(int ADR_S, int lenth) {
        // Pads with leading zeros up to lenth but never shortens: (5, 3) gives "101", (1, 3) gives
        // "001", and (9, 3) stays "1001"; negative numbers give all 32 bits.
        String ADR_SBinary = Integer.toBinaryString(ADR_S);
        while (ADR_SBinary.length() < lenth) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("0").append(ADR_SBinary);
            ADR_SBinary = new String(stringBuilder);
        }
        return ADR_SBinary;
    }

    /**
     * 修改优先级
     *
     * @param adr_s
     * @param order
     * @param channel
     * @param MAC
     * @return byte
     */
    public static byte[] modifyDevice(int adr_s, int order, int channel, String MAC) {

        byte[] currentCommand = null;
        try {
            // Orders 0 to 4 pick the last command value, 0xc1 to 0xc5. Any other order leaves the
            // array empty, and it is still passed to CRC16.
            int[] commands = new int[]{};
            //=============修改优先级===============
            if (order == 0) {
                commands = new int[]{0xdb, adr_s, channel, 0xb, 0xc1};
            } else if (order == 1) {
                commands = new int[]{0xdb, adr_s, channel, 0xb, 0xc2};
            } else if (order == 2) {
                commands = new int[]{0xdb, adr_s, channel, 0xb, 0xc3};
            } else if (order == 3) {
                commands = new int[]{0xdb, adr_s, channel, 0xb, 0Xc4};
            } else if (order == 4) {
                commands = new int[]{0xdb, adr_s, channel, 0xb, 0xc5};
            }

            // CRC16.modifyDevice also takes the MAC and may throw UnsupportedEncodingException; in
            // that case the trace is printed and null is returned.
            currentCommand = CRC16.modifyDevice(0XFFFF, commands, MAC);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return currentCommand;
    }

    /**
     * response字节数组转换成键值包对象SensorKeyDataJson
     *
     * @param response
     */
    public static SensorKeyData responseKeyToKeyData(byte[] response) {
        // The reply bytes are decoded with the platform default charset and parsed by Gson
        // directly into SensorKeyData.
        String s = new String(response);
        Gson gson = new Gson();
        SensorKeyData sensorKeyData = gson.fromJson(s, SensorKeyData.class);
        return sensorKeyData;
    }

    /**
     * response字节数组转换成boxdeviceVo
     *
     * @param response
     */
    public static ControllerBoxVo responseToBoxDevice(byte[] response) {
        // Same decoding as responseKeyToKeyData, but into a ControllerBoxVo.
        String s = new String(response);
        Gson gson = new Gson();
        ControllerBoxVo pad_info = gson.fromJson(s, ControllerBoxVo.class);
        return pad_info;
    }

    /**
     * response字节数组转换成键值包json
     *
     * @param response
     */
    public static String responseToKeyName(byte[] response) {
        // The text is split on double quotes, so quoted strings land at odd indexes. Indexes 1, 5,
        // 9 and so on are appended bare, indexes 3, 7, 11 are wrapped in commas, and the other
        // pieces are dropped.
        String s = new String(response);

        StringBuilder json = new StringBuilder();

        json.append("{");
        String[] lines = s.split("\"");
        for (int i = 0; i < lines.length; i++) {
            if ((i + 1) % 2 == 0 && (i + 1) % 4 != 0) {
                json.append(lines[i]);
            } else if ((i + 1) % 4 == 0) {
                // Only a piece that is the very last one gets no trailing comma. Example:
                // {"K0":"A","K1":"B"} splits into nine pieces and yields {K0,A,K1,B,}.
                if (i == lines.length - 1) {
                    String KEY = "," + lines[i];
                    json.append(KEY);
                } else {
                    String KEY = "," + lines[i] + ",";
                    json.append(KEY);
                }

            }
        }
        json.append("}");

        return new String(json);

    }


    /**
     * response字节数组转换成sensorvo
     *
     * @param response
     */
    public static SensorVo responseToSensorDevice(byte[] response) {
        // Gson fills a SensorVo from the reply, decoded with the platform default charset.
        String s = new String(response);
        Gson gson = new Gson();
        SensorVo pad_info = gson.fromJson(s, SensorVo.class);
        return pad_info;
    }


    /**
     * 初始化sensor的key
     *
     * @param sensorKeyData
     * @return
     */
    public static SensorKeyData sensorinitKey(SensorKeyData sensorKeyData) {
        // Each of KEY0 to KEY4 that already holds a non-empty value is replaced by the same fixed
        // default, while null or empty keys stay untouched. The same object is modified and
        // returned.
        if (sensorKeyData.getKEY0() == null || "".equals(sensorKeyData.getKEY0())) {
        } else {
            sensorKeyData.setKEY0("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY1() == null || "".equals(sensorKeyData.getKEY1())) {
        } else {
            sensorKeyData.setKEY1("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY2() == null || "".equals(sensorKeyData.getKEY2())) {
        } else {
            sensorKeyData.setKEY2("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY3() == null || "".equals(sensorKeyData.getKEY3())) {
        } else {
            sensorKeyData.setKEY3("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY4() == null || "".equals(sensorKeyData.getKEY4())) {
        } else {
            sensorKeyData.setKEY4("080000FFFFC300000000");
        }
        return sensorKeyData;
    }


    /**
     * 设置controllerBox
     *
     * @param adapter
     * @param controllerBox
     */
    public static ControllerBox setField(ControllerBoxVo adapter, ControllerBox controllerBox) {
        // ADR_S
        controllerBox.setADR_S(adapter.getADR_S() != null ? exchangeLocal(adapter.getADR_S()) : controllerBox.getADR_S());
        // Each field keeps the VO's value when non-null, otherwise the stored value, otherwise "".
        // An empty string from the VO still overwrites. ADR_S on the line above differs: a VO
        // value is swapped by exchangeLocal, and without one the stored value stays, even if null.
        controllerBox.setDEV_LOCK(adapter.getDEV_LOCK() != null ? adapter.getDEV_LOCK() : controllerBox.getDEV_LOCK() != null ? controllerBox.getDEV_LOCK() : "");
        controllerBox.setADR_G(adapter.getADR_G() != null ? adapter.getADR_G() : controllerBox.getADR_G() != null ? controllerBox.getADR_G() : "");
        controllerBox.setFLAG_SCENES(adapter.getFLAG_SCENES() != null ? adapter.getFLAG_SCENES() : controllerBox.getFLAG_SCENES() != null ? controllerBox.getFLAG_SCENES() : "");
        return controllerBox;
    }

    /**
     * 设置其他信息
     *
     * @param adapter
     * @param controllerBox
     */
    public static ControllerBox setOther(ControllerBoxVo adapter, ControllerBox controllerBox) {
        // Same three-step fallback as setField: VO value, then stored value, then an empty string.
        controllerBox.setPAIR(adapter.getPAIR() != null ? adapter.getPAIR() : controllerBox.getPAIR() != null ? controllerBox.getPAIR() : "");
        controllerBox.setPARAM_PD(adapter.getPARAM_PD() != null ? adapter.getPARAM_PD() : controllerBox.getPARAM_PD() != null ? controllerBox.getPARAM_PD() : "");
        controllerBox.setCUR_VAL(adapter.getCUR_VAL() != null ? adapter.getCUR_VAL() : controllerBox.getCUR_VAL() != null ? controllerBox.getCUR_VAL() : "");
        controllerBox.setCUR_OVER(adapter.getCUR_OVER() != null ? adapter.getCUR_OVER() : controllerBox.getCUR_OVER() != null ? controllerBox.getCUR_OVER() : "");
        controllerBox.setERRCODE(adapter.getERRCODE() != null ? adapter.getERRCODE() : controllerBox.getERRCODE() != null ? controllerBox.getERRCODE() : "");
        controllerBox.setLOC_MAC_FLG(adapter.getLOC_MAC_FLG() != null ? adapter.getLOC_MAC_FLG() : controllerBox.getLOC_MAC_FLG() != null ? controllerBox.getLOC_MAC_FLG() : "");
        controllerBox.setLOC_MAC_VAL(adapter.getLOC_MAC_VAL() != null ? adapter.getLOC_MAC_VAL() : controllerBox.getLOC_MAC_VAL() != null ? controllerBox.getLOC_MAC_VAL() : "");
        controllerBox.setLOC_MAC_KEY(adapter.getLOC_MAC_KEY() != null ? adapter.getLOC_MAC_KEY() : controllerBox.getLOC_MAC_KEY() != null ? controllerBox.getLOC_MAC_KEY() : "");
        return controllerBox;
    }


    /**
     * 发送传感器面板广播
     *
     * @param mBleDeviceVersion
     * @param mBleDeviceSntp
     * @param state
     * @param ADRS
     * @param mBluetoothAdapter
     */
    public static void setSensorPanAd(int mBleDeviceVersion, int mBleDeviceSntp, int state, int[] ADRS, BluetoothAdapter mBluetoothAdapter) {
        // The ten values are the version, two zeros, the time value, the state, then ADRS[0] to
        // ADRS[4], so ADRS needs at least five entries.
        int length = 10;
        int[] commands = new int[length];
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                commands[i] = mBleDeviceVersion;
            } else if (i > 0 && i < 3) {
                commands[i] = 0;
            } else if (i == 3) {
                commands[i] = mBleDeviceSntp;
            } else if (i == 4) {
                commands[i] = state;
            } else {
                commands[i] = ADRS[i - 5];
            }
        }

        byte[] temp;
        //CRC16
        temp = CRC16.controllerDevice(0xffff, commands);
        // Unlike the controller frames, the whole CRC16 result is advertised, with no header bytes
        // in front.
        BleAdService.startAdvertise(mBluetoothAdapter, temp);
    }

    /**
     * 设置软件信息
     *
     * @param adapter
     * @param controllerBox
     */
    public static ControllerBox setSoftInfo(ControllerBoxVo adapter, ControllerBox controllerBox) {
        // The firmware and hardware fields use the same fallback chain of VO value, stored value,
        // then "".
        controllerBox.setFW_UID(adapter.getFW_UID() != null ? adapter.getFW_UID() : controllerBox.getFW_UID() != null ? controllerBox.getFW_UID() : "");
        controllerBox.setFW_VER_STR(adapter.getFW_VER_STR() != null ? adapter.getFW_VER_STR() : controllerBox.getFW_VER_STR() != null ? controllerBox.getFW_VER_STR() : "");
        controllerBox.setHW_DESCR(adapter.getHW_DESCR() != null ? adapter.getHW_DESCR() : controllerBox.getHW_DESCR() != null ? controllerBox.getHW_DESCR() : "");
        controllerBox.setRELS_DATE(adapter.getRELS_DATE() != null ? adapter.getRELS_DATE() : controllerBox.getRELS_DATE() != null ? controllerBox.getRELS_DATE() : "");
        controllerBox.setSDK_DATE(adapter.getSDK_DATE() != null ? adapter.getSDK_DATE() : controllerBox.getSDK_DATE() != null ? controllerBox.getSDK_DATE() : "");
        return controllerBox;
    }

    /**
     * 设置软件属性
     *
     * @param adapter
     * @param controllerBox
     */
    public static ControllerBox setSoftProp(ControllerBoxVo adapter, ControllerBox controllerBox) {
        // The lamp and memory settings follow the same fallback chain; a VO holding "" replaces a
        // stored value.
        controllerBox.setMEM_PD(adapter.getMEM_PD() != null ? adapter.getMEM_PD() : controllerBox.getMEM_PD() != null ? controllerBox.getMEM_PD() : "");
        controllerBox.setLAMP_MIN(adapter.getLAMP_MIN() != null ? adapter.getLAMP_MIN() : controllerBox.getLAMP_MIN() != null ? controllerBox.getLAMP_MIN() : "");
        controllerBox.setLAMP_MAX(adapter.getLAMP_MAX() != null ? adapter.getLAMP_MAX() : controllerBox.getLAMP_MAX() != null ? controllerBox.getLAMP_MAX() : "");
        controllerBox.setLAMP_SPD(adapter.getLAMP_SPD() != null ? adapter.getLAMP_SPD() : controllerBox.getLAMP_SPD() != null ? controllerBox.getLAMP_SPD() : "");
        controllerBox.setLAMP_TIM(adapter.getLAMP_TIM() != null ? adapter.getLAMP_TIM() : controllerBox.getLAMP_TIM() != null ? controllerBox.getLAMP_TIM() : "");
        controllerBox.setVER(adapter.getVER() != null ? adapter.getVER() : controllerBox.getVER() != null ? controllerBox.getVER() : "");
        controllerBox.setLAMP_HRD(adapter.getLAMP_HRD() != null ? adapter.getLAMP_HRD() : controllerBox.getLAMP_HRD() != null ? controllerBox.getLAMP_HRD() : "");
        return controllerBox;
    }


    /**
     * 将字符串按每两位十进制数转化为int数组
     *
     * @param hexString
     * @return
     */
    public static int[] str2Int(String hexString) {
        // Pairs are read as decimal, not hex: "1234" gives [12, 34], and odd-length "123" gives
        // [12, 3]. Non-digit pairs throw NumberFormatException.
        char[] hexChar = hexString.toCharArray();
        int[] hex = null;
        if (hexChar.length % 2 == 0) {
            hex = new int[hexChar.length / 2];
            for (int i = 0; i < hexChar.length; i += 2) {
                StringBuilder sb = new StringBuilder();
                sb.append(hexChar[i]);
                sb.append(hexChar[i + 1]);
                int hexR = Integer.parseInt(new String(sb));
                hex[i / 2] = hexR;

            }
        } else {
            hex = new int[hexChar.length / 2 + 1];
            for (int i = 0; i < hexChar.length; i += 2) {

                StringBuilder sb = new StringBuilder();
                if (i == hexChar.length - 1) {
                    sb.append("0");
                    sb.append(hexChar[i]);
                } else {
                    sb.append(hexChar[i]);
                    sb.append(hexChar[i + 1]);
                }

                int hexR = Integer.parseInt(new String(sb));
                hex[i / 2] = hexR;
            }

        }
        return hex;

    }

    /**
     * 创建device
     *
     * @param adapter
     * @return
     */
    public static Device createDevice(SensorVo adapter) {


        // As with the ControllerBoxVo overload, the Device is only built in memory, with DEV_TYPE
        // parsed as hex.
        Device device = new Device();
        device.setDEV_TYPE(Integer.parseInt(adapter.getDEV_TYPE(), 16));
        device.setMAC(adapter.getMAC());
        device.setNET_PSW(adapter.getNET_PSW());

        return device;
    }

    /**
     * 设置SENSOR
     *
     * @param adapter
     * @param sensor
     */
    public static Sensor setField(SensorVo adapter, Sensor sensor) {
        // The fallback chain matches the ControllerBox setField: VO value, stored value, then "".
        sensor.setVER(adapter.getVER() != null ? adapter.getVER() : sensor.getVER() != null ? sensor.getVER() : "");
        sensor.setAPP_CFG(adapter.getAPP_CFG() != null ? adapter.getAPP_CFG() : sensor.getAPP_CFG() != null ? sensor.getAPP_CFG() : "");
        // A ROOM from the device is hex text decoded by byte2Str; the stored name is kept as it is.
        sensor.setROOM(adapter.getROOM() != null ? byte2Str(adapter.getROOM()) : sensor.getROOM() != null ? sensor.getROOM() : "");
        sensor.setROOM_G(adapter.getROOM_G() != null ? adapter.getROOM_G() : sensor.getROOM_G() != null ? sensor.getROOM_G() : "");
        // A VO ADR_S is swapped before it is stored; without one the stored address stays, even if
        // null.
        sensor.setADR_S(adapter.getADR_S() != null ? exchangeLocal(adapter.getADR_S()) : sensor.getADR_S());
        sensor.setDEV_LOCK(adapter.getDEV_LOCK() != null ? adapter.getDEV_LOCK() : sensor.getDEV_LOCK() != null ? sensor.getDEV_LOCK() : "");
        // The device's RELAY_KEY0, RELAY_KEY1 and RELAY_KEY2 go into PAIR_ST, POWER and ERR_CODE
        // respectively, matching createSensor.
        sensor.setPAIR_ST(adapter.getRELAY_KEY0() != null ? adapter.getRELAY_KEY0() : sensor.getPAIR_ST() != null ? sensor.getPAIR_ST() : "");
        sensor.setPOWER(adapter.getRELAY_KEY1() != null ? adapter.getRELAY_KEY1() : sensor.getPOWER() != null ? sensor.getPOWER() : "");
        sensor.setERR_CODE(adapter.getRELAY_KEY2() != null ? adapter.getRELAY_KEY2() : sensor.getERR_CODE() != null ? sensor.getERR_CODE() : "");
        return sensor;
    }

    /**
     * 创建sensor
     *
     * @param device
     * @param adapter
     * @param room
     * @return
     */
    public static Sensor createSensor(Device device, SensorVo adapter, Room room) {
        // ROOM comes from the room's name, not from the VO, and RELAY_KEY0 to RELAY_KEY2 fill
        // PAIR_ST, POWER and ERR_CODE.
        Sensor sensor = new Sensor();
        sensor.setDeviceId(device.getDeviceId());
        sensor.setRoomId(room.getRoomId());
        sensor.setROOM_G(adapter.getROOM_G());
        sensor.setADR_S(exchangeLocal(adapter.getADR_S()));
        sensor.setROOM(room.getRoomName());
        sensor.setName(adapter.getDeviceName());
        sensor.setAPP_CFG(adapter.getAPP_CFG());
        sensor.setPAIR_ST(adapter.getRELAY_KEY0());
        sensor.setPOWER(adapter.getRELAY_KEY1());
        sensor.setERR_CODE(adapter.getRELAY_KEY2());
        // The insert is followed by a read-back on the swapped ADR_S; unique() returns null on no
        // match and throws if several sensors share it.
        DaoSessionUtils.insertDbBean(sensor);

        return DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.ADR_S.eq(exchangeLocal(adapter.getADR_S()))).build().unique();


    }

    /**
     * Maps a model string to its DEV_TYPE code. Any string not listed gives 0, and a null string
     * throws NullPointerException. Several of these codes select a LAMP_PO group in
     * createControllBox.
     */
    public static int getDeviceType(String string) {
        int type = 0;
        switch (string) {
            case "B_CB_S_SYN6_FR8016HA":
                type = 0x51;
                break;
            case "B_CB_S_ASY6_FR8016HA":
                type = 0x52;
                break;
            case "B_CB_CW3_SYN6_FR8016HA":
                type = 0x5A;
                break;
            case "B_CB_RGB_SYN6_FR8016HA":
                type = 0x55;
                break;
            case "B_CB_RGBCW_SYN6_8016HA":
                type = 0X5D;
                break;
            case "B_Cu_MOT_FR8016HA":
                type = 0X61;
                break;
            case "B_CB_CW3_ASYN3x2G_FR8016HA":
                type = 0X5B;
                break;
            case "B_CB_CW2_AYN3x2G_FR8016HA_N76":
                type = 0x54;
                break;
            case "B_CB_CW2_SYN6_FR8016HA_N76":
                type = 0x53;
                break;
            case "B_CB_BREAKER_8016HA":
                type = 0x5E;
                break;
            case "B_CB_LIGHT_CEILING_8016HA":
                type = 0x75;
                break;
            case "B_CB_LIGHT_TRACKSPOT_8016HA":
                type = 0x72;
                break;
            case "B_CB_LIGHT_DOWN_8016HA":
                type = 0x70;
                break;
            case "B_CB_LIGHT_MOOD_8016HA":
                type = 0x74;
                break;
            case "B_CB_LIGHT_SPOT_8016HA":
                type = 0x71;
                break;
            case "B_CB_LIGHT_TRACKGRILLE_8016HA":
                type = 0x73;
                break;
            case "B_CB_LIGHT_TOP_8016HA":
                type = 0x76;
                break;
            case "B_SW_Id_FR8016HA":
                type = 0x04;
                break;
            case "B_SW_P_FR8016HA":
                type = 0x05;
                break;
            case "B_SW_D2_FR8016HA":
                type = 0x06;
                break;
            case "B_SW_D1_FR8016HA":
                type = 0x07;
                break;
            case "B_SW_T2_FR8016HA":
                type = 0x08;
                break;
            case "B_SW_It_FR8016HA":
                type = 0x09;
                break;
            case "B_SW_R_FR8016HA":
                type = 0x0A;
                break;
            case "B_SW_RGBCW_FR8016HA":
                type = 0X0B;
                break;
            case "B_SW_T1_FR8016HA":
                type = 0x03;
                break;
            case "B_RD_FR8016HA":
                type = 0X0D;
                break;
            case "B_PK_P_FR8016HA":
                type = 0X11;
                break;
            case "B_PK_P3_FR8016HA":
                type = 0X12;
                break;
            case "B_PK_K2_FR8016HA":
                type = 0X21;
                break;
            case "B_PK_K3_FR8016HA":
                type = 0X22;
                break;
            case "B_PK_K4_FR8016HA":
                type = 0X23;
                break;
            case "B_PK_K5_FR8016HA":
                type = 0X24;
                break;
            case "B_PK_RK3_FR8016HA":
                type = 0X41;
                break;
            case "B_PK_RK2_FR8016HA":
                type = 0X40;
                break;
            case "B_PK_RT2_FR8016HA":
                type = 0X42;
                break;
            case "B_PK_RT3_FR8016HA":
                type = 0X43;
                break;
            case "B_RCV_FR8016HA":
                type = 0X46;
                break;
            case "B_PK_FK3_FR8016HA":
                type = 0X4A;
                break;
            default:
                type = 0x00;
                break;
        }
        return type;
    }

    /**
     * 设置HW信息
     *
     * @param adapter
     * @param sensor
     */
    public static Sensor setSoftInfo(SensorVo adapter, Sensor sensor) {
        // The sensor's firmware and hardware fields use the same fallback chain of VO value,
        // stored value, then "".
        sensor.setFW_UID(adapter.getFW_UID() != null ? adapter.getFW_UID() : sensor.getFW_UID() != null ? sensor.getFW_UID() : "");
        sensor.setFW_VER_STR(adapter.getFW_VER_STR() != null ? adapter.getFW_VER_STR() : sensor.getFW_VER_STR() != null ? sensor.getFW_VER_STR() : "");
        sensor.setHW_DESCR(adapter.getHW_DESCR() != null ? adapter.getHW_DESCR() : sensor.getHW_DESCR() != null ? sensor.getHW_DESCR() : "");
        sensor.setRELS_DATE(adapter.getRELS_DATE() != null ? adapter.getRELS_DATE() : sensor.getRELS_DATE() != null ? sensor.getRELS_DATE() : "");
        sensor.setSDK_DATE(adapter.getSDK_DATE() != null ? adapter.getSDK_DATE() : sensor.getSDK_DATE() != null ? sensor.getSDK_DATE() : "");
        return sensor;
    }

    /**
     * 将int类型字符串转化为二进制字符串
     *
     * @param ADR_S
     * @return
     */
    public static String intToBinaryString(int ADR_S) {
        // Fixed-width form of intToBinaryString(int, int) with width 8: 5 gives "00000101", and
        // values above 255 keep all their bits.
        String ADR_SBinary = Integer.toBinaryString(ADR_S);
        while (ADR_SBinary.length() < 8) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("0").append(ADR_SBinary);
            ADR_SBinary = new String(stringBuilder);
        }
        return ADR_SBinary;
    }

    /**
     * 创建deviceControll
     *
     * @param selectBlueDevice
     * @param adapter
     * @return
     */
    public static Device createDevice(ScanDevice selectBlueDevice, ControllerBoxVo adapter) {
        // DEV_TYPE and MAC come from the scan record, the address and network password from the
        // VO. The row is inserted and read back by its swapped ADR_S, so two devices sharing that
        // address make unique() throw.
        Device webDevice = new Device();
        webDevice.setDEV_TYPE(selectBlueDevice.getDEV_TYPE());
        webDevice.setMAC(selectBlueDevice.getMAC());
        webDevice.setADR_S(exchangeLocal(adapter.getADR_S()));
        webDevice.setNET_PSW(adapter.getNET_PSW());
        DaoSessionUtils.insertDbBean(webDevice);
        return DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(webDevice.getADR_S())).build().unique();
    }

    /**
     * 创建deviceSensor
     *
     * @param selectBlueDevice
     * @param adapter
     * @return
     */
    public static Device createDevice(ScanDevice selectBlueDevice, SensorVo adapter) {
        // Same as the ControllerBoxVo overload: built from the scan record and VO, inserted, then
        // reloaded by the swapped ADR_S.
        Device device = new Device();
        device.setDEV_TYPE(selectBlueDevice.getDEV_TYPE());
        device.setMAC(selectBlueDevice.getMAC());
        device.setNET_PSW(adapter.getNET_PSW());
        device.setADR_S(exchangeLocal(adapter.getADR_S()));
        DaoSessionUtils.insertDbBean(device);
        return DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(exchangeLocal(adapter.getADR_S()))).build().unique();
    }


    /**
     * 删除准备被修改的设备
     *
     * @param box
     */
    public static boolean deleteDevice(ControllerBox box, boolean netWorking) {

        // The device and the scene data are loaded by the ids stored on the box, not by query as
        // in the ControllerBoxVo overload.
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId());

        BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(box.getSceneDataId());
        //删除sceneData
        DaoSessionUtils.getDaoInstance().delete(
                boxSceneData);


        //删除boxdata
        DaoSessionUtils.getDaoInstance().delete(
                box);
        //删除scanDevice
        ScanDevice scanDevice = DaoSessionUtils.getDaoInstance().getScanDeviceDao().queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                .where(ScanDeviceDao.Properties.Channel.eq(box.getChannel()))
                .build().unique();
        if (scanDevice != null) {
            DaoSessionUtils.getDaoInstance().delete(
                    scanDevice);
        }


        //删除device
        DaoSessionUtils.getDaoInstance().delete(
                device);
        // Sync works as in the ControllerBoxVo overload: a server call without a gateway,
        // unRegister with the first gateway's site id, and OffDataUtil when offline or when the
        // call fails.
        if (netWorking){
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                RequestFactory.getRequest(RequestService.class)
                        .deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(result -> {
                            if (result.getCode() != 0) {
                                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, box, boxSceneData, false);
                                OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
                            }
                        }, e -> {
                            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, box, boxSceneData, false);
                            OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
                            e.printStackTrace();
                        });
            } else {
                GateWay gateWay = gateWays.get(0);
                // The gateway branch builds the VO with the overload that takes no scene data,
                // while the other branches pass boxSceneData.
                GateWayUtil.unRegister(ControllerBoxUtil.createControllerBoxVo(device, box, false), gateWay.getSiteId());
            }
        }else {
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, box, boxSceneData, false);
            OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
        }


        return true;

    }

    /**
     * 删除准备被修改的设备
     *
     * @param sensor
     */
    public static boolean deleteDevice(Sensor sensor, boolean netWorking) {

        // The device row is loaded first because its type and MAC decide which related rows are
        // removed.
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());

        // For types 0x40 to 0x43, every Device sharing this MAC is checked, and any controller box
        // tied to one is removed through deleteDevice(ControllerBoxVo, ...), which also deletes
        // that device and reports it.
        if (device.getDEV_TYPE() == 0x40 || device.getDEV_TYPE() == 0x41 || device.getDEV_TYPE() == 0x42 || device.getDEV_TYPE() == 0x43) {
            List<Device> deviceList = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder()
                    .where(DeviceDao.Properties.MAC.eq(device.getMAC()))
                    .build().list();

            for (Device d : deviceList) {
                ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.DeviceId.eq(d.getDeviceId()))
                        .unique();
                // Only devices that have a controller box are passed on; their VO is built with
                // true as its last argument.
                if (controllerBox != null) {
                    ControllerBoxVo vo = ControllerBoxUtil.createControllerBoxVo(d, controllerBox, true);
                    deleteDevice(vo, netWorking);
                }
            }
        }
        // Key data and key time are removed for every sensor, key names only for types 0x11 and
        // 0x12.
        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        DaoSessionUtils.getDaoInstance().delete(sensorKeyData);

        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        DaoSessionUtils.getDaoInstance().delete(sensorKeyTime);

        if (device.getDEV_TYPE() == 0x11 || device.getDEV_TYPE() == 0x12) {
            SensorKeyName keyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
            DaoSessionUtils.getDaoInstance().delete(keyName);
        }
        //删除device
        DaoSessionUtils.getDaoInstance().delete(
                device);

        //删除sensor
        DaoSessionUtils.getDaoInstance().delete(
                sensor);

        //删除scanDevice
        ScanDevice scanDevice = DaoSessionUtils.getDaoInstance().getScanDeviceDao().queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                .build().unique();
        // The scan record is matched by MAC alone, so at most one may exist for unique() to
        // succeed.
        if (scanDevice != null) {
            DaoSessionUtils.getDaoInstance().delete(
                    scanDevice);
        }
        // Sync follows the same three branches, with the VO built by SensorUtil.createSensorVo.
        if (netWorking){
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                RequestFactory.getRequest(RequestService.class)
                        .deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(result -> {
                            if (result.getCode() != 0) {
                                OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor,false), 0);
                            }
                        }, e -> {
                            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor,false), 0);
                            e.printStackTrace();
                        });
            } else {
                GateWay gateWay = gateWays.get(0);
                GateWayUtil.unRegister(SensorUtil.createSensorVo(device, sensor,false), gateWay.getSiteId());
            }
        }else {
            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor,false), 0);
        }



        return true;

    }

    /**
     * 删除准备被修改的设备
     *
     * @param sensor
     */
    public static boolean deleteDevice(BodySensor sensor, boolean netWorking) {
        // Key data and key time are loaded and deleted first; the loaded objects are kept to build
        // the VO for the sync below.
        SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
        DaoSessionUtils.getDaoInstance().delete(sensorKeyData);

        SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
        DaoSessionUtils.getDaoInstance().delete(sensorKeyTime);


        //删除sensor
        DaoSessionUtils.getDaoInstance().delete(sensor);

        // The sensor row is gone by now, but its in-memory object still supplies the device id.
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
        //删除device
        DaoSessionUtils.getDaoInstance().delete(device);

        //删除scanDevice
        ScanDevice scanDevice = DaoSessionUtils.getDaoInstance().getScanDeviceDao().queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                .build().unique();
        if (scanDevice != null) {
            DaoSessionUtils.getDaoInstance().delete(
                    scanDevice);
        }
        // Sync follows the same three branches, using BodySensorUtil.createBodySensorVo with the
        // captured key data and key time.
        if (netWorking){
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll();
            if (gateWays.isEmpty()) {
                RequestFactory.getRequest(RequestService.class)
                        .deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(result -> {
                            if (result.getCode() != 0) {
                                OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, sensorKeyData, sensorKeyTime), 0);
                            }
                        }, e -> {
                            OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, sensorKeyData, sensorKeyTime), 0);
                            e.printStackTrace();
                        });
            } else {
                GateWay gateWay = gateWays.get(0);
                GateWayUtil.unRegister(BodySensorUtil.createBodySensorVo(device, sensor, sensorKeyData, sensorKeyTime), gateWay.getSiteId());
            }
        }else {
            OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(device, sensor, sensorKeyData, sensorKeyTime), 0);
        }


        return true;

    }

    /**
     * Scales 0 to 255 onto 73 to 255: 0 gives 73, 255 gives 255, and 128 gives 164 after
     * truncation.
     */
    public static int changeOneLampPo(int LampPo) {
        return (int) ((LampPo / 255f) * 182 + 73);
    }

    /**
     * Scales 0 to 255 onto 77 to 255: 0 gives 77, and 128 gives 166 after truncation.
     */
    public static int changeRGB_CWLampPo(int LampPo) {
        return (int) ((LampPo / 255f) * 178 + 77);
    }

    /**
     * The same 77-to-255 range as a fraction: inputs from 0 to 1 give results from about 0.302 to
     * 1.0.
     */
    public static float changeRGB_RGBLampPo(float LampPo) {
        float v1 = LampPo * 178 + 77;
        float v = v1 / 255f;
        return v;
    }

    /**
     * Scales 0 to 255 onto 12 to 255: 128 gives 133, since 0.502 × 243 + 12 is 133.98 and the cast
     * truncates.
     */
    public static int changeTwoLampPo(int LampPo) {
        return (int) ((LampPo / 255f) * 243 + 12);
    }

    /**
     * Maps 0 to 1 onto 0.3 to 1.0: 0.5 gives 0.65.
     */
    public static float changeRgbLampPo(float LampPo) {
        return (float) (LampPo * 0.7 + 0.3);
    }

    //地址为ffff时返回false，否则返回true
    public static boolean isTrueAdrs(String Address) {
        // The comparison ignores case, so "FFFF" is also rejected; a null address throws
        // NullPointerException.
        if (Address.equalsIgnoreCase("ffff")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 0:表示改为最高优先级
     * 1:表示第二优先级
     * 2:表示第三优先级
     * 3:表示第四优先级
     * 4:表示第五优先级（最低优先级）
     *
     * @param adr_s
     * @param order
     * @param channel
     */
    public static byte[] searchDevice(int adr_s, int order, int channel) {
        // The command layout matches modifyDevice but with 0xa in the fourth slot; an order
        // outside 0 to 4 leaves the array empty.
        int[] commands = new int[]{};
        //=============修改优先级===============
        if (order == 0) {
            commands = new int[]{0xdb, adr_s, channel, 0xa, 0xc1};
        } else if (order == 1) {
            commands = new int[]{0xdb, adr_s, channel, 0xa, 0xc2};
        } else if (order == 2) {
            commands = new int[]{0xdb, adr_s, channel, 0xa, 0xc3};
        } else if (order == 3) {
            commands = new int[]{0xdb, adr_s, channel, 0xa, 0Xc4};
        } else if (order == 4) {
            commands = new int[]{0xdb, adr_s, channel, 0xa, 0xc5};
        }
        // The two-argument CRC16.modifyDevice is used here, without the MAC that modifyDevice
        // passes.
        byte[] currentCommand = CRC16.modifyDevice(0XFFFF, commands);

        return currentCommand;
    }

    /**
     * 创建对应的对象
     *
     * @param sensorKeyData
     * @param sensor
     * @return
     */
    public static Sensor setKeyData(SensorKeyData sensorKeyData, Sensor sensor) {
        // Only the id link is set; the sensor is not saved here.
        sensor.setKeyDataId(sensorKeyData.getId());
        return sensor;
    }

    /**
     * 创建json
     *
     * @param json 需要被修改成json的字符串
     * @return string  json
     */
    public static String setStrToJson(String json){
        // replaceAll takes a regex, so the braces are escaped. Every "}{" becomes a comma, turning
        // {"a":"1"}{"b":"2"} into {"a":"1","b":"2"}.
        json = json.replaceAll("\\}\\{",",");

        return json;
    }
}

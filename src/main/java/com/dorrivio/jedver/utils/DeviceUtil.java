/*
 * Builds and checks byte frames for lamp controllers and sensors, converts between hex text, bytes
 * and ints, and keeps the local greenDAO tables of devices, controller boxes, sensors and body
 * sensors in step with them. Outgoing commands are assembled as int arrays and passed through
 * CRC16, then either returned or sent with BleAdService.startAdvertise. For received data, crc16
 * checks a frame, getResponse cuts out its payload, and the response helpers parse JSON text with
 * Gson. The create and set helpers copy fields between value objects and entities; several insert
 * a row and read it back by ADR_S, often after exchangeLocal has moved the first two hex
 * characters to the end. The deleteDevice overloads remove local rows first, then report the
 * deletion to the server, to the first stored gateway, or to OffDataUtil.
 */
package com.dorrivio.jedver.utils;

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
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyDataDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyNameDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTimeDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.BleDevice;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备工具
 */
public class DeviceUtil {

    private static final String BLUETOOTH_MODIFY = "0000fff2-0000-1000-8000-00805f9b34fb";
    private static final String BLUETOOTH_SELECT = "0000fff1-0000-1000-8000-00805f9b34fb";
    private static final char init = '\uffff';

    /**
     * 搜索设备
     */
    public static byte[] searchDevice(int adrG, int type, int adrS) {
        // The header has five entries: 0xDB, the two address values, 10, and an opcode chosen by
        // type, from 0xC1 for 0 up to 0xC5 for 4. A type outside 0 to 4 leaves the header empty,
        // and the empty array is still passed on. Example: adrG 1, type 2, adrS 3 gives {0xDB, 1,
        // 3, 10, 0xC3}.
        int[] header = new int[0];
        if (type == 0) {
            header = new int[]{0xDB, adrG, adrS, 10, 0xC1};
        } else if (type == 1) {
            header = new int[]{0xDB, adrG, adrS, 10, 0xC2};
        } else if (type == 2) {
            header = new int[]{0xDB, adrG, adrS, 10, 0xC3};
        } else if (type == 3) {
            header = new int[]{0xDB, adrG, adrS, 10, 0xC4};
        } else if (type == 4) {
            header = new int[]{0xDB, adrG, adrS, 10, 0xC5};
        }
        // The frame bytes come from CRC16.modifyDevice seeded with 0xffff, and its result is
        // returned unchanged.
        return CRC16.modifyDevice(0xffff, header);
    }

    /**
     * 传递数组逻辑
     */
    public static byte[] modifyDevice(int adrG, int type, int adrS, String data) {
        // The header layout matches searchDevice except that the fourth entry is 11 instead of 10.
        // The type-to-opcode table (0xC1 to 0xC5) is the same, and an unknown type again leaves
        // the header empty.
        int zd = 0;
        int[] header = new int[0];
        try {
            if (type == 0) {
                zd = 11;
                header = new int[]{0xDB, adrG, adrS, zd, 0xC1};
            } else if (type == 1) {
                zd = 11;
                header = new int[]{0xDB, adrG, adrS, zd, 0xC2};
            } else if (type == 2) {
                zd = 11;
                header = new int[]{0xDB, adrG, adrS, zd, 0xC3};
            } else if (type == 3) {
                zd = 11;
                header = new int[]{0xDB, adrG, adrS, zd, 0xC4};
            } else if (type == 4) {
                zd = 11;
                header = new int[]{0xDB, adrG, adrS, zd, 0xC5};
            }
            // The data string goes to CRC16.modifyDevice together with the header. That call can
            // throw UnsupportedEncodingException, which is the only failure caught here.
            return CRC16.modifyDevice(0xffff, header, data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This line is reached only after the encoding exception, so callers get null instead of a
        // frame and must check for it.
        return null;
    }

    public static void controllerAdrSAd(BluetoothAdapter mBluetoothAdapter, int[] ids, int type, int adr_G, int adr_S, int flag_scene, int[] adrs) {
        // The payload begins with start[0] and start[1]. The values 0x5A and 0x6B in start[2] and
        // start[3] are also the first two entries of controller, which reach the payload through
        // crc16.
        int[] start = new int[]{0x14, 0x02, 0x5a, 0x6b};
        // The frame has seventeen entries: three fixed lead values, the four ids, type, the
        // running count from JedverApplication.getMcount(), adr_S, adr_G, flag_scene and five adrs
        // values. ids needs at least four entries and adrs at least five, otherwise
        // ArrayIndexOutOfBoundsException is thrown before anything is sent.
        int[] controller = new int[]{0x5A, 0x6B, 0x5C, ids[0], ids[1], ids[2], ids[3], type, JedverApplication.getMcount(), adr_S, adr_G, flag_scene, adrs[0], adrs[1], adrs[2], adrs[3], adrs[4]};
        // CRC16.controllerDevice must return at least 19 bytes, because the next line reads
        // indices 0 to 18 of its result.
        byte[] crc16 = CRC16.controllerDevice(0xffff, controller);
        // The advertised payload is 21 bytes: the two lead bytes from start, followed by the first
        // 19 bytes of the checked frame.
        byte[] change = new byte[]{(byte) start[0], (byte) start[1], (byte) crc16[0], (byte) crc16[1], (byte) crc16[2], (byte) crc16[3], (byte) crc16[4], (byte) crc16[5], (byte) crc16[6], (byte) crc16[7], (byte) crc16[8], (byte) crc16[9], (byte) crc16[10], (byte) crc16[11], (byte) crc16[12], (byte) crc16[13], (byte) crc16[14], (byte) crc16[15], (byte) crc16[16], (byte) crc16[17], (byte) crc16[18]};

        // The payload goes straight to BleAdService.startAdvertise. Nothing is returned, so the
        // caller learns nothing here about whether the send worked.
        BleAdService.startAdvertise(mBluetoothAdapter, change);

    }

    public static void controllerGroupAd(BluetoothAdapter mBluetoothAdapter, int[] ids, int type, int adr_G, int flag_scene, int[] adrs) {
        int[] start = new int[]{0x14, 0x02, 0x5a, 0x6b};
        // The layout is the same as in controllerAdrSAd, except that the slot holding adr_S there
        // is fixed at 0 here, so adr_G is the only address in the frame.
        int[] controller = new int[]{0x5A, 0x6B, 0x5C, ids[0], ids[1], ids[2], ids[3], type, JedverApplication.getMcount(), 0x0, adr_G, flag_scene, adrs[0], adrs[1], adrs[2], adrs[3], adrs[4]};
        byte[] crc16 = CRC16.controllerDevice(0xffff, controller);
        byte[] change = new byte[]{(byte) start[0], (byte) start[1], (byte) crc16[0], (byte) crc16[1], (byte) crc16[2], (byte) crc16[3], (byte) crc16[4], (byte) crc16[5], (byte) crc16[6], (byte) crc16[7], (byte) crc16[8], (byte) crc16[9], (byte) crc16[10], (byte) crc16[11], (byte) crc16[12], (byte) crc16[13], (byte) crc16[14], (byte) crc16[15], (byte) crc16[16], (byte) crc16[17], (byte) crc16[18]};

        BleAdService.startAdvertise(mBluetoothAdapter, change);

    }

    /**
     * 对返回的数据进行crc16校验。得到较验结果。 校验数据
     */
    public static boolean crc16(byte[] bytes) {
        // A frame shorter than two bytes has no room for a check value and is rejected before any
        // array is built.
        if (bytes.length < 2) {
            return false;
        }
        // First attempt: the data is every byte except the last two. A two-byte frame therefore
        // gives empty data.
        int[] crc = new int[bytes.length - 2];
        byte last = bytes[bytes.length - 1];
        byte lastSecond = bytes[bytes.length - 2];
        // Bytes are copied without masking, so values of 0x80 and above enter
        // CRC16.controllerDevice as negative ints, unlike byte2int, which masks with 0xff.
        for (int i = 0; i < crc.length; i++) {
            crc[i] = bytes[i];
        }
        byte[] crcChange = CRC16.controllerDevice(0xffff, crc);
        // The received last byte is compared with the second-last entry of the computed array, and
        // the received second-last byte with its last entry, so the pair is read in swapped order.
        if (crcChange[crcChange.length - 2] == last
                && crcChange[crcChange.length - 1] == lastSecond) {
            return true;
        } else {
            // If the full pair fails, a match between the computed last entry and the received
            // last byte alone is enough to pass.
            if (crcChange[crcChange.length - 1] == last) {
                return true;
            }
        }

        // Second attempt: the data is everything except the last five bytes, and the check sits in
        // the fourth- and third-last bytes. The returned last is compared with the third-last byte
        // and the returned second-last with the fourth-last. The fallback accepts the returned
        // second-last against the third-last byte. A frame of fewer than five bytes fails it.
        if (bytes.length < 5) {
            return false;
        }
        int[] crc2 = new int[bytes.length - 5];
        byte last2 = bytes[bytes.length - 3];
        byte lastSecond2 = bytes[bytes.length - 4];
        for (int i = 0; i < crc2.length; i++) {
            crc2[i] = bytes[i];
        }
        byte[] crcChange2 = CRC16.controllerDevice(0xffff, crc2);
        if (crcChange2[crcChange2.length - 1] == last2
                && crcChange2[crcChange2.length - 2] == lastSecond2) {
            return true;
        } else {
            if (crcChange2[crcChange2.length - 2] == last2) {
                return true;
            }
        }
        // Third attempt uses a fixed layout: data in bytes 0..17, check in bytes 18 and 19. The
        // returned last is compared with byte 19 and the second-last with byte 18. A match on byte
        // 19 alone also passes. A frame shorter than 20 bytes fails it.
        if (bytes.length < 20) {
            return false;
        }
        // For a 20-byte frame this covers the same data as the first attempt, but compares the two
        // check bytes in the opposite order.
        int[] crc3 = new int[18];
        byte last3 = bytes[19];
        byte lastSecond3 = bytes[18];
        for (int i = 0; i < crc3.length; i++) {
            crc3[i] = bytes[i];
        }
        byte[] crcChange3 = CRC16.controllerDevice(0xffff, crc3);
        if (crcChange3[crcChange3.length - 1] == last3
                && crcChange3[crcChange3.length - 2] == lastSecond3) {
            return true;
        } else {
            if (crcChange3[crcChange3.length - 1] == last3) {
                return true;
            }
        }
        return false;
    }

    public static ControllerBoxVo responseToBoxDevice(byte[] data) {
        // new String(byte[]) decodes with the platform default charset, and Gson maps the JSON
        // keys onto ControllerBoxVo. Gson throws JsonSyntaxException on malformed text, and
        // nothing here catches it.
        String boxData = new String(data);
        Gson gson = new Gson();
        ControllerBoxVo controllerBoxVo = gson.fromJson(boxData, ControllerBoxVo.class);
        return controllerBoxVo;
    }

    public static SensorVo responseToSensorDevice(byte[] data) {
        // The decoding path is the same as in responseToBoxDevice, but the target is SensorVo.
        String sensorData = new String(data);
        Gson gson = new Gson();
        SensorVo sensorVo = gson.fromJson(sensorData, SensorVo.class);
        return sensorVo;
    }

    public static SensorKeyData responseKeyToKeyData(byte[] data) {
        // The decoding path is the same again, but Gson fills a SensorKeyData directly.
        String sensorKeyData = new String(data);
        Gson gson = new Gson();
        SensorKeyData sensorVo = gson.fromJson(sensorKeyData, SensorKeyData.class);
        return sensorVo;
    }

    public static String responseToKeyName(byte[] data) {
        String keyName = new String(data);
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Splitting on double quotes puts quoted text at odd indices. Counting from position p =
        // index + 1, pieces where p mod 4 is 2 are taken as names and pieces where p mod 4 is 0 as
        // values. Everything outside the quotes, such as colons and braces, is dropped.
        String[] split = keyName.split("\"");
        for (int a = 0; a < split.length; a++) {
            // Trace: {"K0":"AB","K1":"CD"} splits into the pieces {, K0, :, AB, a comma, K1, :, CD
            // and }. Index 1 adds K0, index 3 adds ",AB,", index 5 adds K1 and index 7 adds
            // ",CD,". The result is {K0,AB,K1,CD,}.
            if ((a + 1) % 2 == 0 && (a + 1) % 4 != 0) {
                builder.append(split[a]);
            } else if ((a + 1) % 4 == 0) {
                // The trailing comma is left off only when a value is the very last piece. That
                // happens when the input ends with the closing quote of a value, because split
                // drops the empty piece after it.
                if (a == split.length - 1) {
                    builder.append("," + split[a]);
                } else {
                    builder.append("," + split[a] + ",");
                }
            }
        }
        builder.append("}");

        return new String(builder);
    }

    public static String int2hex(int a) {
//会少 最前 0
        if (Integer.toHexString(a).length() % 2 == 1) {
            return "0" + Integer.toHexString(a);
        }
        return Integer.toHexString(a);
    }

    public static String hex2asc(int[] s) {
        // Each input value becomes two uppercase hex characters, high nibble first, so the output
        // is twice as long as the input. Example: {0x1A, 0x05} gives "1A05".
        byte[] byteArr = new byte[s.length * 2];
        byte[] ch = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        int n = 0;
        for (int i = 0; i < s.length; i++) {
            int p = s[i];
            // Values must be 0 to 255. A larger or negative value indexes outside the 16-entry
            // table and throws ArrayIndexOutOfBoundsException.
            byteArr[n++] = ch[p >> 4];
            byteArr[n++] = ch[p & 15];
        }
        return new String(byteArr);
    }

    public static byte[] asc2Hex(String ascs) {
        // char2byte keeps only the low 8 bits of each char before the digits are decoded.
        char[] asc = ascs.toCharArray();
        byte[] data = char2byte(asc);
        // The result is always four bytes. Input shorter than eight characters leaves trailing
        // zero bytes, and longer input throws ArrayIndexOutOfBoundsException once i / 2 reaches 4.
        // Example: "0A1B" gives {0x0A, 0x1B, 0, 0}.
        byte[] dataByte = new byte[4];
        byte m = 0, n = 0;
        // Characters are read in pairs, so an odd-length string throws at data[i + 1] on its last
        // character.
        for (int i = 0; i < data.length; i += 2) {
            m = data[i];
            n = data[i + 1];
            // Digits, uppercase A to F and lowercase a to f become 0 to 15. Any other character
            // passes through with its raw code, which then spills into the high bits when shifted.
            if (m >= 48 && m <= 57) {
                m -= 48;
            } else if (m >= 65 && m <= 70) {
                m -= 65;
                m += 10;
            } else if (m >= 97 && m <= 102) {
                m -= 97;
                m += 10;
            }
            if (n >= 48 && n <= 57) {
                n -= 48;
            } else if (n >= 65 && n <= 70) {
                n -= 65;
                n += 10;
            } else if (n >= 97 && n <= 102) {
                n -= 97;
                n += 10;
            }
            // The high nibble comes first: m = 1 and n = 11 give (1 << 4) | 11 = 0x1B.
            dataByte[i / 2] = (byte) ((m << 4) | n);
        }
        return dataByte;
    }

    /**
     * 16进制字符串转字符串（到第一个0为止，没有0时为空）
     *
     * @return str
     */
    public static String byte2Str(String hexStr) {
        String str = "";
        // hexStr2Int does the parsing, so in odd-length input the last digit is read as "0X", and
        // non-hex text throws NumberFormatException.
        int[] ints = hexStr2Int(hexStr);
        int length = 0;
        int i = 0;
        // Example: "41420043" parses to {0x41, 0x42, 0x00, 0x43}. The first zero is at index 2, so
        // two bytes are kept and GBK decodes them to "AB". A zero in the first position also
        // yields an empty string.
        for (i = 0; i < ints.length; i++) {
            if (ints[i] == 0) {
                length = i;
                break;
            }
        }
        // length becomes non-zero only when a zero value is found, which is why input with no zero
        // decodes nothing.
        byte[] data = new byte[length];
        for (i = 0; i < data.length; i++) {
            data[i] = (byte) ints[i];
        }
        try {
            // If GBK is unsupported, the exception is printed and the initial empty string is
            // returned.
            str = new String(data, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static int[] byte2int(byte[] bytes) {
        int[] data = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff gives 0 to 255 instead of sign-extended values, so (byte) 0xF0
            // becomes 240, not -16.
            data[i] = bytes[i] & 0xff;
        }
        return data;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase hex digits, and a single digit gets a '0' in front.
            // So {0x0A, (byte) 0xFF} gives "0aff".
            String hex = Integer.toHexString(bytes[i] & 0xff);
            if (hex.length() < 2) {
                builder.append(0);
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    public static String exchangeLocal(String adr) {
        // The first two characters move to the end: "12AB" becomes "AB12", so a four-digit address
        // has its two bytes swapped, and applying this twice restores the input. A string shorter
        // than two characters throws StringIndexOutOfBoundsException.
        String temp = adr.substring(0, 2);
        String temp2 = adr.substring(2);
        return temp2 + temp;
    }

    public static int[] hexStr2Int(String hexStr) {
        char[] hex = hexStr.toCharArray();
        int[] data = null;
        // Each pair of hex digits becomes one int from 0 to 255: "0A1B" gives {10, 27}, and an
        // empty string gives an empty array.
        int length = hex.length % 2;
        if (length == 0) {
            data = new int[hex.length / 2];
            for (int i = 0; i < hex.length; i += 2) {
                StringBuilder builder = new StringBuilder();
                builder.append(hex[i]).append(hex[i + 1]);
                data[i / 2] = Integer.parseInt(new String(builder), 16);
            }
        } else {
            // With an odd count, the last lone digit is read as "0" plus that digit, so "ABC"
            // gives {0xAB, 0x0C}. The array is one longer than half the length to hold it.
            data = new int[hex.length / 2 + 1];
            for (int i = 0; i < hex.length; i += 2) {
                StringBuilder builder = new StringBuilder();
                if (i == (hex.length - 1)) {
                    builder.append("0");
                    builder.append(hex[i]);
                } else {
                    builder.append(hex[i]);
                    builder.append(hex[i + 1]);
                }
                data[i / 2] = Integer.parseInt(new String(builder), 16);
            }
        }
        return data;
    }

    public static byte[] char2byte(char[] chars) {

        byte[] data = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // The cast keeps only the low 8 bits of each char, so characters above 0xFF lose their
            // high byte.
            data[i] = (byte) chars[i];
        }
        return data;
    }

    public static byte[] hexStr2byte(String hexStr) {
        char[] hex = hexStr.toCharArray();
        byte[] data = null;
        int length = hex.length % 2;
        if (length == 0) {
            data = new byte[hex.length / 2];
            for (int i = 0; i < hex.length; i += 2) {
                StringBuilder builder = new StringBuilder();
                builder.append(hex[i]).append(hex[i + 1]);
                // The pairing is the same as in hexStr2Int, but each value is narrowed to a signed
                // byte, so "FF" becomes -1.
                data[i / 2] = (byte) Integer.parseInt(new String(builder), 16);
            }
        } else {
            data = new byte[hex.length / 2 + 1];
            for (int i = 0; i < hex.length; i += 2) {
                StringBuilder builder = new StringBuilder();
                if (i == (hex.length - 1)) {
                    builder.append("0");
                    builder.append(hex[i]);
                } else {
                    builder.append(hex[i]);
                    builder.append(hex[i + 1]);
                }
                data[i / 2] = (byte) Integer.parseInt(new String(builder), 16);
            }
        }
        return data;
    }

    public static int[] str2Int(String data) {
        char[] hex = data.toCharArray();
        int[] data1 = null;
        int length = hex.length % 2;
        if (length == 0) {
            data1 = new int[hex.length / 2];
            for (int i = 0; i < hex.length; i += 2) {
                StringBuilder builder = new StringBuilder();
                builder.append(hex[i]).append(hex[i + 1]);
                // Pairs are parsed as decimal, not hex: "1234" gives {12, 34} and "123" gives {12,
                // 3}. Any non-digit throws NumberFormatException.
                data1[i / 2] = Integer.parseInt(new String(builder));
            }
        } else {
            data1 = new int[hex.length / 2 + 1];
            for (int i = 0; i < hex.length; i += 2) {
                StringBuilder builder = new StringBuilder();
                if (i == (hex.length - 1)) {
                    builder.append("0");
                    builder.append(hex[i]);
                } else {
                    builder.append(hex[i]);
                    builder.append(hex[i + 1]);
                }
                data1[i / 2] = Integer.parseInt(new String(builder));
            }
        }
        return data1;
    }

    public static String intToBinaryString(int value, int length) {
        String binary = Integer.toBinaryString(value);
        // Leading zeros are added up to length, but the string is never shortened:
        // intToBinaryString(5, 3) is "101" and intToBinaryString(9, 3) is "1001". A negative value
        // gives all 32 bits.
        while (binary.length() < length) {
            binary = "0" + binary;
        }
        return binary;
    }

    public static String intToBinaryString(int value) {
        String binary = Integer.toBinaryString(value);
        // The width is fixed at 8, so 5 becomes "00000101". Values above 255 come out longer.
        while (binary.length() < 8) {
            binary = "0" + binary;
        }
        return binary;
    }

    // 高3位 + 中2位 + 低3位 组成地址
    public static int createAddr(int low, int mid, int high) {
        // The three parts are joined high, mid, low into one binary string. Example: low 5, mid 2,
        // high 3 gives "011" + "10" + "101" = 01110101 = 117 (0x75).
        String lowStr = intToBinaryString(low, 3);
        StringBuilder lowBuilder = new StringBuilder(lowStr);
        String midStr = intToBinaryString(mid, 2);
        StringBuilder midBuilder = new StringBuilder(midStr);
        String highStr = intToBinaryString(high, 3);
        StringBuilder builder = new StringBuilder(highStr).append(midBuilder).append(lowBuilder);
        // A part too wide for its slot is not masked. It widens the string and shifts the parts
        // above it, so low 9 adds a fourth low bit and the result grows past 8 bits.
        return Integer.parseInt(new String(builder), 2);
    }

    // 生成8字节的组掩码：第0组默认置1，index对应的位按state置位
    public static String createAdrG(String adrG, int index, String state) {
        // adrG must be valid hex text for hexStr2Int, which throws NumberFormatException
        // otherwise. The bits written below come from index and state.
        int[] groups = hexStr2Int(adrG);
        // index picks one bit among 64. row is the byte and bit is the position within it. j = 0
        // is the least significant bit, because each row is printed from j = 7 down.
        int row = index / 8;
        int bit = index % 8;
        String[][] bits = (String[][]) Array.newInstance(String.class, 8, 8);
        for (int i = 0; i < groups.length; i++) {
            intToBinaryString(groups[i]);
        }
        for (int i = 0; i < 8; i++) {
            for (int j = 7; j >= 0; j--) {
                // The index bit is tested before the default bit. So index 0 with any state other
                // than "01" clears bit 0 of byte 0, and the whole mask becomes "0000000000000000".
                // An index of 64 or more matches no bit and leaves only the default. A null state
                // throws NullPointerException.
                if (i == row && bit == j) {
                    if (state.equals("01")) {
                        bits[i][j] = "1";
                    } else {
                        bits[i][j] = "0";
                    }
                } else if (i == 0 && j == 0) {
                    bits[i][j] = "1";
                } else {
                    bits[i][j] = "0";
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            StringBuilder rowBuilder = new StringBuilder();
            for (int j = 7; j >= 0; j--) {
                rowBuilder.append(bits[i][j]);
            }
            // Each row is printed as two lowercase hex digits. Example: index 10 with state "01"
            // sets row 1, bit 2; with the default bit, the result is "0104000000000000".
            String hex = Integer.toHexString(Integer.parseInt(new String(rowBuilder), 2));
            if (hex.length() < 2) {
                builder.append("0" + hex);
            } else {
                builder.append(hex);
            }
        }
        return new String(builder);
    }

    public static String createAdrS() {
        List<String> adrSList = new ArrayList<>();
        // All three tables are loaded in full on every call, and new ids are compared in uppercase
        // against every stored ADR_S.
        List<ControllerBox> controllerBoxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll();
        List<Sensor> sensors = DaoSessionUtils.getDaoInstance().getSensorDao().loadAll();
        List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().loadAll();
        // With no controller boxes, sensors or body sensors stored, a random id is returned as
        // generated, without a uniqueness check.
        if (controllerBoxes.isEmpty() && sensors.isEmpty() && bodySensors.isEmpty()) {
            // Math.random() * 0xffff truncates to a value from 0 through 0xfffe, so "ffff" is
            // never produced. The loop pads to four lowercase hex digits.
            String adrs = Integer.toHexString((int) (Math.random() * 0xffff));
            while (adrs.length() < 4) {
                String a = "0";
                adrs = a + adrs;
            }
            new StringBuilder().append("createAdrS: ").append(adrs);
            return adrs;
        } else {
            // Controller box ADR_S values are upper-cased without a null check, so each stored box
            // needs one. Sensors and body sensors without an ADR_S are skipped here and filled in
            // below.
            for (ControllerBox controllerBox :
                    controllerBoxes) {
                adrSList.add(controllerBox.getADR_S().toUpperCase());
            }
            for (Sensor sensor :
                    sensors) {
                if (sensor.getADR_S() == null) {
                    continue;
                }
                adrSList.add(sensor.getADR_S().toUpperCase());
            }
            for (BodySensor sensor :
                    bodySensors) {
                if (sensor.getADR_S() == null) {
                    continue;
                }
                adrSList.add(sensor.getADR_S().toUpperCase());
            }
            // Each sensor still lacking an ADR_S gets a random id that is not yet in the list. It
            // is stored lowercase and saved with updateDbBean, and adding it to the list stops
            // later picks from repeating it.
            for (Sensor sensor :
                    sensors) {
                if (sensor.getADR_S() == null) {
                    String adrs = null;
                    do {
                        adrs = String.format("%04x", (int) (Math.random() * 0xffff));
                    }
                    while (adrSList.contains(adrs.toUpperCase()));

                    adrSList.add(adrs.toUpperCase());
                    sensor.setADR_S(adrs);
                    DaoSessionUtils.updateDbBean(sensor);
                }
            }
            // Body sensors are filled in the same way from the same list, so their ids also differ
            // from the ids just given to sensors.
            for (BodySensor sensor :
                    bodySensors) {
                if (sensor.getADR_S() == null) {
                    String adrs = null;
                    do {
                        adrs = String.format("%04x", (int) (Math.random() * 0xffff));
                    }
                    while (adrSList.contains(adrs.toUpperCase()));

                    adrSList.add(adrs.toUpperCase());
                    sensor.setADR_S(adrs);
                    DaoSessionUtils.updateDbBean(sensor);
                }
            }
            String adrs;
            // The loop repeats until an id absent from the list comes up. It ends as long as fewer
            // than 0xffff ids are in use.
            do {
                adrs = String.format("%04x", (int) (Math.random() * 0xffff));
            }
            while (adrSList.contains(adrs.toUpperCase()));
            new StringBuilder().append("createAdrS: ").append(adrs);
            // This branch returns the new id with its two bytes swapped by exchangeLocal, while
            // the empty-table branch above returns it unswapped. Uniqueness is checked on the
            // unswapped form. Example: a pick of "1a2b" is returned as "2b1a".
            return exchangeLocal(adrs);
        }
    }

    public static byte[] getResponse(byte[] allBytes) {
        // Byte 5 of the frame is the payload length, read unsigned, and the payload starts at byte
        // 6. A frame shorter than six bytes throws ArrayIndexOutOfBoundsException.
        int length = allBytes[5] & 0xff;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // A frame shorter than its stated length is not rejected: copying stops at its end and
            // the rest stays zero. Example: a 10-byte frame with byte 5 equal to 6 copies bytes 6
            // to 9 and leaves the last two entries 0.
            if ((i + 6) >= allBytes.length) {
                break;
            }
            bytes[i] = allBytes[i + 6];
        }
        return bytes;
    }

    public static void setSensorPanAd(int type, int adrG, int adrS, int[] adrs, BluetoothAdapter mBluetoothAdapter) {
        // The frame has ten entries: type, two zero entries, adrG, adrS, then five values from
        // adrs, which must hold at least five.
        int[] data = new int[10];
        for (int i = 0; i < data.length; i++) {
            if (i == 0) {
                data[0] = type;
            } else if (i > 0 && i < 3) {
                data[i] = 0x0;
            } else if (i == 3) {
                data[i] = adrG;
            } else if (i == 4) {
                data[i] = adrS;
            } else {
                data[i] = adrs[i - 5];
            }
        }

        // Unlike in controllerAdrSAd, the checked frame is advertised exactly as
        // CRC16.controllerDevice returns it, with no 0x14, 0x02 lead bytes added.
        BleAdService.startAdvertise(mBluetoothAdapter, CRC16.controllerDevice(0xffff, data));
    }

    public static Device createDevice(SensorVo sensorVo) {
        Device device = new Device();

        // DEV_TYPE arrives as hex text, so "11" becomes 17, and non-hex text throws
        // NumberFormatException. The device is built in memory only and not inserted.
        device.setDEV_TYPE(Integer.parseInt(sensorVo.getDEV_TYPE(), 16));
        device.setMAC(sensorVo.getMAC());
        device.setNET_PSW(sensorVo.getNET_PSW());
        return device;
    }

    /**
     * 创建设备
     */
    public static Device createDevice(ControllerBoxVo controllerBoxVo) {
        Device device = new Device();
        // The mapping matches the SensorVo overload: DEV_TYPE is parsed as hex, MAC and NET_PSW
        // are copied, and nothing is stored.
        device.setDEV_TYPE(Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16));
        device.setMAC(controllerBoxVo.getMAC());
        device.setNET_PSW(controllerBoxVo.getNET_PSW());

        return device;
    }

    public static Device createDevice(ScanDevice scanDevice, ControllerBoxVo controllerBoxVo) {
        Device device = new Device();

        device.setDEV_TYPE(scanDevice.getDEV_TYPE());
        device.setMAC(scanDevice.getMAC());
        // ADR_S is stored swapped by exchangeLocal, and the read-back below queries that swapped
        // form.
        device.setADR_S(exchangeLocal(controllerBoxVo.getADR_S()));
        device.setNET_PSW(controllerBoxVo.getNET_PSW());
        DaoSessionUtils.insertDbBean(device);
        // After insertDbBean the row is read back by ADR_S. greenDAO's unique() returns null when
        // no row matches and throws when several do, so ADR_S must be unique in the device table.
        Device deviceDb = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(device.getADR_S())).build().unique();
        return deviceDb;
    }

    public static Device createDevice(ScanDevice scanDevice, SensorVo sensorVo) {
        Device device = new Device();

        device.setDEV_TYPE(scanDevice.getDEV_TYPE());
        device.setMAC(scanDevice.getMAC());
        device.setNET_PSW(sensorVo.getNET_PSW());
        // Unlike the ControllerBoxVo overload, the sensor's ADR_S is stored exactly as given, and
        // the read-back uses the same unswapped value.
        device.setADR_S(sensorVo.getADR_S());
        DaoSessionUtils.insertDbBean(device);
        Device deviceDb = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(sensorVo.getADR_S())).build().unique();
        return deviceDb;
    }

    //删除设备
    public static boolean deleteDevice(ControllerBoxVo controllerBoxVo, boolean isOnline) {
        // The box is looked up by the value object's ADR_S as given, so that value must already be
        // in the stored form. With no match, controllerBox is null and the getBoxId() call below
        // throws NullPointerException.
        ControllerBox controllerBox = DaoSessionUtils
                .getDaoInstance()
                .getControllerBoxDao()
                .queryBuilder()
                .where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo
                        .getADR_S()))
                .build()
                .unique();
        BoxSceneData boxSceneData = DaoSessionUtils
                .getDaoInstance()
                .getBoxSceneDataDao()
                .queryBuilder()
                .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox
                        .getBoxId()))
                .build()
                .unique();
        // Local rows are removed before any remote call: scene data first, then the box, the
        // matching scan entry and the device. The deleted entities stay in memory and are reused
        // to build value objects for the sync below.
        DaoSessionUtils
                .getDaoInstance()
                .delete(boxSceneData);
        DaoSessionUtils
                .getDaoInstance()
                .delete(controllerBox);

        // The scan entry is matched by both MAC and channel, so other channels of the same device
        // keep their entries. A missing entry is skipped.
        ScanDevice scanDevice = DaoSessionUtils
                .getDaoInstance()
                .getScanDeviceDao()
                .queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(controllerBoxVo.getMAC()))
                .where(ScanDeviceDao.Properties.Channel.eq(controllerBoxVo
                        .getChannel()))
                .build()
                .unique();
        if (null != scanDevice) {
            DaoSessionUtils
                    .getDaoInstance()
                    .delete(scanDevice);
        }
        // The device is loaded by the value object's deviceId, not by the box's.
        Device device = DaoSessionUtils
                .getDaoInstance()
                .getDeviceDao()
                .load(controllerBoxVo.getDeviceId());
        DaoSessionUtils
                .getDaoInstance()
                .delete(device);
        // There are three sync paths. Online without a stored gateway sends a delete request to
        // the server. Online with a gateway unregisters through the first gateway's site. Offline
        // hands the deletion to OffDataUtil with operation 0.
        if (isOnline) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance()
                    .getGateWayDao()
                    .loadAll();
            if (gateWays.isEmpty()) {
                RequestService requestService = RequestFactory.getRequest(RequestService.class);
                // The request runs on JedverApplication.FULL_TASK_EXECUTOR, and the method returns
                // before it completes, so the true result says nothing about the server.
                requestService.deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(
                                Schedulers
                                        .from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            // A non-zero response code and an error both fall back to OffDataUtil,
                            // so a failed server delete is recorded with the same operation 0 used
                            // when offline.
                            if (responseData.getCode() != 0) {
                                ControllerBoxVo controllerBoxVO =
                                        ControllerBoxUtil
                                                .createControllerBoxVo(device, controllerBox,
                                                        boxSceneData, false);
                                OffDataUtil.operateControllerBoxData(controllerBoxVO, 0);
                            }
                        }, throwable -> {
                            ControllerBoxVo controllerBoxVO =
                                    ControllerBoxUtil
                                            .createControllerBoxVo(device,
                                                    controllerBox,
                                                    boxSceneData, false);
                            OffDataUtil.operateControllerBoxData(controllerBoxVO, 0);
                            throwable.printStackTrace();
                        });
            } else {
                //删除设备
                long siteId = gateWays.get(0).getSiteId();
                // Only the first gateway's siteId is used, however many gateways are stored.
                ControllerBoxVo controllerBoxVo1 = ControllerBoxUtil
                        .createControllerBoxVo(device,
                                controllerBox,
                                boxSceneData, false);
                GateWayUtil.unRegister(controllerBoxVo1, siteId);
            }
        } else {
            ControllerBoxVo controllerBoxVo2 = ControllerBoxUtil
                    .createControllerBoxVo(device,
                            controllerBox,
                            boxSceneData, false);
            OffDataUtil.operateControllerBoxData(controllerBoxVo2, 0);
        }
        // No path returns false. Failures show up only as exceptions or in the asynchronous
        // callbacks.
        return true;
    }

    //删除设备
    public static boolean deleteDevice(Sensor sensor, boolean isOnline) {
        // Key data and key time rows are matched by the sensor's id together with the row ids the
        // sensor holds.
        SensorKeyData sensorKeyData = DaoSessionUtils
                .getDaoInstance()
                .getSensorKeyDataDao()
                .queryBuilder()
                .where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId()))
                .where(SensorKeyDataDao.Properties.Id.eq(sensor.getKeyDataId()))
                .build()
                .unique();
        DaoSessionUtils
                .getDaoInstance()
                .delete(sensorKeyData);

        SensorKeyTime sensorKeyTime = DaoSessionUtils
                .getDaoInstance()
                .getSensorKeyTimeDao()
                .queryBuilder()
                .where(SensorKeyTimeDao.Properties.SensorId.eq(sensor.getSensorId()))
                .where(SensorKeyTimeDao.Properties.Id.eq(sensor.getKeyTimeId()))
                .build()
                .unique();
        DaoSessionUtils
                .getDaoInstance()
                .delete(sensorKeyTime);
        // The device is loaded before its row is deleted, because its DEV_TYPE, MAC and deviceId
        // are still needed below.
        Device device = DaoSessionUtils
                .getDaoInstance()
                .getDeviceDao()
                .load(sensor.getDeviceId());

        // Only device types 17 and 18 get a key-name row removed. getDeviceType(String) gives 17
        // for "B_PK_P3_FR8016HA" and 18 for "B_PK_P_FR8016HA".
        if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
            SensorKeyName sensorKeyName = DaoSessionUtils.getDaoInstance()
                    .getSensorKeyNameDao()
                    .queryBuilder()
                    .where(SensorKeyNameDao.Properties.SensorId.eq(sensor.getSensorId()))
                    .where(SensorKeyNameDao.Properties.Id.eq(sensor.getKeyNameId()))
                    .build()
                    .unique();
            DaoSessionUtils
                    .getDaoInstance()
                    .delete(sensorKeyName);
        }
        DaoSessionUtils
                .getDaoInstance()
                .delete(device);
        DaoSessionUtils
                .getDaoInstance()
                .delete(sensor);
        // Here the scan entry is matched by MAC alone, unlike the controller-box overloads, which
        // also match the channel.
        ScanDevice scanDevice = DaoSessionUtils
                .getDaoInstance()
                .getScanDeviceDao()
                .queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                .build()
                .unique();
        if (null != scanDevice) {
            DaoSessionUtils
                    .getDaoInstance()
                    .delete(scanDevice);
        }
        // The three sync paths are the same as in the controller-box overload. The sensor value
        // object is built by SensorUtil.createSensorVo from the deleted entities.
        if (isOnline) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance()
                    .getGateWayDao()
                    .loadAll();
            if (gateWays.isEmpty()) {
                RequestService requestService = RequestFactory.getRequest(RequestService.class);
                requestService.deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(
                                Schedulers
                                        .from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            if (responseData.getCode() != 0) {
                                OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device,
                                        sensor, false), 0);
                            }
                        }, throwable -> {
                            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor,
                                    false), 0);
                            throwable.printStackTrace();
                        });
            } else {
                //删除设备
                long siteId = gateWays.get(0).getSiteId();
                GateWayUtil.unRegister(SensorUtil.createSensorVo(device, sensor,
                        false), siteId);
            }
        } else {
            OffDataUtil.operateSensorData(SensorUtil.createSensorVo(device, sensor,
                    false), 0);
        }

        return true;
    }

    //删除设备
    public static boolean deleteDevice(BodySensor sensor, boolean isOnline) {
        // Unlike the Sensor overload, key data and key time are matched by sensor id and device
        // id, not by row ids stored on the sensor.
        SensorKeyData sensorKeyData = DaoSessionUtils
                .getDaoInstance()
                .getSensorKeyDataDao()
                .queryBuilder()
                .where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId()))
                .where(SensorKeyDataDao.Properties.DeviceId.eq(sensor.getDeviceId()))
                .build()
                .unique();
        DaoSessionUtils
                .getDaoInstance()
                .delete(sensorKeyData);
        SensorKeyTime sensorKeyTime = DaoSessionUtils
                .getDaoInstance()
                .getSensorKeyTimeDao()
                .queryBuilder()
                .where(SensorKeyTimeDao.Properties.SensorId.eq(sensor.getSensorId()))
                .where(SensorKeyTimeDao.Properties.DeviceId.eq(sensor.getDeviceId()))
                .build()
                .unique();
        DaoSessionUtils
                .getDaoInstance()
                .delete(sensorKeyTime);

        // The body sensor row is deleted before the device is loaded. The in-memory entity still
        // supplies getDeviceId().
        DaoSessionUtils
                .getDaoInstance()
                .delete(sensor);

        Device device = DaoSessionUtils
                .getDaoInstance()
                .getDeviceDao()
                .load(sensor.getDeviceId());
        DaoSessionUtils
                .getDaoInstance()
                .delete(device);
        // The scan entry is matched by MAC only, as in the Sensor overload.
        ScanDevice scanDevice = DaoSessionUtils
                .getDaoInstance()
                .getScanDeviceDao()
                .queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                .build()
                .unique();
        if (null != scanDevice) {
            DaoSessionUtils
                    .getDaoInstance()
                    .delete(scanDevice);
        }
        // The three sync paths are the same again. The body sensor value object is rebuilt from
        // the device, sensor, key data and key time already removed from the database.
        if (isOnline) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance()
                    .getGateWayDao()
                    .loadAll();
            if (gateWays.isEmpty()) {
                RequestService requestService = RequestFactory.getRequest(RequestService.class);
                requestService.deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(
                                Schedulers
                                        .from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            if (responseData.getCode() != 0) {
                                OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(
                                        device, sensor, sensorKeyData, sensorKeyTime), 0);
                            }
                        }, throwable -> {
                            OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(
                                    device, sensor, sensorKeyData, sensorKeyTime), 0);
                            throwable.printStackTrace();
                        });
            } else {
                //删除设备
                long siteId = gateWays.get(0).getSiteId();
                GateWayUtil.unRegister(BodySensorUtil.createBodySensorVo(device, sensor, sensorKeyData, sensorKeyTime), siteId);
            }
        } else {
            OffDataUtil.operateBodySensorData(BodySensorUtil.createBodySensorVo(
                    device, sensor, sensorKeyData, sensorKeyTime), 0);
        }
        return true;
    }

    public static String getDeviceType(String value, Context context) {
        // English and Chinese labels map to the same three string resources. Any other label falls
        // back to the lamp string, and a null label throws NullPointerException because a switch
        // on a String calls hashCode.
        switch (value) {
            case "Control Device":
                return context.getString(R.string.lamp);
            case "Sensor":
                return context.getString(R.string.sensor);
            case "GateWay":
                return context.getString(R.string.gateway);
            case "控制设备":
                return context.getString(R.string.lamp);
            case "传感器":
                return context.getString(R.string.sensor);
            case "网关":
                return context.getString(R.string.gateway);
            default:
                return context.getString(R.string.lamp);
        }
    }

    public static int getDeviceType(String name) {
        // Model names are mapped to the numeric DEV_TYPE codes used elsewhere in this class, such
        // as the LAMP_PO choice in createControllBox and the key-name check in
        // deleteDevice(Sensor).
        switch (name) {
            case "B_SW_It_FR8016HA":
                return 9;
            case "B_CB_S_SYN6_FR8016HA":
                return 81;
            case "B_SW_D2_FR8016HA":
                return 6;
            case "B_RD_FR8016HA":
                return 13;
            case "B_SW_D1_FR8016HA":
                return 7;
            case "B_PK_P3_FR8016HA":
                return 17;
            case "B_PK_K5_FR8016HA":
                return 36;
            case "B_PK_K4_FR8016HA":
                return 35;
            case "B_CB_RGBCW_SYN6_8016HA":
                return 93;
            case "B_CB_CW3_ASYN3x2G_FR8016HA":
                return 91;
            case "B_PK_K3_FR8016HA":
                return 34;
            case "B_PK_K2_FR8016HA":
                return 33;
            case "B_Cu_MOT_FR8016HA":
                return 97;
            case "B_CB_CW2_AYN3x2G_FR8016HA_N76":
                return 84;
            case "B_SW_T2_FR8016HA":
                return 8;
            case "B_CB_RGB_SYN6_FR8016HA":
                return 85;
            case "B_SW_T1_FR8016HA":
                return 3;
            case "B_CB_S_ASY6_FR8016HA":
                return 82;
            case "B_CB_CW3_SYN6_FR8016HA":
                return 90;
            case "B_PK_P_FR8016HA":
                return 18;
            case "B_SW_R_FR8016HA":
                return 10;
            case "B_SW_P_FR8016HA":
                return 5;
            case "B_SW_Id_FR8016HA":
                return 4;
            case "B_CB_LIGHT_MOOD_8016HA":
                return 116;
            case "B_CB_CW2_SYN6_FR8016HA_N76":
                return 83;
            case "B_SW_RGBCW_FR8016HA":
                return 11;
            // An unknown name yields 0, which none of the type checks in this class match.
            default:
                return 0;
        }
    }

    public static ControllerBoxVo createControllBoxVo(Device device,
                                                      ControllerBox controllerBox) {
        ControllerBoxVo controllerBoxVO = new ControllerBoxVo();
        controllerBoxVO.setNET_PSW(device.getNET_PSW());
        controllerBoxVO.setLAMP_PO(controllerBox.getLAMP_PO());
        controllerBoxVO.setChannel(controllerBox.getChannel());
        controllerBoxVO.setOpen(controllerBox.getIsOpen());
        // DEV_TYPE is written back as unpadded hex, the reverse of the parseInt(..., 16) in
        // createDevice: 17 gives "11" and 5 gives "5".
        controllerBoxVO.setDEV_TYPE(Integer.toHexString(device.getDEV_TYPE()));
        // ADR_S is copied in its stored, swapped form and is not passed back through
        // exchangeLocal.
        controllerBoxVO.setADR_S(controllerBox.getADR_S());
        controllerBoxVO.setMAC(device.getMAC());
        controllerBoxVO.setChannel(controllerBox.getChannel());
        controllerBoxVO.setDeviceId(device.getDeviceId());
        controllerBoxVO.setDeviceName(controllerBox.getName());
        return controllerBoxVO;
    }

    public static String createControllBoxJsonData(ControllerBoxVo controllerBoxVo) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Only non-null, non-empty fields are written, each as a quoted string followed by a
        // comma. Values are inserted without escaping, so a value containing a quote or backslash
        // gives invalid JSON.
        if (!"".equals(controllerBoxVo.getADR_S()) && controllerBoxVo.getADR_S() != null) {
            builder.append("\"ADR_S\":\"" + controllerBoxVo.getADR_S() + "\",");
        }
        if (!"".equals(controllerBoxVo.getADR_G()) && controllerBoxVo.getADR_G() != null) {
            builder.append("\"ADR_G\":\"" + controllerBoxVo.getADR_G() + "\",");
        }
        if (!"".equals(controllerBoxVo.getSET_ADR_G()) && controllerBoxVo.getSET_ADR_G() != null) {
            builder.append("\"SET_ADR_G\":\"" + controllerBoxVo.getSET_ADR_G() + "\",");
        }
        if (!"".equals(controllerBoxVo.getDEV_LOCK()) && controllerBoxVo.getDEV_LOCK() != null) {
            builder.append("\"DEV_LOCK\":\"" + controllerBoxVo.getDEV_LOCK() + "\",");
        }
        if (!"".equals(controllerBoxVo.getFLAG_SCENES()) && controllerBoxVo.getFLAG_SCENES() != null) {
            builder.append("\"FLAG_SCENES\":\"" + controllerBoxVo.getFLAG_SCENES() + "\",");
        }
        if (!"".equals(controllerBoxVo.getNET_PSW()) && controllerBoxVo.getNET_PSW() != null) {
            builder.append("\"NET_PSW\":\"" + controllerBoxVo.getNET_PSW() + "\",");
        }
        if (!"".equals(controllerBoxVo.getFW_UID()) && controllerBoxVo.getFW_UID() != null) {
            builder.append("\"FW_UID\":\"" + controllerBoxVo.getFW_UID() + "\",");
        }
        if (!"".equals(controllerBoxVo.getFW_VER_STR()) && controllerBoxVo.getFW_VER_STR() != null) {
            builder.append("\"FW_VER_STR\":\"" + controllerBoxVo.getFW_VER_STR() + "\",");
        }
        if (!"".equals(controllerBoxVo.getHW_DESCR()) && controllerBoxVo.getHW_DESCR() != null) {
            builder.append("\"HW_DESCR\":\"" + controllerBoxVo.getHW_DESCR() + "\",");
        }
        if (!"".equals(controllerBoxVo.getRELS_DATE()) && controllerBoxVo.getRELS_DATE() != null) {
            builder.append("\"RELS_DATE\":\"" + controllerBoxVo.getRELS_DATE() + "\",");
        }
        if (!"".equals(controllerBoxVo.getSDK_DATE()) && controllerBoxVo.getSDK_DATE() != null) {
            builder.append("\"SDK_DATE\":\"" + controllerBoxVo.getSDK_DATE() + "\",");
        }
        if (!"".equals(controllerBoxVo.getMEM_PD()) && controllerBoxVo.getMEM_PD() != null) {
            builder.append("\"MEM_PD\":\"" + controllerBoxVo.getMEM_PD() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLAMP_PO()) && controllerBoxVo.getLAMP_PO() != null) {
            builder.append("\"LAMP_PO\":\"" + controllerBoxVo.getLAMP_PO() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLAMP_MIN()) && controllerBoxVo.getLAMP_MIN() != null) {
            builder.append("\"LAMP_MIN\":\"" + controllerBoxVo.getLAMP_MIN() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLAMP_MAX()) && controllerBoxVo.getLAMP_MAX() != null) {
            builder.append("\"LAMP_MAX\":\"" + controllerBoxVo.getLAMP_MAX() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLAMP_SPD()) && controllerBoxVo.getLAMP_SPD() != null) {
            builder.append("\"LAMP_SPD\":\"" + controllerBoxVo.getLAMP_SPD() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLAMP_TIM()) && controllerBoxVo.getLAMP_TIM() != null) {
            builder.append("\"LAMP_TIM\":\"" + controllerBoxVo.getLAMP_TIM() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLAMP_HRD()) && controllerBoxVo.getLAMP_HRD() != null) {
            builder.append("\"LAMP_HRD\":\"" + controllerBoxVo.getLAMP_HRD() + "\",");
        }
        if (!"".equals(controllerBoxVo.getVER()) && controllerBoxVo.getVER() != null) {
            builder.append("\"VER\":\"" + controllerBoxVo.getVER() + "\",");
        }
        if (!"".equals(controllerBoxVo.getMUSIC()) && controllerBoxVo.getMUSIC() != null) {
            builder.append("\"MUSIC\":\"" + controllerBoxVo.getMUSIC() + "\",");
        }
        if (!"".equals(controllerBoxVo.getBILINK()) && controllerBoxVo.getBILINK() != null) {
            builder.append("\"BILINK\":\"" + controllerBoxVo.getBILINK() + "\",");
        }
        if (!"".equals(controllerBoxVo.getPAIR()) && controllerBoxVo.getPAIR() != null) {
            builder.append("\"PAIR\":\"" + controllerBoxVo.getPAIR() + "\",");
        }
        if (!"".equals(controllerBoxVo.getPARAM_PD()) && controllerBoxVo.getPARAM_PD() != null) {
            builder.append("\"PARAM_PD\":\"" + controllerBoxVo.getPARAM_PD() + "\",");
        }
        if (!"".equals(controllerBoxVo.getCUR_VAL()) && controllerBoxVo.getCUR_VAL() != null) {
            builder.append("\"CUR_VAL\":\"" + controllerBoxVo.getCUR_VAL() + "\",");
        }
        if (!"".equals(controllerBoxVo.getCUR_OVER()) && controllerBoxVo.getCUR_OVER() != null) {
            builder.append("\"CUR_OVER\":\"" + controllerBoxVo.getCUR_OVER() + "\",");
        }
        if (!"".equals(controllerBoxVo.getERRCODE()) && controllerBoxVo.getERRCODE() != null) {
            builder.append("\"ERRCODE\":\"" + controllerBoxVo.getERRCODE() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLOC_MAC_FLG()) && controllerBoxVo.getLOC_MAC_FLG() != null) {
            builder.append("\"LOC_MAC_FLG\":\"" + controllerBoxVo.getLOC_MAC_FLG() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLOC_MAC_VAL()) && controllerBoxVo.getLOC_MAC_VAL() != null) {
            builder.append("\"LOC_MAC_VAL\":\"" + controllerBoxVo.getLOC_MAC_VAL() + "\",");
        }
        if (!"".equals(controllerBoxVo.getLOC_MAC_KEY()) && controllerBoxVo.getLOC_MAC_KEY() != null) {
            builder.append("\"LOC_MAC_KEY\":\"" + controllerBoxVo.getLOC_MAC_KEY() + "\",");
        }
        // The last comma is always the one after the final field, so removing it closes the
        // object. With no fields the result is "{}".
        if (builder.lastIndexOf(",") >= 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        builder.append("}");
        return new String(builder);
    }

    public static String createSensorJsonData(SensorVo sensorVo) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // The construction is the same as in createControllBoxJsonData, applied to the sensor
        // fields.
        if (!"".equals(sensorVo.getADR_S()) && sensorVo.getADR_S() != null) {
            builder.append("\"ADR_S\":\"" + sensorVo.getADR_S() + "\",");
        }
        if (!"".equals(sensorVo.getAPP_CFG()) && sensorVo.getAPP_CFG() != null) {
            builder.append("\"APP_CFG\":\"" + sensorVo.getAPP_CFG() + "\",");
        }
        if (!"".equals(sensorVo.getDEV_LOCK()) && sensorVo.getDEV_LOCK() != null) {
            builder.append("\"DEV_LOCK\":\"" + sensorVo.getDEV_LOCK() + "\",");
        }
        if (!"".equals(sensorVo.getTIME_SYNC()) && sensorVo.getTIME_SYNC() != null) {
            builder.append("\"TIME_SYNC\":\"" + sensorVo.getTIME_SYNC() + "\",");
        }
        if (!"".equals(sensorVo.getFW_UID()) && sensorVo.getFW_UID() != null) {
            builder.append("\"FW_UID\":\"" + sensorVo.getFW_UID() + "\",");
        }
        if (!"".equals(sensorVo.getFW_VER_STR()) && sensorVo.getFW_VER_STR() != null) {
            builder.append("\"FW_VER_STR\":\"" + sensorVo.getFW_VER_STR() + "\",");
        }
        if (!"".equals(sensorVo.getHW_DESCR()) && sensorVo.getHW_DESCR() != null) {
            builder.append("\"HW_DESCR\":\"" + sensorVo.getHW_DESCR() + "\",");
        }
        if (!"".equals(sensorVo.getRELS_DATE()) && sensorVo.getRELS_DATE() != null) {
            builder.append("\"RELS_DATE\":\"" + sensorVo.getRELS_DATE() + "\",");
        }
        if (!"".equals(sensorVo.getSDK_DATE()) && sensorVo.getSDK_DATE() != null) {
            builder.append("\"SDK_DATE\":\"" + sensorVo.getSDK_DATE() + "\",");
        }
        if (!"".equals(sensorVo.getNET_PSW()) && sensorVo.getNET_PSW() != null) {
            builder.append("\"NET_PSW\":\"" + sensorVo.getNET_PSW() + "\",");
        }
        if (!"".equals(sensorVo.getBILINK()) && sensorVo.getBILINK() != null) {
            builder.append("\"BILINK\":\"" + sensorVo.getBILINK() + "\",");
        }
        if (!"".equals(sensorVo.getROOM()) && sensorVo.getROOM() != null) {
            builder.append("\"ROOM\":\"" + sensorVo.getROOM() + "\",");
        }
        if (!"".equals(sensorVo.getROOM_G()) && sensorVo.getROOM_G() != null) {
            builder.append("\"ROOM_G\":\"" + sensorVo.getROOM_G() + "\",");
        }
        if (!"".equals(sensorVo.getPAIR_ST()) && sensorVo.getPAIR_ST() != null) {
            builder.append("\"PAIR_ST\":\"" + sensorVo.getPAIR_ST() + "\",");
        }
        if (!"".equals(sensorVo.getPOWER()) && sensorVo.getPOWER() != null) {
            builder.append("\"POWER\":\"" + sensorVo.getPOWER() + "\",");
        }
        if (!"".equals(sensorVo.getERR_CODE()) && sensorVo.getERR_CODE() != null) {
            // The ERR_CODE field is written under the key "ERRCODE", matching the controller-box
            // output.
            builder.append("\"ERRCODE\":\"" + sensorVo.getERR_CODE() + "\",");
        }
        if (builder.lastIndexOf(",") >= 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        builder.append("}");
        return new String(builder);
    }

    public static Sensor createSensor(SensorVo sensorVo, SensorKeyData sensorKeyData) {
        Sensor sensor = new Sensor();
        sensor.setROOM(sensorVo.getROOM());
        // The sensor is built in memory only, with APP_CFG fixed at "00" and the key-data link
        // taken from sensorKeyData, which must be non-null.
        sensor.setAPP_CFG("00");
        sensor.setKeyDataId(sensorKeyData.getId());

        sensor.setROOM_G(sensorVo.getROOM_G());

        return sensor;
    }

    public static BodySensor createDefaultBodySensor(Device device, SensorVo sensorVo, Room room) {
        BodySensor bodySensor = new BodySensor();
        bodySensor.setDeviceId(device.getDeviceId());
        bodySensor.setRoomId(room.getRoomId());
        bodySensor.setROOM_G(sensorVo.getROOM_G());
        bodySensor.setADR_S(sensorVo.getADR_S());
        bodySensor.setROOM(room.getRoomName());
        bodySensor.setName(sensorVo.getDeviceName());
        bodySensor.setAPP_CFG(sensorVo.getAPP_CFG());
        // Detection and timing settings start from fixed values instead of the value object. Only
        // the ids, room, name, address, APP_CFG and ROOM_G come from the inputs.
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

        // The row is inserted and read back by the value object's ADR_S, unswapped, so that value
        // must be unique among body sensors for unique() to return it.
        DaoSessionUtils.insertDbBean(bodySensor);
        BodySensor bodySensorDb = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.ADR_S.eq(sensorVo.getADR_S())).build().unique();
        return bodySensorDb;
    }

    public static Sensor setSoftInfo(SensorVo sensorVo, Sensor sensor) {
        // Each field takes the incoming value when present, otherwise keeps the sensor's current
        // value, and falls back to "" only when both are null. The sensor is changed in place and
        // returned, not saved.
        sensor.setFW_UID(sensorVo.getFW_UID() != null ? sensorVo.getFW_UID() : (sensor.getFW_UID() != null ? sensor.getFW_UID() : ""));
        sensor.setFW_VER_STR(sensorVo.getFW_VER_STR() != null ? sensorVo.getFW_VER_STR() : (sensor.getFW_VER_STR() != null ? sensor.getFW_VER_STR() : ""));
        sensor.setHW_DESCR(sensorVo.getHW_DESCR() != null ? sensorVo.getHW_DESCR() : (sensor.getHW_DESCR() != null ? sensor.getHW_DESCR() : ""));
        sensor.setRELS_DATE(sensorVo.getRELS_DATE() != null ? sensorVo.getRELS_DATE() : (sensor.getRELS_DATE() != null ? sensor.getRELS_DATE() : ""));
        sensor.setSDK_DATE(sensorVo.getSDK_DATE() != null ? sensorVo.getSDK_DATE() : (sensor.getSDK_DATE() != null ? sensor.getSDK_DATE() : ""));

        return sensor;
    }

    public static Sensor setKeyData(SensorKeyData sensorKeyData, Sensor sensor) {
        sensor.setKeyDataId(sensorKeyData.getId());

        return sensor;
    }

    // 已有的按键数据重置为默认值
    public static SensorKeyData sensorinitKey(SensorKeyData sensorKeyData) {
        // Only keys that already hold a non-empty value are reset, all to the same string. Null or
        // empty keys stay as they are, and the object is changed in place.
        if (sensorKeyData.getKEY0() != null && !"".equals(sensorKeyData.getKEY0())) {
            sensorKeyData.setKEY0("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY1() != null && !"".equals(sensorKeyData.getKEY1())) {
            sensorKeyData.setKEY1("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY2() != null && !"".equals(sensorKeyData.getKEY2())) {
            sensorKeyData.setKEY2("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY3() != null && !"".equals(sensorKeyData.getKEY3())) {
            sensorKeyData.setKEY3("080000FFFFC300000000");
        }
        if (sensorKeyData.getKEY4() != null && !"".equals(sensorKeyData.getKEY4())) {
            sensorKeyData.setKEY4("080000FFFFC300000000");
        }
        return sensorKeyData;
    }

    // 将0-255的亮度映射到设备的有效亮度区间
    public static int changeRGB_CWLampPo(int lamPo) {
        // Truncation is toward zero: 0 gives 77, 128 gives 166 (178 × 128 / 255 ≈ 89.35, plus 77)
        // and 255 gives 255.
        return (int) ((lamPo / 255f) * (255f - 77f) + 77f);
    }

    public static int changeOneLampPo(int lamPo) {
        // The mapping is the same with a floor of 73: 0 gives 73, 128 gives 164 and 255 gives 255.
        return (int) ((lamPo / 255f) * (255f - 73f) + 73f);
    }

    public static int changeTwoLampPo(int lamPo) {
        // The floor here is 12: 0 gives 12, 128 gives 133 (243 × 128 / 255 ≈ 121.98, plus 12) and
        // 255 gives 255.
        return (int) ((lamPo / 255f) * (255f - 12f) + 12f);
    }

    public static float changeRgbLampPo(float lamPo) {
        // This works on a 0..1 scale: 0 becomes 0.3, 0.5 becomes 0.65 and 1 stays 1.0. The
        // arithmetic is done in double and narrowed to float.
        return (float) ((0.7 * lamPo) + 0.3);
    }

    public static float changeRGB_RGBLampPo(float lamPo) {
        // This is the 0..1 form of changeRGB_CWLampPo: 0 gives 77/255 ≈ 0.302, 0.5 gives 166/255 ≈
        // 0.651 and 1 gives 1.0.
        return ((lamPo * (255f - 77f) + 77f) / 255f);
    }

    public static Sensor createSensor(Device device, SensorVo sensorVo, Room room) {
        Sensor sensor = new Sensor();
        sensor.setDeviceId(device.getDeviceId());
        sensor.setRoomId(room.getRoomId());
        sensor.setROOM_G(sensorVo.getROOM_G());
        sensor.setADR_S(sensorVo.getADR_S());
        sensor.setROOM(room.getRoomName());
        sensor.setName(sensorVo.getDeviceName());
        sensor.setAPP_CFG(sensorVo.getAPP_CFG());

        // The row is inserted and read back by the unswapped ADR_S from the value object.
        // setField, by contrast, stores a value-object ADR_S swapped.
        DaoSessionUtils.insertDbBean(sensor);
        Sensor sensorDb = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.ADR_S.eq(sensor.getADR_S())).build().unique();
        return sensorDb;
    }

    public static Sensor setField(SensorVo sensorVo, Sensor sensor) {
        sensor.setVER(sensorVo.getVER() != null ? sensorVo.getVER() : (sensor.getVER() != null ? sensor.getVER() : ""));
        sensor.setAPP_CFG(sensorVo.getAPP_CFG() != null ? sensorVo.getAPP_CFG() : (sensor.getAPP_CFG() != null ? sensor.getAPP_CFG() : ""));
        String room;
        // The room follows the same keep-or-replace rule as the other fields. A room from the
        // value object is hex text and is decoded by byte2Str, while a stored room is already
        // decoded and kept as is.
        room = sensorVo.getROOM() != null ? sensorVo.getROOM() : (sensor.getROOM() != null ? sensor.getROOM() : "");
        // byte2Str keeps the bytes before the first zero, so "4B697400" becomes "Kit". A
        // value-object room with no "00" byte pair becomes an empty string.
        room = sensorVo.getROOM() != null ? DeviceUtil.byte2Str(room) : room;
        sensor.setROOM(room);
        sensor.setROOM_G(sensorVo.getROOM_G() != null ? sensorVo.getROOM_G() : (sensor.getROOM_G() != null ? sensor.getROOM_G() : ""));
        String adrs;
        if (sensorVo.getADR_S() != null) {
            // A value-object ADR_S is swapped by exchangeLocal before storing, so "12AB" is saved
            // as "AB12". A stored ADR_S is kept unchanged.
            adrs = exchangeLocal(sensorVo.getADR_S());
        } else {
            adrs = sensor.getADR_S() != null ? sensor.getADR_S() : "";
        }

        sensor.setADR_S(adrs);
        sensor.setDEV_LOCK(sensorVo.getDEV_LOCK() != null ? sensorVo.getDEV_LOCK() : (sensor.getDEV_LOCK() != null ? sensor.getDEV_LOCK() : ""));

        return sensor;
    }

    //修改传感器 Other
    public static Sensor setOther(SensorVo sensorVo, Sensor sensor) {
        // Unlike in the merge setters, these three fields are copied as they are, so a null in the
        // value object clears the stored value.
        sensor.setPAIR_ST(sensorVo.getPAIR_ST());
        sensor.setPOWER(sensorVo.getPOWER());
        sensor.setERR_CODE(sensorVo.getERR_CODE());

        return sensor;
    }

    public static BleDevice createBleDevice(ControllerBoxVo controllerBoxVo) {
        BleDevice bleDevice = new BleDevice();
        bleDevice.setChannel(controllerBoxVo.getChannel());
        bleDevice.setDeviceName(controllerBoxVo.getDeviceName());
        // DEV_TYPE is hex text here, as in createDevice, and non-hex text throws
        // NumberFormatException.
        int devType = Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16);
        bleDevice.setDEV_TYPE(devType);
        bleDevice.setMAC(controllerBoxVo.getMAC());
        return bleDevice;
    }

    public static ControllerBox createControllBox(Device device, ScanDevice scanDevice, Room room, ControllerBoxVo controllerBoxVo) {
        ControllerBox controllerBox = new ControllerBox();
        // The starting LAMP_PO depends on DEV_TYPE. A type in none of these lists leaves LAMP_PO
        // unset.
        if (device.getDEV_TYPE() == 81 || device.getDEV_TYPE() == 82) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        } else if (device.getDEV_TYPE() == 83 || device.getDEV_TYPE() == 84 ||
                device.getDEV_TYPE() == 90 || device.getDEV_TYPE() == 91 || device.getDEV_TYPE() == 92 ||
                device.getDEV_TYPE() == 112 || device.getDEV_TYPE() == 113 || device.getDEV_TYPE() == 114 ||
                device.getDEV_TYPE() == 115) {
            controllerBox.setLAMP_PO("7F80FFFFFF");
        } else if (device.getDEV_TYPE() == 85 || device.getDEV_TYPE() == 86) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        } else if (device.getDEV_TYPE() == 97 || device.getDEV_TYPE() == 98 || device.getDEV_TYPE() == 99) {
            controllerBox.setLAMP_PO("00FFFFFFFF");
        } else if (device.getDEV_TYPE() == 93 || device.getDEV_TYPE() == 116) {//特殊设备
            controllerBox.setLAMP_PO("FFFFFF7F80");
        } else if (device.getDEV_TYPE() == 94) {
            controllerBox.setLAMP_PO("00FFFFFFFF");
        }

        controllerBox.setDeviceId(device.getDeviceId());
        controllerBox.setRoomId(room.getRoomId());
        controllerBox.setName(scanDevice.getName());
        controllerBox.setChannel(scanDevice.getChannel());

        controllerBox.setADR_G(controllerBoxVo.getADR_G());

        controllerBox.setIsOpen(false);
        controllerBox.setDEV_LOCK("00");
        // ADR_S is stored swapped, and the read-back below uses the same swapped value.
        controllerBox.setADR_S(exchangeLocal(controllerBoxVo.getADR_S()));
        // The box is written with insertOrReplaceDbBean and then read back by its swapped ADR_S.
        // unique() throws if more than one box shares that value.
        DaoSessionUtils.insertOrReplaceDbBean(controllerBox);

        ControllerBox controllerBoxDb = DaoSessionUtils
                .getDaoInstance()
                .getControllerBoxDao()
                .queryBuilder()
                .where(ControllerBoxDao.Properties.ADR_S.eq(exchangeLocal(controllerBoxVo.getADR_S())))
                .build()
                .unique();
        return controllerBoxDb;
    }

    public static ControllerBox createControllBoxNoInsert(Device device, ScanDevice scanDevice, Room room, ControllerBoxVo controllerBoxVo) {
        // Existing boxes for the same channel and device are deleted at once, even though the new
        // box below is not inserted. The caller must save it, or the channel is left without a
        // box.
        List<ControllerBox> controllerBoxList = DaoSessionUtils
                .getDaoInstance()
                .getControllerBoxDao()
                .queryBuilder()
                .where(ControllerBoxDao.Properties.Channel.eq(scanDevice.getChannel()))
                .where(ControllerBoxDao.Properties.DeviceId.eq(device.getDeviceId()))
                .build()
                .list();
        if (!controllerBoxList.isEmpty()) {
            for (ControllerBox controllerBox1 :
                    controllerBoxList) {
                DaoSessionUtils.getDaoInstance().getControllerBoxDao().delete(controllerBox1);
            }
        }

        ControllerBox controllerBox = new ControllerBox();
        // The type lists differ from createControllBox: types 112 to 115 and 94 get no LAMP_PO
        // here, and types 93 and 116 get a different starting value. ADR_G is also not copied from
        // the value object.
        if (device.getDEV_TYPE() == 81 || device.getDEV_TYPE() == 82
        ) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        } else if (device.getDEV_TYPE() == 83 || device.getDEV_TYPE() == 84 ||
                device.getDEV_TYPE() == 90 || device.getDEV_TYPE() == 91 || device.getDEV_TYPE() == 92) {
            controllerBox.setLAMP_PO("7F80FFFFFF");
        } else if (device.getDEV_TYPE() == 85 || device.getDEV_TYPE() == 86) {
            controllerBox.setLAMP_PO("FFFFFFFFFF");
        } else if (device.getDEV_TYPE() == 97 || device.getDEV_TYPE() == 98 || device.getDEV_TYPE() == 99) {
            controllerBox.setLAMP_PO("00FFFFFFFF");
        } else if (device.getDEV_TYPE() == 93 || device.getDEV_TYPE() == 116) {//特殊设备
            controllerBox.setLAMP_PO("FFFFFF0000");
        }

        controllerBox.setDeviceId(device.getDeviceId());
        controllerBox.setRoomId(room.getRoomId());
        controllerBox.setName(scanDevice.getName());
        controllerBox.setChannel(scanDevice.getChannel());

        controllerBox.setIsOpen(false);
        controllerBox.setDEV_LOCK("00");
        controllerBox.setADR_S(exchangeLocal(controllerBoxVo.getADR_S()));
        // The box is returned unsaved, with no database id assigned by this method.
        return controllerBox;
    }

    //设置灯的场景数据id
    public static ControllerBox setSceneData(BoxSceneData boxSceneData, ControllerBox controllerBox) {

        controllerBox.setScene_data_id(boxSceneData.getId());

        return controllerBox;
    }

    public static ControllerBox setSoftInfo(ControllerBoxVo controllerBoxVo,
                                            ControllerBox controllerBox) {
        // The keep-or-replace rule is the same as in setSoftInfo for sensors. The box is changed
        // in place and not saved.
        controllerBox.setFW_UID(controllerBoxVo.getFW_UID() != null ? controllerBoxVo.getFW_UID() : (controllerBox.getFW_UID() != null ? controllerBox.getFW_UID() : ""));
        controllerBox.setFW_VER_STR(controllerBoxVo.getFW_VER_STR() != null ? controllerBoxVo.getFW_VER_STR() : (controllerBox.getFW_VER_STR() != null ? controllerBox.getFW_VER_STR() : ""));
        controllerBox.setHW_DESCR(controllerBoxVo.getHW_DESCR() != null ? controllerBoxVo.getHW_DESCR() : (controllerBox.getHW_DESCR() != null ? controllerBox.getHW_DESCR() : ""));
        controllerBox.setRELS_DATE(controllerBoxVo.getRELS_DATE() != null ? controllerBoxVo.getRELS_DATE() : (controllerBox.getRELS_DATE() != null ? controllerBox.getRELS_DATE() : ""));
        controllerBox.setSDK_DATE(controllerBoxVo.getSDK_DATE() != null ? controllerBoxVo.getSDK_DATE() : (controllerBox.getSDK_DATE() != null ? controllerBox.getSDK_DATE() : ""));

        return controllerBox;
    }

    public static ControllerBox setSoftProp(ControllerBoxVo controllerBoxVo, ControllerBox controllerBox) {
        // The same rule applies here: the incoming value wins, otherwise the stored one is kept,
        // and "" is used only when both are null.
        controllerBox.setMEM_PD(controllerBoxVo.getMEM_PD() != null ? controllerBoxVo.getMEM_PD() : (controllerBox.getMEM_PD() != null ? controllerBox.getMEM_PD() : ""));
        controllerBox.setLAMP_MIN(controllerBoxVo.getLAMP_MIN() != null ? controllerBoxVo.getLAMP_MIN() : (controllerBox.getLAMP_MIN() != null ? controllerBox.getLAMP_MIN() : ""));
        controllerBox.setLAMP_MAX(controllerBoxVo.getLAMP_MAX() != null ? controllerBoxVo.getLAMP_MAX() : (controllerBox.getLAMP_MAX() != null ? controllerBox.getLAMP_MAX() : ""));
        controllerBox.setLAMP_SPD(controllerBoxVo.getLAMP_SPD() != null ? controllerBoxVo.getLAMP_SPD() : (controllerBox.getLAMP_SPD() != null ? controllerBox.getLAMP_SPD() : ""));
        controllerBox.setLAMP_TIM(controllerBoxVo.getLAMP_TIM() != null ? controllerBoxVo.getLAMP_TIM() : (controllerBox.getLAMP_TIM() != null ? controllerBox.getLAMP_TIM() : ""));
        controllerBox.setVER(controllerBoxVo.getVER() != null ? controllerBoxVo.getVER() : (controllerBox.getVER() != null ? controllerBox.getVER() : ""));
        controllerBox.setLAMP_HRD(controllerBoxVo.getLAMP_HRD() != null ? controllerBoxVo.getLAMP_HRD() : (controllerBox.getLAMP_HRD() != null ? controllerBox.getLAMP_HRD() : ""));

        return controllerBox;
    }

    public static ControllerBox setField(ControllerBoxVo controllerBoxVo, ControllerBox controllerBox) {
        // ADR_S is swapped when it comes from the value object. Otherwise the stored value is
        // kept, even if null, because this field has no "" fallback.
        controllerBox.setADR_S(controllerBoxVo.getADR_S() != null ? exchangeLocal(controllerBoxVo.getADR_S()) : controllerBox.getADR_S());
        controllerBox.setDEV_LOCK(controllerBoxVo.getDEV_LOCK() != null ? controllerBoxVo.getDEV_LOCK() : (controllerBox.getDEV_LOCK() != null ? controllerBox.getDEV_LOCK() : ""));
        controllerBox.setADR_G(controllerBoxVo.getADR_G() != null ? controllerBoxVo.getADR_G() : (controllerBox.getADR_G() != null ? controllerBox.getADR_G() : ""));
        controllerBox.setFLAG_SCENES(controllerBoxVo.getFLAG_SCENES() != null ? controllerBoxVo.getFLAG_SCENES() : (controllerBox.getFLAG_SCENES() != null ? controllerBox.getFLAG_SCENES() : ""));

        return controllerBox;
    }

    public static ControllerBox setOther(ControllerBoxVo controllerBoxVo,
                                         ControllerBox controllerBox) {
        // Unlike the sensor setOther, these fields keep the stored value when the incoming one is
        // null.
        controllerBox.setPAIR(controllerBoxVo.getPAIR() != null ? controllerBoxVo.getPAIR() : (controllerBox.getPAIR() != null ? controllerBox.getPAIR() : ""));
        controllerBox.setPARAM_PD(controllerBoxVo.getPARAM_PD() != null ? controllerBoxVo.getPARAM_PD() : (controllerBox.getPARAM_PD() != null ? controllerBox.getPARAM_PD() : ""));
        controllerBox.setCUR_VAL(controllerBoxVo.getCUR_VAL() != null ? controllerBoxVo.getCUR_VAL() : (controllerBox.getCUR_VAL() != null ? controllerBox.getCUR_VAL() : ""));
        controllerBox.setCUR_OVER(controllerBoxVo.getCUR_OVER() != null ? controllerBoxVo.getCUR_OVER() : (controllerBox.getCUR_OVER() != null ? controllerBox.getCUR_OVER() : ""));
        controllerBox.setERRCODE(controllerBoxVo.getERRCODE() != null ? controllerBoxVo.getERRCODE() : (controllerBox.getERRCODE() != null ? controllerBox.getERRCODE() : ""));
        controllerBox.setLOC_MAC_FLG(controllerBoxVo.getLOC_MAC_FLG() != null ? controllerBoxVo.getLOC_MAC_FLG() : (controllerBox.getLOC_MAC_FLG() != null ? controllerBox.getLOC_MAC_FLG() : ""));
        controllerBox.setLOC_MAC_VAL(controllerBoxVo.getLOC_MAC_VAL() != null ? controllerBoxVo.getLOC_MAC_VAL() : (controllerBox.getLOC_MAC_VAL() != null ? controllerBox.getLOC_MAC_VAL() : ""));
        controllerBox.setLOC_MAC_KEY(controllerBoxVo.getLOC_MAC_KEY() != null ? controllerBoxVo.getLOC_MAC_KEY() : (controllerBox.getLOC_MAC_KEY() != null ? controllerBox.getLOC_MAC_KEY() : ""));

        return controllerBox;
    }

    // 把相邻的 "}{" 合并成 ","
    public static String setStrToJson(String dataStr) {
        // The replacement is textual, so concatenated objects merge into one: {"a":"1"}{"b":"2"}
        // becomes {"a":"1","b":"2"}. A "}{" inside a string value is replaced too.
        return dataStr.replaceAll("\\}\\{", ",");
    }

    /**
     * 删除数据库数据
     *
     * @param isOnLine 是否有网
     */
    public static boolean deleteDevice(ControllerBox controllerBox, boolean isOnLine) {
        // The device is loaded by the box's deviceId. A missing device makes the getMAC() call
        // below throw NullPointerException.
        Device device = DaoSessionUtils
                .getDaoInstance()
                .getDeviceDao()
                .load(controllerBox.getDeviceId());
        // The deletion order and sync paths follow deleteDevice(ControllerBoxVo, boolean). The
        // scan entry is matched by the device's MAC and the box's channel.
        BoxSceneData boxSceneData = DaoSessionUtils
                .getDaoInstance()
                .getBoxSceneDataDao()
                .queryBuilder()
                .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId()))
                .build()
                .unique();
        DaoSessionUtils
                .getDaoInstance()
                .delete(boxSceneData);
        DaoSessionUtils
                .getDaoInstance()
                .delete(controllerBox);

        ScanDevice scanDevice = DaoSessionUtils
                .getDaoInstance()
                .getScanDeviceDao()
                .queryBuilder()
                .where(ScanDeviceDao.Properties.MAC.eq(device.getMAC()))
                .where(ScanDeviceDao.Properties.Channel.eq(controllerBox.getChannel()))
                .build()
                .unique();
        if (null != scanDevice) {
            DaoSessionUtils
                    .getDaoInstance()
                    .delete(scanDevice);
        }
        DaoSessionUtils
                .getDaoInstance()
                .delete(device);
        if (isOnLine) {
            List<GateWay> gateWays = DaoSessionUtils.getDaoInstance()
                    .getGateWayDao()
                    .loadAll();
            if (gateWays.isEmpty()) {
                RequestService requestService = RequestFactory.getRequest(RequestService.class);
                requestService.deleteDevice(JedverApplication.getToken(), device.getDeviceId())
                        .subscribeOn(
                                Schedulers
                                        .from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(responseData -> {
                            if (responseData.getCode() != 0) {
                                ControllerBoxVo controllerBoxVO =
                                        ControllerBoxUtil
                                                .createControllerBoxVo(device, controllerBox,
                                                        boxSceneData, false);
                                OffDataUtil.operateControllerBoxData(controllerBoxVO, 0);
                            }
                        }, throwable -> {
                            ControllerBoxVo controllerBoxVO =
                                    ControllerBoxUtil
                                            .createControllerBoxVo(device,
                                                    controllerBox,
                                                    boxSceneData, false);
                            OffDataUtil.operateControllerBoxData(controllerBoxVO, 0);
                            throwable.printStackTrace();
                        });

            } else {
                //删除设备
                long siteId = gateWays.get(0).getSiteId();
                // The gateway path builds the value object with the three-argument
                // createControllerBoxVo, without the scene data that the server and offline paths
                // pass.
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil
                        .createControllerBoxVo(device,
                                controllerBox,
                                false);
                GateWayUtil.unRegister(controllerBoxVo, siteId);
            }
        } else {
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil
                    .createControllerBoxVo(device,
                            controllerBox,
                            boxSceneData, false);
            OffDataUtil.operateControllerBoxData(controllerBoxVo, 0);
        }

        return true;
    }
}

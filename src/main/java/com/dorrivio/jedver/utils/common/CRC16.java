package com.dorrivio.jedver.utils.common;

import java.io.UnsupportedEncodingException;

/**
 * CRC16 of the BLE and gateway frames. The code names only the start value (0xFFFF) and that the
 * two check bytes follow the data, so this is the standard CRC-16/MODBUS (reflected polynomial
 * 0xA001, no final xor) with the check appended low byte first, as MODBUS sends it. Every value
 * enters as its low 8 bits, so signed bytes copied into an int[] give the same result.
 */
public class CRC16 {

    private static int crc(int init, int[] data) {
        int crc = init & 0xFFFF;
        for (int b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /**
     * The CRC as four uppercase hex digits, for the gateway command's crc field.
     */
    public static String getCrc16Code(int init, int[] data) {
        return String.format("%04X", crc(init, data));
    }

    /**
     * The data bytes followed by their two check bytes: 17 values give 19 bytes.
     */
    public static byte[] controllerDevice(int init, int[] data) {
        byte[] frame = new byte[data.length + 2];
        for (int i = 0; i < data.length; i++) {
            frame[i] = (byte) data[i];
        }
        int crc = crc(init, data);
        frame[data.length] = (byte) crc;
        frame[data.length + 1] = (byte) (crc >> 8);
        return frame;
    }

    /**
     * 修改/查询设备的帧：5字节头、数据长度、数据(UTF-8)、CRC16。
     * The 5-value header, one length byte, the data's UTF-8 bytes, then the check: the layout that
     * DeviceUtil.getResponse reads back (length at index 5, data from index 6).
     */
    public static byte[] modifyDevice(int init, int[] header, String data) throws UnsupportedEncodingException {
        byte[] bytes = data.getBytes("UTF-8");
        int[] frame = new int[header.length + 1 + bytes.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        frame[header.length] = bytes.length;
        for (int i = 0; i < bytes.length; i++) {
            frame[header.length + 1 + i] = bytes[i];
        }
        return controllerDevice(init, frame);
    }

    /**
     * A query carries no data: the header, a length byte of 0, then the check.
     */
    public static byte[] modifyDevice(int init, int[] header) {
        int[] frame = new int[header.length + 1];
        System.arraycopy(header, 0, frame, 0, header.length);
        return controllerDevice(init, frame);
    }
}

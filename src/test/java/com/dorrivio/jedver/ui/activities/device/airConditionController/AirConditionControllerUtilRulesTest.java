package com.dorrivio.jedver.ui.activities.device.airConditionController;

import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionVo;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;

import org.junit.Test;

import static org.junit.Assert.*;

/** The frames the IR controller box is sent (code transfer, keys) and the values they carry. */
public class AirConditionControllerUtilRulesTest {

    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    @Test
    public void codeTransferFrames() {
        AirConditionControllerUtil.FRAME_COUNT = 0x10;
        // Start, then the length (two bytes above 0xFF, counting 128-byte packets), frame count steps.
        assertArrayEquals(b(0xAA, 0x11, 0x01, 0x00, 0x19), AirConditionControllerUtil.createConfigStartData(false));
        assertArrayEquals(b(0xAA, 0x12, 0x02, 0x02, 0x01, 0x2C, 0x48), AirConditionControllerUtil.createConfigLengthData(300, false));
        assertEquals(3, AirConditionControllerUtil.SUM_DATA_COUNT);
        assertArrayEquals(b(0xAA, 0x13, 0x02, 0x01, 16, 0x75), AirConditionControllerUtil.createConfigLengthData(16, false));
        assertEquals(1, AirConditionControllerUtil.SUM_DATA_COUNT);
        // A data packet: length counts the packet number; a resend repeats frame and packet number.
        byte[] data = b(0xDE, 0xAD, 0xBE);
        byte[] first = AirConditionControllerUtil.createConfigData(data, false);
        assertArrayEquals(b(0xAA, 0x14, 0x03, 0x04, 0x01, 0xDE, 0xAD, 0xBE, 0xAA), first);
        assertArrayEquals(first, AirConditionControllerUtil.createConfigData(data, true));
        assertEquals(1, AirConditionControllerUtil.CURRENT_DATA_COUNT);
        // A key (power on) and, after the counter wraps, the confirmation that the code works.
        assertArrayEquals(b(0xAA, 0x15, 0x05, 0x02, 0x01, 0x00, 0x62), AirConditionControllerUtil.createConfigControlData(new int[]{1, 0}, false));
        AirConditionControllerUtil.FRAME_COUNT = 0xFF;
        assertArrayEquals(b(0xAA, 0x00, 0x06, 0x01, 0x01, 0x17), AirConditionControllerUtil.createConfigSuccess(true, false));
        // The box's reply: checked over all but the last byte, status byte 4 (0 = done).
        assertTrue(AirConditionControllerUtil.checkResponse(b(0xAA, 0x11, 0x01, 0x01, 0x00, 0x18)));
        assertTrue(AirConditionControllerUtil.getResponseStatus(b(0xAA, 0x11, 0x01, 0x01, 0x00, 0x18)));
        assertFalse(AirConditionControllerUtil.checkResponse(b(0xAA, 0x11, 0x01, 0x01, 0x00, 0x19)));
        assertFalse(AirConditionControllerUtil.getResponseStatus(b(0xAA, 0x11, 0x01, 0x01, 0x01, 0x19)));
    }

    @Test
    public void keyCommandsAndValues() {
        // BLE and gateway commands per control type (7: keys of the other IR devices).
        int[] types = {1, 2, 3, 4, 5, 7, 8};
        int[] ble = {0x51, 0x57, 0x53, 0x54, 0x55, 0x56, 0x51};
        int[] gateway = {0x01, 0x94, 0x93, 0x95, 0x96, 0xA0, 0x03};
        for (int i = 0; i < types.length; i++) {
            assertEquals(ble[i], AirConditionControllerUtil.getCmdByType(types[i]));
            assertEquals(gateway[i], AirConditionControllerUtil.getGateWayCmdByType(types[i]));
        }
        assertEquals(32, AirConditionControllerUtil.addTemperature(32));
        assertEquals(16, AirConditionControllerUtil.reduceTemperature(16));
        assertEquals(0, AirConditionControllerUtil.getMode(4));
        // A scene's state: power, mode, temperature, speed, direction, two hex digits each.
        AirConditionVo scene = AirConditionControllerUtil.getAirConditionInfobyScene("0101190200");
        assertEquals(1, scene.getPOWER());
        assertEquals(1, scene.getMODE());
        assertEquals(2, scene.getWSPD());
        assertEquals(0, scene.getWDRT());
    }
}

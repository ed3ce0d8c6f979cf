package com.dorrivio.jedver.ui.activities.main;

import android.bluetooth.BluetoothAdapter;

import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.utils.common.CRC16;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The broadcast frame of the lamp commands, its CRC, and the level curves of the lamp screens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void controlFrameHoldsHeaderFieldsAndItsCrc() {
        TestSupport.bluetoothOn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        DeviceUtil.controllerAdrSAd(adapter, new int[]{0x12, 0x34, 0x56, 0x78}, 13, 30, 0x34, 0x12, new int[]{1, 2, 3, 4, 5});
        int[] f = DeviceUtil.byte2int(ControllerBoxUtilTest.lastFrame());
        assertEquals(21, f.length);
        int[] data = {90, 107, 92, 0x12, 0x34, 0x56, 0x78, 13, f[10], 0x34, 30, 0x12, 1, 2, 3, 4, 5};
        assertArrayEquals(data, Arrays.copyOfRange(f, 2, 19));
        assertArrayEquals(new int[]{0x14, 0x02}, Arrays.copyOf(f, 2));
        int crc = Integer.parseInt(CRC16.getCrc16Code(0xFFFF, data), 16);
        assertArrayEquals(new int[]{crc & 0xFF, crc >> 8}, Arrays.copyOfRange(f, 19, 21));

        // The group frame puts the level in the mode slot and no target address.
        DeviceUtil.controllerGroupAd(adapter, new int[]{1, 0, 0, 0}, 13, 30, 200, new int[]{0xC1, 0, 0, 0, 0});
        f = DeviceUtil.byte2int(ControllerBoxUtilTest.lastFrame());
        assertArrayEquals(new int[]{0, 30, 200, 0xC1}, Arrays.copyOfRange(f, 11, 15));

        // CRC-16/MODBUS check value; a 20-byte response passes the check until a byte changes.
        byte[] digits = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals("4B37", CRC16.getCrc16Code(0xFFFF, DeviceUtil.byte2int(digits)));
        int[] response = Arrays.copyOf(data, 18);
        response[17] = 6;
        byte[] received = CRC16.controllerDevice(0xFFFF, response);
        assertTrue(DeviceUtil.crc16(received));
        received[5] ^= 0x01;
        assertFalse(DeviceUtil.crc16(received));
        // frames too short for the second or the third check are refused, not thrown on
        assertFalse(DeviceUtil.crc16(new byte[]{1, 2, 3}));
        assertFalse(DeviceUtil.crc16(Arrays.copyOf(received, 12)));
    }

    @Test
    public void lampTypesAndLevelCurves() {
        // The type byte of each lamp: bluetooth address bits low, then the light address.
        assertEquals(8, DeviceUtil.createAddr(0, 1, 0));
        assertEquals(9, DeviceUtil.createAddr(1, 1, 0));
        assertEquals(10, DeviceUtil.createAddr(2, 1, 0));
        assertEquals(13, DeviceUtil.createAddr(5, 1, 0));

        // Each lamp's sent level never falls to 0 and reaches 255 at the top of its bar.
        assertEquals(73, DeviceUtil.changeOneLampPo(0));
        assertEquals(255, DeviceUtil.changeOneLampPo(255));
        assertEquals(12, DeviceUtil.changeTwoLampPo(0));
        assertEquals(255, DeviceUtil.changeTwoLampPo(255));
        assertEquals(77, DeviceUtil.changeRGB_CWLampPo(0));
        assertEquals(255, DeviceUtil.changeRGB_CWLampPo(255));
        assertEquals(0.3f, DeviceUtil.changeRgbLampPo(0f), 1e-6f);
        assertEquals(1f, DeviceUtil.changeRgbLampPo(1f), 1e-6f);
        assertEquals(77 / 255f, DeviceUtil.changeRGB_RGBLampPo(0f), 1e-6f);
        assertEquals(1f, DeviceUtil.changeRGB_RGBLampPo(1f), 1e-6f);
    }
}

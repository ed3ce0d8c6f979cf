/*
 * Checks the framing rules of gateway and BLE commands against values worked out by hand. The
 * first test covers the CRC-16/MODBUS helper, the frame counter and CRC of gateway commands from
 * createCmd, and createAdCmd, which reuses the application's BLE counter and carries no CRC. The
 * second test builds the expected 21-byte group advertisement byte by byte and compares it with
 * the service data that BleAdService last advertised. ints and concat turn signed bytes into
 * 0..255 values and join arrays for those comparisons.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.bluetooth.BluetoothAdapter;
import android.os.ParcelUuid;

import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.gateway.ControlKeys;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.net.response.CmdRequest;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.dorrivio.jedver.utils.common.CRC16;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Rules under the main screen: gateway commands and their CRC, the BLE group frame. */
@RunWith(RobolectricTestRunner.class)
public class GateWayUtilTest {

    @Test
    public void gatewayCommandCarriesFrameAndModbusCrcOverHeaderAndKeys() {
        // CRC-16/MODBUS check value; frames append it low byte first.
        int[] check = ints("123456789".getBytes(StandardCharsets.US_ASCII));
        assertEquals("4B37", CRC16.getCrc16Code(0xFFFF, check));
        // controllerDevice appends the CRC after the 9 data bytes, so index 9 holds the low byte
        // 0x37 and index 10 holds the high byte 0x4B.
        byte[] framed = CRC16.controllerDevice(0xFFFF, check);
        assertEquals(0x37, framed[9] & 0xFF);
        assertEquals(0x4B, framed[10] & 0xFF);

        // A single entry keeps the map's toString fixed as "{DEV_TYPE=5E}", which the CRC below is
        // built from; Map.of gives no fixed iteration order when there are more entries.
        Map<String, Object> keys = Map.of("DEV_TYPE", "5E");
        CmdRequest cmd = GateWayUtil.createCmd(2, 3, keys);
        assertEquals(1, cmd.getSource());
        assertEquals(2, cmd.getOperateType());
        assertEquals(3, cmd.getControlType());
        // The frame counter wraps at 256, so a frame of 255 is followed by 0.
        assertEquals((cmd.getFrame() + 1) % 256, GateWayUtil.createCmd(2, 0, keys).getFrame()); // next frame each time
        // The CRC covers the source, frame, operate type and control type, then the ASCII bytes of
        // the keys map's string form.
        int[] covered = concat(new int[]{1, cmd.getFrame(), 2, 3}, ints("{DEV_TYPE=5E}".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(CRC16.getCrc16Code(0xFFFF, covered), cmd.getCrc());

        // Control commands (ad) reuse the BLE counter without advancing it and carry no CRC.
        Map<String, Object> control = Map.of("controlKeys", new ControlKeys());
        CmdRequest ad = GateWayUtil.createAdCmd(137, 4, control);
        assertEquals(JedverApplication.getCurrentCount(), ad.getFrame());
        // Two calls in a row give the same frame, which shows that createAdCmd reads the counter
        // without changing it.
        assertEquals(ad.getFrame(), GateWayUtil.createAdCmd(136, 4, control).getFrame());
        assertEquals(137, ad.getOperateType());
        assertEquals(4, ad.getControlType());
        assertNull(ad.getCrc());
    }

    @Test
    public void groupFrameHoldsPasswordGroupValuesAndCrc() {
        // asc2Hex packs each pair of ASCII digits into one byte, so "12345678" becomes 0x12 0x34
        // 0x56 0x78.
        int[] netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex("12345678"));
        assertArrayEquals(new int[]{0x12, 0x34, 0x56, 0x78}, netPwd);
        // For these inputs the results equal a + 8*b + 32*c: 0 + 16 + 0 = 16 and 5 + 8 + 64 = 77.
        assertEquals(16, DeviceUtil.createAddr(0, 2, 0));
        assertEquals(77, DeviceUtil.createAddr(5, 1, 2));

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled so that controllerGroupAd advertises instead of doing nothing.
        shadowOf(adapter).setEnabled(true);
        // The counter is read before the call because the frame is expected to carry (count + 1) %
        // 256; the send advances the counter once and then uses it.
        int count = JedverApplication.getCurrentCount();
        DeviceUtil.controllerGroupAd(adapter, netPwd, 16, 30, 2, new int[]{0xF9, 1, 50, 1, 0});
        byte[] ad = BleAdService.getAdvertiseData().getServiceData().get(ParcelUuid.fromString(BleAdService.SERVICE));
        // The order is: three fixed bytes, the password, source address 16, the counter, 0 where a
        // single frame has its target, 30, group 2, then the five values.
        int[] frame = {90, 107, 92, 0x12, 0x34, 0x56, 0x78, 16, (count + 1) % 256, 0, 30, 2, 0xF9, 1, 50, 1, 0};
        int crc = Integer.parseInt(CRC16.getCrc16Code(0xFFFF, frame), 16);
        // The full advertisement is the 0x14 0x02 prefix, the 17 frame bytes and the CRC low byte
        // then high byte, 21 bytes in all.
        assertArrayEquals(concat(concat(new int[]{0x14, 0x02}, frame), new int[]{crc & 0xFF, crc >> 8}), ints(ad));
    }

    /**
     * Java bytes are signed, so masking with 0xFF maps a byte such as (byte) 0xC1, which is -63,
     * back to 193 for comparison with int arrays.
     */
    private static int[] ints(byte[] bytes) {
        int[] out = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) out[i] = bytes[i] & 0xFF;
        return out;
    }

    /**
     * copyOf pads a to the combined length with zeros, then b is copied over that tail.
     */
    private static int[] concat(int[] a, int[] b) {
        int[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}

package com.dorrivio.jedver.ui.activities.main;

import android.bluetooth.BluetoothAdapter;
import android.os.ParcelUuid;

import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;

/** The on/off and curtain commands of ControllerBoxUtil as they go out in the broadcast frame. */
@RunWith(RobolectricTestRunner.class)
public class ControllerBoxUtilTest {

    private static final int[] PWD = {0x12, 0x34, 0x56, 0x78};
    private static final int[] OPEN = {0xC1, 0, 0, 0, 0};
    private static final int[] CLOSE = {0xC2, 0, 0, 0, 0};

    static byte[] lastFrame() {
        return BleAdService.getAdvertiseData().getServiceData().get(ParcelUuid.fromString(BleAdService.SERVICE));
    }

    /** Channel, target address, type, mode and the five command values of the last frame. */
    static int[] sent() {
        int[] f = DeviceUtil.byte2int(lastFrame());
        int[] fields = new int[9];
        fields[0] = f[9];
        System.arraycopy(f, 11, fields, 1, 8);
        return fields;
    }

    static int[] fields(int channel, int to, int type, int mode, int[] command) {
        int[] fields = {channel, to, type, mode, 0, 0, 0, 0, 0};
        System.arraycopy(command, 0, fields, 4, 5);
        return fields;
    }

    static ControllerBoxVo box(String type, String adrS) {
        ControllerBoxVo vo = new ControllerBoxVo();
        vo.setDEV_TYPE(type);
        vo.setADR_S(adrS);
        vo.setMAC("A4:C1:38:00:00:01");
        return vo;
    }

    @Test
    public void lampTogglesSendTheOppositeOfThePriorState() {
        TestSupport.server();
        TestSupport.bluetoothOn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ControllerBoxVo lamp = box("51", "3412");
        ControllerBoxUtil.openOrCloseLamp(adapter, PWD, lamp, false);
        assertArrayEquals(fields(8, 0x34, 30, 0x12, OPEN), sent());
        ControllerBoxUtil.openOrCloseLamp(adapter, PWD, lamp, true);
        assertArrayEquals(fields(8, 0x34, 30, 0x12, CLOSE), sent());
        ControllerBoxUtil.openOrCloseCWLamp(adapter, PWD, box("53", "3412"), true);
        assertArrayEquals(fields(8, 0x34, 30, 0x12, CLOSE), sent());
        // A two-digit address goes whole into the mode slot with 0 before it.
        ControllerBoxUtil.openOrCloseRGBLamp(adapter, PWD, box("55", "1a"), false);
        assertArrayEquals(fields(8, 0, 30, 0x1A, OPEN), sent());
        // The state-driven variant reads the box's own state.
        ControllerBoxVo open = box("5d", "3412");
        open.setOpen(true);
        ControllerBoxUtil.openOrCloseRGBLamp(adapter, PWD, open);
        assertArrayEquals(fields(8, 0x34, 30, 0x12, CLOSE), sent());
    }

    @Test
    public void curtainCommands() {
        TestSupport.server();
        TestSupport.bluetoothOn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ControllerBoxVo curtain = box("61", "3412");
        int[][] states = {{0, 0x42}, {1, 0x41}, {2, 0x40}, {7, 0x40}};
        for (int[] state : states) {
            ControllerBoxUtil.controllCurtainState(adapter, PWD, curtain, state[0]);
            assertArrayEquals(Arrays.toString(state), fields(8, 0x34, 0, 0x12, new int[]{state[1], 0, 0, 0, 0}), sent());
        }
        ControllerBoxUtil.controllCurtain(adapter, PWD, curtain, 50);
        assertArrayEquals(fields(8, 0x34, 0, 0x12, new int[]{73, 50, 0, 0, 0}), sent());
        ControllerBoxUtil.saveCurtainScene(adapter, box("61", "1a"), PWD, 3);
        assertArrayEquals(fields(8, 0, 0, 0x1A, new int[]{0xF8, 3, 0, 0, 0}), sent());
    }
}

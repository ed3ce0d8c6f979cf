package com.dorrivio.jedver.ui.activities.main;

import android.bluetooth.BluetoothAdapter;
import android.os.ParcelUuid;

import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;

/** The on/off and curtain commands of ControllerBoxUtil as they go out in the broadcast frame. */
@RunWith(RobolectricTestRunner.class)
public class ControllerBoxUtilTest {
    private static final int[] PWD = {0x12, 0x34, 0x56, 0x78};

    /**
     * The calls also send each command to the gateway, answered "login invalid" here (nobody is
     * logged in), which opens the login on the top screen: wait until the answers are in, so that
     * none reaches a later test's screens.
     */
    @After
    public void gatewayAnswered() throws InterruptedException {
        int seen;
        do {
            seen = Server.start().received().size();
            Thread.sleep(300);
        } while (Server.start().received().size() != seen);
    }

    static byte[] lastFrame() {
        return BleAdService.getAdvertiseData().getServiceData().get(ParcelUuid.fromString(BleAdService.SERVICE));
    }

    /** Target address, type, mode and the first two command values of the last frame. */
    static int[] sent() {
        return Arrays.copyOfRange(DeviceUtil.byte2int(lastFrame()), 11, 16);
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
        ControllerBoxUtil.openOrCloseLamp(adapter, PWD, box("51", "3412"), false);
        assertArrayEquals(new int[]{0x34, 30, 0x12, 0xC1, 0}, sent());
        ControllerBoxUtil.openOrCloseCWLamp(adapter, PWD, box("53", "3412"), true);
        assertArrayEquals(new int[]{0x34, 30, 0x12, 0xC2, 0}, sent());
        // A two-digit address goes whole into the mode slot with 0 before it.
        ControllerBoxUtil.openOrCloseRGBLamp(adapter, PWD, box("55", "1a"), false);
        assertArrayEquals(new int[]{0, 30, 0x1A, 0xC1, 0}, sent());
        ControllerBoxVo open = box("5d", "3412");
        open.setOpen(true);
        ControllerBoxUtil.openOrCloseRGBLamp(adapter, PWD, open);
        assertArrayEquals(new int[]{0x34, 30, 0x12, 0xC2, 0}, sent());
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
            assertArrayEquals(Arrays.toString(state), new int[]{0x34, 0, 0x12, state[1], 0}, sent());
        }
        ControllerBoxUtil.controllCurtain(adapter, PWD, curtain, 50);
        assertArrayEquals(new int[]{0x34, 0, 0x12, 73, 50}, sent());
        ControllerBoxUtil.saveCurtainScene(adapter, box("61", "1a"), PWD, 3);
        assertArrayEquals(new int[]{0, 0, 0x1A, 0xF8, 3}, sent());
    }
}

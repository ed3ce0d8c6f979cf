package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8–J12: the lamp screens opened for a stored lamp, with the broadcasts and rows they leave. */
@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

    /** Logs in, sets the network password and stores a lamp the way DeviceAddActivity does. */
    static ControllerBoxVo addBox(int type, String adrS) {
        TestSupport.server();
        TestSupport.login("13800000001", "secret123");
        User user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.mUserUtil.getUserId());
        user.setNetPwd("12345678");
        DaoSessionUtils.updateDbBean(user);
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(user.getUserId())).list().get(0);
        ScanDevice scan = new ScanDevice();
        scan.setName("Lamp");
        scan.setMAC("A4:C1:38:00:00:01");
        scan.setDEV_TYPE(type);
        scan.setChannel(1);
        ControllerBoxVo vo = new ControllerBoxVo();
        vo.setADR_S(adrS);
        vo.setADR_G(DeviceUtil.createAdrG("010000000000000000", room.getGroupId(), "01"));
        vo.setNET_PSW(user.getNetPwd());
        Device device = DeviceUtil.createDevice(scan, vo);
        ControllerBox box = DeviceUtil.createControllBox(device, scan, room, vo);
        TestSupport.bluetoothOn();
        return DeviceUtil.createControllBoxVo(device, box);
    }

    /** The intent the scene detail and device settings put for a lamp. */
    static Intent intentFor(Class<?> screen, ControllerBoxVo vo) {
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().load(
                DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().list().get(0).getRoomId());
        Intent intent = new Intent(JedverApplication.getApplication(), screen);
        intent.putExtra("roomName", room.getRoomName());
        intent.putExtra("Box", vo);
        return intent;
    }

    /** The five command values of the last broadcast, after checking its frame. */
    static int[] lastCommand() {
        byte[] frame = BleAdService.getAdvertiseData().getServiceData().get(ParcelUuid.fromString(BleAdService.SERVICE));
        assertEquals(21, frame.length);
        assertEquals(0x14, frame[0]);
        assertTrue(DeviceUtil.crc16(Arrays.copyOfRange(frame, 2, 21)));
        int[] data = DeviceUtil.byte2int(frame);
        assertArrayEquals(new int[]{90, 107, 92, 0x12, 0x34, 0x56, 0x78}, Arrays.copyOfRange(data, 2, 9));
        return Arrays.copyOfRange(data, 14, 19);
    }

    static ControllerBox stored() {
        DaoSessionUtils.getDaoInstance().clear();
        return DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll().get(0);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The screens space their broadcasts 550 ms apart by the wall clock and queue the rest on the
     * main looper: after this, every queued send has run and the next one goes out at once.
     */
    static void later() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void singleColourLampSwitchesOnAndDims() {
        ControllerBoxVo vo = addBox(0x51, "1234");
        MainDanSeLightActivity screen = Robolectric.buildActivity(MainDanSeLightActivity.class,
                intentFor(MainDanSeLightActivity.class, vo)).setup().get();
        assertEquals("Lamp", ((TextView) screen.findViewById(R.id.main_sceneDetail_lamp_deviceName)).getText().toString());
        assertEquals("0%", ((TextView) screen.findViewById(R.id.main_one_tv_lampPo_num)).getText().toString());

        screen.findViewById(R.id.main_sceneDetail_lamp_close).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());
        TestSupport.waitFor(() -> Server.start().commands().stream().anyMatch(c -> "501".equals(c.act())));

        later();
        View area = screen.findViewById(R.id.main_sceneDetail_lamp_Img);
        touch(area, MotionEvent.ACTION_DOWN, 10, area.getHeight() - 1);
        touch(area, MotionEvent.ACTION_UP, 10, area.getHeight() / 2f);
        later();
        int level = DeviceUtil.changeOneLampPo(258 - (int) (area.getHeight() / 2f * 255 / area.getHeight()));
        assertArrayEquals(new int[]{level, 0, 0, 0, 0}, lastCommand());

        screen.findViewById(R.id.main_sceneDetail_lamp_dismiss).performClick();
        assertTrue(screen.isFinishing());
        ControllerBox box = stored();
        assertTrue(box.getIsOpen());
        assertEquals(level, DeviceUtil.hexStr2Int(box.getLAMP_PO())[0]);
    }

    @Test
    public void colourTemperatureLampSendsTheWarmShareOnRelease() {
        ControllerBoxVo vo = addBox(0x53, "1234");
        MainSeWenLightActivity screen = Robolectric.buildActivity(MainSeWenLightActivity.class,
                intentFor(MainSeWenLightActivity.class, vo)).setup().get();
        screen.findViewById(R.id.main_sceneDetail_CWlamp_close).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());

        later();
        View area = screen.findViewById(R.id.main_sceneDetail_CWlamp_Img);
        touch(area, MotionEvent.ACTION_DOWN, 10, 100);
        touch(area, MotionEvent.ACTION_MOVE, 100, 100);
        assertArrayEquals(new int[]{0x7F, 0x80, 0, 0, 0}, lastCommand());
        touch(area, MotionEvent.ACTION_UP, area.getWidth() / 4f, 100);
        later();
        assertArrayEquals(new int[]{191, 63, 0, 0, 0}, lastCommand());

        screen.findViewById(R.id.main_sceneDetail_CWlamp_dismiss).performClick();
        ControllerBox box = stored();
        assertTrue(box.getIsOpen());
        assertEquals("bf3f", box.getLAMP_PO());
    }

    @Test
    public void rgbLampSendsTheChosenColour() {
        ControllerBoxVo vo = addBox(0x55, "1234");
        MainRGBLightActivity screen = Robolectric.buildActivity(MainRGBLightActivity.class,
                intentFor(MainRGBLightActivity.class, vo)).setup().get();
        screen.findViewById(R.id.main_sceneDetail_RGBlamp_close).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());

        ((SeekBar) screen.findViewById(R.id.main_sceneDetail_RGB_SeekBar)).setProgress(120);
        View colour = screen.findViewById(R.id.main_sceneDetail_RGBlamp_Img);
        touch(colour, MotionEvent.ACTION_MOVE, 10, colour.getHeight());
        later();
        assertArrayEquals(new int[]{0, 255, 0, 0, 0}, lastCommand());

        screen.findViewById(R.id.main_sceneDetail_RGBlamp_dismiss).performClick();
        ControllerBox box = stored();
        assertTrue(box.getIsOpen());
        assertEquals("00ff00", box.getLAMP_PO());
    }

    @Test
    public void rgbCwLampSendsColourThenWhiteAndKeepsTheMode() {
        ControllerBoxVo vo = addBox(0x5D, "1234");
        MainRgbCwLightActivity screen = Robolectric.buildActivity(MainRgbCwLightActivity.class,
                intentFor(MainRgbCwLightActivity.class, vo)).setup().get();
        screen.findViewById(R.id.main_sceneDetail_rgb_cw_close).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());

        later();
        View colour = screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        touch(colour, MotionEvent.ACTION_MOVE, 10, colour.getHeight());
        assertArrayEquals(new int[]{255, 0, 0, 0, 0}, lastCommand());
        View strip = screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_progressView);
        touch(strip, MotionEvent.ACTION_DOWN, 120.5f * strip.getWidth() / 365, 5);
        later();
        assertArrayEquals(new int[]{0, 255, 0, 0, 0}, lastCommand());

        screen.findViewById(R.id.main_sceneDetail_rgb_cw_st_change_mode).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_layout).getVisibility());
        later();
        assertArrayEquals(new int[]{0, 0, 0, 0x7F, 0x80}, lastCommand());

        screen.findViewById(R.id.main_sceneDetail_rgb_cw_dismiss).performClick();
        ControllerBox box = stored();
        assertTrue(box.getIsOpen());
        assertArrayEquals(new int[]{0, 255, 0, 0x7F, 0x80}, DeviceUtil.hexStr2Int(box.getLAMP_PO()));
        assertFalse((Boolean) SPUtil.get(screen, vo.getMAC(), true));
    }

    @Test
    public void newRgbCwLampSendsTheWhiteLevelOfItsBar() {
        ControllerBoxVo vo = addBox(0x76, "1234");
        MainRgbCwNewLightActivity screen = Robolectric.buildActivity(MainRgbCwNewLightActivity.class,
                intentFor(MainRgbCwNewLightActivity.class, vo)).setup().get();
        screen.findViewById(R.id.main_sceneDetail_rgb_cw_close).performClick();
        assertArrayEquals(new int[]{255, 255, 255, 0x7F, 0x80}, lastCommand());
        later();
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());

        SeekBar bar = screen.findViewById(R.id.main_sceneDetail_rgb_cw_cw_seekbar);
        touch(bar, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.4f);
        touch(bar, MotionEvent.ACTION_UP, 5, bar.getHeight() * 0.4f);
        assertTrue(bar.getProgress() > 80 && bar.getProgress() < 120);
        int level = 255 - bar.getProgress();
        later();
        int[] sent = lastCommand();
        assertArrayEquals(new int[]{255, 255, 255}, Arrays.copyOf(sent, 3));
        assertEquals(DeviceUtil.changeRGB_CWLampPo(level), sent[3] + sent[4]);

        screen.findViewById(R.id.main_sceneDetail_rgb_cw_dismiss).performClick();
        ControllerBox box = stored();
        assertTrue(box.getIsOpen());
        int[] po = DeviceUtil.hexStr2Int(box.getLAMP_PO());
        assertEquals(level, po[3] + po[4]);
    }
}

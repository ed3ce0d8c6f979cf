/*
 * Tests each lamp screen against a lamp box stored the way device adding stores it, and the other
 * screen tests in this package reuse its static helpers. open logs in, gives the user the network
 * password 12345678, builds and stores a device, box and default scene row for the given type, and
 * starts the screen through reopen and intent. Taps and touches go through click and touch, which
 * idle the main looper afterwards. later waits out the spacing between broadcasts. lastCommand
 * checks the header and CRC of the last frame and returns its five values, and stored() reads the
 * box row back after the screen writes it.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.activities.device.DeviceAddTest;
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSettingsActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSettingsTest;
import com.dorrivio.jedver.ui.customView.RgbColorView;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lamp screens opened for a stored lamp, with the broadcasts and rows they leave. */
@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {
    /**
     * The five values sent when each screen's *_close control is tapped on a freshly opened lamp.
     */
    static final int[] OPEN = {0xC1, 0, 0, 0, 0};

    /** Logs in, sets the network password, stores a box as DeviceAddActivity does, opens the screen. */
    static <T extends Activity> T open(Class<T> screen, int type) {
        TestSupport.server();
        TestSupport.login("13800000001", "secret123");
        // The login's own work (user row, default room) is awaited before the lamp is stored.
        TestSupport.waitFor(() -> DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.mUserUtil.getUserId()) != null
                && !DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().isEmpty());
        // The password set here is what lastCommand expects at frame bytes 5 to 8 (0x12 0x34 0x56
        // 0x78).
        User user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.mUserUtil.getUserId());
        user.setNetPwd("12345678");
        DaoSessionUtils.updateDbBean(user);
        // get(0) needs the default room, so this must come after the wait above.
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(user.getUserId())).list().get(0);
        ScanDevice scan = new ScanDevice();
        scan.setName("Lamp");
        scan.setMAC("A4:C1:38:00:00:01");
        // The type chooses the default scene data below and is what each test passes for its
        // screen.
        scan.setDEV_TYPE(type);
        scan.setChannel(1);
        ControllerBoxVo vo = new ControllerBoxVo();
        vo.setADR_S("1234");
        // The group address is built from the room's group id, so the lamp is tied to that room.
        vo.setADR_G(DeviceUtil.createAdrG("010000000000000000", room.getGroupId(), "01"));
        vo.setNET_PSW(user.getNetPwd());
        Device device = DeviceUtil.createDevice(scan, vo);
        ControllerBox box = DeviceUtil.createControllBox(device, scan, room, vo);
        // The scene row is inserted before its id is read, so the box can point at it through
        // sceneDataId.
        BoxSceneData scenes = ControllerBoxUtil.getDefaultSceneDataByType(type);
        scenes.setBoxId(box.getBoxId());
        DaoSessionUtils.getDaoInstance().insert(scenes);
        box.setSceneDataId(scenes.getId());
        DaoSessionUtils.updateDbBean(box);
        // Bluetooth is switched on only now, so the broadcasts checked by the tests come from the
        // screen.
        TestSupport.bluetoothOn();
        return reopen(screen);
    }

    /** Starts the screen with the extras the scene detail and device settings put. */
    static <T extends Activity> T reopen(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist when the test touches them.
        return Robolectric.buildActivity(screen, intent(screen)).setup().get();
    }

    static Intent intent(Class<?> screen) {
        ControllerBox box = stored();
        Intent intent = new Intent(JedverApplication.getApplication(), screen);
        intent.putExtra("roomName", DaoSessionUtils.getDaoInstance().getRoomDao().load(box.getRoomId()).getRoomName());
        // The "Box" extra is rebuilt from the current device and box rows, so a reopened screen
        // sees what the last screen stored.
        intent.putExtra("Box", DeviceUtil.createControllBoxVo(DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId()), box));
        return intent;
    }

    /** The five command values of the last broadcast, after checking its frame. */
    static int[] lastCommand() {
        int[] f = DeviceUtil.byte2int(ControllerBoxUtilTest.lastFrame());
        // Bytes 2 to 20 are the 17 data bytes plus the 2 CRC bytes; the 0x14 0x02 prefix lies
        // outside the CRC.
        assertTrue(DeviceUtil.crc16(Arrays.copyOfRange(ControllerBoxUtilTest.lastFrame(), 2, 21)));
        assertArrayEquals(new int[]{0x14, 2, 90, 107, 92, 0x12, 0x34, 0x56, 0x78}, Arrays.copyOf(f, 9));
        // Indexes 14 to 18 follow the prefix (0-1), fixed bytes (2-4), password (5-8), source (9),
        // counter (10) and three more header bytes (11-13).
        return Arrays.copyOfRange(f, 14, 19);
    }

    static ControllerBox stored() {
        // Clearing the greenDAO session cache makes loadAll return the rows as the screen last
        // wrote them, not cached entities. get(0) relies on open having stored one box.
        DaoSessionUtils.getDaoInstance().clear();
        return DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll().get(0);
    }

    static void click(Activity screen, int id) {
        TestSupport.tap(screen.findViewById(id));
        // Taps post work to the main looper, and idling runs it before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The screens space broadcasts 550 ms apart by the wall clock; after this the queued one has run. */
    static void later() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interrupt is rethrown as an unchecked exception so the callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static int pixel(View view, float fx, float fy) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        // fx and fy are fractions from 0 to 1 of the last pixel index; for example, a 360-pixel
        // width with fx 0.5 reads column (int) (0.5 * 359) = 179.
        return b.getPixel((int) (fx * (b.getWidth() - 1)), (int) (fy * (b.getHeight() - 1)));
    }

    @Test
    public void singleColourLampSwitchesOnAndDims() {
        MainDanSeLightActivity screen = open(MainDanSeLightActivity.class, 0x51);
        assertEquals("Lamp", ((TextView) screen.findViewById(R.id.main_sceneDetail_lamp_deviceName)).getText().toString());
        assertEquals("0%", ((TextView) screen.findViewById(R.id.main_one_tv_lampPo_num)).getText().toString());
        click(screen, R.id.main_sceneDetail_lamp_close);
        assertArrayEquals(OPEN, lastCommand());

        // Without this wait the first drag send would be held by the spacing after the open
        // command.
        later();
        View area = screen.findViewById(R.id.main_sceneDetail_lamp_Img);
        touch(area, MotionEvent.ACTION_DOWN, 10, area.getHeight() - 1);
        touch(area, MotionEvent.ACTION_UP, 10, area.getHeight() / 2f);
        later();
        // This recomputes the screen's level for a release at mid-height. h / 2 * 255 / h = 127.5,
        // cast to 127, and 258 - 127 = 131, which then goes through the single-lamp curve.
        int level = DeviceUtil.changeOneLampPo(258 - (int) (area.getHeight() / 2f * 255 / area.getHeight()));
        assertArrayEquals(new int[]{level, 0, 0, 0, 0}, lastCommand());

        click(screen, R.id.main_sceneDetail_lamp_dismiss);
        assertTrue(screen.isFinishing());
        assertTrue(stored().getIsOpen());
        // The first hex pair of LAMP_PO holds the curved level that was sent, not the raw bar
        // level.
        assertEquals(level, DeviceUtil.hexStr2Int(stored().getLAMP_PO())[0]);
    }

    /** A level set just before the screen is closed is sent and stored, though its send still waited. */
    @Test
    public void singleColourLampKeepsTheLevelSetJustBeforeClosing() {
        MainDanSeLightActivity screen = open(MainDanSeLightActivity.class, 0x51);
        click(screen, R.id.main_sceneDetail_lamp_close);
        later();
        View area = screen.findViewById(R.id.main_sceneDetail_lamp_Img);
        touch(area, MotionEvent.ACTION_DOWN, 10, area.getHeight() - 1);
        touch(area, MotionEvent.ACTION_MOVE, 10, area.getHeight() * 3 / 4f);
        touch(area, MotionEvent.ACTION_UP, 10, area.getHeight() / 4f);
        // The dismiss comes right after the release with no later() call, so the level's send is
        // still waiting on the spacing when the screen closes.
        click(screen, R.id.main_sceneDetail_lamp_dismiss);
        // For a release a quarter from the top: h / 4 * 255 / h = 63.75, cast to 63, and 258 - 63
        // = 195.
        int level = DeviceUtil.changeOneLampPo(258 - (int) (area.getHeight() / 4f * 255 / area.getHeight()));
        assertArrayEquals(new int[]{level, 0, 0, 0, 0}, lastCommand());
        assertEquals(level, DeviceUtil.hexStr2Int(stored().getLAMP_PO())[0]);
    }

    @Test
    public void colourTemperatureLampSendsTheWarmShareOnRelease() {
        MainSeWenLightActivity screen = open(MainSeWenLightActivity.class, 0x53);
        click(screen, R.id.main_sceneDetail_CWlamp_close);
        assertArrayEquals(OPEN, lastCommand());

        later();
        View area = screen.findViewById(R.id.main_sceneDetail_CWlamp_Img);
        touch(area, MotionEvent.ACTION_DOWN, 10, 100);
        touch(area, MotionEvent.ACTION_MOVE, 100, 100);
        // A move already sends values before any release.
        assertArrayEquals(new int[]{0x7F, 0x80, 0, 0, 0}, lastCommand());
        touch(area, MotionEvent.ACTION_UP, area.getWidth() / 4f, 100);
        later();
        // On release at a quarter of the width the pair becomes 191 and 63.
        assertArrayEquals(new int[]{191, 63, 0, 0, 0}, lastCommand());

        click(screen, R.id.main_sceneDetail_CWlamp_dismiss);
        assertTrue(stored().getIsOpen());
        // "bf3f" is 191 and 63 written as lowercase hex pairs.
        assertEquals("bf3f", stored().getLAMP_PO());
    }

    @Test
    public void rgbLampSendsTheChosenColour() {
        MainRGBLightActivity screen = open(MainRGBLightActivity.class, 0x55);
        click(screen, R.id.main_sceneDetail_RGBlamp_close);
        assertArrayEquals(OPEN, lastCommand());

        ((SeekBar) screen.findViewById(R.id.main_sceneDetail_RGB_SeekBar)).setProgress(120);
        View colour = screen.findViewById(R.id.main_sceneDetail_RGBlamp_Img);
        touch(colour, MotionEvent.ACTION_MOVE, 10, colour.getHeight());
        later();
        assertArrayEquals(new int[]{0, 255, 0, 0, 0}, lastCommand());

        click(screen, R.id.main_sceneDetail_RGBlamp_dismiss);
        assertTrue(stored().getIsOpen());
        // The three sent colour values are stored as lowercase hex, so 0, 255, 0 becomes "00ff00".
        assertEquals("00ff00", stored().getLAMP_PO());

        // Its brightness bar is full at the top: a touch near the top gives a high level.
        SeekBar bar = screen.findViewById(R.id.main_sceneDetail_rgb_lamp_seekbar);
        touch(bar, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 0.1f);
        touch(bar, MotionEvent.ACTION_UP, 5, bar.getHeight() * 0.1f);
        // The assertion message is the actual progress, so a failure shows the value that was
        // read.
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() > 200);
    }

    /** Runs in its own sandbox (real drawing), so it starts no server stand-in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourViewsDrawTheHues() {
        View root = LayoutInflater.from(JedverApplication.getApplication()).inflate(R.layout.activity_main_rgb_cw_light, null);
        // Measuring exactly 360 by 2000 and laying out gives the views a size; with no size they
        // draw into an empty bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 2000);
        RgbColorView colour = root.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        colour.setColor_HSV(240, 0, 1);
        float[] hsv = new float[3];
        // Color.colorToHSV returns the hue in degrees, read here at one third of the strip's
        // width.
        Color.colorToHSV(pixel(root.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_progressView), 1 / 3f, 0.5f), hsv);
        assertEquals(120, hsv[0], 5);
        // After setColor_HSV(240, 0, 1) the bottom centre of the colour view is pure blue and the
        // top centre is mostly red.
        assertEquals(Color.BLUE, pixel(colour, 0.5f, 1f));
        assertTrue(Color.red(pixel(colour, 0.5f, 0f)) > 240);
    }

    @Test
    public void rgbCwLampSendsColourThenWhiteAndKeepsTheMode() {
        MainRgbCwLightActivity screen = open(MainRgbCwLightActivity.class, 0x5D);
        click(screen, R.id.main_sceneDetail_rgb_cw_close);
        assertArrayEquals(OPEN, lastCommand());

        later();
        View colour = screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        touch(colour, MotionEvent.ACTION_MOVE, 10, colour.getHeight());
        // A move on the colour area sends straight away, with no wait.
        assertArrayEquals(new int[]{255, 0, 0, 0, 0}, lastCommand());
        View strip = screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_progressView);
        // The x position is 120.5 / 365 of the strip's width, so the touch lands at the same
        // relative point whatever width the layout gives.
        touch(strip, MotionEvent.ACTION_DOWN, 120.5f * strip.getWidth() / 365, 5);
        later();
        assertArrayEquals(new int[]{0, 255, 0, 0, 0}, lastCommand());
        // A finger on the brightness bar, from its middle up to its top: the lamp goes brighter.
        View bar = screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_seekbar);
        TestSupport.touchAt(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        later();
        int half = lastCommand()[1];
        // The message shows the level read if the middle touch gives 0 or 255.
        assertTrue(String.valueOf(half), half > 0 && half < 255);
        TestSupport.touchAt(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 0);
        TestSupport.touchAt(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 0);
        later();
        assertArrayEquals(new int[]{0, 255, 0, 0, 0}, lastCommand());

        click(screen, R.id.main_sceneDetail_rgb_cw_st_change_mode);
        assertEquals(View.GONE, screen.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_layout).getVisibility());
        later();
        // After the mode switch the colour slots go to 0 and only the two white values are sent.
        assertArrayEquals(new int[]{0, 0, 0, 0x7F, 0x80}, lastCommand());

        click(screen, R.id.main_sceneDetail_rgb_cw_dismiss);
        assertTrue(stored().getIsOpen());
        // The stored row keeps the last colour as well as the white values, although only the
        // white ones were sent last.
        assertArrayEquals(new int[]{0, 255, 0, 0x7F, 0x80}, DeviceUtil.hexStr2Int(stored().getLAMP_PO()));
        // The default passed is true, so false can only come from a value the screen wrote under
        // the lamp's MAC.
        assertFalse((Boolean) SPUtil.get(screen, "A4:C1:38:00:00:01", true));

        // From the lamp's settings, after a room change not yet saved, a long press on the lamp opens
        // this screen for the room the lamp is stored in.
        ControllerBox box = stored();
        String roomName = DaoSessionUtils.getDaoInstance().getRoomDao().load(box.getRoomId()).getRoomName();
        // A second room with group 3 gives the room picker another room to choose.
        DaoSessionUtils.insertDbBean(new Room(null, "Study", JedverApplication.mUserUtil.getUserId(), 3, null, null));
        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class, new Intent()
                .putExtra("deviceType", "控制设备").putExtra("adrS", box.getADR_S()).putExtra("roomName", roomName)).setup().get();
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_change_room_name));
        DeviceSettingsTest.answerScreen(settings, DeviceChangeRoomActivity.class, R.id.common_head_tv_success,
                s -> TestSupport.tap(DeviceAddTest.item(s.findViewById(R.id.device_change_room_rv_room_list), R.id.device_change_room_tv_room_name, "Study")));
        View lamp = settings.findViewById(R.id.device_setting_cl_lamp);
        assertTrue(lamp.isShown());
        lamp.performLongClick();
        Intent light = TestSupport.nextStarted(settings);
        // The started intent still carries the room the box is stored in, not the room chosen but
        // not saved.
        assertEquals(roomName, light.getStringExtra("roomName"));
        // Starting the screen from that intent must complete without throwing.
        Robolectric.buildActivity(MainRgbCwLightActivity.class, light).setup();
    }

    @Test
    public void newRgbCwLampSendsTheWhiteLevelOfItsBar() {
        MainRgbCwNewLightActivity screen = open(MainRgbCwNewLightActivity.class, 0x76);
        click(screen, R.id.main_sceneDetail_rgb_cw_close);
        // Here the close control first sends full colour with both white values, then, after the
        // spacing, the open values.
        assertArrayEquals(new int[]{255, 255, 255, 0x7F, 0x80}, lastCommand());
        later();
        assertArrayEquals(OPEN, lastCommand());

        SeekBar bar = screen.findViewById(R.id.main_sceneDetail_rgb_cw_cw_seekbar);
        // Touched 40 % from its top on the screen (through its parent, so the layout's flip applies).
        View column = (View) bar.getParent();
        touch(column, MotionEvent.ACTION_DOWN, bar.getLeft() + 5, bar.getTop() + bar.getHeight() * 0.4f);
        touch(column, MotionEvent.ACTION_UP, bar.getLeft() + 5, bar.getTop() + bar.getHeight() * 0.4f);
        // About 40 % of the bar's range: 0.4 * 255 = 102 falls between 80 and 120.
        assertTrue(bar.getProgress() > 80 && bar.getProgress() < 120);
        // The bar is flipped, so the level is 255 minus the progress; for example, progress 102
        // gives level 153.
        int level = 255 - bar.getProgress();
        later();
        int[] sent = lastCommand();
        assertArrayEquals(new int[]{255, 255, 255}, Arrays.copyOf(sent, 3));
        // The sum of the two white slots equals the curved level, whatever way it is split between
        // them.
        assertEquals(DeviceUtil.changeRGB_CWLampPo(level), sent[3] + sent[4]);

        click(screen, R.id.main_sceneDetail_rgb_cw_dismiss);
        int[] po = DeviceUtil.hexStr2Int(stored().getLAMP_PO());
        // The stored white values add up to the raw level, not to the curved level that was sent.
        assertEquals(level, po[3] + po[4]);
    }
}

/*
 * Test helpers shared by the device settings tests. They store devices in the database the way the
 * add flow does, drive screens by taps, dialogs and started intents, and act as the Bluetooth
 * device. save, the device side, reads packets from BleManager.WRITTEN, joins them into frames,
 * records each frame's text and echoes the frame back as a notification until the test's condition
 * holds. box, sensor and key clear the DAO session before loading, so each check reads what the
 * screens stored.
 */
package com.dorrivio.jedver.ui.activities.device.sensorkeys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.*;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Devices stored as DeviceAddActivity stores them; screens driven as a user does; the device answering. */
public final class Panels {
    /**
     * A key value the tests treat as not yet set; SensorKeyPanelTest's save waits until a key's
     * stored value differs from it.
     */
    public static final String UNSET = "080000FFFFC300000000";

    private Panels() {
    }

    /** Logged in, network password set (first-run guide), Bluetooth on; returns the whole-house room. */
    public static Room login() {
        TestSupport.server();
        BleManager.getInstance().destroy(); // no links left from earlier tests
        TestSupport.bluetoothOn();
        TestSupport.login("13800000001", "secret123");
        // The first user is the one login just stored; its net password is written back so later
        // screens see it set.
        User user = DaoSessionUtils.getDaoInstance().getUserDao().loadAll().get(0);
        user.setNetPwd("123456");
        DaoSessionUtils.updateDbBean(user);
        // Looks up the room with group id 0; greenDAO's unique() gives null when none matches and
        // throws when more than one does.
        return DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.eq(0)).build().unique();
    }

    /** A lamp or relay channel (controller box) with its default scene data. */
    public static ControllerBox storeLamp(int type, String name, String mac, String adrS, Room room) {
        // Only the name, MAC and type are given; the other fields are null or zero.
        ScanDevice scan = new ScanDevice(null, name, mac, type, 0, 0);
        ControllerBoxVo vo = new ControllerBoxVo();
        vo.setADR_S(adrS);
        // The device and its box are built from the same scan and vo, so the box carries the ADR_S
        // set just above.
        ControllerBox box = DeviceUtil.createControllBox(DeviceUtil.createDevice(scan, vo), scan, room, vo);
        // The scene data points back to the box, so the box must already have its id.
        // insertDbBean's return value is then taken as the scene data's id.
        BoxSceneData scenes = ControllerBoxUtil.getDefaultSceneDataByType(type);
        scenes.setBoxId(box.getBoxId());
        box.setSceneDataId(DaoSessionUtils.insertDbBean(scenes));
        // The update stores the scene-data link set just above on the box's row.
        DaoSessionUtils.updateDbBean(box);
        return box;
    }

    /** A sensor with its key data, default key times (and names for 17/18); relay: relay keys 0..2. */
    public static Device storeSensor(int type, String mac, String adrS, Room room, SensorKeyData keys, String... relay) {
        SensorVo vo = new SensorVo();
        vo.setADR_S(adrS);
        vo.setROOM_G("00");
        vo.setAPP_CFG("01");
        vo.setDeviceName("Panel");
        // Relay keys are set only when exactly three are given; any other count leaves all three
        // unset.
        if (relay.length == 3) {
            vo.setRELAY_KEY0(relay[0]);
            vo.setRELAY_KEY1(relay[1]);
            vo.setRELAY_KEY2(relay[2]);
        }
        Device device = DeviceUtil.createDevice(new ScanDevice(null, "Panel", mac, type, 0, 0), vo);
        Sensor sensor = DeviceUtil.createSensor(device, vo, room);
        // Times are derived from the given key data; names are built for every type but inserted
        // only for types 17 and 18 below.
        SensorKeyTime time = SensorUtil.createDefaultKeyTime(keys);
        SensorKeyName names = SensorUtil.createDefaultKeyName(RuntimeEnvironment.getApplication());
        // The sensor and device ids are set before each insert so the stored rows point back to
        // them.
        keys.setSensorId(sensor.getSensorId());
        keys.setDeviceId(device.getDeviceId());
        time.setSensorId(sensor.getSensorId());
        time.setDeviceId(device.getDeviceId());
        names.setSensorId(sensor.getSensorId());
        names.setDeviceId(device.getDeviceId());
        sensor.setKeyDataId(DaoSessionUtils.insertDbBean(keys));
        sensor.setKeyTimeId(DaoSessionUtils.insertDbBean(time));
        if (type == 17 || type == 18) sensor.setKeyNameId(DaoSessionUtils.insertDbBean(names));
        // The update stores the key data, time and (for 17/18) name ids on the sensor's row.
        DaoSessionUtils.updateDbBean(sensor);
        return device;
    }

    public static SensorKeyData keys(String... values) {
        SensorKeyData keys = new SensorKeyData();
        try {
            // Value i goes to setKEYi, so keys("a", "b") sets KEY0 and KEY1. More values than
            // setters throws IllegalStateException wrapping the missing-method error.
            for (int i = 0; i < values.length; i++) SensorKeyData.class.getMethod("setKEY" + i, String.class).invoke(keys, values[i]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return keys;
    }

    /** Saves and confirms on a settings screen, the device at mac answering each frame with itself until done; returns the frames' data. */
    public static List<String> save(Activity settings, String mac, BooleanSupplier done) {
        // The header's OK opens a confirm dialog, and only its Sure button starts the writes, so
        // the two taps must come in this order.
        TestSupport.tap(settings.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        List<String> frames = new ArrayList<>();
        // A one-element array lets the lambda advance the index. It persists across polls, so each
        // written packet is read once even though waitFor calls the lambda many times.
        int[] seen = {0};
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        TestSupport.waitFor(() -> {
            while (seen[0] < BleManager.WRITTEN.size()) {
                BleManager.Packet p = BleManager.WRITTEN.get(seen[0]++);
                // Packets for other MACs are skipped, but they are still counted as seen.
                if (!p.mac.equals(mac)) continue;
                frame.write(p.data, 0, p.data.length);
                byte[] f = frame.toByteArray();
                // Byte 5 holds the payload length, and a whole frame is that length plus 8 bytes.
                // For example, with f[5] = 20 a frame is complete at 28 bytes, and shorter pieces
                // keep accumulating.
                if (f.length < 6 || f.length < (f[5] & 0xFF) + 8) continue; // written in pieces
                // The text is the payload between the 6-byte head and the 2-byte tail: bytes 6 to
                // 25 in the 28-byte example.
                frames.add(new String(f, 6, f.length - 8, StandardCharsets.UTF_8));
                // The whole frame is echoed on the characteristic it was written to. The screens
                // wait on this answer before the next frame, as the two-frame test shows.
                BleManager.deliverNotify(mac, p.characteristic, f);
                // Cleared so the next packet starts a new frame.
                frame.reset();
            }
            // The condition is checked only after every written packet has been drained, and
            // waitFor keeps polling until it is true.
            return done.getAsBoolean();
        });
        return frames;
    }

    /** The list's row at position, as the window lays the list out. */
    public static View row(ViewGroup list, int position) {
        // Rows appear only after layout, so this polls until the list has more than position
        // children.
        TestSupport.waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    public static void clickRow(ViewGroup list, int position) {
        TestSupport.tap(row(list, position));
        // The looper is idled so work posted by the click (a dialog, a started screen) is done
        // before the caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The text is set directly, not typed; input filters on the field still apply, which is how an
     * over-range time ends up refused.
     */
    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    public static <T extends Activity> T settings(Class<T> screen, String deviceType, String adrS) {
        // Extras the settings screens read; the room name is always "Whole house".
        Intent intent = new Intent().putExtra("deviceType", deviceType).putExtra("adrS", adrS).putExtra("roomName", "Whole house");
        // setup() takes the screen through create, start and resume, so its views are ready to
        // tap.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks key `row`, picks the way (single or group) and returns the key screen it opens. */
    public static <T extends Activity> T openKey(Activity settings, int row, int way, Class<T> screen) {
        // The key row click shows a choice dialog. The radio with id way (single or group) is
        // checked before Sure, and Sure starts the key screen.
        clickRow(settings.findViewById(R.id.device_setting_rl_key_list), row);
        Dialog choose = ShadowDialog.getLatestDialog();
        ((RadioButton) choose.findViewById(way)).setChecked(true);
        TestSupport.tap(choose.findViewById(R.id.choose_key_set_dialog_bt_sure));
        return start(settings, screen);
    }

    public static <T extends Activity> T start(Activity parent, Class<T> screen) {
        Intent intent = TestSupport.nextStarted(parent);
        // Fails the test when the last started intent is for a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The child is built from the very intent the parent started, so it gets the parent's
        // extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void finish(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own launch intent is passed with its result code and data, so the parent's
        // onActivityResult sees the request it made.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static ControllerBox box(ControllerBox box) {
        // The DAO session cache is cleared so load reads the row the screen stored, not an entity
        // held from earlier.
        DaoSessionUtils.getDaoInstance().clear();
        return DaoSessionUtils.getDaoInstance().getControllerBoxDao().load(box.getBoxId());
    }

    public static Sensor sensor(Device device) {
        DaoSessionUtils.getDaoInstance().clear();
        // One sensor per device is expected; unique() throws if two match.
        return DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(device.getDeviceId())).build().unique();
    }

    public static String key(Device device, int key) {
        // key is a position in the list built from present keys, so when an earlier key is null
        // the same index names a later key.
        return SensorUtil.sensorKeyDataToKeyDataList(DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor(device).getKeyDataId())).get(key).getValues();
    }
}

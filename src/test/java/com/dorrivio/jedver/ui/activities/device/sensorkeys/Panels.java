package com.dorrivio.jedver.ui.activities.device.sensorkeys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.ScanDevice;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Devices stored as DeviceAddActivity stores them, and the panel answering the app's writes. */
public final class Panels {
    private Panels() {
    }

    /** Logged in with Bluetooth on; returns the whole-house room (group 0) the login made. */
    public static Room login() {
        TestSupport.server();
        TestSupport.bluetoothOn();
        TestSupport.login("13800000001", "secret123");
        return DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.eq(0)).build().unique();
    }

    /** A lamp (controller box) in the room, as DeviceAddActivity.saveBox stores it. */
    public static ControllerBox storeLamp(int type, String name, String mac, String adrS, Room room) {
        ScanDevice scan = new ScanDevice(null, name, mac, type, 0, 0);
        ControllerBoxVo vo = new ControllerBoxVo();
        vo.setADR_S(adrS);
        vo.setNET_PSW("000000");
        Device device = DeviceUtil.createDevice(scan, vo);
        return DeviceUtil.createControllBox(device, scan, room, vo);
    }

    /** A sensor with its key rows, as DeviceAddActivity.saveSensor stores it; relay keys may be null. */
    public static Device storeSensor(int type, String mac, String adrS, Room room, SensorKeyData keys, String... relay) {
        SensorVo vo = new SensorVo();
        vo.setADR_S(adrS);
        vo.setNET_PSW("000000");
        vo.setROOM_G("00");
        vo.setAPP_CFG("01");
        vo.setDeviceName("Panel");
        if (relay.length > 0) {
            vo.setRELAY_KEY0(relay[0]);
            vo.setRELAY_KEY1(relay[1]);
            vo.setRELAY_KEY2(relay.length > 2 ? relay[2] : null);
        }
        Device device = DeviceUtil.createDevice(new ScanDevice(null, "Panel", mac, type, 0, 0), vo);
        Sensor sensor = DeviceUtil.createSensor(device, vo, room);
        SensorKeyTime time = SensorUtil.createDefaultKeyTime(keys);
        keys.setDeviceId(device.getDeviceId());
        keys.setSensorId(sensor.getSensorId());
        time.setDeviceId(device.getDeviceId());
        time.setSensorId(sensor.getSensorId());
        sensor.setKeyDataId(DaoSessionUtils.insertDbBean(keys));
        sensor.setKeyTimeId(DaoSessionUtils.insertDbBean(time));
        if (type == 17 || type == 18) {
            SensorKeyName names = SensorUtil.createDefaultKeyName(org.robolectric.RuntimeEnvironment.getApplication());
            names.setDeviceId(device.getDeviceId());
            names.setSensorId(sensor.getSensorId());
            sensor.setKeyNameId(DaoSessionUtils.insertDbBean(names));
        }
        DaoSessionUtils.updateDbBean(sensor);
        return device;
    }

    public static SensorKeyData keys(String... values) {
        SensorKeyData keys = new SensorKeyData();
        for (int i = 0; i < values.length; i++) {
            try {
                SensorKeyData.class.getMethod("setKEY" + i, String.class).invoke(keys, values[i]);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    /**
     * Runs the app until done, the panel at mac answering each frame the app writes to it with
     * the same frame (a device's success answer; the app writes a frame as one packet). Returns
     * the frames' payloads (the text after the header) in the order written.
     */
    public static List<String> answerUntil(String mac, BooleanSupplier done) {
        List<String> frames = new ArrayList<>();
        int[] seen = {0};
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        TestSupport.waitFor(() -> {
            while (seen[0] < BleManager.WRITTEN.size()) {
                BleManager.Packet p = BleManager.WRITTEN.get(seen[0]++);
                if (!p.mac.equals(mac)) continue;
                frame.write(p.data, 0, p.data.length);
                byte[] f = frame.toByteArray();
                if (f.length < 6 || f.length < (f[5] & 0xFF) + 8) continue; // written in pieces
                frames.add(new String(f, 6, f.length - 8, StandardCharsets.UTF_8));
                BleManager.deliverNotify(mac, p.characteristic, f);
                frame.reset();
            }
            return done.getAsBoolean();
        });
        return frames;
    }

    /** Clicks the list row at position (a RecyclerView lays out its rows after a measure). */
    public static void clickRow(ViewGroup list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The screen the parent started next, started with the parent's intent. */
    public static <T extends Activity> T start(Activity parent, Class<T> screen) {
        Intent intent = TestSupport.nextStarted(parent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result the child screen set back to the parent that started it. */
    public static void finish(Activity parent, Activity child) {
        org.robolectric.shadows.ShadowActivity c = shadowOf(child);
        org.junit.Assert.assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A sensor's rows as stored now. */
    public static final class Stored {
        public Sensor sensor;
        public SensorKeyData keys;
        public SensorKeyTime time;
        public SensorKeyName name;

        public List<com.dorrivio.jedver.greendao.jedver.db.vo.KeyData> getKeyData() {
            return SensorUtil.sensorKeyDataToKeyDataList(keys);
        }
    }

    public static Stored stored(Device device) {
        DaoSessionUtils.getDaoInstance().clear();
        Stored s = new Stored();
        s.sensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(com.dorrivio.jedver.greendao.jedver.db.SensorDao.Properties.DeviceId.eq(device.getDeviceId())).build().unique();
        s.keys = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(s.sensor.getKeyDataId());
        s.time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(s.sensor.getKeyTimeId());
        s.name = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(s.sensor.getKeyNameId());
        return s;
    }
}

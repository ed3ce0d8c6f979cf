/*
 * Robolectric tests of a motion sensor's settings, driven through two screens. The settings screen
 * opens the hold-time and indicator screen, and that screen's result is fed back by hand with
 * receiveResult. Saving then writes to the fake sensor over Bluetooth: each write is answered with
 * an empty JSON record until the database row changes, after which the upload to the test server
 * is checked. seededSensor stores the sensor together with the key rows the settings screen loads.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.*;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BodySensorTest {
    /**
     * The device address shared by the helpers in DeviceAddTest, which pick out written packets by
     * address.
     */
    static final String MAC = "A4:C1:38:00:03:01";

    /** A motion sensor's hold time and indicator set on DeviceBodySensorActivity, handed back to the settings screen, written to the sensor, stored and uploaded. */
    @Test
    public void holdTimeAndIndicatorChosenThenWritten() throws Exception {
        Server server = TestSupport.server();
        BodySensor sensor = seededSensor();
        DeviceSettingsActivity settings = settings(sensor);
        // The property row starts DeviceBodySensorActivity. Robolectric only records the started
        // Intent, so the test builds that screen itself from it.
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_set_property));
        Intent started = TestSupport.nextStarted(settings);
        assertEquals(DeviceBodySensorActivity.class.getName(), started.getComponent().getClassName());
        DeviceBodySensorActivity screen = Robolectric.buildActivity(DeviceBodySensorActivity.class, started).setup().get();
        RecyclerView holdTimes = screen.findViewById(R.id.body_sensor_rv_hold_time_value_list);
        // The two-minute entry is picked by its shown text; the assertion below shows it is held
        // as 120 seconds.
        TestSupport.tap(DeviceAddTest.item(holdTimes, R.id.sensor_body_tv_hold_time, screen.getString(R.string.two_minute)));
        TestSupport.tap(((Switch) screen.findViewById(R.id.body_sensor_st_led_num)));
        TestSupport.tap(screen.findViewById(R.id.common_head_tv_success));
        BodySensor chosen = (BodySensor) shadowOf(screen).getResultIntent().getSerializableExtra("bodySensor");
        assertEquals(120, chosen.getHOLD_TIME());
        assertEquals(0, chosen.getLED_INDC());
        // The screen's result code and Intent are handed to the settings screen, as the framework
        // would on return.
        shadowOf(settings).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // saving on the settings screen asks to write the changed settings to the sensor
        TestSupport.tap(settings.findViewById(R.id.common_head_tv_success));
        // The confirm dialog has no view id on the activity, so it is read from the private field
        // by reflection.
        Dialog sure = ReflectionHelpers.getField(settings, "mSureDialog");
        assertTrue(sure.isShowing());
        TestSupport.tap(sure.findViewById(R.id.sure_center_dialog_bt_sure));
        // Zero as the earlier count means any write counts, as long as the latest packet went to
        // this sensor on FFF2.
        DeviceAddTest.awaitWrite(MAC, DeviceAddTest.FFF2, 0);
        assertTrue(DeviceAddTest.sent(MAC).contains("{\"APP_CFG\":\"01\"}"));

        // the sensor answers each write (settings, keys, key times, hold time / indicator) until the row is stored
        BodySensorDao dao = DaoSessionUtils.getDaoInstance().getBodySensorDao();
        // seen is the number of packets already answered. Each new packet gets an empty JSON
        // answer, which lets the app send its next write. The loop stops once the stored row shows
        // a hold time of 120.
        for (int seen = 0; dao.load(sensor.getSensorId()).getHOLD_TIME() != 120; ) {
            // The lambda needs an effectively final copy of seen.
            int n = seen;
            TestSupport.waitFor(() -> BleManager.WRITTEN.size() > n || dao.load(sensor.getSensorId()).getHOLD_TIME() == 120);
            if (BleManager.WRITTEN.size() > n) DeviceAddTest.answer(MAC, "{}");
            seen = BleManager.WRITTEN.size();
        }
        assertEquals(0, dao.load(sensor.getSensorId()).getLED_INDC());
        // On the wire the hold time is hex: "78" is 7×16+8 = 120 seconds, and the indicator goes
        // as "00".
        assertTrue(DeviceAddTest.sent(MAC).contains("{\"HOLD_TIME\":\"78\",\"LED_INDC\":\"00\"}"));
        // The upload to the server carries the same hold time in decimal.
        TestSupport.waitFor(() -> server.received().stream().anyMatch(r -> r.path().equals("/thing/conf/dev/type") && r.body().contains("\"HOLD_TIME\":\"120\"")));
    }

    /** OK with nothing changed closes the settings screen without asking to save. */
    @Test
    public void okWithoutChangeCloses() {
        TestSupport.server();
        DeviceSettingsActivity settings = settings(seededSensor());
        // With no change, OK finishes the screen at once, and the dialog below was never shown.
        TestSupport.tap(settings.findViewById(R.id.common_head_tv_success));
        assertTrue(settings.isFinishing());
        assertFalse(((Dialog) ReflectionHelpers.getField(settings, "mSureDialog")).isShowing());
    }

    /** A logged-in user's motion sensor in the first room, stored with its key rows. */
    private static BodySensor seededSensor() {
        // The network is set up before the login.
        TestSupport.network(true); // up before the login, as on a phone with a network
        TestSupport.login("13800000001", "secret123");
        TestSupport.bluetoothOn();
        BodySensor sensor = DeviceSeed.bodySensor(MAC, "Motion", DeviceSeed.room(0));
        // the key rows DeviceAddActivity.saveSensor stores with a body sensor
        SensorKeyData keyData = DeviceUtil.sensorinitKey(DeviceUtil.responseKeyToKeyData("{\"KEY0\":\"00\"}".getBytes()));
        keyData.setDeviceId(sensor.getDeviceId());
        keyData.setSensorId(sensor.getSensorId());
        SensorKeyTime keyTime = SensorUtil.createDefaultKeyTime(keyData);
        keyTime.setDeviceId(sensor.getDeviceId());
        keyTime.setSensorId(sensor.getSensorId());
        // Inserting the rows assigns their ids. Only after that can the sensor be pointed at them
        // and updated.
        DaoSessionUtils.insertDbBean(keyData);
        DaoSessionUtils.insertDbBean(keyTime);
        sensor.setKeyDataId(keyData.getId());
        sensor.setKeyTimeId(keyTime.getId());
        DaoSessionUtils.updateDbBean(sensor);
        return sensor;
    }

    /**
     * The settings screen is opened as the device list would open it for a sensor: with the sensor
     * device-type string, the device's ADR_S and the room name.
     */
    private static DeviceSettingsActivity settings(BodySensor sensor) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
        return Robolectric.buildActivity(DeviceSettingsActivity.class, new Intent()
                .putExtra("deviceType", "传感器").putExtra("adrS", device.getADR_S()).putExtra("roomName", DeviceSeed.room(0).getRoomName())).setup().get();
    }
}

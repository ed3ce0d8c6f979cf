/*
 * Robolectric test of the device list screen in the whole-house room, with four seeded boxes and
 * three seeded sensors. The type menu switches the grid between boxes and sensors. Each tile is
 * tapped, and the Intent it starts is checked for the settings screen chosen by device type and
 * for its extras. The test also checks that a device synced with a new name replaces its entry in
 * the screen's list, and that deleting a lamp removes it locally and on the server.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.net.response.DeviceResponse;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.device.airConditionController.DeviceAirConditionControllerSettingActivity;
import com.dorrivio.jedver.ui.activities.device.relayController.DeviceSensorRelaySettingsActivity;
import com.dorrivio.jedver.ui.activities.device.relayController.DeviceSwitchRelaySettingsActivity;
import com.dorrivio.jedver.ui.activities.device.rgbcwNewController.DeviceRgbCwNewSettingsActivity;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    /** Picks a device type from the type menu, opening the menu first when it is closed. */
    private static void pickType(Activity activity, int type) {
        // isShown is false while the menu is closed, so the menu button is tapped first.
        if (!activity.findViewById(type).isShown()) TestSupport.tap(activity.findViewById(R.id.device_manage_rv_select_deviceType));
        TestSupport.tap(activity.findViewById(type));
    }

    /** The devices of the whole-house room, each tile opening the settings screen of its type; a synced change reaching the list; deleting a lamp. */
    @Test
    public void tilesOpenSettingsByType() {
        Server server = TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        TestSupport.login("13800000001", "secret123");
        Room home = DeviceSeed.room(0);
        home.setRoomName(home.getRoomName() + " (1F)"); // a bracket in the name, as a user may type it
        DaoSessionUtils.getDaoInstance().getRoomDao().update(home);
        // The box types in seeding order are 0x51, 0x64, 0x76 and 0x40; the screens below are
        // expected in the same order.
        DeviceSeed.box(0x51, "A4:C1:38:00:00:01", "Lamp", home);
        ControllerBox aircon = DeviceSeed.box(0x64, "A4:C1:38:00:00:02", "Aircon", home);
        DeviceSeed.box(0x76, "A4:C1:38:00:00:03", "Ceiling", home);
        DeviceSeed.box(0x40, "A4:C1:38:00:00:04", "Relay", home);
        DeviceSeed.sensor(0x22, "A4:C1:38:00:00:05", "Panel", home);
        DeviceSeed.sensor(0x41, "A4:C1:38:00:00:06", "RelayPanel", home);
        DeviceSeed.bodySensor("A4:C1:38:00:00:07", "Motion", home);

        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.device_manage_rv_deviceList);
        pickType(activity, R.id.device_manage_rl_lamp_device);
        Class<?>[] boxScreens = {DeviceSettingsActivity.class, DeviceAirConditionControllerSettingActivity.class,
                DeviceRgbCwNewSettingsActivity.class, DeviceSwitchRelaySettingsActivity.class};
        assertEquals(4, tiles(grid));
        for (int i = 0; i < 4; i++) {
            Intent next = open(activity, grid, i);
            assertEquals(boxScreens[i].getName(), next.getComponent().getClassName());
            // The air-conditioner screen, at index 1, gets no deviceType extra; the other box
            // screens get the control-device string.
            assertEquals(i == 1 ? null : "控制设备", next.getStringExtra("deviceType"));
        }
        // a device synced from the server with a new name replaces its entry in the screen's list
        DeviceResponse synced = ResponseUtil.getInstance().exChangeToDeviceResponse(ControllerBoxUtil.createControllerBoxVo(aircon));
        synced.setDeviceType(0x64);
        synced.setDeviceName("Hall AC");
        ResponseUtil.getInstance().syncDeviceData(Collections.singletonList(synced));
        TestSupport.waitFor(() -> ReflectionHelpers.<List<ControllerBoxVo>>getField(activity, "mControllerBoxVoList").get(1).getDeviceName().equals("Hall AC"));
        // the menu's "Delete device" shows the check boxes; the lamp picked and deleted goes here and on the server
        long lampDevice = DaoSessionUtils.getDaoInstance().getControllerBoxDao().loadAll().get(0).getDeviceId();
        // The header button opens the menu, and its delete item switches the tiles to check boxes.
        TestSupport.tap(activity.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(activity.findViewById(R.id.device_manage_tv_delete_device));
        // The grid is laid out again so position 0 has a view holder to tap.
        tiles(grid);
        TestSupport.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        TestSupport.tap(activity.findViewById(R.id.dialog_bottom_cl_del));
        assertEquals(3, tiles(grid));
        assertNull(DaoSessionUtils.getDaoInstance().getDeviceDao().load(lampDevice));
        TestSupport.waitFor(() -> server.received().stream().anyMatch(r -> r.path().equals("/thing/del/device")));

        // Sensor tiles follow seeding order too: 0x22, then 0x41, then the motion sensor.
        pickType(activity, R.id.device_manage_rl_sensor_device);
        assertEquals(3, tiles(grid));
        Class<?>[] sensorScreens = {DeviceSettingsActivity.class, DeviceSensorRelaySettingsActivity.class,
                DeviceSettingsActivity.class};
        for (int i = 0; i < 3; i++) {
            Intent next = open(activity, grid, i);
            assertEquals(sensorScreens[i].getName(), next.getComponent().getClassName());
            assertEquals("传感器", next.getStringExtra("deviceType"));
            // The room name, bracket included, reaches each sensor screen unchanged.
            assertEquals(home.getRoomName(), next.getStringExtra("roomName"));
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out. The grid is measured at
     * 1080 px wide with no height limit, so every row gets laid out and bound. The adapter's item
     * count is returned.
     */
    private static int tiles(RecyclerView grid) {
        ShadowLooper.idleMainLooper();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getAdapter().getItemCount();
    }

    private static Intent open(DeviceManagerActivity activity, RecyclerView grid, int position) {
        TestSupport.tap(grid.findViewHolderForAdapterPosition(position).itemView);
        // getNextStartedActivity takes the recorded Intent out, so each tap in a loop reads its
        // own.
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Drives the two relay settings screens under Robolectric the way a user would. Panels stores each
 * device, opens every sub-screen, hands its result back to the settings screen and then saves,
 * while the fake device echoes each written frame. Each test then checks the frames written over
 * Bluetooth and what the database holds afterwards.
 */
package com.dorrivio.jedver.ui.activities.device.relayController;

import android.widget.CheckBox;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeyBySingleActivity;
import com.dorrivio.jedver.ui.activities.device.sensorkeys.Panels;
import com.dorrivio.jedver.utils.model.RoomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A switch relay moved to another room, a sensor relay's key given other channels. */
@RunWith(RobolectricTestRunner.class)
public class RelaySettingsTest {
    @Test
    public void switchRelayMovedToAnotherRoom() {
        Room room = Panels.login();
        Room kitchen = RoomUtil.createRoom("Kitchen", room.getUserId(), 3);
        DaoSessionUtils.insertDbBean(kitchen);
        ControllerBox box = Panels.storeLamp(0x41, "Relay_1", "A4:C1:38:00:00:41", "0301", room);
        // The settings screen finds its box through the ADR_S passed here, so the value must match
        // the one given to storeLamp just above.
        DeviceSwitchRelaySettingsActivity settings = Panels.settings(DeviceSwitchRelaySettingsActivity.class, "控制设备", box.getADR_S());
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_change_room_name));
        DeviceChangeRoomActivity rooms = Panels.start(settings, DeviceChangeRoomActivity.class);
        // Row 0 of the room list is picked and confirmed. The save below then proves the pick by
        // waiting for the box to carry the kitchen's room id.
        Panels.clickRow(rooms.findViewById(R.id.device_change_room_rv_room_list), 0);
        TestSupport.tap(rooms.findViewById(R.id.common_head_tv_success));
        Panels.finish(settings, rooms);
        // save returns only once the reloaded box has the kitchen's room id, so the list holds
        // every frame written up to the point the move was stored.
        List<String> frames = Panels.save(settings, "A4:C1:38:00:00:41", () -> Panels.box(box).getRoomId() == kitchen.getRoomId());
        assertEquals("[{\"SET_ADR_G\":\"010900000000000000\"}]", frames.toString()); // joins group 3
    }

    @Test
    public void sensorRelayKeyDrivesOtherChannels() {
        Room room = Panels.login();
        // Exactly three relay values are passed, so storeSensor sets RELAY_KEY0..2 to 41, 42 and
        // 44. With any other count they would stay unset.
        Device relay = Panels.storeSensor(0x41, "A4:C1:38:00:00:42", "0342", room, Panels.keys(Panels.UNSET, Panels.UNSET, Panels.UNSET), "41", "42", "44");
        DeviceSensorRelaySettingsActivity settings = Panels.settings(DeviceSensorRelaySettingsActivity.class, "传感器", relay.getADR_S());
        DeviceSensorSetKeyBySingleActivity single = Panels.openKey(settings, 0, R.id.set_by_single, DeviceSensorSetKeyBySingleActivity.class);
        ((CheckBox) single.findViewById(R.id.select_relay_key_2)).setChecked(true); // key 0: channels 1 and 3
        TestSupport.tap(single.findViewById(R.id.common_head_tv_success));
        Panels.finish(settings, single);
        List<String> frames = Panels.save(settings, "A4:C1:38:00:00:42", () -> "45".equals(Panels.sensor(relay).getPAIR_ST()));
        // RELAY_KEY0 goes from 41 to 45, which differs by the 0x04 bit from the checked box, while
        // RELAY_KEY1 keeps its 42.
        assertTrue(frames.get(0), frames.get(0).contains("\"RELAY_KEY0\":\"45\",\"RELAY_KEY1\":\"42\"")); // 0100 0101
        // The panel's own key 0 is still UNSET after the save, while the pairing is stored as
        // PAIR_ST 45, the value the save waited for.
        assertEquals(Panels.UNSET, Panels.key(relay, 0));
    }
}

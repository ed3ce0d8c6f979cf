/*
 * Drives the new RGBCW lamp's settings screen through its rename, default-mode and room
 * sub-screens, hands each result back, and saves while the fake lamp answers. The default mode is
 * built by moving the hue bar and dragging across the colour field, and its text comes back in the
 * result extra "rgbCwDefLamp". The tests check that this text parses to the chosen hue and
 * saturation. They also check that it is written after a "01" prefix, that it is stored as the
 * box's PARAM_PD, and that a room move is written before it.
 */
package com.dorrivio.jedver.ui.activities.device.rgbcwNewController;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.ui.activities.device.DeviceChangeRoomActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceEditNameActivity;
import com.dorrivio.jedver.ui.activities.device.sensorkeys.Panels;
import com.dorrivio.jedver.utils.model.RoomUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new RGBCW lamp renamed and given a default mode, written to the lamp and stored. */
@RunWith(RobolectricTestRunner.class)
public class RgbCwNewSettingsTest {
    @Test
    public void renameAndDefaultMode() {
        Room room = Panels.login();
        // Type 0x76 with its own MAC and ADR_S; the second test uses a different MAC and ADR_S so
        // its frames can't be mistaken for these.
        ControllerBox box = Panels.storeLamp(0x76, "Ceiling", "A4:C1:38:00:00:76", "0207", room);
        DeviceRgbCwNewSettingsActivity settings = Panels.settings(DeviceRgbCwNewSettingsActivity.class, "控制设备", box.getADR_S());
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_change_lamp_name));
        DeviceEditNameActivity name = Panels.start(settings, DeviceEditNameActivity.class);
        // The name is set straight into the field rather than typed key by key, and it is stored
        // on save without a frame of its own (see the single frame asserted below).
        Panels.type(name, R.id.device_edit_et_device_name, "Hall");
        TestSupport.tap(name.findViewById(R.id.common_head_tv_success));
        Panels.finish(settings, name);
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_device_default_mode));
        DeviceSetDefaultModeActivity mode = Panels.start(settings, DeviceSetDefaultModeActivity.class);
        SeekBar hue = mode.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_seekbar);
        hue.setProgress(240); // blue, past green: the hue bar runs to 365 as on the lamp's screen
        assertEquals(240, hue.getProgress());
        // A finger drawn down the colour field, from half its height to 0.9 of it: saturation 0.9.
        View field = mode.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        // The field is scrolled into view before the drag so the touch events land inside it.
        TestSupport.scrollTo(field);
        TestSupport.drag(field, field.getWidth() / 2f, field.getHeight() * 0.5f, field.getHeight() * 0.9f);
        View ok = mode.findViewById(R.id.common_head_tv_success); // the header's OK saves, as Confirm does
        TestSupport.scrollTo(ok);
        TestSupport.press(ok);
        // The default mode reaches the settings screen only through this extra of the result
        // intent; Panels.finish below passes it on.
        String def = shadowOf(mode).getResultIntent().getStringExtra("rgbCwDefLamp");
        float[] hsv = new float[3];
        // Only the first six characters are read, as an RGB hex colour; anything after them is not
        // checked here.
        Color.colorToHSV(Color.parseColor("#" + def.substring(0, 6)), hsv);
        // Saturation must land within 0.02 of 0.9, and hue within 2 degrees of the 240 set on the
        // bar, so the drag changed saturation without moving the hue.
        assertEquals(def, 0.9, hsv[1], 0.02);
        assertEquals(240, hsv[0], 2);
        Panels.finish(settings, mode);

        // The save is done once the reloaded box's PARAM_PD is exactly "01" followed by the
        // default text, the same string the frame below carries.
        List<String> frames = Panels.save(settings, "A4:C1:38:00:00:76", () -> ("01" + def).equals(Panels.box(box).getPARAM_PD()));
        assertEquals("[{\"LAMP_OPEN_DEF\":\"01" + def + "\"}]", frames.toString()); // on, and the default levels
        // The rename is stored even though the frame list holds only the default-mode frame.
        assertEquals("Hall", Panels.box(box).getName());
    }

    @Test
    public void movedToAnotherRoomWithADefaultMode() {
        Room room = Panels.login();
        Room kitchen = RoomUtil.createRoom("Kitchen", room.getUserId(), 3);
        DaoSessionUtils.insertDbBean(kitchen);
        ControllerBox box = Panels.storeLamp(0x76, "Ceiling", "A4:C1:38:00:00:77", "0208", room);
        DeviceRgbCwNewSettingsActivity settings = Panels.settings(DeviceRgbCwNewSettingsActivity.class, "控制设备", box.getADR_S());
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_device_default_mode));
        DeviceSetDefaultModeActivity mode = Panels.start(settings, DeviceSetDefaultModeActivity.class);
        View field = mode.findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        TestSupport.scrollTo(field);
        // The same drag as in the first test, but the hue bar is left as the screen opened it;
        // only the written order is checked here.
        TestSupport.drag(field, field.getWidth() / 2f, field.getHeight() * 0.5f, field.getHeight() * 0.9f);
        View ok = mode.findViewById(R.id.common_head_tv_success);
        TestSupport.scrollTo(ok);
        TestSupport.press(ok);
        String def = shadowOf(mode).getResultIntent().getStringExtra("rgbCwDefLamp");
        Panels.finish(settings, mode);
        TestSupport.tap(settings.findViewById(R.id.device_setting_cl_change_room_name));
        DeviceChangeRoomActivity rooms = Panels.start(settings, DeviceChangeRoomActivity.class);
        // Row 0 is picked, and the wait below shows it is the kitchen by checking the stored room
        // id.
        Panels.clickRow(rooms.findViewById(R.id.device_change_room_rv_room_list), 0);
        TestSupport.tap(rooms.findViewById(R.id.common_head_tv_success));
        Panels.finish(settings, rooms);

        // both changes are written, one after the other's answer, and both are stored
        List<String> frames = Panels.save(settings, "A4:C1:38:00:00:77",
                () -> Panels.box(box).getRoomId() == kitchen.getRoomId() && ("01" + def).equals(Panels.box(box).getPARAM_PD()));
        // The room frame comes first, and the default-mode frame follows it only after the
        // device's echo of the first.
        assertEquals("[{\"SET_ADR_G\":\"010900000000000000\"}, {\"LAMP_OPEN_DEF\":\"01" + def + "\"}]", frames.toString());
    }
}

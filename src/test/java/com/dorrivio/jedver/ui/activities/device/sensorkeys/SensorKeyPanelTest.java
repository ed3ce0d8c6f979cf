/*
 * Sets a key panel's keys through the settings screen, by single lamp or by group with a scene or
 * a key name, then saves while the fake panel echoes. Each test checks the key text in the written
 * frames and the key, time and name rows stored afterwards. The sub-screens are finished innermost
 * first, so each result reaches its parent before the settings screen saves.
 */
package com.dorrivio.jedver.ui.activities.device.sensorkeys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.ui.activities.device.*;
import com.dorrivio.jedver.utils.model.SensorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.dorrivio.jedver.ui.activities.device.sensorkeys.Panels.*;
import static org.junit.Assert.*;

/** A key panel's keys set one by one or by group (scene, key name), written to it and stored. */
@RunWith(RobolectricTestRunner.class)
public class SensorKeyPanelTest {
    /**
     * The save is done once the stored value of the given key is no longer UNSET.
     */
    static List<String> save(DeviceSettingsActivity settings, Device panel, int key) {
        return Panels.save(settings, panel.getMAC(), () -> !UNSET.equals(key(panel, key)));
    }

    @Test
    public void oneKeyDrivesOneLamp() {
        Room room = login();
        storeLamp(0x53, "Desk lamp", "A4:C1:38:00:00:53", "0105", room);
        // Four UNSET keys; key 1 is the one changed, so the helper below waits on key 1.
        Device panel = storeSensor(0x21, "A4:C1:38:00:00:21", "0A21", room, keys(UNSET, UNSET, UNSET, UNSET));
        DeviceSettingsActivity settings = settings(DeviceSettingsActivity.class, "传感器", panel.getADR_S());
        DeviceSensorSetKeyBySingleActivity single = openKey(settings, 1, R.id.set_by_single, DeviceSensorSetKeyBySingleActivity.class);
        TestSupport.tap(single.findViewById(R.id.common_head_tv_success)); // no lamp, no function: refused
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The list's row 0 is the only lamp stored, the desk lamp above.
        clickRow(single.findViewById(R.id.device_manage_rv_deviceList), 0);
        TestSupport.tap(single.findViewById(R.id.select_CW));
        type(single, R.id.device_setting_et_set_time, "99"); // over 25 s: refused by the field
        // The field stays empty after "99" is refused.
        assertEquals("", ((EditText) single.findViewById(R.id.device_setting_et_set_time)).getText().toString());
        TestSupport.tap(single.findViewById(R.id.common_head_tv_success)); // no time: nothing saved
        assertFalse(single.isFinishing());
        type(single, R.id.device_setting_et_set_time, "5");
        EditText time = single.findViewById(R.id.device_setting_et_set_time);
        time.getText().insert(0, "1"); // typed before the 5: 15 s
        assertEquals("15", time.getText().toString());
        time.selectAll();
        time.getText().replace(time.getSelectionStart(), time.getSelectionEnd(), "5"); // typed over both digits
        assertEquals("5", time.getText().toString());
        TestSupport.tap(single.findViewById(R.id.common_head_tv_success));
        // The single-key screen finished after a valid time, and its result is handed back to the
        // settings screen.
        Panels.finish(settings, single);

        // key 1: one lamp (08), box 05, 5 s (32), lamp 01, colour temperature (C5)
        assertTrue(save(settings, panel, 1).get(1).contains("\"KEY1\":\"0800053201C500000000\""));
        assertEquals("0800053201C500000000", key(panel, 1));
        // The time byte of key 1 is stored in the key-time row as well, not only inside the key.
        assertEquals("32", DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor(panel).getKeyTimeId()).getADJ_TIM1());
    }

    @Test
    public void keyBoundToASceneByGroup() {
        Room room = login();
        // The scenes already exist after login, and the third one is used; row 2 is picked in the
        // scene list below to match it.
        Scene scene = DaoSessionUtils.getDaoInstance().getSceneDao().loadAll().get(2);
        Device panel = storeSensor(0x21, "A4:C1:38:00:00:22", "0A22", room, keys(UNSET, UNSET, UNSET, UNSET));
        DeviceSettingsActivity settings = settings(DeviceSettingsActivity.class, "传感器", panel.getADR_S());
        DeviceSensorSetKeyByGroupActivity group = openKey(settings, 0, R.id.set_by_group, DeviceSensorSetKeyByGroupActivity.class);
        // With scene chosen, the group screen's OK opens the scene picker instead of finishing.
        TestSupport.tap(group.findViewById(R.id.select_scene));
        type(group, R.id.device_setting_et_set_time, "2");
        TestSupport.tap(group.findViewById(R.id.common_head_tv_success));
        DeviceSensorSetKeySceneActivity scenes = start(group, DeviceSensorSetKeySceneActivity.class);
        clickRow(scenes.findViewById(R.id.device_sensor_rl_scene_list), 2);
        TestSupport.tap(scenes.findViewById(R.id.common_head_tv_success));
        // The scene screen is finished into the group screen first, and only then is the group
        // screen finished into the settings screen.
        Panels.finish(group, scenes);
        Panels.finish(settings, group);

        // key 0: room group (10), 2 s (14), room 0, the scene's group
        String key = String.format("10000014%02X%02X00000000", room.getGroupId(), scene.getGroupId());
        assertTrue(save(settings, panel, 0).get(1).contains("\"KEY0\":\"" + key + "\""));
        assertEquals(key, key(panel, 0));
    }

    @Test
    public void screenPanelKeyNamedAndBoundToAScene() {
        Room room = login();
        // The first scene, matching row 0 picked in the scene list below.
        Scene scene = DaoSessionUtils.getDaoInstance().getSceneDao().loadAll().get(0);
        // Type 17 gets its key-name row stored, and its key data comes from SensorUtil's LCD
        // default.
        Device panel = storeSensor(17, "A4:C1:38:00:00:17", "0A17", room, SensorUtil.createLCDDefaultKey());
        DeviceSettingsActivity settings = settings(DeviceSettingsActivity.class, "传感器", panel.getADR_S());
        // Slid left by finger, the first key's row shows its Delete
        View keyRow = row(settings.findViewById(R.id.device_setting_rl_key_list), 0);
        TestSupport.scrollTo(keyRow);
        // The row is slid from 10 px inside its right edge to x = 10, at half its height, which
        // uncovers the delete button.
        TestSupport.slide(keyRow, keyRow.getWidth() - 10, 10, keyRow.getHeight() / 2f);
        TestSupport.press(keyRow.findViewById(R.id.sensor_key_tv_key_delete));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // four keys at least: refused
        ShadowDialog.getLatestDialog().dismiss();
        // The key list still has four rows after the refused delete.
        assertEquals(4, ((ViewGroup) settings.findViewById(R.id.device_setting_rl_key_list)).getChildCount());
        DeviceSensorSetKeyByGroupActivity group = openKey(settings, 3, R.id.set_by_group, DeviceSensorSetKeyByGroupActivity.class);
        // Without a choice, OK on the group screen opens the key-name screen.
        TestSupport.tap(group.findViewById(R.id.common_head_tv_success));
        DeviceSensorSelectKeyNameActivity names = start(group, DeviceSensorSelectKeyNameActivity.class);
        TestSupport.tap(names.findViewById(R.id.common_head_tv_success)); // nothing picked: refused
        assertFalse(names.isFinishing());
        // The refusal dialog is closed with its Sure button before rows are picked.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        // Name row 2 and scene row 0 are picked; the frame and the stored name row show row 2 is
        // "Appreciation".
        clickRow(names.findViewById(R.id.sensor_key_rv_select_key_name), 2);
        clickRow(names.findViewById(R.id.sensor_key_rv_select_scene), 0);
        TestSupport.tap(names.findViewById(R.id.common_head_tv_success));
        Panels.finish(group, names);
        Panels.finish(settings, group);

        // No time was typed here, so the key carries 1E where the scene test's 2 s gave 14, the
        // same as the default ADJ_TIM.
        String key = String.format("1000001E%02X%02X00000000", room.getGroupId(), scene.getGroupId());
        List<String> frames = save(settings, panel, 3);
        assertTrue(frames.get(1).contains("\"KEY3\":\"" + key + "\""));
        // The key name goes out in the last frame, after the key data.
        assertTrue(frames.get(frames.size() - 1).contains("\"KEY3_CN\":\"Appreciation\""));
        assertEquals("Appreciation", DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor(panel).getKeyNameId()).getKEY3_CN());
        // LIGHT_PRESET3 keeps its default 0A, as nothing on these screens changed it.
        assertEquals("0A", DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor(panel).getKeyTimeId()).getLIGHT_PRESET3());
    }
}

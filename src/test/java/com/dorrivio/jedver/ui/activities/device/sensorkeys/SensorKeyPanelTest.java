package com.dorrivio.jedver.ui.activities.device.sensorkeys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSelectKeyNameActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeyByGroupActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeyBySingleActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeySceneActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSettingsActivity;
import com.dorrivio.jedver.utils.model.SensorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: a key panel's keys set one by one or by group (scene, key name), written and stored. */
@RunWith(RobolectricTestRunner.class)
public class SensorKeyPanelTest {
    static final String UNSET = "080000FFFFC300000000";

    static List<String> save(Activity settings, Device panel, int key) {
        return Panels.save(settings, panel.getMAC(), () -> !UNSET.equals(Panels.stored(panel).keyData().get(key).getValues()));
    }

    @Test
    public void oneKeyDrivesOneLamp() {
        Room room = Panels.login();
        Panels.storeLamp(0x53, "Desk lamp", "A4:C1:38:00:00:53", "0105", room);
        Device panel = Panels.storeSensor(0x21, "A4:C1:38:00:00:21", "0A21", room, Panels.keys(UNSET, UNSET, UNSET, UNSET));
        DeviceSettingsActivity settings = Panels.settings(DeviceSettingsActivity.class, panel);
        DeviceSensorSetKeyBySingleActivity single = Panels.openKey(settings, 1, R.id.set_by_single, DeviceSensorSetKeyBySingleActivity.class);
        single.findViewById(R.id.common_head_tv_success).performClick(); // no lamp, no function: refused
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(single.isFinishing());
        Panels.clickRow(single.findViewById(R.id.device_manage_rv_deviceList), 0);
        single.findViewById(R.id.select_CW).performClick();
        Panels.type(single, R.id.device_setting_et_set_time, "99"); // over 25 s: the field refuses it
        assertEquals("", ((EditText) single.findViewById(R.id.device_setting_et_set_time)).getText().toString());
        single.findViewById(R.id.common_head_tv_success).performClick(); // an empty time saves nothing
        assertFalse(single.isFinishing());
        Panels.type(single, R.id.device_setting_et_set_time, "5");
        Panels.type(single, R.id.device_setting_et_light_preset, "3"); // below 10: raised to 10
        single.findViewById(R.id.common_head_tv_success).performClick();
        Panels.finish(settings, single);

        List<String> frames = save(settings, panel, 1);
        // key 1: single lamp (08), box 05, 5 s (32), lamp 01, colour temperature (C5)
        assertTrue(frames.toString(), frames.get(1).contains("\"KEY1\":\"0800053201C500000000\""));
        assertEquals("0800053201C500000000", Panels.stored(panel).keyData().get(1).getValues());
        assertEquals("32", Panels.stored(panel).time.getADJ_TIM1());
        assertEquals("0A", Panels.stored(panel).time.getLIGHT_PRESET1());
    }

    @Test
    public void keyBoundToASceneByGroup() {
        Room room = Panels.login();
        Scene scene = DaoSessionUtils.getDaoInstance().getSceneDao().loadAll().get(2);
        Device panel = Panels.storeSensor(0x21, "A4:C1:38:00:00:22", "0A22", room, Panels.keys(UNSET, UNSET, UNSET, UNSET));
        DeviceSettingsActivity settings = Panels.settings(DeviceSettingsActivity.class, panel);
        DeviceSensorSetKeyByGroupActivity group = Panels.openKey(settings, 0, R.id.set_by_group, DeviceSensorSetKeyByGroupActivity.class);
        group.findViewById(R.id.select_scene).performClick();
        Panels.type(group, R.id.device_setting_et_set_time, "2");
        group.findViewById(R.id.common_head_tv_success).performClick();
        DeviceSensorSetKeySceneActivity scenes = Panels.start(group, DeviceSensorSetKeySceneActivity.class);
        Panels.clickRow(scenes.findViewById(R.id.device_sensor_rl_scene_list), 2);
        scenes.findViewById(R.id.common_head_tv_success).performClick();
        Panels.finish(group, scenes);
        Panels.finish(settings, group);

        String key = String.format("100000140%X%02X00000000", room.getGroupId(), scene.getGroupId());
        assertTrue(save(settings, panel, 0).get(1).contains("\"KEY0\":\"" + key + "\""));
        assertEquals(key, Panels.stored(panel).keyData().get(0).getValues());
    }

    @Test
    public void keyNamedAndBoundToASceneOnAScreenPanel() {
        Room room = Panels.login();
        Scene scene = DaoSessionUtils.getDaoInstance().getSceneDao().loadAll().get(0);
        Device panel = Panels.storeSensor(17, "A4:C1:38:00:00:17", "0A17", room, SensorUtil.createLCDDefaultKey());
        DeviceSettingsActivity settings = Panels.settings(DeviceSettingsActivity.class, panel);
        DeviceSensorSetKeyByGroupActivity group = Panels.openKey(settings, 3, R.id.set_by_group, DeviceSensorSetKeyByGroupActivity.class);
        group.findViewById(R.id.common_head_tv_success).performClick();
        DeviceSensorSelectKeyNameActivity names = Panels.start(group, DeviceSensorSelectKeyNameActivity.class);
        names.findViewById(R.id.common_head_tv_success).performClick(); // nothing picked: refused
        assertFalse(names.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        Panels.clickRow(names.findViewById(R.id.sensor_key_rv_select_key_name), 2);
        Panels.clickRow(names.findViewById(R.id.sensor_key_rv_select_scene), 0);
        names.findViewById(R.id.common_head_tv_success).performClick();
        Panels.finish(group, names);
        Panels.finish(settings, group);

        String key = String.format("1000001E0%X%02X00000000", room.getGroupId(), scene.getGroupId());
        List<String> frames = save(settings, panel, 3);
        assertTrue(frames.toString(), frames.get(1).contains("\"KEY3\":\"" + key + "\""));
        assertTrue(frames.toString(), frames.get(frames.size() - 1).contains("\"KEY3_CN\":\"Appreciation\""));
        assertEquals("Appreciation", Panels.stored(panel).name.getKEY3_CN());
    }
}

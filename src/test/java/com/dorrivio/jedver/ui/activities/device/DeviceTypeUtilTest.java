/*
 * Checks DeviceTypeUtil's mapping from a device type to its display name, colour group and key
 * list, using the app's string resources under Robolectric. Names and keys take the numeric type,
 * while colour groups take the type as hex text.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.content.Context;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeUtilTest {

    /** The type byte a device advertises decides its name, its colour group and its keys. */
    @Test
    public void typeRecognition() {
        // Expected names come from the same resources rather than literal text, so the checks hold
        // under any active translation.
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(c.getString(R.string.str_device_monochrome_lamp), DeviceTypeUtil.getDeviceName(0x52, c));
        assertEquals(c.getString(R.string.str_device_bicolor_lamp), DeviceTypeUtil.getDeviceName(0x5B, c));
        assertEquals(c.getString(R.string.str_human_presence_sensor), DeviceTypeUtil.getDeviceName(0x0D, c));
        assertEquals(c.getString(R.string.str_device_ir_air_condition_control), DeviceTypeUtil.getDeviceName(0x64, c));
        // A type with no entry falls back to the unknown device name.
        assertEquals(c.getString(R.string.str_device_unknow_device), DeviceTypeUtil.getDeviceName(0x99, c));

        // colour groups from the hex type text: 1 single, 2 dual, 3 RGB, 5 RGBCW, 6 motor, 0 other
        assertEquals(1, DeviceTypeUtil.getParentTypeByDeviceType("51"));
        // The argument is hex text, so "51" here is the same type as 0x51 in the numeric calls.
        assertEquals(2, DeviceTypeUtil.getParentTypeByDeviceType("75"));
        assertEquals(3, DeviceTypeUtil.getParentTypeByDeviceType("56"));
        assertEquals(5, DeviceTypeUtil.getParentTypeByDeviceType("76"));
        assertEquals(6, DeviceTypeUtil.getParentTypeByDeviceType("61"));
        // 0x64 has a name (the IR air conditioner control) but no colour group, so it gives 0.
        assertEquals(0, DeviceTypeUtil.getParentTypeByDeviceType("64"));

        // Keys are named KEY0 upwards: 0x05 gives one, 0x22 three, 0x24 five, and the lamp type
        // 0x51 none.
        assertEquals(Collections.singletonList("KEY0"), DeviceTypeUtil.createKeyBt(0x05));
        assertEquals(Arrays.asList("KEY0", "KEY1", "KEY2"), DeviceTypeUtil.createKeyBt(0x22));
        assertEquals(5, DeviceTypeUtil.createKeyBt(0x24).size());
        assertEquals(0, DeviceTypeUtil.createKeyBt(0x51).size());
    }
}

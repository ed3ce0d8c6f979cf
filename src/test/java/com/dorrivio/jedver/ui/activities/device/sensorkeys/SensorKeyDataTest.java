/*
 * Checks SensorUtil's conversions without any screen: key data, key names and key times are turned
 * into JSON pages with a trailing comma before each closing brace, and key data is turned into a
 * numbered list.
 */
package com.dorrivio.jedver.ui.activities.device.sensorkeys;

import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.vo.KeyData;
import com.dorrivio.jedver.utils.model.SensorUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The key data, names and times as SensorUtil pages them for the panel, numbered by key. */
public class SensorKeyDataTest {
    @Test
    public void keysAreNumberedFromZeroAndPaged() {
        SensorKeyData keys = Panels.keys("K0", "K1", "K2", "K3", "K4", "K5");
        // Six keys make one full page of five and a second page of just KEY5.
        assertEquals(Arrays.asList("{\"KEY0\":\"K0\",\"KEY1\":\"K1\",\"KEY2\":\"K2\",\"KEY3\":\"K3\",\"KEY4\":\"K4\",}", "{\"KEY5\":\"K5\",}"),
                SensorUtil.createSensorKeyJsonData(keys)); // five keys a page
        keys.setKEY1(null);
        // With KEY1 null the list skips it, so position 1 holds KEY2, and its number counts
        // present keys, not the key's index.
        List<KeyData> list = SensorUtil.sensorKeyDataToKeyDataList(keys);
        assertEquals("KEY0 KEY2", list.get(0).getKey() + " " + list.get(1).getKey());
        assertEquals(1, list.get(1).getKeyNum()); // counts the keys present

        SensorKeyName names = new SensorKeyName();
        names.setKEY0_CN("Read");
        names.setKEY8_CN("Sleep");
        // Only names that are set are written, so KEY0 and KEY8 share one page with nothing in
        // between.
        assertEquals(Arrays.asList("{\"KEY0_CN\":\"Read\",\"KEY8_CN\":\"Sleep\",}"), SensorUtil.createKeyNameJsonData(names));

        // Default times for three keys give four entries each, so keys 0 and 1 fill the first page
        // of eight and key 2 starts the second.
        List<String> times = SensorUtil.createKeyTimeJsonData(SensorUtil.createDefaultKeyTime(Panels.keys("K0", "K1", "K2")));
        assertEquals(Arrays.asList("{\"ADJ_TIM0\":\"1E\",\"ON_DLY0\":\"00\",\"OFF_DLY0\":\"00\",\"LIGHT_PRESET0\":\"0A\","
                + "\"ADJ_TIM1\":\"1E\",\"ON_DLY1\":\"00\",\"OFF_DLY1\":\"00\",\"LIGHT_PRESET1\":\"0A\",}",
                "{\"ADJ_TIM2\":\"1E\",\"ON_DLY2\":\"00\",\"OFF_DLY2\":\"00\",\"LIGHT_PRESET2\":\"0A\",}"), times); // eight entries a page
    }
}

package com.dorrivio.jedver.ui.activities.main;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.addBox;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.intentFor;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.lastCommand;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.later;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: the switch relay is switched on and off over Bluetooth and the gateway, and keeps its state. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    @Test
    public void switchTurnsOnAndOffAndStoresItsState() {
        ControllerBoxVo vo = addBox(0x5E, "1234");
        MainSwitchLightActivity screen = Robolectric.buildActivity(MainSwitchLightActivity.class,
                intentFor(MainSwitchLightActivity.class, vo)).setup().get();
        screen.findViewById(R.id.main_sceneDetail_lamp_close).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());
        TestSupport.waitFor(() -> Server.start().commands().stream().anyMatch(c -> "501".equals(c.act())
                && c.body().get("operateType").getAsInt() == 1 && c.body().get("controlType").getAsInt() == 3
                && "3412".equals(c.body().getAsJsonObject("keys").getAsJsonObject("controlKeys").get("adrS").getAsString())));

        later();
        screen.findViewById(R.id.main_sceneDetail_lamp_close).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0xC2, 0, 0, 0, 0}, lastCommand());
        screen.onBackPressed();
        assertFalse(stored().getIsOpen());
        ControllerBox returned = (ControllerBox) shadowOf(screen).getResultIntent().getSerializableExtra("box");
        assertFalse(returned.getIsOpen());

        later();
        screen = Robolectric.buildActivity(MainSwitchLightActivity.class, intentFor(MainSwitchLightActivity.class, vo)).setup().get();
        screen.findViewById(R.id.main_sceneDetail_lamp_close).performClick();
        screen.findViewById(R.id.main_sceneDetail_lamp_dismiss).performClick();
        assertTrue(stored().getIsOpen());
    }
}

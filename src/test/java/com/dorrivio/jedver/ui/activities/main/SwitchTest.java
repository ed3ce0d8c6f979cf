/*
 * Tests the switch relay screen, opened for device type 0x5E through the shared light screen
 * helpers. The same close button toggles the relay. The first press sends Bluetooth command 0xC1
 * and a gateway command of act "501", and the second press sends 0xC2. Going back stores the off
 * state and returns the box in the result. After reopening, one press followed by dismiss stores
 * the relay as on.
 */
package com.dorrivio.jedver.ui.activities.main;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.click;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.open;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.reopen;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.lastCommand;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.later;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The switch relay is switched on and off over Bluetooth and the gateway, and keeps its state. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    @Test
    public void switchTurnsOnAndOffAndStoresItsState() {
        MainSwitchLightActivity screen = open(MainSwitchLightActivity.class, 0x5E);
        // The first press on this button switches the relay on, giving 0xC1.
        click(screen, R.id.main_sceneDetail_lamp_close);
        assertArrayEquals(new int[]{0xC1, 0, 0, 0, 0}, lastCommand());
        // The gateway copy is sent asynchronously; operateType 1 and controlType 3 with address
        // "3412" mark the switch's command.
        TestSupport.waitFor(() -> Server.start().commands().stream().anyMatch(c -> "501".equals(c.act())
                && c.body().get("operateType").getAsInt() == 1 && c.body().get("controlType").getAsInt() == 3
                && "3412".equals(c.body().getAsJsonObject("keys").getAsJsonObject("controlKeys").get("adrS").getAsString())));

        later();
        // The same button pressed again switches the relay off, giving 0xC2.
        click(screen, R.id.main_sceneDetail_lamp_close);
        assertArrayEquals(new int[]{0xC2, 0, 0, 0, 0}, lastCommand());
        // Leaving by back both saves the box and sets it as the screen's result.
        screen.onBackPressed();
        assertFalse(stored().getIsOpen());
        assertFalse(((ControllerBox) shadowOf(screen).getResultIntent().getSerializableExtra("box")).getIsOpen());

        screen = reopen(MainSwitchLightActivity.class);
        click(screen, R.id.main_sceneDetail_lamp_close);
        // Dismiss also keeps the state set by the press before it, here on.
        click(screen, R.id.main_sceneDetail_lamp_dismiss);
        assertTrue(stored().getIsOpen());
    }
}

/*
 * Drives the curtain screen through the shared helpers of LightScreensTest, which store a lamp box
 * of type 0x61, start the screen and read the last broadcast frame. One test opens the curtain,
 * drags it to a rate of 0.6, pauses it and leaves. It then reopens the screen with a scene group
 * and checks that the scene row keeps the position stored on leaving.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.ui.customView.CurtainLayout;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.click;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.open;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.lastCommand;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.later;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The curtain opens, stops and goes to a dragged position, and shows the stored position. */
@RunWith(RobolectricTestRunner.class)
public class CurtainTest {

    @Test
    public void curtainOpensStopsAndKeepsItsPosition() {
        MainCurtainActivity screen = open(MainCurtainActivity.class, 0x61);
        click(screen, R.id.curtain_ic_open);
        assertArrayEquals(new int[]{0x41, 0, 0, 0, 0}, lastCommand());
        // Lets the broadcast spacing pass, so the drag's command is not held behind the open
        // command.
        later();
        // Sets the layout's rate directly instead of dragging by touch; the following wait lets
        // the queued send run.
        CurtainLayout.applyCurtainRate(screen.findViewById(R.id.curtain_layout), 0.6f, true);
        later();
        assertArrayEquals(new int[]{73, 50, 0, 0, 0}, lastCommand());
        click(screen, R.id.curtain_ic_pause);
        later();
        assertArrayEquals(new int[]{0x40, 0, 0, 0, 0}, lastCommand());
        click(screen, R.id.common_head_bt_back);
        // LAMP_PO holds the position as hex, so the parsed value 50 corresponds to the string "32"
        // checked in the scene row below.
        assertEquals(50, Integer.parseInt(stored().getLAMP_PO(), 16));

        // Reopened from a scene's detail it shows the stored position, which the scene then keeps.
        Intent intent = LightScreensTest.intent(MainCurtainActivity.class)
                .putExtra("GroupId", 3).putExtra("sceneName", "Dinner").putExtra("isSetScene", true);
        screen = Robolectric.buildActivity(MainCurtainActivity.class, intent).setup().get();
        // Advances the main looper by 2.1 seconds so tasks posted with delays up to that time have
        // run before the restored rate is read.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(0.6f, ((CurtainLayout) screen.findViewById(R.id.curtain_layout)).getmRate(), 0.01f);
        later();
        click(screen, R.id.common_head_tv_success);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        // The second value, 3, matches the GroupId extra put on the intent.
        assertArrayEquals(new int[]{0xF8, 3, 0, 0, 0}, lastCommand());
        // stored() clears the session cache, so the box's sceneDataId and the scene row both come
        // fresh from the database.
        BoxSceneData scenes = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(stored().getSceneDataId());
        assertEquals("32", ControllerBoxUtil.getBoxSceneData(3, scenes));
    }
}

package com.dorrivio.jedver.ui.activities.main;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.customView.CurtainLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.addBox;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.intentFor;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.lastCommand;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.later;
import static com.dorrivio.jedver.ui.activities.main.LightScreensTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** J14: the curtain opens, stops and goes to a dragged position, and shows the stored position. */
@RunWith(RobolectricTestRunner.class)
public class CurtainTest {

    @Test
    public void curtainOpensStopsAndKeepsItsPosition() {
        ControllerBoxVo vo = addBox(0x61, "1234");
        MainCurtainActivity screen = Robolectric.buildActivity(MainCurtainActivity.class,
                intentFor(MainCurtainActivity.class, vo)).setup().get();
        screen.findViewById(R.id.curtain_ic_open).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new int[]{0x41, 0, 0, 0, 0}, lastCommand());
        later();
        screen.findViewById(R.id.curtain_ic_pause).performClick();
        later();
        assertArrayEquals(new int[]{0x40, 0, 0, 0, 0}, lastCommand());

        CurtainLayout curtain = screen.findViewById(R.id.curtain_layout);
        CurtainLayout.applyCurtainRate(curtain, 0.6f, true);
        later();
        assertArrayEquals(new int[]{73, 50, 0, 0, 0}, lastCommand());
        screen.findViewById(R.id.common_head_bt_back).performClick();
        assertEquals(50, Integer.parseInt(stored().getLAMP_PO(), 16));

        screen = Robolectric.buildActivity(MainCurtainActivity.class, intentFor(MainCurtainActivity.class, vo)).setup().get();
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(0.6f, ((CurtainLayout) screen.findViewById(R.id.curtain_layout)).getmRate(), 0.01f);
    }
}

package com.dorrivio.jedver.ui.activities.loginreg;

import android.content.Intent;

import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginSmokeTest {
    @Test
    public void firstLoginOpensGuide() {
        TestSupport.server();
        Intent next = TestSupport.login("13800000001", "secret123");
        assertEquals(GuideSelectSpaceActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().isEmpty());
    }
}

package com.dorrivio.jedver.ui.activities.start;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.ui.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.utils.common.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start shows the privacy policy; later starts go to login or, with a token, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartShowsPolicyAndAcceptOpensLogin() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CharSequence policy = ((TextView) dialog.findViewById(R.id.login_tv_policy_content)).getText();
        assertTrue(policy.toString().toLowerCase().contains("privacy"));

        TestSupport.press(dialog.findViewById(R.id.policy_dialog_accept)); // a finger, on the default screen
        assertFalse((Boolean) SPUtil.get(activity, "isFirst", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectClosesAndAsksAgainNextTime() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.policy_dialog_reject));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue((Boolean) SPUtil.get(activity, "isFirst", true));
    }

    @Test
    public void laterStartOpensLoginOrMainByStoredToken() {
        SPUtil.put(JedverApplication.getApplication(), "isFirst", false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        JedverApplication.setToken("stored-token");
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(MainAScenceAdjustBrightnessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests registration through the phone option of LoginActivity's register dialog, against the test
 * server. RegActivity sends a code only for a valid phone number, which the server keeps for the
 * test to read back. Its form is then refused locally for each missing or wrong field before any
 * request is sent. A correct form shows a success dialog whose confirm finishes the screen, after
 * which the new account logs in. The second test shows a wrong code is answered by the server in a
 * dialog while the form stays open for the right code.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register from LoginActivity's register dialog with a verification code; the new account logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {

    private static final String PHONE = "13900000002";

    /**
     * Fills code and both password fields; the account was typed before the code was requested.
     */
    private static void type(RegActivity reg, String code, String pw1, String pw2) {
        ((EditText) reg.findViewById(R.id.register_et_code)).setText(code);
        ((EditText) reg.findViewById(R.id.register_et_first_pwd)).setText(pw1);
        ((EditText) reg.findViewById(R.id.register_et_second_pwd)).setText(pw2);
    }

    /** Presses register and returns the toast it shows (the form was refused before any request). */
    private static String submitRefused(RegActivity reg) {
        // Cleared so the toast read back is the one this press raised.
        ShadowToast.reset();
        TestSupport.tap(reg.findViewById(R.id.register_bt_success));
        // Still enabled right after the tap, which the comment above reads as the form being
        // refused before any request.
        assertTrue(reg.findViewById(R.id.register_bt_success).isEnabled());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerWithCodeThenTheNewAccountLogsIn() {
        Server server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.tap(login.findViewById(R.id.login_tv_reg));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.phoneRegBtn));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegActivity.class.getName(), intent.getComponent().getClassName());
        // The phone option opens RegActivity with regType 1.
        assertEquals(1, intent.getIntExtra("regType", 0));

        RegActivity left = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        // Only checks that this way out finishes the screen; a second RegActivity is built for the
        // real form.
        TestSupport.press(left.findViewById(R.id.common_head_bt_back)); // Back by finger leaves the form
        assertTrue(left.isFinishing());
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        ShadowToast.reset();
        ((EditText) reg.findViewById(R.id.register_et_account)).setText("1390000");
        // Seven digits give the invalid-phone toast and no code is requested.
        TestSupport.tap(reg.findViewById(R.id.register_tv_get_code));
        assertEquals(reg.getString(R.string.str_account_err_incalid_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.register_et_account)).setText("139 0000 0002"); // spaces are filtered out
        TestSupport.tap(reg.findViewById(R.id.register_tv_get_code));
        // The code is sent in the background; the test server keeps the last one for this phone
        // number.
        TestSupport.waitFor(() -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);

        type(reg, code, "newpass123", "newpass123");
        // The checks run in this order: policy, matching passwords, length of at least 8, code
        // present; each case here trips only one of them.
        assertEquals(reg.getString(R.string.str_account_agree_policy_and_disclaimer), submitRefused(reg));
        TestSupport.tap(reg.findViewById(R.id.register_img_policy));
        type(reg, code, "newpass1", "newpass2");
        assertEquals(reg.getString(R.string.str_account_password_not_equals), submitRefused(reg));
        type(reg, code, "short", "short");
        // Five characters fail the length rule.
        assertEquals(reg.getString(R.string.str_account_password_length_must_be_at_least_8), submitRefused(reg));
        type(reg, "", "newpass123", "newpass123");
        assertEquals(reg.getString(R.string.str_account_input_code), submitRefused(reg));

        type(reg, code + "9", "newpass123", "newpass123"); // the code field keeps 6 characters
        TestSupport.tap(reg.findViewById(R.id.register_bt_success));
        // The server's answer shows a MessageAlertDialog, so this waits for that dialog to be up.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(reg.getString(R.string.str_account_register_success),
                ((TextView) notice.findViewById(R.id.sure_center_dialog_tv_title)).getText().toString());
        // Confirming the success notice finishes the register screen.
        TestSupport.tap(notice.findViewById(R.id.sure_center_dialog_bt_sure));
        assertTrue(reg.isFinishing());

        // The new account's first login opens the guide.
        assertEquals(GuideSelectSpaceActivity.class.getName(), LoginActivityTest.loginOpens(PHONE, "newpass123"));
    }

    @Test
    public void aMistypedCodeIsToldSoAndTheFormStaysForTheRightOne() {
        Server server = TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.tap(login.findViewById(R.id.login_tv_reg));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.phoneRegBtn));
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) reg.findViewById(R.id.register_et_account)).setText(PHONE);
        TestSupport.tap(reg.findViewById(R.id.register_tv_get_code));
        TestSupport.waitFor(() -> server.lastCode(PHONE) != null);
        String code = server.lastCode(PHONE);
        TestSupport.tap(reg.findViewById(R.id.register_img_policy));

        // Changes only the first digit so the code keeps its length: a code starting with 1
        // becomes one starting with 2, any other gets 1 in front of its remaining digits.
        String wrong = code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1);
        type(reg, wrong, "newpass123", "newpass123");
        TestSupport.tap(reg.findViewById(R.id.register_bt_success));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        // The server's own message is shown as the dialog title.
        assertEquals("wrong verification code",
                ((TextView) notice.findViewById(R.id.sure_center_dialog_tv_title)).getText().toString());
        TestSupport.tap(notice.findViewById(R.id.sure_center_dialog_bt_sure));
        // After a wrong code the form stays open with what was typed.
        assertFalse(reg.isFinishing());

        type(reg, code, "newpass123", "newpass123");
        TestSupport.tap(reg.findViewById(R.id.register_bt_success));
        // Waits on the same dialog object, so the success answer is shown in the dialog the error
        // used.
        TestSupport.waitFor(notice::isShowing);
        assertEquals(reg.getString(R.string.str_account_register_success),
                ((TextView) notice.findViewById(R.id.sure_center_dialog_tv_title)).getText().toString());
    }
}

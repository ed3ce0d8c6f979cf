/*
 * Walks through the forgotten-password flow against the test server, from the login screen's link
 * to a new password. The verify screen refuses an empty account and a malformed one before asking
 * the server for a code. The code the server records is typed back in, and the account goes on to
 * the set-password screen. Once the new password is saved, the old one is refused and the new one
 * logs in. It reuses LoginActivityTest's helpers for both logins.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import android.content.Intent;
import android.widget.EditText;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password; a code from ForgetVerfyActivity, a new password in ForgetSetPwdActivity, which then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private static final String MAIL = "user@example.com";

    @Test
    public void codeThenNewPasswordLogsInAndOldIsRefused() {
        Server server = TestSupport.server();
        // The account must exist with a known password so the old one can be shown refused at the
        // end.
        server.register(MAIL, "oldpass123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.tap(login.findViewById(R.id.login_tv_forget));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetVerfyActivity.class.getName(), intent.getComponent().getClassName());

        ForgetVerfyActivity verify = Robolectric.buildActivity(ForgetVerfyActivity.class, intent).setup().get();
        EditText account = verify.findViewById(R.id.forget_verify_et_account);
        TestSupport.tap(verify.findViewById(R.id.forget_verify_tv_get_code));
        // An empty account gives the enter-account toast; no code request is sent.
        assertEquals(verify.getString(R.string.str_account_hint_account), ShadowToast.getTextOfLatestToast());
        account.setText("user@example");
        TestSupport.tap(verify.findViewById(R.id.forget_verify_tv_get_code));
        // A mail address without a top-level domain gives the wrong-account toast.
        assertEquals(verify.getString(R.string.str_account_err_account), ShadowToast.getTextOfLatestToast());
        account.setText(MAIL);
        TestSupport.tap(verify.findViewById(R.id.forget_verify_tv_get_code));
        // The code is sent in the background; the test server keeps the last code per account, so
        // the test can read it back.
        TestSupport.waitFor(() -> server.lastCode(MAIL) != null);
        ((EditText) verify.findViewById(R.id.forget_verify_et_code)).setText(server.lastCode(MAIL));
        TestSupport.tap(verify.findViewById(R.id.forget_verify_bt_success));
        Intent next = TestSupport.nextStarted(verify);
        assertEquals(ForgetSetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The verified account is passed on to the set-password step as the account extra.
        assertEquals(MAIL, next.getStringExtra("account"));

        ForgetSetPwdActivity setPwd = Robolectric.buildActivity(ForgetSetPwdActivity.class, next).setup().get();
        ((EditText) setPwd.findViewById(R.id.forget_set_pwd_et_first_pwd)).setText("newpass456");
        ((EditText) setPwd.findViewById(R.id.forget_set_pwd_et_second_pwd)).setText("newpass456");
        TestSupport.tap(setPwd.findViewById(R.id.forget_set_pwd_bt_success));
        // Finishing happens after the server answers, so this polls.
        TestSupport.waitFor(setPwd::isFinishing);
        // The verify screen is finished too, so Back does not return to it.
        assertEquals(true, verify.isFinishing());

        // The server refuses the old password with its own wording, shown in the toast.
        assertEquals("wrong account or password",
                LoginActivityTest.refused(LoginActivityTest.typed(null, MAIL, "oldpass123")));
        // First login with the new password, so it opens the guide rather than the main screen.
        assertEquals(GuideSelectSpaceActivity.class.getName(), LoginActivityTest.loginOpens(MAIL, "newpass456"));
    }
}

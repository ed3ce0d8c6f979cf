/*
 * Tests LoginActivity against the test server: local input checks, refusals from the server, and
 * what a successful login stores and opens. Its package-private helpers type into the form, press
 * log in and read either the screen that opens or the toast that refuses. ForgetPasswordTest and
 * RegActivityTest reuse them. A successful login stores the token, opens a per-account database
 * and syncs the user, gateways and a room. It opens the guide the first time and the main screen
 * once the server knows a last login. Code login and a failed scene-list fetch are covered
 * separately.
 */
package com.dorrivio.jedver.ui.activities.loginreg;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in; input refused, wrong password refused by the server, the right one syncs and opens the guide or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static final String PHONE = "13800000001";

    /** A LoginActivity with the policy agreed, account and password typed. */
    static LoginActivity typed(LoginActivity login, String account, String password) {
        // A null login builds a new screen and ticks the policy; a given screen is reused as it
        // is, keeping its policy state.
        if (login == null) {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            TestSupport.tap(login.findViewById(R.id.login_img_policy));
        }
        ((EditText) login.findViewById(R.id.login_et_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_et_by_account_password)).setText(password);
        return login;
    }

    /** Logs in through LoginActivity and returns the class of the screen it opened. */
    static String loginOpens(String account, String password) {
        LoginActivity login = typed(null, account, password);
        TestSupport.tap(login.findViewById(R.id.login_bt_login));
        // nextStarted gives the intent the login started; only its class name is returned.
        return TestSupport.nextStarted(login).getComponent().getClassName();
    }

    /** Presses log in and waits for the toast that answers it. */
    static String refused(LoginActivity login) {
        // Cleared first so an older toast is not taken as this press's answer.
        ShadowToast.reset();
        TestSupport.tap(login.findViewById(R.id.login_bt_login));
        // Refusals from the server arrive after a request, so this polls for the toast.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        // A refused login must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusesBadInputAndWrongPasswordThenLogsInAndSyncs() {
        Server server = TestSupport.server();
        server.register(PHONE, "secret123");
        JsonObject gateway = new JsonObject();
        gateway.addProperty("siteId", 501);
        gateway.addProperty("MAC", "AA:BB:CC:DD:EE:01");
        gateway.addProperty("deviceName", "Hall gateway");
        // The gateway is registered on the server so the login sync has one to copy into the local
        // database.
        server.addGateway(PHONE, gateway);
        // Cleared so the null check below reflects only this test's attempts.
        JedverApplication.setToken(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typed(login, PHONE, "secret123");
        // With the policy not ticked, the terms toast comes first even for a right password.
        assertEquals(login.getString(R.string.str_login_terms), refused(login));
        TestSupport.tap(login.findViewById(R.id.login_img_policy));

        String badInput = login.getString(R.string.account_username_or_password_err);
        // An empty account, a seven-digit phone and a mail without a top-level domain are all
        // refused locally with the same message.
        assertEquals(badInput, refused(typed(login, "", "secret123")));
        assertEquals(badInput, refused(typed(login, "1380000", "secret123")));
        assertEquals(badInput, refused(typed(login, "user@mail", "secret123")));
        // Counted after the local refusals, so only the next two attempts are measured.
        int before = server.received().size();
        assertEquals("wrong account or password", refused(typed(login, PHONE, "wrong-pass")));
        assertEquals("wrong account or password", refused(typed(login, PHONE, "")));
        // Both the wrong and the empty password reach the server: two requests, two refusals.
        assertEquals(before + 2, server.received().size());
        // Failed logins leave no token behind.
        assertNull(JedverApplication.getToken());

        assertEquals(GuideSelectSpaceActivity.class.getName(), loginOpens(PHONE, "secret123"));
        String token = JedverApplication.getToken();
        // The token is also written to shared preferences under the token key.
        assertEquals(token, SPUtil.get(login, "token", ""));
        assertEquals(PHONE, JedverApplication.mDbUtil.getAccount());
        // The local database file is named after the account.
        assertTrue(login.getDatabasePath(PHONE).exists());
        assertEquals(PHONE, DaoSessionUtils.getDaoInstance().getUserDao().loadAll().get(0).getPhone());
        assertEquals("Hall gateway", DaoSessionUtils.getDaoInstance().getGateWayDao().loadAll().get(0).getDeviceName());
        // The sync leaves exactly one room row.
        assertEquals(1, DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().count());

        // the server now knows a last login: the next login goes to the main screen
        assertEquals(MainAScenceAdjustBrightnessActivity.class.getName(), loginOpens(PHONE, "secret123"));
        // The second login's sync still leaves one gateway, so it does not add a duplicate.
        assertEquals(1, DaoSessionUtils.getDaoInstance().getGateWayDao().queryBuilder().count());
    }

    @Test
    public void codeLoginSendsThePhoneTypeAndKeepsTheStoredPassword() {
        Server server = TestSupport.server();
        server.register(PHONE, "secret123");
        JedverApplication.setToken(null);
        // A first password login so the server records a last login and the stored user has a
        // password.
        assertEquals(GuideSelectSpaceActivity.class.getName(), loginOpens(PHONE, "secret123"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.tap(login.findViewById(R.id.login_img_policy));
        // Switches the form to log in by verification code.
        TestSupport.tap(login.findViewById(R.id.login_tv_by_code_type));
        ((EditText) login.findViewById(R.id.login_et_by_code_account)).setText(PHONE);
        TestSupport.tap(login.findViewById(R.id.login_tv_by_code_get_code));
        TestSupport.waitFor(() -> server.lastCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.login_et_by_code_code)).setText(server.lastCode(PHONE));
        TestSupport.tap(login.findViewById(R.id.login_bt_login));
        assertEquals(MainAScenceAdjustBrightnessActivity.class.getName(),
                TestSupport.nextStarted(login).getComponent().getClassName());

        // The last request to the login path, which the code login sent.
        Server.Received sent = server.received().stream().filter(r -> r.path().endsWith("v1/auth/login"))
                .reduce((first, last) -> last).get();
        // The code login sends accountType 1 in its body.
        assertEquals(1, JsonParser.parseString(sent.body()).getAsJsonObject().get("accountType").getAsInt());
        // The code login keeps the password stored by the earlier login.
        assertEquals("secret123", DaoSessionUtils.getDaoInstance().getUserDao().loadAll().get(0).getPassword());
    }

    @Test
    public void aSceneListThatCannotBeFetchedEndsTheLoginAsFailed() {
        Server server = TestSupport.server();
        server.register(PHONE, "secret123");
        // Only the scene-list fetch fails; every other part of the login is answered.
        server.unreachable("thing/list/scene");
        JedverApplication.setToken(null);
        LoginActivity login = typed(null, PHONE, "secret123");
        TestSupport.tap(login.findViewById(R.id.login_bt_login));
        // The progress dialog's message view is read while the login runs.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The failed scene fetch turns the whole login into the login-failed message.
        TestSupport.waitFor(() -> login.getString(R.string.login_failed).equals(message.getText().toString()));
        // No next screen opens on this failure.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

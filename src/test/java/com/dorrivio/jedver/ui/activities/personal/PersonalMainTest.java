package com.dorrivio.jedver.ui.activities.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.customView.PolicyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.dorrivio.jedver.TestSupport.nextStarted;
import static com.dorrivio.jedver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info edits (name, passwords, bound phone, picture) reach the server and are shown back. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMainTest {
    static final String ACCOUNT = "13800000017", NEW_PHONE = "13900000017";


    /** The network goes again, so later tests start offline as the host does. */
    @After
    public void networkDown() {
        TestSupport.network(false);
    }

    /** Logs in a new account and opens its personal menu, as a user reaches it. */
    static PersonalMenuActivity personalMenu(String account) {
        TestSupport.login(account, "secret123");
        return TestSupport.menu(TestSupport.mainScreen());
    }

    /** Opens the personal info from the personal menu. */
    static PersonalMainActivity personalMain(PersonalMenuActivity menu) {
        TestSupport.tap(menu.findViewById(R.id.person_menu_tv_to_user_info));
        return Robolectric.buildActivity(PersonalMainActivity.class, nextStarted(menu)).setup().get();
    }

    private static long lastOpen;

    /** Opens the screen the entry starts (the entries share a three-second lock on the wall clock). */
    static <T extends Activity> T open(Activity from, int entry, Class<T> screen) {
        waitFor(() -> System.currentTimeMillis() - lastOpen > 3100);
        lastOpen = System.currentTimeMillis();
        TestSupport.tap(from.findViewById(entry));
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Presses confirm in the screen header. */
    static void confirm(Activity a) {
        TestSupport.tap(a.findViewById(R.id.common_head_tv_success));
    }

    /** The shown notice's message; the user then closes it with its button. */
    static String dialogMessage() {
        Dialog notice = ShadowDialog.getLatestDialog();
        String message = ((TextView) notice.findViewById(R.id.sure_center_dialog_tv_title)).getText().toString();
        TestSupport.tap(notice.findViewById(R.id.sure_center_dialog_bt_sure));
        return message;
    }

    /** Hands the child's result back to the parent as the system would. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Changes the login password with the code the server sends (after the previous one); returns that code. */
    static String changePassword(Server server, PersonalMainActivity main, String old, String now, String previousCode) {
        PersonalEditPwdActivity pwd = open(main, R.id.person_main_info_pwd, PersonalEditPwdActivity.class);
        TestSupport.tap(pwd.findViewById(R.id.person_edit_pwd_tv_get_code));
        waitFor(() -> server.lastCode(ACCOUNT) != null && !server.lastCode(ACCOUNT).equals(previousCode));
        type(pwd, R.id.person_edit_pwd_et_old_pwd, old);
        type(pwd, R.id.person_edit_pwd_et_new_pwd, now);
        type(pwd, R.id.person_edit_pwd_et_sure_pwd, now);
        String code = server.lastCode(ACCOUNT);
        type(pwd, R.id.person_edit_pwd_et_code, code);
        confirm(pwd);
        waitFor(pwd::isFinishing); // it closes only when the server took the new password
        returnResult(main, pwd);
        return code;
    }

    static String wrongCode(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** Presses the button; the server's answer to the wrong code is shown as a toast. */
    static void assertWrongCodeShown(View button) {
        ShadowToast.reset();
        TestSupport.tap(button);
        waitFor(() -> ShadowToast.showedToast("wrong verification code"));
    }

    @Test
    public void editsAreCheckedSentAndShown() throws Exception {
        Server server = TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        PersonalMenuActivity menu = personalMenu(ACCOUNT);

        // The login password alone: saved with ✓, so the next change takes it as the old one
        PersonalMainActivity main = personalMain(menu);
        String firstCode = changePassword(server, main, "secret123", "newsecret1", null);
        confirm(main);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        waitFor(main::isFinishing);
        assertEquals("newsecret1", DaoSessionUtils.getDaoInstance().getUserDao().loadAll().get(0).getPassword());
        returnResult(menu, main);
        main = personalMain(menu);

        // Name: empty is refused with its message, then the new name is shown
        PersonalEidtNameActivity name = open(main, R.id.person_main_info_name, PersonalEidtNameActivity.class);
        type(name, R.id.person_edit_name_et_email, "");
        confirm(name);
        assertEquals(name.getString(R.string.str_person_name_not_be_null), dialogMessage());
        assertFalse(name.isFinishing());
        type(name, R.id.person_edit_name_et_email, "Alice");
        confirm(name);
        returnResult(main, name);
        assertEquals("Alice", ((TextView) main.findViewById(R.id.person_main_tv_info_name)).getText().toString());

        // Gateway password: mismatched confirmation is refused, then the new one is kept
        PersonalEditCenterPswActivity center = open(main, R.id.person_main_info_center_pwd, PersonalEditCenterPswActivity.class);
        type(center, R.id.person_edit_center_pwd_et_old_pwd, "0000");
        type(center, R.id.person_edit_center_pwd_et_new_pwd, "1234");
        type(center, R.id.person_edit_center_pwd_et_sure_pwd, "1235");
        confirm(center);
        assertEquals(center.getString(R.string.str_person_the_two_passwords_are_inconsistent), dialogMessage());
        assertFalse(center.isFinishing());
        type(center, R.id.person_edit_center_pwd_et_sure_pwd, "1234");
        confirm(center);
        returnResult(main, center);

        // Login password: with the code the server sent, the new password is set on the server
        String pwdCode = changePassword(server, main, "newsecret1", "newsecret2", firstCode);

        // Phone: verify the bound number with its code, then bind a new one with the new number's code
        TestSupport.tap(main.findViewById(R.id.person_main_info_phone));
        Intent verifyIntent = nextStarted(main);
        PersonalVerifyActivity verify = Robolectric.buildActivity(PersonalVerifyActivity.class, verifyIntent).setup().get();
        TestSupport.tap(verify.findViewById(R.id.person_verify_tv_code));
        waitFor(() -> server.lastCode(ACCOUNT) != null && !server.lastCode(ACCOUNT).equals(pwdCode));
        type(verify, R.id.person_verify_et_code, "12");
        TestSupport.tap(verify.findViewById(R.id.person_verify_bt_next));
        assertEquals(verify.getString(R.string.str_account_code_error), dialogMessage());
        type(verify, R.id.person_verify_et_code, wrongCode(server.lastCode(ACCOUNT)));
        assertWrongCodeShown(verify.findViewById(R.id.person_verify_bt_next));
        type(verify, R.id.person_verify_et_code, server.lastCode(ACCOUNT));
        TestSupport.tap(verify.findViewById(R.id.person_verify_bt_next));
        PersonalChangeBindActivity bind = Robolectric.buildActivity(PersonalChangeBindActivity.class, nextStarted(verify)).setup().get();
        type(bind, R.id.person_change_bind_et_new_account, NEW_PHONE);
        TestSupport.tap(bind.findViewById(R.id.person_change_bind_tv_code));
        waitFor(() -> server.lastCode(NEW_PHONE) != null);
        type(bind, R.id.person_change_bind_et_code, wrongCode(server.lastCode(NEW_PHONE)));
        confirm(bind);
        assertWrongCodeShown(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        type(bind, R.id.person_change_bind_et_code, server.lastCode(NEW_PHONE));
        confirm(bind);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        waitFor(bind::isFinishing);
        assertEquals(NEW_PHONE, server.user(ACCOUNT).get("phoneNumber").getAsString());
        shadowOf(main).receiveResult(verifyIntent, shadowOf(verify).getResultCode(), null);
        assertEquals(NEW_PHONE, ((TextView) main.findViewById(R.id.person_main_tv_info_phone)).getText().toString());

        // Privacy policy
        TestSupport.tap(main.findViewById(R.id.person_main_info_privacy_box));
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PolicyDialog && policy.isShowing());
        policy.dismiss();

        // Picture: the picked image is copied into the app's pictures
        TestSupport.tap(main.findViewById(R.id.person_main_info_avtor));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Confirm: the changes go to the server and into the account's row
        confirm(main);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        waitFor(main::isFinishing);
        assertEquals("Alice", server.user(ACCOUNT).get("username").getAsString());
        assertEquals("1234", server.user(ACCOUNT).get("centerPwd").getAsString());
        User user = DaoSessionUtils.getDaoInstance().getUserDao().loadAll().get(0);
        assertEquals("Alice", user.getUserName());
        assertEquals("1234", user.getCenterPwd());
        assertEquals("newsecret2", user.getPassword());
        assertTrue(new File(user.getAvtor()).exists());
    }

    /** A wrong code for the new login password is told, and the right one then sets it. */
    @Test
    public void wrongCodeForNewPasswordIsShownAndRetried() {
        String account = "13800000047";
        Server server = TestSupport.server();
        TestSupport.network(true);
        PersonalMainActivity main = personalMain(personalMenu(account));
        PersonalEditPwdActivity pwd = open(main, R.id.person_main_info_pwd, PersonalEditPwdActivity.class);
        TestSupport.tap(pwd.findViewById(R.id.person_edit_pwd_tv_get_code));
        waitFor(() -> server.lastCode(account) != null);
        type(pwd, R.id.person_edit_pwd_et_old_pwd, "secret123");
        type(pwd, R.id.person_edit_pwd_et_new_pwd, "newsecret1");
        type(pwd, R.id.person_edit_pwd_et_sure_pwd, "newsecret1");
        type(pwd, R.id.person_edit_pwd_et_code, wrongCode(server.lastCode(account)));
        assertWrongCodeShown(pwd.findViewById(R.id.common_head_tv_success));
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.person_edit_pwd_et_code, server.lastCode(account));
        confirm(pwd);
        waitFor(pwd::isFinishing);
        assertEquals("newsecret1", shadowOf(pwd).getResultIntent().getStringExtra("pwd"));
    }
}

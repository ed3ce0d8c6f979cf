/*
 * Tests the personal menu reached from the main screen. It starts with a wrong centre password
 * that the dialog refuses, then opens the device, room and scene screens and the hidden test
 * screen. It uploads the account's database file, compares it byte for byte with what the server
 * got, and checks the progress dialog. It then logs out from personal info. A second test writes
 * an upload body twice, as a retried request does, and checks that the second write carries every
 * byte.
 */
package com.dorrivio.jedver.ui.activities.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.net.UploadCallback;
import com.dorrivio.jedver.net.UploadRequestBody;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.device.DeviceManagerActivity;
import com.dorrivio.jedver.ui.activities.loginreg.LoginActivity;
import com.dorrivio.jedver.ui.activities.main.MainAScenceAdjustBrightnessActivity;
import com.dorrivio.jedver.ui.activities.scence.ScenceManageActivity;
import com.dorrivio.jedver.ui.activities.space.SpaceManageActivity;
import com.dorrivio.jedver.ui.activities.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Response;

import static com.dorrivio.jedver.TestSupport.nextStarted;
import static com.dorrivio.jedver.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal menu opens its screens, uploads the account database, and leads to logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMenuTest {
    /**
     * A number of its own keeps this test's server-side user and uploaded file apart from other
     * tests.
     */
    private static final String ACCOUNT = "13800000016";

    /** Clicks a menu entry and checks the screen it opens, then returns to the menu as the child would. */
    private static Intent open(Activity menu, int id, Class<?> screen) {
        TestSupport.tap(menu.findViewById(id));
        Intent next = nextStarted(menu);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Handing back a cancelled result returns the menu to the foreground, so the next entry
        // can be tapped.
        shadowOf(menu).receiveResult(next, Activity.RESULT_CANCELED, null);
        return next;
    }

    @Test
    public void menuOpensUploadsAndLogsOut() throws Exception {
        Server server = TestSupport.server();
        TestSupport.login(ACCOUNT, "secret123");
        // A new account reaches the menu from the main screen with its centre password; a wrong one is refused.
        MainAScenceAdjustBrightnessActivity mainScreen = TestSupport.mainScreen();
        TestSupport.tap(mainScreen.findViewById(R.id.person_main));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.main_center_pwd)).setText("1234");
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.main_center_pwd_sure));
        assertEquals(mainScreen.getString(R.string.pwd_err_notice),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.main_center_pwd_notice)).getText().toString());
        // TestSupport.menu takes the main screen the rest of the way into the menu.
        PersonalMenuActivity menu = TestSupport.menu(mainScreen);
        assertEquals(ACCOUNT, ((TextView) menu.findViewById(R.id.person_menu_tv_user_name)).getText().toString());

        open(menu, R.id.person_menu_cl_to_device, DeviceManagerActivity.class);
        open(menu, R.id.person_menu_cl_to_room, SpaceManageActivity.class);
        open(menu, R.id.person_menu_cl_to_scene, ScenceManageActivity.class);
        // Eight finger taps on the menu's blank background, below its entries, open the test screen.
        View background = menu.findViewById(R.id.person_menu_main);
        // The presses land 4 px above the background's bottom edge, below every entry, so no entry
        // takes them.
        for (int i = 0; i < 8; i++) TestSupport.press(background, background.getWidth() / 2f, background.getHeight() - 4);
        assertEquals(TestActivity.class.getName(), nextStarted(menu).getComponent().getClassName());

        // Upload: the account's database file reaches the server, the dialog shows progress and success
        File db = menu.getDatabasePath(JedverApplication.getDbUtil().getAccount());
        TestSupport.tap(menu.findViewById(R.id.person_menu_cl_file_up_load));
        // The upload runs in the background, so the test waits until the server holds bytes for
        // this account.
        waitFor(() -> server.upload(ACCOUNT) != null);
        assertArrayEquals(Files.readAllBytes(db.toPath()), server.upload(ACCOUNT));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The success text replaces the dialog message only once the upload has finished, after
        // which progress must read 100.
        waitFor(() -> menu.getString(R.string.str_person_msg_upload_success).equals(message.getText().toString()));
        assertEquals(100, ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar)).getProgress());

        // Personal info, then logout: token and account cleared, database removed, login shown
        Intent info = open(menu, R.id.person_menu_tv_to_user_info, PersonalMainActivity.class);
        // open already returned a cancelled result, so the info screen is built separately from
        // its intent to reach the logout button.
        PersonalMainActivity main = Robolectric.buildActivity(PersonalMainActivity.class, info).setup().get();
        TestSupport.tap(main.findViewById(R.id.person_main_bt_info_logout));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Logout clears the token and account to empty strings and the user id to 0.
        assertEquals("", JedverApplication.getToken());
        assertEquals("", JedverApplication.getDbUtil().getAccount());
        assertEquals(0L, JedverApplication.getUserUtil().getUserId());
        assertFalse(db.exists());
        // Besides the file check, the server's request log must show the upload path.
        assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/upload")));
    }

    /** The upload's body, written again as a retried request writes it, reaches the new request whole. */
    @Test
    public void uploadBodyWrittenAgainGoesToTheNewRequest() throws IOException {
        // The callbacks are left empty because no call is ever made; only writeTo is exercised.
        UploadRequestBody<Object> body = new UploadRequestBody<>(RequestBody.create(MediaType.parse("multipart/form-data"),
                new byte[]{1, 2, 3}), new UploadCallback<Object>() {
            @Override
            public void onSuccess(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
        Buffer first = new Buffer();
        Buffer second = new Buffer();
        body.writeTo(first);
        // A second write into a new buffer stands in for a retry, and it must still carry all
        // three bytes.
        body.writeTo(second);
        assertArrayEquals(new byte[]{1, 2, 3}, second.readByteArray());
    }
}

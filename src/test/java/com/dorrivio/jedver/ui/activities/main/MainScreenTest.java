package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;
import com.dorrivio.jedver.ui.activities.guide.GuideSettingNetPwdActivity;
import com.dorrivio.jedver.ui.customView.LightProgressView;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static com.dorrivio.jedver.ui.activities.guide.GuideTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Pick a room and a scene, the lights ramp up, drag the brightness, switch off. */
    @Test
    public void sceneOnBrightnessAndOffCarryRoomGroupAndLevel() {
        Server server = loggedInThroughGuide("13800000006");
        TestSupport.bluetoothOn();
        MainAScenceAdjustBrightnessActivity main = Robolectric.buildActivity(MainAScenceAdjustBrightnessActivity.class, new Intent()).setup().get();
        TextView room = main.findViewById(R.id.select_room_en);
        assertEquals(main.getString(R.string.whole_house), room.getText().toString());
        TestSupport.tap(room);
        TestSupport.tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.main_rv_select_room), 2));
        assertEquals("Master bedroom", room.getText().toString()); // group 2

        // Row 0 is the date tile; row 3 is "Warm" (scene group 1).
        View warm = row(main.findViewById(R.id.main_sence_list), 3);
        assertEquals(main.getString(R.string.str_scene_warm), ((TextView) warm.findViewById(R.id.main_tv_sceneName)).getText().toString());
        TestSupport.tap(warm);
        assertAdvertised(2, 1, 0, 0);
        assertEquals(4, command(server, 137, 2, 1, null).get("controlType").getAsInt());
        LightProgressView bar = main.findViewById(R.id.main_progress_lp_progress);
        TestSupport.waitFor(() -> bar.isEnabled() && bar.getProgress() == bar.getWidth() && bar.getWidth() > 0);
        assertEquals("100%", ((TextView) main.findViewById(R.id.main_progress_bar_tv)).getText().toString());

        // Drag to the middle: 50 % goes out as F9 01 32 over BLE and as "32" to the gateway.
        int w = bar.getWidth();
        touch(bar, MotionEvent.ACTION_DOWN, w);
        touch(bar, MotionEvent.ACTION_MOVE, w / 2f);
        touch(bar, MotionEvent.ACTION_UP, w / 2f);
        assertAdvertised(2, 0xF9, 1, 50);
        command(server, 136, 2, 1, "32");
        // Drawn on past the bar's right end, the level stops at 100 %.
        touch(bar, MotionEvent.ACTION_DOWN, w / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, w * 1.5f);
        touch(bar, MotionEvent.ACTION_UP, w * 1.5f);
        assertAdvertised(2, 0xF9, 1, 100);
        command(server, 136, 2, 1, "64");

        // The scene button, pressed on its picture, switches the room off (scene group 0x3F).
        TestSupport.press(main.findViewById(R.id.main_progress_bar_im_center_scene));
        assertAdvertised(2, 0x3F, 0, 0);
        command(server, 137, 2, 0x3F, null);
    }

    /** The phone's language changes while the main screen is open; the chosen room still takes the scene. */
    @Test
    public void languageChangeKeepsTheChosenRoom() {
        loggedInThroughGuide("13800000016");
        TestSupport.bluetoothOn();
        ActivityController<MainAScenceAdjustBrightnessActivity> controller =
                Robolectric.buildActivity(MainAScenceAdjustBrightnessActivity.class, new Intent()).setup();
        MainAScenceAdjustBrightnessActivity main = controller.get();
        TestSupport.tap(main.findViewById(R.id.select_room_en));
        TestSupport.tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.main_rv_select_room), 2));

        Configuration chinese = new Configuration(main.getResources().getConfiguration());
        chinese.setLocale(Locale.SIMPLIFIED_CHINESE);
        controller.configurationChange(chinese);
        TextView room = main.findViewById(R.id.select_room_zh);
        assertTrue(room.isShown());
        assertEquals("Master bedroom", room.getText().toString());
        TestSupport.tap(row(main.findViewById(R.id.main_sence_list), 3));
        assertAdvertised(2, 1, 0, 0);
    }

    @After
    public void networkDown() {
        TestSupport.network(false);
    }

    /** Logs in and goes through the guide with the network up: three rooms, network password 12345678. */
    static Server loggedInThroughGuide(String account) {
        Server server = TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        Intent guide = TestSupport.login(account, "secret123");
        GuideSelectSpaceActivity select = Robolectric.buildActivity(GuideSelectSpaceActivity.class, guide).setup().get();
        TestSupport.tap(select.findViewById(R.id.bt_guide_next));
        GuideSettingNetPwdActivity pwd = Robolectric.buildActivity(GuideSettingNetPwdActivity.class,
                TestSupport.nextStarted(select)).setup().get();
        ((EditText) pwd.findViewById(R.id.guide_set_et_net_pwd)).setText("12345678");
        TestSupport.tap(pwd.findViewById(R.id.guide_set_bt_next));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        TestSupport.nextStarted(pwd);
        return server;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The group frame advertised last: the room group in the level byte, then the first values. */
    private static void assertAdvertised(int roomGroup, int v0, int v1, int v2) {
        byte[] ad = BleAdService.getAdvertiseData().getServiceData().get(ParcelUuid.fromString(BleAdService.SERVICE));
        // header 14 02, length 90, command 107, type 92, net password 12 34 56 78, source 16
        int[] head = {0x14, 0x02, 90, 107, 92, 0x12, 0x34, 0x56, 0x78, 16};
        for (int i = 0; i < head.length; i++) assertEquals(head[i], ad[i] & 0xFF);
        int[] tail = {30, roomGroup, v0, v1, v2};
        for (int i = 0; i < tail.length; i++) assertEquals(tail[i], ad[12 + i] & 0xFF);
        assertEquals(21, ad.length);
    }

    /** Waits for the gateway control command (act 501) with these keys. */
    private static JsonObject command(Server server, int operateType, int roomGroup, int sceneGroup, String values) {
        JsonObject[] found = new JsonObject[1];
        TestSupport.waitFor(() -> server.commands().stream().anyMatch(c -> {
            JsonObject keys = c.body().getAsJsonObject("keys").getAsJsonObject("controlKeys");
            boolean match = c.act().equals("501") && c.body().get("operateType").getAsInt() == operateType
                    && keys.get("roomGroup").getAsInt() == roomGroup && keys.get("sceneGroup").getAsInt() == sceneGroup
                    && String.valueOf(values).equals(String.valueOf(keys.has("values") ? keys.get("values").getAsString() : null));
            if (match) found[0] = c.body();
            return match;
        }));
        return found[0];
    }
}

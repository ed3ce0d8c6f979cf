package com.dorrivio.jedver.ui.activities.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.guide.GuideSelectSpaceActivity;
import com.dorrivio.jedver.ui.activities.guide.GuideTest;
import com.dorrivio.jedver.ui.activities.guide.GuideSettingNetPwdActivity;
import com.dorrivio.jedver.ui.customView.LightProgressView;
import com.dorrivio.jedver.utils.ble.BleAdService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** J6: pick a room and a scene, the lights ramp up, drag the brightness, switch off. */
    @Test
    public void sceneOnBrightnessAndOffCarryRoomGroupAndLevel() {
        Server server = loggedInThroughGuide("13800000006");
        TestSupport.bluetoothOn();
        MainAScenceAdjustBrightnessActivity main = Robolectric.buildActivity(MainAScenceAdjustBrightnessActivity.class, new Intent()).setup().get();
        TextView room = main.findViewById(R.id.select_room_en);
        assertEquals(main.getString(R.string.whole_house), room.getText().toString());

        // Room picker: Master bedroom is the guide's second room (group 2).
        room.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        row(picker.findViewById(R.id.main_rv_select_room), 2).performClick();
        assertEquals("Master bedroom", room.getText().toString());

        // Scene row 3 is "Warm" (group 1); row 0 is the date tile.
        View warm = row(main.findViewById(R.id.main_sence_list), 3);
        assertEquals(main.getString(R.string.str_scene_warm), ((TextView) warm.findViewById(R.id.main_tv_sceneName)).getText().toString());
        warm.performClick();
        assertAdvertised(2, 1, 0, 0);
        assertEquals(4, command(server, 137, 2, 1, null).get("controlType").getAsInt());

        LightProgressView bar = main.findViewById(R.id.main_progress_lp_progress);
        TestSupport.waitFor(() -> bar.isEnabled() && bar.getProgress() == bar.getWidth() && bar.getWidth() > 0);
        assertEquals("100%", ((TextView) main.findViewById(R.id.main_progress_bar_tv)).getText().toString());

        // Drag to the middle: 50 % goes out as F9 01 32 <scene> over BLE and "32" to the gateway.
        int w = bar.getWidth();
        touch(bar, MotionEvent.ACTION_DOWN, w);
        touch(bar, MotionEvent.ACTION_MOVE, w / 2f);
        touch(bar, MotionEvent.ACTION_UP, w / 2f);
        assertAdvertised(2, 0xF9, 1, 50);
        command(server, 136, 2, 1, "32");

        // The scene button switches the room off (scene group 0x3F).
        main.findViewById(R.id.main_progress_bar_ct_scene).performClick();
        assertAdvertised(2, 0x3F, 0, 0);
        command(server, 137, 2, 0x3F, null);
    }

    @After
    public void networkDown() {
        GuideTest.network(false);
    }

    /** Logs in and goes through the guide (network up: three rooms and the network password 12345678 also reach the server). */
    static Server loggedInThroughGuide(String account) {
        Server server = TestSupport.server();
        Intent guide = TestSupport.login(account, "secret123");
        GuideTest.network(true);
        GuideSelectSpaceActivity select = Robolectric.buildActivity(GuideSelectSpaceActivity.class, guide).setup().get();
        select.findViewById(R.id.bt_guide_next).performClick();
        GuideSettingNetPwdActivity pwd = Robolectric.buildActivity(GuideSettingNetPwdActivity.class,
                TestSupport.nextStarted(select)).setup().get();
        ((EditText) pwd.findViewById(R.id.guide_set_et_net_pwd)).setText("12345678");
        pwd.findViewById(R.id.guide_set_bt_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure).performClick();
        TestSupport.nextStarted(pwd);
        return server;
    }

    static View row(RecyclerView list, int position) {
        TestSupport.waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The group frame advertised last: room group in the level byte, then the first three values. */
    private static void assertAdvertised(int roomGroup, int v0, int v1, int v2) {
        byte[] ad = BleAdService.getAdvertiseData().getServiceData().get(ParcelUuid.fromString(BleAdService.SERVICE));
        assertEquals(21, ad.length);
        // header 20 02, length 90, command 107 (0x6B), type 92, net password "12345678" as 12 34 56 78
        assertEquals("14025a6b5c12345678", hex(ad).substring(0, 18));
        assertEquals(16, ad[9]); // source address createAddr(0, 2, 0)
        assertEquals(30, ad[12]);
        assertEquals(roomGroup, ad[13]);
        assertEquals(v0, ad[14] & 0xff);
        assertEquals(v1, ad[15] & 0xff);
        assertEquals(v2, ad[16] & 0xff);
    }

    /** Waits for the gateway control command (act 501) with these keys. */
    private static JsonObject command(Server server, int operateType, int roomGroup, int sceneGroup, String values) {
        JsonObject[] found = new JsonObject[1];
        TestSupport.waitFor(() -> server.commands().stream().anyMatch(c -> {
            JsonObject keys = c.body().getAsJsonObject("keys").getAsJsonObject("controlKeys");
            boolean match = c.act().equals("501") && c.body().get("operateType").getAsInt() == operateType
                    && keys.get("roomGroup").getAsInt() == roomGroup && keys.get("sceneGroup").getAsInt() == sceneGroup
                    && (values == null ? !keys.has("values") : keys.has("values") && values.equals(keys.get("values").getAsString()));
            if (match) found[0] = c.body();
            return match;
        }));
        return found[0];
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}

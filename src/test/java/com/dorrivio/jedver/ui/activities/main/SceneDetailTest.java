/*
 * Checks the scene detail screen against a scene's room and devices. Two devices for the master
 * bedroom are uploaded to the server as offline data, and the account then logs in again so they
 * sync to the phone. The test picks a room on the main screen and long-presses the "Warm" scene to
 * open its detail. It then checks four things: the room and device names, a drag that scrolls the
 * page, a tap that switches the lamp on through the gateway, and long presses that start each
 * device type's control screen. The device helper builds each uploaded device as JSON, and text
 * reads a label.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.DeviceResponse;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.dorrivio.jedver.ui.activities.guide.GuideTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SceneDetailTest {
    /**
     * The guide login and the later login share this account, so the data uploaded with the first
     * session's token belongs to the account that syncs it.
     */
    private static final String ACCOUNT = "13800000007";

    /** A scene's room and devices (synced at a later login); tap switches, long press opens the control by type. */
    @Test
    public void sceneDetailListsRoomDevicesAndOpensControlByType() {
        // The returned server records every gateway command the app sends, which the tap check
        // below waits on.
        Server server = MainScreenTest.loggedInThroughGuide(ACCOUNT);
        // Room names reach the database asynchronously after the guide, and the bedroom's id is
        // needed for the devices below.
        TestSupport.waitFor(() -> DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.RoomName.eq("Master bedroom")).unique() != null);
        long bedroom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.RoomName.eq("Master bedroom")).unique().getRoomId();
        // Devices added on another phone without a gateway reach the cloud as offline data.
        List<OffData> added = new ArrayList<>();
        // Type 0x53 with address "0A" is expected below to open the lamp control screen, and its
        // stored box is looked up by that address.
        added.add(OffDataUtil.createOffData(device(bedroom, 0x53, "Desk lamp", "0A"), 1, 3));
        added.add(OffDataUtil.createOffData(device(bedroom, 0x61, "Curtain", "0B"), 1, 3));
        // blockingFirst holds the test until the upload has returned, so the login that follows
        // can already fetch both devices.
        RequestFactory.getRequest(RequestService.class).uploadOffLineData(JedverApplication.getToken(),
                ResponseUtil.getInstance().exchangeByOffData(added)).blockingFirst();

        // A fresh login is what pulls the uploaded devices into the local database.
        Intent toMain = TestSupport.login(ACCOUNT, "secret123");
        TestSupport.bluetoothOn();
        MainAScenceAdjustBrightnessActivity main = Robolectric.buildActivity(MainAScenceAdjustBrightnessActivity.class, toMain).setup().get();
        TestSupport.tap(main.findViewById(R.id.select_room_en));
        // The third row of the room chooser is expected to be the master bedroom, which the detail
        // screen is checked for below.
        TestSupport.tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.main_rv_select_room), 2));
        row(main.findViewById(R.id.main_sence_list), 3).performLongClick(); // "Warm", scene group 1
        // The detail screen is built from the intent that the long press just started.
        MainScenceDetailActivity detail = Robolectric.buildActivity(MainScenceDetailActivity.class,
                TestSupport.nextStarted(main)).setup().get();
        String warm = main.getString(R.string.str_scene_warm);
        assertEquals(warm, text(detail.getWindow().getDecorView(), R.id.main_scene_detail_tv_scene_name));
        View room = row(detail.findViewById(R.id.main_scene_detail_rv_roomList), 0);
        assertEquals("Master bedroom", text(room, R.id.main_scene_detail_tv_room_name));
        RecyclerView devices = room.findViewById(R.id.main_scene_detail_rv_deviceList);
        assertEquals("Desk lamp", text(row(devices, 0), R.id.device_manage_tv_deviceName));
        assertEquals("Curtain", text(row(devices, 1), R.id.device_manage_tv_deviceName));
        // A finger drawn up from the lamp's tile scrolls the page and leaves the lamp off.
        View page = detail.findViewById(R.id.main_scene_detail_rv_roomList);
        while (!page.canScrollVertically(1)) page = (View) page.getParent();
        View lamp = row(devices, 0);
        Rect shown = new Rect();
        lamp.getLocalVisibleRect(shown);
        // The drag starts 5 px above the bottom of the tile's visible part and ends 5 px below its
        // top, so both ends stay on the lamp.
        TestSupport.drag(lamp, lamp.getWidth() / 2f, shown.bottom - 5, shown.top + 5);
        assertTrue(page.getScrollY() > 0);

        // A tap switches the lamp on: gateway command 1 for its address; the stored box is open.
        ControllerBoxDao boxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao();
        // The lamp starts off, so the tap below has something to switch on.
        assertFalse(boxes.queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq("0A")).unique().getIsOpen());
        TestSupport.tap(row(devices, 0));
        // The gateway command arrives asynchronously; the test waits for operateType 1 aimed at
        // address "0A".
        TestSupport.waitFor(() -> server.commands().stream().anyMatch(c -> c.body().get("operateType").getAsInt() == 1
                && "0A".equals(c.body().getAsJsonObject("keys").getAsJsonObject("controlKeys").get("adrS").getAsString())));
        assertTrue(boxes.queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq("0A")).unique().getIsOpen());

        // A long press opens the control screen of the device's type, with its room and box.
        row(devices, 0).performLongClick();
        // getNextStartedActivity takes the intent off the queue, so the second long press reads
        // its own intent rather than the lamp's.
        Intent control = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainSeWenLightActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("Master bedroom", control.getStringExtra("roomName"));
        assertEquals("0A", ((ControllerBoxVo) control.getSerializableExtra("Box")).getADR_S());
        row(devices, 1).performLongClick();
        control = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainCurtainActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("0B", ((ControllerBoxVo) control.getSerializableExtra("Box")).getADR_S());
        // Group 1 is the "Warm" scene that was long-pressed on the main screen.
        assertEquals(1, control.getIntExtra("GroupId", -1));
        assertEquals(warm, control.getStringExtra("sceneName"));
    }

    /**
     * Turning the network off after each test keeps later tests from finding it still up.
     */
    @After
    public void networkDown() {
        TestSupport.network(false);
    }

    /**
     * Serialises one device for the offline upload, with channel 1 and the same LAMP_PO and SCE1
     * values for every device. The MAC ends with the address, so "0A" gives A4:C1:38:00:00:0A and
     * the two devices differ.
     */
    private static String device(long roomId, int type, String name, String adrS) {
        DeviceResponse d = new DeviceResponse();
        d.setRoomId(roomId);
        d.setDeviceType(type);
        d.setDeviceName(name);
        d.setChannel(1);
        d.setADR_S(adrS);
        d.setMAC("A4:C1:38:00:00:" + adrS);
        d.setLAMP_PO("8080");
        d.setSCE1("FF40");
        return new Gson().toJson(d);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

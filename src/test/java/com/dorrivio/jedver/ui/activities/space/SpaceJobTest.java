/*
 * Walks through rooms from the personal menu with a logged-in account and the network flag on:
 * adding, opening, renaming and deleting a room. Each step is checked against the greenDAO tables,
 * re-read after clearing the session cache, and against the rooms held by the test Server. The
 * main test then stops the server and checks that a new room is queued as an OffData row,
 * restarting the server in a finally block. Other tests cover renaming a room back to its first
 * name, the taken-name message after a new scene is dropped, RoomUtil's group choice and the
 * limits on adding a room. lamp, layout and text are public and are also used by ScenceJobTest.
 */
package com.dorrivio.jedver.ui.activities.space;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.OffData;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.personal.PersonalMenuActivity;
import com.dorrivio.jedver.ui.activities.scence.ScenceDetailActivity;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.RoomUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rooms, reached from PersonalMenuActivity: list, add, open, rename, delete; offline changes queued. */
@RunWith(RobolectricTestRunner.class)
public class SpaceJobTest {
    /**
     * The account that logs in; server.rooms is looked up by the same string.
     */
    private static final String ACCOUNT = "13800000001";

    /** The host has no network callback: the app's default is "not connected"; leave it so for other tests. */
    @After
    public void disconnect() {
        JedverApplication.setConnectNetWork(false);
    }

    @Test
    public void roomsAddOpenRenameDeleteAndQueueWhileServerIsAway() {
        Server server = TestSupport.server();
        TestSupport.login(ACCOUNT, "secret123");
        JedverApplication.setConnectNetWork(true);
        PersonalMenuActivity menu = TestSupport.menu(TestSupport.mainScreen());
        TestSupport.tap(menu.findViewById(R.id.person_menu_cl_to_room));
        Intent toManage = TestSupport.nextStarted(menu);
        SpaceManageActivity manage = Robolectric.buildActivity(SpaceManageActivity.class, toManage).setup().get();

        // addRoom returns only after the add screen has finished with RESULT_OK.
        Intent toAdd = addRoom(manage, "Study");
        Room study = room("Study");
        // The first added room gets group 1, and 13 default scenes are stored for it.
        assertEquals(1, study.getGroupId());
        assertEquals(13, DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(study.getRoomId())).count());
        // The server copy has the same name and the same roomId as the local row.
        assertEquals("Study", server.rooms(ACCOUNT).get(0).get("roomName").getAsString());
        assertEquals(study.getRoomId().longValue(), server.rooms(ACCOUNT).get(0).get("roomId").getAsLong());

        // The lamp is stored before the result is fed back, so the reloaded list shows 1 device
        // for the room.
        lamp(study.getRoomId());
        shadowOf(manage).receiveResult(toAdd, Activity.RESULT_OK, null);
        assertEquals("1 rooms", text(manage, R.id.room_manage_tv_roomName));
        // The list is laid out by hand; otherwise getChildAt(0) would be null.
        RecyclerView list = layout(manage, R.id.room_manage_rl_roomList);
        assertEquals("1 devices", ((TextView) list.getChildAt(0).findViewById(R.id.room_manage_tv_roomList_DeviceNum)).getText().toString());
        TestSupport.tap(list.getChildAt(0));
        Intent toDetail = TestSupport.nextStarted(manage);
        SpaceDetailActivity detail = Robolectric.buildActivity(SpaceDetailActivity.class, toDetail).setup().get();
        assertEquals("Study", text(detail, R.id.common_head_tv_title));
        assertEquals("13 scenes", text(detail, R.id.room_detail_tv_scene_num));
        assertEquals("Desk lamp", ((TextView) layout(detail, R.id.room_detail_rl_device).getChildAt(0)
                .findViewById(R.id.room_detail_tv_device_name)).getText().toString());
        // Waits until the new name is stored and the dialog has closed; the server copy and the
        // screen title then show it.
        Dialog rename = rename(detail, "Library");
        TestSupport.waitFor(() -> room("Library") != null && !rename.isShowing());
        assertEquals("Library", server.rooms(ACCOUNT).get(0).get("roomName").getAsString());
        assertEquals("Library", text(detail, R.id.common_head_tv_title));

        // Goes back to the manage screen and feeds it the detail screen's result.
        TestSupport.tap(detail.findViewById(R.id.common_head_bt_back));
        shadowOf(manage).receiveResult(toDetail, Activity.RESULT_OK, null);
        // In delete mode the top dialog offers select all.
        TestSupport.tap(manage.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(manage.findViewById(R.id.room_manage_tv_delete_room));
        assertEquals(manage.getString(R.string.select_all), text(manage, R.id.top_dialog_tv_success));
        // Tapping the row selects it, and the bottom button deletes it.
        TestSupport.tap(layout(manage, R.id.room_manage_rl_roomList).getChildAt(0));
        TestSupport.tap(manage.findViewById(R.id.dialog_bottom_cl_del));
        // Deleting the room removes it both locally and on the server.
        TestSupport.waitFor(() -> room("Library") == null && server.rooms(ACCOUNT).isEmpty());
        // Its scenes and the lamp's box are removed with it.
        assertEquals(0, DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(study.getRoomId())).count());
        assertEquals("0 rooms", text(manage, R.id.room_manage_tv_roomName));
        assertEquals(0, DaoSessionUtils.getDaoInstance().getControllerBoxDao().count());
        // A request to the thing/del/device path is also sent; the test waits until the server has
        // received it.
        TestSupport.waitFor(() -> server.received().stream().anyMatch(r -> r.path().endsWith("thing/del/device")));

        // The server can't be reached: the room is kept and queued as offline data (add = 1, room = 1).
        Server.stop();
        try {
            addRoom(manage, "Attic");
            Room attic = room("Attic");
            List<OffData> off = DaoSessionUtils.getDaoInstance().getOffDataDao().loadAll();
            assertEquals(1, off.size());
            assertEquals(1, off.get(0).getOperateType());
            assertEquals(1, off.get(0).getModelType());
            // The queued row's fakeId is the local id of the room, and its data holds the name.
            assertEquals(attic.getRoomId().longValue(), off.get(0).getFakeId());
            assertTrue(off.get(0).getData().contains("\"roomName\":\"Attic\""));
        } finally {
            TestSupport.server();
        }
    }

    /** A room renamed on its screen can take its first name back. */
    @Test
    public void renamedRoomTakesItsFirstNameBack() {
        TestSupport.server();
        TestSupport.login(ACCOUNT, "secret123");
        // The room is stored for the logged-in user with group 1; the detail screen finds it
        // through the roomName extra.
        DaoSessionUtils.getDaoInstance().insert(RoomUtil.createRoom("Study", JedverApplication.getUserUtil().getUserId(), 1));
        Intent toDetail = new Intent().putExtra("roomName", "Study");
        SpaceDetailActivity detail = Robolectric.buildActivity(SpaceDetailActivity.class, toDetail).setup().get();
        // Renames the room away and then back. The second rename must be accepted and not refused
        // as a taken name.
        for (String name : new String[]{"Library", "Study"}) {
            Dialog rename = rename(detail, name);
            TestSupport.waitFor(() -> room(name) != null && !rename.isShowing());
        }
        assertEquals("Study", text(detail, R.id.common_head_tv_title));
    }

    /** The "name taken" message of a room still closes and frees Set name after a new scene was begun and dropped. */
    @Test
    public void takenNameMessageAnswersAfterADroppedNewScene() {
        TestSupport.server();
        TestSupport.login(ACCOUNT, "secret123");
        long userId = JedverApplication.getUserUtil().getUserId();
        // A second room named Library exists, so renaming Study to Library is refused.
        DaoSessionUtils.getDaoInstance().insert(RoomUtil.createRoom("Study", userId, 1));
        DaoSessionUtils.getDaoInstance().insert(RoomUtil.createRoom("Library", userId, 2));
        Intent toDetail = new Intent().putExtra("roomName", "Study");
        SpaceDetailActivity detail = Robolectric.buildActivity(SpaceDetailActivity.class, toDetail).setup().get();
        // Starts a new scene from the room screen, cancels the save confirm and goes back,
        // dropping the scene before the rename.
        TestSupport.tap(detail.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(detail.findViewById(R.id.room_detail_cl_add_scene));
        ScenceDetailActivity scene = Robolectric.buildActivity(ScenceDetailActivity.class, TestSupport.nextStarted(detail)).setup().get();
        TestSupport.tap(scene.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_cancel));
        TestSupport.tap(scene.findViewById(R.id.common_head_bt_back));

        // The Set name button is captured from the rename dialog before the taken-name dialog
        // appears on top.
        View setName = rename(detail, "Library").findViewById(R.id.bt_guide_set_name);
        Dialog taken = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.msg_room_name_exists),
                ((TextView) taken.findViewById(R.id.sure_center_dialog_tv_title)).getText().toString());
        // Pressing sure closes the taken-name message, and Set name is enabled again.
        TestSupport.tap(taken.findViewById(R.id.sure_center_dialog_bt_sure));
        assertFalse(taken.isShowing());
        assertTrue(setName.isEnabled());
    }

    /** Opens the room screen's rename dialog from its menu, types the name and presses Set name; returns the dialog. */
    private static Dialog rename(SpaceDetailActivity detail, String name) {
        TestSupport.tap(detail.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(detail.findViewById(R.id.room_detail_cl_change_name));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_guide_addDeviceName)).setText(name);
        TestSupport.tap(rename.findViewById(R.id.bt_guide_set_name));
        return rename;
    }

    /** Opens SpaceAddActivity from the manage screen's menu, types the name and saves; waits for it to close. */
    private static Intent addRoom(SpaceManageActivity manage, String name) {
        TestSupport.tap(manage.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(manage.findViewById(R.id.room_manage_tv_add_room));
        Intent toAdd = TestSupport.nextStarted(manage);
        SpaceAddActivity add = Robolectric.buildActivity(SpaceAddActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.space_add_et_room_name)).setText(name);
        TestSupport.tap(add.findViewById(R.id.common_head_tv_success));
        TestSupport.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        return toAdd;
    }

    /** A lamp (0x51, off) in the room, as the device screens store one. */
    public static ControllerBox lamp(long roomId) {
        Device device = new Device();
        device.setDEV_TYPE(0x51);
        device.setMAC("AA:BB:CC:DD:EE:01");
        // The device is inserted first so its id is set for the box.
        DaoSessionUtils.getDaoInstance().insert(device);
        ControllerBox box = new ControllerBox();
        box.setDeviceId(device.getDeviceId());
        box.setRoomId(roomId);
        box.setName("Desk lamp");
        box.setADR_S("01");
        // The LAMP_PO value here is what ScenceJobTest later expects to find in the scene data.
        box.setLAMP_PO("8000000000");
        DaoSessionUtils.getDaoInstance().insert(box);
        // The scene data is filled with the defaults for type 0x51 and linked to the box. The box
        // is then updated to point back at it, because the data id exists only after that insert.
        BoxSceneData data = ControllerBoxUtil.getDefaultSceneDataByType(0x51);
        data.setBoxId(box.getBoxId());
        DaoSessionUtils.getDaoInstance().insert(data);
        box.setSceneDataId(data.getId());
        DaoSessionUtils.getDaoInstance().update(box);
        return box;
    }

    /** The list, laid out tall enough to hold every item. */
    public static RecyclerView layout(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        // measure(0, 0) asks for unbounded size, and a 100000 px tall layout binds every item, so
        // any row can be reached by index.
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    /** The stored room of that name, read from the database (not the session's cache). */
    private static Room room(String name) {
        // Clearing the cache forces the query to read the database. Returns null when no room has
        // the name.
        DaoSessionUtils.getDaoInstance().clear();
        List<Room> rooms = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.RoomName.eq(name)).list();
        return rooms.isEmpty() ? null : rooms.get(0);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newRoomTakesTheLowestFreeGroup() {
        List<Room> rooms = new ArrayList<>();
        // With groups 0, 1 and 3 taken, the lowest free group is 2.
        for (int g : new int[]{0, 1, 3}) rooms.add(RoomUtil.createRoom("r" + g, 1, g));
        assertEquals(2, RoomUtil.getMinGroupId(rooms));
        // Fills groups 4 to 63 and then 2, so every group from 0 to 63 is used; the test pins the
        // result at 63.
        for (int g = 4; g < 64; g++) rooms.add(RoomUtil.createRoom("r" + g, 1, g));
        rooms.add(RoomUtil.createRoom("r2", 1, 2));
        assertEquals(63, RoomUtil.getMinGroupId(rooms));
    }

    @Test
    public void addRoomRefusesEmptyAndTakenNamesAndMoreThan64Rooms() {
        TestSupport.server();
        TestSupport.login("13800000001", "secret123");
        // The roomNameList extra holds the names the screen treats as already taken.
        Intent intent = new Intent().putStringArrayListExtra("roomNameList", new ArrayList<>(List.of("Study")));
        SpaceAddActivity add = Robolectric.buildActivity(SpaceAddActivity.class, intent).setup().get();
        assertEquals(add.getString(R.string.msg_room_name_cannot_be_empty), save(add, ""));
        assertEquals(add.getString(R.string.msg_room_name_exists), save(add, "Study"));
        long userId = JedverApplication.getUserUtil().getUserId();
        // Inserts 63 more rooms, groups 1 to 63. The count check below shows 64 stored rooms, so
        // Attic is refused as over the limit.
        for (int g = 1; g < 64; g++) DaoSessionUtils.getDaoInstance().insert(RoomUtil.createRoom("r" + g, userId, g));
        assertEquals(add.getString(R.string.str_room_The_number_of_spaces_exceeds_the_maximum_limit), save(add, "Attic"));
        // The refused saves stored nothing, and the add screen stays open.
        assertEquals(64, DaoSessionUtils.getDaoInstance().getRoomDao().count());
        assertFalse(add.isFinishing());
    }

    /** Types the name, saves, and returns the message shown (closing it). */
    private static String save(SpaceAddActivity add, String name) {
        ((EditText) add.findViewById(R.id.space_add_et_room_name)).setText(name);
        TestSupport.tap(add.findViewById(R.id.common_head_tv_success));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_tv_title);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        return message.getText().toString();
    }
}

/*
 * Drives the first-login guide with Robolectric against the test server. It logs in, picks and
 * adds rooms on the room-select and add-room screens, and goes back and forth from the network-key
 * step. It then checks what lands in the local greenDAO database and on the server. The tests
 * share TestSupport's server, its network flag and the database session, and the @After method
 * turns the network off again. The helpers build the screens, tap RecyclerView rows, feed one
 * screen's result into another and wait for background requests before asserting.
 */
package com.dorrivio.jedver.ui.activities.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.device.DeviceAddActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * Account both flow tests log in with; the server's room list and user record are looked up
     * under it.
     */
    private static final String ACCOUNT = "13800000005";

    /** First login → rooms chosen and added → network password → adding devices. */
    @Test
    public void guideStoresRoomsAndNetPasswordThenOpensDeviceAdd() {
        // The returned Server is kept to read back the rooms and the network key that the guide
        // posts.
        Server server = TestSupport.server();
        TestSupport.network(true); // up before the login, as on a phone with a network
        // The intent the login hands on is the one the room-select screen is built from, so the
        // screen starts as it would right after a first login.
        Intent first = TestSupport.login(ACCOUNT, "secret123");
        // The controller is kept, not just the activity, because backFrom must pause, stop,
        // restart and resume this same screen.
        ActivityController<GuideSelectSpaceActivity> selectScreen = Robolectric.buildActivity(GuideSelectSpaceActivity.class, first).setup();
        GuideSelectSpaceActivity select = selectScreen.get();

        // The add screen gets the list; a tapped suggestion fills the name and ✓ returns the list.
        TestSupport.tap(select.findViewById(R.id.guide_select_room_cl_add_room));
        // getNextStartedActivity consumes the intent; it is also the request that receiveResult
        // matches the add screen's answer against.
        Intent toAddRoom = shadowOf(select).getNextStartedActivity();
        GuideAddSpaceActivity add = Robolectric.buildActivity(GuideAddSpaceActivity.class, toAddRoom).setup().get();
        // Tapping the suggestion in row 4 fills the name field, which the next line checks reads
        // Kitchen.
        clickRow(add.findViewById(R.id.rv_guide_addRoomList), 4, R.id.defalut_room_name);
        assertEquals("Kitchen", ((EditText) add.findViewById(R.id.et_guide_addRoomName)).getText().toString());
        TestSupport.tap(add.findViewById(R.id.common_head_tv_success));
        assertTrue(add.isFinishing());
        // Hands the add screen's RESULT_OK intent back to the room screen as if the platform
        // delivered it.
        shadowOf(select).receiveResult(toAddRoom, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Three default rooms plus Kitchen make four rows; removing row 2 drops the third default
        // and leaves Living room, Master bedroom, Kitchen.
        clickRow(select.findViewById(R.id.rv_guide_roomList), 2, R.id.guide_select_remove_room);

        // Next stores the rooms locally with group ids 1, 2, 3 in list order and posts them to the
        // server, as the following asserts check.
        TestSupport.tap(select.findViewById(R.id.bt_guide_next));
        Intent toPwd = TestSupport.nextStarted(select);
        assertEquals(GuideSettingNetPwdActivity.class.getName(), toPwd.getComponent().getClassName());
        assertEquals(List.of("1:Living room", "2:Master bedroom", "3:Kitchen"), storedRooms());
        assertEquals(List.of("Living room", "Master bedroom", "Kitchen"),
                server.rooms(ACCOUNT).stream().map(o -> o.get("roomName").getAsString()).collect(toList()));

        // Back from the network-key step: a room removed, and one Next opens that step once.
        backFrom(toPwd, selectScreen);
        // Row 2 is now Kitchen, so after this only two rooms remain.
        clickRow(select.findViewById(R.id.rv_guide_roomList), 2, R.id.guide_select_remove_room);
        TestSupport.tap(select.findViewById(R.id.bt_guide_next));
        // onlyStarted fails if this single Next opens the network-key step a second time once its
        // requests have answered.
        onlyStarted(select);
        // Kitchen is gone from the stored rooms as well, so the stored set follows the list rather
        // than only growing.
        assertEquals(List.of("1:Living room", "2:Master bedroom"), storedRooms());

        // Back again: the two rooms added get group ids of their own.
        backFrom(toPwd, selectScreen);
        // Each added name is checked against the list the room screen passes along, which by now
        // holds the two remaining rooms.
        addRoom(select, "Pantry");
        addRoom(select, "Garage");
        TestSupport.tap(select.findViewById(R.id.bt_guide_next));
        toPwd = onlyStarted(select);
        // With ids 1 and 2 kept, the new rooms take 3 and 4 rather than reusing ids of rooms
        // removed earlier.
        assertEquals(List.of("1:Living room", "2:Master bedroom", "3:Pantry", "4:Garage"), storedRooms());

        // Next only when the PwdEditText is full; the dialog's confirm stores it and goes on.
        GuideSettingNetPwdActivity pwd = Robolectric.buildActivity(GuideSettingNetPwdActivity.class, toPwd).setup().get();
        EditText pwdEdit = pwd.findViewById(R.id.guide_set_et_net_pwd);
        // Four characters leave Next disabled.
        pwdEdit.setText("8765");
        assertFalse(pwd.findViewById(R.id.guide_set_bt_next).isEnabled());
        pwdEdit.setText("87654321");
        // With eight characters Next is enabled, but a tap only shows a confirm dialog.
        TestSupport.tap(pwd.findViewById(R.id.guide_set_bt_next));
        assertEquals(pwd.getString(R.string.keep_current_device_password), latestDialogText());
        // Only the dialog's confirm button stores the key and moves on to adding devices.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        Intent toAdd = TestSupport.nextStarted(pwd);
        assertEquals(DeviceAddActivity.class.getName(), toAdd.getComponent().getClassName());
        // The device screen is told to add a ControllerBox, and the flag extra must be true.
        assertEquals("ControllerBox", toAdd.getStringExtra("deviceType"));
        assertTrue(toAdd.getBooleanExtra("flag", false));
        // The key is saved on the local row of the logged-in user.
        assertEquals("87654321", DaoSessionUtils.getDaoInstance().getUserDao()
                .load(JedverApplication.getUserUtil().getUserId()).getNetPwd());
        // The server copy is updated in the background, so this polls instead of asserting at
        // once.
        TestSupport.waitFor(() -> "87654321".equals(server.user(ACCOUNT).get("netPwd").getAsString()));
    }

    /** The guide with the server out of reach: Next keeps the rooms, queues them for later and goes on. */
    @Test
    public void nextWithTheServerAwayKeepsAndQueuesTheRooms() {
        // A fresh server with the account the login creates; it is stopped after the room screen
        // is up.
        TestSupport.server();
        TestSupport.network(true);
        Intent first = TestSupport.login(ACCOUNT, "secret123");
        GuideSelectSpaceActivity select = Robolectric.buildActivity(GuideSelectSpaceActivity.class, first).setup().get();
        // With the server down, the room posts sent on Next cannot be answered.
        Server.stop();
        try {
            TestSupport.tap(select.findViewById(R.id.bt_guide_next));
            Intent toPwd = TestSupport.nextStarted(select);
            assertEquals(GuideSettingNetPwdActivity.class.getName(), toPwd.getComponent().getClassName());
            // The three default rooms are still stored locally with ids 1 to 3.
            assertEquals(List.of("1:Living room", "2:Master bedroom", "3:Second bedroom"), storedRooms());
            // One offline record per room is queued, three in all, for sending later.
            assertEquals(3, DaoSessionUtils.getDaoInstance().getOffDataDao().count());
        } finally {
            // Restarted in finally so a failed assertion does not leave later tests without a
            // server.
            TestSupport.server();
        }
    }

    /** The add screen refuses an existing name and a 46th room. */
    @Test
    public void addRoomRefusesDuplicateAndRoomLimit() {
        // The list must be mutable: the loop below fills it before it is passed to a second add
        // screen.
        ArrayList<String> names = new ArrayList<>(List.of("Kitchen"));
        // Kitchen is already in the list, so ✓ shows the name-exists dialog.
        GuideAddSpaceActivity add = addScreen(names, "Kitchen");
        assertEquals(add.getString(R.string.msg_room_name_exists), latestDialogText());
        // A refused name keeps the add screen open.
        assertFalse(add.isFinishing());
        // Adds 44 names, i running from 1 to 44, bringing the list to 45 rooms.
        for (int i = 1; i < 45; i++) names.add("Room" + i);
        // A new, unused name is refused at 45 existing rooms, so the screen allows at most 45.
        add = addScreen(names, "Garage");
        assertEquals(add.getString(R.string.str_room_The_number_of_spaces_exceeds_the_maximum_limit), latestDialogText());
        assertFalse(add.isFinishing());
        // Confirms the refusal happened with exactly 45 rooms passed in.
        assertEquals(45, names.size());
    }

    /**
     * Each flow test turns the network on itself, so the next test starts with it off.
     */
    @After
    public void networkDown() {
        TestSupport.network(false);
    }


    /**
     * Builds an add screen from a room-name list, types a name and taps ✓; callers read the dialog
     * or the result intent afterwards.
     */
    private static GuideAddSpaceActivity addScreen(ArrayList<String> names, String name) {
        Intent intent = new Intent().putStringArrayListExtra("roomNameList", names);
        GuideAddSpaceActivity add = Robolectric.buildActivity(GuideAddSpaceActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_guide_addRoomName)).setText(name);
        TestSupport.tap(add.findViewById(R.id.common_head_tv_success));
        return add;
    }

    /** The stored rooms, as group id and name, by group id. */
    private static List<String> storedRooms() {
        // Rooms with group id 0 are left out, and the rest are ordered by group id so list
        // equality is stable; a row becomes text such as 3:Kitchen.
        return DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.notEq(0))
                .orderAsc(RoomDao.Properties.GroupId).list().stream().map(r -> r.getGroupId() + ":" + r.getRoomName()).collect(toList());
    }

    /** The network-key step's Back, which returns to the room step. */
    private static void backFrom(Intent toPwd, ActivityController<GuideSelectSpaceActivity> selectScreen) {
        // The room screen is paused and stopped as if the network-key step had covered it.
        selectScreen.pause().stop();
        GuideSettingNetPwdActivity back = Robolectric.buildActivity(GuideSettingNetPwdActivity.class, toPwd).setup().get();
        // The header Back finishes the network-key step.
        TestSupport.tap(back.findViewById(R.id.common_head_bt_back));
        assertTrue(back.isFinishing());
        // Restart and resume replay the room screen's return to the foreground after Back.
        selectScreen.restart().resume();
    }

    /** A room typed on the add screen and handed back to the room step. */
    private static void addRoom(GuideSelectSpaceActivity select, String name) {
        // Opens the add screen the way a user does, so its intent carries the room screen's
        // current list.
        TestSupport.tap(select.findViewById(R.id.guide_select_room_cl_add_room));
        Intent toAddRoom = shadowOf(select).getNextStartedActivity();
        // The add screen checks the typed name against the list the room screen sent.
        GuideAddSpaceActivity add = addScreen(toAddRoom.getStringArrayListExtra("roomNameList"), name);
        shadowOf(select).receiveResult(toAddRoom, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    /** The network-key step, started once when all of Next's requests have answered. */
    private static Intent onlyStarted(GuideSelectSpaceActivity select) {
        // The first start must be the network-key step.
        Intent toPwd = TestSupport.nextStarted(select);
        assertEquals(GuideSettingNetPwdActivity.class.getName(), toPwd.getComponent().getClassName());
        // The cast assumes the app's request executor is a ThreadPoolExecutor; polling its active
        // count waits until all of Next's requests have finished.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) JedverApplication.FULL_TASK_EXECUTOR;
        TestSupport.waitFor(() -> requests.getActiveCount() == 0);
        // Runs any callbacks the finished requests posted to the main thread, so a late second
        // start would show up now.
        ShadowLooper.idleMainLooper();
        // No further start after everything has answered proves the step opened only once.
        assertNull(shadowOf(select).getNextStartedActivity());
        return toPwd;
    }

    private static String latestDialogText() {
        // Title of the latest confirm-style dialog, the one with the sure_center layout.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_tv_title)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        // Taps one child view, such as a remove button or a name, inside the row at the given
        // position.
        TestSupport.tap(row(list, position).findViewById(viewId));
    }

    /** A list's row, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        // waitFor repeats the scroll until the row at that position is bound; the first tries can
        // return null before layout.
        TestSupport.waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Non-null here because waitFor only returns once the holder exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

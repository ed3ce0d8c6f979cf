/*
 * Robolectric tests that start screens straight from a hand-built Intent and check that each one
 * comes up: still running, with exactly one view under the content root. The study helper seeds a
 * logged-in user with a room and a scene, so the device-move and sensor-key screens have rows to
 * list. The device-move tests also read the result Intent the screen sets, both after confirming
 * and after going back.
 */
package com.dorrivio.jedver.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.ui.activities.device.DeviceMoveActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetFunctionActivity;
import com.dorrivio.jedver.ui.activities.device.DeviceSensorSetKeyActivity;
import com.dorrivio.jedver.ui.activities.personal.PersonalEditEmailActivity;
import com.dorrivio.jedver.ui.activities.personal.PersonalEditPhtoActivity;
import com.dorrivio.jedver.ui.activities.personal.PersonalSelectPhotoActivity;
import com.dorrivio.jedver.ui.activities.space.SpaceEditNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens that nothing opens show their screen when the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class JobsNothingOpensTest {

    /** Logged in, with a room "Study" (not the default room) holding the scene "Evening". */
    private static Room study() {
        // The test server and login come first, because the room is stamped with the logged-in
        // user's id, read from the application.
        TestSupport.server();
        TestSupport.login("13800000001", "secret123");
        Room room = new Room(null, "Study", JedverApplication.getUserUtil().getUserId(), 7, null, null);
        // The insert fills in the room's generated id, and setRoomId reads it next; a scene
        // inserted before its room would point at no room.
        DaoSessionUtils.getDaoInstance().getRoomDao().insert(room);
        Scene scene = new Scene();
        scene.setRoomId(room.getRoomId());
        scene.setSceneName("Evening");
        DaoSessionUtils.getDaoInstance().getSceneDao().insert(scene);
        return room;
    }

    /**
     * setup drives the activity through create, start and resume, so this fails if the screen
     * finishes itself on start. It also fails if the content root holds zero views or more than
     * one.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        return activity;
    }

    private static String title(Activity activity) {
        // Every screen here shares the common header, so this one id reads the title of any of
        // them.
        return ((TextView) activity.findViewById(R.id.common_head_tv_title)).getText().toString();
    }

    @Test
    public void deviceMoveListsRoomsAndReturnsTheChosenOne() {
        study();
        DeviceMoveActivity move = start(DeviceMoveActivity.class, new Intent().putExtra("roomName", "Study"));
        assertEquals(move.getString(R.string.str_device_select_room), title(move));
        RecyclerView rooms = move.findViewById(R.id.device_move_rl_room_list);
        // The list binds its rows asynchronously, so the test waits for the first view holder
        // before it counts items.
        TestSupport.waitFor(() -> rooms.findViewHolderForAdapterPosition(0) != null);
        // The check is at least one rather than exactly one, since the user's other rooms may be
        // listed beside Study.
        assertTrue(rooms.getAdapter().getItemCount() >= 1);
        TestSupport.tap(move.findViewById(R.id.common_head_tv_success));
        Intent result = shadowOf(move).getResultIntent();
        assertEquals("Study", result.getStringExtra("roomName"));
        // The default passed here is false, so a missing isChange extra fails the check instead of
        // passing it.
        assertTrue(result.getBooleanExtra("isChange", false));
    }

    @Test
    public void deviceMoveWithNoRoomToPickStillCloses() {
        TestSupport.server();
        TestSupport.login("13800000001", "secret123");
        // This takes the name of the user's first room whose GroupId is 0; get(0) throws if the
        // login stored no such room.
        String home = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.GroupId.eq(0)).build().list().get(0).getRoomName();
        DeviceMoveActivity move = start(DeviceMoveActivity.class, new Intent().putExtra("roomName", home));
        RecyclerView rooms = move.findViewById(R.id.device_move_rl_room_list);
        // Passing that room as the current one leaves the list empty, which is the case where
        // nothing can be chosen.
        assertEquals(0, rooms.getAdapter().getItemCount());
        TestSupport.tap(move.findViewById(R.id.common_head_bt_back));
        assertTrue(move.isFinishing());
        Intent result = shadowOf(move).getResultIntent();
        assertEquals(home, result.getStringExtra("roomName"));
        // The default passed here is true, so the check only passes if the screen really put
        // isChange as false, not if it left the extra out.
        assertFalse(result.getBooleanExtra("isChange", true));
    }

    @Test
    public void deviceSensorSetKeyListsTheRoomsScenes() {
        Room room = study();
        DeviceSensorSetKeyActivity key = start(DeviceSensorSetKeyActivity.class,
                new Intent().putExtra("function", 1001).putExtra("room", room));
        assertEquals(key.getString(R.string.str_device_key_set_scene), title(key));
        RecyclerView scenes = key.findViewById(R.id.device_sensor_rl_scene_list);
        TestSupport.waitFor(() -> scenes.findViewHolderForAdapterPosition(0) != null);
        // Exactly one row is expected: the Evening scene that study stored in this room.
        assertEquals(1, scenes.getAdapter().getItemCount());
    }

    @Test
    public void personalEditEmailShowsItsForm() {
        // No server or login is set up; the form's views only need to exist.
        PersonalEditEmailActivity email = start(PersonalEditEmailActivity.class, new Intent());
        assertNotNull(email.findViewById(R.id.person_edit_email_et_email));
        assertNotNull(email.findViewById(R.id.person_edit_email_tv_notify));
    }

    @Test
    public void deviceSensorSetFunctionShowsItsLayout() {
        // This and the tests below check no more than what start asserts.
        start(DeviceSensorSetFunctionActivity.class, new Intent());
    }

    @Test
    public void personalEditPhtoShowsItsLayout() {
        start(PersonalEditPhtoActivity.class, new Intent());
    }

    @Test
    public void personalSelectPhotoShowsItsLayout() {
        start(PersonalSelectPhotoActivity.class, new Intent());
    }

    @Test
    public void spaceEditNameShowsItsLayout() {
        start(SpaceEditNameActivity.class, new Intent());
    }
}

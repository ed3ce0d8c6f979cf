/*
 * Walks through scenes from the personal menu with a logged-in account, the network flag on and
 * Bluetooth on. The flow runs a default scene, adds a scene with a lamp, a name and a picture,
 * reopens and renames it, then deletes it. Each step is checked in three places: the last BLE
 * advertisement read from the shadow advertiser, the greenDAO tables re-read after clearing the
 * session cache, and the scenes and commands held by the test Server. Child screens are built by
 * hand from the captured intent, and their results are fed back with receiveResult so the manage
 * screen reloads its count. Two further tests cover SceneUtil's group allocation and the name
 * checks on the edit-name screen.
 */
package com.dorrivio.jedver.ui.activities.scence;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.server.Server;
import com.dorrivio.jedver.ui.activities.personal.PersonalMenuActivity;
import com.dorrivio.jedver.ui.activities.space.SpaceJobTest;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.RoomUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scenes, reached from PersonalMenuActivity: run, add (device level, name, picture), open, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class ScenceJobTest {
    /**
     * The account that logs in; server.scenes is looked up by the same string.
     */
    private static final String ACCOUNT = "13800000001";

    /** The host has no network callback: the app's default is "not connected"; leave it so for other tests. */
    @After
    public void disconnect() {
        JedverApplication.setConnectNetWork(false);
    }

    @Test
    public void scenesRunAddOpenRenameDelete() throws Exception {
        // The server handle is kept so the test can read the commands and scenes it received.
        Server server = TestSupport.server();
        TestSupport.login(ACCOUNT, "secret123");
        // With the flag set, runs and saves are sent to the server instead of being queued.
        JedverApplication.setConnectNetWork(true);
        TestSupport.bluetoothOn();
        // The SpaceJobTest helper also stores the lamp's BoxSceneData row, which the save later
        // fills for the new group.
        ControllerBox lamp = SpaceJobTest.lamp(1L); // in the whole house
        PersonalMenuActivity menu = TestSupport.menu(TestSupport.mainScreen());
        TestSupport.tap(menu.findViewById(R.id.person_menu_cl_to_scene));
        Intent toManage = TestSupport.nextStarted(menu);
        ScenceManageActivity manage = Robolectric.buildActivity(ScenceManageActivity.class, toManage).setup().get();
        // A fresh account starts with the 13 default scenes.
        assertEquals("13 scenes", SpaceJobTest.text(manage, R.id.scene_manage_tv_num));

        // Run the second default scene ("leave home", group 63) of the whole house (room group 0).
        TestSupport.tap(item(manage, R.id.scene_manage_rl_scene_list, 1));
        // Fixed slices of the last advertised service data are compared byte for byte.
        assertArrayEquals(new byte[]{0x12, 0x34, 0x56, 0x78, 0x10}, Arrays.copyOfRange(advertised(), 5, 10));
        assertArrayEquals(new byte[]{30, 0, 63, 0, 0, 0, 0}, Arrays.copyOfRange(advertised(), 12, 19));
        // The run command reaches the server asynchronously, so the test waits before reading the
        // first one.
        TestSupport.waitFor(() -> !server.commands().isEmpty());
        JsonObject run = server.commands().get(0).body();
        assertEquals(137, run.get("operateType").getAsInt());
        assertEquals(63, run.getAsJsonObject("keys").getAsJsonObject("controlKeys").get("sceneGroup").getAsInt());

        // Add: switch the lamp on for the scene, name it, give it a picture, save.
        TestSupport.tap(manage.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(manage.findViewById(R.id.scene_manage_tv_add_scene));
        Intent toAdd = TestSupport.nextStarted(manage);
        ScenceDetailActivity add = Robolectric.buildActivity(ScenceDetailActivity.class, toAdd).setup().get();
        // Item 0 of the room list holds that room's device list. It must be measured and laid out
        // by hand, or it creates no child views and getChildAt(0) returns null.
        RecyclerView devices = item(add, R.id.scene_detail_rlv_RoomList, 0).findViewById(R.id.main_scene_detail_rv_deviceList);
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        TestSupport.tap(devices.getChildAt(0));
        // Tapping the lamp changes the advertised byte at index 14.
        assertEquals((byte) 0xC1, advertised()[14]);
        rename(add, "Reading");
        Thread.sleep(2001); // the name and picture taps share a guard against a second tap within 2 s
        byte[] png = pickPicture(add);
        save(add);
        // The new scene takes group 62, the value that getMaxGroup returns for the default set in
        // defaultScenesAndFreeGroups.
        Scene reading = scene("Reading");
        assertEquals(62, reading.getGroupId());
        // The stored image path points to a file holding the same bytes as the picked PNG.
        assertArrayEquals(png, Files.readAllBytes(Paths.get(reading.getImage())));
        // The session cache is cleared so that load reads the row the save wrote, not a cached
        // object.
        DaoSessionUtils.getDaoInstance().clear();
        BoxSceneData data = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(lamp.getSceneDataId());
        // The lamp's scene data for group 62 holds "8000000000", the LAMP_PO value that
        // SpaceJobTest.lamp stored.
        assertEquals("8000000000", ControllerBoxUtil.getBoxSceneData(62, data));
        // The server copy carries the same sceneId as the local row.
        JsonObject stored = server.scenes(ACCOUNT).get(0);
        assertEquals("Reading", stored.get("sceneName").getAsString());
        assertEquals(reading.getSceneId().longValue(), stored.get("sceneId").getAsLong());
        // Saving advertises 0xF8 at index 14, followed by the new group 62.
        assertEquals((byte) 0xF8, advertised()[14]);
        assertEquals(62, advertised()[15]);

        // Returning RESULT_OK makes the manage screen reload, and the count rises to 14.
        shadowOf(manage).receiveResult(toAdd, Activity.RESULT_OK, null);
        assertEquals("14 scenes", SpaceJobTest.text(manage, R.id.scene_manage_tv_num));

        // Open it (a long press, after running it so it may be changed) and rename it.
        TestSupport.tap(item(manage, R.id.scene_manage_rl_scene_list, 13));
        item(manage, R.id.scene_manage_rl_scene_list, 13).performLongClick();
        Intent toOpen = TestSupport.nextStarted(manage);
        ScenceDetailActivity open = Robolectric.buildActivity(ScenceDetailActivity.class, toOpen).setup().get();
        assertEquals("Reading", SpaceJobTest.text(open, R.id.scene_detail_tv_sceneName));
        rename(open, "Evening");
        save(open);
        // The sceneId is unchanged, so renaming updated the row rather than inserting a new one.
        assertEquals(reading.getSceneId(), scene("Evening").getSceneId());
        assertEquals("Evening", server.scenes(ACCOUNT).get(0).get("sceneName").getAsString());
        shadowOf(manage).receiveResult(toOpen, Activity.RESULT_OK, null);

        // Delete it: a finger scrolls to its row, the fourteenth, and selects it on its check box.
        TestSupport.tap(manage.findViewById(R.id.common_head_tv_success));
        TestSupport.tap(manage.findViewById(R.id.scene_manage_tv_delete_scene));
        // The check box is scrolled into view before the press, so the press lands on it.
        View box = item(manage, R.id.scene_manage_rl_scene_list, 13).findViewById(R.id.scene_manage_cb_check);
        TestSupport.scrollTo(box);
        TestSupport.press(box);
        TestSupport.tap(manage.findViewById(R.id.dialog_bottom_cl_del));
        assertNull(scene("Evening"));
        // Deleting advertises 0xFA at index 14; removal on the server is asynchronous, hence the
        // wait.
        assertEquals((byte) 0xFA, advertised()[14]);
        TestSupport.waitFor(() -> server.scenes(ACCOUNT).isEmpty());
        assertEquals("13 scenes", SpaceJobTest.text(manage, R.id.scene_manage_tv_num));
    }

    /**
     * Opens the name screen from the scene detail, types the name and confirms. The name screen
     * must finish, and its result code and intent are handed back to the detail screen as the
     * framework would.
     */
    private static void rename(ScenceDetailActivity detail, String name) {
        TestSupport.tap(detail.findViewById(R.id.scene_detail_cl_sceneName));
        Intent toName = TestSupport.nextStarted(detail);
        ScenceEditNameActivity edit = Robolectric.buildActivity(ScenceEditNameActivity.class, toName).setup().get();
        ((EditText) edit.findViewById(R.id.scene_detail_et_sceneName)).setText(name);
        TestSupport.tap(edit.findViewById(R.id.common_head_tv_success));
        assertTrue(edit.isFinishing());
        shadowOf(detail).receiveResult(toName, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** The picker answers with a content Uri whose stream is a small PNG; returns its bytes. */
    private static byte[] pickPicture(ScenceDetailActivity detail) {
        // The media permission is granted first, so the picture tap goes straight to the
        // ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.tap(detail.findViewById(R.id.scene_detail_cl_sceneImg));
        Intent pick = TestSupport.nextStarted(detail);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 bitmap is compressed to PNG in memory; these bytes are what the picker
        // returns.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The stream supplier makes the activity's ContentResolver return the PNG bytes when it
        // opens the Uri.
        shadowOf(detail.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return png.toByteArray();
    }

    /**
     * The head button shows a confirm dialog; pressing sure saves, and the test waits until the
     * screen finishes with RESULT_OK.
     */
    private static void save(ScenceDetailActivity detail) {
        TestSupport.tap(detail.findViewById(R.id.common_head_tv_success));
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestSupport.tap(confirm.findViewById(R.id.sure_center_dialog_bt_sure));
        TestSupport.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    private static byte[] advertised() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns the first service-data value of the last advertisement; the tests read only that
        // one entry.
        return shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData().getServiceData().values().iterator().next();
    }

    private static Scene scene(String name) {
        // Clearing the cache forces the query to hit the database. Returns null when no scene has
        // the name, and the first row when several do.
        DaoSessionUtils.getDaoInstance().clear();
        List<Scene> scenes = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.SceneName.eq(name)).list();
        return scenes.isEmpty() ? null : scenes.get(0);
    }

    private static View item(Activity activity, int list, int position) {
        // The list is laid out through SpaceJobTest.layout, so a view holder exists even for
        // position 13; without layout findViewHolderForAdapterPosition returns null.
        return SpaceJobTest.layout(activity, list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void defaultScenesAndFreeGroups() {
        Room room = RoomUtil.createRoom("Study", 1, 1);
        // The room is never inserted, so its id is set by hand; each default scene must carry it.
        room.setRoomId(5L);
        List<Scene> scenes = SceneUtil.setDefaultScene(RuntimeEnvironment.getApplication(), room);
        assertEquals(13, scenes.size());
        for (Scene s : scenes) assertTrue(SceneUtil.isDefaultScene(s.getGroupId()) && s.getRoomId() == 5);
        assertFalse(SceneUtil.isDefaultScene(12));
        // With only the default scenes present, 20 is the lowest free group and 62 the highest.
        assertEquals(20, SceneUtil.getMinGroup(scenes));
        assertEquals(62, SceneUtil.getMaxGroup(scenes));
        // Taking groups 20 and 62 moves the answers inward to 21 and 61.
        scenes.add(new Scene(null, 5, "a", 20, null));
        scenes.add(new Scene(null, 5, "b", 62, null));
        assertEquals(21, SceneUtil.getMinGroup(scenes));
        assertEquals(61, SceneUtil.getMaxGroup(scenes));
        List<Scene> full = new ArrayList<>();
        // Fills groups 20 through 63 with one scene each, and the results that follow are pinned
        // as they stand.
        for (int g = 20; g < 64; g++) full.add(new Scene(null, 5, "s", g, null));
        assertEquals(62, SceneUtil.getMinGroup(full));
        assertEquals(42, SceneUtil.getMaxGroup(full));
    }

    @Test
    public void sceneNameMustBeNewInItsRoom() {
        TestSupport.server();
        TestSupport.login("13800000001", "secret123");
        // The roomId extra tells the screen which room's scene names to compare against.
        ScenceEditNameActivity edit = Robolectric.buildActivity(ScenceEditNameActivity.class,
                new Intent().putExtra("roomId", 1L)).setup().get();
        // An empty name and a default scene's name are both refused with their messages, and the
        // screen stays open.
        assertEquals(edit.getString(R.string.str_scene_name_not_be_null), save(edit, ""));
        assertEquals(edit.getString(R.string.str_scene_the_same_name_notice), save(edit, edit.getString(R.string.str_scene_leave_home)));
        assertFalse(edit.isFinishing());
    }

    /**
     * Sets the name and presses the head button, then reads the dialog title before pressing sure.
     * The text view is kept, so its text can still be read after the dialog is closed.
     */
    private static String save(ScenceEditNameActivity edit, String name) {
        ((EditText) edit.findViewById(R.id.scene_detail_et_sceneName)).setText(name);
        TestSupport.tap(edit.findViewById(R.id.common_head_tv_success));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_tv_title);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_center_dialog_bt_sure));
        return message.getText().toString();
    }
}

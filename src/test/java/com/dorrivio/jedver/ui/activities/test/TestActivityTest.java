package com.dorrivio.jedver.ui.activities.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.TestSupport;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The test screen lists each room's stored devices and scenes. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** The text the list shows in row i (bound as the list binds it). */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return ((TextView) holder.itemView.findViewById(R.id.test_tv_item_info)).getText().toString();
    }

    @Test
    public void listsStoredDevicesAndScenesByRoom() {
        TestSupport.server();
        TestSupport.login("13800000029", "secret123");
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().get(0);
        Device device = new Device();
        device.setDEV_TYPE(1);
        device.setMAC("A4:C1:38:00:00:29");
        device.setADR_S("0129");
        DaoSessionUtils.getDaoInstance().getDeviceDao().insert(device);
        BoxSceneData sceneData = new BoxSceneData();
        DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().insert(sceneData);
        ControllerBox box = new ControllerBox();
        box.setDeviceId(device.getDeviceId());
        box.setRoomId(room.getRoomId());
        box.setSceneDataId(sceneData.getId());
        box.setName("Lamp");
        box.setADR_S("0129");
        DaoSessionUtils.getDaoInstance().getControllerBoxDao().insert(box);

        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        TabLayout rooms = test.findViewById(R.id.test_tb_room);
        assertEquals(DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().size(), rooms.getTabCount());
        assertTrue(((TextView) test.findViewById(R.id.test_tv_room)).getText().toString().contains(room.getRoomName()));
        RecyclerView list = test.findViewById(R.id.test_rv_data);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(list, 0).contains("A4:C1:38:00:00:29"));

        // The scenes tab lists the room's scenes
        List<Scene> scenes = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(room.getRoomId())).list();
        TabLayout types = test.findViewById(R.id.test_tb_device_and_scene);
        types.getTabAt(3).select();
        assertEquals(scenes.size(), list.getAdapter().getItemCount());
        assertTrue(row(list, 0).contains(scenes.get(0).getSceneName()));
    }

    /** Runs the main looper until the app's worker threads have been idle twice in a row. */
    private static void settle() {
        ThreadPoolExecutor worker = (ThreadPoolExecutor) JedverApplication.FULL_TASK_EXECUTOR;
        int[] quiet = {0};
        TestSupport.waitFor(() -> (quiet[0] = worker.getActiveCount() == 0 && worker.getQueue().isEmpty() ? quiet[0] + 1 : 0) >= 2);
    }

    /** The screen left open: its 10 s refresh keeps one tab per room and the four type tabs. */
    @Test
    public void refreshKeepsOneTabPerRoom() {
        TestSupport.server();
        TestSupport.login("13800000029", "secret123");
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
            settle();
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            settle();
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
            settle();
            TabLayout rooms = test.findViewById(R.id.test_tb_room);
            assertEquals(DaoSessionUtils.getDaoInstance().getRoomDao().loadAll().size(), rooms.getTabCount());
            assertEquals(4, ((TabLayout) test.findViewById(R.id.test_tb_device_and_scene)).getTabCount());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}

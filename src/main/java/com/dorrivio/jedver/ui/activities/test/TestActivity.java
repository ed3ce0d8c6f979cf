/*
 * Shows, per room, text lines for the room's controller boxes, sensors, body sensors or scenes
 * read from the greenDAO database, and refreshes them every ten seconds. initData loads the rooms
 * and fills four maps keyed by room id. showData reads one map for the selected room tab and type
 * tab and returns toString lines, which InfoAdapter displays. The two tab listeners and the
 * periodic task share the room and type fields, so each of them re-renders the current selection.
 * onCreate must bind the views before initData and initView run, since both touch the tab layouts
 * and the text view.
 */
package com.dorrivio.jedver.ui.activities.test;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyName;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyTime;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TestActivity extends BaseActivity {

    private List<String> mData = new ArrayList<>();
    private InfoAdapter infoAdapter;
    private List<Room> mRoomList = new ArrayList<>();
    /**
     * All four maps are keyed by room id and filled only by initData, which replaces entries but
     * never removes them, so a room id loaded once still resolves in showData.
     */
    private Map<Long, List<Scene>> mSceneMap = new HashMap<>();
    private Map<Long, List<ControllerBoxVo>> mBoxMap = new HashMap<>();
    private Map<Long, List<SensorVo>> mSensorMap = new HashMap<>();
    private Map<Long, List<BodySensorVo>> mBodySensorMap = new HashMap<>();

    /**
     * Index of the selected type tab, 0 to 3, matching the cases in showData; it starts at 0 like
     * the first tab.
     */
    private int type;
    /**
     * Selected room, taken from the list loaded at the time of selection; after a reload it still
     * holds that older object, and only its id is used for map lookups.
     */
    private Room room;
    /**
     * Held so onDestroy can stop the ten-second task.
     */
    private Disposable mSyncDisposable;

    private RecyclerView mTestPage;
    private TabLayout mDeviceAndScene, mRoomTabs;
    private CustomTextView mRoomInfo;

    /**
     * Loads all rooms and, keyed by room id, builds the four lists that showData reads. The first
     * call adds one tab per room plus the four type tabs; later calls rename existing room tabs and
     * append tabs only for added rooms. Map entries for the same room id are replaced.
     */
    private void initData() {
        mRoomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        for (Room room : mRoomList) {
            // A room's list position is its tab position, the mapping onTabSelected relies on when
            // it reads mRoomList.get(tab.getPosition()).
            int roomIndex = mRoomList.indexOf(room);
            // Existing tabs are renamed rather than recreated, so a reload keeps the current
            // selection; e.g. with 3 tabs and 4 rooms, indexes 0 to 2 are renamed and index 3 gets
            // a new tab.
            if (roomIndex < mRoomTabs.getTabCount()) {
                mRoomTabs.getTabAt(roomIndex).setText(room.getRoomName());
            } else {
                mRoomTabs.addTab(mRoomTabs.newTab().setText(room.getRoomName()));
            }
            List<Scene> sceneVoList = DaoSessionUtils.getDaoInstance().getSceneDao()
                    .queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            mSceneMap.put(room.getRoomId(),sceneVoList);
            List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao()
                    .queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
            for (ControllerBox controllerBox : controllerBoxList) {
                // Each box is joined by id with its device and its scene data before
                // createControllerBoxVo turns the three into one view object.
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao()
                        .load(controllerBox.getSceneDataId());
                controllerBoxVoList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData, true));
            }
            mBoxMap.put(room.getRoomId(), controllerBoxVoList);
            List<Sensor> sensorList = DaoSessionUtils.getDaoInstance()
                    .getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            List<SensorVo> sensorVoList = new ArrayList<>();
            for (Sensor sensor : sensorList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
                SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
                SensorKeyName name = null;
                // Only device types 17 and 18 load a key name; for other types name stays null and
                // the four-argument createSensorVo is used.
                if (device.getDEV_TYPE() == 17 || device.getDEV_TYPE() == 18) {
                    name = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());
                }
                SensorVo sensorVo = null;
                if (name != null) {
                    sensorVo = SensorUtil.createSensorVo(device, sensor, keyData, time, name);
                } else {
                    sensorVo = SensorUtil.createSensorVo(device, sensor, keyData, time);
                }
                sensorVoList.add(sensorVo);
            }
            mSensorMap.put(room.getRoomId(),sensorVoList);
            List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance()
                    .getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            List<BodySensorVo> bodySensorVos = new ArrayList<>();
            for (BodySensor bodySensor : bodySensors) {
                // Body sensors read the same key data and key time tables as sensors but take no
                // key name.
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
                SensorKeyData keyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(bodySensor.getKeyDataId());
                SensorKeyTime time = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(bodySensor.getKeyTimeId());
                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, bodySensor, keyData, time);
                bodySensorVos.add(bodySensorVo);
            }
            mBodySensorMap.put(room.getRoomId(), bodySensorVos);
        }

        // Checking the count makes the four type tabs a one-time setup, even though the sync task
        // calls initData every ten seconds.
        if (mDeviceAndScene.getTabCount() == 0) {
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("控制盒"));
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("传感器"));
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("微波雷达"));
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("场景"));
        }
    }

    private void initView() {
        // Starts on the first room with type 0 (boxes). room stays null if no room is stored.
        room = mRoomList.isEmpty() ? null : mRoomList.get(0);
        // When room is null, showData returns an empty list, so the adapter starts empty without
        // touching the maps.
        infoAdapter = new InfoAdapter(this, showData(room, 0));
        mTestPage.setLayoutManager(new LinearLayoutManager(this));
        mTestPage.setAdapter(infoAdapter);
        mRoomTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes mRoomList directly, relying on initData having built the
                // tabs in list order.
                room = mRoomList.get(tab.getPosition());
                // The current type is kept, so switching rooms stays on the same kind of data.
                infoAdapter.setData(showData(room, type));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mDeviceAndScene.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 3 were added in the same order as showData's cases 0 to 3, so
                // the position is the type code.
                type = tab.getPosition();
                infoAdapter.setData(showData(room, type));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns an empty list for a null room; for a type outside 0 to 3 no case matches and the
     * list is also empty, though the room text is still updated.
     */
    private List<String> showData(Room room, int type) {
        List<String> data = new ArrayList<>();
        if (room == null) {
            return data;
        }
        // Each call, including the ones from sync ticks, rewrites the room header for the room
        // being shown.
        mRoomInfo.setText(room.toString());
        switch (type) {
            case 3:
                // The lookup finds a list for every room initData has loaded, and that list is
                // empty if the room has no scenes.
                List<Scene> sceneList = mSceneMap.get(room.getRoomId());
                for (Scene scene : sceneList) {
                    data.add(scene.toString());
                }
                break;
            case 2:
                List<BodySensorVo> bodySensorVos = mBodySensorMap.get(room.getRoomId());
                for (BodySensorVo bodySensorVo : bodySensorVos) {
                    data.add(bodySensorVo.toString());
                }
                break;
            case 1:
                List<SensorVo> sensorVos = mSensorMap.get(room.getRoomId());
                for (SensorVo sensorVo : sensorVos) {
                    data.add(sensorVo.toString());
                }
                break;
            case 0:
                List<ControllerBoxVo> controllerBoxVos = mBoxMap.get(room.getRoomId());
                for (ControllerBoxVo controllerBoxVo : controllerBoxVos) {
                    data.add(controllerBoxVo.toString());
                }
                break;
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mRoomTabs = findViewById(R.id.test_tb_room);
        mRoomInfo = findViewById(R.id.test_tv_room);
        mDeviceAndScene = findViewById(R.id.test_tb_device_and_scene);
        mTestPage = findViewById(R.id.test_rv_data);
        // Order matters: initData needs the tab layouts bound above, and initView reads the
        // mRoomList that initData fills.
        initData();
        initView();
        // The task starts last, after infoAdapter exists, since its subscriber calls
        // infoAdapter.setData.
        registerSyncDataTask();
    }

    @Override
    public void onDestroy() {
        // Disposing ends the interval, so no later tick reloads data or updates the views of a
        // destroyed activity.
        if (mSyncDisposable != null) {
            mSyncDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The first tick comes 10 s after subscribing, then one comes every 10 s. Each tick reloads
     * the database and rebuilds the strings on the main thread. A 200 ms timer then moves
     * delivery to the main thread.
     */
    private void registerSyncDataTask() {
        // Example: subscribing at time 0, ticks fire near 10 s, 20 s and 30 s, and each refreshed
        // list reaches the adapter about 200 ms after its tick, near 10.2 s and 20.2 s.
        mSyncDisposable = Observable.interval(10000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(l -> {
                    initData();
                    // mData passes the rebuilt list to the main-thread
                    // subscriber.
                    mData = showData(room,type);
                    // flatMap merges the inner timers; because ticks are 10 s apart and each timer
                    // lasts 200 ms, each value of mData is delivered before the next tick replaces
                    // it.
                    return Observable.timer(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers
                            .from(JedverApplication.FULL_TASK_EXECUTOR))
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(
                        l -> {
                            // Each timer emission pushes whatever list mData holds at that moment.
                            infoAdapter.setData(mData);
                        },
                        e -> {
                            // The error is only printed, but under RxJava's rules it also ends the
                            // subscription, so later ticks no longer refresh the list.
                            e.printStackTrace();
                        }
                );
    }
}

/*
 * Shows each room's stored device and scene records as text rows. initData reads every room from
 * the greenDAO session, adds one tab per room and fills four per-room maps: controller boxes,
 * sensors, body sensors and scenes. initView picks the first room and wires both tab bars so that
 * a selection rebuilds the rows through showData. The fields room and type hold the current
 * selection and are read by the listeners and by the periodic refresh, which reruns initData and
 * showData. The views must be found before initData runs, and the refresh is disposed in
 * onDestroy.
 */
package com.dorrivio.jedver.activities.test;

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
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.SensorUtil;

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

    private TabLayout mRoomTabs;
    private CustomTextView mRoomInfo;
    private TabLayout mDeviceAndScene;
    private RecyclerView mTestPage;

    /**
     * Rows last built by the periodic refresh; the later timer emission reads them to update the
     * adapter.
     */
    private List<String> mData = new ArrayList<>();
    private List<Room> mRoomList = new ArrayList<>();
    /**
     * Per-room caches keyed by room id; each initData run replaces every room's entry, so showData
     * finds a list for any room loaded from the database.
     */
    private Map<Long, List<Scene>> mSceneMap = new HashMap<>();
    private Map<Long, List<ControllerBoxVo>> mBoxMap = new HashMap<>();
    private Map<Long, List<SensorVo>> mSensorMap = new HashMap<>();
    private Map<Long, List<BodySensorVo>> mBodySensorMap = new HashMap<>();

    /**
     * Current selection: the room shown and the index of the chosen category tab (0 controller
     * boxes, 1 sensors, 2 body sensors, 3 scenes).
     */
    private Room room;
    private int type;

    private InfoAdapter infoAdapter;

    private Disposable mSyncDisposable;

    private void initData() {
        // room data
        mRoomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        for (Room room : mRoomList) {
            // A tab is added only when the bar has no more tabs than this room's index, so
            // repeated runs from the refresh do not duplicate tabs; tabs are created in list
            // order, which lets the room tab listener map a tab position straight to an index in
            // mRoomList.
            if (mRoomTabs.getTabCount() <= mRoomList.indexOf(room)) {
                TabLayout.Tab tab = mRoomTabs.newTab();
                tab.setText(room.getRoomName());
                mRoomTabs.addTab(tab);
            }

            // scene data
            List<Scene> sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            mSceneMap.put(room.getRoomId(), sceneList);

            List<ControllerBoxVo> boxVoList = new ArrayList<>();
            List<com.dorrivio.jedver.greendao.jedver.db.ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            for (ControllerBox controllerBox : controllerBoxList) {
                // The ids stored on the controller box are passed through Long.valueOf before each
                // DAO load, for both the device and the scene data.
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(controllerBox.getDeviceId()));
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(Long.valueOf(controllerBox.getScene_data_id())), true);
                boxVoList.add(controllerBoxVo);
            }
            mBoxMap.put(room.getRoomId(), boxVoList);

            List<SensorVo> sensorVoList = new ArrayList<>();
            List<com.dorrivio.jedver.greendao.jedver.db.Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            for (Sensor sensor : sensorList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(sensor.getKeyDataId());
                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(sensor.getKeyTimeId());
                SensorKeyName sensorKeyName = null;
                // Only device types 17 and 18 get a key name loaded and the five-argument
                // createSensorVo; every other sensor uses the four-argument form without a key
                // name.
                if (device.getDEV_TYPE().intValue() == 17 || device.getDEV_TYPE().intValue() == 18)
                    sensorKeyName = DaoSessionUtils.getDaoInstance().getSensorKeyNameDao().load(sensor.getKeyNameId());

                SensorVo sensorVo = sensorKeyName != null ? SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime, sensorKeyName) : SensorUtil.createSensorVo(device, sensor, sensorKeyData, sensorKeyTime);
                sensorVoList.add(sensorVo);
            }
            mSensorMap.put(room.getRoomId(), sensorVoList);

            // Body sensors are built like sensors, except that no key name is ever loaded for
            // them.
            List<BodySensorVo> bodySensorVoList = new ArrayList<>();
            List<BodySensor> bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            for (BodySensor bodySensor : bodySensorList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(bodySensor.getDeviceId()));
                SensorKeyData sensorKeyData = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().load(Long.valueOf(bodySensor.getKeyDataId()));
                SensorKeyTime sensorKeyTime = DaoSessionUtils.getDaoInstance().getSensorKeyTimeDao().load(Long.valueOf(bodySensor.getKeyTimeId()));
                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, bodySensor, sensorKeyData, sensorKeyTime);
                bodySensorVoList.add(bodySensorVo);
            }
            mBodySensorMap.put(room.getRoomId(), bodySensorVoList);
        }

        // device and scene tabs
        if (mDeviceAndScene.getTabCount() == 0) {
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("控制盒"));
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("传感器"));
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("微波雷达"));
            mDeviceAndScene.addTab(mDeviceAndScene.newTab().setText("场景"));
        }
    }

    /**
     * Needs initData to have run first. With no rooms, room stays null and the list starts empty.
     */
    private void initView() {
        room = mRoomList.isEmpty() ? null : mRoomList.get(0);
        // The list starts on the controller box category, matching type's default of 0.
        infoAdapter = new InfoAdapter(this, showData(room, 0));
        mTestPage.setLayoutManager(new LinearLayoutManager(this));
        mTestPage.setAdapter(infoAdapter);

        mRoomTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes mRoomList directly; initData adds tabs in list order,
                // which keeps the two aligned.
                TestActivity.this.room = mRoomList.get(tab.getPosition());
                // Keeps the current category while switching room.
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
                // Keeps the current room while switching category; with room null showData returns
                // an empty list.
                TestActivity.this.type = tab.getPosition();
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
     * Every 10 s this reloads and rebuilds the rows on the main thread, because both touch views.
     * The 200 ms timer is observed on the main thread, so setData runs there. mData carries the
     * rows across that thread switch.
     */
    private void registerSyncDataTask() {
        // The interval first emits after 10 s, not at subscription, so the initial rows come from
        // onCreate.
        mSyncDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(p -> {
                    initData();
                    mData = showData(room, type);
                    return Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(p -> {
                    infoAdapter.setData(mData);
                }, throwable -> {
                    // An error is only printed; in RxJava it also ends the stream, so refreshing
                    // stops after the first failure.
                    throwable.printStackTrace();
                });
    }

    private List<String> showData(Room room, int type) {
        List<String> infoList = new ArrayList<>();
        // With no room it returns an empty list and leaves mRoomInfo unchanged.
        if (room == null) return infoList;
        // Side effect: the header text is updated here, so every caller must be on the main
        // thread.
        mRoomInfo.setText(room.toString());
        // Any type outside 0 to 3 matches no case and yields an empty list. For example, type 2
        // with a room holding two body sensors yields two rows, one toString per BodySensorVo.
        switch (type) {
            case 0: {
                List<ControllerBoxVo> list = mBoxMap.get(room.getRoomId());
                for (ControllerBoxVo boxVo : list) {
                    infoList.add(boxVo.toString());
                }
                break;
            }
            case 1: {
                List<SensorVo> list = mSensorMap.get(room.getRoomId());
                for (SensorVo sensorVo : list) {
                    infoList.add(sensorVo.toString());
                }
                break;
            }
            case 2: {
                List<BodySensorVo> list = mBodySensorMap.get(room.getRoomId());
                for (BodySensorVo bodySensorVo : list) {
                    infoList.add(bodySensorVo.toString());
                }
                break;
            }
            case 3: {
                List<Scene> sceneList = mSceneMap.get(room.getRoomId());
                for (Scene scene : sceneList) {
                    infoList.add(scene.toString());
                }
                break;
            }
        }
        return infoList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before initData because initData adds tabs to mRoomTabs and
        // mDeviceAndScene.
        setContentView(R.layout.activity_test);
        mRoomTabs = findViewById(R.id.test_tb_room);
        mRoomInfo = findViewById(R.id.test_tv_room);
        mDeviceAndScene = findViewById(R.id.test_tb_device_and_scene);
        mTestPage = findViewById(R.id.test_rv_data);

        initData();
        // initView must follow initData, since it reads mRoomList and the maps.
        initView();

        registerSyncDataTask();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the interval, so no refresh touches the views after destruction.
        if (mSyncDisposable != null) mSyncDisposable.dispose();
        super.onDestroy();
    }
}

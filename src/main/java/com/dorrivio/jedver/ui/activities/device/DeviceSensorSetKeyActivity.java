/*
 * Shows a single-choice list for a sensor key setting and hands the chosen item back to the caller
 * through setResult. The int extra "function" picks the list: 1001 lists the scenes of the room
 * passed in the intent, and 1002 to 1004 list the names of all stored rooms. onCreate must run
 * initData before initView, because the adapter is built over the name lists that initData fills,
 * and findView must run before initView, because initView uses the list view and title it binds.
 * The confirm button reads the selected position from the shared adapter, and that position
 * indexes the same list the adapter was built from. The add helpers group a room's controller
 * boxes into RoomList entries in mData and also collect each device in deviceList.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorSetKeyDeviceAdapter;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorSetKeyRoomAdapter;
import com.dorrivio.jedver.adapter.device.common.sensor.SetSensorKeySceneAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceSensorSetKeyActivity extends BaseActivity {

    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;

    /**
     * Kept index-aligned with sceneList, so adapter position i names sceneList.get(i).
     */
    private List<String> sceneName = new ArrayList<>();
    /**
     * Filled from every stored room; its order is the order the adapter shows and the order a
     * confirmed index is read back.
     */
    private List<String> roomName = new ArrayList<>();
    /**
     * Grows by one RoomList per add helper call and is never cleared here.
     */
    private List<RoomList> mData = new ArrayList<>();
    private List<Device> deviceList = new ArrayList<>();
    private SetSensorKeySceneAdapter mSetSensorKeySceneAdapter;
    private int function;
    private SensorSetKeyRoomAdapter mSensorSetKeyRoomAdapter;
    private SensorSetKeyDeviceAdapter mSensorSetKeyDeviceAdapter;
    private RecyclerView mRv;
    private List<Scene> sceneList;
    private MessageAlertDialog dialog;
    private Room deviceRoom;
    private long userId;
    private Room defalutRoom;
    private ControllerBoxVo controllerBoxVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sensor_set_key);
        initData();
        dialog = MessageAlertDialog.createDialog(DeviceSensorSetKeyActivity.this, getString(R.string.str_device_select_scene));
        findView();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the title is refreshed. The list and adapter stay as they are, so a new locale
        // changes just the header text.
        initViewUI();
    }

    private void initData() {
        userId = JedverApplication.mUserUtil.getUserId();
        function = getIntent().getIntExtra("function", 0);
        // The caller must pass a Room as "room", because its id is read unguarded a few lines
        // below.
        deviceRoom = (Room) getIntent().getSerializableExtra("room");
        // greenDAO's unique() returns null when no room matches and throws when more than one room
        // has GroupId 0 for this user.
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.GroupId.eq(0))
                .where(RoomDao.Properties.UserId.eq(userId)).build().unique();
        sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().list();
        for (Scene scene : sceneList) {
            sceneName.add(scene.getSceneName());
        }
        // loadAll is not filtered by userId, so every room in the table is offered.
        List<Room> roomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        for (Room room : roomList) {
            roomName.add(room.getRoomName());
        }
    }

    private void findView() {
        mTitle = findViewById(R.id.common_head_tv_title);
        mBack = findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSuccess = findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means the user has not picked a row yet.
                if (mSetSensorKeySceneAdapter.getPosition() < 0) {
                    // Both buttons only close the prompt. Nothing is returned and the activity
                    // stays open until a row is chosen.
                    dialog.setSure((dialog, data) -> dialog.dismiss())
                            .setCancel((dialog, data) -> dialog.dismiss())
                            .show();
                } else {
                    Intent intent = new Intent();
                    if (function == 1001) {
                        // 返回选中的情景
                        intent.putExtra("sceneId", sceneList.get(mSetSensorKeySceneAdapter.getPosition()).getSceneId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (function == 1002
                            || function == 1003
                            || function == 1004) {
                        // 返回选中的房间名
                        intent.putExtra("roomName", roomName.get(mSetSensorKeySceneAdapter.getPosition()));
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
            }
        });
        mRv = findViewById(R.id.device_sensor_rl_scene_list);
    }


    private void initView() {
        // The same adapter type is used for scenes and rooms and only the backing list differs.
        // For any other function no adapter is created and the list stays empty.
        switch (function) {
            case 1001:
                mSetSensorKeySceneAdapter = new SetSensorKeySceneAdapter(DeviceSensorSetKeyActivity.this, sceneName);
                LinearLayoutManager sceneManager = new LinearLayoutManager(DeviceSensorSetKeyActivity.this, RecyclerView.VERTICAL, false);
                mRv.setLayoutManager(sceneManager);

                mRv.setAdapter(mSetSensorKeySceneAdapter);
                break;
            case 1002:
            case 1003:
            case 1004:
                mSetSensorKeySceneAdapter = new SetSensorKeySceneAdapter(DeviceSensorSetKeyActivity.this, roomName);
                LinearLayoutManager roomManager = new LinearLayoutManager(DeviceSensorSetKeyActivity.this, RecyclerView.VERTICAL, false);
                mRv.setLayoutManager(roomManager);
                mRv.setAdapter(mSetSensorKeySceneAdapter);
                break;
            default:

                break;
        }
        // Run after the adapter setup so the header matches the function on first display.
        initViewUI();
    }

    private void initViewUI() {
        // Each function code maps to its own title string, and an unknown code leaves the layout's
        // default title.
        switch (function) {
            case 1001:
                mTitle.setText(getString(R.string.str_device_key_set_scene));
                break;
            case 1002:
                mTitle.setText(getString(R.string.str_device_key_set_light));
                break;
            case 1003:
                mTitle.setText(getString(R.string.str_device_key_set_color));
                break;
            case 1004:
                mTitle.setText(getString(R.string.str_device_key_set_bhd));
                break;
            default:
                break;
        }
    }

    /**
     * 添加普通数据
     *
     * @param room
     */
    private void addData(Room room) {
        // Each controller box in the room is turned into a view object, and the room name labels
        // the resulting group.
        String roomName = room.getRoomName();
        List<ControllerBoxVo> list = new ArrayList<>();
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();

        for (ControllerBox controllerBox : controllerBoxList) {
            // The Device is loaded by the box's device id and is recorded in deviceList whether or
            // not it is null.
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            deviceList.add(device);
            // The box is looked up again by device and room together. unique() throws if that pair
            // occurs more than once.
            ControllerBox controllerBoxTmp = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBox.getDeviceId()))
                    .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId()))
                    .build().unique();
            // The true flag is passed to ControllerBoxUtil for every entry built here.
            list.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBoxTmp, true));
        }
        // A RoomList is appended even when the room has no boxes, so every call adds exactly one
        // group to mData.
        RoomList roomList = new RoomList();
        roomList.setRoomName(roomName);
        roomList.setControllerBoxVoList(list);
        mData.add(roomList);
    }

    /**
     * 添加彩温开关数据
     *
     * @param room
     */
    private void addCWData(Room room) {
        // Same grouping as addData, but only bicolor lamps are kept.
        String roomName = room.getRoomName();
        List<ControllerBoxVo> list = new ArrayList<>();
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();

        for (ControllerBox controllerBox : controllerBoxList) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            // The filter compares localized display names, so it works only while DeviceTypeUtil's
            // name for this type equals the str_device_bicolor_lamp resource text.
            String deviceSmallName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(), this);
            if (!deviceSmallName.equals(getResources().getString(R.string.str_device_bicolor_lamp))) {
                // Skipped devices are neither listed nor added to deviceList. A room with none
                // still gets an empty group below.
                continue;
            }
            deviceList.add(device);
            ControllerBox controllerBoxTmp = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBox.getDeviceId()))
                    .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId()))
                    .build().unique();
            list.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBoxTmp, true));
        }
        // One group per call, even when the filter leaves the list empty.
        RoomList roomList = new RoomList();
        roomList.setRoomName(roomName);
        roomList.setControllerBoxVoList(list);
        mData.add(roomList);
    }

    /**
     * 添加RGB开关数据
     *
     * @param room
     */
    private void addRGBData(Room room) {
        // Same grouping as addData, but only RGB lamps are kept.
        String roomName = room.getRoomName();
        List<ControllerBoxVo> list = new ArrayList<>();
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();

        for (ControllerBox controllerBox : controllerBoxList) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            // Matching is again by localized display name, here against the str_device_rgb_lamp
            // resource.
            String deviceSmallName = DeviceTypeUtil.getDeviceName(device.getDEV_TYPE(), this);
            if (!deviceSmallName.equals(getResources().getString(R.string.str_device_rgb_lamp))) {
                // Non-RGB devices are dropped before they reach deviceList.
                continue;
            }
            deviceList.add(device);
            ControllerBox controllerBoxTmp = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBox.getDeviceId()))
                    .where(ControllerBoxDao.Properties.RoomId.eq(defalutRoom.getRoomId()))
                    .build().unique();
            list.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBoxTmp, true));
        }
        // The group is labelled with the passed room's name, whatever the box lookup above used.
        RoomList roomList = new RoomList();
        roomList.setRoomName(roomName);
        roomList.setControllerBoxVoList(list);
        mData.add(roomList);
    }
}

/*
 * Lets the user pick either a scene from the device's room or one of the user's rooms, and hands
 * the choice back to the calling screen as an activity result. The integer extra function decides
 * the list, the title and the returned value: 1001 lists scene names and returns a sceneId, while
 * 1002, 1003 and 1004 list room names and return the chosen name. initData fills the name lists
 * from the database, findView wires the header buttons, and initView binds the matching list to a
 * SetSensorKeySceneAdapter whose selected position the confirm button reads.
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
import com.dorrivio.jedver.adapter.device.common.sensor.SetSensorKeySceneAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceSensorSetKeySceneActivity extends BaseActivity {
    /**
     * Read from the deviceRoomId extra, defaulting to 0 when the caller supplies none.
     */
    public long deviceRoomId = 0l;
    private CustomTextView mTitle;
    private ImageView mBack, mSuccess;
    private RecyclerView mRv;
    /**
     * sceneName mirrors sceneList index for index, so a selected position maps back to its Scene;
     * roomName has no such backing list.
     */
    private List<String> sceneName = new ArrayList<>();
    private List<String> roomName = new ArrayList<>();
    private SetSensorKeySceneAdapter mSetSensorKeySceneAdapter;
    private List<Scene> sceneList;
    private long userId;
    private int function;
    private Room deviceRoom;
    private MessageAlertDialog dialog;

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
                // A negative position means nothing is selected yet, so the prompt dialog is shown
                // instead of a result; both its buttons only dismiss it and leave this screen
                // open.
                if (mSetSensorKeySceneAdapter.getPosition() < 0) {
                    dialog.setSure((dialog1, which) -> {
                        dialog1.dismiss();
                    }).setCancel((dialog2, which) -> {
                        dialog2.dismiss();
                    }).show();
                    return;
                }
                Intent intent = new Intent();
                // Selecting position 2 here returns the id of sceneList.get(2), the row whose name
                // was drawn at position 2, because sceneName was built from sceneList in the same
                // loop order.
                if (function == 1001) {
                    intent.putExtra("sceneId", sceneList.get(mSetSensorKeySceneAdapter.getPosition()).getSceneId());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (function == 1002 || function == 1003 || function == 1004) {
                    // Only the room name string is returned for these functions, not an id. Its
                    // index follows the room query order used to build roomName.
                    intent.putExtra("roomName", roomName.get(mSetSensorKeySceneAdapter.getPosition()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRv = findViewById(R.id.device_sensor_rl_scene_list);
    }

    /**
     * Must run before findView and initView, which rely on function and the filled name lists.
     */
    private void initData() {
        userId = JedverApplication.mUserUtil.getUserId();
        function = getIntent().getIntExtra("function", 0);
        deviceRoomId = getIntent().getLongExtra("deviceRoomId", 0l);
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(deviceRoomId);
        // When no stored room has the given id, the user's room with GroupId 0 is used, so the
        // scenes come from that room.
        if (deviceRoom == null) {
            deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        }
        sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().list();
        for (Scene scene : sceneList) {
            sceneName.add(scene.getSceneName());
        }
        // Only stored rooms matching userId are listed here.
        List<Room> rooms = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId)).build().list();
        for (Room room : rooms
        ) {
            roomName.add(room.getRoomName());
        }
    }

    /**
     * Each of the four known function values gets a vertical list bound to its names; any other
     * value leaves the adapter unset and the list empty.
     */
    private void initView() {
        switch (function) {
            case 1001:
                mSetSensorKeySceneAdapter = new SetSensorKeySceneAdapter(this, sceneName);
                LinearLayoutManager layoutManager1001 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRv.setLayoutManager(layoutManager1001);
                mRv.setAdapter(mSetSensorKeySceneAdapter);
                break;
            case 1002:
                mSetSensorKeySceneAdapter = new SetSensorKeySceneAdapter(this, roomName);
                LinearLayoutManager layoutManager1002 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRv.setLayoutManager(layoutManager1002);
                mRv.setAdapter(mSetSensorKeySceneAdapter);
                break;
            case 1003:
                mSetSensorKeySceneAdapter = new SetSensorKeySceneAdapter(this, roomName);
                LinearLayoutManager layoutManager1003 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRv.setLayoutManager(layoutManager1003);
                mRv.setAdapter(mSetSensorKeySceneAdapter);
                break;
            case 1004:
                mSetSensorKeySceneAdapter = new SetSensorKeySceneAdapter(this, roomName);
                LinearLayoutManager layoutManager1004 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRv.setLayoutManager(layoutManager1004);
                mRv.setAdapter(mSetSensorKeySceneAdapter);
                break;
        }
        // The title is set in its own method so onConfigurationChanged can repeat just this step.
        initViewUI();
    }


    private void initViewUI() {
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
        }
    }

    /**
     * Re-reads the title string so it follows the resources of the new configuration, such as a
     * changed locale, without rebuilding the list.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sensor_set_key);
        initData();
        // Created before findView wires the confirm button; it only carries the select-a-scene
        // prompt.
        dialog = MessageAlertDialog.createDialog(this, getString(R.string.str_device_select_scene));
        findView();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-visible prompt so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

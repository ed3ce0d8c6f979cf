/*
 * Screen for choosing a key name and a scene together, and returning them as the "keyName" and
 * "sceneId" result extras. onCreate binds the header views and builds a fixed list of 25 key names
 * from string resources. It also loads the scenes of a room, then shows the names in a vertical
 * list and the scenes in a two-column grid. The done button disables itself; if either list has no
 * selection, it shows a message dialog whose sure and cancel buttons enable it again. With both
 * chosen, it returns them with RESULT_OK. On a configuration change, the key names are reloaded in
 * place from the new resources.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorSelectSceneListAdapter;
import com.dorrivio.jedver.adapter.device.common.sensor.SetSensorKeySceneAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.databinding.ActivityDeviceSensorSelectKeyNameBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择面板按键名称时使用此视图<br>
 * 需要传入的参数有设备所在房间ID
 */
public class DeviceSensorSelectKeyNameActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled from the "deviceRoomId" extra in initSceneList, and 0 when that extra is missing.
     */
    public long deviceRoomId = 0L;
    private Room room;
    private List<Scene> mSceneList;
    private SetSensorKeySceneAdapter mKeynameListAdapter;
    private List<String> mKeyNameList;
    private SensorSelectSceneListAdapter mSceneListAdapter;
    private String  keyName;
    private ConstraintLayout headView;
    private ImageView mBack, mSuccess;
    private CustomTextView mTitle;
    private  ActivityDeviceSensorSelectKeyNameBinding binding;
    private MessageAlertDialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSensorSelectKeyNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHeadView();
        initData();
        initView();
        // One dialog is created with an empty message and reused; each failed done click sets its
        // text with setsMessage. Both of its buttons dismiss it and enable done again, undoing the
        // disable at the start of the done branch.
        dialog=MessageAlertDialog.createDialog(DeviceSensorSelectKeyNameActivity.this,"")
                .setSure((dialog, view) -> {
                    dialog.dismiss();
                    mSuccess.setEnabled(true);
                }).setCancel((dialog, view) -> {
                    dialog.dismiss();
                    mSuccess.setEnabled(true);
                });
    }

    private void initHeadView() {
        headView=binding.headerLayout.getRoot();
        mTitle=headView.findViewById(R.id.common_head_tv_title);
        mBack=headView.findViewById(R.id.common_head_bt_back);
        mSuccess=headView.findViewById(R.id.common_head_tv_success);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
    }

    /**
     * 从xml资源文件中获取预定义按键名列表，并获取场景列表
     */
    private void initData() {
        initKeyNameList();
        initSceneList();
    }

    private void initKeyNameList() {
        // The first call creates the list, and later calls clear and refill the same instance, so
        // anything holding this reference sees the new strings.
        if (mKeyNameList == null) {
            mKeyNameList = new ArrayList<>();
        } else {
            mKeyNameList.clear();
        }
        // The order of these 25 adds fixes each name's position. onClick maps the adapter's
        // position back to a name through this same list.
        mKeyNameList.add(getString(R.string.str_device_sensor_key_visit));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_show));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_appreciation));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_meeting_guests));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_office));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_meeting));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_negotiation));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_taiking));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_tea));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_wine_tasting));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_dine));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_brighten));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_find_books));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_read));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_leisure));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_warm));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_romantic));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_change_clothes));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_cleaning));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_wash_up));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_shower));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_taking_a_nap));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_rest));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_sleep));
        mKeyNameList.add(getString(R.string.str_device_sensor_key_leave));
    }

    /**
     * 获取场景列表
     */
    private void initSceneList() {
        deviceRoomId = getIntent().getLongExtra("deviceRoomId",0L);
        // The room is loaded by primary key, with 0 used when the extra was missing.
        room = DaoSessionUtils.getDaoInstance().getRoomDao().load(deviceRoomId);
        // If no room has that id, the user's room with GroupId 0 is used instead. greenDAO's
        // unique() returns the one match or null, and throws if there is more than one.
        if (room==null){
            room= DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                    .where(RoomDao.Properties.UserId.eq(JedverApplication.mUserUtil.getUserId()))
                    .where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        }
        // The list order of these scenes fixes the positions that the grid adapter reports and
        // that onClick indexes.
        mSceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(room.getRoomId()))
                .build()
                .list();
    }

    /**
     * 初始化按键名列表及场景列表
     */
    private void initView() {
        mTitle.setText(getString(R.string.str_device_LCD_panel_key_function));
        LinearLayoutManager keyNameLayoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
        );
        binding.sensorKeyRvSelectKeyName.setLayoutManager(keyNameLayoutManager);

        // Two columns, scrolling vertically, so scene i sits in row i / 2 and column i % 2.
        GridLayoutManager sceneLayoutManager = new GridLayoutManager(
                this,
                2,
                LinearLayoutManager.VERTICAL,
                false
        );
        binding.sensorKeyRvSelectScene.setLayoutManager(sceneLayoutManager);

        mKeynameListAdapter = new SetSensorKeySceneAdapter(
                this,
                mKeyNameList
        );
        // The per-click callback is empty; the selected scene is read later from the adapter's
        // getPosition when done is pressed.
        mSceneListAdapter = new SensorSelectSceneListAdapter(
                this,
                mSceneList,
                (position) -> {
                }
        );
        binding.sensorKeyRvSelectKeyName.setAdapter(mKeynameListAdapter);
        binding.sensorKeyRvSelectScene.setAdapter(mSceneListAdapter);
    }


    /**
     * 点击事件
     * @param v view
     */
    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Done is disabled first. On the two missing-selection paths it stays off until
                // the dialog is closed with sure or cancel; on success the activity finishes.
                mSuccess.setEnabled(false);
                // A position of -1 means nothing is selected in that list.
                if (mKeynameListAdapter.getPosition() == -1) {
                    dialog.setsMessage(getString(R.string.str_device_msg_please_select_key_name))
                            .show();
                    return;
                }
                if (mSceneListAdapter.getPosition() == -1) {
                    dialog.setsMessage(getString(R.string.str_device_msg_please_select_scene))
                            .show();
                    return;
                }
                // Both positions are valid here. sceneId comes from the scene at the grid
                // position, and keyName is the text at the list position, in the current
                // resources' language.
                Intent intent = new Intent();
                intent.putExtra("sceneId",
                        mSceneList.get(
                                mSceneListAdapter.getPosition()
                        ).getSceneId()
                );
                intent.putExtra("keyName",
                        mKeyNameList.get(
                                mKeynameListAdapter.getPosition()
                        )
                );
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 方向改变触发
     * @param newConfig current config
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refills mKeyNameList in place with strings resolved for the new configuration. The order must
        // match the original, or selected positions would point to other names.
        initKeyNameList();
        // The adapter is told the whole data set changed, so every row redraws with the reloaded
        // strings.
        mKeynameListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed if it is still showing when the activity is destroyed.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}

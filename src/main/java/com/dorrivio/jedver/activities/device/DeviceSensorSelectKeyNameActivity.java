/*
 * Lets the user pair a sensor key name with a scene of the room passed in the "room" extra, then
 * returns "sceneId" and "keyName" with RESULT_OK. Key names come from a fixed list of 25 string
 * resources. Scenes are queried by the room's id. onCreate builds the header, then the data, then
 * the adapters, then a message dialog. Confirm disables itself while validating. If either list
 * has no selection, the dialog shows a prompt, and both of its buttons re-enable confirm.
 */
package com.dorrivio.jedver.activities.device;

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
import com.dorrivio.jedver.activities.device.adapter.SensorSelectSceneListAdapter;
import com.dorrivio.jedver.activities.device.adapter.SetSensorKeySceneAdapter;
import com.dorrivio.jedver.databinding.ActivityDeviceSensorSelectKeyNameBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceSensorSelectKeyNameActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityDeviceSensorSelectKeyNameBinding binding;
    private ConstraintLayout headView;
    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;
    private Room room;
    /**
     * One dialog is shared by both validation prompts. Its message is replaced before each show.
     */
    private MessageAlertDialog dialog;

    private SetSensorKeySceneAdapter mKeynameListAdapter;
    private SensorSelectSceneListAdapter mSceneListAdapter;
    private List<String> mKeyNameList;
    private List<Scene> mSceneList;
    private String keyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceSensorSelectKeyNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeadView();
        initData();
        initView();
        // Created with an empty message because setsMessage fills it in later. Both buttons must
        // re-enable mSuccess, since onClick disabled it. Without that, confirm would stay unusable
        // after a failed check.
        dialog = MessageAlertDialog.createDialog(this, "").setSure((dialog,view)->{
            dialog.dismiss();
            mSuccess.setEnabled(true);
        }).setCancel((dialog,view)->{
            dialog.dismiss();
            mSuccess.setEnabled(true);
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Refills the key names so they follow the new configuration's resources, for example a
        // locale change, then redraws the list.
        initKeyNameList();
        mKeynameListAdapter.notifyDataSetChanged();
    }

    private void initData() {
        initKeyNameList();
        initSceneList();
    }

    private void initHeadView() {
        headView = binding.headerLayout.getRoot();
        mTitle = headView.findViewById(R.id.common_head_tv_title);
        mBack = headView.findViewById(R.id.common_head_bt_back);
        mSuccess = headView.findViewById(R.id.common_head_tv_success);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
    }

    private void initKeyNameList() {
        // On the first call, from initData, the list does not exist yet. Later calls clear and
        // refill the same instance instead of replacing it.
        if (mKeyNameList == null) {
            mKeyNameList = new ArrayList<>();
        } else {
            mKeyNameList.clear();
        }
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

    private void initSceneList() {
        // The caller must pass the room as a Serializable "room" extra. Only scenes whose RoomId
        // equals its id are listed.
        room = (Room) getIntent().getSerializableExtra("room");
        mSceneList = DaoSessionUtils.getDaoInstance().getSceneDao()
                .queryBuilder()
                .where(SceneDao.Properties.RoomId.eq(room.getRoomId()))
                .build()
                .list();
    }

    private void initView() {
        mTitle.setText(getString(R.string.str_device_LCD_panel_key_function));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.sensorKeyRvSelectKeyName.setLayoutManager(linearLayoutManager);

        // Scenes are shown in a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.sensorKeyRvSelectScene.setLayoutManager(gridLayoutManager);

        mKeynameListAdapter = new SetSensorKeySceneAdapter(this, mKeyNameList);
        // The click callback does nothing. The selection is read later through getPosition.
        mSceneListAdapter = new SensorSelectSceneListAdapter(this, mSceneList, position -> {

        });

        binding.sensorKeyRvSelectKeyName.setAdapter(mKeynameListAdapter);
        binding.sensorKeyRvSelectScene.setAdapter(mSceneListAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Disabled first so repeated taps do nothing while a prompt is pending. A
                // successful confirm finishes the activity instead.
                mSuccess.setEnabled(false);
                // -1 means no selection. The key name is checked before the scene, so with neither
                // selected only the key-name prompt appears.
                if (mKeynameListAdapter.getPosition() == -1) {
                    dialog.setsMessage(getString(R.string.str_device_msg_please_select_key_name)).show();
                } else if (mSceneListAdapter.getPosition() == -1) {
                    dialog.setsMessage(getString(R.string.str_device_msg_please_select_scene)).show();
                } else {
                    Intent intent = new Intent();
                    // Both positions index the same lists that were handed to the adapters.
                    intent.putExtra("sceneId", mSceneList.get(mSceneListAdapter.getPosition()).getSceneId());
                    intent.putExtra("keyName", mKeyNameList.get(mKeynameListAdapter.getPosition()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a dialog that is still showing so its window is not left attached to the
        // destroyed activity.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}

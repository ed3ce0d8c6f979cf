/*
 * Lets the user pick a room for a device from the local database and returns the chosen room's
 * name to the caller. initData reads the "roomName" and "deviceType" extras, loads the current
 * user's rooms and builds the adapter. initView then attaches that adapter and preselects the room
 * whose name matches the one passed in. In onClick, the confirm branch sends back the name at the
 * adapter's selected position as the "roomName" extra with RESULT_OK.
 */
package com.dorrivio.jedver.activities.device;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.DeviceChangeRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

/**
 * 更改所属房间 - 可重用
 */
public class DeviceChangeRoomActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private CustomTextView mTitle;
    private ImageView mSuccess;
    private RecyclerView mRoomList;

    private DeviceChangeRoomAdapter roomAdapter;
    private List<Room> roomList;
    private String roomName;
    private String deviceType;
    private long userId;

    /**
     * Time in milliseconds of the last accepted confirm. It starts at 0, so the first confirm
     * always passes the 3000 ms check.
     */
    private long lastClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_change_room);

        // Order matters. initData must run first because initView uses roomList and roomAdapter.
        // findView must come before initView because initView uses mTitle and mRoomList.
        initData();
        findView();
        initView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the title string when the activity handles a configuration change itself
        // instead of being recreated.
        initViewUI();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Debounce. If lastClick is 10000 and the click comes at 12500, the difference is
                // 2500, which is under 3000, so the click is ignored. A click at 13000 proceeds.
                if (System.currentTimeMillis() - lastClick < 3000){
                    return;
                }else {
                    // A negative position means nothing is selected. Then nothing is returned and
                    // lastClick is not updated.
                    if (roomAdapter.getPosition() >= 0) {
                        lastClick = System.currentTimeMillis();
                        Intent intent = new Intent();
                        // The adapter was built over roomList, so its position indexes directly
                        // into that list.
                        intent.putExtra("roomName", roomList.get(roomAdapter.getPosition()).getRoomName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                // otherWise do nothing
                break;
        }

    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);
        mRoomList = findViewById(R.id.device_change_room_rv_room_list);
    }

    private void initView() {
        initViewUI();

        mRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRoomList.setAdapter(roomAdapter);

        // 标记出设备当前所在房间的位置
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getRoomName().equals(roomName)) {
                roomAdapter.setmPosition(i);
                break;
            }
        }

    }

    private void initData() {

        roomName = getIntent().getStringExtra("roomName");
        deviceType = getIntent().getStringExtra("deviceType");
        userId = JedverApplication.getUserUtil().getUserId();
        // For "控制设备", only rooms with a GroupId other than 0 are offered. For "传感器", all of the
        // user's rooms are offered.
        if (deviceType.equals("控制设备")){
            roomList = DaoSessionUtils.getDaoInstance()
                    .getRoomDao().queryBuilder()
                    .where(RoomDao.Properties.UserId.eq(userId))
                    .where(RoomDao.Properties.GroupId.notEq(0))
                    .build()
                    .list();
        }else if (deviceType.equals("传感器")){
            roomList = DaoSessionUtils.getDaoInstance()
                    .getRoomDao().queryBuilder()
                    .where(RoomDao.Properties.UserId.eq(userId))
                    .build()
                    .list();
        }

        roomAdapter = new DeviceChangeRoomAdapter(roomList, this);

    }

    private void initViewUI() {
        mTitle.setText(getString(R.string.str_device_allocation_room));
    }
}

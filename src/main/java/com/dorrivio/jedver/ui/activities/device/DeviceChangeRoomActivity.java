/*
 * Screen where the user picks one of their rooms and returns its name as the "roomName" result
 * extra. onCreate reads the extras and queries the rooms before binding views, then attaches the
 * adapter and preselects the row whose name matches the passed-in room. The done button returns
 * the selected room's name with RESULT_OK, subject to a 3-second repeat guard and a selection
 * check. The back button finishes without setting a result.
 */
package com.dorrivio.jedver.ui.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.common.DeviceChangeRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.List;

/**
 * 修改房间<br>
 * 需要传入的参数有设备类型、当前所在房间
 */
public class DeviceChangeRoomActivity extends BaseActivity implements View.OnClickListener {
    private long userId;
    private ImageView mBack, mSuccess;
    private CustomTextView mTitle;
    private RecyclerView mRoomList;
    private DeviceChangeRoomAdapter roomAdapter;
    private List<Room> roomList;
    private String roomName;
    private String deviceType;
    /**
     * Time in milliseconds of the last done click that went through; it starts at 0, so the first
     * click always passes the 3-second check.
     */
    private long lastClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_change_room);
        // initData must come first because initView uses roomList and roomAdapter; findView must
        // come before initView, which needs mTitle and mRoomList.
        initData();
        findView();
        initView();
    }

    /**
     * 绑定控件
     */
    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);
        mRoomList = findViewById(R.id.device_change_room_rv_room_list);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
    }

    /**
     * 根据设备类型获取当前用户的房间列表
     */
    private void initData() {
        roomName = getIntent().getStringExtra("roomName");
        deviceType = getIntent().getStringExtra("deviceType");
        userId = JedverApplication.getUserUtil().getUserId();
        // The deviceType extra picks the query: "控制设备" gives only the user's rooms whose GroupId
        // is not 0, and "传感器" gives all the user's rooms. With any other value, roomList stays
        // null.
        if (deviceType.equals("控制设备")) {
            roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId))
                    .where(RoomDao.Properties.GroupId.notEq(0))
                    .build()
                    .list();

        } else if (deviceType.equals("传感器")) {
            roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(userId))
                    .build()
                    .list();
        }
        // The adapter is built here with the query result but is attached to the RecyclerView only
        // in initView, once the views are bound.
        roomAdapter = new DeviceChangeRoomAdapter(roomList, this);

    }

    /**
     * 初始化列表及选中标签
     */
    private void initView() {
        initViewUI();
        LinearLayoutManager layoutManager = new LinearLayoutManager(DeviceChangeRoomActivity.this, LinearLayoutManager.VERTICAL, false);
        mRoomList.setLayoutManager(layoutManager);
        mRoomList.setAdapter(roomAdapter);
        // The first room whose name equals the passed-in roomName is preselected. If none matches,
        // or the extra is missing, no position is set on the adapter.
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getRoomName().equals(roomName)) {
                roomAdapter.setmPosition(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                long nowTime = System.currentTimeMillis();
                // A done click less than 3000 ms after the last accepted one is ignored. lastClick
                // moves only when a click gets through, so a click at 1000 ms after an accepted
                // one at 0 is dropped.
                if (nowTime - lastClick < 3000) {
                    break;
                }
                // A negative adapter position means no room is selected, so the click does nothing
                // and lastClick is left unchanged.
                if (roomAdapter.getPosition() < 0) {
                    break;
                }
                lastClick = nowTime;
                Intent intent = new Intent();
                // The adapter position indexes roomList directly, because the adapter was built
                // from that same list.
                intent.putExtra("roomName", roomList.get(roomAdapter.getPosition()).getRoomName());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 方向改变触发此方法
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The title is set again so that it uses the string resources for the new configuration.
        initViewUI();
    }

    private void initViewUI() {
        mTitle.setText(getString(R.string.str_device_allocation_room));
    }
}

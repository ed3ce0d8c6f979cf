/*
 * Lets the user choose a room for a device among the current user's rooms whose GroupId is not 0.
 * The choice goes back through the "roomName" and "isChange" extras. findView must run before
 * initData, because initData attaches the adapter to mRvRoomList. Both the back and confirm views
 * finish with RESULT_OK. isChange is false for back and true for confirm, so callers tell them
 * apart by that flag, not by the result code.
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
import com.dorrivio.jedver.activities.device.adapter.MoveDeviceRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备移动 - 可重用
 */
public class DeviceMoveActivity extends BaseActivity {

    private ImageView mBack;
    private CustomTextView mTitle;
    private ImageView mSuccess;
    private RecyclerView mRvRoomList;

    private MoveDeviceRoomAdapter moveDeviceRoomAdapter;
    private String roomName;
    private List<Room> roomList = new ArrayList<>();
    /**
     * The names shown by the adapter, in the same order as roomList. It is also the source of the
     * returned name.
     */
    private List<String> roomNameList = new ArrayList<>();
    private long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_move);

        // 列表控件需在加载数据前获取
        findView();
        initData();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    private void findView() {
        mTitle = findViewById(R.id.common_head_tv_title);
        mBack = findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // If there are no rooms, the name passed in is sent back unchanged. Otherwise the
                // name at the adapter's current position is sent.
                intent.putExtra("roomName", roomNameList.isEmpty() ? roomName : roomNameList.get(moveDeviceRoomAdapter.getPosition()));
                // Back still reports RESULT_OK, and false here tells the caller the room was not
                // confirmed.
                intent.putExtra("isChange", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSuccess = findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("roomName", roomNameList.isEmpty() ? roomName : roomNameList.get(moveDeviceRoomAdapter.getPosition()));
                // true marks an explicit confirm of the selected room.
                intent.putExtra("isChange", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvRoomList = findViewById(R.id.device_move_rl_room_list);

        initViewUI();
    }

    private void initData() {
        roomName = getIntent().getStringExtra("roomName");
        userId = JedverApplication.mUserUtil.getUserId();

        // 获取当前用户的房间信息
        roomList = DaoSessionUtils.getDaoInstance()
                .getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(userId))
                .where(RoomDao.Properties.GroupId.notEq(0))
                .build()
                .list();

        // Copying in query order keeps index i of roomNameList matching index i of roomList.
        for (Room room : roomList) {
            roomNameList.add(room.getRoomName());
        }
        // 传入初始化房间适配器
        moveDeviceRoomAdapter = new MoveDeviceRoomAdapter(this, roomNameList);

        mRvRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvRoomList.setAdapter(moveDeviceRoomAdapter);

        // 标记出设备当前所在房间的位置
        for (int i = 0; i < roomNameList.size(); i++) {
            if (roomNameList.get(i).equals(roomName)) {
                moveDeviceRoomAdapter.setPosition(i);
                break;
            }
        }
    }

    private void initViewUI() {
        mTitle.setText(getText(R.string.str_device_select_room));
    }
}

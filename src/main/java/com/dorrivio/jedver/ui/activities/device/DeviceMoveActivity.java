/*
 * Screen listing the current user's rooms whose GroupId is not 0, so the user can pick one and its
 * name is returned. onCreate binds the views first, because initData attaches the adapter to the
 * RecyclerView. initData then loads the rooms, copies their names into roomNameList and preselects
 * the one matching the passed-in roomName. Both back and done finish with RESULT_OK and a
 * "roomName" extra; they differ only in "isChange", which is false for back and true for done.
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
import com.dorrivio.jedver.adapter.device.common.MoveDeviceRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.ui.customView.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动设备分房方法<br>
 * 需要传入的参数有当前所在房间
 */
public class DeviceMoveActivity extends BaseActivity {
    private ImageView    mBack,mSuccess;
    private CustomTextView mTitle;
    private RecyclerView mRvRoomList;
    private List<String > roomNameList;
    private MoveDeviceRoomAdapter moveDeviceRoomAdapter;
    /**
     * This initial empty list is replaced by the query result in initData.
     */
    private List<Room> roomList = new ArrayList<>();
    private String roomName;
    private long  userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_move);
        // The list is created before findView and initData, because initData appends to it and
        // both click handlers read it.
        roomNameList = new ArrayList<>();
        // 列表控件需在加载数据前绑定
        findView();
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        roomName = getIntent().getStringExtra("roomName");
        userId = JedverApplication.mUserUtil.getUserId();
        roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(userId))
                .where(RoomDao.Properties.GroupId.notEq(0))
                .build()
                .list();
        // roomNameList keeps the same order as roomList, so an adapter position points to the same
        // room in both lists.
        for(Room room : roomList){
            roomNameList.add(room.getRoomName());
        }
        moveDeviceRoomAdapter = new MoveDeviceRoomAdapter(this,roomNameList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mRvRoomList.setLayoutManager(layoutManager);
        mRvRoomList.setAdapter(moveDeviceRoomAdapter);
        // Only the first exact name match is preselected. If nothing matches, the adapter keeps
        // whatever position it starts with.
        for (int i = 0; i < roomNameList.size(); i++){
            if(roomNameList.get(i).equals(roomName)){
                moveDeviceRoomAdapter.setPosition(i);
                break;
            }
        }
    }

    /**
     * 初始化界面声明
     */
    private void findView() {
        mTitle = findViewById(R.id.common_head_tv_title);
        mBack=findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // With no rooms, the passed-in roomName is returned unchanged. Otherwise the name
                // at the adapter's position is returned. The result is RESULT_OK either way, so
                // the caller must read "isChange" to tell back from done.
                intent.putExtra("roomName",roomNameList.isEmpty() ? roomName : roomNameList.get(moveDeviceRoomAdapter.getPosition()));
                intent.putExtra("isChange",false);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

        });
        mSuccess=findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Same room choice as the back handler, but with "isChange" set to true.
                intent.putExtra("roomName",roomNameList.isEmpty() ? roomName : roomNameList.get(moveDeviceRoomAdapter.getPosition()));
                intent.putExtra("isChange",true);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        mRvRoomList=findViewById(R.id.device_move_rl_room_list);
        
        initViewUI();
    }

    /**
     * 方向改变触发此方法
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The title is set again so that it uses the resources for the new configuration.
        initViewUI();
    }
    private void initViewUI(){
        mTitle.setText(getText(R.string.str_device_select_room));
    }
}

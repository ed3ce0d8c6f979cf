/*
 * Shows the user's rooms as a two-column grid, where each card is built from local greenDAO rows
 * for that room's controller boxes and sensors. From the grid the user can open a room, add one,
 * or select several and delete them. init loads the user and the group-0 room, then initData fills
 * three parallel lists (roomList, mList, mRoomName) with one entry per room whose group id is not
 * 0, in query order. Those lists and the adapter's checked flags are matched by index. Deleting
 * removes entries from all three lists and deletes each room locally, asking the server first when
 * online.
 */
package com.dorrivio.jedver.ui.activities.space;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.space.RoomListAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.RoomUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every clickable view it wires up; onClick dispatches on the
 * view id.
 */
public class SpaceManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded in init; its user id filters every room query below.
     */
    private User user;

    //顶部控件
    private CustomTextView mTitle;
    private ImageView mBack;
    private ImageView mSuccess;


    //空间管理布局
    private ConstraintLayout mRoomManage;

    /**
     * Shows the total room count, refreshed whenever rooms are reloaded or deleted.
     */
    private CustomTextView mRoomNum;
    private CustomTextView mDeleteRoom;
    private CustomTextView mAddRoom;
    /**
     * Menu holding the delete and add options; the header menu icon opens it, and picking an
     * option or tapping the room_manage layout closes it.
     */
    private ConstraintLayout mDelOrAdd;

    //删除区域布局
    private ConstraintLayout mDialogTop;
    /**
     * Header bar, hidden while the delete-mode top bar is shown.
     */
    private ConstraintLayout mHead;
    //底部按钮
    private ConstraintLayout mDialogBottom;
    private ConstraintLayout mDelete;
    //删除文本
    private CustomTextView mDialogTitle;
    private CustomTextView mCancle;
    /**
     * Right-hand view of the delete-mode top bar, used as "select all".
     */
    private CustomTextView mSelectAll;


    //房间列表控件
    private RecyclerView mRoomList;
    private RoomListAdapter roomListAdapter;

    //房间列表
    private List<Room> roomList;

    //房间数据
    private List<RoomList> mList;

    //房间名称
    private ArrayList<String> mRoomName;


    /**
     * Checked flags copied from the adapter; flag i belongs to roomList entry i.
     */
    private List<Boolean> list;
    private List<Room> deleteRoomList;
    /**
     * Number of checked rooms, kept so initViewUI can redraw the selection title after a
     * configuration change.
     */
    private int count;
    private BLProgressDialog dialog;

    /**
     * Time of the last accepted item tap, used for a one-second debounce.
     */
    private long lastClick;

    /**
     * Request codes that tell onActivityResult whether the add screen or the detail screen
     * returned.
     */
    private final static int ADD_ROOM = 100;
    private final static int UPDATE_ROOM = 2000;
    /**
     * The user's room with group id 0, loaded in init; initData's query excludes group id 0, so
     * this room never appears in the grid.
     */
    private Room defaultRoom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_manage);

        // Order matters: initData reads user set by init, and initView hands mList to the adapter
        // and reads roomList.size(), both filled by initData.
        init();
        initData();
        initView();

    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog if it is still showing so its window is closed before the
        // activity goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void init() {
        // If no row matches the stored user id, user is null and the next line's getUserId()
        // throws.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.mUserUtil.getUserId());
        // unique() yields null when the user has no group-0 room.
        defaultRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).where(RoomDao.Properties.GroupId.eq(0)).build().unique();
    }

    private void initData() {
        // Fresh lists on every call, so reloading after returning from another screen replaces the
        // data instead of appending to it.
        mList = new ArrayList<>();
        mRoomName = new ArrayList<>();
        list = new ArrayList<>();
        deleteRoomList = new ArrayList<>();
        roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.UserId.eq(user.getUserId()))
                .where(RoomDao.Properties.GroupId.notEq(0))
                .build()
                .list();
        // Each room adds its name and its card in the same order, keeping mRoomName, mList and
        // roomList index-aligned.
        for (Room room : roomList) {
            mRoomName.add(room.getRoomName());
            addData(room);
        }

    }

    private void initView() {
        //删除加载dialog
        dialog = BLProgressDialog.createDialog(this, null);
        mDialogBottom = findViewById(R.id.dialog_bottom);
        mDialogTop = findViewById(R.id.dialog_top);

        mCancle = findViewById(R.id.top_dialog_tv_cancel);
        mCancle.setOnClickListener(this);
        mDialogTitle = findViewById(R.id.top_dialog_tv_title);
        mDialogTitle.setText(getString(R.string.str_room_selected, 0));


        mSelectAll = findViewById(R.id.top_dialog_tv_success);
        mSelectAll.setOnClickListener(this);
        mDelete = findViewById(R.id.dialog_bottom_cl_del);
        mDelete.setOnClickListener(this);


        mHead = findViewById(R.id.room_manage_headerLayout);
        mTitle = findViewById(R.id.common_head_tv_title);
        mTitle.setText(getString(R.string.room));
        mRoomManage = findViewById(R.id.room_manage);
        mRoomManage.setOnClickListener(this);

        //返回图标
        mBack = findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(this);
        //菜单图标
        mSuccess = findViewById(R.id.common_head_tv_success);
        // The header's right-hand image becomes the menu icon; tapping it opens mDelOrAdd.
        mSuccess.setImageDrawable(getDrawable(R.drawable.menu_icon));
        mSuccess.setOnClickListener(this);

        mRoomNum = findViewById(R.id.room_manage_tv_roomName);
        mRoomNum.setText(getString(R.string.str_room_all_room_num, roomList.size()));
        mDeleteRoom = findViewById(R.id.room_manage_tv_delete_room);
        mDeleteRoom.setOnClickListener(this);
        mAddRoom = findViewById(R.id.room_manage_tv_add_room);
        mAddRoom.setOnClickListener(this);
        mDelOrAdd = findViewById(R.id.room_manage_ly_delete_or_add);
        mDelOrAdd.setVisibility(View.GONE);

        mRoomList = findViewById(R.id.room_manage_rl_roomList);
        roomListAdapter = new RoomListAdapter(this, mList, new RoomListAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                // Debounce: with taps at 5000 ms and 5600 ms only the first opens the detail
                // screen; a tap at 6000 ms is accepted again.
                if ((System.currentTimeMillis() - lastClick) >= 1000) {
                    lastClick = System.currentTimeMillis();
                    Intent intent = new Intent(SpaceManageActivity.this, SpaceDetailActivity.class);
                    // Only the room name is passed; the result returns under UPDATE_ROOM.
                    intent.putExtra("roomName", mList.get(position).getRoomName());
                    startActivityForResult(intent,UPDATE_ROOM);
                }
            }

            @Override
            public void onItemLongCheck(int position) {
                // A long press enters delete mode and shows how many rooms are selected.
                showDelete();
                updateDialogTitle();
            }

            @Override
            public void onItemChecked(int position) {
                updateDialogTitle();
                showDelete();
            }

            @Override
            public void onItemLongChecked(int position) {
                // Leaves delete mode by restoring the header and hiding both delete bars.
                dismissDelete();
            }
        });
        // Spacing is set for two columns to match the GridLayoutManager span below.
        mRoomList.addItemDecoration(
                new GridSpacingItemDecoration(
                        2,
                        (int) getResources().getDimension(R.dimen.dimX_12px),
                        false));
        mRoomList.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomList.setAdapter(roomListAdapter);
        // The screen starts outside delete mode.
        dismissDelete();
    }

    /**
     * Reapplies every label after a configuration change, reusing count so the selection title
     * keeps its number.
     */
    private void initViewUI() {
        mTitle.setText(getString(R.string.room));
        mRoomNum.setText(getString(R.string.str_room_all_room_num, roomList.size()));
        mDialogTitle.setText(getString(R.string.str_room_selected, count));
        mDeleteRoom.setText(getString(R.string.delete_room));
        mAddRoom.setText(getString(R.string.add_room));
        mCancle.setText(getString(R.string.cancel));
        mSelectAll.setText(getString(R.string.select_all));
    }

    private void updateDialogTitle() {
        // Counts the true flags; for example [true, false, true] gives count 2.
        list = roomListAdapter.getCheckedList();
        count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)) {
                count++;
            }
        }
        mDialogTitle.setText(getString(R.string.str_room_selected, count));
    }

    private void showDelete() {
        mDialogBottom.setVisibility(View.VISIBLE);
        mDialogTop.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the header's space.
        mHead.setVisibility(View.INVISIBLE);
    }

    private void dismissDelete() {
        mDialogBottom.setVisibility(View.GONE);
        mDialogTop.setVisibility(View.GONE);
        mHead.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results rebuild the lists and refresh the adapter; only the add path also updates
        // the room-count label.
        if (requestCode == ADD_ROOM && resultCode == RESULT_OK) {
            initData();
            mRoomNum.setText(getString(R.string.str_room_all_room_num, roomList.size()));
            roomListAdapter.updateData(mList);
        } else if (requestCode == UPDATE_ROOM && resultCode == RESULT_OK) {
            initData();
            roomListAdapter.updateData(mList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.room_manage_tv_delete_room:
                // Turns on the item checkboxes, then shows the delete bars.
                roomListAdapter.setShowCheck(true);
                mDelOrAdd.setVisibility(View.GONE);
                showDelete();
                break;
            case R.id.room_manage_tv_add_room:
                mDelOrAdd.setVisibility(View.GONE);
                Intent intent = new Intent(SpaceManageActivity.this, SpaceAddActivity.class);
                // The add screen receives the current room names.
                intent.putStringArrayListExtra("roomNameList", mRoomName);
                startActivityForResult(intent, ADD_ROOM);
                break;
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.top_dialog_tv_cancel:
                roomListAdapter.setShowCheck(false);
                dismissDelete();
                break;
            // Selects every item through the adapter, then recounts the title from the new flags.
            case R.id.top_dialog_tv_success:
                roomListAdapter.setAllSelect();
                updateDialogTitle();
                break;
            case R.id.common_head_tv_success:
                mDelOrAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.room_manage:
                mDelOrAdd.setVisibility(View.GONE);
                break;
            case R.id.dialog_bottom_cl_del:
                // First pass collects the selected rooms into deleteRoomList.
                list = roomListAdapter.getCheckedList();
                for (int i = 0; i < roomList.size(); i++) {
                    if (list.get(i)) {
                        deleteRoomList.add(roomList.get(i));
                    }
                }
                dismissDelete();
                dialog.show();
                // Walks backwards so removing an entry does not shift the ones still to visit:
                // with 1 and 3 checked in five entries, removing 3 and then 1 leaves 0, 2 and 4,
                // while a forward pass would move old entry 3 to index 2 after removing 1.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i)) {
                        Room room = roomList.get(i);
                        // When online this only starts the request; the loop does not wait for it.
                        deleteRoom(room);   //删除房间
                        dialog.setMessage(getString(R.string.str_room_delete_success, room.getRoomName()));
                        mList.remove(i);
                        // 保持房间列表与显示数据同步
                        roomList.remove(i);
                        mRoomName.remove(i);
                    }
                }
                // The dialog closes in the same click handler that opened it.
                dialog.dismiss();
                roomListAdapter.updateData(mList);
                roomListAdapter.setShowCheck(false);

                // Uses mList.size(), which already reflects the removals.
                mRoomNum.setText(getString(R.string.str_room_all_room_num, mList.size()));
                break;
            default:
                break;
        }

    }

    /**
     * The room is always deleted locally; on failure it is also passed to OffDataUtil with 0
     * before that.
     */
    private void operateRoomData(Room room, boolean isSuccess) {
        if (!isSuccess) {
            OffDataUtil.operateRoomData(room, 0);
        }
        RoomUtil.deleteRoom(room);
    }


    private void deleteRoom(Room room) {
        // Offline, the room goes straight to the failure path; online, a server code of 0 counts
        // as success, and any other code or an error is handled as a failure.
        if(isConnectNetWork()){
            // Only subscribeOn is set, so both callbacks run on the executor thread, not the UI
            // thread; the room id is sent as a string.
            RequestFactory.getRequest(RequestService.class).deleteSpace(JedverApplication.getToken(), room.getRoomId() + "").subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(roomParam -> {
                if (roomParam.getCode() == 0) {
                    operateRoomData(room, true);
                } else {
                    operateRoomData(room, false);
                }
            }, throwable -> {
                operateRoomData(room, false);
                throwable.printStackTrace();
            });
        }else{
            operateRoomData(room, false);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    /**
     * Builds one card: the room name plus a view object for each controller box and sensor in the
     * room, each paired with its device row loaded by device id. Appending to mList makes call
     * order equal grid order.
     */
    private void addData(Room room) {
        RoomList data = new RoomList();
        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
        List<SensorVo> sensorVoList = new ArrayList<>();
        data.setRoomName(room.getRoomName());


        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId()))
                .build()
                .list();
        for (ControllerBox box : controllerBoxList) {
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(
                    DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId()), box, true);
            controllerBoxVoList.add(controllerBoxVo);
        }


        List<Sensor> sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();

        for (Sensor sensor : sensorList) {
            SensorVo sensorVo = SensorUtil.createSensorVo(
                    DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId()), sensor, true);
            sensorVoList.add(sensorVo);
        }

        data.setControllerBoxVoList(controllerBoxVoList);
        data.setSensorVoList(sensorVoList);
        mList.add(data);
    }
}

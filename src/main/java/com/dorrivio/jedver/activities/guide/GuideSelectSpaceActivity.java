/*
 * Shows the guide's room names, taken from the launch extra or three defaults, and turns them into
 * Room records when Next is pressed. The first Next inserts every room. A later Next on the same
 * instance lines the names up by position against stored rooms whose group id is not 0: it renames
 * matching rooms, deletes surplus ones and creates extra ones. insertOrUpdateRooms and deleteRooms
 * first try the server on the FULL_TASK_EXECUTOR. Whatever the outcome, they end in
 * operateRoomData, which applies delete (0), insert (1) or update (2) in one database transaction.
 * A name list returned by GuideAddSpaceActivity replaces the static list, and the adapter is
 * refreshed.
 */
package com.dorrivio.jedver.activities.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.guide.adapter.RoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.Contains;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.RoomUtil;
import com.dorrivio.jedver.utils.SceneUtil;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide step listing the rooms to create. "Next" saves them, remotely when online and locally in
 * every case, then opens the network-password step. The add row opens GuideAddSpaceActivity with
 * request code GUIDE_ADD_ROOM.
 */
public class GuideSelectSpaceActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRvRoomList;
    private Button mSuccess;
    private ConstraintLayout mAddRoom;
    private CustomTextView mAdd;
    private RoomAdapter mRoomAdapter;
    /**
     * Static and shared across instances; it is replaced as a whole by the launch extra in
     * initData and by the list returned from GuideAddSpaceActivity.
     */
    private static ArrayList<String> roomNameList;
    private CustomTextView mTvAdd;
    private CustomTextView mRecommend;
    private CustomTextView mEnjoy;
    private long userId;
    private User user = new User();
    /**
     * False until the first Next on this instance; after that, Next reconciles against stored
     * rooms instead of inserting a full new set.
     */
    private boolean isConfirm = false;
    private List<Room> roomList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_select_space);
        // initData must come first because initView builds the adapter over roomNameList.
        initData();
        initView();
        checkIsCreateRoom();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        roomNameList = getIntent().getStringArrayListExtra("roomNameList");
        // With no extra, the screen starts with three defaults: living room, master bedroom and
        // second bedroom.
        if (roomNameList == null) {
            roomNameList = new ArrayList<>();
            roomNameList.add(getString(R.string.living_room));
            roomNameList.add(getString(R.string.master_bedroom));
            roomNameList.add(getString(R.string.second_bedroom));
        }
        // The current user id is used both to build rooms on Next and to load the stored user
        // record.
        userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
    }

    /**
     * 初始化View
     */
    @SuppressWarnings("all")
    private void initView() {
        mAddRoom = findViewById(R.id.guide_select_room_cl_add_room);
        mAddRoom.setOnClickListener(this);
        mRvRoomList = findViewById(R.id.rv_guide_roomList);
        mSuccess = findViewById(R.id.bt_guide_next);
        mTvAdd = findViewById(R.id.guide_select_room_tv_please_add_room);
        mRecommend = findViewById(R.id.guide_select_room_tv_recommend);
        mAdd = findViewById(R.id.guide_select_room_tv_add_room);
        mEnjoy = findViewById(R.id.guide_select_room_tv_light_enjoying);

        mRoomAdapter = new RoomAdapter(roomNameList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRoomList.setLayoutManager(manager);
        mRvRoomList.setAdapter(mRoomAdapter);
    }

    /**
     * 初始化资源文件
     */
    private void initViewUI() {
        mTvAdd.setText(getString(R.string.please_add_room));
        mRecommend.setText(getString(R.string.Recommend_for_you));
        mAdd.setText(getString(R.string.add_room));
        mSuccess.setText(getString(R.string.next));
        mEnjoy.setText(getString(R.string.light_enjoying));
    }

    /**
     * 保存房间到本地并创建默认场景，然后进入配网界面
     */
    private void insertData(boolean isLink, List<Room> rooms) {
        if (!isLink) {
            OffDataUtil.insertRoomListData(rooms, 1);
        }
        for (Room room : rooms) {
            DaoSessionUtils.insertOrReplaceDbBean(room);
        }
        SceneUtil.createDefaultSceneByRoomList(rooms, this);
        startActivity(new Intent(this, GuideSettingNetPwdActivity.class));
    }

    /**
     * 添加OR更新房间信息
     *
     * @param type
     */
    private void insertOrUpdateRooms(List<Room> rooms, int type) {
        // The network check decides whether the server is tried at all; offline, the rooms go
        // straight to local handling.
        if (BaseActivity.isConnectNetWork()) {
            RequestListBody requestListBody = new RequestListBody<>();
            requestListBody.setData(rooms);
            // subscribeOn moves the request onto FULL_TASK_EXECUTOR and no observeOn follows, so
            // both callbacks run on that executor, not on the main thread.
            RequestFactory.getRequest(RequestService.class)
                    .addOrUpdateSpace(JedverApplication.getToken(), requestListBody)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(response -> {
                        // A code of 0 stores the rooms the server returned as linked. Any other
                        // code stores the locally built rooms as not linked, with the same type.
                        if (response.getCode() == 0) {
                            operateRoomData((List<Room>) response.getData(), true, type);
                        } else {
                            // Next is re-enabled through runOnUiThread because this callback runs
                            // on the executor thread.
                            runOnUiThread(() -> mSuccess.setEnabled(true));
                            operateRoomData(rooms, false, type);
                        }
                    }, throwable -> {
                        runOnUiThread(() -> mSuccess.setEnabled(true));
                        operateRoomData(rooms, false, type);
                        throwable.printStackTrace();
                    });
        } else {
            operateRoomData(rooms, false, type);
        }

    }

    /**
     * Online but not linked, meaning the server call failed or was refused, the list and type are
     * first passed to OffDataUtil. Fully offline, only the local database write below happens.
     */
    private void operateRoomData(List<Room> roomList, boolean isLink, int type) {
        if (BaseActivity.isConnectNetWork()) {
            if (!isLink) {
                OffDataUtil.insertRoomListData(roomList, type);
            }
        }
        // greenDAO's runInTx runs the whole switch in one transaction, so the room rows and
        // default-scene changes for a batch are committed together.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            switch (type) {
                // Type 0 deletes each room and its default scene. Type 1 inserts each room and
                // creates its default scene. Type 2 only updates rows and leaves scenes alone. Any
                // other type does nothing.
                case 0:
                    for (Room room : roomList) {
                        DaoSessionUtils.getDaoInstance().getRoomDao().delete(room);
                        SceneUtil.deleteDefaultSceneByRoom(room, false);
                    }
                    break;
                case 1:
                    for (Room room : roomList) {
                        DaoSessionUtils.getDaoInstance().getRoomDao().insert(room);
                        SceneUtil.createDefaultSceneByRoom(room, this, false);
                    }
                    break;
                case 2:
                    for (Room room : roomList) {
                        DaoSessionUtils.getDaoInstance().getRoomDao().update(room);
                    }
                    break;
                default:
                    break;
            }
        });
    }


    private void checkIsCreateRoom() {
    }


    /**
     * 删除房间
     *
     * @param roomList
     */
    private void deleteRooms(List<Room> roomList) {
        // Works like insertOrUpdateRooms, but sends the ids collected by RoomUtil and always
        // finishes with type 0. A code of 0 deletes locally as linked; a failure or an offline
        // state deletes locally as not linked.
        if (BaseActivity.isConnectNetWork()) {
            RequestFactory.getRequest(RequestService.class)
                    .deleteSpace(JedverApplication.getToken(), RoomUtil.getDeleteIdsByRoomList(roomList))
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(response -> {
                        if (response.getCode() == 0) {
                            operateRoomData(roomList, true, 0);
                        } else {
                            operateRoomData(roomList, false, 0);
                        }
                    }, throwable -> {
                        operateRoomData(roomList, false, 0);
                        throwable.printStackTrace();
                    });
        } else {
            operateRoomData(roomList, false, 0);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_select_room_tv_add_room:
            // The add text, the add row and the add icon all open the same add-room screen.
            case R.id.guide_select_room_cl_add_room:
            case R.id.guide_select_room_im_add_room:
                Intent intent = new Intent(this, GuideAddSpaceActivity.class);
                // The current names are passed along so the add screen can reject duplicates and
                // send back the extended list.
                intent.putStringArrayListExtra("roomNameList", roomNameList);
                startActivityForResult(intent, Contains.GUIDE_ADD_ROOM);
                // The add row stays disabled until an OK result or onResume re-enables it, which
                // blocks a second launch from a quick double tap.
                mAddRoom.setEnabled(false);
                break;
            case R.id.bt_guide_next:
                // Next is re-enabled only by a failed room request callback.
                mSuccess.setEnabled(false);
                List rooms = RoomUtil.createDefalut(roomNameList, userId, this);
                roomList = rooms;
                // The first press inserts all rooms built from the names (type 1).
                if (!isConfirm) {
                    insertOrUpdateRooms(roomList, 1);
                    isConfirm = true;
                } else {
                    // 先查询出旧空间
                    List<Room> oldRoomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.notEq(0)).build().list();
                    // Worked example with 4 stored rooms and 3 names: index 3 is deleted and
                    // indexes 0 to 2 are renamed. With 2 stored rooms and 3 names, one room is
                    // created for the third name, and the two stored rooms keep their old names.
                    if (oldRoomList.size() >= roomNameList.size()) {
                        // 删除旧空间
                        List<Room> deleteIds = new ArrayList<>();
                        // Surplus rooms are chosen by position: every stored room at an index of
                        // roomNameList.size() or higher.
                        for (int i = roomNameList.size(); i < oldRoomList.size(); i++) {
                            deleteIds.add(oldRoomList.get(i));
                        }
                        // When the counts are equal there is nothing to delete, so no delete
                        // request is sent.
                        if (!deleteIds.isEmpty()) {
                            deleteRooms(deleteIds);
                        }

                        // 更新
                        List<Room> updateRoom = new ArrayList<>();
                        for (int i = 0; i < roomNameList.size(); i++) {
                            // The stored room at index i takes the name at index i, so renaming
                            // follows list order, not a match on names.
                            oldRoomList.get(i).setRoomName(roomNameList.get(i));
                            updateRoom.add(oldRoomList.get(i));
                        }
                        insertOrUpdateRooms(updateRoom, 2);
                    } else {
                        // 添加
                        List<Room> addRoom = new ArrayList<>();
                        for (int i = oldRoomList.size(); i < roomNameList.size(); i++) {
                            // Every new room gets the same third argument, the stored count; with
                            // 2 stored rooms and names [A, B, C, D], both C and D are created with
                            // 2.
                            Room room = RoomUtil.createRoom(roomNameList.get(i), JedverApplication.mUserUtil.getUserId(), oldRoomList.size());
                            addRoom.add(room);
                        }
                        insertOrUpdateRooms(addRoom, 1);

                    }
                }
                // 处理完空间后进入配网界面
                Intent intentNet = new Intent(this, GuideSettingNetPwdActivity.class);
                // Runs right after the requests are started, not after they finish, so the next
                // screen opens while saving may still be in progress.
                startActivity(intentNet);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Contains.GUIDE_ADD_ROOM:
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result replaces the static list and refreshes the adapter; a
                    // cancelled add leaves the list unchanged.
                    roomNameList = data.getStringArrayListExtra("roomNameList");
                    mAddRoom.setEnabled(true);
                    mRoomAdapter.updateRoom(roomNameList);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 当系统资源发生改变重新加载资源
     *
     * @param newConfig :
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the localised button and label strings.
        initViewUI();
        // initData re-reads the launch extra, so the current roomNameList is kept across it.
        ArrayList<String> names = roomNameList;
        initData();
        roomNameList = names;
        // Redraws the list so it picks up any reloaded resources, using the preserved names.
        mRoomAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the add row when returning from the add screen without an OK result, a case
        // onActivityResult does not handle.
        mAddRoom.setEnabled(true);
    }
}

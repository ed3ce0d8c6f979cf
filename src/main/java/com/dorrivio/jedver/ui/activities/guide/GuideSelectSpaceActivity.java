/*
 * Shows the setup guide's room names and lets the user add names through GuideAddSpaceActivity. On
 * Next it turns the names into Room records, sends them to the server, stores them locally and
 * opens GuideSettingNetPwdActivity. The first Next inserts the rooms built by
 * RoomUtil.createDefalut. Later taps compare the names with stored rooms whose group id is not
 * zero: they delete the extras and rename the rest, or create only the missing rooms.
 * insertOrUpdateRooms and deleteRooms call the server only when a network is present, and each of
 * their outcomes ends in operateRoomData. operateRoomData writes the database in one transaction,
 * queues unsynced rooms through OffDataUtil and, for inserts and updates, starts the next step.
 * The static roomNameList is the state that the adapter, the add screen and every Next path read.
 */
package com.dorrivio.jedver.ui.activities.guide;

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
import com.dorrivio.jedver.adapter.guide.RoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.config.device.Contains;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.RoomUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GuideSelectSpaceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the adapter, the add screen's extra and the Next paths all read this one
     * reference. initData overwrites it on each create, and onActivityResult replaces it.
     */
    private static ArrayList<String> roomNameList;
    private RoomAdapter mRoomAdapter;
    private Button mSuccess;
    private RecyclerView mRvRoomList;
    private ConstraintLayout mAddRoom;
    /**
     * Set in initData and used as the owner of the rooms built on each Next.
     */
    private long userId;
    private User user = new User();
    /**
     * False until the first Next, which inserts, and later taps take the edit path. onResume does
     * not reset it, so tapping Next after returning from the next step edits the stored rooms.
     */
    private boolean isConfirm = false;
    private List<Room> roomList = new ArrayList<>();
    private CustomTextView mTvAdd;
    private CustomTextView mRecommend;
    private CustomTextView mAdd;
    private CustomTextView mEnjoy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_select_space);
        initData();
        initView();
        checkIsCreateRoom();

    }

    private void checkIsCreateRoom() {

    }


    private void initData() {
        roomNameList = getIntent().getStringArrayListExtra("roomNameList");
        // Launched without the extra, the list starts with three default names.
        if (roomNameList == null) {
            roomNameList = new ArrayList<>();
            roomNameList.add(getString(R.string.living_room));
            roomNameList.add(getString(R.string.master_bedroom));
            roomNameList.add(getString(R.string.second_bedroom));
        }

        userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
    }

    private void initView() {
        mAddRoom = this.findViewById(R.id.guide_select_room_cl_add_room);
        mAddRoom.setOnClickListener(this);
        mRvRoomList = this.findViewById(R.id.rv_guide_roomList);
        mSuccess = this.findViewById(R.id.bt_guide_next);
        mTvAdd = this.findViewById(R.id.guide_select_room_tv_please_add_room);
        mRecommend = this.findViewById(R.id.guide_select_room_tv_recommend);
        mAdd = this.findViewById(R.id.guide_select_room_tv_add_room);
        mEnjoy = this.findViewById(R.id.guide_select_room_tv_light_enjoying);

        // The adapter receives the list here. After a result, updateRoom hands it the new list.
        mRoomAdapter = new RoomAdapter(roomNameList, this);
        mRvRoomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvRoomList.setAdapter(mRoomAdapter);
    }


    private void initViewUI() {
        mTvAdd.setText(getString(R.string.please_add_room));
        mRecommend.setText(getString(R.string.Recommend_for_you));
        mAdd.setText(getString(R.string.add_room));
        mSuccess.setText(getString(R.string.next));
        mEnjoy.setText(getString(R.string.light_enjoying));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.guide_select_room_cl_add_room
                || id == R.id.guide_select_room_tv_add_room
                || id == R.id.guide_select_room_im_add_room) {
            Intent intent = new Intent(this, GuideAddSpaceActivity.class);
            intent.putStringArrayListExtra("roomNameList", roomNameList);
            // GUIDE_ADD_ROOM is the request code matched in onActivityResult. The add area stays
            // disabled until the result arrives or onResume runs, so a double tap opens one screen.
            startActivityForResult(intent, Contains.GUIDE_ADD_ROOM);
            mAddRoom.setEnabled(false);
        } else if (id == R.id.bt_guide_next) {

            // Re-enabled when the add or update request fails or returns a non-zero code, and in
            // onResume when the user comes back from a later step.
            mSuccess.setEnabled(false);
            roomList = RoomUtil.createDefalut(roomNameList, userId, this);
            if (!isConfirm) {
                // isConfirm flips as soon as the request is issued. operateRoomData inserts the
                // rooms locally even when the server call fails, so the edit path on a later Next
                // finds them.
                insertOrUpdateRooms(roomList, 1);
                isConfirm = true;
            } else {
                //编辑                    获取已经创建的房间列表
                List<Room> roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.GroupId.notEq(0)).build().list();

                // Example: 4 stored rooms and 2 names deletes the rooms at index 2 and 3 and
                // renames rooms 0 and 1. Equal counts delete nothing and rename every room.
                if (roomList.size() >= roomNameList.size()) {
                    List<Room> removeList = new ArrayList<>();
                    for (int i = roomNameList.size(); i < roomList.size(); i++) {
                        removeList.add(roomList.get(i));
                    }
                    if (!removeList.isEmpty()) {

                        deleteRooms(removeList);
                    }

                    List<Room> upRoomList = new ArrayList<>();
                    for (int i = 0; i < roomNameList.size(); i++) {
                        // Renames the queried entities in place, so the update sends and stores
                        // these same objects.
                        roomList.get(i).setRoomName(roomNameList.get(i));
                        upRoomList.add(roomList.get(i));
                    }
                    insertOrUpdateRooms(upRoomList, 2);


                } else {    //新增

                    // Only names beyond the stored count are created; existing rooms keep their
                    // names. Example: 2 stored and 4 names means names 2 and 3 become new rooms
                    // with group ids 3 and 4, by place as in createDefalut.
                    List<Room> needCreateRoomList = new ArrayList<>();

                    for (int i = roomList.size(); i < roomNameList.size(); i++) {
                        Room room = RoomUtil.createRoom(roomNameList.get(i),
                                JedverApplication.mUserUtil.getUserId(), i + 1);
                        needCreateRoomList.add(room);
                    }
                    insertOrUpdateRooms(needCreateRoomList, 1);
                }
            }

        }
    }

    /**
     * Sends the ids from RoomUtil.getDeleteIdsByRoomList to the server, then deletes the rooms
     * locally with status 0. The local delete happens on success, a non-zero code, an error or no
     * network, and only success skips the sync queue. It never re-enables Next or navigates; both
     * are left to the update that follows.
     */
    private void deleteRooms(List<Room> removeList) {

        if (isConnectNetWork()) {
            // Subscribed on the application's task executor, so these callbacks can run off the UI
            // thread.
            RequestFactory.getRequest(RequestService.class)
                    .deleteSpace(JedverApplication.getToken(), RoomUtil.getDeleteIdsByRoomList(removeList))
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(new Consumer<ResPonseData>() {
                        @Override
                        public void accept(ResPonseData data) throws Throwable {
                            if (data.getCode() == 0) {
                                operateRoomData(removeList, true, 0);
                            } else {
                                operateRoomData(removeList, false, 0);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Throwable {
                            operateRoomData(removeList, false, 0);

                            e.printStackTrace();
                        }
                    });
        } else {
            operateRoomData(removeList, false, 0);
        }
    }

    /**
     * Wraps the rooms in a RequestListBody and posts them with addOrUpdateSpace. status passes
     * unchanged to operateRoomData: 1 for insert and 2 for update.
     */
    private void insertOrUpdateRooms(List<Room> rooms, int status) {
        if (isConnectNetWork()) {
            RequestListBody<Room> roomRequestListBody = new RequestListBody<>();
            roomRequestListBody.setData(rooms);
            RequestFactory.getRequest(RequestService.class)
                    .addOrUpdateSpace(JedverApplication.getToken(), roomRequestListBody)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(new Consumer<ResPonseData>() {
                        @Override
                        public void accept(ResPonseData listResPonseData) throws Throwable {
                            if (listResPonseData.getCode() == 0) {
                                // On success, the rooms the server returns are stored, not the
                                // local list.
                                operateRoomData((List<Room>) listResPonseData.getData(), true, status);
                            } else {
                                runOnUiThread(() -> mSuccess.setEnabled(true));
                                operateRoomData(rooms, false, status);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Throwable {
                            runOnUiThread(() -> mSuccess.setEnabled(true));
                            operateRoomData(rooms, false, status);
                            e.printStackTrace();
                        }
                    });
        } else {
            // Offline, the rooms are stored and queued locally and the flow still moves on to the
            // next step.
            operateRoomData(rooms, false, status);
        }

    }

    /**
     * @param rooms  房间列表
     * @param status 当前请求状态 增删改
     */

    private void operateRoomData(List<Room> rooms, boolean isConfirm, int status) {
        // greenDAO runs the whole switch in one transaction, so one batch of room writes commits
        // together.
        DaoSessionUtils
                .getDaoInstance()
                .runInTx(() -> {

                    // Status 1 inserts each room and creates its default scenes, and 2 only
                    // updates. Status 0 deletes each room and its default scenes, and any other
                    // value writes nothing.
                    switch (status) {
                        case 1:
                            for (Room room : rooms) {
                                DaoSessionUtils.getDaoInstance().getRoomDao().insert(room);
                                SceneUtil.createDefaultSceneByRoom(room, this, false);
                            }
                            break;
                        case 2:
                            for (Room room : rooms) {
                                DaoSessionUtils.getDaoInstance().getRoomDao().update(room);
                            }
                            break;
                        case 0:
                            for (Room room : rooms) {
                                DaoSessionUtils.getDaoInstance().getRoomDao().delete(room);
                                SceneUtil.deleteDefaultSceneByRoom(room, false);
                            }
                            break;
                    }
                });
        // Rooms are queued for later sync whenever the server call did not succeed or could not
        // be made because the network is down. Queued after the insert, which gives new rooms
        // their ids.
        if (!isConfirm) {
            OffDataUtil.insertRoomListData(rooms, status);
        }

        // Posted to the UI thread because callers can run on the executor thread. It is reached
        // after failures too. A delete (status 0) is always followed by an update in the same Next,
        // so only the update starts the next step, once.
        if (status != 0) {
            runOnUiThread(() -> startActivity(new Intent(GuideSelectSpaceActivity.this, GuideSettingNetPwdActivity.class)));
        }
    }

    /**
     * initData re-reads the launch extra, so the current roomNameList is kept across it.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
        ArrayList<String> names = roomNameList;
        initData();
        roomNameList = names;
        mRoomAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Also covers returning without a result, when onActivityResult does not re-enable the add
        // area, and Back from the next step, after which Next confirms again.
        mAddRoom.setEnabled(true);
        mSuccess.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as Back from the add screen, leaves the list
        // unchanged. In that case onResume re-enables the add area.
        if (requestCode == Contains.GUIDE_ADD_ROOM && resultCode == RESULT_OK) {
            // The returned list is the one that was sent plus the new name, and it replaces the
            // static reference.
            roomNameList = data.getStringArrayListExtra("roomNameList");
            mAddRoom.setEnabled(true);
            mRoomAdapter.updateRoom(roomNameList);

        }

    }
}

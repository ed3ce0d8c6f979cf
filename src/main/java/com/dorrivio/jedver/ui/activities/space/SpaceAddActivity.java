/*
 * Lets the user add a room by typing a name or picking one of the preset room names, then checks
 * and saves it. On confirm the name must pass three checks in turn: a cap on stored rooms, a
 * non-empty name, and no clash with the names passed in the intent. A passing name becomes a Room.
 * When the device is online the Room is sent to the server first. Either way it is then written to
 * the local database with a default scene in one transaction, and the screen closes with
 * RESULT_OK. The preset list is static and is rebuilt on create and on configuration change, so
 * its labels follow the current resources.
 */
package com.dorrivio.jedver.ui.activities.space;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.guide.DefalutRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.RoomUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpaceAddActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private ImageView mSuccess;
    private RecyclerView mRvRoomList;
    private CustomTextView mTitle;
    private CustomTextView mRecommended;
    private EditText mRoomName;
    private ImageView mClearRoom;

    /**
     * Static, so every instance of this screen shares it. initData clears and refills this same
     * list object instead of replacing it, and this is the object that was handed to the adapter.
     */
    private static List<String> mList = new ArrayList<>();
    private DefalutRoomAdapter mAdapter;

    private long userId;
    /**
     * Names of existing rooms from the launching intent, used only for the duplicate-name check on
     * confirm.
     */
    private ArrayList<String> roomNameList;

    private void initData() {
        roomNameList = getIntent().getStringArrayListExtra("roomNameList");
        userId = JedverApplication.getUserUtil().getUserId();
        // Refilling after a clear keeps repeated calls from onConfigurationChanged from stacking
        // duplicate entries.
        if (!mList.isEmpty()){
            mList.clear();
        }
        mList.add(getString(R.string.living_room));
        mList.add(getString(R.string.master_bedroom));
        mList.add(getString(R.string.second_bedroom));
        mList.add(getString(R.string.restaurant));
        mList.add(getString(R.string.kitchen));
        mList.add(getString(R.string.balcony));
        mList.add(getString(R.string.studio));
        mList.add(getString(R.string.children_room));
        mList.add(getString(R.string.toilet));
    }

    private void initView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mBack.setOnClickListener(this);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mSuccess.setOnClickListener(this);
        mRvRoomList = findViewById(R.id.space_add_rv_addRoomList);
        mTitle = findViewById(R.id.common_head_tv_title);
        mRoomName = findViewById(R.id.space_add_et_room_name);
        mClearRoom = findViewById(R.id.space_add_im_clean_room_name);
        mClearRoom.setOnClickListener(this);
        mRecommended = findViewById(R.id.space_add_tv_recommended_space_name);

        mTitle.setText(getString(R.string.add_room));
        mRoomName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});

        mAdapter = new DefalutRoomAdapter(mList, this, new DefalutRoomAdapter.onItemClickListen() {
            @Override
            public void onItemClick(int pos) {
                // Picking a preset only copies its label into the name field, where it can still
                // be edited before confirming. getRoomTypeList returns a raw List, hence the cast.
                getRoomName(SpaceAddActivity.this).setText((CharSequence) getRoomTypeList().get(pos));
            }

            @Override
            public void onItemLongClick(int pos) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRoomList.setLayoutManager(manager);
        mRvRoomList.setAdapter(mAdapter);

        // One dialog is reused for every validation message. Both of its buttons just dismiss it
        // and re-enable the confirm button.
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setCancel((dia, view) -> {
            dia.dismiss();
            mSuccess.setEnabled(true);
        }).setSure((dia, view) -> {
            dia.dismiss();
            mSuccess.setEnabled(true);
        });

    }

    private MessageAlertDialog dialog;
    private Intent intent;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this instead of recreating the activity for the changes it declares it
        // handles, so texts and preset labels must be reloaded from the new resources here.
        initViewUI();
    }

    private void initViewUI() {
        mTitle.setText(getString(R.string.add_room));
        mRoomName.setHint(getString(R.string.str_room_please_input_room_name));
        mRecommended.setText(getString(R.string.str_room_recommended_space_name));
        initData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_add);
        initData();
        // initData must run first because the adapter is built from mList.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Disabled to block double submission. Each rejected path re-enables it, and the
                // accepted path ends by finishing the activity.
                mSuccess.setEnabled(false);
                // Every room is loaded just to count them. For example, with 64 rooms already
                // stored, adding a 65th is refused.
                List<Room> all = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
                long count = all.size();
                String roomName = mRoomName.getText().toString();
                if (count >= 64) {
                    dialog.setsMessage(getString(R.string.str_room_The_number_of_spaces_exceeds_the_maximum_limit)).show();
                    mSuccess.setEnabled(true);
                    return;
                }
                if (roomName.isEmpty()) {
                    dialog.setsMessage(getString(R.string.msg_room_name_cannot_be_empty)).show();
                    mSuccess.setEnabled(true);
                    return;
                }
                // Exact String.equals match, so names differing only in case or spacing are
                // accepted.
                if (roomNameList.contains(roomName)) {
                    dialog.setsMessage(getString(R.string.msg_room_name_exists)).show();
                    mSuccess.setEnabled(true);
                    return;
                }
                int roomGroupId = RoomUtil.getMinGroupId(all);
                Room room = RoomUtil.createRoom(roomName, userId, roomGroupId);
                insertRoom(room);
                break;
            case R.id.space_add_im_clean_room_name:
                mRoomName.setText("");
                break;
        }
    }

    private void insertRoom(Room room) {
        // When offline, the room is saved locally at once with isNet false.
        if (BaseActivity.isConnectNetWork()){
            List<Room> rooms = new ArrayList<>();
            rooms.add(room);
            RequestListBody<Room> roomRequestListBody = new RequestListBody<>();
            roomRequestListBody.setData(rooms);

            RequestService request = RequestFactory.getRequest(RequestService.class);
            // No observeOn is applied, so the result callbacks run on whatever thread emits the
            // response, not the main thread.
            request.addOrUpdateSpace(JedverApplication.getToken(), roomRequestListBody)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(roomResPonseData -> {
                        // Code 0 means the server accepted the room. The first room in the
                        // response, not the locally built one, is then stored with isNet true. Any
                        // other code stores that response room with isNet false.
                        if (roomResPonseData.getCode() == 0) {
                            operateRoomData(roomResPonseData.getData().get(0), true);
                        } else {
                            operateRoomData(roomResPonseData.getData().get(0), false);
                        }
                    }, throwable -> {
                        // On a failed call, the locally built room is stored instead and handled
                        // like an offline save.
                        operateRoomData(room, false);
                        throwable.printStackTrace();
                    });
        } else {
            operateRoomData(room, false);
        }
    }

    private void operateRoomData(Room room, boolean isNet) {
        // runInTx commits the room insert, its default scene and any offline record together, or
        // rolls them all back if one throws.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            DaoSessionUtils.getDaoInstance().getRoomDao().insert(room);
            //创建默认情景
            SceneUtil.createDefaultSceneByRoom(room, this, false);
            if (!isNet) {
                // Only rooms not confirmed by the server are passed to OffDataUtil.
                OffDataUtil.operateRoomData(room, 1);
            }
        });
        // The caller only gets RESULT_OK after the transaction has returned.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Static accessor used by the preset-click callback to reach this screen's name field.
     */
    public static EditText getRoomName(SpaceAddActivity activity) {
        return activity.mRoomName;
    }

    public static List getRoomTypeList() {
        return mList;
    }
}

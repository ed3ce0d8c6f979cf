/*
 * Shows the user's scenes grouped by room and lets the user run, edit, add and delete them.
 * onCreate calls findView, initData, initView and initHandler in that order. initData and
 * updateData read rooms and scenes from the greenDAO database into mList, with a parallel list of
 * "name(count)" labels in roomName. The room adapter's selected position indexes roomName, and
 * sceneList holds the selected room's scenes, which the grid adapter displays. Running a scene
 * sends a group command through the gateway and over Bluetooth advertising. Deleting scenes resets
 * sensor key data, removes the scenes from the database and the list, then posts handler messages
 * to refresh the view.
 */
package com.dorrivio.jedver.ui.activities.scence;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.scene.SceneListAdapter;
import com.dorrivio.jedver.adapter.scene.SceneRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ControlKeys;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyData;
import com.dorrivio.jedver.greendao.jedver.db.SensorKeyDataDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场景管理页
 */
public class ScenceManageActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    //场景总数量
    private int sceneNum;
    //选中场景数量
    private int count;
    /**
     * One entry per room of the user, in query order; getSceneList searches it by room name.
     */
    private List<RoomList> mList = new ArrayList<>();
    private BLProgressDialog blProgressDialog;
    /**
     * Room tab labels in the same order as mList, each written as "name(count)"; tab positions
     * from sceneRoomAdapter index into this list.
     */
    private List<String> roomName = new ArrayList<>();
    /**
     * The very list held by the selected RoomList, not a copy. The grid adapter gets it through
     * updateSceneList, and deletion removes items from it by index.
     */
    private List<Scene> sceneList = new ArrayList<>();
    /**
     * Per room name, the grid position of the scene last run in that room, or -1 when none has
     * been run; entries are only created in initData.
     */
    private Map<String, Integer> sceneOpenFlag = new HashMap<>();
    /**
     * Scene currently being deleted; set in the delete loop and also read by handler message 3.
     */
    private Scene scene;
    /**
     * Last scene run by a tap or long press; a long press compares against it to decide whether to
     * run the pressed scene.
     */
    private Scene openScene;
    private User user;
    /**
     * Four values derived from the user's network password, passed to every Bluetooth group
     * command.
     */
    private int[] netPwd = new int[4];
    private MessageAlertDialog dialog;
    //房间默认信息
    private Room defaultRoom;
    /**
     * Sent to the detail screen as the "isOpen" extra; it keeps its last value when a long press
     * finds no scene run yet.
     */
    private boolean isOpen = false;
    private SceneListAdapter sceneListAdapter;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    //标题头部
    private CustomTextView mTitle;
    private CustomTextView mSceneNum;

    //房间相关
    private RecyclerView mRoomName;
    private SceneRoomAdapter sceneRoomAdapter;

    //场景相关
    private RecyclerView mScenes;
    private CustomTextView mAddScene;
    private CustomTextView mDeleteScene;
    private ConstraintLayout mDelOrAddScene;
    private ImageView mBack;
    private ImageView mSuccess;
    private ConstraintLayout mScene;

    //4级弹窗
    private CustomTextView mCancle;
    private CustomTextView mDialogTitle;
    private CustomTextView mSelectAll;
    private ConstraintLayout mDialogTop;
    private ConstraintLayout mHeadTop;

    private ConstraintLayout mDelete;
    private CustomTextView mDialogDel;
    private ConstraintLayout mDialogBottom;

    /**
     * Bound to the main looper so that messages sent from the delete handler update views on the
     * UI thread.
     */
    private Handler mHandler;

    private void findView() {
        mHeadTop = findViewById(R.id.scene_manage_headerLayout);

        mDialogBottom = findViewById(R.id.dialog_bottom);

        mDialogTop = findViewById(R.id.dialog_top);
        mCancle = findViewById(R.id.top_dialog_tv_cancel);
        mCancle.setOnClickListener(this);
        mDialogTitle = findViewById(R.id.top_dialog_tv_title);
        mSelectAll = findViewById(R.id.top_dialog_tv_success);

        mDelete = findViewById(R.id.dialog_bottom_cl_del);
        mDialogDel = findViewById(R.id.dialog_bottom_tv_del);
        mDelete.setOnClickListener(this);

        mScene = findViewById(R.id.scene_manage);
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mSuccess.setImageDrawable(getDrawable(R.drawable.menu_icon));
        mTitle = findViewById(R.id.common_head_tv_title);
        mSceneNum = findViewById(R.id.scene_manage_tv_num);

        mAddScene = findViewById(R.id.scene_manage_tv_add_scene);
        mDeleteScene = findViewById(R.id.scene_manage_tv_delete_scene);
        mDelOrAddScene = findViewById(R.id.scene_manage_ly_delete_or_add);
        mRoomName = findViewById(R.id.scene_manage_rl_room_list);
        mScenes = findViewById(R.id.scene_manage_rl_scene_list);
    }

    /**
     * 按房间名取出该房间的场景列表
     */
    private void getSceneList(String roomName) {
        // Leaves sceneList unchanged when no room has this name; the first match wins if two rooms
        // share a name.
        for (RoomList room :
                mList) {
            if (room.getRoomName().equals(roomName)) {
                sceneList = room.getSceneList();
                break;
            }
        }
    }

    private void initData() {
        // Loads the current user by id; every later query filters on this user's id.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        // Converts the stored password string to hex bytes, then to the int array used in
        // Bluetooth commands.
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        sceneNum = 0;
        //获取默认分组房间数据
        defaultRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).where(RoomDao.Properties.GroupId.eq(0)).build().unique();
        //获取全部房间
        List<Room> allRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).build().list();
        mList.clear();
        // checkBLE is called before the room loop; its effect comes from the base class.
        checkBLE();
        roomName.clear();
        // Builds one RoomList and one label per room. For example, a room "Hall" with 3 scenes
        // adds the label "Hall(3)" and raises sceneNum by 3.
        for (Room room :
                allRoom) {
            RoomList roomList = new RoomList();
            List<Scene> list = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            sceneNum += list.size();
            roomName.add(room.getRoomName() + "(" + list.size() + ")");
            roomList.setRoomName(room.getRoomName());
            roomList.setSceneList(list);
            mList.add(roomList);
            // Every room starts with no remembered scene, so the grid shows no highlighted item
            // for it.
            sceneOpenFlag.put(room.getRoomName(), -1);
        }
        // One shared alert dialog, reused later for the 64-scene limit message.
        dialog = MessageAlertDialog.createDialog(this, "");
    }

    private void initHandler() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Message 1 closes the deletion progress dialog. Message 2 refreshes the view
                // after deletion. Message 3 sends a Bluetooth scene removal for the room named in
                // the message data.
                switch (msg.what) {
                    case 1:
                        blProgressDialog.dismiss();
                        break;
                    case 2:
                        // updateData rebuilds mList but leaves sceneList pointing at the old list.
                        // That list already had the deleted scenes removed in place, so it matches
                        // the database.
                        updateData();
                        mSceneNum.setText(getString(R.string.str_scene_num, sceneNum));
                        sceneListAdapter.setShowCheck(false);
                        sceneRoomAdapter.updateSceneList(roomName);
                        sceneListAdapter.updateSceneList(sceneList);
                        break;
                    case 3:
                        Bundle data = msg.getData();
                        String rName = data.getString("roomNameNum");
                        // Labels have the form "name(count)". Cutting at the last "(" gives the
                        // room name back, e.g. "Hall(3)" becomes "Hall".
                        rName = rName.substring(0, rName.lastIndexOf("("));
                        SceneUtil.deleteSceneAd(rName, scene, mBluetoothAdapter);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void initView() {
        // Starts on the default room's scenes, so the grid adapter below is created with that
        // list.
        getSceneList(defaultRoom.getRoomName());
        // Delete mode begins hidden: the top and bottom bars are gone and the normal header shows.
        setDialogDismiss();
        mScene.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mTitle.setText(getString(R.string.str_scene));
        mDialogTitle.setText(
                getString(R.string.str_scene_selected, count));
        mSceneNum.setText(getString(R.string.str_scene_num, sceneNum));
        mAddScene.setOnClickListener(this);
        mDeleteScene.setOnClickListener(this);
        mDelOrAddScene.setVisibility(View.GONE);
        mSelectAll.setVisibility(View.INVISIBLE);
        sceneRoomAdapter = new SceneRoomAdapter(this, roomName, new SceneRoomAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                // Cuts the "(count)" suffix from the label to get the room name that mList and
                // sceneOpenFlag are keyed by.
                String roomNameAndNum = roomName.get(position);
                String rName = roomNameAndNum.substring(0, roomNameAndNum.lastIndexOf("("));
                //加载当前房间的场景列表
                getSceneList(rName);
                //更新场景列表
                sceneListAdapter.updateSceneList(sceneList);
                // Restores this room's remembered scene highlight, clamped to -1 when it no longer
                // fits. For example, a stored position 5 in a room that now has 3 scenes gives -1.
                sceneListAdapter.setPosition(sceneOpenFlag.get(rName) >= sceneList.size() ? -1 : sceneOpenFlag.get(rName));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRoomName.setLayoutManager(layoutManager);
        mRoomName.setAdapter(sceneRoomAdapter);

        sceneListAdapter = new SceneListAdapter(this, sceneList, new SceneListAdapter.OnItemClickListen() {
            @Override
            public void onItemChecked(int position) {
                // Counts the checked flags across the whole grid each time, so the title shows the
                // current total rather than a running tally.
                List<Boolean> list = sceneListAdapter.getList();
                count = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i)) {
                        count++;
                    }
                }
                mDialogTitle.setText(
                        getString(R.string.str_scene_selected, count));
            }

            @Override
            public void onItemClick(int position) {
                // The scene runs only if openBLE reports Bluetooth as usable. Otherwise the
                // highlight is cleared so the grid does not mark a scene that never ran.
                if (openBLE()) {
                    openScene = sceneList.get(position);
                    String roomNameAndNum = roomName.get(sceneRoomAdapter.getPosition());
                    String rName = roomNameAndNum.substring(0, roomNameAndNum.lastIndexOf("("));
                    openScene(openScene, rName);
                    // Remembers the position under the room name so switching tabs can restore the
                    // highlight.
                    sceneOpenFlag.put(rName, position);
                    isOpen = true;
                } else {
                    sceneListAdapter.setPosition(-1);
                }
            }

            @Override
            public void onItemLongCheck(int position) {
                String roomNameAndNum = roomName.get(sceneRoomAdapter.getPosition());
                Scene scene = sceneList.get(position);
                String rName = roomNameAndNum.substring(0, roomNameAndNum.lastIndexOf("("));
                // A long press on the scene already running keeps isOpen true. A press on another
                // scene runs it first when Bluetooth is on, so the detail screen opens on a
                // running scene.
                if (openScene != null){
                    if (openScene.getSceneId() == scene.getSceneId()) {
                        isOpen = true;
                    } else {
                        if (mBluetoothAdapter.isEnabled()) {
                            openScene(scene, rName);
                            sceneOpenFlag.put(rName, position);
                            isOpen = true;
                        } else {
                            isOpen = false;
                        }
                    }
                }
                Intent intent = new Intent(ScenceManageActivity.this, ScenceDetailActivity.class);
                intent.putExtra("sceneId", scene.getSceneId());
                intent.putExtra("roomName", rName);
                intent.putExtra("isOpen", isOpen);
                // Request 4002 marks an edit of an existing scene; onActivityResult reloads the
                // lists when it returns RESULT_OK.
                startActivityForResult(intent, 4002);
            }

            @Override
            public void onItemLongChecked(int position) {
                // Leaving long-press check mode hides the delete bars again.
                setDialogDismiss();
            }
        });
        mScenes.addItemDecoration(new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.dimX_16px), false));
        // Two-column grid, matching the column count given to the spacing decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mScenes.setLayoutManager(gridLayoutManager);
        mScenes.setAdapter(sceneListAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // The menu icon shows the add/delete panel; tapping the page background hides it
                // again.
                mDelOrAddScene.setVisibility(View.VISIBLE);
                break;
            case R.id.scene_manage:
                mDelOrAddScene.setVisibility(View.GONE);
                break;
            case R.id.scene_manage_tv_add_scene: {
                int position = sceneRoomAdapter.getPosition();
                String roomNameAndNum = roomName.get(position);
                String rName = roomNameAndNum.substring(0, roomNameAndNum.lastIndexOf("("));
                // Looks up the selected room by user and name to get its id, since the label holds
                // only name and count.
                Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).where(RoomDao.Properties.RoomName.eq(rName)).build().unique();
                //获取场景剩余空间 不允许超过64个
                List<Scene> list = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                // Each room holds at most 64 scenes. At 64 the alert is shown, the panel closes
                // and the detail screen is not opened.
                if (list.size() >= 64) {
                    dialog.setsMessage(getString(R.string.str_scene_the_number_of_spaces_exceeds_the_maximum_limit))
                            .setSure((dialog1, view1) ->
                                    dialog1.dismiss())
                            .setCancel((dialog1, view1) -> dialog1.dismiss())
                            .show();
                    mDelOrAddScene.setVisibility(View.GONE);
                    return;
                }
                Intent intent = new Intent(this, ScenceDetailActivity.class);
                intent.putExtra("roomName", rName);
                // Request 4001 marks a new scene; only the room name is passed, with no scene id.
                startActivityForResult(intent, 4001);
                mDelOrAddScene.setVisibility(View.GONE);
                break;
            }
            case R.id.scene_manage_tv_delete_scene:
                // Enters delete mode: checkboxes show on the grid and the selection bars replace
                // the header.
                sceneListAdapter.setShowCheck(true);
                setDialogShow();
                mDelOrAddScene.setVisibility(View.GONE);
                break;
            case R.id.top_dialog_tv_cancel:
                sceneListAdapter.setShowCheck(false);
                setDialogDismiss();
                break;
            case R.id.dialog_bottom_cl_del: {
                List<Boolean> list = sceneListAdapter.getList();
                int size = 0;
                // size acts as a flag: it is 1 if any scene is checked and 0 otherwise.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i)) {
                        size = 1;
                    }
                }
                // Bluetooth must be usable before anything is deleted, because each deleted scene
                // is also removed over Bluetooth.
                if (!openBLE()) {
                    return;
                }
                if (size == 0) {
                    return;
                }
                setDialogDismiss();
                blProgressDialog = BLProgressDialog.createDialog(this, getString(R.string.str_del_scene_loading));
                blProgressDialog.show();
                Map<Long, SensorKeyData> mKeyDatasMap = new HashMap<>();

                // Walks from the last index down so that sceneList.remove(i) does not shift the
                // unvisited lower indices. For example, with positions 1 and 3 checked, 3 is
                // removed first and position 1 still points at the right scene.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i)) {
                        scene = sceneList.get(i);
                        List<Sensor> sensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(scene.getRoomId())).build().list();
                        SensorKeyData key = null;
                        DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().loadAll();
                        for (Sensor sensor : sensors) {
                            // Reuses a key already reset earlier in this pass for the same sensor.
                            // Without the map, a second scene in the same room would start from a
                            // separately loaded key instead of the one just changed.
                            if (mKeyDatasMap.get(sensor.getSensorId()) == null) {
                                key = DaoSessionUtils.getDaoInstance().getSensorKeyDataDao().queryBuilder().where(SensorKeyDataDao.Properties.SensorId.eq(sensor.getSensorId())).where(SensorKeyDataDao.Properties.Id.eq(sensor.getKeyDataId())).build().unique();
                            } else {
                                key = mKeyDatasMap.get(sensor.getSensorId());
                            }
                            // Resets this scene's group entry in the sensor's key data, then
                            // writes the result back to the database.
                            key = SensorUtil.resetKey(scene.getGroupId(), 5, key);
                            //同步
                            DaoSessionUtils.updateDbBean(key);
                            if (mKeyDatasMap.containsKey(sensor.getSensorId())) {
                                mKeyDatasMap.replace(sensor.getSensorId(), key);
                            } else {
                                mKeyDatasMap.put(sensor.getSensorId(), key);
                            }
                        }
                        // When online, the server deletion is sent asynchronously and only its
                        // code is read. When offline, the deletion is recorded through OffDataUtil
                        // for later.
                        if (isConnectNetWork()) {
                            RequestFactory.getRequest(RequestService.class).deleteScene(JedverApplication.getToken(), scene.getSceneId()).observeOn
                                    (Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(data -> data.getCode(), e -> e.printStackTrace());
                        } else {
                            OffDataUtil.operateSceneData(scene, 0);
                        }
                        // Removes the scene from the database and from the shown list before the
                        // Bluetooth removal for the selected room.
                        DaoSessionUtils.deleteDbBean(scene);
                        sceneList.remove(i);
                        String roomNameAndNum1 = roomName.get(sceneRoomAdapter.getPosition());
                        String rName1 = roomNameAndNum1.substring(0, roomNameAndNum1.lastIndexOf("("));
                        SceneUtil.deleteSceneAd(rName1, scene, mBluetoothAdapter);
                    }
                }
                // Refreshes the view at once; the progress dialog closes 500 ms later through
                // message 1.
                mHandler.sendEmptyMessage(2);
                mHandler.sendEmptyMessageDelayed(1, 500);
                break;
            }
        }
    }

    private void openScene(Scene scene, String roomName) {
        // The room's own group id addresses the command; the room is found by user and name.
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).where(RoomDao.Properties.RoomName.eq(roomName)).build().unique();
        int groupId = room.getGroupId();
        int roomAddr = DeviceUtil.createAddr(0, 2, 0);
        // The command payload carries the scene's group id in the first slot and zeros in the
        // rest.
        int[] data = {scene.getGroupId(), 0, 0, 0,0};
        ControlKeys keys = new ControlKeys();
        keys.setRoomGroup(groupId);
        keys.setSceneGroup(scene.getGroupId());
        // Sends the same scene command on two paths: asynchronously through the gateway, then as a
        // Bluetooth group advertisement.
        GateWayUtil.adControlAsync(137, 4, keys);
        DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, roomAddr, 30, groupId, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a new scene is saved, reloads all rooms, updates the total label and shows the
        // selected room's fresh list.
        if (requestCode == 4001) {
            if (resultCode == RESULT_OK) {
                updateData();
                mDelOrAddScene.setVisibility(View.GONE);
                mSceneNum.setText(getString(R.string.str_scene_num, sceneNum));
                // Keeps the same tab index, so the room is taken again from the rebuilt labels.
                String roomNameAndNum = roomName.get(sceneRoomAdapter.getPosition());
                String rName = roomNameAndNum.substring(0, roomNameAndNum.lastIndexOf("("));
                getSceneList(rName);
                sceneRoomAdapter.updateSceneList(roomName);
                sceneListAdapter.updateSceneList(sceneList);
            }
        }
        // After an edit, reloads the data the same way but leaves the total scene label as it is.
        if (requestCode == 4002) {
            if (resultCode == RESULT_OK) {
                updateData();
                mDelOrAddScene.setVisibility(View.GONE);
                String roomNameAndNum = roomName.get(sceneRoomAdapter.getPosition());
                String rName = roomNameAndNum.substring(0, roomNameAndNum.lastIndexOf("("));
                getSceneList(rName);
                sceneRoomAdapter.updateSceneList(roomName);
                sceneListAdapter.updateSceneList(sceneList);
            }
        }
    }

    /**
     * 关闭4级MD
     */
    private void setDialogDismiss() {
        // The header goes back to VISIBLE, the reverse of setDialogShow.
        mDialogTop.setVisibility(View.GONE);
        mDialogBottom.setVisibility(View.GONE);
        mHeadTop.setVisibility(View.VISIBLE);
    }

    /**
     * 显示4级MD
     */
    private void setDialogShow() {
        mDialogTop.setVisibility(View.VISIBLE);
        mDialogBottom.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the header's space while the selection bar covers it.
        mHeadTop.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds mList, roomName and sceneNum from the database, like initData, but keeps
     * sceneOpenFlag. Callers must re-point sceneList with getSceneList, since the RoomList objects
     * are new.
     */
    private void updateData() {
        List<Room> allRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(user.getUserId())).build().list();
        mList.clear();
        roomName.clear();
        sceneNum = 0;
        for (Room room :
                allRoom) {
            RoomList roomList = new RoomList();
            List<Scene> list = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            sceneNum += list.size();
            roomName.add(room.getRoomName() + "(" + list.size() + ")");
            roomList.setRoomName(room.getRoomName());
            roomList.setSceneList(list);
            mList.add(roomList);
        }
    }

    /**
     * 配置变化时刷新界面文字
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies every string resource, so the labels follow a new locale when the activity
        // handles the change itself instead of being recreated.
        initViewUI();
    }

    private void initViewUI() {
        mTitle.setText(getString(R.string.str_scene));
        // Uses the current sceneNum and count, so the numbers survive the text refresh.
        mSceneNum.setText(getString(R.string.str_scene_num, sceneNum));
        mAddScene.setText(getString(R.string.add_scene));
        mDeleteScene.setText(getString(R.string.delete_scene));
        mDialogTitle.setText(
                getString(R.string.str_scene_selected, count));
        mCancle.setText(getString(R.string.cancel));
        mSelectAll.setText(getString(R.string.select_all));
        mDialogDel.setText(getString(R.string.delete));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scence_manage);
        // Views must be found before initView wires them; initData must run first because initView
        // reads defaultRoom and the built lists.
        findView();
        initData();
        initView();
        // The handler is created last; only later clicks and results send messages to it.
        initHandler();
    }

    @Override
    public void onDestroy() {
        // Closes a deletion progress dialog that is still showing so its window does not outlive
        // the activity.
        if (blProgressDialog != null && blProgressDialog.isShowing()) {
            blProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}

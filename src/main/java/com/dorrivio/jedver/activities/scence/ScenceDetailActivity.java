/*
 * Shows one scene for a room, or for every room when the chosen room has group id 0, and lets the
 * user switch devices, set the overall brightness, rename the scene, pick an image for it and save
 * it. onCreate loads the user, scene and room from the local database and builds mList of RoomList
 * entries, which SceneDetailRoomAdapter renders. It also seeds the seek bar from the stored
 * brightness values. Taps and seek bar moves send commands right away through DeviceUtil over
 * mBluetoothAdapter and through GateWayUtil; the open state and LAMP_PO held in mList are what a
 * save records. Saving runs operateScene on FULL_TASK_EXECUTOR, and its success, failure and
 * offline paths each call operateData, whose handler message 2 closes the screen with RESULT_OK.
 */
package com.dorrivio.jedver.activities.scence;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.main.MainCurtainActivity;
import com.dorrivio.jedver.activities.main.MainDanSeLightActivity;
import com.dorrivio.jedver.activities.main.MainRGBLightActivity;
import com.dorrivio.jedver.activities.main.MainRgbCwLightActivity;
import com.dorrivio.jedver.activities.main.MainSeWenLightActivity;
import com.dorrivio.jedver.activities.scence.adapter.SceneDetailDeviceAdapter;
import com.dorrivio.jedver.activities.scence.adapter.SceneDetailRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.ControlKeys;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneDataDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.SceneUtil;
import com.dorrivio.jedver.utils.Uri2Bitmap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the back, save, scene-name and scene-image views; onClick
 * dispatches on the view id.
 */
public class ScenceDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The scene being edited, or a new unsaved Scene in add mode. The server success path in
     * operateScene replaces it with the Scene the server returns.
     */
    private Scene scene;
    /**
     * Loaded in initData by the logged-in user id. Its net password feeds netPwd, and it is passed
     * to SceneUtil.saveSceneAd after a save.
     */
    private User user;

    private MessageAlertDialog dialog;
    private BLProgressDialog progressDialog;

    /**
     * isFastClick accepts a click only when at least this many milliseconds have passed since
     * lastClickTime, the time of the last accepted click.
     */
    private static final long MIN_CLICK_DELAY_TIME = 2000;
    private long lastClickTime = 0;

    private ImageView mBack, mSuccess;
    private CustomTextView mTitle, mTvSceneName, mTvChangeImg,mSceneName, mRoomName;
    private ConstraintLayout mSceneImg, mChangeSceneName, mChangeSceneImg;
    private RecyclerView mRoomList;
    private SeekBar mSeekBar;
    /**
     * Room name passed in by the caller. It selects defaultroom and is shown in the title and the
     * room label.
     */
    private String roomName;
    /**
     * Name to apply on save. It starts as the scene's current name and is replaced by the result
     * of ScenceEditNameActivity; the scene object itself is renamed only when the save is
     * confirmed.
     */
    private String sceneName;
    /**
     * Set once a picked image has been decoded; on save it makes the scene store imageFile's path.
     */
    private boolean ischangeImg = false;

    /**
     * Request code for ScenceEditNameActivity, matched in onActivityResult.
     */
    private static final int CHANGENAME = 100;

    /**
     * Room looked up by roomName. A group id of 0 widens the device list and the brightness sums
     * to all rooms; any other value limits them to this room. That group is also the one the seek
     * bar and scene commands address.
     */
    private Room defaultroom;

    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int CHANGEIMG = 200;

    /**
     * Holds either the add-scene or the modify-scene literal, chosen in initData by whether
     * sceneId found a stored scene. Later code compares against these exact literals, so every use
     * must match them.
     */
    private String action;

    private SceneDetailRoomAdapter sceneDetailRoomAdapter;
    /**
     * One RoomList per shown room, each holding the ControllerBoxVo entries for that room. It is
     * handed to the adapter, and saving reads each entry's open state and LAMP_PO from it.
     */
    private List<RoomList> mList = new ArrayList<>();

    /**
     * File behind the picked image; its absolute path becomes the scene image when ischangeImg is
     * set.
     */
    private File imageFile;

    /**
     * Every stored room, loaded only when defaultroom has group id 0.
     */
    private List<Room> roomList;

    private BitmapDrawable drawable;

    private int lampPoSum,lampPoCurrent;

    private int deviceNum;

    private boolean isFirstSelect = true;

    /**
     * Whether the scene is active, as passed in by the caller. In modify mode the image stays grey
     * while this is false, and it must be true before changes can be saved. Tapping the image sets
     * it to true.
     */
    private boolean isOpen = false;

    private int start,end;

    /**
     * Four ints derived from the user's net password in initData and passed to every Bluetooth
     * command sent from here.
     */
    private int[] netPwd = new int[4];


    /**
     * Main-looper handler: message 1 sends the seek bar level and message 2 ends a save. Posting
     * through it lets operateData, which runs on a worker thread, close the screen on the UI
     * thread.
     */
    private Handler mHandler;

    /**
     * 选中的item
     */
    private int mPosition = -1;

    /**
     * Entry that was last tapped or long-pressed, together with mName (its room name) and
     * mPosition. getBoxLampPo and the 3001 branch of onActivityResult use these to find the entry
     * to refresh.
     */
    private ControllerBoxVo controllerBoxVo;
    private String mName = "";
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Order matters: initData must fill scene, action, defaultroom and mList before initView reads
     * them, and getSceneLampPo needs the seek bar that findView looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scence_detail);
        initData();
        initHandle();
        findView();
        initView();
        getSceneLampPo();
    }


    /**
     * 防止重复点击，距上次点击不足2秒时返回false
     */
    public boolean isFastClick() {
        // Example: with lastClickTime at 10000 ms, a click at 11500 ms gives timeD 1500 and
        // returns false without moving lastClickTime. A click at 12100 ms then gives timeD 2100,
        // is accepted and becomes the new reference. The first click passes because lastClickTime
        // starts at 0.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
            return true;
        }
        return false;
    }


    /**
     * 数据初始化
     */
    private void initData() {
        checkBLE();
        // The user row must exist, since its net password is read a few lines below to build
        // netPwd.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());

        // A missing extra gives 0. An id with no stored row makes load return null, which selects
        // add mode below.
        long sceneId = getIntent().getLongExtra("sceneId", 0);
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneId);
        roomName = getIntent().getStringExtra("roomName");
        isOpen = getIntent().getBooleanExtra("isOpen", false);

        // The caller must pass the name of a stored room, because defaultroom is used without a
        // null check from here on.
        defaultroom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.RoomName.eq(roomName))
                .build().unique();

        // New scene defaults are a placeholder name, the built-in image key and the caller's room.
        // Its group id is derived from the room's existing scenes: SceneUtil.getMinGroup when the
        // room has its own group, getMaxGroup for a group-0 room.
        if (scene == null) {
            scene = new Scene();
            scene.setSceneName(this.getString(R.string.str_scene_undefine_name));
            scene.setImage("goHome");
            scene.setRoomId(defaultroom.getRoomId());
            List<Scene> sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                    .where(SceneDao.Properties.RoomId.eq(defaultroom.getRoomId()))
                    .build().list();
            if (defaultroom.getGroupId() != 0) {
                scene.setGroupId(SceneUtil.getMinGroup(sceneList));
            } else {
                scene.setGroupId(SceneUtil.getMaxGroup(sceneList));
            }
            action = "添加场景";
        } else {
            action = "修改场景";
            RequestService service =  RequestFactory.getRequest(RequestService.class);
            service.getSceneInfo(JedverApplication.getToken(),1714173116602073088L)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(data -> {
                        data.getCode();
                    }, error -> {

                    });
        }

        // A group-0 room offers every stored room through addData; any other room offers only
        // itself.
        if (defaultroom.getGroupId() == 0) {
            roomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
            for (Room room : roomList) {
                addData(room);
            }
        } else {
            addData(defaultroom);
        }
        // A single dialog instance is reused by onClick, which sets its message and buttons again
        // before each show.
        dialog = MessageAlertDialog.createDialog(this,"");
    }


    private void initHandle() {
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Message 1 reads the seek bar when it is handled, not when it was queued, so a
                // delayed send carries the latest position.
                switch (msg.what){
                    case 1:
                        changeRoomNum(mSeekBar.getProgress());
                        lastSendAdTime = System.currentTimeMillis();
                        break;
                    case 2:
                        // Posted by operateData after the database work: it re-enables save,
                        // reports RESULT_OK to the caller and closes the screen.
                        progressDialog.dismiss();
                        mSuccess.setEnabled(true);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Time of the last brightness send, set when message 1 is handled; changeRoomLight throttles
     * against it.
     */
    private long lastSendAdTime = 0L;
    public  void changeRoomNum(final int num){
        // Does nothing while openBLE() reports Bluetooth off. Otherwise the same level goes to the
        // gateway as a hex string (500 becomes "1f4") and as a Bluetooth group command whose data
        // is 0xC9 (201) followed by the level. Both are addressed to defaultroom's group.
        if(openBLE()){
            int sendGroup = defaultroom.getGroupId();
            final int[] adControlData = {Integer.parseInt("C9", 16), num, 0, 0, 0};
            final int sendAddress = DeviceUtil.createAddr(0, 2, 0);
            GateWayUtil.groupControlByCommand(139, 0, 0, sendGroup, Integer.toHexString(num));
            DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, sendAddress, 30, sendGroup, adControlData);
        }
    }

    public  void changeRoomLight() {
        // Throttles sends to one per 550 ms. Example: last send at t=1000, move at t=1200:
        // doDelayTime is 200, so message 1 is queued for 350 ms later (t=1550). Further moves
        // before then find it pending and add nothing. A move at t=1600 or later sends at once.
        long doDelayTime = System.currentTimeMillis() - lastSendAdTime;
        long readyDoTime = 550 - doDelayTime;
        if (doDelayTime >= 550){
            mHandler.sendEmptyMessage(1);
        }else if (!mHandler.hasMessages(1)){
            mHandler.sendEmptyMessageDelayed(1,readyDoTime);
        }
    }

    private void findView() {
        mBack = findViewById(R.id.common_head_bt_back);
        mSuccess = findViewById(R.id.common_head_tv_success);
        mTitle = findViewById(R.id.common_head_tv_title);

        mSceneImg = findViewById(R.id.scene_detail_im_SceneImg);
        mRoomName = findViewById(R.id.scene_detail_tv_room_name);
        mSceneName = findViewById(R.id.scene_detail_tv_sceneName);
        mTvSceneName = findViewById(R.id.scene_detail_tv_head_sceneName);
        mTvChangeImg = findViewById(R.id.scene_detail_tv_sceneImg);
        mSeekBar = findViewById(R.id.scene_detail_sb_lampNum);
        mChangeSceneName = findViewById(R.id.scene_detail_cl_sceneName);
        mChangeSceneImg = findViewById(R.id.scene_detail_cl_sceneImg);

        mRoomList = findViewById(R.id.scene_detail_rlv_RoomList);
        // Consuming the touch (returning true) while Bluetooth is off keeps the bar from moving,
        // so no level change reaches the listener below.
        mSeekBar.setOnTouchListener((view, motionEvent) -> {
                if(!openBLE()) {//查看蓝牙是否被打开
                   return true;
                }else{
                    return false;
                }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves send. Programmatic setProgress calls, including the clamp to 5
                // and the initial value from getSceneLampPo, arrive with fromUser false. Levels
                // under 5 are raised to 5 before sending.
                if(fromUser){
                    if(seekBar.getProgress()<5){
                        seekBar.setProgress(5);
                    }
                    changeRoomLight();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Makes sure a send is made or queued after the finger lifts, so the resting
                // position goes out even when the last moves were throttled.
                changeRoomLight();
            }
        });
    }

    /**
     * Needs initData to have set scene, action and defaultroom, and findView to have found the
     * views.
     */
    private void initView() {
        progressDialog = BLProgressDialog.createDialog(this);
        mSceneName.setText(scene.getSceneName());
        mSceneImg.setBackground(SceneUtil.getSceneImage(scene.getImage()));
        mRoomName.setText(roomName);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mChangeSceneName.setOnClickListener(this);
        mChangeSceneImg.setOnClickListener(this);
        // Default scenes, as judged by SceneUtil.isDefaultScene on the group id, cannot be saved
        // from this screen, so the save button is hidden.
        if (SceneUtil.isDefaultScene(scene.getGroupId())) {
            mSuccess.setVisibility(View.INVISIBLE);
        }
        sceneName = scene.getSceneName();
        // Add mode leaves the image non-clickable, since there is no stored scene to activate.
        // Modify mode shows the image grey until the scene is active and lets a tap activate it.
        if (action.equals("添加场景")) {
            mTitle.setText(this.getString(R.string.str_scene_add_scene,roomName));
            mSeekBar.setEnabled(true);
            mSceneImg.setEnabled(false);
        } else {
            mTitle.setText(this.getString(R.string.str_scene_modify_scene,scene.getSceneName()));
            if (isOpen) {
                mSceneImg.getBackground().clearColorFilter();
            } else {
                mSceneImg.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.OVERLAY);
            }
            mSceneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!openBLE()) {//查看蓝牙是否被打开
                        return;
                    }else {
                        Drawable sceneDrawable = mSceneImg.getBackground();
                        // Activation happens at most once per screen, because nothing here sets
                        // isOpen back to false. It clears the grey filter, tells the gateway and
                        // sends a Bluetooth group command whose first data value is the scene's
                        // group id, addressed to the room group.
                        if (!isOpen) {
                            sceneDrawable.clearColorFilter();
                            int sendGroup = defaultroom.getGroupId();
                            int sendAddr = DeviceUtil.createAddr(0, 2, 0);
                            int[] adControlData = {scene.getGroupId(), 0, 0, 0, 0};
                            ControlKeys controlKeys = new ControlKeys();
                            controlKeys.setRoomGroup(sendGroup);
                            controlKeys.setSceneGroup(scene.getGroupId());
                            GateWayUtil.adControlAsync(137, 4, controlKeys);
                            DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, sendAddr, 30, sendGroup, adControlData);
                            isOpen = true;
                        }
                    }
                }
            });
            mSeekBar.setEnabled(true);
        }

        // A tap switches one device at once; a long press opens the detail screen for its type.
        // Both find the entry by matching the adapter's room-name text against mList and taking
        // the given position in that room.
        sceneDetailRoomAdapter = new SceneDetailRoomAdapter(this, new SceneDetailDeviceAdapter.OnItemClickListen() {
            @Override
            public boolean onItemClick(String text, int position) {
                // The boolean goes back to the adapter: false when Bluetooth is off and nothing
                // was sent, true after a command went out.
                if (!openBLE()) { //查看蓝牙是否被打开
                    return false;
                } else {
                    mPosition = position;
                    mName = text;
                    for (RoomList roomList : mList) {
                        if (text.equals(roomList.getRoomName())) {
                            final List<ControllerBoxVo> adapterDeviceList = roomList.getControllerBoxVoList();
                            controllerBoxVo = adapterDeviceList.get(position);
                            break;
                        }
                    }
                    // DEV_TYPE is a hex string. "61" parses to 97 and takes the curtain call;
                    // every other type takes the lamp call. Each call receives the entry's current
                    // open state.
                    if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 97) {
                        //开关窗帘
                        ControllerBoxUtil.openOrCloseCurtain(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                    }else {
                        //开关灯
                        ControllerBoxUtil.openOrCloseLamp(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                    }
                    // The stored box, found by device id and channel, gets the opposite of the
                    // entry's open state, so the database holds the switched state.
                    ControllerBox box = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                            .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                            .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                            .build().unique();
                    box.setIsOpen(!controllerBoxVo.isOpen());
                    DaoSessionUtils.updateDbBean(box);
                }
                return true;
            }

            @Override
            public void onItemLongClick(String text, int position) {
                mPosition = position;
                mName = text;
                for (RoomList roomList : mList) {
                    if (text.equals(roomList.getRoomName())) {
                        final List<ControllerBoxVo> adapterDeviceList = roomList.getControllerBoxVoList();
                        controllerBoxVo = adapterDeviceList.get(position);
                        break;
                    }
                }
                // Dispatches by the parsed DEV_TYPE; for example "51" gives 81 and opens
                // MainDanSeLightActivity. Every screen starts with request code 3001 and receives
                // the room name and the entry. Types not listed here do nothing on a long press.
                if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 81 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 82) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainDanSeLightActivity.class);
                    intent.putExtra("roomName", text);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 83 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 84 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 90 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 91 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 92 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 112 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 113 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 114 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 115 ) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainSeWenLightActivity.class);
                    intent.putExtra("roomName", text);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 85 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 86) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainRGBLightActivity.class);
                    intent.putExtra("roomName", text);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 93 ||
                        Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 116) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainRgbCwLightActivity.class);
                    intent.putExtra("roomName", text);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                }else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 97) {
                    // The curtain screen also receives the scene group and name; isSetScene is
                    // false for default scenes.
                    Intent intent = new Intent(ScenceDetailActivity.this, MainCurtainActivity.class);
                    intent.putExtra("roomName", text);
                    intent.putExtra("Box", controllerBoxVo);
                    intent.putExtra("GroupId",scene.getGroupId());
                    intent.putExtra("sceneName",sceneName);
                    intent.putExtra("isSetScene",!SceneUtil.isDefaultScene(scene.getGroupId()));
                    startActivityForResult(intent, 3001);
                }
                
            }
        }, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRoomList.setLayoutManager(layoutManager);
        mRoomList.setAdapter(sceneDetailRoomAdapter);
    }

    /**
     * Called after a detail screen returns. It rereads the box by device id and channel, finds its
     * room's RoomList by name, and copies the open state and LAMP_PO into the first entry there
     * with the same device id, so a later save uses the stored values.
     */
    private void getBoxLampPo() {
        ControllerBox box = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                .build().unique();
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().load(box.getRoomId());
        for (RoomList roomList : mList) {
            if (room.getRoomName().equals(roomList.getRoomName())) {
                for (ControllerBoxVo rooms : roomList.getControllerBoxVoList()) {
                    if (rooms.getDeviceId() == box.getDeviceId()) {
                        rooms.setOpen(box.getIsOpen());
                        rooms.setLAMP_PO(box.getLAMP_PO());
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Seeds the seek bar from stored brightness. Every box adds 255 to the maximum; types 81/82
     * add their first LAMP_PO value, 83/84 add their first two, and other types add nothing.
     * Example: a type-81 box at 128 plus a type-83 box at 100 and 50 gives 278/510, so progress is
     * 545. No boxes gives progress 0.
     */
    private void getSceneLampPo() {
        float sceneCur = 0, sceneMax = 0;
        // A room with its own group counts only its own boxes; a group-0 room counts the boxes of
        // every room whose group is not 0.
        if (defaultroom.getGroupId() != 0) {
            List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance()
                    .getControllerBoxDao().queryBuilder()
                    .where(ControllerBoxDao.Properties.RoomId.eq(defaultroom.getRoomId()))
                    .build().list();
            for (ControllerBox controllerBox : controllerBoxList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());

                if (device.getDEV_TYPE() == 81||device.getDEV_TYPE() == 82) {
                    sceneCur += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                }
                //灯暖光和冷光之和作为当前总亮度的和
                else if (device.getDEV_TYPE() == 83 ||device.getDEV_TYPE() == 84) {
                    sceneCur += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                    sceneCur += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
                }
                sceneMax += 255;
            }
        } else {
            List<Room> roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                    .where(RoomDao.Properties.GroupId.notEq(0))
                    .build().list();
            for (Room room : roomList) {
                List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance()
                        .getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId()))
                        .build().list();
                for (ControllerBox controllerBox : controllerBoxList) {
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                    if (device.getDEV_TYPE() == 81||device.getDEV_TYPE() == 82) {
                        sceneCur += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                    }
                    //灯暖光和冷光之和作为当前总亮度的和
                    else if (device.getDEV_TYPE() == 83 ||device.getDEV_TYPE() == 84) {
                        sceneCur += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                        sceneCur += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
                    }
                    sceneMax += 255;
                }
            }
        }

        if(sceneMax==0){
            mSeekBar.setProgress(0);
        }else{
            mSeekBar.setProgress((int)(sceneCur/sceneMax*1000));
        }
    }

    /**
     * 将房间内的控制盒加入列表
     */
    private void addData(Room tempRoom) {

        // In modify mode each entry takes the box values stored for this scene's group; in add
        // mode the flag true is passed instead.
        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.RoomId.eq(tempRoom.getRoomId()))
                .build().list();
        for (ControllerBox controllerBox : controllerBoxList) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            // unique() fetches the single BoxSceneData row for this box id.
            BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder()
                    .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId()))
                    .build().unique();
            if (action.equals("修改场景")) {
                controllerBoxVoList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox,
                        ControllerBoxUtil.getBoxSceneData(scene.getGroupId(), boxSceneData)));
            }else{
                controllerBoxVoList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true));
            }
        }
        // Group-0 rooms without boxes are left out; a room with its own group is listed even when
        // it has no boxes.
        if (tempRoom.getGroupId() == 0) {
            if (controllerBoxVoList.size() > 0) {
                RoomList tempList = new RoomList();
                tempList.setRoomName(tempRoom.getRoomName());
                tempList.setControllerBoxVoList(controllerBoxVoList);
                mList.add(tempList);
            }
        } else {
            RoomList tempList = new RoomList();
            tempList.setRoomName(tempRoom.getRoomName());
            tempList.setControllerBoxVoList(controllerBoxVoList);
            mList.add(tempList);
        }
    }


    /**
     * Re-reads the title and the two label texts from resources; onConfigurationChanged calls it
     * so these texts follow the new configuration.
     */
    private void initViewUI() {
        if (action.equals("添加场景")) {
            mTitle.setText(this.getString(R.string.str_scene_add_scene,roomName));
        } else {
            mTitle.setText(this.getString(R.string.str_scene_modify_scene,scene.getSceneName()));
        }
        mTvSceneName.setText(this.getString(R.string.scene_name));
        mTvChangeImg.setText(this.getString(R.string.change_img));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGENAME && resultCode == RESULT_OK) {
            // The new name is only shown and kept in sceneName; the scene is renamed when the save
            // is confirmed.
            sceneName = data.getStringExtra("sceneName");
            mSceneName.setText(sceneName);
        } else if (requestCode == CHANGEIMG && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // The picked media Uri is turned into a file, decoded, and rotated by the degree
                // Uri2Bitmap reads from that file. An IOException while decoding returns without
                // changing the image or ischangeImg.
                imageFile = Uri2Bitmap.getFileFromMediaUri(this, data.getData());
                Bitmap bitmap = null;
                try {
                    bitmap = Uri2Bitmap.getBitmapFormUri(getApplication(), Uri.fromFile(imageFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bitmap1 = Uri2Bitmap.rotateBitmapByDegree(bitmap, Uri2Bitmap.getBitmapDegree(imageFile.getAbsolutePath()));
                ischangeImg = true;
                mSceneImg.setBackground(new BitmapDrawable(bitmap1));
            }
        } else if (requestCode == 3001 && resultCode == RESULT_OK) {
            // 3001 comes from the device detail screens. The entry is refreshed from the database,
            // then the matching room's device adapter is told that item mPosition changed.
            getBoxLampPo();
            int listPosition = 0;
            // The first room whose name equals the edited device's room wins; with no match the first
            // adapter, index 0, is refreshed.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getRoomName().equals(mName)) {
                    listPosition = i;
                    break;
                }
            }
            ((SceneDetailDeviceAdapter) sceneDetailRoomAdapter.getmDeviceAdapterList().get(listPosition)).setItemChange(mPosition);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;
            case R.id.common_head_tv_success:
                // Disabled to block a second save. Every cancel or refusal path re-enables it, and
                // a finished save re-enables it through handler message 2.
                mSuccess.setEnabled(false);
                if (action.equals("添加场景")) {
                    dialog.setsMessage(this.getString(R.string.str_scene_confirm_add_scene, mSceneName.getText().toString()));
                    dialog.setCancel((dialog1, which) -> {
                                mSuccess.setEnabled(true);
                                dialog1.dismiss();
                            })
                            .setSure((dialog1, which) -> {
                                if(!openBLE()) {//查看蓝牙是否被打开
                                    mSuccess.setEnabled(true);
                                    return;
                                }else{
                                    // The pending name and the picked image are copied onto the
                                    // scene only here, right before operateScene saves it.
                                    if (!scene.getSceneName().equals(sceneName)) {
                                        if (sceneName != null) {
                                            scene.setSceneName(sceneName);
                                        }
                                    }
    
                                    if (ischangeImg) {
                                        scene.setImage(imageFile.getAbsolutePath());
                                    }
                                    //保存场景
                                    dialog1.dismiss();
                                    progressDialog.setMessage(this.getString(R.string.str_scene_adding_scene, scene.getSceneName()));
                                    progressDialog.show();
                                    operateScene();
                                }

                            });
                    dialog.show();
                } else {
                    // An existing scene must be active (isOpen) before it can be modified.
                    // Otherwise the dialog only asks the user to open the scene first, and both of
                    // its buttons just close it.
                    if (isOpen) {
                        dialog.setsMessage(this.getString(R.string.str_scene_confirm_modify_scene, mSceneName.getText().toString()));
                        dialog.setCancel((dialog1, which) -> {
                                    mSuccess.setEnabled(true);
                                    dialog1.dismiss();
                                })
                                .setSure((dialog1, which) -> {
                                    if(!openBLE()) {//查看蓝牙是否被打开
                                        mSuccess.setEnabled(true);
                                        dialog1.dismiss();
                                        return;
                                    }else {
                                        if (!scene.getSceneName().equals(sceneName)) {
                                            if (sceneName != null) {
                                                scene.setSceneName(sceneName);
                                            }
                                        }
                                        if (ischangeImg) {
                                            scene.setImage(imageFile.getAbsolutePath());
                                        }
                                        //保存场景部分信息
                                        dialog1.dismiss();
                                        progressDialog.setMessage(this.getString(R.string.str_scene_modifing_scene, scene.getSceneName()));
                                        progressDialog.show();

                                        //保存场景各个灯的信息
                                        operateScene();

                                    }
                                });
                    } else {
                        dialog.setsMessage(this.getString(R.string.str_scene_please_open_scene_first, mSceneName.getText().toString()));
                        dialog.setCancel((dialog1, which) -> {
                                    mSuccess.setEnabled(true);
                                    dialog1.dismiss();
                                })
                                .setSure((dialog1, which) -> {
                                    mSuccess.setEnabled(true);
                                    dialog1.dismiss();
                                });
                    }
                    dialog.show();
                }
                break;
            case R.id.scene_detail_cl_sceneImg:
                // isFastClick keeps the picker from opening twice, and requestAlbumPermission must
                // return true before the gallery pick starts.
                if (isFastClick()) {
                    if (requestAlbumPermission()) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, CHANGEIMG);
                    }
                }
                break;
            case R.id.scene_detail_cl_sceneName:
                // The name editor receives the room id; its result arrives in onActivityResult
                // under CHANGENAME.
                if (isFastClick()) {
                    Intent intent = new Intent(this, ScenceEditNameActivity.class);
                    intent.putExtra("roomId", defaultroom.getRoomId());
                    startActivityForResult(intent, CHANGENAME);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Saves on a background thread. It writes the scene, posts it to the server without waiting,
     * and stores per-scene data for each listed box. On completion it sends the scene through
     * SceneUtil.saveSceneAd and closes with RESULT_OK.
     */
    public class AddSceneTask extends AsyncTask<List<RoomList>, Void, Boolean> {

        /**
         * Private, so only code inside ScenceDetailActivity can create it.
         */
        private AddSceneTask() {
        }

        @Override
        public void onPreExecute() {
            dialog.dismiss();
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(List<RoomList>... lists) {
            //更新Scene
            if (action.equals("添加场景")) {
                DaoSessionUtils.insertDbBean(scene);
            } else {
                DaoSessionUtils.updateDbBean(scene);
            }

            RequestService service =  RequestFactory.getRequest(RequestService.class);
            service.addOrUpdateScene(JedverApplication.getToken(),scene)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(data -> {
                        data.getCode();
                    }, error -> {
                        error.printStackTrace();
                    });
            for (RoomList roomList : mList) {
                for (ControllerBoxVo controllerBoxVo : roomList.getControllerBoxVoList()) {
                    ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                            .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                            .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                            .build().unique();
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder()
                            .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId()))
                            .build().unique();
                    // Open entries store their LAMP_PO for this scene group; closed entries store
                    // a string of ten zeros.
                    if (controllerBoxVo.isOpen()) {
                        ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), boxSceneData, controllerBoxVo.getLAMP_PO());
                    } else {
                        ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), boxSceneData, "0000000000");
                    }
                    //更新box
                    DaoSessionUtils.updateDbBean(boxSceneData);
                }
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // onPostExecute runs on the UI thread, so it can finish the activity directly.
            SceneUtil.saveSceneAd(user, mRoomName.getText().toString(), scene, mBluetoothAdapter);
            mSuccess.setEnabled(true);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * All work runs on FULL_TASK_EXECUTOR. For every listed entry it first builds the updated
     * BoxSceneData for this scene group and a new ControllerBoxVo from that data. These two lists
     * are what the server call and operateData receive.
     */
    private void operateScene(){
        JedverApplication.FULL_TASK_EXECUTOR.execute(()->{
            List<ControllerBoxVo> boxList =  new ArrayList<>();
            //更新灯的信息
            List<BoxSceneData> boxSceneDataList = new ArrayList<>();
            for (RoomList roomList: mList){
                for (ControllerBoxVo controllerBoxVo : roomList.getControllerBoxVoList()) {
                    Device box = DaoSessionUtils.getDaoInstance()
                            .getDeviceDao().load(controllerBoxVo.getDeviceId());
                    // Here the box is looked up by ADR_S, not by device id and channel as in the
                    // other lookups of this class.
                    ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                            .where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo.getADR_S()))
                            .build().unique();
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder()
                            .where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId()))
                            .build().unique();
                    if (controllerBoxVo.isOpen()) {
                        boxSceneData = ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), boxSceneData, controllerBoxVo.getLAMP_PO());

                    } else {
                        boxSceneData = ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), boxSceneData, "0000000000");
                    }
                    ControllerBoxVo vo = ControllerBoxUtil.createControllerBoxVo(box,controllerBox, boxSceneData, false);
                    boxList.add(vo);
                    boxSceneDataList.add(boxSceneData);
                }
            }
            // Offline, the scene is saved locally with isSuccess false. Online, the scene goes to
            // addOrUpdateScene first, and only code 0 continues to updateBoxDevice with boxList.
            if(isConnectNetWork()){
                RequestService service = RequestFactory.getRequest(RequestService.class);
                service.addOrUpdateScene(JedverApplication.getToken(),scene)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .flatMap(data -> {
                            Observable<ResPonseData> res = Observable.empty();
                            if(data.getCode()==0){
                                // The server's Scene replaces the field, so the operateData call
                                // in the subscriber below saves the server's copy.
                                scene = (Scene) data.getData();
                               RequestListBody<ControllerBoxVo> body = new RequestListBody<>();
                               body.setData(boxList);
                               res = service.updateBoxDevice(JedverApplication.getToken(), body)
                                       .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
                            }else{
                                // On a non-zero code, operateData runs here and the empty
                                // Observable ends the chain without calling the subscriber, so
                                // operateData still runs once on this path.
                                operateData(scene,boxList,boxSceneDataList,false,action.equals("添加场景"));
                            }
                            return res;
                        })
                        .subscribe(data -> {
                            // isSuccess is true only when both calls return code 0. A non-zero
                            // code or any error saves locally with isSuccess false.
                            if(data.getCode()==0){
                               operateData(scene,boxList,boxSceneDataList,true,action.equals("添加场景"));
                            }else{
                                operateData(scene,boxList,boxSceneDataList,false,action.equals("添加场景"));
                            }
                        },error->{
                            operateData(scene,boxList,boxSceneDataList,false,action.equals("添加场景"));
                            error.printStackTrace();
                        });
                // Separately from the save chain, a gateway command carrying the room group and
                // the scene group is sent, and its result is not awaited.
                ControlKeys controlKeys = new ControlKeys();
                controlKeys.setRoomGroup( defaultroom.getGroupId());
                controlKeys.setSceneGroup(scene.getGroupId());
                Map<String,ControlKeys> params = new HashMap<>();
                params.put("controlKeys",controlKeys);
                service.sendCmd(JedverApplication.getToken(),1281,false,
                        GateWayUtil.createAdCmd(135, 4,params))
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(data->{
                            data.getCode();
                        }, error -> error.printStackTrace());
            }else{
                operateData(scene,boxList,boxSceneDataList,false,action.equals("添加场景"));
            }
        });
    }

    /**
     * Runs on a worker thread and works on its scene parameter, which callers pass from the field.
     * The database changes go into one transaction; then the scene is sent through
     * SceneUtil.saveSceneAd and message 2 closes the screen on the UI thread.
     */
    private void operateData(Scene scene,List<ControllerBoxVo> controllerBoxVoList,
                             List<BoxSceneData> boxSceneDataList,boolean isSuccess,boolean isAdd){
        DaoSessionUtils.getDaoInstance().runInTx(()->{
            //更新Scene
            if (isAdd) {//插入
                DaoSessionUtils.getDaoInstance().insertOrReplace(scene);
                for (BoxSceneData priData : boxSceneDataList){
                    DaoSessionUtils.getDaoInstance().update(priData);
                }
                if(!isSuccess){
                    OffDataUtil.operateSceneData(scene,1);
                }
            }else{//更新
                DaoSessionUtils.getDaoInstance().update(scene);
                for (BoxSceneData priData : boxSceneDataList){
                    DaoSessionUtils.getDaoInstance().update(priData);
                }
                if(!isSuccess){
                    OffDataUtil.operateSceneData(scene,2);
                }
            }
            // Runs on every call, whatever isSuccess is.
            OffDataUtil.operateControllerBoxListData(controllerBoxVoList,2);
        });
        SceneUtil.saveSceneAd(user, mRoomName.getText().toString(), scene, mBluetoothAdapter);
        mHandler.sendEmptyMessage(2);

    }
    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed first, so its window
        // is not leaked.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
}

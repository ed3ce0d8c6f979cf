/*
 * Builds and saves a lighting scene for one room, or for every room when the chosen room's group
 * id is 0. initData reads the intent extras and loads or creates the Scene. It fills mList, a
 * per-room list of controller-box view objects seeded from the stored BoxSceneData, and sets up
 * the main-thread handler; findView and initView must then run in that order because they read
 * scene, action and mList. While editing, taps toggle boxes over Bluetooth, long presses open a
 * device screen, and the slider sends throttled group brightness broadcasts. On confirm,
 * operateScene writes each box's scene slot on a worker thread, syncs with the server when online,
 * and operateData persists the result and posts GO_BACK to close the screen.
 */
package com.dorrivio.jedver.ui.activities.scence;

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
import com.dorrivio.jedver.adapter.scene.SceneDetailDeviceAdapter;
import com.dorrivio.jedver.adapter.scene.SceneDetailRoomAdapter;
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
import com.dorrivio.jedver.ui.activities.device.airConditionController.AirConditionControllerActivity;
import com.dorrivio.jedver.ui.activities.main.MainCurtainActivity;
import com.dorrivio.jedver.ui.activities.main.MainDanSeLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainRGBLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainRgbCwLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainSeWenLightActivity;
import com.dorrivio.jedver.ui.activities.main.MainSwitchLightActivity;
import com.dorrivio.jedver.ui.customView.BLProgressDialog;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;
import com.dorrivio.jedver.utils.ui.Uri2Bitmap;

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
 * Screen for adding or modifying a scene; the mode is held in action, which initData sets from
 * whether the intent's sceneId resolves to a stored Scene.
 */
public class ScenceDetailActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * 返回按钮
     **/
    private ImageView mBack;
    /**
     * 完成按钮
     **/
    private ImageView mSuccess;
    /**
     * 标题
     **/
    private CustomTextView mTitle;
    /**
     * 场景图片
     **/
    private ConstraintLayout mSceneImg;
    /**
     * 房间名称
     **/
    private CustomTextView mRoomName;
    /**
     * 场景名称
     **/
    private CustomTextView mSceneName;
    /**
     * Label texts that initViewUI reloads from resources after a configuration change.
     */
    private CustomTextView mTvSceneName;
    private CustomTextView mTvChangeImg;
    /**
     * 亮度控制
     **/
    private SeekBar mSeekBar;
    /**
     * 修改场景名称
     **/
    private ConstraintLayout mChangeSceneName;
    /**
     * 修改场景图片
     **/
    private ConstraintLayout mChangeSceneImg;
    /**
     * 房间设备列表
     **/
    private RecyclerView mRoomList;
    /**
     * 房间设备列表适配器
     **/
    private SceneDetailRoomAdapter sceneDetailRoomAdapter;
    /**
     * 开启蓝牙意图返回码
     **/
    private static final int REQUEST_ENABLE_BLUETOOTH = 10;
    /**
     * Request code for ScenceEditNameActivity; its result fills sceneName in onActivityResult.
     */
    private static final int CHANGENAME = 100;
    /**
     * Request code for the gallery pick started from the scene-image row.
     */
    private static final int CHANGEIMG = 200;
    /**
     * The box last tapped or long-pressed in the list, found by room name and child position;
     * getBoxLampPo and the 3001 result path read it after a device screen returns.
     */
    private ControllerBoxVo controllerBoxVo;

    /**
     * Minimum gap in milliseconds that isFastClick requires between accepted clicks on the name
     * and image rows.
     */
    private static final long MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Time of the last accepted click; it starts at 0, so the first click passes because the
     * current time is far above 2000 ms.
     */
    private long lastClickTime = 0;
    /**
     * Local file of the picked image; its path is copied into the scene only on confirm, and only
     * when ischangeImg is set.
     */
    private File imageFile;
    /**
     * Room name from the intent; it is shown in the header and used to look up defaultroom.
     */
    private String roomName;
    /**
     * Pending scene name, first copied from the scene in initView and then replaced by the
     * edit-name result; it is applied to scene on confirm when it differs.
     */
    private String sceneName;
    /**
     * 画面背景
     **/
    private BitmapDrawable drawable;
    /**
     * Room matched by roomName; a group id of 0 makes addData run for every room and gives new
     * scenes the largest group, otherwise only this room is listed.
     */
    private Room defaultroom;
    /**
     * 场景对象
     **/
    private Scene scene;
    private String action; //判断是添加场景还是修改场景
    /**
     * Set once a picked image decodes, telling the confirm handlers to store imageFile's path as
     * the scene image.
     */
    private boolean ischangeImg = false;

    //添加对话框
    private MessageAlertDialog dialog;
    //room列表
    private List<Room> roomList;

    //所有房间及房间设备列表
    private List<RoomList> mList = new ArrayList<>();

    private boolean isFirstSelect = true;

    /**
     * Whether the scene is currently switched on, from the intent's isOpen extra; in modify mode
     * it controls the darkened image and whether saving is allowed.
     */
    private boolean isOpen = false;

    /**
     * Progress dialog shown while operateScene runs; the GO_BACK handler dismisses it.
     */
    private BLProgressDialog progressDialog;

    /**
     * Network password digits from the user record; every Bluetooth broadcast in this screen
     * passes them along.
     */
    private int[] netPwd = new int[4];

    /**
     * Current user, loaded by the application's user id; its network password gives netPwd and it
     * is passed to SceneUtil.saveSceneAd.
     */
    private User user;
    //对应房间设备的position
    private int mPosition = -1;
    /**
     * Room name of the last tapped or long-pressed item; after a device screen returns it selects
     * which group adapter to refresh.
     */
    private String mName = "";
    private int deviceNum;
    private int start;
    private int end;

    /**
     * Handler message that sends the slider's current progress as a group brightness command.
     */
    private static final int CHANGE_LIGHT = 1;
    /**
     * Handler message posted after saving; it closes the progress dialog and finishes with
     * RESULT_OK on the main thread.
     */
    private static final int GO_BACK = 2;
    private int lampPoCurrent;
    private int lampPoSum;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Created in initHandle on the main looper, so messages posted from executor threads run their
     * UI work on the UI thread.
     */
    private Handler mHandler;

    /**
     * Time of the last brightness broadcast, used by changeRoomLight to keep sends at least 550 ms
     * apart.
     */
    private long lastSendAdTime = 0;

    /**
     * Adds one RoomList to mList for the given room, with one view object per controller box
     * stored for that room. In modify mode each object takes the box's stored state for this
     * scene's group; in add mode the object is built with the flag true instead.
     */
    private void addData(Room room) {
        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
        List<ControllerBox> boxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        for (ControllerBox controllerBox : boxes) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
            // Compares the literal action string, so action must already be set; initData sets it
            // before calling this method.
            if (action.equals("修改场景")) {
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, ControllerBoxUtil.getBoxSceneData(scene.getGroupId(), boxSceneData));
                controllerBoxVoList.add(controllerBoxVo);
            } else {
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
                controllerBoxVoList.add(controllerBoxVo);
            }
        }
        // A room with group id 0 is listed only if it has boxes; other rooms are listed even when
        // empty. For example, with defaultroom in group 0 every room is passed in, and a group-0
        // room with no boxes leaves no empty section.
        if (room.getGroupId() == 0) {
            if (controllerBoxVoList.size() > 0) {
                RoomList roomList = new RoomList();
                roomList.setRoomName(room.getRoomName());
                roomList.setControllerBoxVoList(controllerBoxVoList);
                mList.add(roomList);
            }
        } else {
            RoomList roomList = new RoomList();
            roomList.setRoomName(room.getRoomName());
            roomList.setControllerBoxVoList(controllerBoxVoList);
            mList.add(roomList);
        }
    }

    //查找ID
    private void findView() {
        // Binds the header, scene card, slider and list views; onCreate runs it after initData, so
        // nothing in initData may touch these fields.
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

        // Returning true consumes the touch when openBLE fails, so the thumb does not move and no
        // brightness change is sent without Bluetooth.
        mSeekBar.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return true;
            }
            return false;
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags send commands; programmatic setProgress calls report fromUser
                // false and send nothing.
                if (fromUser) {
                    changeRoomLight();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Copies the current open flag and LAMP_PO/LAMP_SPD from the database into the matching view
     * object in mList after a device screen returns. The stored box is found by controllerBoxVo's
     * ADR_S, and its room id gives the room name to search.
     */
    private void getBoxLampPo() {
        ControllerBox controllerBoxTemp = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo.getADR_S()))
                .build().unique();
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBoxTemp.getRoomId());
        // Rooms are matched by name and boxes by device id and channel. The open flag, LAMP_PO and LAMP_SPD
        // are copied from the database. The method returns after the first matching room even if
        // no box in it matches.
        for (RoomList roomList : mList) {
            if (room.getRoomName().equals(roomList.getRoomName())) {
                List<ControllerBoxVo> boxVos = roomList.getControllerBoxVoList();
                for (ControllerBoxVo controllerBoxVo : boxVos) {
                    if (controllerBoxVo.getDeviceId() == controllerBoxTemp.getDeviceId()
                            && controllerBoxVo.getChannel() == controllerBoxTemp.getChannel()) {
                        controllerBoxVo.setOpen(controllerBoxTemp.getIsOpen());
                        controllerBoxVo.setLAMP_PO(controllerBoxTemp.getLAMP_PO());
                        controllerBoxVo.setLAMP_SPD(controllerBoxTemp.getLAMP_SPD());
                        return;
                    }
                }
                return;
            }
        }
    }

    private void getSceneLampPo() {
        float lampCurrent = 0;
        float lampMax = 0;
        if (defaultroom.getGroupId() == 0) {
            List<Room> rooms = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                    .where(RoomDao.Properties.GroupId.notEq(0)).build().list();
            for (Room room : rooms) {
                List<ControllerBox> controllerBoxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                        .where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (ControllerBox controllerBox : controllerBoxes) {
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                    if (device.getDEV_TYPE() == 0x51 || device.getDEV_TYPE() == 0x52) {
                        lampCurrent = lampCurrent + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                    } else if (device.getDEV_TYPE() == 0x53 || device.getDEV_TYPE() == 0x54) {
                        lampCurrent = lampCurrent + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
                    }
                    lampMax = lampMax + 255;
                }
            }
        } else {
            List<ControllerBox> controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(defaultroom.getRoomId())).build().list();
            for (ControllerBox controllerBox1 : controllerBox) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox1.getDeviceId());
                if (device.getDEV_TYPE() == 0x51 || device.getDEV_TYPE() == 0x52) {
                    lampCurrent = lampCurrent + DeviceUtil.hexStr2Int(controllerBox1.getLAMP_PO())[0];
                } else if (device.getDEV_TYPE() == 0x53 || device.getDEV_TYPE() == 0x54) {
                    lampCurrent = lampCurrent + DeviceUtil.hexStr2Int(controllerBox1.getLAMP_PO())[0] + DeviceUtil.hexStr2Int(controllerBox1.getLAMP_PO())[1];
                }
                lampMax = lampMax + 255;
            }
        }
        if (lampMax == 0) {
            mSeekBar.setProgress(0);
        } else {
            int rangeNum = (int) (lampCurrent / lampMax * 1000);
            mSeekBar.setProgress(rangeNum);
        }
    }

    private void initData() {
        // Bluetooth is checked first; the user record loaded next must exist, because its network
        // password is decoded straight away.
        checkBLE();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        /**
         * 1.判断是修改还是添加场景  2.获取当前房间名
         *
         */
        long sceneID = getIntent().getLongExtra("sceneId", 0);
        // The password string goes through asc2Hex and then byte2int to get the integer digits
        // that the broadcast helpers take.
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        // The default sceneId of 0 is used for lookup as is; when no row matches, load returns
        // null and the add path runs.
        scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneID);
        roomName = getIntent().getStringExtra("roomName");
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        // unique() expects exactly one room with this name; the later code reads defaultroom
        // without a null check, so roomName must name a stored room.
        defaultroom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).build().unique();
        // A new scene gets the default name, the "goHome" image and the room's id. Its group is
        // picked from the room's existing scenes, the minimum one for a grouped room and the
        // maximum one for group 0.
        if (scene == null) {
            scene = new Scene();
            scene.setSceneName(getString(R.string.str_scene_undefine_name));
            scene.setImage("goHome");
            scene.setRoomId(defaultroom.getRoomId());
            List<Scene> sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
                    .where(SceneDao.Properties.RoomId.eq(defaultroom.getRoomId()))
                    .build()
                    .list();
            if (defaultroom.getGroupId() != 0) {
                scene.setGroupId(SceneUtil.getMinGroup(sceneList));
            } else {
                scene.setGroupId(SceneUtil.getMaxGroup(sceneList));
            }
            action = "添加场景";
        } else {
            action = "修改场景";
            RequestFactory.getRequest(RequestService.class)
                    .getSceneInfo(JedverApplication.getToken(), 1714173116602073088L)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(data -> data.getCode(), e -> {
                    });
        }
        // For group 0 every stored room is listed in load order; otherwise only the chosen room is
        // listed.
        if (defaultroom.getGroupId() == 0) {
            roomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
            for (Room room : roomList) {
                addData(room);
            }
        } else {
            addData(defaultroom);
        }
        // One dialog is reused for all confirmations; onClick sets its message and buttons before
        // each show.
        dialog = MessageAlertDialog.createDialog(this, "");
        // The handler must exist before the slider or a save can post CHANGE_LIGHT or GO_BACK.
        initHandle();
    }

    /**
     * Fills the views from scene and action, wires the click listeners, and creates the room
     * adapter over mList; the adapter and mList share the same list, so changes to the view
     * objects are visible to both.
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
        // Saving is hidden for scenes whose group SceneUtil reports as a default scene.
        if (SceneUtil.isDefaultScene(scene.getGroupId())) {
            mSuccess.setVisibility(View.INVISIBLE);
        }

        sceneName = scene.getSceneName();

        // A new scene cannot be switched on from its image, so the image is disabled; only the
        // slider and the device list are active.
        if (action.equals("添加场景")) {
            mTitle.setText(getString(R.string.str_scene_add_scene, roomName));
            mSeekBar.setEnabled(true);
            mSceneImg.setEnabled(false);
        } else {
            mTitle.setText(getString(R.string.str_scene_modify_scene, scene.getSceneName()));
            // The overlay greys out the image of a scene that is not on; tapping it switches the
            // scene on and clears the overlay.
            if (isOpen) {
                mSceneImg.getBackground().clearColorFilter();
            } else {
                mSceneImg.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.OVERLAY);
            }
            mSceneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openBLE()) {
                        Drawable drawable = mSceneImg.getBackground();
                        // The scene is only switched on here, never off; once isOpen is true
                        // further taps send nothing.
                        if (!isOpen) {
                            drawable.clearColorFilter();
                            int roomGroup = defaultroom.getGroupId();
                            // The address is built with 0x02 as the middle argument, the same
                            // value changeRoomNum uses for its group broadcasts.
                            int adr = DeviceUtil.createAddr(0, 0x02, 0);
                            int[] sendBuffer = new int[5];
                            sendBuffer[0] = scene.getGroupId();
                            //场景control 代表控制类型，场景参数：0x89
                            ControlKeys controlKeys = new ControlKeys();
                            controlKeys.setRoomGroup(roomGroup);
                            controlKeys.setSceneGroup(scene.getGroupId());
                            GateWayUtil.adControlAsync(0x89, 0x04, controlKeys);
                            // The same recall goes out twice: through the gateway with the room
                            // and scene groups, and as a Bluetooth group broadcast whose first
                            // buffer byte is the scene group and the rest zero.
                            DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, adr, 0x1E, roomGroup, sendBuffer);
                            // Marking the scene open also unlocks the modify confirmation in
                            // onClick.
                            isOpen = true;
                        }
                    }
                }
            });
            mSeekBar.setEnabled(true);
        }
        // The adapter reports a room name and child position for each item; both callbacks turn
        // these into an entry of mList and store it in controllerBoxVo, mName and mPosition.
        sceneDetailRoomAdapter = new SceneDetailRoomAdapter(this, new SceneDetailDeviceAdapter.OnItemClickListen() {
            @Override
            public boolean onItemClick(String roomName, int childPosition) {
                if (openBLE()) {
                    mPosition = childPosition;
                    mName = roomName;
                    List<ControllerBoxVo> boxes = null;
                    // Room sections are matched by name, so the first RoomList with the reported
                    // name supplies the box.
                    for (int i = 0; i < mList.size(); i++) {
                        if (roomName.equals(mList.get(i).getRoomName())) {
                            boxes = mList.get(i).getControllerBoxVoList();
                            controllerBoxVo = boxes.get(childPosition);
                            break;
                        }
                    }
                    // DEV_TYPE is a hex string; type 0x61 uses the curtain toggle and any other
                    // type the lamp toggle, each given the box's current open state.
                    if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61) {
                        ControllerBoxUtil.openOrCloseCurtain(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                    } else {
                        ControllerBoxUtil.openOrCloseLamp(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                    }
                    // The stored box matching the device id and channel gets the opposite of the
                    // view object's open flag, so the database holds the toggled state.
                    ControllerBox tempBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                            .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                            .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                            .build().unique();
                    tempBox.setIsOpen(!controllerBoxVo.isOpen());
                    DaoSessionUtils.updateDbBean(tempBox);
                    // True reports that the toggle was sent; false, returned when Bluetooth is
                    // unavailable, reports that nothing changed.
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onItemLongClick(String roomName, int childPosition) {
                // Long press opens a device screen with request code 3001 chosen by hex DEV_TYPE;
                // on return onActivityResult reloads this box's stored state and refreshes its
                // row, and types not listed open nothing.
                mPosition = childPosition;
                mName = roomName;
                List<ControllerBoxVo> boxes = null;
                for (int i = 0; i < mList.size(); i++) {
                    if (roomName.equals(mList.get(i).getRoomName())) {
                        boxes = mList.get(i).getControllerBoxVoList();
                        controllerBoxVo = boxes.get(childPosition);
                        break;
                    }
                }
                // Each case builds the same intent with roomName and the box view object as "Box";
                // only the target activity differs, and types 0x5D and 0x76 share one screen.
                if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5E
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x40
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x41
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x42
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x43) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainSwitchLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x51
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x52
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x46) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainDanSeLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x53
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x54
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5A
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5B
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5C
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x70
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x71
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x72
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x73
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x74
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x75) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainSeWenLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x55
                        || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x56) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainRGBLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5D) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainRgbCwLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x76) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainRgbCwLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61) {
                    Intent intent = new Intent(ScenceDetailActivity.this, MainCurtainActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    // The curtain screen also gets the scene group and name with isSetScene, so it
                    // can edit the curtain's setting for this scene.
                    intent.putExtra("GroupId", scene.getGroupId());
                    intent.putExtra("sceneName", sceneName);
                    intent.putExtra("isSetScene", true);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x64) {
                    // The air-conditioner screen receives the stored ControllerBox found by ADR_S
                    // rather than the view object, along with the scene group, the scene name and
                    // isChangeScene.
                    ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo.getADR_S())).build().unique();
                    Intent intent = new Intent(ScenceDetailActivity.this, AirConditionControllerActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("GroupId", scene.getGroupId());
                    intent.putExtra("sceneName", sceneName);
                    intent.putExtra("controllerBox", controllerBox);
                    intent.putExtra("isChangeScene", true);
                    startActivityForResult(intent, 3001);
                }
            }
        }, mList);
        // A vertical list with one section per RoomList in mList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRoomList.setLayoutManager(layoutManager);
        mRoomList.setAdapter(sceneDetailRoomAdapter);
    }

    /**
     * Reloads the title and the two row labels from resources so they follow the new
     * configuration; the title uses the room name when adding and the scene name when modifying.
     */
    private void initViewUI() {
        if (action.equals("添加场景")) {
            mTitle.setText(getString(R.string.str_scene_add_scene, roomName));
        } else {
            mTitle.setText(getString(R.string.str_scene_modify_scene, scene.getSceneName()));
        }
        mTvSceneName.setText(getString(R.string.scene_name));
        mTvChangeImg.setText(getString(R.string.change_img));
    }

    /**
     * 添加或者修改场景
     */
    private void operateScene() {
        // Runs on the shared task executor because it issues many database queries; results reach
        // the UI only through operateData, which posts GO_BACK.
        JedverApplication.FULL_TASK_EXECUTOR.execute(() -> {
            List<BoxSceneData> boxSceneDataList = new ArrayList<>();
            List<ControllerBoxVo> boxVoList = new ArrayList<>();
            for (RoomList roomList : mList) {
                List<ControllerBoxVo> controllerBoxVoList = roomList.getControllerBoxVoList();
                for (ControllerBoxVo controllerBoxVo : controllerBoxVoList) {
                    // Each box's stored row is found by ADR_S, and its BoxSceneData by the box id;
                    // both must exist, as they are used without null checks.
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBoxVo.getDeviceId());
                    //修改LampPoint数据
                    ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                            .where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo.getADR_S()))
                            .build().unique();
                    BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
                    // An open box stores its LAMP_PO in this scene's group slot; a closed one
                    // stores "0000000000" in that slot.
                    if (controllerBoxVo.isOpen()) {
                        boxSceneData = ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), boxSceneData, controllerBoxVo.getLAMP_PO());
                    } else {
                        boxSceneData = ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), boxSceneData, "0000000000");
                    }
                    // The rebuilt view object carries the updated scene data and is what is
                    // uploaded and handed to OffDataUtil; boxSceneDataList holds the rows that
                    // operateData will write.
                    controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, boxSceneData, false);
                    boxVoList.add(controllerBoxVo);
                    boxSceneDataList.add(boxSceneData);
                }
            }
            // Online, the scene is sent first and the boxes second; isSend is true only when both
            // replies have code 0, and every other outcome saves locally with isSend false.
            if (BaseActivity.isConnectNetWork()) {
                RequestFactory.getRequest(RequestService.class)
                        .addOrUpdateScene(JedverApplication.getToken(), scene)
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .observeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .flatMap(data -> {
                            // A code of 0 replaces the local scene with the server's copy, so
                            // later steps save what the server returned; the box list is then
                            // uploaded in a chained request.
                            if (data.getCode() == 0) {
                                scene = data.getData();
                                RequestListBody<ControllerBoxVo> requestListBody = new RequestListBody<>();
                                requestListBody.setData(boxVoList);
                                return RequestFactory.getRequest(RequestService.class).updateBoxDevice(JedverApplication.getToken(), requestListBody)
                                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR));
                            } else {
                                // A refused scene is saved locally here; returning an empty
                                // Observable means the subscribe handler below receives no value
                                // for this save.
                                operateData(scene, boxVoList, boxSceneDataList, false, action.equals("添加场景"));
                                return Observable.empty();
                            }
                        })
                        .subscribe(data -> {
                                    // This reply is from the box upload; only its code decides
                                    // whether operateData records the save as sent.
                                    if (data.getCode() == 0) {
                                        operateData(scene, boxVoList, boxSceneDataList, true, action.equals("添加场景"));
                                    } else {
                                        operateData(scene, boxVoList, boxSceneDataList, false, action.equals("添加场景"));
                                    }
                                }, e -> {
                                    // Network or server errors in either request end here and save
                                    // locally without the sent flag.
                                    operateData(scene, boxVoList, boxSceneDataList, false, action.equals("添加场景"));
                                    e.printStackTrace();
                                }
                        );
                // A separate gateway command with the room and scene groups is sent at once, in
                // parallel with the scene upload; it reads scene's group id before the server
                // reply can replace scene, and its reply is ignored.
                ControlKeys controlKeys = new ControlKeys();
                controlKeys.setRoomGroup(defaultroom.getGroupId());
                controlKeys.setSceneGroup(scene.getGroupId());
                Map<String, Object> map = new HashMap<>();
                map.put("controlKeys", controlKeys);
                RequestFactory.getRequest(RequestService.class)
                        .sendCmd(JedverApplication.getToken(), 0x0501, false, GateWayUtil.createAdCmd(0x87, 0x04, map))
                        .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                        .subscribe(data -> data.getCode(), e -> e.printStackTrace());
            } else {
                // Offline saves skip both requests and go straight to the local write with isSend
                // false.
                operateData(scene, boxVoList, boxSceneDataList, false, action.equals("添加场景"));
            }
        });
    }

    /**
     * Persists the scene and its per-box scene data, then refreshes the Bluetooth scene broadcast
     * data and closes the screen. It runs on executor threads, which is why closing goes through
     * mHandler.
     */
    private void operateData(Scene scene, List<ControllerBoxVo> controllerBoxVoList, List<BoxSceneData> boxSceneDataList, boolean isSend, boolean isAdd) {
        // The scene row, the box scene rows and the offline records are written in one database
        // transaction.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            // Adding uses insertOrReplace, so a scene id assigned by the server is kept; modifying
            // updates the existing row.
            if (isAdd) {
                DaoSessionUtils.getDaoInstance().insertOrReplace(scene);
                for (BoxSceneData boxSceneData : boxSceneDataList) {
                    DaoSessionUtils.getDaoInstance().update(boxSceneData);
                }
                // Saves not confirmed by the server are handed to OffDataUtil.operateSceneData,
                // with 1 for an added scene and 2 for a modified one.
                if (!isSend) {
                    OffDataUtil.operateSceneData(scene, 1);
                }
            } else {
                DaoSessionUtils.getDaoInstance().update(scene);
                for (BoxSceneData boxSceneData : boxSceneDataList) {
                    DaoSessionUtils.getDaoInstance().update(boxSceneData);
                }
                if (!isSend) {
                    OffDataUtil.operateSceneData(scene, 2);
                }
            }
            // The box list is passed to OffDataUtil with 2 whether or not the upload succeeded.
            OffDataUtil.operateControllerBoxListData(controllerBoxVoList, 2);
        });
        // Runs after the transaction so the broadcast data is built from the saved scene; the room
        // name is read from the header text.
        SceneUtil.saveSceneAd(user, mRoomName.getText().toString(), scene, mBluetoothAdapter);
        // Closing is posted to the main-thread handler because this method is called from executor
        // threads.
        mHandler.sendEmptyMessage(GO_BACK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scence_detail);
        // initData comes first because findView and initView read scene, action, mList and the
        // handler it sets up.
        initData();
        findView();
        initView();
    }

    public void changeRoomLight() {
        if (openBLE()) {
            // At most one brightness send per 550 ms. If the last send was 550 ms or more ago, one
            // goes out now; otherwise one delayed message is queued for the rest of the gap.
            // Example: last send at 1000 ms and a drag at 1200 ms queue a send at 1550 ms.
            if (System.currentTimeMillis() - lastSendAdTime >= 550) {
                mHandler.sendEmptyMessage(CHANGE_LIGHT);
            } else {
                // hasMessages keeps only one pending send; it reads the slider when it fires, so
                // the latest drag position is sent, not the one that queued it.
                if (!mHandler.hasMessages(CHANGE_LIGHT)) {
                    mHandler.sendEmptyMessageDelayed(CHANGE_LIGHT, 550 - (System.currentTimeMillis() - lastSendAdTime));
                }
            }
        }
    }

    public void changeRoomNum(int progress) {
        // Progress below 5 is raised to 5 before it is sent, so dragging to the bottom sends 5
        // rather than 0.
        if (progress < 5) progress = 5;
        int groupId = defaultroom.getGroupId();
        int adr = DeviceUtil.createAddr(0, 0x02, 0);
        int[] sendBuffer = new int[5];
        // Buffer layout for the group broadcast: the first byte is 0xC9, the second the progress,
        // the rest zero.
        sendBuffer[0] = Integer.parseInt("C9", 16);
        sendBuffer[1] = progress;
        sendBuffer[2] = 0;
        sendBuffer[3] = 0;
        sendBuffer[4] = 0;
        // Stamped before sending so changeRoomLight measures its 550 ms gap from this send.
        lastSendAdTime = System.currentTimeMillis();
        // The gateway gets the progress as an unpadded lowercase hex string, for example 200
        // becomes "c8" and 5 becomes "5"; the Bluetooth broadcast below carries the same value in
        // its buffer.
        GateWayUtil.groupControlByCommand(0x8B, 0, 0, groupId, Integer.toHexString(progress));
        DeviceUtil.controllerGroupAd(mBluetoothAdapter, netPwd, adr, 0x1E, groupId, sendBuffer);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks on the header back and save buttons and on the name and image rows;
        // the scene-image card uses its own listener set in initView.
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                finish();
                break;

            case R.id.common_head_tv_success:
                // Saving is disabled while a confirmation or save is in progress; cancel, a
                // Bluetooth failure or the GO_BACK message enables it again.
                mSuccess.setEnabled(false);
                mSuccess.setEnabled(false);

                // Adding can always be confirmed. Modifying is only offered when the scene is on;
                // otherwise the dialog asks the user to switch it on first.
                if (action.equals("添加场景")) {
                    dialog.setsMessage(getString(R.string.str_scene_confirm_add_scene, mSceneName.getText().toString()));
                    dialog.setCancel((dialog, view) -> {
                                mSuccess.setEnabled(true);
                                dialog.dismiss();
                            })
                            .setSure(((dialog, view) -> {
                                // Without Bluetooth the save stops here and the button is enabled
                                // again.
                                if (!openBLE()) {
                                    mSuccess.setEnabled(true);
                                    return;
                                }
                                // The pending name is applied only when it differs from the
                                // scene's name and is not null.
                                if (!scene.getSceneName().equals(sceneName)) {
                                    if (sceneName != null) {
                                        scene.setSceneName(sceneName);
                                    }
                                }
                                // The scene image becomes the picked file's absolute path,
                                // replacing a built-in image key such as "goHome".
                                if (ischangeImg) {
                                    scene.setImage(imageFile.getAbsolutePath());
                                }
                                dialog.dismiss();
                                progressDialog.setMessage(getString(R.string.str_scene_adding_scene, scene.getSceneName()));
                                progressDialog.show();
                                // The progress dialog stays up until operateData posts GO_BACK.
                                operateScene();
                            }));
                    dialog.show();
                } else {
                    // A modify save needs the scene switched on, by the intent's isOpen extra or
                    // by tapping the scene image.
                    if (isOpen) {
                        dialog.setsMessage(getString(R.string.str_scene_confirm_modify_scene, mSceneName.getText().toString()));
                        dialog.setCancel((dialog, view) -> {
                                    mSuccess.setEnabled(true);
                                    dialog.dismiss();
                                })
                                .setSure(((dialog, view) -> {
                                    if (!openBLE()) {
                                        mSuccess.setEnabled(true);
                                        dialog.dismiss();
                                        return;
                                    }
                                    if (!scene.getSceneName().equals(sceneName)) {
                                        if (sceneName != null) {
                                            scene.setSceneName(sceneName);
                                        }
                                    }
                                    if (ischangeImg) {
                                        scene.setImage(imageFile.getAbsolutePath());
                                    }
                                    dialog.dismiss();
                                    progressDialog.setMessage(getString(R.string.str_scene_modifing_scene, scene.getSceneName()));
                                    progressDialog.show();
                                    operateScene();
                                }));
                    } else {
                        dialog.setsMessage(getString(R.string.str_scene_please_open_scene_first, mSceneName.getText().toString()));
                        dialog.setCancel((dialog, view) -> {
                                    mSuccess.setEnabled(true);
                                    dialog.dismiss();
                                })
                                .setSure(((dialog, view) -> {
                                    // In the switch-it-on-first dialog both buttons just close it
                                    // and enable saving again.
                                    mSuccess.setEnabled(true);
                                    dialog.dismiss();
                                }));
                    }
                    dialog.show();

                }
                break;
            case R.id.scene_detail_cl_sceneImg:
                // isFastClick accepts at most one click per 2000 ms, so a double tap does not open
                // two screens.
                if (isFastClick()) {
                    // The picker opens only if requestAlbumPermission returns true.
                    if (requestAlbumPermission()) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, CHANGEIMG);
                    }
                }
                break;
            case R.id.scene_detail_cl_sceneName:
                if (isFastClick()) {
                    Intent intent = new Intent(ScenceDetailActivity.this, ScenceEditNameActivity.class);
                    // The name editor gets the room id; its result arrives under CHANGENAME with a
                    // "sceneName" extra.
                    intent.putExtra("roomId", defaultroom.getRoomId());
                    startActivityForResult(intent, CHANGENAME);
                }
                break;
        }
    }

    /**
     * 防多次按钮
     *
     * @return 距上次点击超过间隔时返回true
     */
    public boolean isFastClick() {
        // Despite the name, true means the click is accepted because 2000 ms or more have passed
        // since the last accepted one. Example: clicks at t and t+1500 ms give true then false; a
        // rejected click leaves lastClickTime unchanged, so a click at t+2000 ms is accepted.
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // The timestamp is updated only on acceptance, so rejected clicks do not extend the wait.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isClick = true;
            lastClickTime = currentTime;
        } else {
            isClick = false;
        }
        return isClick;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new name is only stored as pending and shown; the scene itself changes on confirm.
        if (requestCode == CHANGENAME && resultCode == RESULT_OK) {
            sceneName = data.getStringExtra("sceneName");
            mSceneName.setText(sceneName);
        } else if (requestCode == CHANGEIMG && resultCode == RESULT_OK) {
            // A cancelled pick or an empty result leaves the current image and the flag unchanged.
            if (data == null || data.getData() == null) {
                return;
            }
            Uri imgPathUri = data.getData();
            // The media URI is resolved to a file, which is decoded and then rotated by the degree
            // Uri2Bitmap reports for that file path.
            imageFile = Uri2Bitmap.getFileFromMediaUri(this, imgPathUri);
            Bitmap bitmap = null;
            try {
                bitmap = Uri2Bitmap.getBitmapFormUri(this.getApplication(), Uri.fromFile(imageFile));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The rotation keeps the preview upright for images stored with a rotation.
            int degree = Uri2Bitmap.getBitmapDegree(imageFile.getAbsolutePath());
            Bitmap newBitmap = Uri2Bitmap.rotateBitmapByDegree(bitmap, degree);
            // The flag is set only after decoding works; if an IOException occurs the method
            // returns first and the old image stays.
            ischangeImg = true;
            mSceneImg.setBackground(new BitmapDrawable(newBitmap));
        } else if (requestCode == 3001 && resultCode == RESULT_OK) {
            //返回刷新小灯的亮度
            getBoxLampPo();
            // The room name of the edited box selects the group. If several entries match, the first one
            // wins; if none match, 0 is used.
            int groupPosition = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getRoomName().equals(mName)) {
                    groupPosition = i;
                    break;
                }
            }
            // The child at mPosition in the selected group adapter is refreshed, so mPosition and
            // mName must still describe the box whose screen just closed.
            sceneDetailRoomAdapter.getmDeviceAdapterList().get(groupPosition).setItemChange(mPosition);
        }
    }

    public class AddSceneTask extends AsyncTask<List<RoomList>, Void, Boolean> {

        private AddSceneTask() {
        }

        @Override
        public void onPreExecute() {
            dialog.dismiss();
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(List<RoomList>... lists) {
            if (action.equals("添加场景")) {
                DaoSessionUtils.insertDbBean(scene);
            } else {
                DaoSessionUtils.updateDbBean(scene);
            }
            RequestFactory.getRequest(RequestService.class)
                    .addOrUpdateScene(JedverApplication.getToken(), scene)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    .subscribe(data -> data.getCode(),
                            e -> e.printStackTrace());
            for (RoomList roomList : mList) {
                List<ControllerBoxVo> controllerBoxVoList = roomList.getControllerBoxVoList();
                for (ControllerBoxVo controllerBoxVo : controllerBoxVoList) {
                    //修改LampPoint数据
                    ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                            .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                            .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                            .build().unique();
                    BoxSceneData lampPointData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().queryBuilder().where(BoxSceneDataDao.Properties.BoxId.eq(controllerBox.getBoxId())).build().unique();
                    if (controllerBoxVo.isOpen()) {
                        ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), lampPointData, controllerBoxVo.getLAMP_PO());
                    } else {
                        ControllerBoxUtil.setBoxSceneData(scene.getGroupId(), lampPointData, "0000000000");
                    }
                    DaoSessionUtils.updateDbBean(lampPointData);
                }
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            //保存不同广播包的信息
            SceneUtil.saveSceneAd(user, mRoomName.getText().toString(), scene, mBluetoothAdapter);
            mSuccess.setEnabled(true);
            setResult(RESULT_OK);
            finish();
        }
    }

    private void initHandle() {
        // Runs on the main looper so that messages posted by operateData and the slider throttle
        // run their view work on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Reads the slider when the message is handled, so a delayed send carries the
                    // latest position.
                    case CHANGE_LIGHT: {
                        changeRoomNum(mSeekBar.getProgress());
                        break;
                    }
                    // Ends a save: hides progress, enables the save button again, and returns
                    // RESULT_OK to the caller.
                    case GO_BACK: {
                        progressDialog.dismiss();
                        mSuccess.setEnabled(true);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // The reused confirmation dialog is dismissed if it is still showing before the activity
        // is destroyed.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the texts are refreshed; data and listeners set in initView stay as they are.
        initViewUI();
    }
}

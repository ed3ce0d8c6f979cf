/*
 * Shows the devices of one stored scene, grouped by room, and lets the user switch each device on
 * or off over Bluetooth or open a detail screen for it. onCreate finds the views, then initData
 * loads the user, the scene and its room from the greenDAO session and fills mData with one
 * RoomList per room, then initView hands mData to the room adapter. The adapter's tap and
 * long-press callbacks record the chosen room name, position and ControllerBoxVo in fields.
 * onActivityResult reads those fields later to refresh that one row after a detail screen returns
 * RESULT_OK with request code 3001.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.main.MainSceneDetailDeviceAdapter;
import com.dorrivio.jedver.adapter.main.MainSceneDetailRoomAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.ui.activities.device.airConditionController.AirConditionControllerActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.LightProgressView;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SceneUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MainScenceDetailActivity extends BaseActivity implements View.OnClickListener {
    private LightProgressView mSeekBar;
    private ImageView mClose;
    private CustomTextView mTitle;
    private CustomTextView mSceneName;
    private CustomTextView mScene;
    private ImageView mSceneImg;
    private RecyclerView mRoomList;
    private MainSceneDetailRoomAdapter mainSceneDetailRoomAdapter;
    /**
     * Comes from the "isOpen" extra and chooses between the empty seek bar and the rate-based seek
     * bar, both on create and on configuration change.
     */
    private boolean isOpen;
    private int sceneStart;
    private int sceneEnd;
    /**
     * Percentage from the "rate" extra that getSceneLampPo turns into seek-bar progress in pixels
     * of screen width.
     */
    private int rate;
    private List<Device> deviceList = new ArrayList<>();
    private int count = 0;
    /**
     * Rows shown by the room adapter, filled by addData in the order rooms are visited; the click
     * callbacks and onActivityResult look rooms up in it by name.
     */
    private Data mData = new Data(); // 设备列表
    private List<Room> roomList;
    private User user;
    /**
     * Network password of the signed-in user as ints, passed with every Bluetooth command sent
     * from this screen.
     */
    private int[] netPwd = new int[4];
    private Dialog mDialog;
    /**
     * Position of the last tapped or long-pressed row within its room's list; stays -1 until the
     * first click.
     */
    private int mPosition = -1;
    private String mRoomName = "";
    /**
     * Row last tapped or long-pressed; getBoxLampPo finds it again by reference, so it must be the
     * same object held in mData.
     */
    private ControllerBoxVo controllerBoxVo;
    /**
     * The scene's own room; a group id of 0 switches initData and getChangeLampPo into all-rooms
     * mode.
     */
    private Room defalutRoom;
    private Scene scene;
    private ConstraintLayout mTopImg;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static final int REQUEST_ENABLE_BLUETOOTH = 100;/// 请求打开蓝牙

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView reads the views found by findView and the scene and mData
        // loaded by initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_scence_detail);
        findView();
        initData();
        initView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the seek bar state and reloads the label string from resources, so a new
        // configuration such as a locale change shows fresh text.
        initViewUI();
    }

    private void initViewUI() {

        // A closed scene shows zero progress and hides the top image; an open one sets progress
        // from rate.
        if (!isOpen) {
            mSeekBar.setProgress(0);
            mTopImg.setVisibility(View.INVISIBLE);
        } else {
            getSceneLampPo();
        }

        mScene.setText(getString(R.string.scene));

    }

    private void findView() {
        mSeekBar = findViewById(R.id.main_sceneDetail_seekBar);
        mClose = findViewById(R.id.main_sceneDetail_close);
        mSceneImg = findViewById(R.id.main_scene_detail_im_scene_img);
        mTitle = findViewById(R.id.main_sceneDetail_seekBar_title);
        mSceneName = findViewById(R.id.main_scene_detail_tv_scene_name);
        mScene = findViewById(R.id.main_scene_detail_tv_scene);
        mTopImg = findViewById(R.id.main_sceneDetail_TopImg);
        mRoomList = findViewById(R.id.main_scene_detail_rv_roomList);
    }

    private void initData() {
        // Both extras fall back to closed and 0 when the caller omits them.
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        rate = getIntent().getIntExtra("rate", 0);
        long userId = JedverApplication.mUserUtil.getUserId();
        // The user row is a precondition; getNetPwd is called on it straight away.
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        // The stored password text is turned into bytes and then into the int array that the
        // command helpers take.
        byte[] netpwd = DeviceUtil.asc2Hex(user.getNetPwd());
        netPwd = DeviceUtil.byte2int(netpwd);
        checkBLE();
        // A missing "sceneId" extra gives 0; the scene and its room must exist, since both are
        // dereferenced at once.
        long sceneId = getIntent().getLongExtra("sceneId", 0);

        scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(sceneId);

        long roomId = scene.getRoomId();

        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(roomId);
        // Group id 0 lists every room in the database; any other value shows only the scene's
        // room.
        if (defalutRoom.getGroupId() == 0) {
            roomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
            for (Room r : roomList) {
                addData(r);
            }
        } else {
            addData(defalutRoom);

        }




    }

    /**
     * Builds one ControllerBoxVo per controller box whose RoomId matches this room, pairing each
     * box with its device and with the scene data chosen by the scene's group id, then appends a
     * RoomList to mData. For example, a room with three boxes yields one RoomList of three rows,
     * in query order.
     */
    private void addData(Room room) {
        List<ControllerBoxVo> lists = new ArrayList<>();
        List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        for (ControllerBox controllerBox : controllerBoxList) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            BoxSceneData boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getSceneDataId());
            ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, ControllerBoxUtil.getBoxSceneData(scene.getGroupId(), boxSceneData));
            lists.add(controllerBoxVo);
        }

        // Rooms with group id 0 are added only when they hold at least one box; any other room is
        // added even with an empty list.
        if (room.getGroupId() == 0) {
            if (lists.size() > 0) {
                RoomList roomList = new RoomList();
                roomList.setRoomName(room.getRoomName());
                roomList.setControllerBoxVoList(lists);
                mData.addData(roomList);
            }
        } else {
            RoomList roomList = new RoomList();
            roomList.setRoomName(room.getRoomName());
            roomList.setControllerBoxVoList(lists);
            mData.addData(roomList);
        }
    }

    private void initView() {
        // The bar only displays the level here; only getChangeLampPo ever enables it.
        mSeekBar.setEnabled(false);

        if (!isOpen) {
            mSeekBar.setProgress(0);
            mTopImg.setVisibility(View.INVISIBLE);
        } else {
            getSceneLampPo();
        }


        mClose.setOnClickListener(this);
        mSceneName.setText(scene.getSceneName());
        mSceneImg.setImageDrawable(SceneUtil.getSceneImage(scene.getImage()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        mRoomList.setLayoutManager(layoutManager);
        mainSceneDetailRoomAdapter = new MainSceneDetailRoomAdapter(this,
                new MainSceneDetailDeviceAdapter.OnItemClickListen() {
                    @Override
                    public boolean onItemClick(String roomName, int position) {
                        //点击设备
                        if (!openBLE()) {
                            // With Bluetooth off, nothing is sent and no field or row changes,
                            // because the position and name are recorded only after this check.
                            return false;
                        }
                        mPosition = position;
                        mRoomName = roomName;
                        // The first RoomList whose name equals roomName supplies the row; if none
                        // matches, controllerBoxVo keeps whatever it held before.
                        for (RoomList r : mData.getRoomList()) {
                            if (roomName.equals(r.getRoomName())) {
                                List<ControllerBoxVo> controllerBoxVoList = r.getControllerBoxVoList();
                                controllerBoxVo = controllerBoxVoList.get(position);
                                break;
                            }
                        }
                        // 开关灯
                        if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 97) {
                            //窗帘
                            ControllerBoxUtil.openOrCloseCurtain(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                        } else {
                            // DEV_TYPE is a hex string parsed with radix 16, so the 97 tested
                            // above is 0x61, the curtain type the long press also checks; every
                            // other type gets the lamp command. Both commands take the row's
                            // current isOpen state.
                            ControllerBoxUtil.openOrCloseLamp(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                        }

                        // The stored box is found by device id plus channel, and unique() expects
                        // at most one row for that pair.
                        ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel())).
                                        build().unique();
                        // Only the database row is flipped here; the ControllerBoxVo in mData
                        // keeps its old isOpen value.
                        controllerBox.setIsOpen(!controllerBoxVo.isOpen());
                        DaoSessionUtils.updateDbBean(controllerBox);
                        return true;
                    }

                    @Override
                    public void onItemLongClick(String roomName, int position) {
                        // Recorded before the screen opens so that onActivityResult can find and
                        // redraw this row on return.
                        mPosition = position;
                        mRoomName = roomName;
                        for (RoomList r : mData.getRoomList()) {
                            if (roomName.equals(r.getRoomName())) {
                                List<ControllerBoxVo> controllerBoxVoList = r.getControllerBoxVoList();
                                controllerBoxVo = controllerBoxVoList.get(position);
                                break;
                            }
                        }
                        // The parsed type picks the detail screen; for example "5D" parses to 0x5d
                        // and opens MainRgbCwLightActivity, while a type matched by no branch
                        // opens nothing.
                        Intent intent = null;
                        if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5e
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x40
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x41
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x42
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x43) {
                            intent = new Intent(MainScenceDetailActivity.this, MainSwitchLightActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            // Every branch uses request code 3001, so onActivityResult handles all
                            // detail screens the same way.
                            startActivityForResult(intent, 3001);

                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x51
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x52
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x46) {
                            intent = new Intent(MainScenceDetailActivity.this, MainDanSeLightActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            startActivityForResult(intent, 3001);
                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x53
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x54
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5a
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5b
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5c
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x70
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x71
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x72
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x73
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x74
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x75) {
                            intent = new Intent(MainScenceDetailActivity.this, MainSeWenLightActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            startActivityForResult(intent, 3001);
                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x55
                                || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x56) {
                            intent = new Intent(MainScenceDetailActivity.this, MainRGBLightActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            startActivityForResult(intent, 3001);
                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61) {
                            //窗帘
                            intent = new Intent(MainScenceDetailActivity.this, MainCurtainActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            // Only the curtain screen also gets the scene's group id and name.
                            intent.putExtra("GroupId", scene.getGroupId());
                            intent.putExtra("sceneName",scene.getSceneName());
                            startActivityForResult(intent, 3001);
                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5d) {
                            intent = new Intent(MainScenceDetailActivity.this, MainRgbCwLightActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            startActivityForResult(intent, 3001);
                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x76) {
                            intent = new Intent(MainScenceDetailActivity.this, MainRgbCwNewLightActivity.class);
                            intent.putExtra("roomName", roomName);
                            intent.putExtra("Box", controllerBoxVo);
                            startActivityForResult(intent, 3001);
                        } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x64) {
                            // 打开空调控制器
                            ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                                    .where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo.getADR_S())).build().unique();
                            // The air-conditioner screen takes the database ControllerBox, looked
                            // up by ADR_S, rather than the view object.
                            Intent intent1 = new Intent(MainScenceDetailActivity.this, AirConditionControllerActivity.class);
                            intent1.putExtra("controllerBox", controllerBox);
                            startActivityForResult(intent1, 3001);
                        }
                    }
                }, mData);
        mRoomList.setAdapter(mainSceneDetailRoomAdapter);
    }

    private void getSceneLampPo() {
        // Progress is measured in pixels of display width: rate 40 on a 1080-pixel display gives
        // 40 * 1080 / 100 = 432; multiplying before the integer division keeps the fraction from
        // being lost.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        //设置百分比
        mSeekBar.setProgress(rate * width / 100);
        mTitle.setText(getString(R.string.light_enjoying));
    }

    /**
     * Averages stored brightness into the seek bar. Types 0x51/0x52 add their first LAMP_PO value,
     * 0x53/0x54 add their first two, and 0x55/0x56 add nothing, while every box adds 255 to the
     * total. For example, two 0x51 boxes at 128 and 255 give 383 / 510 ≈ 0.751, or about 811
     * pixels on a 1080-pixel display.
     */
    private void getChangeLampPo() {
        float bright = 0;
        float totalBright = 0;
        if (defalutRoom.getGroupId() == 0) {
            // In all-rooms mode only rooms with a non-zero group id are counted.
            List<Room> roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.notEq(0)).build().list();
            for (Room room : roomList) {
                List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                for (ControllerBox controllerBox : controllerBoxList) {
                    Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                    if (device.getDEV_TYPE() == 0x51 || device.getDEV_TYPE() == 0x52) {

                        bright += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                    } else if (device.getDEV_TYPE() == 0x53 || device.getDEV_TYPE() == 0x54) {
                        bright += (DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]);
                    } else if (device.getDEV_TYPE() == 0x55 || device.getDEV_TYPE() == 0x56) {
                        if (controllerBox.getIsOpen()) {
                            float[] hsv = {0, 0, 0};
                            // RGB 灯的亮度不计入总和
                            Color.RGBToHSV(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0],
                                    DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1],
                                    DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2], hsv);
                        }
                    }
                    // Counted for each box whatever its type, so types with no branch lower the
                    // average.
                    totalBright += 255;
                }
            }
        } else {
            List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(defalutRoom.getRoomId())).build().list();
            for (ControllerBox controllerBox : controllerBoxList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                if (device.getDEV_TYPE() == 0x51 || device.getDEV_TYPE() == 0x52) {
                    bright += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                } else if (device.getDEV_TYPE() == 0x53 || device.getDEV_TYPE() == 0x54) {
                    bright += (DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1]);
                } else if (device.getDEV_TYPE() == 0x55 || device.getDEV_TYPE() == 0x56) {
                    if (controllerBox.getIsOpen()) {
                        float[] hsv = {0, 0, 0};
                        // RGB 灯的亮度不计入总和
                        Color.RGBToHSV(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0],
                                DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1],
                                DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2], hsv);
                    }
                }
                totalBright += 255;
            }

        }

        // With no boxes the total stays 0; the division is skipped, and the bar is set to zero and
        // left disabled.
        if (totalBright == 0) {
            mSeekBar.setProgress(0);
        } else {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            //设置百分比
            mSeekBar.setProgress((int) ((bright / totalBright) * width));
            mTitle.setText(getString(R.string.light_enjoying));
            // Only a non-empty sum makes the bar interactive.
            mSeekBar.setEnabled(true);
        }

    }

    /**
     * 更新control数据
     */
    private void getBoxLampPo() {
        // Re-reads the box by its ADR_S address after a detail screen may have changed it, then
        // copies isOpen, LAMP_PO and LAMP_SPD onto the matching object in mData. It relies on
        // controllerBoxVo still holding the row set by the long press that opened the screen.
        ControllerBox controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.ADR_S.eq(controllerBoxVo.getADR_S())).build().unique();
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().load(controllerBox.getRoomId());
        for (RoomList r : mData.getRoomList()) {
            // Rooms are matched by name, so the first RoomList with this name is the one searched.
            if (room.getRoomName().equals(r.getRoomName())) {
                List<ControllerBoxVo> controllerBoxVoList = r.getControllerBoxVoList();
                for (ControllerBoxVo cbv : controllerBoxVoList) {
                    // Matches the row that was long-pressed, so only that channel is updated.
                    if (cbv == controllerBoxVo) {
                        cbv.setOpen(controllerBox.getIsOpen());
                        cbv.setLAMP_PO(controllerBox.getLAMP_PO());
                        cbv.setLAMP_SPD(controllerBox.getLAMP_SPD());
                        break;
                    }
                }
                break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only detail screens started from the long press with code 3001, and only when they
        // report RESULT_OK, trigger a refresh.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            // 更新对应设备的数据
            getBoxLampPo();
            // 通知界面更新
            int index = 0;
            // The first room with a matching name wins, as in the long press. If none matches,
            // index stays 0.
            for (int i = 0; i < mData.getRoomList().size(); i++) {
                if (mData.getRoomList().get(i).getRoomName().equals(mRoomName)) {
                    index = i;
                    break;
                }
            }
            // Relies on the adapter's device-adapter list following the same room order as mData,
            // and redraws only the row at mPosition.
            mainSceneDetailRoomAdapter.getDeviceAdapterList().get(index).setItemChange(mPosition);
        }

    }

    @Override
    public void onBackPressed() {
        // Leaving with back reports RESULT_OK to the caller, while the close button finishes
        // without setting a result, so the caller then gets RESULT_CANCELED.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_sceneDetail_close) {
            finish();
        }
    }
}

/*
 * Shows one scene's devices grouped by room and lets the user switch them or open an editor for
 * each. onCreate binds the views, then initData loads the user, the scene and its rooms from the
 * greenDAO session into mData, and only after that does initView hand mData to a room adapter
 * whose click callbacks act on it. A tap sends an on/off command through mBluetoothAdapter and
 * stores the flipped state. A long press opens a type-specific editor with request code 3001, and
 * onActivityResult merges the returned box back into mData and refreshes that single item.
 * mPosition and mRoomName carry the chosen item from the click to that result.
 */
package com.dorrivio.jedver.activities.main;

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
import com.dorrivio.jedver.activities.main.adapter.MainSceneDetailDeviceAdapter;
import com.dorrivio.jedver.activities.main.adapter.MainSceneDetailRoomAdapter;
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
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.LightProgressView;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.SceneUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MainScenceDetailActivity extends BaseActivity implements View.OnClickListener {
    private LightProgressView mSeekBar;
    private ImageView mClose;
    private ImageView mSceneImg;
    private CustomTextView mTitle;
    private CustomTextView mSceneName;
    private Scene scene;
    private CustomTextView mScene;
    private ControllerBoxVo controllerBoxVo;
    private Dialog mDialog;
    private User user;
    /**
     * One RoomList per shown room; the same instance is given to the room adapter, so the click
     * handlers and getBoxLampPo read and change what the list displays.
     */
    private Data mData = new Data();
    private List<Device> deviceList = new ArrayList<Device>();
    private int count = 0;
    /**
     * Filled in initData from the user's stored network password and passed with every open/close
     * command sent in onItemClick.
     */
    private int[] netPwd = new int[4];
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    /**
     * Read from the "isOpen" extra; when false the seek bar is set to zero and the top image is
     * hidden, otherwise the bar shows rate.
     */
    private boolean isOpen;
    private ConstraintLayout mTopImg;
    private int sceneStart;
    private int sceneEnd;
    /**
     * Set by both click callbacks and read later in onActivityResult to find which room and item
     * to refresh; -1 until the first click.
     */
    private int mPosition = -1;
    private String mRoomName = "";
    private int rate;
    private List<Room> roomList;
    private RecyclerView mRoomList;
    /**
     * The room the scene belongs to; its group id picks whether every room or only this one is
     * listed.
     */
    private Room defalutRoom;

    private MainSceneDetailRoomAdapter mainSceneDetailRoomAdapter;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_scence_detail);
        // The order matters: initData needs no views, but initView reads scene, isOpen and mData,
        // which initData fills.
        findView();
        initData();
        initView();

    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before the normal back handling finishes the activity, so the screen that
        // started it gets an OK result on a plain back press.
        setResult(RESULT_OK);
        super.onBackPressed();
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
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        rate = getIntent().getIntExtra("rate", 0);
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        // The user row must be loaded first, because its network password is converted here into
        // the four ints used for every command.
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        checkBLE();
        // A missing "sceneId" extra gives 0, which is then passed to the scene DAO's load.
        long longExtra = getIntent().getLongExtra("sceneId", 0);
        scene = DaoSessionUtils.getDaoInstance().getSceneDao().load(longExtra);
        long roomId = scene.getRoomId();
        defalutRoom = DaoSessionUtils.getDaoInstance().getRoomDao().load(roomId);
        // A room with group id 0 makes the scene cover every room, so all rooms are loaded and
        // each goes through addData. Any other group id lists only the scene's own room.
        if (defalutRoom.getGroupId() == 0) {
            roomList = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
            for (Room room : roomList
            ) {
                addData(room);
            }
        } else {
            addData(defalutRoom);
        }
    }

    private void addData(Room room) {
        // Selects every controller box whose room id matches. Each box's Device and BoxSceneData
        // rows are then loaded and turned into a view object whose scene data comes from
        // ControllerBoxUtil.getBoxSceneData, using this scene's group id.
        List<ControllerBox> controllerBoxs = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
        for (ControllerBox controllerBox : controllerBoxs
        ) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            BoxSceneData load = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(controllerBox.getScene_data_id());
            controllerBoxVoList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, ControllerBoxUtil.getBoxSceneData(scene.getGroupId(), load)));

        }
        // Rooms with group id 0 are added only when they have at least one box. Other rooms are
        // always added, even with an empty list. For example, on the all-rooms path, a group-0
        // room with no boxes is left out, while a grouped room with none still shows.
        if (room.getGroupId() == 0) {
            if (controllerBoxVoList.size() > 0) {
                RoomList roomLis = new RoomList();
                roomLis.setRoomName(room.getRoomName());
                roomLis.setControllerBoxVoList(controllerBoxVoList);
                mData.addData(roomLis);
            }
        } else {
            RoomList roomLis = new RoomList();
            roomLis.setRoomName(room.getRoomName());
            roomLis.setControllerBoxVoList(controllerBoxVoList);
            mData.addData(roomLis);
        }
    }

    private void initView() {
        // The seek bar only displays a level here; it stays disabled and is enabled only in
        // getChangeLampPo.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRoomList.setLayoutManager(layoutManager);
        // The callbacks find the entry by matching the room name against mData's RoomLists in
        // order, so the first room with that name wins, and then take the item at the adapter
        // position.
        mainSceneDetailRoomAdapter = new MainSceneDetailRoomAdapter(this, new MainSceneDetailDeviceAdapter.OnItemClickListen() {
            @Override
            public boolean onItemClick(String roomName, int position) {
                // When openBLE reports false, nothing is selected or sent and false goes back to
                // the adapter. Otherwise the method returns true after the command and the
                // database write.
                if (!openBLE()) {
                    return false;
                }
                mPosition = position;
                mRoomName = roomName;
                List<ControllerBoxVo> controllerBoxVoList = null;
                for (RoomList roomLis : mData.getRoomList()
                ) {
                    if (roomName.equals(roomLis.getRoomName())) {
                        controllerBoxVoList = roomLis.getControllerBoxVoList();
                        controllerBoxVo = controllerBoxVoList.get(position);
                        break;
                    }
                }
                // DEV_TYPE is a hex string, so "61" parses to 0x61 (97). That type is sent with
                // openOrCloseCurtain and every other type with openOrCloseLamp, both given the
                // entry's current open state.
                if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61) {//窗帘
                    ControllerBoxUtil.openOrCloseCurtain(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                } else {
                    ControllerBoxUtil.openOrCloseLamp(mBluetoothAdapter, netPwd, controllerBoxVo, controllerBoxVo.isOpen());
                }
                // Finds the single stored row with the same device id and channel and saves the
                // opposite of the entry's open state. This is the database only; the cached view
                // object in mData is not changed on this line.
                ControllerBox unique = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId())).where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel())).build().unique();
                unique.setIsOpen(!controllerBoxVo.isOpen());
                DaoSessionUtils.updateDbBean(unique);
                return true;
            }

            @Override
            public void onItemLongClick(String roomName, int position) {
                // Remembered so onActivityResult can refresh this item when the editor returns
                // with request code 3001.
                mPosition = position;
                mRoomName = roomName;
                List<ControllerBoxVo> controllerBoxVoList = null;
                for (RoomList roomLis : mData.getRoomList()
                ) {
                    if (roomName.equals(roomLis.getRoomName())) {
                        controllerBoxVoList = roomLis.getControllerBoxVoList();
                        controllerBoxVo = controllerBoxVoList.get(position);
                        break;
                    }
                }

                // Each DEV_TYPE group opens its own editor with the room name and the entry under
                // "Box". The 0x61 editor also gets the scene's group id and name. A type outside
                // these groups opens nothing.
                if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x51 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x52) {
                    Intent intent = new Intent(MainScenceDetailActivity.this, MainDanSeLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x53 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x54|| Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5A|| Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5B|| Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5C|| Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x70  || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x71 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x72 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x73) {
                    Intent intent = new Intent(MainScenceDetailActivity.this, MainSeWenLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);
                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x55 || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x56) {
                    Intent intent = new Intent(MainScenceDetailActivity.this, MainRGBLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);

                } else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x5D || Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x74) {
                    Intent intent = new Intent(MainScenceDetailActivity.this, MainRgbCwLightActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    startActivityForResult(intent, 3001);

                }else if (Integer.parseInt(controllerBoxVo.getDEV_TYPE(), 16) == 0x61) {
                    Intent intent = new Intent(MainScenceDetailActivity.this, MainCurtainActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("Box", controllerBoxVo);
                    intent.putExtra("GroupId",scene.getGroupId());
                    intent.putExtra("sceneName",scene.getSceneName());
                    startActivityForResult(intent, 3001);
                }
            }
        }, mData
        );
        mRoomList.setAdapter(mainSceneDetailRoomAdapter);
    }

    private void getSceneLampPo() {

        // The seek bar is scaled to the display width, not to 100. For example, rate 40 on a
        // 1080-pixel width gives 40 * 1080 / 100 = 432. The multiplication happens first, so
        // integer division only truncates the final value.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        mSeekBar.setProgress(rate * width / 100);
        mTitle.setText(getString(R.string.light_enjoying));

    }

    /**
     * Runs on a configuration change; it reapplies the seek bar state against the display width,
     * which may have changed, and sets the scene label text.
     */
    private void initViewUI() {
        if (!isOpen) {
            mSeekBar.setProgress(0);
            mTopImg.setVisibility(View.INVISIBLE);
        } else {
            getSceneLampPo();
        }
        mScene.setText(getString(R.string.scene));
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener; it finishes the activity without
        // calling setResult.
        switch (v.getId()) {
            case R.id.main_sceneDetail_close:
                finish();
                break;

        }
    }

    /**
     * Refreshes the cached view object from the database after a detail screen returns. It matches
     * the room by name, then updates only the first entry in that room with the same device id and
     * channel.
     */
    private void getBoxLampPo(ControllerBox controllerBox) {
        // The room is found through the stored row's room id and then matched by name, so the
        // entry is located even though the returned box itself is looked up again by device id and
        // channel.
        ControllerBox unique = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(controllerBox.getDeviceId())).where(ControllerBoxDao.Properties.Channel.eq(controllerBox.getChannel())).build().unique();
        Room room = DaoSessionUtils.getDaoInstance().getRoomDao().load(unique.getRoomId());
        for (RoomList roomLis : mData.getRoomList()
        ) {
            if (room.getRoomName().equals(roomLis.getRoomName())) {
                for (ControllerBoxVo controllerBoxVoList : roomLis.getControllerBoxVoList()
                ) {
                    if (controllerBoxVoList.getDeviceId() == unique.getDeviceId()
                            && controllerBoxVoList.getChannel() == unique.getChannel()) {
                        controllerBoxVoList.setOpen(unique.getIsOpen());
                        controllerBoxVoList.setLAMP_PO(unique.getLAMP_PO());
                        break;
                    }
                }
                break;
            }
        }


    }

    /**
     * Computes a room-wide brightness ratio from the stored boxes. Each box adds 255 to devMaxPo,
     * while devPo gets the first decoded LAMP_PO value for types 0x51/0x52 and the sum of the
     * first two for 0x53/0x54. Other types add nothing.
     */
    private void getChangeLampPo() {

        float devMaxPo = 0;
        float devPo = 0;
        // A group-0 default room sums the boxes of all rooms whose group id is not 0; otherwise
        // only the default room's own boxes are summed.
        if (defalutRoom.getGroupId() == 0) {
            List<Room> list = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.GroupId.notEq(0)).build().list();
            for (Room room : list
                 ) {
                    List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                    for (ControllerBox controllerBox : controllerBoxList
                    ) {
                            Device load = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                            if (load.getDEV_TYPE() == 0x51 || load.getDEV_TYPE() == 0x52) {
                                devPo += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                            } else if (load.getDEV_TYPE() == 0x53 || load.getDEV_TYPE() == 0x54) {
                                devPo += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
                            } else if (load.getDEV_TYPE() == 0x55 || load.getDEV_TYPE() == 0x56) {
                                if (controllerBox.getIsOpen()) {
                                    float[] hsvValue = {0, 0, 0};
                                    Color.RGBToHSV(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2], hsvValue);
                                    // RGB lamps add nothing to the brightness sum
                                    devPo += 0.0F;
                                }

                            }
                            devMaxPo += 0xff;
                    }
                }

        }else {
                List<ControllerBox> controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(defalutRoom.getRoomId())).build().list();
                for (ControllerBox controllerBox : controllerBoxList
                ) {
                        Device load = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                        if (load.getDEV_TYPE() == 0x51 || load.getDEV_TYPE() == 0x52) {
                            devPo += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                        } else if (load.getDEV_TYPE() == 0x53 || load.getDEV_TYPE() == 0x54) {
                            devPo += DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0] + DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
                        } else if (load.getDEV_TYPE() == 0x55 || load.getDEV_TYPE() == 0x56) {
                            if (controllerBox.getIsOpen()) {
                                float[] hsvValue = {0, 0, 0};
                                Color.RGBToHSV(DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1], DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2], hsvValue);
                                // RGB lamps add nothing to the brightness sum
                                devPo += 0.0F;
                            }

                        }
                        devMaxPo += 0xff;
                }
            }
        // With no boxes the maximum stays 0, so progress is set to 0 rather than divided. For
        // example, a 0x51 box at 128 plus a 0x53 box at 100 and 50 gives 278 / 510 × 1080 ≈ 588 on
        // a 1080-pixel width.
        if (devMaxPo == 0) {
            mSeekBar.setProgress(0);
        } else {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            mSeekBar.setProgress((int) ((devPo / devMaxPo) * width));
            mTitle.setText(getString(R.string.light_enjoying));
            mSeekBar.setEnabled(true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent must carry the edited box under "box". If several rooms share
        // mRoomName, the first one wins; if none matches, the index stays 0.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            // getBoxLampPo copies the stored open state and LAMP_PO into the matching cached entry
            // before the adapter is asked to redraw.
            ControllerBox box = (ControllerBox) data.getSerializableExtra("box");
            getBoxLampPo(box);
            int roomPosition = 0;
            for (int i = 0; i < mData.getRoomList().size(); i++) {
                if (mData.getRoomList().get(i).getRoomName().equals(mRoomName)) {
                    roomPosition = i;
                    break;
                }
            }

            // The room index found in mData's list is used directly as the index into the room
            // adapter's device adapters, and only the item at mPosition is refreshed.
            MainSceneDetailDeviceAdapter mainSceneDetailDeviceAdapter = mainSceneDetailRoomAdapter.getDeviceAdapterList().get(roomPosition);
            mainSceneDetailDeviceAdapter.setItemChange(mPosition);

        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Nothing is rebuilt here; only the seek bar state and the scene label are set again,
        // while the room list and mData stay as they are.
        initViewUI();
    }
}

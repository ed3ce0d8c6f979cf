/*
 * Shows one room of the signed-in user, looked up by the "roomName" extra, with its scenes, its
 * devices grouped by type, a menu of actions and a bottom dialog for renaming it. onCreate must
 * run findView, initData and initView in that order: the data step fills the scene, device and
 * label lists that the view step hands to the adapters. Device lists are refilled in place, while
 * the scene list field is replaced and passed to its adapter again. A rename is checked locally
 * and sent to the server when online; either way the room row is updated in the local database and
 * RESULT_OK is set. Results from the add-scene and add-device screens trigger a reload of the
 * matching lists.
 */
package com.dorrivio.jedver.activities.space;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.DeviceAddActivity;
import com.dorrivio.jedver.activities.scence.ScenceDetailActivity;
import com.dorrivio.jedver.activities.space.adapter.RoomBoxDeviceAdapter;
import com.dorrivio.jedver.activities.space.adapter.RoomDeviceTypeAdapter;
import com.dorrivio.jedver.activities.space.adapter.RoomSceneAdapter;
import com.dorrivio.jedver.activities.space.adapter.RoomSensorDeviceAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BodySensor;
import com.dorrivio.jedver.greendao.jedver.db.BodySensorDao;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.SceneDao;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.RequestFactory;
import com.dorrivio.jedver.net.RequestService;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.LengthFilter;
import com.dorrivio.jedver.utils.OffDataUtil;
import com.dorrivio.jedver.utils.SensorUtil;
import com.dorrivio.jedver.utils.SpaceFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpaceDetailActivity extends BaseActivity implements View.OnClickListener {
    private CustomTextView mTitle;
    private RecyclerView mScene;
    private CustomTextView mSceneNum;
    private CustomTextView mSceneMore;
    private RecyclerView mDeviceType;
    private RecyclerView mDevice;
    private ConstraintLayout mRoomDetail;
    private ImageView mSuccess;
    /**
     * Tracks whether the action menu is shown; starts false to match initView hiding the menu.
     */
    private boolean isMenuShow = false;
    private ConstraintLayout mMenu;
    private CustomTextView mTvReName;
    private CustomTextView mTvAddScene;
    private CustomTextView mTvAddDevice;
    private ConstraintLayout mChangeName;
    private ConstraintLayout mAddScene;
    private ConstraintLayout mAddDevice;
    private ImageView mBack;
    /**
     * Reused for whichever screen onClick launches next.
     */
    private Intent intent;
    /**
     * Replaced, not refilled, by getScene, so the adapter must be handed each new list.
     */
    private List<Scene> sceneList = new ArrayList<>();
    private Room room;
    /**
     * Type labels of the form "name(count)"; selectDevice and onClick depend on the "(" to recover
     * the name.
     */
    private List<String> deviceTypes = new ArrayList<>();
    private RoomSceneAdapter roomSceneAdapter;
    private RoomDeviceTypeAdapter roomDeviceTypeAdapter;
    private RoomBoxDeviceAdapter roomBoxDeviceAdapter;
    private RoomSensorDeviceAdapter roomSensorDeviceAdapter;
    /**
     * Cleared and refilled in place by getDevice, so the box adapter keeps the same list object.
     */
    private List<ControllerBoxVo> boxList = new ArrayList<>();
    /**
     * Holds both box sensors and body sensors in one list.
     */
    private List<SensorVo> sensors = new ArrayList<>();
    private String roomName;
    private MessageAlertDialog dialog;

    private Dialog setNameDialog;
    private EditText mName;
    private ImageView mClearName;
    private Button mSetName;
    private Button mCancel;
    private ConstraintLayout mDeviceNameRecView;
    private CustomTextView mDialogTitle;
    /**
     * Names of all the user's rooms as loaded in initData; used to reject a rename to a name
     * already taken.
     */
    private List<String> roomNames = new ArrayList<>();
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The name dialog's views must exist before the alert below is built, because its buttons
        // re-enable mSetName, which setDialog (called from initView) assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_detail);
        findView();
        initData();
        initView();

        // Shown when a rename fails validation; both buttons re-enable the set-name button that
        // onClick disabled before validating.
        dialog = MessageAlertDialog.createDialog(this, "")
                .setCancel((dialog,view)->{
                    dialog.dismiss();
                    mSetName.setEnabled(true);
                })
                .setSure((dialog,view)->{
                    dialog.dismiss();
                    mSetName.setEnabled(true);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open alert from outliving the activity's window.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void findView() {
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mSceneNum = (CustomTextView) findViewById(R.id.room_detail_tv_scene_num);
        mSceneMore = (CustomTextView) findViewById(R.id.room_detail_tv_more_scene);
        mScene = (RecyclerView) findViewById(R.id.room_detail_rl_scene_img);
        mDeviceType = (RecyclerView) findViewById(R.id.room_detail_rl_device_type);
        mDevice = (RecyclerView) findViewById(R.id.room_detail_rl_device);

        mRoomDetail = (ConstraintLayout) findViewById(R.id.room_detail);
        mTvReName = (CustomTextView) findViewById(R.id.room_detail_tv_change_name);
        mTvAddScene = (CustomTextView) findViewById(R.id.room_detail_tv_add_scene);
        mTvAddDevice = (CustomTextView) findViewById(R.id.room_detail_tv_add_device);

        mMenu = (ConstraintLayout) findViewById(R.id.room_detail_cl_add_menu);
        mChangeName = (ConstraintLayout) findViewById(R.id.room_detail_cl_change_name);
        mAddScene = (ConstraintLayout) findViewById(R.id.room_detail_cl_add_scene);
        mAddDevice = (ConstraintLayout) findViewById(R.id.room_detail_cl_add_device);
    }

    private void initData() {
        Intent intent = getIntent();
        roomName = intent.getStringExtra("roomName");
        this.user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
        // Every room of the user is read so that roomNames can be used for the duplicate-name
        // check.
        List<Room> roomList = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(this.user.getUserId())).build().list();
        // greenDAO's unique() expects at most one match, so the room is identified by user id plus
        // the name from the intent.
        room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.UserId.eq(this.user.getUserId()))
                .where(RoomDao.Properties.RoomName.eq(roomName)).build().unique();
        for (Room room : roomList) {
            roomNames.add(room.getRoomName());
        }

        // Local data is loaded before the request below, and initView reads these lists.
        addData();
        // The space info request runs on the application's task executor; with no observeOn, its
        // callbacks run on that executor, not on the main thread.
        RequestFactory.getRequest(RequestService.class).getSpaceInfo(JedverApplication.getToken(), room.getRoomId()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
        .subscribe(data -> {
            int code = data.getCode();

        },throwable -> {
            throwable.printStackTrace();
        });
    }

    private void addData() {
        // getDevice must run before getDEV_TYPE, which builds its counts from boxList and sensors.
        getScene();
        getDevice();
        getDEV_TYPE();
    }

    private void getScene() {
        // The old list is cleared before the field is pointed at a fresh query result for this
        // room's id.
        sceneList.clear();
        sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();

    }

    private void getDevice() {
        boxList.clear();
        sensors.clear();
        // Each controller box in the room is joined with its Device row by device id to build the
        // view object.
        List<ControllerBox> controllerBoxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao()
                .queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        for (ControllerBox controllerBox : controllerBoxes) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            boxList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true));
        }

        List<Sensor> boxSensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        List<BodySensor> bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();

        // Box sensors are added first, then body sensors, so the sensor grid shows them in that
        // order.
        for (Sensor sensor : boxSensors) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
            sensors.add(SensorUtil.createSensorVo(device, sensor, true));
        }
        for (BodySensor sensor : bodySensors) {
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
            sensors.add(BodySensorUtil.createSensorVo(device, sensor));
        }
    }

    private void getDEV_TYPE() {
        deviceTypes.clear();
        // For example, 3 boxes and 2 sensors give "lamp(3)" and "sensor(2)" in the current
        // locale's strings; the gateway entry always shows 0.
        deviceTypes.add(getString(R.string.lamp) + "(" + boxList.size() + ")");
        deviceTypes.add(getString(R.string.sensor) + "(" + sensors.size() + ")");
        deviceTypes.add(getString(R.string.gateway) + "(" + 0 + ")");
    }

    private void initView() {
        // Hidden at start to agree with isMenuShow being false.
        mMenu.setVisibility(View.GONE);

        mBack.setOnClickListener(this);
        mSuccess.setImageDrawable(getDrawable(R.drawable.menu_icon));
        mSuccess.setOnClickListener(this);
        mTitle.setText(roomName);

        mSceneNum.setText(getString(R.string.str_scene_num, sceneList.size()));
        mSceneMore.setOnClickListener(this);

        mChangeName.setOnClickListener(this);
        mAddDevice.setOnClickListener(this);
        mAddScene.setOnClickListener(this);

        // Scenes scroll horizontally in one row.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mScene.setLayoutManager(layoutManager1);

        roomSceneAdapter = new RoomSceneAdapter(this, sceneList);
        mScene.setAdapter(roomSceneAdapter);

        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mDeviceType.setLayoutManager(layoutManager2);

        roomDeviceTypeAdapter = new RoomDeviceTypeAdapter(this, deviceTypes, new RoomDeviceTypeAdapter.OnItemClick() {
            @Override
            public void onItemclick(int position) {
                selectDevice(position);
            }
        });
        mDeviceType.setAdapter(roomDeviceTypeAdapter);

        // Devices are shown as a two-column grid with spacing from dimX_12px.
        mDevice.setLayoutManager(new GridLayoutManager(this, 2));
        mDevice.addItemDecoration(new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.dimX_12px), false));

        roomBoxDeviceAdapter = new RoomBoxDeviceAdapter(this, boxList);
        roomSensorDeviceAdapter = new RoomSensorDeviceAdapter(this, sensors);
        // Both device adapters are built up front; selectDevice picks which one the grid shows
        // based on the type adapter's current position.
        selectDevice(0);

        setDialog();
    }

    /**
     * 更新数据
     */
    private void updateRoom(Room room) {
        // When offline, the rename is only stored locally and marked through OffDataUtil by
        // operateRoomData.
        if (isConnectNetWork()) {
            // The API takes a list body, so the single room is wrapped in a one-item list.
            List<Room> rooms = new ArrayList<>();
            rooms.add(room);
            RequestListBody<Room> roomRequestListBody = new RequestListBody<>();
            roomRequestListBody.setData(rooms);
            RequestFactory.getRequest(RequestService.class)
                    .addOrUpdateSpace(JedverApplication.getToken(), roomRequestListBody)
                    .subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
                    // operateRoomData touches the title and the dialog, so the result is handled on
                    // the main thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // Code 0 counts as success; on any other code the first room in the
                        // response data is still stored, but flagged as not synced.
                        if (data.getCode() == 0) {
                            operateRoomData((Room) ((List) data.getData()).get(0), true);
                        } else {
                            operateRoomData((Room) ((List) data.getData()).get(0), false);
                        }
                    }, Throwable -> {
                        // On a network error the locally renamed room is stored and flagged
                        // instead.
                        operateRoomData(room, false);
                        Throwable.printStackTrace();
                    });
        } else {
            operateRoomData(room, false);
        }
    }

    private void operateRoomData(Room room, boolean isSucceed) {
        // Whichever path led here, the title shows the new name, the dialog closes and the
        // set-name button is usable again.
        mTitle.setText(room.getRoomName());
        setNameDialog.dismiss();
        mSetName.setEnabled(true);
        if (!isSucceed) {
            // Rooms the server did not confirm are passed to OffDataUtil with the value 2.
            OffDataUtil.operateRoomData(room,2);
        }
        // The local room row is written in a transaction.
        DaoSessionUtils.getDaoInstance().runInTx(() -> {
            DaoSessionUtils.getDaoInstance().getRoomDao().update(room);
        });
        // Tells the calling screen that room data changed.
        setResult(RESULT_OK);
    }


    /**
     * Reapplies every resource string, as after a locale change, so the labels match the new
     * configuration.
     */
    private void initViewUI() {
        // Rebuilding the labels also keeps selectDevice's comparisons in step with the current
        // strings.
        getDEV_TYPE();
        mDialogTitle.setText(getString(R.string.str_room_reset_name_for_room));

        roomDeviceTypeAdapter.notifyDataSetChanged();

        mSceneNum.setText(getString(R.string.str_scene_num, sceneList.size()));
        mTvReName.setText(getString(R.string.str_room_reset_name));
        mTvAddScene.setText(getString(R.string.str_room_add_scene));
        mTvAddDevice.setText(getString(R.string.str_room_add_device));
    }

    /**
     * The position argument is not read; the selected label comes from the type adapter's own
     * position, e.g. "sensor(2)" is cut at "(" to "sensor" and the sensor adapter is shown.
     */
    private void selectDevice(int position) {
        String type = deviceTypes.get(roomDeviceTypeAdapter.getmPosition());
        String substring = type.substring(0, type.indexOf("("));
        if (substring.equals(getString(R.string.lamp))) {
            mDevice.setAdapter(roomBoxDeviceAdapter);
            mDevice.invalidate();
            mDevice.setVisibility(View.VISIBLE);
        } else if (substring.equals(getString(R.string.sensor))) {
            mDevice.setAdapter(roomSensorDeviceAdapter);
            mDevice.invalidate();
            mDevice.setVisibility(View.VISIBLE);
        } else if (substring.equals(getString(R.string.gateway))) {
            // Gateways have no list here, so the grid is hidden.
            mDevice.setVisibility(View.GONE);
        }
    }

    private void setDialog() {
        //弹出更改名称的dialog
        setNameDialog = new Dialog(this, R.style.RegisterBottomDialog);
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.guide_set_name_dialog, null);
        //找到弹出框中的控件并对其进行初始化
        mDeviceNameRecView = root.findViewById(R.id.device_add_sv_recommend_device_name);
        // The name-recommendation area of the shared dialog layout is not used for rooms.
        mDeviceNameRecView.setVisibility(View.GONE);
        mDialogTitle = root.findViewById(R.id.set_name_dialog_title);
        mDialogTitle.setText(getString(R.string.str_room_reset_name_for_room));
        mName = root.findViewById(R.id.et_guide_addDeviceName);
        // Input passes through SpaceFilter and then LengthFilter.
        mName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(this)});
        mClearName = root.findViewById(R.id.im_guide_clear_DeviceName);
        mSetName = root.findViewById(R.id.bt_guide_set_name);
        mCancel = root.findViewById(R.id.bt_guide_cancel);
        mClearName.setOnClickListener(this);
        mSetName.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        //将布局设置给dialog
        setNameDialog.setContentView(root);
        //获取Dialog所在的窗体
        Window dialogWindow = setNameDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗体高度和宽度
        lp.x = 0;
        lp.y = 0;
        // The dialog spans the full screen width with a fixed height of 800 pixels.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        // Only the cancel or set-name buttons close the dialog; tapping outside does not.
        setNameDialog.setCanceledOnTouchOutside(false);
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = 800;
        lp.alpha = 1.0f;      //设置本身透明度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, so the caller reloads regardless of whether anything
        // changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.room_detail:
                // The menu is toggled by these views; showMenu flips its state.
                showMenu();
                break;
            case R.id.common_head_tv_success:
                showMenu();
                break;
            case R.id.common_head_bt_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.room_detail_cl_add_scene:
                // Each menu action first toggles the menu, closing it, before acting.
                showMenu();
                intent = new Intent(this, ScenceDetailActivity.class);
                intent.putExtra("roomName", room.getRoomName());
                // Request code 4001 is matched in onActivityResult to reload scenes.
                startActivityForResult(intent,4001);
                break;
            case R.id.room_detail_cl_add_device:
                showMenu();
                // The kind of device to add follows the currently selected type tab.
                String type = deviceTypes.get(roomDeviceTypeAdapter.getmPosition());
                String substring = type.substring(0, type.indexOf("("));
                // Gateways can't be added from here, so nothing is launched.
                if (substring.equals(getString(R.string.gateway))){
                    return;
                }
                intent = new Intent(this, DeviceAddActivity.class);
                if (substring.equals(getString(R.string.lamp))){
                    // "lamp" maps to "ControllerBox"; any other non-gateway type maps to "Sensor".
                    intent.putExtra("deviceType","ControllerBox");
                }else {
                    intent.putExtra("deviceType","Sensor");
                }
                // Request code 1101 is matched in onActivityResult to reload devices.
                startActivityForResult(intent, 1101);
                break;
            case R.id.room_detail_cl_change_name:
                showMenu();
                setNameDialog.show();
                break;
            case R.id.im_guide_clear_DeviceName:
                mName.setText("");
                break;
            case R.id.bt_guide_set_name:
                // Disabled to block repeat taps; it is re-enabled by the alert's buttons on a
                // validation failure or by operateRoomData after saving.
                mSetName.setEnabled(false);
                String name = mName.getText().toString();
                if ("".equals(name) || name.isEmpty()){
                    dialog.setsMessage(getString(R.string.msg_room_name_cannot_be_empty)).show();
                    return;
                }
                // Compared against names captured in initData, which roomNames does not update
                // after a rename.
                if (roomNames.contains(name)){
                    dialog.setsMessage(getString(R.string.msg_room_name_exists)).show();
                    return;
                }
                // The room is saved only when the name differs from its current one.
                if (!room.getRoomName().equals(name)) {
                    room.setRoomName(name);
                    updateRoom(room);
                }
                break;
            case R.id.bt_guide_cancel:
                // Cancelling clears the typed text so the next opening starts empty.
                mName.setText("");
                setNameDialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void showMenu() {
        if (!isMenuShow) {
            mMenu.setVisibility(View.VISIBLE);
            // The "more scenes" link uses INVISIBLE rather than GONE, so it keeps its space and
            // the layout does not shift while the menu is open.
            mSceneMore.setVisibility(View.INVISIBLE);
            isMenuShow = true;
        } else {
            mMenu.setVisibility(View.GONE);
            mSceneMore.setVisibility(View.VISIBLE);
            isMenuShow = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK trigger a reload.
        if (requestCode == 4001 && resultCode == RESULT_OK){
            getScene();
            // The adapter is given the new list because getScene replaced the field.
            roomSceneAdapter.update(sceneList);
            mSceneNum.setText(getString(R.string.str_scene_num, sceneList.size()));
        }else if (requestCode == 1101 && resultCode == RESULT_OK){
            // Devices are reloaded before the labels so the counts are current; all three adapters
            // then get the refreshed data.
            getDevice();
            getDEV_TYPE();
            roomDeviceTypeAdapter.update(deviceTypes);
            roomBoxDeviceAdapter.update(boxList);
            roomSensorDeviceAdapter.update(sensors);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles the change itself instead of being recreated,
        // so the texts are refreshed by hand.
        initViewUI();
    }
}

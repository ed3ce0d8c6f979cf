/*
 * Shows the user's rooms as a horizontal strip and, for the picked room, a two-column grid of
 * either controller boxes or sensors read from the greenDAO database. initData loads the rooms,
 * initViewData calls addData for each room to rebuild two title lists, and updateDeviceList uses
 * the text of mDeviceName to pick which titles, rows and adapter are shown. Taps open
 * DeviceSettingsActivity or DeviceAddActivity for a result, and a RESULT_OK return rebuilds
 * everything. Long-press or the delete menu item turns on check mode, the top bar counts checked
 * rows, and the bottom bar deletes them. onCreate must run findView, initData, initView in that
 * order, since each step uses the views or lists made by the one before.
 */
package com.dorrivio.jedver.activities.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.activities.device.adapter.ControllerBoxDeviceAdapter;
import com.dorrivio.jedver.activities.device.adapter.RoomAdapter;
import com.dorrivio.jedver.activities.device.adapter.SensorDeviceAdapter;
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
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.SensorDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.CommonSensor;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.Data;
import com.dorrivio.jedver.greendao.jedver.db.vo.RoomList;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.utils.BodySensorUtil;
import com.dorrivio.jedver.utils.ControllerBoxUtil;
import com.dorrivio.jedver.utils.DeviceUtil;
import com.dorrivio.jedver.utils.SensorUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagerActivity extends BaseActivity implements View.OnClickListener {
  /**
    * Device Manager Activity(设备管理Activity)
    */
  private CustomTextView mTitle, mDialogTitle,mCancle,mSelectAll,mDialogDelete,mDeleteDevice;
  private ImageView mBack,mDeviceImg,mMenu, mDeviceImgRight;
  private RecyclerView mRoomList, mDeviceList;
  private ConstraintLayout mSelectDevice, mAddDevice,mSelectTypeMenu,mAddDeviceMenu,mMoveDeviceMenu;
  private ConstraintLayout mAddLamp,mAddSensor,mAddGateWay,mSelectLamp,mSelectGateWay,mSelectSensor,mDelete;
  private ConstraintLayout mDeviceManage,mHeadTop,mDialogTop,mDialogBottom,mMoveDevice;
  private CustomTextView mDeviceName,mTvAddDevice,mTvSensor,mTvBox,mTvGateway,mTvAddSensor,mTvAddBox,mTvAddGateway;
  private RoomAdapter roomAdapter;
  private ControllerBoxDeviceAdapter controllerBoxDeviceAdapter;
  private SensorDeviceAdapter sensorDeviceAdapter;
  /**
   * Both lists hold one title per room, in the order of rooms. roomNameList holds "name(boxCount)"
   * and roomNameList1 holds "name(sensorCount)". initViewData replaces both with new lists on
   * every rebuild, so updateDeviceList hands them to roomAdapter again each time.
   */
  private List<String> roomNameList,roomNameList1;
  /**
   * These are the rows currently in the grid. updateDeviceList swaps in a new list and passes it
   * to the adapter with updateData, so the click handlers' get(position) reads the same rows the
   * user sees.
   */
  private List<ControllerBoxVo> mControllerBoxVoList = new ArrayList<>();
  private List<CommonSensor> mSensorVoList = new ArrayList<>();

  /**
   * These hold the rows that were checked at the last delete. They are cleared at the start of
   * each delete, and onActivityResult reads them again when a move result arrives.
   */
  private List<ControllerBoxVo> mDMBoxList = new ArrayList<>();
  private List<CommonSensor> mDMSensorList = new ArrayList<>();
  /**
   * count is the number of checked rows found by the last title update. initViewUI reuses it to
   * redraw the selection title.
   */
  private int roomNum, count;
  /**
   * These are request codes. onActivityResult matches them to decide which list to rebuild.
   */
  private final static int ADD_DEVICE=1100;
  private final static int MOVECODE=0xC8;
  private final static int SET_CONTROLLERBOX=2000;
  private final static int SET_SENSOR=2001;
  private Intent intent;
  /**
   * Check state per grid row, taken from whichever adapter is active. Index i belongs to row i of
   * the matching Vo list.
   */
  private List<Boolean> list = new ArrayList<>();
  private Room wholeRoom;
  private List<Room> rooms;
  /**
   * Collects the Device of every box seen by addData. initViewData clears it before the rooms are
   * walked again.
   */
  private List<Device> deviceList= new ArrayList();
  private User user;
  private Data mData;
  /**
   * lastClick and position work as a double-tap guard for grid items. position is -1 when no item
   * counts as last tapped, so the next tap always passes.
   */
  private long lastClick;
  private long userId;
  private int position=-1;
  /**
   * When isShow, isSelect or isDelete is true, the matching menu is closed and the next tap on its
   * button opens it. setMenuDismiss sets all three back to true.
   */
  private boolean isADD = false,isSelect=false,isShow=false,isDelete=false,isMove=false;
  /**
   * Time of the last accepted add-device tap, used for a 5 second guard. onActivityResult resets
   * it to 0.
   */
  private long startClickTime;

  /**
   * Builds the two titles and one RoomList for a single room and appends them, so calling it per
   * room keeps the title lists aligned with rooms.
   */
  private void addData(Room room) {
    // Each call replaces mData, so after a full rebuild it holds only the RoomList of the room
    // that was processed last.
    mData = new Data();

    List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
    List<SensorVo> sensorVoList = new ArrayList<>();
    List<BodySensorVo> sensorBodyVoList = new ArrayList<>();

    int groupId = room.getGroupId();


    List<ControllerBox> boxInRoom = new ArrayList<>();
    // For a room with groupId 0, the room's own boxes come first, followed by every box whose
    // roomId differs. Such a room therefore lists every box in the database.
    if (groupId == 0){
      List<ControllerBox> needMove = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
      List<ControllerBox> unNeedMove = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
      boxInRoom.addAll(needMove);
      boxInRoom.addAll(unNeedMove);
    }else {
        boxInRoom = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
    }

    // The count is the size of the combined list. A groupId 0 room with 2 own boxes and 3
    // elsewhere gets the title "Name(5)". updateDeviceList gathers boxes the same way, so the
    // count in the title matches the rows it shows.
    String title = room.getRoomName() + "(" + boxInRoom.size() + ")";
    roomNameList.add(title);

    DaoSessionUtils.getDaoInstance().getDeviceDao().loadAll();
    // Each box is paired with its Device row, loaded by the box's deviceId, to build the view
    // object shown in the grid.
    for (ControllerBox controllerBox : boxInRoom) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        deviceList.add(device);
        controllerBoxVoList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true));
    }


    List<Sensor> sensorInRoom = new ArrayList<>();
    List<BodySensor> bodySensorInRoom = new ArrayList<>();

    // Sensors and body sensors are gathered with the same groupId rule as boxes.
    if (groupId == 0){
      List<Sensor> needMove = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
      List<Sensor> unNeedMove = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
      sensorInRoom.addAll(needMove);
      sensorInRoom.addAll(unNeedMove);

      List<BodySensor> needMoveBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
      List<BodySensor> unNeedMoveBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
      bodySensorInRoom.addAll(needMoveBodySensor);
      bodySensorInRoom.addAll(unNeedMoveBodySensor);
    }else {
        sensorInRoom = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        bodySensorInRoom = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
    }

    for (Sensor sensor : sensorInRoom) {
      Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(sensor.getDeviceId()));
      sensorVoList.add(SensorUtil.createSensorVo(device,sensor,true));
    }

    for (BodySensor bodySensor : bodySensorInRoom) {
      Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(bodySensor.getDeviceId()));
      sensorBodyVoList.add(BodySensorUtil.createBodySensorVo(device,bodySensor,true));
    }

    // The sensor title counts plain and body sensors together. For example, 2 sensors and 1 body
    // sensor give "Name(3)".
    String title1 = room.getRoomName() + "(" + (sensorInRoom.size() + bodySensorInRoom.size()) + ")";
    roomNameList1.add(title1);

    RoomList roomList = new RoomList();
    roomList.setRoomName(room.getRoomName());
    roomList.setControllerBoxVoList(controllerBoxVoList);
    roomList.setSensorVoList(sensorVoList);
    roomList.setBodySensorVoList(sensorBodyVoList);

    // The built room is added to the Data object that was created at the top of this call.
    mData.addData(roomList);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_manager);

    // The views must be found before initData, since setDialogDismiss and setMenuDismiss inside
    // findView touch them. initView needs the title lists that initData builds.
    findView();
    initData();
    initView();
  }

  private void findView() {
    mDialogBottom = findViewById(R.id.dialog_bottom);
    mDialogTop = findViewById(R.id.dialog_top);
    mCancle = findViewById(R.id.top_dialog_tv_cancel);
    mCancle.setOnClickListener(this);
    mDialogTitle = findViewById(R.id.top_dialog_tv_title);
    mSelectAll = findViewById(R.id.top_dialog_tv_success);
    mSelectAll.setOnClickListener(this);
    mDelete = findViewById(R.id.dialog_bottom_cl_del);
    mDialogDelete = findViewById(R.id.dialog_bottom_tv_del);
    mDelete.setOnClickListener(this);

    mHeadTop = findViewById(R.id.device_manage_headerLayout);
    mDeviceManage = findViewById(R.id.device_manage_cl);
    mBack = findViewById(R.id.common_head_bt_back);
    mBack.setOnClickListener(this);
    mMenu = findViewById(R.id.common_head_tv_success);
    mMenu.setImageResource(R.drawable.menu_icon);
    mTitle = findViewById(R.id.common_head_tv_title);
    mSelectTypeMenu = findViewById(R.id.device_manage_rl_deviceTypeList);
    mAddDeviceMenu = findViewById(R.id.device_manage_cl_add_deviceTypeList);
    mMoveDeviceMenu = findViewById(R.id.device_manage_rl_delete_or_move);
    mRoomList = findViewById(R.id.device_manage_rv_RoomList);
    mDeviceList = findViewById(R.id.device_manage_rv_deviceList);
    mSelectDevice = findViewById(R.id.device_manage_rv_select_deviceType);
    mDeviceImg = findViewById(R.id.device_manage_im_deviceImg);
    mDeviceName = findViewById(R.id.device_manage_tv_deviceName);
    mDeviceImgRight = findViewById(R.id.device_manage_im_deviceImg_right);
    mAddDevice = findViewById(R.id.device_manage_rl_device_add);
    mTvAddDevice = findViewById(R.id.device_manage_tv_device_add);
    mTvSensor = findViewById(R.id.device_manage_tv_sensorName);
    mTvBox = findViewById(R.id.device_manage_tv_lamp_device);
    mTvGateway = findViewById(R.id.device_manage_tv_gateway_device);
    mTvAddSensor = findViewById(R.id.device_manage_tv_add_sensorName);
    mTvAddBox = findViewById(R.id.device_manage_tv_add_lamp_device);
    mTvAddGateway = findViewById(R.id.device_manage_tv_add_gateway_device);
    mAddLamp = findViewById(R.id.device_manage_rl_add_lamp_device);
    mAddSensor = findViewById(R.id.device_manage_rl_add_sensor_device);
    mAddGateWay = findViewById(R.id.device_manage_rl_add_gateway_device);
    mSelectLamp = findViewById(R.id.device_manage_rl_lamp_device);
    mSelectSensor = findViewById(R.id.device_manage_rl_sensor_device);
    mSelectGateWay = findViewById(R.id.device_manage_rl_gateway_device);
    mDeleteDevice = findViewById(R.id.device_manage_tv_delete_device);

    // These calls start with the selection bars hidden and every menu closed, with the toggle
    // flags set so the first tap on each menu button opens it.
    setDialogDismiss();
    setMenuDismiss();
  }

  private void initData() {
    // The user id comes from the application's user helper. The loaded user is later used to limit
    // the room lookup for move results to this user.
    userId = JedverApplication.mUserUtil.getUserId();
    user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
    // All rooms are loaded unfiltered. This list drives the title lists and the plain room names
    // shown in gateway mode.
    rooms = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
    initViewData();
  }

  /**
    * init view(初始化界面)
    */
  private void initView() {
    mTitle.setText(getString(R.string.str_device));

    // The room strip starts with the box titles. updateDeviceList switches it to sensor titles or
    // plain names depending on the mode.
    roomAdapter = new RoomAdapter(DeviceManagerActivity.this, roomNameList, new RoomAdapter.OnItemClickListen() {

      @Override
      public void onItemClick(int position) {
        roomNum = position;

        // Clearing the last tapped item stops the double-tap guard from ignoring the first grid
        // tap in the newly picked room.
        DeviceManagerActivity.this.position = -1;

        // The current label text picks the mode, and updateDeviceList reloads the grid for the
        // room now selected in roomAdapter.
        updateDeviceList(mDeviceName.getText().toString());

      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRoomList.setLayoutManager(linearLayoutManager);
    mRoomList.setAdapter(roomAdapter);


    // A two-column grid with GridSpacingItemDecoration set to 2 columns and the dimX_12px spacing.
    mDeviceList.setLayoutManager(new GridLayoutManager(this,2));
    mDeviceList.addItemDecoration(new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.dimX_12px),true));
    controllerBoxDeviceAdapter = new ControllerBoxDeviceAdapter(DeviceManagerActivity.this, mControllerBoxVoList, new ControllerBoxDeviceAdapter.OnItemClickListen() {

      @Override
      public void onItemClick(int position) {
        ControllerBoxVo controllerBoxVo;

        // A repeat tap on the same item within 1000 ms is ignored. For example, taps on item 3 at
        // t=0 and t=600 open one screen, while a tap at t=1200 passes. lastClick is updated only
        // by taps that pass.
        if (DeviceManagerActivity.this.position==position&&System.currentTimeMillis()-lastClick<1000){
          System.out.println("aaaa");
          return;
        }else {
          DeviceManagerActivity.this.position = position;

        }
        lastClick = System.currentTimeMillis();
        // The room title comes from the box titles at the room adapter's position. That position
        // indexes roomNameList because box mode shows those titles.
        String roomName = roomNameList.get(roomAdapter.getPosition());
        // The room name is recovered by cutting the title at its last "(", so this depends on
        // addData building every title as name + "(" + count + ")". A title like "Kitchen(3)"
        // yields "Kitchen".
        roomName = roomName.substring(0,roomName.lastIndexOf("("));
        Intent intent = new Intent(DeviceManagerActivity.this,DeviceSettingsActivity.class);
        intent.putExtra("deviceType","控制设备");
        // position indexes mControllerBoxVoList, which must be the list last passed to the
        // adapter.
        controllerBoxVo = mControllerBoxVoList.get(position);
        intent.putExtra("deviceId",controllerBoxVo.getDeviceId());
        intent.putExtra("channel",controllerBoxVo.getChannel());
        intent.putExtra("roomName",roomName);
        // A RESULT_OK return for SET_CONTROLLERBOX rebuilds the titles and the grid in
        // onActivityResult.
        startActivityForResult(intent,SET_CONTROLLERBOX);

      }

      @Override
      public void onItemLongCheck(int position) {
        //设备选择操作
        updateBoxDialogTitle();
        setDialogShow();
      }

      @Override
      public void onItemChecked(int position) {
        updateBoxDialogTitle();
      }

      // Runs when the adapter leaves check mode by long-press, and hides the bars again.
      @Override
      public void onItemLongChecked(int position) {
        setDialogDismiss();
      }
    });

    sensorDeviceAdapter = new SensorDeviceAdapter(DeviceManagerActivity.this, mSensorVoList, new SensorDeviceAdapter.OnItemClickListen() {

      @Override
      public void onItemClick(int position) {
        //设备设置
        if (DeviceManagerActivity.this.position==position&&System.currentTimeMillis()-lastClick<1000){
          return;
        }else {
          DeviceManagerActivity.this.position = position;
        }
        lastClick = System.currentTimeMillis();
        Intent intent = new Intent(DeviceManagerActivity.this,DeviceSettingsActivity.class);
        // Unlike the box tap, only the type and device id are passed. The SET_SENSOR request code
        // brings a rebuild on RESULT_OK.
        intent.putExtra("deviceType","传感器");
        intent.putExtra("deviceId",mSensorVoList.get(position).getDeviceId());
        startActivityForResult(intent,SET_SENSOR);
      }

      @Override
      public void onItemLongCheck(int position) {
        //设备选择操作
        updateSensorDialogTitle();
        setDialogShow();
      }

      @Override
      public void onItemChecked(int position) {
        updateSensorDialogTitle();
      }

      @Override
      public void onItemLongChecked(int position) {
        setDialogDismiss();
      }
    });

    // The box adapter is attached first. updateDeviceList then reads the label text, which comes
    // from the layout at this point, and may swap in the sensor adapter or clear the grid.
    mDeviceList.setAdapter(controllerBoxDeviceAdapter);
    updateDeviceList(mDeviceName.getText().toString());




  }

  private void initViewData(){

    // New list objects are created instead of clearing the old ones. Anything holding the old
    // lists sees stale titles until updateDeviceList hands the new ones to roomAdapter.
    roomNameList = new ArrayList<>();
    roomNameList1 = new ArrayList<>();
    deviceList.clear();

    // addData appends in the order of rooms, so title index i always belongs to rooms.get(i).
    for (Room room:rooms){
      addData(room);
    }
  }

  /**
    * init view UI according to configuration(根据配置信息去初始化界面UI)
    */
  private void initViewUI() {
    // count is the value last set by updateSensorDialogTitle or updateBoxDialogTitle.
    mDialogTitle.setText(getString(R.string.str_device_selected_devices,count));
    mTitle.setText(getString(R.string.str_device));
    // The mode is compared with getString results elsewhere, so the label is passed through
    // DeviceUtil.getDeviceType here together with the other fixed texts.
    mDeviceName.setText(DeviceUtil.getDeviceType(mDeviceName.getText().toString(),this));
    mTvAddDevice.setText(getString(R.string.add_device));
    mTvBox.setText(R.string.lamp);
    mTvSensor.setText(R.string.sensor);
    mTvGateway.setText(R.string.gateway);
    mTvAddBox.setText(R.string.lamp);
    mTvAddSensor.setText(R.string.sensor);
    mTvAddGateway.setText(R.string.gateway);
    mCancle.setText(getString(R.string.cancel));
    mSelectAll.setText(getString(R.string.select_all));
    mDialogDelete.setText(getString(R.string.delete));
    mDeleteDevice.setText(getString(R.string.delete_device));

  }

  /**
   * Hides the selection bars, shows the header again, and re-enables the type and add buttons.
   */
  private void setDialogDismiss() {
    mSelectDevice.setEnabled(true);
    mAddDevice.setEnabled(true);
    mDialogTop.setVisibility(View.GONE);
    mDialogBottom.setVisibility(View.GONE);
    mHeadTop.setVisibility(View.VISIBLE);
  }

  private void setDialogShow() {
    // While the selection bars are shown, the type and add buttons are disabled so the mode cannot
    // change under a selection. The header goes INVISIBLE rather than GONE, so it keeps its space
    // in the layout.
    mSelectDevice.setEnabled(false);
    mAddDevice.setEnabled(false);
    mDialogTop.setVisibility(View.VISIBLE);
    mDialogBottom.setVisibility(View.VISIBLE);
    mHeadTop.setVisibility(View.INVISIBLE);

  }

  /**
   * Closes all three drop-down menus and resets their toggle flags, so the next tap on any menu
   * button opens its menu.
   */
  private void setMenuDismiss() {
    mSelectTypeMenu.setVisibility(View.GONE);
    mAddDeviceMenu.setVisibility(View.GONE);
    mMoveDeviceMenu.setVisibility(View.GONE);
    isShow=true;
    isSelect=true;
    isDelete=true;
  }

  /**
    * router bind listen of clicking observation(路由绑定事件的点击侦听)
    * @param resource
    */
  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View resource) {
    switch (resource.getId()) {
      case R.id.device_manage_rv_select_deviceType:
        // A toggle: the first tap opens the type menu and hides the other two, and the next tap
        // closes everything through setMenuDismiss.
        if (isSelect){
          mSelectTypeMenu.setVisibility(View.VISIBLE);
          mAddDeviceMenu.setVisibility(View.GONE);
          mMoveDeviceMenu.setVisibility(View.GONE);
          isSelect=false;
        }else {
          setMenuDismiss();
        }
        break;
      case R.id.device_manage_rl_add_lamp_device:
        // Taps within 5000 ms of the last accepted add tap are dropped. A tap at t=0 opens
        // DeviceAddActivity and one at t=3000 returns here. Because onActivityResult resets
        // startClickTime, adding is possible again as soon as that screen returns.
        if(System.currentTimeMillis()-startClickTime<5000) return;
        startClickTime = System.currentTimeMillis();
        intent = new Intent(this, DeviceAddActivity.class);
        intent.putExtra("deviceType","ControllerBox");
        startActivityForResult(intent,ADD_DEVICE);
        setMenuDismiss();
        break;
      case R.id.device_manage_rl_add_sensor_device:
        if(System.currentTimeMillis()-startClickTime<5000) return;
        startClickTime = System.currentTimeMillis();
        intent = new Intent(this, DeviceAddActivity.class);
        intent.putExtra("deviceType","Sensor");
        startActivityForResult(intent,ADD_DEVICE);
        setMenuDismiss();
        break;
      case R.id.device_manage_rl_device_add:
        if (isShow){
          mSelectTypeMenu.setVisibility(View.GONE);
          mAddDeviceMenu.setVisibility(View.VISIBLE);
          mMoveDeviceMenu.setVisibility(View.GONE);
          isShow = false;
        }else {
          setMenuDismiss();
        }
        break;
      // The gateway text matches neither the lamp nor the sensor branch, so updateDeviceList shows
      // plain room names and removes the grid adapter.
      case R.id.device_manage_rl_gateway_device:
        mDeviceName.setText(getString(R.string.gateway));
        mDeviceImg.setImageResource(R.drawable.gateway_ic);
        updateDeviceList(mDeviceName.getText().toString());
        position=-1;
        break;
      case R.id.device_manage_rl_lamp_device:
        mDeviceName.setText(getString(R.string.lamp));
        mDeviceImg.setImageResource(R.drawable.device_light_ic);
        updateDeviceList(mDeviceName.getText().toString());
        position=-1;

        break;
      case R.id.device_manage_rl_sensor_device:
        mDeviceName.setText(getString(R.string.sensor));
        mDeviceImg.setImageResource(R.drawable.sensor_ic);
        updateDeviceList(mDeviceName.getText().toString());
        position=-1;
        break;
      case R.id.common_head_tv_success:
        // The header menu button toggles the delete/move menu in the same way as the other menus.
        if (isDelete){
          mSelectTypeMenu.setVisibility(View.GONE);
          mAddDeviceMenu.setVisibility(View.GONE);
          mMoveDeviceMenu.setVisibility(View.VISIBLE);
          isDelete=false;
        }else {
          setMenuDismiss();
        }
        break;
      case R.id.common_head_bt_back:
        // -1 is Activity.RESULT_OK, sent back whether the user leaves by this button or by the
        // system back key.
        setResult(-1);
        finish();
        break;
      case R.id.device_manage_tv_delete_device:
        // Check mode is turned on only for the lamp or sensor grid. The selection bars below are
        // still shown in any mode.
        if (mDeviceName.getText().toString().equals(getString(R.string.lamp))){
          controllerBoxDeviceAdapter.setShowCheck(true);
          updateBoxDialogTitle();
        }else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))){
          sensorDeviceAdapter.setShowCheck(true);
          updateSensorDialogTitle();
        }
        setDialogShow();
        setMenuDismiss();
        break;
      case R.id.top_dialog_tv_success:
        if (mDeviceName.getText().toString().equals(getString(R.string.lamp))){
          controllerBoxDeviceAdapter.setAllSelect();
          updateBoxDialogTitle();
        }else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))){
          sensorDeviceAdapter.setAllSelect();
          updateSensorDialogTitle();
        }
        break;
      case R.id.top_dialog_tv_cancel:
        if (mDeviceName.getText().toString().equals(getString(R.string.lamp))){
          controllerBoxDeviceAdapter.setShowCheck(false);
        }else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))){
          sensorDeviceAdapter.setShowCheck(false);
        }
        setDialogDismiss();
        setMenuDismiss();
        break;
      case R.id.device_manage_cl:
        setMenuDismiss();
        break;
      case R.id.dialog_bottom_cl_del:
        // Collects the checked rows by index, because the adapter's check list is aligned with the
        // Vo list it was given. mDMBoxList and mDMSensorList keep these rows after the delete.
        isDelete=false;
        mDMBoxList.clear();
        mDMSensorList.clear();

        if (mDeviceName.getText().toString().equals(getString(R.string.lamp))){
          list=controllerBoxDeviceAdapter.getList();
          for (int i=0;i<mControllerBoxVoList.size();i++){
            if (list.get(i)){
              mDMBoxList.add(mControllerBoxVoList.get(i));
            }
          }

          for (ControllerBoxVo deviceBean:mDMBoxList){
            // Each checked box is deleted through DeviceUtil, together with the current network
            // connection state.
            DeviceUtil.deleteDevice(deviceBean, BaseActivity.isConnectNetWork());
          }
          controllerBoxDeviceAdapter.setShowCheck(false);
          // The titles are rebuilt before updateDeviceList runs, because it reads roomNameList to
          // find the room and to refresh the strip with new counts.
          initViewData();
          updateDeviceList(mDeviceName.getText().toString());
        }else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))){
          list=sensorDeviceAdapter.getList();
          for (int i=0;i<mSensorVoList.size();i++){
            if (list.get(i)){
              mDMSensorList.add(mSensorVoList.get(i));
            }
          }

          for (CommonSensor deviceBean:mDMSensorList){
            // device type 13 is a body sensor
            if (deviceBean.getDEV_TYPE() == 13){
              // The common row only carries the device id, so the matching database record is
              // looked up again. unique() expects at most one record per device id.
              BodySensor bodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.DeviceId.eq(deviceBean.getDeviceId())).build().unique();
              DeviceUtil.deleteDevice(bodySensor, BaseActivity.isConnectNetWork());
            }else {
              Sensor sensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(deviceBean.getDeviceId())).build().unique();
              DeviceUtil.deleteDevice(sensor, BaseActivity.isConnectNetWork());
            }
          }
          // Check mode is switched off before the rebuild, so the reloaded grid shows without
          // checkboxes.
          sensorDeviceAdapter.setShowCheck(false);
          initViewData();
          updateDeviceList(mDeviceName.getText().toString());
        }
        setDialogDismiss();
        setMenuDismiss();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    setResult(-1);
    super.onBackPressed();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returning screen clears the add-device guard.
    startClickTime = 0;
    // A move result is taken only with RESULT_OK. The target room is found by name and limited to
    // this user's rooms.
    if ((requestCode==MOVECODE)&&(resultCode==-1)){
      String moveToRoom = data.getStringExtra("roomName");
      Room newRoom = DaoSessionUtils.getDaoInstance()
              .getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName
                      .eq(moveToRoom)).where(RoomDao.Properties.UserId.eq(user.getUserId())).build().unique();
      // The local lists are changed only when the returning screen sets isChange. Without it, only
      // the bars are closed.
      if (data.getBooleanExtra("isChange",false)){

      if (mDeviceName.getText().toString().equals(getString(R.string.lamp))){

        if (!moveToRoom.equals(roomNameList.get(roomAdapter.getPosition()))) {
          //本地数据库有变化
          for (ControllerBoxVo vo : mDMBoxList) {
            ControllerBox deviceBean = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(vo.getDeviceId())).build().unique();

          }

          initViewData();
          updateDeviceList(mDeviceName.getText().toString());
        }
      }else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))){
        if (!moveToRoom.equals(roomNameList1.get(roomAdapter.getPosition()))) {

          //本地数据库有变化
          for (CommonSensor vo : mDMSensorList) {

            // device type 13 is a body sensor
            if (vo.getDEV_TYPE() == 13){

              BodySensor bodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.DeviceId.eq(vo.getDeviceId())).build().unique();
              // changeRoom returns the body sensor assigned to newRoom, and updateDbBean writes it
              // back. Plain sensors go through SensorUtil.copySensor in the same way.
              bodySensor = BodySensorUtil.changeRoom(bodySensor,newRoom);
              DaoSessionUtils.updateDbBean(bodySensor);
            }else {

              Sensor sensorDeviceBean = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(vo.getDeviceId())).build().unique();
              sensorDeviceBean = SensorUtil.copySensor(sensorDeviceBean,newRoom);
              DaoSessionUtils.updateDbBean(sensorDeviceBean);
            }

          }

          // Rebuilds the titles and then the grid, so the moved sensors leave this room's list and
          // its count.
          initViewData();

          updateDeviceList(mDeviceName.getText().toString());
        }
      }

      }
    // The selection bars are closed for every RESULT_OK move result, whether or not anything
    // changed.
    setDialogDismiss();

    }else if (requestCode==SET_CONTROLLERBOX&&resultCode==-1){

      // After the settings screen or the add screen returns RESULT_OK, the titles and grid are
      // rebuilt from the database. That device's name, room or existence may have changed.
      initViewData();
      updateDeviceList(mDeviceName.getText().toString());

    }else if (requestCode==SET_SENSOR&&resultCode==-1){

      initViewData();
      updateDeviceList(mDeviceName.getText().toString());

    }
    else if (requestCode==ADD_DEVICE&&resultCode==-1){
      initViewData();
      updateDeviceList(mDeviceName.getText().toString());

    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // This runs only when the activity handles a configuration change itself instead of being
    // recreated. It resets the fixed texts from resources.
    initViewUI();
  }

  /**
   * The text of mDeviceName picks the mode. Lamp shows controller boxes with the lamp titles,
   * sensor shows sensors with the sensor titles, and any other text (such as gateway) clears the
   * grid, shows plain room names and closes the menus.
   */
  private void updateDeviceList(String deviceName){
    if (getString(R.string.lamp).equals(deviceName)){
      // The latest box titles are handed to the room strip first, since initViewData may have
      // replaced roomNameList.
      roomAdapter.updateList(roomNameList);
      // The room is found by cutting the title at its last "(", then looking up a single room by
      // name alone.
      String roomName = roomNameList.get(roomAdapter.getPosition());
      roomName = roomName.substring(0,roomName.lastIndexOf("("));
      List<ControllerBox> controllerBoxes = new ArrayList<>();
      Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).build().unique();

      // A fresh list object is used, so the click handlers read it only after updateData below
      // passes it to the adapter.
      mControllerBoxVoList = new ArrayList<>();

      // Uses the same groupId rule as addData, so the rows shown match the count in the room's
      // title.
      if (room.getGroupId() == 0){
        List<ControllerBox> needMove = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        List<ControllerBox> unNeedMove = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
        controllerBoxes.addAll(needMove);
        controllerBoxes.addAll(unNeedMove);
      }else {
        controllerBoxes = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
      }


      for (int index = 0; index < controllerBoxes.size(); index++) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(controllerBoxes.get(index).getDeviceId()));
        ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device,controllerBoxes.get(index),true);
        mControllerBoxVoList.add(controllerBoxVo);
      }
      // The adapter is set again because the grid may currently hold the sensor adapter or none at
      // all.
      mDeviceList.setAdapter(controllerBoxDeviceAdapter);
      controllerBoxDeviceAdapter.updateData(mControllerBoxVoList);
    }else if (getString(R.string.sensor).equals(deviceName)){
      // Sensor mode uses roomNameList1, whose titles count plain and body sensors together.
      roomAdapter.updateList(roomNameList1);
      String roomName = roomNameList1.get(roomAdapter.getPosition());
      roomName = roomName.substring(0,roomName.lastIndexOf("("));
      List<Sensor> sensors = new ArrayList<>();
      List<BodySensor> bodySensors = new ArrayList<>();

      Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).build().unique();

      List<SensorVo> sensorVoList = new ArrayList<>();
      List<BodySensorVo> bodySensorVoList = new ArrayList<>();

      mSensorVoList = new ArrayList<>();

      if (room.getGroupId() == 0){
        List<Sensor> needMove = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        List<Sensor> unNeedMove = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
        sensors.addAll(needMove);
        sensors.addAll(unNeedMove);

        List<BodySensor> needMoveBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        List<BodySensor> unNeedMoveBodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
        bodySensors.addAll(needMoveBodySensor);
        bodySensors.addAll(unNeedMoveBodySensor);
      }else {
        sensors = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
        bodySensors = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
      }


      for (int index = 0; index < sensors.size(); index++) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(sensors.get(index).getDeviceId()));
        SensorVo sensorVo = SensorUtil.createSensorVo(device,sensors.get(index),true);
        sensorVoList.add(sensorVo);
      }

      for (int index = 0; index < bodySensors.size(); index++) {
        Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(Long.valueOf(bodySensors.get(index).getDeviceId()));
        BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device,bodySensors.get(index),true);
        bodySensorVoList.add(bodySensorVo);
      }

      // SensorUtil.createCommonSensor merges plain and body sensor rows into one list. Index i of
      // this list is what the sensor click and delete handlers use.
      mSensorVoList.addAll(SensorUtil.createCommonSensor(sensorVoList,bodySensorVoList));

      mDeviceList.setAdapter(sensorDeviceAdapter);
      sensorDeviceAdapter.updateData(mSensorVoList);
    }else {
      // Shows room names without counts. With a null adapter the grid is empty, so no item
      // callbacks can fire in this mode.
      List<String> plainNames = new ArrayList<>();
      for (Room r : rooms) plainNames.add(r.getRoomName());
      roomAdapter.updateList(plainNames);
      mDeviceList.setAdapter(null);
    }
    // Every mode switch and reload closes the open menus.
    setMenuDismiss();

  }

  private void updateSensorDialogTitle(){
    // Counts the true entries in the sensor adapter's check list and stores the result in count
    // for initViewUI. For example, [true, false, true] gives 2.
    list =sensorDeviceAdapter.getList();
    count=0;
    for (int i=0;i<list.size();i++){
      if (list.get(i)) count++;
    }
    mDialogTitle.setText(getString(R.string.str_device_selected_devices,
            count));
  }

  /**
   * Same count as for sensors. The result is also stored in count for initViewUI.
   */
  private void updateBoxDialogTitle(){
    list = controllerBoxDeviceAdapter.getList();
    int selected = 0;
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i)) {
        selected++;
      }
    }
    count = selected;
    mDialogTitle.setText(getString(R.string.str_device_selected_devices, selected));
  }

}

/*
 * Shows one room of the signed-in user, found by the room name in the launching intent. It lists
 * the room's scenes, a strip of device-type tabs and a grid of devices of the chosen type, all
 * read from the local greenDAO database. onCreate fills the scene, box and sensor lists before the
 * adapters are built on them. onActivityResult reloads those lists when the add-scene or
 * add-device screen returns RESULT_OK. A header menu opens rename, add-scene and add-device
 * actions. A rename is checked against the user's room names, sent to the server when online, and
 * then written to the local Room table.
 */
package com.dorrivio.jedver.ui.activities.space;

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
import com.dorrivio.jedver.adapter.space.RoomBoxDeviceAdapter;
import com.dorrivio.jedver.adapter.space.RoomDeviceTypeAdapter;
import com.dorrivio.jedver.adapter.space.RoomSceneAdapter;
import com.dorrivio.jedver.adapter.space.RoomSensorDeviceAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.config.device.Contains;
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
import com.dorrivio.jedver.ui.activities.device.DeviceAddActivity;
import com.dorrivio.jedver.ui.activities.scence.ScenceDetailActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.OffDataUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;
import com.dorrivio.jedver.utils.ui.LengthFilter;
import com.dorrivio.jedver.utils.ui.SpaceFilter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpaceDetailActivity extends BaseActivity implements View.OnClickListener {

  private ConstraintLayout mMenu, mDeviceNameRecView, mRoomDetail, mChangeName, mAddScene, mAddDevice;

  private ImageView mBack, mSuccess, mClearName;
  private CustomTextView mTitle, mSceneNum, mDialogTitle,mSceneMore;
  private RecyclerView mScene, mDeviceType, mDevice;

  private Button mSetName,mCancel;
  private CustomTextView mTvReName,mTvAddScene,mTvAddDevice;
  private EditText mName;
  /**
   * Mirrors whether mMenu is visible; showMenu flips both together, so any other visibility change
   * would leave them out of step.
   */
  private boolean isMenuShow = false;

  private Dialog setNameDialog;
  private User user;
  private Intent intent;
  private Room room;
  private MessageAlertDialog dialog;

  private RoomSceneAdapter roomSceneAdapter;
  private RoomBoxDeviceAdapter roomBoxDeviceAdapter;
  private RoomSensorDeviceAdapter roomSensorDeviceAdapter;
  private RoomDeviceTypeAdapter roomDeviceTypeAdapter;

  private List<Scene> sceneList = new ArrayList<>();
  private List<String> deviceTypes = new ArrayList<>();
  private List<ControllerBoxVo> boxList =new ArrayList<>();
  private List<SensorVo> sensors = new ArrayList<>();

  private String roomName;

  /**
   * Names of all the user's rooms, this one included, used to reject a rename to a name that is
   * already taken.
   */
  private List<String> roomNames= new ArrayList<>();

  @Override

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_space_detail);
    findView();
    initData();
    initView();
    // The alert's two buttons re-enable mSetName because the rename click disables it before
    // validating; without this the rename button would stay dead after an error message. mSetName
    // already exists here because initView has run setDialog.
    dialog = MessageAlertDialog.createDialog(this,"").setCancel((dialog, view) -> {
      dialog.dismiss();
      mSetName.setEnabled(true);
    }).setSure((dialog, view) -> {
      dialog.dismiss();
      mSetName.setEnabled(true);
    });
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
    mTvReName = findViewById(R.id.room_detail_tv_change_name);
    mTvAddScene = findViewById(R.id.room_detail_tv_add_scene);
    mTvAddDevice = findViewById(R.id.room_detail_tv_add_device);
    mMenu = (ConstraintLayout) findViewById(R.id.room_detail_cl_add_menu);
    mChangeName = (ConstraintLayout) findViewById(R.id.room_detail_cl_change_name);
    mAddScene = (ConstraintLayout) findViewById(R.id.room_detail_cl_add_scene);
    mAddDevice = (ConstraintLayout) findViewById(R.id.room_detail_cl_add_device);
  }

  private void initData() {
    // The room is looked up by user id plus this name with unique(), so everything below depends
    // on the caller passing an exact, existing room name.
    roomName = getIntent().getStringExtra("roomName");
    user = DaoSessionUtils.getDaoInstance().getUserDao().load(JedverApplication.getUserUtil().getUserId());
    List<Room> rooms = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao
        .Properties.UserId.eq(user.getUserId())).build().list();
    room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
            .where(RoomDao.Properties.UserId.eq(user.getUserId())).where(RoomDao.Properties
        .RoomName.eq(roomName)).build().unique();
    // Filled once, holding this room's current name, and updated on each rename made on this
    // screen.
    for(Room room :rooms){
      // Each name is added once per room, so after a rename the swap in onClick keeps this list
      // matching the table.
      roomNames.add(room.getRoomName());
    }
    // Must run after room is set, since every query in addData filters on room.getRoomId().
    addData();

    //从网关请求数据
    RequestFactory.getRequest(RequestService.class).getSpaceInfo(JedverApplication.getToken(), room.getRoomId()).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR)).subscribe(data -> data.getCode()
    ,Throwable::printStackTrace);

  }

  private void addData(){
    getScene();
    getDevice();
    getDEV_TYPE();
  }

  //添加场景数据
  private void getScene() {
    sceneList.clear();
    // The field is replaced by a new list rather than refilled, so the adapter keeps the old list
    // until update(sceneList) hands it the new one.
    sceneList = DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder()
        .where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list();
  }

  //添加设备数据
  private void getDevice() {
    // Both lists are cleared and refilled in place, so the adapters built on them in initView
    // still hold the same objects.
    boxList.clear();
    sensors.clear();
    List<ControllerBox> list = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
    for (ControllerBox box :list){
      // The Device row is loaded by id so the view object can combine device data with the box
      // record.
      Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(box.getDeviceId());
      boxList.add(ControllerBoxUtil.createControllerBoxVo(device,box,true));
    }
    // Plain sensors and body sensors share one list and one grid, plain sensors first; the sensor
    // tab count is the sum of both.
    List<Sensor> list2 = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
    List<BodySensor> list3 = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
    for (Sensor sensor : list2){
      Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
      sensors.add(SensorUtil.createSensorVo(device,sensor,true));
    }
    for (BodySensor sensor : list3){
      Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
      sensors.add(BodySensorUtil.createSensorVo(device,sensor));
    }
  }

  //添加设备类型数据
  private void getDEV_TYPE() {
    deviceTypes.clear();
    // Labels are built as text plus the count in brackets, and selectDevice and the add-device
    // click recover the type by cutting at the first "(". If the lamp string were "Lamp" and three
    // boxes exist, the entry is "Lamp(3)" and the cut gives "Lamp". Order matters: index 0 is
    // lamps, which initView selects first.
    deviceTypes.add(getString(R.string.lamp) + "(" + String.valueOf(boxList.size()) + ")");
    deviceTypes.add(getString(R.string.sensor) + "(" + String.valueOf(sensors.size()) + ")");
    // The gateway tab always shows a count of 0 and has no list behind it.
    deviceTypes.add(getString(R.string.gateway) + "(" + "0" + ")");
  }

  private void initView() {
    mMenu.setVisibility(View.GONE);
    mBack.setOnClickListener(this);
    mSuccess.setImageDrawable(getDrawable(R.mipmap.menu_icon));
    mSuccess.setOnClickListener(this);
    mTitle.setText(roomName);
    // Set from sceneList, so initData must have loaded the scenes before this runs.
    mSceneNum.setText(getString(R.string.str_scene_num, sceneList.size()));
    mSceneMore.setOnClickListener(this);
    mChangeName.setOnClickListener(this);
    mAddDevice.setOnClickListener(this);
    mAddScene.setOnClickListener(this);
    //绑定
    LinearLayoutManager groupLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    mScene.setLayoutManager(groupLayoutManager);
    roomSceneAdapter = new RoomSceneAdapter(this, sceneList);
    mScene.setAdapter(roomSceneAdapter);

    LinearLayoutManager groupLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    mDeviceType.setLayoutManager(groupLayoutManager1);
    roomDeviceTypeAdapter = new RoomDeviceTypeAdapter(this, deviceTypes, position -> selectDevice(position));
    mDeviceType.setAdapter(roomDeviceTypeAdapter);

    //绑定
    mDevice.setLayoutManager(new GridLayoutManager(SpaceDetailActivity.this, 2));
    // Two columns with a 12px-dimension gap; the spacing decoration is added once here because the
    // grid swaps adapters rather than being rebuilt.
    mDevice.addItemDecoration(new GridSpacingItemDecoration(2,(int) getResources().getDimension(R.dimen.dimX_12px), false));

    roomBoxDeviceAdapter = new RoomBoxDeviceAdapter(this, boxList
    );
    roomSensorDeviceAdapter = new RoomSensorDeviceAdapter(this,sensors);
    // Shows the box grid at start, since tab 0 is the lamp entry.
    selectDevice(0);

    setDialog();
  }

  private void selectDevice(int position){
    // The type is taken from the adapter's currently selected position rather than the position
    // argument, then matched against the same localized strings used to build the labels.
    String deviceType = deviceTypes.get(roomDeviceTypeAdapter.getmPosition()).substring(0,deviceTypes.get(roomDeviceTypeAdapter.getmPosition()).indexOf("("));
    if(deviceType.equals(getString(R.string.lamp))){
      mDevice.setAdapter(roomBoxDeviceAdapter);
      mDevice.invalidate();
      mDevice.setVisibility(View.VISIBLE);
    }else if(deviceType.equals(getString(R.string.sensor))){
      mDevice.setAdapter(roomSensorDeviceAdapter);
      mDevice.invalidate();
      mDevice.setVisibility(View.VISIBLE);
    }else if(deviceType.equals(getString(R.string.gateway))){
      // Choosing the gateway tab only hides the grid; switching back to another tab makes it
      // visible again.
      mDevice.setVisibility(View.GONE);
    }
  }

  private void setDialog(){
    setNameDialog = new Dialog(this, R.style
        .RegisterBottomDialog);
    ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.guide_set_name_dialog,
        null);

    mDeviceNameRecView = root.findViewById(R.id.device_add_sv_recommend_device_name);
    mDeviceNameRecView.setVisibility(View.GONE);

    mDialogTitle = root.findViewById(R.id.set_name_dialog_title);
    // Reuses a shared name-entry layout; the recommended-name panel from that layout is hidden
    // above because it has no use for rooms.
    mDialogTitle.setText(getString(R.string.str_room_reset_name_for_room));
    mName = root.findViewById(R.id.et_guide_addDeviceName);
    // SpaceFilter and LengthFilter run on every edit before text reaches mName, so the name read
    // on submit has already passed them.
    mName.setFilters(new InputFilter[]{new SpaceFilter(), new LengthFilter(SpaceDetailActivity.this)});
    mClearName = root.findViewById(R.id.im_guide_clear_DeviceName);
    mSetName = root.findViewById(R.id.bt_guide_set_name);
    mCancel = root.findViewById(R.id.bt_guide_cancel);

    mClearName.setOnClickListener(this);
    mSetName.setOnClickListener(this);
    mCancel.setOnClickListener(this);

    setNameDialog.setContentView(root);
    Window dialogWindow = setNameDialog.getWindow();

    dialogWindow.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.x = 0;  //新位置X坐标
    lp.y = 0;
    // The dialog spans the full screen width at the bottom with a fixed height of 800 pixels.
    lp.width = getResources().getDisplayMetrics().widthPixels; //宽度
    setNameDialog.setCanceledOnTouchOutside(false);
    root.measure(0, 0);
    lp.height = 800;
    lp.alpha = 1.0f;
    dialogWindow.setAttributes(lp);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.im_guide_clear_DeviceName:
        mName.setText("");
        break;
      case R.id.common_head_bt_back:
        setResult(RESULT_OK);
          finish();
        break;
      case R.id.common_head_tv_success:  //弹出菜单
        showMenu();
        break;
      case R.id.room_detail_cl_change_name:
        // The menu is open when this item is tapped, so showMenu here closes it before the dialog
        // appears.
        showMenu();
        setNameDialog.show();
        break;
      case R.id.room_detail:
        showMenu();
        break;
      case R.id.room_detail_cl_add_scene:
        // Counts this room's scenes fresh from the database, and checks before showMenu so the
        // menu stays open when the limit message is shown.
        if (DaoSessionUtils.getDaoInstance().getSceneDao().queryBuilder().where(SceneDao.Properties.RoomId.eq(room.getRoomId())).build().list().size()>=Contains.MAX_SCENE_COUNT){
          dialog.setsMessage(getString(R.string.str_scene_the_number_of_spaces_exceeds_the_maximum_limit)).show();
          return;
        }
        showMenu();
        intent = new Intent(SpaceDetailActivity.this, ScenceDetailActivity.class);
        intent.putExtra("roomName",room.getRoomName());
        // Request code 4001 is the one onActivityResult matches to reload scenes.
        startActivityForResult(intent, 4001);
        break;
      case R.id.room_detail_cl_add_device:
        showMenu();
        String deviceType = deviceTypes.get(roomDeviceTypeAdapter.getmPosition()).substring(0,deviceTypes.get(roomDeviceTypeAdapter.getmPosition()).indexOf("("));
        if(deviceType.equals(getString(R.string.gateway))){

        }else{
          intent = new Intent(this, DeviceAddActivity.class);
          // The lamp tab maps to the "ControllerBox" extra; any other non-gateway tab maps to
          // "Sensor". The 1101 result reloads all device lists.
          if(deviceType.equals(getString(R.string.lamp))){
            intent.putExtra("deviceType","ControllerBox");
          }else{
            intent.putExtra("deviceType","Sensor");
          }
          startActivityForResult(intent, 1101);
        }
        break;
      case R.id.bt_guide_set_name:
        // Disabled so repeated taps cannot send several renames; it is re-enabled by the alert
        // buttons or by operateRoomData.
        mSetName.setEnabled(false);
        String name = mName.getText().toString();
        if("".equals(name)&&name.isEmpty()){
          dialog.setsMessage(getString(R.string.msg_room_name_cannot_be_empty)).show();
          return;
        }
        // roomNames still holds this room's current name, so entering the same name is reported as
        // an existing name.
        if(roomNames.contains(name)){
          dialog.setsMessage(getString(R.string.msg_room_name_exists)).show();
          return;
        }
        if (!room.getRoomName().equals(name)) {
          // Swapping the old name for the new one keeps later duplicate checks correct while the
          // screen stays open.
          roomNames.remove(room.getRoomName());
          roomNames.add(name);
          room.setRoomName(name);
          updateRoom(room);
        }
        break;
      case R.id.bt_guide_cancel:
        mName.setText("");
        setNameDialog.dismiss();
        break;
    }
  }

  private void updateRoom(Room room) {
    if(isConnectNetWork()){
      // The server call takes a list body, so the single room is wrapped in a one-element list.
      List list = new ArrayList<>();
      list.add(room);
      RequestListBody<Room> listRequestListBody = new RequestListBody<Room>();
      listRequestListBody.setData(list);
      RequestFactory.getRequest(RequestService.class).addOrUpdateSpace(JedverApplication.getToken(), listRequestListBody).subscribeOn(Schedulers.from(JedverApplication.FULL_TASK_EXECUTOR))
          // operateRoomData touches the title and the dialog, so the result is handled on the main thread.
          .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
        if(data.getCode()==0){
          // On code 0 the room returned by the server, the first element of data, replaces the
          // local copy; any other code marks the change as not synced.
          operateRoomData((Room) ((List) data.getData()).get(0),true);
        }else{
          operateRoomData((Room) ((List) data.getData()).get(0),false);
        }
      }, e -> {
        // A network error falls back to the locally edited room and treats it as not synced.
        operateRoomData(room,false);
        e.printStackTrace();
      });
    }else{
      operateRoomData(room,false);
    }
  }

  private void operateRoomData(Room room,boolean isConnectNetWork){
    mTitle.setText(room.getRoomName());
    setNameDialog.dismiss();
    mSetName.setEnabled(true);
    if(!isConnectNetWork){
      // Changes that did not reach the server are passed to OffDataUtil with operation 2 before
      // the local update.
      OffDataUtil.operateRoomData(room, 2);
    }
    // The local Room row is updated on every path, synced or not.
    DaoSessionUtils.getDaoInstance().runInTx(() -> DaoSessionUtils.getDaoInstance().getRoomDao().update(room));
    // Tells the caller that the room data changed so it can reload.
    setResult(RESULT_OK);
  }

  //配置变化后重新加载文字
  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // This callback runs only when the activity is kept across the change rather than recreated,
    // so localized texts are reloaded here by hand.
    initViewUI();
  }

  //初始化里面的文字
  private void initViewUI(){
    // Rebuilds the label list in place, so notifyDataSetChanged below is enough for the tab
    // adapter to show the new text.
    getDEV_TYPE();
    mDialogTitle.setText(getString(R.string.str_room_reset_name_for_room));
    roomDeviceTypeAdapter.notifyDataSetChanged();
    mSceneNum.setText(getString(R.string.str_scene_num, sceneList.size()));
    mTvReName.setText(getString(R.string.str_room_reset_name));
    mTvAddScene.setText(getString(R.string.str_room_add_scene));
    mTvAddDevice.setText(getString(R.string.str_room_add_device));
  }

  private void showMenu() {
    if (!isMenuShow) {
      mMenu.setVisibility(View.VISIBLE);
      // The "more scenes" link is hidden while the menu covers it and shown again when it closes.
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
    // Only RESULT_OK reloads; a cancelled child screen leaves the lists as they were.
    if (requestCode==4001&&resultCode==RESULT_OK){
      getScene();
      roomSceneAdapter.update(sceneList);
      mSceneNum.setText(getString(R.string.str_scene_num, sceneList.size()));
    }else if(requestCode == 1101 &&resultCode == RESULT_OK ){
      getDevice();
      // The tab labels carry device counts, so they are rebuilt after the device lists change.
      getDEV_TYPE();
      roomDeviceTypeAdapter.update(deviceTypes);
      roomBoxDeviceAdapter.update(boxList);
      roomSensorDeviceAdapter.update(sensors);
    }
  }


  @Override
  public void onBackPressed() {
    // Back always returns RESULT_OK so the calling screen refreshes, whether or not anything was
    // changed.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismissing the alert here stops it from outliving the activity window.
    if(dialog!=null&&dialog.isShowing()){
      dialog.dismiss();
    }
  }
}

/*
 * Activity that lists the user's devices room by room and lets them open, add and bulk-delete
 * them. onCreate binds the views, loads the rooms from greenDAO, builds one "name(count)" label
 * per room for controller boxes and another for sensors, then shows a horizontal room strip above
 * a two-column device grid. The text in mDeviceName (lamp, sensor or anything else) is the mode:
 * updateDeviceList reads it, re-queries the selected room and attaches the matching adapter.
 * Results from child screens rebuild the labels with initViewData and then the grid with
 * updateDeviceList. A listener registered with ResponseUtil patches cards by ADR_S, and onDestroy
 * removes it.
 */
package com.dorrivio.jedver.ui.activities.device;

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
import com.dorrivio.jedver.adapter.device.common.ControllerBoxDeviceAdapter;
import com.dorrivio.jedver.adapter.device.common.RoomAdapter;
import com.dorrivio.jedver.adapter.device.common.sensor.SensorDeviceAdapter;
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
import com.dorrivio.jedver.net.response.AddDeviceSyncDataListen;
import com.dorrivio.jedver.net.response.ResponseUtil;
import com.dorrivio.jedver.ui.activities.device.airConditionController.DeviceAirConditionControllerSettingActivity;
import com.dorrivio.jedver.ui.activities.device.relayController.DeviceSensorRelaySettingsActivity;
import com.dorrivio.jedver.ui.activities.device.relayController.DeviceSwitchRelaySettingsActivity;
import com.dorrivio.jedver.ui.activities.device.rgbcwNewController.DeviceRgbCwNewSettingsActivity;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.GridSpacingItemDecoration;
import com.dorrivio.jedver.utils.model.BodySensorUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.model.SensorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles every view click this activity receives, dispatched by view id; findView
 * registers it on five views.
 */
public class DeviceManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult (200, 1100, 2000 and 2001); onActivityResult tells
     * results apart only by these, so they must stay distinct.
     */
    private static final int MOVECODE = 0xC8;
    private static final int ADD_DEVICE = 0x44c;
    private static final int SET_CONTROLLERBOX = 2000;
    private static final int SET_SENSOR = 2001;
    /**
     * Cards for the selected room in lamp mode. updateDeviceList replaces this with a new list and
     * passes it to the box adapter, and the click handlers index it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private List<ControllerBoxVo> mControllerBoxVoList = new ArrayList<>();
    /**
     * Sensor-mode counterpart of mControllerBoxVoList; it holds plain sensors and body sensors
     * merged into CommonSensor so that one adapter can show both.
     */
    private List<CommonSensor> mSensorVoList = new ArrayList<>();
    /**
     * Items checked for deletion, collected by the delete bar and cleared at the start of each
     * delete; the move result handling in onActivityResult also iterates them.
     */
    private List<ControllerBoxVo> mDMBoxList = new ArrayList<>();
    private List<CommonSensor> mDMSensorList = new ArrayList<>();
    /**
     * Check flags copied from the current adapter's getList; index i matches index i of the
     * current VO list.
     */
    private List<Boolean> list = new ArrayList<>();
    /**
     * Device row of every controller box seen by addData across all rooms; initViewData clears it
     * before rebuilding.
     */
    private List<Device> deviceList = new ArrayList<>();
    private boolean isADD = false;
    /**
     * isSelect, isShow and isDelete are menu toggles: true means that menu is hidden and the next
     * tap opens it. setMenuDismiss sets all three back to true.
     */
    private boolean isSelect = false;
    private boolean isShow = false;
    private boolean isDelete = false;
    private boolean isMove = false;
    private int count;
    private ControllerBoxDeviceAdapter controllerBoxDeviceAdapter;
    private SensorDeviceAdapter sensorDeviceAdapter;
    private ConstraintLayout mSelectDevice;
    private ImageView mBack;
    private ImageView mMenu;
    private CustomTextView mTitle;
    private ConstraintLayout mDeviceManage;
    private User user;
    private long userId;
    private RecyclerView mRoomList;
    private ConstraintLayout mSelectTypeMenu;
    private ConstraintLayout mAddDeviceMenu;
    private ConstraintLayout mMoveDeviceMenu;
    private ConstraintLayout mDialogBottom;
    private ConstraintLayout mDialogTop;
    private ConstraintLayout mDelete;
    private ConstraintLayout mHeadTop;
    private RecyclerView mDeviceList;
    private CustomTextView mSelectAll;
    private CustomTextView mDialogTitle;
    private CustomTextView mCancle;
    private CustomTextView mDialogDelete;
    private RoomAdapter roomAdapter;
    /**
     * roomNameList holds "name(n)" labels with box counts, and roomNameList1 holds labels with
     * sensor plus body sensor counts. Both follow the order of rooms, and roomAdapter shows one of
     * them depending on the mode, so its position indexes either list.
     */
    private List<String> roomNameList;
    private List<String> roomNameList1;
    private List<Room> rooms;
    private Room wholeRoom;
    private CustomTextView mDeviceName;
    private CustomTextView mTvAddDevice, mTvSensor, mTvBox, mTvGateway, mTvAddSensor, mTvAddBox, mTvAddGateway;
    private ConstraintLayout mAddDevice;
    private ConstraintLayout mSelectLamp;
    private ConstraintLayout mSelectSensor;
    private ConstraintLayout mSelectGateWay;
    private ConstraintLayout mAddSensor;
    private ConstraintLayout mAddLamp;
    private ConstraintLayout mAddGateWay;
    private CustomTextView mDeleteDevice;
    private ConstraintLayout mMoveDevice;
    private Intent intent;
    private Data mData;
    /**
     * Index of the last card opened, or -1 for none. Together with lastClick it drops a repeated
     * tap on the same card, and it is reset whenever the room or the type changes.
     */
    private int position = -1;
    private ImageView mDeviceImg;
    private ImageView mDeviceImgRight;
    private long lastClick;
    /**
     * Time of the last add tap in ms. onActivityResult sets it back to 0, so only an add screen
     * that has not returned yet blocks a new one.
     */
    private long startClickTime;
    private int roomNum;
    /**
     * Kept in a field so onDestroy can unregister it from ResponseUtil.
     */
    private AddDeviceSyncDataListen addDeviceSyncDataListen;

    /**
     * Builds both labels for one room and appends them to roomNameList and roomNameList1; boxes
     * also add their Device to deviceList. A room whose groupId is 0 counts every box in the
     * database, its own first and then all others. Example: 2 boxes in the room and 3 elsewhere
     * give "name(5)". Any other room counts only its own boxes.
     */
    private void addData(Room newRoom) {
        mData = new Data();
        int i = newRoom.getGroupId();
        List<ControllerBoxVo> controllerBoxVoList = new ArrayList<>();
        List<ControllerBox> controllerBoxList = new ArrayList<>();
        if (i == 0) {
            // The eq query and the notEq query together list the room's own boxes ahead of the
            // rest, in that order.
            List<ControllerBox> controllerBoxEq = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(newRoom.getRoomId())).build().list();
            List<ControllerBox> controllerBoxNotEq = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.notEq(newRoom.getRoomId())).build().list();
            controllerBoxList.addAll(controllerBoxEq);
            controllerBoxList.addAll(controllerBoxNotEq);
        } else {
            controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(newRoom.getRoomId())).build().list();
        }
        // The label format is "name(count)". Every place that reads the room name back cuts the
        // label at the last "(".
        roomNameList.add(newRoom.getRoomName() + "(" + controllerBoxList.size() + ")");
        for (ControllerBox controllerBox : controllerBoxList) {
            // Each box's Device is loaded by deviceId and is used for both deviceList and the card
            // VO.
            Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
            deviceList.add(device);
            controllerBoxVoList.add(ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true));
        }

        // Sensors follow the same groupId rule, and plain sensors and body sensors share one
        // count. Example: 1 sensor and 2 body sensors give "name(3)" in roomNameList1.
        List<SensorVo> sensorVoList = new ArrayList<>();
        List<Sensor> sensorList = new ArrayList<>();
        List<BodySensorVo> bodySensorVoList = new ArrayList<>();
        List<BodySensor> bodySensorList = new ArrayList<>();
        if (i == 0) {
            List<Sensor> sensorEq = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(newRoom.getRoomId())).build().list();
            List<Sensor> sensorNotEq = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.notEq(newRoom.getRoomId())).build().list();
            sensorList.addAll(sensorEq);
            sensorList.addAll(sensorNotEq);

            List<BodySensor> bodySensorEq = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(newRoom.getRoomId())).build().list();
            List<BodySensor> bodySensorNotEq = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.notEq(newRoom.getRoomId())).build().list();
            bodySensorList.addAll(bodySensorEq);
            bodySensorList.addAll(bodySensorNotEq);
        } else {
            sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(newRoom.getRoomId())).build().list();
            bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(newRoom.getRoomId())).build().list();
        }
        for (Sensor sensor : sensorList) {
            sensorVoList.add(SensorUtil.createSensorVo(DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId()), sensor, true));
        }
        for (BodySensor bodySensor : bodySensorList) {
            bodySensorVoList.add(BodySensorUtil.createBodySensorVo(DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId()), bodySensor, true));
        }
        roomNameList1.add(newRoom.getRoomName() + "(" + (sensorList.size() + bodySensorList.size()) + ")");

        // Groups this room's VOs under its plain name and adds them to mData.
        RoomList data = new RoomList();
        data.setRoomName(newRoom.getRoomName());
        data.setControllerBoxVoList(controllerBoxVoList);
        data.setSensorVoList(sensorVoList);
        data.setBodySensorVoList(bodySensorVoList);
        mData.addData(data);
    }

    /**
     * Binds every view and registers this activity as click listener on cancel, select all, the
     * delete bar, back and the menu icon. It ends with bars and menus hidden, which also arms the
     * three menu toggles so the first tap opens a menu.
     */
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
        // The header's success slot is reused as a menu button; its click is handled by the
        // common_head_tv_success case, which toggles the delete and move menu.
        mMenu.setImageResource(R.mipmap.menu_icon);
        mMenu.setOnClickListener(this);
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
        setDialogDismiss();
        setMenuDismiss();
    }

    /**
     * Loads the user and all rooms, registers the sync listener, then builds the room labels. It
     * must run before initView, because the RoomAdapter built there receives roomNameList, which
     * initViewData creates.
     */
    private void initData() {
        userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        rooms = DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        // Each callback runs on FULL_TASK_EXECUTOR. It replaces the first card whose ADR_S equals
        // the incoming one and stops there; with no match the list stays as it was.
        addDeviceSyncDataListen = new AddDeviceSyncDataListen() {
            @Override
            public void syncBodySensorData(BodySensorVo bodySensorVo) {
                JedverApplication.FULL_TASK_EXECUTOR.execute(() -> {
                    for (int i = 0; i < mSensorVoList.size(); i++) {
                        // A body sensor update is converted to CommonSensor so it fits the merged
                        // sensor list.
                        if (mSensorVoList.get(i).getADR_S().equals(bodySensorVo.getADR_S())) {
                            mSensorVoList.set(i, SensorUtil.createCommonSensor(bodySensorVo));
                            break;
                        }
                    }
                });
            }

            @Override
            public void syncBoxData(ControllerBoxVo vo) {
                JedverApplication.FULL_TASK_EXECUTOR.execute(() -> {
                    for (int i = 0; i < mControllerBoxVoList.size(); i++) {
                        if (mControllerBoxVoList.get(i).getADR_S().equals(vo.getADR_S())) {
                            mControllerBoxVoList.set(i, vo);
                            break;
                        }
                    }
                });
            }

            @Override
            public void syncSensorData(SensorVo vo) {
                JedverApplication.FULL_TASK_EXECUTOR.execute(() -> {
                    for (int i = 0; i < mSensorVoList.size(); i++) {
                        if (mSensorVoList.get(i).getADR_S().equals(vo.getADR_S())) {
                            mSensorVoList.set(i, SensorUtil.createCommonSensor(vo));
                            break;
                        }
                    }
                });
            }
        };
        // Registers the listener with the ResponseUtil singleton; onDestroy registers null in its
        // place.
        ResponseUtil.getInstance().setAddDeviceSyncDataListen(addDeviceSyncDataListen);
        initViewData();
    }

    /**
     * Sets up the room strip and the device grid. A room tap stores the index, clears position so
     * the repeat-tap guard does not carry over to the new room, and reloads the grid for the
     * current mode.
     */
    private void initView() {
        mTitle.setText(getString(R.string.str_device));

        // Starts on the box labels; updateDeviceList later swaps in the list that fits the mode.
        roomAdapter = new RoomAdapter(this, roomNameList, new RoomAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                roomNum = position;
                DeviceManagerActivity.this.position = -1;
                updateDeviceList(mDeviceName.getText().toString());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRoomList.setLayoutManager(linearLayoutManager);
        mRoomList.setAdapter(roomAdapter);

        mDeviceList.setLayoutManager(new GridLayoutManager(this, 2));
        // The span of 2 passed to the decoration must match the GridLayoutManager span of 2, or
        // the spacing is computed for the wrong column count.
        mDeviceList.addItemDecoration(new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.dimX_12px), true));
        controllerBoxDeviceAdapter = new ControllerBoxDeviceAdapter(this, mControllerBoxVoList, new ControllerBoxDeviceAdapter.OnItemClickListen() {

            @Override
            public void onItemClick(int position) {
                // Drops a second tap on the same card within 2000 ms; a tap on a different card
                // opens at once. Example: card 3 tapped at t=0 and again at t=1500 is ignored, but
                // a tap at t=2500 opens it.
                if (DeviceManagerActivity.this.position == position) {
                    if ((System.currentTimeMillis() - lastClick) < 2000) {
                        return;
                    }
                }
                lastClick = System.currentTimeMillis();
                DeviceManagerActivity.this.position = position;

                // DEV_TYPE is a hex string parsed in base 16, so "64" gives 100 and opens the air
                // conditioner screen, "76" gives 118 and opens the RGB CW screen, and "40" to "43"
                // open the switch relay screen. Any other type opens DeviceSettingsActivity. A
                // value that is not hex makes parseInt throw NumberFormatException.
                if (Integer.parseInt(mControllerBoxVoList.get(position).getDEV_TYPE(), 16) == 100) {
                    // This branch sends only adrS; the other three also send the plain room name.
                    Intent intent = new Intent(DeviceManagerActivity.this, DeviceAirConditionControllerSettingActivity.class);
                    intent.putExtra("adrS", mControllerBoxVoList.get(position).getADR_S());
                    startActivityForResult(intent, SET_CONTROLLERBOX);
                } else if (Integer.parseInt(mControllerBoxVoList.get(position).getDEV_TYPE(), 16) == 118) {
                    // Gets the plain room name by cutting the selected strip label at its last
                    // "(".
                    String s = roomNameList.get(roomAdapter.getPosition());
                    String substring = s.substring(0, s.lastIndexOf("("));
                    Intent intent = new Intent(DeviceManagerActivity.this, DeviceRgbCwNewSettingsActivity.class);
                    intent.putExtra("deviceType", "控制设备");
                    intent.putExtra("adrS", mControllerBoxVoList.get(position).getADR_S());
                    intent.putExtra("roomName", substring);
                    startActivityForResult(intent, SET_CONTROLLERBOX);
                } else if (Integer.parseInt(mControllerBoxVoList.get(position).getDEV_TYPE(), 16) == 0x40 ||
                        Integer.parseInt(mControllerBoxVoList.get(position).getDEV_TYPE(), 16) == 0x41 ||
                        Integer.parseInt(mControllerBoxVoList.get(position).getDEV_TYPE(), 16) == 0x42 ||
                        Integer.parseInt(mControllerBoxVoList.get(position).getDEV_TYPE(), 16) == 0x43) {
                    String s = roomNameList.get(roomAdapter.getPosition());
                    String substring = s.substring(0, s.lastIndexOf("("));
                    Intent intent = new Intent(DeviceManagerActivity.this, DeviceSwitchRelaySettingsActivity.class);
                    intent.putExtra("deviceType", "控制设备");
                    intent.putExtra("adrS", mControllerBoxVoList.get(position).getADR_S());
                    intent.putExtra("roomName", substring);
                    startActivityForResult(intent, SET_CONTROLLERBOX);
                } else {
                    String s = roomNameList.get(roomAdapter.getPosition());
                    String substring = s.substring(0, s.lastIndexOf("("));
                    Intent intent = new Intent(DeviceManagerActivity.this, DeviceSettingsActivity.class);
                    intent.putExtra("deviceType", "控制设备");
                    intent.putExtra("adrS", mControllerBoxVoList.get(position).getADR_S());
                    intent.putExtra("roomName", substring);
                    startActivityForResult(intent, SET_CONTROLLERBOX);
                }
            }

            // Per the adapter callbacks, a long press enters check mode, refreshes the selected
            // count and shows the top and bottom bars; onItemLongChecked hides the bars again.
            @Override
            public void onItemLongCheck(int position) {
                updateBoxDialogTitle();
                setDialogShow();
            }

            @Override
            public void onItemChecked(int position) {
                updateBoxDialogTitle();
            }

            @Override
            public void onItemLongChecked(int position) {
                setDialogDismiss();
            }
        });
        sensorDeviceAdapter = new SensorDeviceAdapter(this, mSensorVoList, new SensorDeviceAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                // Sensor cards use a 1000 ms repeat window, half the box window.
                if (DeviceManagerActivity.this.position == position) {
                    if ((System.currentTimeMillis() - lastClick) < 1000) {
                        return;
                    }
                }
                lastClick = System.currentTimeMillis();
                // Reads roomNameList even in sensor mode. Both label lists hold the rooms in the
                // same order with the same name before "(", so the cut name is the same.
                String s = roomNameList.get(roomAdapter.getPosition());
                String substring = s.substring(0, s.lastIndexOf("("));
                DeviceManagerActivity.this.position = position;
                lastClick = System.currentTimeMillis();
                Intent intent;
                // Sensor DEV_TYPE is a number compared directly; 0x40 to 0x43 open the relay
                // sensor screen and all other types open the generic one.
                if (mSensorVoList.get(position).getDEV_TYPE() == 0x40 || mSensorVoList.get(position).getDEV_TYPE() == 0x41 || mSensorVoList.get(position).getDEV_TYPE() == 0x42 || mSensorVoList.get(position).getDEV_TYPE() == 0x43) {
                    intent = new Intent(DeviceManagerActivity.this, DeviceSensorRelaySettingsActivity.class);
                } else {
                    intent = new Intent(DeviceManagerActivity.this, DeviceSettingsActivity.class);
                }
                intent.putExtra("deviceType", "传感器");
                intent.putExtra("adrS", mSensorVoList.get(position).getADR_S());
                intent.putExtra("roomName", substring);
                startActivityForResult(intent, SET_SENSOR);
            }

            @Override
            public void onItemLongCheck(int position) {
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
        // The box adapter is attached first; updateDeviceList then attaches the adapter for the
        // current mode, or none.
        mDeviceList.setAdapter(controllerBoxDeviceAdapter);
        updateDeviceList(mDeviceName.getText().toString());
    }

    /**
     * Creates new label lists instead of clearing the old ones, so roomAdapter still holds the old
     * list until updateDeviceList passes it the new one. rooms is the list loaded in initData and
     * is not re-read here.
     */
    private void initViewData() {
        roomNameList = new ArrayList<>();
        roomNameList1 = new ArrayList<>();
        deviceList.clear();
        for (Room newRoom : rooms) {
            addData(newRoom);
        }
    }

    /**
     * Re-applies every string resource so that visible text follows the new configuration's
     * resources.
     */
    private void initViewUI() {
        // count holds the last selection total, set by updateBoxDialogTitle or
        // updateSensorDialogTitle.
        mDialogTitle.setText(getString(R.string.str_device_selected_devices, count));
        mTitle.setText(getString(R.string.str_device));
        // The mode label is passed through DeviceUtil.getDeviceType. updateDeviceList and onClick
        // only recognise the mode when the result equals getString(R.string.lamp) or
        // getString(R.string.sensor).
        mDeviceName.setText(DeviceUtil.getDeviceType(mDeviceName.getText().toString(), this));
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
     * Leaves check mode visually: it hides both bars, re-enables the type selector and the add
     * button, and shows the header again.
     */
    private void setDialogDismiss() {
        mSelectDevice.setEnabled(true);
        mAddDevice.setEnabled(true);
        mDialogTop.setVisibility(View.GONE);
        mDialogBottom.setVisibility(View.GONE);
        mHeadTop.setVisibility(View.VISIBLE);
    }

    /**
     * Disables the type selector and the add button while check mode is active. INVISIBLE keeps
     * the header's space, so the layout below does not jump.
     */
    private void setDialogShow() {
        mSelectDevice.setEnabled(false);
        mAddDevice.setEnabled(false);
        mDialogTop.setVisibility(View.VISIBLE);
        mDialogBottom.setVisibility(View.VISIBLE);
        mHeadTop.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides all three popup menus and arms each toggle, so the next tap on any of the three
     * buttons opens its menu.
     */
    private void setMenuDismiss() {
        mSelectTypeMenu.setVisibility(View.GONE);
        mAddDeviceMenu.setVisibility(View.GONE);
        mMoveDeviceMenu.setVisibility(View.GONE);
        isShow = true;
        isSelect = true;
        isDelete = true;
    }

    /**
     * Counts the true check flags, for example [true, false, true] gives 2, and keeps the total in
     * count for initViewUI.
     */
    private void updateBoxDialogTitle() {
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

    /**
     * count is reset to 0 before the loop so earlier totals do not add up.
     */
    private void updateSensorDialogTitle() {
        list = sensorDeviceAdapter.getList();
        // Like the box version, this stores the total in count, which initViewUI uses to rebuild
        // the dialog title after a configuration change.
        count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)) {
                count++;
            }
        }
        mDialogTitle.setText(getString(R.string.str_device_selected_devices, count));
    }

    /**
     * The lamp and sensor titles rebuild the grid. Any other title, such as the gateway, clears
     * the grid, shows plain room names and closes the menus.
     */
    private void updateDeviceList(String title) {
        if (getString(R.string.lamp).equals(title)) {
            // Switches the strip to the box-count labels before reading one, so
            // roomAdapter.getPosition indexes the list it is showing.
            roomAdapter.updateList(roomNameList);
            String s = roomNameList.get(roomAdapter.getPosition());
            // Takes the text before the last "(" to get the room name back from a label that
            // addData built as "name(count)". The room is then found by name with unique(), so
            // each room name must appear only once in the Room table.
            String substring = s.substring(0, s.lastIndexOf("("));
            Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(substring)).build().unique();
            mControllerBoxVoList = new ArrayList<>();
            List<ControllerBox> controllerBoxList = new ArrayList<>();
            // Uses the same groupId 0 rule as addData, so the grid shows as many cards as the
            // label counts.
            if (room.getGroupId() == 0) {
                List<ControllerBox> controllerBoxEq = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<ControllerBox> controllerBoxNotEq = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
                controllerBoxList.addAll(controllerBoxEq);
                controllerBoxList.addAll(controllerBoxNotEq);
            } else {
                controllerBoxList = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            }
            for (ControllerBox controllerBox : controllerBoxList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
                ControllerBoxVo controllerBoxVo = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
                mControllerBoxVoList.add(controllerBoxVo);
            }
            // The adapter is attached again because sensor mode or the other-title branch may have
            // replaced or removed it.
            mDeviceList.setAdapter(controllerBoxDeviceAdapter);
            controllerBoxDeviceAdapter.updateData(mControllerBoxVoList);
        } else if (getString(R.string.sensor).equals(title)) {
            // Sensor mode shows the sensor-count labels.
            roomAdapter.updateList(roomNameList1);
            String s = roomNameList1.get(roomAdapter.getPosition());
            String substring = s.substring(0, s.lastIndexOf("("));
            Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(substring)).build().unique();
            List<SensorVo> sensorVoList = new ArrayList<>();
            List<Sensor> sensorList = new ArrayList<>();
            List<BodySensorVo> bodySensorVoList = new ArrayList<>();
            List<BodySensor> bodySensorList = new ArrayList<>();
            // A new list object replaces the old one; sensorDeviceAdapter.updateData receives the
            // new object, and the click handlers read this field.
            mSensorVoList = new ArrayList<>();
            // Same groupId 0 rule as addData, applied to both sensor tables.
            if (room.getGroupId() == 0) {
                List<Sensor> sensorEq = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<Sensor> sensorNotEq = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
                sensorList.addAll(sensorEq);
                sensorList.addAll(sensorNotEq);

                List<BodySensor> bodySensorEq = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                List<BodySensor> bodySensorNotEq = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.notEq(room.getRoomId())).build().list();
                bodySensorList.addAll(bodySensorEq);
                bodySensorList.addAll(bodySensorNotEq);
            } else {
                sensorList = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
                bodySensorList = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.RoomId.eq(room.getRoomId())).build().list();
            }
            for (Sensor sensor : sensorList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(sensor.getDeviceId());
                SensorVo sensorVo = SensorUtil.createSensorVo(device, sensor, true);
                sensorVoList.add(sensorVo);
            }
            for (BodySensor bodySensor : bodySensorList) {
                Device device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(bodySensor.getDeviceId());
                BodySensorVo bodySensorVo = BodySensorUtil.createBodySensorVo(device, bodySensor, true);
                bodySensorVoList.add(bodySensorVo);
            }
            // Plain sensors and body sensors are merged into one CommonSensor list for the single
            // sensor adapter.
            mSensorVoList.addAll(SensorUtil.createCommonSensor(sensorVoList, bodySensorVoList));
            mDeviceList.setAdapter(sensorDeviceAdapter);
            sensorDeviceAdapter.updateData(mSensorVoList);
        } else {
            // Any other mode shows names without counts and removes the grid adapter, so no cards
            // are shown.
            List<String> plainNames = new ArrayList<>();
            for (Room r : rooms) plainNames.add(r.getRoomName());
            roomAdapter.updateList(plainNames);
            mDeviceList.setAdapter(null);
        }
        // Every mode or room change closes any open menu.
        setMenuDismiss();
    }

    /**
     * Rebuilds the labels and the grid after a child screen returns RESULT_OK. startClickTime is
     * cleared first for any result, so the add buttons work again at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        startClickTime = 0;
        if (requestCode == MOVECODE && resultCode == RESULT_OK) {
            String s = data.getStringExtra("roomName");
            // The target room is found by the returned name together with the current user's id.
            Room room = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(s)).where(RoomDao.Properties.UserId.eq(user.getUserId())).build().unique();
            if (data.getBooleanExtra("isChange", false)) {
                if (mDeviceName.getText().toString().equals(getString(R.string.lamp))) {
                    ControllerBox controllerBox = null;
                    if (!s.equals(roomNameList.get(roomAdapter.getPosition()))) {
                        for (ControllerBoxVo vo : mDMBoxList) {
                            controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().where(ControllerBoxDao.Properties.DeviceId.eq(vo.getDeviceId())).build().unique();
                        }
                        initViewData();
                        updateDeviceList(mDeviceName.getText().toString());
                    }
                } else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))) {
                    if (!s.equals(roomNameList1.get(roomAdapter.getPosition()))) {
                        for (CommonSensor sensor : mDMSensorList) {
                            // DEV_TYPE 0x0D marks a body sensor, which lives in the BodySensor
                            // table; all other types are looked up in the Sensor table. Each row
                            // is moved to the target room and written back.
                            if (sensor.getDEV_TYPE() == 0x0D) {
                                BodySensor bodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                                bodySensor = BodySensorUtil.changeRoom(bodySensor, room);
                                DaoSessionUtils.updateDbBean(bodySensor);
                            } else {
                                Sensor mSensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                                mSensor = SensorUtil.copySensor(mSensor, room);
                                DaoSessionUtils.updateDbBean(mSensor);
                            }
                        }
                        // Labels are rebuilt before the grid because updateDeviceList reads the
                        // new label lists.
                        initViewData();
                        updateDeviceList(mDeviceName.getText().toString());
                    }
                }
            }
            setDialogDismiss();
        } else if (requestCode == SET_CONTROLLERBOX && resultCode == RESULT_OK) {
            // Settings and add results all refresh the same way: labels first, then the grid.
            initViewData();
            updateDeviceList(mDeviceName.getText().toString());
        } else if (requestCode == SET_SENSOR && resultCode == RESULT_OK) {
            initViewData();
            updateDeviceList(mDeviceName.getText().toString());
        } else if (requestCode == ADD_DEVICE && resultCode == RESULT_OK) {
            initViewData();
            updateDeviceList(mDeviceName.getText().toString());
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.common_head_tv_success:
                // The menu icon toggles the delete and move menu and closes the other two.
                if (isDelete) {
                    mSelectTypeMenu.setVisibility(View.GONE);
                    mAddDeviceMenu.setVisibility(View.GONE);
                    mMoveDeviceMenu.setVisibility(View.VISIBLE);
                    isDelete = false;
                } else {
                    setMenuDismiss();
                }
                break;
            case R.id.device_manage_cl:
                setMenuDismiss();
                break;
            case R.id.device_manage_rl_add_lamp_device:
                // Taps within 5000 ms of the last add are ignored. Example: an add at t=0 blocks a
                // tap at t=3000, but a returning result resets the timer to 0.
                if ((System.currentTimeMillis() - startClickTime) < 5000) return;
                startClickTime = System.currentTimeMillis();
                intent = new Intent(this, DeviceAddActivity.class);
                intent.putExtra("deviceType", "ControllerBox");
                startActivityForResult(intent, ADD_DEVICE);
                setMenuDismiss();
                break;
            case R.id.device_manage_rl_add_sensor_device:
                if ((System.currentTimeMillis() - startClickTime) < 5000) return;
                startClickTime = System.currentTimeMillis();
                intent = new Intent(this, DeviceAddActivity.class);
                intent.putExtra("deviceType", "Sensor");
                startActivityForResult(intent, ADD_DEVICE);
                setMenuDismiss();
                break;
            case R.id.device_manage_rl_device_add:
                if (isShow) {
                    mSelectTypeMenu.setVisibility(View.GONE);
                    mAddDeviceMenu.setVisibility(View.VISIBLE);
                    mMoveDeviceMenu.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    setMenuDismiss();
                }
                break;
            case R.id.device_manage_rl_gateway_device:
                // With the gateway title, updateDeviceList takes its other branch, showing plain
                // room names and an empty grid.
                mDeviceName.setText(getString(R.string.gateway));
                mDeviceImg.setImageResource(R.mipmap.gateway_ic);
                updateDeviceList(mDeviceName.getText().toString());
                position = -1;
                break;
            case R.id.device_manage_rl_lamp_device:
                mDeviceName.setText(getString(R.string.lamp));
                mDeviceImg.setImageResource(R.mipmap.device_light_ic);
                updateDeviceList(mDeviceName.getText().toString());
                position = -1;
                break;
            case R.id.device_manage_rl_sensor_device:
                mDeviceName.setText(getString(R.string.sensor));
                mDeviceImg.setImageResource(R.mipmap.sensor_ic);
                updateDeviceList(mDeviceName.getText().toString());
                position = -1;
                break;

            case R.id.device_manage_rv_select_deviceType:
                if (isSelect) {
                    mSelectTypeMenu.setVisibility(View.VISIBLE);
                    mAddDeviceMenu.setVisibility(View.GONE);
                    mMoveDeviceMenu.setVisibility(View.GONE);
                    isSelect = false;
                } else {
                    setMenuDismiss();
                }
                break;
            // Turns on the check boxes for the current mode, shows its selected total and opens
            // the bars; in any other mode the bars open with no check boxes.
            case R.id.device_manage_tv_delete_device:
                if (mDeviceName.getText().toString().equals(getString(R.string.lamp))) {
                    controllerBoxDeviceAdapter.setShowCheck(true);
                    updateBoxDialogTitle();
                } else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))) {
                    sensorDeviceAdapter.setShowCheck(true);
                    updateSensorDialogTitle();
                }
                setDialogShow();
                setMenuDismiss();
                break;
            case R.id.dialog_bottom_cl_del:
                // Collects the checked items by index from the adapter flags, deletes each through
                // DeviceUtil with the current network state, then leaves check mode and rebuilds
                // the labels and the grid.
                isDelete = false;
                mDMBoxList.clear();
                mDMSensorList.clear();
                if (mDeviceName.getText().toString().equals(getString(R.string.lamp))) {
                    list = controllerBoxDeviceAdapter.getList();
                    for (int i = 0; i < mControllerBoxVoList.size(); i++) {
                        if (list.get(i)) {
                            mDMBoxList.add(mControllerBoxVoList.get(i));
                        }
                    }
                    for (ControllerBoxVo vo : mDMBoxList) {
                        DeviceUtil.deleteDevice(vo, isConnectNetWork());
                    }
                    controllerBoxDeviceAdapter.setShowCheck(false);
                    initViewData();
                    updateDeviceList(mDeviceName.getText().toString());
                } else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))) {
                    list = sensorDeviceAdapter.getList();
                    for (int i = 0; i < mSensorVoList.size(); i++) {
                        if (list.get(i)) {
                            mDMSensorList.add(mSensorVoList.get(i));
                        }
                    }
                    for (CommonSensor sensor : mDMSensorList) {
                        // 0x0D again selects the BodySensor table; other types use the Sensor
                        // table.
                        if (sensor.getDEV_TYPE() == 0x0D) {
                            BodySensor bodySensor = DaoSessionUtils.getDaoInstance().getBodySensorDao().queryBuilder().where(BodySensorDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                            DeviceUtil.deleteDevice(bodySensor, isConnectNetWork());
                        } else {
                            Sensor mSensor = DaoSessionUtils.getDaoInstance().getSensorDao().queryBuilder().where(SensorDao.Properties.DeviceId.eq(sensor.getDeviceId())).build().unique();
                            DeviceUtil.deleteDevice(mSensor, isConnectNetWork());
                        }
                    }

                    sensorDeviceAdapter.setShowCheck(false);
                    initViewData();
                    updateDeviceList(mDeviceName.getText().toString());
                }
                setDialogDismiss();
                setMenuDismiss();
                break;
            // Cancel leaves check mode without deleting anything.
            case R.id.top_dialog_tv_cancel:
                if (mDeviceName.getText().toString().equals(getString(R.string.lamp))) {
                    controllerBoxDeviceAdapter.setShowCheck(false);
                } else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))) {
                    sensorDeviceAdapter.setShowCheck(false);
                }
                setDialogDismiss();
                setMenuDismiss();
                break;
            case R.id.top_dialog_tv_success:
                // Select all marks every card through the adapter and refreshes the count shown in
                // the title.
                if (mDeviceName.getText().toString().equals(getString(R.string.lamp))) {
                    controllerBoxDeviceAdapter.setAllSelect();
                    updateBoxDialogTitle();
                } else if (mDeviceName.getText().toString().equals(getString(R.string.sensor))) {
                    sensorDeviceAdapter.setAllSelect();
                    updateSensorDialogTitle();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initViewUI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        findView();
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        addDeviceSyncDataListen = null;
        ResponseUtil.getInstance().setAddDeviceSyncDataListen(addDeviceSyncDataListen);
    }
}

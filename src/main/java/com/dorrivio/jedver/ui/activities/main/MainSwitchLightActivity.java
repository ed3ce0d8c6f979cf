/*
 * Shows one relay channel of a controller box in a room and switches it over Bluetooth
 * advertising, then hands the changed box back to the caller. onCreate binds the views first.
 * initData then loads the user, room, box and device rows using the intent extras. initHandle
 * creates the main-thread handler, and initView fills the views; both depend on the rows that
 * initData loaded. A tap on the switch flips the box's open flag in memory and queues message 3,
 * which sends the command. The flag reaches the database only when the screen is left by back or
 * dismiss.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

//开/关灯
public class MainSwitchLightActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Network password of the current user, turned from its ASCII text into hex bytes and then
     * ints; it is passed to both Bluetooth send paths.
     */
    private int[] netPwd;
    private Room deviceRoom;
    private String roomName;
    private float end = 0;
    /**
     * Set on each switch tap before the flip. The handler reads this field when message 3 runs, so
     * a delayed send carries the value from the latest tap.
     */
    private boolean isOpen;
    private CountDownTimer timer;
    private Handler mHandler;
    /**
     * First value parsed from the box's LAMP_PO hex string; controlLamp sends it as the first data
     * int and writes it back to LAMP_PO.
     */
    private int currentLampPo = 0;
    private int changeLampPo = 0;

    private User user;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo;
    private Device device;

    private ImageView mLampImg;
    private ImageView mLampClose;
    private ImageView mLampDismiss;
    private CustomTextView mLampRoomName;
    private CustomTextView mLampDeviceName;


    private long lastSendAdTime = 0;//记录上次发送的时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_switch_light);

        findView();
        initData();
        initHandle();
        initView();
    }

    private void findView() {

        mLampImg = findViewById(R.id.main_sceneDetail_one_color_lamp_img);
        mLampClose = findViewById(R.id.main_sceneDetail_lamp_close);
        mLampClose.setOnClickListener(this);


        mLampDismiss = findViewById(R.id.main_sceneDetail_lamp_dismiss);
        mLampDismiss.setOnClickListener(this);

        mLampRoomName = findViewById(R.id.main_sceneDetail_lamp_roomName);
        mLampDeviceName = findViewById(R.id.main_sceneDetail_lamp_deviceName);
    }

    /**
     * Needs the intent extras roomName and Box. The room is matched by name and current user id,
     * and the box by the Box extra's device id and channel within that room. Both queries must
     * find their row, because the results are dereferenced right after.
     */
    private void initData() {
        checkBLE();
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));

        roomName = getIntent().getStringExtra("roomName");
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(userId)).build().unique();
        controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");


        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                .where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId()))
                .build().unique();






        // The device row is keyed by the box's device id; its type and MAC are used by controlLamp
        // and by the vo built for message 3.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());

        currentLampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];

    }

    public void initView() {
        mLampRoomName.setText(roomName);
        mLampDeviceName.setText(controllerBox.getName());

        // The relay image follows the stored open flag, so the screen starts in step with the
        // database row.
        if (controllerBox.getIsOpen()){
            mLampImg.setBackground(getDrawable(R.mipmap.relay_open));
        }else {
            mLampImg.setBackground(getDrawable(R.mipmap.relay));
        }
        // Restarts a three-second timer whose callbacks are empty, so nothing on screen changes
        // when it ends.
        viewGone();
    }

    /**
     * Back does the same as the dismiss button: it persists the box, including a toggled open
     * flag, and returns it under the extra key box with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        DaoSessionUtils.updateDbBean(controllerBox);

        Intent intent = new Intent();
        intent.putExtra("box",controllerBox);
        setResult(RESULT_OK,intent);

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_sceneDetail_lamp_close:

                // Returns when openBLE reports false, so the flag is never flipped without a send
                // being queued.
                if (!openBLE()) return;

                isOpen = controllerBox.getIsOpen();
                // Keeps sends at least 550 ms apart. Example: if the last send was 200 ms ago,
                // message 3 is posted with a 350 ms delay. While that message is pending, further
                // taps post nothing and only update isOpen for it.
                if (System.currentTimeMillis() - lastSendAdTime >= 550) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    if (!mHandler.hasMessages(3))
                        mHandler.sendEmptyMessageDelayed(3, 550 - (System.currentTimeMillis()
                                - lastSendAdTime));
                }


                if (!isOpen) {
                    currentLampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                    mLampImg.setBackground(getDrawable(R.mipmap.relay_open));

                } else {
                    mLampImg.setBackground(getDrawable(R.mipmap.relay));

                }

                // The new state stays in memory until onBackPressed or the dismiss branch persists
                // it.
                controllerBox.setIsOpen(!controllerBox.getIsOpen());

                break;
            case R.id.main_sceneDetail_lamp_dismiss:
                DaoSessionUtils.updateDbBean(controllerBox);

                Intent intent = new Intent();
                intent.putExtra("box",controllerBox);
                setResult(RESULT_OK,intent);

                finish();
                break;
        }
    }


    public void viewGone() {
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {


            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void initHandle() {
        // Bound to the main looper, so sends and lastSendAdTime updates run on the UI thread in
        // order with the click handler.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // 2: 调光, 3: 开/关灯
                switch (msg.what) {
                    case 2:
                        controlLamp();
                        break;
                    case 3:
                        // Built from the current device and box rows at send time, so it reflects
                        // the box as loaded and changed here.
                        ControllerBoxVo controllerBoxVo = DeviceUtil.createControllBoxVo(device,controllerBox);
                        ControllerBoxUtil.openOrCloseLamp(mBluetoothAdapter, netPwd, controllerBoxVo,isOpen);

                        // Stamped after the send; onClick measures the 550 ms gap from this time.
                        lastSendAdTime = System.currentTimeMillis();
                        break;
                }
            }
        };
    }

    /**
     * 调光
     */
    private void controlLamp() {
        int addr = DeviceUtil.createAddr(1, 1, 0);
        int[] data = new int[]{currentLampPo, 00, 00, 00, 00}; // 控制项目从低字节开始

        // The same data goes out twice: first through the gateway as a hex string, then by
        // Bluetooth advertising below.
        GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), device.getDEV_TYPE(), 1, device.getMAC(), CommonUtils.ints2HexString(data));

        // An ADR_S longer than two characters holds two address parts, which ControllerBoxUtil
        // splits. A short one is parsed as one hex byte and sent with a zero first part; for
        // example, "1A" becomes 0 and 26.
        if (controllerBox.getADR_S().length() > 2) {
            int adr1 = ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S());
            int adr2 = ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S());
            DeviceUtil.controllerAdrSAd(
                    mBluetoothAdapter,
                    netPwd,
                    addr,
                    30,
                    adr1,
                    adr2,
                    data);
        } else {
            DeviceUtil.controllerAdrSAd(
                    mBluetoothAdapter,
                    netPwd,
                    addr,
                    30,
                    0,
                    Integer.parseInt(controllerBox.getADR_S(), 16),
                    data);
        }


        lastSendAdTime = System.currentTimeMillis();

        // Stores the sent level as unpadded lowercase hex; for example, 26 becomes "1a" and 5
        // becomes "5".
        controllerBox.setLAMP_PO(Integer.toHexString(currentLampPo));
    }
}

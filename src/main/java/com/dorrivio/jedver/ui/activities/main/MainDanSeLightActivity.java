/*
 * Shows one single-colour lamp's brightness and on/off state and sends changes to the lamp, both
 * through the gateway and as Bluetooth advertisements. onCreate loads the user, room, controller
 * box and device from the database using the "roomName" and "Box" intent extras. A vertical drag
 * on the background image sets the brightness, and the close button toggles power. Sends go
 * through a main-looper Handler so that they are at least 550 ms apart. Leaving by the dismiss
 * button or Back flushes any queued brightness send, saves the controller box and returns it as
 * the "box" result extra.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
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
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

/**
 * 单色灯
 */


public class MainDanSeLightActivity extends BaseActivity implements View.OnClickListener{
    private CustomTextView mLampRoomName,mLampDeviceName,mLampPoNum;
    private ImageView mLampImg;
    private ImageView mLampCenterImg;
    private ImageView mLampClose,mLampDismiss;
    /**
     * Background colours picked from the current brightness, or the fixed "closed" colours when
     * the lamp is off; initView, onClick and changeLampPo update them together.
     */
    private int lampColorNum,lampCenterColorNum;
    private VerticalSeekBar mOneLampSeekBar;
    private ImageView mLampBgImg;
    private float start = 0;
    private float end = 0;
    private float change = 0;
    /**
     * currentLampPo is the 0–255 brightness that controlLamp sends and stores. changeLampPo is the
     * value taken straight from the drag position and shown on the seek bar.
     */
    private int currentLampPo = 0, changeLampPo = 0;
    private String roomName;
    private User user;
    private int[] netPwd;
    private Room deviceRoom;
    private Device device;
    private ControllerBoxVo controllerBoxVo;
    private ControllerBox controllerBox;
    /**
     * Power state read just before a toggle; the message-3 handler reads this field when it runs,
     * so a queued send uses the most recently read state.
     */
    private boolean isOpen;
    /**
     * Time of the last send, which both message 2 and message 3 set; it drives the 550 ms spacing.
     */
    private long lastSendAdTime = 0;
    private Handler mHandler;
    private static final int REQUEST_ENABLE_BLUETOOTH = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dan_se_light);
        findView();
        initData();
        initHandle();
        initView();
    }

    private void findView() {
        mLampImg = findViewById(R.id.main_sceneDetail_one_color_lamp_img);
        mLampPoNum = findViewById(R.id.main_one_tv_lampPo_num);
        mLampCenterImg = findViewById(R.id.main_sceneDetail_one_color_lamp_center_img);
        mLampClose = findViewById(R.id.main_sceneDetail_lamp_close);
        mLampClose.setOnClickListener(this);
        mLampDismiss = findViewById(R.id.main_sceneDetail_lamp_dismiss);
        mLampDismiss.setOnClickListener(this);
        mLampRoomName = findViewById(R.id.main_sceneDetail_lamp_roomName);
        mLampDeviceName = findViewById(R.id.main_sceneDetail_lamp_deviceName);
        mOneLampSeekBar = findViewById(R.id.main_sceneDetail_one_lamp_seekbar);
        mLampBgImg = findViewById(R.id.main_sceneDetail_lamp_Img);
    }

    /**
     * Each lookup depends on the previous one: the room gives the roomId for the controller-box
     * query, and the box gives the deviceId for the device load. A missing room or box leaves null
     * and causes a NullPointerException at the next dereference.
     */
    private void initData() {

        checkBLE();
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        String pwd = user.getNetPwd();
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(pwd));

        roomName = getIntent().getStringExtra("roomName");
        deviceRoom = DaoSessionUtils.getDaoInstance().
                getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName))
                .where(RoomDao.Properties.UserId.eq(userId)).build().unique();

        controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                .where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId()))
                .build().unique();

        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());

        // LAMP_PO is stored as a hex string; controlLamp writes it back with Integer.toHexString,
        // so 200 round-trips as "c8".
        int i = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
        currentLampPo = i;
    }

    private void initHandle(){
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    // Hides the brightness bar and percentage at once, unlike the 3-second delay
                    // in viewGone.
                    case 1:
                        mOneLampSeekBar.setVisibility(View.GONE);
                        mLampPoNum.setVisibility(View.GONE);
                        break;
                    // Queued brightness send, posted by the touch listener now or after the
                    // remaining throttle time.
                    case 2:
                        controlLamp();
                        break;
                    case 3:
                        // Builds a fresh value object from the current device and box so the power
                        // command addresses the right channel.
                        ControllerBoxVo controllerBoxVo = DeviceUtil.createControllBoxVo(device, controllerBox);
                        ControllerBoxUtil.openOrCloseLamp(mBluetoothAdapter,netPwd,controllerBoxVo,isOpen);
                        lastSendAdTime = System.currentTimeMillis();
                        break;
                }
            }
        };
    }

    /**
     * The seek bar is disabled because brightness is changed only through touches on the
     * background image.
     */
    public void initView() {       //界面类型从首页的状态改变

        mLampRoomName.setText(roomName);
        mLampDeviceName.setText(controllerBox.getName());
        mOneLampSeekBar.setEnabled(false);

        if (controllerBox.getIsOpen()) {
            int[] ints = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO());
            mOneLampSeekBar.setProgress(ints[0]);
            // Integer division truncates, so a brightness of 128 shows as 50%.
            mLampPoNum.setText(currentLampPo * 100 / 255 + "%");
            // 根据当前亮度获取灯的颜色
            lampColorNum = ControllerBoxUtil.getOneLampImageColor(currentLampPo);

            // 改变中心的图标
            lampCenterColorNum = ControllerBoxUtil.getOneLampCenterImageColor(currentLampPo);
            mLampBgImg.setEnabled(true);
        } else {
            mLampPoNum.setText("0%");
            mOneLampSeekBar.setProgress(0);
            lampColorNum = ControllerBoxUtil.getCloseLampImageColor();
            lampCenterColorNum = ControllerBoxUtil.getCloseLampCenterImageColor();
            mLampBgImg.setEnabled(false);
        }
        // 对灯光图标进行颜色改变
        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
        mLampImg.setBackgroundColor(lampColorNum);
        mLampBgImg.setBackgroundColor(lampColorNum);
        // Returning false when openBLE fails leaves the touch unconsumed, so no brightness change
        // or send happens without Bluetooth.
        mLampBgImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Visibility is set again on every event, so the bar stays shown while the finger
                // moves even if an earlier hide timer fires.
                if (openBLE()){
                    mOneLampSeekBar.setVisibility(View.VISIBLE);
                    mLampPoNum.setVisibility(View.VISIBLE);
                    // Reloaded from the stored LAMP_PO unless a brightness send is still queued.
                    // controlLamp writes the last sent value back.
                    if (!mHandler.hasMessages(2)) {
                        currentLampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        start = event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        changeLampPo(view, event);
                        // 距上次发送不足550ms时延迟发送
                        if ((System.currentTimeMillis() - lastSendAdTime) >= 550L) {
                            mHandler.sendEmptyMessage(2);
                        } else {
                            // Only one brightness send is ever queued. When it runs it reads
                            // currentLampPo, so it carries the latest drag value, not the value at
                            // queue time.
                            if (!mHandler.hasMessages(2)) {
                                // If 200 ms have passed since the last send, the delay is 350 ms.
                                // If a power command is also queued, 550 ms more is added so the
                                // two sends stay apart: 900 ms.
                                mHandler.sendEmptyMessageDelayed
                                        (2, 550L - (System.currentTimeMillis() - lastSendAdTime) + (mHandler.hasMessages(3) ? 550L : 0L));
                            }
                        }
                    }else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The lift also sets and sends the final value, so the last finger
                        // position is not lost between MOVE throttles.
                        changeLampPo(view, event);
                        if ((System.currentTimeMillis() - lastSendAdTime) >= 550L) {
                            mHandler.sendEmptyMessage(2);
                        } else {
                            if (!mHandler.hasMessages(2)) {
                                mHandler.sendEmptyMessageDelayed
                                        (2, 550L - (System.currentTimeMillis() - lastSendAdTime) + (mHandler.hasMessages(3) ? 550L : 0L));
                            }
                        }
                        // Restarts the 3-second hide countdown after each lift.
                        viewGone();
                    }
                    return true;
                }else {
                    return false;
                }
            }
        });
        viewGone();
    }

    /**
     * 返回键监听事件
     */
    @Override
    public void onBackPressed() {
        // Sends a queued brightness immediately, so the value saved to the database matches what
        // was last sent.
        if (mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
            controlLamp();
        }
        // 更新数据
        DaoSessionUtils.updateDbBean(controllerBox);
        Intent intent = new Intent();
        intent.putExtra("box",controllerBox);
        setResult(RESULT_OK,intent);
        // The result is set before the screen finishes, so the caller receives it.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_sceneDetail_lamp_close:
                // 点击后框体立马进行反馈显示变化
                if (!openBLE()){
                    return;
                }
                // Read before the flip at the end of this case, so isOpen holds the state being
                // left: true means this click turns the lamp off.
                isOpen = controllerBox.getIsOpen();
                if ((System.currentTimeMillis() - lastSendAdTime) >= 550L) {
                    mHandler.sendEmptyMessage(3);
                } else {
                    // If a power send is already queued it is not queued twice; because isOpen was
                    // just updated, the queued send uses the new state.
                    if (!mHandler.hasMessages(3)) {
                        mHandler.sendEmptyMessageDelayed
                                (3, 550L - (System.currentTimeMillis() - lastSendAdTime));
                    }
                }
                // Turning on restores the brightness last stored in LAMP_PO rather than full
                // brightness.
                if (!isOpen) {
                    currentLampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];

                    mLampBgImg.setEnabled(true);
                    lampColorNum = ControllerBoxUtil.getOneLampImageColor(currentLampPo);
                    lampCenterColorNum = ControllerBoxUtil.getOneLampCenterImageColor(currentLampPo);
                    mLampImg.setBackgroundColor(lampColorNum);
                    mLampCenterImg.setBackgroundColor(lampCenterColorNum);
                    mOneLampSeekBar.setProgress(currentLampPo);
                    mLampPoNum.setText(currentLampPo * 100 / 255 + "%");
                    mLampBgImg.setBackgroundColor(lampColorNum);
                } else {
                    lampColorNum = ControllerBoxUtil.getCloseLampImageColor();
                    lampCenterColorNum = ControllerBoxUtil.getCloseLampCenterImageColor();
                    mLampImg.setBackgroundColor(lampColorNum);
                    mLampCenterImg.setBackgroundColor(lampCenterColorNum);
                    mOneLampSeekBar.setProgress(0);
                    mLampBgImg.setEnabled(false);
                }
                // The stored state is toggled right away, so the screen reacts before the command
                // is actually sent.
                controllerBox.setIsOpen(!controllerBox.getIsOpen());
                break;
            case R.id.main_sceneDetail_lamp_dismiss:
                // Same flush-and-save sequence as onBackPressed, then the screen closes.
                if (mHandler.hasMessages(2)) {
                    mHandler.removeMessages(2);
                    controlLamp();
                }
                // 更新数据
                DaoSessionUtils.updateDbBean(controllerBox);
                Intent intent = new Intent();
                intent.putExtra("box",controllerBox);
                setResult(RESULT_OK,intent);
                //关闭界面
                finish();
                break;
        }

    }

    /**
     * 改变单色灯光时触发
     */
    private void changeLampPo(View view, MotionEvent event) {
        // The touch Y is clamped to the view's height first, so a drag that leaves the view still
        // maps to a valid brightness.
        end = event.getY();
        if (end > view.getHeight()){
            end = view.getHeight();
        }else if (end < 0){
            end = 0;
        }
        // The top 1% maps to 255. Below that, with height 1000 and Y 500: 500*255/1000 = 127 after
        // truncation, and 258 - 127 = 131; Y 1000 gives 3. So brightness rises as the finger moves
        // up and never reaches 0 by dragging.
        if (end > view.getHeight() * 0.01f){
            changeLampPo = Math.min(255, 258 - (int)((end * 255)/view.getHeight()));
        }else {
            changeLampPo = 255;
        }
        // The converted value is what gets sent and stored, while the seek bar and colours use the
        // raw drag value.
        currentLampPo = DeviceUtil.changeOneLampPo(changeLampPo);
        mOneLampSeekBar.setProgress(changeLampPo);
        // Float division then truncation, so 131 shows as 51%.
        mLampPoNum.setText((int) (mOneLampSeekBar.getProgress() * 100 / 255.0f) + "%");
        lampColorNum = ControllerBoxUtil.getOneLampImageColor(changeLampPo) ;
        lampCenterColorNum = ControllerBoxUtil.getOneLampCenterImageColor(changeLampPo);
        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
        mLampBgImg.setBackgroundColor(lampColorNum);
        mLampImg.setBackgroundColor(lampColorNum);
    }

    /**
     * 3秒后隐藏亮度条和亮度百分比
     */
    public void viewGone() {
        // Cancelling the old timer first means only the most recent call decides when the bar
        // hides.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }
            @Override
            public void onFinish() {
                mOneLampSeekBar.setVisibility(View.GONE);
                mLampPoNum.setVisibility(View.GONE);
            }
        }.start();
    }

    private CountDownTimer timer;

    /**
     * 通过网关和蓝牙广播发送当前亮度
     */
    private void controlLamp() {
        // optionC carries the brightness in its first slot and zeros in the other four; the same
        // array goes to the gateway as a hex string and to the Bluetooth advertisement.
        int adr = DeviceUtil.createAddr(1,1,0);
        int[] optionC = new int[5];
        optionC[0] = currentLampPo;
        optionC[1] = 0;
        optionC[2] = 0;
        optionC[3] = 0;
        optionC[4] = 0;
        GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(),device.getDEV_TYPE()
                ,1,device.getMAC(),CommonUtils.ints2HexString(optionC));
        // An ADR_S longer than two characters is split into two address parts. A shorter one is
        // parsed as hex for the second part with 0 as the first, so "1a" gives 26.
        if (controllerBox.getADR_S().length() > 2){
            int adrFirst = ControllerBoxUtil.getFirstAdrS(
                    controllerBox.getADR_S());
            int adrSecond = ControllerBoxUtil.getSecondAdrS(
                    controllerBox.getADR_S());
            DeviceUtil.controllerAdrSAd(mBluetoothAdapter,
                    netPwd,adr,30, adrFirst, adrSecond,
                    optionC);
        }else {
            DeviceUtil.controllerAdrSAd(mBluetoothAdapter,
                    netPwd,adr,30,0, Integer.parseInt(controllerBox.getADR_S(),16),
                    optionC);
        }
        // LAMP_PO changes only on the in-memory box here; it reaches the database only when the
        // screen is left through dismiss or Back.
        lastSendAdTime = System.currentTimeMillis();
        controllerBox.setLAMP_PO(Integer.toHexString(currentLampPo));
    }
}

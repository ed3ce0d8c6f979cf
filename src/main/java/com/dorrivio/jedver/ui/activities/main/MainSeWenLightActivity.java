/*
 * Drives a screen that controls one two-channel lamp whose brightness is split into a cold level
 * and a warm level. On creation it finds the views, builds a main-looper Handler, loads the user,
 * room, controller box and device from the greenDAO database using intent extras, then draws the
 * lamp from the box's stored level string. Dragging on the background changes total brightness
 * vertically or the warm share horizontally, recolors the lamp images and queues commands through
 * the Handler, throttled to one per 550 ms. The close button toggles the lamp. Leaving by the
 * dismiss button or back flushes any queued level command, saves the box and returns it to the
 * caller.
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
import android.widget.FrameLayout;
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
import com.dorrivio.jedver.ui.customView.MySeekBar;
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;
import com.dorrivio.jedver.utils.common.IntUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * des: 双色灯控制界面
 */

public class MainSeWenLightActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Touch surface for the whole gesture: its width and height scale the finger position into
     * warm ratio and brightness, and its background resource switches between the on and off look.
     */
    private FrameLayout mLampBgImg;//背景图

    /**
     * The outer and center lamp images are never given bitmaps here; their background colors are
     * recomputed from coldLevel and warmLevel on every change.
     */
    private ImageView mLampImg,//灯光图片
            mLampCenterImg,//灯光中间图片
            mLampClose;//灯关闭


    /**
     * Display only, disabled in initView; during a horizontal drag its progress is the warm share
     * scaled to 0..255, e.g. warm 50 of total 200 gives 63.
     */
    private MySeekBar mLampCwSeekBar;//控温的seekBar

    private CustomTextView mLampRoomName;
    private CustomTextView mLampDeviceName;//设备名称

    private ImageView mLampDismiss;//关闭界面

    /**
     * Display only, disabled in initLampView; hidden by Handler message 2 and shown again by
     * message 3.
     */
    private VerticalSeekBar mOneLampSeekBar;//亮度控制seekbar

    /**
     * Shows a percentage while brightness is dragged and a Kelvin value while the warm share is
     * dragged.
     */
    private CustomTextView mLampPoNum;
    /**
     * Marker that follows the finger; it starts invisible and is shown only between touch down and
     * touch up.
     */
    private ImageView lampView;

    private CountDownTimer timer;
    private int lampColorNum;
    private int lampCenterColorNum;
    /**
     * Brightness slider value taken from the vertical finger position, clamped to 3..255 before it
     * is converted into a total level.
     */
    private int changeLampPo = 0;

    private ControllerBoxVo controllerBoxVo;
    private ControllerBox controllerBox;
    private Device device;
    private String roomName;
    private Room deviceRoom;
    /**
     * Snapshot of the on state taken before the toggle in onClick; message 5 reads it later, so a
     * delayed send still carries the pre-toggle state.
     */
    private boolean isOpen;
    /**
     * Derived once in initData from the user's netPwd and passed to every Bluetooth call.
     */
    private int[] netPwd;//网络密码

    private User user;//当前用户
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * 长按取色相关参数
     */
    private float startY, startX, moveY, moveX;
    /**
     * lastAdTime is the time of the last command actually sent and is the base of the 550 ms
     * throttle; it is updated only when a send runs.
     */
    private long pressStarTime = 0, pressTime = 0, lastAdTime = 0;
    /**
     * flag stays true from touch down until the finger moves more than 30 px on either axis;
     * isChangeCw then records whether the drag was mainly horizontal.
     */
    private boolean flag, isChangeCw;//是长按拖动， 否则是上下拖动
    /**
     * Warm share of the total, kept in 0..1, so brightness changes keep the color temperature;
     * e.g. cold 96 and warm 32 give 0.25.
     */
    private float warmRatio;

    private static final int REQUEST_ENABLE_BLUETOOTH = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initData must load controllerBox and roomName and initHandle must
        // create mHandler before initView reads them and installs the touch listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_se_wen_light);
        findView();
        initHandle();
        initData();
        initView();
    }

    //初始化可使用的控件
    private void findView() {

        mLampImg = (ImageView) findViewById(R.id.main_sceneDetail_two_color_lamp_img);
        mLampCenterImg = (ImageView) findViewById(R.id.main_sceneDetail_two_color_lamp_center_img);

        mLampClose = (ImageView) findViewById(R.id.main_sceneDetail_CWlamp_close);
        mLampClose.setOnClickListener(this);
        mLampDismiss = (ImageView) findViewById(R.id.main_sceneDetail_CWlamp_dismiss);
        mLampDismiss.setOnClickListener(this);
        mLampRoomName = (CustomTextView) findViewById(R.id.main_sceneDetail_CWlamp_roomName);
        mLampDeviceName = (CustomTextView) findViewById(R.id.main_sceneDetail_CWlamp_deviceName);

        mOneLampSeekBar = (VerticalSeekBar) findViewById(R.id.main_sceneDetail_two_lamp_seekbar);
        mLampBgImg = (FrameLayout) findViewById(R.id.main_sceneDetail_CWlamp_Img);
        mLampPoNum = (CustomTextView) findViewById(R.id.main_two_tv_lampPo_num);

        mLampCwSeekBar = (MySeekBar) findViewById(R.id.main_sceneDetail_CW_SeekBar);
        lampView = (ImageView) findViewById(R.id.main_sceneDetail_CWlamp_lamp_long_touch_img);
        lampView.setVisibility(View.INVISIBLE);
    }


    //初始化Handle
    private Handler mHandler;

    /**
     * Message codes: 1 removes the marker view from the background, 2 hides the brightness bar and
     * its label, 3 shows them, 4 sends the current levels, 5 sends on or off.
     */
    private void initHandle() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        mLampBgImg.removeView(lampView);
                        break;
                    case 2:
                        //隐藏进度条
                        mOneLampSeekBar.setVisibility(View.INVISIBLE);
                        mLampPoNum.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        //显示进度条
                        mOneLampSeekBar.setVisibility(View.VISIBLE);
                        mLampPoNum.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        lampChangeCw();
                        break;
                    case 5:
                        //操作控温灯
                        ControllerBoxUtil.openOrCloseCWLamp(mBluetoothAdapter, netPwd, controllerBoxVo, isOpen);
                        lastAdTime = System.currentTimeMillis();
                        break;

                    default:
                        break;
                }
            }
        };

    }

    /**
     * Levels are floats so fractional parts survive between drag events; they are cast to int only
     * when colors are computed or values are sent.
     */
    private float currentLampPo = 0, coldLevel = 0, warmLevel = 0;

    //初始化灯光效果
    private void initLampView() {

        // lampChangeCw writes this string as two two-digit hex values, cold first, so index 0 is
        // cold and index 1 is warm.
        coldLevel = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
        warmLevel = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];

        // Total brightness; horizontal drags redistribute this total without changing it.
        currentLampPo = coldLevel + warmLevel;

        // When both stored levels are 0, this would be 0f/0f, which is NaN, so the current ratio
        // is kept instead.
        if (coldLevel + warmLevel > 0) {
            warmRatio = warmLevel / (coldLevel + warmLevel);
        }

        // The slider cannot be dragged directly; only the background gesture moves it.
        mOneLampSeekBar.setEnabled(false);//不能拖动时的状态
        mLampCwSeekBar.setProgress((int) warmLevel);//进度条显示暖灯
        if (controllerBox.getIsOpen()) {//灯开启时，开始设置颜色和seekBar的状态，灯关闭时，一片漆黑
            mOneLampSeekBar.setProgress((int) currentLampPo);
            mLampBgImg.setBackgroundResource(R.drawable.two_color_seekbar_style);
            lampColorNum = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
            lampCenterColorNum = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
        } else {
            // A disabled view does not get its OnTouchListener called, so drags do nothing while
            // the lamp is off until onClick re-enables the background.
            mLampBgImg.setEnabled(false);
            mLampBgImg.setBackgroundResource(R.mipmap.one_color_close_bg);
            lampColorNum = ControllerBoxUtil.getCloseLampImageColor();
            lampCenterColorNum = ControllerBoxUtil.getCloseLampCenterImageColor();
        }
        //分别设置中间图片和外层图片的颜色
        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
        mLampImg.setBackgroundColor(lampColorNum);
    }


    //    控制暖灯
    private void lampChangeCw() {
        // Commands go out only when openBLE() returns true; the local level string below is
        // updated either way.
        if (openBLE()) {
            int adrM = DeviceUtil.createAddr(2, 1, 0);
            // Five values are sent: cold level, warm level and three zeros.
            int[] vals = new int[5];
            vals[0] = (int) coldLevel;
            vals[1] = (int) warmLevel;
            vals[2] = 0;
            vals[3] = 0;
            vals[4] = 0;
            // The same values go to the gateway as a hex string and directly over Bluetooth below.
            GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), device.getDEV_TYPE(),
                    2, device.getMAC(), CommonUtils.ints2HexString(vals));
            // An ADR_S longer than two characters is split into two parts by the helpers;
            // otherwise it is one hex byte with the first part 0, e.g. "1A" gives adrS0 0 and
            // adrS1 26.
            if (controllerBox.getADR_S().length() > 2) {
                int adrS0 = ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S());
                int adrS1 = ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S());
                DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, adrM, 30, adrS0, adrS1, vals);
            } else {
                int adrS0 = 0;
                int adrS1 = Integer.parseInt(controllerBox.getADR_S(), 16);
                DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, adrM, 30, adrS0, adrS1, vals);
            }
            lastAdTime = System.currentTimeMillis();
        }
        //更新本地控温灯的亮度值
        String coldHex = Integer.toHexString((int) coldLevel);
        if (coldHex.length() < 2) {
            coldHex = "0" + coldHex;
        }
        String warmHex = Integer.toHexString((int) warmLevel);
        if (warmHex.length() < 2) {
            warmHex = "0" + warmHex;
        }
        controllerBox.setLAMP_PO(coldHex + warmHex);
    }

    public void initView() {
        mLampRoomName.setText(roomName);//初始化设置标题为房间名
        mLampDeviceName.setText(controllerBox.getName());

        mLampCwSeekBar.setEnabled(false);//不可改变暖灯的亮度

        initLampView();//设置灯光亮度

        // Returning false when openBLE() fails leaves the gesture unconsumed; every other event
        // returns true so the view keeps receiving the drag.
        mLampBgImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!openBLE()) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    String message = "onTouch: " + v.getMeasuredHeight() + "aaaaa" + v.getMeasuredWidth();
                    // A pending hide is cancelled so the brightness bar stays visible while the
                    // finger is down; message 3 then shows it.
                    if (mHandler.hasMessages(2)) {
                        mHandler.removeMessages(2);
                    }
                    // Offsetting by half the marker's size centers it under the finger.
                    lampView.setX(event.getX() - lampView.getWidth() / 2);//设置灯的代表图片的居中坐标
                    lampView.setY(event.getY() - lampView.getHeight() / 2);
                    lampView.setVisibility(View.VISIBLE);
                    startX = event.getX();
                    startY = event.getY();
                    pressStarTime = System.currentTimeMillis();
                    flag = true;
                    isChangeCw = false;
                    mHandler.sendEmptyMessage(3);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    moveX = event.getX();
                    moveY = event.getY();
                    lampView.setX(event.getX() - lampView.getWidth() / 2);
                    lampView.setY(event.getY() - lampView.getHeight() / 2);

                    if (flag) {
                        // Direction is fixed once movement passes 30 px: a larger vertical move
                        // means brightness, otherwise warm share. Until then, and in the event
                        // that decides it, the levels are not changed.
                        if (Math.abs(moveY - startY) > 30 || Math.abs(startX - moveX) > 30) {
                            if (Math.abs(moveY - startY) > Math.abs(startX - moveX)) {
                                isChangeCw = false;//是否调整暖光
                                flag = false;
                            } else {
                                pressTime = System.currentTimeMillis();
                                isChangeCw = true;
                                flag = false;//是否是长按
                            }
                        }
                    } else if (isChangeCw) {//暖灯参数调整
                        // Left edge means all cold and right edge all warm; e.g. width 1000 and x
                        // 250 give ratio 0.25, so a total of 200 splits into warm 50 and cold 150.
                        // Clamping covers a finger dragged outside the view.
                        warmRatio = event.getX() / v.getWidth();
                        if (warmRatio > 1) {
                            warmRatio = 1;
                        } else if (warmRatio < 0) {
                            warmRatio = 0;
                        }
                        warmLevel = currentLampPo * warmRatio;
                        coldLevel = currentLampPo - warmLevel;
                        lampColorNum = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
                        lampCenterColorNum = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
                        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
                        mLampImg.setBackgroundColor(lampColorNum);

                        mLampCwSeekBar.setProgress((int) (warmLevel * 255 / currentLampPo));//设置静色温的显示
                        // Maps the warm share linearly from 6500 at ratio 0 to 2700 at ratio 1;
                        // e.g. 0.25 gives 5550.
                        mLampPoNum.setText(IntUtil.changeDate((int) (6500.0F - warmRatio * 3800.0F), 100) + "K");//设置色温色彩显示
                    } else {//亮度参数调整
                        // The top edge gives 255 and the bottom 0; e.g. height 800 and y 200 give
                        // 191. The clamp also catches positions outside the view.
                        changeLampPo = (int) (255 - event.getY() * 255 / v.getHeight());
                        if (changeLampPo < 3) {
                            changeLampPo = 3;
                        } else if (changeLampPo > 255) {
                            changeLampPo = 255;
                        }
                        // The slider value is converted to a total and split with the unchanged
                        // warmRatio, so only brightness changes.
                        currentLampPo = DeviceUtil.changeTwoLampPo(changeLampPo);
                        warmLevel = currentLampPo * warmRatio;
                        coldLevel = currentLampPo - warmLevel;
                        lampColorNum = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
                        lampCenterColorNum = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
                        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
                        mLampImg.setBackgroundColor(lampColorNum);
                        // The percentage uses integer division, e.g. 191 gives 74.
                        mLampPoNum.setText(IntUtil.changeDate(changeLampPo * 100 / 255, 5) + "%");
                        mOneLampSeekBar.setProgress(changeLampPo);
                    }
                    refreshLampView();
                    // Bluetooth commands are throttled to one per 550 ms. Inside the interval, at
                    // most one delayed message is queued, timed for the remaining gap, or 550 ms
                    // after a pending on/off send. Message 4 reads coldLevel and warmLevel when it
                    // runs, so the latest drag position is what gets sent.
                    if (System.currentTimeMillis() - lastAdTime >= 550) {
                        //大于这个间隔发送命令给蓝牙
                        mHandler.sendEmptyMessage(4);
                    } else {
                        // Example of the delay: 200 ms after the last send with an on/off message
                        // pending gives 350 + 550 = 900 ms.
                        if (!mHandler.hasMessages(4)) {
                            //延迟发送命令给蓝牙，判断时间小于550ms允许的时间间隔的
                            mHandler.sendEmptyMessageDelayed(4, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(5) ? 550 : 0));
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Recomputed from the release position so the final value matches where the
                    // finger lifted; a tap that never passed 30 px lands in the brightness branch
                    // and sets brightness from its Y.
                    if (isChangeCw) {//暖灯参数调整
                        warmRatio = event.getX() / v.getWidth();
                        if (warmRatio > 1) {
                            warmRatio = 1;
                        } else if (warmRatio < 0) {
                            warmRatio = 0;
                        }
                        warmLevel = currentLampPo * warmRatio;
                        coldLevel = currentLampPo - warmLevel;
                        lampColorNum = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
                        lampCenterColorNum = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
                        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
                        mLampImg.setBackgroundColor(lampColorNum);

                        mLampCwSeekBar.setProgress((int) (warmLevel * 255 / currentLampPo));
                        mLampPoNum.setText(IntUtil.changeDate((int) (6500.0F - warmRatio * 3800.0F), 100) + "K");

                    } else {//亮度参数调整
                        changeLampPo = (int) (255 - event.getY() * 255 / v.getHeight());
                        if (changeLampPo < 3) {
                            changeLampPo = 3;
                        } else if (changeLampPo > 255) {
                            changeLampPo = 255;
                        }
                        currentLampPo = DeviceUtil.changeTwoLampPo(changeLampPo);
                        warmLevel = currentLampPo * warmRatio;
                        coldLevel = currentLampPo - warmLevel;
                        lampColorNum = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
                        lampCenterColorNum = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
                        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
                        mLampImg.setBackgroundColor(lampColorNum);
                        mLampPoNum.setText(IntUtil.changeDate(changeLampPo * 100 / 255, 5) + "%");
                        mOneLampSeekBar.setProgress(changeLampPo);
                    }
                    refreshLampView();

                    lampView.setVisibility(View.INVISIBLE);

                    // Restarting the hide keeps the bar visible for a full second after the last
                    // release.
                    if (mHandler.hasMessages(2)) {
                        mHandler.removeMessages(2);
                    }
                    mHandler.sendEmptyMessageDelayed(2, 1000);

                    // The release goes through the same throttle, so the final value is sent even
                    // when it falls inside the 550 ms window.
                    if (System.currentTimeMillis() - lastAdTime >= 550) {
                        mHandler.sendEmptyMessage(4);
                    } else {
                        if (!mHandler.hasMessages(4)) {
                            mHandler.sendEmptyMessageDelayed(4, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(5) ? 550 : 0));
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Recolors both images from the current levels; used after every move and release.
     */
    private void refreshLampView() {
        lampColorNum = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
        lampCenterColorNum = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
        mLampImg.setBackgroundColor(lampColorNum);
        mLampCenterImg.setBackgroundColor(lampCenterColorNum);
    }

    //初始化需要的数据
    private void initData() {
        checkBLE();
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        // The user's netPwd is converted with asc2Hex and byte2int before use in commands.
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        roomName = getIntent().getStringExtra("roomName");//房间名
        DaoSessionUtils.getDaoInstance().getRoomDao().loadAll();
        // The room is looked up by the name passed in the intent and the current user; its id is
        // used next, so that room must exist.
        deviceRoom =
                DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                        .where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(userId))
                        .build().unique();
        // The box is matched on device id, channel and room id from the serializable "Box" extra,
        // so one box per channel in that room is expected.
        controllerBoxVo = (ControllerBoxVo) this.getIntent().getSerializableExtra("Box");//box的VO信息
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId())
                )
                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel())).
                        where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().unique();
        // Supplies the type and MAC that lampChangeCw passes to the gateway.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_sceneDetail_CWlamp_close://控制灯的开关

                if (!openBLE()) {
                    return;
                }
                // Read before the toggle below, so message 5 sends the state the lamp had when the
                // button was pressed.
                isOpen = controllerBox.getIsOpen();
                // On/off uses the same 550 ms throttle, without the extra wait that level commands
                // add for a pending message 5.
                if (System.currentTimeMillis() - lastAdTime >= 550) {
                    mHandler.sendEmptyMessage(5);
                } else {
                    if (!mHandler.hasMessages(5)) {
                        mHandler.sendEmptyMessageDelayed(5, 550 - (System.currentTimeMillis() - lastAdTime));
                    }
                }
                if (isOpen) {
                    // Turning off shows 0 on the bar and disables the background so drags are
                    // ignored; turning on re-enables it.
                    controllerBox.setIsOpen(!controllerBox.getIsOpen());
                    mOneLampSeekBar.setProgress(0);//先显示0
                    mLampBgImg.setEnabled(false);
                } else {
                    controllerBox.setIsOpen(!controllerBox.getIsOpen());
                    mLampBgImg.setEnabled(true);
                }
                // Shows the bar, redraws the lamp from the new state, then hides the bar again
                // after one second.
                mHandler.sendEmptyMessage(3);
                initLampView();
                if (mHandler.hasMessages(2)) {
                    mHandler.removeMessages(2);
                }
                mHandler.sendEmptyMessageDelayed(2, 1000);//1000ms后才消失
                break;
            case R.id.main_sceneDetail_CWlamp_dismiss:

                // A queued level command is sent at once so the last drag is not lost when the
                // screen closes.
                if (mHandler.hasMessages(4)) {
                    mHandler.removeMessages(4);
                    lampChangeCw();
                }
                // The box is saved here and in onBackPressed, then returned to the caller under
                // the "box" extra.
                DaoSessionUtils.updateDbBean(controllerBox);
                Intent intent = new Intent();
                intent.putExtra("box", controllerBox);
                setResult(RESULT_OK, intent);
                finish();
                break;


        }
    }

    /**
     * Mirrors the dismiss button: flush a queued level command, save the box and return it under
     * "box".
     */
    @Override
    public void onBackPressed() {
        //返回时将数据返回给前一个activity
        if (mHandler.hasMessages(4)) {
            mHandler.removeMessages(4);
            lampChangeCw();
        }
        DaoSessionUtils.updateDbBean(controllerBox);
        Intent intent = new Intent();
        intent.putExtra("box", controllerBox);
        setResult(RESULT_OK, intent);
        // The result is set before the screen finishes, so the caller receives it.
        super.onBackPressed();
    }
}

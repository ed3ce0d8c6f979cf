/*
 * Shows and edits the colour and white-light settings of one lamp channel stored as a
 * ControllerBox, and sends them over Bluetooth and the gateway. onCreate binds the views, loads
 * the user, room, box and device from the database, and creates a main-thread Handler. It then
 * fills the controls from the box's LAMP_PO hex string before attaching listeners. Slider and
 * touch handlers update the shared fields rgb_hsv, coldWhite, warmWhite and cwBalance and ask for
 * a send; the Handler performs sends, spaced at least 550 ms apart by lastAdTime. Leaving the
 * screen writes the fields back into LAMP_PO, saves the box and returns it to the caller under
 * "box".
 */
package com.dorrivio.jedver.ui.activities.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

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
import com.dorrivio.jedver.ui.customView.RgbColorView;
import com.dorrivio.jedver.ui.customView.RgbProgressView;
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

public class MainRgbCwNewLightActivity extends BaseActivity implements View.OnClickListener {

    private Device device;
    private ControllerBox controllerBox;
    private ControllerBoxVo controllerBoxVo;
    private ImageView mLampImg;
    private ImageView mLampClose;
    private ImageView mLampDismiss;
    private CustomTextView mLampRoomName;
    private CustomTextView mLampDeviceName;
    private CustomTextView mLampCW;
    private CustomTextView mLampRGB;
    private Switch mModeCW;
    private Switch mModeRGB;
    private VerticalSeekBar mRGBLightSeekBar;
    private SeekBar mLampRGBSeekBar;
    private SeekBar mLampCWSeekBar;
    private RgbColorView mLampRGBBgImg;
    private CustomTextView mRGBPoNum;
    private RgbProgressView mLampRGBProgressView;
    private CustomTextView mCWValue;
    private VerticalSeekBar mCWLightSeekBar;
    /**
     * Network password as ints, derived in initData from the user's stored string and passed with
     * every Bluetooth command.
     */
    private int[] netPwd;
    /**
     * Share of the white total given to warm white, from 0 to 1; it is 0.5 when the stored cold
     * and warm values are both zero.
     */
    private float cwBalance;
    /**
     * Kept as a float because it is derived by multiplying with cwBalance; setRgb_CwLampPo
     * truncates it to an int when encoding.
     */
    private float coldWhite;
    /**
     * RGB components read from LAMP_PO or recomputed from rgb_hsv in setRgbCWLight, then written
     * back to LAMP_PO.
     */
    private int rgb_R;
    private int rgb_G;
    private int rgb_B;
    private float warmWhite;
    private CustomTextView mCWPoNum;
    /**
     * Index 0 is hue in degrees, index 1 is saturation and index 2 is brightness, both from 0 to
     * 1; the sliders and touch areas write these slots directly.
     */
    private float[] rgb_hsv = new float[]{0, 0, 0};             //rgb值转换成hsv
    private int currentColor;
    /**
     * Runs on the main looper, so sends happen on the UI thread and read the same fields the
     * listeners write.
     */
    private Handler mHandler;
    /**
     * Time of the last Bluetooth send. Colour updates (message 1) and open/close commands (message
     * 7) both measure the 550 ms gap from it, so each also spaces the other.
     */
    private long lastAdTime = 0;
    private User user;
    private String roomName;
    private Room deviceRoom;

    /**
     * Saves the current fields into LAMP_PO and the database before returning the box, so the
     * caller sees the edited state.
     */
    @Override
    public void onBackPressed() {
        setRgb_CwLampPo();
        // Mode switches are remembered per MAC only while the lamp is on; when it is off,
        // unableMode has unchecked both, and saving then would lose the user's choice.
        if (controllerBox.getIsOpen()) {
            SPUtil.put(this, device.getMAC() + "RGB", mModeRGB.isChecked());
            SPUtil.put(this, device.getMAC() + "CW", mModeCW.isChecked());
        }
        DaoSessionUtils.updateDbBean(controllerBox);

        Intent intent = new Intent();
        intent.putExtra("box", controllerBox);
        setResult(RESULT_OK, intent);
        // The result is set before the screen finishes, so the caller receives it.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_sceneDetail_rgb_cw_close:
                // Without Bluetooth the open state is not toggled at all.
                if (!openBLE()) {
                    return;
                }
                // The toggle comes first because enableMode and unableMode change the mode
                // switches, and their listeners send a payload that depends on getIsOpen(); when
                // the lamp is closed that payload is all zeros.
                controllerBox.setIsOpen(!controllerBox.getIsOpen());
                if (controllerBox.getIsOpen()) {        //打开
                    mLampImg.setBackground(getDrawable(R.mipmap.ceiling_rgbcw_open));
                    enableMode();
                } else {
                    mLampImg.setBackground(getDrawable(R.mipmap.ceiling_rgbcw));
                    unableMode();
                }
                // Same spacing as changeRgbCWLampPO, using message 7. Example: a switch listener
                // sends at 0 ms and this check runs at 120 ms, so message 7 is scheduled for 550
                // ms. A second tap while it is pending queues nothing new, and the pending message
                // uses whatever getIsOpen() returns when it runs.
                if (System.currentTimeMillis() - lastAdTime >= 550) {
                    this.mHandler.sendEmptyMessage(7);
                } else if (!this.mHandler.hasMessages(7)) {
                    this.mHandler.sendEmptyMessageDelayed(7, 550 - (System.currentTimeMillis() - this.lastAdTime));
                }
                break;
            case R.id.main_sceneDetail_rgb_cw_dismiss:
                // Same save sequence as onBackPressed, but it ends with finish() instead of the
                // default back handling.
                setRgb_CwLampPo();
                DaoSessionUtils.updateDbBean(controllerBox);
                if (controllerBox.getIsOpen()) {
                    SPUtil.put(this, device.getMAC() + "RGB", mModeRGB.isChecked());
                    SPUtil.put(this, device.getMAC() + "CW", mModeCW.isChecked());
                }
                Intent intent = new Intent();
                intent.putExtra("box", controllerBox);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Coalesces sends. It sends now when 550 ms have passed since lastAdTime; otherwise it
     * schedules one message for when the gap ends and drops further requests while that message is
     * pending. Because setRgbCWLight reads the fields when it runs, the latest values go out.
     * Example: with the last send at 1000 ms, a request at 1200 ms is delayed 350 ms, and a
     * request at 1300 ms is dropped, but its values go out with the send at 1550 ms.
     */
    private void changeRgbCWLampPO() {
        if (System.currentTimeMillis() - this.lastAdTime >= 550) {//两次发送间隔至少550毫秒
            this.mHandler.sendEmptyMessage(1);
        } else if (!this.mHandler.hasMessages(1)) {
            this.mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - this.lastAdTime));
        }
    }

    /**
     * Restores each mode switch from preferences keyed by MAC plus "CW" or "RGB", defaulting to
     * on. When a switch changes state, its listener (once attached) shows or dims its controls and
     * sends.
     */
    private void enableMode() {
        mModeCW.setChecked((boolean) SPUtil.get(this, device.getMAC() + "CW", true));
        mModeRGB.setChecked((boolean) SPUtil.get(this, device.getMAC() + "RGB", true));
        mModeCW.setEnabled(true);
        mModeRGB.setEnabled(true);
    }

    /**
     * Only the close and dismiss buttons get this activity as click listener; the other views get
     * their listeners in initCwView and initRgbView.
     */
    private void findView() {
        mLampImg = findViewById(R.id.main_sceneDetail_rgb_cw_lamp_img);
        mLampClose = findViewById(R.id.main_sceneDetail_rgb_cw_close);
        mLampClose.setOnClickListener(this);
        mLampDismiss = findViewById(R.id.main_sceneDetail_rgb_cw_dismiss);
        mLampDismiss.setOnClickListener(this);
        mLampRoomName = findViewById(R.id.main_sceneDetail_rgb_cw_roomName);

        mLampDeviceName = findViewById(R.id.main_sceneDetail_rgb_cw_deviceName);
        mLampCW = findViewById(R.id.ctv_cw);
        mLampRGB = findViewById(R.id.ctv_rgb);
        mModeCW = findViewById(R.id.main_sceneDetail_rgb_cw_st_cw_change_mode);
        mModeRGB = findViewById(R.id.main_sceneDetail_rgb_cw_st_rgb_change_mode);
        mLampRGBBgImg = findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        mRGBPoNum = findViewById(R.id.main_rgb_cw_tv_rgb_lampPo_num);
        mRGBLightSeekBar = findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_seekbar);
        mLampRGBSeekBar = findViewById(R.id.main_sceneDetail_rgb_cw_rgb_seekbar);
        mLampCWSeekBar = findViewById(R.id.main_sceneDetail_cw_bottom_seekbar);
        mLampRGBProgressView = findViewById(R.id.main_sceneDetail_rgb_cw_rgb_progressView);
        mCWPoNum = findViewById(R.id.main_rgb_cw_tv_cw_lampPo_num);
        mCWValue = findViewById(R.id.ctv_cw_value);
        mCWLightSeekBar = findViewById(R.id.main_sceneDetail_rgb_cw_cw_seekbar);
    }

    /**
     * Dims the white-light controls to 30% and disables both sliders. coldWhite and warmWhite are
     * left as they are, so turning the mode back on sends the same values again.
     */
    private void hideCwView() {
        mLampCW.setAlpha(0.3f);
        mCWLightSeekBar.setAlpha(0.3f);
        mCWPoNum.setAlpha(0.3f);
        mCWValue.setAlpha(0.3f);
        mLampCWSeekBar.setAlpha(0.3f);
        mCWLightSeekBar.setEnabled(false);
        mLampCWSeekBar.setEnabled(false);
    }

    /**
     * Same dimming for the colour controls; rgb_hsv is kept unchanged.
     */
    private void hideRgbView() {
        mLampRGB.setAlpha(0.3f);
        mRGBLightSeekBar.setAlpha(0.3f);
        mRGBPoNum.setAlpha(0.3f);
        mLampRGBSeekBar.setAlpha(0.3f);
        mLampRGBBgImg.setAlpha(0.3f);
        mLampRGBProgressView.setAlpha(0.3f);
        mLampRGBBgImg.setEnabled(false);
        mLampRGBSeekBar.setEnabled(false);
        mRGBLightSeekBar.setEnabled(false);
        mLampRGBProgressView.setEnabled(false);
    }

    /**
     * Attaches the white-light listeners. It is called at the end of initView, so the initial
     * setProgress and setChecked calls do not send.
     */
    private void initCwView() {
        //蓝牙未开启时禁止手动移动
        this.mCWLightSeekBar.setOnTouchListener((v, event) -> !openBLE());
        mLampCWSeekBar.setOnTouchListener((v, event) -> !openBLE());
        //设置开启关闭冷暖模式按钮的点击事件
        mModeCW.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showCwView();
            } else {
                hideCwView();
            }
            // A switch change sends straight away rather than going through the 550 ms spacing.
            setRgbCWLight();
            // Saved only while the lamp is on, so unableMode unchecking both switches on close
            // does not overwrite the stored choice.
            if (controllerBox.getIsOpen()) {
                SPUtil.put(this, device.getMAC() + "CW", isChecked);
            }
        });
        //设置冷暖光下方灯光seekbar点击事件
        this.mCWLightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // The vertical bar is inverted, so progress 0 means full output. Example: progress
                // 55 gives 200; with cwBalance 0.3, warm is round(60.0) = 60 and cold is 140.
                // Values below 3 are raised to 3.
                position = 255 - position;
                if (position < 3) {
                    position = 3;
                }

                if (openBLE()) {
                    warmWhite = Math.round(cwBalance * position);
                    coldWhite = Math.round(position - warmWhite);

                    // Only drags request a send; programmatic setProgress calls arrive with
                    // fromUser false.
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }
                //灯光百分比数值
                mCWPoNum.setText((position * 100) / 255 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Recomputes the values from the final progress without requesting a send.
                int position = 255 - seekBar.getProgress();
                if (position < 3) {
                    position = 3;
                }
                if (openBLE()) {
                    warmWhite = Math.round(cwBalance * position);
                    coldWhite = Math.round(position - warmWhite);
                }
                //灯光百分比数值
                mCWPoNum.setText((position * 100) / 255 + "%");
            }
        });

        //设置冷暖变化seekBar的点击事件
        mLampCWSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (openBLE()) {
                    // The white total comes from the brightness bar; this bar only changes the
                    // split. No rounding or minimum of 3 is applied on this path.
                    int cwnum = 255 - mCWLightSeekBar.getProgress();
                    cwBalance = progress / 255.0f;
                    warmWhite = cwnum * cwBalance;
                    coldWhite = cwnum - warmWhite;
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }
                // The displayed temperature runs from 6500K at balance 0 to 2700K at balance 1.
                // Progress 128 gives a balance of about 0.502 and shows 4592K.
                mCWValue.setText((int) (2700 + (3800 * (1 - cwBalance))) + "K");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Final values are recomputed, but no send is requested.
                if (openBLE()) {
                    int cwnum = 255 - mCWLightSeekBar.getProgress();
                    cwBalance = seekBar.getProgress() / 255.0f;
                    warmWhite = cwnum * cwBalance;
                    coldWhite = cwnum - warmWhite;
                }
                mCWValue.setText((int) (2700 + (3800 * (1 - cwBalance))) + "K");
            }
        });
    }

    /**
     * Must run before initView, which reads roomName and controllerBox. Each lookup feeds the
     * next: the user id gives the user and the room, the room id and the passed ControllerBoxVo
     * select the stored box, and the box's device id loads the device.
     */
    private void initData() {
        checkBLE();
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        String netPwdStr = user.getNetPwd();

        // The user's network password string is converted through DeviceUtil into the int array
        // used in Bluetooth commands.
        byte[] hex = DeviceUtil.asc2Hex(netPwdStr);
        this.netPwd = DeviceUtil.byte2int(hex);

        roomName = getIntent().getStringExtra("roomName");
        // The room is matched by the name passed in the intent and by the current user id;
        // unique() expects at most one match.
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(
                        RoomDao.Properties.RoomName.eq(roomName)
                )
                .where(
                        RoomDao.Properties.UserId.eq(userId)
                )
                .build()
                .unique();
        // The passed value object only supplies the device id and channel. The box edited here is
        // the database entity, so changes can be saved with updateDbBean.
        controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(
                        ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId())
                )
                .where(
                        ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel())
                )
                .where(
                        ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId())
                )
                .build()
                .unique();
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
    }

    /**
     * Attaches the colour listeners; like initCwView, it runs after the controls have been filled.
     */
    private void initRgbView() {
        //蓝牙未开启时RGB区域seekBar不可移动
        this.mRGBLightSeekBar.setOnTouchListener((v, event) -> !openBLE());
        mLampRGBSeekBar.setOnTouchListener((v, event) -> !openBLE());
        //设置开启或关闭RGB模式按钮的点击事件
        mModeRGB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showRgbView();
            } else {
                hideRgbView();
            }
            setRgbCWLight();
            if (controllerBox.getIsOpen()) {
                SPUtil.put(this, device.getMAC() + "RGB", isChecked);
            }
        });

        // 设置RGB下方亮度变化seekBar的点击事件
        this.mRGBLightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Inverted like the white bar. Example: progress 55 stores brightness 200/255,
                // about 0.784, in rgb_hsv[2]. The minimum of 3 applies only when Bluetooth is on,
                // so otherwise progress 255 shows 0%.
                position = 255 - position;
                if (openBLE()) {
                    if (position < 3) {
                        position = 3;
                    }

                    rgb_hsv[2] = position / 255.0f;
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }

                mRGBPoNum.setText((position * 100) / 255 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int position = 255 - seekBar.getProgress();
                if (openBLE()) {
                    if (position < 3) {
                        position = 3;
                    }

                    rgb_hsv[2] = position / 255.0f;
                }

                mRGBPoNum.setText((position * 100) / 255 + "%");
            }
        });
        //RGB灯光色彩变化进度条事件
        mLampRGBProgressView.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: //按下
                    float posX = event.getX() < 0 ? 0 : (event.getX() > v.getWidth() ? v.getWidth() : event.getX());
                    float ff = 365 * (posX / v.getWidth());
                    // setProgress reaches the hue seekbar listener with fromUser false. That
                    // listener updates rgb_hsv[0] and the preview when Bluetooth is on but sends
                    // nothing, so sending is requested here on move and release only.
                    mLampRGBSeekBar.setProgress((int) ff);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP://抬起
                    float posX1 = event.getX() < 0 ? 0 : (event.getX() > v.getWidth() ? v.getWidth() : event.getX());
                    float ff1 = (365 * (posX1 / v.getWidth()));
                    mLampRGBSeekBar.setProgress((int) ff1);
                    // On release, the hue and the preview are also set directly before the final
                    // send.
                    rgb_hsv[0] = (int) ff1;
                    mLampRGBBgImg.setColor_H(rgb_hsv[0]);
                    //发送当前灯光数据
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                    break;
                case MotionEvent.ACTION_MOVE://移动
                    float posX2 = event.getX() < 0 ? 0 : (event.getX() > v.getWidth() ? v.getWidth() : event.getX());
                    float ff2 = (365 * (posX2 / v.getWidth()));
                    mLampRGBSeekBar.setProgress((int) ff2);
                    //发送当前灯光数据
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                    break;
                default:
                    break;
            }
            // Consuming every event keeps the move and up events that follow a press coming to
            // this view.
            return true;
        });
        //RGB灯光颜色变换seekbar
        mLampRGBSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (openBLE()) {
                    // Progress is used directly as the hue in degrees, and the preview view is
                    // recoloured each time.
                    rgb_hsv[0] = progress;
                    mLampRGBBgImg.setColor_H(rgb_hsv[0]);
                    //发送当前灯光数据
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (openBLE()) {
                    rgb_hsv[0] = seekBar.getProgress();
                    mLampRGBBgImg.setColor_H(rgb_hsv[0]);
                }
            }
        });

        //RGB灯光饱和度调节
        mLampRGBBgImg.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (!openBLE()) {
                    return false;
                }

                // On press the field keeps the finger from the page's scroll; saturation changes
                // only on move and release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Saturation follows finger height, from 0 at the top to 1 at the bottom.
                    // Example: height 400 and y 100 give 0.25. Each move requests a spaced send.
                    float y = event.getY();
                    y = y < 0 ? 0 : (y > view.getHeight() ? view.getHeight() : y);
                    rgb_hsv[1] = y / view.getHeight();
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //手指抬起时
                    float y = event.getY();
                    y = y < 0 ? 0 : (y > view.getHeight() ? view.getHeight() : y);
                    rgb_hsv[1] = y / view.getHeight();
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Fills the controls from the box before any listeners are attached, so setProgress and
     * setChecked here change only the display. The hide calls cover a lamp that is on with a mode
     * saved as off, and a closed lamp whose switches unableMode has unchecked.
     */
    private void initView() {
        mLampRoomName.setText(roomName);
        mLampDeviceName.setText(controllerBox.getName());
        setCwData();
        setRgbData();
        if (controllerBox.getIsOpen()) {
            mLampImg.setBackground(getDrawable(R.mipmap.ceiling_rgbcw_open));
            enableMode();
        } else {
            unableMode();
        }
        if (!mModeCW.isChecked()) {
            hideCwView();
        }
        if (!mModeRGB.isChecked()) {
            hideRgbView();
        }
        initCwView();
        initRgbView();
    }

    /**
     * Reads cold and warm from positions 3 and 4 of the decoded LAMP_PO. Example: cold 100 and
     * warm 50 give balance 0.333 and total 150, so brightness progress is 105 (shown as 58%),
     * balance progress is 85, and the display shows 5233K.
     */
    private void setCwData() {
        int[] cwData = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO());
        coldWhite = cwData[3];
        warmWhite = cwData[4];
        cwBalance = coldWhite == 0 && warmWhite == 0 ? 0.5f : warmWhite / (coldWhite + warmWhite);
        float cwnum = coldWhite + warmWhite;
        mCWLightSeekBar.setProgress((int) (255 - cwnum));
        mCWPoNum.setText((255 - mCWLightSeekBar.getProgress()) * 100 / 255 + "%");
        // When both values are zero the float division is 0/0, which is NaN, and the int cast
        // makes the progress 0.
        mLampCWSeekBar.setProgress((int) (warmWhite * 255 / cwnum));
        mCWValue.setText((int) (2700 + (3800 * (1 - cwBalance))) + "K");
    }

    /**
     * Converts the stored R, G and B to HSV so the sliders show hue and brightness; rgb_hsv[1]
     * keeps the converted saturation, though no control shows it. Example: stored 255, 0, 0 gives
     * hue 0 and brightness 1, so brightness progress is 0, shown as 100%.
     */
    private void setRgbData() {
        int[] data = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO());
        rgb_R = data[0];
        rgb_G = data[1];
        rgb_B = data[2];
        currentColor = Color.rgb(rgb_R, rgb_G, rgb_B);
        Color.colorToHSV(currentColor, rgb_hsv);
        //RGB区域亮度百分比
        mRGBLightSeekBar.setProgress((int) (255 - rgb_hsv[2] * 255));
        mRGBPoNum.setText((255 - mRGBLightSeekBar.getProgress()) * 100 / 255 + "%");
        //RGB区域颜色值
        mLampRGBSeekBar.setProgress((int) rgb_hsv[0]);
        // The preview is drawn at the stored hue with saturation 0 and full brightness.
        mLampRGBBgImg.setColor_HSV(rgb_hsv[0], 0f, 1);
    }

    /**
     * Builds the five-value payload R, G, B, cold, warm and sends it when Bluetooth is on, then
     * always writes the fields back to LAMP_PO.
     */
    private void setRgbCWLight() {
        //发送当前灯光数据
        if (openBLE()) {
            float[] rgbTemp = new float[3];
            rgbTemp[0] = rgb_hsv[0];
            rgbTemp[1] = rgb_hsv[1];
            // Only the sent colour has its brightness passed through DeviceUtil.changeRgbLampPo.
            // rgb_R, rgb_G and rgb_B below come from the unchanged rgb_hsv, so LAMP_PO keeps the
            // slider value.
            rgbTemp[2] = DeviceUtil.changeRgbLampPo(rgb_hsv[2]);

            currentColor = Color.HSVToColor(rgb_hsv);
            rgb_R = Color.red(currentColor);//获取rgb的r值
            rgb_G = Color.green(currentColor);//获取rgb的g值
            rgb_B = Color.blue(currentColor);//获取rgb的B值

            int rgbValue = Color.HSVToColor(rgbTemp);


            int[] rgbData = new int[3];
            rgbData[0] = Color.red(rgbValue);//获取rgb的r值
            rgbData[1] = Color.green(rgbValue);//获取rgb的g值
            rgbData[2] = Color.blue(rgbValue);//获取rgb的B值

            // A mode that is switched off sends zeros for its part, while its fields stay
            // unchanged.
            if (!mModeRGB.isChecked()) {
                rgbData = new int[3];
            }

            // The white total goes through DeviceUtil.changeRGB_CWLampPo. Warm is the truncated
            // balance share and cold is the rest, so the two always add up to the converted total.
            int wNum = (int) (DeviceUtil.changeRGB_CWLampPo((int) (coldWhite + warmWhite)) * cwBalance);
            int cwNum = DeviceUtil.changeRGB_CWLampPo((int) (coldWhite + warmWhite)) - wNum;
            int[] cwData = new int[]{cwNum, wNum};
            if (!mModeCW.isChecked()) {
                cwData = new int[2];
            }

            //查看该设备是否是开启的
            if (!controllerBox.getIsOpen()) {//如果是关闭的，那么也把全部的数据改成0
                rgbData = new int[3];
                cwData = new int[2];
            }

            int szt = DeviceUtil.createAddr(5, 1, 0);

            int[] rgbCWData = new int[]{rgbData[0], rgbData[1], rgbData[2], cwData[0], cwData[1]};

            // The same payload goes to the gateway as a hex string and over Bluetooth. An ADR_S
            // longer than two characters is split by ControllerBoxUtil into two address parts; a
            // shorter one is read as hex and sent with 0 as the first part.
            int adrS = Integer.parseInt(controllerBox.getADR_S(), 16);
            GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), device.getDEV_TYPE(), 5, device.getMAC(), CommonUtils.ints2HexString(rgbCWData));

            if (controllerBox.getADR_S().length() > 2) {
                DeviceUtil.controllerAdrSAd(mBluetoothAdapter, this.netPwd, szt, 30, ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S()), ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S()), rgbCWData);
            } else {
                DeviceUtil.controllerAdrSAd(mBluetoothAdapter, this.netPwd, szt, 30, 0, adrS, rgbCWData);
            }
            // Set only after a real send, so with Bluetooth off the spacing clock does not move.
            lastAdTime = System.currentTimeMillis();
        }

        // Runs even when Bluetooth is off, so LAMP_PO always follows the current fields.
        setRgb_CwLampPo();
    }

    private void showCwView() {
        mLampCW.setAlpha(1.0f);
        mCWLightSeekBar.setAlpha(1.0f);
        mCWPoNum.setAlpha(1.0f);
        mCWValue.setAlpha(1.0f);
        mLampCWSeekBar.setAlpha(1.0f);
        mCWLightSeekBar.setEnabled(true);
        mLampCWSeekBar.setEnabled(true);
    }

    private void showRgbView() {
        mLampRGB.setAlpha(1.0f);
        mRGBLightSeekBar.setAlpha(1.0f);
        mRGBPoNum.setAlpha(1.0f);
        mLampRGBSeekBar.setAlpha(1.0f);
        mLampRGBBgImg.setAlpha(1.0f);
        mLampRGBProgressView.setAlpha(1.0f);
        mLampRGBBgImg.setEnabled(true);
        mLampRGBSeekBar.setEnabled(true);
        mRGBLightSeekBar.setEnabled(true);
        mLampRGBProgressView.setEnabled(true);
    }

    /**
     * Unchecking fires the listener of any switch that was on, which dims its controls and sends.
     * Disabling stops the user from turning a mode on while the lamp is closed.
     */
    private void unableMode() {
        mModeCW.setChecked(false);
        mModeRGB.setChecked(false);
        mModeCW.setEnabled(false);
        mModeRGB.setEnabled(false);
    }

    /**
     * Order matters: the views must exist before the loaded data is shown, and the handler is
     * created before initView attaches the listeners that post to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rgbcw_new_light);
        findView();
        initData();
        initHandler();
        initView();
    }

    /**
     * Encodes each value as two lowercase hex digits in the order R, G, B, cold, warm, the same
     * order setCwData and setRgbData read back. Example: 255, 8, 0, 140, 60 gives "ff08008c3c".
     */
    public void setRgb_CwLampPo() {
        String rh = Integer.toHexString(rgb_R);
        rh = rh.length() < 2 ? "0" + rh : rh;
        String gh = Integer.toHexString(rgb_G);
        gh = gh.length() < 2 ? "0" + gh : gh;
        String bh = Integer.toHexString(rgb_B);
        bh = bh.length() < 2 ? "0" + bh : bh;

        String cwh = Integer.toHexString((int) coldWhite);
        cwh = cwh.length() < 2 ? "0" + cwh : cwh;
        String wwh = Integer.toHexString((int) warmWhite);
        wwh = wwh.length() < 2 ? "0" + wwh : wwh;

        this.controllerBox.setLAMP_PO(rh + gh + bh + cwh + wwh);
    }

    /**
     * Message 1 sends the current colour and white values. Message 7 sends the open or close
     * command and restarts the spacing clock. Other codes are ignored.
     */
    private void initHandler() {
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        MainRgbCwNewLightActivity.this.setRgbCWLight();
                        return;
                    case 7:
                        // Built from the device and box when the message runs, so a state toggled
                        // after posting is the one used.
                        ControllerBoxVo controllerBoxVo =
                                ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
                        ControllerBoxUtil.openOrCloseRGBLamp(mBluetoothAdapter, netPwd, controllerBoxVo,
                                !controllerBox.getIsOpen());
                        MainRgbCwNewLightActivity.this.lastAdTime = System.currentTimeMillis();

                        return;
                    default:
                        return;

                }
            }
        };
    }

}

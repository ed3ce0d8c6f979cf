/*
 * Edits the default light mode of one RGB plus cold/warm white controller channel and stores it
 * per device. initData resolves the user, room, controller box and device from the intent and
 * database. It then reads a ten-hex-digit R, G, B, cold, warm string from SPUtil under the device
 * MAC plus "DefMode", falling back to the box's LAMP_PO; setCwData and setRgbData turn that string
 * into slider positions before any listener exists. Slider, switch and touch handlers update the
 * shared fields rgb_hsv, coldWhite, warmWhite and cwBalance and go through changeRgbCWLampPO,
 * whose handler message runs setRgbCWLight to push the mix to the lamp over the gateway and a
 * Bluetooth advertisement. Saving sends once more, stores the unscaled values back to preferences
 * and returns the device-scaled string as the activity result.
 */
package com.dorrivio.jedver.ui.activities.device.rgbcwNewController;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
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

public class DeviceSetDefaultModeActivity extends BaseActivity implements View.OnClickListener {

    private ControllerBoxVo controllerBoxVo;
    private ControllerBox controllerBox;
    private User user;
    private Device device;
    /**
     * Unscaled default as ten hex digits, two each for R, G, B, cold and warm; read from
     * preferences in initData and rewritten by putDefRgbCwLampPo.
     */
    private String rgbCwDefLampPo;
    /**
     * Default in device-scaled form with the same digit layout; it arrives in the intent, is
     * rebuilt by setRgbCwDefLampPo on every setRgbCWLight call and is what the save path hands
     * back to the caller.
     */
    private String rgbCwDefLamp;
    private String roomName;
    private Room deviceRoom;
    private ImageView mBack;
    private ImageView mSuccess;
    private CustomTextView mTitle;
    private ImageView mLampImg;
    private ImageView mLampDismiss;
    private CustomTextView mCtvRGBCWSaveMode;
    private CustomTextView mLampRoomName;
    private CustomTextView mLampDeviceName;
    private CustomTextView mLampCW;
    private CustomTextView mLampRGB;
    private Switch mModeCW;
    private Switch mModeRGB;
    private RgbColorView mLampRGBBgImg;
    private CustomTextView mRGBPoNum;
    private VerticalSeekBar mRGBLightSeekBar;
    private SeekBar mLampRGBSeekBar;
    private SeekBar mLampCWSeekBar;
    private RgbProgressView mLampRGBProgressView;
    private CustomTextView mCWPoNum;
    private CustomTextView mCWValue;
    private VerticalSeekBar mCWLightSeekBar;

    private float coldWhite = 0;  //冷白灯值0-255
    private float warmWhite = 0;  //暖白灯值0-255
    /**
     * Warm share of the white total, from 0 to 1; 0 shows 6500K on the label and 1 shows 2700K.
     */
    private float cwBalance;
    /**
     * Current colour as hue (written by the hue bar and strip), saturation (finger height in the
     * colour field, 0 to 1) and brightness (at least 3/255 once dragged).
     */
    private float[] rgb_hsv = new float[3];
    /**
     * Network password as ints, passed with every Bluetooth advertisement.
     */
    private int[] netPwd;

    /**
     * Unscaled colour last computed by setRgbCWLight from rgb_hsv; putDefRgbCwLampPo encodes these
     * three fields.
     */
    private int rgb_R;
    private int rgb_G;
    private int rgb_B;
    private int currentColor;

    private Handler mHandler;
    /**
     * Time of the last send, set only by setRgbCWLight when openBLE() is true; changeRgbCWLampPO
     * measures its 550 ms gap from it.
     */
    private long lastAdTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_rgbcw_new_default_mode);
        // findView runs first because the other steps use the views; initHandler runs before
        // initView because listeners attached there can post to mHandler.
        findView();
        initData();
        initHandler();
        initView();
    }

    private void initView() {
        mTitle.setText(getString(R.string.str_device_setting));
        mLampRoomName.setText(roomName);
        mLampDeviceName.setText(controllerBox.getName());
        mLampImg.setBackground(getDrawable(R.mipmap.ceiling_rgbcw_open));
        // The stored values are loaded before initCwView and initRgbView attach listeners, so
        // these setProgress and setChecked calls reach no listener and send nothing to the lamp.
        setCwData();
        setRgbData();
        initCwView();
        initRgbView();
    }

    private void initCwView() {
        // When openBLE() is false the listener returns true, consuming the touch so the bar cannot
        // move; otherwise the bar handles it as usual.
        mCWLightSeekBar.setOnTouchListener((v, event) -> !openBLE());
        mLampCWSeekBar.setOnTouchListener((v, event) -> !openBLE());
        // Toggling a mode dims or restores its controls and sends at once, with setRgbCWLight
        // zeroing the channels of any mode that is off.
        mModeCW.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showCwView();
            } else {
                hideCwView();
            }
            setRgbCWLight();
        });
        mCWLightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The vertical bar is inverted, so progress 0 is full brightness, and the total is
                // held at 3 or more. Example: progress 200 gives 55, split by cwBalance 0.4 into
                // warm 22 and cold 33, shown as 55*100/255 = 21%.
                int total = 255 - progress;
                if (total < 3) {
                    total = 3;
                }
                if (openBLE()) {
                    warmWhite = Math.round(cwBalance * total);
                    coldWhite = Math.round(total - warmWhite);
                    // Only user drags send; programmatic setProgress calls update the fields
                    // silently.
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }
                mCWPoNum.setText(total * 100 / 255 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release repeats the split without sending, leaving the last throttled send to
                // carry the final value.
                int total = 255 - seekBar.getProgress();
                if (total < 3) {
                    total = 3;
                }
                if (openBLE()) {
                    warmWhite = Math.round(cwBalance * total);
                    coldWhite = Math.round(total - warmWhite);
                }
                mCWPoNum.setText(total * 100 / 255 + "%");
            }
        });
        mLampCWSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (openBLE()) {
                    int total = 255 - mCWLightSeekBar.getProgress();
                    if (total < 3) {
                        total = 3;
                    }
                    // This bar sets the warm share directly, while the total comes from the
                    // vertical bar's current position; here the split is not rounded.
                    cwBalance = progress / 255f;
                    warmWhite = cwBalance * total;
                    coldWhite = total - warmWhite;
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }
                // The label maps the share linearly: 0 gives 6500K, 0.5 gives 4600K, 1 gives
                // 2700K.
                mCWValue.setText((int) ((1 - cwBalance) * 3800f + 2700) + "K");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (openBLE()) {
                    int total = 255 - mCWLightSeekBar.getProgress();
                    if (total < 3) {
                        total = 3;
                    }
                    cwBalance = seekBar.getProgress() / 255f;
                    warmWhite = cwBalance * total;
                    coldWhite = total - warmWhite;
                }
                mCWValue.setText((int) ((1 - cwBalance) * 3800f + 2700) + "K");
            }
        });
    }

    private void initRgbView() {
        mRGBLightSeekBar.setOnTouchListener((v, event) -> !openBLE());
        mLampRGBSeekBar.setOnTouchListener((v, event) -> !openBLE());
        // Same pattern as the white switch: dim or restore the colour controls, then send so an
        // off mode reaches the lamp as zeros.
        mModeRGB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showRgbView();
            } else {
                hideRgbView();
            }
            setRgbCWLight();
        });
        mRGBLightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness becomes the HSV value: progress 0 gives 255, i.e. 1.0, and the floor
                // of 3 keeps the value at 3/255 or more.
                int rgbProgress = 255 - progress;
                if (openBLE()) {
                    if (rgbProgress < 3) {
                        rgbProgress = 3;
                    }
                    rgb_hsv[2] = rgbProgress / 255f;
                    if (fromUser) {
                        changeRgbCWLampPO();
                    }
                }
                mRGBPoNum.setText(rgbProgress * 100 / 255 + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int rgbProgress = 255 - seekBar.getProgress();
                if (openBLE()) {
                    if (rgbProgress < 3) {
                        rgbProgress = 3;
                    }
                    rgb_hsv[2] = rgbProgress / 255f;
                }
                mRGBPoNum.setText(rgbProgress * 100 / 255 + "%");
            }
        });
        // The gradient strip drives the hue bar: x is clamped to the view's width and scaled to
        // 0..365, e.g. width 730 and x 365 give 182.
        mLampRGBProgressView.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    int progress = (int) ((event.getX() < 0 ? 0 : event.getX() > v.getWidth() ? v.getWidth() : event.getX()) / v.getWidth() * 365);
                    // On down, setProgress only updates rgb_hsv[0] through the bar's listener
                    // (fromUser is false), so nothing is sent until the finger moves or lifts.
                    mLampRGBSeekBar.setProgress(progress);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int progressMove = (int) ((event.getX() < 0 ? 0 : event.getX() > v.getWidth() ? v.getWidth() : event.getX()) / v.getWidth() * 365);
                    mLampRGBSeekBar.setProgress(progressMove);
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int progress_hsv = (int) ((event.getX() < 0 ? 0 : event.getX() > v.getWidth() ? v.getWidth() : event.getX()) / v.getWidth() * 365);
                    mLampRGBSeekBar.setProgress(progress_hsv);
                    // On release the hue is written directly as well as through the bar, then
                    // sent.
                    rgb_hsv[0] = progress_hsv;
                    mLampRGBBgImg.setColor_H(rgb_hsv[0]);
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                    break;
                default:
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            return true;
        });
        // The hue bar keeps rgb_hsv[0] and the colour field's hue in step; its release repeats
        // that without sending.
        mLampRGBSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (openBLE()) {
                    rgb_hsv[0] = progress;
                    mLampRGBBgImg.setColor_H(rgb_hsv[0]);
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
        mLampRGBBgImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!openBLE()) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The field keeps the finger for its whole drag, not the page's scroll.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Saturation is the finger's height in the field, clamped to 0..1, e.g. y 100
                    // in a 400 px field gives 0.25; ACTION_DOWN changes no colour.
                    rgb_hsv[1] = (event.getY() < 0 ? 0 : event.getY() > v.getHeight() ? v.getHeight() : event.getY()) / v.getHeight();
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    rgb_hsv[1] = (event.getY() < 0 ? 0 : event.getY() > v.getHeight() ? v.getHeight() : event.getY()) / v.getHeight();
                    if (openBLE()) {
                        changeRgbCWLampPO();
                    }
                }
                return true;
            }
        });
    }

    // Sends at most one light update every 550 ms; later requests are deferred
    private void changeRgbCWLampPO() {
        // Example: last send at 1000 ms and a call at 1200 ms post a message for 350 ms later;
        // calls made before it fires add nothing because one is already queued, and when it runs
        // it sends the newest state.
        if (System.currentTimeMillis() - lastAdTime >= 550) {
            mHandler.sendEmptyMessage(1);
        } else if (!mHandler.hasMessages(1)) {
            mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime));
        }
    }

    /**
     * The show and hide methods change only alpha and enabled state; the mode switches are what
     * setRgbCWLight and putDefRgbCwLampPo check.
     */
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

    private void showCwView() {
        mLampCW.setAlpha(1.0f);
        mCWLightSeekBar.setAlpha(1.0f);
        mCWPoNum.setAlpha(1.0f);
        mCWValue.setAlpha(1.0f);
        mLampCWSeekBar.setAlpha(1.0f);
        mCWLightSeekBar.setEnabled(true);
        mLampCWSeekBar.setEnabled(true);
    }

    private void hideCwView() {
        mLampCW.setAlpha(0.3f);
        mCWLightSeekBar.setAlpha(0.3f);
        mCWPoNum.setAlpha(0.3f);
        mCWValue.setAlpha(0.3f);
        mLampCWSeekBar.setAlpha(0.3f);
        mCWLightSeekBar.setEnabled(false);
        mLampCWSeekBar.setEnabled(false);
    }

    private void setRgbData() {
        // Values 0 to 2 of the default string are R, G, B; e.g. ff8000 gives hue about 30,
        // saturation 1 and value 1, so the brightness bar sits at 0 and reads 100%.
        rgb_R = DeviceUtil.hexStr2Int(rgbCwDefLampPo)[0];
        rgb_G = DeviceUtil.hexStr2Int(rgbCwDefLampPo)[1];
        rgb_B = DeviceUtil.hexStr2Int(rgbCwDefLampPo)[2];
        currentColor = Color.rgb(rgb_R, rgb_G, rgb_B);
        Color.colorToHSV(currentColor, rgb_hsv);
        mRGBLightSeekBar.setProgress((int) (255 - rgb_hsv[2] * 255));
        mRGBPoNum.setText((255 - mRGBLightSeekBar.getProgress()) * 100 / 255 + "%");
        mLampRGBSeekBar.setProgress((int) rgb_hsv[0]);
        // The colour field is drawn at the stored hue with saturation 0 and value 1; the stored
        // saturation stays only in rgb_hsv[1].
        mLampRGBBgImg.setColor_HSV(rgb_hsv[0], 0, 1);
        // All-zero RGB is how an off mode is saved, so the switch starts off and the controls
        // dimmed.
        if (rgb_R == 0 && rgb_G == 0 && rgb_B == 0) {
            mModeRGB.setChecked(false);
            hideRgbView();
        } else {
            mModeRGB.setChecked(true);
        }
    }

    private void setCwData() {
        // Values 3 and 4 are cold and warm white. Example cold 60, warm 40: balance 0.4, total
        // 100, brightness bar 155 showing 39%, balance bar 102, label 4980K.
        coldWhite = DeviceUtil.hexStr2Int(rgbCwDefLampPo)[3];
        warmWhite = DeviceUtil.hexStr2Int(rgbCwDefLampPo)[4];
        if (coldWhite == 0 && warmWhite == 0) {
            // With both zero the balance falls back to even; the total is then 0, and the balance
            // bar's 0f/0f is NaN, which the int cast turns into 0.
            cwBalance = 0.5f;
        } else {
            cwBalance = warmWhite / (coldWhite + warmWhite);
        }
        float cwLight = (coldWhite + warmWhite);
        mCWLightSeekBar.setProgress((int) (255 - cwLight));
        mCWPoNum.setText((255 - mCWLightSeekBar.getProgress()) * 100 / 255 + "%");
        mLampCWSeekBar.setProgress((int) (255 * warmWhite / cwLight));
        float cw_value = ((1 - cwBalance) * 3800f) + 2700f;
        mCWValue.setText((int) cw_value + "K");
        if (coldWhite == 0 && warmWhite == 0) {
            mModeCW.setChecked(false);
            hideCwView();
        } else {
            mModeCW.setChecked(true);
        }
    }

    private void initData() {
        checkBLE();
        long userId = JedverApplication.mUserUtil
                .getUserId();
        rgbCwDefLamp = getIntent().getStringExtra("rgbCwDefLamp");
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        String netPassword = user.getNetPwd();
        // The user's network password goes from ASCII to hex bytes and then to ints for the
        // Bluetooth payload.
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(netPassword));
        roomName = getIntent().getStringExtra("roomName");
        // The room is matched by name and user id, and the box by device id, channel and that
        // room's id; the room's id is used at once, so a room must exist for the name passed in.
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).
                where(RoomDao.Properties.UserId.eq(userId)).build().unique();
        controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().
                where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId())).
                where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel())).
                where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().unique();
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        // The preference key depends only on the device MAC, so every channel of one device shares
        // one stored default; LAMP_PO is used until one is saved.
        rgbCwDefLampPo = (String) SPUtil.get(this, device.getMAC() + "DefMode", controllerBox.getLAMP_PO());
    }

    private void findView() {
        mBack = (ImageView) findViewById(R.id.common_head_bt_back);
        mSuccess = (ImageView) findViewById(R.id.common_head_tv_success);
        mBack.setOnClickListener(this);
        mSuccess.setOnClickListener(this);
        mTitle = (CustomTextView) findViewById(R.id.common_head_tv_title);
        mLampImg = (ImageView) findViewById(R.id.main_sceneDetail_rgb_cw_lamp_img);
        mCtvRGBCWSaveMode = (CustomTextView) findViewById(R.id.ctv_rgb_cw_save_mode);
        mCtvRGBCWSaveMode.setOnClickListener(this);
        mLampDismiss = (ImageView) findViewById(R.id.main_sceneDetail_rgb_cw_dismiss);
        mLampDismiss.setOnClickListener(this);
        mLampRoomName = (CustomTextView) findViewById(R.id.main_sceneDetail_rgb_cw_roomName);
        mLampDeviceName = (CustomTextView) findViewById(R.id.main_sceneDetail_rgb_cw_deviceName);
        mLampCW = (CustomTextView) findViewById(R.id.ctv_cw);
        mLampRGB = (CustomTextView) findViewById(R.id.ctv_rgb);
        mModeCW = (Switch) findViewById(R.id.main_sceneDetail_rgb_cw_st_cw_change_mode);
        mModeRGB = (Switch) findViewById(R.id.main_sceneDetail_rgb_cw_st_rgb_change_mode);
        mLampRGBBgImg = (RgbColorView) findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img);
        mRGBPoNum = (CustomTextView) findViewById(R.id.main_rgb_cw_tv_rgb_lampPo_num);
        mRGBLightSeekBar = (VerticalSeekBar) findViewById(R.id.main_sceneDetail_rgb_cw_rgb_lamp_seekbar);
        mLampRGBSeekBar = (SeekBar) findViewById(R.id.main_sceneDetail_rgb_cw_rgb_seekbar);
        mLampCWSeekBar = (SeekBar) findViewById(R.id.main_sceneDetail_cw_bottom_seekbar);
        mLampRGBProgressView = (RgbProgressView) findViewById(R.id.main_sceneDetail_rgb_cw_rgb_progressView);
        mCWPoNum = (CustomTextView) findViewById(R.id.main_rgb_cw_tv_cw_lampPo_num);
        mCWValue = (CustomTextView) findViewById(R.id.ctv_cw_value);
        mCWLightSeekBar = (VerticalSeekBar) findViewById(R.id.main_sceneDetail_rgb_cw_cw_seekbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_bt_back:
            case R.id.main_sceneDetail_rgb_cw_dismiss:
                // Leaving this way stores nothing and returns no result, though sends made while
                // dragging have already reached the lamp.
                finish();
                break;
            case R.id.common_head_tv_success:
            case R.id.ctv_rgb_cw_save_mode:
                // setRgbCWLight must run first: it refreshes the rgb_R/G/B fields from rgb_hsv,
                // which putDefRgbCwLampPo encodes, and rebuilds rgbCwDefLamp, which is returned.
                setRgbCWLight();
                putDefRgbCwLampPo();
                Intent intent = new Intent();
                intent.putExtra("rgbCwDefLamp", rgbCwDefLamp);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setRgbCWLight() {
        // Two colours come from rgb_hsv: the unscaled one kept in currentColor and the rgb fields,
        // and one whose brightness goes through DeviceUtil.changeRgbLampPo for the lamp.
        float[] hsvPOhsvPO = new float[3];
        hsvPOhsvPO[0] = rgb_hsv[0];
        hsvPOhsvPO[1] = rgb_hsv[1];
        hsvPOhsvPO[2] = DeviceUtil.changeRgbLampPo(rgb_hsv[2]);
        int colorPO = Color.HSVToColor(hsvPOhsvPO);
        rgb_R = Color.red(currentColor = Color.HSVToColor(rgb_hsv));
        rgb_G = Color.green(currentColor);
        rgb_B = Color.blue(currentColor);
        // These locals shadow the fields, so zeroing them for an off RGB mode leaves the fields
        // untouched; putDefRgbCwLampPo zeroes its own copy separately.
        int rgb_R = Color.red(colorPO);
        int rgb_G = Color.green(colorPO);
        int rgb_B = Color.blue(colorPO);
        if (!mModeRGB.isChecked()) {
            rgb_R = 0;
            rgb_G = 0;
            rgb_B = 0;
        }
        // The white total goes through changeRGB_CWLampPo and is split by cwBalance; warm is
        // truncated and cold takes the rest, so the two add to the scaled total, e.g. total 100
        // and balance 0.333 give warm 33, cold 67.
        int warmWhitePO = (int) (cwBalance * DeviceUtil.changeRGB_CWLampPo((int) (coldWhite + warmWhite)));
        int coldWhitePO = DeviceUtil.changeRGB_CWLampPo((int) (coldWhite + warmWhite)) - warmWhitePO;
        if (!mModeCW.isChecked()) {
            warmWhitePO = 0;
            coldWhitePO = 0;
        }
        // rgbCwDefLamp is rebuilt on every call, even when openBLE() is false and nothing is sent.
        setRgbCwDefLampPo(rgb_R, rgb_G, rgb_B, coldWhitePO, warmWhitePO);
        if (openBLE()) {
            int navmsg = DeviceUtil.createAddr(5, 1, 0);
            int[] list = new int[]{rgb_R, rgb_G, rgb_B, coldWhitePO, warmWhitePO};
            // ADR_S is a hex string; one longer than two digits is split into two address parts by
            // ControllerBoxUtil, otherwise the first is 0 and the second is the parsed value.
            int analysisAdd_S = Integer.parseInt(controllerBox.getADR_S(), 16);
            // The same five values go to the gateway as a hex string and out in the Bluetooth
            // advertisement below.
            GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(),
                    device.getDEV_TYPE(), 5, device.getMAC(),
                    CommonUtils.ints2HexString(list));
            if (controllerBox.getADR_S().length() > 2) {
                int fitstAdr = ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S());
                int secondAdr = ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S());
                DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, navmsg, 30, fitstAdr, secondAdr, list);
            } else {
                DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, navmsg, 30, 0, analysisAdd_S, list);
            }
            // Only a real send resets the throttle window used by changeRgbCWLampPO.
            lastAdTime = System.currentTimeMillis();
        }
    }

    public void putDefRgbCwLampPo() {
        // Each channel becomes lowercase hex padded with a leading 0, e.g. 10 gives 0a; the order
        // is R, G, B, cold (str_W), warm (str_C).
        String str_R = Integer.toHexString(rgb_R);
        if (str_R.length() < 2) {
            str_R = 0 + str_R;
        }
        String str_G = Integer.toHexString(rgb_G);
        if (str_G.length() < 2) {
            str_G = 0 + str_G;
        }
        String str_B = Integer.toHexString(rgb_B);
        if (str_B.length() < 2) {
            str_B = 0 + str_B;
        }
        // White values are stored unscaled, so setCwData can rebuild the slider positions from
        // them on the next visit.
        String str_W = Integer.toHexString((int) coldWhite);
        if (str_W.length() < 2) {
            str_W = 0 + str_W;
        }
        String str_C = Integer.toHexString((int) warmWhite);
        if (str_C.length() < 2) {
            str_C = 0 + str_C;
        }
        // Switched-off modes are written as 00, which setCwData and setRgbData read back as an off
        // switch.
        if (!mModeRGB.isChecked()) {
            str_R = "00";
            str_G = "00";
            str_B = "00";
        }
        if (!mModeCW.isChecked()) {
            str_W = "00";
            str_C = "00";
        }
        rgbCwDefLampPo = str_R + str_G + str_B + str_W + str_C;
        SPUtil.put(this, device.getMAC() + "DefMode", rgbCwDefLampPo);
    }

    /**
     * Same encoding as putDefRgbCwLampPo but for the device-scaled values; it only builds
     * rgbCwDefLamp and stores nothing.
     */
    public void setRgbCwDefLampPo(int r, int g, int b, int cw, int ww) {
        String str_R = Integer.toHexString(r);
        if (str_R.length() < 2) {
            str_R = 0 + str_R;
        }
        String str_G = Integer.toHexString(g);
        if (str_G.length() < 2) {
            str_G = 0 + str_G;
        }
        String str_B = Integer.toHexString(b);
        if (str_B.length() < 2) {
            str_B = 0 + str_B;
        }
        String str_W = Integer.toHexString(cw);
        if (str_W.length() < 2) {
            str_W = 0 + str_W;
        }
        String str_C = Integer.toHexString(ww);
        if (str_C.length() < 2) {
            str_C = 0 + str_C;
        }
        rgbCwDefLamp = str_R + str_G + str_B + str_W + str_C;
    }

    private void initHandler() {
        // Bound to the main looper, so delayed sends run on the UI thread alongside the listeners
        // that change the shared fields.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 1 is the only one posted, by changeRgbCWLampPO.
                    case 1:
                        setRgbCWLight();
                        break;
                }
            }
        };
    }
}

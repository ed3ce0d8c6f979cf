/*
 * Lets the user set the colour and brightness of one RGB lamp channel, sending each change both
 * through a gateway call and as a Bluetooth advertisement. onCreate loads the user, room,
 * controller box and device from the database using the intent's "roomName" and "Box" extras, then
 * wires a hue slider, a hue strip, a brightness slider and a saturation area that all edit the
 * shared rgb_hsv array. An edit either triggers a send at once or posts a delayed message to the
 * main-thread handler, which sends whatever rgb_hsv holds when it runs, spacing sends about 550 ms
 * apart. On back or dismiss the colour is stored in the box as a hex string, saved and returned to
 * the caller under "box".
 */
package com.dorrivio.jedver.ui.activities.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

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
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MainRGBLightActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_ENABLE_BLUETOOTH = 100;
    private CustomTextView mLampRoomName, mLampDeviceName, mLampPoNum;
    private ImageView mLampClose, mLampDismiss;
    private RgbColorView mLampBgImg;
    private ImageView mLampImg, mLampCenterImg;
    private VerticalSeekBar mOneLampSeekBar;
    private SeekBar mLampRGBSeekBar;
    private Handler mHandler;
    /**
     * Time of the last colour or on/off send, compared against 550 ms by every throttle check;
     * starting at 0 makes the first send go out at once.
     */
    private long lastAdTime = 0;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private String roomName;
    private ControllerBoxVo controllerBoxVo;
    private User user;
    private Room deviceRoom;
    private ControllerBox controllerBox;
    /**
     * Remembered brightness: copied from rgb_hsv[2] when the lamp is switched off and copied back
     * into it when the lamp is switched on again.
     */
    private int currentLampPo;              // HSV维度 , Value亮度0-255的数  0-255
    /**
     * Hue, saturation and value shared by every control: hue is a slider position (0 to about
     * 365), saturation and value are 0 to 1. setRgbLight reads it when a queued message runs, so
     * the latest edit is what gets sent.
     */
    private float[] rgb_hsv = new float[]{0f, 0f, 0f};
    /**
     * User network password, converted with asc2Hex then byte2int in initData and passed with
     * every Bluetooth send.
     */
    private int[] netPwd;
    /**
     * True from the start of a brightness drag until the on/off button is tapped; while false,
     * brightness bar changes only repaint the preview and neither change rgb_hsv[2] nor send.
     */
    private boolean openOrClose;
    private CountDownTimer timer;
    private RgbProgressView mLampRGBProgressView;
    private Device device;
    /**
     * Lamp state before the latest on/off tap; the message-2 handler passes it to
     * openOrCloseRGBLamp when it runs.
     */
    private boolean changelamp;
    private int rgb_R;
    private int rgb_G;
    private int rgb_B;
    private int lampColorNum;
    private int currentColor;
    private int lampCenterColorNum;

    /**
     * initHandler must run before initView, because the listeners set up there post to mHandler,
     * and initView needs the controller box loaded by initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_r_g_b_light);
        findView();
        initData();
        initHandler();
        initView();
    }

    private void findView() {
        mLampImg = findViewById(R.id.main_sceneDetail_rgb_color_lamp_img);
        mLampCenterImg = findViewById(R.id.main_sceneDetail_rgb_color_lamp_center_img);
        mLampClose = findViewById(R.id.main_sceneDetail_RGBlamp_close);
        mLampClose.setOnClickListener(this);
        mLampDismiss = findViewById(R.id.main_sceneDetail_RGBlamp_dismiss);
        mLampDismiss.setOnClickListener(this);

        mLampRoomName = findViewById(R.id.main_sceneDetail_RGBlamp_roomName);
        mLampDeviceName = findViewById(R.id.main_sceneDetail_RGBlamp_deviceName);
        mOneLampSeekBar = findViewById(R.id.main_sceneDetail_rgb_lamp_seekbar);
        mLampBgImg = findViewById(R.id.main_sceneDetail_RGBlamp_Img);
        mLampPoNum = findViewById(R.id.main_rgb_tv_lampPo_num);
        mLampRGBSeekBar = findViewById(R.id.main_sceneDetail_RGB_SeekBar);
        mLampRGBProgressView = findViewById(R.id.main_sceneDetail_Rgb_progressView);
    }

    /**
     * Resolves the records this screen edits. The room is matched by name and current user, and
     * the box by device id, channel and that room, so both must exist; unique() returns null on no
     * match and throws if the query matches more than one row.
     */
    private void initData() {
        checkBLE();
        long userId = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        String netPwd4 = user.getNetPwd();
        // The password string goes through asc2Hex and then byte2int so it can be passed to the
        // Bluetooth calls as an int array.
        byte[] netPwdByte4 = DeviceUtil.asc2Hex(netPwd4);
        netPwd = DeviceUtil.byte2int(netPwdByte4);
        roomName = getIntent().getStringExtra("roomName");
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(userId)).build().unique();
        controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");

        // The box is loaded fresh from the database instead of using the passed value object, so
        // later edits change the stored entity that onBackPressed and dismiss save.
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                .where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId()))
                .build().unique();
        // The device row supplies the MAC and device type used by the gateway send and the data
        // for the on/off value object.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
    }

    private void initHandler() {
        // Runs on the main looper, so queued sends use the same thread as the touch handlers and
        // read rgb_hsv without races. Message 1 sends the current colour; message 2 sends on or
        // off.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        setRgbLight();
                        break;
                    case 2:
                        // The value object is built when the message runs, so it reflects the box
                        // as changed by onClick, including the new isOpen flag.
                        ControllerBoxVo lamp = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
                        ControllerBoxUtil.openOrCloseRGBLamp(mBluetoothAdapter, netPwd, lamp, changelamp);
                        // Resetting the timestamp here makes colour edits made right after a power
                        // toggle wait out the 550 ms window.
                        lastAdTime = System.currentTimeMillis();
                        break;
                }
            }
        };

    }

    /**
     * Stores rgb_hsv as six lower-case hex digits in LAMP_PO, using the raw value channel
     * (setRgbLight maps it first). Example: hue 0, saturation 1, value 1 gives 255,0,0 and
     * "ff0000".
     */
    private void setLight() {
        currentColor = Color.HSVToColor(rgb_hsv);
        rgb_R = Color.red(currentColor);
        rgb_G = Color.green(currentColor);
        rgb_B = Color.blue(currentColor);

        String hexR = Integer.toHexString(rgb_R);
        // Pads each channel to two digits so the string keeps fixed positions: 10 becomes "a" and
        // then "0a".
        hexR = hexR.length() < 2 ? "0" + hexR : hexR;
        String hexG = Integer.toHexString(rgb_G);
        hexG = hexG.length() < 2 ? "0" + hexG : hexG;
        String hexB = Integer.toHexString(rgb_B);
        hexB = hexB.length() < 2 ? "0" + hexB : hexB;
        controllerBox.setLAMP_PO(hexR + hexG + hexB);
    }

    /**
     * Sends the current colour: the value channel is first mapped through changeRgbLampPo, the
     * result is split into R, G and B, and the same five values (R, G, B, 0, 0) go to the gateway
     * and to the Bluetooth advertisement.
     */
    private void setRgbLight() {
        currentColor = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], DeviceUtil.changeRgbLampPo(rgb_hsv[2])});
        rgb_R = Color.red(currentColor);
        rgb_G = Color.green(currentColor);
        rgb_B = Color.blue(currentColor);


        int type = DeviceUtil.createAddr(3, 1, 0);
        int adrS = Integer.parseInt(controllerBox.getADR_S(), 16);
        int[] i = {rgb_R, rgb_G, rgb_B, 0, 0};

        // Gateway path: the channel's ADR_S, the device type and MAC, and the five values as a hex
        // string.
        GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), device.getDEV_TYPE(), 3, device.getMAC(), CommonUtils.ints2HexString(i));

        // An ADR_S longer than two hex digits is split into two address parts; a shorter one is
        // sent as the second part with 0 as the first.
        if (!controllerBox.getADR_S().isEmpty() && controllerBox.getADR_S().length() > 2) {
            int adrs1 = ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S());
            int adrs2 = ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S());
            DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, type, 30, adrs1, adrs2, i);
        } else {
            DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, type, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), i);
        }
        // Records the send time for the throttle, and the stored LAMP_PO here holds the mapped
        // colour actually sent.
        lastAdTime = System.currentTimeMillis();
        String hexR = Integer.toHexString(rgb_R);
        hexR = hexR.length() < 2 ? "0" + hexR : hexR;
        String hexG = Integer.toHexString(rgb_G);
        hexG = hexG.length() < 2 ? "0" + hexG : hexG;
        String hexB = Integer.toHexString(rgb_B);
        hexB = hexB.length() < 2 ? "0" + hexB : hexB;
        controllerBox.setLAMP_PO(hexR + hexG + hexB);
    }

    /**
     * Restores the controls from the stored LAMP_PO colour and attaches all listeners. Every
     * listener first checks openBLE(), and changes to hue, saturation or brightness go through the
     * same 550 ms throttle as the brightness bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        mLampRoomName.setText(roomName);
        mLampDeviceName.setText(controllerBox.getName());
        // LAMP_PO is parsed into three ints, and the colour is converted to HSV so every control
        // starts from the saved colour.
        rgb_R = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
        rgb_G = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[1];
        rgb_B = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[2];

        currentColor = Color.rgb(rgb_R, rgb_G, rgb_B);

        Color.colorToHSV(currentColor, rgb_hsv);
        // Value 0..1 scaled back to the 0..255 brightness bar, e.g. a value of 0.5 gives 127.
        currentLampPo = (int) (rgb_hsv[2] * 255);
        mOneLampSeekBar.setProgress(currentLampPo);
        mLampRGBSeekBar.setProgress((int) rgb_hsv[0]);
        // When the box is stored as on, the controls are enabled and painted with the saved
        // colour; when off, the brightness bar shows 0, the lamp images use black and every
        // control is disabled.
        if (controllerBox.getIsOpen()) {
            changelamp = true;
            // The background always shows the hue at saturation 0 and full value, whatever the
            // saved saturation.
            mLampBgImg.setColor_HSV(rgb_hsv[0], 0, 1.0f);
            mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImgColor(rgb_R, rgb_G, rgb_B));
            mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImgColor(rgb_R, rgb_G, rgb_B));
            mLampBgImg.setEnabled(true);
            mLampRGBSeekBar.setEnabled(true);
            mOneLampSeekBar.setEnabled(true);
            mLampRGBProgressView.setEnabled(true);
        } else {
            mLampBgImg.setColor_HSV(rgb_hsv[0], 0f, 1.0f);
            mOneLampSeekBar.setProgress(0);
            mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(0, 0, 0));
            mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(0, 0, 0));
            // A disabled view does not get its touch listener called, so these calls block colour
            // edits until the lamp is switched on.
            mLampBgImg.setEnabled(false);
            mLampRGBSeekBar.setEnabled(false);
            mOneLampSeekBar.setEnabled(false);
            mLampRGBProgressView.setEnabled(false);
        }

        // Returning true consumes the touch, so the bar cannot be dragged while openBLE() is
        // false.
        mOneLampSeekBar.setOnTouchListener((v, event) -> !openBLE());
        mOneLampSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (openBLE()) {
                    if (openOrClose) {
                        // While dragging with the lamp on, progress below 3 is pushed back to 3,
                        // so the lamp cannot be dimmed to off this way. The setProgress call
                        // re-enters this method with 3.
                        if (progress < 3) {
                            mOneLampSeekBar.setProgress(3);
                            return;
                        } else {
                            rgb_hsv[2] = (float) progress / 255.0f;
                        }
                    }
                    // The preview uses progress directly, so programmatic changes (such as setting
                    // 0 when switching off) also repaint the lamp images.
                    int color = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], (float) progress / 255.0f});
                    mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                    mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                    // Integer percent of 255: progress 128 gives 12800/255 = 50%.
                    mLampPoNum.setText((progress * 100 / 255) + "%");
                    if (openBLE()) {

                        // Only sends during a drag; programmatic moves made by the on/off button
                        // leave openOrClose false and send nothing.
                        if (openOrClose) {
                            // Sends are throttled to one every 550 ms. If the last send was under
                            // 550 ms ago, one delayed send is queued for the rest of the window
                            // (last send 200 ms ago gives a 350 ms delay), or 550 ms after a pending
                            // on/off send. No second one is queued while a colour send is already
                            // pending, so a fast drag leaves at most one queued message, and that
                            // message reads the latest rgb_hsv when it runs.
                            if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                if (!mHandler.hasMessages(1)) {
                                    mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                                }
                            }
                        }
                    }
                    mLampPoNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks that the brightness changes come from the user, enabling sends in
                // onProgressChanged.
                openOrClose = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (openBLE()) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // The release commits the final position to currentLampPo and rgb_hsv[2] and
                    // always schedules a send, so the last position reaches the lamp even if it
                    // fell inside a throttle window.
                    currentLampPo = seekBar.getProgress();
                    rgb_hsv[2] = (float) currentLampPo / 255.0f;
                    int color = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], (float) currentLampPo / 255.0f});
                    mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                    mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                    if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        if (!mHandler.hasMessages(1)) {
                            mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                        }
                    }
                }
            }
        });


        // The hue strip maps the touch position onto the hue slider; its setProgress calls fire
        // the slider's change listener, which updates rgb_hsv[0] and schedules the send, so DOWN
        // sends too.
        mLampRGBProgressView.setOnTouchListener((v, event) -> {
            if (openBLE()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // x is clamped to the view width and scaled to 0..365: width 1000 and x
                        // 500 give 182.
                        int progressDown = (int) (((event.getX() < 0 ? 0 : event.getX() > v.getWidth() ? v.getWidth() : event.getX()) / v.getWidth()) * 365);
                        mLampRGBSeekBar.setProgress(progressDown);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int progressMove = (int) (((event.getX() < 0 ? 0 : event.getX() > v.getWidth() ? v.getWidth() : event.getX()) / v.getWidth()) * 365);
                        mLampRGBSeekBar.setProgress(progressMove);
                        if (openBLE()) {
                            if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                if (!mHandler.hasMessages(1)) {
                                    mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // On release the hue is also written to rgb_hsv[0] directly and the
                        // previews repainted before the final throttled send.
                        int progressUp = (int) (((event.getX() < 0 ? 0 : event.getX() > v.getWidth() ? v.getWidth() : event.getX()) / v.getWidth()) * 365);
                        mLampRGBSeekBar.setProgress(progressUp);
                        rgb_hsv[0] = (float) progressUp;
                        mLampBgImg.setColor_H(rgb_hsv[0]);
                        int rgbLightColor = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], rgb_hsv[2]});
                        mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(rgbLightColor), Color.green(rgbLightColor), Color.blue(rgbLightColor)));
                        mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(rgbLightColor), Color.green(rgbLightColor), Color.blue(rgbLightColor)));
                        if (openBLE()) {
                            if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                if (!mHandler.hasMessages(1)) {
                                    mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                                }
                            }
                        }
                        break;
                }
                // Consumes the whole gesture when Bluetooth is on; otherwise returns false and
                // does nothing.
                return true;
            }
            return false;
        });

        // Same Bluetooth gate as the brightness bar.
        mLampRGBSeekBar.setOnTouchListener((v, event) -> !openBLE());
        mLampRGBSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (openBLE()) {
                    // The slider position is used as the hue in degrees, with no scaling.
                    rgb_hsv[0] = (float) progress;
                    mLampBgImg.setColor_H(rgb_hsv[0]);
                    int ledLightColor = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], rgb_hsv[2]});
                    mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(ledLightColor), Color.green(ledLightColor), Color.blue(ledLightColor)));
                    mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(ledLightColor), Color.green(ledLightColor), Color.blue(ledLightColor)));
                    if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        if (!mHandler.hasMessages(1)) {
                            mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (openBLE()) {
                    // The release repeats the last update so the final hue is sent even if the
                    // previous change was throttled.
                    rgb_hsv[0] = (float) seekBar.getProgress();
                    mLampBgImg.setColor_H(rgb_hsv[0]);
                    int ledLightColor = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], rgb_hsv[2]});
                    mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(ledLightColor), Color.green(ledLightColor), Color.blue(ledLightColor)));
                    mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(ledLightColor), Color.green(ledLightColor), Color.blue(ledLightColor)));
                    if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        if (!mHandler.hasMessages(1)) {
                            mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                        }
                    }
                }
            }
        });

        // Vertical position on the background sets saturation; a touch sends nothing on DOWN, but
        // returning true keeps the following MOVE and UP events coming here.
        mLampBgImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!openBLE()) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // y is clamped to the height and divided by it: height 400 and y 100 give
                        // saturation 0.25, top edge 0, bottom edge 1.
                        rgb_hsv[1] = (event.getY() < 0 ? 0 : event.getY() > v.getHeight() ? v.getHeight() : event.getY()) / v.getHeight();
                        int color = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], rgb_hsv[2]});
                        mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                        mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                        if (openBLE()) {
                            if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                if (!mHandler.hasMessages(1)) {
                                    mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                                }
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        rgb_hsv[1] = (event.getY() < 0 ? 0 : event.getY() > v.getHeight() ? v.getHeight() : event.getY()) / v.getHeight();
                        int color = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], rgb_hsv[2]});
                        mLampImg.setBackgroundColor(ControllerBoxUtil.getRgbLampImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                        mLampCenterImg.setBackgroundColor(ControllerBoxUtil.getRgbLampCenterImageColor(Color.red(color), Color.green(color), Color.blue(color)));
                        if (openBLE()) {
                            if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                if (!mHandler.hasMessages(1)) {
                                    mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastAdTime) + (mHandler.hasMessages(2) ? 550 : 0));
                                }
                            }
                        }
                    }
                }
                // Every event is consumed once Bluetooth is on, including DOWN and other actions
                // that change nothing.
                return true;
            }
        });
    }



    /**
     * Saves the raw rgb_hsv colour to the database and returns the box to the caller before
     * leaving, as the dismiss button does.
     */
    @Override
    public void onBackPressed() {
        setLight();
        DaoSessionUtils.updateDbBean(controllerBox);
        Intent intent = new Intent();
        intent.putExtra("box", controllerBox);
        setResult(Activity.RESULT_OK, intent);
        // The result is set before the screen finishes, so the caller receives it.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_sceneDetail_RGBlamp_close:
                if (!openBLE()) {
                    return;
                } else {
                    // The box's isOpen is read before it is flipped, so changelamp holds the old
                    // state; message 2 reads it later.
                    changelamp = controllerBox.getIsOpen();
                    // Clearing the flag stops the setProgress calls below from sending colour
                    // messages through the brightness listener.
                    openOrClose = false;
                    if ((System.currentTimeMillis() - lastAdTime) >= 550) {
                        mHandler.sendEmptyMessage(2);
                    } else {
                        if (!mHandler.hasMessages(2)) {
                            // Unlike colour sends, the on/off delay only covers the rest of the
                            // 550 ms window.
                            mHandler.sendEmptyMessageDelayed(2, 550 - (System.currentTimeMillis() - lastAdTime));
                        }
                    }
                    if (!changelamp) {
                        // Switching on: the remembered brightness is restored into rgb_hsv[2] and
                        // the bar, and the controls are re-enabled.
                        rgb_hsv[2] = (float) currentLampPo / 255f;
                        mOneLampSeekBar.setProgress(currentLampPo);
                        mLampRGBSeekBar.setProgress((int) rgb_hsv[0]);
                        mLampBgImg.setEnabled(true);
                        mLampRGBSeekBar.setEnabled(true);
                        mOneLampSeekBar.setEnabled(true);
                        mLampRGBProgressView.setEnabled(true);
                    } else {
                        // Switching off: the current value is remembered in currentLampPo, and the
                        // bar drops to 0 while rgb_hsv[2] keeps the old value, so the saved colour
                        // keeps the brightness.
                        currentLampPo = (int) (rgb_hsv[2] * 255f);
                        mOneLampSeekBar.setProgress(0);
                        mLampRGBSeekBar.setProgress((int) rgb_hsv[0]);
                        mLampRGBSeekBar.setEnabled(false);
                        mOneLampSeekBar.setEnabled(false);
                        mLampBgImg.setEnabled(false);
                        mLampRGBProgressView.setEnabled(false);
                    }
                    // The stored state is flipped here, after the message is posted but before it
                    // runs on the main thread.
                    controllerBox.setIsOpen(!changelamp);
                    break;
                }
            case R.id.main_sceneDetail_RGBlamp_dismiss:
                // Same save and result as onBackPressed, then finish() closes the screen.
                setLight();
                DaoSessionUtils.updateDbBean(controllerBox);
                Intent intent = new Intent();
                intent.putExtra("box", controllerBox);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}

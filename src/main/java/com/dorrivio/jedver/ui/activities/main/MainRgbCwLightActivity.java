package com.dorrivio.jedver.ui.activities.main;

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

import androidx.annotation.NonNull;

import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityMainRgbCwLightBinding;
import com.dorrivio.jedver.gateway.GateWayUtil;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.utils.common.CommonUtils;
import com.dorrivio.jedver.utils.common.SPUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

/**
 * des: RGB+CW灯控制界面 (DEV_TYPE 0x5D). The lamp runs either its RGB channels or its cold and warm
 * channels. The mode switch picks one, and the choice is kept per MAC in SPUtil (true means RGB),
 * which the device settings and scene lists read to draw the lamp. LAMP_PO holds R, G, B, cold,
 * warm, as two hex digits each.
 */
public class MainRgbCwLightActivity extends BaseActivity {

    private ActivityMainRgbCwLightBinding binding;
    private ControllerBox controllerBox;
    private Device device;
    private String roomName;
    private int[] netPwd;//网络密码
    private Handler mHandler;
    /**
     * When the last Bluetooth command was sent. Starting at 0 lets the first command go out at once.
     */
    private long lastAdTime = 0;
    private boolean isRgb;
    /**
     * The on/off state before the last toggle; message 2 reads it when it runs.
     */
    private boolean isOpen;
    private float[] rgb_hsv = new float[]{0f, 0f, 0f};
    /**
     * cwLampPo is the CW brightness (cold plus warm, 3..255); warmRatio splits it.
     */
    private int cwLampPo;
    private float coldLevel, warmLevel, warmRatio;
    private float startX, startY;
    /**
     * flag is true from ACTION_DOWN until the drag direction is decided. isChangeCw then selects
     * colour temperature over brightness.
     */
    private boolean flag, isChangeCw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainRgbCwLightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initHandler();
        initView();
    }

    private void initData() {
        checkBLE();
        long userId = JedverApplication.mUserUtil.getUserId();
        User user = DaoSessionUtils.getDaoInstance().getUserDao().load(userId);
        netPwd = DeviceUtil.byte2int(DeviceUtil.asc2Hex(user.getNetPwd()));
        roomName = getIntent().getStringExtra("roomName");
        Room deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder()
                .where(RoomDao.Properties.RoomName.eq(roomName)).where(RoomDao.Properties.UserId.eq(userId))
                .build().unique();
        // The box is identified by device id, channel and room together, as on the sibling screens.
        ControllerBoxVo controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder()
                .where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId()))
                .where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel()))
                .where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId()))
                .build().unique();
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
    }

    private void initHandler() {
        // Message 1 sends the levels of the current mode, message 2 switches the lamp on or off.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    setLight();
                } else if (msg.what == 2) {
                    ControllerBoxVo lamp = ControllerBoxUtil.createControllerBoxVo(device, controllerBox, true);
                    ControllerBoxUtil.openOrCloseRGBLamp(mBluetoothAdapter, netPwd, lamp, isOpen);
                    lastAdTime = System.currentTimeMillis();
                }
            }
        };
    }

    private void initView() {
        binding.mainSceneDetailRgbCwRoomName.setText(roomName);
        binding.mainSceneDetailRgbCwDeviceName.setText(controllerBox.getName());
        binding.mainSceneDetailRgbCwCwLampLongTouchImg.setVisibility(View.INVISIBLE);
        // The CW bars only show the levels; drags on the CW area change them.
        binding.mainSceneDetailRgbCwCwSeekbar.setEnabled(false);
        binding.mainSceneDetailRgbCwCwTopSeekbar.setEnabled(false);

        int[] lampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO());
        Color.colorToHSV(Color.rgb(lampPo[0], lampPo[1], lampPo[2]), rgb_hsv);
        coldLevel = lampPo[3];
        warmLevel = lampPo[4];
        cwLampPo = Math.min(255, lampPo[3] + lampPo[4]);
        warmRatio = lampPo[3] + lampPo[4] == 0 ? 0.5f : warmLevel / (coldLevel + warmLevel);
        isRgb = (boolean) SPUtil.get(this, device.getMAC(), true);

        // Set before the listeners are attached, so restoring the screen sends nothing.
        binding.mainSceneDetailRgbCwStChangeMode.setChecked(!isRgb);
        binding.mainSceneDetailRgbCwRgbSeekbar.setProgress((int) rgb_hsv[0]);
        binding.mainSceneDetailRgbCwRgbLampSeekbar.setProgress((int) (rgb_hsv[2] * 255));
        showMode();
        refreshRgbView();
        refreshCwView();
        setControlsEnabled(controllerBox.getIsOpen());
        refreshLampView();

        binding.mainSceneDetailRgbCwClose.setOnClickListener(v -> toggleLamp());
        binding.mainSceneDetailRgbCwDismiss.setOnClickListener(v -> {
            saveLamp();
            finish();
        });
        binding.mainSceneDetailRgbCwStChangeMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isRgb = !isChecked;
            showMode();
            refreshLampView();
            if (openBLE()) {
                sendLevels();
            }
        });
        initRgbListen();
        initCwListen();
    }

    private void initRgbListen() {
        binding.mainSceneDetailRgbCwRgbSeekbar.setOnTouchListener((v, event) -> !openBLE());
        binding.mainSceneDetailRgbCwRgbLampSeekbar.setOnTouchListener((v, event) -> !openBLE());
        binding.mainSceneDetailRgbCwRgbSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                rgb_hsv[0] = progress;
                refreshRgbView();
                if (fromUser) {
                    sendLevels();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.mainSceneDetailRgbCwRgbLampSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is the brightness; it never goes below 3.
                rgb_hsv[2] = Math.max(3, progress) / 255.0f;
                refreshRgbView();
                if (fromUser) {
                    sendLevels();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // x across the colour bar picks the hue (0..365), y on the colour area the saturation.
        binding.mainSceneDetailRgbCwRgbProgressView.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return false;
            }
            float x = Math.max(0, Math.min(v.getWidth(), event.getX()));
            binding.mainSceneDetailRgbCwRgbSeekbar.setProgress((int) (365 * x / v.getWidth()));
            sendLevels();
            return true;
        });
        binding.mainSceneDetailRgbCwRgbLampImg.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                rgb_hsv[1] = Math.max(0, Math.min(v.getHeight(), event.getY())) / v.getHeight();
                refreshRgbView();
                sendLevels();
            }
            return true;
        });
    }

    private void initCwListen() {
        binding.mainSceneDetailRgbCwCwLampImg.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return false;
            }
            ImageView marker = binding.mainSceneDetailRgbCwCwLampLongTouchImg;
            marker.setX(event.getX() - marker.getWidth() / 2f);
            marker.setY(event.getY() - marker.getHeight() / 2f);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                marker.setVisibility(View.VISIBLE);
                startX = event.getX();
                startY = event.getY();
                flag = true;
                isChangeCw = false;
                return true;
            }
            if (flag) {
                // The first move past 30 px fixes the gesture until the next ACTION_DOWN: mostly
                // vertical adjusts brightness, mostly horizontal adjusts colour temperature.
                if (Math.abs(event.getY() - startY) > 30 || Math.abs(event.getX() - startX) > 30) {
                    isChangeCw = Math.abs(event.getX() - startX) >= Math.abs(event.getY() - startY);
                    flag = false;
                }
            } else {
                if (isChangeCw) {
                    // The left edge is all cold (6500K), the right edge all warm (2700K).
                    warmRatio = Math.max(0, Math.min(1, event.getX() / v.getWidth()));
                } else {
                    // The top maps to 255 and the bottom to 3, so a drag cannot dim the lamp to zero.
                    cwLampPo = Math.max(3, Math.min(255, (int) (255 - event.getY() * 255 / v.getHeight())));
                }
                warmLevel = cwLampPo * warmRatio;
                coldLevel = cwLampPo - warmLevel;
                refreshCwView();
                refreshLampView();
                sendLevels();
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                marker.setVisibility(View.INVISIBLE);
            }
            return true;
        });
    }

    private void showMode() {
        binding.mainSceneDetailRgbCwRgbLayout.setVisibility(isRgb ? View.VISIBLE : View.GONE);
        binding.mainSceneDetailRgbCwCwLayout.setVisibility(isRgb ? View.GONE : View.VISIBLE);
        binding.mainSceneDetailRgbCwTvRgbMode.setAlpha(isRgb ? 1.0f : 0.3f);
        binding.mainSceneDetailRgbCwTvCwMode.setAlpha(isRgb ? 0.3f : 1.0f);
    }

    private void refreshRgbView() {
        binding.mainSceneDetailRgbCwRgbLampImg.setColor_HSV(rgb_hsv[0], 0f, 1.0f);
        binding.mainRgbCwTvRgbLampPoNum.setText((int) (rgb_hsv[2] * 255) * 100 / 255 + "%");
        refreshLampView();
    }

    private void refreshCwView() {
        binding.mainSceneDetailRgbCwCwSeekbar.setProgress(cwLampPo);
        binding.mainSceneDetailRgbCwCwTopSeekbar.setProgress((int) (warmRatio * 255));
        binding.mainRgbCwTvCwLampPoNum.setText(isChangeCw ? (int) (6500 - warmRatio * 3800) + "K" : cwLampPo * 100 / 255 + "%");
    }

    /**
     * Colours the lamp image by the current mode, or with the closed colours when the lamp is off.
     */
    private void refreshLampView() {
        int lampColor, centerColor;
        if (!controllerBox.getIsOpen()) {
            lampColor = ControllerBoxUtil.getCloseLampImageColor();
            centerColor = ControllerBoxUtil.getCloseLampCenterImageColor();
        } else if (isRgb) {
            int color = Color.HSVToColor(rgb_hsv);
            lampColor = ControllerBoxUtil.getRgbLampImgColor(Color.red(color), Color.green(color), Color.blue(color));
            centerColor = ControllerBoxUtil.getRgbLampCenterImgColor(Color.red(color), Color.green(color), Color.blue(color));
        } else {
            lampColor = ControllerBoxUtil.getTwoLampImageColor((int) coldLevel, (int) warmLevel);
            centerColor = ControllerBoxUtil.getTwoLampCenterImageColor((int) coldLevel, (int) warmLevel);
        }
        binding.mainSceneDetailRgbCwLampImg.setBackgroundColor(lampColor);
        binding.mainSceneDetailRgbCwLampCenterImg.setBackgroundColor(centerColor);
    }

    /**
     * The controls take input only while the lamp is on.
     */
    private void setControlsEnabled(boolean enabled) {
        binding.mainSceneDetailRgbCwStChangeMode.setEnabled(enabled);
        binding.mainSceneDetailRgbCwRgbSeekbar.setEnabled(enabled);
        binding.mainSceneDetailRgbCwRgbLampSeekbar.setEnabled(enabled);
        binding.mainSceneDetailRgbCwRgbProgressView.setEnabled(enabled);
        binding.mainSceneDetailRgbCwRgbLampImg.setEnabled(enabled);
        binding.mainSceneDetailRgbCwCwLampImg.setEnabled(enabled);
    }

    /**
     * Sends at most once per 550 ms. Inside the interval at most one delayed message 1 is queued,
     * and it reads the levels when it runs, so the latest position is what gets sent.
     */
    private void sendLevels() {
        if (System.currentTimeMillis() - lastAdTime >= 550) {
            mHandler.sendEmptyMessage(1);
        } else if (!mHandler.hasMessages(1)) {
            long wait = 550 - (System.currentTimeMillis() - lastAdTime);
            mHandler.sendEmptyMessageDelayed(1, mHandler.hasMessages(2) ? wait + 550 : wait);
        }
    }

    /**
     * Sends R, G, B, cold, warm through the gateway and over Bluetooth; the channels of the mode
     * that is not in use are sent as 0. Brightness passes through the RGB+CW lamp curves first.
     */
    private void setLight() {
        int[] vals = new int[5];
        if (isRgb) {
            int color = Color.HSVToColor(new float[]{rgb_hsv[0], rgb_hsv[1], DeviceUtil.changeRGB_RGBLampPo(rgb_hsv[2])});
            vals[0] = Color.red(color);
            vals[1] = Color.green(color);
            vals[2] = Color.blue(color);
        } else {
            int total = DeviceUtil.changeRGB_CWLampPo(cwLampPo);
            vals[4] = (int) (total * warmRatio);
            vals[3] = total - vals[4];
        }
        GateWayUtil.oneDeviceControlByValue(controllerBox.getADR_S(), device.getDEV_TYPE(), 5, device.getMAC(), CommonUtils.ints2HexString(vals));
        int type = DeviceUtil.createAddr(5, 1, 0);
        // An ADR_S longer than two characters is split into two address parts.
        if (controllerBox.getADR_S().length() > 2) {
            DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, type, 30, ControllerBoxUtil.getFirstAdrS(controllerBox.getADR_S()),
                    ControllerBoxUtil.getSecondAdrS(controllerBox.getADR_S()), vals);
        } else {
            DeviceUtil.controllerAdrSAd(mBluetoothAdapter, netPwd, type, 30, 0, Integer.parseInt(controllerBox.getADR_S(), 16), vals);
        }
        lastAdTime = System.currentTimeMillis();
    }

    private void toggleLamp() {
        if (!openBLE()) {
            return;
        }
        isOpen = controllerBox.getIsOpen();
        controllerBox.setIsOpen(!isOpen);
        setControlsEnabled(!isOpen);
        refreshLampView();
        // Only a pending toggle is checked, so a queued level send does not block the on/off command.
        if (System.currentTimeMillis() - lastAdTime >= 550) {
            mHandler.sendEmptyMessage(2);
        } else if (!mHandler.hasMessages(2)) {
            mHandler.sendEmptyMessageDelayed(2, 550 - (System.currentTimeMillis() - lastAdTime));
        }
    }

    /**
     * Saves LAMP_PO, the on/off state and the mode, and returns the box to the caller under "box".
     */
    private void saveLamp() {
        int color = Color.HSVToColor(rgb_hsv);
        controllerBox.setLAMP_PO(CommonUtils.ints2HexString(new int[]{Color.red(color), Color.green(color), Color.blue(color),
                (int) coldLevel, (int) warmLevel}));
        DaoSessionUtils.updateDbBean(controllerBox);
        SPUtil.put(this, device.getMAC(), isRgb);
        Intent intent = new Intent();
        intent.putExtra("box", controllerBox);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        // The result is set before the screen finishes, so the caller receives it.
        saveLamp();
        super.onBackPressed();
    }
}

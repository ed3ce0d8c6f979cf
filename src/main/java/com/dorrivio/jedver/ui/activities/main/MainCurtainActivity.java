/*
 * Shows one curtain motor channel and drives it over Bluetooth, either with preset buttons or by
 * dragging the curtain view. initData loads the user, the room and the stored controller box using
 * the intent extras, and initView then wires every control to two shared fields, value and state.
 * Each control goes through changeCurtainValue or changeCurtainState, which limit sends to one per
 * 550 ms by posting to a main-thread handler; the handler reads the fields at that moment, stores
 * value as hex in LAMP_PO and sends the command. initData must run before initHandler and
 * initView, because both use what it loads. On leaving, the box is saved and returned to the
 * caller, and in scene mode a confirm dialog can also save the curtain scene.
 */
package com.dorrivio.jedver.ui.activities.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityMainCurtainBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBoxDao;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.RoomDao;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 窗帘详情界面
 */
public class MainCurtainActivity extends BaseActivity {
    private com.dorrivio.jedver.databinding.ActivityMainCurtainBinding binding;
    private Room deviceRoom;
    private Device device;
    private ControllerBox controllerBox;
    private User user;
    private String roomName;
    private String sceneName;
    /**
     * Scene group id from the "GroupId" extra, 0 when it is absent; used only when saving a scene.
     */
    private int groupId;
    /**
     * The user's network password as ints, built in initData by hex-decoding the stored string,
     * and passed with every Bluetooth command.
     */
    private int[] netPwd;
    private boolean isSetScene;
    private MessageAlertDialog dialog;
    /**
     * Position from the first value of the stored LAMP_PO hex string; used only to place the
     * curtain view when the screen opens.
     */
    private int currentLampPo = 0;
    private int changeLampPo = 0;
    private ControllerBoxVo controllerBoxVo;
    private Handler mHandler;
    private int cmd;
    /**
     * Target position last chosen, 0 to 100. The handler reads it when its message runs, so a
     * delayed send carries the latest choice.
     */
    private int value;
    /**
     * Command for state messages: close sets 0, open sets 1 and pause sets 2, with 0 and 1 swapped
     * when reversed.
     */
    private int state;
    /**
     * Copied from the box's reverse flag; when true, the preset positions, open and close, and
     * drag positions are mirrored.
     */
    private boolean curtainReverseConfig = false;
    /**
     * Time in ms of the latest handler send, which the throttle measures from. It starts at 0, so
     * the first request is sent at once.
     */
    private long lastBleAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainCurtainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must come first, because the handler and the view use the box, device and
        // position it loads.
        initData();
        initHandler();
        initView();
    }

    @Override
    public void onBackPressed() {
        // Saves the box, including the LAMP_PO written by sends, and returns it under "box", the
        // same as the header back button.
        DaoSessionUtils.updateDbBean(controllerBox);
        Intent intent = new Intent();
        intent.putExtra("box", controllerBox);
        setResult(RESULT_OK, intent);
        // The result is set before the screen finishes, so the caller receives it.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets the header, labels and any showing dialog from resources, so they follow the new
        // configuration.
        initViewUI();
    }


    /**
     * Sends at most one position command per 550 ms. If 550 ms have passed since lastBleAd,
     * message 1 is posted now; otherwise one is scheduled for the rest of the interval, unless one
     * is already waiting. For example, 200 ms after a send the delay is 350 ms, and further drags
     * in that window only change value, which the pending message picks up.
     */
    private void changeCurtainValue() {
        if (System.currentTimeMillis() - lastBleAd >= 550) {
            mHandler.sendEmptyMessage(1);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("handleMessage: ");
            stringBuffer.append(value);
        } else if (!mHandler.hasMessages(1)) {
            mHandler.sendEmptyMessageDelayed(1, 550 - (System.currentTimeMillis() - lastBleAd));
        }
    }

    /**
     * The same throttle for state commands with message 2. Open, close and pause share the
     * interval with position sends through lastBleAd.
     */
    private void changeCurtainState() {
        if (System.currentTimeMillis() - lastBleAd >= 550) {
            mHandler.sendEmptyMessage(2);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("handleMessage: ");
            stringBuffer.append(value);
        } else if (!mHandler.hasMessages(2)) {
            mHandler.sendEmptyMessageDelayed(2, 550 - (System.currentTimeMillis() - lastBleAd));
        }
    }

    private void initView() {
        binding.mainCurtainDeviceName.setText(controllerBox.getName());
        binding.mainCurtainDeviceRoom.setText(deviceRoom.getRoomName());
        binding.curtainHead.commonHeadTvTitle.setText(getString(R.string.str_device_curtain_motor));
        // The header back button does the same save-and-return as onBackPressed, then finishes.
        binding.curtainHead.commonHeadBtBack.setOnClickListener(v -> {
            DaoSessionUtils.updateDbBean(controllerBox);
            Intent intent = new Intent();
            intent.putExtra("box", controllerBox);
            setResult(RESULT_OK, intent);
            MainCurtainActivity.this.finish();
        });
        binding.curtainIcOpen25.setOnClickListener(v -> {
            // Each control acts only when openBLE() returns true; otherwise nothing is sent and
            // the view is left as it is.
            if (openBLE()) {
                // With reverse on, the 25% button sends 75 and the 75% button sends 25, so both
                // presets are mirrored.
                if (curtainReverseConfig) {
                    value = 75;
                } else {
                    value = 25;
                }
                changeCurtainValue();
                binding.curtainLayout.setClose();
            }
        });
        binding.curtainIcHalfOpen.setOnClickListener(v -> {
            if (openBLE()) {
                value = 50;
                changeCurtainValue();
                binding.curtainLayout.setOpenRate(0.5f, false);
            }
        });
        binding.curtainIcOpen75.setOnClickListener(v -> {
            if (openBLE()) {
                if (curtainReverseConfig) {
                    value = 25;
                } else {
                    value = 75;
                }
                changeCurtainValue();
                binding.curtainLayout.setOpen();
            }
        });
        // Close sends a state command, not a position. When reversed it sends state 1 and stores
        // 100, the values open uses otherwise.
        binding.curtainIcClose.setOnClickListener(v -> {
            if (openBLE()) {
                if (curtainReverseConfig) {
                    value = 100;
                    state = 1;
                } else {
                    value = 0;
                    state = 0;
                }
                changeCurtainState();
                binding.curtainLayout.setClose();
            }
        });
        binding.curtainIcPause.setOnClickListener(v -> {
            if (openBLE()) {
                // Pause keeps the position the curtain stopped at, by the slider's mapping below,
                // so rate 0.6 gives 50. Only state 2 is sent; value is only stored in LAMP_PO.
                value = 100 - (int) (binding.curtainLayout.getmRate() * 125 - 25);
                state = 2;
                changeCurtainState();
                binding.curtainLayout.setPause();
            }
        });
        // Open mirrors close: state 1 and position 100, or state 0 and position 0 when reversed.
        binding.curtainIcOpen.setOnClickListener(v -> {
            if (openBLE()) {
                if (curtainReverseConfig) {
                    value = 0;
                    state = 0;
                } else {
                    value = 100;
                    state = 1;
                }
                changeCurtainState();
                binding.curtainLayout.setOpen();
            }
        });
        // Shows the stored position (LAMP_PO), by the inverse of the slider mapping below:
        // rate = (125 - position) / 125. For example, position 50 gives 0.6.
        binding.curtainLayout.setOpenRate((125 - currentLampPo) / 125f, false);
        // This touch listener consumes touches while openBLE() is false, so the curtain cannot be
        // dragged then.
        binding.curtainLayout.setOnTouchListener((v, event) -> {
            if (!openBLE()) {
                return true;
            }
            return false;
        });
        // The one-argument listener gets the dragged rate and maps it to a position: rate 1 gives
        // 0, which becomes 100 with reverse on.
        binding.curtainLayout.setOnTouchListener(rate -> {
            if (openBLE()) {
                value = 100 - (int) (rate * 125 - 25);
                if (curtainReverseConfig) {
                    value = 100 - value;
                }
                changeCurtainValue();
            }
        });

        // In scene mode the header success button opens the confirm dialog and stays disabled
        // until the dialog's cancel or sure enables it again; otherwise the button is hidden.
        if (isSetScene) {
            setMessageDialog();
            binding.curtainHead.commonHeadTvSuccess.setOnClickListener(v -> {
                dialog.isOnlyShowMessage(false);
                dialog.setsMessage(getString(R.string.str_scene_confirm_add_scene, sceneName));
                binding.curtainHead.commonHeadTvSuccess.setEnabled(false);
                dialog.show();
            });
        } else {
            binding.curtainHead.commonHeadTvSuccess.setVisibility(View.INVISIBLE);
        }
    }

    private void initViewUI() {
        binding.curtainHead.commonHeadTvTitle.setText(getString(R.string.str_device_curtain_motor));
        // A showing dialog is replaced by a new one built from current resources. The success
        // button's listener reads the dialog field, so it uses the new one.
        if (isSetScene && dialog.isShowing()) {
            dialog.dismiss();
            setMessageDialog();
        }
        binding.curtainTvClose.setText(getString(R.string.str_device_curtain_all_off));
        binding.curtainTvOpen.setText(getString(R.string.str_device_curtain_all_open));
        binding.curtainTvPause.setText(getString(R.string.str_device_curtain_pause));
    }

    /**
     * Builds the scene confirm dialog. When openBLE() is true, sure stores the scene in the
     * database, sends it over Bluetooth for groupId, shows only the success message and closes the
     * dialog after one second if it is still open.
     */
    private void setMessageDialog() {
        dialog = MessageAlertDialog.createDialog(this, "");
        dialog.setCancel((dialog1, which) -> {
            binding.curtainHead.commonHeadTvSuccess.setEnabled(true);
            dialog1.dismiss();
        }).setSure((dialog1, which) -> {
            if (openBLE()) {
                ControllerBoxUtil.UpdateOrInsertCurtainScene(controllerBox, groupId);
                ControllerBoxUtil.saveCurtainScene(getBluetoothAdapter(), controllerBoxVo, netPwd, groupId);
                dialog1.isOnlyShowMessage(true);
                dialog1.setsMessage(getString(R.string.str_scene_confirm_add_scene_success, sceneName));
                binding.curtainHead.commonHeadTvSuccess.setEnabled(true);
                // The timer waits off the main thread and dismisses the dialog back on it; any
                // error is ignored.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (dialog1.isShowing()) {
                                dialog1.dismiss();
                            }
                        }, throwable -> {
                        });
            } else {
                // Without Bluetooth nothing is saved, but the button is enabled again.
                binding.curtainHead.commonHeadTvSuccess.setEnabled(true);
            }
        });
    }

    private void initData() {
        // Loads the current user, whose net password is hex-decoded into the ints sent with each
        // command.
        long id = JedverApplication.mUserUtil.getUserId();
        user = DaoSessionUtils.getDaoInstance().getUserDao().load(id);
        final byte[] netPwd1 = DeviceUtil.asc2Hex(user.getNetPwd());
        netPwd = DeviceUtil.byte2int(netPwd1);
        roomName = getIntent().getStringExtra("roomName");
        sceneName = getIntent().getStringExtra("sceneName");
        groupId = getIntent().getIntExtra("GroupId", 0);
        isSetScene = getIntent().getBooleanExtra("isSetScene", false);
        // The room is matched by the "roomName" extra and the user id, and its id then narrows the
        // box lookup.
        deviceRoom = DaoSessionUtils.getDaoInstance().getRoomDao().queryBuilder().where(RoomDao.Properties.RoomName.eq(roomName)).
                where(RoomDao.Properties.UserId.eq(id)).build().unique();
        // The box passed under "Box" supplies only the device id and channel. The stored box for
        // that channel in this room is loaded, so changes go to its database row.
        controllerBoxVo = (ControllerBoxVo) getIntent().getSerializableExtra("Box");
        controllerBox = DaoSessionUtils.getDaoInstance().getControllerBoxDao().queryBuilder().
                where(ControllerBoxDao.Properties.DeviceId.eq(controllerBoxVo.getDeviceId())).
                where(ControllerBoxDao.Properties.Channel.eq(controllerBoxVo.getChannel())).
                where(ControllerBoxDao.Properties.RoomId.eq(deviceRoom.getRoomId())).build().unique();
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().load(controllerBox.getDeviceId());
        // LAMP_PO holds the position as hex, written by the handler with Integer.toHexString; the
        // first parsed value is used.
        currentLampPo = DeviceUtil.hexStr2Int(controllerBox.getLAMP_PO())[0];
        curtainReverseConfig = controllerBox.getIsReverse();
    }

    private void initHandler() {
        // Bound to the main looper, so sends run on the UI thread and use value and state as they
        // are when the message is handled.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // lastBleAd is set both before and after the send, so the interval counts
                        // from when the send finished.
                        lastBleAd =System.currentTimeMillis();
                        controllerBox.setLAMP_PO(Integer.toHexString(value));
                        ControllerBoxVo vo = DeviceUtil.createControllBoxVo(device, controllerBox);
                        ControllerBoxUtil.controllCurtain(getBluetoothAdapter(), netPwd, vo, value);
                        lastBleAd =System.currentTimeMillis();
                        break;
                    case 2:
                        lastBleAd =System.currentTimeMillis();
                        // The position is stored for state messages too. For open and close it
                        // matches the end position, and for pause it comes from the slider.
                        controllerBox.setLAMP_PO(Integer.toHexString(value));
                        ControllerBoxVo vo1 = DeviceUtil.createControllBoxVo(device, controllerBox);
                        // Only state goes out here; value is kept only in LAMP_PO.
                        ControllerBoxUtil.controllCurtainState(getBluetoothAdapter(), netPwd, vo1, state);
                        lastBleAd =System.currentTimeMillis();
                        break;
                }
            }
        };
    }

}

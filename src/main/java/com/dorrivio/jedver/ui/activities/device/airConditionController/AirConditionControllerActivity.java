/*
 * Shows remote-control pages for an infrared controller box in a tabbed pager, or a single
 * placeholder page when the box holds no usable configuration. initData reads the box from the
 * intent, loads the user's network password, the scene data and the matching device, and decodes
 * the box's JSON fields; initView then builds pages and tab labels from those values. In scene
 * mode a confirm button opens a dialog whose sure action stores the air-condition scene and sends
 * it over Bluetooth, while back saves the box and returns it as the result. controlIrOtherDevice
 * sends key presses, keeping at least 550 ms between sends with the main-looper handler.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.adapter.device.aircondition.IrControlPageAdapter;
import com.dorrivio.jedver.application.JedverApplication;
import com.dorrivio.jedver.base.BaseActivity;
import com.dorrivio.jedver.databinding.ActivityAirConditionControllerBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.BoxSceneData;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.AirConditionVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtherIrControllerDevice;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.AirConditionControllerFragment;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.OtherDeviceNoSetControllerFragment;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.ProjectorControlFragment;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.SetTopBoxControlFragment;
import com.dorrivio.jedver.ui.activities.device.airConditionController.fragment.TelevisionControlFragment;
import com.dorrivio.jedver.ui.customView.MessageAlertDialog;
import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;
import com.dorrivio.jedver.utils.model.ControllerBoxUtil;
import com.dorrivio.jedver.utils.model.DeviceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AirConditionControllerActivity extends BaseActivity {

    private ActivityAirConditionControllerBinding binding;
    private IrControlPageAdapter controlPageAdapter;

    private MessageAlertDialog dialog;
    private int[] netPwd;
    private String mac = "";

    /**
     * Handles only message 1, the deferred key send scheduled by controlIrOtherDevice.
     */
    private Handler mHandler;
    /**
     * Time in milliseconds of the last key send; it starts at 0, so the first press always sends
     * at once.
     */
    private long controlTime;
    /**
     * Latest key requested; the deferred send reads it when it fires, so only the last key pressed
     * during the wait is sent.
     */
    private int currentKeyNum;

    /**
     * Chooses where the air-condition state comes from and whether the confirm button and the
     * other-device pages appear.
     */
    private boolean isChangeScene; //是否为场景变化

    private int groupId;
    private BoxSceneData boxSceneData;
    private Device device;
    private ControllerBox controllerBox;
    private OtherIrControllerDevice otherIrControllerDevice;
    private AirConditionVo airConditionVo;

    /**
     * Tab labels, kept index-aligned with the fragments added to the adapter so the mediator can
     * read the label by page position.
     */
    private List<String> typeName = new ArrayList<>();

    private String sceneName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAirConditionControllerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHandle();
        initData();
        initView();
        initListen();
    }

    private void initHandle() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The timestamp is refreshed after the deferred send, so the next 550 ms gap is
                // measured from this send.
                if (msg.what == 1) {
                    AirConditionControllerUtil.gapControlAirCondition(getBluetoothAdapter(), controllerBox, netPwd, 7, currentKeyNum, mac);
                    controlTime = System.currentTimeMillis();
                }
            }
        };
    }

    private void initData() {
        // Every later step reads this box, so the intent must carry it.
        controllerBox = (ControllerBox) this.getIntent().getSerializableExtra("controllerBox");
        isChangeScene = this.getIntent().getBooleanExtra("isChangeScene", false);
        this.sceneName = this.getIntent().getStringExtra("sceneName");
        this.groupId = this.getIntent().getIntExtra("GroupId", 0);
        //获取pwd
        netPwd = DeviceUtil.hexStr2Int(DaoSessionUtils.getDaoInstance().getUserDao()
                .load(JedverApplication.getUserUtil().getUserId()).getNetPwd());

        // Scene data is loaded by the box's scene id and later supplies or receives the
        // air-condition scene for groupId.
        this.boxSceneData = DaoSessionUtils.getDaoInstance().getBoxSceneDataDao().load(this.controllerBox.getSceneDataId());

        DeviceDao deviceDao = DaoSessionUtils.getDaoInstance().getDeviceDao();
        // Expects one device row with the box's ADR_S; its MAC is passed to every Bluetooth send.
        this.device = deviceDao.queryBuilder()
                .where(DeviceDao.Properties.ADR_S.eq(this.controllerBox.getADR_S())).build().unique();
        this.mac = this.device.getMAC();

        // In scene mode the state comes from the stored scene for this group; otherwise it is
        // parsed from the JSON in LAMP_SPD, and Gson yields null for a null string.
        if (isChangeScene) {
            this.airConditionVo = AirConditionControllerUtil.getAirConditionInfobyScene(ControllerBoxUtil.getBoxSceneData(this.groupId, this.boxSceneData));
        } else {
            this.airConditionVo = new Gson().fromJson(this.controllerBox.getLAMP_SPD(), AirConditionVo.class);
        }
        this.otherIrControllerDevice = new Gson().fromJson(this.controllerBox.getLAMP_MIN(), OtherIrControllerDevice.class);
        controlPageAdapter = new IrControlPageAdapter(this);
    }

    private void initListen() {
        // Persists the box and returns it under "box" with RESULT_OK before closing.
        this.binding.headerLayout.commonHeadBtBack.setOnClickListener(v -> {
            DaoSessionUtils.getDaoInstance().update(this.controllerBox);
            Intent intent = new Intent();
            intent.putExtra("box", this.controllerBox);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        });

        // The button stays disabled while the dialog is open; the cancel and sure actions
        // re-enable it.
        this.binding.headerLayout.commonHeadTvSuccess.setOnClickListener(v -> {
            this.dialog.setsMessage(getString(R.string.str_scene_confirm_add_scene, this.sceneName));
            this.dialog.isOnlyShowMessage(false);
            this.binding.headerLayout.commonHeadTvSuccess.setEnabled(false);
            this.dialog.show();
        });
    }

    private void initView() {
        this.binding.airConditionControllerVpControllerView.setAdapter(this.controlPageAdapter);

        // Outside scene mode there is nothing to confirm, so the button is hidden but keeps its
        // space.
        if (!isChangeScene) {
            this.binding.headerLayout.commonHeadTvSuccess.setVisibility(View.INVISIBLE);
        }

        this.setMessageDialog();


        // Other-device pages appear only outside scene mode, so in scene mode a stored
        // air-condition state alone leads to the tabbed pages.
        if (this.airConditionVo != null || (!isChangeScene && this.otherIrControllerDevice != null)) {
            this.binding.headerLayout.commonHeadTvTitle.setVisibility(View.INVISIBLE);
            if (this.airConditionVo != null) {
                typeName.add(getString(R.string.str_device_air_condition));
                this.controlPageAdapter.addFragment(AirConditionControllerFragment.newInstance(netPwd, this.controllerBox, this.airConditionVo));
            }
            if (!isChangeScene && this.otherIrControllerDevice != null) {
                // Types 0 and 1 both give a television tab and a set-top box tab, type 2 gives a
                // projector tab, and any other value adds no page.
                switch (this.otherIrControllerDevice.getDeviceType()) {
                    case 0:
                    case 1:
                        typeName.add(getString(R.string.str_device_television));
                        typeName.add(getString(R.string.str_device_set_top_box));
                        this.controlPageAdapter.addFragment(TelevisionControlFragment.newInstance(this.controllerBox));
                        this.controlPageAdapter.addFragment(SetTopBoxControlFragment.newInstance(this.controllerBox));
                        break;
                    case 2:
                        typeName.add(getString(R.string.str_device_projector));
                        this.controlPageAdapter.addFragment(ProjectorControlFragment.newInstance(this.controllerBox));
                        break;
                }
            }

            // Each tab takes its label from typeName at the same position as its fragment, which
            // holds because every addFragment call above is paired with a typeName entry.
            new TabLayoutMediator(this.binding.airConditionControllerTbDeviceType, this.binding.airConditionControllerVpControllerView, (TabLayout.Tab tab, int position) -> {
                tab.setText(typeName.get(position));
            }).attach();
        } else {
            // With no configuration, a single placeholder page is shown under the box name and the
            // tab strip is removed.
            this.binding.headerLayout.commonHeadTvSuccess.setVisibility(View.INVISIBLE);
            this.binding.headerLayout.commonHeadTvTitle.setText(this.controllerBox.getName());
            this.controlPageAdapter.addFragment(OtherDeviceNoSetControllerFragment.newInstance());
            this.binding.airConditionControllerTbDeviceType.setVisibility(View.GONE);
        }
    }


    private void setMessageDialog() {
        // The message starts empty and is set each time the confirm button opens the dialog.
        this.dialog = MessageAlertDialog.createDialog(this, "");
        this.dialog.setCancel((dialog, view) -> {
            binding.headerLayout.commonHeadTvSuccess.setEnabled(true);
            dialog.dismiss();
        }).setSure((dialog, view) -> {
            // If Bluetooth cannot be opened, nothing is saved and only the button is re-enabled;
            // otherwise the scene is stored locally, sent to the box, and the dialog switches to a
            // success message.
            if (openBLE()) {
                AirConditionControllerUtil.updateOrInsertAirConditionScene(this.airConditionVo, this.groupId, this.boxSceneData);
                AirConditionControllerUtil.saveAirConditionScene(getBluetoothAdapter(), this.controllerBox,
                        this.netPwd, this.groupId, this.mac);
                dialog.isOnlyShowMessage(true);
                dialog.setsMessage(getString(R.string.str_scene_confirm_add_scene_success, this.sceneName));
                binding.headerLayout.commonHeadTvSuccess.setEnabled(true); //设置add按钮点击状况
                // Closes the success message after one second on the main thread unless the user
                // already closed it; timer errors are ignored.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }, throwable -> {
                        });
            } else {
                binding.headerLayout.commonHeadTvSuccess.setEnabled(true); //设置add按钮点击状况
            }
        });
    }


    /**
     * Throttles sends to one per 550 ms. Example: last send at t=1000 and a press at t=1200 give
     * 200 < 550, so message 1 is queued with delay 1000+550-1200 = 350 and fires at 1550. Presses
     * before then only replace currentKeyNum, because a message is already pending. A press at
     * t=1600 gives 600 ≥ 550 and sends at once.
     */
    public void controlIrOtherDevice(int irKeyNum) {
        this.currentKeyNum = irKeyNum;
        if (System.currentTimeMillis() - this.controlTime >= 550) {
            AirConditionControllerUtil.gapControlAirCondition(getBluetoothAdapter(), this.controllerBox, this.netPwd, 7, currentKeyNum, this.mac);
            this.controlTime = System.currentTimeMillis();
        } else {
            if (!mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, this.controlTime + 550 - System.currentTimeMillis());
            }
        }
    }

}

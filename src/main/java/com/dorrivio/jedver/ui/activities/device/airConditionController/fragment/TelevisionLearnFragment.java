/*
 * Runs the screen for teaching and testing a twelve-key television IR remote through a host
 * OtherIrControllerLearnCodeActivity, which sends the actual learn and control commands. Key
 * presses go to learnOrControlDevice, which asks the activity to learn a key or fire it. The
 * activity reports each outcome back through the BleStatusListen and ViewStatusListen objects that
 * initData registers on it. The fragment moves from learning (hasLearn false) to testing (hasLearn
 * true) when the user confirms, and a second confirm saves the result on the ControllerBox and
 * closes the screens. The activity must be set up in onCreate before onViewCreated builds the
 * views and click handlers.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.ActivityCollector;
import com.dorrivio.jedver.databinding.FragmentTelevisionLearnBinding;
import com.dorrivio.jedver.greendao.DaoSessionUtils;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.DeviceDao;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtherIrControllerDevice;
import com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerDeviceTypeActivity;
import com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Key positions 0–11 are shared by the click handlers, learnFlags and the icon switches: 0 power,
 * 1 signal, 2 back, 3 channel, 4 up, 5 down, 6 left, 7 right, 8 confirm, 9 volume up, 10 volume
 * down, 11 menu.
 */
public class TelevisionLearnFragment extends Fragment {

    /**
     * Bundle keys used by newInstance and initData. ARG_PARAM2 holds the password array and
     * ARG_PARAM3 holds the device, so the numbering does not follow the order of the factory's
     * parameters.
     */
    private static final String ARG_PARAM1 = "controllerBox";
    private static final String ARG_PARAM2 = "netPwd";
    private static final String ARG_PARAM3 = "otherIrControllerDevice";

    /**
     * Handed to the host activity in initData, which calls it with the result of each learn or
     * control command sent over BLE.
     */
    private com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity.BleStatusListen bleStatusListen;
    private com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity.ViewStatusListen viewStatusListen;

    /**
     * One flag per key position, rebuilt as twelve false entries by initFlag; set to true as each
     * learn reply arrives.
     */
    private List<Boolean> learnFlags = new ArrayList<>(); //学习标志
    private BleDevice bleDevice; //蓝牙设备
    private String mac = "";
    private int connectType; //连接方式
    private int type = 0;
    private int[] netPwd;
    private int operateType;
    /**
     * True when the ControllerBox already holds saved learn data. In test mode this skips the busy
     * check, highlights the pressed key, and is passed to controlIrOtherDevice.
     */
    private boolean isConfig = false; //是否配置了学习码
    /**
     * Cleared by the first confirm in the learn phase and never set back, so later learn passes
     * after a relearn show the shorter prompt without the notice text.
     */
    private boolean isFirstLearn = true; //是否第一次学习完成
    private int reLearnCount = 0; //重新学习次数

    private com.dorrivio.jedver.databinding.FragmentTelevisionLearnBinding binding;
    private ControllerBox controllerBox; //电器控制箱
    private OtherIrControllerDevice otherIrControllerDevice;
    private Device device;

    /**
     * Counts replies received in the test phase. It is reset only when confirm moves the screen
     * from learning into testing, not by cancel or onInitConfig.
     */
    private int controlCount = 0; //控制次数;每个键控制3次后可确定键有效或者无效
    private boolean isSave = false; //是否保存数据
    /**
     * Chooses the mode: false means key presses learn codes, true means they send the learned
     * codes to test them.
     */
    private boolean hasLearn = false; //是否已经学习
    /**
     * Busy flags that allow only one outstanding command. They are set in learnOrControlDevice and
     * cleared by initOperateStatus when any reply or failure arrives.
     */
    private boolean isLearning = false; //学习状态标识
    private boolean isControlling = false; //控制设备状态
    /**
     * Position of the key last highlighted in configured test mode. It starts at -1, which falls
     * into the default case of recoveryView, so nothing is restored on the first press.
     */
    private int lastKeyNum = -1; //上一个键位置

    public TelevisionLearnFragment() {
    }

    /**
     * The host activity and initData read these three values back. The ControllerBox must match a
     * Device row by ADR_S, or the lookup in initData leaves no device to read a MAC from.
     */
    public static TelevisionLearnFragment newInstance(OtherIrControllerDevice device, ControllerBox controllerBox, int[] netPwd) {
        TelevisionLearnFragment fragment = new TelevisionLearnFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, controllerBox);
        args.putSerializable(ARG_PARAM3, device);
        args.putIntArray(ARG_PARAM2, netPwd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments initData is skipped entirely, so no listeners are registered with the
        // activity and the model fields stay null.
        if (getArguments() != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTelevisionLearnBinding.inflate(inflater, container, false);
        // Both initView and the click handlers reach every view through this binding, so it must
        // exist before onViewCreated runs.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The BLE callbacks and view helpers all dereference binding, so they must not run after
        // the fragment is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Icons and the notice panel are set to their starting state before the click handlers are
        // attached.
        initView();
        initListen();
    }

    private void initData() {
        otherIrControllerDevice = (OtherIrControllerDevice) getArguments().getSerializable(ARG_PARAM3);
        controllerBox = (ControllerBox) getArguments().getSerializable(ARG_PARAM1);
        netPwd = getArguments().getIntArray(ARG_PARAM2);
        // initFlag clears isConfig and hasLearn, so it has to run before both are recomputed from
        // the saved box below. Reversing the order would always start in an unconfigured learn
        // state.
        initFlag();
        // Finds the single Device whose ADR_S equals the box's address; the MAC read on the next
        // line depends on that row existing.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(controllerBox.getADR_S())).build().unique();
        mac = device.getMAC();
        // Any non-empty saved LAMP_MIN text counts as configured; null or "" leaves isConfig
        // false.
        isConfig = !(controllerBox.getLAMP_MIN() == null || controllerBox.getLAMP_MIN().isEmpty());
        // Only the exact marker text "hasLearn" written by the confirm handler counts as learned.
        // Null, empty or any other text starts in learn mode.
        hasLearn = !(controllerBox.getLAMP_TIM() == null || controllerBox.getLAMP_TIM().isEmpty()) && controllerBox.getLAMP_TIM().equals("hasLearn");

        bleStatusListen = new com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity.BleStatusListen() {
            @Override
            public void onCharacteristicChanged(int position, byte[] bytes) {
                // Busy flags are cleared before the early return below, so even an ignored reply
                // frees the next key press.
                initOperateStatus();
                // A reply whose fifth byte is 2 only releases the busy flags and changes no icon
                // or flag; the array must hold at least five bytes.
                if (bytes[4] == 2) {
                    return;
                }
                // Lights the key icon for the reported position whichever phase the screen is in.
                updateView(position);
                if (!hasLearn) {
                    //学习阶段
                    learnFlags.set(position, true);
                    //未学习完则继续学习
                    if (!checkFlag()) {
                        return;
                    }
                    // The first time through, the notice explains that learning is done. On a
                    // relearn pass the notice is hidden, but the same confirm and relearn buttons
                    // are offered.
                    if (isFirstLearn) {
                        //第一次学习
                        binding.fragmentTelevisionLearnTvNotice.setVisibility(View.VISIBLE);
                        binding.fragmentTelevisionLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learned_all_notice));
                        binding.fragmentTelevisionLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_test_and_confirm));
                        binding.fragmentTelevisionLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_relearn));
                        binding.fragmentTelevisionLearnTvConfirm.setVisibility(View.VISIBLE);
                        binding.fragmentTelevisionLearnTvCancel.setVisibility(View.VISIBLE);
                    } else {
                        //不是第一次学习
                        binding.fragmentTelevisionLearnTvNotice.setVisibility(View.INVISIBLE);
                        binding.fragmentTelevisionLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_test_and_confirm));
                        binding.fragmentTelevisionLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_relearn));
                        binding.fragmentTelevisionLearnTvConfirm.setVisibility(View.VISIBLE);
                        binding.fragmentTelevisionLearnTvCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    //已经学完回路测试
                    controlCount++;
                    if (controlCount >= 3) {
                        binding.fragmentTelevisionLearnTvNotice.setVisibility(View.VISIBLE);
                        binding.fragmentTelevisionLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_key_effected_notice));
                        binding.fragmentTelevisionLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_key_effected));
                        binding.fragmentTelevisionLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_key_uneffect));
                        binding.fragmentTelevisionLearnClNotice.setVisibility(View.VISIBLE);
                        binding.fragmentTelevisionLearnTvCancel.setVisibility(View.VISIBLE);
                        binding.fragmentTelevisionLearnTvConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSendFail(int codeId) {
                // A failed send or connection releases the busy flags so the user can retry, and
                // leaves icons and learn flags unchanged.
                initOperateStatus();
            }

            @Override
            public void onConnectFail() {
                initOperateStatus();
            }
        };
        // Called by the host activity to return the screen to a fresh, unlearned state: all flags
        // are cleared and all icons are switched off.
        viewStatusListen = new com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity.ViewStatusListen() {
            @Override
            public void onInitConfig() {
                initFlag();
                initOperateStatus();
                initUnConfigView();
            }
        };
        ((com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity) getActivity()).setBleStatusListen(bleStatusListen);
        ((com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity) getActivity()).setViewStatusListen(viewStatusListen);
    }

    /**
     * Starts from the all-off layout. Configured boxes then hide the notice panel, while
     * unconfigured ones keep it with the learn prompt and no buttons.
     */
    public void initView() {
        initUnConfigView();
        if (isConfig) {
            binding.fragmentTelevisionLearnClNotice.setVisibility(View.INVISIBLE);
        } else {
            binding.fragmentTelevisionLearnClNotice.setVisibility(View.VISIBLE);
            binding.fragmentTelevisionLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learn_all_notice));
            binding.fragmentTelevisionLearnTvCancel.setVisibility(View.INVISIBLE);
            binding.fragmentTelevisionLearnTvConfirm.setVisibility(View.INVISIBLE);
        }
    }

    public void initListen() {
        // Each handler passes its key's fixed position. Note that menu is 11 and volume down is
        // 10, matching the icon switches rather than the order in which the keys are wired here.
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClPower.setOnClickListener(v -> {
            learnOrControlDevice(0);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClSignal.setOnClickListener(v -> {
            learnOrControlDevice(1);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClBack.setOnClickListener(v -> {
            learnOrControlDevice(2);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClChannel.setOnClickListener(v -> {
            learnOrControlDevice(3);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setOnClickListener(v -> {
            learnOrControlDevice(8);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setOnClickListener(v -> {
            learnOrControlDevice(4);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setOnClickListener(v -> {
            learnOrControlDevice(5);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setOnClickListener(v -> {
            learnOrControlDevice(6);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setOnClickListener(v -> {
            learnOrControlDevice(7);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClVoiceAdd.setOnClickListener(v -> {
            learnOrControlDevice(9);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClMenu.setOnClickListener(v -> {
            learnOrControlDevice(11);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClVoiceReduce.setOnClickListener(v -> {
            learnOrControlDevice(10);
        });
        // The confirm button does double duty. In the learn phase it switches to testing, and in
        // the test phase it saves the result and closes the screens.
        binding.fragmentTelevisionLearnTvConfirm.setOnClickListener(v -> {
            if (hasLearn) {
                //学习完成点击确定完成学习
                controllerBox.setLAMP_TIM("hasLearn");
                controllerBox.setLAMP_MIN(new Gson().toJson(otherIrControllerDevice));
                DaoSessionUtils.updateDbBean(controllerBox);
                // The type-selection screen is looked up by class name in ActivityCollector. If it
                // is still open, it also gets RESULT_OK and is closed, so the user returns past
                // it.
                Activity otherIrControllerDeviceTypeActivity = ActivityCollector.getInstance().getActivityByName(OtherIrControllerDeviceTypeActivity.class.getName());
                if (otherIrControllerDeviceTypeActivity != null) {
                    otherIrControllerDeviceTypeActivity.setResult(Activity.RESULT_OK);
                    otherIrControllerDeviceTypeActivity.finish();
                }
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                //学习过程中
                hasLearn = true;
                isFirstLearn = false;
                controlCount = 0;
                initUnConfigView();
                // Hides the notice panel that initUnConfigView just showed, so testing starts
                // without a prompt.
                binding.fragmentTelevisionLearnClNotice.setVisibility(View.INVISIBLE);
            }
        });
        // Serves as both relearn and not-working. It throws away every learned flag and returns to
        // the learn phase, though isFirstLearn and controlCount keep their values.
        binding.fragmentTelevisionLearnTvCancel.setOnClickListener(v -> {
            initFlag();
            initOperateStatus();
            initUnConfigView();
        });
    }

    /**
     * Resets learn progress to twelve unlearned keys and clears both the learned and configured
     * state, so any caller ends up in unconfigured learn mode.
     */
    private void initFlag() {
        learnFlags.clear();
        for (int i = 0; i < 12; i++) {
            learnFlags.add(false);
        }
        reLearnCount = 0;
        isSave = false;
        hasLearn = false;
        isConfig = false;
    }

    /**
     * Clears both busy flags; calling it when neither is set has no effect.
     */
    private void initOperateStatus() {
        if (isLearning) {
            isLearning = false;
        }
        if (isControlling) {
            isControlling = false;
        }
    }

    /**
     * Counts learned keys and passes at three or more; for example, flags true at positions 1, 2
     * and 3 give num 3 and return true. Not all twelve keys are required.
     */
    private boolean checkFlag() {
        int num = 0;
        for (int i = 0; i < learnFlags.size(); i++) {
            if (learnFlags.get(i)) {
                num++;
            }
        }
        return num >= 3;
    }

    /**
     * Shows every key in its lit state and hides the notice panel.
     */
    private void initConfigView() {
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_signal_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_channel_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_on));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_on));
        binding.fragmentTelevisionLearnClNotice.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts every key into its dark state and shows the learn-all prompt with both buttons hidden.
     * This is the shared starting layout for initView, cancel, onInitConfig and the move into
     * testing.
     */
    private void initUnConfigView() {
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_signal_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_channel_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
        binding.fragmentTelevisionLearnClNotice.setVisibility(View.VISIBLE);
        binding.fragmentTelevisionLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learn_all_notice));
        binding.fragmentTelevisionLearnTvNotice.setVisibility(View.VISIBLE);
        binding.fragmentTelevisionLearnTvCancel.setVisibility(View.INVISIBLE);
        binding.fragmentTelevisionLearnTvConfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns the icon at one position back to dark; positions outside 0–11, including the initial
     * -1, change nothing.
     */
    private void recoveryView(int position) {
        switch (position) {
            case 0:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
                break;
            case 1:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_signal_off));
                break;
            case 2:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
                break;
            case 3:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_channel_off));
                break;
            case 4:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
                break;
            case 5:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
                break;
            case 6:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
                break;
            case 7:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
                break;
            case 8:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
                break;
            case 9:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
                break;
            case 10:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
                break;
            case 11:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same position-to-icon mapping as recoveryView and sets the same dark icons.
     */
    private void resetView(int position) {
        switch (position) {
            case 0:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
                break;
            case 1:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_signal_off));
                break;
            case 2:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
                break;
            case 3:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_channel_off));
                break;
            case 4:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
                break;
            case 5:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
                break;
            case 6:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
                break;
            case 7:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
                break;
            case 8:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
                break;
            case 9:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
                break;
            case 10:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
                break;
            case 11:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
                break;
            default:
                break;
        }
    }

    /**
     * Lights the icon at one position; positions outside 0–11 are ignored by the default case.
     */
    private void updateView(int position) {
        switch (position) {
            case 0:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_on));
                break;
            case 1:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_signal_on));
                break;
            case 2:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_on));
                break;
            case 3:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_channel_on));
                break;
            case 4:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_on));
                break;
            case 5:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_on));
                break;
            case 6:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_on));
                break;
            case 7:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_on));
                break;
            case 8:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_on));
                break;
            case 9:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_on));
                break;
            case 10:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_on));
                break;
            case 11:
                binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_on));
                break;
            default:
                break;
        }
    }

    /**
     * Routes a key press by mode. In learn mode it asks the activity to learn the key. In test
     * mode it asks the activity to send it, and a press is dropped while the previous command is
     * still waiting for a reply.
     */
    private void learnOrControlDevice(int position) {
        if (!hasLearn) {
            // Only one learn request may be pending. The flag is released by initOperateStatus
            // when the reply, send failure or connection failure arrives.
            if (isLearning) { //正在学习中
                return;
            } else {
                isLearning = true;
            }
            //没有学习
            ((com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity) getActivity()).learnIrOtherDevice(position);
        } else {
            //已经学习
            if (!isConfig) {
                // The busy check applies only to an unconfigured box. With saved data, presses are
                // sent without waiting for a reply.
                if (isControlling) { //正在控制设备
                    return;
                } else {
                    isControlling = true;
                }
            }
            if (isConfig) {
                //恢复上一个按键图标，高亮当前按键
                recoveryView(lastKeyNum);
                updateView(position);
                lastKeyNum = position;
            }
            ((com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity) getActivity()).controlIrOtherDevice(isConfig, position);
        }
    }

    /**
     * Returns the same listener instance that initData registered with the host activity, or null
     * if initData never ran.
     */
    public com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity.BleStatusListen getBleStatusListen() {
        return bleStatusListen;
    }

    /**
     * Returns the reset listener created in initData, or null if the fragment had no arguments.
     */
    public com.dorrivio.jedver.ui.activities.device.airConditionController.OtherIrControllerLearnCodeActivity.ViewStatusListen getViewStatusListen() {
        return viewStatusListen;
    }
}

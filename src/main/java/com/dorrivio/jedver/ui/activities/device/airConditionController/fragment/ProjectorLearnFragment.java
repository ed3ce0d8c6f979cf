/*
 * Runs a ten-key projector remote screen in three phases: learning each key's IR code, testing the
 * learned keys, and sending codes once the box is configured. Key taps go through
 * learnOrControlDevice, which asks the hosting OtherIrControllerLearnCodeActivity to learn or send
 * the code for a key number from 0 to 9. The activity answers through the BleStatusListen and
 * ViewStatusListen callbacks registered in initData. Those callbacks and the confirm and relearn
 * buttons share hasLearn, isConfig, the two busy flags and learnFlags, which together pick the
 * next phase. Confirming after a test saves the learned state into the ControllerBox row and
 * closes both the type-selection activity and the host activity.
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
import com.dorrivio.jedver.databinding.FragmentProjectorLearnBinding;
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
 * 投影仪类型配置
 */
public class ProjectorLearnFragment extends Fragment {

    // 上面传来的相关数据
    private Device device;
    private int type;
    private String mac;
    private BleDevice bleDevice;
    private int connectType;
    private ControllerBox controllerBox;
    private OtherIrControllerDevice otherIrControllerDevice;
    private int[] netPwd;

    // 数据设置
    private boolean isFirstLearn; // 是否第一次
    private int reLearnCount; // 重新学习次数
    /**
     * Counts successful control responses while hasLearn is true; it is reset to zero only when a
     * finished learning round is confirmed, so once it reaches 3 every later response shows the
     * "did the key work" prompt again.
     */
    private int controlCount;
    private boolean isSave; // 是否配置过
    private boolean hasLearn;  // 该类型是否被学习过
    /**
     * Busy flags that block a second learn request (isLearning) or test send (isControlling) until
     * a response, send failure or connection failure clears them through initOperateStatus.
     */
    private boolean isLearning;
    private boolean isControlling;
    private boolean isConfig; // 是否真正配置

    // 本地学习的按键记录
    private List<Boolean> learnFlags = new ArrayList<>();

    /**
     * Set in onCreateView and cleared in onDestroy; the view helpers below dereference it, so they
     * must only run while the view exists.
     */
    private FragmentProjectorLearnBinding binding;

    /**
     * Built in initData and handed to the host activity, which calls them when the BLE link
     * answers or when the configuration is reset.
     */
    private OtherIrControllerLearnCodeActivity.BleStatusListen bleStatusListen;
    private OtherIrControllerLearnCodeActivity.ViewStatusListen viewStatusListen;

    /**
     * Exposes the same listener instance that initData registered with the host activity; it is
     * null if the fragment was created without arguments.
     */
    public OtherIrControllerLearnCodeActivity.BleStatusListen getBleStatusListen() {
        return bleStatusListen;
    }

    public OtherIrControllerLearnCodeActivity.ViewStatusListen getViewStatusListen() {
        return viewStatusListen;
    }

    /**
     * Key currently highlighted in configured mode; -1 means none, which recoveryView ignores
     * through its default branch.
     */
    private int lastKeyNum;

    /**
     * Bundle keys shared by newInstance and initData; ARG_PARAM2 carries the network password
     * array and ARG_PARAM3 the device description.
     */
    private static final String ARG_PARAM1 = "controllerBox";
    private static final String ARG_PARAM2 = "netPwd";
    private static final String ARG_PARAM3 = "otherIrControllerDevice";

    /**
     * Starts in the unlearned, unconfigured state with no highlighted key; initData later
     * overwrites isConfig and hasLearn from the stored ControllerBox.
     */
    public ProjectorLearnFragment() {
        this.type = 0;
        this.mac = "";
        this.isConfig = false;
        this.isFirstLearn = true;
        this.reLearnCount = 0;
        this.controlCount = 0;
        this.isSave = false;
        this.hasLearn = false;
        this.isLearning = false;
        this.isControlling = false;
        this.lastKeyNum = -1;
    }

    /**
     * Packs the inputs into the argument bundle so they are restored with the fragment; onCreate
     * reads them only when arguments are present.
     */
    public static ProjectorLearnFragment newInstance(OtherIrControllerDevice otherIrControllerDevice,
                                                     ControllerBox controllerBox, int[] netPwd) {
        ProjectorLearnFragment fragment = new ProjectorLearnFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, controllerBox);
        args.putSerializable(ARG_PARAM3, otherIrControllerDevice);
        args.putIntArray(ARG_PARAM2, netPwd);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills learnFlags with ten false entries, one per key number 0 to 9, and drops the learned
     * and configured state so the next tap starts learning again. learnFlags.set in the response
     * callback relies on exactly these ten slots.
     */
    private void initFlag() {
        learnFlags.clear();
        int count = 10;
        for (int i = 0; i < count; i++) {
            learnFlags.add(false);
        }
        this.reLearnCount = 0;
        this.isSave = false;
        this.hasLearn = false;
        this.isConfig = false;
    }


    /**
     * Releases both busy locks so the next tap is accepted; called on every response, failure and
     * reset.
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
     * Puts every key icon back to its off image and shows the "learn all keys" notice with the
     * confirm and cancel buttons hidden, which is the starting screen of a learning round.
     */
    private void initUnConfigView() {
        binding.fragmentProjectorLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
        binding.fragmentProjectorLearnImgMore.setImageDrawable(getResources().getDrawable(R.mipmap.projector_learn_ic_more_off));
        binding.fragmentProjectorLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
        binding.fragmentProjectorLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
        binding.fragmentProjectorLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));

        binding.fragmentProjectorLearnClNotice.setVisibility(View.VISIBLE);
        binding.fragmentProjectorLearnTvNotice.setVisibility(View.VISIBLE);
        binding.fragmentProjectorLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learn_all_notice));
        binding.fragmentProjectorLearnTvCancel.setVisibility(View.INVISIBLE);
        binding.fragmentProjectorLearnTvConfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches one key's icon to its on image; the mapping 0 power, 1 more, 2 back, 3 to 6 top,
     * bottom, left, right, 7 OK, 8 and 9 volume up and down must match the numbers passed in
     * initListen. Other values do nothing.
     */
    private void updateView(int keyNum) {
        switch (keyNum) {
            case 0:
                binding.fragmentProjectorLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_on));
                break;
            case 1:
                binding.fragmentProjectorLearnImgMore.setImageDrawable(getResources().getDrawable(R.mipmap.projector_learn_ic_more_on));
                break;
            case 2:
                binding.fragmentProjectorLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_on));
                break;
            case 3:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_on));
                break;
            case 4:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_on));
                break;
            case 5:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_on));
                break;
            case 6:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_on));
                break;
            case 7:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_on));
                break;
            case 8:
                binding.fragmentProjectorLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_on));
                break;
            case 9:
                binding.fragmentProjectorLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_on));
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of updateView that restores a key's off image, using the same key-number mapping; -1
     * and other unknown values are ignored.
     */
    private void recoveryView(int keyNum) {
        switch (keyNum) {
            case 0:
                binding.fragmentProjectorLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
                break;
            case 1:
                binding.fragmentProjectorLearnImgMore.setImageDrawable(getResources().getDrawable(R.mipmap.projector_learn_ic_more_off));
                break;
            case 2:
                binding.fragmentProjectorLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
                break;
            case 3:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
                break;
            case 4:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
                break;
            case 5:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
                break;
            case 6:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
                break;
            case 7:
                binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
                break;
            case 8:
                binding.fragmentProjectorLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
                break;
            case 9:
                binding.fragmentProjectorLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when every learned-key flag is set; with the ten slots from initFlag this
     * means all keys have answered.
     */
    private boolean checkFlag() {
        for (int i = 0; i < learnFlags.size(); i++) {
            if (!learnFlags.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Learns while hasLearn is false and sends otherwise. Learning and test sends are refused
     * while a previous request is pending; in configured mode sends are never blocked.
     */
    private void learnOrControlDevice(int keyNum) {
        if (!hasLearn) {
            if (isLearning) {
                return;
            }
            isLearning = true;
            ((OtherIrControllerLearnCodeActivity) getActivity()).learnIrOtherDevice(keyNum);

        } else {
            if (!isConfig) {
                if (isControlling) {
                    return;
                }
                isControlling = true;
            }
            // In configured mode only the last pressed key stays lit: the previous key is turned
            // off before the new one is turned on. For example, pressing 3 then 8 turns 3 on, then
            // 3 off and 8 on.
            if (isConfig) {
                recoveryView(lastKeyNum);
                updateView(keyNum);
                lastKeyNum = keyNum;
            }
            ((OtherIrControllerLearnCodeActivity) getActivity()).controlIrOtherDevice(isConfig, keyNum);
        }
    }

    /**
     * Must run before the view exists, since it only reads arguments, the database and the host
     * activity; it assumes the host is an OtherIrControllerLearnCodeActivity and that a Device row
     * matches the box's ADR_S.
     */
    private void initData() {
        otherIrControllerDevice = (OtherIrControllerDevice) getArguments().getSerializable(ARG_PARAM3);
        controllerBox = (ControllerBox) getArguments().getSerializable(ARG_PARAM1);
        netPwd = getArguments().getIntArray(ARG_PARAM2);
        initFlag();

        // unique() returns at most one Device whose ADR_S equals the box's; the next line reads
        // its MAC, so a missing row fails here.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(controllerBox.getADR_S())).build().unique();
        mac = device.getMAC();

        // initFlag above cleared isConfig and hasLearn; these two lines restore them from the
        // stored box, so a saved box opens straight into send mode.
        isConfig = !(controllerBox.getLAMP_MIN() == null
                || controllerBox.getLAMP_MIN().isEmpty());//表示红外设备是否被配置过
        // Counts as learned only when LAMP_TIM holds exactly the marker "hasLearn" that the
        // confirm button writes.
        hasLearn = !(controllerBox.getLAMP_TIM() == null
                || controllerBox.getLAMP_TIM().isEmpty()
                || !controllerBox.getLAMP_TIM().equals("hasLearn"));//每种类型的设备是否被学习过

        // Response handlers for the learn and send requests; each one first clears the busy flags
        // so the user can press again.
        bleStatusListen = new OtherIrControllerLearnCodeActivity.BleStatusListen() {
            // 接收转发
            @Override
            public void onCharacteristicChanged(int keyNum, byte[] data) {
                initOperateStatus();
                // A value of 2 in the fifth byte of the reply ends handling here, so the key is
                // neither lit nor marked as learned.
                if (data[4] == 2) {
                    return;
                }
                // Lights the answered key in every mode; learnFlags.set below requires keyNum to
                // be between 0 and 9.
                updateView(keyNum);
                if (!hasLearn) {
                    //------------------
                    // 学习
                    //------------------
                    learnFlags.set(keyNum, true);
                    // Only after the tenth distinct key has answered are the test-and-confirm and
                    // relearn buttons shown.
                    if (checkFlag()) {
                        // The first completed round shows the "all learned" message; after the
                        // user has once moved on to testing, later rounds hide the notice text and
                        // show only the buttons.
                        if (isFirstLearn) {
                            binding.fragmentProjectorLearnTvNotice.setVisibility(View.VISIBLE);
                            binding.fragmentProjectorLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learned_all_notice));
                            binding.fragmentProjectorLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_test_and_confirm));
                            binding.fragmentProjectorLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_relearn));

                            binding.fragmentProjectorLearnTvConfirm.setVisibility(View.VISIBLE);
                            binding.fragmentProjectorLearnTvCancel.setVisibility(View.VISIBLE);
                        } else {
                            // Same two buttons as the first round, but the notice line is hidden.
                            binding.fragmentProjectorLearnTvNotice.setVisibility(View.INVISIBLE);
                            binding.fragmentProjectorLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_test_and_confirm));
                            binding.fragmentProjectorLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_relearn));
                            binding.fragmentProjectorLearnTvConfirm.setVisibility(View.VISIBLE);
                            binding.fragmentProjectorLearnTvCancel.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //------------------
                    // 操作
                    //------------------
                    controlCount++;
                    // For example, the first two control responses only light their keys; the
                    // third shows the notice and turns the two buttons into "key worked" and "key
                    // did not work".
                    if (controlCount >= 3) {
                        binding.fragmentProjectorLearnTvNotice.setVisibility(View.VISIBLE);
                        binding.fragmentProjectorLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_key_effected_notice));
                        binding.fragmentProjectorLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_key_effected));
                        binding.fragmentProjectorLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_key_uneffect));

                        binding.fragmentProjectorLearnClNotice.setVisibility(View.VISIBLE);
                        binding.fragmentProjectorLearnTvCancel.setVisibility(View.VISIBLE);
                        binding.fragmentProjectorLearnTvConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 发送失败
            @Override
            public void onSendFail(int keyNum) {
                // A failed send only releases the busy lock; the key icon and learnFlags stay
                // unchanged, so the same key can be tried again.
                initOperateStatus();
            }

            // 蓝牙连接失败
            @Override
            public void onConnectFail() {
                initOperateStatus();
            }
        };

        // Lets the host activity reset this screen to a fresh learning round, the same steps the
        // relearn button runs.
        viewStatusListen = new OtherIrControllerLearnCodeActivity.ViewStatusListen() {
            @Override
            public void onInitConfig() {
                initFlag();
                initOperateStatus();
                initUnConfigView();
            }
        };

        ((OtherIrControllerLearnCodeActivity) getActivity()).setBleStatusListen(bleStatusListen);
        ((OtherIrControllerLearnCodeActivity) getActivity()).setViewStatusListen(viewStatusListen);
    }

    /**
     * With no arguments initData is skipped, so the listeners stay unregistered and learnFlags
     * stays empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view.
        binding = FragmentProjectorLearnBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later calls to the view helpers, for example from a late BLE callback, would fail on the
        // cleared binding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListen();
    }

    /**
     * Starts from the unconfigured screen; in configured mode the whole notice area is hidden so
     * only the keys remain.
     */
    public void initView() {
        initUnConfigView();
        if (isConfig) {
            binding.fragmentProjectorLearnClNotice.setVisibility(View.INVISIBLE);
        } else {
            binding.fragmentProjectorLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learn_all_notice));
            binding.fragmentProjectorLearnTvCancel.setVisibility(View.INVISIBLE);
            binding.fragmentProjectorLearnTvConfirm.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires each key area to its key number for learnOrControlDevice; these numbers must match
     * updateView, recoveryView and the ten learnFlags slots.
     */
    public void initListen() {
        // For power, more, back and the volume keys the click area is the surrounding layout,
        // while the direction and OK keys use their image views.
        binding.fragmentProjectorLearnClPower.setOnClickListener(v -> learnOrControlDevice(0));
        binding.fragmentProjectorLearnClMore.setOnClickListener(v -> learnOrControlDevice(1));
        binding.fragmentProjectorLearnClBack.setOnClickListener(v -> learnOrControlDevice(2));

        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setOnClickListener(v -> learnOrControlDevice(7));

        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setOnClickListener(v -> learnOrControlDevice(3));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setOnClickListener(v -> learnOrControlDevice(4));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setOnClickListener(v -> learnOrControlDevice(5));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setOnClickListener(v -> learnOrControlDevice(6));

        binding.fragmentProjectorLearnClVoiceAdd.setOnClickListener(v -> learnOrControlDevice(8));
        binding.fragmentProjectorLearnClVoiceReduce.setOnClickListener(v -> learnOrControlDevice(9));

        // 确定
        binding.fragmentProjectorLearnTvConfirm.setOnClickListener(v -> {
            // A confirm in the testing phase stores the learned marker and the device as JSON in
            // the box row. It then finishes the type-selection activity, if it is still open, and
            // the host activity, both with RESULT_OK.
            if (hasLearn) {
                controllerBox.setLAMP_TIM("hasLearn");
                controllerBox.setLAMP_MIN(new Gson().toJson(otherIrControllerDevice));
                DaoSessionUtils.updateDbBean(controllerBox);
                // ActivityCollector lookup by class name returns null when that activity is no
                // longer open, so it is only finished if found.
                Activity activity = ActivityCollector.getInstance().getActivityByName(OtherIrControllerDeviceTypeActivity.class.getName());
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                // A confirm right after learning moves to testing: later taps send codes, and
                // controlCount starts again from zero.
                hasLearn = true;
                isFirstLearn = false;
                controlCount = 0;
                initUnConfigView();
                binding.fragmentProjectorLearnClNotice.setVisibility(View.INVISIBLE);
            }
        });

        // 重新学习
        binding.fragmentProjectorLearnTvCancel.setOnClickListener(v -> {
            // Relearn clears hasLearn and isConfig through initFlag, so the next taps learn codes
            // again from an all-off screen; isFirstLearn is not reset here.
            initFlag();
            initOperateStatus();
            initUnConfigView();
        });
    }
}

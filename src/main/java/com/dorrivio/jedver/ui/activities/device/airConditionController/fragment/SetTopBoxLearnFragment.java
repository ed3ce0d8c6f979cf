/*
 * Walks the user through learning twelve remote keys, numbered 12 to 23, then test-sending them,
 * and finally saves the result on the ControllerBox record. A key click goes to
 * learnOrControlDevice, which asks the hosting OtherIrControllerLearnCodeActivity to learn or send
 * that key. The activity reports back through the BleStatusListen built in initData, whose
 * onCharacteristicChanged lights icons, marks learned keys and shows the confirm and cancel
 * prompts. The busy flags isLearning and isControlling are set on send and cleared by every
 * callback. onCreate must read the arguments and stored state before onViewCreated builds the
 * screen from isConfig.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.base.ActivityCollector;
import com.dorrivio.jedver.databinding.FragmentSetTopBoxLearnBinding;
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
 * Must be hosted by OtherIrControllerLearnCodeActivity, because initData and learnOrControlDevice
 * cast getActivity() to it. The cast throws ClassCastException under any other host.
 */
public class SetTopBoxLearnFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back by initData. Both sides must use the same
     * constant for each value.
     */
    private static final String ARG_PARAM1 = "controllerBox";
    private static final String ARG_PARAM2 = "netPwd";
    private static final String ARG_PARAM3 = "otherIrControllerDevice";

    /**
     * Row read from the arguments and written back by the confirm button. LAMP_MIN and LAMP_TIM
     * carry the saved configuration and the learned marker.
     */
    private ControllerBox controllerBox;
    private int[] netPwd;
    private OtherIrControllerDevice otherIrControllerDevice;
    /**
     * Device row whose ADR_S equals the controller box's ADR_S, looked up once in initData.
     */
    private Device device;
    /**
     * One entry per key, index = key number − 12, so key 12 is index 0 and key 23 is index 11.
     * Rebuilt to twelve false entries by initFlag.
     */
    private List<Boolean> learnFlags = new ArrayList<>();   //学习标志集合

    /**
     * True when the box already holds a saved configuration in LAMP_MIN. It switches
     * learnOrControlDevice to the branch that highlights icons on click and passes true to
     * controlIrOtherDevice.
     */
    private boolean isConfig = false;   //是否已配置
    /**
     * Set to false by the confirm button the first time the user moves from learning into testing.
     */
    private boolean isFirstLearn = true;    //是否第一次学习
    private int reLearnCount = 0;   //重新学习的个数
    /**
     * Counts test responses since confirm entered test mode. At 3 or more, the
     * effective/ineffective prompt appears.
     */
    private int controlCount = 0;   //测试控制的次数
    private boolean isSave = false;     //是否保存
    private boolean hasLearn = false;       //是否已学习
    /**
     * Set by learnOrControlDevice before a send and cleared by any BLE callback through
     * initOperateStatus. A lost callback would leave further learn clicks ignored.
     */
    private boolean isLearning = false;     //学习红外下发状态标志位，发送中，不可再下发
    private boolean isControlling = false;  //测试控制红外下发状态标志位，发送中，不可在下发
    /**
     * Starts at −1, which matches no case in recoveryView, so the first configured click restores
     * nothing.
     */
    private int lastKeyNum = -1;    //上一个点击的按钮key

    /**
     * Every view access goes through this binding. It is created in onCreateView and cleared in
     * onDestroy.
     */
    private FragmentSetTopBoxLearnBinding mBinding;
    /**
     * Callback objects built in initData and handed to the activity. The getters at the end of the
     * class return the same instances.
     */
    private OtherIrControllerLearnCodeActivity.BleStatusListen bleStatusListen;
    private OtherIrControllerLearnCodeActivity.ViewStatusListen viewStatusListen;

    public SetTopBoxLearnFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments initData is skipped. No listeners are then registered with the
        // activity, and learnFlags stays empty.
        if (getArguments() != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the container only supplies layout parameters.
        mBinding = FragmentSetTopBoxLearnBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding so the inflated views are not held after the fragment is destroyed.
        mBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initListen so the starting icon and prompt state is in place before
        // any click can change it.
        initView();
        initListen();
    }

    /**
     * 检查标志集合中所有按键是否学习完
     */
    private boolean checkFlag() {
        // Returns false at the first unlearned key and true only when all twelve entries are true.
        for (int i = 0; i < learnFlags.size(); i++) {
            if (!learnFlags.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 初始化已配置界面
     */
    private void initConfigView() {
        // Sets all twelve key images to their "on" drawables. It mirrors initUnConfigView, which
        // uses the "off" ones.
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_on));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_on));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The arguments are read back under the same keys newInstance wrote them with.
        otherIrControllerDevice = (OtherIrControllerDevice) getArguments().getSerializable(ARG_PARAM3);
        controllerBox = (ControllerBox) getArguments().getSerializable(ARG_PARAM1);
        netPwd = getArguments().getIntArray(ARG_PARAM2);

        // initFlag resets hasLearn and isConfig to false. The two assignments below must come
        // after it so the stored values from the controller box win.
        initFlag();

        // Queries the greenDAO DeviceDao for the single row matching the box's ADR_S.
        device = DaoSessionUtils.getDaoInstance().getDeviceDao().queryBuilder().where(DeviceDao.Properties.ADR_S.eq(controllerBox.getADR_S())).build().unique();
        // Any non-null, non-empty LAMP_MIN counts as configured, whatever its content.
        isConfig = (controllerBox.getLAMP_MIN() != null && !controllerBox.getLAMP_MIN().isEmpty()) ? true : false;
        // Learned only when LAMP_TIM equals exactly "hasLearn", the value the confirm button
        // writes.
        hasLearn = (controllerBox.getLAMP_TIM() != null && !controllerBox.getLAMP_TIM().isEmpty() && controllerBox.getLAMP_TIM().equals("hasLearn")) ? true : false;

        // The code passed to these callbacks is the key number sent by learnOrControlDevice, 12 to
        // 23.
        bleStatusListen = new OtherIrControllerLearnCodeActivity.BleStatusListen() {
            @Override
            public void onCharacteristicChanged(int code, byte[] rawData) {
                // Clears both busy flags first, so even an ignored response below lets the next
                // click through.
                initOperateStatus();   //重置状态标志位

                // A response whose fifth byte is 0x02 stops here: no highlight, no flag and no
                // counter change. Otherwise the key is lit, and in learning mode learnFlags index
                // code − 12 is set, e.g. code 15 marks index 3. A code outside 12..23 would make
                // that set throw IndexOutOfBoundsException.
                if (rawData[4] == 0x02) {
                    return;
                }

                //刷新按钮显示
                updateView(code);

                //判断有无学习
                if (!hasLearn) {
                    //未学习
                    //设置相应学习标志
                    learnFlags.set(code - 12, true);
                    //未全部学习完则继续学习
                    if (!checkFlag()) {
                        // Keeps waiting while any key is still unlearned; the prompt below appears
                        // only on the response that completes the twelfth key.
                        return;
                    }
                    // Both branches show the all-learned notice, with confirm labelled "test and
                    // confirm" and cancel labelled "relearn".
                    if (isFirstLearn) {
                        //第一次学习
                        mBinding.fragmentSetTopBoxLearnTvNotice.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learned_all_notice));
                        mBinding.fragmentSetTopBoxLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_test_and_confirm));
                        mBinding.fragmentSetTopBoxLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_relearn));
                        mBinding.fragmentSetTopBoxLearnTvConfirm.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvCancel.setVisibility(View.VISIBLE);
                    } else {
                        //不是第一次学习
                        mBinding.fragmentSetTopBoxLearnTvNotice.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learned_all_notice));
                        mBinding.fragmentSetTopBoxLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_test_and_confirm));
                        mBinding.fragmentSetTopBoxLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_relearn));
                        mBinding.fragmentSetTopBoxLearnTvConfirm.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvCancel.setVisibility(View.VISIBLE);
                    }
                } else {
                    //已学习则累计测试控制次数
                    controlCount = controlCount + 1;
                    // Example: after confirm resets controlCount to 0, the third successful test
                    // response raises it to 3 and shows the prompt. Every later response shows it
                    // again.
                    if (controlCount >= 3) {
                        mBinding.fragmentSetTopBoxLearnTvNotice.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_key_effected_notice));
                        mBinding.fragmentSetTopBoxLearnTvConfirm.setText(getString(R.string.str_device_config_other_ir_control_device_key_effected));
                        mBinding.fragmentSetTopBoxLearnTvCancel.setText(getString(R.string.str_device_config_other_ir_control_device_key_uneffect));
                        // The notice container was hidden by the confirm button when test mode
                        // began, so it has to be shown again here.
                        mBinding.fragmentSetTopBoxLearnClNotice.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvConfirm.setVisibility(View.VISIBLE);
                        mBinding.fragmentSetTopBoxLearnTvCancel.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSendFail(int code) {
                // A failed send only frees the busy flags, so the same key can be pressed again.
                // Its learn flag and icon stay unchanged.
                initOperateStatus();   //重置状态标志位
            }

            @Override
            public void onConnectFail() {
                // A connection failure is handled like a send failure: only the busy flags are
                // reset.
                initOperateStatus();   //重置状态标志位
            }
        };

        // Lets the activity reset this screen to the start of learning. All learn flags,
        // stored-state flags, busy flags and icons are cleared, the same as the cancel button
        // does.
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
     * 初始化数据标志
     */
    private void initFlag() {
        //初始化学习标志集合
        learnFlags.clear();
        // Twelve iterations, for keys 12 through 23. The loop variable is only a counter; each
        // list position is key − 12.
        for (int i = 12; i < 24; i++) {
            learnFlags.add(false);
        }
        // Also clears hasLearn and isConfig, so any caller other than initData returns to
        // unconfigured learning mode.
        reLearnCount = 0;
        isSave = false;
        hasLearn = false;
        isConfig = false;
    }

    /**
     * 初始化状态标志
     */
    private void initOperateStatus() {
        // Clears both flags whatever the current mode, because a callback does not say whether it
        // answers a learn or a control request.
        if (isLearning) {
            isLearning = false;
        }
        if (isControlling) {
            isControlling = false;
        }
    }

    /**
     * 初始化未配置界面
     */
    private void initUnConfigView() {
        // Puts every key image in its "off" state and shows the "learn all keys" notice. Confirm
        // and cancel stay hidden until onCharacteristicChanged shows them.
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
        // Makes the notice container visible here because the confirm button and initView can hide
        // it.
        mBinding.fragmentSetTopBoxLearnTvNotice.setVisibility(View.VISIBLE);
        mBinding.fragmentSetTopBoxLearnClNotice.setVisibility(View.VISIBLE);
        mBinding.fragmentSetTopBoxLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learn_all_notice));
        mBinding.fragmentSetTopBoxLearnTvCancel.setVisibility(View.INVISIBLE);
        mBinding.fragmentSetTopBoxLearnTvConfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * 学习或测试控制设备
     */
    private void learnOrControlDevice(int keyNum) {
        //有学习则直接控制
        if (!hasLearn) {
            //未学习
            //检测是否正在下发
            if (isLearning) {
                // A learn request is already out; the click is dropped until a callback clears
                // isLearning.
                return;
            }
            // The flag is set before the call so a second click during the send is ignored.
            isLearning = true;
            //学习
            ((OtherIrControllerLearnCodeActivity) getActivity()).learnIrOtherDevice(keyNum);
        } else {
            //已学习
            //检测是否正在下发
            if (!isConfig) {
                // Only unconfigured test mode waits for the previous send to finish. In configured
                // mode isControlling is neither checked nor set, so clicks are sent immediately.
                if (isControlling) {
                    return;
                }
                isControlling = true;
            }
            // In configured mode the highlight moves on click: the previous key's icon goes off
            // and this one goes on. Example: pressing 14 then 16 turns 14 off and 16 on.
            if (isConfig) {
                recoveryView(lastKeyNum);
                updateView(keyNum);
                lastKeyNum = keyNum;
            }
            //测试控制
            ((OtherIrControllerLearnCodeActivity) getActivity()).controlIrOtherDevice(isConfig, keyNum);
        }
    }

    /**
     * 恢复前一次点击背景
     */
    private void recoveryView(int keyNum) {
        // Keys map to views the same way as in updateView and initListen, e.g. 20 is the centre
        // confirm image and 23 the menu. Any other value, including −1, changes nothing.
        switch (keyNum) {
            case 12:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
                break;
            case 13:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_off));
                break;
            case 14:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
                break;
            case 15:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_off));
                break;
            case 16:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
                break;
            case 17:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
                break;
            case 18:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
                break;
            case 19:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
                break;
            case 20:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
                break;
            case 21:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
                break;
            case 22:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
                break;
            case 23:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
                break;
        }
    }

    /**
     * 更新点击背景
     */
    private void updateView(int keyNum) {
        // The same key-to-view mapping as recoveryView, but with the "on" drawables. Unknown codes
        // are ignored.
        switch (keyNum) {
            case 12:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_on));
                break;
            case 13:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_on));
                break;
            case 14:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_on));
                break;
            case 15:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_on));
                break;
            case 16:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_on));
                break;
            case 17:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_on));
                break;
            case 18:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_on));
                break;
            case 19:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_on));
                break;
            case 20:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_on));
                break;
            case 21:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_on));
                break;
            case 22:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_on));
                break;
            case 23:
                mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_on));
                break;
        }
    }

    /**
     * 设置监听事件
     */
    public void initListen() {
        // Key numbers wired here must match the switch cases above, the learnFlags range 12..23,
        // and the codes the activity reports back.
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClPower.setOnClickListener(view -> learnOrControlDevice(12));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClSignal.setOnClickListener(view -> learnOrControlDevice(13));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClBack.setOnClickListener(view -> learnOrControlDevice(14));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClChannel.setOnClickListener(view -> learnOrControlDevice(15));
        // The centre pad's images get listeners directly, while the outer keys use their
        // surrounding layouts.
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setOnClickListener(view -> learnOrControlDevice(20));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setOnClickListener(view -> learnOrControlDevice(16));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setOnClickListener(view -> learnOrControlDevice(17));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setOnClickListener(view -> learnOrControlDevice(18));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setOnClickListener(view -> learnOrControlDevice(19));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClVoiceAdd.setOnClickListener(view -> learnOrControlDevice(21));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClMenu.setOnClickListener(view -> learnOrControlDevice(23));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClVoiceReduce.setOnClickListener(view -> learnOrControlDevice(22));
        // Confirm does two jobs. In learning mode it moves into test mode. In test mode it saves
        // the configuration and closes the flow.
        mBinding.fragmentSetTopBoxLearnTvConfirm.setOnClickListener(view -> {
            //判断有无学习
            if (hasLearn) {
                //已学习，保存配置后回退前一页
                //记录已学习
                controllerBox.setLAMP_TIM("hasLearn");
                //保存配置
                controllerBox.setLAMP_MIN(new Gson().toJson(otherIrControllerDevice));
                // The update is done before finishing, so the saved state is stored when the
                // activities close.
                DaoSessionUtils.updateDbBean(controllerBox);
                // Closes the type-selection activity too, if ActivityCollector still tracks it, so
                // both screens return RESULT_OK.
                Activity activity = ActivityCollector.getInstance().getActivityByName(OtherIrControllerDeviceTypeActivity.class.getName());
                if (activity != null) {
                    //回退前一页
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                // The host is finished with RESULT_OK whether or not the type-selection activity
                // was found.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                //未学习，则标记已学习并进入测试控制
                hasLearn = true;
                isFirstLearn = false;
                controlCount = 0;
                initUnConfigView();
                mBinding.fragmentSetTopBoxLearnClNotice.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.fragmentSetTopBoxLearnTvCancel.setOnClickListener(view -> {
            // Cancel always restarts learning from scratch: all twelve flags false, hasLearn and
            // isConfig false. This applies whether it was labelled "relearn" or "not effective".
            initFlag();
            initOperateStatus();
            initUnConfigView();
        });
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // Relabels two shared-layout keys for this screen: 13 reads as power and 15 as confirm.
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnTvSignal.setText(getString(R.string.str_device_ir_other_control_power));
        mBinding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnTvChannel.setText(getString(R.string.str_device_ir_other_control_sure));
        // Starts from the unconfigured look in every case, so even a configured box begins with
        // all icons off.
        initUnConfigView();

        // A configured box hides the notice container and goes straight to sending. Otherwise the
        // learning prompt stays visible with confirm and cancel hidden.
        if (isConfig) {
            mBinding.fragmentSetTopBoxLearnClNotice.setVisibility(View.INVISIBLE);
        } else {
            //开始学习
            mBinding.fragmentSetTopBoxLearnTvNotice.setText(getString(R.string.str_device_config_other_ir_control_device_learn_all_notice));
            mBinding.fragmentSetTopBoxLearnTvCancel.setVisibility(View.INVISIBLE);
            mBinding.fragmentSetTopBoxLearnTvConfirm.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 使用工厂方法创建新实例
     *
     * @return 返回当前类对象实例
     */
    public static SetTopBoxLearnFragment newInstance(OtherIrControllerDevice otherIrControllerDevice, ControllerBox controllerBox, int[] netPwd) {
        // Packs the three values into the arguments bundle, which onCreate reads back through
        // initData.
        SetTopBoxLearnFragment fragment = new SetTopBoxLearnFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, controllerBox);
        args.putSerializable(ARG_PARAM3, otherIrControllerDevice);
        args.putIntArray(ARG_PARAM2, netPwd);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the callback built in initData, or null if initData has not run.
     */
    public OtherIrControllerLearnCodeActivity.BleStatusListen getBleStatusListen() {
        return bleStatusListen;
    }

    /**
     * Returns the reset listener built in initData, or null if initData has not run.
     */
    public OtherIrControllerLearnCodeActivity.ViewStatusListen getViewStatusListen() {
        return viewStatusListen;
    }

}

/*
 * Shows a television remote inside a host screen and forwards each button press, as a key number
 * from 0 to 11, to that screen's infrared control method. On every click, controlDevice sends the
 * number, switches the previously pressed key's icon back to its off image and the new key's icon
 * to its on image, then remembers the new key in lastKeyNum. When the view is created every icon
 * starts in its off image, so through the click path only the latest pressed key shows its on
 * image. The ControllerBox given to newInstance travels through the fragment arguments and is read
 * back in onCreate.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.databinding.FragmentTelevisionControlBinding;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.ui.activities.device.airConditionController.AirConditionControllerActivity;

/**
 * 电视机
 */
public class TelevisionControlFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the ControllerBox and initData reads it back; both
     * sides must use this same key.
     */
    private static final String ARG_CONTROLLER_BOX = "controllerBox";
    /**
     * Set from the arguments in onCreate; it stays null when the fragment has no arguments,
     * because initData then never runs.
     */
    private ControllerBox controllerBox;
    /**
     * Gives access to the remote's icons and click areas, all nested under
     * fragmentTelevisionLearnView; the four direction keys and the sure key sit one level deeper,
     * under fragmentTvOrSetTopBoxLearnClCenter.
     */
    private FragmentTelevisionControlBinding binding;
    //上次按键
    private int lastKeyNum = -1;

    /**
     * 控制设备
     */
    private void controlDevice(int keyNum) {
        ((AirConditionControllerActivity) getActivity()).controlIrOtherDevice(keyNum);
        //恢复上次按键效果
        recoveryView(lastKeyNum);
        //更新按键
        updateView(keyNum);
        // The key is stored only after both icon updates, so the next press can find it and turn
        // it off. Example: lastKeyNum starts at -1, so pressing power (0) turns nothing off,
        // lights power and stores 0; pressing menu (11) next turns power off, lights menu and
        // stores 11. Pressing the same key twice sets it off and then on again, so it stays lit.
        // The cast means the fragment must be hosted by AirConditionControllerActivity.
        lastKeyNum = keyNum;
    }

    /**
     * 初始化配置UI
     */
    private void initConfigView() {
        // Sets all twelve key icons to their on images at once, covering the same views that
        // recoveryView and updateView handle one key at a time.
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
    }

    /**
     * 初始化未配置UI
     */
    private void initUnConfigView() {
        // Sets all twelve key icons to their off images; initView applies this as the starting
        // state, so the first press in controlDevice only has to light one icon.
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
    }

    /**
     * Packs the ControllerBox into the argument Bundle rather than a constructor parameter,
     * because the framework recreates fragments through the no-argument constructor and restores
     * only their arguments.
     */
    public static TelevisionControlFragment newInstance(ControllerBox controllerBox) {
        TelevisionControlFragment fragment = new TelevisionControlFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONTROLLER_BOX, controllerBox);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 恢复效果
     */
    private void recoveryView(int keyNum) {
        // Turns one key's icon back to its off image. The numbers must match those sent by
        // initListen and used by updateView: 0 power, 1 signal, 2 back, 3 channel, 4 top, 5
        // bottom, 6 left, 7 right, 8 sure, 9 voice add, 10 voice reduce, 11 menu. Any other value,
        // including the starting -1 of lastKeyNum, matches no case and changes nothing.
        switch (keyNum) {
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
        }
    }

    /**
     * 更新效果
     */
    private void updateView(int viewId) {
        // Mirror of recoveryView that lights one key's icon with its on image, using the same key
        // numbers; the parameter is a key number rather than an Android view id, and a value
        // outside 0 to 11 leaves every icon unchanged.
        switch (viewId) {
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
        }
    }

    /**
     * UI监听
     */
    public void initListen() {
        // Binds each clickable area to its key number. Power, signal, back, channel, voice add,
        // menu and voice reduce listen on their container views, while the five center keys listen
        // on their image views directly.
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClPower.setOnClickListener(view -> {
            controlDevice(0);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClSignal.setOnClickListener(view -> {
            controlDevice(1);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClBack.setOnClickListener(view -> {
            controlDevice(2);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClChannel.setOnClickListener(view -> {
            controlDevice(3);
        });
        // The sure key is wired before the four direction keys here but sends 8, which comes after
        // their numbers 4 to 7 in the switch cases.
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setOnClickListener(view -> {
            controlDevice(8);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setOnClickListener(view -> {
            controlDevice(4);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setOnClickListener(view -> {
            controlDevice(5);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setOnClickListener(view -> {
            controlDevice(6);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setOnClickListener(view -> {
            controlDevice(7);
        });


        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClVoiceAdd.setOnClickListener(view -> {
            controlDevice(9);
        });
        // Menu sends 11 and voice reduce sends 10, matching the switch cases in recoveryView and
        // updateView rather than the order in which these listeners are written.
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClMenu.setOnClickListener(view -> {
            controlDevice(11);
        });
        binding.fragmentTelevisionLearnView.fragmentTvOrSetTopBoxLearnClVoiceReduce.setOnClickListener(view -> {
            controlDevice(10);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set whenever the fragment comes from newInstance; without them initData is
        // skipped and controllerBox keeps its null value.
        if (getArguments() != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentTelevisionControlBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on, for example on the back stack. lastKeyNum is kept, but after the view is rebuilt
        // initView turns every icon off, so recovering that stale key only sets an off image
        // again.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared in onDestroyView and here, so the view methods and click listeners
        // rely on it being set from onCreateView until onDestroyView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is set for both calls below. initView resets every
        // icon to off before initListen wires the clicks that change them.
        super.onViewCreated(view, savedInstanceState);
        //初始化界面
        initView();
        //添加点击监听
        initListen();
    }

    /**
     * Reads back the ControllerBox stored by newInstance; the cast assumes the value under
     * ARG_CONTROLLER_BOX is a ControllerBox.
     */
    private void initData() {
        controllerBox = (ControllerBox) getArguments().getSerializable(ARG_CONTROLLER_BOX);
    }

    /**
     * 初始化界面
     */
    public void initView() {
        // Starts every key in its off state; a key's on image appears only after it is pressed and
        // handled by controlDevice.
        initUnConfigView();
    }
}

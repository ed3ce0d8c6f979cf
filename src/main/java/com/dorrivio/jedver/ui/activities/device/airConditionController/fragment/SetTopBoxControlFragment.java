/*
 * Shows a set-top box remote pad and turns each button press into a numbered key command for the
 * hosting activity. The ControllerBox comes in through the fragment arguments and is read back in
 * onCreate. Once the view exists, initView gives every button its off icon and initListen ties
 * each button to a key number from 12 to 23. On a click, controlDevice sends the key to
 * AirConditionControllerActivity, sets the previously pressed button back to its off icon, lights
 * the new one and stores its number in lastKeyNum, so at most one button shows its on icon at a
 * time.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.databinding.FragmentSetTopBoxControlBinding;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.ui.activities.device.airConditionController.AirConditionControllerActivity;

/**
 * The host activity must be an AirConditionControllerActivity, because controlDevice casts
 * getActivity() to that type on every click and any other host throws a ClassCastException at the
 * first press.
 */
public class SetTopBoxControlFragment extends Fragment {

    /**
     * Bundle key shared by newInstance, which writes the box, and initData, which reads it back;
     * the two must stay identical or initData gets null.
     */
    private static final String ARG_PARAM1 = "controllerBox";

    /**
     * Stays null when the fragment was built without arguments, since onCreate then skips
     * initData.
     */
    private ControllerBox controllerBox;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentSetTopBoxControlBinding binding;
    /**
     * Key number of the button currently shown as pressed; -1 before any press matches no case in
     * recoveryView, so the first click reverts nothing. It is not saved in savedInstanceState, and
     * after the view is rebuilt initUnConfigView has already shown every icon as off, so reverting
     * the stored key only re-applies an off icon.
     */
    private int lastKeyNum=-1;


    /**
     * The framework needs a public no-argument constructor to re-create the fragment; callers
     * should use newInstance so the box travels in the arguments.
     */
    public SetTopBoxControlFragment() {
    }


    /**
     * The box goes into the arguments Bundle rather than a field so it is restored when the system
     * re-creates the fragment; putSerializable requires ControllerBox to be Serializable.
     */
    public static SetTopBoxControlFragment newInstance(ControllerBox box) {
        SetTopBoxControlFragment fragment = new SetTopBoxControlFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, box);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this check, initData would call getSerializable on a null Bundle for a fragment
        // created through the bare constructor.
        if (getArguments() != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; passing true would add it twice.
        binding = FragmentSetTopBoxControlBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment instance itself may live on, for example
        // on the back stack; any use of binding after this point throws a NullPointerException.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls dereference binding, so they must run after onCreateView has inflated it, not
        // in onCreate.
        initView();
        initListen();
    }

    private void initData() {
        // The cast assumes whatever is stored under the key is a ControllerBox.
        controllerBox = (ControllerBox) getArguments().getSerializable(ARG_PARAM1);
    }

    /**
     * Key numbers: 12 power, 13 signal, 14 back, 15 confirm, 16 to 19 the arrows, 20 the centre
     * confirm, 21 volume up, 22 volume down, 23 menu. recoveryView and updateView switch on the
     * same numbers, so a changed number must be changed in all three places.
     */
    public void initListen() {
        // 电源
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClPower.setOnClickListener(v -> controlDevice(12));
        //电视源
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClSignal.setOnClickListener(v -> controlDevice(13));
       //退出
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClBack.setOnClickListener(v -> controlDevice(14));
        // 确定
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClChannel.setOnClickListener(v -> controlDevice(15));
        // 中间的： 上 下 左 右
        //  确定
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setOnClickListener(v -> controlDevice(20));
        // The arrows run 16 up, 17 down, 18 left, 19 right, and the centre button above uses 20.
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setOnClickListener(v -> controlDevice(16));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setOnClickListener(v -> controlDevice(17));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setOnClickListener(v -> controlDevice(18));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setOnClickListener(v -> controlDevice(19));
        // 声音+
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClVoiceAdd.setOnClickListener(v -> controlDevice(21));
        //主菜单
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClMenu.setOnClickListener(v -> controlDevice(23));
        //声音-
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClVoiceReduce.setOnClickListener(v -> controlDevice(22));

    }

    /**
     * Reuses the signal and channel text slots for the power and confirm labels, then resets all
     * icons to the unpressed state.
     */
    public void initView() {
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnTvSignal.setText(getString(R.string.str_device_ir_other_control_power));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnTvChannel.setText(getString(R.string.str_device_ir_other_control_sure));
        initUnConfigView();
    }

    /**
     * Sets the same off drawable for each button that recoveryView sets for that button's key, so
     * a freshly built view matches the state that lastKeyNum = -1 implies.
     */
    private void initUnConfigView() {
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
        binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
    }



    /**
     * The command is sent before any icon changes, so the activity receives it even if a key
     * number has no case in the switches. For example, pressing Up after Power: recoveryView(12)
     * turns power off, updateView(16) lights the up arrow, and lastKeyNum becomes 16.
     */
    private void controlDevice(int keyNum) {
        ((AirConditionControllerActivity) getActivity()).controlIrOtherDevice(keyNum);
        // 按钮变化；
        recoveryView(lastKeyNum);
         // This must follow recoveryView: pressing the same key twice first reverts it and then
         // lights it again, so it stays lit, while the reverse order would leave it showing as
         // off.
         updateView(keyNum);
        // Remembered so the next press knows which icon to revert.
        lastKeyNum = keyNum;
    }

    /**
     * Sets the off icon for the given key; -1 or any number outside 12 to 23 falls through the
     * switch and changes nothing.
     */
    private void recoveryView(int keyNum) {
        switch (keyNum) {
            case 12:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_off));
                break;
            case 13:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_off));
                break;
            case 14:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_off));
                break;
            case 15:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_off));
                break;
            // Case order in the switch does not affect the result; 20 sits here beside the arrows
            // because it is the centre button of that group.
            case 20:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_off));
                break;
            case 16:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_off));
                break;
            case 17:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_off));
                break;
            case 18:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_off));
                break;
            case 19:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_off));
                break;
            case 21:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_off));
                break;
            case 22:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_off));
                break;
            case 23:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_off));
                break;
        }
    }

    /**
     * Mirrors recoveryView case for case with the on drawables; a key added to one switch needs
     * the same key in the other, or its icon will stay lit or never light.
     */
    private void updateView(int keyNum) {
        switch (keyNum) {
            case 12:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgPower.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_power_on));
                break;
            case 13:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgSignal.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_tv_power_on));
                break;
            case 14:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgBack.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_back_on));
                break;
            case 15:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgChannel.setImageDrawable(getResources().getDrawable(R.mipmap.set_top_box_learn_ic_sure_on));
                break;
            case 20:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_center_sure_on));
                break;
            case 16:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_top_on));
                break;
            case 17:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_bottom_on));
                break;
            case 18:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_left_on));
                break;
            case 19:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_right_on));
                break;
            case 21:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceAdd.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_add_on));
                break;
            case 22:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgVoiceReduce.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_voice_reduce_on));
                break;
            case 23:
                binding.fragmentSetTopBoxLearnView.fragmentTvOrSetTopBoxLearnImgMenu.setImageDrawable(getResources().getDrawable(R.mipmap.television_learn_ic_menu_on));
                break;
        }
    }

}

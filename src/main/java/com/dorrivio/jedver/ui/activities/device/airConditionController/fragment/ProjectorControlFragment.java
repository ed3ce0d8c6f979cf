/*
 * Draws a ten-key infrared remote panel (power, more, back, four directions, confirm, volume up
 * and down) and forwards each tap to the hosting activity as a key number from 0 to 9. The
 * ControllerBox given to newInstance is put into the fragment arguments and read back in onCreate.
 * Once the view exists, every key is drawn with its "off" image and click listeners are attached.
 * Each tap sends the command, puts the previously highlighted key back to "off", shows the tapped
 * key "on" and stores it in lastKeyNum, so at most one key looks pressed at a time.
 */
package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.databinding.FragmentProjectorControlBinding;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.ui.activities.device.airConditionController.AirConditionControllerActivity;

public class ProjectorControlFragment extends Fragment {
    /**
     * Argument key shared by newInstance, which writes it, and initData, which reads it; both must
     * use the same string.
     */
    private static final String ARG_PARAM1 = "controllerBox";
    /**
     * Non-null only between onCreateView and onDestroyView, so every method that touches views
     * must run inside that window.
     */
    private FragmentProjectorControlBinding binding;
    /**
     * Filled from the arguments in onCreate; stays null when the fragment was created without
     * arguments.
     */
    private ControllerBox controllerBox;
    // Key currently shown as pressed; -1 means none yet
    private int lastKeyNum = -1;

    /**
     * Sends the command before changing images, and restores the old key before highlighting the
     * new one. Example: tap power (0), then volume up (8). recoveryView(0) turns power off,
     * updateView(8) turns volume up on, and lastKeyNum becomes 8. On the first tap lastKeyNum is
     * -1, which no case matches, so nothing is restored. Tapping the same key twice turns it off
     * and straight back on.
     */
    private void controlDevice(int keyNum) {
        ((AirConditionControllerActivity) getActivity()).controlIrOtherDevice(keyNum);
        recoveryView(lastKeyNum);
        updateView(keyNum);
        lastKeyNum = keyNum;
    }

    /**
     * Puts all ten keys in their "off" images, which matches the starting state where lastKeyNum
     * is -1 and no key is highlighted.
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
    }

    /**
     * Factory that the host uses to hand over the ControllerBox. putSerializable needs a
     * Serializable value, so ControllerBox must stay Serializable for this to compile.
     */
    public static ProjectorControlFragment newInstance(ControllerBox controllerBox) {
        ProjectorControlFragment fragment = new ProjectorControlFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, controllerBox);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a key number to its view and sets the "off" image. Any value outside 0–9, including the
     * initial -1, matches no case and changes nothing.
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
        }
    }

    /**
     * Same key-to-view mapping as recoveryView, but with the "on" images. The two switches and the
     * numbers in initListen must stay in step, or the wrong key will light up or never turn off.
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
        }
    }

    /**
     * These numbers are what controlIrOtherDevice receives, so renumbering a key changes the
     * command that is sent. Power, more, back and the volume keys listen on their container views,
     * while confirm and the four directions listen on the images themselves.
     */
    public void initListen() {
        binding.fragmentProjectorLearnClPower.setOnClickListener(view -> controlDevice(0));
        binding.fragmentProjectorLearnClMore.setOnClickListener(view -> controlDevice(1));
        binding.fragmentProjectorLearnClBack.setOnClickListener(view -> controlDevice(2));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgSure.setOnClickListener(view -> controlDevice(7));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgTop.setOnClickListener(view -> controlDevice(3));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgBottom.setOnClickListener(view -> controlDevice(4));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgLeft.setOnClickListener(view -> controlDevice(5));
        binding.fragmentProjectorLearnClCenter.fragmentOtherIrDeviceCommonDirectionLearnImgRight.setOnClickListener(view -> controlDevice(6));
        binding.fragmentProjectorLearnClVoiceAdd.setOnClickListener(view -> controlDevice(8));
        binding.fragmentProjectorLearnClVoiceReduce.setOnClickListener(view -> controlDevice(9));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the ControllerBox only when arguments were supplied, which newInstance always
        // does.
        if (getArguments() != null) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProjectorControlBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references, because the fragment can outlive its view. lastKeyNum is
        // kept, and if the view is created again, every key is redrawn "off".
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the binding again when the fragment itself is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Images are set before listeners are attached, so no tap can arrive before the "off"
        // state is drawn. Both steps need the binding, which onCreateView has already created.
        initView();
        initListen();
    }

    private void initData() {
        controllerBox = (ControllerBox) getArguments().getSerializable(ARG_PARAM1);
    }

    /**
     * Public entry point for drawing the starting state; at present it only applies the all-"off"
     * images.
     */
    public void initView() {
        initUnConfigView();
    }
}

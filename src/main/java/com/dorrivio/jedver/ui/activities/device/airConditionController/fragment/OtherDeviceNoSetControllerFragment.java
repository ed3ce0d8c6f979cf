package com.dorrivio.jedver.ui.activities.device.airConditionController.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivio.jedver.databinding.FragmentOtherDeviceNoSetControllerBinding;

/**
 * The only page of AirConditionControllerActivity when the box has neither an air conditioner nor
 * another IR device set up; it shows its image and takes no input.
 */
public class OtherDeviceNoSetControllerFragment extends Fragment {

    public static OtherDeviceNoSetControllerFragment newInstance() {
        return new OtherDeviceNoSetControllerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOtherDeviceNoSetControllerBinding.inflate(inflater, container, false).getRoot();
    }
}

/*
 * Binds the main_scene_detail_device_list layout, whose root is a FlexboxLayout from the flexbox
 * library. The root holds a device-name CustomTextView and two RoundCornerImageViews. Both inflate
 * overloads end in bind. bind looks up the three children in order and builds the binding only
 * when all are found; otherwise it throws, naming the first missing ID.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

/**
 * A view binding for the `main_scene_detail_device_list` layout.
 */
public final class MainSceneDetailDeviceListBinding implements ViewBinding {
    /**
     * Typed as FlexboxLayout, so getRoot returns that type, and the cast at the end of bind needs
     * the inflated root to be one.
     */
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final CustomTextView mainSceneDetailDeviceName;

    @NonNull
    public final RoundCornerImageView mainSceneDetailImRoomDeviceLampCenterImg;

    @NonNull
    public final RoundCornerImageView mainSceneDetailImRoomDeviceLampImg;

    private MainSceneDetailDeviceListBinding(@NonNull FlexboxLayout rootView,
            @NonNull CustomTextView mainSceneDetailDeviceName,
            @NonNull RoundCornerImageView mainSceneDetailImRoomDeviceLampCenterImg,
            @NonNull RoundCornerImageView mainSceneDetailImRoomDeviceLampImg) {
        this.rootView = rootView;
        this.mainSceneDetailDeviceName = mainSceneDetailDeviceName;
        this.mainSceneDetailImRoomDeviceLampCenterImg = mainSceneDetailImRoomDeviceLampCenterImg;
        this.mainSceneDetailImRoomDeviceLampImg = mainSceneDetailImRoomDeviceLampImg;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSceneDetailDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root is created without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSceneDetailDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view. Attaching is
        // done on the next line, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.main_scene_detail_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSceneDetailDeviceListBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        missingId: {
            id = R.id.main_sceneDetail_Device_Name;
            CustomTextView mainSceneDetailDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailDeviceName == null) {
                break missingId;
            }

            // The two image views share a class but have separate IDs, so each is checked and
            // reported on its own. If this center image is missing, the following image lookup
            // never runs.
            id = R.id.main_scene_detail_im_room_device_lamp_center_Img;
            RoundCornerImageView mainSceneDetailImRoomDeviceLampCenterImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailImRoomDeviceLampCenterImg == null) {
                break missingId;
            }

            id = R.id.main_scene_detail_im_room_device_lamp_Img;
            RoundCornerImageView mainSceneDetailImRoomDeviceLampImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailImRoomDeviceLampImg == null) {
                break missingId;
            }

            return new MainSceneDetailDeviceListBinding((FlexboxLayout) rootView,
                    mainSceneDetailDeviceName, mainSceneDetailImRoomDeviceLampCenterImg,
                    mainSceneDetailImRoomDeviceLampImg);
        }
        // getResourceName gives the full resource name in package:type/entry form for the message.
        // An id absent from the resources would make this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

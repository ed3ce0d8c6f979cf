/*
 * Binds the one text view of a room-list row layout. inflate loads the layout, optionally attaches
 * it to a parent, and calls bind, which finds the CustomTextView by id and stores it with the
 * root. If the view is missing, bind throws a NullPointerException that names the absent id
 * instead of returning a binding.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityAddDeviceSelectRoomListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextView addDeviceTvSelectRoomName;

    private ActivityAddDeviceSelectRoomListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTextView addDeviceTvSelectRoomName) {
        this.rootView = rootView;
        this.addDeviceTvSelectRoomName = addDeviceTvSelectRoomName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceSelectRoomListLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row root is neither attached nor given parent-specific
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceSelectRoomListLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams here; adding happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_device_select_room_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceSelectRoomListLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // The single lookup sets id first, so a failure leaves that id ready for the error
        // message.
        missingId: {
            id = R.id.add_device_tv_select_room_name;
            CustomTextView addDeviceTvSelectRoomName = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceTvSelectRoomName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityAddDeviceSelectRoomListLayoutBinding((LinearLayout) rootView,
                    addDeviceTvSelectRoomName);
        }
        // getResourceName converts the numeric id into its resource name so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the room-selection layout to typed fields. inflate loads the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the two buttons and
 * the RecyclerView by id and either returns a binding holding all three or throws. A caller
 * therefore never receives a binding with an empty field. Every field is final and is set once by
 * the private constructor that bind calls.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

public final class ActivityAddDeviceSelectRoomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addDeviceBtSelectRoomCancel;

    @NonNull
    public final Button addDeviceBtSelectRoomSure;

    @NonNull
    public final RecyclerView addDeviceRlRoomList;

    private ActivityAddDeviceSelectRoomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button addDeviceBtSelectRoomCancel, @NonNull Button addDeviceBtSelectRoomSure,
            @NonNull RecyclerView addDeviceRlRoomList) {
        this.rootView = rootView;
        this.addDeviceBtSelectRoomCancel = addDeviceBtSelectRoomCancel;
        this.addDeviceBtSelectRoomSure = addDeviceBtSelectRoomSure;
        this.addDeviceRlRoomList = addDeviceRlRoomList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceSelectRoomLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from a container and is not added
        // to any view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceSelectRoomLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build LayoutParams suited
        // to that parent while leaving the adding to the next step; a true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_device_select_room_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceSelectRoomLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is assigned before each lookup, so when a lookup returns null and the block is left,
        // id still holds the id that was not found.
        missingId: {
            id = R.id.add_device_bt_select_room_cancel;
            Button addDeviceBtSelectRoomCancel = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceBtSelectRoomCancel == null) {
                break missingId;
            }

            id = R.id.add_device_bt_select_room_sure;
            Button addDeviceBtSelectRoomSure = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceBtSelectRoomSure == null) {
                break missingId;
            }

            id = R.id.add_device_rl_room_list;
            RecyclerView addDeviceRlRoomList = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceRlRoomList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityAddDeviceSelectRoomLayoutBinding((LinearLayout) rootView,
                    addDeviceBtSelectRoomCancel, addDeviceBtSelectRoomSure, addDeviceRlRoomList);
        }
        // Example: if only add_device_bt_select_room_sure is absent, the cancel lookup succeeds,
        // id keeps the sure id, and getResourceName turns it into the full package:type/entry name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

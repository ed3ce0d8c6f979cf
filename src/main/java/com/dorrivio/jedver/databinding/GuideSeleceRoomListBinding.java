/*
 * Wraps the guide_selece_room_list layout so callers get its root ConstraintLayout and two child
 * views as typed final fields instead of repeated lookups. Both inflate overloads lead into bind.
 * bind looks up the children one after another under the given root and builds the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * A view binding for the `guide_selece_room_list` layout.
 */
public final class GuideSeleceRoomListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView guideSelectRemoveRoom;

    @NonNull
    public final CustomTextView guideSelectRoomName;

    private GuideSeleceRoomListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView guideSelectRemoveRoom,
            @NonNull CustomTextView guideSelectRoomName) {
        this.rootView = rootView;
        this.guideSelectRemoveRoom = guideSelectRemoveRoom;
        this.guideSelectRoomName = guideSelectRoomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSeleceRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSeleceRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view, and the
        // adding is done on the next line instead. A true attachToParent therefore needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.guide_selece_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSeleceRoomListBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the view it was
        // searching for, so the constructor is skipped and the error code below runs.
        missingId: {
            id = R.id.guide_select_remove_room;
            ImageView guideSelectRemoveRoom = ViewBindings.findChildViewById(rootView, id);
            if (guideSelectRemoveRoom == null) {
                break missingId;
            }

            id = R.id.guide_select_room_name;
            CustomTextView guideSelectRoomName = ViewBindings.findChildViewById(rootView, id);
            if (guideSelectRoomName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of another class
            // raises ClassCastException here instead of the missing-view error.
            return new GuideSeleceRoomListBinding((ConstraintLayout) rootView, guideSelectRemoveRoom,
                    guideSelectRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

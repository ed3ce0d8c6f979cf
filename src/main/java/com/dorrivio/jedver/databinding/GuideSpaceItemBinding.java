/*
 * Binds the guide_space_item layout, whose root is a LinearLayout holding a remove ImageView, a
 * room-name CustomTextView and a plain View called view3. Both inflate overloads end in bind. bind
 * looks up the three children in that order and builds the binding only when all are found;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * A view binding for the `guide_space_item` layout.
 */
public final class GuideSpaceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView removeRoom;

    @NonNull
    public final CustomTextView roomName;

    @NonNull
    public final View view3;

    /**
     * Private, so instances come only from bind, and every public field is therefore set from a
     * lookup that returned non-null.
     */
    private GuideSpaceItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView removeRoom,
            @NonNull CustomTextView roomName,
            @NonNull View view3) {
        this.rootView = rootView;
        this.removeRoom = removeRoom;
        this.roomName = roomName;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSpaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view, and
        // attaching is done on the next line. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.guide_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSpaceItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        missingId: {
            id = R.id.remove_room;
            ImageView removeRoom = ViewBindings.findChildViewById(rootView, id);
            if (removeRoom == null) {
                break missingId;
            }

            id = R.id.room_name;
            CustomTextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            // Declared as a plain View, so any view class carrying this ID passes the lookup.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root class throws
            // ClassCastException here.
            return new GuideSpaceItemBinding((LinearLayout) rootView, removeRoom, roomName, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

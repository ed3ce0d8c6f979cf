/*
 * Binds the main_scene_detail_room_list layout: a root ConstraintLayout holding a RecyclerView and
 * a room-name CustomTextView. Both inflate overloads end in bind. bind looks up the two children
 * in order and builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * A view binding for the `main_scene_detail_room_list` layout.
 */
public final class MainSceneDetailRoomListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nothing here sets an adapter or layout manager on this RecyclerView; the binding only holds
     * the reference.
     */
    @NonNull
    public final RecyclerView mainSceneDetailRvDeviceList;

    @NonNull
    public final CustomTextView mainSceneDetailTvRoomName;

    private MainSceneDetailRoomListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView mainSceneDetailRvDeviceList,
            @NonNull CustomTextView mainSceneDetailTvRoomName) {
        this.rootView = rootView;
        this.mainSceneDetailRvDeviceList = mainSceneDetailRvDeviceList;
        this.mainSceneDetailTvRoomName = mainSceneDetailTvRoomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSceneDetailRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSceneDetailRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_scene_detail_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSceneDetailRoomListBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        missingId: {
            // Looked up first, so if both children are missing the error names
            // main_scene_detail_rv_deviceList.
            id = R.id.main_scene_detail_rv_deviceList;
            RecyclerView mainSceneDetailRvDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailRvDeviceList == null) {
                break missingId;
            }

            id = R.id.main_scene_detail_tv_room_name;
            CustomTextView mainSceneDetailTvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTvRoomName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root class
            // throws ClassCastException here.
            return new MainSceneDetailRoomListBinding((ConstraintLayout) rootView,
                    mainSceneDetailRvDeviceList, mainSceneDetailTvRoomName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

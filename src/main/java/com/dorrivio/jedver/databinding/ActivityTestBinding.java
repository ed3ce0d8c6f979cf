/*
 * Binds four child views of the activity_test layout to typed fields: a RecyclerView, two
 * TabLayouts and a CustomTextView. inflate builds the tree, and bind looks each id up in order.
 * bind returns an instance only when all four exist; otherwise it throws a NullPointerException
 * named after the first missing id. The root is not exposed as a public field and is reached only
 * through getRoot.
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

import com.google.android.material.tabs.TabLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityTestBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts rootView to ConstraintLayout when it builds the
     * instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView testRvData;

    @NonNull
    public final TabLayout testTbDeviceAndScene;

    @NonNull
    public final TabLayout testTbRoom;

    @NonNull
    public final CustomTextView testTvRoom;

    private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView testRvData,
            @NonNull TabLayout testTbDeviceAndScene, @NonNull TabLayout testTbRoom,
            @NonNull CustomTextView testTvRoom) {
        this.rootView = rootView;
        this.testRvData = testRvData;
        this.testTbDeviceAndScene = testTbDeviceAndScene;
        this.testTbRoom = testTbRoom;
        this.testTvRoom = testTvRoom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root; attaching by hand needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // No root cast happens before these lookups, so a root that is not a ConstraintLayout
            // fails only at the constructor call, after all four views have been found.
            id = R.id.test_rv_data;
            RecyclerView testRvData = ViewBindings.findChildViewById(rootView, id);
            if (testRvData == null) {
                break missingId;
            }

            id = R.id.test_tb_device_and_scene;
            TabLayout testTbDeviceAndScene = ViewBindings.findChildViewById(rootView, id);
            if (testTbDeviceAndScene == null) {
                break missingId;
            }

            id = R.id.test_tb_room;
            TabLayout testTbRoom = ViewBindings.findChildViewById(rootView, id);
            if (testTbRoom == null) {
                break missingId;
            }

            id = R.id.test_tv_room;
            CustomTextView testTvRoom = ViewBindings.findChildViewById(rootView, id);
            if (testTvRoom == null) {
                break missingId;
            }

            // The ConstraintLayout cast of rootView happens here, and only once every lookup has
            // passed.
            return new ActivityTestBinding((ConstraintLayout) rootView, testRvData,
                    testTbDeviceAndScene, testTbRoom, testTvRoom);
        }
        // Only the first failed lookup is reported: with test_tb_room and test_tv_room both
        // absent, the message names test_tb_room.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

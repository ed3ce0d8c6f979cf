/*
 * Binds the views of the add-device screen to typed fields. These include a button, a top
 * ConstraintLayout, a background image, two IndicatorViews, a ViewPager, a PageMenuLayout and four
 * CustomTextViews. inflate loads the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up the eleven children by id in a fixed order. It stops at the first
 * one that is missing and throws a NullPointerException naming it. When every lookup succeeds,
 * bind passes all eleven to the private constructor with the root cast to ConstraintLayout.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.IndicatorView;
import com.dorrivio.jedver.ui.customView.recycPageView.PageMenuLayout;

public final class ActivityDeviceAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button deviceAddBtScanDeviceSuccess;

    @NonNull
    public final ConstraintLayout deviceAddClTopLayout;

    @NonNull
    public final ImageView deviceAddImScanBg;

    @NonNull
    public final IndicatorView deviceAddIvDeviceIndicator;

    @NonNull
    public final IndicatorView deviceAddIvRoomIndicator;

    /**
     * The field type is ViewPager; the layout entry with this id must be one for the binding to
     * work.
     */
    @NonNull
    public final ViewPager deviceAddRvScanBleDevice;

    /**
     * The field type is PageMenuLayout, a custom view class declared in the app's ui package.
     */
    @NonNull
    public final PageMenuLayout deviceAddRvScanBleRoom;

    @NonNull
    public final CustomTextView deviceAddTvLightEnjoying;

    @NonNull
    public final CustomTextView deviceAddTvScanBleNotify;

    @NonNull
    public final CustomTextView deviceAddTvScanBlePass;

    @NonNull
    public final CustomTextView deviceAddTvScanBleTitle;

    private ActivityDeviceAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button deviceAddBtScanDeviceSuccess,
            @NonNull ConstraintLayout deviceAddClTopLayout, @NonNull ImageView deviceAddImScanBg,
            @NonNull IndicatorView deviceAddIvDeviceIndicator,
            @NonNull IndicatorView deviceAddIvRoomIndicator,
            @NonNull ViewPager deviceAddRvScanBleDevice,
            @NonNull PageMenuLayout deviceAddRvScanBleRoom,
            @NonNull CustomTextView deviceAddTvLightEnjoying,
            @NonNull CustomTextView deviceAddTvScanBleNotify,
            @NonNull CustomTextView deviceAddTvScanBlePass,
            @NonNull CustomTextView deviceAddTvScanBleTitle) {
        this.rootView = rootView;
        this.deviceAddBtScanDeviceSuccess = deviceAddBtScanDeviceSuccess;
        this.deviceAddClTopLayout = deviceAddClTopLayout;
        this.deviceAddImScanBg = deviceAddImScanBg;
        this.deviceAddIvDeviceIndicator = deviceAddIvDeviceIndicator;
        this.deviceAddIvRoomIndicator = deviceAddIvRoomIndicator;
        this.deviceAddRvScanBleDevice = deviceAddRvScanBleDevice;
        this.deviceAddRvScanBleRoom = deviceAddRvScanBleRoom;
        this.deviceAddTvLightEnjoying = deviceAddTvLightEnjoying;
        this.deviceAddTvScanBleNotify = deviceAddTvScanBleNotify;
        this.deviceAddTvScanBlePass = deviceAddTvScanBlePass;
        this.deviceAddTvScanBleTitle = deviceAddTvScanBleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build fitting LayoutParams, and a true
        // attachToParent requires that parent to be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_device_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAddBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // The order of the eleven lookups decides which id is reported when several views are
        // missing, because only the first missing one is reached.
        missingId: {
            id = R.id.device_add_bt_Scan_device_success;
            Button deviceAddBtScanDeviceSuccess = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddBtScanDeviceSuccess == null) {
                break missingId;
            }

            id = R.id.device_add_cl_top_layout;
            ConstraintLayout deviceAddClTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddClTopLayout == null) {
                break missingId;
            }

            id = R.id.device_add_im_scan_bg;
            ImageView deviceAddImScanBg = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddImScanBg == null) {
                break missingId;
            }

            id = R.id.device_add_iv_device_indicator;
            // findChildViewById is generic, so if a view with this id exists but is not an
            // IndicatorView, the assignment throws a ClassCastException instead of taking the
            // missing-view path.
            IndicatorView deviceAddIvDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddIvDeviceIndicator == null) {
                break missingId;
            }

            id = R.id.device_add_iv_room_indicator;
            IndicatorView deviceAddIvRoomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddIvRoomIndicator == null) {
                break missingId;
            }

            id = R.id.device_add_rv_ScanBle_device;
            ViewPager deviceAddRvScanBleDevice = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddRvScanBleDevice == null) {
                break missingId;
            }

            id = R.id.device_add_rv_ScanBle_room;
            // The same applies to custom types: a view of another class under this id fails with a
            // ClassCastException, not through missingId.
            PageMenuLayout deviceAddRvScanBleRoom = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddRvScanBleRoom == null) {
                break missingId;
            }

            id = R.id.device_add_tv_light_enjoying;
            CustomTextView deviceAddTvLightEnjoying = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddTvLightEnjoying == null) {
                break missingId;
            }

            id = R.id.device_add_tv_ScanBle_notify;
            CustomTextView deviceAddTvScanBleNotify = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddTvScanBleNotify == null) {
                break missingId;
            }

            id = R.id.device_add_tv_ScanBle_pass;
            CustomTextView deviceAddTvScanBlePass = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddTvScanBlePass == null) {
                break missingId;
            }

            id = R.id.device_add_tv_ScanBle_title;
            CustomTextView deviceAddTvScanBleTitle = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddTvScanBleTitle == null) {
                break missingId;
            }

            // The root is cast here, so a layout whose root is not a ConstraintLayout fails only
            // after all eleven lookups have succeeded.
            return new ActivityDeviceAddBinding((ConstraintLayout) rootView,
                    deviceAddBtScanDeviceSuccess, deviceAddClTopLayout, deviceAddImScanBg,
                    deviceAddIvDeviceIndicator, deviceAddIvRoomIndicator, deviceAddRvScanBleDevice,
                    deviceAddRvScanBleRoom, deviceAddTvLightEnjoying, deviceAddTvScanBleNotify,
                    deviceAddTvScanBlePass, deviceAddTvScanBleTitle);
        }
        // Example: if only device_add_tv_ScanBle_title is absent, the ten lookups before it
        // succeed, id keeps the title id, and getResourceName turns it into the name shown in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

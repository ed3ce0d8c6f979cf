/*
 * Binds the children of one activity layout to typed fields for a screen that combines a seek bar,
 * a vertical seek bar, round-corner image views and text labels. The inflate overloads inflate
 * R.layout.activity_main_se_wen_light and pass the root to bind, which callers can also use
 * directly on a root that is already inflated. bind looks up eleven children by id in declaration
 * order and stops at the first absent one, throwing a NullPointerException that names it. The
 * constructor is reachable only from bind, so every instance holds all eleven views along with the
 * root.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.MySeekBar;
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

/**
 * 双色温设备控制页面
 * */
public final class ActivityMainSeWenLightBinding implements ViewBinding {

    /**
     * View given to bind and returned by getRoot; because bind casts to ConstraintLayout, the
     * layout's outermost element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MySeekBar, so bind needs the view with this id to be that class, not just any
     * SeekBar.
     */
    @NonNull
    public final MySeekBar mainSceneDetailCWSeekBar;

    @NonNull
    public final ImageView mainSceneDetailCWlampClose;

    @NonNull
    public final CustomTextView mainSceneDetailCWlampDeviceName;

    @NonNull
    public final ImageView mainSceneDetailCWlampDismiss;

    /**
     * A FrameLayout container, not an ImageView; changing its element type in the layout means
     * changing this field and the matching lookup in bind together.
     */
    @NonNull
    public final FrameLayout mainSceneDetailCWlampImg;

    @NonNull
    public final ImageView mainSceneDetailCWlampLampLongTouchImg;

    @NonNull
    public final CustomTextView mainSceneDetailCWlampRoomName;

    /**
     * The two RoundCornerImageView fields and the seek bars must keep their declared classes in
     * the layout, because each lookup result is assigned to that exact type.
     */
    @NonNull
    public final RoundCornerImageView mainSceneDetailTwoColorLampCenterImg;

    @NonNull
    public final RoundCornerImageView mainSceneDetailTwoColorLampImg;

    @NonNull
    public final VerticalSeekBar mainSceneDetailTwoLampSeekbar;

    @NonNull
    public final CustomTextView mainTwoTvLampPoNum;

    /**
     * Private, with one parameter per field in the same order as the lookups in bind, so adding a
     * view means editing the field, this signature, the lookup and the final call together.
     */
    private ActivityMainSeWenLightBinding(@NonNull ConstraintLayout rootView,
            @NonNull MySeekBar mainSceneDetailCWSeekBar, @NonNull ImageView mainSceneDetailCWlampClose,
            @NonNull CustomTextView mainSceneDetailCWlampDeviceName,
            @NonNull ImageView mainSceneDetailCWlampDismiss,
            @NonNull FrameLayout mainSceneDetailCWlampImg,
            @NonNull ImageView mainSceneDetailCWlampLampLongTouchImg,
            @NonNull CustomTextView mainSceneDetailCWlampRoomName,
            @NonNull RoundCornerImageView mainSceneDetailTwoColorLampCenterImg,
            @NonNull RoundCornerImageView mainSceneDetailTwoColorLampImg,
            @NonNull VerticalSeekBar mainSceneDetailTwoLampSeekbar,
            @NonNull CustomTextView mainTwoTvLampPoNum) {
        this.rootView = rootView;
        this.mainSceneDetailCWSeekBar = mainSceneDetailCWSeekBar;
        this.mainSceneDetailCWlampClose = mainSceneDetailCWlampClose;
        this.mainSceneDetailCWlampDeviceName = mainSceneDetailCWlampDeviceName;
        this.mainSceneDetailCWlampDismiss = mainSceneDetailCWlampDismiss;
        this.mainSceneDetailCWlampImg = mainSceneDetailCWlampImg;
        this.mainSceneDetailCWlampLampLongTouchImg = mainSceneDetailCWlampLampLongTouchImg;
        this.mainSceneDetailCWlampRoomName = mainSceneDetailCWlampRoomName;
        this.mainSceneDetailTwoColorLampCenterImg = mainSceneDetailTwoColorLampCenterImg;
        this.mainSceneDetailTwoColorLampImg = mainSceneDetailTwoColorLampImg;
        this.mainSceneDetailTwoLampSeekbar = mainSceneDetailTwoLampSeekbar;
        this.mainTwoTvLampPoNum = mainTwoTvLampPoNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field unchanged; the ConstraintLayout return type narrows ViewBinding's View
        // so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityMainSeWenLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent to resolve
        // against, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainSeWenLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; attaching happens only through the addView call
        // below, so the inflate result is always the layout's own root.
        View root = inflater.inflate(R.layout.activity_main_se_wen_light, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, since addView is
        // called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainSeWenLightBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every check below breaks to the end of this block; only the return inside it avoids the
        // throw after it.
        missingId: {
            // The lookup order decides which id is reported when several views are missing: the
            // earliest one in this sequence wins.
            id = R.id.main_sceneDetail_CW_SeekBar;
            MySeekBar mainSceneDetailCWSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWSeekBar == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_CWlamp_close;
            ImageView mainSceneDetailCWlampClose = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWlampClose == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_CWlamp_deviceName;
            CustomTextView mainSceneDetailCWlampDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWlampDeviceName == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_CWlamp_dismiss;
            ImageView mainSceneDetailCWlampDismiss = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWlampDismiss == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_CWlamp_Img;
            FrameLayout mainSceneDetailCWlampImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWlampImg == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_CWlamp_lamp_long_touch_img;
            ImageView mainSceneDetailCWlampLampLongTouchImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWlampLampLongTouchImg == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_CWlamp_roomName;
            CustomTextView mainSceneDetailCWlampRoomName = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailCWlampRoomName == null) {
                break missingId;
            }

            // Example: with the center image missing, the seven earlier lookups succeed, the break
            // runs with id set to R.id.main_sceneDetail_two_color_lamp_center_img, and the later
            // three lookups never run.
            id = R.id.main_sceneDetail_two_color_lamp_center_img;
            RoundCornerImageView mainSceneDetailTwoColorLampCenterImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTwoColorLampCenterImg == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_two_color_lamp_img;
            RoundCornerImageView mainSceneDetailTwoColorLampImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTwoColorLampImg == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_two_lamp_seekbar;
            VerticalSeekBar mainSceneDetailTwoLampSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTwoLampSeekbar == null) {
                break missingId;
            }

            // Last of the eleven checks; passing it means the constructor receives no null
            // argument.
            id = R.id.main_two_tv_lampPo_num;
            CustomTextView mainTwoTvLampPoNum = ViewBindings.findChildViewById(rootView, id);
            if (mainTwoTvLampPoNum == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all the lookups have passed.
            return new ActivityMainSeWenLightBinding((ConstraintLayout) rootView,
                    mainSceneDetailCWSeekBar, mainSceneDetailCWlampClose,
                    mainSceneDetailCWlampDeviceName, mainSceneDetailCWlampDismiss, mainSceneDetailCWlampImg,
                    mainSceneDetailCWlampLampLongTouchImg, mainSceneDetailCWlampRoomName,
                    mainSceneDetailTwoColorLampCenterImg, mainSceneDetailTwoColorLampImg,
                    mainSceneDetailTwoLampSeekbar, mainTwoTvLampPoNum);
        }
        // Reached only through a break, with id set to the lookup that returned null; the resource
        // name makes the message identify the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

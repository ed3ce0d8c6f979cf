/*
 * Gives typed access to the guide_set_name_dialog layout: a root ConstraintLayout plus eight
 * required child views, among them two Buttons, an EditText, an ImageView, a FlowLayout and a
 * ScrollView. Both inflate overloads end in bind, and only bind calls the private constructor.
 * bind searches the views in a fixed order and stops at the first one it cannot find. The
 * exception therefore reports only that ID, even when several views are missing.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.FlowLayout;

/**
 * A view binding for the `guide_set_name_dialog` layout.
 */
public final class GuideSetNameDialogBinding implements ViewBinding {
    /**
     * Held privately and handed out through getRoot, which narrows the interface's View return
     * type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btGuideCancel;

    @NonNull
    public final Button btGuideSetName;

    @NonNull
    public final FlowLayout deviceAddFlRecommendDeviceName;

    @NonNull
    public final ConstraintLayout deviceAddSvRecommendDeviceName;

    @NonNull
    public final EditText etGuideAddDeviceName;

    @NonNull
    public final ImageView imGuideClearDeviceName;

    @NonNull
    public final CustomTextView setNameDialogTitle;

    @NonNull
    public final ScrollView testScrollView;

    private GuideSetNameDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btGuideCancel,
            @NonNull Button btGuideSetName,
            @NonNull FlowLayout deviceAddFlRecommendDeviceName,
            @NonNull ConstraintLayout deviceAddSvRecommendDeviceName,
            @NonNull EditText etGuideAddDeviceName,
            @NonNull ImageView imGuideClearDeviceName,
            @NonNull CustomTextView setNameDialogTitle,
            @NonNull ScrollView testScrollView) {
        this.rootView = rootView;
        this.btGuideCancel = btGuideCancel;
        this.btGuideSetName = btGuideSetName;
        this.deviceAddFlRecommendDeviceName = deviceAddFlRecommendDeviceName;
        this.deviceAddSvRecommendDeviceName = deviceAddSvRecommendDeviceName;
        this.etGuideAddDeviceName = etGuideAddDeviceName;
        this.imGuideClearDeviceName = imGuideClearDeviceName;
        this.setNameDialogTitle = setNameDialogTitle;
        this.testScrollView = testScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSetNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSetNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view while the parent still supplies
        // layout params, and attaching happens on the next line. A true attachToParent therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.guide_set_name_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSetNameDialogBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        // Example: if both buttons are found but device_add_fl_recommend_device_name is absent,
        // break leaves id at that ID. The five lookups after it never run, so the exception names
        // only that view, even if later ones are also missing.
        missingId: {
            id = R.id.bt_guide_cancel;
            Button btGuideCancel = ViewBindings.findChildViewById(rootView, id);
            if (btGuideCancel == null) {
                break missingId;
            }

            id = R.id.bt_guide_set_name;
            Button btGuideSetName = ViewBindings.findChildViewById(rootView, id);
            if (btGuideSetName == null) {
                break missingId;
            }

            id = R.id.device_add_fl_recommend_device_name;
            FlowLayout deviceAddFlRecommendDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddFlRecommendDeviceName == null) {
                break missingId;
            }

            id = R.id.device_add_sv_recommend_device_name;
            // findChildViewById is generic, so the declared type decides the cast. A view with
            // this ID but of another class fails with ClassCastException on this assignment, not
            // with the missing-view error.
            ConstraintLayout deviceAddSvRecommendDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddSvRecommendDeviceName == null) {
                break missingId;
            }

            id = R.id.et_guide_addDeviceName;
            EditText etGuideAddDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (etGuideAddDeviceName == null) {
                break missingId;
            }

            id = R.id.im_guide_clear_DeviceName;
            ImageView imGuideClearDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (imGuideClearDeviceName == null) {
                break missingId;
            }

            id = R.id.set_name_dialog_title;
            CustomTextView setNameDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (setNameDialogTitle == null) {
                break missingId;
            }

            id = R.id.test_scrollView;
            ScrollView testScrollView = ViewBindings.findChildViewById(rootView, id);
            if (testScrollView == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the constructor just stores
            // the references.
            return new GuideSetNameDialogBinding((ConstraintLayout) rootView, btGuideCancel,
                    btGuideSetName, deviceAddFlRecommendDeviceName, deviceAddSvRecommendDeviceName,
                    etGuideAddDeviceName, imGuideClearDeviceName, setNameDialogTitle, testScrollView);
        }
        // getResourceName gives the full resource name in package:type/entry form, which is
        // appended to the message. An id not present in the resources would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the main_center_pwd_dialog layout: a root ConstraintLayout holding a PwdEditText, two
 * Buttons and two CustomTextViews. Both inflate overloads end in bind, and only bind calls the
 * private constructor. bind checks the children in a fixed order: pwd, cancel, notice, sure, then
 * title. It throws as soon as one is missing, so the error names only the first gap.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.PwdEditText;

/**
 * A view binding for the `main_center_pwd_dialog` layout.
 */
public final class MainCenterPwdDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the project's PwdEditText. Because findChildViewById casts generically, a view with
     * this ID but of another class fails with ClassCastException inside bind.
     */
    @NonNull
    public final PwdEditText mainCenterPwd;

    @NonNull
    public final Button mainCenterPwdCancel;

    @NonNull
    public final CustomTextView mainCenterPwdNotice;

    @NonNull
    public final Button mainCenterPwdSure;

    @NonNull
    public final CustomTextView mainCenterTvTitle;

    private MainCenterPwdDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull PwdEditText mainCenterPwd,
            @NonNull Button mainCenterPwdCancel,
            @NonNull CustomTextView mainCenterPwdNotice,
            @NonNull Button mainCenterPwdSure,
            @NonNull CustomTextView mainCenterTvTitle) {
        this.rootView = rootView;
        this.mainCenterPwd = mainCenterPwd;
        this.mainCenterPwdCancel = mainCenterPwdCancel;
        this.mainCenterPwdNotice = mainCenterPwdNotice;
        this.mainCenterPwdSure = mainCenterPwdSure;
        this.mainCenterTvTitle = mainCenterTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainCenterPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainCenterPwdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view, and
        // attaching happens on the next line. A true attachToParent therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.main_center_pwd_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainCenterPwdDialogBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        // Example: if main_center_pwd and main_center_pwd_cancel are found but
        // main_center_pwd_notice is not, break leaves id at the notice ID. The sure and title
        // lookups never run, and the exception names the notice view.
        missingId: {
            id = R.id.main_center_pwd;
            PwdEditText mainCenterPwd = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterPwd == null) {
                break missingId;
            }

            id = R.id.main_center_pwd_cancel;
            Button mainCenterPwdCancel = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterPwdCancel == null) {
                break missingId;
            }

            id = R.id.main_center_pwd_notice;
            CustomTextView mainCenterPwdNotice = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterPwdNotice == null) {
                break missingId;
            }

            id = R.id.main_center_pwd_sure;
            Button mainCenterPwdSure = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterPwdSure == null) {
                break missingId;
            }

            id = R.id.main_center_tv_title;
            CustomTextView mainCenterTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainCenterTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here rather than the missing-view error.
            return new MainCenterPwdDialogBinding((ConstraintLayout) rootView, mainCenterPwd,
                    mainCenterPwdCancel, mainCenterPwdNotice, mainCenterPwdSure, mainCenterTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

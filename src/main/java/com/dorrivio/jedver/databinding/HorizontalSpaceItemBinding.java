/*
 * Binds the horizontal_space_item layout: a root ConstraintLayout with a CustomTextView and a View
 * child, where the root is also exposed as the public field constraintLayout58. bind looks up only
 * the two children. It fills constraintLayout58 from the root it was given, then passes the same
 * root object twice to the constructor. A missing child makes bind throw, naming that child's ID.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * A view binding for the `horizontal_space_item` layout.
 */
public final class HorizontalSpaceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView CustomTextView62;

    /**
     * Holds the same object as rootView, so callers can reach the root through this field as well
     * as through getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintLayout58;

    @NonNull
    public final View personEditPhoneEtNewPhoneLine;

    private HorizontalSpaceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTextView CustomTextView62,
            @NonNull ConstraintLayout constraintLayout58,
            @NonNull View personEditPhoneEtNewPhoneLine) {
        this.rootView = rootView;
        this.CustomTextView62 = CustomTextView62;
        this.constraintLayout58 = constraintLayout58;
        this.personEditPhoneEtNewPhoneLine = personEditPhoneEtNewPhoneLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalSpaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view. Attaching is
        // done next, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.horizontal_space_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalSpaceItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error below.
        int id;
        missingId: {
            id = R.id.CustomTextView62;
            CustomTextView CustomTextView62 = ViewBindings.findChildViewById(rootView, id);
            if (CustomTextView62 == null) {
                break missingId;
            }

            // No lookup and no failure case here: this view is the root itself, and
            // findChildViewById searches only below the root. The reference comes from casting
            // rootView, and id keeps CustomTextView62's value until the next lookup.
            ConstraintLayout constraintLayout58 = (ConstraintLayout) rootView;

            id = R.id.person_edit_phone_et_new_phone_line;
            View personEditPhoneEtNewPhoneLine = ViewBindings.findChildViewById(rootView, id);
            if (personEditPhoneEtNewPhoneLine == null) {
                break missingId;
            }

            return new HorizontalSpaceItemBinding((ConstraintLayout) rootView, CustomTextView62,
                    constraintLayout58, personEditPhoneEtNewPhoneLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

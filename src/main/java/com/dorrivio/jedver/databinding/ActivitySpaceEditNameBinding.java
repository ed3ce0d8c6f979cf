/*
 * Wraps the activity_space_edit_name layout; no child views are bound, so the binding exposes only
 * its root ConstraintLayout, which inflate builds and bind stores.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivio.jedver.R;

public final class ActivitySpaceEditNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySpaceEditNameBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpaceEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root; attachToParent true needs a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_space_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceEditNameBinding bind(@NonNull View rootView) {
        // This null check is the only validation, since no ids are looked up; the cast below
        // throws ClassCastException if the root is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySpaceEditNameBinding((ConstraintLayout) rootView);
    }
}

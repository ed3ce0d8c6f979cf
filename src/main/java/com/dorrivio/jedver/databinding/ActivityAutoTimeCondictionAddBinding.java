/*
 * Wraps the root of a layout that binds no child views. inflate loads the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind only checks the root for null and
 * casts it to ConstraintLayout, so the binding exposes nothing but getRoot.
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

public final class ActivityAutoTimeCondictionAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAutoTimeCondictionAddBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoTimeCondictionAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given parent-based
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoTimeCondictionAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the LayoutParams here; a true attachToParent needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.activity_auto_time_condiction_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoTimeCondictionAddBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check and the cast below are the only ways bind
        // can fail; a null root fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root element must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new ActivityAutoTimeCondictionAddBinding((ConstraintLayout) rootView);
    }
}

/*
 * Wraps the root of a list layout that binds no child views. inflate loads the layout and, when
 * asked, adds it to the given parent before calling bind. bind rejects a null root and casts the
 * root to ConstraintLayout, leaving getRoot as the binding's only accessor.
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

public final class ActivityAutoTimeCondictionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityAutoTimeCondictionListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoTimeCondictionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so attaching and parent-specific LayoutParams are left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoTimeCondictionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false at this step, so the only adding happens in the addView call that
        // follows, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auto_time_condiction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoTimeCondictionListBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs a ConstraintLayout as the layout's root element.
        return new ActivityAutoTimeCondictionListBinding((ConstraintLayout) rootView);
    }
}

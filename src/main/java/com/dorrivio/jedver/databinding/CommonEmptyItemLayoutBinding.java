/*
 * Binds common_empty_item_layout, whose ConstraintLayout root has no child views captured, so the
 * binding holds only that root; inflate creates it and bind wraps it.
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

/**
 * 空白条目。
 */
public final class CommonEmptyItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private CommonEmptyItemLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Parent supplies layout params only; with attachToParent true it must be non-null, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.common_empty_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonEmptyItemLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView rather than later. A root that is not a
        // ConstraintLayout fails on the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonEmptyItemLayoutBinding((ConstraintLayout) rootView);
    }
}

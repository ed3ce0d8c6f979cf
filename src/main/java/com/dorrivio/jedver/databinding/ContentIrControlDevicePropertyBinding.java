/*
 * Binds content_ir_control_device_property. The layout has no child views captured, so the binding
 * only wraps the ConstraintLayout root. inflate creates it, optionally adds it to a parent, and
 * bind wraps it.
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
 * 遥控设备属性配置 主要内容。
 */
public final class ContentIrControlDevicePropertyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ContentIrControlDevicePropertyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentIrControlDevicePropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentIrControlDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; with attachToParent
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.content_ir_control_device_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentIrControlDevicePropertyBinding bind(@NonNull View rootView) {
        // Checks for null before the cast; a non-null root of any other view type fails with
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentIrControlDevicePropertyBinding((ConstraintLayout) rootView);
    }
}

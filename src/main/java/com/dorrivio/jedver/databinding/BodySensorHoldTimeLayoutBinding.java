/*
 * Binds the body_sensor_hold_time_layout layout's two child views, an ImageView and a
 * CustomTextView, to typed fields. inflate builds the tree and hands it to bind, which looks the
 * two ids up in order. bind returns an instance only when both exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class BodySensorHoldTimeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView sensorBodyImHoldTimeUnderline;

    @NonNull
    public final CustomTextView sensorBodyTvHoldTime;

    private BodySensorHoldTimeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView sensorBodyImHoldTimeUnderline,
            @NonNull CustomTextView sensorBodyTvHoldTime) {
        this.rootView = rootView;
        this.sensorBodyImHoldTimeUnderline = sensorBodyImHoldTimeUnderline;
        this.sensorBodyTvHoldTime = sensorBodyTvHoldTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BodySensorHoldTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BodySensorHoldTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes the inflater return the layout root for bind rather than parent; with
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.body_sensor_hold_time_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BodySensorHoldTimeLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Checked first, so if both views were missing, the error names
            // sensor_body_im_hold_time_underline; a view found with this id but of another class
            // throws ClassCastException at the assignment.
            id = R.id.sensor_body_im_hold_time_underline;
            ImageView sensorBodyImHoldTimeUnderline = ViewBindings.findChildViewById(rootView, id);
            if (sensorBodyImHoldTimeUnderline == null) {
                break missingId;
            }

            id = R.id.sensor_body_tv_hold_time;
            CustomTextView sensorBodyTvHoldTime = ViewBindings.findChildViewById(rootView, id);
            if (sensorBodyTvHoldTime == null) {
                break missingId;
            }

            // The root cast happens only here, after both lookups, so a root that is not a
            // ConstraintLayout fails only after the checks pass.
            return new BodySensorHoldTimeLayoutBinding((ConstraintLayout) rootView,
                    sensorBodyImHoldTimeUnderline, sensorBodyTvHoldTime);
        }
        // Gives a name such as "com.dorrivio.jedver:id/sensor_body_tv_hold_time" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds common_other_ir_device_direction_view, a direction pad made of a center ConstraintLayout
 * and five ImageViews for top, bottom, left, right and sure. inflate creates the layout and passes
 * its root to bind. bind finds each of the six child views by ID and builds the binding only when
 * all are present; otherwise it throws naming the first missing ID. The final fields and getRoot
 * then give callers direct access to the pad's views without further lookups.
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

/**
 * 红外设备方向键通用视图。
 */
public final class CommonOtherIrDeviceDirectionViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the view bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Container found by ID below the root, so it is a separate view from rootView.
     */
    @NonNull
    public final ConstraintLayout fragmentOtherIrDeviceCommonDirectionLearnClCenter;

    @NonNull
    public final ImageView fragmentOtherIrDeviceCommonDirectionLearnImgBottom;

    @NonNull
    public final ImageView fragmentOtherIrDeviceCommonDirectionLearnImgLeft;

    @NonNull
    public final ImageView fragmentOtherIrDeviceCommonDirectionLearnImgRight;

    @NonNull
    public final ImageView fragmentOtherIrDeviceCommonDirectionLearnImgSure;

    @NonNull
    public final ImageView fragmentOtherIrDeviceCommonDirectionLearnImgTop;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
     */
    private CommonOtherIrDeviceDirectionViewBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout fragmentOtherIrDeviceCommonDirectionLearnClCenter,
                                                    @NonNull ImageView fragmentOtherIrDeviceCommonDirectionLearnImgBottom,
                                                    @NonNull ImageView fragmentOtherIrDeviceCommonDirectionLearnImgLeft,
                                                    @NonNull ImageView fragmentOtherIrDeviceCommonDirectionLearnImgRight,
                                                    @NonNull ImageView fragmentOtherIrDeviceCommonDirectionLearnImgSure,
                                                    @NonNull ImageView fragmentOtherIrDeviceCommonDirectionLearnImgTop) {
        this.rootView = rootView;
        this.fragmentOtherIrDeviceCommonDirectionLearnClCenter = fragmentOtherIrDeviceCommonDirectionLearnClCenter;
        this.fragmentOtherIrDeviceCommonDirectionLearnImgBottom = fragmentOtherIrDeviceCommonDirectionLearnImgBottom;
        this.fragmentOtherIrDeviceCommonDirectionLearnImgLeft = fragmentOtherIrDeviceCommonDirectionLearnImgLeft;
        this.fragmentOtherIrDeviceCommonDirectionLearnImgRight = fragmentOtherIrDeviceCommonDirectionLearnImgRight;
        this.fragmentOtherIrDeviceCommonDirectionLearnImgSure = fragmentOtherIrDeviceCommonDirectionLearnImgSure;
        this.fragmentOtherIrDeviceCommonDirectionLearnImgTop = fragmentOtherIrDeviceCommonDirectionLearnImgTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonOtherIrDeviceDirectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and thus no parent layout params; the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonOtherIrDeviceDirectionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout's root and
        // not parent; the manual addView below then performs the attach.
        View root = inflater.inflate(R.layout.common_other_ir_device_direction_view, parent, false);
        // Requires a non-null parent when true; a null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonOtherIrDeviceDirectionViewBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a break jumps past the return to the error path below, with id still
        // holding the ID of the lookup that failed. Lookups run center, bottom, left, right, sure,
        // top, so if both left and top are missing the message names left.
        missingId:
        {
            // Searches the views below rootView for this ID; the root itself is not matched.
            id = R.id.fragment_other_ir_device_common_direction_learn_cl_center;
            ConstraintLayout fragmentOtherIrDeviceCommonDirectionLearnClCenter = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOtherIrDeviceCommonDirectionLearnClCenter == null) {
                break missingId;
            }

            id = R.id.fragment_other_ir_device_common_direction_learn_img_bottom;
            ImageView fragmentOtherIrDeviceCommonDirectionLearnImgBottom = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOtherIrDeviceCommonDirectionLearnImgBottom == null) {
                break missingId;
            }

            id = R.id.fragment_other_ir_device_common_direction_learn_img_left;
            ImageView fragmentOtherIrDeviceCommonDirectionLearnImgLeft = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOtherIrDeviceCommonDirectionLearnImgLeft == null) {
                break missingId;
            }

            id = R.id.fragment_other_ir_device_common_direction_learn_img_right;
            ImageView fragmentOtherIrDeviceCommonDirectionLearnImgRight = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOtherIrDeviceCommonDirectionLearnImgRight == null) {
                break missingId;
            }

            id = R.id.fragment_other_ir_device_common_direction_learn_img_sure;
            ImageView fragmentOtherIrDeviceCommonDirectionLearnImgSure = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOtherIrDeviceCommonDirectionLearnImgSure == null) {
                break missingId;
            }

            id = R.id.fragment_other_ir_device_common_direction_learn_img_top;
            ImageView fragmentOtherIrDeviceCommonDirectionLearnImgTop = ViewBindings.findChildViewById(rootView, id);
            if (fragmentOtherIrDeviceCommonDirectionLearnImgTop == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter order; swapping two ImageViews
            // would still compile but bind the wrong arrows.
            return new CommonOtherIrDeviceDirectionViewBinding((ConstraintLayout) rootView,
                    fragmentOtherIrDeviceCommonDirectionLearnClCenter, fragmentOtherIrDeviceCommonDirectionLearnImgBottom,
                    fragmentOtherIrDeviceCommonDirectionLearnImgLeft, fragmentOtherIrDeviceCommonDirectionLearnImgRight,
                    fragmentOtherIrDeviceCommonDirectionLearnImgSure,
                    fragmentOtherIrDeviceCommonDirectionLearnImgTop);
        }
        // Resolves the id left by the break to its resource name, so the message reads like
        // Missing required view with ID:
        // package:id/fragment_other_ir_device_common_direction_learn_img_left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

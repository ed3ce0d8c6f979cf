/*
 * Binds the views of an automation condition menu layout, including a nested binding for an
 * included header. inflate loads the layout, optionally attaches it, and calls bind. bind looks up
 * three text views, three inner ConstraintLayouts, the header, two images and two plain views in a
 * fixed order. The first missing one stops the lookups and turns into a NullPointerException
 * naming its id. When every lookup succeeds, bind passes all of them to the private constructor,
 * which fills the final fields once.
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

public final class ActivityAutoCondictionMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView CustomTextView48;

    @NonNull
    public final CustomTextView CustomTextView49;

    @NonNull
    public final CustomTextView CustomTextView50;

    @NonNull
    public final ConstraintLayout constraintLayout44;

    @NonNull
    public final ConstraintLayout constraintLayout46;

    @NonNull
    public final ConstraintLayout constraintLayout48;

    /**
     * Refers to the root view itself rather than to a separate child, so container and getRoot
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Holds the header's own binding rather than its raw view, giving access to the header's
     * children through that binding.
     */
    @NonNull
    public final CommonHeaderBinding headerLayout;

    @NonNull
    public final ImageView imageView36;

    @NonNull
    public final ImageView imageView38;

    @NonNull
    public final View view13;

    @NonNull
    public final View view14;

    private ActivityAutoCondictionMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomTextView CustomTextView48, @NonNull CustomTextView CustomTextView49,
            @NonNull CustomTextView CustomTextView50, @NonNull ConstraintLayout constraintLayout44,
            @NonNull ConstraintLayout constraintLayout46, @NonNull ConstraintLayout constraintLayout48,
            @NonNull ConstraintLayout container, @NonNull CommonHeaderBinding headerLayout,
            @NonNull ImageView imageView36, @NonNull ImageView imageView38, @NonNull View view13,
            @NonNull View view14) {
        this.rootView = rootView;
        this.CustomTextView48 = CustomTextView48;
        this.CustomTextView49 = CustomTextView49;
        this.CustomTextView50 = CustomTextView50;
        this.constraintLayout44 = constraintLayout44;
        this.constraintLayout46 = constraintLayout46;
        this.constraintLayout48 = constraintLayout48;
        this.container = container;
        this.headerLayout = headerLayout;
        this.imageView36 = imageView36;
        this.imageView38 = imageView38;
        this.view13 = view13;
        this.view14 = view14;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoCondictionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAutoCondictionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent must be non-null, because it is used for
        // LayoutParams here and for addView below.
        View root = inflater.inflate(R.layout.activity_auto_condiction_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAutoCondictionMenuBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Each step stores its id before the lookup, so on a break the code after the block knows
        // which id failed.
        missingId: {
            id = R.id.CustomTextView48;
            CustomTextView CustomTextView48 = ViewBindings.findChildViewById(rootView, id);
            if (CustomTextView48 == null) {
                break missingId;
            }

            id = R.id.CustomTextView49;
            CustomTextView CustomTextView49 = ViewBindings.findChildViewById(rootView, id);
            if (CustomTextView49 == null) {
                break missingId;
            }

            id = R.id.CustomTextView50;
            CustomTextView CustomTextView50 = ViewBindings.findChildViewById(rootView, id);
            if (CustomTextView50 == null) {
                break missingId;
            }

            id = R.id.constraintLayout44;
            ConstraintLayout constraintLayout44 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout44 == null) {
                break missingId;
            }

            id = R.id.constraintLayout46;
            ConstraintLayout constraintLayout46 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout46 == null) {
                break missingId;
            }

            id = R.id.constraintLayout48;
            ConstraintLayout constraintLayout48 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout48 == null) {
                break missingId;
            }

            // container is taken from rootView by a cast instead of a lookup, so it has no
            // missing-view check. The cast throws a ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.headerLayout;
            // The header is found as a plain View because its children are bound separately in the
            // next step.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Lookups inside the header run in CommonHeaderBinding.bind, so a failure there does
            // not come from this block's missingId handling.
            CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

            id = R.id.imageView36;
            ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
            if (imageView36 == null) {
                break missingId;
            }

            id = R.id.imageView38;
            ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
            if (imageView38 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            id = R.id.view14;
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so rootView and container hold the same
            // ConstraintLayout.
            return new ActivityAutoCondictionMenuBinding((ConstraintLayout) rootView,
                    CustomTextView48, CustomTextView49, CustomTextView50, constraintLayout44,
                    constraintLayout46, constraintLayout48, container, binding_headerLayout, imageView36,
                    imageView38, view13, view14);
        }
        // Example: if imageView38 is absent, the seven lookups before it succeed, id stays at
        // R.id.imageView38, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

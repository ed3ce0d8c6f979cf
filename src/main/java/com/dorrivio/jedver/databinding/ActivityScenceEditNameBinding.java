/*
 * Binds the activity_scence_edit_name layout to typed fields: the root itself, the included header
 * as a CommonHeaderBinding, an EditText and an ImageView. Both inflate overloads pass the new tree
 * to bind, which does three id lookups in order and throws, naming the first absent id.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

public final class ActivityScenceEditNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root: bind casts rootView and stores it both here and as rootView,
     * without an id lookup, so it can never be the reported missing view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CommonHeaderBinding headerLayout;

    @NonNull
    public final EditText sceneDetailEtSceneName;

    @NonNull
    public final ImageView sceneDetailImClearSceneName;

    private ActivityScenceEditNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull CommonHeaderBinding headerLayout,
            @NonNull EditText sceneDetailEtSceneName,
            @NonNull ImageView sceneDetailImClearSceneName) {
        this.rootView = rootView;
        this.container = container;
        this.headerLayout = headerLayout;
        this.sceneDetailEtSceneName = sceneDetailEtSceneName;
        this.sceneDetailImClearSceneName = sceneDetailImClearSceneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScenceEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; the root is inflated without attaching and
     * then added to parent by addView.
     */
    @NonNull
    public static ActivityScenceEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scence_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScenceEditNameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        missingId: {
            // This cast runs before any id is assigned, so a root that is not a ConstraintLayout
            // throws ClassCastException before the lookups start.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // If present, the header's view is wrapped by CommonHeaderBinding.bind before the
            // EditText and ImageView are searched.
            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

            id = R.id.scene_detail_et_sceneName;
            EditText sceneDetailEtSceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailEtSceneName == null) {
                break missingId;
            }

            id = R.id.scene_detail_im_clear_scene_name;
            ImageView sceneDetailImClearSceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailImClearSceneName == null) {
                break missingId;
            }

            return new ActivityScenceEditNameBinding((ConstraintLayout) rootView, container,
                    binding_headerLayout, sceneDetailEtSceneName, sceneDetailImClearSceneName);
        }
        // id names whichever lookup returned null first; for example, if scene_detail_et_sceneName
        // is absent, the block is left there and the ImageView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

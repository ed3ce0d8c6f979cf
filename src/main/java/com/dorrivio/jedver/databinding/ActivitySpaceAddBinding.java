/*
 * Holds typed references to the views of the space-add layout: the header, a name field with a
 * clear icon, a list and a text view. inflate inflates R.layout.activity_space_add, may add it to
 * a parent, and then calls bind. bind looks up each child by id in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. The layout root is required to be a
 * ConstraintLayout and doubles as the container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivitySpaceAddBinding implements ViewBinding {
    /**
     * Refers to the same view as container and is returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Nested binding for the included header, created by passing the found header view to
     * CommonHeaderBinding.bind.
     */
    @NonNull
    public final CommonHeaderBinding headerLayout;

    @NonNull
    public final EditText spaceAddEtRoomName;

    @NonNull
    public final ImageView spaceAddImCleanRoomName;

    @NonNull
    public final RecyclerView spaceAddRvAddRoomList;

    @NonNull
    public final CustomTextView spaceAddTvRecommendedSpaceName;

    /**
     * Reached only from bind once every view is found, so all fields are set to non-null views.
     */
    private ActivitySpaceAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull CommonHeaderBinding headerLayout,
            @NonNull EditText spaceAddEtRoomName, @NonNull ImageView spaceAddImCleanRoomName,
            @NonNull RecyclerView spaceAddRvAddRoomList,
            @NonNull CustomTextView spaceAddTvRecommendedSpaceName) {
        this.rootView = rootView;
        this.container = container;
        this.headerLayout = headerLayout;
        this.spaceAddEtRoomName = spaceAddEtRoomName;
        this.spaceAddImCleanRoomName = spaceAddImCleanRoomName;
        this.spaceAddRvAddRoomList = spaceAddRvAddRoomList;
        this.spaceAddTvRecommendedSpaceName = spaceAddTvRecommendedSpaceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpaceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent, so the layout is inflated detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root. Attaching is done
        // separately below, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_space_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // On a break, id holds the id of the view whose lookup just returned null, because each id
        // is assigned before its search.
        missingId: {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // child lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.headerLayout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            // The null check comes before the nested bind, so a missing header fails with this id
            // in the message.
            if (headerLayout == null) {
                break missingId;
            }
            CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

            id = R.id.space_add_et_room_name;
            EditText spaceAddEtRoomName = ViewBindings.findChildViewById(rootView, id);
            if (spaceAddEtRoomName == null) {
                break missingId;
            }

            id = R.id.space_add_im_clean_room_name;
            ImageView spaceAddImCleanRoomName = ViewBindings.findChildViewById(rootView, id);
            if (spaceAddImCleanRoomName == null) {
                break missingId;
            }

            id = R.id.space_add_rv_addRoomList;
            RecyclerView spaceAddRvAddRoomList = ViewBindings.findChildViewById(rootView, id);
            if (spaceAddRvAddRoomList == null) {
                break missingId;
            }

            id = R.id.space_add_tv_recommended_space_name;
            CustomTextView spaceAddTvRecommendedSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (spaceAddTvRecommendedSpaceName == null) {
                break missingId;
            }

            return new ActivitySpaceAddBinding((ConstraintLayout) rootView, container,
                    binding_headerLayout, spaceAddEtRoomName, spaceAddImCleanRoomName,
                    spaceAddRvAddRoomList, spaceAddTvRecommendedSpaceName);
        }
        // Example: without space_add_rv_addRoomList in the layout, id is still
        // R.id.space_add_rv_addRoomList, and the exception message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

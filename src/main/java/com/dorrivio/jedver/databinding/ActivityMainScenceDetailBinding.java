/*
 * Gives typed access to the children of one activity layout so callers do not look each view up by
 * id. Both inflate methods inflate R.layout.activity_main_scence_detail and then hand the root to
 * bind; bind can also be called on a root that is already inflated. bind looks up ten children by
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. If all ten are found, it passes them to the private constructor, which fixes them in final
 * fields for the life of the instance.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.LightProgressView;

/**
 * 情景详情
 * */
public final class ActivityMainScenceDetailBinding implements ViewBinding {

    /**
     * Root handed to bind and returned by getRoot; bind casts to this type, so the layout's
     * outermost element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and every child field below is set once from a successful lookup in bind, so none is
     * null on a constructed instance.
     */
    @NonNull
    public final ImageView mainSceneDetailClose;

    @NonNull
    public final ImageView mainSceneDetailImSceneImg;

    @NonNull
    public final ImageView mainSceneDetailProgressBarImCenterScene;

    @NonNull
    public final ImageView mainSceneDetailProgressBarImScene;

    @NonNull
    public final RecyclerView mainSceneDetailRvRoomList;

    @NonNull
    public final LightProgressView mainSceneDetailSeekBar;

    @NonNull
    public final CustomTextView mainSceneDetailSeekBarTitle;

    @NonNull
    public final ConstraintLayout mainSceneDetailTopImg;

    @NonNull
    public final CustomTextView mainSceneDetailTvScene;

    @NonNull
    public final CustomTextView mainSceneDetailTvSceneName;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityMainScenceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mainSceneDetailClose, @NonNull ImageView mainSceneDetailImSceneImg,
            @NonNull ImageView mainSceneDetailProgressBarImCenterScene,
            @NonNull ImageView mainSceneDetailProgressBarImScene,
            @NonNull RecyclerView mainSceneDetailRvRoomList,
            @NonNull LightProgressView mainSceneDetailSeekBar,
            @NonNull CustomTextView mainSceneDetailSeekBarTitle,
            @NonNull ConstraintLayout mainSceneDetailTopImg,
            @NonNull CustomTextView mainSceneDetailTvScene,
            @NonNull CustomTextView mainSceneDetailTvSceneName) {
        this.rootView = rootView;
        this.mainSceneDetailClose = mainSceneDetailClose;
        this.mainSceneDetailImSceneImg = mainSceneDetailImSceneImg;
        this.mainSceneDetailProgressBarImCenterScene = mainSceneDetailProgressBarImCenterScene;
        this.mainSceneDetailProgressBarImScene = mainSceneDetailProgressBarImScene;
        this.mainSceneDetailRvRoomList = mainSceneDetailRvRoomList;
        this.mainSceneDetailSeekBar = mainSceneDetailSeekBar;
        this.mainSceneDetailSeekBarTitle = mainSceneDetailSeekBarTitle;
        this.mainSceneDetailTopImg = mainSceneDetailTopImg;
        this.mainSceneDetailTvScene = mainSceneDetailTvScene;
        this.mainSceneDetailTvSceneName = mainSceneDetailTvSceneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very view that was passed to bind, so the binding and its host share one
        // view tree.
        return rootView;
    }

    @NonNull
    public static ActivityMainScenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainScenceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root's layout params
        // for that parent; attaching is then done separately below.
        View root = inflater.inflate(R.layout.activity_main_scence_detail, parent, false);
        // Precondition: a non-null parent is needed whenever attachToParent is true, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainScenceDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id still holding the id that failed,
        // which the code after the block uses to name the missing view.
        missingId: {
            id = R.id.main_sceneDetail_close;
            ImageView mainSceneDetailClose = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailClose == null) {
                break missingId;
            }

            id = R.id.main_scene_detail_im_scene_img;
            ImageView mainSceneDetailImSceneImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailImSceneImg == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_progress_bar_im_center_scene;
            ImageView mainSceneDetailProgressBarImCenterScene = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailProgressBarImCenterScene == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_progress_bar_im_scene;
            ImageView mainSceneDetailProgressBarImScene = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailProgressBarImScene == null) {
                break missingId;
            }

            // Example: if the RecyclerView is absent but the four image views above were found, id
            // holds R.id.main_scene_detail_rv_roomList when the break runs, and the exception
            // names that entry.
            id = R.id.main_scene_detail_rv_roomList;
            RecyclerView mainSceneDetailRvRoomList = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailRvRoomList == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_seekBar;
            LightProgressView mainSceneDetailSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailSeekBar == null) {
                break missingId;
            }

            id = R.id.main_sceneDetail_seekBar_title;
            CustomTextView mainSceneDetailSeekBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailSeekBarTitle == null) {
                break missingId;
            }

            // The lookup searches the views below rootView, so this inner ConstraintLayout is
            // separate from the root even though it has the same type.
            id = R.id.main_sceneDetail_TopImg;
            ConstraintLayout mainSceneDetailTopImg = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTopImg == null) {
                break missingId;
            }

            id = R.id.main_scene_detail_tv_scene;
            CustomTextView mainSceneDetailTvScene = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTvScene == null) {
                break missingId;
            }

            id = R.id.main_scene_detail_tv_scene_name;
            CustomTextView mainSceneDetailTvSceneName = ViewBindings.findChildViewById(rootView, id);
            if (mainSceneDetailTvSceneName == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is some other kind of view.
            return new ActivityMainScenceDetailBinding((ConstraintLayout) rootView,
                    mainSceneDetailClose, mainSceneDetailImSceneImg,
                    mainSceneDetailProgressBarImCenterScene, mainSceneDetailProgressBarImScene,
                    mainSceneDetailRvRoomList, mainSceneDetailSeekBar, mainSceneDetailSeekBarTitle,
                    mainSceneDetailTopImg, mainSceneDetailTvScene, mainSceneDetailTvSceneName);
        }
        // Turns the numeric id back into its package:type/name string for the message; it throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the activity_scence_detail layout and exposes its views as public final typed
 * fields, among them a RecyclerView, a SeekBar and the included header as its own
 * CommonHeaderBinding. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up eleven views by id in a fixed order and builds an instance
 * only when all are present; the first absent id stops the lookups and is named in a
 * NullPointerException.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * One final field per found view plus the private root, each assigned once in the constructor and
 * never changed afterwards.
 */
public final class ActivityScenceDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout sceneDetailClSceneImg;

    @NonNull
    public final ConstraintLayout sceneDetailClSceneName;

    /**
     * A binding rather than a View; bind builds it from the view found under
     * scene_detail_headerLayout, and the header's inner views are reached through it.
     */
    @NonNull
    public final CommonHeaderBinding sceneDetailHeaderLayout;

    /**
     * Declared as ConstraintLayout; because findChildViewById infers its result type from the
     * receiving local, the view under scene_detail_im_SceneImg must be that class or the
     * assignment in bind throws ClassCastException instead of yielding null.
     */
    @NonNull
    public final ConstraintLayout sceneDetailImSceneImg;

    @NonNull
    public final ImageView sceneDetailImgSceneName;

    @NonNull
    public final RecyclerView sceneDetailRlvRoomList;

    @NonNull
    public final SeekBar sceneDetailSbLampNum;

    @NonNull
    public final CustomTextView sceneDetailTvHeadSceneName;

    @NonNull
    public final CustomTextView sceneDetailTvRoomName;

    @NonNull
    public final CustomTextView sceneDetailTvSceneImg;

    @NonNull
    public final CustomTextView sceneDetailTvSceneName;

    /**
     * Only bind calls this, after all eleven checks have passed, so no argument can be null; the
     * argument order must match the call at the end of bind.
     */
    private ActivityScenceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sceneDetailClSceneImg,
            @NonNull ConstraintLayout sceneDetailClSceneName,
            @NonNull CommonHeaderBinding sceneDetailHeaderLayout,
            @NonNull ConstraintLayout sceneDetailImSceneImg, @NonNull ImageView sceneDetailImgSceneName,
            @NonNull RecyclerView sceneDetailRlvRoomList, @NonNull SeekBar sceneDetailSbLampNum,
            @NonNull CustomTextView sceneDetailTvHeadSceneName,
            @NonNull CustomTextView sceneDetailTvRoomName,
            @NonNull CustomTextView sceneDetailTvSceneImg,
            @NonNull CustomTextView sceneDetailTvSceneName) {
        this.rootView = rootView;
        this.sceneDetailClSceneImg = sceneDetailClSceneImg;
        this.sceneDetailClSceneName = sceneDetailClSceneName;
        this.sceneDetailHeaderLayout = sceneDetailHeaderLayout;
        this.sceneDetailImSceneImg = sceneDetailImSceneImg;
        this.sceneDetailImgSceneName = sceneDetailImgSceneName;
        this.sceneDetailRlvRoomList = sceneDetailRlvRoomList;
        this.sceneDetailSbLampNum = sceneDetailSbLampNum;
        this.sceneDetailTvHeadSceneName = sceneDetailTvHeadSceneName;
        this.sceneDetailTvRoomName = sceneDetailTvRoomName;
        this.sceneDetailTvSceneImg = sceneDetailTvSceneImg;
        this.sceneDetailTvSceneName = sceneDetailTvSceneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters derived
     * from a container.
     */
    @NonNull
    public static ActivityScenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since that branch calls addView on it.
     */
    @NonNull
    public static ActivityScenceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself; attaching
        // to parent happens separately, and the binding wraps that root either way.
        View root = inflater.inflate(R.layout.activity_scence_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScenceDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // Each failed lookup breaks out of this block; only when all eleven succeed does control
        // reach the return, so the code after the block runs only for a missing view.
        missingId: {
            id = R.id.scene_detail_cl_sceneImg;
            ConstraintLayout sceneDetailClSceneImg = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailClSceneImg == null) {
                break missingId;
            }

            id = R.id.scene_detail_cl_sceneName;
            ConstraintLayout sceneDetailClSceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailClSceneName == null) {
                break missingId;
            }

            // When the header view is absent this breaks before CommonHeaderBinding.bind; when it
            // is present, the header binding is built before any later lookup runs.
            id = R.id.scene_detail_headerLayout;
            View sceneDetailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailHeaderLayout == null) {
                break missingId;
            }
            CommonHeaderBinding binding_sceneDetailHeaderLayout = CommonHeaderBinding.bind(sceneDetailHeaderLayout);

            id = R.id.scene_detail_im_SceneImg;
            ConstraintLayout sceneDetailImSceneImg = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailImSceneImg == null) {
                break missingId;
            }

            id = R.id.scene_detail_img_sceneName;
            ImageView sceneDetailImgSceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailImgSceneName == null) {
                break missingId;
            }

            id = R.id.scene_detail_rlv_RoomList;
            RecyclerView sceneDetailRlvRoomList = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailRlvRoomList == null) {
                break missingId;
            }

            id = R.id.scene_detail_sb_lampNum;
            SeekBar sceneDetailSbLampNum = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailSbLampNum == null) {
                break missingId;
            }

            id = R.id.scene_detail_tv_head_sceneName;
            CustomTextView sceneDetailTvHeadSceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailTvHeadSceneName == null) {
                break missingId;
            }

            id = R.id.scene_detail_tv_room_name;
            CustomTextView sceneDetailTvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailTvRoomName == null) {
                break missingId;
            }

            id = R.id.scene_detail_tv_sceneImg;
            CustomTextView sceneDetailTvSceneImg = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailTvSceneImg == null) {
                break missingId;
            }

            id = R.id.scene_detail_tv_sceneName;
            CustomTextView sceneDetailTvSceneName = ViewBindings.findChildViewById(rootView, id);
            if (sceneDetailTvSceneName == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout is deferred to this line, after every lookup has
            // succeeded.
            return new ActivityScenceDetailBinding((ConstraintLayout) rootView,
                    sceneDetailClSceneImg, sceneDetailClSceneName, binding_sceneDetailHeaderLayout,
                    sceneDetailImSceneImg, sceneDetailImgSceneName, sceneDetailRlvRoomList,
                    sceneDetailSbLampNum, sceneDetailTvHeadSceneName, sceneDetailTvRoomName,
                    sceneDetailTvSceneImg, sceneDetailTvSceneName);
        }
        // id still holds the failed lookup; for example, a missing SeekBar leaves
        // scene_detail_sb_lampNum, which getResourceName expands to its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the scene-manage layout, so callers reach each child
 * without their own id lookups. The inflate overloads inflate R.layout.activity_scence_manage,
 * optionally add it to a parent, and pass the root to bind. bind resolves every required child by
 * id and builds the holder through the private constructor, which nothing else calls. The root
 * must be a ConstraintLayout and is exposed both by getRoot and by the sceneManage field. If any
 * child is absent, bind throws rather than returning a partly filled binding.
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

public final class ActivityScenceManageBinding implements ViewBinding {
    /**
     * Same object as sceneManage; kept private and handed out through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout sceneManage;

    /**
     * Holds a nested binding for the included header rather than a raw view, so the header's
     * children are reached through that object.
     */
    @NonNull
    public final CommonHeaderBinding sceneManageHeaderLayout;

    @NonNull
    public final ImageView sceneManageImNum;

    @NonNull
    public final ConstraintLayout sceneManageLyDeleteOrAdd;

    @NonNull
    public final RecyclerView sceneManageRlRoomList;

    @NonNull
    public final RecyclerView sceneManageRlSceneList;

    @NonNull
    public final CustomTextView sceneManageTvAddScene;

    @NonNull
    public final CustomTextView sceneManageTvDeleteScene;

    @NonNull
    public final CustomTextView sceneManageTvNum;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so none of these
     * final fields is ever null.
     */
    private ActivityScenceManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sceneManage,
            @NonNull CommonHeaderBinding sceneManageHeaderLayout,
            @NonNull ImageView sceneManageImNum,
            @NonNull ConstraintLayout sceneManageLyDeleteOrAdd,
            @NonNull RecyclerView sceneManageRlRoomList,
            @NonNull RecyclerView sceneManageRlSceneList,
            @NonNull CustomTextView sceneManageTvAddScene,
            @NonNull CustomTextView sceneManageTvDeleteScene,
            @NonNull CustomTextView sceneManageTvNum) {
        this.rootView = rootView;
        this.sceneManage = sceneManage;
        this.sceneManageHeaderLayout = sceneManageHeaderLayout;
        this.sceneManageImNum = sceneManageImNum;
        this.sceneManageLyDeleteOrAdd = sceneManageLyDeleteOrAdd;
        this.sceneManageRlRoomList = sceneManageRlRoomList;
        this.sceneManageRlSceneList = sceneManageRlSceneList;
        this.sceneManageTvAddScene = sceneManageTvAddScene;
        this.sceneManageTvDeleteScene = sceneManageTvDeleteScene;
        this.sceneManageTvNum = sceneManageTvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScenceManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated layout gets no parent layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScenceManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself rather than the parent,
        // while a non-null parent still supplies layout params. When attachToParent is true the
        // view is added below, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_scence_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScenceManageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so when a break leaves this block, id names
        // the first view that was not found. Reaching the return means all lookups succeeded.
        missingId: {
            // Throws ClassCastException if the given view is not a ConstraintLayout; the root
            // itself doubles as the sceneManage field.
            ConstraintLayout sceneManage = (ConstraintLayout) rootView;

            id = R.id.scene_manage_headerLayout;
            View sceneManageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            // Checked before CommonHeaderBinding.bind so that a missing header is reported with
            // this id instead of failing inside the nested bind.
            if (sceneManageHeaderLayout == null) {
                break missingId;
            }
            CommonHeaderBinding binding_sceneManageHeaderLayout = CommonHeaderBinding.bind(sceneManageHeaderLayout);

            id = R.id.scene_manage_im_num;
            ImageView sceneManageImNum = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageImNum == null) {
                break missingId;
            }

            id = R.id.scene_manage_ly_delete_or_add;
            ConstraintLayout sceneManageLyDeleteOrAdd = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageLyDeleteOrAdd == null) {
                break missingId;
            }

            id = R.id.scene_manage_rl_room_list;
            RecyclerView sceneManageRlRoomList = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageRlRoomList == null) {
                break missingId;
            }

            id = R.id.scene_manage_rl_scene_list;
            RecyclerView sceneManageRlSceneList = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageRlSceneList == null) {
                break missingId;
            }

            id = R.id.scene_manage_tv_add_scene;
            CustomTextView sceneManageTvAddScene = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageTvAddScene == null) {
                break missingId;
            }

            id = R.id.scene_manage_tv_delete_scene;
            CustomTextView sceneManageTvDeleteScene = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageTvDeleteScene == null) {
                break missingId;
            }

            id = R.id.scene_manage_tv_num;
            CustomTextView sceneManageTvNum = ViewBindings.findChildViewById(rootView, id);
            if (sceneManageTvNum == null) {
                break missingId;
            }

            // The same root view is passed twice, once as the private root and once as
            // sceneManage.
            return new ActivityScenceManageBinding((ConstraintLayout) rootView, sceneManage,
                    binding_sceneManageHeaderLayout, sceneManageImNum, sceneManageLyDeleteOrAdd,
                    sceneManageRlRoomList, sceneManageRlSceneList, sceneManageTvAddScene,
                    sceneManageTvDeleteScene, sceneManageTvNum);
        }
        // Example: if scene_manage_tv_num is absent, id still holds R.id.scene_manage_tv_num, so
        // the message ends with that id's full resource name in package:id/scene_manage_tv_num
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the activity_space_detail layout to typed fields, so callers reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up fourteen child views by id in a fixed order, wraps the header child in its
 * own CommonHeaderBinding, and stores everything in an immutable instance. The first id not found
 * stops the lookup and throws a NullPointerException naming that id, so a binding either holds
 * every view or is never created.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * 这是房间详情页面
 */
public final class ActivitySpaceDetailBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; it is the same object as roomDetail.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root view: bind casts rootView to ConstraintLayout for this field
     * instead of finding a child, so it and getRoot return the same instance.
     */
    @NonNull
    public final ConstraintLayout roomDetail;

    @NonNull
    public final ConstraintLayout roomDetailClAddDevice;

    @NonNull
    public final ConstraintLayout roomDetailClAddMenu;

    @NonNull
    public final ConstraintLayout roomDetailClAddScene;

    @NonNull
    public final ConstraintLayout roomDetailClChangeName;

    /**
     * Binding of the included header, built by CommonHeaderBinding.bind on the child found under
     * room_detail_headerLayout; the header's own views are reached through this field rather than
     * through fields here.
     */
    @NonNull
    public final CommonHeaderBinding roomDetailHeaderLayout;

    @NonNull
    public final RecyclerView roomDetailRlDevice;

    @NonNull
    public final RecyclerView roomDetailRlDeviceType;

    @NonNull
    public final RecyclerView roomDetailRlSceneImg;

    @NonNull
    public final ConstraintLayout roomDetailRlSceneTitle;

    @NonNull
    public final CustomTextView roomDetailTvAddDevice;

    @NonNull
    public final CustomTextView roomDetailTvAddScene;

    @NonNull
    public final CustomTextView roomDetailTvChangeName;

    @NonNull
    public final CustomTextView roomDetailTvMoreScene;

    @NonNull
    public final CustomTextView roomDetailTvSceneNum;

    /**
     * Private because instances come only from bind, which has already null-checked every
     * argument, so the final fields can be marked NonNull.
     */
    private ActivitySpaceDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout roomDetail, @NonNull ConstraintLayout roomDetailClAddDevice,
            @NonNull ConstraintLayout roomDetailClAddMenu,
            @NonNull ConstraintLayout roomDetailClAddScene,
            @NonNull ConstraintLayout roomDetailClChangeName,
            @NonNull CommonHeaderBinding roomDetailHeaderLayout,
            @NonNull RecyclerView roomDetailRlDevice, @NonNull RecyclerView roomDetailRlDeviceType,
            @NonNull RecyclerView roomDetailRlSceneImg,
            @NonNull ConstraintLayout roomDetailRlSceneTitle,
            @NonNull CustomTextView roomDetailTvAddDevice,
            @NonNull CustomTextView roomDetailTvAddScene,
            @NonNull CustomTextView roomDetailTvChangeName,
            @NonNull CustomTextView roomDetailTvMoreScene,
            @NonNull CustomTextView roomDetailTvSceneNum) {
        this.rootView = rootView;
        this.roomDetail = roomDetail;
        this.roomDetailClAddDevice = roomDetailClAddDevice;
        this.roomDetailClAddMenu = roomDetailClAddMenu;
        this.roomDetailClAddScene = roomDetailClAddScene;
        this.roomDetailClChangeName = roomDetailClChangeName;
        this.roomDetailHeaderLayout = roomDetailHeaderLayout;
        this.roomDetailRlDevice = roomDetailRlDevice;
        this.roomDetailRlDeviceType = roomDetailRlDeviceType;
        this.roomDetailRlSceneImg = roomDetailRlSceneImg;
        this.roomDetailRlSceneTitle = roomDetailRlSceneTitle;
        this.roomDetailTvAddDevice = roomDetailTvAddDevice;
        this.roomDetailTvAddScene = roomDetailTvAddScene;
        this.roomDetailTvChangeName = roomDetailTvChangeName;
        this.roomDetailTvMoreScene = roomDetailTvMoreScene;
        this.roomDetailTvSceneNum = roomDetailTvSceneNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and the caller must attach getRoot
     * itself.
     */
    @NonNull
    public static ActivitySpaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root itself rather than parent,
        // while parent can still supply layout params; attaching is done by hand below so bind
        // receives the layout root.
        View root = inflater.inflate(R.layout.activity_space_detail, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind an already inflated view tree; rootView must be a ConstraintLayout or the cast
     * below throws ClassCastException.
     */
    @NonNull
    public static ActivitySpaceDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            ConstraintLayout roomDetail = (ConstraintLayout) rootView;

            // Lookups run in this order and stop at the first miss, so if both
            // room_detail_cl_add_menu and room_detail_cl_add_scene were absent, the message names
            // only room_detail_cl_add_menu; a view found with an id but of another class throws
            // ClassCastException at the assignment instead of breaking out.
            id = R.id.room_detail_cl_add_device;
            ConstraintLayout roomDetailClAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailClAddDevice == null) {
                break missingId;
            }

            id = R.id.room_detail_cl_add_menu;
            ConstraintLayout roomDetailClAddMenu = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailClAddMenu == null) {
                break missingId;
            }

            id = R.id.room_detail_cl_add_scene;
            ConstraintLayout roomDetailClAddScene = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailClAddScene == null) {
                break missingId;
            }

            id = R.id.room_detail_cl_change_name;
            ConstraintLayout roomDetailClChangeName = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailClChangeName == null) {
                break missingId;
            }

            id = R.id.room_detail_headerLayout;
            // Held as a plain View first so the null check runs before it is wrapped in
            // CommonHeaderBinding.
            View roomDetailHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailHeaderLayout == null) {
                break missingId;
            }
            CommonHeaderBinding binding_roomDetailHeaderLayout = CommonHeaderBinding.bind(roomDetailHeaderLayout);

            id = R.id.room_detail_rl_device;
            RecyclerView roomDetailRlDevice = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailRlDevice == null) {
                break missingId;
            }

            id = R.id.room_detail_rl_device_type;
            RecyclerView roomDetailRlDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailRlDeviceType == null) {
                break missingId;
            }

            id = R.id.room_detail_rl_scene_img;
            RecyclerView roomDetailRlSceneImg = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailRlSceneImg == null) {
                break missingId;
            }

            id = R.id.room_detail_rl_scene_title;
            ConstraintLayout roomDetailRlSceneTitle = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailRlSceneTitle == null) {
                break missingId;
            }

            id = R.id.room_detail_tv_add_device;
            CustomTextView roomDetailTvAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailTvAddDevice == null) {
                break missingId;
            }

            id = R.id.room_detail_tv_add_scene;
            CustomTextView roomDetailTvAddScene = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailTvAddScene == null) {
                break missingId;
            }

            id = R.id.room_detail_tv_change_name;
            CustomTextView roomDetailTvChangeName = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailTvChangeName == null) {
                break missingId;
            }

            id = R.id.room_detail_tv_more_scene;
            CustomTextView roomDetailTvMoreScene = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailTvMoreScene == null) {
                break missingId;
            }

            id = R.id.room_detail_tv_scene_num;
            CustomTextView roomDetailTvSceneNum = ViewBindings.findChildViewById(rootView, id);
            if (roomDetailTvSceneNum == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is passed twice, once as the
            // private root and once as roomDetail.
            return new ActivitySpaceDetailBinding((ConstraintLayout) rootView, roomDetail,
                    roomDetailClAddDevice, roomDetailClAddMenu, roomDetailClAddScene,
                    roomDetailClChangeName, binding_roomDetailHeaderLayout, roomDetailRlDevice,
                    roomDetailRlDeviceType, roomDetailRlSceneImg, roomDetailRlSceneTitle,
                    roomDetailTvAddDevice, roomDetailTvAddScene, roomDetailTvChangeName,
                    roomDetailTvMoreScene, roomDetailTvSceneNum);
        }
        // Turns the int id into a readable name such as
        // "com.dorrivio.jedver:id/room_detail_tv_scene_num" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly bound instance; a
        // layout edit that removes or renames one of these ids fails here on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

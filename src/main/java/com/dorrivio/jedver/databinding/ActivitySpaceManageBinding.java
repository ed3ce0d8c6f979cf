/*
 * Binds the views of the activity_space_manage layout to typed fields. inflate creates the tree
 * and passes it to bind, which finds seven child views by id in a fixed order and wraps the header
 * child in a CommonHeaderBinding. bind returns an immutable instance only if all seven are
 * present; the first missing id ends the lookup with a NullPointerException naming it. The root
 * itself is exposed both through getRoot and through the public roomManage field.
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

public final class ActivitySpaceManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the private root: bind casts rootView for this field instead of looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout roomManage;

    /**
     * Nested binding for the included header, so the header's views are reached through it rather
     * than through fields here.
     */
    @NonNull
    public final CommonHeaderBinding roomManageHeaderLayout;

    @NonNull
    public final ImageView roomManageImRoomImg;

    @NonNull
    public final ConstraintLayout roomManageLyDeleteOrAdd;

    @NonNull
    public final RecyclerView roomManageRlRoomList;

    @NonNull
    public final CustomTextView roomManageTvAddRoom;

    @NonNull
    public final CustomTextView roomManageTvDeleteRoom;

    @NonNull
    public final CustomTextView roomManageTvRoomName;

    /**
     * Only bind calls this, after all lookups have succeeded, so every field is non-null.
     */
    private ActivitySpaceManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout roomManage, @NonNull CommonHeaderBinding roomManageHeaderLayout,
            @NonNull ImageView roomManageImRoomImg, @NonNull ConstraintLayout roomManageLyDeleteOrAdd,
            @NonNull RecyclerView roomManageRlRoomList, @NonNull CustomTextView roomManageTvAddRoom,
            @NonNull CustomTextView roomManageTvDeleteRoom,
            @NonNull CustomTextView roomManageTvRoomName) {
        this.rootView = rootView;
        this.roomManage = roomManage;
        this.roomManageHeaderLayout = roomManageHeaderLayout;
        this.roomManageImRoomImg = roomManageImRoomImg;
        this.roomManageLyDeleteOrAdd = roomManageLyDeleteOrAdd;
        this.roomManageRlRoomList = roomManageRlRoomList;
        this.roomManageTvAddRoom = roomManageTvAddRoom;
        this.roomManageTvDeleteRoom = roomManageTvDeleteRoom;
        this.roomManageTvRoomName = roomManageTvRoomName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpaceManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root rather than parent; attaching happens
        // by hand below, and with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_space_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceManageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException
            // before any lookup runs.
            ConstraintLayout roomManage = (ConstraintLayout) rootView;

            id = R.id.room_manage_headerLayout;
            // Kept as a plain View so the null check runs before CommonHeaderBinding.bind receives
            // it.
            View roomManageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomManageHeaderLayout == null) {
                break missingId;
            }
            CommonHeaderBinding binding_roomManageHeaderLayout = CommonHeaderBinding.bind(roomManageHeaderLayout);

            // Each generic findChildViewById result is cast to the declared type on assignment, so
            // a view with this id but of another class throws ClassCastException instead of
            // breaking out.
            id = R.id.room_manage_im_roomImg;
            ImageView roomManageImRoomImg = ViewBindings.findChildViewById(rootView, id);
            if (roomManageImRoomImg == null) {
                break missingId;
            }

            id = R.id.room_manage_ly_delete_or_add;
            ConstraintLayout roomManageLyDeleteOrAdd = ViewBindings.findChildViewById(rootView, id);
            if (roomManageLyDeleteOrAdd == null) {
                break missingId;
            }

            id = R.id.room_manage_rl_roomList;
            RecyclerView roomManageRlRoomList = ViewBindings.findChildViewById(rootView, id);
            if (roomManageRlRoomList == null) {
                break missingId;
            }

            id = R.id.room_manage_tv_add_room;
            CustomTextView roomManageTvAddRoom = ViewBindings.findChildViewById(rootView, id);
            if (roomManageTvAddRoom == null) {
                break missingId;
            }

            id = R.id.room_manage_tv_delete_room;
            CustomTextView roomManageTvDeleteRoom = ViewBindings.findChildViewById(rootView, id);
            if (roomManageTvDeleteRoom == null) {
                break missingId;
            }

            id = R.id.room_manage_tv_roomName;
            CustomTextView roomManageTvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (roomManageTvRoomName == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeeded; the root goes in twice, as the
            // private root and as roomManage.
            return new ActivitySpaceManageBinding((ConstraintLayout) rootView, roomManage,
                    binding_roomManageHeaderLayout, roomManageImRoomImg, roomManageLyDeleteOrAdd,
                    roomManageRlRoomList, roomManageTvAddRoom, roomManageTvDeleteRoom,
                    roomManageTvRoomName);
        }
        // Gives a name such as "com.dorrivio.jedver:id/room_manage_tv_roomName" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the first missing id only: if room_manage_rl_roomList and
        // room_manage_tv_add_room were both absent, only room_manage_rl_roomList is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates room_manage_room_list, rooted in a FlexboxLayout, and exposes its background ImageView,
 * a CheckBox and two CustomTextViews as fields. Creation always goes through bind, directly or via
 * either inflate overload. bind looks the four ids up in a fixed order and either builds the
 * binding with all of them or throws a NullPointerException naming the first id it could not find.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class RoomManageRoomListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView roomManageImRoomListBg;

  /**
   * Must be a CheckBox or subclass in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox roomManageTvRoomListCheckBox;

  @NonNull
  public final CustomTextView roomManageTvRoomListDeviceNum;

  @NonNull
  public final CustomTextView roomManageTvRoomListRoomName;

  private RoomManageRoomListBinding(@NonNull FlexboxLayout rootView,
      @NonNull ImageView roomManageImRoomListBg,
      @NonNull CheckBox roomManageTvRoomListCheckBox,
      @NonNull CustomTextView roomManageTvRoomListDeviceNum,
      @NonNull CustomTextView roomManageTvRoomListRoomName) {
    this.rootView = rootView;
    this.roomManageImRoomListBg = roomManageImRoomListBg;
    this.roomManageTvRoomListCheckBox = roomManageTvRoomListCheckBox;
    this.roomManageTvRoomListDeviceNum = roomManageTvRoomListDeviceNum;
    this.roomManageTvRoomListRoomName = roomManageTvRoomListRoomName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomManageRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so layout_ attributes on the layout's root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomManageRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so the view is added at most once, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.room_manage_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomManageRoomListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is background, check box, device count, room name; the first null breaks out
    // and later ids are not checked.
    missingId: {
      id = R.id.room_manage_im_roomList_bg;
      ImageView roomManageImRoomListBg = ViewBindings.findChildViewById(rootView, id);
      if (roomManageImRoomListBg == null) {
        break missingId;
      }

      id = R.id.room_manage_tv_roomList_checkBox;
      CheckBox roomManageTvRoomListCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (roomManageTvRoomListCheckBox == null) {
        break missingId;
      }

      id = R.id.room_manage_tv_roomList_DeviceNum;
      CustomTextView roomManageTvRoomListDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (roomManageTvRoomListDeviceNum == null) {
        break missingId;
      }

      id = R.id.room_manage_tv_roomList_roomName;
      CustomTextView roomManageTvRoomListRoomName = ViewBindings.findChildViewById(rootView, id);
      if (roomManageTvRoomListRoomName == null) {
        break missingId;
      }

      // rootView is cast only here, after every child exists.
      return new RoomManageRoomListBinding((FlexboxLayout) rootView, roomManageImRoomListBg,
          roomManageTvRoomListCheckBox, roomManageTvRoomListDeviceNum,
          roomManageTvRoomListRoomName);
    }
    // Resolves the failing id to its resource name for the message; a missing check box, for
    // example, yields a name ending in room_manage_tv_roomList_checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

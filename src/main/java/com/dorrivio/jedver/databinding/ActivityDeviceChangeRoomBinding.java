/*
 * Binds the device change-room screen. inflate builds the tree from
 * R.layout.activity_device_change_room, then bind looks up the header, wraps it in
 * CommonHeaderBinding, and looks up the room list. Both are exposed through final fields, and a
 * missing child aborts with a NullPointerException that names it.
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

/**
 * 设备房间更换界面自动生成的ViewBinding类
 * 用于直接访问界面中的所有View控件，无需手动findViewById
 * 包含头部布局和房间列表适配器RecyclerView
 */
public final class ActivityDeviceChangeRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its ID device_change_room belongs to the header element, not to
   * the list.
   */
  @NonNull
  public final CommonHeaderBinding deviceChangeRoom;

  /**
   * Only the reference is held; nothing here sets the list's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView deviceChangeRoomRvRoomList;

  private ActivityDeviceChangeRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding deviceChangeRoom,
      @NonNull RecyclerView deviceChangeRoomRvRoomList) {
    this.rootView = rootView;
    this.deviceChangeRoom = deviceChangeRoom;
    this.deviceChangeRoomRvRoomList = deviceChangeRoomRvRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceChangeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceChangeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout itself; attaching, which needs a non-null
    // parent, happens just below.
    View root = inflater.inflate(R.layout.activity_device_change_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceChangeRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.device_change_room;
      View deviceChangeRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeRoom == null) {
        break missingId;
      }
      // The header is bound before the list is looked up, so a missing list is reported only after
      // the header has been bound.
      CommonHeaderBinding binding_deviceChangeRoom = CommonHeaderBinding.bind(deviceChangeRoom);

      id = R.id.device_change_room_rv_room_list;
      RecyclerView deviceChangeRoomRvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeRoomRvRoomList == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout.
      return new ActivityDeviceChangeRoomBinding((ConstraintLayout) rootView,
          binding_deviceChangeRoom, deviceChangeRoomRvRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

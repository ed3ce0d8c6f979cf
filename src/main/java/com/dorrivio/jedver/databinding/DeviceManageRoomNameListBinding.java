/*
 * Holds typed references to the two children of layout device_manage_room_name_list, a
 * CustomTextView and an ImageView under a ConstraintLayout root. The inflate overloads inflate the
 * layout and hand the root to bind. bind finds both children by id and builds the binding only
 * when neither is missing.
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

public final class DeviceManageRoomNameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView deviceManageRoomName;

  @NonNull
  public final ImageView deviceManageRoomUnderLine;

  private DeviceManageRoomNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView deviceManageRoomName, @NonNull ImageView deviceManageRoomUnderLine) {
    this.rootView = rootView;
    this.deviceManageRoomName = deviceManageRoomName;
    this.deviceManageRoomUnderLine = deviceManageRoomUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManageRoomNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and, if attachToParent is true, adds the root to parent itself;
   * that branch needs a non-null parent.
   */
  @NonNull
  public static DeviceManageRoomNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_manage_room_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManageRoomNameListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, device_manage_roomName then device_manage_room_underLine. The first
    // null breaks out with id still set to that view's id, so the error message names it.
    missingId: {
      id = R.id.device_manage_roomName;
      CustomTextView deviceManageRoomName = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRoomName == null) {
        break missingId;
      }

      id = R.id.device_manage_room_underLine;
      ImageView deviceManageRoomUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRoomUnderLine == null) {
        break missingId;
      }

      // Casting the root needs it to be a ConstraintLayout; otherwise ClassCastException is thrown
      // here.
      return new DeviceManageRoomNameListBinding((ConstraintLayout) rootView, deviceManageRoomName,
          deviceManageRoomUnderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

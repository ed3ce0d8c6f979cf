/*
 * Gives typed access to device_change_room_list, a ConstraintLayout root containing an ImageView
 * for the room select image and a CustomTextView for the room name. inflate inflates the layout,
 * optionally attaches it, then calls bind. bind finds both children under the root and throws a
 * NullPointerException naming the missing id if either lookup fails.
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

public final class DeviceChangeRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceChangeRoomImRoomSelectImg;

  @NonNull
  public final CustomTextView deviceChangeRoomTvRoomName;

  private DeviceChangeRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceChangeRoomImRoomSelectImg,
      @NonNull CustomTextView deviceChangeRoomTvRoomName) {
    this.rootView = rootView;
    this.deviceChangeRoomImRoomSelectImg = deviceChangeRoomImRoomSelectImg;
    this.deviceChangeRoomTvRoomName = deviceChangeRoomTvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChangeRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChangeRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_change_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChangeRoomListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // The image is looked up before the name, so when both are missing the error names
    // device_change_room_im_room_select_img.
    missingId: {
      id = R.id.device_change_room_im_room_select_img;
      ImageView deviceChangeRoomImRoomSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeRoomImRoomSelectImg == null) {
        break missingId;
      }

      id = R.id.device_change_room_tv_room_name;
      CustomTextView deviceChangeRoomTvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeRoomTvRoomName == null) {
        break missingId;
      }

      // Both children are passed in lookup order to the private constructor, which only stores
      // them.
      return new DeviceChangeRoomListBinding((ConstraintLayout) rootView,
          deviceChangeRoomImRoomSelectImg, deviceChangeRoomTvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

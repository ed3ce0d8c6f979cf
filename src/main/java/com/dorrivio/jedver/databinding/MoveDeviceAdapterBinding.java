/*
 * Binds the move_device_adapter layout: a LinearLayout root holding an ImageView and a
 * CustomTextView, both required. inflate builds the tree and passes it to bind. bind finds the two
 * children in order and returns them in a holder, or throws naming whichever is missing first.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class MoveDeviceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moveDeviceTvChecked;

  @NonNull
  public final CustomTextView moveDeviceTvRoomName;

  private MoveDeviceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moveDeviceTvChecked, @NonNull CustomTextView moveDeviceTvRoomName) {
    this.rootView = rootView;
    this.moveDeviceTvChecked = moveDeviceTvChecked;
    this.moveDeviceTvRoomName = moveDeviceTvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is added with addView after inflation so
    // the binding keeps the layout root, which means parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.move_device_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveDeviceAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed.
    // move_device_tv_checked is checked first, so it is the one reported if both are absent.
    missingId: {
      id = R.id.move_device_tv_checked;
      ImageView moveDeviceTvChecked = ViewBindings.findChildViewById(rootView, id);
      if (moveDeviceTvChecked == null) {
        break missingId;
      }

      id = R.id.move_device_tv_room_name;
      CustomTextView moveDeviceTvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (moveDeviceTvRoomName == null) {
        break missingId;
      }

      return new MoveDeviceAdapterBinding((LinearLayout) rootView, moveDeviceTvChecked,
          moveDeviceTvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds device_list_layout, whose root is a FrameLayout rather than a ConstraintLayout. The root
 * holds an ImageView for the device image and a CustomTextView for the device name. inflate builds
 * the tree and passes its root to bind, which looks up both children and either constructs the
 * binding or throws with the missing id's name.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class DeviceListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deviceAddImDeviceImage;

  @NonNull
  public final CustomTextView deviceAddTvDeviceName;

  private DeviceListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deviceAddImDeviceImage, @NonNull CustomTextView deviceAddTvDeviceName) {
    this.rootView = rootView;
    this.deviceAddImDeviceImage = deviceAddImDeviceImage;
    this.deviceAddTvDeviceName = deviceAddTvDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // The image is searched first. If deviceAddImDeviceImage is found and
    // device_add_tv_device_name is not, the message names device_add_tv_device_name.
    missingId: {
      id = R.id.device_add_im_device_image;
      ImageView deviceAddImDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddImDeviceImage == null) {
        break missingId;
      }

      id = R.id.device_add_tv_device_name;
      CustomTextView deviceAddTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddTvDeviceName == null) {
        break missingId;
      }

      // The root must be a FrameLayout here. A tree whose root is some other class throws
      // ClassCastException once both children are found.
      return new DeviceListLayoutBinding((FrameLayout) rootView, deviceAddImDeviceImage,
          deviceAddTvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

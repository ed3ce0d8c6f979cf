/*
 * Holds typed references to the views of layout device_manage_device_list, whose root is a
 * FlexboxLayout. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind finds all six children by id before the private constructor runs, so every
 * public field is non-null once an instance exists.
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
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

public final class DeviceManageDeviceListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final CheckBox deviceManageDevicelistCheck;

  @NonNull
  public final CustomTextView deviceManageDevicelistDeviceName;

  @NonNull
  public final ImageView deviceManageImBg;

  @NonNull
  public final RoundCornerImageView deviceManageImDeviceCenterImg;

  @NonNull
  public final RoundCornerImageView deviceManageImDeviceImg;

  @NonNull
  public final ImageView deviceManageImSensor;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores the views without
   * further checks.
   */
  private DeviceManageDeviceListBinding(@NonNull FlexboxLayout rootView,
      @NonNull CheckBox deviceManageDevicelistCheck,
      @NonNull CustomTextView deviceManageDevicelistDeviceName, @NonNull ImageView deviceManageImBg,
      @NonNull RoundCornerImageView deviceManageImDeviceCenterImg,
      @NonNull RoundCornerImageView deviceManageImDeviceImg, @NonNull ImageView deviceManageImSensor) {
    this.rootView = rootView;
    this.deviceManageDevicelistCheck = deviceManageDevicelistCheck;
    this.deviceManageDevicelistDeviceName = deviceManageDevicelistDeviceName;
    this.deviceManageImBg = deviceManageImBg;
    this.deviceManageImDeviceCenterImg = deviceManageImDeviceCenterImg;
    this.deviceManageImDeviceImg = deviceManageImDeviceImg;
    this.deviceManageImSensor = deviceManageImSensor;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DeviceManageDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * params. When attachToParent is true the root is then added with addView, which requires a
   * non-null parent.
   */
  @NonNull
  public static DeviceManageDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_manage_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManageDeviceListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // A null from any lookup breaks out of this block, so only the first missing view is reported.
    // If device_manage_im_bg and device_manage_im_sensor are both absent, the message names im_bg,
    // the third lookup, and the sensor is never searched.
    missingId: {
      id = R.id.device_manage_devicelist_check;
      CheckBox deviceManageDevicelistCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageDevicelistCheck == null) {
        break missingId;
      }

      id = R.id.device_manage_devicelist_deviceName;
      CustomTextView deviceManageDevicelistDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageDevicelistDeviceName == null) {
        break missingId;
      }

      id = R.id.device_manage_im_bg;
      ImageView deviceManageImBg = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImBg == null) {
        break missingId;
      }

      id = R.id.device_manage_im_device_center_img;
      RoundCornerImageView deviceManageImDeviceCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImDeviceCenterImg == null) {
        break missingId;
      }

      id = R.id.device_manage_im_device_img;
      RoundCornerImageView deviceManageImDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImDeviceImg == null) {
        break missingId;
      }

      id = R.id.device_manage_im_sensor;
      ImageView deviceManageImSensor = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImSensor == null) {
        break missingId;
      }

      // The cast requires a FlexboxLayout root; any other root type throws ClassCastException
      // here, and only after all six lookups have passed.
      return new DeviceManageDeviceListBinding((FlexboxLayout) rootView, deviceManageDevicelistCheck,
          deviceManageDevicelistDeviceName, deviceManageImBg, deviceManageImDeviceCenterImg,
          deviceManageImDeviceImg, deviceManageImSensor);
    }
    // Reached only by a break. The full resource name, such as
    // com.dorrivio.jedver:id/device_manage_im_sensor, points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

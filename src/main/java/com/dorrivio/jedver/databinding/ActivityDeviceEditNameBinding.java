/*
 * Binds the device name editing screen. inflate builds the tree from
 * R.layout.activity_device_edit_name, and bind resolves the header, the EditText and the ImageView
 * by ID in that order, wrapping the header in CommonHeaderBinding. Lookups stop at the first
 * missing view, and its resource name goes into a NullPointerException. Otherwise the private
 * constructor stores all three next to the root.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

/**
 * 设备名称编辑界面自动生成的ViewBinding类
 * 用于直接访问界面中的所有View控件，无需手动findViewById
 * 包含头部布局、名称输入框和清除按钮
 */
public final class ActivityDeviceEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header binding for the view with ID device_edit_device_name; despite its name, it is not the
   * text field, which is deviceEditEtDeviceName.
   */
  @NonNull
  public final CommonHeaderBinding deviceEditDeviceName;

  @NonNull
  public final EditText deviceEditEtDeviceName;

  /**
   * This class attaches no click handling to the ImageView, so clearing the text is left to the
   * caller.
   */
  @NonNull
  public final ImageView deviceEditImClearDeviceName;

  private ActivityDeviceEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding deviceEditDeviceName, @NonNull EditText deviceEditEtDeviceName,
      @NonNull ImageView deviceEditImClearDeviceName) {
    this.rootView = rootView;
    this.deviceEditDeviceName = deviceEditDeviceName;
    this.deviceEditEtDeviceName = deviceEditEtDeviceName;
    this.deviceEditImClearDeviceName = deviceEditImClearDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams, but attaching waits for the check below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.device_edit_device_name;
      View deviceEditDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditDeviceName == null) {
        break missingId;
      }
      CommonHeaderBinding binding_deviceEditDeviceName = CommonHeaderBinding.bind(deviceEditDeviceName);

      // Reached only after the header was found and bound; if the EditText is missing, id at this
      // point makes the message name device_edit_et_device_name.
      id = R.id.device_edit_et_device_name;
      EditText deviceEditEtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditEtDeviceName == null) {
        break missingId;
      }

      id = R.id.device_edit_im_clear_device_name;
      ImageView deviceEditImClearDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditImClearDeviceName == null) {
        break missingId;
      }

      return new ActivityDeviceEditNameBinding((ConstraintLayout) rootView,
          binding_deviceEditDeviceName, deviceEditEtDeviceName, deviceEditImClearDeviceName);
    }
    // Converts the failing integer ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

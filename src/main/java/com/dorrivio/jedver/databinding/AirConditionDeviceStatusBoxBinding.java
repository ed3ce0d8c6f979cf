/*
 * Binds the children of the air_condition_device_status_box layout, whose root is a FlexboxLayout,
 * to typed final fields: a check box, two images and two text views. Callers either inflate
 * through one of the overloads or pass an existing root to bind. bind looks up each child by id in
 * a fixed order and throws at the first one missing, so a returned binding holds no null field.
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

public final class AirConditionDeviceStatusBoxBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final CheckBox airConditionStatusBoxCkCheck;

  @NonNull
  public final ImageView airConditionStatusBoxImgAirCondition;

  @NonNull
  public final ImageView airConditionStatusBoxImgBg;

  @NonNull
  public final CustomTextView airConditionStatusBoxTvDeviceName;

  @NonNull
  public final CustomTextView airConditionStatusBoxTvStatus;

  private AirConditionDeviceStatusBoxBinding(@NonNull FlexboxLayout rootView,
      @NonNull CheckBox airConditionStatusBoxCkCheck,
      @NonNull ImageView airConditionStatusBoxImgAirCondition,
      @NonNull ImageView airConditionStatusBoxImgBg,
      @NonNull CustomTextView airConditionStatusBoxTvDeviceName,
      @NonNull CustomTextView airConditionStatusBoxTvStatus) {
    this.rootView = rootView;
    this.airConditionStatusBoxCkCheck = airConditionStatusBoxCkCheck;
    this.airConditionStatusBoxImgAirCondition = airConditionStatusBoxImgAirCondition;
    this.airConditionStatusBoxImgBg = airConditionStatusBoxImgBg;
    this.airConditionStatusBoxTvDeviceName = airConditionStatusBoxTvDeviceName;
    this.airConditionStatusBoxTvStatus = airConditionStatusBoxTvStatus;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirConditionDeviceStatusBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the box detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirConditionDeviceStatusBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the box's own root for bind, while parent,
    // when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.air_condition_device_status_box, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirConditionDeviceStatusBoxBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to report its id.
    int id;
    missingId: {
      id = R.id.air_condition_status_box_ck_check;
      // Typed as CheckBox on assignment, so a different view class under this id throws
      // ClassCastException rather than breaking out.
      CheckBox airConditionStatusBoxCkCheck = ViewBindings.findChildViewById(rootView, id);
      if (airConditionStatusBoxCkCheck == null) {
        break missingId;
      }

      id = R.id.air_condition_status_box_img_air_condition;
      ImageView airConditionStatusBoxImgAirCondition = ViewBindings.findChildViewById(rootView, id);
      if (airConditionStatusBoxImgAirCondition == null) {
        break missingId;
      }

      id = R.id.air_condition_status_box_img_bg;
      ImageView airConditionStatusBoxImgBg = ViewBindings.findChildViewById(rootView, id);
      if (airConditionStatusBoxImgBg == null) {
        break missingId;
      }

      id = R.id.air_condition_status_box_tv_deviceName;
      CustomTextView airConditionStatusBoxTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (airConditionStatusBoxTvDeviceName == null) {
        break missingId;
      }

      id = R.id.air_condition_status_box_tv_status;
      CustomTextView airConditionStatusBoxTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConditionStatusBoxTvStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FlexboxLayout. It runs
      // only after every child lookup succeeds, so a missing child is reported before a wrong root
      // type.
      return new AirConditionDeviceStatusBoxBinding((FlexboxLayout) rootView,
          airConditionStatusBoxCkCheck, airConditionStatusBoxImgAirCondition,
          airConditionStatusBoxImgBg, airConditionStatusBoxTvDeviceName,
          airConditionStatusBoxTvStatus);
    }
    // id holds the first absent child in lookup order. If the check box and the status text are
    // both missing, only the check box id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

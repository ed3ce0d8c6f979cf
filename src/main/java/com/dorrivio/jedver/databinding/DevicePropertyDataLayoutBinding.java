/*
 * Holds typed references to the eleven views of layout device_property_data_layout under a
 * ConstraintLayout root: two nested ConstraintLayouts and nine CustomTextViews. Both inflate
 * overloads feed the inflated root to bind, and bind can also take a root the caller already has.
 * bind finds the views in field order and constructs the binding only once all eleven are present,
 * so no public field is ever null.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Fields are final and public and are set once by the private constructor, so callers read the
 * views directly and cannot swap them.
 */
public final class DevicePropertyDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout devicePropertyClData;

  @NonNull
  public final ConstraintLayout devicePropertyClTime;

  @NonNull
  public final CustomTextView devicePropertyTvAdjTime;

  @NonNull
  public final CustomTextView devicePropertyTvAdjTimeValue;

  @NonNull
  public final CustomTextView devicePropertyTvDataNum;

  @NonNull
  public final CustomTextView devicePropertyTvDataValue;

  @NonNull
  public final CustomTextView devicePropertyTvKeyNum;

  @NonNull
  public final CustomTextView devicePropertyTvOffTime;

  @NonNull
  public final CustomTextView devicePropertyTvOffTimeValue;

  @NonNull
  public final CustomTextView devicePropertyTvOnTime;

  @NonNull
  public final CustomTextView devicePropertyTvOnTimeValue;

  /**
   * Receives the eleven views in the same order as bind finds them and stores each in the matching
   * field.
   */
  private DevicePropertyDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout devicePropertyClData, @NonNull ConstraintLayout devicePropertyClTime,
      @NonNull CustomTextView devicePropertyTvAdjTime,
      @NonNull CustomTextView devicePropertyTvAdjTimeValue,
      @NonNull CustomTextView devicePropertyTvDataNum, @NonNull CustomTextView devicePropertyTvDataValue,
      @NonNull CustomTextView devicePropertyTvKeyNum, @NonNull CustomTextView devicePropertyTvOffTime,
      @NonNull CustomTextView devicePropertyTvOffTimeValue,
      @NonNull CustomTextView devicePropertyTvOnTime,
      @NonNull CustomTextView devicePropertyTvOnTimeValue) {
    this.rootView = rootView;
    this.devicePropertyClData = devicePropertyClData;
    this.devicePropertyClTime = devicePropertyClTime;
    this.devicePropertyTvAdjTime = devicePropertyTvAdjTime;
    this.devicePropertyTvAdjTimeValue = devicePropertyTvAdjTimeValue;
    this.devicePropertyTvDataNum = devicePropertyTvDataNum;
    this.devicePropertyTvDataValue = devicePropertyTvDataValue;
    this.devicePropertyTvKeyNum = devicePropertyTvKeyNum;
    this.devicePropertyTvOffTime = devicePropertyTvOffTime;
    this.devicePropertyTvOffTimeValue = devicePropertyTvOffTimeValue;
    this.devicePropertyTvOnTime = devicePropertyTvOnTime;
    this.devicePropertyTvOnTimeValue = devicePropertyTvOnTimeValue;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DevicePropertyDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; when attachToParent is true the root is added to parent
   * afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static DevicePropertyDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_property_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePropertyDataLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id of the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this block and skips every later lookup, so only one missing
    // view is ever reported. For example, if device_property_tv_key_num and
    // device_property_tv_on_time are both absent, checks stop at tv_key_num, the seventh lookup.
    missingId: {
      id = R.id.device_property_cl_data;
      ConstraintLayout devicePropertyClData = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyClData == null) {
        break missingId;
      }

      id = R.id.device_property_cl_time;
      ConstraintLayout devicePropertyClTime = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyClTime == null) {
        break missingId;
      }

      id = R.id.device_property_tv_adj_time;
      CustomTextView devicePropertyTvAdjTime = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvAdjTime == null) {
        break missingId;
      }

      id = R.id.device_property_tv_adj_time_value;
      CustomTextView devicePropertyTvAdjTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvAdjTimeValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_data_num;
      CustomTextView devicePropertyTvDataNum = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvDataNum == null) {
        break missingId;
      }

      id = R.id.device_property_tv_data_value;
      CustomTextView devicePropertyTvDataValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvDataValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_key_num;
      CustomTextView devicePropertyTvKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvKeyNum == null) {
        break missingId;
      }

      id = R.id.device_property_tv_off_time;
      CustomTextView devicePropertyTvOffTime = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvOffTime == null) {
        break missingId;
      }

      id = R.id.device_property_tv_off_time_value;
      CustomTextView devicePropertyTvOffTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvOffTimeValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_on_time;
      CustomTextView devicePropertyTvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvOnTime == null) {
        break missingId;
      }

      id = R.id.device_property_tv_on_time_value;
      CustomTextView devicePropertyTvOnTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvOnTimeValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; with any other type it throws
      // ClassCastException here, after all eleven lookups have passed.
      return new DevicePropertyDataLayoutBinding((ConstraintLayout) rootView, devicePropertyClData,
          devicePropertyClTime, devicePropertyTvAdjTime, devicePropertyTvAdjTimeValue,
          devicePropertyTvDataNum, devicePropertyTvDataValue, devicePropertyTvKeyNum,
          devicePropertyTvOffTime, devicePropertyTvOffTimeValue, devicePropertyTvOnTime,
          devicePropertyTvOnTimeValue);
    }
    // Turns the numeric id into its full resource name, so the exception names the view as it
    // appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device body sensor screen's layout to typed references, so callers can reach its
 * controls without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_device_body_sensor and passes it to bind. bind resolves each child by ID,
 * wraps the header subtree in a CommonHeaderBinding and hands everything to the private
 * constructor. The object holds only final references fixed at construction. A missing child stops
 * construction with a NullPointerException that names that child's resource.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.ShowProgressSeekbar;

/**
 * 人体传感器设备控制界面自动生成的ViewBinding类
 * 用于直接访问界面中的所有View控件，无需手动findViewById
 * 包含头部布局、传感器状态显示、各种设置按钮等
 */
public final class ActivityDeviceBodySensorBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or a layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView bodySensorRvHoldTimeValueList;

  @NonNull
  public final ShowProgressSeekbar bodySensorSbIlluminationCompensationCoefficient;

  @NonNull
  public final ShowProgressSeekbar bodySensorSbLight;

  @NonNull
  public final ShowProgressSeekbar bodySensorSbSensitivity;

  /**
   * The Switch fields are the camel-case forms of their layout IDs; for example,
   * bodySensorStLedNum comes from body_sensor_st_led_num.
   */
  @NonNull
  public final Switch bodySensorStFrettingDetectionNum;

  @NonNull
  public final Switch bodySensorStLedNum;

  @NonNull
  public final Switch bodySensorStPresenceDetectionNum;

  @NonNull
  public final CustomTextView bodySensorTvFrettingDetection;

  @NonNull
  public final CustomTextView bodySensorTvHoldTimeTitle;

  @NonNull
  public final CustomTextView bodySensorTvHoldTimeValue;

  @NonNull
  public final CustomTextView bodySensorTvIndicatorLight;

  @NonNull
  public final CustomTextView bodySensorTvLight;

  @NonNull
  public final CustomTextView bodySensorTvLightNum;

  @NonNull
  public final CustomTextView bodySensorTvPresenceDetection;

  @NonNull
  public final ConstraintLayout clHoldTime;

  @NonNull
  public final ConstraintLayout clLightCompensateCoefficient;

  @NonNull
  public final ConstraintLayout clReportLightValue;

  @NonNull
  public final ConstraintLayout clSetSensitivity;

  /**
   * Holds a nested binding rather than a raw View: bind finds the headerLayout view and passes it
   * to CommonHeaderBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final CustomTextView tvLightCompensateCoefficient;

  @NonNull
  public final CustomTextView tvLightFresh;

  @NonNull
  public final CustomTextView tvReportLightValue;

  @NonNull
  public final CustomTextView tvSetSensitivity;

  /**
   * view and view2 are named after their layout IDs and typed ConstraintLayout, so those elements
   * must be ConstraintLayouts or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final ConstraintLayout view2;

  /**
   * Private, so instances come only from inflate or bind, which make sure every argument was found
   * and is non-null.
   */
  private ActivityDeviceBodySensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodySensorRvHoldTimeValueList,
      @NonNull ShowProgressSeekbar bodySensorSbIlluminationCompensationCoefficient,
      @NonNull ShowProgressSeekbar bodySensorSbLight,
      @NonNull ShowProgressSeekbar bodySensorSbSensitivity,
      @NonNull Switch bodySensorStFrettingDetectionNum, @NonNull Switch bodySensorStLedNum,
      @NonNull Switch bodySensorStPresenceDetectionNum,
      @NonNull CustomTextView bodySensorTvFrettingDetection,
      @NonNull CustomTextView bodySensorTvHoldTimeTitle,
      @NonNull CustomTextView bodySensorTvHoldTimeValue,
      @NonNull CustomTextView bodySensorTvIndicatorLight, @NonNull CustomTextView bodySensorTvLight,
      @NonNull CustomTextView bodySensorTvLightNum,
      @NonNull CustomTextView bodySensorTvPresenceDetection,
      @NonNull ConstraintLayout clHoldTime, @NonNull ConstraintLayout clLightCompensateCoefficient,
      @NonNull ConstraintLayout clReportLightValue, @NonNull ConstraintLayout clSetSensitivity,
      @NonNull CommonHeaderBinding headerLayout,
      @NonNull CustomTextView tvLightCompensateCoefficient,
      @NonNull CustomTextView tvLightFresh, @NonNull CustomTextView tvReportLightValue,
      @NonNull CustomTextView tvSetSensitivity, @NonNull ConstraintLayout view,
      @NonNull ConstraintLayout view2) {
    // Plain assignments with no checks; the non-null guarantee comes from bind breaking out before
    // this call whenever a lookup returns null.
    this.rootView = rootView;
    this.bodySensorRvHoldTimeValueList = bodySensorRvHoldTimeValueList;
    this.bodySensorSbIlluminationCompensationCoefficient = bodySensorSbIlluminationCompensationCoefficient;
    this.bodySensorSbLight = bodySensorSbLight;
    this.bodySensorSbSensitivity = bodySensorSbSensitivity;
    this.bodySensorStFrettingDetectionNum = bodySensorStFrettingDetectionNum;
    this.bodySensorStLedNum = bodySensorStLedNum;
    this.bodySensorStPresenceDetectionNum = bodySensorStPresenceDetectionNum;
    this.bodySensorTvFrettingDetection = bodySensorTvFrettingDetection;
    this.bodySensorTvHoldTimeTitle = bodySensorTvHoldTimeTitle;
    this.bodySensorTvHoldTimeValue = bodySensorTvHoldTimeValue;
    this.bodySensorTvIndicatorLight = bodySensorTvIndicatorLight;
    this.bodySensorTvLight = bodySensorTvLight;
    this.bodySensorTvLightNum = bodySensorTvLightNum;
    this.bodySensorTvPresenceDetection = bodySensorTvPresenceDetection;
    this.clHoldTime = clHoldTime;
    this.clLightCompensateCoefficient = clLightCompensateCoefficient;
    this.clReportLightValue = clReportLightValue;
    this.clSetSensitivity = clSetSensitivity;
    this.headerLayout = headerLayout;
    this.tvLightCompensateCoefficient = tvLightCompensateCoefficient;
    this.tvLightFresh = tvLightFresh;
    this.tvReportLightValue = tvReportLightValue;
    this.tvSetSensitivity = tvSetSensitivity;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with a null parent, the inflater generates no
   * LayoutParams for the root.
   */
  @NonNull
  public static ActivityDeviceBodySensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBodySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that root is
    // the inflated layout itself rather than the parent; parent is still passed so the root gets
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_device_body_sensor, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBodySensorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a full pass returns from inside it, and each failed lookup breaks to the code
    // after it with id still holding the ID that failed.
    missingId: {
      // Each id assignment comes before its lookup, so after a break id names the view that was
      // missing. Example: if body_sensor_sb_light is absent, the first two lookups succeed, id
      // becomes R.id.body_sensor_sb_light, the lookup returns null and the break carries that ID
      // out.
      id = R.id.body_sensor_rv_hold_time_value_list;
      // The result type is inferred from the declared variable, so a view of another class under
      // this ID throws ClassCastException here instead of reaching the null check.
      RecyclerView bodySensorRvHoldTimeValueList = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorRvHoldTimeValueList == null) {
        break missingId;
      }

      id = R.id.body_sensor_sb_illumination_compensation_coefficient;
      ShowProgressSeekbar bodySensorSbIlluminationCompensationCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorSbIlluminationCompensationCoefficient == null) {
        break missingId;
      }

      id = R.id.body_sensor_sb_light;
      ShowProgressSeekbar bodySensorSbLight = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorSbLight == null) {
        break missingId;
      }

      id = R.id.body_sensor_sb_sensitivity;
      ShowProgressSeekbar bodySensorSbSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorSbSensitivity == null) {
        break missingId;
      }

      id = R.id.body_sensor_st_fretting_detection_num;
      Switch bodySensorStFrettingDetectionNum = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorStFrettingDetectionNum == null) {
        break missingId;
      }

      id = R.id.body_sensor_st_led_num;
      Switch bodySensorStLedNum = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorStLedNum == null) {
        break missingId;
      }

      id = R.id.body_sensor_st_presence_detection_num;
      Switch bodySensorStPresenceDetectionNum = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorStPresenceDetectionNum == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_fretting_detection;
      CustomTextView bodySensorTvFrettingDetection = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvFrettingDetection == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_hold_time_title;
      CustomTextView bodySensorTvHoldTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvHoldTimeTitle == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_hold_time_value;
      CustomTextView bodySensorTvHoldTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvHoldTimeValue == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_indicator_light;
      CustomTextView bodySensorTvIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvIndicatorLight == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_light;
      CustomTextView bodySensorTvLight = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvLight == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_light_num;
      CustomTextView bodySensorTvLightNum = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvLightNum == null) {
        break missingId;
      }

      id = R.id.body_sensor_tv_presence_detection;
      CustomTextView bodySensorTvPresenceDetection = ViewBindings.findChildViewById(rootView, id);
      if (bodySensorTvPresenceDetection == null) {
        break missingId;
      }

      id = R.id.cl_hold_time;
      ConstraintLayout clHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (clHoldTime == null) {
        break missingId;
      }

      id = R.id.cl_light_compensate_coefficient;
      ConstraintLayout clLightCompensateCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (clLightCompensateCoefficient == null) {
        break missingId;
      }

      id = R.id.cl_report_light_value;
      ConstraintLayout clReportLightValue = ViewBindings.findChildViewById(rootView, id);
      if (clReportLightValue == null) {
        break missingId;
      }

      id = R.id.cl_set_sensitivity;
      ConstraintLayout clSetSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (clSetSensitivity == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Found as a plain View because it is handed to CommonHeaderBinding.bind rather than stored
      // directly.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws propagates before later views
      // are checked.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.tv_light_compensate_coefficient;
      CustomTextView tvLightCompensateCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (tvLightCompensateCoefficient == null) {
        break missingId;
      }

      id = R.id.tv_light_fresh;
      CustomTextView tvLightFresh = ViewBindings.findChildViewById(rootView, id);
      if (tvLightFresh == null) {
        break missingId;
      }

      id = R.id.tv_report_light_value;
      CustomTextView tvReportLightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportLightValue == null) {
        break missingId;
      }

      id = R.id.tv_set_sensitivity;
      CustomTextView tvSetSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSetSensitivity == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a missing child
      // is reported before a wrong root type would be.
      return new ActivityDeviceBodySensorBinding((ConstraintLayout) rootView,
          bodySensorRvHoldTimeValueList, bodySensorSbIlluminationCompensationCoefficient,
          bodySensorSbLight, bodySensorSbSensitivity, bodySensorStFrettingDetectionNum,
          bodySensorStLedNum, bodySensorStPresenceDetectionNum, bodySensorTvFrettingDetection,
          bodySensorTvHoldTimeTitle, bodySensorTvHoldTimeValue, bodySensorTvIndicatorLight,
          bodySensorTvLight, bodySensorTvLightNum, bodySensorTvPresenceDetection, clHoldTime,
          clLightCompensateCoefficient, clReportLightValue, clSetSensitivity, binding_headerLayout,
          tvLightCompensateCoefficient, tvLightFresh, tvReportLightValue, tvSetSensitivity, view,
          view2);
    }
    // getResourceName turns the integer ID into its full package:id/entry name, for example ending
    // in body_sensor_sb_light in the case above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract; callers never
    // get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

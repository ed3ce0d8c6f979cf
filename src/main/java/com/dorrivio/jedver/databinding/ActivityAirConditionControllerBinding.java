/*
 * Binds the air-conditioner controller layout, a tab strip and a ViewPager2 under an included
 * header, to typed fields. inflate builds the layout and hands it to bind. bind finds the tab
 * layout, the pager and the header in that order and stops at the first missing one with a
 * NullPointerException naming its resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrivio.jedver.R;

/**
 * Constructed only through bind, so each final field holds a view found in the layout.
 */
public final class ActivityAirConditionControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout airConditionControllerTbDeviceType;

  @NonNull
  public final ViewPager2 airConditionControllerVpControllerView;

  @NonNull
  public final CommonHeaderBinding headerLayout;

  private ActivityAirConditionControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout airConditionControllerTbDeviceType,
      @NonNull ViewPager2 airConditionControllerVpControllerView,
      @NonNull CommonHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.airConditionControllerTbDeviceType = airConditionControllerTbDeviceType;
    this.airConditionControllerVpControllerView = airConditionControllerVpControllerView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; it is added below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block reports the missing view.
    int id;
    // A failed lookup breaks out of this block; reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.air_condition_controller_tb_deviceType;
      TabLayout airConditionControllerTbDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerTbDeviceType == null) {
        break missingId;
      }

      id = R.id.air_condition_controller_vp_controller_view;
      ViewPager2 airConditionControllerVpControllerView = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerVpControllerView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Wraps the included header in its own binding type.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAirConditionControllerBinding((ConstraintLayout) rootView,
          airConditionControllerTbDeviceType, airConditionControllerVpControllerView,
          binding_headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

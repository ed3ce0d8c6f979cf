/*
 * Gives typed access to the views of the activity_device_sensor_select_key_name layout: an
 * included header, two RecyclerView lists and two CustomTextView labels. Either inflate overload
 * builds the view tree and passes it to bind. bind finds every required child by id and builds the
 * holder, and it can also be called on a view that is already inflated. getRoot returns the
 * ConstraintLayout root the holder was built from.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityDeviceSensorSelectKeyNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included header view, not the raw View.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView sensorKeyRvSelectKeyName;

  @NonNull
  public final RecyclerView sensorKeyRvSelectScene;

  @NonNull
  public final CustomTextView sensorKeyTvSelectKeyName;

  @NonNull
  public final CustomTextView sensorKeyTvSelectScene;

  private ActivityDeviceSensorSelectKeyNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding headerLayout, @NonNull RecyclerView sensorKeyRvSelectKeyName,
      @NonNull RecyclerView sensorKeyRvSelectScene, @NonNull CustomTextView sensorKeyTvSelectKeyName,
      @NonNull CustomTextView sensorKeyTvSelectScene) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.sensorKeyRvSelectKeyName = sensorKeyRvSelectKeyName;
    this.sensorKeyRvSelectScene = sensorKeyRvSelectScene;
    this.sensorKeyTvSelectKeyName = sensorKeyTvSelectKeyName;
    this.sensorKeyTvSelectScene = sensorKeyTvSelectScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSensorSelectKeyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSensorSelectKeyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for the root's layout params without
    // adding the root. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_sensor_select_key_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSensorSelectKeyNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in a fixed order and break out at the first id not found, which skips the
    // constructor. id then still holds that failed lookup, so if both lists are missing the report
    // names sensor_key_rv_select_key_name, the first one checked.
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.sensor_key_rv_select_key_name;
      RecyclerView sensorKeyRvSelectKeyName = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyRvSelectKeyName == null) {
        break missingId;
      }

      id = R.id.sensor_key_rv_select_scene;
      RecyclerView sensorKeyRvSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyRvSelectScene == null) {
        break missingId;
      }

      id = R.id.sensor_key_tv_select_key_name;
      CustomTextView sensorKeyTvSelectKeyName = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyTvSelectKeyName == null) {
        break missingId;
      }

      id = R.id.sensor_key_tv_select_scene;
      CustomTextView sensorKeyTvSelectScene = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyTvSelectScene == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other type throws ClassCastException at
      // this cast.
      return new ActivityDeviceSensorSelectKeyNameBinding((ConstraintLayout) rootView,
          binding_headerLayout, sensorKeyRvSelectKeyName, sensorKeyRvSelectScene,
          sensorKeyTvSelectKeyName, sensorKeyTvSelectScene);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

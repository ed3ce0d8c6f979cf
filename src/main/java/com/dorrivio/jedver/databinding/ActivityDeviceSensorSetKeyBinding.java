/*
 * Gives typed access to the activity_device_sensor_set_key layout: a RecyclerView list and an
 * included header wrapped in CommonHeaderBinding. Inflating goes through bind, which finds both
 * children by id. If one is absent, bind throws naming the first one missing; otherwise it builds
 * the holder around the ConstraintLayout root that getRoot returns.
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

public final class ActivityDeviceSensorSetKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceSensorRlSceneList;

  /**
   * Holds the binding built from the included header view, not the view itself.
   */
  @NonNull
  public final CommonHeaderBinding deviceSensorSetKeyHead;

  private ActivityDeviceSensorSetKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceSensorRlSceneList,
      @NonNull CommonHeaderBinding deviceSensorSetKeyHead) {
    this.rootView = rootView;
    this.deviceSensorRlSceneList = deviceSensorRlSceneList;
    this.deviceSensorSetKeyHead = deviceSensorSetKeyHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSensorSetKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSensorSetKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_sensor_set_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSensorSetKeyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The list is looked up first, then the header. A break on either skips the return and reaches
    // the exception with id still set to the lookup that failed.
    missingId: {
      id = R.id.device_sensor_rl_scene_list;
      RecyclerView deviceSensorRlSceneList = ViewBindings.findChildViewById(rootView, id);
      if (deviceSensorRlSceneList == null) {
        break missingId;
      }

      id = R.id.device_sensor_set_key_head;
      View deviceSensorSetKeyHead = ViewBindings.findChildViewById(rootView, id);
      if (deviceSensorSetKeyHead == null) {
        break missingId;
      }
      // The header is bound only after its view is found, so CommonHeaderBinding.bind never
      // receives null from this method.
      CommonHeaderBinding binding_deviceSensorSetKeyHead = CommonHeaderBinding.bind(deviceSensorSetKeyHead);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityDeviceSensorSetKeyBinding((ConstraintLayout) rootView,
          deviceSensorRlSceneList, binding_deviceSensorSetKeyHead);
    }
    // If the list is missing, the message carries the full package:id/device_sensor_rl_scene_list
    // name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

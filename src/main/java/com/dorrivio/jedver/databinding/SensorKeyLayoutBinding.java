/*
 * Binds a sensor_key_layout tree with a LinearLayout root to one ConstraintLayout and three
 * CustomTextViews. inflate inflates the layout, attaches it by hand when asked, and calls bind.
 * bind looks up the four children in order and throws naming the first absent id, so a returned
 * binding has no null field.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class SensorKeyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout; bind's lookup uses the same type, so a differently typed view
   * under that id throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout deviceSettingRlChangeRoom;

  @NonNull
  public final CustomTextView sensorKeyTvKeyDelete;

  @NonNull
  public final CustomTextView sensorKeyTvKeyFunction;

  @NonNull
  public final CustomTextView sensorKeyTvKeyName;

  /**
   * Private, so only bind, after finding all four views, can create an instance.
   */
  private SensorKeyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout deviceSettingRlChangeRoom,
      @NonNull CustomTextView sensorKeyTvKeyDelete,
      @NonNull CustomTextView sensorKeyTvKeyFunction, @NonNull CustomTextView sensorKeyTvKeyName) {
    this.rootView = rootView;
    this.deviceSettingRlChangeRoom = deviceSettingRlChangeRoom;
    this.sensorKeyTvKeyDelete = sensorKeyTvKeyDelete;
    this.sensorKeyTvKeyFunction = sensorKeyTvKeyFunction;
    this.sensorKeyTvKeyName = sensorKeyTvKeyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorKeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sensor_key_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorKeyLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below still knows which lookup failed.
    int id;
    missingId: {
      // Lookups run in this order; if sensor_key_tv_key_function is absent, the message names it
      // even when sensor_key_tv_key_name is also absent.
      id = R.id.device_setting_rl_change_room;
      ConstraintLayout deviceSettingRlChangeRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingRlChangeRoom == null) {
        break missingId;
      }

      id = R.id.sensor_key_tv_key_delete;
      CustomTextView sensorKeyTvKeyDelete = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyTvKeyDelete == null) {
        break missingId;
      }

      id = R.id.sensor_key_tv_key_function;
      CustomTextView sensorKeyTvKeyFunction = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyTvKeyFunction == null) {
        break missingId;
      }

      id = R.id.sensor_key_tv_key_name;
      CustomTextView sensorKeyTvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (sensorKeyTvKeyName == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed.
      return new SensorKeyLayoutBinding((LinearLayout) rootView, deviceSettingRlChangeRoom,
          sensorKeyTvKeyDelete, sensorKeyTvKeyFunction, sensorKeyTvKeyName);
    }
    // getResourceName converts the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_device_property_key_or_scene_data layout: a ConstraintLayout root with an
 * included header, a RecyclerView and a CustomTextView. Both inflate methods build the root and
 * pass it to bind. bind finds the three children in order, wraps the header in its own
 * CommonHeaderBinding, and only then calls the private constructor. A missing child stops the
 * lookup and raises a NullPointerException naming that child's id.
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

public final class ActivityDevicePropertyKeyOrSceneDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a nested binding, so the header's views are reached through it instead of being
   * found again.
   */
  @NonNull
  public final CommonHeaderBinding devicePropertyDataHead;

  @NonNull
  public final RecyclerView devicePropertyRlDeviceData;

  @NonNull
  public final CustomTextView deviceSettingTvSceneOrKeyRefresh;

  private ActivityDevicePropertyKeyOrSceneDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding devicePropertyDataHead,
      @NonNull RecyclerView devicePropertyRlDeviceData,
      @NonNull CustomTextView deviceSettingTvSceneOrKeyRefresh) {
    this.rootView = rootView;
    this.devicePropertyDataHead = devicePropertyDataHead;
    this.devicePropertyRlDeviceData = devicePropertyRlDeviceData;
    this.deviceSettingTvSceneOrKeyRefresh = deviceSettingTvSceneOrKeyRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePropertyKeyOrSceneDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePropertyKeyOrSceneDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent. addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_property_key_or_scene_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePropertyKeyOrSceneDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_property_data_head;
      // Found as a plain View because it is only used to build the header binding on the next
      // step.
      View devicePropertyDataHead = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyDataHead == null) {
        break missingId;
      }
      CommonHeaderBinding bindingDevicePropertyDataHead = CommonHeaderBinding.bind(devicePropertyDataHead);

      id = R.id.device_property_rl_device_data;
      RecyclerView devicePropertyRlDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyRlDeviceData == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_scene_or_key_refresh;
      // The view at this id must exist in this layout and be a CustomTextView or a subclass, even
      // though its id carries a device_setting prefix unlike the others here.
      CustomTextView deviceSettingTvSceneOrKeyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSceneOrKeyRefresh == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all three children were found.
      return new ActivityDevicePropertyKeyOrSceneDataBinding((ConstraintLayout) rootView,
          bindingDevicePropertyDataHead, devicePropertyRlDeviceData,
          deviceSettingTvSceneOrKeyRefresh);
    }
    // id still holds the lookup that failed. For example, if the header is present but the list is
    // not, the reported name is the one for device_property_rl_device_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

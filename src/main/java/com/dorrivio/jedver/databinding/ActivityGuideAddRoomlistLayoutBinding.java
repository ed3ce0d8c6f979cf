/*
 * Exposes the four child views of the activity_guide_add_roomlist_layout layout: a RecyclerView, a
 * background view and two CustomTextView labels. The layout is reached either through inflate,
 * which inflates and then binds, or through bind on an existing root. bind checks each id in turn
 * and throws, naming the first missing id, before any instance exists.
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

public final class ActivityGuideAddRoomlistLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView guideRoomDeviceList;

  /**
   * Typed only as View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View guideRoomDeviceListBg;

  @NonNull
  public final CustomTextView guideScanDeviceNum;

  @NonNull
  public final CustomTextView guideScanRoomName;

  /**
   * Only bind calls this, after confirming that all four views exist.
   */
  private ActivityGuideAddRoomlistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView guideRoomDeviceList, @NonNull View guideRoomDeviceListBg,
      @NonNull CustomTextView guideScanDeviceNum, @NonNull CustomTextView guideScanRoomName) {
    this.rootView = rootView;
    this.guideRoomDeviceList = guideRoomDeviceList;
    this.guideRoomDeviceListBg = guideRoomDeviceListBg;
    this.guideScanDeviceNum = guideScanDeviceNum;
    this.guideScanRoomName = guideScanRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideAddRoomlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideAddRoomlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens via addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_add_roomlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideAddRoomlistLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The first null lookup breaks out, and later ids are never checked.
    missingId: {
      id = R.id.guide_room_device_list;
      RecyclerView guideRoomDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (guideRoomDeviceList == null) {
        break missingId;
      }

      id = R.id.guide_room_device_list_bg;
      View guideRoomDeviceListBg = ViewBindings.findChildViewById(rootView, id);
      if (guideRoomDeviceListBg == null) {
        break missingId;
      }

      // Id names use the capitalised form guide_Scan_..., and they must match the layout exactly
      // or bind throws.
      id = R.id.guide_Scan_device_num;
      CustomTextView guideScanDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (guideScanDeviceNum == null) {
        break missingId;
      }

      id = R.id.guide_Scan_room_name;
      CustomTextView guideScanRoomName = ViewBindings.findChildViewById(rootView, id);
      if (guideScanRoomName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all four lookups
      // succeeded.
      return new ActivityGuideAddRoomlistLayoutBinding((ConstraintLayout) rootView,
          guideRoomDeviceList, guideRoomDeviceListBg, guideScanDeviceNum, guideScanRoomName);
    }
    // The failing id becomes a package:id/entry name, for example one ending in
    // id/guide_Scan_room_name when that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

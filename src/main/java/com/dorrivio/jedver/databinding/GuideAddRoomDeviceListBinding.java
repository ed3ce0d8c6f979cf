/*
 * Holds a typed reference to the single ImageView of layout guide_add_room_device_list, whose root
 * is a FlexboxLayout. The inflate overloads pass the inflated root to bind, which finds the
 * ImageView by guide_add_room_device and throws if it is absent.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrivio.jedver.R;

public final class GuideAddRoomDeviceListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView guideAddRoomDevice;

  private GuideAddRoomDeviceListBinding(@NonNull FlexboxLayout rootView,
      @NonNull ImageView guideAddRoomDevice) {
    this.rootView = rootView;
    this.guideAddRoomDevice = guideAddRoomDevice;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAddRoomDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for inflation without attaching; the root is added only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static GuideAddRoomDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_add_room_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAddRoomDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_add_room_device;
      ImageView guideAddRoomDevice = ViewBindings.findChildViewById(rootView, id);
      if (guideAddRoomDevice == null) {
        break missingId;
      }

      // The cast requires a FlexboxLayout root; otherwise ClassCastException is thrown here.
      return new GuideAddRoomDeviceListBinding((FlexboxLayout) rootView, guideAddRoomDevice);
    }
    // Reached only when the one lookup returned null, so id is always guide_add_room_device here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

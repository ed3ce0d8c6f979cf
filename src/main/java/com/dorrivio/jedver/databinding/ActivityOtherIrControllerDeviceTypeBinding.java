/*
 * Binds the activity_other_ir_controller_device_type layout. inflate builds the tree, and bind
 * finds a header view and a RecyclerView under the root, wrapping the header in its own
 * CommonHeaderBinding. A missing view aborts bind with an exception naming its id; otherwise the
 * private constructor stores both.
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

public final class ActivityOtherIrControllerDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included header rather than the header view itself.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView otherIrControllerDeviceType;

  private ActivityOtherIrControllerDeviceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding headerLayout,
      @NonNull RecyclerView otherIrControllerDeviceType) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.otherIrControllerDeviceType = otherIrControllerDeviceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherIrControllerDeviceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherIrControllerDeviceTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other_ir_controller_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherIrControllerDeviceTypeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Looked up as a plain View, since it is only passed on to CommonHeaderBinding.bind.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so the header is bound even in a call that later
      // fails on other_ir_controller_device_type.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.other_ir_controller_device_type;
      RecyclerView otherIrControllerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (otherIrControllerDeviceType == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityOtherIrControllerDeviceTypeBinding((ConstraintLayout) rootView,
          binding_headerLayout, otherIrControllerDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds device_item, a ConstraintLayout root with a CustomTextView named CustomTextView44, an
 * inner ConstraintLayout named constraintLayout53, and two ImageViews, imageView25 and
 * imageView26. inflate produces the view tree and hands its root to bind. bind resolves all four
 * children before building the object, so no field is null on a returned binding.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView CustomTextView44;

  /**
   * constraintLayout53 is found as a descendant of the root, so it is a distinct view from getRoot
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout53;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  private DeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView CustomTextView44, @NonNull ConstraintLayout constraintLayout53,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26) {
    this.rootView = rootView;
    this.CustomTextView44 = CustomTextView44;
    this.constraintLayout53 = constraintLayout53;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // Ids are checked in this order: CustomTextView44, constraintLayout53, imageView25,
    // imageView26. If imageView25 is missing, the block stops there with id set to imageView25,
    // and imageView26 is not searched.
    missingId: {
      id = R.id.CustomTextView44;
      CustomTextView CustomTextView44 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView44 == null) {
        break missingId;
      }

      id = R.id.constraintLayout53;
      // findChildViewById returns the view typed as the variable it is assigned to. So a view with
      // this id that is not a ConstraintLayout fails with ClassCastException rather than the
      // missing-id error.
      ConstraintLayout constraintLayout53 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout53 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      return new DeviceItemBinding((ConstraintLayout) rootView, CustomTextView44,
          constraintLayout53, imageView25, imageView26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

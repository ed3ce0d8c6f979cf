/*
 * Holds typed references to four views of layout devicemanage_device_item under a ConstraintLayout
 * root: a CustomTextView, a nested ConstraintLayout and two ImageViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds all four views by id and throws, naming
 * the id, if any is absent.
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

public final class DevicemanageDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView CustomTextView44;

  @NonNull
  public final ConstraintLayout constraintLayout53;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  private DevicemanageDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView CustomTextView44,
      @NonNull ConstraintLayout constraintLayout53, @NonNull ImageView imageView25,
      @NonNull ImageView imageView26) {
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
  public static DevicemanageDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attach false; addView runs only when attachToParent is true, and then needs a
   * non-null parent.
   */
  @NonNull
  public static DevicemanageDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.devicemanage_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicemanageDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go CustomTextView44, constraintLayout53, imageView25, imageView26, and id tracks the
    // current one. If imageView25 is absent, the lookup for imageView26 never runs and the message
    // names imageView25.
    missingId: {
      id = R.id.CustomTextView44;
      CustomTextView CustomTextView44 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView44 == null) {
        break missingId;
      }

      id = R.id.constraintLayout53;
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

      // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown here after
      // all four lookups succeed.
      return new DevicemanageDeviceItemBinding((ConstraintLayout) rootView, CustomTextView44,
          constraintLayout53, imageView25, imageView26);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

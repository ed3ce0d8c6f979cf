/*
 * Binds the fragment_other_device_no_set_controller layout, whose one required child is an
 * ImageView, under a FrameLayout root. Both inflate overloads end in bind, which returns a binding
 * only when that image is found and otherwise throws a NullPointerException naming its id.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

public final class FragmentOtherDeviceNoSetControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentOtherDeviceNoSetControllerImg;

  /**
   * Private, so the image field is set only by bind, after its null check.
   */
  private FragmentOtherDeviceNoSetControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentOtherDeviceNoSetControllerImg) {
    this.rootView = rootView;
    this.fragmentOtherDeviceNoSetControllerImg = fragmentOtherDeviceNoSetControllerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherDeviceNoSetControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherDeviceNoSetControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_other_device_no_set_controller, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherDeviceNoSetControllerBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fragment_other_device_no_set_controller_img;
      // A view of another class under this id throws ClassCastException.
      ImageView fragmentOtherDeviceNoSetControllerImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDeviceNoSetControllerImg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here, after the lookup.
      return new FragmentOtherDeviceNoSetControllerBinding((FrameLayout) rootView,
          fragmentOtherDeviceNoSetControllerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

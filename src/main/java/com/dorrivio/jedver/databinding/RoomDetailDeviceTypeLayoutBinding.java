/*
 * Inflates room_detail_device_type_layout and binds its LinearLayout root plus two children: a
 * plain View kept as roomDetailDeviceTypeUnderline and a CustomTextView. The inflate overloads
 * hand the new view to bind, which finds both ids in turn and throws on the first missing one, so
 * a constructed binding always holds non-null views.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class RoomDetailDeviceTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View roomDetailDeviceTypeUnderline;

  @NonNull
  public final CustomTextView roomDetailTvDeviceType;

  private RoomDetailDeviceTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View roomDetailDeviceTypeUnderline,
      @NonNull CustomTextView roomDetailTvDeviceType) {
    this.rootView = rootView;
    this.roomDetailDeviceTypeUnderline = roomDetailDeviceTypeUnderline;
    this.roomDetailTvDeviceType = roomDetailTvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDetailDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDetailDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_detail_device_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDetailDeviceTypeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If the underline is missing, the text view is never looked up and the exception names
      // room_detail_device_type_underline.
      id = R.id.room_detail_device_type_underline;
      View roomDetailDeviceTypeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailDeviceTypeUnderline == null) {
        break missingId;
      }

      id = R.id.room_detail_tv_device_type;
      CustomTextView roomDetailTvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailTvDeviceType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new RoomDetailDeviceTypeLayoutBinding((LinearLayout) rootView,
          roomDetailDeviceTypeUnderline, roomDetailTvDeviceType);
    }
    // Only reached via break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

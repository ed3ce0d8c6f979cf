/*
 * Inflates room_detail_device_layout, whose root is a FlexboxLayout, and binds two
 * RoundCornerImageView children, a plain ImageView and a CustomTextView to public final fields.
 * Both inflate overloads funnel into bind, which resolves the four ids one after another. The
 * constructor is reached only when all four were found, so no field can hold null. The root itself
 * is taken by cast, not by lookup.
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
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

public final class RoomDetailDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final RoundCornerImageView roomDetailImgDeviceCenterImg;

  @NonNull
  public final RoundCornerImageView roomDetailImgDeviceImg;

  @NonNull
  public final ImageView roomDetailImgSensorImg;

  @NonNull
  public final CustomTextView roomDetailTvDeviceName;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private RoomDetailDeviceLayoutBinding(@NonNull FlexboxLayout rootView,
      @NonNull RoundCornerImageView roomDetailImgDeviceCenterImg,
      @NonNull RoundCornerImageView roomDetailImgDeviceImg,
      @NonNull ImageView roomDetailImgSensorImg,
      @NonNull CustomTextView roomDetailTvDeviceName) {
    this.rootView = rootView;
    this.roomDetailImgDeviceCenterImg = roomDetailImgDeviceCenterImg;
    this.roomDetailImgDeviceImg = roomDetailImgDeviceImg;
    this.roomDetailImgSensorImg = roomDetailImgSensorImg;
    this.roomDetailTvDeviceName = roomDetailTvDeviceName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDetailDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
    // build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDetailDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_detail_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDetailDeviceLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups fixes which id gets reported: if both device images are missing, only
    // room_detail_img_device_center_Img is named in the exception.
    missingId: {
      id = R.id.room_detail_img_device_center_Img;
      RoundCornerImageView roomDetailImgDeviceCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailImgDeviceCenterImg == null) {
        break missingId;
      }

      id = R.id.room_detail_img_device_Img;
      RoundCornerImageView roomDetailImgDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailImgDeviceImg == null) {
        break missingId;
      }

      id = R.id.room_detail_img_sensor_img;
      ImageView roomDetailImgSensorImg = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailImgSensorImg == null) {
        break missingId;
      }

      id = R.id.room_detail_tv_device_name;
      CustomTextView roomDetailTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailTvDeviceName == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new RoomDetailDeviceLayoutBinding((FlexboxLayout) rootView,
          roomDetailImgDeviceCenterImg, roomDetailImgDeviceImg, roomDetailImgSensorImg,
          roomDetailTvDeviceName);
    }
    // getResourceName turns the int id into its package:type/name form for the message; reaching
    // here means the last assigned id was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_main_r_g_b_light layout in an object that holds each of its eleven
 * required child views as a typed, non-null field, plus the root ConstraintLayout. Both inflate
 * overloads end in bind. bind looks up every id in a fixed order and calls the private constructor
 * only when all eleven are found. The first missing id stops the lookups and is reported in a
 * NullPointerException. After construction nothing changes, because every field is final and set
 * exactly once.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.RgbColorView;
import com.dorrivio.jedver.ui.customView.RgbProgressView;
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

public final class ActivityMainRGBLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView mainRgbTvLampPoNum;

  @NonNull
  public final SeekBar mainSceneDetailRGBSeekBar;

  @NonNull
  public final ImageView mainSceneDetailRGBlampClose;

  @NonNull
  public final CustomTextView mainSceneDetailRGBlampDeviceName;

  @NonNull
  public final ImageView mainSceneDetailRGBlampDismiss;

  @NonNull
  public final RgbColorView mainSceneDetailRGBlampImg;

  @NonNull
  public final CustomTextView mainSceneDetailRGBlampRoomName;

  @NonNull
  public final RoundCornerImageView mainSceneDetailRgbColorLampCenterImg;

  @NonNull
  public final RoundCornerImageView mainSceneDetailRgbColorLampImg;

  @NonNull
  public final VerticalSeekBar mainSceneDetailRgbLampSeekbar;

  @NonNull
  public final RgbProgressView mainSceneDetailRgbProgressView;

  /**
   * Private, so bind is the only way in, and every instance therefore holds views that were
   * already checked for null.
   */
  private ActivityMainRGBLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView mainRgbTvLampPoNum, @NonNull SeekBar mainSceneDetailRGBSeekBar,
      @NonNull ImageView mainSceneDetailRGBlampClose,
      @NonNull CustomTextView mainSceneDetailRGBlampDeviceName,
      @NonNull ImageView mainSceneDetailRGBlampDismiss, @NonNull RgbColorView mainSceneDetailRGBlampImg,
      @NonNull CustomTextView mainSceneDetailRGBlampRoomName,
      @NonNull RoundCornerImageView mainSceneDetailRgbColorLampCenterImg,
      @NonNull RoundCornerImageView mainSceneDetailRgbColorLampImg,
      @NonNull VerticalSeekBar mainSceneDetailRgbLampSeekbar,
      @NonNull RgbProgressView mainSceneDetailRgbProgressView) {
    this.rootView = rootView;
    this.mainRgbTvLampPoNum = mainRgbTvLampPoNum;
    this.mainSceneDetailRGBSeekBar = mainSceneDetailRGBSeekBar;
    this.mainSceneDetailRGBlampClose = mainSceneDetailRGBlampClose;
    this.mainSceneDetailRGBlampDeviceName = mainSceneDetailRGBlampDeviceName;
    this.mainSceneDetailRGBlampDismiss = mainSceneDetailRGBlampDismiss;
    this.mainSceneDetailRGBlampImg = mainSceneDetailRGBlampImg;
    this.mainSceneDetailRGBlampRoomName = mainSceneDetailRGBlampRoomName;
    this.mainSceneDetailRgbColorLampCenterImg = mainSceneDetailRgbColorLampCenterImg;
    this.mainSceneDetailRgbColorLampImg = mainSceneDetailRgbColorLampImg;
    this.mainSceneDetailRgbLampSeekbar = mainSceneDetailRgbLampSeekbar;
    this.mainSceneDetailRgbProgressView = mainSceneDetailRgbProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view passed to bind, cast there to ConstraintLayout, so its type must match
    // the layout's root element.
    return rootView;
  }

  @NonNull
  public static ActivityMainRGBLightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's layout_
    // attributes are not applied until some later parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRGBLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the parent only supplies
    // layout params. Inflating with attach true would return the parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main_r_g_b_light, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRGBLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break out past the return, leaving id set to the id
    // that failed.
    missingId: {
      // The lookup order decides which id is reported. If both this view and the seek bar are
      // missing, only main_rgb_tv_lampPo_num is named. findChildViewById searches the root's
      // descendants, not the root itself.
      id = R.id.main_rgb_tv_lampPo_num;
      CustomTextView mainRgbTvLampPoNum = ViewBindings.findChildViewById(rootView, id);
      if (mainRgbTvLampPoNum == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_RGB_SeekBar;
      // The generic result is cast to the declared type on assignment, so a view whose type
      // differs from the layout fails with ClassCastException instead of the missing-view error.
      SeekBar mainSceneDetailRGBSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRGBSeekBar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_RGBlamp_close;
      ImageView mainSceneDetailRGBlampClose = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRGBlampClose == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_RGBlamp_deviceName;
      CustomTextView mainSceneDetailRGBlampDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRGBlampDeviceName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_RGBlamp_dismiss;
      ImageView mainSceneDetailRGBlampDismiss = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRGBlampDismiss == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_RGBlamp_Img;
      RgbColorView mainSceneDetailRGBlampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRGBlampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_RGBlamp_roomName;
      CustomTextView mainSceneDetailRGBlampRoomName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRGBlampRoomName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_color_lamp_center_img;
      RoundCornerImageView mainSceneDetailRgbColorLampCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbColorLampCenterImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_color_lamp_img;
      RoundCornerImageView mainSceneDetailRgbColorLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbColorLampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_lamp_seekbar;
      VerticalSeekBar mainSceneDetailRgbLampSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbLampSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_Rgb_progressView;
      RgbProgressView mainSceneDetailRgbProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbProgressView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityMainRGBLightBinding((ConstraintLayout) rootView, mainRgbTvLampPoNum,
          mainSceneDetailRGBSeekBar, mainSceneDetailRGBlampClose, mainSceneDetailRGBlampDeviceName,
          mainSceneDetailRGBlampDismiss, mainSceneDetailRGBlampImg, mainSceneDetailRGBlampRoomName,
          mainSceneDetailRgbColorLampCenterImg, mainSceneDetailRgbColorLampImg,
          mainSceneDetailRgbLampSeekbar, mainSceneDetailRgbProgressView);
    }
    // Resolves the numeric id to its package:type/entry name, so the message names the view, as in
    // an entry ending id/main_sceneDetail_RGB_SeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

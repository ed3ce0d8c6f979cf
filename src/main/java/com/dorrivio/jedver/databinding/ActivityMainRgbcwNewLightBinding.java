/*
 * Turns the view tree of the activity_main_rgbcw_new_light layout into one object with a typed
 * field for each view. Either inflate overload builds the tree from the layout resource and hands
 * its root to bind. bind looks up each required view by id under that root, in a fixed order. Only
 * when every lookup succeeds does bind call the private constructor, so a built binding never
 * holds a null view. The first missing view instead aborts bind with an exception naming its id,
 * and callers then read the views through the public fields and getRoot.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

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

/**
 * Holds view references only; nothing here reads or changes view state, so callers wire listeners
 * and values onto the exposed views themselves.
 */
public final class ActivityMainRgbcwNewLightBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is filled by casting the
   * root that bind receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvCw;

  @NonNull
  public final CustomTextView ctvCwValue;

  @NonNull
  public final CustomTextView ctvRgb;

  @NonNull
  public final CustomTextView mainRgbCwTvCwLampPoNum;

  @NonNull
  public final CustomTextView mainRgbCwTvRgbLampPoNum;

  @NonNull
  public final SeekBar mainSceneDetailCwBottomSeekbar;

  @NonNull
  public final ImageView mainSceneDetailRgbCwClose;

  @NonNull
  public final VerticalSeekBar mainSceneDetailRgbCwCwSeekbar;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwDeviceName;

  @NonNull
  public final ImageView mainSceneDetailRgbCwDismiss;

  @NonNull
  public final ImageView mainSceneDetailRgbCwLampImg;

  /**
   * Found by id like the other views, and kept as a separate field from rootView, which bind
   * receives rather than looks up.
   */
  @NonNull
  public final ConstraintLayout mainSceneDetailRgbCwLayout;

  @NonNull
  public final RgbColorView mainSceneDetailRgbCwRgbLampImg;

  @NonNull
  public final VerticalSeekBar mainSceneDetailRgbCwRgbLampSeekbar;

  @NonNull
  public final RgbProgressView mainSceneDetailRgbCwRgbProgressView;

  @NonNull
  public final SeekBar mainSceneDetailRgbCwRgbSeekbar;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwRoomName;

  @NonNull
  public final Switch mainSceneDetailRgbCwStCwChangeMode;

  @NonNull
  public final Switch mainSceneDetailRgbCwStRgbChangeMode;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwTvCwMode;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwTvRgbMode;

  /**
   * Private, so bind is the only path to an instance; each argument is stored unchanged in its
   * final field, and the NonNull annotations hold because bind passes nothing it has not
   * null-checked.
   */
  private ActivityMainRgbcwNewLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvCw, @NonNull CustomTextView ctvCwValue,
      @NonNull CustomTextView ctvRgb, @NonNull CustomTextView mainRgbCwTvCwLampPoNum,
      @NonNull CustomTextView mainRgbCwTvRgbLampPoNum,
      @NonNull SeekBar mainSceneDetailCwBottomSeekbar, @NonNull ImageView mainSceneDetailRgbCwClose,
      @NonNull VerticalSeekBar mainSceneDetailRgbCwCwSeekbar,
      @NonNull CustomTextView mainSceneDetailRgbCwDeviceName,
      @NonNull ImageView mainSceneDetailRgbCwDismiss, @NonNull ImageView mainSceneDetailRgbCwLampImg,
      @NonNull ConstraintLayout mainSceneDetailRgbCwLayout,
      @NonNull RgbColorView mainSceneDetailRgbCwRgbLampImg,
      @NonNull VerticalSeekBar mainSceneDetailRgbCwRgbLampSeekbar,
      @NonNull RgbProgressView mainSceneDetailRgbCwRgbProgressView,
      @NonNull SeekBar mainSceneDetailRgbCwRgbSeekbar,
      @NonNull CustomTextView mainSceneDetailRgbCwRoomName,
      @NonNull Switch mainSceneDetailRgbCwStCwChangeMode,
      @NonNull Switch mainSceneDetailRgbCwStRgbChangeMode,
      @NonNull CustomTextView mainSceneDetailRgbCwTvCwMode,
      @NonNull CustomTextView mainSceneDetailRgbCwTvRgbMode) {
    this.rootView = rootView;
    this.ctvCw = ctvCw;
    this.ctvCwValue = ctvCwValue;
    this.ctvRgb = ctvRgb;
    this.mainRgbCwTvCwLampPoNum = mainRgbCwTvCwLampPoNum;
    this.mainRgbCwTvRgbLampPoNum = mainRgbCwTvRgbLampPoNum;
    this.mainSceneDetailCwBottomSeekbar = mainSceneDetailCwBottomSeekbar;
    this.mainSceneDetailRgbCwClose = mainSceneDetailRgbCwClose;
    this.mainSceneDetailRgbCwCwSeekbar = mainSceneDetailRgbCwCwSeekbar;
    this.mainSceneDetailRgbCwDeviceName = mainSceneDetailRgbCwDeviceName;
    this.mainSceneDetailRgbCwDismiss = mainSceneDetailRgbCwDismiss;
    this.mainSceneDetailRgbCwLampImg = mainSceneDetailRgbCwLampImg;
    this.mainSceneDetailRgbCwLayout = mainSceneDetailRgbCwLayout;
    this.mainSceneDetailRgbCwRgbLampImg = mainSceneDetailRgbCwRgbLampImg;
    this.mainSceneDetailRgbCwRgbLampSeekbar = mainSceneDetailRgbCwRgbLampSeekbar;
    this.mainSceneDetailRgbCwRgbProgressView = mainSceneDetailRgbCwRgbProgressView;
    this.mainSceneDetailRgbCwRgbSeekbar = mainSceneDetailRgbCwRgbSeekbar;
    this.mainSceneDetailRgbCwRoomName = mainSceneDetailRgbCwRoomName;
    this.mainSceneDetailRgbCwStCwChangeMode = mainSceneDetailRgbCwStCwChangeMode;
    this.mainSceneDetailRgbCwStRgbChangeMode = mainSceneDetailRgbCwStRgbChangeMode;
    this.mainSceneDetailRgbCwTvCwMode = mainSceneDetailRgbCwTvCwMode;
    this.mainSceneDetailRgbCwTvRgbMode = mainSceneDetailRgbCwTvRgbMode;
  }

  /**
   * Returns the ConstraintLayout that was given to bind, the top of the inflated tree, as the same
   * object rather than a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place it.
   */
  @NonNull
  public static ActivityMainRgbcwNewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRgbcwNewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_main_rgbcw_new_light, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required view fails in bind just as
    // a direct bind call would.
    return bind(root);
  }

  /**
   * Accepts any root view, for example one inflated elsewhere; it must be a ConstraintLayout for
   * the final cast, and each id is searched among the views under it.
   */
  @NonNull
  public static ActivityMainRgbcwNewLightBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return with break, straight to the
    // shared throw after the block, while id still holds the id that was not found.
    missingId: {
      id = R.id.ctv_cw;
      CustomTextView ctvCw = ViewBindings.findChildViewById(rootView, id);
      // The checks run in declaration order and stop at the first miss, so if both ctv_cw_value
      // and ctv_rgb were absent, only ctv_cw_value would be reported.
      if (ctvCw == null) {
        break missingId;
      }

      id = R.id.ctv_cw_value;
      CustomTextView ctvCwValue = ViewBindings.findChildViewById(rootView, id);
      if (ctvCwValue == null) {
        break missingId;
      }

      id = R.id.ctv_rgb;
      CustomTextView ctvRgb = ViewBindings.findChildViewById(rootView, id);
      if (ctvRgb == null) {
        break missingId;
      }

      id = R.id.main_rgb_cw_tv_cw_lampPo_num;
      CustomTextView mainRgbCwTvCwLampPoNum = ViewBindings.findChildViewById(rootView, id);
      if (mainRgbCwTvCwLampPoNum == null) {
        break missingId;
      }

      id = R.id.main_rgb_cw_tv_rgb_lampPo_num;
      CustomTextView mainRgbCwTvRgbLampPoNum = ViewBindings.findChildViewById(rootView, id);
      if (mainRgbCwTvRgbLampPoNum == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_cw_bottom_seekbar;
      SeekBar mainSceneDetailCwBottomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailCwBottomSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_close;
      ImageView mainSceneDetailRgbCwClose = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwClose == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_cw_seekbar;
      VerticalSeekBar mainSceneDetailRgbCwCwSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwCwSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_deviceName;
      CustomTextView mainSceneDetailRgbCwDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwDeviceName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_dismiss;
      ImageView mainSceneDetailRgbCwDismiss = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwDismiss == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_lamp_img;
      ImageView mainSceneDetailRgbCwLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwLampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_layout;
      ConstraintLayout mainSceneDetailRgbCwLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwLayout == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_rgb_lamp_Img;
      RgbColorView mainSceneDetailRgbCwRgbLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwRgbLampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_rgb_lamp_seekbar;
      VerticalSeekBar mainSceneDetailRgbCwRgbLampSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwRgbLampSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_rgb_progressView;
      RgbProgressView mainSceneDetailRgbCwRgbProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwRgbProgressView == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_rgb_seekbar;
      SeekBar mainSceneDetailRgbCwRgbSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwRgbSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_roomName;
      CustomTextView mainSceneDetailRgbCwRoomName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwRoomName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_st_cw_change_mode;
      Switch mainSceneDetailRgbCwStCwChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwStCwChangeMode == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_st_rgb_change_mode;
      Switch mainSceneDetailRgbCwStRgbChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwStRgbChangeMode == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_tv_cw_mode;
      CustomTextView mainSceneDetailRgbCwTvCwMode = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwTvCwMode == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_tv_rgb_mode;
      CustomTextView mainSceneDetailRgbCwTvRgbMode = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwTvRgbMode == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout, even though all of its children
      // were found.
      return new ActivityMainRgbcwNewLightBinding((ConstraintLayout) rootView, ctvCw, ctvCwValue,
          ctvRgb, mainRgbCwTvCwLampPoNum, mainRgbCwTvRgbLampPoNum, mainSceneDetailCwBottomSeekbar,
          mainSceneDetailRgbCwClose, mainSceneDetailRgbCwCwSeekbar, mainSceneDetailRgbCwDeviceName,
          mainSceneDetailRgbCwDismiss, mainSceneDetailRgbCwLampImg, mainSceneDetailRgbCwLayout,
          mainSceneDetailRgbCwRgbLampImg, mainSceneDetailRgbCwRgbLampSeekbar,
          mainSceneDetailRgbCwRgbProgressView, mainSceneDetailRgbCwRgbSeekbar,
          mainSceneDetailRgbCwRoomName, mainSceneDetailRgbCwStCwChangeMode,
          mainSceneDetailRgbCwStRgbChangeMode, mainSceneDetailRgbCwTvCwMode,
          mainSceneDetailRgbCwTvRgbMode);
    }
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // names an entry such as id/ctv_cw_value rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means callers never receive a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_main_rgb_cw_light layout in an object that exposes twenty-one
 * required child views as typed, non-null fields, plus the root ConstraintLayout. Among them are
 * two nested ConstraintLayout groups and a Switch. The inflate overloads produce the view tree and
 * always hand it to bind. bind checks every id in a fixed order and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 * The fields are final and assigned once, so an instance never changes after bind returns.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dorrivio.jedver.ui.customView.MySeekBar;
import com.dorrivio.jedver.ui.customView.RgbColorView;
import com.dorrivio.jedver.ui.customView.RgbProgressView;
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

/**
 * Each public field points at a view inside the tree returned by getRoot. Views in that tree that
 * are not listed here have no field and must be found by id directly.
 */
public final class ActivityMainRgbCwLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView mainRgbCwTvCwLampPoNum;

  @NonNull
  public final CustomTextView mainRgbCwTvRgbLampPoNum;

  @NonNull
  public final ImageView mainSceneDetailRgbCwClose;

  @NonNull
  public final FrameLayout mainSceneDetailRgbCwCwLampImg;

  @NonNull
  public final ImageView mainSceneDetailRgbCwCwLampLongTouchImg;

  /**
   * This is a ConstraintLayout nested inside the root, not the root itself. bind finds it with the
   * same descendant search as the leaf views.
   */
  @NonNull
  public final ConstraintLayout mainSceneDetailRgbCwCwLayout;

  @NonNull
  public final VerticalSeekBar mainSceneDetailRgbCwCwSeekbar;

  @NonNull
  public final MySeekBar mainSceneDetailRgbCwCwTopSeekbar;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwDeviceName;

  @NonNull
  public final ImageView mainSceneDetailRgbCwDismiss;

  @NonNull
  public final RoundCornerImageView mainSceneDetailRgbCwLampCenterImg;

  @NonNull
  public final RoundCornerImageView mainSceneDetailRgbCwLampImg;

  @NonNull
  public final RgbColorView mainSceneDetailRgbCwRgbLampImg;

  @NonNull
  public final VerticalSeekBar mainSceneDetailRgbCwRgbLampSeekbar;

  @NonNull
  public final ConstraintLayout mainSceneDetailRgbCwRgbLayout;

  @NonNull
  public final RgbProgressView mainSceneDetailRgbCwRgbProgressView;

  @NonNull
  public final SeekBar mainSceneDetailRgbCwRgbSeekbar;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwRoomName;

  @NonNull
  public final Switch mainSceneDetailRgbCwStChangeMode;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwTvCwMode;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwTvRgbMode;

  /**
   * Private and reached only from bind. The argument order here must match the order in bind's
   * return statement, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ActivityMainRgbCwLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView mainRgbCwTvCwLampPoNum,
      @NonNull CustomTextView mainRgbCwTvRgbLampPoNum,
      @NonNull ImageView mainSceneDetailRgbCwClose, @NonNull FrameLayout mainSceneDetailRgbCwCwLampImg,
      @NonNull ImageView mainSceneDetailRgbCwCwLampLongTouchImg,
      @NonNull ConstraintLayout mainSceneDetailRgbCwCwLayout,
      @NonNull VerticalSeekBar mainSceneDetailRgbCwCwSeekbar,
      @NonNull MySeekBar mainSceneDetailRgbCwCwTopSeekbar,
      @NonNull CustomTextView mainSceneDetailRgbCwDeviceName,
      @NonNull ImageView mainSceneDetailRgbCwDismiss,
      @NonNull RoundCornerImageView mainSceneDetailRgbCwLampCenterImg,
      @NonNull RoundCornerImageView mainSceneDetailRgbCwLampImg,
      @NonNull RgbColorView mainSceneDetailRgbCwRgbLampImg,
      @NonNull VerticalSeekBar mainSceneDetailRgbCwRgbLampSeekbar,
      @NonNull ConstraintLayout mainSceneDetailRgbCwRgbLayout,
      @NonNull RgbProgressView mainSceneDetailRgbCwRgbProgressView,
      @NonNull SeekBar mainSceneDetailRgbCwRgbSeekbar,
      @NonNull CustomTextView mainSceneDetailRgbCwRoomName,
      @NonNull Switch mainSceneDetailRgbCwStChangeMode,
      @NonNull CustomTextView mainSceneDetailRgbCwTvCwMode,
      @NonNull CustomTextView mainSceneDetailRgbCwTvRgbMode) {
    this.rootView = rootView;
    this.mainRgbCwTvCwLampPoNum = mainRgbCwTvCwLampPoNum;
    this.mainRgbCwTvRgbLampPoNum = mainRgbCwTvRgbLampPoNum;
    this.mainSceneDetailRgbCwClose = mainSceneDetailRgbCwClose;
    this.mainSceneDetailRgbCwCwLampImg = mainSceneDetailRgbCwCwLampImg;
    this.mainSceneDetailRgbCwCwLampLongTouchImg = mainSceneDetailRgbCwCwLampLongTouchImg;
    this.mainSceneDetailRgbCwCwLayout = mainSceneDetailRgbCwCwLayout;
    this.mainSceneDetailRgbCwCwSeekbar = mainSceneDetailRgbCwCwSeekbar;
    this.mainSceneDetailRgbCwCwTopSeekbar = mainSceneDetailRgbCwCwTopSeekbar;
    this.mainSceneDetailRgbCwDeviceName = mainSceneDetailRgbCwDeviceName;
    this.mainSceneDetailRgbCwDismiss = mainSceneDetailRgbCwDismiss;
    this.mainSceneDetailRgbCwLampCenterImg = mainSceneDetailRgbCwLampCenterImg;
    this.mainSceneDetailRgbCwLampImg = mainSceneDetailRgbCwLampImg;
    this.mainSceneDetailRgbCwRgbLampImg = mainSceneDetailRgbCwRgbLampImg;
    this.mainSceneDetailRgbCwRgbLampSeekbar = mainSceneDetailRgbCwRgbLampSeekbar;
    this.mainSceneDetailRgbCwRgbLayout = mainSceneDetailRgbCwRgbLayout;
    this.mainSceneDetailRgbCwRgbProgressView = mainSceneDetailRgbCwRgbProgressView;
    this.mainSceneDetailRgbCwRgbSeekbar = mainSceneDetailRgbCwRgbSeekbar;
    this.mainSceneDetailRgbCwRoomName = mainSceneDetailRgbCwRoomName;
    this.mainSceneDetailRgbCwStChangeMode = mainSceneDetailRgbCwStChangeMode;
    this.mainSceneDetailRgbCwTvCwMode = mainSceneDetailRgbCwTvCwMode;
    this.mainSceneDetailRgbCwTvRgbMode = mainSceneDetailRgbCwTvRgbMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind after its cast to ConstraintLayout. Hosts typically pass this
    // to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMainRgbCwLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is then created without
    // parent-derived layout params, and the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRgbCwLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attaching was requested. Inflating with true
    // would return parent rather than the layout root, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_main_rgb_cw_light, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException, so callers
      // must pair the flag with a real parent.
      parent.addView(root);
    }
    // Attachment, when requested, has already happened, so bind receives a view that may already
    // sit inside parent. Its lookups are unaffected by that.
    return bind(root);
  }

  @NonNull
  public static ActivityMainRgbCwLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labeled block instead of nested ifs: every failed lookup breaks to the shared error path
    // below, and id still holds the id that was being looked up.
    missingId: {
      // The checks run in a fixed order and stop at the first failure. If the cw lamp number text
      // and the switch were both absent, only main_rgb_cw_tv_cw_lampPo_num would be reported.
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

      id = R.id.main_sceneDetail_rgb_cw_close;
      ImageView mainSceneDetailRgbCwClose = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwClose == null) {
        break missingId;
      }

      // Only the declared type is enforced. findChildViewById is generic, so a view of another
      // type under this id fails with ClassCastException on assignment rather than producing the
      // missing-view message.
      id = R.id.main_sceneDetail_rgb_cw_cw_lamp_Img;
      FrameLayout mainSceneDetailRgbCwCwLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwCwLampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_cw_lamp_long_touch_img;
      ImageView mainSceneDetailRgbCwCwLampLongTouchImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwCwLampLongTouchImg == null) {
        break missingId;
      }

      // findChildViewById only looks below the given root. An id placed on the root element itself
      // would not be found and would be reported as missing.
      id = R.id.main_sceneDetail_rgb_cw_cw_layout;
      ConstraintLayout mainSceneDetailRgbCwCwLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwCwLayout == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_cw_seekbar;
      VerticalSeekBar mainSceneDetailRgbCwCwSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwCwSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_cw_top_seekbar;
      MySeekBar mainSceneDetailRgbCwCwTopSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwCwTopSeekbar == null) {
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

      id = R.id.main_sceneDetail_rgb_cw_lamp_center_img;
      RoundCornerImageView mainSceneDetailRgbCwLampCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwLampCenterImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_lamp_img;
      RoundCornerImageView mainSceneDetailRgbCwLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwLampImg == null) {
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

      // The second nested group. Views inside either nested group are still found by this
      // descendant search, so they need no separate binding.
      id = R.id.main_sceneDetail_rgb_cw_rgb_layout;
      ConstraintLayout mainSceneDetailRgbCwRgbLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwRgbLayout == null) {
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

      // The Switch is the only platform compound button bound here. Like every other view, it must
      // be present, or the whole binding fails.
      id = R.id.main_sceneDetail_rgb_cw_st_change_mode;
      Switch mainSceneDetailRgbCwStChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailRgbCwStChangeMode == null) {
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

      // Reached only when all twenty-one lookups returned non-null, which is what allows every
      // field to be declared NonNull. The cast requires the layout root to be a ConstraintLayout.
      return new ActivityMainRgbCwLightBinding((ConstraintLayout) rootView, mainRgbCwTvCwLampPoNum,
          mainRgbCwTvRgbLampPoNum, mainSceneDetailRgbCwClose, mainSceneDetailRgbCwCwLampImg,
          mainSceneDetailRgbCwCwLampLongTouchImg, mainSceneDetailRgbCwCwLayout,
          mainSceneDetailRgbCwCwSeekbar, mainSceneDetailRgbCwCwTopSeekbar,
          mainSceneDetailRgbCwDeviceName, mainSceneDetailRgbCwDismiss,
          mainSceneDetailRgbCwLampCenterImg, mainSceneDetailRgbCwLampImg,
          mainSceneDetailRgbCwRgbLampImg, mainSceneDetailRgbCwRgbLampSeekbar,
          mainSceneDetailRgbCwRgbLayout, mainSceneDetailRgbCwRgbProgressView,
          mainSceneDetailRgbCwRgbSeekbar, mainSceneDetailRgbCwRoomName,
          mainSceneDetailRgbCwStChangeMode, mainSceneDetailRgbCwTvCwMode,
          mainSceneDetailRgbCwTvRgbMode);
    }
    // Converts the int id into its package:type/entry resource name, so the error identifies the
    // view by its layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not caught here. Any inflate call on a layout missing one
    // of these ids fails in the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_set_rgbcw_new_default_mode layout to typed final fields, which
 * the names sort into CW and RGB controls (labels, seek bars, mode switches, lamp images) plus a
 * shared header. The inflate overloads build the tree and pass its root to bind. bind looks each
 * child up by id in a fixed order and throws at the first one missing, so a returned instance
 * never holds a null field. The root must be a ConstraintLayout; it backs both getRoot and the
 * container field, so those two are one object.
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

public final class ActivitySetRgbcwNewDefaultModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextView ctvCw;

  @NonNull
  public final CustomTextView ctvCwValue;

  @NonNull
  public final CustomTextView ctvRgb;

  @NonNull
  public final CustomTextView ctvRgbCwSaveMode;

  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final CustomTextView mainRgbCwTvCwLampPoNum;

  @NonNull
  public final CustomTextView mainRgbCwTvRgbLampPoNum;

  /**
   * A plain SeekBar, distinct from the VerticalSeekBar fields below. Code that handles these
   * sliders together has to respect the two declared types.
   */
  @NonNull
  public final SeekBar mainSceneDetailCwBottomSeekbar;

  /**
   * Declared as VerticalSeekBar, so the layout element under this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final VerticalSeekBar mainSceneDetailRgbCwCwSeekbar;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwDeviceName;

  @NonNull
  public final ImageView mainSceneDetailRgbCwDismiss;

  @NonNull
  public final ImageView mainSceneDetailRgbCwLampImg;

  @NonNull
  public final ConstraintLayout mainSceneDetailRgbCwLayout;

  /**
   * Typed as RgbColorView rather than ImageView, so the layout must declare that class under this
   * id.
   */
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

  /**
   * One Switch for CW here and one for RGB below. Both must exist in the layout or bind throws,
   * even on a screen that uses only one.
   */
  @NonNull
  public final Switch mainSceneDetailRgbCwStCwChangeMode;

  @NonNull
  public final Switch mainSceneDetailRgbCwStRgbChangeMode;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwTvCwMode;

  @NonNull
  public final CustomTextView mainSceneDetailRgbCwTvRgbMode;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * so a swap would still compile but put views in the wrong fields.
   */
  private ActivitySetRgbcwNewDefaultModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CustomTextView ctvCw,
      @NonNull CustomTextView ctvCwValue, @NonNull CustomTextView ctvRgb,
      @NonNull CustomTextView ctvRgbCwSaveMode, @NonNull CommonHeaderBinding headerLayout,
      @NonNull CustomTextView mainRgbCwTvCwLampPoNum,
      @NonNull CustomTextView mainRgbCwTvRgbLampPoNum,
      @NonNull SeekBar mainSceneDetailCwBottomSeekbar,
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
    this.container = container;
    this.ctvCw = ctvCw;
    this.ctvCwValue = ctvCwValue;
    this.ctvRgb = ctvRgb;
    this.ctvRgbCwSaveMode = ctvRgbCwSaveMode;
    this.headerLayout = headerLayout;
    this.mainRgbCwTvCwLampPoNum = mainRgbCwTvCwLampPoNum;
    this.mainRgbCwTvRgbLampPoNum = mainRgbCwTvRgbLampPoNum;
    this.mainSceneDetailCwBottomSeekbar = mainSceneDetailCwBottomSeekbar;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetRgbcwNewDefaultModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetRgbcwNewDefaultModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_set_rgbcw_new_default_mode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetRgbcwNewDefaultModeBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to report its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException before
      // any child id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on, id holds the id being checked, and the failure path after the block reports
      // that id.
      id = R.id.ctv_cw;
      CustomTextView ctvCw = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ctv_rgb_cw_save_mode;
      CustomTextView ctvRgbCwSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (ctvRgbCwSaveMode == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Looked up as a plain View because it is handed to CommonHeaderBinding.bind, which binds
      // the header's own children.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces ahead of a missing id
      // later in this list.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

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

      // As with every lookup here, the result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException rather than breaking out.
      id = R.id.main_sceneDetail_cw_bottom_seekbar;
      SeekBar mainSceneDetailCwBottomSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailCwBottomSeekbar == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_rgb_cw_cw_seekbar;
      // The CW and RGB vertical bars have separate ids, so each one is checked and reported on its
      // own.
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
      // RgbProgressView is a custom type, so the layout must declare that exact class or a
      // subclass under this id.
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

      // Reached only when every lookup succeeded. The arguments follow the constructor's order,
      // and the root is passed twice: once as rootView and once as container.
      return new ActivitySetRgbcwNewDefaultModeBinding((ConstraintLayout) rootView, container,
          ctvCw, ctvCwValue, ctvRgb, ctvRgbCwSaveMode, binding_headerLayout,
          mainRgbCwTvCwLampPoNum, mainRgbCwTvRgbLampPoNum, mainSceneDetailCwBottomSeekbar,
          mainSceneDetailRgbCwCwSeekbar, mainSceneDetailRgbCwDeviceName,
          mainSceneDetailRgbCwDismiss, mainSceneDetailRgbCwLampImg, mainSceneDetailRgbCwLayout,
          mainSceneDetailRgbCwRgbLampImg, mainSceneDetailRgbCwRgbLampSeekbar,
          mainSceneDetailRgbCwRgbProgressView, mainSceneDetailRgbCwRgbSeekbar,
          mainSceneDetailRgbCwRoomName, mainSceneDetailRgbCwStCwChangeMode,
          mainSceneDetailRgbCwStRgbChangeMode, mainSceneDetailRgbCwTvCwMode,
          mainSceneDetailRgbCwTvRgbMode);
    }
    // Runs only after a break, so id is the first missing view in lookup order. For example, if
    // ctv_cw and ctv_rgb are both absent, only ctv_cw is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

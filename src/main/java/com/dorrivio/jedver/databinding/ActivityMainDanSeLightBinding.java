/*
 * Binds the views of the activity_main_dan_se_light layout to typed, final fields. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up nine children by id:
 * three CustomTextViews, two ImageViews, three RoundCornerImageViews and one VerticalSeekBar.
 * Every field is a plain view; none is wrapped in a nested binding. bind builds the object through
 * the private constructor only when all nine are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.dorrivio.jedver.ui.customView.VerticalSeekBar;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

public final class ActivityMainDanSeLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView mainOneTvLampPoNum;

  @NonNull
  public final ImageView mainSceneDetailLampClose;

  @NonNull
  public final CustomTextView mainSceneDetailLampDeviceName;

  @NonNull
  public final ImageView mainSceneDetailLampDismiss;

  @NonNull
  public final RoundCornerImageView mainSceneDetailLampImg;

  @NonNull
  public final CustomTextView mainSceneDetailLampRoomName;

  @NonNull
  public final RoundCornerImageView mainSceneDetailOneColorLampCenterImg;

  @NonNull
  public final RoundCornerImageView mainSceneDetailOneColorLampImg;

  @NonNull
  public final VerticalSeekBar mainSceneDetailOneLampSeekbar;

  /**
   * Private and reached only from bind after all nine lookups succeed, so every field refers to a
   * view found under this root.
   */
  private ActivityMainDanSeLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView mainOneTvLampPoNum, @NonNull ImageView mainSceneDetailLampClose,
      @NonNull CustomTextView mainSceneDetailLampDeviceName,
      @NonNull ImageView mainSceneDetailLampDismiss,
      @NonNull RoundCornerImageView mainSceneDetailLampImg,
      @NonNull CustomTextView mainSceneDetailLampRoomName,
      @NonNull RoundCornerImageView mainSceneDetailOneColorLampCenterImg,
      @NonNull RoundCornerImageView mainSceneDetailOneColorLampImg,
      @NonNull VerticalSeekBar mainSceneDetailOneLampSeekbar) {
    this.rootView = rootView;
    this.mainOneTvLampPoNum = mainOneTvLampPoNum;
    this.mainSceneDetailLampClose = mainSceneDetailLampClose;
    this.mainSceneDetailLampDeviceName = mainSceneDetailLampDeviceName;
    this.mainSceneDetailLampDismiss = mainSceneDetailLampDismiss;
    this.mainSceneDetailLampImg = mainSceneDetailLampImg;
    this.mainSceneDetailLampRoomName = mainSceneDetailLampRoomName;
    this.mainSceneDetailOneColorLampCenterImg = mainSceneDetailOneColorLampCenterImg;
    this.mainSceneDetailOneColorLampImg = mainSceneDetailOneColorLampImg;
    this.mainSceneDetailOneLampSeekbar = mainSceneDetailOneLampSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDanSeLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() into a hierarchy
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDanSeLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if any, only shapes the root's layout params,
    // and the addView below does the attaching. attachToParent true with a null parent throws a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_main_dan_se_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDanSeLightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id holds whichever lookup is running, so a break reports the first missing view in order,
    // main_one_tv_lampPo_num first and main_sceneDetail_one_lamp_seekbar last.
    missingId: {
      id = R.id.main_one_tv_lampPo_num;
      CustomTextView mainOneTvLampPoNum = ViewBindings.findChildViewById(rootView, id);
      if (mainOneTvLampPoNum == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_lamp_close;
      ImageView mainSceneDetailLampClose = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailLampClose == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_lamp_deviceName;
      CustomTextView mainSceneDetailLampDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailLampDeviceName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_lamp_dismiss;
      ImageView mainSceneDetailLampDismiss = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailLampDismiss == null) {
        break missingId;
      }

      // These id names mix case, as in lamp_Img and lampPo; resource ids are case-sensitive, so
      // each must match the layout's spelling exactly for the R.id field to exist.
      id = R.id.main_sceneDetail_lamp_Img;
      RoundCornerImageView mainSceneDetailLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailLampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_lamp_roomName;
      CustomTextView mainSceneDetailLampRoomName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailLampRoomName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_one_color_lamp_center_img;
      // Both the center_img and lamp_img lookups are typed RoundCornerImageView; if the view under
      // either id is of another class, the assignment throws ClassCastException instead of the
      // missing-id error.
      RoundCornerImageView mainSceneDetailOneColorLampCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailOneColorLampCenterImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_one_color_lamp_img;
      RoundCornerImageView mainSceneDetailOneColorLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailOneColorLampImg == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_one_lamp_seekbar;
      VerticalSeekBar mainSceneDetailOneLampSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailOneLampSeekbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The nine views must follow the
      // constructor's parameter order, where same-typed arguments such as the
      // RoundCornerImageViews could be swapped without a compile error.
      return new ActivityMainDanSeLightBinding((ConstraintLayout) rootView, mainOneTvLampPoNum,
          mainSceneDetailLampClose, mainSceneDetailLampDeviceName, mainSceneDetailLampDismiss,
          mainSceneDetailLampImg, mainSceneDetailLampRoomName, mainSceneDetailOneColorLampCenterImg,
          mainSceneDetailOneColorLampImg, mainSceneDetailOneLampSeekbar);
    }
    // Only reached by a break; getResourceName gives package:id/entry, so a missing seekbar yields
    // a message ending in :id/main_sceneDetail_one_lamp_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_main_switch_light layout to typed fields in the same way.
 * inflate builds the tree and passes its root to bind, which finds each required view by id, in
 * order. It builds the binding only if every view is present; otherwise it throws and names the
 * first missing id.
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
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

public final class ActivityMainSwitchLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainSceneDetailLampClose;

  @NonNull
  public final CustomTextView mainSceneDetailLampDeviceName;

  @NonNull
  public final ImageView mainSceneDetailLampDismiss;

  @NonNull
  public final CustomTextView mainSceneDetailLampRoomName;

  @NonNull
  public final RoundCornerImageView mainSceneDetailOneColorLampImg;

  /**
   * Private, so only bind constructs it, and only after checking every argument for null.
   */
  private ActivityMainSwitchLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainSceneDetailLampClose,
      @NonNull CustomTextView mainSceneDetailLampDeviceName,
      @NonNull ImageView mainSceneDetailLampDismiss,
      @NonNull CustomTextView mainSceneDetailLampRoomName,
      @NonNull RoundCornerImageView mainSceneDetailOneColorLampImg) {
    this.rootView = rootView;
    this.mainSceneDetailLampClose = mainSceneDetailLampClose;
    this.mainSceneDetailLampDeviceName = mainSceneDetailLampDeviceName;
    this.mainSceneDetailLampDismiss = mainSceneDetailLampDismiss;
    this.mainSceneDetailLampRoomName = mainSceneDetailLampRoomName;
    this.mainSceneDetailOneColorLampImg = mainSceneDetailOneColorLampImg;
  }

  /**
   * Returns the root handed to bind, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSwitchLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSwitchLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_switch_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSwitchLightBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves id set to the failed lookup. For example, if the close image and device
    // name exist but the dismiss image does not, id is R.id.main_sceneDetail_lamp_dismiss, and the
    // throw below names it.
    missingId: {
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

      id = R.id.main_sceneDetail_lamp_roomName;
      CustomTextView mainSceneDetailLampRoomName = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailLampRoomName == null) {
        break missingId;
      }

      id = R.id.main_sceneDetail_one_color_lamp_img;
      RoundCornerImageView mainSceneDetailOneColorLampImg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneDetailOneColorLampImg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ActivityMainSwitchLightBinding((ConstraintLayout) rootView,
          mainSceneDetailLampClose, mainSceneDetailLampDeviceName, mainSceneDetailLampDismiss,
          mainSceneDetailLampRoomName, mainSceneDetailOneColorLampImg);
    }
    // The name is read from the root's Resources, so the message shows the entry name rather than
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

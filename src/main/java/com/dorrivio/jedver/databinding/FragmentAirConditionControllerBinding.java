/*
 * Binds the fragment_air_condition_controller layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up twenty-seven descendant views by id
 * and passes them with the root to the private constructor. Every instance therefore comes from a
 * completed lookup, and each of its fields is non-null. bind checks the ids in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it instead of
 * returning a partial binding. The root must be a FrameLayout, and each view found must match the
 * type of its field.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.HarmmonySCBTextView;

/**
 * Implements ViewBinding, so callers can reach the root through getRoot; every view field is
 * public and final and is set once by the constructor.
 */
public final class FragmentAirConditionControllerBinding implements ViewBinding {
  /**
   * The same view bind was called with, cast to FrameLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The six ConstraintLayout fields hold the views found under the matching cl_ ids; none is ever
   * reassigned after bind.
   */
  @NonNull
  public final ConstraintLayout airConditionControlClMode;

  @NonNull
  public final ConstraintLayout airConditionControlClPower;

  @NonNull
  public final ConstraintLayout airConditionControlClStatus;

  @NonNull
  public final ConstraintLayout airConditionControlClTemp;

  @NonNull
  public final ConstraintLayout airConditionControlClWindDirection;

  @NonNull
  public final ConstraintLayout airConditionControlClWindSpeed;

  /**
   * Typed as plain View, so any view class may sit under this id; the second and third line fields
   * are typed the same way.
   */
  @NonNull
  public final View airConditionControlFirstLine;

  @NonNull
  public final ImageView airConditionControlImgModeShow;

  @NonNull
  public final ImageView airConditionControlImgPowerShow;

  @NonNull
  public final ImageView airConditionControlImgTemp;

  @NonNull
  public final ImageView airConditionControlImgTempAdd;

  @NonNull
  public final ImageView airConditionControlImgTempReduce;

  @NonNull
  public final ImageView airConditionControlImgTempShow;

  @NonNull
  public final ImageView airConditionControlImgWindDirectionShow;

  @NonNull
  public final ImageView airConditionControlImgWindSpeedShow;

  @NonNull
  public final View airConditionControlSecondLine;

  @NonNull
  public final View airConditionControlThirdLine;

  @NonNull
  public final CustomTextView airConditionControlTvMode;

  /**
   * Unlike the neighbouring text fields this one is a plain TextView, so the layout may use
   * TextView or any subclass of it under this id.
   */
  @NonNull
  public final TextView airConditionControlTvModeShow;

  @NonNull
  public final CustomTextView airConditionControlTvPower;

  @NonNull
  public final CustomTextView airConditionControlTvPowerShow;

  @NonNull
  public final CustomTextView airConditionControlTvTemp;

  /**
   * The only field typed as HarmmonySCBTextView; if the view under this id is of another class,
   * bind throws ClassCastException.
   */
  @NonNull
  public final HarmmonySCBTextView airConditionControlTvTempShow;

  @NonNull
  public final CustomTextView airConditionControlTvWindDirection;

  @NonNull
  public final CustomTextView airConditionControlTvWindDirectionShow;

  @NonNull
  public final CustomTextView airConditionControlTvWindSpeed;

  @NonNull
  public final CustomTextView airConditionControlTvWindSpeedShow;

  /**
   * Private, so instances exist only through bind, which passes views already checked for null.
   * Arguments are positional and many share a type: swapping two ConstraintLayout or
   * CustomTextView arguments here or in bind still compiles but binds the wrong views to the
   * fields.
   */
  private FragmentAirConditionControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout airConditionControlClMode,
      @NonNull ConstraintLayout airConditionControlClPower,
      @NonNull ConstraintLayout airConditionControlClStatus,
      @NonNull ConstraintLayout airConditionControlClTemp,
      @NonNull ConstraintLayout airConditionControlClWindDirection,
      @NonNull ConstraintLayout airConditionControlClWindSpeed,
      @NonNull View airConditionControlFirstLine, @NonNull ImageView airConditionControlImgModeShow,
      @NonNull ImageView airConditionControlImgPowerShow,
      @NonNull ImageView airConditionControlImgTemp,
      @NonNull ImageView airConditionControlImgTempAdd,
      @NonNull ImageView airConditionControlImgTempReduce,
      @NonNull ImageView airConditionControlImgTempShow,
      @NonNull ImageView airConditionControlImgWindDirectionShow,
      @NonNull ImageView airConditionControlImgWindSpeedShow,
      @NonNull View airConditionControlSecondLine, @NonNull View airConditionControlThirdLine,
      @NonNull CustomTextView airConditionControlTvMode, @NonNull TextView airConditionControlTvModeShow,
      @NonNull CustomTextView airConditionControlTvPower,
      @NonNull CustomTextView airConditionControlTvPowerShow,
      @NonNull CustomTextView airConditionControlTvTemp,
      @NonNull HarmmonySCBTextView airConditionControlTvTempShow,
      @NonNull CustomTextView airConditionControlTvWindDirection,
      @NonNull CustomTextView airConditionControlTvWindDirectionShow,
      @NonNull CustomTextView airConditionControlTvWindSpeed,
      @NonNull CustomTextView airConditionControlTvWindSpeedShow) {
    this.rootView = rootView;
    this.airConditionControlClMode = airConditionControlClMode;
    this.airConditionControlClPower = airConditionControlClPower;
    this.airConditionControlClStatus = airConditionControlClStatus;
    this.airConditionControlClTemp = airConditionControlClTemp;
    this.airConditionControlClWindDirection = airConditionControlClWindDirection;
    this.airConditionControlClWindSpeed = airConditionControlClWindSpeed;
    this.airConditionControlFirstLine = airConditionControlFirstLine;
    this.airConditionControlImgModeShow = airConditionControlImgModeShow;
    this.airConditionControlImgPowerShow = airConditionControlImgPowerShow;
    this.airConditionControlImgTemp = airConditionControlImgTemp;
    this.airConditionControlImgTempAdd = airConditionControlImgTempAdd;
    this.airConditionControlImgTempReduce = airConditionControlImgTempReduce;
    this.airConditionControlImgTempShow = airConditionControlImgTempShow;
    this.airConditionControlImgWindDirectionShow = airConditionControlImgWindDirectionShow;
    this.airConditionControlImgWindSpeedShow = airConditionControlImgWindSpeedShow;
    this.airConditionControlSecondLine = airConditionControlSecondLine;
    this.airConditionControlThirdLine = airConditionControlThirdLine;
    this.airConditionControlTvMode = airConditionControlTvMode;
    this.airConditionControlTvModeShow = airConditionControlTvModeShow;
    this.airConditionControlTvPower = airConditionControlTvPower;
    this.airConditionControlTvPowerShow = airConditionControlTvPowerShow;
    this.airConditionControlTvTemp = airConditionControlTvTemp;
    this.airConditionControlTvTempShow = airConditionControlTvTempShow;
    this.airConditionControlTvWindDirection = airConditionControlTvWindDirection;
    this.airConditionControlTvWindDirectionShow = airConditionControlTvWindDirectionShow;
    this.airConditionControlTvWindSpeed = airConditionControlTvWindSpeed;
    this.airConditionControlTvWindSpeedShow = airConditionControlTvWindSpeedShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, and the object is the same one passed to bind,
    // which on the inflate paths is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentAirConditionControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params, so a
    // caller that adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirConditionControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, so the view returned here is the layout's own root rather than the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_air_condition_controller, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. The searches cover
   * rootView's descendants, and rootView itself must be a FrameLayout.
   */
  @NonNull
  public static FragmentAirConditionControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the failing id; the return at its end is the only way bind completes normally.
    missingId: {
      id = R.id.air_condition_control_cl_mode;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the local's type, so a view of another class fails here with ClassCastException rather
      // than producing null.
      ConstraintLayout airConditionControlClMode = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlClMode == null) {
        break missingId;
      }

      id = R.id.air_condition_control_cl_power;
      // Lookups stop at the first miss: if this one fails, id is air_condition_control_cl_power,
      // and later ids go unchecked even if some are also missing.
      ConstraintLayout airConditionControlClPower = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlClPower == null) {
        break missingId;
      }

      id = R.id.air_condition_control_cl_status;
      ConstraintLayout airConditionControlClStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlClStatus == null) {
        break missingId;
      }

      id = R.id.air_condition_control_cl_temp;
      ConstraintLayout airConditionControlClTemp = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlClTemp == null) {
        break missingId;
      }

      id = R.id.air_condition_control_cl_wind_direction;
      ConstraintLayout airConditionControlClWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlClWindDirection == null) {
        break missingId;
      }

      id = R.id.air_condition_control_cl_wind_speed;
      ConstraintLayout airConditionControlClWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlClWindSpeed == null) {
        break missingId;
      }

      id = R.id.air_condition_control_first_line;
      View airConditionControlFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlFirstLine == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_mode_show;
      ImageView airConditionControlImgModeShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgModeShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_power_show;
      ImageView airConditionControlImgPowerShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgPowerShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_temp;
      ImageView airConditionControlImgTemp = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgTemp == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_temp_add;
      ImageView airConditionControlImgTempAdd = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgTempAdd == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_temp_reduce;
      ImageView airConditionControlImgTempReduce = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgTempReduce == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_temp_show;
      ImageView airConditionControlImgTempShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgTempShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_wind_direction_show;
      ImageView airConditionControlImgWindDirectionShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgWindDirectionShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_img_wind_speed_show;
      ImageView airConditionControlImgWindSpeedShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlImgWindSpeedShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_second_line;
      View airConditionControlSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlSecondLine == null) {
        break missingId;
      }

      id = R.id.air_condition_control_third_line;
      View airConditionControlThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlThirdLine == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_mode;
      CustomTextView airConditionControlTvMode = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvMode == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_mode_show;
      // Assigned to TextView, so this lookup accepts any TextView subclass under
      // air_condition_control_tv_mode_show.
      TextView airConditionControlTvModeShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvModeShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_power;
      CustomTextView airConditionControlTvPower = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvPower == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_power_show;
      CustomTextView airConditionControlTvPowerShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvPowerShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_temp;
      CustomTextView airConditionControlTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvTemp == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_temp_show;
      HarmmonySCBTextView airConditionControlTvTempShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvTempShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_wind_direction;
      CustomTextView airConditionControlTvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvWindDirection == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_wind_direction_show;
      CustomTextView airConditionControlTvWindDirectionShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvWindDirectionShow == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_wind_speed;
      CustomTextView airConditionControlTvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvWindSpeed == null) {
        break missingId;
      }

      id = R.id.air_condition_control_tv_wind_speed_show;
      // The last lookup; reaching the return below means all twenty-seven views were found.
      CustomTextView airConditionControlTvWindSpeedShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControlTvWindSpeedShow == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a missing view is reported
      // before a wrong root type, which throws ClassCastException here.
      return new FragmentAirConditionControllerBinding((FrameLayout) rootView,
          airConditionControlClMode, airConditionControlClPower, airConditionControlClStatus,
          airConditionControlClTemp, airConditionControlClWindDirection,
          airConditionControlClWindSpeed, airConditionControlFirstLine,
          airConditionControlImgModeShow, airConditionControlImgPowerShow,
          airConditionControlImgTemp, airConditionControlImgTempAdd,
          airConditionControlImgTempReduce, airConditionControlImgTempShow,
          airConditionControlImgWindDirectionShow, airConditionControlImgWindSpeedShow,
          airConditionControlSecondLine, airConditionControlThirdLine, airConditionControlTvMode,
          airConditionControlTvModeShow, airConditionControlTvPower, airConditionControlTvPowerShow,
          airConditionControlTvTemp, airConditionControlTvTempShow,
          airConditionControlTvWindDirection, airConditionControlTvWindDirectionShow,
          airConditionControlTvWindSpeed, airConditionControlTvWindSpeedShow);
    }
    // getResourceName gives the full package:type/entry form, so a miss at the power container
    // yields a name ending in id/air_condition_control_cl_power.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

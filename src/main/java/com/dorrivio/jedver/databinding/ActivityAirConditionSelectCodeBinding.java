/*
 * Turns one screen layout into typed view references. inflate builds the view tree from
 * R.layout.activity_air_condition_select_code and hands it to bind, which looks up each required
 * child by ID and stops at the first one it cannot find. The returned object holds the root, one
 * final reference per child, and a nested CommonHeaderBinding for the header section, so callers
 * reach views through fields instead of repeated lookups. Instances share no state: each bind call
 * does its own lookups and returns a new object.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the references for one inflated copy of the layout. Every field is final and set once in
 * the private constructor, which only bind calls, so code holding an instance can use any field
 * without a null check.
 */
public final class ActivityAirConditionSelectCodeBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails at that cast with a ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Like every other child field, these buttons are found by ID inside the root. No listeners are
   * set in this code; whoever owns the binding wires them.
   */
  @NonNull public final Button airConditionSelectCodeBtConfigSuccess;

  @NonNull public final Button airConditionSelectCodeBtNo;

  @NonNull public final Button airConditionSelectCodeBtYes;

  /**
   * Stored as ConstraintLayout, so each of these IDs must name a ConstraintLayout or a subclass in
   * the XML. Otherwise the assignment in bind fails at runtime with a ClassCastException.
   */
  @NonNull public final ConstraintLayout airConditionSelectCodeClConfigDialog;

  @NonNull public final ConstraintLayout airConditionSelectCodeClMode;

  @NonNull public final ConstraintLayout airConditionSelectCodeClPower;

  @NonNull public final ConstraintLayout airConditionSelectCodeClStatus;

  @NonNull public final ConstraintLayout airConditionSelectCodeClTemp;

  @NonNull public final ConstraintLayout airConditionSelectCodeClWindDirection;

  @NonNull public final ConstraintLayout airConditionSelectCodeClWindSpeed;

  /**
   * Declared as CustomTextView, like most text fields here. If the XML element type for this ID
   * changes, this field and the matching local in bind must change together.
   */
  @NonNull public final CustomTextView airConditionSelectCodeEtNotice;

  /**
   * Typed only as View, so any element type is accepted for this ID and for the other two line
   * fields. bind checks only that the view is present.
   */
  @NonNull public final View airConditionSelectCodeFirstLine;

  @NonNull public final ImageView airConditionSelectCodeImgModeShow;

  @NonNull public final ImageView airConditionSelectCodeImgPowerShow;

  @NonNull public final ImageView airConditionSelectCodeImgTemp;

  @NonNull public final ImageView airConditionSelectCodeImgTempAdd;

  @NonNull public final ImageView airConditionSelectCodeImgTempReduce;

  @NonNull public final ImageView airConditionSelectCodeImgTempShow;

  @NonNull public final ImageView airConditionSelectCodeImgWindDirectionShow;

  @NonNull public final ImageView airConditionSelectCodeImgWindSpeedShow;

  @NonNull public final View airConditionSelectCodeSecondLine;

  @NonNull public final View airConditionSelectCodeThirdLine;

  @NonNull public final CustomTextView airConditionSelectCodeTvMode;

  /**
   * This is the one text field typed as a plain TextView rather than CustomTextView, so the XML
   * element for this ID only needs to be a TextView or one of its subclasses.
   */
  @NonNull public final TextView airConditionSelectCodeTvModeShow;

  @NonNull public final CustomTextView airConditionSelectCodeTvNotice;

  @NonNull public final CustomTextView airConditionSelectCodeTvPower;

  @NonNull public final CustomTextView airConditionSelectCodeTvPowerShow;

  @NonNull public final CustomTextView airConditionSelectCodeTvSelectBrand;

  @NonNull public final CustomTextView airConditionSelectCodeTvTemp;

  /**
   * This is the only field of type HarmmonySCBTextView, so the XML view with this ID must be that
   * class or a subclass of it.
   */
  @NonNull public final HarmmonySCBTextView airConditionSelectCodeTvTempShow;

  @NonNull public final CustomTextView airConditionSelectCodeTvWindDirection;

  @NonNull public final CustomTextView airConditionSelectCodeTvWindDirectionShow;

  @NonNull public final CustomTextView airConditionSelectCodeTvWindSpeed;

  @NonNull public final CustomTextView airConditionSelectCodeTvWindSpeedShow;

  /**
   * A nested binding rather than a raw view. bind finds the header's root by R.id.headerLayout and
   * passes it to CommonHeaderBinding.bind, so the header's children are reached through this
   * object.
   */
  @NonNull public final CommonHeaderBinding headerLayout;

  /**
   * Only stores references; all lookups and null checks happen earlier in bind. The parameter
   * order must match the argument order of the single call in bind. Many parameters share a type,
   * so swapping two of them would still compile and would wire the wrong views.
   */
  private ActivityAirConditionSelectCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button airConditionSelectCodeBtConfigSuccess,
      @NonNull Button airConditionSelectCodeBtNo, @NonNull Button airConditionSelectCodeBtYes,
      @NonNull ConstraintLayout airConditionSelectCodeClConfigDialog,
      @NonNull ConstraintLayout airConditionSelectCodeClMode,
      @NonNull ConstraintLayout airConditionSelectCodeClPower,
      @NonNull ConstraintLayout airConditionSelectCodeClStatus,
      @NonNull ConstraintLayout airConditionSelectCodeClTemp,
      @NonNull ConstraintLayout airConditionSelectCodeClWindDirection,
      @NonNull ConstraintLayout airConditionSelectCodeClWindSpeed,
      @NonNull CustomTextView airConditionSelectCodeEtNotice,
      @NonNull View airConditionSelectCodeFirstLine,
      @NonNull ImageView airConditionSelectCodeImgModeShow,
      @NonNull ImageView airConditionSelectCodeImgPowerShow,
      @NonNull ImageView airConditionSelectCodeImgTemp,
      @NonNull ImageView airConditionSelectCodeImgTempAdd,
      @NonNull ImageView airConditionSelectCodeImgTempReduce,
      @NonNull ImageView airConditionSelectCodeImgTempShow,
      @NonNull ImageView airConditionSelectCodeImgWindDirectionShow,
      @NonNull ImageView airConditionSelectCodeImgWindSpeedShow,
      @NonNull View airConditionSelectCodeSecondLine,
      @NonNull View airConditionSelectCodeThirdLine,
      @NonNull CustomTextView airConditionSelectCodeTvMode,
      @NonNull TextView airConditionSelectCodeTvModeShow,
      @NonNull CustomTextView airConditionSelectCodeTvNotice,
      @NonNull CustomTextView airConditionSelectCodeTvPower,
      @NonNull CustomTextView airConditionSelectCodeTvPowerShow,
      @NonNull CustomTextView airConditionSelectCodeTvSelectBrand,
      @NonNull CustomTextView airConditionSelectCodeTvTemp,
      @NonNull HarmmonySCBTextView airConditionSelectCodeTvTempShow,
      @NonNull CustomTextView airConditionSelectCodeTvWindDirection,
      @NonNull CustomTextView airConditionSelectCodeTvWindDirectionShow,
      @NonNull CustomTextView airConditionSelectCodeTvWindSpeed,
      @NonNull CustomTextView airConditionSelectCodeTvWindSpeedShow,
      @NonNull CommonHeaderBinding headerLayout) {
    // None of these assignments checks for null. The non-null guarantee on every field comes from
    // bind reaching the constructor only after all of its checks pass.
    this.rootView = rootView;
    this.airConditionSelectCodeBtConfigSuccess = airConditionSelectCodeBtConfigSuccess;
    this.airConditionSelectCodeBtNo = airConditionSelectCodeBtNo;
    this.airConditionSelectCodeBtYes = airConditionSelectCodeBtYes;
    this.airConditionSelectCodeClConfigDialog = airConditionSelectCodeClConfigDialog;
    this.airConditionSelectCodeClMode = airConditionSelectCodeClMode;
    this.airConditionSelectCodeClPower = airConditionSelectCodeClPower;
    this.airConditionSelectCodeClStatus = airConditionSelectCodeClStatus;
    this.airConditionSelectCodeClTemp = airConditionSelectCodeClTemp;
    this.airConditionSelectCodeClWindDirection = airConditionSelectCodeClWindDirection;
    this.airConditionSelectCodeClWindSpeed = airConditionSelectCodeClWindSpeed;
    this.airConditionSelectCodeEtNotice = airConditionSelectCodeEtNotice;
    this.airConditionSelectCodeFirstLine = airConditionSelectCodeFirstLine;
    this.airConditionSelectCodeImgModeShow = airConditionSelectCodeImgModeShow;
    this.airConditionSelectCodeImgPowerShow = airConditionSelectCodeImgPowerShow;
    this.airConditionSelectCodeImgTemp = airConditionSelectCodeImgTemp;
    this.airConditionSelectCodeImgTempAdd = airConditionSelectCodeImgTempAdd;
    this.airConditionSelectCodeImgTempReduce = airConditionSelectCodeImgTempReduce;
    this.airConditionSelectCodeImgTempShow = airConditionSelectCodeImgTempShow;
    this.airConditionSelectCodeImgWindDirectionShow = airConditionSelectCodeImgWindDirectionShow;
    this.airConditionSelectCodeImgWindSpeedShow = airConditionSelectCodeImgWindSpeedShow;
    this.airConditionSelectCodeSecondLine = airConditionSelectCodeSecondLine;
    this.airConditionSelectCodeThirdLine = airConditionSelectCodeThirdLine;
    this.airConditionSelectCodeTvMode = airConditionSelectCodeTvMode;
    this.airConditionSelectCodeTvModeShow = airConditionSelectCodeTvModeShow;
    this.airConditionSelectCodeTvNotice = airConditionSelectCodeTvNotice;
    this.airConditionSelectCodeTvPower = airConditionSelectCodeTvPower;
    this.airConditionSelectCodeTvPowerShow = airConditionSelectCodeTvPowerShow;
    this.airConditionSelectCodeTvSelectBrand = airConditionSelectCodeTvSelectBrand;
    this.airConditionSelectCodeTvTemp = airConditionSelectCodeTvTemp;
    this.airConditionSelectCodeTvTempShow = airConditionSelectCodeTvTempShow;
    this.airConditionSelectCodeTvWindDirection = airConditionSelectCodeTvWindDirection;
    this.airConditionSelectCodeTvWindDirectionShow = airConditionSelectCodeTvWindDirectionShow;
    this.airConditionSelectCodeTvWindSpeed = airConditionSelectCodeTvWindSpeed;
    this.airConditionSelectCodeTvWindSpeedShow = airConditionSelectCodeTvWindSpeedShow;
    this.headerLayout = headerLayout;
  }

  /**
   * Implements ViewBinding. Returns the same view object that was passed to bind, so changes made
   * through it appear in the live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Because the inflater gets no container, the
   * layout_ attributes on the XML root are not turned into layout parameters until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityAirConditionSelectCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the attachToParent branch never runs on this path, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityAirConditionSelectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than the parent. A
    // non-null parent still lets the inflater build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_air_condition_select_code, parent, false);
    // Attaching here, after inflation, has the same end result as letting the inflater attach. It
    // also keeps root, not the parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so the ID checks in bind run for every instance created by
    // inflation.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns a binding only if all of them are
   * found. The first missing ID cancels the remaining lookups, and a view of the wrong class fails
   * with ClassCastException at its assignment. It can also bind a view tree built elsewhere, as
   * long as that tree contains every ID and its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityAirConditionSelectCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // A labeled block used as a forward jump. Each break skips the remaining lookups and the
    // return and lands at the error path below. The success path leaves the block only by
    // returning.
    missingId: {
      id = R.id.air_condition_select_code_bt_config_success;
      // findChildViewById searches under rootView and returns null when nothing matches rather
      // than throwing. The null checks that follow depend on that.
      Button airConditionSelectCodeBtConfigSuccess = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeBtConfigSuccess == null) {
        // Example: if the config-success button is absent, control leaves here with id still equal
        // to R.id.air_condition_select_code_bt_config_success, and no later view is looked up.
        break missingId;
      }

      id = R.id.air_condition_select_code_bt_no;
      Button airConditionSelectCodeBtNo = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeBtNo == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_bt_yes;
      Button airConditionSelectCodeBtYes = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeBtYes == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_config_dialog;
      // Each lookup repeats the same three steps: set id, find, break on null. Adding a required
      // view needs all three, plus a field, a constructor parameter and an argument in the same
      // position.
      ConstraintLayout airConditionSelectCodeClConfigDialog = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClConfigDialog == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_mode;
      ConstraintLayout airConditionSelectCodeClMode = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClMode == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_power;
      ConstraintLayout airConditionSelectCodeClPower = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClPower == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_status;
      ConstraintLayout airConditionSelectCodeClStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClStatus == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_temp;
      ConstraintLayout airConditionSelectCodeClTemp = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClTemp == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_wind_direction;
      ConstraintLayout airConditionSelectCodeClWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClWindDirection == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_cl_wind_speed;
      ConstraintLayout airConditionSelectCodeClWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeClWindSpeed == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_et_notice;
      CustomTextView airConditionSelectCodeEtNotice = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeEtNotice == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_first_line;
      View airConditionSelectCodeFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeFirstLine == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_mode_show;
      ImageView airConditionSelectCodeImgModeShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgModeShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_power_show;
      ImageView airConditionSelectCodeImgPowerShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgPowerShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_temp;
      ImageView airConditionSelectCodeImgTemp = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgTemp == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_temp_add;
      ImageView airConditionSelectCodeImgTempAdd = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgTempAdd == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_temp_reduce;
      ImageView airConditionSelectCodeImgTempReduce = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgTempReduce == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_temp_show;
      ImageView airConditionSelectCodeImgTempShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgTempShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_wind_direction_show;
      ImageView airConditionSelectCodeImgWindDirectionShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgWindDirectionShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_img_wind_speed_show;
      ImageView airConditionSelectCodeImgWindSpeedShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeImgWindSpeedShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_second_line;
      View airConditionSelectCodeSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeSecondLine == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_third_line;
      View airConditionSelectCodeThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeThirdLine == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_mode;
      CustomTextView airConditionSelectCodeTvMode = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvMode == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_mode_show;
      // Assigned to a TextView local to match its field, so any TextView subclass in the XML also
      // passes this step.
      TextView airConditionSelectCodeTvModeShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvModeShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_notice;
      CustomTextView airConditionSelectCodeTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvNotice == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_power;
      CustomTextView airConditionSelectCodeTvPower = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvPower == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_power_show;
      CustomTextView airConditionSelectCodeTvPowerShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvPowerShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_select_brand;
      CustomTextView airConditionSelectCodeTvSelectBrand = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvSelectBrand == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_temp;
      CustomTextView airConditionSelectCodeTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvTemp == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_temp_show;
      HarmmonySCBTextView airConditionSelectCodeTvTempShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvTempShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_wind_direction;
      CustomTextView airConditionSelectCodeTvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvWindDirection == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_wind_direction_show;
      CustomTextView airConditionSelectCodeTvWindDirectionShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvWindDirectionShow == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_wind_speed;
      CustomTextView airConditionSelectCodeTvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvWindSpeed == null) {
        break missingId;
      }

      id = R.id.air_condition_select_code_tv_wind_speed_show;
      CustomTextView airConditionSelectCodeTvWindSpeedShow = ViewBindings.findChildViewById(rootView, id);
      if (airConditionSelectCodeTvWindSpeedShow == null) {
        break missingId;
      }

      // The header is looked up as a plain View because its children are resolved separately, by
      // CommonHeaderBinding.bind just below.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after the header view is confirmed present. Any exception thrown inside
      // CommonHeaderBinding.bind propagates out of this method uncaught.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // Reached only when every lookup above returned non-null. The cast of rootView is the last
      // check, and the argument order mirrors the constructor's parameter list exactly.
      return new ActivityAirConditionSelectCodeBinding((ConstraintLayout) rootView,
          airConditionSelectCodeBtConfigSuccess, airConditionSelectCodeBtNo,
          airConditionSelectCodeBtYes, airConditionSelectCodeClConfigDialog,
          airConditionSelectCodeClMode, airConditionSelectCodeClPower,
          airConditionSelectCodeClStatus, airConditionSelectCodeClTemp,
          airConditionSelectCodeClWindDirection, airConditionSelectCodeClWindSpeed,
          airConditionSelectCodeEtNotice, airConditionSelectCodeFirstLine,
          airConditionSelectCodeImgModeShow, airConditionSelectCodeImgPowerShow,
          airConditionSelectCodeImgTemp, airConditionSelectCodeImgTempAdd,
          airConditionSelectCodeImgTempReduce, airConditionSelectCodeImgTempShow,
          airConditionSelectCodeImgWindDirectionShow, airConditionSelectCodeImgWindSpeedShow,
          airConditionSelectCodeSecondLine, airConditionSelectCodeThirdLine,
          airConditionSelectCodeTvMode, airConditionSelectCodeTvModeShow,
          airConditionSelectCodeTvNotice, airConditionSelectCodeTvPower,
          airConditionSelectCodeTvPowerShow, airConditionSelectCodeTvSelectBrand,
          airConditionSelectCodeTvTemp, airConditionSelectCodeTvTempShow,
          airConditionSelectCodeTvWindDirection, airConditionSelectCodeTvWindDirectionShow,
          airConditionSelectCodeTvWindSpeed, airConditionSelectCodeTvWindSpeedShow,
          binding_headerLayout);
    }
    // Converts the numeric ID into its full resource name, of the form package:type/entry, so the
    // message names the missing view. For example, it ends in id/air_condition_select_code_bt_yes
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several views are absent.
    // Restoring that one view may simply expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

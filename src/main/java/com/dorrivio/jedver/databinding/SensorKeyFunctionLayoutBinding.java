/*
 * Turns a sensor_key_function_layout view tree into one object holding its LinearLayout root and
 * twenty-five typed child views: two Buttons, five EditTexts, five ImageViews, two
 * RelativeLayouts, six CustomTextViews, one RadioGroup and four RadioButtons. The inflate
 * overloads inflate the layout, optionally attach it, and hand the root to bind. bind looks up
 * each child by id in a fixed order, then calls the private constructor only if every lookup found
 * a view. The first absent id ends the lookups and throws an exception naming that id, so a
 * returned binding never holds a null field.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class SensorKeyFunctionLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object that bind received and
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once, from the view that bind found under device_setting_bt_set_key_cancel, so callers can
   * use it without a null check.
   */
  @NonNull
  public final Button deviceSettingBtSetKeyCancel;

  @NonNull
  public final Button deviceSettingBtSetKeySuccess;

  /**
   * The EditText, ImageView and CustomTextView fields follow the same rule, each filled from the
   * id that matches its name in snake case.
   */
  @NonNull
  public final EditText deviceSettingEtLightPreset;

  @NonNull
  public final EditText deviceSettingEtSetKeyName;

  @NonNull
  public final EditText deviceSettingEtSetOfftime;

  @NonNull
  public final EditText deviceSettingEtSetOntime;

  @NonNull
  public final EditText deviceSettingEtSetTime;

  @NonNull
  public final ImageView deviceSettingImClearKeyName;

  @NonNull
  public final ImageView deviceSettingImClearLightPreset;

  @NonNull
  public final ImageView deviceSettingImClearOfftime;

  @NonNull
  public final ImageView deviceSettingImClearOntime;

  @NonNull
  public final ImageView deviceSettingImClearTime;

  /**
   * One of the two fields declared as RelativeLayout, and the lookup in bind is typed the same
   * way; changing a field's type means changing that local as well.
   */
  @NonNull
  public final RelativeLayout deviceSettingRlSetKeyName;

  @NonNull
  public final CustomTextView deviceSettingTvLightPreset;

  @NonNull
  public final CustomTextView deviceSettingTvSetKeyFuctionTitle;

  @NonNull
  public final CustomTextView deviceSettingTvSetKeyName;

  /**
   * Declared as RelativeLayout, not CustomTextView; bind's lookup for
   * device_setting_tv_set_light_preset uses the same type.
   */
  @NonNull
  public final RelativeLayout deviceSettingTvSetLightPreset;

  @NonNull
  public final CustomTextView deviceSettingTvSetOfftime;

  @NonNull
  public final CustomTextView deviceSettingTvSetOntime;

  @NonNull
  public final CustomTextView deviceSettingTvSetTime;

  /**
   * The four RadioButtons are held as fields separate from selectFunction; this class does not
   * link them, so any grouping comes only from the layout.
   */
  @NonNull
  public final RadioButton selectBHD;

  @NonNull
  public final RadioButton selectCW;

  @NonNull
  public final RadioGroup selectFunction;

  @NonNull
  public final RadioButton selectLight;

  @NonNull
  public final RadioButton selectScene;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; the
   * constructor stores the references without checks.
   */
  private SensorKeyFunctionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button deviceSettingBtSetKeyCancel, @NonNull Button deviceSettingBtSetKeySuccess,
      @NonNull EditText deviceSettingEtLightPreset, @NonNull EditText deviceSettingEtSetKeyName,
      @NonNull EditText deviceSettingEtSetOfftime, @NonNull EditText deviceSettingEtSetOntime,
      @NonNull EditText deviceSettingEtSetTime, @NonNull ImageView deviceSettingImClearKeyName,
      @NonNull ImageView deviceSettingImClearLightPreset,
      @NonNull ImageView deviceSettingImClearOfftime,
      @NonNull ImageView deviceSettingImClearOntime, @NonNull ImageView deviceSettingImClearTime,
      @NonNull RelativeLayout deviceSettingRlSetKeyName,
      @NonNull CustomTextView deviceSettingTvLightPreset,
      @NonNull CustomTextView deviceSettingTvSetKeyFuctionTitle,
      @NonNull CustomTextView deviceSettingTvSetKeyName,
      @NonNull RelativeLayout deviceSettingTvSetLightPreset,
      @NonNull CustomTextView deviceSettingTvSetOfftime,
      @NonNull CustomTextView deviceSettingTvSetOntime, @NonNull CustomTextView deviceSettingTvSetTime,
      @NonNull RadioButton selectBHD, @NonNull RadioButton selectCW,
      @NonNull RadioGroup selectFunction, @NonNull RadioButton selectLight,
      @NonNull RadioButton selectScene) {
    this.rootView = rootView;
    this.deviceSettingBtSetKeyCancel = deviceSettingBtSetKeyCancel;
    this.deviceSettingBtSetKeySuccess = deviceSettingBtSetKeySuccess;
    this.deviceSettingEtLightPreset = deviceSettingEtLightPreset;
    this.deviceSettingEtSetKeyName = deviceSettingEtSetKeyName;
    this.deviceSettingEtSetOfftime = deviceSettingEtSetOfftime;
    this.deviceSettingEtSetOntime = deviceSettingEtSetOntime;
    this.deviceSettingEtSetTime = deviceSettingEtSetTime;
    this.deviceSettingImClearKeyName = deviceSettingImClearKeyName;
    this.deviceSettingImClearLightPreset = deviceSettingImClearLightPreset;
    this.deviceSettingImClearOfftime = deviceSettingImClearOfftime;
    this.deviceSettingImClearOntime = deviceSettingImClearOntime;
    this.deviceSettingImClearTime = deviceSettingImClearTime;
    this.deviceSettingRlSetKeyName = deviceSettingRlSetKeyName;
    this.deviceSettingTvLightPreset = deviceSettingTvLightPreset;
    this.deviceSettingTvSetKeyFuctionTitle = deviceSettingTvSetKeyFuctionTitle;
    this.deviceSettingTvSetKeyName = deviceSettingTvSetKeyName;
    this.deviceSettingTvSetLightPreset = deviceSettingTvSetLightPreset;
    this.deviceSettingTvSetOfftime = deviceSettingTvSetOfftime;
    this.deviceSettingTvSetOntime = deviceSettingTvSetOntime;
    this.deviceSettingTvSetTime = deviceSettingTvSetTime;
    this.selectBHD = selectBHD;
    this.selectCW = selectCW;
    this.selectFunction = selectFunction;
    this.selectLight = selectLight;
    this.selectScene = selectScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast, not a new view.
    return rootView;
  }

  @NonNull
  public static SensorKeyFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorKeyFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens below; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sensor_key_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SensorKeyFunctionLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.device_setting_bt_set_key_cancel;
      // findChildViewById returns null when no view under the root has the id; a view of another
      // type throws ClassCastException at this assignment instead of taking the missing-id path.
      Button deviceSettingBtSetKeyCancel = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingBtSetKeyCancel == null) {
        break missingId;
      }

      id = R.id.device_setting_bt_set_key_success;
      Button deviceSettingBtSetKeySuccess = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingBtSetKeySuccess == null) {
        break missingId;
      }

      id = R.id.device_setting_et_light_preset;
      EditText deviceSettingEtLightPreset = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingEtLightPreset == null) {
        break missingId;
      }

      id = R.id.device_setting_et_set_key_name;
      EditText deviceSettingEtSetKeyName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingEtSetKeyName == null) {
        break missingId;
      }

      id = R.id.device_setting_et_set_offtime;
      EditText deviceSettingEtSetOfftime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingEtSetOfftime == null) {
        break missingId;
      }

      id = R.id.device_setting_et_set_ontime;
      EditText deviceSettingEtSetOntime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingEtSetOntime == null) {
        break missingId;
      }

      id = R.id.device_setting_et_set_time;
      EditText deviceSettingEtSetTime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingEtSetTime == null) {
        break missingId;
      }

      id = R.id.device_setting_im_clear_key_name;
      ImageView deviceSettingImClearKeyName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImClearKeyName == null) {
        break missingId;
      }

      id = R.id.device_setting_im_clear_light_preset;
      ImageView deviceSettingImClearLightPreset = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImClearLightPreset == null) {
        break missingId;
      }

      id = R.id.device_setting_im_clear_offtime;
      ImageView deviceSettingImClearOfftime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImClearOfftime == null) {
        break missingId;
      }

      id = R.id.device_setting_im_clear_ontime;
      ImageView deviceSettingImClearOntime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImClearOntime == null) {
        break missingId;
      }

      id = R.id.device_setting_im_clear_time;
      ImageView deviceSettingImClearTime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImClearTime == null) {
        break missingId;
      }

      id = R.id.device_setting_rl_set_key_name;
      RelativeLayout deviceSettingRlSetKeyName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingRlSetKeyName == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_light_preset;
      CustomTextView deviceSettingTvLightPreset = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvLightPreset == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_key_fuction_title;
      CustomTextView deviceSettingTvSetKeyFuctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetKeyFuctionTitle == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_key_name;
      CustomTextView deviceSettingTvSetKeyName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetKeyName == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_light_preset;
      // Typed as RelativeLayout to match the field, even though the id reads like a text view.
      RelativeLayout deviceSettingTvSetLightPreset = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetLightPreset == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_offtime;
      CustomTextView deviceSettingTvSetOfftime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetOfftime == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_ontime;
      CustomTextView deviceSettingTvSetOntime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetOntime == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_time;
      CustomTextView deviceSettingTvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetTime == null) {
        break missingId;
      }

      // Lookups stop at the first absent view: if select_CW is absent, id holds R.id.select_CW
      // when the block is left, the views found earlier are dropped, and the message names
      // select_CW even if select_light is also absent.
      id = R.id.select_BHD;
      RadioButton selectBHD = ViewBindings.findChildViewById(rootView, id);
      if (selectBHD == null) {
        break missingId;
      }

      id = R.id.select_CW;
      RadioButton selectCW = ViewBindings.findChildViewById(rootView, id);
      if (selectCW == null) {
        break missingId;
      }

      id = R.id.select_function;
      RadioGroup selectFunction = ViewBindings.findChildViewById(rootView, id);
      if (selectFunction == null) {
        break missingId;
      }

      id = R.id.select_light;
      RadioButton selectLight = ViewBindings.findChildViewById(rootView, id);
      if (selectLight == null) {
        break missingId;
      }

      id = R.id.select_scene;
      RadioButton selectScene = ViewBindings.findChildViewById(rootView, id);
      if (selectScene == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws ClassCastException
      // only after all lookups succeed. Arguments must follow the constructor's parameter order;
      // several share a type, so swapping two EditTexts would still compile but bind the wrong
      // views.
      return new SensorKeyFunctionLayoutBinding((LinearLayout) rootView, deviceSettingBtSetKeyCancel,
          deviceSettingBtSetKeySuccess, deviceSettingEtLightPreset, deviceSettingEtSetKeyName,
          deviceSettingEtSetOfftime, deviceSettingEtSetOntime, deviceSettingEtSetTime,
          deviceSettingImClearKeyName, deviceSettingImClearLightPreset, deviceSettingImClearOfftime,
          deviceSettingImClearOntime, deviceSettingImClearTime, deviceSettingRlSetKeyName,
          deviceSettingTvLightPreset, deviceSettingTvSetKeyFuctionTitle, deviceSettingTvSetKeyName,
          deviceSettingTvSetLightPreset, deviceSettingTvSetOfftime, deviceSettingTvSetOntime,
          deviceSettingTvSetTime, selectBHD, selectCW, selectFunction, selectLight, selectScene);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name such as
    // package:id/select_CW for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one activity layout's views to typed, final fields so screen code can use them without
 * looking views up by id itself. The inflate overloads inflate the layout, optionally add it to a
 * parent, then hand the root to bind, which finds each child by id in a fixed order and builds the
 * instance through the private constructor. The first id not found ends the lookup, and bind
 * throws a NullPointerException naming that id's resource. The view with id headerLayout is not
 * stored as a view but wrapped in a nested CommonHeaderBinding.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Instances come only from bind, so each public field is non-null and points to a view inside the
 * tree under getRoot(). The object keeps no other state and never changes after construction.
 */
public final class ActivityDeviceSensorSetKeyByGroupBinding implements ViewBinding {
  /**
   * Set from bind's rootView argument after a cast, so the layout's top element must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RelativeLayout deviceSettingRlSetKeyName;

  @NonNull
  public final CustomTextView deviceSettingTvLightPreset;

  @NonNull
  public final CustomTextView deviceSettingTvSetKeyName;

  /**
   * Despite the Tv in its name, this field is typed and cast as a RelativeLayout, so text methods
   * are not available on it without a further lookup.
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
   * Holds a nested binding, not a view: bind finds the view with id headerLayout and passes it to
   * CommonHeaderBinding.bind, so that header's own fields are reached through this object.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final RadioButton selectBHD;

  @NonNull
  public final RadioButton selectCW;

  @NonNull
  public final RadioGroup selectFunction;

  @NonNull
  public final RadioButton selectLight;

  /**
   * These three CheckBox fields are separate widgets, each with its own checked state, and are
   * read one by one rather than through a group like selectFunction.
   */
  @NonNull
  public final CheckBox selectRelayKey0;

  @NonNull
  public final CheckBox selectRelayKey1;

  @NonNull
  public final CheckBox selectRelayKey2;

  @NonNull
  public final LinearLayout selectRelayKeyLl;

  @NonNull
  public final RadioButton selectScene;

  /**
   * Private, so bind is the only way in; it does no checks of its own and relies on bind having
   * already rejected any null view.
   */
  private ActivityDeviceSensorSetKeyByGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText deviceSettingEtLightPreset, @NonNull EditText deviceSettingEtSetKeyName,
      @NonNull EditText deviceSettingEtSetOfftime, @NonNull EditText deviceSettingEtSetOntime,
      @NonNull EditText deviceSettingEtSetTime, @NonNull ImageView deviceSettingImClearKeyName,
      @NonNull ImageView deviceSettingImClearLightPreset,
      @NonNull ImageView deviceSettingImClearOfftime, @NonNull ImageView deviceSettingImClearOntime,
      @NonNull ImageView deviceSettingImClearTime,
      @NonNull RelativeLayout deviceSettingRlSetKeyName,
      @NonNull CustomTextView deviceSettingTvLightPreset,
      @NonNull CustomTextView deviceSettingTvSetKeyName,
      @NonNull RelativeLayout deviceSettingTvSetLightPreset,
      @NonNull CustomTextView deviceSettingTvSetOfftime,
      @NonNull CustomTextView deviceSettingTvSetOntime,
      @NonNull CustomTextView deviceSettingTvSetTime, @NonNull CommonHeaderBinding headerLayout,
      @NonNull RadioButton selectBHD, @NonNull RadioButton selectCW,
      @NonNull RadioGroup selectFunction, @NonNull RadioButton selectLight,
      @NonNull CheckBox selectRelayKey0, @NonNull CheckBox selectRelayKey1,
      @NonNull CheckBox selectRelayKey2, @NonNull LinearLayout selectRelayKeyLl,
      @NonNull RadioButton selectScene) {
    this.rootView = rootView;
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
    this.deviceSettingTvSetKeyName = deviceSettingTvSetKeyName;
    this.deviceSettingTvSetLightPreset = deviceSettingTvSetLightPreset;
    this.deviceSettingTvSetOfftime = deviceSettingTvSetOfftime;
    this.deviceSettingTvSetOntime = deviceSettingTvSetOntime;
    this.deviceSettingTvSetTime = deviceSettingTvSetTime;
    this.headerLayout = headerLayout;
    this.selectBHD = selectBHD;
    this.selectCW = selectCW;
    this.selectFunction = selectFunction;
    this.selectLight = selectLight;
    this.selectRelayKey0 = selectRelayKey0;
    this.selectRelayKey1 = selectRelayKey1;
    this.selectRelayKey2 = selectRelayKey2;
    this.selectRelayKeyLl = selectRelayKeyLl;
    this.selectScene = selectScene;
  }

  /**
   * Returns the same LinearLayout passed to bind, not a copy and not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is not attached anywhere; with no parent,
   * LayoutInflater cannot build layout params for the root from its XML attributes.
   */
  @NonNull
  public static ActivityDeviceSensorSetKeyByGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSensorSetKeyByGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when attachToParent is true, then adds the view
    // itself; the parent still supplies layout params, and inflate returns the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_device_sensor_set_key_by_group, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed here is the freshly inflated view, so a layout whose resource lacks any
    // required id fails in bind.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView through ViewBindings.findChildViewById, checking
   * each result for null before moving on, so success means every field is filled and failure
   * stops at the first gap.
   */
  @NonNull
  public static ActivityDeviceSensorSetKeyByGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and updated before every lookup, so after a break it
    // still holds the id that was not found.
    int id;
    // A labeled block: each break jumps past the return to the throw below, so there is a single
    // failure path shared by every lookup.
    missingId: {
      // Worked case: if the first two ids are found but device_setting_et_set_offtime is not, id
      // holds R.id.device_setting_et_set_offtime at the break and the message names that resource.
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

      id = R.id.device_setting_tv_set_key_name;
      CustomTextView deviceSettingTvSetKeyName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetKeyName == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_light_preset;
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

      // Kept as a plain View because only its id is checked here; the typed binding for it is
      // built right after.
      View headerLayout;
      id = R.id.headerLayout;
      headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a header that CommonHeaderBinding.bind cannot bind
      // stops bind before the radio and check boxes are searched.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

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

      // Looked up on its own id like any other view, so bind only requires that a view with this
      // id exists somewhere under rootView.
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

      id = R.id.select_relay_key_0;
      CheckBox selectRelayKey0 = ViewBindings.findChildViewById(rootView, id);
      if (selectRelayKey0 == null) {
        break missingId;
      }

      id = R.id.select_relay_key_1;
      CheckBox selectRelayKey1 = ViewBindings.findChildViewById(rootView, id);
      if (selectRelayKey1 == null) {
        break missingId;
      }

      id = R.id.select_relay_key_2;
      CheckBox selectRelayKey2 = ViewBindings.findChildViewById(rootView, id);
      if (selectRelayKey2 == null) {
        break missingId;
      }

      // Required even if the three check boxes inside are found, since a missing container id
      // still breaks out here.
      id = R.id.select_relay_key_ll;
      LinearLayout selectRelayKeyLl = ViewBindings.findChildViewById(rootView, id);
      if (selectRelayKeyLl == null) {
        break missingId;
      }

      id = R.id.select_scene;
      RadioButton selectScene = ViewBindings.findChildViewById(rootView, id);
      if (selectScene == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast of rootView is the only
      // step here that can still fail.
      return new ActivityDeviceSensorSetKeyByGroupBinding((LinearLayout) rootView,
          deviceSettingEtLightPreset, deviceSettingEtSetKeyName, deviceSettingEtSetOfftime,
          deviceSettingEtSetOntime, deviceSettingEtSetTime, deviceSettingImClearKeyName,
          deviceSettingImClearLightPreset, deviceSettingImClearOfftime,
          deviceSettingImClearOntime, deviceSettingImClearTime, deviceSettingRlSetKeyName,
          deviceSettingTvLightPreset, deviceSettingTvSetKeyName, deviceSettingTvSetLightPreset,
          deviceSettingTvSetOfftime, deviceSettingTvSetOntime, deviceSettingTvSetTime,
          binding_headerLayout, selectBHD, selectCW, selectFunction, selectLight, selectRelayKey0,
          selectRelayKey1, selectRelayKey2, selectRelayKeyLl, selectScene);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // error shows a readable id. If the id has no resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown on this path, since the labeled block returns on success; callers see a
    // NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

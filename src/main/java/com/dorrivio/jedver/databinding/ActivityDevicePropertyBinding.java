/*
 * Binds the views of the activity_device_property layout to typed fields, so a screen can use them
 * without looking each one up itself. inflate builds the layout and hands its root to bind. bind
 * looks up each required view by id in a fixed order, and only when every one is found does it
 * call the private constructor that stores them all. If a view is absent, bind stops at the first
 * missing id and throws a NullPointerException naming it, so a binding that is returned never has
 * a null field. The object holds no other state and can only be obtained through the static
 * inflate and bind methods.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Holds the views of activity_device_property that DevicePropertyActivity reads: the property rows
 * of a controller box or sensor. The header and the refresh button are found by id in the activity.
 */
public final class ActivityDevicePropertyBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; every other field is a view that bind found
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView devicePropertyClDevLockStr;

  /**
   * This and the next three fields are RelativeLayout containers. Apart from rootView, they are
   * the only fields that are not CustomTextView.
   */
  @NonNull
  public final RelativeLayout devicePropertyRlKeyName;

  @NonNull
  public final RelativeLayout devicePropertyRlKeyTime;

  @NonNull
  public final RelativeLayout devicePropertyRlRoom;

  @NonNull
  public final RelativeLayout devicePropertyRlSceneData;

  /**
   * Many texts come in pairs whose names differ only by a Value or Str suffix, such as
   * devicePropertyTvAdrG and devicePropertyTvAdrGValue. Each half is a separate view with its own
   * id and must be set on its own.
   */
  @NonNull
  public final CustomTextView devicePropertyTvAdrG;

  @NonNull
  public final CustomTextView devicePropertyTvAdrGValue;

  @NonNull
  public final CustomTextView devicePropertyTvAdrS;

  @NonNull
  public final CustomTextView devicePropertyTvAdrSStr;

  @NonNull
  public final CustomTextView devicePropertyTvDevLock;

  @NonNull
  public final CustomTextView devicePropertyTvDevType;

  @NonNull
  public final CustomTextView devicePropertyTvDevTypeStr;

  @NonNull
  public final CustomTextView devicePropertyTvFlagScenes;

  @NonNull
  public final CustomTextView devicePropertyTvFlagScenesValue;

  @NonNull
  public final CustomTextView devicePropertyTvFwUid;

  @NonNull
  public final CustomTextView devicePropertyTvFwUidValue;

  @NonNull
  public final CustomTextView devicePropertyTvFwVerStr;

  @NonNull
  public final CustomTextView devicePropertyTvFwVerStrValue;

  @NonNull
  public final CustomTextView devicePropertyTvHwDescr;

  @NonNull
  public final CustomTextView devicePropertyTvHwDescrValue;

  @NonNull
  public final CustomTextView devicePropertyTvKeyName;

  @NonNull
  public final CustomTextView devicePropertyTvKeyTime;

  @NonNull
  public final CustomTextView devicePropertyTvLightSenValue;

  @NonNull
  public final CustomTextView devicePropertyTvMAC;

  @NonNull
  public final CustomTextView devicePropertyTvMACStr;

  @NonNull
  public final CustomTextView devicePropertyTvNetPsw;

  @NonNull
  public final CustomTextView devicePropertyTvNetPswStr;

  @NonNull
  public final CustomTextView devicePropertyTvRelsDate;

  @NonNull
  public final CustomTextView devicePropertyTvRelsDateValue;

  @NonNull
  public final CustomTextView devicePropertyTvRoom;

  @NonNull
  public final CustomTextView devicePropertyTvRoomValue;

  @NonNull
  public final CustomTextView devicePropertyTvSceneData;

  @NonNull
  public final CustomTextView devicePropertyTvSdkDate;

  @NonNull
  public final CustomTextView devicePropertyTvSdkDateValue;

  @NonNull
  public final CustomTextView devicePropertyTvVer;

  @NonNull
  public final CustomTextView devicePropertyTvVerValue;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the argument order in bind's final call: most parameters share
   * the CustomTextView type, so a mismatch would still compile and wire texts to the wrong fields.
   */
  private ActivityDevicePropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView devicePropertyClDevLockStr,
      @NonNull RelativeLayout devicePropertyRlKeyName,
      @NonNull RelativeLayout devicePropertyRlKeyTime, @NonNull RelativeLayout devicePropertyRlRoom,
      @NonNull RelativeLayout devicePropertyRlSceneData,
      @NonNull CustomTextView devicePropertyTvAdrG,
      @NonNull CustomTextView devicePropertyTvAdrGValue,
      @NonNull CustomTextView devicePropertyTvAdrS, @NonNull CustomTextView devicePropertyTvAdrSStr,
      @NonNull CustomTextView devicePropertyTvDevLock,
      @NonNull CustomTextView devicePropertyTvDevType,
      @NonNull CustomTextView devicePropertyTvDevTypeStr,
      @NonNull CustomTextView devicePropertyTvFlagScenes,
      @NonNull CustomTextView devicePropertyTvFlagScenesValue,
      @NonNull CustomTextView devicePropertyTvFwUid,
      @NonNull CustomTextView devicePropertyTvFwUidValue,
      @NonNull CustomTextView devicePropertyTvFwVerStr,
      @NonNull CustomTextView devicePropertyTvFwVerStrValue,
      @NonNull CustomTextView devicePropertyTvHwDescr,
      @NonNull CustomTextView devicePropertyTvHwDescrValue,
      @NonNull CustomTextView devicePropertyTvKeyName,
      @NonNull CustomTextView devicePropertyTvKeyTime,
      @NonNull CustomTextView devicePropertyTvLightSenValue,
      @NonNull CustomTextView devicePropertyTvMAC, @NonNull CustomTextView devicePropertyTvMACStr,
      @NonNull CustomTextView devicePropertyTvNetPsw,
      @NonNull CustomTextView devicePropertyTvNetPswStr,
      @NonNull CustomTextView devicePropertyTvRelsDate,
      @NonNull CustomTextView devicePropertyTvRelsDateValue,
      @NonNull CustomTextView devicePropertyTvRoom,
      @NonNull CustomTextView devicePropertyTvRoomValue,
      @NonNull CustomTextView devicePropertyTvSceneData,
      @NonNull CustomTextView devicePropertyTvSdkDate,
      @NonNull CustomTextView devicePropertyTvSdkDateValue,
      @NonNull CustomTextView devicePropertyTvVer,
      @NonNull CustomTextView devicePropertyTvVerValue) {
    // The assignments do no checks of their own; the NonNull promise on every field rests entirely
    // on bind having found each view first.
    this.rootView = rootView;
    this.devicePropertyClDevLockStr = devicePropertyClDevLockStr;
    this.devicePropertyRlKeyName = devicePropertyRlKeyName;
    this.devicePropertyRlKeyTime = devicePropertyRlKeyTime;
    this.devicePropertyRlRoom = devicePropertyRlRoom;
    this.devicePropertyRlSceneData = devicePropertyRlSceneData;
    this.devicePropertyTvAdrG = devicePropertyTvAdrG;
    this.devicePropertyTvAdrGValue = devicePropertyTvAdrGValue;
    this.devicePropertyTvAdrS = devicePropertyTvAdrS;
    this.devicePropertyTvAdrSStr = devicePropertyTvAdrSStr;
    this.devicePropertyTvDevLock = devicePropertyTvDevLock;
    this.devicePropertyTvDevType = devicePropertyTvDevType;
    this.devicePropertyTvDevTypeStr = devicePropertyTvDevTypeStr;
    this.devicePropertyTvFlagScenes = devicePropertyTvFlagScenes;
    this.devicePropertyTvFlagScenesValue = devicePropertyTvFlagScenesValue;
    this.devicePropertyTvFwUid = devicePropertyTvFwUid;
    this.devicePropertyTvFwUidValue = devicePropertyTvFwUidValue;
    this.devicePropertyTvFwVerStr = devicePropertyTvFwVerStr;
    this.devicePropertyTvFwVerStrValue = devicePropertyTvFwVerStrValue;
    this.devicePropertyTvHwDescr = devicePropertyTvHwDescr;
    this.devicePropertyTvHwDescrValue = devicePropertyTvHwDescrValue;
    this.devicePropertyTvKeyName = devicePropertyTvKeyName;
    this.devicePropertyTvKeyTime = devicePropertyTvKeyTime;
    this.devicePropertyTvLightSenValue = devicePropertyTvLightSenValue;
    this.devicePropertyTvMAC = devicePropertyTvMAC;
    this.devicePropertyTvMACStr = devicePropertyTvMACStr;
    this.devicePropertyTvNetPsw = devicePropertyTvNetPsw;
    this.devicePropertyTvNetPswStr = devicePropertyTvNetPswStr;
    this.devicePropertyTvRelsDate = devicePropertyTvRelsDate;
    this.devicePropertyTvRelsDateValue = devicePropertyTvRelsDateValue;
    this.devicePropertyTvRoom = devicePropertyTvRoom;
    this.devicePropertyTvRoomValue = devicePropertyTvRoomValue;
    this.devicePropertyTvSceneData = devicePropertyTvSceneData;
    this.devicePropertyTvSdkDate = devicePropertyTvSdkDate;
    this.devicePropertyTvSdkDateValue = devicePropertyTvSdkDateValue;
    this.devicePropertyTvVer = devicePropertyTvVer;
    this.devicePropertyTvVerValue = devicePropertyTvVerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout that was passed to bind, never a new view.
    return rootView;
  }

  @NonNull
  public static ActivityDevicePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root get no layout params from a
    // parent, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach set to false lets the parent's type build the
    // root's layout params. The call then returns the layout's own root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_device_property, parent, false);
    // Attaching by hand here gives the same root to bind whichever flag the caller passes.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout, not only one made by inflate. rootView must
   * be the layout's ConstraintLayout root, or the cast in the final call fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityDevicePropertyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block. A failed lookup breaks out of it and falls through to the throw below, while
    // full success returns from inside it. The code after the block therefore runs only when a
    // view is missing.
    missingId: {
      // Lookups run in field order, so when several views are missing, the one earliest in this
      // list is reported.
      id = R.id.device_property_cl_dev_lock_str;
      // The declared type of the local variable decides the cast of the found view. If a view has
      // this id but is of another class, a ClassCastException is raised here rather than the
      // missing-view error.
      CustomTextView devicePropertyClDevLockStr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyClDevLockStr == null) {
        break missingId;
      }

      // The R field must match the id exactly as written in the layout, mixed case included. Here
      // that is key_Name, and below it is Scene_data and MAC.
      id = R.id.device_property_rl_key_Name;
      RelativeLayout devicePropertyRlKeyName = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyRlKeyName == null) {
        break missingId;
      }

      id = R.id.device_property_rl_key_time;
      RelativeLayout devicePropertyRlKeyTime = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyRlKeyTime == null) {
        break missingId;
      }

      id = R.id.device_property_rl_room;
      RelativeLayout devicePropertyRlRoom = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyRlRoom == null) {
        break missingId;
      }

      id = R.id.device_property_rl_Scene_data;
      RelativeLayout devicePropertyRlSceneData = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyRlSceneData == null) {
        break missingId;
      }

      id = R.id.device_property_tv_adr_g;
      CustomTextView devicePropertyTvAdrG = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvAdrG == null) {
        break missingId;
      }

      id = R.id.device_property_tv_adr_g_value;
      CustomTextView devicePropertyTvAdrGValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvAdrGValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_adr_s;
      CustomTextView devicePropertyTvAdrS = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvAdrS == null) {
        break missingId;
      }

      id = R.id.device_property_tv_adr_s_str;
      CustomTextView devicePropertyTvAdrSStr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvAdrSStr == null) {
        break missingId;
      }

      id = R.id.device_property_tv_dev_lock;
      CustomTextView devicePropertyTvDevLock = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvDevLock == null) {
        break missingId;
      }

      id = R.id.device_property_tv_dev_type;
      CustomTextView devicePropertyTvDevType = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvDevType == null) {
        break missingId;
      }

      id = R.id.device_property_tv_dev_type_str;
      CustomTextView devicePropertyTvDevTypeStr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvDevTypeStr == null) {
        break missingId;
      }

      id = R.id.device_property_tv_flag_scenes;
      CustomTextView devicePropertyTvFlagScenes = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvFlagScenes == null) {
        break missingId;
      }

      id = R.id.device_property_tv_flag_scenes_value;
      CustomTextView devicePropertyTvFlagScenesValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvFlagScenesValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_fw_uid;
      CustomTextView devicePropertyTvFwUid = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvFwUid == null) {
        break missingId;
      }

      id = R.id.device_property_tv_fw_uid_value;
      CustomTextView devicePropertyTvFwUidValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvFwUidValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_fw_ver_str;
      CustomTextView devicePropertyTvFwVerStr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvFwVerStr == null) {
        break missingId;
      }

      id = R.id.device_property_tv_fw_ver_str_value;
      CustomTextView devicePropertyTvFwVerStrValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvFwVerStrValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_hw_descr;
      CustomTextView devicePropertyTvHwDescr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvHwDescr == null) {
        break missingId;
      }

      id = R.id.device_property_tv_hw_descr_value;
      CustomTextView devicePropertyTvHwDescrValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvHwDescrValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_key_name;
      CustomTextView devicePropertyTvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvKeyName == null) {
        break missingId;
      }

      id = R.id.device_property_tv_key_time;
      CustomTextView devicePropertyTvKeyTime = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvKeyTime == null) {
        break missingId;
      }

      // The light-sensor text is looked up like the others, so the layout must contain this view
      // even where a device shows nothing in it.
      id = R.id.device_property_tv_light_sen_value;
      CustomTextView devicePropertyTvLightSenValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvLightSenValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_MAC;
      CustomTextView devicePropertyTvMAC = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvMAC == null) {
        break missingId;
      }

      id = R.id.device_property_tv_MAC_str;
      CustomTextView devicePropertyTvMACStr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvMACStr == null) {
        break missingId;
      }

      id = R.id.device_property_tv_net_psw;
      CustomTextView devicePropertyTvNetPsw = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvNetPsw == null) {
        break missingId;
      }

      id = R.id.device_property_tv_net_psw_str;
      CustomTextView devicePropertyTvNetPswStr = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvNetPswStr == null) {
        break missingId;
      }

      id = R.id.device_property_tv_rels_date;
      CustomTextView devicePropertyTvRelsDate = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvRelsDate == null) {
        break missingId;
      }

      id = R.id.device_property_tv_rels_date_value;
      CustomTextView devicePropertyTvRelsDateValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvRelsDateValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_room;
      CustomTextView devicePropertyTvRoom = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvRoom == null) {
        break missingId;
      }

      id = R.id.device_property_tv_room_value;
      CustomTextView devicePropertyTvRoomValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvRoomValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_scene_data;
      CustomTextView devicePropertyTvSceneData = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvSceneData == null) {
        break missingId;
      }

      id = R.id.device_property_tv_sdk_date;
      CustomTextView devicePropertyTvSdkDate = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvSdkDate == null) {
        break missingId;
      }

      id = R.id.device_property_tv_sdk_date_value;
      CustomTextView devicePropertyTvSdkDateValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvSdkDateValue == null) {
        break missingId;
      }

      id = R.id.device_property_tv_ver;
      CustomTextView devicePropertyTvVer = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvVer == null) {
        break missingId;
      }

      id = R.id.device_property_tv_ver_value;
      CustomTextView devicePropertyTvVerValue = ViewBindings.findChildViewById(rootView, id);
      if (devicePropertyTvVerValue == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The arguments must follow the constructor's
      // parameter order exactly.
      return new ActivityDevicePropertyBinding((ConstraintLayout) rootView,
          devicePropertyClDevLockStr, devicePropertyRlKeyName, devicePropertyRlKeyTime,
          devicePropertyRlRoom, devicePropertyRlSceneData, devicePropertyTvAdrG,
          devicePropertyTvAdrGValue, devicePropertyTvAdrS, devicePropertyTvAdrSStr,
          devicePropertyTvDevLock, devicePropertyTvDevType, devicePropertyTvDevTypeStr,
          devicePropertyTvFlagScenes, devicePropertyTvFlagScenesValue, devicePropertyTvFwUid,
          devicePropertyTvFwUidValue, devicePropertyTvFwVerStr, devicePropertyTvFwVerStrValue,
          devicePropertyTvHwDescr, devicePropertyTvHwDescrValue, devicePropertyTvKeyName,
          devicePropertyTvKeyTime, devicePropertyTvLightSenValue, devicePropertyTvMAC,
          devicePropertyTvMACStr, devicePropertyTvNetPsw, devicePropertyTvNetPswStr,
          devicePropertyTvRelsDate, devicePropertyTvRelsDateValue, devicePropertyTvRoom,
          devicePropertyTvRoomValue, devicePropertyTvSceneData, devicePropertyTvSdkDate,
          devicePropertyTvSdkDateValue, devicePropertyTvVer, devicePropertyTvVerValue);
    }
    // id still holds the last id tried, which is the absent one. getResourceName turns it into a
    // package:type/entry name, so the message ends in id/device_property_tv_ver when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

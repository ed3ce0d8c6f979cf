/*
 * Gives typed access to every view in the activity_device_settings layout through public final
 * fields, so callers skip repeated id lookups. Both inflate overloads end in bind, which finds
 * each required child by id under the root, wraps the included header view in a
 * CommonHeaderBinding, and passes everything to the private constructor. getRoot returns the
 * layout's root ConstraintLayout, which an activity can hand to setContentView. If any required id
 * is not found, bind throws NullPointerException naming that resource, so a returned instance
 * never holds a null field.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.SlideRecyclerView;
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

/**
 * Holds one reference per view plus the nested header binding. Implementing ViewBinding makes
 * getRoot the shared entry point for code that handles bindings generically.
 */
public final class ActivityDeviceSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind passes the same cast root here and as rootView, so container and
   * getRoot() refer to one view object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout deviceSettingClAddKey;

  @NonNull
  public final ConstraintLayout deviceSettingClChangeLampName;

  @NonNull
  public final ConstraintLayout deviceSettingClChangeRoomName;

  @NonNull
  public final ConstraintLayout deviceSettingClCommonBody;

  @NonNull
  public final ConstraintLayout deviceSettingClDeviceOta;

  @NonNull
  public final ConstraintLayout deviceSettingClDeviceProperty;

  @NonNull
  public final ConstraintLayout deviceSettingClLamp;

  @NonNull
  public final ConstraintLayout deviceSettingClSensor;

  @NonNull
  public final ConstraintLayout deviceSettingClSensorBody;

  @NonNull
  public final ConstraintLayout deviceSettingClSetAppConfig;

  @NonNull
  public final ConstraintLayout deviceSettingClSetProperty;

  @NonNull
  public final ConstraintLayout deviceSettingCurtainReverse;

  @NonNull
  public final ImageView deviceSettingImAppConfig;

  @NonNull
  public final ImageView deviceSettingImDeviceName;

  @NonNull
  public final ImageView deviceSettingImDeviceRoom;

  @NonNull
  public final RoundCornerImageView deviceSettingImLamp;

  @NonNull
  public final RoundCornerImageView deviceSettingImLampCenter;

  @NonNull
  public final ImageView deviceSettingImSensor;

  @NonNull
  public final ImageView deviceSettingImSensorImg;

  @NonNull
  public final ImageView deviceSettingImSetProperty;

  @NonNull
  public final ImageView deviceSettingImgCurtainReverse;

  @NonNull
  public final LinearLayout deviceSettingLyBoxNotify;

  /**
   * Declared with the project's own SlideRecyclerView type, so the view behind this id must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SlideRecyclerView deviceSettingRlKeyList;

  @NonNull
  public final ScrollView deviceSettingSlSensorBody;

  @NonNull
  public final CustomTextView deviceSettingTvAddKey;

  @NonNull
  public final CustomTextView deviceSettingTvAppConfig;

  @NonNull
  public final CustomTextView deviceSettingTvBoxNotify;

  @NonNull
  public final CustomTextView deviceSettingTvBoxNotifyOne;

  @NonNull
  public final CustomTextView deviceSettingTvBoxNotifyThree;

  @NonNull
  public final CustomTextView deviceSettingTvBoxNotifyTwo;

  @NonNull
  public final CustomTextView deviceSettingTvCurtainReverse;

  @NonNull
  public final CustomTextView deviceSettingTvDeviceName;

  @NonNull
  public final CustomTextView deviceSettingTvDeviceNameStr;

  @NonNull
  public final CustomTextView deviceSettingTvDeviceOta;

  @NonNull
  public final CustomTextView deviceSettingTvDeviceProperty;

  @NonNull
  public final CustomTextView deviceSettingTvDeviceRoom;

  @NonNull
  public final CustomTextView deviceSettingTvDeviceRoomStr;

  @NonNull
  public final CustomTextView deviceSettingTvSetProperty;

  /**
   * A nested binding rather than a View. The included header's children are reached through this
   * object's own fields, not through lookups on this layout's root.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView imageView40;

  /**
   * Private, so bind is the only way to build an instance. Each argument has already been found
   * and null-checked there; the constructor just stores the references and touches no view.
   */
  private ActivityDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout deviceSettingClAddKey,
      @NonNull ConstraintLayout deviceSettingClChangeLampName,
      @NonNull ConstraintLayout deviceSettingClChangeRoomName,
      @NonNull ConstraintLayout deviceSettingClCommonBody,
      @NonNull ConstraintLayout deviceSettingClDeviceOta,
      @NonNull ConstraintLayout deviceSettingClDeviceProperty,
      @NonNull ConstraintLayout deviceSettingClLamp, @NonNull ConstraintLayout deviceSettingClSensor,
      @NonNull ConstraintLayout deviceSettingClSensorBody,
      @NonNull ConstraintLayout deviceSettingClSetAppConfig,
      @NonNull ConstraintLayout deviceSettingClSetProperty,
      @NonNull ConstraintLayout deviceSettingCurtainReverse,
      @NonNull ImageView deviceSettingImAppConfig, @NonNull ImageView deviceSettingImDeviceName,
      @NonNull ImageView deviceSettingImDeviceRoom, @NonNull RoundCornerImageView deviceSettingImLamp,
      @NonNull RoundCornerImageView deviceSettingImLampCenter,
      @NonNull ImageView deviceSettingImSensor, @NonNull ImageView deviceSettingImSensorImg,
      @NonNull ImageView deviceSettingImSetProperty,
      @NonNull ImageView deviceSettingImgCurtainReverse,
      @NonNull LinearLayout deviceSettingLyBoxNotify,
      @NonNull SlideRecyclerView deviceSettingRlKeyList,
      @NonNull ScrollView deviceSettingSlSensorBody, @NonNull CustomTextView deviceSettingTvAddKey,
      @NonNull CustomTextView deviceSettingTvAppConfig,
      @NonNull CustomTextView deviceSettingTvBoxNotify,
      @NonNull CustomTextView deviceSettingTvBoxNotifyOne,
      @NonNull CustomTextView deviceSettingTvBoxNotifyThree,
      @NonNull CustomTextView deviceSettingTvBoxNotifyTwo,
      @NonNull CustomTextView deviceSettingTvCurtainReverse,
      @NonNull CustomTextView deviceSettingTvDeviceName,
      @NonNull CustomTextView deviceSettingTvDeviceNameStr,
      @NonNull CustomTextView deviceSettingTvDeviceOta,
      @NonNull CustomTextView deviceSettingTvDeviceProperty,
      @NonNull CustomTextView deviceSettingTvDeviceRoom,
      @NonNull CustomTextView deviceSettingTvDeviceRoomStr,
      @NonNull CustomTextView deviceSettingTvSetProperty, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView imageView40) {
    this.rootView = rootView;
    this.container = container;
    this.deviceSettingClAddKey = deviceSettingClAddKey;
    this.deviceSettingClChangeLampName = deviceSettingClChangeLampName;
    this.deviceSettingClChangeRoomName = deviceSettingClChangeRoomName;
    this.deviceSettingClCommonBody = deviceSettingClCommonBody;
    this.deviceSettingClDeviceOta = deviceSettingClDeviceOta;
    this.deviceSettingClDeviceProperty = deviceSettingClDeviceProperty;
    this.deviceSettingClLamp = deviceSettingClLamp;
    this.deviceSettingClSensor = deviceSettingClSensor;
    this.deviceSettingClSensorBody = deviceSettingClSensorBody;
    this.deviceSettingClSetAppConfig = deviceSettingClSetAppConfig;
    this.deviceSettingClSetProperty = deviceSettingClSetProperty;
    this.deviceSettingCurtainReverse = deviceSettingCurtainReverse;
    this.deviceSettingImAppConfig = deviceSettingImAppConfig;
    this.deviceSettingImDeviceName = deviceSettingImDeviceName;
    this.deviceSettingImDeviceRoom = deviceSettingImDeviceRoom;
    this.deviceSettingImLamp = deviceSettingImLamp;
    this.deviceSettingImLampCenter = deviceSettingImLampCenter;
    this.deviceSettingImSensor = deviceSettingImSensor;
    this.deviceSettingImSensorImg = deviceSettingImSensorImg;
    this.deviceSettingImSetProperty = deviceSettingImSetProperty;
    this.deviceSettingImgCurtainReverse = deviceSettingImgCurtainReverse;
    this.deviceSettingLyBoxNotify = deviceSettingLyBoxNotify;
    this.deviceSettingRlKeyList = deviceSettingRlKeyList;
    this.deviceSettingSlSensorBody = deviceSettingSlSensorBody;
    this.deviceSettingTvAddKey = deviceSettingTvAddKey;
    this.deviceSettingTvAppConfig = deviceSettingTvAppConfig;
    this.deviceSettingTvBoxNotify = deviceSettingTvBoxNotify;
    this.deviceSettingTvBoxNotifyOne = deviceSettingTvBoxNotifyOne;
    this.deviceSettingTvBoxNotifyThree = deviceSettingTvBoxNotifyThree;
    this.deviceSettingTvBoxNotifyTwo = deviceSettingTvBoxNotifyTwo;
    this.deviceSettingTvCurtainReverse = deviceSettingTvCurtainReverse;
    this.deviceSettingTvDeviceName = deviceSettingTvDeviceName;
    this.deviceSettingTvDeviceNameStr = deviceSettingTvDeviceNameStr;
    this.deviceSettingTvDeviceOta = deviceSettingTvDeviceOta;
    this.deviceSettingTvDeviceProperty = deviceSettingTvDeviceProperty;
    this.deviceSettingTvDeviceRoom = deviceSettingTvDeviceRoom;
    this.deviceSettingTvDeviceRoomStr = deviceSettingTvDeviceRoomStr;
    this.deviceSettingTvSetProperty = deviceSettingTvSetProperty;
    this.headerLayout = headerLayout;
    this.imageView40 = imageView40;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build layout params for the root, so layout_ attributes on the root
   * element are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent. Parent, when given, still supplies layout params for it. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    if (attachToParent) {
      // The attach happens before bind runs. If bind then throws for a missing view, the root has
      // already been added to parent.
      parent.addView(root);
    }
    // Both inflate paths finish here, so they share the same lookup and failure behaviour.
    return bind(root);
  }

  /**
   * Accepts any View, but the body casts it to ConstraintLayout. Passing a root of another class
   * fails with ClassCastException before any id lookup. Use this when the layout was inflated
   * elsewhere, such as by an adapter or a fragment.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // throw below. id still holds the last id tried, which is exactly the one that was missing.
    missingId: {
      // The root itself fills container with no lookup, so this step cannot fail once the cast
      // succeeds.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported. If both device_setting_cl_add_key
      // and device_setting_cl_change_lamp_name are absent, the message names only
      // device_setting_cl_add_key.
      id = R.id.device_setting_cl_add_key;
      // findChildViewById searches the descendants of rootView and returns its result cast to the
      // variable's type. A view that exists under this id but has another class throws
      // ClassCastException at this assignment, not the NullPointerException below.
      ConstraintLayout deviceSettingClAddKey = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClAddKey == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_change_lamp_name;
      ConstraintLayout deviceSettingClChangeLampName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClChangeLampName == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_change_room_name;
      ConstraintLayout deviceSettingClChangeRoomName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClChangeRoomName == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_common_body;
      ConstraintLayout deviceSettingClCommonBody = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClCommonBody == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_device_ota;
      ConstraintLayout deviceSettingClDeviceOta = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClDeviceOta == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_device_property;
      ConstraintLayout deviceSettingClDeviceProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClDeviceProperty == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_lamp;
      ConstraintLayout deviceSettingClLamp = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClLamp == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_sensor;
      ConstraintLayout deviceSettingClSensor = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClSensor == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_sensor_body;
      ConstraintLayout deviceSettingClSensorBody = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClSensorBody == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_set_app_config;
      ConstraintLayout deviceSettingClSetAppConfig = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClSetAppConfig == null) {
        break missingId;
      }

      id = R.id.device_setting_cl_set_property;
      ConstraintLayout deviceSettingClSetProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingClSetProperty == null) {
        break missingId;
      }

      id = R.id.device_setting_curtain_reverse;
      ConstraintLayout deviceSettingCurtainReverse = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingCurtainReverse == null) {
        break missingId;
      }

      id = R.id.device_setting_im_app_config;
      ImageView deviceSettingImAppConfig = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImAppConfig == null) {
        break missingId;
      }

      id = R.id.device_setting_im_device_name;
      ImageView deviceSettingImDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImDeviceName == null) {
        break missingId;
      }

      id = R.id.device_setting_im_device_room;
      ImageView deviceSettingImDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImDeviceRoom == null) {
        break missingId;
      }

      id = R.id.device_setting_im_lamp;
      // RoundCornerImageView is a project class. The lookup succeeds only if the layout declares
      // that class, or a subclass, under this id.
      RoundCornerImageView deviceSettingImLamp = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImLamp == null) {
        break missingId;
      }

      id = R.id.device_setting_im_lamp_center;
      RoundCornerImageView deviceSettingImLampCenter = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImLampCenter == null) {
        break missingId;
      }

      id = R.id.device_setting_im_sensor;
      ImageView deviceSettingImSensor = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImSensor == null) {
        break missingId;
      }

      id = R.id.device_setting_im_sensor_img;
      ImageView deviceSettingImSensorImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImSensorImg == null) {
        break missingId;
      }

      id = R.id.device_setting_im_set_property;
      ImageView deviceSettingImSetProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImSetProperty == null) {
        break missingId;
      }

      id = R.id.device_setting_img_curtain_reverse;
      ImageView deviceSettingImgCurtainReverse = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingImgCurtainReverse == null) {
        break missingId;
      }

      id = R.id.device_setting_ly_box_notify;
      LinearLayout deviceSettingLyBoxNotify = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingLyBoxNotify == null) {
        break missingId;
      }

      id = R.id.device_setting_rl_key_list;
      // Same typed lookup as the others. A plain RecyclerView under this id would fail the cast
      // rather than count as missing.
      SlideRecyclerView deviceSettingRlKeyList = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingRlKeyList == null) {
        break missingId;
      }

      id = R.id.device_setting_sl_sensor_body;
      ScrollView deviceSettingSlSensorBody = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingSlSensorBody == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_add_key;
      CustomTextView deviceSettingTvAddKey = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvAddKey == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_app_config;
      CustomTextView deviceSettingTvAppConfig = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvAppConfig == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_box_notify;
      CustomTextView deviceSettingTvBoxNotify = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvBoxNotify == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_box_notify_one;
      CustomTextView deviceSettingTvBoxNotifyOne = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvBoxNotifyOne == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_box_notify_three;
      CustomTextView deviceSettingTvBoxNotifyThree = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvBoxNotifyThree == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_box_notify_two;
      CustomTextView deviceSettingTvBoxNotifyTwo = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvBoxNotifyTwo == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_curtain_reverse;
      CustomTextView deviceSettingTvCurtainReverse = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvCurtainReverse == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_device_name;
      CustomTextView deviceSettingTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvDeviceName == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_device_name_str;
      CustomTextView deviceSettingTvDeviceNameStr = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvDeviceNameStr == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_device_ota;
      CustomTextView deviceSettingTvDeviceOta = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvDeviceOta == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_device_property;
      CustomTextView deviceSettingTvDeviceProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvDeviceProperty == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_device_room;
      CustomTextView deviceSettingTvDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvDeviceRoom == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_device_room_str;
      CustomTextView deviceSettingTvDeviceRoomStr = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvDeviceRoomStr == null) {
        break missingId;
      }

      id = R.id.device_setting_tv_set_property;
      CustomTextView deviceSettingTvSetProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTvSetProperty == null) {
        break missingId;
      }

      // The included header is found as a plain View because it is only needed as input to
      // CommonHeaderBinding.bind, which resolves its inner children.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound before imageView40 is checked, so any work CommonHeaderBinding.bind
      // does on the header happens even when imageView40 turns out to be missing.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // Last required view. Once it is found, every constructor argument is known to be non-null.
      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again for the first argument. It is the same object
      // as container, so getRoot() and container are identical.
      return new ActivityDeviceSettingsBinding((ConstraintLayout) rootView, container,
          deviceSettingClAddKey, deviceSettingClChangeLampName, deviceSettingClChangeRoomName,
          deviceSettingClCommonBody, deviceSettingClDeviceOta, deviceSettingClDeviceProperty,
          deviceSettingClLamp, deviceSettingClSensor, deviceSettingClSensorBody,
          deviceSettingClSetAppConfig, deviceSettingClSetProperty, deviceSettingCurtainReverse,
          deviceSettingImAppConfig, deviceSettingImDeviceName, deviceSettingImDeviceRoom,
          deviceSettingImLamp, deviceSettingImLampCenter, deviceSettingImSensor,
          deviceSettingImSensorImg, deviceSettingImSetProperty, deviceSettingImgCurtainReverse,
          deviceSettingLyBoxNotify, deviceSettingRlKeyList, deviceSettingSlSensorBody,
          deviceSettingTvAddKey, deviceSettingTvAppConfig, deviceSettingTvBoxNotify,
          deviceSettingTvBoxNotifyOne, deviceSettingTvBoxNotifyThree, deviceSettingTvBoxNotifyTwo,
          deviceSettingTvCurtainReverse, deviceSettingTvDeviceName, deviceSettingTvDeviceNameStr,
          deviceSettingTvDeviceOta, deviceSettingTvDeviceProperty, deviceSettingTvDeviceRoom,
          deviceSettingTvDeviceRoomStr, deviceSettingTvSetProperty, binding_headerLayout, imageView40);
    }
    // Turns the numeric id into its resource name, a package:id/entry string ending in, for
    // example, id/device_setting_cl_add_key. The message then names the view rather than printing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any missing view, so callers cannot tell this failure
    // apart from other null dereferences by exception type alone. Only the message text identifies
    // the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

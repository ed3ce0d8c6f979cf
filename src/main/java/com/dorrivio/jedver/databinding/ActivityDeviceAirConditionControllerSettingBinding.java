/*
 * Connects the views of the activity_device_air_condition_controller_setting layout to typed
 * fields, so callers reach each container, icon and label without their own findViewById calls.
 * Control runs from either inflate overload into bind: inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up every
 * required child by ID, wraps the included header in its own CommonHeaderBinding, and passes
 * everything to the private constructor, so no instance exists with a null field. If any child is
 * absent, bind throws a NullPointerException naming that ID instead of returning a partial
 * binding.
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

/**
 * Holds final references into one inflated layout tree; instances come only from bind, because the
 * constructor is private, and no field changes after construction.
 */
public final class ActivityDeviceAirConditionControllerSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main, since bind supplies the View it received
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the eight ConstraintLayout fields after it are containers found under the root by
   * their IDs; each is non-null because bind builds the binding only after every one of its
   * lookups succeeds.
   */
  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClAirConditionController;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClChangeName;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClChangeRoomName;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClCommonBody;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClDeviceAirConditionController;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClDeviceOta;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClDeviceOtherController;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClDeviceProperty;

  @NonNull
  public final ConstraintLayout deviceAirConditionControllerSettingClDeviceReset;

  /**
   * The three ImageView fields come from the same null-checked lookups as the containers above.
   */
  @NonNull
  public final ImageView deviceAirConditionControllerSettingImAirConditionController;

  @NonNull
  public final ImageView deviceAirConditionControllerSettingImDeviceName;

  @NonNull
  public final ImageView deviceAirConditionControllerSettingImDeviceRoom;

  /**
   * This and the eight fields after it are declared as the app's CustomTextView, so the layout
   * must use that class or a subclass for these IDs; a different view type fails with a
   * ClassCastException inside bind, not when the field is read.
   */
  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceAirConditionController;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceName;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceNameStr;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceOta;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceOtherController;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceProperty;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceReset;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceRoom;

  @NonNull
  public final CustomTextView deviceAirConditionControllerSettingTvDeviceRoomStr;

  /**
   * Holds a binding rather than a View: bind finds the included header and wraps it with
   * CommonHeaderBinding.bind, so the header's own children are reached through this object.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  /**
   * Looked up last among the children, after the header has been bound, so a missing imageView40
   * is only reported when every earlier ID was found.
   */
  @NonNull
  public final ImageView imageView40;

  /**
   * Not found by a lookup: bind casts the root itself into this field, so main and getRoot()
   * always return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Many parameters share a type, so swapping two of them would still compile but wire the wrong
   * view to a field; the argument list in bind must keep this exact order.
   */
  private ActivityDeviceAirConditionControllerSettingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClAirConditionController,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClChangeName,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClChangeRoomName,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClCommonBody,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClDeviceAirConditionController,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClDeviceOta,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClDeviceOtherController,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClDeviceProperty,
      @NonNull ConstraintLayout deviceAirConditionControllerSettingClDeviceReset,
      @NonNull ImageView deviceAirConditionControllerSettingImAirConditionController,
      @NonNull ImageView deviceAirConditionControllerSettingImDeviceName,
      @NonNull ImageView deviceAirConditionControllerSettingImDeviceRoom,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceAirConditionController,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceName,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceNameStr,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceOta,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceOtherController,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceProperty,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceReset,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceRoom,
      @NonNull CustomTextView deviceAirConditionControllerSettingTvDeviceRoomStr,
      @NonNull CommonHeaderBinding headerLayout, @NonNull ImageView imageView40,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.deviceAirConditionControllerSettingClAirConditionController = deviceAirConditionControllerSettingClAirConditionController;
    this.deviceAirConditionControllerSettingClChangeName = deviceAirConditionControllerSettingClChangeName;
    this.deviceAirConditionControllerSettingClChangeRoomName = deviceAirConditionControllerSettingClChangeRoomName;
    this.deviceAirConditionControllerSettingClCommonBody = deviceAirConditionControllerSettingClCommonBody;
    this.deviceAirConditionControllerSettingClDeviceAirConditionController = deviceAirConditionControllerSettingClDeviceAirConditionController;
    this.deviceAirConditionControllerSettingClDeviceOta = deviceAirConditionControllerSettingClDeviceOta;
    this.deviceAirConditionControllerSettingClDeviceOtherController = deviceAirConditionControllerSettingClDeviceOtherController;
    this.deviceAirConditionControllerSettingClDeviceProperty = deviceAirConditionControllerSettingClDeviceProperty;
    this.deviceAirConditionControllerSettingClDeviceReset = deviceAirConditionControllerSettingClDeviceReset;
    this.deviceAirConditionControllerSettingImAirConditionController = deviceAirConditionControllerSettingImAirConditionController;
    this.deviceAirConditionControllerSettingImDeviceName = deviceAirConditionControllerSettingImDeviceName;
    this.deviceAirConditionControllerSettingImDeviceRoom = deviceAirConditionControllerSettingImDeviceRoom;
    this.deviceAirConditionControllerSettingTvDeviceAirConditionController = deviceAirConditionControllerSettingTvDeviceAirConditionController;
    this.deviceAirConditionControllerSettingTvDeviceName = deviceAirConditionControllerSettingTvDeviceName;
    this.deviceAirConditionControllerSettingTvDeviceNameStr = deviceAirConditionControllerSettingTvDeviceNameStr;
    this.deviceAirConditionControllerSettingTvDeviceOta = deviceAirConditionControllerSettingTvDeviceOta;
    this.deviceAirConditionControllerSettingTvDeviceOtherController = deviceAirConditionControllerSettingTvDeviceOtherController;
    this.deviceAirConditionControllerSettingTvDeviceProperty = deviceAirConditionControllerSettingTvDeviceProperty;
    this.deviceAirConditionControllerSettingTvDeviceReset = deviceAirConditionControllerSettingTvDeviceReset;
    this.deviceAirConditionControllerSettingTvDeviceRoom = deviceAirConditionControllerSettingTvDeviceRoom;
    this.deviceAirConditionControllerSettingTvDeviceRoomStr = deviceAirConditionControllerSettingTvDeviceRoomStr;
    // Stores the header's binding object, not the raw included View that bind found.
    this.headerLayout = headerLayout;
    this.imageView40 = imageView40;
    this.main = main;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, the top of the inflated tree,
   * which the caller must display or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated for a parent and stays
   * detached; the caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityDeviceAirConditionControllerSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root's layout params are
   * created for that parent's type. When attachToParent is true, parent must be non-null, or the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityDeviceAirConditionControllerSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; with true it would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_device_air_condition_controller_setting, parent, false);
    if (attachToParent) {
      // Adding after inflation places the root after parent's existing children, carrying the
      // layout params produced by the inflate call above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: the lookups search below rootView, and rootView itself must
   * be a ConstraintLayout for the casts at the end.
   */
  @NonNull
  public static ActivityDeviceAirConditionControllerSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block: each break skips the return and jumps to the code after the block, where id
    // still holds the ID whose lookup just failed.
    missingId: {
      // Assigning id before each lookup keeps the error message correct; doing it after the lookup
      // would report the previous ID when this one is missing.
      id = R.id.device_air_condition_controller_setting_cl_air_condition_controller;
      // findChildViewById is generic, so the cast to ConstraintLayout happens on this assignment;
      // a view of another class under this ID throws ClassCastException before the null check
      // runs.
      ConstraintLayout deviceAirConditionControllerSettingClAirConditionController = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under the root carries this ID, for example when the root comes from a
      // different layout; bind then stops at the first such gap.
      if (deviceAirConditionControllerSettingClAirConditionController == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_change_name;
      ConstraintLayout deviceAirConditionControllerSettingClChangeName = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClChangeName == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_change_room_name;
      ConstraintLayout deviceAirConditionControllerSettingClChangeRoomName = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClChangeRoomName == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_common_body;
      ConstraintLayout deviceAirConditionControllerSettingClCommonBody = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClCommonBody == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_device_air_condition_controller;
      ConstraintLayout deviceAirConditionControllerSettingClDeviceAirConditionController = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClDeviceAirConditionController == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_device_ota;
      ConstraintLayout deviceAirConditionControllerSettingClDeviceOta = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClDeviceOta == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_device_other_controller;
      ConstraintLayout deviceAirConditionControllerSettingClDeviceOtherController = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClDeviceOtherController == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_device_property;
      ConstraintLayout deviceAirConditionControllerSettingClDeviceProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClDeviceProperty == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_cl_device_reset;
      ConstraintLayout deviceAirConditionControllerSettingClDeviceReset = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingClDeviceReset == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_im_air_condition_controller;
      ImageView deviceAirConditionControllerSettingImAirConditionController = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingImAirConditionController == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_im_device_name;
      ImageView deviceAirConditionControllerSettingImDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingImDeviceName == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_im_device_room;
      ImageView deviceAirConditionControllerSettingImDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingImDeviceRoom == null) {
        break missingId;
      }

      // From here the lookups return CustomTextView, so the layout's views for these IDs must be
      // that class or the assignment cast fails.
      id = R.id.device_air_condition_controller_setting_tv_device_air_condition_controller;
      CustomTextView deviceAirConditionControllerSettingTvDeviceAirConditionController = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceAirConditionController == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_name;
      CustomTextView deviceAirConditionControllerSettingTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceName == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_name_str;
      CustomTextView deviceAirConditionControllerSettingTvDeviceNameStr = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceNameStr == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_ota;
      CustomTextView deviceAirConditionControllerSettingTvDeviceOta = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceOta == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_other_controller;
      CustomTextView deviceAirConditionControllerSettingTvDeviceOtherController = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceOtherController == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_property;
      CustomTextView deviceAirConditionControllerSettingTvDeviceProperty = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceProperty == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_reset;
      CustomTextView deviceAirConditionControllerSettingTvDeviceReset = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceReset == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_room;
      CustomTextView deviceAirConditionControllerSettingTvDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceRoom == null) {
        break missingId;
      }

      id = R.id.device_air_condition_controller_setting_tv_device_room_str;
      CustomTextView deviceAirConditionControllerSettingTvDeviceRoomStr = ViewBindings.findChildViewById(rootView, id);
      if (deviceAirConditionControllerSettingTvDeviceRoomStr == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the top of an included layout whose children are
      // bound separately below.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The included view becomes the root handed to CommonHeaderBinding.bind, and the returned
      // binding is what the headerLayout field keeps; any exception from that call surfaces before
      // imageView40 is checked.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      // The root is cast here after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException only once all required children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Reached only when no break fired, so every argument is non-null; rootView is cast again
      // for the first parameter, making rootView and main the same object.
      return new ActivityDeviceAirConditionControllerSettingBinding((ConstraintLayout) rootView,
          deviceAirConditionControllerSettingClAirConditionController,
          deviceAirConditionControllerSettingClChangeName,
          deviceAirConditionControllerSettingClChangeRoomName,
          deviceAirConditionControllerSettingClCommonBody,
          deviceAirConditionControllerSettingClDeviceAirConditionController,
          deviceAirConditionControllerSettingClDeviceOta,
          deviceAirConditionControllerSettingClDeviceOtherController,
          deviceAirConditionControllerSettingClDeviceProperty,
          deviceAirConditionControllerSettingClDeviceReset,
          deviceAirConditionControllerSettingImAirConditionController,
          deviceAirConditionControllerSettingImDeviceName,
          deviceAirConditionControllerSettingImDeviceRoom,
          deviceAirConditionControllerSettingTvDeviceAirConditionController,
          deviceAirConditionControllerSettingTvDeviceName,
          deviceAirConditionControllerSettingTvDeviceNameStr,
          deviceAirConditionControllerSettingTvDeviceOta,
          deviceAirConditionControllerSettingTvDeviceOtherController,
          deviceAirConditionControllerSettingTvDeviceProperty,
          deviceAirConditionControllerSettingTvDeviceReset,
          deviceAirConditionControllerSettingTvDeviceRoom,
          deviceAirConditionControllerSettingTvDeviceRoomStr, binding_headerLayout, imageView40,
          main);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name. For example, a
    // missing image would read "Missing required view with ID: com.dorrivio.jedver:id/imageView40". The
    // ID always comes from R, so the name lookup has a resource to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some views missing; the message
    // ends with the resource name of the first ID that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

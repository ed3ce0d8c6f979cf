/*
 * Wraps the inflated activity_device_manager layout in one object that holds typed references to
 * its views, so callers use fields instead of repeated lookups. Either inflate method builds the
 * view tree and hands its root to bind. bind casts the root, finds each required descendant by
 * resource id in a fixed order, and wraps the included header in its own CommonHeaderBinding. Only
 * when every lookup succeeds does it call the private constructor, which just stores the
 * references. The first id that cannot be found stops the walk and is reported by name in a
 * NullPointerException.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so a binding reflects the view tree as it was at bind time and does not follow later
 * view replacement.
 */
public final class ActivityDeviceManagerBinding implements ViewBinding {
  /**
   * Same object as deviceManageCl. getRoot returns it, and after inflate with attachToParent true
   * it has already been added to the parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself rather than found by id, so it can never be the view named in the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout deviceManageCl;

  @NonNull
  public final ConstraintLayout deviceManageClAddDeviceTypeList;

  /**
   * Held as a nested binding rather than a plain view, so the header's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final CommonHeaderBinding deviceManageHeaderLayout;

  /**
   * First of the nine ImageView fields. Nothing in this class sets an image or a listener on any
   * of them; it only finds and stores them.
   */
  @NonNull
  public final ImageView deviceManageImAddGatewayDevice;

  @NonNull
  public final ImageView deviceManageImAddLampDevice;

  @NonNull
  public final ImageView deviceManageImAddSensorImg;

  @NonNull
  public final ImageView deviceManageImDeviceAdd;

  @NonNull
  public final ImageView deviceManageImDeviceImg;

  @NonNull
  public final ImageView deviceManageImDeviceImgRight;

  @NonNull
  public final ImageView deviceManageImGatewayDevice;

  @NonNull
  public final ImageView deviceManageImLampDevice;

  @NonNull
  public final ImageView deviceManageImSensorImg;

  /**
   * Every field with Rl in its name is declared, looked up and stored as a ConstraintLayout, so
   * the matching ids in the layout must be ConstraintLayouts or subclasses.
   */
  @NonNull
  public final ConstraintLayout deviceManageRlAddGatewayDevice;

  @NonNull
  public final ConstraintLayout deviceManageRlAddLampDevice;

  @NonNull
  public final ConstraintLayout deviceManageRlAddSensorDevice;

  @NonNull
  public final ConstraintLayout deviceManageRlDeleteOrMove;

  @NonNull
  public final ConstraintLayout deviceManageRlDeviceAdd;

  @NonNull
  public final ConstraintLayout deviceManageRlDeviceTypeList;

  @NonNull
  public final ConstraintLayout deviceManageRlGatewayDevice;

  @NonNull
  public final ConstraintLayout deviceManageRlLampDevice;

  @NonNull
  public final ConstraintLayout deviceManageRlSensorDevice;

  /**
   * Nothing in this class sets an adapter on either list, so code using the binding must attach
   * one before items can show.
   */
  @NonNull
  public final RecyclerView deviceManageRvDeviceList;

  @NonNull
  public final RecyclerView deviceManageRvRoomList;

  /**
   * Typed as ConstraintLayout, matching its lookup in bind, whatever the Rv in its name suggests.
   */
  @NonNull
  public final ConstraintLayout deviceManageRvSecond;

  @NonNull
  public final ConstraintLayout deviceManageRvSelectDeviceType;

  /**
   * First of the nine CustomTextView fields. Because bind assigns the lookup result to this type,
   * the view at each such id must be a CustomTextView or a subclass.
   */
  @NonNull
  public final CustomTextView deviceManageTvAddGatewayDevice;

  @NonNull
  public final CustomTextView deviceManageTvAddLampDevice;

  @NonNull
  public final CustomTextView deviceManageTvAddSensorName;

  @NonNull
  public final CustomTextView deviceManageTvDeleteDevice;

  @NonNull
  public final CustomTextView deviceManageTvDeviceAdd;

  @NonNull
  public final CustomTextView deviceManageTvDeviceName;

  @NonNull
  public final CustomTextView deviceManageTvGatewayDevice;

  @NonNull
  public final CustomTextView deviceManageTvLampDevice;

  @NonNull
  public final CustomTextView deviceManageTvSensorName;

  /**
   * Only assigns and checks nothing, because bind has already rejected every null. Many parameters
   * share a type, so the argument order here and in the call in bind must match exactly; a swap
   * would still compile and would silently give fields the wrong views.
   */
  private ActivityDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceManageCl,
      @NonNull ConstraintLayout deviceManageClAddDeviceTypeList,
      @NonNull CommonHeaderBinding deviceManageHeaderLayout,
      @NonNull ImageView deviceManageImAddGatewayDevice,
      @NonNull ImageView deviceManageImAddLampDevice, @NonNull ImageView deviceManageImAddSensorImg,
      @NonNull ImageView deviceManageImDeviceAdd, @NonNull ImageView deviceManageImDeviceImg,
      @NonNull ImageView deviceManageImDeviceImgRight,
      @NonNull ImageView deviceManageImGatewayDevice, @NonNull ImageView deviceManageImLampDevice,
      @NonNull ImageView deviceManageImSensorImg,
      @NonNull ConstraintLayout deviceManageRlAddGatewayDevice,
      @NonNull ConstraintLayout deviceManageRlAddLampDevice,
      @NonNull ConstraintLayout deviceManageRlAddSensorDevice,
      @NonNull ConstraintLayout deviceManageRlDeleteOrMove,
      @NonNull ConstraintLayout deviceManageRlDeviceAdd,
      @NonNull ConstraintLayout deviceManageRlDeviceTypeList,
      @NonNull ConstraintLayout deviceManageRlGatewayDevice,
      @NonNull ConstraintLayout deviceManageRlLampDevice,
      @NonNull ConstraintLayout deviceManageRlSensorDevice,
      @NonNull RecyclerView deviceManageRvDeviceList, @NonNull RecyclerView deviceManageRvRoomList,
      @NonNull ConstraintLayout deviceManageRvSecond,
      @NonNull ConstraintLayout deviceManageRvSelectDeviceType,
      @NonNull CustomTextView deviceManageTvAddGatewayDevice,
      @NonNull CustomTextView deviceManageTvAddLampDevice,
      @NonNull CustomTextView deviceManageTvAddSensorName,
      @NonNull CustomTextView deviceManageTvDeleteDevice,
      @NonNull CustomTextView deviceManageTvDeviceAdd,
      @NonNull CustomTextView deviceManageTvDeviceName,
      @NonNull CustomTextView deviceManageTvGatewayDevice,
      @NonNull CustomTextView deviceManageTvLampDevice,
      @NonNull CustomTextView deviceManageTvSensorName) {
    this.rootView = rootView;
    this.deviceManageCl = deviceManageCl;
    this.deviceManageClAddDeviceTypeList = deviceManageClAddDeviceTypeList;
    this.deviceManageHeaderLayout = deviceManageHeaderLayout;
    this.deviceManageImAddGatewayDevice = deviceManageImAddGatewayDevice;
    this.deviceManageImAddLampDevice = deviceManageImAddLampDevice;
    this.deviceManageImAddSensorImg = deviceManageImAddSensorImg;
    this.deviceManageImDeviceAdd = deviceManageImDeviceAdd;
    this.deviceManageImDeviceImg = deviceManageImDeviceImg;
    this.deviceManageImDeviceImgRight = deviceManageImDeviceImgRight;
    this.deviceManageImGatewayDevice = deviceManageImGatewayDevice;
    this.deviceManageImLampDevice = deviceManageImLampDevice;
    this.deviceManageImSensorImg = deviceManageImSensorImg;
    this.deviceManageRlAddGatewayDevice = deviceManageRlAddGatewayDevice;
    this.deviceManageRlAddLampDevice = deviceManageRlAddLampDevice;
    this.deviceManageRlAddSensorDevice = deviceManageRlAddSensorDevice;
    this.deviceManageRlDeleteOrMove = deviceManageRlDeleteOrMove;
    this.deviceManageRlDeviceAdd = deviceManageRlDeviceAdd;
    this.deviceManageRlDeviceTypeList = deviceManageRlDeviceTypeList;
    this.deviceManageRlGatewayDevice = deviceManageRlGatewayDevice;
    this.deviceManageRlLampDevice = deviceManageRlLampDevice;
    this.deviceManageRlSensorDevice = deviceManageRlSensorDevice;
    this.deviceManageRvDeviceList = deviceManageRvDeviceList;
    this.deviceManageRvRoomList = deviceManageRvRoomList;
    this.deviceManageRvSecond = deviceManageRvSecond;
    this.deviceManageRvSelectDeviceType = deviceManageRvSelectDeviceType;
    this.deviceManageTvAddGatewayDevice = deviceManageTvAddGatewayDevice;
    this.deviceManageTvAddLampDevice = deviceManageTvAddLampDevice;
    this.deviceManageTvAddSensorName = deviceManageTvAddSensorName;
    this.deviceManageTvDeleteDevice = deviceManageTvDeleteDevice;
    this.deviceManageTvDeviceAdd = deviceManageTvDeviceAdd;
    this.deviceManageTvDeviceName = deviceManageTvDeviceName;
    this.deviceManageTvGatewayDevice = deviceManageTvGatewayDevice;
    this.deviceManageTvLampDevice = deviceManageTvLampDevice;
    this.deviceManageTvSensorName = deviceManageTvSensorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that deviceManageCl holds.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent layout params and is not
    // in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params. Attaching is left to
    // the code below, so the returned view is always the layout root that bind expects and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, control leaves the block with
    // this still set, so the code after the block can name exactly which view was missing.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out of it and skips the
    // constructor call, while full success returns from inside it.
    missingId: {
      // The root layout itself is the device_manage_cl view.
      ConstraintLayout deviceManageCl = (ConstraintLayout) rootView;

      id = R.id.device_manage_cl_add_deviceTypeList;
      // findChildViewById looks through the root's descendants and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class at this id
      // throws ClassCastException rather than reaching the null check.
      ConstraintLayout deviceManageClAddDeviceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageClAddDeviceTypeList == null) {
        break missingId;
      }

      id = R.id.device_manage_headerLayout;
      // Fetched as a plain View because it is only handed to the header's bind on the next step,
      // not stored.
      View deviceManageHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageHeaderLayout == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups, so if its bind throws, that
      // failure surfaces ahead of any missing view further down this list.
      CommonHeaderBinding bindingDeviceManageHeaderLayout = CommonHeaderBinding.bind(deviceManageHeaderLayout);

      // Lookups run in the order of these blocks, and when several views are absent only the first
      // one reached is reported. For example, if both the add-gateway image and the sensor-name
      // text were missing, the message names only device_manage_im_add_gateway_device.
      id = R.id.device_manage_im_add_gateway_device;
      ImageView deviceManageImAddGatewayDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImAddGatewayDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_im_add_lamp_device;
      ImageView deviceManageImAddLampDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImAddLampDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_im_add_sensorImg;
      ImageView deviceManageImAddSensorImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImAddSensorImg == null) {
        break missingId;
      }

      id = R.id.device_manage_im_device_add;
      ImageView deviceManageImDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImDeviceAdd == null) {
        break missingId;
      }

      id = R.id.device_manage_im_deviceImg;
      ImageView deviceManageImDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImDeviceImg == null) {
        break missingId;
      }

      id = R.id.device_manage_im_deviceImg_right;
      ImageView deviceManageImDeviceImgRight = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImDeviceImgRight == null) {
        break missingId;
      }

      id = R.id.device_manage_im_gateway_device;
      ImageView deviceManageImGatewayDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImGatewayDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_im_lamp_device;
      ImageView deviceManageImLampDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImLampDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_im_sensorImg;
      ImageView deviceManageImSensorImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageImSensorImg == null) {
        break missingId;
      }

      // Each block follows the same steps: set id, find, null-check. A new required view needs all
      // three, plus a matching field and a constructor parameter in the same position.
      id = R.id.device_manage_rl_add_gateway_device;
      ConstraintLayout deviceManageRlAddGatewayDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlAddGatewayDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_add_lamp_device;
      ConstraintLayout deviceManageRlAddLampDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlAddLampDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_add_sensor_device;
      ConstraintLayout deviceManageRlAddSensorDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlAddSensorDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_delete_or_move;
      ConstraintLayout deviceManageRlDeleteOrMove = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlDeleteOrMove == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_device_add;
      ConstraintLayout deviceManageRlDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlDeviceAdd == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_deviceTypeList;
      ConstraintLayout deviceManageRlDeviceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlDeviceTypeList == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_gateway_device;
      ConstraintLayout deviceManageRlGatewayDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlGatewayDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_lamp_device;
      ConstraintLayout deviceManageRlLampDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlLampDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_rl_sensor_device;
      ConstraintLayout deviceManageRlSensorDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRlSensorDevice == null) {
        break missingId;
      }

      // Both lists are required like every other view, so a layout lacking either one cannot be
      // bound by this class.
      id = R.id.device_manage_rv_deviceList;
      RecyclerView deviceManageRvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRvDeviceList == null) {
        break missingId;
      }

      id = R.id.device_manage_rv_RoomList;
      RecyclerView deviceManageRvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRvRoomList == null) {
        break missingId;
      }

      // The view with this id must be a ConstraintLayout or a subclass, since that is the type its
      // result is assigned to.
      id = R.id.device_manage_rv_second;
      ConstraintLayout deviceManageRvSecond = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRvSecond == null) {
        break missingId;
      }

      id = R.id.device_manage_rv_select_deviceType;
      ConstraintLayout deviceManageRvSelectDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageRvSelectDeviceType == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_add_gateway_device;
      CustomTextView deviceManageTvAddGatewayDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvAddGatewayDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_add_lamp_device;
      CustomTextView deviceManageTvAddLampDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvAddLampDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_add_sensorName;
      CustomTextView deviceManageTvAddSensorName = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvAddSensorName == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_delete_device;
      CustomTextView deviceManageTvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvDeleteDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_device_add;
      CustomTextView deviceManageTvDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvDeviceAdd == null) {
        break missingId;
      }

      // Like the other text views, this is only located here; any text it shows comes from the
      // layout or from code that uses the binding.
      id = R.id.device_manage_tv_deviceName;
      CustomTextView deviceManageTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvDeviceName == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_gateway_device;
      CustomTextView deviceManageTvGatewayDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvGatewayDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_lamp_device;
      CustomTextView deviceManageTvLampDevice = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvLampDevice == null) {
        break missingId;
      }

      id = R.id.device_manage_tv_sensorName;
      CustomTextView deviceManageTvSensorName = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageTvSensorName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again and passed alongside
      // deviceManageCl, so both fields end up referring to the same object.
      return new ActivityDeviceManagerBinding((ConstraintLayout) rootView, deviceManageCl,
          deviceManageClAddDeviceTypeList, bindingDeviceManageHeaderLayout,
          deviceManageImAddGatewayDevice, deviceManageImAddLampDevice, deviceManageImAddSensorImg,
          deviceManageImDeviceAdd, deviceManageImDeviceImg, deviceManageImDeviceImgRight,
          deviceManageImGatewayDevice, deviceManageImLampDevice, deviceManageImSensorImg,
          deviceManageRlAddGatewayDevice, deviceManageRlAddLampDevice,
          deviceManageRlAddSensorDevice, deviceManageRlDeleteOrMove, deviceManageRlDeviceAdd,
          deviceManageRlDeviceTypeList, deviceManageRlGatewayDevice, deviceManageRlLampDevice,
          deviceManageRlSensorDevice, deviceManageRvDeviceList, deviceManageRvRoomList,
          deviceManageRvSecond, deviceManageRvSelectDeviceType, deviceManageTvAddGatewayDevice,
          deviceManageTvAddLampDevice, deviceManageTvAddSensorName, deviceManageTvDeleteDevice,
          deviceManageTvDeviceAdd, deviceManageTvDeviceName, deviceManageTvGatewayDevice,
          deviceManageTvLampDevice, deviceManageTvSensorName);
    }
    // id here is the value set just before the lookup that broke out, because each break directly
    // follows its own id assignment. Resources turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a view-specific error; the resource name
    // appears only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

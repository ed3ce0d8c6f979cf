/*
 * Binds the views of the activity_ir_control_device_property layout to typed fields: a header
 * together with a set of property texts. inflate builds the layout and hands its root to bind.
 * bind finds the header first and wraps it in its own CommonHeaderBinding, then looks up the
 * remaining views in field order. If any view is absent, bind throws a NullPointerException naming
 * that id and no instance is created, so a returned binding never has a null field.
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
 * Holds the views of activity_ir_control_device_property: the header and the property values of
 * an IR controller box.
 */
public final class ActivityIrControlDevicePropertyBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; the header and every other field lie below
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included header rather than a plain view. The header's own child
   * views are reached through this object.
   */
  @NonNull
  public final CommonHeaderBinding irAirConditionPropertyHead;

  /**
   * The only RelativeLayout field; apart from the root and the header, every other field is a
   * CustomTextView.
   */
  @NonNull
  public final RelativeLayout irAirConditionPropertyRlSceneData;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvAdrGValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvAdrS;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvDevLock;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvDevType;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvFlagScenesValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvFwUidValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvFwVerStrValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvHwDescrValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvMAC;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvNetPsw;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvRelsDateValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvSdkDateValue;

  @NonNull
  public final CustomTextView irAirConditionPropertyTvVerValue;

  /**
   * Private, so instances come only from bind. Many parameters share the CustomTextView type, so
   * the order here must match bind's final call; a mismatch would compile and wire texts to the
   * wrong fields.
   */
  private ActivityIrControlDevicePropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding irAirConditionPropertyHead,
      @NonNull RelativeLayout irAirConditionPropertyRlSceneData,
      @NonNull CustomTextView irAirConditionPropertyTvAdrGValue,
      @NonNull CustomTextView irAirConditionPropertyTvAdrS,
      @NonNull CustomTextView irAirConditionPropertyTvDevLock,
      @NonNull CustomTextView irAirConditionPropertyTvDevType,
      @NonNull CustomTextView irAirConditionPropertyTvFlagScenesValue,
      @NonNull CustomTextView irAirConditionPropertyTvFwUidValue,
      @NonNull CustomTextView irAirConditionPropertyTvFwVerStrValue,
      @NonNull CustomTextView irAirConditionPropertyTvHwDescrValue,
      @NonNull CustomTextView irAirConditionPropertyTvMAC,
      @NonNull CustomTextView irAirConditionPropertyTvNetPsw,
      @NonNull CustomTextView irAirConditionPropertyTvRelsDateValue,
      @NonNull CustomTextView irAirConditionPropertyTvSdkDateValue,
      @NonNull CustomTextView irAirConditionPropertyTvVerValue) {
    this.rootView = rootView;
    this.irAirConditionPropertyHead = irAirConditionPropertyHead;
    this.irAirConditionPropertyRlSceneData = irAirConditionPropertyRlSceneData;
    this.irAirConditionPropertyTvAdrGValue = irAirConditionPropertyTvAdrGValue;
    this.irAirConditionPropertyTvAdrS = irAirConditionPropertyTvAdrS;
    this.irAirConditionPropertyTvDevLock = irAirConditionPropertyTvDevLock;
    this.irAirConditionPropertyTvDevType = irAirConditionPropertyTvDevType;
    this.irAirConditionPropertyTvFlagScenesValue = irAirConditionPropertyTvFlagScenesValue;
    this.irAirConditionPropertyTvFwUidValue = irAirConditionPropertyTvFwUidValue;
    this.irAirConditionPropertyTvFwVerStrValue = irAirConditionPropertyTvFwVerStrValue;
    this.irAirConditionPropertyTvHwDescrValue = irAirConditionPropertyTvHwDescrValue;
    this.irAirConditionPropertyTvMAC = irAirConditionPropertyTvMAC;
    this.irAirConditionPropertyTvNetPsw = irAirConditionPropertyTvNetPsw;
    this.irAirConditionPropertyTvRelsDateValue = irAirConditionPropertyTvRelsDateValue;
    this.irAirConditionPropertyTvSdkDateValue = irAirConditionPropertyTvSdkDateValue;
    this.irAirConditionPropertyTvVerValue = irAirConditionPropertyTvVerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrControlDevicePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrControlDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent
    // and returns the layout's own root, which bind needs. Attaching is then done by hand, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ir_control_device_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast in the final call throws a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityIrControlDevicePropertyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the throw after it, and only full success
    // returns from inside it.
    missingId: {
      // The header is looked up first and as a plain View, so a missing header is the first
      // absence reported.
      id = R.id.ir_air_condition_property_head;
      View irAirConditionPropertyHead = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyHead == null) {
        break missingId;
      }
      // The header's binding is built as soon as the header is found, ahead of the lookups that
      // follow, so whatever CommonHeaderBinding.bind does with it happens before those views are
      // checked.
      CommonHeaderBinding binding_irAirConditionPropertyHead =
          CommonHeaderBinding.bind(irAirConditionPropertyHead);

      id = R.id.ir_air_condition_property_rl_scene_data;
      RelativeLayout irAirConditionPropertyRlSceneData = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyRlSceneData == null) {
        break missingId;
      }

      // The remaining lookups follow field order, so the earliest missing view in this list is the
      // one named in the error.
      id = R.id.ir_air_condition_property_tv_adr_g_value;
      CustomTextView irAirConditionPropertyTvAdrGValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvAdrGValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_adr_s;
      CustomTextView irAirConditionPropertyTvAdrS = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvAdrS == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_dev_lock;
      CustomTextView irAirConditionPropertyTvDevLock = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvDevLock == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_dev_type;
      CustomTextView irAirConditionPropertyTvDevType = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvDevType == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_flag_scenes_value;
      CustomTextView irAirConditionPropertyTvFlagScenesValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvFlagScenesValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_fw_uid_value;
      CustomTextView irAirConditionPropertyTvFwUidValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvFwUidValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_fw_ver_str_value;
      CustomTextView irAirConditionPropertyTvFwVerStrValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvFwVerStrValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_hw_descr_value;
      CustomTextView irAirConditionPropertyTvHwDescrValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvHwDescrValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_MAC;
      CustomTextView irAirConditionPropertyTvMAC = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvMAC == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_net_psw;
      CustomTextView irAirConditionPropertyTvNetPsw = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvNetPsw == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_rels_date_value;
      CustomTextView irAirConditionPropertyTvRelsDateValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvRelsDateValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_sdk_date_value;
      CustomTextView irAirConditionPropertyTvSdkDateValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvSdkDateValue == null) {
        break missingId;
      }

      id = R.id.ir_air_condition_property_tv_ver_value;
      CustomTextView irAirConditionPropertyTvVerValue = ViewBindings.findChildViewById(rootView, id);
      if (irAirConditionPropertyTvVerValue == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The wrapped header binding is passed in,
      // not the raw header view.
      return new ActivityIrControlDevicePropertyBinding((ConstraintLayout) rootView,
          binding_irAirConditionPropertyHead, irAirConditionPropertyRlSceneData,
          irAirConditionPropertyTvAdrGValue, irAirConditionPropertyTvAdrS,
          irAirConditionPropertyTvDevLock, irAirConditionPropertyTvDevType,
          irAirConditionPropertyTvFlagScenesValue, irAirConditionPropertyTvFwUidValue,
          irAirConditionPropertyTvFwVerStrValue, irAirConditionPropertyTvHwDescrValue,
          irAirConditionPropertyTvMAC, irAirConditionPropertyTvNetPsw,
          irAirConditionPropertyTvRelsDateValue, irAirConditionPropertyTvSdkDateValue,
          irAirConditionPropertyTvVerValue);
    }
    // id still holds the absent id. getResourceName turns it into a package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_other_ir_controller_learn_code layout to typed final fields, so
 * callers can reach each child without their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order, wraps
 * the header's subtree in a CommonHeaderBinding and builds the instance through the private
 * constructor. If a required child is absent, bind throws rather than returning a partly filled
 * object, so a returned instance has every field set. The root must be a ConstraintLayout, because
 * it backs both getRoot and otherIrControllerLearnClMain.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityOtherIrControllerLearnCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ConstraintLayout otherIrControllerLearnClMain;

  @NonNull
  public final ConstraintLayout otherIrControllerLearnClMenu;

  @NonNull
  public final FrameLayout otherIrControllerLearnFgView;

  @NonNull
  public final ImageView otherIrControllerLearnImgMenuUnderline;

  @NonNull
  public final CustomTextView otherIrControllerLearnTvOtherRelationDevice;

  @NonNull
  public final CustomTextView otherIrControllerLearnTvReselectBrand;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view
   * against null.
   */
  private ActivityOtherIrControllerLearnCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding headerLayout,
      @NonNull ConstraintLayout otherIrControllerLearnClMain,
      @NonNull ConstraintLayout otherIrControllerLearnClMenu,
      @NonNull FrameLayout otherIrControllerLearnFgView,
      @NonNull ImageView otherIrControllerLearnImgMenuUnderline,
      @NonNull CustomTextView otherIrControllerLearnTvOtherRelationDevice,
      @NonNull CustomTextView otherIrControllerLearnTvReselectBrand) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.otherIrControllerLearnClMain = otherIrControllerLearnClMain;
    this.otherIrControllerLearnClMenu = otherIrControllerLearnClMenu;
    this.otherIrControllerLearnFgView = otherIrControllerLearnFgView;
    this.otherIrControllerLearnImgMenuUnderline = otherIrControllerLearnImgMenuUnderline;
    this.otherIrControllerLearnTvOtherRelationDevice = otherIrControllerLearnTvOtherRelationDevice;
    this.otherIrControllerLearnTvReselectBrand = otherIrControllerLearnTvReselectBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherIrControllerLearnCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherIrControllerLearnCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container without adding the view. The inflater then returns the layout's own root for bind,
    // and any adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_other_ir_controller_learn_code, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherIrControllerLearnCodeBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to report its id.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // after the header lookup.
      ConstraintLayout otherIrControllerLearnClMain = (ConstraintLayout) rootView;

      id = R.id.other_ir_controller_learn_cl_menu;
      // The generic lookup is cast to the declared type on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of breaking out.
      ConstraintLayout otherIrControllerLearnClMenu = ViewBindings.findChildViewById(rootView, id);
      if (otherIrControllerLearnClMenu == null) {
        break missingId;
      }

      id = R.id.other_ir_controller_learn_fg_view;
      FrameLayout otherIrControllerLearnFgView = ViewBindings.findChildViewById(rootView, id);
      if (otherIrControllerLearnFgView == null) {
        break missingId;
      }

      id = R.id.other_ir_controller_learn_img_menu_underline;
      ImageView otherIrControllerLearnImgMenuUnderline = ViewBindings.findChildViewById(rootView, id);
      if (otherIrControllerLearnImgMenuUnderline == null) {
        break missingId;
      }

      id = R.id.other_ir_controller_learn_tv_other_relation_device;
      CustomTextView otherIrControllerLearnTvOtherRelationDevice = ViewBindings.findChildViewById(rootView, id);
      if (otherIrControllerLearnTvOtherRelationDevice == null) {
        break missingId;
      }

      id = R.id.other_ir_controller_learn_tv_reselect_brand;
      CustomTextView otherIrControllerLearnTvReselectBrand = ViewBindings.findChildViewById(rootView, id);
      if (otherIrControllerLearnTvReselectBrand == null) {
        break missingId;
      }

      return new ActivityOtherIrControllerLearnCodeBinding((ConstraintLayout) rootView,
          binding_headerLayout, otherIrControllerLearnClMain, otherIrControllerLearnClMenu,
          otherIrControllerLearnFgView, otherIrControllerLearnImgMenuUnderline,
          otherIrControllerLearnTvOtherRelationDevice, otherIrControllerLearnTvReselectBrand);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if the menu
    // and the frame view are both missing, the menu id is reported because it is checked first.
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

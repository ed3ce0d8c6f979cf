/*
 * Holds typed references to the views of the air-conditioner brand layout, so callers need no
 * findViewById. inflate builds the layout and passes it to bind, which looks up each required
 * child by id in a fixed order and wraps the included header in a CommonHeaderBinding. The first
 * missing view stops binding with a NullPointerException that names its resource, so the private
 * constructor only receives views that were found.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Instances come only from bind, so every field is set once and holds a view found in the layout.
 */
public final class ActivityAirConditionBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout airConditionControllerBrandClNotice;

  @NonNull
  public final EditText airConditionControllerBrandEtBrandSearch;

  @NonNull
  public final RecyclerView airConditionControllerBrandRvBrandType;

  @NonNull
  public final CustomTextView airConditionControllerBrandTvNotice;

  @NonNull
  public final Button airConditionControllerBrandTvRefresh;

  @NonNull
  public final CommonHeaderBinding headerLayout;

  private ActivityAirConditionBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airConditionControllerBrandClNotice,
      @NonNull EditText airConditionControllerBrandEtBrandSearch,
      @NonNull RecyclerView airConditionControllerBrandRvBrandType,
      @NonNull CustomTextView airConditionControllerBrandTvNotice,
      @NonNull Button airConditionControllerBrandTvRefresh,
      @NonNull CommonHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.airConditionControllerBrandClNotice = airConditionControllerBrandClNotice;
    this.airConditionControllerBrandEtBrandSearch = airConditionControllerBrandEtBrandSearch;
    this.airConditionControllerBrandRvBrandType = airConditionControllerBrandRvBrandType;
    this.airConditionControllerBrandTvNotice = airConditionControllerBrandTvNotice;
    this.airConditionControllerBrandTvRefresh = airConditionControllerBrandTvRefresh;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached view inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params, but the inflater never attaches it. It
    // is added here only on request, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_air_condition_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionBrandBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that after a failed lookup the code below the block can
    // name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block; control reaches the return inside it
    // only when all views are found.
    missingId: {
      id = R.id.air_condition_controller_brand_cl_notice;
      ConstraintLayout airConditionControllerBrandClNotice = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerBrandClNotice == null) {
        break missingId;
      }

      id = R.id.air_condition_controller_brand_et_brand_search;
      EditText airConditionControllerBrandEtBrandSearch = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerBrandEtBrandSearch == null) {
        break missingId;
      }

      id = R.id.air_condition_controller_brand_rv_brand_type;
      RecyclerView airConditionControllerBrandRvBrandType = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerBrandRvBrandType == null) {
        break missingId;
      }

      id = R.id.air_condition_controller_brand_tv_notice;
      CustomTextView airConditionControllerBrandTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerBrandTvNotice == null) {
        break missingId;
      }

      id = R.id.air_condition_controller_brand_tv_refresh;
      Button airConditionControllerBrandTvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (airConditionControllerBrandTvRefresh == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Wraps the included header view in its own binding, so callers reach its children through
      // headerLayout.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAirConditionBrandBinding((ConstraintLayout) rootView,
          airConditionControllerBrandClNotice, airConditionControllerBrandEtBrandSearch,
          airConditionControllerBrandRvBrandType, airConditionControllerBrandTvNotice,
          airConditionControllerBrandTvRefresh, binding_headerLayout);
    }
    // Turns the numeric id into its full resource name for the message; a missing header, for
    // example, gives a name ending in id/headerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

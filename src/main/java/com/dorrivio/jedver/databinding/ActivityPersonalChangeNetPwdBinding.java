/*
 * Wraps the activity_personal_change_net_pwd layout and gives typed access to its root and seven
 * child views. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws with the name of the first id it cannot
 * find. Instances come only from bind, and every field is final, so a binding never points at a
 * view that has been swapped out.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.IndicatorView;

public final class ActivityPersonalChangeNetPwdBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, and the view under which bind searches for every child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button personChangeNewPwdBtSuccess;

  @NonNull
  public final ConstraintLayout personChangeNewPwdClTopLayout;

  @NonNull
  public final ImageView personChangeNewPwdImBack;

  @NonNull
  public final ImageView personChangeNewPwdImScanBg;

  @NonNull
  public final IndicatorView personChangeNewPwdIvDeviceIndicator;

  @NonNull
  public final CustomTextView personChangeNewPwdTvTitle;

  @NonNull
  public final ViewPager personChangeNewPwdVpDeviceList;

  /**
   * Private, so only bind creates instances, and bind has already checked that each argument is
   * non-null.
   */
  private ActivityPersonalChangeNetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button personChangeNewPwdBtSuccess,
      @NonNull ConstraintLayout personChangeNewPwdClTopLayout,
      @NonNull ImageView personChangeNewPwdImBack, @NonNull ImageView personChangeNewPwdImScanBg,
      @NonNull IndicatorView personChangeNewPwdIvDeviceIndicator,
      @NonNull CustomTextView personChangeNewPwdTvTitle,
      @NonNull ViewPager personChangeNewPwdVpDeviceList) {
    this.rootView = rootView;
    this.personChangeNewPwdBtSuccess = personChangeNewPwdBtSuccess;
    this.personChangeNewPwdClTopLayout = personChangeNewPwdClTopLayout;
    this.personChangeNewPwdImBack = personChangeNewPwdImBack;
    this.personChangeNewPwdImScanBg = personChangeNewPwdImScanBg;
    this.personChangeNewPwdIvDeviceIndicator = personChangeNewPwdIvDeviceIndicator;
    this.personChangeNewPwdTvTitle = personChangeNewPwdTvTitle;
    this.personChangeNewPwdVpDeviceList = personChangeNewPwdVpDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalChangeNetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so that the root's layout params are generated from it.
   * Attaching is always done by hand afterward. If attachToParent is true, parent must be
   * non-null, or addView throws.
   */
  @NonNull
  public static ActivityPersonalChangeNetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_change_net_pwd, parent, false);
    // Attaching here keeps the returned view the layout root, because LayoutInflater returns the
    // parent instead when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalChangeNetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block. The code after the block is reached only
    // on failure, because a successful pass ends in the return.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if the back image is absent, the first two lookups succeed, id ends as
      // person_change_new_pwd_im_back, and the message names that view.
      id = R.id.person_change_new_pwd_bt_success;
      Button personChangeNewPwdBtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdBtSuccess == null) {
        break missingId;
      }

      id = R.id.person_change_new_pwd_cl_top_layout;
      ConstraintLayout personChangeNewPwdClTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdClTopLayout == null) {
        break missingId;
      }

      id = R.id.person_change_new_pwd_im_back;
      ImageView personChangeNewPwdImBack = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdImBack == null) {
        break missingId;
      }

      id = R.id.person_change_new_pwd_im_scan_bg;
      ImageView personChangeNewPwdImScanBg = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdImScanBg == null) {
        break missingId;
      }

      id = R.id.person_change_new_pwd_iv_device_indicator;
      IndicatorView personChangeNewPwdIvDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdIvDeviceIndicator == null) {
        break missingId;
      }

      id = R.id.person_change_new_pwd_tv_title;
      CustomTextView personChangeNewPwdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdTvTitle == null) {
        break missingId;
      }

      id = R.id.person_change_new_pwd_vp_device_list;
      ViewPager personChangeNewPwdVpDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNewPwdVpDeviceList == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root fails
      // here with a ClassCastException.
      return new ActivityPersonalChangeNetPwdBinding((ConstraintLayout) rootView,
          personChangeNewPwdBtSuccess, personChangeNewPwdClTopLayout, personChangeNewPwdImBack,
          personChangeNewPwdImScanBg, personChangeNewPwdIvDeviceIndicator,
          personChangeNewPwdTvTitle, personChangeNewPwdVpDeviceList);
    }
    // Converts the numeric id into its package:type/entry resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

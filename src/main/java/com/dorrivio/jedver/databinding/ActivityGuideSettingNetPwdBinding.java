/*
 * Binds the activity_guide_setting_net_pwd layout. inflate creates the tree and passes it to bind,
 * which finds four widgets by ID plus a header view that it wraps in a CommonHeaderBinding. The
 * first ID not found ends binding with a NullPointerException naming it, so a returned instance
 * always has all five fields set.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.PwdEditText;

public final class ActivityGuideSettingNetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView guideSelectRoomTvLightEnjoying;

  @NonNull
  public final Button guideSetBtNext;

  @NonNull
  public final PwdEditText guideSetEtNetPwd;

  @NonNull
  public final CustomTextView guideSetTvNotice;

  /**
   * Holds a nested binding, not a View: bind passes the view found under headerLayout to
   * CommonHeaderBinding.bind and stores the result.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  private ActivityGuideSettingNetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView guideSelectRoomTvLightEnjoying, @NonNull Button guideSetBtNext,
      @NonNull PwdEditText guideSetEtNetPwd, @NonNull CustomTextView guideSetTvNotice,
      @NonNull CommonHeaderBinding headerLayout) {
    // Assignment follows parameter order. The two CustomTextView parameters are adjacent in type,
    // so swapping them in the call from bind would compile but mix up the fields.
    this.rootView = rootView;
    this.guideSelectRoomTvLightEnjoying = guideSelectRoomTvLightEnjoying;
    this.guideSetBtNext = guideSetBtNext;
    this.guideSetEtNetPwd = guideSetEtNetPwd;
    this.guideSetTvNotice = guideSetTvNotice;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingNetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingNetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually, so bind receives the layout root
    // itself. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide_setting_net_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSettingNetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the exception below, skipping the return, with
    // id left at the failing ID.
    missingId: {
      id = R.id.guide_select_room_tv_light_enjoying;
      CustomTextView guideSelectRoomTvLightEnjoying = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomTvLightEnjoying == null) {
        break missingId;
      }

      id = R.id.guide_set_bt_next;
      Button guideSetBtNext = ViewBindings.findChildViewById(rootView, id);
      if (guideSetBtNext == null) {
        break missingId;
      }

      id = R.id.guide_set_et_net_pwd;
      PwdEditText guideSetEtNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (guideSetEtNetPwd == null) {
        break missingId;
      }

      id = R.id.guide_set_tv_notice;
      CustomTextView guideSetTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (guideSetTvNotice == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Looked up as a plain View because only its nested binding is kept; a null here is reported
      // like any other missing ID.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after the header view is known to be non-null, so this path never hands null to
      // CommonHeaderBinding.bind.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // The root is cast to ConstraintLayout only here, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new ActivityGuideSettingNetPwdBinding((ConstraintLayout) rootView,
          guideSelectRoomTvLightEnjoying, guideSetBtNext, guideSetEtNetPwd, guideSetTvNotice,
          binding_headerLayout);
    }
    // Example: if guide_set_et_net_pwd is absent, id still holds that ID when the block is left,
    // and the message ends with its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

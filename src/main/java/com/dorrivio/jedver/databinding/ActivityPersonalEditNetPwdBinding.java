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

public final class ActivityPersonalEditNetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included header as its own binding. Its views are reached through this object.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  /**
   * Always the same instance that getRoot returns, so changes made through this field affect the
   * whole layout root.
   */
  @NonNull
  public final ConstraintLayout personEditNetPwdBg;

  @NonNull
  public final Button personEditNetPwdBtNext;

  @NonNull
  public final PwdEditText personEditNetPwdEtNetPwd;

  @NonNull
  public final CustomTextView personEditNetPwdTvNotice;

  private ActivityPersonalEditNetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding headerLayout,
      @NonNull ConstraintLayout personEditNetPwdBg, @NonNull Button personEditNetPwdBtNext,
      @NonNull PwdEditText personEditNetPwdEtNetPwd,
      @NonNull CustomTextView personEditNetPwdTvNotice) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.personEditNetPwdBg = personEditNetPwdBg;
    this.personEditNetPwdBtNext = personEditNetPwdBtNext;
    this.personEditNetPwdEtNetPwd = personEditNetPwdEtNetPwd;
    this.personEditNetPwdTvNotice = personEditNetPwdTvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalEditNetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityPersonalEditNetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_edit_net_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEditNetPwdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first null lookup. Falling out of it always leads to
    // the throw.
    missingId: {
      // The header is looked up before anything else, so its absence is the first thing reported.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // The background layout is the root view itself.
      ConstraintLayout personEditNetPwdBg = (ConstraintLayout) rootView;

      // The background field needs no lookup and cannot fail, so the checks move straight on to
      // the button.
      id = R.id.person_edit_net_pwd_bt_next;
      Button personEditNetPwdBtNext = ViewBindings.findChildViewById(rootView, id);
      if (personEditNetPwdBtNext == null) {
        break missingId;
      }

      id = R.id.person_edit_net_pwd_et_net_pwd;
      PwdEditText personEditNetPwdEtNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditNetPwdEtNetPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_net_pwd_tv_notice;
      CustomTextView personEditNetPwdTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (personEditNetPwdTvNotice == null) {
        break missingId;
      }

      // The root is cast again here. Both casts require a ConstraintLayout root and throw a
      // ClassCastException otherwise.
      return new ActivityPersonalEditNetPwdBinding((ConstraintLayout) rootView,
          binding_headerLayout, personEditNetPwdBg, personEditNetPwdBtNext,
          personEditNetPwdEtNetPwd, personEditNetPwdTvNotice);
    }
    // Builds the message from the resource name of the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

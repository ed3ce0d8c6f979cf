/*
 * Binds the activity_login layout to 31 public final fields. inflate builds the tree and passes
 * its root to bind. bind casts the root to ConstraintLayout for container, then looks up the other
 * 30 views by ID in a fixed order. It returns a binding only when every lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first missing ID. The private constructor only
 * copies the found references, so a live instance never holds null in any field. getRoot hands
 * back the root ConstraintLayout, which is also the object in container.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind guarantees it is a ConstraintLayout by casting it
   * before any lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root view itself rather than a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button loginBtLogin;

  @NonNull
  public final ConstraintLayout loginClByAccount;

  @NonNull
  public final ConstraintLayout loginClByAccountPassword;

  @NonNull
  public final ConstraintLayout loginClByCode;

  @NonNull
  public final ConstraintLayout loginClByCodeCode;

  @NonNull
  public final ConstraintLayout loginClRegOrForget;

  @NonNull
  public final ConstraintLayout loginClType;

  @NonNull
  public final EditText loginEtAccount;

  @NonNull
  public final EditText loginEtByAccountPassword;

  @NonNull
  public final EditText loginEtByCodeAccount;

  @NonNull
  public final EditText loginEtByCodeCode;

  @NonNull
  public final ImageView loginImAccount;

  @NonNull
  public final ImageView loginImByAccountPassword;

  @NonNull
  public final ImageView loginImByAccountPasswordShow;

  /**
   * Typed as plain View, as are loginImByCodeType and loginImTypeUnline, so callers get only View
   * methods on these three without a cast.
   */
  @NonNull
  public final View loginImByAccountType;

  @NonNull
  public final ImageView loginImByCodeAccount;

  @NonNull
  public final ImageView loginImByCodeCode;

  @NonNull
  public final View loginImByCodeType;

  @NonNull
  public final ImageView loginImIcon;

  @NonNull
  public final View loginImTypeUnline;

  @NonNull
  public final ImageView loginImgPolicy;

  @NonNull
  public final CustomTextView loginTvByAccountType;

  @NonNull
  public final CustomTextView loginTvByCodeGetCode;

  @NonNull
  public final CustomTextView loginTvByCodeType;

  @NonNull
  public final CustomTextView loginTvDisclaimer;

  @NonNull
  public final CustomTextView loginTvForget;

  @NonNull
  public final CustomTextView loginTvPolicy;

  @NonNull
  public final CustomTextView loginTvPolicyAgree;

  @NonNull
  public final CustomTextView loginTvPolicyAnd;

  @NonNull
  public final CustomTextView loginTvReg;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button loginBtLogin,
      @NonNull ConstraintLayout loginClByAccount,
      @NonNull ConstraintLayout loginClByAccountPassword,
      @NonNull ConstraintLayout loginClByCode, @NonNull ConstraintLayout loginClByCodeCode,
      @NonNull ConstraintLayout loginClRegOrForget, @NonNull ConstraintLayout loginClType,
      @NonNull EditText loginEtAccount, @NonNull EditText loginEtByAccountPassword,
      @NonNull EditText loginEtByCodeAccount, @NonNull EditText loginEtByCodeCode,
      @NonNull ImageView loginImAccount, @NonNull ImageView loginImByAccountPassword,
      @NonNull ImageView loginImByAccountPasswordShow, @NonNull View loginImByAccountType,
      @NonNull ImageView loginImByCodeAccount, @NonNull ImageView loginImByCodeCode,
      @NonNull View loginImByCodeType, @NonNull ImageView loginImIcon,
      @NonNull View loginImTypeUnline, @NonNull ImageView loginImgPolicy,
      @NonNull CustomTextView loginTvByAccountType,
      @NonNull CustomTextView loginTvByCodeGetCode, @NonNull CustomTextView loginTvByCodeType,
      @NonNull CustomTextView loginTvDisclaimer, @NonNull CustomTextView loginTvForget,
      @NonNull CustomTextView loginTvPolicy, @NonNull CustomTextView loginTvPolicyAgree,
      @NonNull CustomTextView loginTvPolicyAnd, @NonNull CustomTextView loginTvReg) {
    // Plain assignment in parameter order. The long call in bind must match it exactly, because
    // runs of parameters share a type (six ConstraintLayouts, four EditTexts, nine
    // CustomTextViews), and a swap would compile silently and bind the wrong widget to a field.
    this.rootView = rootView;
    this.container = container;
    this.loginBtLogin = loginBtLogin;
    this.loginClByAccount = loginClByAccount;
    this.loginClByAccountPassword = loginClByAccountPassword;
    this.loginClByCode = loginClByCode;
    this.loginClByCodeCode = loginClByCodeCode;
    this.loginClRegOrForget = loginClRegOrForget;
    this.loginClType = loginClType;
    this.loginEtAccount = loginEtAccount;
    this.loginEtByAccountPassword = loginEtByAccountPassword;
    this.loginEtByCodeAccount = loginEtByCodeAccount;
    this.loginEtByCodeCode = loginEtByCodeCode;
    this.loginImAccount = loginImAccount;
    this.loginImByAccountPassword = loginImByAccountPassword;
    this.loginImByAccountPasswordShow = loginImByAccountPasswordShow;
    this.loginImByAccountType = loginImByAccountType;
    this.loginImByCodeAccount = loginImByCodeAccount;
    this.loginImByCodeCode = loginImByCodeCode;
    this.loginImByCodeType = loginImByCodeType;
    this.loginImIcon = loginImIcon;
    this.loginImTypeUnline = loginImTypeUnline;
    this.loginImgPolicy = loginImgPolicy;
    this.loginTvByAccountType = loginTvByAccountType;
    this.loginTvByCodeGetCode = loginTvByCodeGetCode;
    this.loginTvByCodeType = loginTvByCodeType;
    this.loginTvDisclaimer = loginTvDisclaimer;
    this.loginTvForget = loginTvForget;
    this.loginTvPolicy = loginTvPolicy;
    this.loginTvPolicyAgree = loginTvPolicyAgree;
    this.loginTvPolicyAnd = loginTvPolicyAnd;
    this.loginTvReg = loginTvReg;
  }

  /**
   * Returns the stored root; this is the same ConstraintLayout object as the container field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not applied
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the view itself. The returned
    // view is therefore always the layout's root, which bind can cast. Passing parent still lets
    // the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Labeled block: a null lookup breaks to the code after it with id naming the missing view,
    // and only full success reaches the return.
    missingId: {
      // The cast happens before any lookup, so a root of another class fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.login_bt_login;
      Button loginBtLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtLogin == null) {
        break missingId;
      }

      id = R.id.login_cl_by_account;
      ConstraintLayout loginClByAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginClByAccount == null) {
        break missingId;
      }

      id = R.id.login_cl_by_account_password;
      ConstraintLayout loginClByAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginClByAccountPassword == null) {
        break missingId;
      }

      id = R.id.login_cl_by_code;
      ConstraintLayout loginClByCode = ViewBindings.findChildViewById(rootView, id);
      if (loginClByCode == null) {
        break missingId;
      }

      id = R.id.login_cl_by_code_code;
      ConstraintLayout loginClByCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (loginClByCodeCode == null) {
        break missingId;
      }

      id = R.id.login_cl_reg_or_forget;
      ConstraintLayout loginClRegOrForget = ViewBindings.findChildViewById(rootView, id);
      if (loginClRegOrForget == null) {
        break missingId;
      }

      id = R.id.login_cl_type;
      ConstraintLayout loginClType = ViewBindings.findChildViewById(rootView, id);
      if (loginClType == null) {
        break missingId;
      }

      // For typed lookups like this one, findChildViewById is generic, so the result is cast at
      // the assignment. A view of an unrelated class under this ID throws ClassCastException here
      // instead of reaching the null check.
      id = R.id.login_et_account;
      EditText loginEtAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginEtAccount == null) {
        break missingId;
      }

      id = R.id.login_et_by_account_password;
      EditText loginEtByAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEtByAccountPassword == null) {
        break missingId;
      }

      id = R.id.login_et_by_code_account;
      EditText loginEtByCodeAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginEtByCodeAccount == null) {
        break missingId;
      }

      id = R.id.login_et_by_code_code;
      EditText loginEtByCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEtByCodeCode == null) {
        break missingId;
      }

      id = R.id.login_im_account;
      ImageView loginImAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginImAccount == null) {
        break missingId;
      }

      id = R.id.login_im_by_account_password;
      ImageView loginImByAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginImByAccountPassword == null) {
        break missingId;
      }

      id = R.id.login_im_by_account_password_show;
      ImageView loginImByAccountPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (loginImByAccountPasswordShow == null) {
        break missingId;
      }

      // Assigned to View, so any view class under this ID is accepted; only absence can fail this
      // step.
      id = R.id.login_im_by_account_type;
      View loginImByAccountType = ViewBindings.findChildViewById(rootView, id);
      if (loginImByAccountType == null) {
        break missingId;
      }

      id = R.id.login_im_by_code_account;
      ImageView loginImByCodeAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginImByCodeAccount == null) {
        break missingId;
      }

      id = R.id.login_im_by_code_code;
      ImageView loginImByCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (loginImByCodeCode == null) {
        break missingId;
      }

      id = R.id.login_im_by_code_type;
      View loginImByCodeType = ViewBindings.findChildViewById(rootView, id);
      if (loginImByCodeType == null) {
        break missingId;
      }

      id = R.id.login_im_Icon;
      ImageView loginImIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginImIcon == null) {
        break missingId;
      }

      id = R.id.login_im_type_unline;
      View loginImTypeUnline = ViewBindings.findChildViewById(rootView, id);
      if (loginImTypeUnline == null) {
        break missingId;
      }

      id = R.id.login_img_policy;
      ImageView loginImgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginImgPolicy == null) {
        break missingId;
      }

      id = R.id.login_tv_by_account_type;
      CustomTextView loginTvByAccountType = ViewBindings.findChildViewById(rootView, id);
      if (loginTvByAccountType == null) {
        break missingId;
      }

      id = R.id.login_tv_by_code_get_code;
      CustomTextView loginTvByCodeGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginTvByCodeGetCode == null) {
        break missingId;
      }

      id = R.id.login_tv_by_code_type;
      CustomTextView loginTvByCodeType = ViewBindings.findChildViewById(rootView, id);
      if (loginTvByCodeType == null) {
        break missingId;
      }

      id = R.id.login_tv_disclaimer;
      CustomTextView loginTvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (loginTvDisclaimer == null) {
        break missingId;
      }

      id = R.id.login_tv_forget;
      CustomTextView loginTvForget = ViewBindings.findChildViewById(rootView, id);
      if (loginTvForget == null) {
        break missingId;
      }

      id = R.id.login_tv_policy;
      CustomTextView loginTvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPolicy == null) {
        break missingId;
      }

      id = R.id.login_tv_policy_agree;
      CustomTextView loginTvPolicyAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPolicyAgree == null) {
        break missingId;
      }

      id = R.id.login_tv_policy_and;
      CustomTextView loginTvPolicyAnd = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPolicyAnd == null) {
        break missingId;
      }

      id = R.id.login_tv_reg;
      CustomTextView loginTvReg = ViewBindings.findChildViewById(rootView, id);
      if (loginTvReg == null) {
        break missingId;
      }

      // Reached only when all 30 lookups found their views; rootView is cast again for the root
      // parameter and is the same object passed as container.
      return new ActivityLoginBinding((ConstraintLayout) rootView, container, loginBtLogin,
          loginClByAccount, loginClByAccountPassword, loginClByCode, loginClByCodeCode,
          loginClRegOrForget, loginClType, loginEtAccount, loginEtByAccountPassword,
          loginEtByCodeAccount, loginEtByCodeCode, loginImAccount, loginImByAccountPassword,
          loginImByAccountPasswordShow, loginImByAccountType, loginImByCodeAccount,
          loginImByCodeCode, loginImByCodeType, loginImIcon, loginImTypeUnline, loginImgPolicy,
          loginTvByAccountType, loginTvByCodeGetCode, loginTvByCodeType, loginTvDisclaimer,
          loginTvForget, loginTvPolicy, loginTvPolicyAgree, loginTvPolicyAnd, loginTvReg);
    }
    // Order decides the message. Lookups run from login_bt_login to login_tv_reg, so if
    // login_et_account and login_tv_reg are both missing, only login_et_account is named. The
    // second absence surfaces only after the first is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

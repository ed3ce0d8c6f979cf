package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityPersonalEditCenterPswBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText personEditCenterPwdEtNewPwd;

  @NonNull
  public final EditText personEditCenterPwdEtOldPwd;

  @NonNull
  public final EditText personEditCenterPwdEtSurePwd;

  @NonNull
  public final ImageView personEditCenterPwdImNewPwdUnderline;

  @NonNull
  public final ImageView personEditCenterPwdImOldPwdUnderline;

  @NonNull
  public final ImageView personEditCenterPwdImSurePwdUnderline;

  /**
   * This is a nested binding, not a View. The header's own views are reached through it rather
   * than through fields on this class.
   */
  @NonNull
  public final CommonHeaderBinding personEditCenterPwdLyHead;

  @NonNull
  public final CustomTextView personEditCenterPwdTvNewPwd;

  @NonNull
  public final CustomTextView personEditCenterPwdTvNotify;

  @NonNull
  public final CustomTextView personEditCenterPwdTvOldPwd;

  @NonNull
  public final CustomTextView personEditCenterPwdTvSurePwd;

  /**
   * Private constructor. Its arguments arrive already checked non-null by bind, which is the only
   * caller.
   */
  private ActivityPersonalEditCenterPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText personEditCenterPwdEtNewPwd, @NonNull EditText personEditCenterPwdEtOldPwd,
      @NonNull EditText personEditCenterPwdEtSurePwd,
      @NonNull ImageView personEditCenterPwdImNewPwdUnderline,
      @NonNull ImageView personEditCenterPwdImOldPwdUnderline,
      @NonNull ImageView personEditCenterPwdImSurePwdUnderline,
      @NonNull CommonHeaderBinding personEditCenterPwdLyHead,
      @NonNull CustomTextView personEditCenterPwdTvNewPwd,
      @NonNull CustomTextView personEditCenterPwdTvNotify,
      @NonNull CustomTextView personEditCenterPwdTvOldPwd,
      @NonNull CustomTextView personEditCenterPwdTvSurePwd) {
    this.rootView = rootView;
    this.personEditCenterPwdEtNewPwd = personEditCenterPwdEtNewPwd;
    this.personEditCenterPwdEtOldPwd = personEditCenterPwdEtOldPwd;
    this.personEditCenterPwdEtSurePwd = personEditCenterPwdEtSurePwd;
    this.personEditCenterPwdImNewPwdUnderline = personEditCenterPwdImNewPwdUnderline;
    this.personEditCenterPwdImOldPwdUnderline = personEditCenterPwdImOldPwdUnderline;
    this.personEditCenterPwdImSurePwdUnderline = personEditCenterPwdImSurePwdUnderline;
    this.personEditCenterPwdLyHead = personEditCenterPwdLyHead;
    this.personEditCenterPwdTvNewPwd = personEditCenterPwdTvNewPwd;
    this.personEditCenterPwdTvNotify = personEditCenterPwdTvNotify;
    this.personEditCenterPwdTvOldPwd = personEditCenterPwdTvOldPwd;
    this.personEditCenterPwdTvSurePwd = personEditCenterPwdTvSurePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalEditCenterPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPersonalEditCenterPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The root is added by hand below so that the method still
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_personal_edit_center_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEditCenterPswBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw that follows this labeled block.
    missingId: {
      // id is updated before each lookup so that a break leaves it on the failing id. If only
      // tv_notify were missing, the eight earlier lookups would pass, and the message would name
      // person_edit_center_pwd_tv_notify.
      id = R.id.person_edit_center_pwd_et_new_pwd;
      EditText personEditCenterPwdEtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdEtNewPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_et_old_pwd;
      EditText personEditCenterPwdEtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdEtOldPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_et_sure_pwd;
      EditText personEditCenterPwdEtSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdEtSurePwd == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_im_new_pwd_underline;
      ImageView personEditCenterPwdImNewPwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdImNewPwdUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_im_old_pwd_underline;
      ImageView personEditCenterPwdImOldPwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdImOldPwdUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_im_sure_pwd_underline;
      ImageView personEditCenterPwdImSurePwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdImSurePwdUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_ly_head;
      // The included header is found as a plain View, and its children are bound in the next step.
      View personEditCenterPwdLyHead = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdLyHead == null) {
        break missingId;
      }
      // Runs only after the header view is confirmed non-null. The resulting binding is what gets
      // stored, not the raw view.
      CommonHeaderBinding binding_personEditCenterPwdLyHead = CommonHeaderBinding.bind(personEditCenterPwdLyHead);

      id = R.id.person_edit_center_pwd_tv_new_pwd;
      CustomTextView personEditCenterPwdTvNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdTvNewPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_tv_notify;
      CustomTextView personEditCenterPwdTvNotify = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdTvNotify == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_tv_old_pwd;
      CustomTextView personEditCenterPwdTvOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdTvOldPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_center_pwd_tv_sure_pwd;
      CustomTextView personEditCenterPwdTvSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditCenterPwdTvSurePwd == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityPersonalEditCenterPswBinding((ConstraintLayout) rootView,
          personEditCenterPwdEtNewPwd, personEditCenterPwdEtOldPwd, personEditCenterPwdEtSurePwd,
          personEditCenterPwdImNewPwdUnderline, personEditCenterPwdImOldPwdUnderline,
          personEditCenterPwdImSurePwdUnderline, binding_personEditCenterPwdLyHead,
          personEditCenterPwdTvNewPwd, personEditCenterPwdTvNotify, personEditCenterPwdTvOldPwd,
          personEditCenterPwdTvSurePwd);
    }
    // Runs only after a break. It turns the last id tried into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

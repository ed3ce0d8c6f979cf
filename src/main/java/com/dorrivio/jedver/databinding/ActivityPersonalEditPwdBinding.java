/*
 * Binds the views of the activity_personal_edit_pwd layout to typed fields, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and calls the private constructor
 * only once all are found. The header is wrapped in its own CommonHeaderBinding instead of being
 * kept as a plain View. Fields never change after construction, and a missing view makes bind
 * throw instead of returning a partly filled object.
 */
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

public final class ActivityPersonalEditPwdBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, assigned once in the constructor, and holds a non-null view
   * that bind found under the same root.
   */
  @NonNull
  public final EditText personEditPwdEtCode;

  @NonNull
  public final EditText personEditPwdEtNewPwd;

  @NonNull
  public final EditText personEditPwdEtOldPwd;

  @NonNull
  public final EditText personEditPwdEtSurePwd;

  @NonNull
  public final ImageView personEditPwdImCodeUnderline;

  @NonNull
  public final ImageView personEditPwdImNewPwdUnderline;

  @NonNull
  public final ImageView personEditPwdImOldPwdUnderline;

  @NonNull
  public final ImageView personEditPwdImSurePwdUnderline;

  /**
   * Wraps the included header layout; the header's inner views are reached through this binding,
   * not through fields of this class.
   */
  @NonNull
  public final CommonHeaderBinding personEditPwdLyHead;

  @NonNull
  public final CustomTextView personEditPwdTvCode;

  @NonNull
  public final CustomTextView personEditPwdTvGetCode;

  @NonNull
  public final CustomTextView personEditPwdTvNewPwd;

  @NonNull
  public final CustomTextView personEditPwdTvNotify;

  @NonNull
  public final CustomTextView personEditPwdTvOldPwd;

  @NonNull
  public final CustomTextView personEditPwdTvSurePwd;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned non-null.
   */
  private ActivityPersonalEditPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText personEditPwdEtCode, @NonNull EditText personEditPwdEtNewPwd,
      @NonNull EditText personEditPwdEtOldPwd, @NonNull EditText personEditPwdEtSurePwd,
      @NonNull ImageView personEditPwdImCodeUnderline,
      @NonNull ImageView personEditPwdImNewPwdUnderline,
      @NonNull ImageView personEditPwdImOldPwdUnderline,
      @NonNull ImageView personEditPwdImSurePwdUnderline,
      @NonNull CommonHeaderBinding personEditPwdLyHead, @NonNull CustomTextView personEditPwdTvCode,
      @NonNull CustomTextView personEditPwdTvGetCode, @NonNull CustomTextView personEditPwdTvNewPwd,
      @NonNull CustomTextView personEditPwdTvNotify, @NonNull CustomTextView personEditPwdTvOldPwd,
      @NonNull CustomTextView personEditPwdTvSurePwd) {
    this.rootView = rootView;
    this.personEditPwdEtCode = personEditPwdEtCode;
    this.personEditPwdEtNewPwd = personEditPwdEtNewPwd;
    this.personEditPwdEtOldPwd = personEditPwdEtOldPwd;
    this.personEditPwdEtSurePwd = personEditPwdEtSurePwd;
    this.personEditPwdImCodeUnderline = personEditPwdImCodeUnderline;
    this.personEditPwdImNewPwdUnderline = personEditPwdImNewPwdUnderline;
    this.personEditPwdImOldPwdUnderline = personEditPwdImOldPwdUnderline;
    this.personEditPwdImSurePwdUnderline = personEditPwdImSurePwdUnderline;
    this.personEditPwdLyHead = personEditPwdLyHead;
    this.personEditPwdTvCode = personEditPwdTvCode;
    this.personEditPwdTvGetCode = personEditPwdTvGetCode;
    this.personEditPwdTvNewPwd = personEditPwdTvNewPwd;
    this.personEditPwdTvNotify = personEditPwdTvNotify;
    this.personEditPwdTvOldPwd = personEditPwdTvOldPwd;
    this.personEditPwdTvSurePwd = personEditPwdTvSurePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPersonalEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it, while attaching is always
    // false here. When asked to attach, LayoutInflater returns the parent, so attaching by addView
    // below keeps root equal to the layout's own root view.
    View root = inflater.inflate(R.layout.activity_personal_edit_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view of this layout that was inflated elsewhere. rootView must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityPersonalEditPwdBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because lookups run
    // in this order, a layout missing both et_code and tv_notify reports only et_code.
    missingId: {
      id = R.id.person_edit_pwd_et_code;
      EditText personEditPwdEtCode = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdEtCode == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_et_new_pwd;
      EditText personEditPwdEtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdEtNewPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_et_old_pwd;
      EditText personEditPwdEtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdEtOldPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_et_sure_pwd;
      EditText personEditPwdEtSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdEtSurePwd == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_im_code_underline;
      ImageView personEditPwdImCodeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdImCodeUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_im_new_pwd_underline;
      ImageView personEditPwdImNewPwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdImNewPwdUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_im_old_pwd_underline;
      ImageView personEditPwdImOldPwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdImOldPwdUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_im_sure_pwd_underline;
      ImageView personEditPwdImSurePwdUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdImSurePwdUnderline == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_ly_head;
      // The header is an included layout, so its root is first found as a plain View and checked
      // for null like the others.
      View personEditPwdLyHead = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdLyHead == null) {
        break missingId;
      }
      // The lookups of the header's inner views happen inside CommonHeaderBinding.bind, started
      // from this view, before the remaining CustomTextView lookups here.
      CommonHeaderBinding binding_personEditPwdLyHead = CommonHeaderBinding.bind(personEditPwdLyHead);

      id = R.id.person_edit_pwd_tv_code;
      CustomTextView personEditPwdTvCode = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdTvCode == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_tv_get_code;
      CustomTextView personEditPwdTvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdTvGetCode == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_tv_new_pwd;
      CustomTextView personEditPwdTvNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdTvNewPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_tv_notify;
      CustomTextView personEditPwdTvNotify = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdTvNotify == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_tv_old_pwd;
      CustomTextView personEditPwdTvOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdTvOldPwd == null) {
        break missingId;
      }

      id = R.id.person_edit_pwd_tv_sure_pwd;
      CustomTextView personEditPwdTvSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (personEditPwdTvSurePwd == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null: four EditTexts, four ImageViews,
      // the header and six CustomTextViews.
      return new ActivityPersonalEditPwdBinding((ConstraintLayout) rootView, personEditPwdEtCode,
          personEditPwdEtNewPwd, personEditPwdEtOldPwd, personEditPwdEtSurePwd,
          personEditPwdImCodeUnderline, personEditPwdImNewPwdUnderline,
          personEditPwdImOldPwdUnderline, personEditPwdImSurePwdUnderline,
          binding_personEditPwdLyHead, personEditPwdTvCode, personEditPwdTvGetCode,
          personEditPwdTvNewPwd, personEditPwdTvNotify, personEditPwdTvOldPwd,
          personEditPwdTvSurePwd);
    }
    // Reached only through a break. The message carries the full resource name in
    // "package:id/entry" form, for example "com.dorrivio.jedver:id/person_edit_pwd_tv_notify" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

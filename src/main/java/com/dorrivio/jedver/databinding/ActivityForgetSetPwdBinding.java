/*
 * Gives typed access to the views of the activity_forget_set_pwd layout, so callers need no
 * findViewById calls of their own. Callers obtain an instance in one of two ways: inflate builds
 * the layout and hands its new root to bind, or bind is called directly on a root the caller
 * already has. bind looks up every required child by id before it runs the private constructor, so
 * an instance either has every field filled or is never created. The views form two parallel
 * groups, first and second, each with a container, a text field and images, and the included
 * header is wrapped in its own CommonHeaderBinding.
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

public final class ActivityForgetSetPwdBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed out by getRoot; bind fills it by casting the root it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forgetSetPwdBtSuccess;

  @NonNull
  public final ConstraintLayout forgetSetPwdClFirstPwd;

  @NonNull
  public final ConstraintLayout forgetSetPwdClSecondPwd;

  @NonNull
  public final EditText forgetSetPwdEtFirstPwd;

  @NonNull
  public final EditText forgetSetPwdEtSecondPwd;

  /**
   * Kept as a nested binding rather than a plain View, so the header's inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final CommonHeaderBinding forgetSetPwdHead;

  @NonNull
  public final ImageView forgetSetPwdImgFirstPwd;

  @NonNull
  public final ImageView forgetSetPwdImgSecondPwd;

  @NonNull
  public final ImageView forgetSetPwdImgSecondShow;

  @NonNull
  public final ImageView forgetSetPwdImgShow;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected every
   * null argument.
   */
  private ActivityForgetSetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button forgetSetPwdBtSuccess, @NonNull ConstraintLayout forgetSetPwdClFirstPwd,
      @NonNull ConstraintLayout forgetSetPwdClSecondPwd, @NonNull EditText forgetSetPwdEtFirstPwd,
      @NonNull EditText forgetSetPwdEtSecondPwd, @NonNull CommonHeaderBinding forgetSetPwdHead,
      @NonNull ImageView forgetSetPwdImgFirstPwd, @NonNull ImageView forgetSetPwdImgSecondPwd,
      @NonNull ImageView forgetSetPwdImgSecondShow, @NonNull ImageView forgetSetPwdImgShow) {
    this.rootView = rootView;
    this.forgetSetPwdBtSuccess = forgetSetPwdBtSuccess;
    this.forgetSetPwdClFirstPwd = forgetSetPwdClFirstPwd;
    this.forgetSetPwdClSecondPwd = forgetSetPwdClSecondPwd;
    this.forgetSetPwdEtFirstPwd = forgetSetPwdEtFirstPwd;
    this.forgetSetPwdEtSecondPwd = forgetSetPwdEtSecondPwd;
    this.forgetSetPwdHead = forgetSetPwdHead;
    this.forgetSetPwdImgFirstPwd = forgetSetPwdImgFirstPwd;
    this.forgetSetPwdImgSecondPwd = forgetSetPwdImgSecondPwd;
    this.forgetSetPwdImgSecondShow = forgetSetPwdImgSecondShow;
    this.forgetSetPwdImgShow = forgetSetPwdImgShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching the root. Attaching is then done only by the addView below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_forget_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetSetPwdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.forget_set_pwd_bt_success;
      Button forgetSetPwdBtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdBtSuccess == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_cl_first_pwd;
      ConstraintLayout forgetSetPwdClFirstPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdClFirstPwd == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_cl_second_pwd;
      ConstraintLayout forgetSetPwdClSecondPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdClSecondPwd == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_et_first_pwd;
      EditText forgetSetPwdEtFirstPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdEtFirstPwd == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_et_second_pwd;
      EditText forgetSetPwdEtSecondPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdEtSecondPwd == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_head;
      // Fetched as a plain View because it is the root of the included header;
      // CommonHeaderBinding.bind then resolves that header's own children from it.
      View forgetSetPwdHead = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdHead == null) {
        break missingId;
      }
      CommonHeaderBinding binding_forgetSetPwdHead = CommonHeaderBinding.bind(forgetSetPwdHead);

      id = R.id.forget_set_pwd_img_first_pwd;
      ImageView forgetSetPwdImgFirstPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdImgFirstPwd == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_img_second_pwd;
      ImageView forgetSetPwdImgSecondPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdImgSecondPwd == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_img_second_show;
      ImageView forgetSetPwdImgSecondShow = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdImgSecondShow == null) {
        break missingId;
      }

      id = R.id.forget_set_pwd_img_show;
      ImageView forgetSetPwdImgShow = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPwdImgShow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException, after every lookup has already passed.
      return new ActivityForgetSetPwdBinding((ConstraintLayout) rootView, forgetSetPwdBtSuccess,
          forgetSetPwdClFirstPwd, forgetSetPwdClSecondPwd, forgetSetPwdEtFirstPwd,
          forgetSetPwdEtSecondPwd, binding_forgetSetPwdHead, forgetSetPwdImgFirstPwd,
          forgetSetPwdImgSecondPwd, forgetSetPwdImgSecondShow, forgetSetPwdImgShow);
    }
    // After the break, id still holds the first id that was not found. getResourceName turns it
    // into a name of the form package:id/entry, so if only the last view is absent, the message
    // ends in id/forget_set_pwd_img_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

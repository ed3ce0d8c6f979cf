/*
 * Binds the activity_forget_verfy layout to typed fields covering two input rows, one for the
 * account and one for the code, plus a button, two CustomTextView labels and the shared header.
 * inflate creates the view tree and passes its root to bind. bind resolves each child by id in a
 * fixed order and builds the object only when all of them are present; otherwise it throws with
 * the name of the first missing id. The header is resolved as a View and then bound with
 * CommonHeaderBinding, so its children are checked by that class rather than here.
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

public final class ActivityForgetVerfyBinding implements ViewBinding {
  /**
   * Same object as the one bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forgetVerifyBtSuccess;

  @NonNull
  public final ConstraintLayout forgetVerifyClAccount;

  @NonNull
  public final ConstraintLayout forgetVerifyClCode;

  @NonNull
  public final EditText forgetVerifyEtAccount;

  @NonNull
  public final EditText forgetVerifyEtCode;

  /**
   * Nested binding of the included header, built inside bind from the view found under
   * forget_verify_head.
   */
  @NonNull
  public final CommonHeaderBinding forgetVerifyHead;

  @NonNull
  public final ImageView forgetVerifyImgAccount;

  /**
   * Declared as the project's CustomTextView; findChildViewById returns whatever type the
   * receiving variable names, so a view of another class with this id would fail with
   * ClassCastException during bind.
   */
  @NonNull
  public final CustomTextView forgetVerifyTvGetCode;

  @NonNull
  public final CustomTextView forgetVerifyTvNotice;

  /**
   * Reached only from bind, which passes each argument after checking it for null.
   */
  private ActivityForgetVerfyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button forgetVerifyBtSuccess, @NonNull ConstraintLayout forgetVerifyClAccount,
      @NonNull ConstraintLayout forgetVerifyClCode, @NonNull EditText forgetVerifyEtAccount,
      @NonNull EditText forgetVerifyEtCode, @NonNull CommonHeaderBinding forgetVerifyHead,
      @NonNull ImageView forgetVerifyImgAccount, @NonNull CustomTextView forgetVerifyTvGetCode,
      @NonNull CustomTextView forgetVerifyTvNotice) {
    this.rootView = rootView;
    this.forgetVerifyBtSuccess = forgetVerifyBtSuccess;
    this.forgetVerifyClAccount = forgetVerifyClAccount;
    this.forgetVerifyClCode = forgetVerifyClCode;
    this.forgetVerifyEtAccount = forgetVerifyEtAccount;
    this.forgetVerifyEtCode = forgetVerifyEtCode;
    this.forgetVerifyHead = forgetVerifyHead;
    this.forgetVerifyImgAccount = forgetVerifyImgAccount;
    this.forgetVerifyTvGetCode = forgetVerifyTvGetCode;
    this.forgetVerifyTvNotice = forgetVerifyTvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetVerfyBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form delegates with a null parent and no attaching, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetVerfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, while parent still
    // supplies layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_forget_verfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetVerfyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves the failing id behind for the message
    // after the block.
    missingId: {
      id = R.id.forget_verify_bt_success;
      Button forgetVerifyBtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyBtSuccess == null) {
        break missingId;
      }

      id = R.id.forget_verify_cl_account;
      ConstraintLayout forgetVerifyClAccount = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyClAccount == null) {
        break missingId;
      }

      id = R.id.forget_verify_cl_code;
      ConstraintLayout forgetVerifyClCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyClCode == null) {
        break missingId;
      }

      id = R.id.forget_verify_et_account;
      EditText forgetVerifyEtAccount = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyEtAccount == null) {
        break missingId;
      }

      id = R.id.forget_verify_et_code;
      EditText forgetVerifyEtCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyEtCode == null) {
        break missingId;
      }

      id = R.id.forget_verify_head;
      View forgetVerifyHead = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyHead == null) {
        break missingId;
      }
      // Runs only once the header view is known to exist; any check on the header's own children
      // happens inside CommonHeaderBinding.bind.
      CommonHeaderBinding binding_forgetVerifyHead = CommonHeaderBinding.bind(forgetVerifyHead);

      id = R.id.forget_verify_img_account;
      ImageView forgetVerifyImgAccount = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyImgAccount == null) {
        break missingId;
      }

      id = R.id.forget_verify_tv_get_code;
      CustomTextView forgetVerifyTvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyTvGetCode == null) {
        break missingId;
      }

      id = R.id.forget_verify_tv_notice;
      CustomTextView forgetVerifyTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyTvNotice == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityForgetVerfyBinding((ConstraintLayout) rootView, forgetVerifyBtSuccess,
          forgetVerifyClAccount, forgetVerifyClCode, forgetVerifyEtAccount, forgetVerifyEtCode,
          binding_forgetVerifyHead, forgetVerifyImgAccount, forgetVerifyTvGetCode,
          forgetVerifyTvNotice);
    }
    // For example, if forget_verify_tv_notice alone is absent, id ends as that value and the
    // message ends in id/forget_verify_tv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

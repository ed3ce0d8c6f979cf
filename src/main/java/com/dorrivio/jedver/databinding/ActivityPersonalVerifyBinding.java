/*
 * Binds the personal verify layout to typed references: a next button, a code input, a common
 * header, two line views and four text views. inflate creates the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only after all
 * of them are found. The first absent id ends the search with a NullPointerException naming it.
 * The header is found as a plain view and wrapped in a CommonHeaderBinding, so bind here also
 * depends on that class's bind succeeding.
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

public final class ActivityPersonalVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button personVerifyBtNext;

  @NonNull
  public final EditText personVerifyEtCode;

  /**
   * Holds a nested binding object built from the header view, not the raw view itself.
   */
  @NonNull
  public final CommonHeaderBinding personVerifyHead;

  @NonNull
  public final ImageView personVerifyImCodeLine;

  /**
   * Declared as a plain View, so the layout may use any view type for this id without a cast
   * failing.
   */
  @NonNull
  public final View personVerifyImOldLine;

  @NonNull
  public final CustomTextView personVerifyTvAccount;

  @NonNull
  public final CustomTextView personVerifyTvAccountHead;

  @NonNull
  public final CustomTextView personVerifyTvAccountVerify;

  @NonNull
  public final CustomTextView personVerifyTvCode;

  /**
   * Private; bind is its only caller, after every lookup has succeeded. Four parameters share
   * CustomTextView, so argument order in bind must match this list or views end up in the wrong
   * fields silently.
   */
  private ActivityPersonalVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button personVerifyBtNext, @NonNull EditText personVerifyEtCode,
      @NonNull CommonHeaderBinding personVerifyHead, @NonNull ImageView personVerifyImCodeLine,
      @NonNull View personVerifyImOldLine, @NonNull CustomTextView personVerifyTvAccount,
      @NonNull CustomTextView personVerifyTvAccountHead,
      @NonNull CustomTextView personVerifyTvAccountVerify,
      @NonNull CustomTextView personVerifyTvCode) {
    this.rootView = rootView;
    this.personVerifyBtNext = personVerifyBtNext;
    this.personVerifyEtCode = personVerifyEtCode;
    this.personVerifyHead = personVerifyHead;
    this.personVerifyImCodeLine = personVerifyImCodeLine;
    this.personVerifyImOldLine = personVerifyImOldLine;
    this.personVerifyTvAccount = personVerifyTvAccount;
    this.personVerifyTvAccountHead = personVerifyTvAccountHead;
    this.personVerifyTvAccountVerify = personVerifyTvAccountVerify;
    this.personVerifyTvCode = personVerifyTvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching is done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalVerifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each step stores its id before the lookup, so a break leaves the missing id in id for the
    // message after the block.
    missingId: {
      id = R.id.person_verify_bt_next;
      Button personVerifyBtNext = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyBtNext == null) {
        break missingId;
      }

      id = R.id.person_verify_et_code;
      EditText personVerifyEtCode = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyEtCode == null) {
        break missingId;
      }

      id = R.id.person_verify_head;
      // Found as a generic View; its typed access comes from the nested binding built just below.
      View personVerifyHead = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyHead == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null. An exception it
      // throws passes straight out of this method and skips the missing-id message below.
      CommonHeaderBinding binding_personVerifyHead = CommonHeaderBinding.bind(personVerifyHead);

      id = R.id.person_verify_im_code_line;
      ImageView personVerifyImCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyImCodeLine == null) {
        break missingId;
      }

      id = R.id.person_verify_im_old_line;
      View personVerifyImOldLine = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyImOldLine == null) {
        break missingId;
      }

      id = R.id.person_verify_tv_account;
      CustomTextView personVerifyTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyTvAccount == null) {
        break missingId;
      }

      id = R.id.person_verify_tv_account_head;
      CustomTextView personVerifyTvAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyTvAccountHead == null) {
        break missingId;
      }

      id = R.id.person_verify_tv_account_verify;
      CustomTextView personVerifyTvAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyTvAccountVerify == null) {
        break missingId;
      }

      id = R.id.person_verify_tv_code;
      CustomTextView personVerifyTvCode = ViewBindings.findChildViewById(rootView, id);
      if (personVerifyTvCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast here means a root that is not a
      // ConstraintLayout throws ClassCastException, but only after every lookup has passed.
      return new ActivityPersonalVerifyBinding((ConstraintLayout) rootView, personVerifyBtNext,
          personVerifyEtCode, binding_personVerifyHead, personVerifyImCodeLine,
          personVerifyImOldLine, personVerifyTvAccount, personVerifyTvAccountHead,
          personVerifyTvAccountVerify, personVerifyTvCode);
    }
    // Reports only the first missing id in lookup order. For example, an absent
    // person_verify_bt_next gives a message ending in id/person_verify_bt_next, and no later ids
    // are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

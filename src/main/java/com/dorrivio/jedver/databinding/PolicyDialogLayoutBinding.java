/*
 * Binds the policy_dialog_layout resource: a ConstraintLayout root with a content CustomTextView,
 * an accept Button, a dismiss ImageView, and reject and title CustomTextViews. inflate creates the
 * tree and hands it to bind. bind finds the five children by ID one after another and returns a
 * holder only when every one is present.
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

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class PolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView loginTvPolicyContent;

  @NonNull
  public final Button policyDialogAccept;

  @NonNull
  public final ImageView policyDialogDismiss;

  @NonNull
  public final CustomTextView policyDialogReject;

  @NonNull
  public final CustomTextView policyDialogTitle;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private PolicyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView loginTvPolicyContent, @NonNull Button policyDialogAccept,
      @NonNull ImageView policyDialogDismiss, @NonNull CustomTextView policyDialogReject,
      @NonNull CustomTextView policyDialogTitle) {
    this.rootView = rootView;
    this.loginTvPolicyContent = loginTvPolicyContent;
    this.policyDialogAccept = policyDialogAccept;
    this.policyDialogDismiss = policyDialogDismiss;
    this.policyDialogReject = policyDialogReject;
    this.policyDialogTitle = policyDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is its own root. Attaching comes next
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can report it. The lookups start at
    // login_tv_policy_content, so if it and any later view are both missing, the content view's ID
    // is the one reported.
    missingId: {
      id = R.id.login_tv_policy_content;
      CustomTextView loginTvPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPolicyContent == null) {
        break missingId;
      }

      id = R.id.policy_dialog_accept;
      Button policyDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (policyDialogAccept == null) {
        break missingId;
      }

      id = R.id.policy_dialog_dismiss;
      ImageView policyDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (policyDialogDismiss == null) {
        break missingId;
      }

      id = R.id.policy_dialog_reject;
      CustomTextView policyDialogReject = ViewBindings.findChildViewById(rootView, id);
      if (policyDialogReject == null) {
        break missingId;
      }

      id = R.id.policy_dialog_title;
      CustomTextView policyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyDialogTitle == null) {
        break missingId;
      }

      return new PolicyDialogLayoutBinding((ConstraintLayout) rootView, loginTvPolicyContent,
          policyDialogAccept, policyDialogDismiss, policyDialogReject, policyDialogTitle);
    }
    // Reached only by break; the ID is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

public final class ActivityPersonalEditEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included header rather than a View. Its children are accessed through
   * it.
   */
  @NonNull
  public final CommonHeaderBinding personChangeEmailHead;

  @NonNull
  public final EditText personEditEmailEtEmail;

  @NonNull
  public final ImageView personEditEmailImClearEmail;

  @NonNull
  public final CustomTextView personEditEmailTvNotify;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private ActivityPersonalEditEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding personChangeEmailHead,
      @NonNull EditText personEditEmailEtEmail,
      @NonNull ImageView personEditEmailImClearEmail,
      @NonNull CustomTextView personEditEmailTvNotify) {
    this.rootView = rootView;
    this.personChangeEmailHead = personChangeEmailHead;
    this.personEditEmailEtEmail = personEditEmailEtEmail;
    this.personEditEmailImClearEmail = personEditEmailImClearEmail;
    this.personEditEmailTvNotify = personEditEmailTvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params and is added to only when attachToParent is true. In that
   * case it must be non-null.
   */
  @NonNull
  public static ActivityPersonalEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEditEmailBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null. If both the email field and the clear image were missing,
    // only the email field would be reported.
    missingId: {
      // The header is checked first, so a missing header is reported before any other missing
      // child.
      id = R.id.person_change_email_head;
      View personChangeEmailHead = ViewBindings.findChildViewById(rootView, id);
      if (personChangeEmailHead == null) {
        break missingId;
      }
      // The header view is converted into its own binding before the remaining lookups.
      CommonHeaderBinding binding_personChangeEmailHead = CommonHeaderBinding.bind(personChangeEmailHead);

      id = R.id.person_edit_email_et_email;
      EditText personEditEmailEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEditEmailEtEmail == null) {
        break missingId;
      }

      id = R.id.person_edit_email_im_clear_email;
      ImageView personEditEmailImClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEditEmailImClearEmail == null) {
        break missingId;
      }

      id = R.id.person_edit_email_tv_notify;
      CustomTextView personEditEmailTvNotify = ViewBindings.findChildViewById(rootView, id);
      if (personEditEmailTvNotify == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or the cast throws a
      // ClassCastException.
      return new ActivityPersonalEditEmailBinding((ConstraintLayout) rootView,
          binding_personChangeEmailHead, personEditEmailEtEmail, personEditEmailImClearEmail,
          personEditEmailTvNotify);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

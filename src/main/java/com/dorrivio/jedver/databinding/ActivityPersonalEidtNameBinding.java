/*
 * Binds three views of the activity_personal_eidt_name layout to typed fields: an included header,
 * an EditText and an ImageView. The inflate overloads inflate the layout and delegate to bind.
 * bind looks the views up in order, wraps the header in its own CommonHeaderBinding, and throws
 * naming the first view it cannot find.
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

public final class ActivityPersonalEidtNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderBinding personChangeNameHead;

  @NonNull
  public final EditText personEditNameEtEmail;

  @NonNull
  public final ImageView personEditNameImClearEmail;

  /**
   * Private, so only bind creates instances, and each one holds three non-null views from one
   * root.
   */
  private ActivityPersonalEidtNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding personChangeNameHead, @NonNull EditText personEditNameEtEmail,
      @NonNull ImageView personEditNameImClearEmail) {
    this.rootView = rootView;
    this.personChangeNameHead = personChangeNameHead;
    this.personEditNameEtEmail = personEditNameEtEmail;
    this.personEditNameImClearEmail = personEditNameImClearEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalEidtNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalEidtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then uses addView, so root is always the layout's own root
    // view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_eidt_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalEidtNameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below while id still holds that view's ID. The header
    // is checked first, so a layout lacking both the header and the EditText reports only the
    // header.
    missingId: {
      id = R.id.person_change_name_head;
      View personChangeNameHead = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNameHead == null) {
        break missingId;
      }
      // The header's inner views are resolved by CommonHeaderBinding.bind from this view, before
      // the EditText and ImageView are looked up.
      CommonHeaderBinding binding_personChangeNameHead = CommonHeaderBinding.bind(personChangeNameHead);

      id = R.id.person_edit_name_et_email;
      EditText personEditNameEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEditNameEtEmail == null) {
        break missingId;
      }

      id = R.id.person_edit_name_im_clear_email;
      ImageView personEditNameImClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEditNameImClearEmail == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all three views were found.
      return new ActivityPersonalEidtNameBinding((ConstraintLayout) rootView,
          binding_personChangeNameHead, personEditNameEtEmail, personEditNameImClearEmail);
    }
    // getResourceName turns the saved numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

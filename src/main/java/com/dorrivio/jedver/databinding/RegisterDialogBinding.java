/*
 * Inflates the register_dialog layout and keeps direct references to its three buttons and its
 * LinearLayout root. Either inflate overload ends in bind, which looks up each required child by
 * id in a fixed order and throws on the first one absent, so the private constructor runs only
 * with non-null views.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

public final class RegisterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button emailRegBtn;

  /**
   * Same object as rootView: bind fills it by casting the root, so this field and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button phoneRegBtn;

  private RegisterDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button emailRegBtn, @NonNull LinearLayout linearLayout2,
      @NonNull Button phoneRegBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emailRegBtn = emailRegBtn;
    this.linearLayout2 = linearLayout2;
    this.phoneRegBtn = phoneRegBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is the manual addView below, so passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.register_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.emailRegBtn;
      Button emailRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailRegBtn == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, since findChildViewById searches only beneath
      // rootView; a root that is not a LinearLayout throws ClassCastException here, before
      // phoneRegBtn is checked.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.phoneRegBtn;
      Button phoneRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegBtn == null) {
        break missingId;
      }

      return new RegisterDialogBinding((LinearLayout) rootView, cancelBtn, emailRegBtn,
          linearLayout2, phoneRegBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sure_center_dialog layout, a ConstraintLayout root holding a title CustomTextView and
 * two Buttons, to typed final fields. inflate builds the tree from the layout resource and passes
 * it to bind, or a caller can pass an existing tree straight to bind. bind checks the cancel
 * button, then the sure button, then the title. The first one missing stops the search and is
 * reported by resource name in a NullPointerException. The binding keeps no state beyond these
 * references.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class SureCenterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so callers reach the views directly, for example to set click
   * listeners, without any lookup.
   */
  @NonNull
  public final Button sureCenterDialogBtCancel;

  @NonNull
  public final Button sureCenterDialogBtSure;

  @NonNull
  public final CustomTextView sureCenterDialogTvTitle;

  private SureCenterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button sureCenterDialogBtCancel, @NonNull Button sureCenterDialogBtSure,
      @NonNull CustomTextView sureCenterDialogTvTitle) {
    this.rootView = rootView;
    this.sureCenterDialogBtCancel = sureCenterDialogBtCancel;
    this.sureCenterDialogBtSure = sureCenterDialogBtSure;
    this.sureCenterDialogTvTitle = sureCenterDialogTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SureCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches the root nor gives it a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, addView does it instead,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.sure_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SureCenterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sure_center_dialog_bt_cancel;
      Button sureCenterDialogBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (sureCenterDialogBtCancel == null) {
        break missingId;
      }

      id = R.id.sure_center_dialog_bt_sure;
      Button sureCenterDialogBtSure = ViewBindings.findChildViewById(rootView, id);
      if (sureCenterDialogBtSure == null) {
        break missingId;
      }

      id = R.id.sure_center_dialog_tv_title;
      CustomTextView sureCenterDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sureCenterDialogTvTitle == null) {
        break missingId;
      }

      // Reached only after all three views were found. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another type.
      return new SureCenterDialogBinding((ConstraintLayout) rootView, sureCenterDialogBtCancel,
          sureCenterDialogBtSure, sureCenterDialogTvTitle);
    }
    // Because the lookups run in order, a dialog missing both buttons reports only the cancel
    // button's id, since the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

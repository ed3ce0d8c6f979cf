/*
 * Binds a set_top_dialog tree whose ConstraintLayout root is also exposed as dialogTop, along with
 * three CustomTextViews found under it. inflate inflates the layout, attaches it when asked, and
 * calls bind. bind casts the root first, then looks up the three children in order, and throws
 * naming the first absent id, so every field of a returned binding is set.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class SetTopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogTop;

  @NonNull
  public final CustomTextView topDialogTvCancel;

  @NonNull
  public final CustomTextView topDialogTvSuccess;

  @NonNull
  public final CustomTextView topDialogTvTitle;

  private SetTopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogTop, @NonNull CustomTextView topDialogTvCancel,
      @NonNull CustomTextView topDialogTvSuccess, @NonNull CustomTextView topDialogTvTitle) {
    this.rootView = rootView;
    this.dialogTop = dialogTop;
    this.topDialogTvCancel = topDialogTvCancel;
    this.topDialogTvSuccess = topDialogTvSuccess;
    this.topDialogTvTitle = topDialogTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.set_top_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTopDialogBinding bind(@NonNull View rootView) {
    // Stays in scope after the block so the throw can name the id that failed.
    int id;
    missingId: {
      // Taken directly from the root, because findChildViewById searches only below the root and
      // would not find it. The cast happens before any lookup, so a wrong root type throws
      // ClassCastException even when all children exist.
      ConstraintLayout dialogTop = (ConstraintLayout) rootView;

      id = R.id.top_dialog_tv_cancel;
      CustomTextView topDialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (topDialogTvCancel == null) {
        break missingId;
      }

      // If top_dialog_tv_cancel was found but this id is absent, id holds
      // R.id.top_dialog_tv_success when the block is left, and the message names it.
      id = R.id.top_dialog_tv_success;
      CustomTextView topDialogTvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (topDialogTvSuccess == null) {
        break missingId;
      }

      id = R.id.top_dialog_tv_title;
      CustomTextView topDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (topDialogTvTitle == null) {
        break missingId;
      }

      return new SetTopDialogBinding((ConstraintLayout) rootView, dialogTop, topDialogTvCancel,
          topDialogTvSuccess, topDialogTvTitle);
    }
    // Reached only by a break; getResourceName gives the package:id/entry form of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

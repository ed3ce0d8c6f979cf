/*
 * Holds typed references to layout device_move_delete_bottom_dialog: the ConstraintLayout root,
 * plus a nested ConstraintLayout, an ImageView and a CustomTextView. The inflate overloads pass
 * the inflated root to bind. bind takes the root itself as dialogBottom and finds the other three
 * views by id, throwing if any is absent.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class DeviceMoveDeleteBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, since bind assigns rootView to it.
   */
  @NonNull
  public final ConstraintLayout dialogBottom;

  @NonNull
  public final ConstraintLayout dialogBottomClDel;

  @NonNull
  public final ImageView dialogBottomImgDel;

  @NonNull
  public final CustomTextView dialogBottomTvDel;

  private DeviceMoveDeleteBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogBottom, @NonNull ConstraintLayout dialogBottomClDel,
      @NonNull ImageView dialogBottomImgDel, @NonNull CustomTextView dialogBottomTvDel) {
    this.rootView = rootView;
    this.dialogBottom = dialogBottom;
    this.dialogBottomClDel = dialogBottomClDel;
    this.dialogBottomImgDel = dialogBottomImgDel;
    this.dialogBottomTvDel = dialogBottomTvDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMoveDeleteBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMoveDeleteBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_move_delete_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMoveDeleteBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so this cast runs first. A root that is
      // not a ConstraintLayout throws ClassCastException before any missing child can be reported.
      ConstraintLayout dialogBottom = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view. For
      // example, if only dialog_bottom_img_del is absent, the first lookup passes and the message
      // names that id.
      id = R.id.dialog_bottom_cl_del;
      ConstraintLayout dialogBottomClDel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomClDel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_img_del;
      ImageView dialogBottomImgDel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomImgDel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_tv_del;
      CustomTextView dialogBottomTvDel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTvDel == null) {
        break missingId;
      }

      return new DeviceMoveDeleteBottomDialogBinding((ConstraintLayout) rootView, dialogBottom,
          dialogBottomClDel, dialogBottomImgDel, dialogBottomTvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of center_dialog inside a ConstraintLayout root: two Buttons, an EditText, an
 * ImageView and a CustomTextView title. inflate turns the layout into views and passes the root to
 * bind, which must find all five children before it constructs the object. So once a binding
 * exists, every public field is set. The fields are final and refer to the same views that sit
 * under getRoot, so changes made through them appear in that tree.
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

public final class CenterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button centerDialogBtCancel;

  @NonNull
  public final Button centerDialogBtSure;

  @NonNull
  public final EditText centerDialogEtAddRoomName;

  @NonNull
  public final ImageView centerDialogImCleanRoomName;

  @NonNull
  public final CustomTextView centerDialogTvTitle;

  private CenterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button centerDialogBtCancel, @NonNull Button centerDialogBtSure,
      @NonNull EditText centerDialogEtAddRoomName, @NonNull ImageView centerDialogImCleanRoomName,
      @NonNull CustomTextView centerDialogTvTitle) {
    this.rootView = rootView;
    this.centerDialogBtCancel = centerDialogBtCancel;
    this.centerDialogBtSure = centerDialogBtSure;
    this.centerDialogEtAddRoomName = centerDialogEtAddRoomName;
    this.centerDialogImCleanRoomName = centerDialogImCleanRoomName;
    this.centerDialogTvTitle = centerDialogTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the inflated root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The addView below does the attach, and only when
    // asked.
    View root = inflater.inflate(R.layout.center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if the cancel
    // button is found but center_dialog_bt_sure is not, id is left at that id and the exception
    // message ends in id/center_dialog_bt_sure.
    missingId: {
      id = R.id.center_dialog_bt_cancel;
      Button centerDialogBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogBtCancel == null) {
        break missingId;
      }

      id = R.id.center_dialog_bt_sure;
      Button centerDialogBtSure = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogBtSure == null) {
        break missingId;
      }

      id = R.id.center_dialog_et_addRoomName;
      EditText centerDialogEtAddRoomName = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogEtAddRoomName == null) {
        break missingId;
      }

      id = R.id.center_dialog_im_cleanRoomName;
      ImageView centerDialogImCleanRoomName = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogImCleanRoomName == null) {
        break missingId;
      }

      id = R.id.center_dialog_tv_title;
      CustomTextView centerDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerDialogTvTitle == null) {
        break missingId;
      }

      return new CenterDialogBinding((ConstraintLayout) rootView, centerDialogBtCancel,
          centerDialogBtSure, centerDialogEtAddRoomName, centerDialogImCleanRoomName,
          centerDialogTvTitle);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

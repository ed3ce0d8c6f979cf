/*
 * Binds the notify_center_dialog layout: a RelativeLayout root with two Buttons and two
 * CustomTextViews, all required. inflate builds the tree and passes it to bind. bind finds each
 * child by ID in order and builds the holder only if none is missing, so callers never see a null
 * field.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class NotifyCenterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button notifyCenterDialogBtCancel;

  @NonNull
  public final Button notifyCenterDialogBtSure;

  @NonNull
  public final CustomTextView notifyCenterDialogTvMessage;

  @NonNull
  public final CustomTextView notifyCenterDialogTvTitle;

  /**
   * Reachable only through bind, after all four children have been found.
   */
  private NotifyCenterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button notifyCenterDialogBtCancel, @NonNull Button notifyCenterDialogBtSure,
      @NonNull CustomTextView notifyCenterDialogTvMessage,
      @NonNull CustomTextView notifyCenterDialogTvTitle) {
    this.rootView = rootView;
    this.notifyCenterDialogBtCancel = notifyCenterDialogBtCancel;
    this.notifyCenterDialogBtSure = notifyCenterDialogBtSure;
    this.notifyCenterDialogTvMessage = notifyCenterDialogTvMessage;
    this.notifyCenterDialogTvTitle = notifyCenterDialogTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params while returning
    // the layout root. The root is added to parent afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notify_center_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyCenterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the remaining lookups and the return, and id then
    // holds the ID just searched. For example, it holds notify_center_dialog_bt_sure when the
    // cancel button exists but the sure button does not.
    missingId: {
      id = R.id.notify_center_dialog_bt_cancel;
      Button notifyCenterDialogBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (notifyCenterDialogBtCancel == null) {
        break missingId;
      }

      id = R.id.notify_center_dialog_bt_sure;
      Button notifyCenterDialogBtSure = ViewBindings.findChildViewById(rootView, id);
      if (notifyCenterDialogBtSure == null) {
        break missingId;
      }

      id = R.id.notify_center_dialog_tv_message;
      CustomTextView notifyCenterDialogTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyCenterDialogTvMessage == null) {
        break missingId;
      }

      id = R.id.notify_center_dialog_tv_title;
      CustomTextView notifyCenterDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyCenterDialogTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NotifyCenterDialogBinding((RelativeLayout) rootView, notifyCenterDialogBtCancel,
          notifyCenterDialogBtSure, notifyCenterDialogTvMessage, notifyCenterDialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

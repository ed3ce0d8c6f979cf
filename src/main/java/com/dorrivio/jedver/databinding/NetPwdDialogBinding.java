/*
 * Gives typed access to the seven required views of the net_pwd_dialog layout under its
 * ConstraintLayout root: two Buttons, an EditText, an ImageView and three CustomTextViews. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind. bind resolves every
 * child by ID in a fixed order. The holder is built only when all seven are found; otherwise a
 * NullPointerException names the first one missing.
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

public final class NetPwdDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button personChangeNetPwdBtCancle;

  @NonNull
  public final Button personChangeNetPwdBtSure;

  @NonNull
  public final EditText personChangeNetPwdEtNetPwd;

  @NonNull
  public final ImageView personChangeNetPwdImClearNetPwd;

  @NonNull
  public final CustomTextView personChangeNetPwdTvNetPwd;

  @NonNull
  public final CustomTextView personChangeNetPwdTvNotify;

  @NonNull
  public final CustomTextView personChangeNetPwdTvTitle;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null before this
   * constructor runs.
   */
  private NetPwdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button personChangeNetPwdBtCancle, @NonNull Button personChangeNetPwdBtSure,
      @NonNull EditText personChangeNetPwdEtNetPwd,
      @NonNull ImageView personChangeNetPwdImClearNetPwd,
      @NonNull CustomTextView personChangeNetPwdTvNetPwd,
      @NonNull CustomTextView personChangeNetPwdTvNotify,
      @NonNull CustomTextView personChangeNetPwdTvTitle) {
    this.rootView = rootView;
    this.personChangeNetPwdBtCancle = personChangeNetPwdBtCancle;
    this.personChangeNetPwdBtSure = personChangeNetPwdBtSure;
    this.personChangeNetPwdEtNetPwd = personChangeNetPwdEtNetPwd;
    this.personChangeNetPwdImClearNetPwd = personChangeNetPwdImClearNetPwd;
    this.personChangeNetPwdTvNetPwd = personChangeNetPwdTvNetPwd;
    this.personChangeNetPwdTvNotify = personChangeNetPwdTvNotify;
    this.personChangeNetPwdTvTitle = personChangeNetPwdTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root rather than parent. The
    // later addView does the attaching and needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.net_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetPwdDialogBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error path, and because id is
    // reassigned just before each search, it still holds the failing ID there. For example, if
    // only the title view is absent, the six earlier lookups succeed and id ends as
    // person_change_net_pwd_tv_title.
    missingId: {
      id = R.id.person_change_net_pwd_bt_cancle;
      Button personChangeNetPwdBtCancle = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdBtCancle == null) {
        break missingId;
      }

      id = R.id.person_change_net_pwd_bt_sure;
      Button personChangeNetPwdBtSure = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdBtSure == null) {
        break missingId;
      }

      id = R.id.person_change_net_pwd_et_net_pwd;
      EditText personChangeNetPwdEtNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdEtNetPwd == null) {
        break missingId;
      }

      id = R.id.person_change_net_pwd_im_clear_net_pwd;
      ImageView personChangeNetPwdImClearNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdImClearNetPwd == null) {
        break missingId;
      }

      id = R.id.person_change_net_pwd_tv_net_pwd;
      CustomTextView personChangeNetPwdTvNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdTvNetPwd == null) {
        break missingId;
      }

      id = R.id.person_change_net_pwd_tv_notify;
      CustomTextView personChangeNetPwdTvNotify = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdTvNotify == null) {
        break missingId;
      }

      id = R.id.person_change_net_pwd_tv_title;
      CustomTextView personChangeNetPwdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (personChangeNetPwdTvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new NetPwdDialogBinding((ConstraintLayout) rootView, personChangeNetPwdBtCancle,
          personChangeNetPwdBtSure, personChangeNetPwdEtNetPwd, personChangeNetPwdImClearNetPwd,
          personChangeNetPwdTvNetPwd, personChangeNetPwdTvNotify, personChangeNetPwdTvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

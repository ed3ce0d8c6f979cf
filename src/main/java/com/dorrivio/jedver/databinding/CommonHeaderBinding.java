/*
 * Binds common_header, a ConstraintLayout root with a back ImageView, a second ImageView named
 * commonHeadTvSuccess and a CustomTextView title. inflate feeds the inflated root to bind, which
 * checks the three children by id. It returns the binding, or throws naming the first id it could
 * not find. commonHeadRvTop is not a child but the root itself, so getRoot and that field return
 * the same object.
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

public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonHeadBtBack;

  /**
   * Same view as rootView; bind sets it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout commonHeadRvTop;

  @NonNull
  public final ImageView commonHeadTvSuccess;

  @NonNull
  public final CustomTextView commonHeadTvTitle;

  private CommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonHeadBtBack, @NonNull ConstraintLayout commonHeadRvTop,
      @NonNull ImageView commonHeadTvSuccess, @NonNull CustomTextView commonHeadTvTitle) {
    this.rootView = rootView;
    this.commonHeadBtBack = commonHeadBtBack;
    this.commonHeadRvTop = commonHeadRvTop;
    this.commonHeadTvSuccess = commonHeadTvSuccess;
    this.commonHeadTvTitle = commonHeadTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_header, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    missingId: {
      id = R.id.common_head_bt_back;
      ImageView commonHeadBtBack = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadBtBack == null) {
        break missingId;
      }

      // No lookup happens here because the root is used directly. So this field can never cause a
      // missing-id error, and id still holds the back button's id at this point.
      ConstraintLayout commonHeadRvTop = (ConstraintLayout) rootView;

      id = R.id.common_head_tv_success;
      ImageView commonHeadTvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadTvSuccess == null) {
        break missingId;
      }

      id = R.id.common_head_tv_title;
      CustomTextView commonHeadTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadTvTitle == null) {
        break missingId;
      }

      // The root is cast twice, here and for commonHeadRvTop, and both casts give the same
      // reference.
      return new CommonHeaderBinding((ConstraintLayout) rootView, commonHeadBtBack,
          commonHeadRvTop, commonHeadTvSuccess, commonHeadTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

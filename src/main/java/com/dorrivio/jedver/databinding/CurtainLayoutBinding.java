/*
 * Holds the four ImageViews of curtain_layout under a ConstraintLayout root: curtainLeft,
 * curtainOpenLeft, curtainOpenRight and curtainRight. A binding comes either from inflate, which
 * inflates the layout and calls bind, or from bind alone on a tree inflated elsewhere. The private
 * constructor is reached only after all four lookups succeed.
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

public final class CurtainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView curtainLeft;

  @NonNull
  public final ImageView curtainOpenLeft;

  @NonNull
  public final ImageView curtainOpenRight;

  @NonNull
  public final ImageView curtainRight;

  private CurtainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView curtainLeft, @NonNull ImageView curtainOpenLeft,
      @NonNull ImageView curtainOpenRight, @NonNull ImageView curtainRight) {
    this.rootView = rootView;
    this.curtainLeft = curtainLeft;
    this.curtainOpenLeft = curtainOpenLeft;
    this.curtainOpenRight = curtainOpenRight;
    this.curtainRight = curtainRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurtainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only shapes the layout params. The view joins the parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.curtain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtainLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // Lookups follow field order: left, open left, open right, right. If the first two are found
    // and curtain_open_right is absent, the block breaks with id set to curtain_open_right, and
    // curtainRight is never searched for.
    missingId: {
      id = R.id.curtain_left;
      ImageView curtainLeft = ViewBindings.findChildViewById(rootView, id);
      if (curtainLeft == null) {
        break missingId;
      }

      id = R.id.curtain_open_left;
      ImageView curtainOpenLeft = ViewBindings.findChildViewById(rootView, id);
      if (curtainOpenLeft == null) {
        break missingId;
      }

      id = R.id.curtain_open_right;
      ImageView curtainOpenRight = ViewBindings.findChildViewById(rootView, id);
      if (curtainOpenRight == null) {
        break missingId;
      }

      id = R.id.curtain_right;
      ImageView curtainRight = ViewBindings.findChildViewById(rootView, id);
      if (curtainRight == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException
      // after all lookups have passed.
      return new CurtainLayoutBinding((ConstraintLayout) rootView, curtainLeft, curtainOpenLeft,
          curtainOpenRight, curtainRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

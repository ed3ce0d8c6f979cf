/*
 * Inflates scence_in_main_item_2 and binds its ConstraintLayout root with three CustomTextViews
 * and a nested ConstraintLayout. Inflate hands the view to bind, which resolves CustomTextView31
 * to CustomTextView33 and then constraintLayout36 in order. It either returns a complete binding
 * or throws naming the first id missing.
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

public final class ScenceInMainItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView CustomTextView31;

  @NonNull
  public final CustomTextView CustomTextView32;

  @NonNull
  public final CustomTextView CustomTextView33;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  private ScenceInMainItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView CustomTextView31, @NonNull CustomTextView CustomTextView32,
      @NonNull CustomTextView CustomTextView33, @NonNull ConstraintLayout constraintLayout36) {
    this.rootView = rootView;
    this.CustomTextView31 = CustomTextView31;
    this.CustomTextView32 = CustomTextView32;
    this.CustomTextView33 = CustomTextView33;
    this.constraintLayout36 = constraintLayout36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenceInMainItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent for layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenceInMainItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is the addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scence_in_main_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenceInMainItem2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.CustomTextView31;
      CustomTextView CustomTextView31 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView31 == null) {
        break missingId;
      }

      id = R.id.CustomTextView32;
      CustomTextView CustomTextView32 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView32 == null) {
        break missingId;
      }

      // If CustomTextView33 is absent, id stays R.id.CustomTextView33 when the break exits, so the
      // message names it and constraintLayout36 is never looked up.
      id = R.id.CustomTextView33;
      CustomTextView CustomTextView33 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView33 == null) {
        break missingId;
      }

      id = R.id.constraintLayout36;
      ConstraintLayout constraintLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout36 == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type shows as ClassCastException only after all
      // children were found.
      return new ScenceInMainItem2Binding((ConstraintLayout) rootView, CustomTextView31,
          CustomTextView32, CustomTextView33, constraintLayout36);
    }
    // getResourceName yields the package-qualified name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

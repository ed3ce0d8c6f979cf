/*
 * Inflates scence_in_main_item_1 and binds its ConstraintLayout root together with
 * CustomTextView31, CustomTextView32 and constraintLayout34. Both inflate overloads pass the new
 * view to bind, which checks the three ids in declaration order, breaks out at the first missing
 * one and throws with its resource name; otherwise the private constructor stores them all.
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

public final class ScenceInMainItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView CustomTextView31;

  @NonNull
  public final CustomTextView CustomTextView32;

  /**
   * A nested ConstraintLayout found by id below the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout34;

  private ScenceInMainItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView CustomTextView31, @NonNull CustomTextView CustomTextView32,
      @NonNull ConstraintLayout constraintLayout34) {
    this.rootView = rootView;
    this.CustomTextView31 = CustomTextView31;
    this.CustomTextView32 = CustomTextView32;
    this.constraintLayout34 = constraintLayout34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenceInMainItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenceInMainItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; addView below attaches only on request.
    View root = inflater.inflate(R.layout.scence_in_main_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenceInMainItem1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // R.id.CustomTextView31 is also used by ScenceInMainItem2Binding; each binding searches only
      // beneath its own root, so the shared id does not clash.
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

      id = R.id.constraintLayout34;
      ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout34 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ScenceInMainItem1Binding((ConstraintLayout) rootView, CustomTextView31,
          CustomTextView32, constraintLayout34);
    }
    // id still names the lookup that returned null when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

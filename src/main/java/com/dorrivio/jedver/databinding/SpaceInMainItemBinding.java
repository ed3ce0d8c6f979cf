/*
 * Binds the space_in_main_item layout to typed fields: a ConstraintLayout root, an inner
 * ConstraintLayout, and a CustomTextView. inflate creates the tree and delegates to bind, while
 * bind alone serves a view that already exists. Both required children are resolved once, in
 * declaration order, and a missing one raises an exception naming its id.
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

public final class SpaceInMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a separate child found by its own id, distinct from the root kept in rootView, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout spaceItemLayout;

  @NonNull
  public final CustomTextView spaceNameTxtView;

  private SpaceInMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spaceItemLayout, @NonNull CustomTextView spaceNameTxtView) {
    this.rootView = rootView;
    this.spaceItemLayout = spaceItemLayout;
    this.spaceNameTxtView = spaceNameTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceInMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceInMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose, so that attaching happens only through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.space_in_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceInMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.spaceItemLayout;
      ConstraintLayout spaceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceItemLayout == null) {
        break missingId;
      }

      id = R.id.spaceNameTxtView;
      CustomTextView spaceNameTxtView = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTxtView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SpaceInMainItemBinding((ConstraintLayout) rootView, spaceItemLayout,
          spaceNameTxtView);
    }
    // id names whichever lookup broke out first. If spaceItemLayout is missing, spaceNameTxtView
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

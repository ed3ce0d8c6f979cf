/*
 * Wraps the box_info_layout view tree, which is a ConstraintLayout root holding two CustomTextView
 * children, boxInfo and time. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by id and builds the object, and callers then reach the views through
 * the public fields and getRoot.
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

public final class BoxInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView boxInfo;

  @NonNull
  public final CustomTextView time;

  private BoxInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView boxInfo, @NonNull CustomTextView time) {
    this.rootView = rootView;
    this.boxInfo = boxInfo;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so here the parent only supplies layout
    // params and the add happens below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.box_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxInfoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, while success
    // returns from inside it.
    missingId: {
      id = R.id.box_info;
      CustomTextView boxInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxInfo == null) {
        break missingId;
      }

      id = R.id.time;
      CustomTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even after
      // both children were found.
      return new BoxInfoLayoutBinding((ConstraintLayout) rootView, boxInfo, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

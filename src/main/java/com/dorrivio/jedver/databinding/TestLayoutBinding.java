/*
 * Binds the test_layout layout, a ConstraintLayout root with one CustomTextView field named
 * CustomTextView7. inflate produces the tree and delegates to bind, which looks that child up once
 * and keeps the reference. If the child is missing, bind throws a NullPointerException carrying
 * the id's resource name.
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

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the layout's id spelling, CustomTextView7, starting with a capital letter.
   */
  @NonNull
  public final CustomTextView CustomTextView7;

  private TestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView CustomTextView7) {
    this.rootView = rootView;
    this.CustomTextView7 = CustomTextView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true, a non-null parent is needed for the addView
    // that follows.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.CustomTextView7;
      CustomTextView CustomTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView7 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new TestLayoutBinding((ConstraintLayout) rootView, CustomTextView7);
    }
    // With a single lookup, id is always R.id.CustomTextView7 when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

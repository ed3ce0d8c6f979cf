/*
 * Wraps cmd_layout, whose ConstraintLayout root has no child views held here, so the object
 * carries only that root. inflate builds the views and bind wraps the root with no lookups.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivio.jedver.R;

import java.util.Objects;

public final class CmdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CmdLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cmd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmdLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached. A non-null root that is not a ConstraintLayout fails at the cast with
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new CmdLayoutBinding((ConstraintLayout) rootView);
  }
}

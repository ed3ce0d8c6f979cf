/*
 * Binds a set_bottom_dialog tree whose root is a LinearLayout and exposes that root twice: once as
 * the root and once as setBottomDialogDelete. No child lookups happen, so bind fails only on null
 * or on a root of another type.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivio.jedver.R;

public final class SetBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout setBottomDialogDelete;

  private SetBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout setBottomDialogDelete) {
    this.rootView = rootView;
    this.setBottomDialogDelete = setBottomDialogDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.set_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBottomDialogBinding bind(@NonNull View rootView) {
    // Rejects null at run time, since the annotation alone does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as this field, so a non-LinearLayout root throws ClassCastException
    // here.
    LinearLayout setBottomDialogDelete = (LinearLayout) rootView;

    return new SetBottomDialogBinding((LinearLayout) rootView, setBottomDialogDelete);
  }
}

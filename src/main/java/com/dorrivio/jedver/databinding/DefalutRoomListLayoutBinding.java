/*
 * Binds defalut_room_list_layout, a ConstraintLayout root with a single CustomTextView,
 * defalutRoomName. inflate creates the view tree and passes its root to bind, which fails at once
 * if that one child is absent. Otherwise the binding exposes the root and the text view.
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

public final class DefalutRoomListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView defalutRoomName;

  private DefalutRoomListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView defalutRoomName) {
    this.rootView = rootView;
    this.defalutRoomName = defalutRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefalutRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefalutRoomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the add to the parent is done separately, so the view is
    // attached only when attachToParent is true. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.defalut_room_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefalutRoomListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error below.
    int id;
    // There is only one lookup, so any exception from this method names defalut_room_name.
    missingId: {
      id = R.id.defalut_room_name;
      CustomTextView defalutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (defalutRoomName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DefalutRoomListLayoutBinding((ConstraintLayout) rootView, defalutRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

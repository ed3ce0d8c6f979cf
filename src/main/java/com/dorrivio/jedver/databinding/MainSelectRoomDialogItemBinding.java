/*
 * Binds the item layout main_select_room_dialog_item. inflate creates its ConstraintLayout root,
 * and bind finds the single CustomTextView by ID, returning both in a holder or throwing if the
 * text view is missing.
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

public final class MainSelectRoomDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView mainTvSelectspaceName;

  private MainSelectRoomDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView mainTvSelectspaceName) {
    this.rootView = rootView;
    this.mainTvSelectspaceName = mainTvSelectspaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSelectRoomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater has no container from which to
    // derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSelectRoomDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_select_room_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSelectRoomDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_tv_selectspaceName;
      CustomTextView mainTvSelectspaceName = ViewBindings.findChildViewById(rootView, id);
      if (mainTvSelectspaceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainSelectRoomDialogItemBinding((ConstraintLayout) rootView, mainTvSelectspaceName
          );
    }
    // The exception names the view by resource name rather than by number, so a missing
    // main_tv_selectspaceName is readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root LinearLayout of the main_select_room_dialog resource and its single RecyclerView,
 * found by ID. inflate builds the view tree and hands it to bind, which either returns the holder
 * or throws when the RecyclerView is absent.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

public final class MainSelectRoomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRvSelectRoom;

  private MainSelectRoomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRvSelectRoom) {
    this.rootView = rootView;
    this.mainRvSelectRoom = mainRvSelectRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSelectRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSelectRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_select_room_dialog, parent, false);
    // Attaching happens here rather than inside inflate, so the returned root stays the layout's
    // own; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSelectRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_rv_select_room;
      RecyclerView mainRvSelectRoom = ViewBindings.findChildViewById(rootView, id);
      if (mainRvSelectRoom == null) {
        break missingId;
      }

      return new MainSelectRoomDialogBinding((LinearLayout) rootView, mainRvSelectRoom);
    }
    // Only reached after the break, when id still holds main_rv_select_room; it is converted to
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

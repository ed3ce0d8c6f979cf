/*
 * Binds the activity_device_move layout, whose LinearLayout root holds one required RecyclerView.
 * Both inflate methods produce the root and pass it to bind. bind finds the list by id and builds
 * the binding, or throws a NullPointerException naming that id when the list is absent.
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

public final class ActivityDeviceMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceMoveRlRoomList;

  private ActivityDeviceMoveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceMoveRlRoomList) {
    this.rootView = rootView;
    this.deviceMoveRlRoomList = deviceMoveRlRoomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects. The
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_move_rl_room_list;
      RecyclerView deviceMoveRlRoomList = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoveRlRoomList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookup, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityDeviceMoveBinding((LinearLayout) rootView, deviceMoveRlRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

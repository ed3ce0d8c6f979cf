/*
 * Holds a typed reference to the single CustomTextView of layout guide_add_room_list, whose root
 * is a LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the text view by tv_guide_addRoomList and builds the binding only if it exists.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class GuideAddRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvGuideAddRoomList;

  private GuideAddRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvGuideAddRoomList) {
    this.rootView = rootView;
    this.tvGuideAddRoomList = tvGuideAddRoomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static GuideAddRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAddRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_add_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAddRoomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view; if it is missing, the block is left and the exception
      // names this id.
      id = R.id.tv_guide_addRoomList;
      CustomTextView tvGuideAddRoomList = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideAddRoomList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new GuideAddRoomListBinding((LinearLayout) rootView, tvGuideAddRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates room_detail_scene_img_layout and binds its LinearLayout root, a ConstraintLayout child
 * and a CustomTextView child to fields. Callers either inflate through one of the two overloads or
 * pass an existing view to bind. Both paths end in the same id checks, which stop at the first
 * absent view and throw, so no field of a built binding is null.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class RoomDetailSceneImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container bound as ConstraintLayout; if the view with this id is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout roomDetailSceneRlImg;

  @NonNull
  public final CustomTextView roomDetailSceneTvName;

  private RoomDetailSceneImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout roomDetailSceneRlImg,
      @NonNull CustomTextView roomDetailSceneTvName) {
    this.rootView = rootView;
    this.roomDetailSceneRlImg = roomDetailSceneRlImg;
    this.roomDetailSceneTvName = roomDetailSceneTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDetailSceneImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDetailSceneImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is manual and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.room_detail_scene_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDetailSceneImgLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both children are missing the message names
      // room_detail_scene_rl_Img.
      id = R.id.room_detail_scene_rl_Img;
      ConstraintLayout roomDetailSceneRlImg = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailSceneRlImg == null) {
        break missingId;
      }

      id = R.id.room_detail_scene_tv_name;
      CustomTextView roomDetailSceneTvName = ViewBindings.findChildViewById(rootView, id);
      if (roomDetailSceneTvName == null) {
        break missingId;
      }

      return new RoomDetailSceneImgLayoutBinding((LinearLayout) rootView, roomDetailSceneRlImg,
          roomDetailSceneTvName);
    }
    // id still holds the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_guide_select_space layout to typed fields. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by ID, then either returns an instance
 * holding all of them or throws an exception naming the first one not found. The root view must be
 * a ConstraintLayout because bind casts it, and that same root object is stored both as rootView
 * and as container. All fields are final and set once in the private constructor, so every
 * reference stays non-null for the life of the binding.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityGuideSelectSpaceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object that container holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGuideNext;

  /**
   * Not filled by a child lookup: bind casts the root view itself into this field, so it aliases
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout guideSelectRoomClAddRoom;

  @NonNull
  public final ImageView guideSelectRoomImAddRoom;

  @NonNull
  public final ImageView guideSelectRoomImHeadIcon;

  @NonNull
  public final CustomTextView guideSelectRoomTvAddRoom;

  @NonNull
  public final CustomTextView guideSelectRoomTvLightEnjoying;

  @NonNull
  public final CustomTextView guideSelectRoomTvPleaseAddRoom;

  @NonNull
  public final CustomTextView guideSelectRoomTvRecommend;

  @NonNull
  public final RecyclerView rvGuideRoomList;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * for null.
   */
  private ActivityGuideSelectSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btGuideNext, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout guideSelectRoomClAddRoom,
      @NonNull ImageView guideSelectRoomImAddRoom, @NonNull ImageView guideSelectRoomImHeadIcon,
      @NonNull CustomTextView guideSelectRoomTvAddRoom,
      @NonNull CustomTextView guideSelectRoomTvLightEnjoying,
      @NonNull CustomTextView guideSelectRoomTvPleaseAddRoom,
      @NonNull CustomTextView guideSelectRoomTvRecommend, @NonNull RecyclerView rvGuideRoomList) {
    // Plain assignment in parameter order. The call in bind must keep that same order, because
    // neighbouring parameters share types (two ImageViews, four CustomTextViews), and a swap would
    // still compile.
    this.rootView = rootView;
    this.btGuideNext = btGuideNext;
    this.container = container;
    this.guideSelectRoomClAddRoom = guideSelectRoomClAddRoom;
    this.guideSelectRoomImAddRoom = guideSelectRoomImAddRoom;
    this.guideSelectRoomImHeadIcon = guideSelectRoomImHeadIcon;
    this.guideSelectRoomTvAddRoom = guideSelectRoomTvAddRoom;
    this.guideSelectRoomTvLightEnjoying = guideSelectRoomTvLightEnjoying;
    this.guideSelectRoomTvPleaseAddRoom = guideSelectRoomTvPleaseAddRoom;
    this.guideSelectRoomTvRecommend = guideSelectRoomTvRecommend;
    this.rvGuideRoomList = rvGuideRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML layout params of the root are not
   * applied.
   */
  @NonNull
  public static ActivityGuideSelectSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSelectSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view afterwards, so bind always receives
    // the layout's own root rather than parent. Passing parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_guide_select_space, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSelectSpaceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks straight to the error path after it, skipping the
    // return, and id still holds the ID that failed.
    missingId: {
      id = R.id.bt_guide_next;
      Button btGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (btGuideNext == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guide_select_room_cl_add_room;
      ConstraintLayout guideSelectRoomClAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomClAddRoom == null) {
        break missingId;
      }

      id = R.id.guide_select_room_im_add_room;
      ImageView guideSelectRoomImAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomImAddRoom == null) {
        break missingId;
      }

      id = R.id.guide_select_room_im_head_icon;
      ImageView guideSelectRoomImHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomImHeadIcon == null) {
        break missingId;
      }

      id = R.id.guide_select_room_tv_add_room;
      CustomTextView guideSelectRoomTvAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomTvAddRoom == null) {
        break missingId;
      }

      id = R.id.guide_select_room_tv_light_enjoying;
      CustomTextView guideSelectRoomTvLightEnjoying = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomTvLightEnjoying == null) {
        break missingId;
      }

      id = R.id.guide_select_room_tv_please_add_room;
      CustomTextView guideSelectRoomTvPleaseAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomTvPleaseAddRoom == null) {
        break missingId;
      }

      id = R.id.guide_select_room_tv_recommend;
      CustomTextView guideSelectRoomTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (guideSelectRoomTvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_guide_roomList;
      RecyclerView rvGuideRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideRoomList == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root is cast again for the
      // rootView parameter.
      return new ActivityGuideSelectSpaceBinding((ConstraintLayout) rootView, btGuideNext, container,
          guideSelectRoomClAddRoom, guideSelectRoomImAddRoom, guideSelectRoomImHeadIcon,
          guideSelectRoomTvAddRoom, guideSelectRoomTvLightEnjoying, guideSelectRoomTvPleaseAddRoom,
          guideSelectRoomTvRecommend, rvGuideRoomList);
    }
    // getResourceName turns the numeric ID into its package:type/name form. Lookups run top to
    // bottom, so if both bt_guide_next and rv_guide_roomList are absent, the message names
    // bt_guide_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

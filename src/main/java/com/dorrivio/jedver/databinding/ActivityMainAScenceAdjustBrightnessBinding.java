/*
 * Binds the views of the activity_main_a_scence_adjust_brightness layout to typed, final fields of
 * one object. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up every required child by id and wraps the person_main child in a
 * MainToPersonViewBinding. It calls the private constructor only after all of those steps succeed.
 * A missing id stops bind with a NullPointerException naming that resource, so a caller gets
 * either an object whose fields all refer to found views or no object at all.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;
import com.dorrivio.jedver.ui.customView.LightProgressView;

public final class ActivityMainAScenceAdjustBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainCyBody;

  @NonNull
  public final ConstraintLayout mainProgressBarCtScene;

  @NonNull
  public final ImageView mainProgressBarImCenterScene;

  @NonNull
  public final ImageView mainProgressBarImScene;

  @NonNull
  public final CustomTextView mainProgressBarTv;

  @NonNull
  public final LightProgressView mainProgressLpProgress;

  @NonNull
  public final RecyclerView mainSenceList;

  /**
   * Holds the binding that bind built from the person_main view, not that view itself, so the
   * included layout is reached through this object's own fields.
   */
  @NonNull
  public final MainToPersonViewBinding personMain;

  @NonNull
  public final CustomTextView selectRoomEn;

  @NonNull
  public final CustomTextView selectRoomZh;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * view; each field is therefore non-null for the life of the object.
   */
  private ActivityMainAScenceAdjustBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainCyBody, @NonNull ConstraintLayout mainProgressBarCtScene,
      @NonNull ImageView mainProgressBarImCenterScene, @NonNull ImageView mainProgressBarImScene,
      @NonNull CustomTextView mainProgressBarTv, @NonNull LightProgressView mainProgressLpProgress,
      @NonNull RecyclerView mainSenceList, @NonNull MainToPersonViewBinding personMain,
      @NonNull CustomTextView selectRoomEn, @NonNull CustomTextView selectRoomZh) {
    this.rootView = rootView;
    this.mainCyBody = mainCyBody;
    this.mainProgressBarCtScene = mainProgressBarCtScene;
    this.mainProgressBarImCenterScene = mainProgressBarImCenterScene;
    this.mainProgressBarImScene = mainProgressBarImScene;
    this.mainProgressBarTv = mainProgressBarTv;
    this.mainProgressLpProgress = mainProgressLpProgress;
    this.mainSenceList = mainSenceList;
    this.personMain = personMain;
    this.selectRoomEn = selectRoomEn;
    this.selectRoomZh = selectRoomZh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAScenceAdjustBrightnessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached until the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAScenceAdjustBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and the addView below does the attaching. Passing attachToParent true with a null
    // parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_a_scence_adjust_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAScenceAdjustBrightnessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view in
    // this order, from main_cy_body down to select_room_zh; later views are never checked.
    missingId: {
      id = R.id.main_cy_body;
      ConstraintLayout mainCyBody = ViewBindings.findChildViewById(rootView, id);
      if (mainCyBody == null) {
        break missingId;
      }

      id = R.id.main_progress_bar_ct_scene;
      ConstraintLayout mainProgressBarCtScene = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBarCtScene == null) {
        break missingId;
      }

      id = R.id.main_progress_bar_im_center_scene;
      ImageView mainProgressBarImCenterScene = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBarImCenterScene == null) {
        break missingId;
      }

      id = R.id.main_progress_bar_im_scene;
      ImageView mainProgressBarImScene = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBarImScene == null) {
        break missingId;
      }

      id = R.id.main_progress_bar_tv;
      CustomTextView mainProgressBarTv = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBarTv == null) {
        break missingId;
      }

      id = R.id.main_progress_lp_progress;
      LightProgressView mainProgressLpProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressLpProgress == null) {
        break missingId;
      }

      id = R.id.main_sence_list;
      RecyclerView mainSenceList = ViewBindings.findChildViewById(rootView, id);
      if (mainSenceList == null) {
        break missingId;
      }

      id = R.id.person_main;
      View personMain = ViewBindings.findChildViewById(rootView, id);
      if (personMain == null) {
        break missingId;
      }
      // Runs only once person_main is found; the nested binding built from it, not the raw view,
      // is what the constructor receives.
      MainToPersonViewBinding binding_personMain = MainToPersonViewBinding.bind(personMain);

      id = R.id.select_room_en;
      CustomTextView selectRoomEn = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomEn == null) {
        break missingId;
      }

      id = R.id.select_room_zh;
      CustomTextView selectRoomZh = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomZh == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the bound root itself to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here.
      return new ActivityMainAScenceAdjustBrightnessBinding((ConstraintLayout) rootView,
          mainCyBody, mainProgressBarCtScene, mainProgressBarImCenterScene,
          mainProgressBarImScene, mainProgressBarTv, mainProgressLpProgress, mainSenceList,
          binding_personMain, selectRoomEn, selectRoomZh);
    }
    // Reached only by a break. getResourceName returns the package:type/entry form, so a missing
    // main_sence_list gives a NullPointerException whose message ends in :id/main_sence_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

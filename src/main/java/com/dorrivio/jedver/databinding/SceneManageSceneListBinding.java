/*
 * Inflates scene_manage_scene_list, rooted in a FlexboxLayout, and binds a ConstraintLayout
 * container, a CheckBox, an ImageView and a CustomTextView. Each instance comes from bind, either
 * directly or after one of the inflate overloads builds the view. bind tries the four ids in order
 * and returns a binding only when each one resolves; otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class SceneManageSceneListBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, which is the FlexboxLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mainRlSceneList;

  @NonNull
  public final CheckBox sceneManageCbCheck;

  @NonNull
  public final ImageView sceneManageImgScene;

  @NonNull
  public final CustomTextView sceneManageTvSceneName;

  /**
   * Private, with bind as the only caller, so every argument has already been null-checked.
   */
  private SceneManageSceneListBinding(@NonNull FlexboxLayout rootView,
      @NonNull ConstraintLayout mainRlSceneList, @NonNull CheckBox sceneManageCbCheck,
      @NonNull ImageView sceneManageImgScene, @NonNull CustomTextView sceneManageTvSceneName) {
    this.rootView = rootView;
    this.mainRlSceneList = mainRlSceneList;
    this.sceneManageCbCheck = sceneManageCbCheck;
    this.sceneManageImgScene = sceneManageImgScene;
    this.sceneManageTvSceneName = sceneManageTvSceneName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneManageSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneManageSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added by hand below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.scene_manage_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneManageSceneListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Because lookups run in this order, a layout missing both the check box and the name text
    // reports only scene_manage_cb_check.
    missingId: {
      id = R.id.main_rl_scene_list;
      ConstraintLayout mainRlSceneList = ViewBindings.findChildViewById(rootView, id);
      if (mainRlSceneList == null) {
        break missingId;
      }

      id = R.id.scene_manage_cb_check;
      CheckBox sceneManageCbCheck = ViewBindings.findChildViewById(rootView, id);
      if (sceneManageCbCheck == null) {
        break missingId;
      }

      id = R.id.scene_manage_img_scene;
      ImageView sceneManageImgScene = ViewBindings.findChildViewById(rootView, id);
      if (sceneManageImgScene == null) {
        break missingId;
      }

      id = R.id.scene_manage_tv_sceneName;
      CustomTextView sceneManageTvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneManageTvSceneName == null) {
        break missingId;
      }

      // The root is cast to FlexboxLayout only here, so a root of another type throws
      // ClassCastException after all four children were found.
      return new SceneManageSceneListBinding((FlexboxLayout) rootView, mainRlSceneList,
          sceneManageCbCheck, sceneManageImgScene, sceneManageTvSceneName);
    }
    // Reached only through break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

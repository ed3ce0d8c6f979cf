/*
 * Gives typed access to the views of the main_scene_list_layout resource: a FlexboxLayout root
 * with three CustomTextView children and one ConstraintLayout child. Both inflate overloads end in
 * bind. bind looks up each child by ID once, then either returns the holder or throws, naming the
 * first view that is absent.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class MainSceneListLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final CustomTextView mainDateDay;

  @NonNull
  public final CustomTextView mainDateMonth;

  @NonNull
  public final ConstraintLayout mainSceneListFbBg;

  @NonNull
  public final CustomTextView mainTvSceneName;

  private MainSceneListLayoutBinding(@NonNull FlexboxLayout rootView,
      @NonNull CustomTextView mainDateDay, @NonNull CustomTextView mainDateMonth,
      @NonNull ConstraintLayout mainSceneListFbBg, @NonNull CustomTextView mainTvSceneName) {
    this.rootView = rootView;
    this.mainDateDay = mainDateDay;
    this.mainDateMonth = mainDateMonth;
    this.mainSceneListFbBg = mainSceneListFbBg;
    this.mainTvSceneName = mainTvSceneName;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSceneListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSceneListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater take layout params from parent but
    // still return the layout's own root, which bind needs. Attaching is done afterwards by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_scene_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSceneListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first missing view's ID. If both date views are absent, main_date_day
    // is the one reported.
    missingId: {
      id = R.id.main_date_day;
      CustomTextView mainDateDay = ViewBindings.findChildViewById(rootView, id);
      if (mainDateDay == null) {
        break missingId;
      }

      id = R.id.main_date_month;
      CustomTextView mainDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (mainDateMonth == null) {
        break missingId;
      }

      id = R.id.main_scene_list_fb_bg;
      ConstraintLayout mainSceneListFbBg = ViewBindings.findChildViewById(rootView, id);
      if (mainSceneListFbBg == null) {
        break missingId;
      }

      id = R.id.main_tv_sceneName;
      CustomTextView mainTvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (mainTvSceneName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FlexboxLayout; any other type throws
      // ClassCastException.
      return new MainSceneListLayoutBinding((FlexboxLayout) rootView, mainDateDay, mainDateMonth,
          mainSceneListFbBg, mainTvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

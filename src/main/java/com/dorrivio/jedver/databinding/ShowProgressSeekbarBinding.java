/*
 * Binds the show_progress_seekbar layout, whose root is a ConstraintLayout, to typed fields for
 * one SeekBar and three CustomTextView children. Callers either use inflate, which builds the view
 * tree and then hands it to bind, or call bind directly on a tree they already inflated. bind
 * resolves all four children once and throws if any is absent. After that the instance holds only
 * final references and does no further lookups.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ShowProgressSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar skSeekbar;

  @NonNull
  public final CustomTextView tvMaxTvProgress;

  @NonNull
  public final CustomTextView tvMinTvProgress;

  @NonNull
  public final CustomTextView tvProgress;

  private ShowProgressSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar skSeekbar,
      @NonNull CustomTextView tvMaxTvProgress, @NonNull CustomTextView tvMinTvProgress,
      @NonNull CustomTextView tvProgress) {
    this.rootView = rootView;
    this.skSeekbar = skSeekbar;
    this.tvMaxTvProgress = tvMaxTvProgress;
    this.tvMinTvProgress = tvMinTvProgress;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout, so callers can add it to a
   * window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowProgressSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowProgressSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is left to the addView
    // below, so passing attachToParent as true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.show_progress_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowProgressSeekbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sk_seekbar;
      SeekBar skSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (skSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_max_tv_progress;
      CustomTextView tvMaxTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTvProgress == null) {
        break missingId;
      }

      id = R.id.tv_min_tv_progress;
      CustomTextView tvMinTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      CustomTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // This line runs only when all four lookups found a view. The cast requires the layout root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ShowProgressSeekbarBinding((ConstraintLayout) rootView, skSeekbar,
          tvMaxTvProgress, tvMinTvProgress, tvProgress);
    }
    // Any break lands here with id still holding the lookup that failed. For example, if
    // tv_min_tv_progress is absent, the first two lookups succeed, id is R.id.tv_min_tv_progress,
    // and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

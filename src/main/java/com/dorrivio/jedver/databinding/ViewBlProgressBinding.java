/*
 * Binds the view_bl_progress layout, a LinearLayout root with a CustomTextView message, a
 * ProgressBar and an ImageView, to typed final fields. inflate builds the tree and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind looks up message, then
 * progress_bar, then state_icon, and stops at the first absent view with a NullPointerException
 * naming its id.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ViewBlProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Like the other two children, stateIcon is guaranteed non-null once construction succeeds,
   * because bind refuses to build the object otherwise.
   */
  @NonNull
  public final ImageView stateIcon;

  private ViewBlProgressBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView message,
      @NonNull ProgressBar progressBar, @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control. attachToParent set to true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_bl_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Runs only when all three children were found. The cast requires a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new ViewBlProgressBinding((LinearLayout) rootView, message, progressBar, stateIcon);
    }
    // For example, if progress_bar is missing, message was already found, state_icon is never
    // searched, and id holds R.id.progress_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the test_info layout, a LinearLayout root with a single CustomTextView, to typed fields.
 * inflate creates the tree and passes it to bind, or bind can be called on an existing view. bind
 * fails with a NullPointerException naming the id if the text view cannot be found.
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

public final class TestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView testTvItemInfo;

  private TestInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView testTvItemInfo) {
    this.rootView = rootView;
    this.testTvItemInfo = testTvItemInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static TestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only contributes layout params.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.test_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.test_tv_item_info;
      CustomTextView testTvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (testTvItemInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new TestInfoBinding((LinearLayout) rootView, testTvItemInfo);
    }
    // The only lookup is the text view, so any failure here reports test_tv_item_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_set_top_box_control layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the one required child, wraps it in a
 * FragmentTvOrSetTopBoxLayoutBinding, and stores that binding with the FrameLayout root. Both
 * fields are final and set once in the private constructor, so instances come only from bind or
 * inflate.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

public final class FragmentSetTopBoxControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentTvOrSetTopBoxLayoutBinding fragmentSetTopBoxLearnView;

  private FragmentSetTopBoxControlBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentTvOrSetTopBoxLayoutBinding fragmentSetTopBoxLearnView) {
    this.rootView = rootView;
    this.fragmentSetTopBoxLearnView = fragmentSetTopBoxLearnView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetTopBoxControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTopBoxControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added once below and then bound. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_set_top_box_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetTopBoxControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_set_top_box_learn_view;
      View fragmentSetTopBoxLearnView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetTopBoxLearnView == null) {
        break missingId;
      }
      FragmentTvOrSetTopBoxLayoutBinding binding_fragmentSetTopBoxLearnView = FragmentTvOrSetTopBoxLayoutBinding.bind(fragmentSetTopBoxLearnView);

      // The cast means bind throws ClassCastException if the root it is given is not a
      // FrameLayout.
      return new FragmentSetTopBoxControlBinding((FrameLayout) rootView, binding_fragmentSetTopBoxLearnView);
    }
    // Reached only through the break above, with id still set to the lookup that failed. The
    // resource name it is turned into ends in "id/fragment_set_top_box_learn_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

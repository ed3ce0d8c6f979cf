/*
 * Binds the fragment_television_control layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds the single required child, wraps it in a
 * FragmentTvOrSetTopBoxLayoutBinding, and stores it with the FrameLayout root. Both fields are
 * final and set once in the private constructor, so instances come only from bind or inflate.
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

public final class FragmentTelevisionControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentTvOrSetTopBoxLayoutBinding fragmentTelevisionLearnView;

  private FragmentTelevisionControlBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentTvOrSetTopBoxLayoutBinding fragmentTelevisionLearnView) {
    this.rootView = rootView;
    this.fragmentTelevisionLearnView = fragmentTelevisionLearnView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelevisionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelevisionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if asked. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_television_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelevisionControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_television_learn_view;
      View fragmentTelevisionLearnView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelevisionLearnView == null) {
        break missingId;
      }
      FragmentTvOrSetTopBoxLayoutBinding binding_fragmentTelevisionLearnView = FragmentTvOrSetTopBoxLayoutBinding.bind(fragmentTelevisionLearnView);

      // bind throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentTelevisionControlBinding((FrameLayout) rootView, binding_fragmentTelevisionLearnView);
    }
    // Reached only by the break above. id still holds fragment_television_learn_view, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_set_top_box_learn layout to typed fields: a notice container, cancel and
 * confirm buttons, a CustomTextView notice, and a nested FragmentTvOrSetTopBoxLayoutBinding for
 * the shared layout. inflate creates the tree and passes its root to bind, which looks up each
 * view in a fixed order. bind then hands all of them to the private constructor at once, so a
 * binding exists only when every view was found. The fields are final, so a binding stays tied to
 * the view tree it was built from.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class FragmentSetTopBoxLearnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentSetTopBoxLearnClNotice;

  @NonNull
  public final Button fragmentSetTopBoxLearnTvCancel;

  @NonNull
  public final Button fragmentSetTopBoxLearnTvConfirm;

  @NonNull
  public final CustomTextView fragmentSetTopBoxLearnTvNotice;

  /**
   * Unlike the other fields, this one is a binding object rather than a view, built from the child
   * with the same id.
   */
  @NonNull
  public final FragmentTvOrSetTopBoxLayoutBinding fragmentSetTopBoxLearnView;

  private FragmentSetTopBoxLearnBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fragmentSetTopBoxLearnClNotice,
      @NonNull Button fragmentSetTopBoxLearnTvCancel, @NonNull Button fragmentSetTopBoxLearnTvConfirm,
      @NonNull CustomTextView fragmentSetTopBoxLearnTvNotice,
      @NonNull FragmentTvOrSetTopBoxLayoutBinding fragmentSetTopBoxLearnView) {
    this.rootView = rootView;
    this.fragmentSetTopBoxLearnClNotice = fragmentSetTopBoxLearnClNotice;
    this.fragmentSetTopBoxLearnTvCancel = fragmentSetTopBoxLearnTvCancel;
    this.fragmentSetTopBoxLearnTvConfirm = fragmentSetTopBoxLearnTvConfirm;
    this.fragmentSetTopBoxLearnTvNotice = fragmentSetTopBoxLearnTvNotice;
    this.fragmentSetTopBoxLearnView = fragmentSetTopBoxLearnView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind was given, which is what a fragment would return as
    // its view.
    return rootView;
  }

  @NonNull
  public static FragmentSetTopBoxLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTopBoxLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control: the root is added at most once,
    // by the addView below.
    View root = inflater.inflate(R.layout.fragment_set_top_box_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetTopBoxLearnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first view that is missing. For example, if
      // both tv_cancel and tv_notice are absent, the exception names only tv_cancel, because
      // tv_notice is never looked up.
      id = R.id.fragment_set_top_box_learn_cl_notice;
      // findChildViewById returns the type the variable declares. If the view with this id is of
      // another class, the assignment fails with ClassCastException rather than reaching the
      // missing-view message.
      ConstraintLayout fragmentSetTopBoxLearnClNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetTopBoxLearnClNotice == null) {
        break missingId;
      }

      id = R.id.fragment_set_top_box_learn_tv_cancel;
      Button fragmentSetTopBoxLearnTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetTopBoxLearnTvCancel == null) {
        break missingId;
      }

      id = R.id.fragment_set_top_box_learn_tv_confirm;
      Button fragmentSetTopBoxLearnTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetTopBoxLearnTvConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_set_top_box_learn_tv_notice;
      CustomTextView fragmentSetTopBoxLearnTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetTopBoxLearnTvNotice == null) {
        break missingId;
      }

      id = R.id.fragment_set_top_box_learn_view;
      View fragmentSetTopBoxLearnView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetTopBoxLearnView == null) {
        break missingId;
      }
      // The inner binding is built only after the child is known to be non-null. Any view it
      // cannot find is reported by its own bind, not by this one.
      FragmentTvOrSetTopBoxLayoutBinding binding_fragmentSetTopBoxLearnView = FragmentTvOrSetTopBoxLayoutBinding.bind(fragmentSetTopBoxLearnView);

      // The root must be a FrameLayout, or this cast throws before any binding is returned.
      return new FragmentSetTopBoxLearnBinding((FrameLayout) rootView, fragmentSetTopBoxLearnClNotice,
          fragmentSetTopBoxLearnTvCancel, fragmentSetTopBoxLearnTvConfirm, fragmentSetTopBoxLearnTvNotice,
          binding_fragmentSetTopBoxLearnView);
    }
    // The name comes from the id that was last assigned before the break, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

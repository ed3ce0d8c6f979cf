/*
 * Binds the fragment_television_learn layout to typed fields: a notice container, cancel and
 * confirm buttons, a CustomTextView notice, and a nested FragmentTvOrSetTopBoxLayoutBinding for
 * the shared layout. inflate creates the tree and passes its root to bind, which checks each view
 * in turn. bind then gives them all to the private constructor, so a binding is returned only if
 * every lookup succeeded. The fields are final, so each binding stays fixed to one view tree.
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

public final class FragmentTelevisionLearnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentTelevisionLearnClNotice;

  @NonNull
  public final Button fragmentTelevisionLearnTvCancel;

  @NonNull
  public final Button fragmentTelevisionLearnTvConfirm;

  @NonNull
  public final CustomTextView fragmentTelevisionLearnTvNotice;

  /**
   * This field is a binding object, not a view. It is built from the child with the
   * fragment_television_learn_view id.
   */
  @NonNull
  public final FragmentTvOrSetTopBoxLayoutBinding fragmentTelevisionLearnView;

  private FragmentTelevisionLearnBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fragmentTelevisionLearnClNotice,
      @NonNull Button fragmentTelevisionLearnTvCancel, @NonNull Button fragmentTelevisionLearnTvConfirm,
      @NonNull CustomTextView fragmentTelevisionLearnTvNotice,
      @NonNull FragmentTvOrSetTopBoxLayoutBinding fragmentTelevisionLearnView) {
    this.rootView = rootView;
    this.fragmentTelevisionLearnClNotice = fragmentTelevisionLearnClNotice;
    this.fragmentTelevisionLearnTvCancel = fragmentTelevisionLearnTvCancel;
    this.fragmentTelevisionLearnTvConfirm = fragmentTelevisionLearnTvConfirm;
    this.fragmentTelevisionLearnTvNotice = fragmentTelevisionLearnTvNotice;
    this.fragmentTelevisionLearnView = fragmentTelevisionLearnView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the root a fragment would use as its
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentTelevisionLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelevisionLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.fragment_television_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelevisionLearnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. For example, if tv_confirm and
      // the nested view are both absent, only tv_confirm is named in the exception.
      id = R.id.fragment_television_learn_cl_notice;
      // The lookup returns the declared type. A view of a different class under this id causes
      // ClassCastException instead of the missing-view message.
      ConstraintLayout fragmentTelevisionLearnClNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelevisionLearnClNotice == null) {
        break missingId;
      }

      id = R.id.fragment_television_learn_tv_cancel;
      Button fragmentTelevisionLearnTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelevisionLearnTvCancel == null) {
        break missingId;
      }

      id = R.id.fragment_television_learn_tv_confirm;
      Button fragmentTelevisionLearnTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelevisionLearnTvConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_television_learn_tv_notice;
      CustomTextView fragmentTelevisionLearnTvNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelevisionLearnTvNotice == null) {
        break missingId;
      }

      id = R.id.fragment_television_learn_view;
      View fragmentTelevisionLearnView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTelevisionLearnView == null) {
        break missingId;
      }
      // This runs only once the child is known to exist. Any view missing inside it is reported by
      // the inner bind.
      FragmentTvOrSetTopBoxLayoutBinding binding_fragmentTelevisionLearnView = FragmentTvOrSetTopBoxLayoutBinding.bind(fragmentTelevisionLearnView);

      // The cast requires the root to be a FrameLayout, or it throws before any binding is
      // returned.
      return new FragmentTelevisionLearnBinding((FrameLayout) rootView, fragmentTelevisionLearnClNotice,
          fragmentTelevisionLearnTvCancel, fragmentTelevisionLearnTvConfirm, fragmentTelevisionLearnTvNotice,
          binding_fragmentTelevisionLearnView);
    }
    // id is whatever was last assigned before the break, so the name is that of the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

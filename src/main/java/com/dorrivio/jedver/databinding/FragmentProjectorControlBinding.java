/*
 * Binds the views of the projector control layout once, so callers reach each key through a field
 * instead of repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up every required id in a fixed order, builds the nested binding for the included
 * direction pad, and only then calls the private constructor. A binding is therefore never built
 * with a missing view: the first absent id stops bind and is reported by its resource name.
 * Instances hold only the final references set at construction.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

/**
 * Holds the projector keys of fragment_projector_control: each key's layout and image, and the
 * included direction pad.
 */
public final class FragmentProjectorControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so a root of another
   * class fails before this field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These ids carry the same fragment_projector_learn_ names that FragmentProjectorLearnBinding
   * looks up, each in its own layout.
   */
  @NonNull
  public final ConstraintLayout fragmentProjectorLearnClBack;

  /**
   * Not a view but the object that CommonOtherIrDeviceDirectionViewBinding.bind returned for the
   * pad's root view.
   */
  @NonNull
  public final CommonOtherIrDeviceDirectionViewBinding fragmentProjectorLearnClCenter;

  @NonNull
  public final ConstraintLayout fragmentProjectorLearnClMore;

  @NonNull
  public final ConstraintLayout fragmentProjectorLearnClPower;

  @NonNull
  public final ConstraintLayout fragmentProjectorLearnClVoiceAdd;

  @NonNull
  public final ConstraintLayout fragmentProjectorLearnClVoiceReduce;

  @NonNull
  public final ImageView fragmentProjectorLearnImgBack;

  @NonNull
  public final ImageView fragmentProjectorLearnImgMore;

  @NonNull
  public final ImageView fragmentProjectorLearnImgPower;

  @NonNull
  public final ImageView fragmentProjectorLearnImgVoiceAdd;

  @NonNull
  public final ImageView fragmentProjectorLearnImgVoiceReduce;

  /**
   * Private, so bind is the only way to get an instance, and every view argument has already
   * passed bind's null checks.
   */
  private FragmentProjectorControlBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout fragmentProjectorLearnClBack,
      @NonNull CommonOtherIrDeviceDirectionViewBinding fragmentProjectorLearnClCenter,
      @NonNull ConstraintLayout fragmentProjectorLearnClMore,
      @NonNull ConstraintLayout fragmentProjectorLearnClPower,
      @NonNull ConstraintLayout fragmentProjectorLearnClVoiceAdd,
      @NonNull ConstraintLayout fragmentProjectorLearnClVoiceReduce,
      @NonNull ImageView fragmentProjectorLearnImgBack,
      @NonNull ImageView fragmentProjectorLearnImgMore,
      @NonNull ImageView fragmentProjectorLearnImgPower,
      @NonNull ImageView fragmentProjectorLearnImgVoiceAdd,
      @NonNull ImageView fragmentProjectorLearnImgVoiceReduce) {
    this.rootView = rootView;
    this.fragmentProjectorLearnClBack = fragmentProjectorLearnClBack;
    this.fragmentProjectorLearnClCenter = fragmentProjectorLearnClCenter;
    this.fragmentProjectorLearnClMore = fragmentProjectorLearnClMore;
    this.fragmentProjectorLearnClPower = fragmentProjectorLearnClPower;
    this.fragmentProjectorLearnClVoiceAdd = fragmentProjectorLearnClVoiceAdd;
    this.fragmentProjectorLearnClVoiceReduce = fragmentProjectorLearnClVoiceReduce;
    this.fragmentProjectorLearnImgBack = fragmentProjectorLearnImgBack;
    this.fragmentProjectorLearnImgMore = fragmentProjectorLearnImgMore;
    this.fragmentProjectorLearnImgPower = fragmentProjectorLearnImgPower;
    this.fragmentProjectorLearnImgVoiceAdd = fragmentProjectorLearnImgVoiceAdd;
    this.fragmentProjectorLearnImgVoiceReduce = fragmentProjectorLearnImgVoiceReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters generated from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentProjectorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: giving parent lets the inflater build layout parameters that suit
    // it, while the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_projector_control, parent, false);
    if (attachToParent) {
      // parent may be null by its annotation, but this line dereferences it, so a caller must pass
      // a parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Runs after addView, so if a required view is missing, the exception comes while the new view
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectorControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id on the
    // first missing view; if both back views were absent, only cl_back would be reported.
    missingId: {
      id = R.id.fragment_projector_learn_cl_back;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast on assignment, so a view with this id but another class throws ClassCastException.
      ConstraintLayout fragmentProjectorLearnClBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnClBack == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_cl_center;
      // Fetched as a plain View because only its presence is checked here; its typed contents come
      // from the nested bind call below.
      View fragmentProjectorLearnClCenter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnClCenter == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, no later id in this
      // method is checked.
      CommonOtherIrDeviceDirectionViewBinding binding_fragmentProjectorLearnClCenter =
          CommonOtherIrDeviceDirectionViewBinding.bind(fragmentProjectorLearnClCenter);

      id = R.id.fragment_projector_learn_cl_more;
      ConstraintLayout fragmentProjectorLearnClMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnClMore == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_cl_power;
      ConstraintLayout fragmentProjectorLearnClPower = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnClPower == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_cl_voice_add;
      ConstraintLayout fragmentProjectorLearnClVoiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnClVoiceAdd == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_cl_voice_reduce;
      ConstraintLayout fragmentProjectorLearnClVoiceReduce = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnClVoiceReduce == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_img_back;
      ImageView fragmentProjectorLearnImgBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnImgBack == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_img_more;
      ImageView fragmentProjectorLearnImgMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnImgMore == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_img_power;
      ImageView fragmentProjectorLearnImgPower = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnImgPower == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_img_voice_add;
      ImageView fragmentProjectorLearnImgVoiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnImgVoiceAdd == null) {
        break missingId;
      }

      id = R.id.fragment_projector_learn_img_voice_reduce;
      ImageView fragmentProjectorLearnImgVoiceReduce = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProjectorLearnImgVoiceReduce == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new FragmentProjectorControlBinding((FrameLayout) rootView,
          fragmentProjectorLearnClBack, binding_fragmentProjectorLearnClCenter,
          fragmentProjectorLearnClMore, fragmentProjectorLearnClPower,
          fragmentProjectorLearnClVoiceAdd, fragmentProjectorLearnClVoiceReduce,
          fragmentProjectorLearnImgBack, fragmentProjectorLearnImgMore,
          fragmentProjectorLearnImgPower, fragmentProjectorLearnImgVoiceAdd,
          fragmentProjectorLearnImgVoiceReduce);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so a missing
    // back layout is named with an ending of id/fragment_projector_learn_cl_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

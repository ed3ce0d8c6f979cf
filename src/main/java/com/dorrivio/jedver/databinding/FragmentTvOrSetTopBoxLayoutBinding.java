/*
 * Binds the views of the key pad used for televisions and set-top boxes: back, menu, power,
 * channel, signal and volume keys, two text labels and the included direction pad. Both inflate
 * overloads produce the layout's root and pass it to bind. bind checks seventeen ids in a fixed
 * order, and for the pad it turns the found view into its own nested binding. The private
 * constructor runs only when every lookup succeeds, so each field of a built binding holds a view
 * or binding that was found. The first missing id is reported by name through a
 * NullPointerException.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Caches the keys of fragment_tv_or_set_top_box_layout, the key pad that the television and
 * set-top box fragments include; the centre pad is the included direction view's own binding.
 */
public final class FragmentTvOrSetTopBoxLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the projector bindings, this root is a ConstraintLayout rather
   * than a FrameLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each key appears as a container layout paired with an image field of the same suffix, such as
   * this back container and fragmentTvOrSetTopBoxLearnImgBack.
   */
  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClBack;

  /**
   * Holds the pad's binding object, not a view; bind creates it from the view found under
   * fragment_tv_or_set_top_box_learn_cl_center.
   */
  @NonNull
  public final CommonOtherIrDeviceDirectionViewBinding fragmentTvOrSetTopBoxLearnClCenter;

  /**
   * The channel and signal keys each have a container, an image and a CustomTextView label, unlike
   * the other keys, which have no label field.
   */
  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClChannel;

  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClMenu;

  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClPower;

  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClSignal;

  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClVoiceAdd;

  @NonNull
  public final ConstraintLayout fragmentTvOrSetTopBoxLearnClVoiceReduce;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgBack;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgChannel;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgMenu;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgPower;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgSignal;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgVoiceAdd;

  @NonNull
  public final ImageView fragmentTvOrSetTopBoxLearnImgVoiceReduce;

  /**
   * Declared as the app's CustomTextView, so bind needs a view of that class under this id or the
   * assignment cast fails.
   */
  @NonNull
  public final CustomTextView fragmentTvOrSetTopBoxLearnTvChannel;

  @NonNull
  public final CustomTextView fragmentTvOrSetTopBoxLearnTvSignal;

  /**
   * Private, so only bind can create a binding, and it does so only after each view argument has
   * passed its null check.
   */
  private FragmentTvOrSetTopBoxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClBack,
      @NonNull CommonOtherIrDeviceDirectionViewBinding fragmentTvOrSetTopBoxLearnClCenter,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClChannel,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClMenu,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClPower,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClSignal,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClVoiceAdd,
      @NonNull ConstraintLayout fragmentTvOrSetTopBoxLearnClVoiceReduce,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgBack,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgChannel,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgMenu,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgPower,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgSignal,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgVoiceAdd,
      @NonNull ImageView fragmentTvOrSetTopBoxLearnImgVoiceReduce,
      @NonNull CustomTextView fragmentTvOrSetTopBoxLearnTvChannel,
      @NonNull CustomTextView fragmentTvOrSetTopBoxLearnTvSignal) {
    this.rootView = rootView;
    this.fragmentTvOrSetTopBoxLearnClBack = fragmentTvOrSetTopBoxLearnClBack;
    this.fragmentTvOrSetTopBoxLearnClCenter = fragmentTvOrSetTopBoxLearnClCenter;
    this.fragmentTvOrSetTopBoxLearnClChannel = fragmentTvOrSetTopBoxLearnClChannel;
    this.fragmentTvOrSetTopBoxLearnClMenu = fragmentTvOrSetTopBoxLearnClMenu;
    this.fragmentTvOrSetTopBoxLearnClPower = fragmentTvOrSetTopBoxLearnClPower;
    this.fragmentTvOrSetTopBoxLearnClSignal = fragmentTvOrSetTopBoxLearnClSignal;
    this.fragmentTvOrSetTopBoxLearnClVoiceAdd = fragmentTvOrSetTopBoxLearnClVoiceAdd;
    this.fragmentTvOrSetTopBoxLearnClVoiceReduce = fragmentTvOrSetTopBoxLearnClVoiceReduce;
    this.fragmentTvOrSetTopBoxLearnImgBack = fragmentTvOrSetTopBoxLearnImgBack;
    this.fragmentTvOrSetTopBoxLearnImgChannel = fragmentTvOrSetTopBoxLearnImgChannel;
    this.fragmentTvOrSetTopBoxLearnImgMenu = fragmentTvOrSetTopBoxLearnImgMenu;
    this.fragmentTvOrSetTopBoxLearnImgPower = fragmentTvOrSetTopBoxLearnImgPower;
    this.fragmentTvOrSetTopBoxLearnImgSignal = fragmentTvOrSetTopBoxLearnImgSignal;
    this.fragmentTvOrSetTopBoxLearnImgVoiceAdd = fragmentTvOrSetTopBoxLearnImgVoiceAdd;
    this.fragmentTvOrSetTopBoxLearnImgVoiceReduce = fragmentTvOrSetTopBoxLearnImgVoiceReduce;
    this.fragmentTvOrSetTopBoxLearnTvChannel = fragmentTvOrSetTopBoxLearnTvChannel;
    this.fragmentTvOrSetTopBoxLearnTvSignal = fragmentTvOrSetTopBoxLearnTvSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's own layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentTvOrSetTopBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvOrSetTopBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here: parent only helps build suitable layout parameters,
    // and the addView below adds the view when asked.
    View root = inflater.inflate(R.layout.fragment_tv_or_set_top_box_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // Runs after the view is added, so a failed lookup throws with the new view already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTvOrSetTopBoxLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this labeled block, skipping the return and leaving id set to
    // that view's id for the message below.
    missingId: {
      id = R.id.fragment_tv_or_set_top_box_learn_cl_back;
      // findChildViewById searches the descendants of rootView, not rootView itself; its generic
      // result is cast on assignment, so a matching id on a view of another class throws
      // ClassCastException.
      ConstraintLayout fragmentTvOrSetTopBoxLearnClBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClBack == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_cl_center;
      // Checked only as a View here; the typed views inside the pad come from the nested bind call
      // that follows.
      View fragmentTvOrSetTopBoxLearnClCenter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClCenter == null) {
        break missingId;
      }
      // Called before the remaining sixteen checks... rather, before the fifteen lookups that
      // follow, so if this nested bind throws, none of those ids is checked.
      CommonOtherIrDeviceDirectionViewBinding binding_fragmentTvOrSetTopBoxLearnClCenter = CommonOtherIrDeviceDirectionViewBinding.bind(fragmentTvOrSetTopBoxLearnClCenter);

      // The order of checks decides which id is reported: if channel and menu were both missing,
      // only cl_channel would be named.
      id = R.id.fragment_tv_or_set_top_box_learn_cl_channel;
      ConstraintLayout fragmentTvOrSetTopBoxLearnClChannel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClChannel == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_cl_menu;
      ConstraintLayout fragmentTvOrSetTopBoxLearnClMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClMenu == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_cl_power;
      ConstraintLayout fragmentTvOrSetTopBoxLearnClPower = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClPower == null) {
        break missingId;
      }

      // The signal container is checked after power, so a layout missing both reports cl_power.
      id = R.id.fragment_tv_or_set_top_box_learn_cl_signal;
      ConstraintLayout fragmentTvOrSetTopBoxLearnClSignal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClSignal == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_cl_voice_add;
      ConstraintLayout fragmentTvOrSetTopBoxLearnClVoiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClVoiceAdd == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_cl_voice_reduce;
      ConstraintLayout fragmentTvOrSetTopBoxLearnClVoiceReduce = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnClVoiceReduce == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_img_back;
      ImageView fragmentTvOrSetTopBoxLearnImgBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgBack == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_img_channel;
      ImageView fragmentTvOrSetTopBoxLearnImgChannel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgChannel == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_img_menu;
      ImageView fragmentTvOrSetTopBoxLearnImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgMenu == null) {
        break missingId;
      }

      // Image checks start only after all eight container lookups, so a missing image is reported
      // only when every container was found.
      id = R.id.fragment_tv_or_set_top_box_learn_img_power;
      ImageView fragmentTvOrSetTopBoxLearnImgPower = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgPower == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_img_signal;
      ImageView fragmentTvOrSetTopBoxLearnImgSignal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgSignal == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_img_voice_add;
      ImageView fragmentTvOrSetTopBoxLearnImgVoiceAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgVoiceAdd == null) {
        break missingId;
      }

      id = R.id.fragment_tv_or_set_top_box_learn_img_voice_reduce;
      ImageView fragmentTvOrSetTopBoxLearnImgVoiceReduce = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnImgVoiceReduce == null) {
        break missingId;
      }

      // The two CustomTextView labels are checked last; a missing label is reported only after all
      // fifteen earlier ids were found.
      id = R.id.fragment_tv_or_set_top_box_learn_tv_channel;
      CustomTextView fragmentTvOrSetTopBoxLearnTvChannel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnTvChannel == null) {
        break missingId;
      }

      // Final lookup; passing it means all seventeen required ids were found.
      id = R.id.fragment_tv_or_set_top_box_learn_tv_signal;
      CustomTextView fragmentTvOrSetTopBoxLearnTvSignal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTvOrSetTopBoxLearnTvSignal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTvOrSetTopBoxLayoutBinding((ConstraintLayout) rootView,
          fragmentTvOrSetTopBoxLearnClBack,
          binding_fragmentTvOrSetTopBoxLearnClCenter,
          fragmentTvOrSetTopBoxLearnClChannel,
          fragmentTvOrSetTopBoxLearnClMenu,
          fragmentTvOrSetTopBoxLearnClPower,
          fragmentTvOrSetTopBoxLearnClSignal,
          fragmentTvOrSetTopBoxLearnClVoiceAdd,
          fragmentTvOrSetTopBoxLearnClVoiceReduce,
          fragmentTvOrSetTopBoxLearnImgBack,
          fragmentTvOrSetTopBoxLearnImgChannel,
          fragmentTvOrSetTopBoxLearnImgMenu,
          fragmentTvOrSetTopBoxLearnImgPower,
          fragmentTvOrSetTopBoxLearnImgSignal,
          fragmentTvOrSetTopBoxLearnImgVoiceAdd,
          fragmentTvOrSetTopBoxLearnImgVoiceReduce,
          fragmentTvOrSetTopBoxLearnTvChannel,
          fragmentTvOrSetTopBoxLearnTvSignal);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing signal
    // label is reported with an ending of id/fragment_tv_or_set_top_box_learn_tv_signal.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so neither bind nor inflate declares it; the message is the
    // fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

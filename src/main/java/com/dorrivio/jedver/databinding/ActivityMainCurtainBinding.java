/*
 * Binds the views of the activity_main_curtain layout to typed, final fields of one object. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind first wraps
 * the curtain_head child in a CommonHeaderBinding, then looks up a CurtainLayout and the two
 * main_curtain_device TextViews. It also looks up six ImageView and TextView pairs whose ids share
 * the suffixes close, half_open, open, open_25, open_75 and pause. The private constructor runs
 * only when all sixteen lookups succeed; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CurtainLayout;

public final class ActivityMainCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a CommonHeaderBinding over the curtain_head view rather than the view itself; code
   * reaches that part of the layout through this binding.
   */
  @NonNull
  public final CommonHeaderBinding curtainHead;

  @NonNull
  public final ImageView curtainIcClose;

  @NonNull
  public final ImageView curtainIcHalfOpen;

  @NonNull
  public final ImageView curtainIcOpen;

  @NonNull
  public final ImageView curtainIcOpen25;

  @NonNull
  public final ImageView curtainIcOpen75;

  @NonNull
  public final ImageView curtainIcPause;

  @NonNull
  public final CurtainLayout curtainLayout;

  @NonNull
  public final TextView curtainTvClose;

  @NonNull
  public final TextView curtainTvHalfOpen;

  @NonNull
  public final TextView curtainTvOpen;

  @NonNull
  public final TextView curtainTvOpen25;

  @NonNull
  public final TextView curtainTvOpen75;

  @NonNull
  public final TextView curtainTvPause;

  @NonNull
  public final TextView mainCurtainDeviceName;

  @NonNull
  public final TextView mainCurtainDeviceRoom;

  /**
   * Private, so instances come only from bind, after every one of the sixteen lookups has produced
   * a view; no field can be null afterwards.
   */
  private ActivityMainCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding curtainHead, @NonNull ImageView curtainIcClose,
      @NonNull ImageView curtainIcHalfOpen, @NonNull ImageView curtainIcOpen,
      @NonNull ImageView curtainIcOpen25, @NonNull ImageView curtainIcOpen75,
      @NonNull ImageView curtainIcPause, @NonNull CurtainLayout curtainLayout,
      @NonNull TextView curtainTvClose, @NonNull TextView curtainTvHalfOpen,
      @NonNull TextView curtainTvOpen, @NonNull TextView curtainTvOpen25,
      @NonNull TextView curtainTvOpen75, @NonNull TextView curtainTvPause,
      @NonNull TextView mainCurtainDeviceName, @NonNull TextView mainCurtainDeviceRoom) {
    this.rootView = rootView;
    this.curtainHead = curtainHead;
    this.curtainIcClose = curtainIcClose;
    this.curtainIcHalfOpen = curtainIcHalfOpen;
    this.curtainIcOpen = curtainIcOpen;
    this.curtainIcOpen25 = curtainIcOpen25;
    this.curtainIcOpen75 = curtainIcOpen75;
    this.curtainIcPause = curtainIcPause;
    this.curtainLayout = curtainLayout;
    this.curtainTvClose = curtainTvClose;
    this.curtainTvHalfOpen = curtainTvHalfOpen;
    this.curtainTvOpen = curtainTvOpen;
    this.curtainTvOpen25 = curtainTvOpen25;
    this.curtainTvOpen75 = curtainTvOpen75;
    this.curtainTvPause = curtainTvPause;
    this.mainCurtainDeviceName = mainCurtainDeviceName;
    this.mainCurtainDeviceRoom = mainCurtainDeviceRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root carries no container layout params until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the parent serves only to build the root's
    // layout params. Attaching is done by addView below, and asking to attach with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCurtainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id tracks the lookup under way, so a break leaves it at the first missing view in this fixed
    // order, starting with curtain_head and ending with main_curtain_device_room.
    missingId: {
      id = R.id.curtain_head;
      View curtainHead = ViewBindings.findChildViewById(rootView, id);
      if (curtainHead == null) {
        break missingId;
      }
      // The header binding is built as soon as curtain_head is found, before the other lookups; if
      // a later view is missing, this binding is dropped and the call still throws.
      CommonHeaderBinding binding_curtainHead = CommonHeaderBinding.bind(curtainHead);

      id = R.id.curtain_ic_close;
      ImageView curtainIcClose = ViewBindings.findChildViewById(rootView, id);
      if (curtainIcClose == null) {
        break missingId;
      }

      id = R.id.curtain_ic_half_open;
      ImageView curtainIcHalfOpen = ViewBindings.findChildViewById(rootView, id);
      if (curtainIcHalfOpen == null) {
        break missingId;
      }

      id = R.id.curtain_ic_open;
      ImageView curtainIcOpen = ViewBindings.findChildViewById(rootView, id);
      if (curtainIcOpen == null) {
        break missingId;
      }

      id = R.id.curtain_ic_open_25;
      ImageView curtainIcOpen25 = ViewBindings.findChildViewById(rootView, id);
      if (curtainIcOpen25 == null) {
        break missingId;
      }

      id = R.id.curtain_ic_open_75;
      ImageView curtainIcOpen75 = ViewBindings.findChildViewById(rootView, id);
      if (curtainIcOpen75 == null) {
        break missingId;
      }

      id = R.id.curtain_ic_pause;
      ImageView curtainIcPause = ViewBindings.findChildViewById(rootView, id);
      if (curtainIcPause == null) {
        break missingId;
      }

      // curtain_layout is assigned to a CurtainLayout variable; a view with that id but of another
      // class fails the assignment with ClassCastException rather than reaching the missing-id
      // error.
      id = R.id.curtain_layout;
      CurtainLayout curtainLayout = ViewBindings.findChildViewById(rootView, id);
      if (curtainLayout == null) {
        break missingId;
      }

      id = R.id.curtain_tv_close;
      TextView curtainTvClose = ViewBindings.findChildViewById(rootView, id);
      if (curtainTvClose == null) {
        break missingId;
      }

      id = R.id.curtain_tv_half_open;
      TextView curtainTvHalfOpen = ViewBindings.findChildViewById(rootView, id);
      if (curtainTvHalfOpen == null) {
        break missingId;
      }

      id = R.id.curtain_tv_open;
      TextView curtainTvOpen = ViewBindings.findChildViewById(rootView, id);
      if (curtainTvOpen == null) {
        break missingId;
      }

      id = R.id.curtain_tv_open_25;
      TextView curtainTvOpen25 = ViewBindings.findChildViewById(rootView, id);
      if (curtainTvOpen25 == null) {
        break missingId;
      }

      id = R.id.curtain_tv_open_75;
      TextView curtainTvOpen75 = ViewBindings.findChildViewById(rootView, id);
      if (curtainTvOpen75 == null) {
        break missingId;
      }

      id = R.id.curtain_tv_pause;
      TextView curtainTvPause = ViewBindings.findChildViewById(rootView, id);
      if (curtainTvPause == null) {
        break missingId;
      }

      id = R.id.main_curtain_device_name;
      TextView mainCurtainDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mainCurtainDeviceName == null) {
        break missingId;
      }

      id = R.id.main_curtain_device_room;
      TextView mainCurtainDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (mainCurtainDeviceRoom == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many neighbours
      // share a type, such as the six TextViews and six ImageViews, so a swap would still compile
      // but bind the wrong view.
      return new ActivityMainCurtainBinding((ConstraintLayout) rootView, binding_curtainHead,
          curtainIcClose, curtainIcHalfOpen, curtainIcOpen, curtainIcOpen25, curtainIcOpen75,
          curtainIcPause, curtainLayout, curtainTvClose, curtainTvHalfOpen, curtainTvOpen,
          curtainTvOpen25, curtainTvOpen75, curtainTvPause, mainCurtainDeviceName,
          mainCurtainDeviceRoom);
    }
    // Only a break lands here; the message ends with the entry in package:id/entry form, for
    // example :id/curtain_ic_open_75 when that image is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_space_add_sence layout to typed, final fields so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind, which looks up each required child by id in a fixed order and stops at the
 * first one that is absent. If any lookup fails, no binding is created and a NullPointerException
 * naming the missing resource is thrown. Otherwise bind passes every found view to the private
 * constructor, so each field is set once and never reassigned.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private, so every binding that exists
 * has passed all of bind's null checks.
 */
public final class ActivitySpaceAddSenceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract and
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView CustomTextView35;

  @NonNull
  public final CustomTextView CustomTextView44;

  @NonNull
  public final CustomTextView CustomTextView50;

  @NonNull
  public final CustomTextView CustomTextView54;

  @NonNull
  public final CustomTextView CustomTextView59;

  @NonNull
  public final CustomTextView CustomTextView62;

  @NonNull
  public final CustomTextView CustomTextView69;

  @NonNull
  public final CustomTextView CustomTextView70;

  @NonNull
  public final CustomTextView CustomTextView88;

  @NonNull
  public final CustomTextView CustomTextView89;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  @NonNull
  public final ConstraintLayout constraintLayout37;

  @NonNull
  public final ConstraintLayout constraintLayout45;

  @NonNull
  public final ConstraintLayout constraintLayout46;

  @NonNull
  public final ConstraintLayout constraintLayout53;

  @NonNull
  public final ConstraintLayout constraintLayout58;

  @NonNull
  public final ConstraintLayout constraintLayout63;

  @NonNull
  public final ConstraintLayout constraintLayout64;

  @NonNull
  public final ConstraintLayout constraintLayout65;

  @NonNull
  public final ConstraintLayout constraintLayout66;

  @NonNull
  public final ConstraintLayout constraintLayout67;

  @NonNull
  public final ConstraintLayout constraintLayout83;

  @NonNull
  public final ConstraintLayout constraintLayout86;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by looking up a child id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a nested binding, not a View, so the header's own children are reached through this
   * object's fields rather than through this class.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView66;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for view14, view3 and view33.
   */
  @NonNull
  public final View personEditPhoneEtNewPhoneLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View view14;

  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  /**
   * Only stores references. bind passes its arguments by position, and many neighbouring
   * parameters share a type, so swapping two of them in either place would still compile but would
   * put views into the wrong fields.
   */
  private ActivitySpaceAddSenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView CustomTextView35, @NonNull CustomTextView CustomTextView44,
      @NonNull CustomTextView CustomTextView50, @NonNull CustomTextView CustomTextView54,
      @NonNull CustomTextView CustomTextView59, @NonNull CustomTextView CustomTextView62,
      @NonNull CustomTextView CustomTextView69, @NonNull CustomTextView CustomTextView70,
      @NonNull CustomTextView CustomTextView88, @NonNull CustomTextView CustomTextView89,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout36,
      @NonNull ConstraintLayout constraintLayout37, @NonNull ConstraintLayout constraintLayout45,
      @NonNull ConstraintLayout constraintLayout46, @NonNull ConstraintLayout constraintLayout53,
      @NonNull ConstraintLayout constraintLayout58, @NonNull ConstraintLayout constraintLayout63,
      @NonNull ConstraintLayout constraintLayout64, @NonNull ConstraintLayout constraintLayout65,
      @NonNull ConstraintLayout constraintLayout66, @NonNull ConstraintLayout constraintLayout67,
      @NonNull ConstraintLayout constraintLayout83, @NonNull ConstraintLayout constraintLayout86,
      @NonNull ConstraintLayout container, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView imageView25, @NonNull ImageView imageView26,
      @NonNull ImageView imageView38, @NonNull ImageView imageView53,
      @NonNull ImageView imageView54, @NonNull ImageView imageView55,
      @NonNull ImageView imageView56, @NonNull ImageView imageView57,
      @NonNull ImageView imageView58, @NonNull ImageView imageView66,
      @NonNull View personEditPhoneEtNewPhoneLine, @NonNull ProgressBar progressBar,
      @NonNull View view14, @NonNull View view3, @NonNull View view33) {
    this.rootView = rootView;
    this.CustomTextView35 = CustomTextView35;
    this.CustomTextView44 = CustomTextView44;
    this.CustomTextView50 = CustomTextView50;
    this.CustomTextView54 = CustomTextView54;
    this.CustomTextView59 = CustomTextView59;
    this.CustomTextView62 = CustomTextView62;
    this.CustomTextView69 = CustomTextView69;
    this.CustomTextView70 = CustomTextView70;
    this.CustomTextView88 = CustomTextView88;
    this.CustomTextView89 = CustomTextView89;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout36 = constraintLayout36;
    this.constraintLayout37 = constraintLayout37;
    this.constraintLayout45 = constraintLayout45;
    this.constraintLayout46 = constraintLayout46;
    this.constraintLayout53 = constraintLayout53;
    this.constraintLayout58 = constraintLayout58;
    this.constraintLayout63 = constraintLayout63;
    this.constraintLayout64 = constraintLayout64;
    this.constraintLayout65 = constraintLayout65;
    this.constraintLayout66 = constraintLayout66;
    this.constraintLayout67 = constraintLayout67;
    this.constraintLayout83 = constraintLayout83;
    this.constraintLayout86 = constraintLayout86;
    this.container = container;
    this.headerLayout = headerLayout;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView38 = imageView38;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.imageView55 = imageView55;
    this.imageView56 = imageView56;
    this.imageView57 = imageView57;
    this.imageView58 = imageView58;
    this.imageView66 = imageView66;
    this.personEditPhoneEtNewPhoneLine = personEditPhoneEtNewPhoneLine;
    this.progressBar = progressBar;
    this.view14 = view14;
    this.view3 = view3;
    this.view33 = view33;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which callers typically pass to
   * setContentView or attach to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout_* attributes have
   * no parent to produce LayoutParams from, and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivitySpaceAddSenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. A non-null parent is also useful when not attaching, because the inflater uses it to
   * build the root's LayoutParams.
   */
  @NonNull
  public static ActivitySpaceAddSenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than the
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_space_add_sence, parent, false);
    // Attaching after inflation and before bind means the view is already in the parent when the
    // lookups run, which does not change what bind finds because it searches from the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Walks the required ids one by one in declaration order, keeping each result in a local and
   * leaving the block at the first null. Only when every lookup succeeds does it build the
   * binding, so a caller gets either a fully populated object or an exception, never a partial
   * one.
   */
  @NonNull
  public static ActivitySpaceAddSenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the id whose lookup just failed.
    missingId: {
      // Setting id before each lookup is what lets the error message name the exact view. If this
      // first lookup fails, id is R.id.CustomTextView35 and the message names that entry.
      id = R.id.CustomTextView35;
      // findChildViewById returns null when no view under rootView carries the id, and its result
      // is assigned straight to the declared type, so the layout must define a view of matching
      // class under this id.
      CustomTextView CustomTextView35 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView35 == null) {
        break missingId;
      }

      id = R.id.CustomTextView44;
      CustomTextView CustomTextView44 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView44 == null) {
        break missingId;
      }

      id = R.id.CustomTextView50;
      CustomTextView CustomTextView50 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView50 == null) {
        break missingId;
      }

      id = R.id.CustomTextView54;
      CustomTextView CustomTextView54 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView54 == null) {
        break missingId;
      }

      id = R.id.CustomTextView59;
      CustomTextView CustomTextView59 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView59 == null) {
        break missingId;
      }

      id = R.id.CustomTextView62;
      CustomTextView CustomTextView62 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView62 == null) {
        break missingId;
      }

      id = R.id.CustomTextView69;
      CustomTextView CustomTextView69 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView69 == null) {
        break missingId;
      }

      id = R.id.CustomTextView70;
      CustomTextView CustomTextView70 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView70 == null) {
        break missingId;
      }

      id = R.id.CustomTextView88;
      CustomTextView CustomTextView88 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView88 == null) {
        break missingId;
      }

      id = R.id.CustomTextView89;
      CustomTextView CustomTextView89 = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextView89 == null) {
        break missingId;
      }

      // ConstraintLayout children are checked the same way as the text views; the same id rule
      // applies, and the fields store these containers, not their contents.
      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout36;
      ConstraintLayout constraintLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout36 == null) {
        break missingId;
      }

      id = R.id.constraintLayout37;
      ConstraintLayout constraintLayout37 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout37 == null) {
        break missingId;
      }

      id = R.id.constraintLayout45;
      ConstraintLayout constraintLayout45 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout45 == null) {
        break missingId;
      }

      id = R.id.constraintLayout46;
      ConstraintLayout constraintLayout46 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout46 == null) {
        break missingId;
      }

      id = R.id.constraintLayout53;
      ConstraintLayout constraintLayout53 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout53 == null) {
        break missingId;
      }

      id = R.id.constraintLayout58;
      ConstraintLayout constraintLayout58 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout58 == null) {
        break missingId;
      }

      id = R.id.constraintLayout63;
      ConstraintLayout constraintLayout63 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout63 == null) {
        break missingId;
      }

      id = R.id.constraintLayout64;
      ConstraintLayout constraintLayout64 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout64 == null) {
        break missingId;
      }

      id = R.id.constraintLayout65;
      ConstraintLayout constraintLayout65 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout65 == null) {
        break missingId;
      }

      id = R.id.constraintLayout66;
      ConstraintLayout constraintLayout66 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout66 == null) {
        break missingId;
      }

      id = R.id.constraintLayout67;
      ConstraintLayout constraintLayout67 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout67 == null) {
        break missingId;
      }

      id = R.id.constraintLayout83;
      ConstraintLayout constraintLayout83 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout83 == null) {
        break missingId;
      }

      id = R.id.constraintLayout86;
      ConstraintLayout constraintLayout86 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout86 == null) {
        break missingId;
      }

      // The root has no child id to look up, so there is no null check here. A root that is not a
      // ConstraintLayout fails with ClassCastException at this point, before any later lookup
      // runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The header is fetched as a plain View because it is only handed to
      // CommonHeaderBinding.bind, which resolves its inner views itself.
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the header is
      // raised by that call rather than by the missingId path of this method.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      // Worked case: if no view with id imageView38 exists, the break leaves id equal to
      // R.id.imageView38, nothing after this point is looked up, and the thrown message ends with
      // the resource name for imageView38.
      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      ImageView imageView53 = ViewBindings.findChildViewById(rootView, id);
      if (imageView53 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.imageView57;
      ImageView imageView57 = ViewBindings.findChildViewById(rootView, id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      // The resource id is snake_case while the local and field use the camelCase form of the same
      // name; only the R.id constant has to match the layout.
      id = R.id.person_edit_phone_et_new_phone_line;
      View personEditPhoneEtNewPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (personEditPhoneEtNewPhoneLine == null) {
        break missingId;
      }

      // ProgressBar is assigned directly from the generic lookup, so the layout must declare a
      // ProgressBar or a subclass under this id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      // Reached only after all 40 lookups are non-null. rootView is cast again here for the root
      // field, and the container argument is that same cast object.
      return new ActivitySpaceAddSenceBinding((ConstraintLayout) rootView, CustomTextView35,
          CustomTextView44, CustomTextView50, CustomTextView54, CustomTextView59, CustomTextView62,
          CustomTextView69, CustomTextView70, CustomTextView88, CustomTextView89, constraintLayout14,
          constraintLayout36, constraintLayout37, constraintLayout45, constraintLayout46,
          constraintLayout53, constraintLayout58, constraintLayout63, constraintLayout64,
          constraintLayout65, constraintLayout66, constraintLayout67, constraintLayout83,
          constraintLayout86, container, binding_headerLayout, imageView25, imageView26, imageView38,
          imageView53, imageView54, imageView55, imageView56, imageView57, imageView58, imageView66,
          personEditPhoneEtNewPhoneLine, progressBar, view14, view3, view33);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example an entry
    // such as id/view33 under the app's package, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id. Any other ids that are also absent are not
    // reported until this one is present and bind is called again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

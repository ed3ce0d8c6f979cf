/*
 * View binding for the activity_personal_main layout, holding typed references to its root
 * ConstraintLayout and to the child views found under it by id, plus a nested CommonHeaderBinding
 * for the header. Callers get an instance from inflate, which inflates the layout and then calls
 * bind, or they call bind directly on a root view that is already inflated. bind looks up every
 * required child in a fixed order and passes them all to the private constructor. After that the
 * instance only offers final fields and getRoot. If any lookup fails, no binding is created and a
 * NullPointerException naming the missing id is thrown instead.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Instances never change after construction: each field is final and set once by the constructor,
 * which checks nothing itself, so the non-null promise on every field comes only from the checks
 * in bind.
 */
public final class ActivityPersonalMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ConstraintLayout personMainBaseInfoBox;

  /**
   * The only field typed as Button; the lookup in bind assigns it without an explicit cast.
   */
  @NonNull
  public final Button personMainBtInfoLogout;

  @NonNull
  public final ConstraintLayout personMainInfoAvtor;

  @NonNull
  public final ConstraintLayout personMainInfoCenterPwd;

  @NonNull
  public final ConstraintLayout personMainInfoEmail;

  @NonNull
  public final ConstraintLayout personMainInfoLogOff;

  @NonNull
  public final ConstraintLayout personMainInfoLogOffBox;

  @NonNull
  public final ConstraintLayout personMainInfoName;

  @NonNull
  public final ConstraintLayout personMainInfoNetPwd;

  @NonNull
  public final ConstraintLayout personMainInfoPhone;

  @NonNull
  public final ConstraintLayout personMainInfoPwd;

  @NonNull
  public final ConstraintLayout personMainPasswordInfoBox;

  /**
   * CustomTextView is the project's own view type from the ui.customView package; these fields are
   * handed over exactly as findChildViewById returned them.
   */
  @NonNull
  public final CustomTextView personMainTvAvtor;

  @NonNull
  public final CustomTextView personMainTvCenterPassword;

  @NonNull
  public final CustomTextView personMainTvEmail;

  @NonNull
  public final CustomTextView personMainTvInfo;

  @NonNull
  public final CustomTextView personMainTvInfoEmail;

  @NonNull
  public final CustomTextView personMainTvInfoName;

  @NonNull
  public final CustomTextView personMainTvInfoPhone;

  @NonNull
  public final CustomTextView personMainTvLogOff;

  @NonNull
  public final CustomTextView personMainTvLogOffTitle;

  @NonNull
  public final CustomTextView personMainTvLoginPassword;

  @NonNull
  public final CustomTextView personMainTvName;

  @NonNull
  public final CustomTextView personMainTvNetPwd;

  @NonNull
  public final CustomTextView personMainTvPassword;

  @NonNull
  public final CustomTextView personMainTvPhone;

  /**
   * Typed as plain View, so only the View API is available on these six without a cast.
   */
  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, for
   * example fourteen ConstraintLayout and fifteen CustomTextView. Passing two of them in swapped
   * order still compiles but puts the wrong view in a field, so the call in bind must keep this
   * exact order.
   */
  private ActivityPersonalMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView imageView36, @NonNull ImageView imageView38, @NonNull ImageView imageView40,
      @NonNull ImageView imageView42, @NonNull ImageView imageView44, @NonNull ImageView imageView46,
      @NonNull ConstraintLayout personMainBaseInfoBox, @NonNull Button personMainBtInfoLogout,
      @NonNull ConstraintLayout personMainInfoAvtor, @NonNull ConstraintLayout personMainInfoCenterPwd,
      @NonNull ConstraintLayout personMainInfoEmail, @NonNull ConstraintLayout personMainInfoLogOff,
      @NonNull ConstraintLayout personMainInfoLogOffBox, @NonNull ConstraintLayout personMainInfoName,
      @NonNull ConstraintLayout personMainInfoNetPwd, @NonNull ConstraintLayout personMainInfoPhone,
      @NonNull ConstraintLayout personMainInfoPwd, @NonNull ConstraintLayout personMainPasswordInfoBox,
      @NonNull CustomTextView personMainTvAvtor, @NonNull CustomTextView personMainTvCenterPassword,
      @NonNull CustomTextView personMainTvEmail, @NonNull CustomTextView personMainTvInfo,
      @NonNull CustomTextView personMainTvInfoEmail, @NonNull CustomTextView personMainTvInfoName,
      @NonNull CustomTextView personMainTvInfoPhone, @NonNull CustomTextView personMainTvLogOff,
      @NonNull CustomTextView personMainTvLogOffTitle,
      @NonNull CustomTextView personMainTvLoginPassword, @NonNull CustomTextView personMainTvName,
      @NonNull CustomTextView personMainTvNetPwd, @NonNull CustomTextView personMainTvPassword,
      @NonNull CustomTextView personMainTvPhone, @NonNull View view13, @NonNull View view14,
      @NonNull View view15, @NonNull View view16, @NonNull View view17, @NonNull View view18) {
    this.rootView = rootView;
    this.container = container;
    this.headerLayout = headerLayout;
    this.imageView36 = imageView36;
    this.imageView38 = imageView38;
    this.imageView40 = imageView40;
    this.imageView42 = imageView42;
    this.imageView44 = imageView44;
    this.imageView46 = imageView46;
    this.personMainBaseInfoBox = personMainBaseInfoBox;
    this.personMainBtInfoLogout = personMainBtInfoLogout;
    this.personMainInfoAvtor = personMainInfoAvtor;
    this.personMainInfoCenterPwd = personMainInfoCenterPwd;
    this.personMainInfoEmail = personMainInfoEmail;
    this.personMainInfoLogOff = personMainInfoLogOff;
    this.personMainInfoLogOffBox = personMainInfoLogOffBox;
    this.personMainInfoName = personMainInfoName;
    this.personMainInfoNetPwd = personMainInfoNetPwd;
    this.personMainInfoPhone = personMainInfoPhone;
    this.personMainInfoPwd = personMainInfoPwd;
    this.personMainPasswordInfoBox = personMainPasswordInfoBox;
    this.personMainTvAvtor = personMainTvAvtor;
    this.personMainTvCenterPassword = personMainTvCenterPassword;
    this.personMainTvEmail = personMainTvEmail;
    this.personMainTvInfo = personMainTvInfo;
    this.personMainTvInfoEmail = personMainTvInfoEmail;
    this.personMainTvInfoName = personMainTvInfoName;
    this.personMainTvInfoPhone = personMainTvInfoPhone;
    this.personMainTvLogOff = personMainTvLogOff;
    this.personMainTvLogOffTitle = personMainTvLogOffTitle;
    this.personMainTvLoginPassword = personMainTvLoginPassword;
    this.personMainTvName = personMainTvName;
    this.personMainTvNetPwd = personMainTvNetPwd;
    this.personMainTvPassword = personMainTvPassword;
    this.personMainTvPhone = personMainTvPhone;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root the binding was created from; an activity would pass this to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Android ignores the root element's layout_
    // attributes when there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than parent, while a non-null parent is still used to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_personal_main, parent, false);
    if (attachToParent) {
      // The root is added by hand only after inflation. If attachToParent is true while parent is
      // null, this call throws a NullPointerException before bind is reached.
      parent.addView(root);
    }
    // Any failure in bind, such as a missing child, reaches the caller of inflate. When
    // attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A labeled block. Every failed lookup breaks out of it, skipping the return and falling
    // through to the exception code below. id then still holds the id whose lookup failed.
    missingId: {
      // An unchecked cast: a root view that is not a ConstraintLayout fails here with
      // ClassCastException, before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is assigned before each lookup, not after, so that a break leaves it naming the view
      // that was not found.
      id = R.id.headerLayout;
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches the
      // children and their subtrees, not rootView itself.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks, so a view missing from the header
      // raises that binding's exception here and the remaining lookups are skipped.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.imageView36;
      // The result is cast to ImageView through the generic return type. A child with this id but
      // of another type throws ClassCastException instead of taking the missing-view path.
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView46;
      ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      // From here, the lookups for the person_main_ ids follow the same assign-id, find,
      // break-on-null pattern. The order of the lookups only affects which missing id gets
      // reported first.
      id = R.id.person_main_base_info_box;
      ConstraintLayout personMainBaseInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (personMainBaseInfoBox == null) {
        break missingId;
      }

      // If a child with this id exists but is not a Button, the implicit cast throws
      // ClassCastException rather than taking the missing-view break.
      id = R.id.person_main_bt_info_logout;
      Button personMainBtInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (personMainBtInfoLogout == null) {
        break missingId;
      }

      id = R.id.person_main_info_avtor;
      ConstraintLayout personMainInfoAvtor = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoAvtor == null) {
        break missingId;
      }

      id = R.id.person_main_info_center_pwd;
      ConstraintLayout personMainInfoCenterPwd = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoCenterPwd == null) {
        break missingId;
      }

      id = R.id.person_main_info_email;
      ConstraintLayout personMainInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoEmail == null) {
        break missingId;
      }

      id = R.id.person_main_info_log_off;
      ConstraintLayout personMainInfoLogOff = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoLogOff == null) {
        break missingId;
      }

      id = R.id.person_main_info_log_off_box;
      ConstraintLayout personMainInfoLogOffBox = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoLogOffBox == null) {
        break missingId;
      }

      id = R.id.person_main_info_name;
      ConstraintLayout personMainInfoName = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoName == null) {
        break missingId;
      }

      id = R.id.person_main_info_net_pwd;
      ConstraintLayout personMainInfoNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoNetPwd == null) {
        break missingId;
      }

      id = R.id.person_main_info_phone;
      ConstraintLayout personMainInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoPhone == null) {
        break missingId;
      }

      id = R.id.person_main_info_pwd;
      ConstraintLayout personMainInfoPwd = ViewBindings.findChildViewById(rootView, id);
      if (personMainInfoPwd == null) {
        break missingId;
      }

      id = R.id.person_main_password_info_box;
      ConstraintLayout personMainPasswordInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (personMainPasswordInfoBox == null) {
        break missingId;
      }

      // Worked case: if person_main_tv_avtor is absent, every earlier lookup has passed, id equals
      // R.id.person_main_tv_avtor, the break skips the remaining lookups, and the message ends
      // with the resource name for that id.
      id = R.id.person_main_tv_avtor;
      CustomTextView personMainTvAvtor = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvAvtor == null) {
        break missingId;
      }

      id = R.id.person_main_tv_center_password;
      CustomTextView personMainTvCenterPassword = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvCenterPassword == null) {
        break missingId;
      }

      id = R.id.person_main_tv_email;
      CustomTextView personMainTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvEmail == null) {
        break missingId;
      }

      id = R.id.person_main_tv_info;
      CustomTextView personMainTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvInfo == null) {
        break missingId;
      }

      id = R.id.person_main_tv_info_email;
      CustomTextView personMainTvInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvInfoEmail == null) {
        break missingId;
      }

      id = R.id.person_main_tv_info_name;
      CustomTextView personMainTvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvInfoName == null) {
        break missingId;
      }

      id = R.id.person_main_tv_info_phone;
      CustomTextView personMainTvInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvInfoPhone == null) {
        break missingId;
      }

      id = R.id.person_main_tv_log_off;
      CustomTextView personMainTvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvLogOff == null) {
        break missingId;
      }

      id = R.id.person_main_tv_log_off_title;
      CustomTextView personMainTvLogOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvLogOffTitle == null) {
        break missingId;
      }

      id = R.id.person_main_tv_login_password;
      CustomTextView personMainTvLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvLoginPassword == null) {
        break missingId;
      }

      id = R.id.person_main_tv_name;
      CustomTextView personMainTvName = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvName == null) {
        break missingId;
      }

      id = R.id.person_main_tv_net_pwd;
      CustomTextView personMainTvNetPwd = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvNetPwd == null) {
        break missingId;
      }

      id = R.id.person_main_tv_password;
      CustomTextView personMainTvPassword = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvPassword == null) {
        break missingId;
      }

      id = R.id.person_main_tv_phone;
      CustomTextView personMainTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (personMainTvPhone == null) {
        break missingId;
      }

      // The last six lookups accept any View type, so only a missing id, never a type mismatch,
      // can stop them.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, so every argument is non-null. rootView is
      // cast a second time here; that cast cannot fail, because the same cast already succeeded
      // when container was set.
      return new ActivityPersonalMainBinding((ConstraintLayout) rootView, container,
          binding_headerLayout, imageView36, imageView38, imageView40, imageView42, imageView44,
          imageView46, personMainBaseInfoBox, personMainBtInfoLogout, personMainInfoAvtor,
          personMainInfoCenterPwd, personMainInfoEmail, personMainInfoLogOff,
          personMainInfoLogOffBox, personMainInfoName, personMainInfoNetPwd, personMainInfoPhone,
          personMainInfoPwd, personMainPasswordInfoBox, personMainTvAvtor,
          personMainTvCenterPassword, personMainTvEmail, personMainTvInfo, personMainTvInfoEmail,
          personMainTvInfoName, personMainTvInfoPhone, personMainTvLogOff, personMainTvLogOffTitle,
          personMainTvLoginPassword, personMainTvName, personMainTvNetPwd, personMainTvPassword,
          personMainTvPhone, view13, view14, view15, view16, view17, view18);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/view18 when view18 was the missing child. An id unknown to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a view absent from the inflated layout, so callers see it
    // as an unchecked exception at bind or inflate time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

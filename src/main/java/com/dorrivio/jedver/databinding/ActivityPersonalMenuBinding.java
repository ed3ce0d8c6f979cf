/*
 * Binds the personal menu layout to typed view references, so callers reach its images, containers
 * and text views without repeated lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor, so every field of a returned instance is non-null. When a child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that id.
 * The root view also serves as personMenuMain, so that field and getRoot return the same object.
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
import com.dorrivio.jedver.ui.customView.RoundCornerImageView;

/**
 * All fields are final and set once by the private constructor, so an instance reflects the views
 * found at bind time; inflating again yields a new instance rather than updating this one.
 */
public final class ActivityPersonalMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView fileUploadImg;

  @NonNull
  public final ConstraintLayout personMenuClFileUpLoad;

  @NonNull
  public final ConstraintLayout personMenuClMainFuctionOption;

  @NonNull
  public final ConstraintLayout personMenuClToDevice;

  @NonNull
  public final ConstraintLayout personMenuClToRoom;

  @NonNull
  public final ConstraintLayout personMenuClToScene;

  @NonNull
  public final ConstraintLayout personMenuClUserInfo;

  @NonNull
  public final ImageView personMenuImBackToHome;

  @NonNull
  public final RoundCornerImageView personMenuImUserImage;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout personMenuMain;

  @NonNull
  public final CustomTextView personMenuTvDevice;

  @NonNull
  public final CustomTextView personMenuTvDeviceNumber;

  @NonNull
  public final CustomTextView personMenuTvScene;

  @NonNull
  public final CustomTextView personMenuTvSpace;

  @NonNull
  public final CustomTextView personMenuTvToUserInfo;

  @NonNull
  public final CustomTextView personMenuTvUpload;

  @NonNull
  public final CustomTextView personMenuTvUserMain;

  @NonNull
  public final CustomTextView personMenuTvUserName;

  @NonNull
  public final ImageView roomImg;

  @NonNull
  public final ImageView sceneImg;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type (eight CustomTextView, six ImageView), so the argument order
   * in bind must match this list exactly, or views land in the wrong fields without a compile
   * error.
   */
  private ActivityPersonalMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImg, @NonNull ImageView fileUploadImg,
      @NonNull ConstraintLayout personMenuClFileUpLoad,
      @NonNull ConstraintLayout personMenuClMainFuctionOption,
      @NonNull ConstraintLayout personMenuClToDevice, @NonNull ConstraintLayout personMenuClToRoom,
      @NonNull ConstraintLayout personMenuClToScene,
      @NonNull ConstraintLayout personMenuClUserInfo, @NonNull ImageView personMenuImBackToHome,
      @NonNull RoundCornerImageView personMenuImUserImage, @NonNull ConstraintLayout personMenuMain,
      @NonNull CustomTextView personMenuTvDevice, @NonNull CustomTextView personMenuTvDeviceNumber,
      @NonNull CustomTextView personMenuTvScene, @NonNull CustomTextView personMenuTvSpace,
      @NonNull CustomTextView personMenuTvToUserInfo, @NonNull CustomTextView personMenuTvUpload,
      @NonNull CustomTextView personMenuTvUserMain, @NonNull CustomTextView personMenuTvUserName,
      @NonNull ImageView roomImg, @NonNull ImageView sceneImg) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.fileUploadImg = fileUploadImg;
    this.personMenuClFileUpLoad = personMenuClFileUpLoad;
    this.personMenuClMainFuctionOption = personMenuClMainFuctionOption;
    this.personMenuClToDevice = personMenuClToDevice;
    this.personMenuClToRoom = personMenuClToRoom;
    this.personMenuClToScene = personMenuClToScene;
    this.personMenuClUserInfo = personMenuClUserInfo;
    this.personMenuImBackToHome = personMenuImBackToHome;
    this.personMenuImUserImage = personMenuImUserImage;
    this.personMenuMain = personMenuMain;
    this.personMenuTvDevice = personMenuTvDevice;
    this.personMenuTvDeviceNumber = personMenuTvDeviceNumber;
    this.personMenuTvScene = personMenuTvScene;
    this.personMenuTvSpace = personMenuTvSpace;
    this.personMenuTvToUserInfo = personMenuTvToUserInfo;
    this.personMenuTvUpload = personMenuTvUpload;
    this.personMenuTvUserMain = personMenuTvUserMain;
    this.personMenuTvUserName = personMenuTvUserName;
    this.roomImg = roomImg;
    this.sceneImg = sceneImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityPersonalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, which is what bind needs. Passing parent still lets the
    // parent supply layout params for that root.
    View root = inflater.inflate(R.layout.activity_personal_menu, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so with attachToParent true the parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree contains this layout's ids. rootView must be a
   * ConstraintLayout, or the cast to personMenuMain throws ClassCastException.
   */
  @NonNull
  public static ActivityPersonalMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Labeled block: each step writes its id into id before searching, so a break leaves id
    // holding exactly the missing one for the error path after the block.
    missingId: {
      id = R.id.device_img;
      // findChildViewById returns null instead of throwing when no descendant has the id, which is
      // what each null check relies on.
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.file_upload_img;
      ImageView fileUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadImg == null) {
        break missingId;
      }

      id = R.id.person_menu_cl_file_up_load;
      ConstraintLayout personMenuClFileUpLoad = ViewBindings.findChildViewById(rootView, id);
      if (personMenuClFileUpLoad == null) {
        break missingId;
      }

      id = R.id.person_menu_cl_main_fuction_option;
      ConstraintLayout personMenuClMainFuctionOption = ViewBindings.findChildViewById(rootView, id);
      if (personMenuClMainFuctionOption == null) {
        break missingId;
      }

      id = R.id.person_menu_cl_to_device;
      ConstraintLayout personMenuClToDevice = ViewBindings.findChildViewById(rootView, id);
      if (personMenuClToDevice == null) {
        break missingId;
      }

      id = R.id.person_menu_cl_to_room;
      ConstraintLayout personMenuClToRoom = ViewBindings.findChildViewById(rootView, id);
      if (personMenuClToRoom == null) {
        break missingId;
      }

      id = R.id.person_menu_cl_to_scene;
      ConstraintLayout personMenuClToScene = ViewBindings.findChildViewById(rootView, id);
      if (personMenuClToScene == null) {
        break missingId;
      }

      id = R.id.person_menu_cl_user_info;
      ConstraintLayout personMenuClUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (personMenuClUserInfo == null) {
        break missingId;
      }

      id = R.id.person_menu_im_back_to_home;
      ImageView personMenuImBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (personMenuImBackToHome == null) {
        break missingId;
      }

      id = R.id.person_menu_im_user_image;
      RoundCornerImageView personMenuImUserImage = ViewBindings.findChildViewById(rootView, id);
      if (personMenuImUserImage == null) {
        break missingId;
      }

      // There is no lookup or null check for this one, because the root itself is used. A root
      // that is not a ConstraintLayout fails here, after the first ten ids have already been
      // found.
      ConstraintLayout personMenuMain = (ConstraintLayout) rootView;

      id = R.id.person_menu_tv_device;
      CustomTextView personMenuTvDevice = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvDevice == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_device_number;
      CustomTextView personMenuTvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_scene;
      CustomTextView personMenuTvScene = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvScene == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_space;
      CustomTextView personMenuTvSpace = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvSpace == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_to_user_info;
      CustomTextView personMenuTvToUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvToUserInfo == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_upload;
      CustomTextView personMenuTvUpload = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvUpload == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_user_main;
      CustomTextView personMenuTvUserMain = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvUserMain == null) {
        break missingId;
      }

      id = R.id.person_menu_tv_user_name;
      CustomTextView personMenuTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (personMenuTvUserName == null) {
        break missingId;
      }

      id = R.id.room_img;
      ImageView roomImg = ViewBindings.findChildViewById(rootView, id);
      if (roomImg == null) {
        break missingId;
      }

      id = R.id.scene_img;
      ImageView sceneImg = ViewBindings.findChildViewById(rootView, id);
      if (sceneImg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again for the rootView
      // parameter, so rootView and personMenuMain hold the same object.
      return new ActivityPersonalMenuBinding((ConstraintLayout) rootView, deviceImg, fileUploadImg,
          personMenuClFileUpLoad, personMenuClMainFuctionOption, personMenuClToDevice,
          personMenuClToRoom, personMenuClToScene, personMenuClUserInfo, personMenuImBackToHome,
          personMenuImUserImage, personMenuMain, personMenuTvDevice, personMenuTvDeviceNumber,
          personMenuTvScene, personMenuTvSpace, personMenuTvToUserInfo, personMenuTvUpload,
          personMenuTvUserMain, personMenuTvUserName, roomImg, sceneImg);
    }
    // getResourceName gives the full package:type/entry form. For example, if device_img is
    // absent, the message ends in com.dorrivio.jedver:id/device_img. Only the first missing id in
    // lookup order is reported; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

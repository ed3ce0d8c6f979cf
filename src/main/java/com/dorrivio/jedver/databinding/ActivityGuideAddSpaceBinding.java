/*
 * Binds the activity_guide_add_space layout: a room-name EditText, a clear image, a CustomTextView
 * label, a RecyclerView and the shared header. Unlike the other children, container is the root
 * itself, taken by a cast rather than by an id lookup. inflate creates the tree and defers to
 * bind, which checks the remaining ids in order and either builds the object or throws with the
 * first missing id.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

public final class ActivityGuideAddSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both, so getRoot() and
   * container are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etGuideAddRoomName;

  @NonNull
  public final CustomTextView guideAddRoomTvRecommend;

  /**
   * Nested binding built from the view found under headerLayout, rather than the raw View.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final ImageView imGuideCleanRoomName;

  @NonNull
  public final RecyclerView rvGuideAddRoomList;

  /**
   * Private; bind supplies the cast root twice, once as rootView and once as container.
   */
  private ActivityGuideAddSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText etGuideAddRoomName,
      @NonNull CustomTextView guideAddRoomTvRecommend, @NonNull CommonHeaderBinding headerLayout,
      @NonNull ImageView imGuideCleanRoomName, @NonNull RecyclerView rvGuideAddRoomList) {
    this.rootView = rootView;
    this.container = container;
    this.etGuideAddRoomName = etGuideAddRoomName;
    this.guideAddRoomTvRecommend = guideAddRoomTvRecommend;
    this.headerLayout = headerLayout;
    this.imGuideCleanRoomName = imGuideCleanRoomName;
    this.rvGuideAddRoomList = rvGuideAddRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideAddSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must place getRoot() in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideAddSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; addView does that when asked, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_guide_add_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideAddSpaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any id check, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing view could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_guide_addRoomName;
      EditText etGuideAddRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etGuideAddRoomName == null) {
        break missingId;
      }

      id = R.id.guide_add_room_tv_recommend;
      CustomTextView guideAddRoomTvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (guideAddRoomTvRecommend == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Resolved as a plain View; CommonHeaderBinding.bind then handles the header's own children.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.im_guide_cleanRoomName;
      ImageView imGuideCleanRoomName = ViewBindings.findChildViewById(rootView, id);
      if (imGuideCleanRoomName == null) {
        break missingId;
      }

      id = R.id.rv_guide_addRoomList;
      RecyclerView rvGuideAddRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideAddRoomList == null) {
        break missingId;
      }

      // The root is cast a second time here; the first cast above already ensured it succeeds.
      return new ActivityGuideAddSpaceBinding((ConstraintLayout) rootView, container,
          etGuideAddRoomName, guideAddRoomTvRecommend, binding_headerLayout, imGuideCleanRoomName,
          rvGuideAddRoomList);
    }
    // id holds the first id whose lookup returned null; for example, a missing list gives a name
    // ending in id/rv_guide_addRoomList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

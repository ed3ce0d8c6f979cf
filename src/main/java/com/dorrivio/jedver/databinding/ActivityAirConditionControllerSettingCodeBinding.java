/*
 * Binds the air-conditioner setting-code layout, whose only bound child is the included header, to
 * a typed object. inflate builds the layout and passes it to bind, which fails with a
 * NullPointerException naming the header id if the header is absent.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

/**
 * Created only by bind, so headerLayout always wraps a header found in the layout.
 */
public final class ActivityAirConditionControllerSettingCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderBinding headerLayout;

  private ActivityAirConditionControllerSettingCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderBinding headerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirConditionControllerSettingCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirConditionControllerSettingCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_air_condition_controller_setting_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirConditionControllerSettingCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is exposed through its own binding rather than as a plain view.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      // The cast requires a ConstraintLayout root.
      return new ActivityAirConditionControllerSettingCodeBinding((ConstraintLayout) rootView,
          binding_headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

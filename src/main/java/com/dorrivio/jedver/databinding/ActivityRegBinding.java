/*
 * Inflates or wraps the activity_reg layout and turns each of its 22 looked-up views into a public
 * final typed field, so callers can use them without their own findViewById calls. Both inflate
 * overloads pass the new tree to bind, or callers call bind on a tree they already have. bind is
 * the only caller of the private constructor. It looks up the views by id in a fixed order, wraps
 * the included header in a CommonHeaderBinding, and returns an instance only when every view is
 * found; otherwise it throws, naming the first absent id.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * Holds one reference per looked-up view plus the root; every field is final and set once in the
 * constructor, so an instance keeps pointing at the tree it was bound to.
 */
public final class ActivityRegBinding implements ViewBinding {
    /**
     * The view handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button registerBtSuccess;

    @NonNull
    public final ConstraintLayout registerClAccount;

    @NonNull
    public final ConstraintLayout registerClCode;

    @NonNull
    public final ConstraintLayout registerClFirstPwd;

    @NonNull
    public final ConstraintLayout registerClSecondPwd;

    @NonNull
    public final EditText registerEtAccount;

    @NonNull
    public final EditText registerEtCode;

    @NonNull
    public final EditText registerEtFirstPwd;

    @NonNull
    public final EditText registerEtSecondPwd;

    /**
     * A binding, not a view: bind finds the header's root under register_head_layout and passes it
     * to CommonHeaderBinding.bind, so the header's inner views are reached through this object.
     */
    @NonNull
    public final CommonHeaderBinding registerHeadLayout;

    @NonNull
    public final ImageView registerImgAccount;

    @NonNull
    public final ImageView registerImgFirstPwd;

    @NonNull
    public final ImageView registerImgPolicy;

    @NonNull
    public final ImageView registerImgSecondPwd;

    @NonNull
    public final ImageView registerImgSecondShow;

    @NonNull
    public final ImageView registerImgShow;

    @NonNull
    public final CustomTextView registerTvDisclaimer;

    @NonNull
    public final CustomTextView registerTvGetCode;

    @NonNull
    public final CustomTextView registerTvNotice;

    @NonNull
    public final CustomTextView registerTvPolicy;

    @NonNull
    public final CustomTextView registerTvPolicyAgree;

    @NonNull
    public final CustomTextView registerTvPolicyAnd;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the parameter order must match the argument list at the return in bind, so adding
     * a view means extending both.
     */
    private ActivityRegBinding(@NonNull ConstraintLayout rootView, @NonNull Button registerBtSuccess,
            @NonNull ConstraintLayout registerClAccount, @NonNull ConstraintLayout registerClCode,
            @NonNull ConstraintLayout registerClFirstPwd, @NonNull ConstraintLayout registerClSecondPwd,
            @NonNull EditText registerEtAccount, @NonNull EditText registerEtCode,
            @NonNull EditText registerEtFirstPwd, @NonNull EditText registerEtSecondPwd,
            @NonNull CommonHeaderBinding registerHeadLayout, @NonNull ImageView registerImgAccount,
            @NonNull ImageView registerImgFirstPwd, @NonNull ImageView registerImgPolicy,
            @NonNull ImageView registerImgSecondPwd, @NonNull ImageView registerImgSecondShow,
            @NonNull ImageView registerImgShow, @NonNull CustomTextView registerTvDisclaimer,
            @NonNull CustomTextView registerTvGetCode, @NonNull CustomTextView registerTvNotice,
            @NonNull CustomTextView registerTvPolicy, @NonNull CustomTextView registerTvPolicyAgree,
            @NonNull CustomTextView registerTvPolicyAnd) {
        this.rootView = rootView;
        this.registerBtSuccess = registerBtSuccess;
        this.registerClAccount = registerClAccount;
        this.registerClCode = registerClCode;
        this.registerClFirstPwd = registerClFirstPwd;
        this.registerClSecondPwd = registerClSecondPwd;
        this.registerEtAccount = registerEtAccount;
        this.registerEtCode = registerEtCode;
        this.registerEtFirstPwd = registerEtFirstPwd;
        this.registerEtSecondPwd = registerEtSecondPwd;
        this.registerHeadLayout = registerHeadLayout;
        this.registerImgAccount = registerImgAccount;
        this.registerImgFirstPwd = registerImgFirstPwd;
        this.registerImgPolicy = registerImgPolicy;
        this.registerImgSecondPwd = registerImgSecondPwd;
        this.registerImgSecondShow = registerImgSecondShow;
        this.registerImgShow = registerImgShow;
        this.registerTvDisclaimer = registerTvDisclaimer;
        this.registerTvGetCode = registerTvGetCode;
        this.registerTvNotice = registerTvNotice;
        this.registerTvPolicy = registerTvPolicy;
        this.registerTvPolicyAgree = registerTvPolicyAgree;
        this.registerTvPolicyAnd = registerTvPolicyAnd;
    }

    /**
     * Returns the same root that bind received, which is also the view the inflate overloads
     * created.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * parameters derived from a container.
     */
    @NonNull
    public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because that branch calls addView on
     * it unconditionally and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while passing false lets the inflater build layout parameters suited to
        // parent without attaching, and makes inflate return the layout's own root rather than
        // parent; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_reg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree; each lookup searches rootView's descendants by id, and a
     * null result means that id is absent.
     */
    @NonNull
    public static ActivityRegBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // The first lookup that returns null leaves this labeled block with break, which skips the
        // constructor and falls through to the throw. Reaching the return means all 22 references
        // are non-null.
        missingId: {
            // This fixed order decides which id is reported: if both register_et_code and
            // register_tv_policy are absent, id still holds register_et_code when the block is
            // left, so only that one is named.
            id = R.id.register_bt_success;
            Button registerBtSuccess = ViewBindings.findChildViewById(rootView, id);
            if (registerBtSuccess == null) {
                break missingId;
            }

            id = R.id.register_cl_account;
            ConstraintLayout registerClAccount = ViewBindings.findChildViewById(rootView, id);
            if (registerClAccount == null) {
                break missingId;
            }

            id = R.id.register_cl_code;
            ConstraintLayout registerClCode = ViewBindings.findChildViewById(rootView, id);
            if (registerClCode == null) {
                break missingId;
            }

            id = R.id.register_cl_first_pwd;
            ConstraintLayout registerClFirstPwd = ViewBindings.findChildViewById(rootView, id);
            if (registerClFirstPwd == null) {
                break missingId;
            }

            id = R.id.register_cl_second_pwd;
            ConstraintLayout registerClSecondPwd = ViewBindings.findChildViewById(rootView, id);
            if (registerClSecondPwd == null) {
                break missingId;
            }

            id = R.id.register_et_account;
            EditText registerEtAccount = ViewBindings.findChildViewById(rootView, id);
            if (registerEtAccount == null) {
                break missingId;
            }

            id = R.id.register_et_code;
            EditText registerEtCode = ViewBindings.findChildViewById(rootView, id);
            if (registerEtCode == null) {
                break missingId;
            }

            id = R.id.register_et_first_pwd;
            EditText registerEtFirstPwd = ViewBindings.findChildViewById(rootView, id);
            if (registerEtFirstPwd == null) {
                break missingId;
            }

            id = R.id.register_et_second_pwd;
            EditText registerEtSecondPwd = ViewBindings.findChildViewById(rootView, id);
            if (registerEtSecondPwd == null) {
                break missingId;
            }

            // Fetched as a plain View because the field holds a binding built from it; a null here
            // breaks out before CommonHeaderBinding.bind is ever called.
            id = R.id.register_head_layout;
            View registerHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerHeadLayout == null) {
                break missingId;
            }
            // The header binding is built here, before the image and text lookups that follow, so
            // anything it throws surfaces ahead of a view missing further down.
            CommonHeaderBinding binding_registerHeadLayout = CommonHeaderBinding.bind(registerHeadLayout);

            id = R.id.register_img_account;
            ImageView registerImgAccount = ViewBindings.findChildViewById(rootView, id);
            if (registerImgAccount == null) {
                break missingId;
            }

            id = R.id.register_img_first_pwd;
            ImageView registerImgFirstPwd = ViewBindings.findChildViewById(rootView, id);
            if (registerImgFirstPwd == null) {
                break missingId;
            }

            id = R.id.register_img_policy;
            ImageView registerImgPolicy = ViewBindings.findChildViewById(rootView, id);
            if (registerImgPolicy == null) {
                break missingId;
            }

            id = R.id.register_img_second_pwd;
            ImageView registerImgSecondPwd = ViewBindings.findChildViewById(rootView, id);
            if (registerImgSecondPwd == null) {
                break missingId;
            }

            id = R.id.register_img_second_show;
            ImageView registerImgSecondShow = ViewBindings.findChildViewById(rootView, id);
            if (registerImgSecondShow == null) {
                break missingId;
            }

            id = R.id.register_img_show;
            ImageView registerImgShow = ViewBindings.findChildViewById(rootView, id);
            if (registerImgShow == null) {
                break missingId;
            }

            id = R.id.register_tv_disclaimer;
            CustomTextView registerTvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (registerTvDisclaimer == null) {
                break missingId;
            }

            id = R.id.register_tv_get_code;
            CustomTextView registerTvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (registerTvGetCode == null) {
                break missingId;
            }

            id = R.id.register_tv_notice;
            CustomTextView registerTvNotice = ViewBindings.findChildViewById(rootView, id);
            if (registerTvNotice == null) {
                break missingId;
            }

            id = R.id.register_tv_policy;
            CustomTextView registerTvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (registerTvPolicy == null) {
                break missingId;
            }

            id = R.id.register_tv_policy_agree;
            CustomTextView registerTvPolicyAgree = ViewBindings.findChildViewById(rootView, id);
            if (registerTvPolicyAgree == null) {
                break missingId;
            }

            id = R.id.register_tv_policy_and;
            CustomTextView registerTvPolicyAnd = ViewBindings.findChildViewById(rootView, id);
            if (registerTvPolicyAnd == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after every lookup, so a root of
            // another type fails with ClassCastException only once all ids were found.
            return new ActivityRegBinding((ConstraintLayout) rootView, registerBtSuccess,
                    registerClAccount, registerClCode, registerClFirstPwd, registerClSecondPwd,
                    registerEtAccount, registerEtCode, registerEtFirstPwd, registerEtSecondPwd,
                    binding_registerHeadLayout, registerImgAccount, registerImgFirstPwd,
                    registerImgPolicy, registerImgSecondPwd, registerImgSecondShow, registerImgShow,
                    registerTvDisclaimer, registerTvGetCode, registerTvNotice, registerTvPolicy,
                    registerTvPolicyAgree, registerTvPolicyAnd);
        }
        // Reached only through a break, so id is the lookup that just failed; getResourceName
        // turns it into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so no instance ever has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

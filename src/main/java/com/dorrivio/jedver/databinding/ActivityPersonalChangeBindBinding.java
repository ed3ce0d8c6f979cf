/*
 * Binds an activity layout made of two EditText fields, a header, divider views, image views and
 * text labels to typed fields. The inflate overloads inflate
 * R.layout.activity_personal_change_bind and end in bind, which callers may also use directly on
 * an inflated root. bind finds twelve children by id in order and stops at the first one that is
 * absent, throwing with its resource name. The header child is not stored as a plain view: bind
 * wraps it in a CommonHeaderBinding, so the header's own children are reached through that nested
 * binding. Only bind calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * 个人中心 更改绑定
 * */
public final class ActivityPersonalChangeBindBinding implements ViewBinding {

    /**
     * Root passed to bind and returned by getRoot; bind casts it, so the layout's outermost
     * element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText personChangeBindEtCode;

    @NonNull
    public final EditText personChangeBindEtNewAccount;

    /**
     * Typed as plain View, so the lookup accepts any view class the layout uses for this divider;
     * the same holds for personChangeBindImOldLine.
     */
    @NonNull
    public final View personChangeBindEtNewAccountLine;

    /**
     * Holds a nested binding rather than a view: bind finds the header view by id and then wraps
     * it with CommonHeaderBinding.bind.
     */
    @NonNull
    public final CommonHeaderBinding personChangeBindHead;

    @NonNull
    public final ImageView personChangeBindImCodeLine;

    @NonNull
    public final ImageView personChangeBindImNewAccount;

    @NonNull
    public final View personChangeBindImOldLine;

    @NonNull
    public final CustomTextView personChangeBindTvAccount;

    @NonNull
    public final CustomTextView personChangeBindTvAccountChange;

    @NonNull
    public final CustomTextView personChangeBindTvAccountHead;

    @NonNull
    public final CustomTextView personChangeBindTvCode;

    @NonNull
    public final CustomTextView personChangeBindTvNotify;

    /**
     * Private, so instances come only from bind; the header parameter takes the nested binding
     * built there, not the raw view.
     */
    private ActivityPersonalChangeBindBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText personChangeBindEtCode, @NonNull EditText personChangeBindEtNewAccount,
            @NonNull View personChangeBindEtNewAccountLine,
            @NonNull CommonHeaderBinding personChangeBindHead,
            @NonNull ImageView personChangeBindImCodeLine,
            @NonNull ImageView personChangeBindImNewAccount,
            @NonNull View personChangeBindImOldLine,
            @NonNull CustomTextView personChangeBindTvAccount,
            @NonNull CustomTextView personChangeBindTvAccountChange,
            @NonNull CustomTextView personChangeBindTvAccountHead,
            @NonNull CustomTextView personChangeBindTvCode,
            @NonNull CustomTextView personChangeBindTvNotify) {
        this.rootView = rootView;
        this.personChangeBindEtCode = personChangeBindEtCode;
        this.personChangeBindEtNewAccount = personChangeBindEtNewAccount;
        this.personChangeBindEtNewAccountLine = personChangeBindEtNewAccountLine;
        this.personChangeBindHead = personChangeBindHead;
        this.personChangeBindImCodeLine = personChangeBindImCodeLine;
        this.personChangeBindImNewAccount = personChangeBindImNewAccount;
        this.personChangeBindImOldLine = personChangeBindImOldLine;
        this.personChangeBindTvAccount = personChangeBindTvAccount;
        this.personChangeBindTvAccountChange = personChangeBindTvAccountChange;
        this.personChangeBindTvAccountHead = personChangeBindTvAccountHead;
        this.personChangeBindTvCode = personChangeBindTvCode;
        this.personChangeBindTvNotify = personChangeBindTvNotify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives back the same root passed to bind; the narrowed return type spares callers a cast
        // from View.
        return rootView;
    }

    @NonNull
    public static ActivityPersonalChangeBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: the root is inflated without layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalChangeBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false whatever the argument is, then attaches by hand, so bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_personal_change_bind, parent, false);
        // Precondition: attachToParent set to true with a null parent fails here, since addView is
        // called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalChangeBindBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id left at the id that failed; the code
        // after the block reads it to build the message.
        missingId: {
            id = R.id.person_change_bind_et_code;
            EditText personChangeBindEtCode = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindEtCode == null) {
                break missingId;
            }

            id = R.id.person_change_bind_et_new_account;
            EditText personChangeBindEtNewAccount = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindEtNewAccount == null) {
                break missingId;
            }

            id = R.id.person_change_bind_et_new_account_line;
            View personChangeBindEtNewAccountLine = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindEtNewAccountLine == null) {
                break missingId;
            }

            id = R.id.person_change_bind_head;
            // Found as a plain View because only CommonHeaderBinding needs its concrete type; a
            // null here reports R.id.person_change_bind_head as missing.
            View personChangeBindHead = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindHead == null) {
                break missingId;
            }
            // Runs as soon as the header is found, before the seven lookups after it, so anything
            // this call throws comes out even if a later child is also missing.
            CommonHeaderBinding binding_personChangeBindHead = CommonHeaderBinding.bind(personChangeBindHead);

            id = R.id.person_change_bind_im_code_line;
            ImageView personChangeBindImCodeLine = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindImCodeLine == null) {
                break missingId;
            }

            id = R.id.person_change_bind_im_new_account;
            ImageView personChangeBindImNewAccount = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindImNewAccount == null) {
                break missingId;
            }

            // Like the new-account line, this lookup is typed View, so any view class with this id
            // passes the check.
            id = R.id.person_change_bind_im_old_line;
            View personChangeBindImOldLine = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindImOldLine == null) {
                break missingId;
            }

            id = R.id.person_change_bind_tv_account;
            CustomTextView personChangeBindTvAccount = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindTvAccount == null) {
                break missingId;
            }

            id = R.id.person_change_bind_tv_account_change;
            CustomTextView personChangeBindTvAccountChange = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindTvAccountChange == null) {
                break missingId;
            }

            id = R.id.person_change_bind_tv_account_head;
            CustomTextView personChangeBindTvAccountHead = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindTvAccountHead == null) {
                break missingId;
            }

            // Example: if the code label is missing, the nine earlier lookups succeed, id becomes
            // R.id.person_change_bind_tv_code, and the break leaves the notice label unsearched.
            id = R.id.person_change_bind_tv_code;
            CustomTextView personChangeBindTvCode = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindTvCode == null) {
                break missingId;
            }

            id = R.id.person_change_bind_tv_notify;
            CustomTextView personChangeBindTvNotify = ViewBindings.findChildViewById(rootView, id);
            if (personChangeBindTvNotify == null) {
                break missingId;
            }

            // Reached only after all twelve checks pass; the root is cast here, so a root that is
            // not a ConstraintLayout throws ClassCastException.
            return new ActivityPersonalChangeBindBinding((ConstraintLayout) rootView,
                    personChangeBindEtCode, personChangeBindEtNewAccount, personChangeBindEtNewAccountLine,
                    binding_personChangeBindHead, personChangeBindImCodeLine,
                    personChangeBindImNewAccount, personChangeBindImOldLine, personChangeBindTvAccount,
                    personChangeBindTvAccountChange, personChangeBindTvAccountHead, personChangeBindTvCode,
                    personChangeBindTvNotify);
        }
        // Converts the failed id into its package:type/name form for the message; an id unknown to
        // the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the choose_key_set_dialog layout. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up two buttons, a radio group and two radio buttons by ID and
 * stores them in final fields alongside the ConstraintLayout root. Callers get either a detached
 * root, or a root already added to the given parent when attachToParent is true. getRoot returns
 * that root for use as the dialog's content.
 */
package com.dorrivio.jedver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivio.jedver.R;

/**
 * 按键设置方式选择对话框。
 */
public final class ChooseKeySetDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button chooseKeySetDialogBtCancel;

    @NonNull
    public final Button chooseKeySetDialogBtSure;

    @NonNull
    public final RadioGroup selectSetKey;

    @NonNull
    public final RadioButton setByGroup;

    @NonNull
    public final RadioButton setBySingle;

    private ChooseKeySetDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Button chooseKeySetDialogBtCancel,
                                      @NonNull Button chooseKeySetDialogBtSure, @NonNull RadioGroup selectSetKey, @NonNull RadioButton setByGroup, @NonNull RadioButton setBySingle) {
        this.rootView = rootView;
        this.chooseKeySetDialogBtCancel = chooseKeySetDialogBtCancel;
        this.chooseKeySetDialogBtSure = chooseKeySetDialogBtSure;
        this.selectSetKey = selectSetKey;
        this.setByGroup = setByGroup;
        this.setBySingle = setBySingle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseKeySetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseKeySetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent is passed only to supply layout params, and attachToRoot is false, so the
        // returned view is the layout's own root rather than parent. Attachment is done by hand
        // below, so when attachToParent is true parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.choose_key_set_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseKeySetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // view that was not found; views are checked cancel, sure, group, by-group, by-single.
        missingId:
        {
            id = R.id.choose_key_set_dialog_bt_cancel;
            Button chooseKeySetDialogBtCancel = ViewBindings.findChildViewById(rootView, id);
            if (chooseKeySetDialogBtCancel == null) {
                break missingId;
            }

            id = R.id.choose_key_set_dialog_bt_sure;
            Button chooseKeySetDialogBtSure = ViewBindings.findChildViewById(rootView, id);
            if (chooseKeySetDialogBtSure == null) {
                break missingId;
            }

            id = R.id.select_set_key;
            RadioGroup selectSetKey = ViewBindings.findChildViewById(rootView, id);
            if (selectSetKey == null) {
                break missingId;
            }

            id = R.id.set_by_group;
            RadioButton setByGroup = ViewBindings.findChildViewById(rootView, id);
            if (setByGroup == null) {
                break missingId;
            }

            id = R.id.set_by_single;
            RadioButton setBySingle = ViewBindings.findChildViewById(rootView, id);
            if (setBySingle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ChooseKeySetDialogBinding((ConstraintLayout) rootView, chooseKeySetDialogBtCancel,
                    chooseKeySetDialogBtSure, selectSetKey, setByGroup, setBySingle);
        }
        // Turns the numeric ID left by the break into its resource name, of the form
        // package:id/select_set_key, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

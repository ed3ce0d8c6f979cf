/*
 * Binds common_text_item_layout: inflate creates the layout, and bind finds its single
 * CustomTextView and stores it with the ConstraintLayout root, so a caller can set the item's text
 * through commonTextItemTvText.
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
import com.dorrivio.jedver.ui.customView.CustomTextView;

/**
 * 文本信息条目。
 * 用于单纯的文本显示信息
 */
public final class CommonTextItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by ID under the root; never null once the binding exists, since bind throws instead of
     * constructing.
     */
    @NonNull
    public final CustomTextView commonTextItemTvText;

    private CommonTextItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CustomTextView commonTextItemTvText) {
        this.rootView = rootView;
        this.commonTextItemTvText = commonTextItemTvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Parent is used only for layout params; when attachToParent is true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.common_text_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTextItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labelled block has one exit: a missing common_text_item_tv_text
        // breaks to the throw, otherwise the return is reached.
        missingId:
        {
            id = R.id.common_text_item_tv_text;
            CustomTextView commonTextItemTvText = ViewBindings.findChildViewById(rootView, id);
            if (commonTextItemTvText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new CommonTextItemLayoutBinding((ConstraintLayout) rootView, commonTextItemTvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

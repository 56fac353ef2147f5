package com.dalvanex.picturewidget.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvanex.picturewidget.common.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemDialogSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvItem;

    public static ItemDialogSelectionBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached and added afterwards. When attachToParent is true, parentView must be
     * non-null or this throws.
     */
    public static ItemDialogSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_dialog_selection, parentView, false);
        if (attachToParent) {
            parentView.addView(inflate);
        }
        return bind(inflate);
    }


    private ItemDialogSelectionBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.tvItem = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are looked up in order, and missingId holds the ID being checked. The exception therefore
     * names the first missing view. view must be the ConstraintLayout root or the cast fails.
     */
    public static ItemDialogSelectionBinding bind(View view) {
        int missingId = R.id.iv_icon;
        ImageView imageView = ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R.id.tv_item;
            TextView textView = ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                return new ItemDialogSelectionBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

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

public final class LayoutTextSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;

    public static LayoutTextSelectionBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached and added afterwards. When attachToParent is true, parentView must be
     * non-null or this throws.
     */
    public static LayoutTextSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_text_selection, parentView, false);
        if (attachToParent) {
            parentView.addView(inflate);
        }
        return bind(inflate);
    }


    private LayoutTextSelectionBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView contentText, TextView titleText) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.tvContent = contentText;
        this.tvTitle = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are looked up in order: icon, content, title. missingId tracks the ID being checked, so the
     * exception names the first missing one. view must be the ConstraintLayout root or the cast
     * fails.
     */
    public static LayoutTextSelectionBinding bind(View view) {
        int missingId = R.id.iv_icon;
        ImageView imageView = ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(view, missingId);
            if (contentText != null) {
                missingId = R.id.tv_title;
                TextView titleText = ViewBindings.findChildViewById(view, missingId);
                if (titleText != null) {
                    return new LayoutTextSelectionBinding((ConstraintLayout) view, imageView, contentText, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

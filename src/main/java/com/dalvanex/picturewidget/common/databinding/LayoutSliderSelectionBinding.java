package com.dalvanex.picturewidget.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.dalvanex.picturewidget.common.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutSliderSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final Slider slider;
    public final TextView tvTitle;
    public final TextView tvValue;

    public static LayoutSliderSelectionBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached and added afterwards. When attachToParent is true, parentView must be
     * non-null or this throws.
     */
    public static LayoutSliderSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_slider_selection, parentView, false);
        if (attachToParent) {
            parentView.addView(inflate);
        }
        return bind(inflate);
    }


    private LayoutSliderSelectionBinding(ConstraintLayout constraintLayout, ImageView imageView, Slider slider, TextView titleText, TextView valueText) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.slider = slider;
        this.tvTitle = titleText;
        this.tvValue = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Four children are looked up in order: icon, slider, title, value. missingId tracks the ID being
     * checked, so the exception names the first missing one, and later ones are not checked. view
     * must be the ConstraintLayout root or the cast fails.
     */
    public static LayoutSliderSelectionBinding bind(View view) {
        int missingId = R.id.iv_icon;
        ImageView imageView = ViewBindings.findChildViewById(view, missingId);
        if (imageView != null) {
            missingId = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(view, missingId);
            if (slider != null) {
                missingId = R.id.tv_title;
                TextView titleText = ViewBindings.findChildViewById(view, missingId);
                if (titleText != null) {
                    missingId = R.id.tv_value;
                    TextView valueText = ViewBindings.findChildViewById(view, missingId);
                    if (valueText != null) {
                        return new LayoutSliderSelectionBinding((ConstraintLayout) view, imageView, slider, titleText, valueText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

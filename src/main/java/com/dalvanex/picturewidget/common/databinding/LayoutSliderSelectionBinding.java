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
     * The view is always inflated detached and added afterwards. When z is true, viewGroup must be
     * non-null or this throws.
     */
    public static LayoutSliderSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_slider_selection, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


    private LayoutSliderSelectionBinding(ConstraintLayout constraintLayout, ImageView imageView, Slider slider, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.slider = slider;
        this.tvTitle = textView;
        this.tvValue = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Four children are looked up in order: icon, slider, title, value. i tracks the ID being
     * checked, so the exception names the first missing one, and later ones are not checked. view
     * must be the ConstraintLayout root or the cast fails.
     */
    public static LayoutSliderSelectionBinding bind(View view) {
        int i = R.id.iv_icon;
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(view, i);
            if (slider != null) {
                i = R.id.tv_title;
                TextView textView = ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_value;
                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new LayoutSliderSelectionBinding((ConstraintLayout) view, imageView, slider, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

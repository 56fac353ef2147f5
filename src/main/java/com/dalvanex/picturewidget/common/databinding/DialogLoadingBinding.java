package com.dalvanex.picturewidget.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvanex.picturewidget.common.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CircularProgressIndicator pbLoading;
    public final TextView tvMessage;

    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached and added afterwards. When attachToParent is true, parentView must be
     * non-null or this throws.
     */
    public static DialogLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_loading, parentView, false);
        if (attachToParent) {
            parentView.addView(inflate);
        }
        return bind(inflate);
    }


    private DialogLoadingBinding(LinearLayout linearLayout, CircularProgressIndicator circularProgressIndicator, TextView textView) {
        this.rootView = linearLayout;
        this.pbLoading = circularProgressIndicator;
        this.tvMessage = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are looked up in order, and missingId tracks the ID being checked. The exception names the
     * first missing one, progress indicator before message. view must be the LinearLayout root or
     * the cast fails.
     */
    public static DialogLoadingBinding bind(View view) {
        int missingId = R.id.pb_loading;
        CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(view, missingId);
        if (circularProgressIndicator != null) {
            missingId = R.id.tv_message;
            TextView textView = ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                return new DialogLoadingBinding((LinearLayout) view, circularProgressIndicator, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

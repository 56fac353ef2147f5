package com.dalvanex.picturewidget.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.picturewidget.common.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class DialogItemSelectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TextView tvTitle;

    public static DialogItemSelectionBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated detached and added afterwards. When attachToParent is true, parentView must be
     * non-null or this throws.
     */
    public static DialogItemSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_item_selection, parentView, false);
        if (attachToParent) {
            parentView.addView(inflate);
        }
        return bind(inflate);
    }


    private DialogItemSelectionBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.rvList = recyclerView;
        this.tvTitle = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Children are looked up in order, and missingId holds the ID being checked. The exception therefore
     * names the first missing view. view must be the LinearLayout root or the cast fails.
     */
    public static DialogItemSelectionBinding bind(View view) {
        int missingId = R.id.rv_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
        if (recyclerView != null) {
            missingId = R.id.tv_title;
            TextView textView = ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                return new DialogItemSelectionBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

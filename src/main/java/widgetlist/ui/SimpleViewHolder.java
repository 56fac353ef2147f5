/*
 * Plain holder with no fields, built either from any view or from an ErrorStateBinding.
 */
package widgetlist.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ErrorStateBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }


    public SimpleViewHolder(ErrorStateBinding binding) {
        // The binding's root is cast to MaterialCardView, so any other root type throws
        // ClassCastException.
        super((MaterialCardView) binding.getRoot());
    }
}

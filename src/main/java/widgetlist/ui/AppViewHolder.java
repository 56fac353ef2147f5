/*
 * Holds the card binding for one installed-app row and, at construction, sets a root click
 * listener built from the adapter, this holder and 1.
 */
package widgetlist.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;
import giphy.GiphyItemClickListener;

/**
 * ViewHolder for app items
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public AppViewHolder(
            AppListAdapter appListAdapter,
            ItemCardBinding binding
    ) {
        // The binding's root becomes itemView, so the whole card is the tap target.
        super(binding.root);
        this.binding = binding;

        binding.root.setOnClickListener(new GiphyItemClickListener(appListAdapter, this, 1));
    }
}

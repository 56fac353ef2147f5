/*
 * Routes a list row's click by kind to its owner. Only kind 1 does anything here, passing the row
 * position and the clicked view to the owner's callback.
 */
package giphy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import widgetlist.ui.AppListAdapter;

/**
 * A list item's click listener picked by kind, like widgetlist.ui.ItemClickListener: kind 1 passes
 * the clicked row of AppListAdapter to its onItemClick; kind 2 is the main screen's info tile.
 */
public final class GiphyItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public GiphyItemClickListener(Object owner, RecyclerView.ViewHolder holder, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 1: {
                // Read at click time, so a callback set after the holder was bound is still used.
                Function2 onItemClick = ((AppListAdapter) this.owner).onItemClick;
                // A null callback ignores the click.
                if (onItemClick != null) {
                    // The position is taken when the row is clicked, not when it was bound, so it
                    // stays right after rows above it move; it is NO_POSITION (-1) while the
                    // holder is not bound to an item.
                    onItemClick.invoke(holder.getBindingAdapterPosition(), clickedView);
                }
                return;
            }
            default:
                // kind 2 is the main screen's InfoViewHolder (there named app.giphy.ui.ViewClickListener).
                return;
        }
    }
}

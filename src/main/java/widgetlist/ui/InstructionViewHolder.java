/*
 * Holds the card binding for the add-widget tip row, so TipAdapter can load the instruction GIF
 * into its thumbnail on bind.
 */
package widgetlist.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding;

public final class InstructionViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public InstructionViewHolder(ItemCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

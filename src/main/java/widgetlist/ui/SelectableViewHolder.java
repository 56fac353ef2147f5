/*
 * Holds one selectable image tile's binding, the onSelect function, and the PickerEvent last
 * assigned to selectedItem. The item view's clicks go to a ClickHandler built with 15 and this
 * holder.
 */
package widgetlist.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageOverlayBinding;
import kotlin.jvm.functions.Function1;
import app.listeners.ClickHandler;
import model.PickerEvent;

/**
 * ViewHolder for image items
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {

    public final ImageOverlayBinding binding;
    public final Function1 onSelect;
    /**
     * Null after construction; nothing in this class assigns it.
     */
    public PickerEvent selectedItem;

    public SelectableViewHolder(
            ImageOverlayBinding binding,
            Function1 onSelect
    ) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.onSelect = onSelect;

        itemView.setOnClickListener(new ClickHandler(15, this));
    }

}

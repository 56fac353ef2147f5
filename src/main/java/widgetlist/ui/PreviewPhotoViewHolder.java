/*
 * Wires one photo tile. A tap on the whole tile goes to a kind-0 ItemClickListener (photo click),
 * and a tap on the delete image to kind 1 (delete click); both read the adapter's callbacks at
 * click time.
 */
package widgetlist.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageOverlayBinding;

public final class PreviewPhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageOverlayBinding binding;

    public PreviewPhotoViewHolder(PreviewPhotoAdapter owner, ImageOverlayBinding binding) {
        super((FrameLayout) binding.root);
        this.binding = binding;

        itemView.setOnClickListener(new ItemClickListener(owner, this, 0));
        ItemClickListener itemClickListener = new ItemClickListener(owner, this, 1);
        binding.imageView.setOnClickListener(itemClickListener);
    }
}

package widgetlist.ui;

import app.binding.ItemPreviewBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one widget row. The click listener is attached once at creation and stays for every
 * item the holder later binds.
 */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;
  public final ItemPreviewBinding binding;

  public InfoViewHolder(@NonNull WidgetPagingAdapter adapter, ItemPreviewBinding binding) {
    super(binding.root);
    this.binding = binding;
    // The callback is read at click time, so one set after the holder exists still fires.
    binding.root.setOnClickListener(view -> {
      if (adapter.onItemClick != null) {
        adapter.onItemClick.invoke(getBindingAdapterPosition(), view);
      }
    });
  }
}

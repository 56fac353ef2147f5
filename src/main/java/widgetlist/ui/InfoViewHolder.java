package widgetlist.ui;

import app.binding.ItemPreviewBinding;
import app.giphy.ui.ViewClickListener;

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
    binding.root.setOnClickListener(
        new ViewClickListener(adapter, this, 2));
  }
}

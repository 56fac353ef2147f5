/*
 * Adapter for a fixed add-photo tile. Each holder inflates item_preview_photo_add, and binding
 * does nothing because the tile shows no per-item data. Items are diffed with DiffCallback type 2,
 * which matches them by equals and treats contents as unchanged. Taps on a tile go to a
 * ClickHandler built with 13 and this adapter; onAddClick is the function field kept on the
 * adapter.
 */
package widgetlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.video.widget.zwh.videowidget.app.R;

import kotlin.jvm.functions.Function0;
import app.listeners.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class AddPhotoAdapter extends ListAdapter {

    public Function0 onAddClick;

    public AddPhotoAdapter() {
        super(new DiffCallback(2));
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_photo_add, parent, false);

        int id = R.id.btn_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        // The delete button is looked up only to confirm the layout has it; it is not kept.
        // Without it the method throws below, naming the missing id.
        if (imageView != null) {
            FrameLayout root = (FrameLayout) inflate;
            RecyclerView.ViewHolder holder = new SimpleViewHolder(root);
            holder.itemView.setOnClickListener(new ClickHandler(13, this));
            return holder;
        }
        String msg = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}

/*
 * Shows tip cards whose layout is chosen by each TipItem's viewType: 1 is the battery-optimization
 * card, 2 is the add-widget card with an animated instruction GIF, and any other value gets an
 * empty placeholder view. The same number flows from getItemViewType into onCreateViewHolder and
 * back through holder.getItemViewType() in onBindViewHolder, so the two switches must agree. The
 * battery card's button clicks go to a ClickHandler built with 14 and this adapter; onButtonClick
 * is the one-argument function field kept on the adapter. DiffCallback type 3 matches tips only by
 * identity.
 */
package widgetlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.video.widget.zwh.videowidget.app.R;

import app.binding.ItemCardBinding;
import app.binding.ErrorStateBinding;
import app.listeners.ClickHandler;
import tip.TipItem;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TipAdapter extends ListAdapter {
    public Function1 onButtonClick;

    public TipAdapter() {
        super(new DiffCallback(3));
    }

    @Override
    public final int getItemViewType(int position) {
        // Throws ClassCastException if the list holds anything other than a TipItem.
        return ((TipItem) this.getItem(position)).viewType;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        switch (holder.getItemViewType()) {
            // The battery card shows only its layout's own text, so nothing is bound.
            case 1 -> {

            }

            case 2 -> {
                InstructionViewHolder viewHolder = (InstructionViewHolder) holder;
                // Reloaded on every bind; Glide's into() replaces any earlier request on the same
                // view, so a recycled holder does not stack loads.
                Glide.with(viewHolder.binding.thumbnail.getContext()).asGif().load(Integer.valueOf(R.drawable.instruction)).into(viewHolder.binding.thumbnail);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 1 -> {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_ignore_battery_optimizations, parent, false);
                // id tracks the current lookup, so the exception names the first missing child;
                // the order is button, content, then title.
                int id = R.id.btn_ignore_battery_optimizations;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
                if (button != null) {
                    id = R.id.tv_ignore_battery_optimizations_content;
                    TextView batteryContentText = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (batteryContentText != null) {
                        id = R.id.tv_ignore_battery_optimizations_title;
                        TextView batteryTitleText = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (batteryTitleText != null) {
                            MaterialCardView root = (MaterialCardView) inflate;
                            // The holder keeps no reference to this binding; only the button
                            // listener set below stays attached to the view.
                            ErrorStateBinding binding = new ErrorStateBinding(root, button, batteryContentText, batteryTitleText);
                            SimpleViewHolder viewHolder = new SimpleViewHolder(binding);
                            // Set when the holder is created, not on bind, so each created view
                            // gets the listener once.
                            button.setOnClickListener(new ClickHandler(14, this));

                            return viewHolder;
                        }
                    }
                }

                String msg = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
                throw new NullPointerException(msg);
            }
            case 2 -> {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_add_widget, parent, false);

                int id = R.id.iv_instruction_gif;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (thumbnail != null) {
                    id = R.id.tv_add_widget_content;
                    // The content view fills the binding's titleText slot and the title view its
                    // subtitleText slot; only the thumbnail is used on bind.
                    TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (titleText != null) {
                        id = R.id.tv_add_widget_title;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (subtitleText != null) {
                            MaterialCardView root = (MaterialCardView) inflate;
                            ItemCardBinding binding = new ItemCardBinding(root, thumbnail, titleText, subtitleText, 1);
                            InstructionViewHolder viewHolder = new InstructionViewHolder(binding);

                            return viewHolder;
                        }
                    }
                }

                String msg = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
                throw new NullPointerException(msg);
            }
        }

        // Unknown view types get a bare View so RecyclerView still receives a holder;
        // onBindViewHolder leaves it untouched.
        return new SimpleViewHolder(new View(parent.getContext()));
    }
}

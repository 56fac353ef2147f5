/*
 * Shows each image source as a row inflated from item_image_source and held by SourceViewHolder.
 * The adapter keeps the list, activity and dialog it was given. Tapping a row passes that row's
 * Triple, the activity and the dialog to a DialogClickListener with the fixed value 1.
 */
package app.configure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.view.DialogClickListener;

import java.util.List;

/**
 * Lists image sources, one Triple per row: first the icon resource, second the label.
 */
public final class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items must be kotlin.Triple instances whose first value is a Number and whose second is a
     * CharSequence; any other item fails with ClassCastException on bind.
     */
    public final List sources;
    public final BaseConfigureActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SourceAdapter(List sourceList, BaseConfigureActivity hostActivity, androidx.appcompat.app.AlertDialog dialog) {
        super();
        this.sources = sourceList;
        this.activity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return this.sources.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        kotlin.Triple sourceEntry = (kotlin.Triple) this.sources.get(position);
        // Every holder comes from onCreateViewHolder, which builds only SourceViewHolder, so this
        // cast holds.
        SourceViewHolder sourceViewHolder = (SourceViewHolder) viewHolder;
        int iconRes = ((Number) sourceEntry.getFirst()).intValue();
        ImageView icon = sourceViewHolder.icon;
        // An icon of 0 hides the image with GONE, so the label takes its space. Visibility is set
        // in both branches because holders are recycled between rows.
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            int imageRes = ((Number) sourceEntry.getFirst()).intValue();
            sourceViewHolder.icon.setImageResource(imageRes);
        }
        CharSequence label = (CharSequence) sourceEntry.getSecond();
        sourceViewHolder.name.setText(label);
        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // sourceEntry.
        sourceViewHolder.itemView.setOnClickListener(new DialogClickListener(sourceEntry, this.activity, this.dialog, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_source, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SourceViewHolder(view);
    }
}

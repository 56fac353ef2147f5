/*
 * Maps each grid position to a span width using the current counts of the tip and widget adapters.
 * The tips come first, then the widgets, then the footer.
 */
package app.widget.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvanex.picturewidget.main.MainActivity;

import widgetlist.ui.TipAdapter;

/**
 * Tips and the load-state footer take a whole row; each widget tile takes one column.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public SpanSizeProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        int tips = ((TipAdapter) activity.tipAdapterHolder.getValue()).getItemCount();
        int widgets = activity.getWidgetAdapter().getItemCount();
        // For example, with 2 tips, 5 widgets and 3 columns, positions 0 and 1 and 7 onward span
        // 3, while positions 2 to 6 span 1.
        return position < tips || position >= tips + widgets ? activity.columns : 1;
    }
}

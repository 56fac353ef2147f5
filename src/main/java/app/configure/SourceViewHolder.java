/*
 * Holds one source row's root view plus its icon and name views, looked up once at construction so
 * binding does not search the layout again.
 */
package app.configure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.widget.zwh.videowidget.app.R;

public final class SourceViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final ImageView icon;
    public final TextView name;

    public SourceViewHolder(View view) {
        super(view);
        this.view = view;
        View findViewById = view.findViewById(R.id.iv_source_icon);
        // Throws right away if the layout lacks iv_source_icon, instead of failing later during a
        // bind.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_source_icon)");
        this.icon = (ImageView) findViewById;
        View nameView = view.findViewById(R.id.tv_source_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.tv_source_name)");
        this.name = (TextView) nameView;
    }
}

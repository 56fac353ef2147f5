/*
 * Row holder for a paging load state. It inflates network_state_item, looks up the error text,
 * progress bar and retry button, and keeps them for AdapterHolder to show or hide on each bind.
 * The retry button's clicks go to a ClickHandler built with 12 and this holder, and the function
 * passed in is stored in retryCallback. If the layout lacks any of the three views, construction
 * fails with a NullPointerException naming the first one missing.
 */
package widgetlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.widget.zwh.videowidget.app.R;

import app.listeners.ClickHandler;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A simple view holder that can show a progress bar, an error message and a retry button.
 */
public final class NetworkStateViewHolder extends RecyclerView.ViewHolder {
    public final TextView errorMessage;
    public final Button retryButton;
    public final ProgressBar progressBar;
    public final Function0 retryCallback;

    public NetworkStateViewHolder(
            ViewGroup parent,
            Function0 retryCallback
    ) {
        // Inflated without attaching, because RecyclerView adds the item view itself. parent is
        // dereferenced here, before the null check on the next line runs.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.network_state_item, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.retryCallback = retryCallback;

        View root = this.itemView;
        // Each lookup first sets id, so the message below names the view that was not found.
        int id = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(root, id);
        if (errorMsg != null) {
            id = R.id.progress_bar;
            ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (bar != null) {
                id = R.id.retry_button;
                Button button = (Button) ViewBindings.findChildViewById(root, id);
                if (button != null) {
                    LinearLayout linearLayout = (LinearLayout) root;
                    // The final fields are assigned only on this path; every other path ends in
                    // the throw.
                    errorMessage = errorMsg;
                    progressBar = bar;
                    retryButton = button;
                    button.setOnClickListener(new ClickHandler(12, this));
                    return;
                }
            }
        }

        String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}

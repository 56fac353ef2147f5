/*
 * Supplies the paging list's load-state row. LoadStateAdapter asks it for a holder, then binds the
 * current LoadState by toggling a spinner, error text and retry button. It keeps the paging
 * adapter passed in. Each new holder gets, as its retry callback, a TaskDispatcher built with 15
 * and this adapter.
 */
package widgetlist.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import app.task.TaskDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterHolder extends LoadStateAdapter<NetworkStateViewHolder> {
    public final WidgetPagingAdapter adapter;

    public AdapterHolder(WidgetPagingAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public NetworkStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        // A fresh holder per request; the TaskDispatcher becomes the holder's retryCallback.
        return new NetworkStateViewHolder(parent, new TaskDispatcher(15, this));
    }

    /**
     * A spinner while the next page loads; the error text and the retry button after a failure.
     */
    @Override
    public void onBindViewHolder(NetworkStateViewHolder holder, LoadState loadState) {
        boolean error = loadState instanceof LoadState.Error;
        // A NotLoading state leaves all three views gone, since it is neither Loading nor Error.
        holder.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        holder.retryButton.setVisibility(error ? View.VISIBLE : View.GONE);
        holder.errorMessage.setVisibility(error ? View.VISIBLE : View.GONE);
        if (error) {
            holder.errorMessage.setText(((LoadState.Error) loadState).getError().getLocalizedMessage());
        }
    }
}

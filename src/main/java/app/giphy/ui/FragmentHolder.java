/*
 * Wraps a GiphyDialogFragment as a DialogCallback; it only keeps the fragment and adds no behavior
 * of its own.
 */
package app.giphy.ui;

import callback.DialogCallback;

import com.giphy.sdk.ui.views.GiphyDialogFragment;

public final class FragmentHolder implements DialogCallback {
    public final GiphyDialogFragment fragment;

    public FragmentHolder(GiphyDialogFragment giphyDialogFragment) {
        this.fragment = giphyDialogFragment;
    }
}

package app.configure;

import com.giphy.sdk.ui.views.GiphyDialogFragment;

/**
 * Pairs the activity with its Giphy dialog fragment. It only holds the two references.
 */
public final class GiphyDialogHolder {
    public final BaseConfigureActivity activity;
    public final GiphyDialogFragment giphyFragment;

    public GiphyDialogHolder(BaseConfigureActivity baseConfigureActivity, GiphyDialogFragment giphyDialogFragment) {
        this.activity = baseConfigureActivity;
        this.giphyFragment = giphyDialogFragment;
    }
}

/*
 * Replaces the default back handling on the performer screen with a call to showMessage carrying
 * the cancelled text.
 */
package app.solribex;

import androidx.activity.OnBackPressedCallback;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

/**
 * Back on the performer screen acts like its Close button: the export is cancelled.
 */
public final class PerformerBackCallback extends OnBackPressedCallback {
    public final VideoToGifPerformerActivity activity;

    public PerformerBackCallback(VideoToGifPerformerActivity activity) {
        // Passing true enables the callback at once, so back is intercepted from creation.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.showMessage(activity.getString(R.string.cancelled));
    }
}

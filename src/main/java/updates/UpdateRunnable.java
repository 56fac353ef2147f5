/*
 * Shows export progress on the video-to-GIF screen: run gets the screen's binding through its
 * delegate, then sets the message text and the progress bar.
 */
package updates;

import app.binding.ProgressFooterBinding;

import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

/**
 * Kind 17: shows the export message and its progress (0-100) on the performer screen.
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final VideoToGifPerformerActivity activity;
    public final String message;
    public final Integer progress;

    public UpdateRunnable(int kind, VideoToGifPerformerActivity activity, String message, Integer progress) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
        this.progress = progress;
    }

    @Override
    public void run() {
        ProgressFooterBinding binding = (ProgressFooterBinding) activity.bindingDelegate.getValue();
        binding.messageText.setText(message);
        // progress is unboxed here, so it must not be null; true animates the bar to the new
        // value.
        binding.progressIndicator.setProgressCompat(progress, true);
    }
}

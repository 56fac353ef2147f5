/*
 * A runnable that calls FFmpegKit.cancel with no session id, which cancels every running FFmpegKit
 * session rather than one chosen session.
 */
package cleanup;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

/**
 * Stops a GIF export still running when the performer screen goes away.
 */
public final class CleanupRunnable implements Runnable {
    public final VideoToGifPerformerActivity activity;

    public CleanupRunnable(VideoToGifPerformerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FFmpegKit.cancel();
    }
}

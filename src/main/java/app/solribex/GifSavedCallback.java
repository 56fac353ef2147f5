/*
 * Receives the FFmpeg session's end and branches on its return code. Code 0 reports 100 through
 * postResult, then on the UI thread returns the saved file's Uri and finishes. Code 255 does
 * nothing, and any other code shows the error message.
 */
package app.solribex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

import java.io.File;

/**
 * End of the last export command: on success the GIF's Uri goes back to the caller (RESULT_OK)
 * and the performer closes; a failure other than a cancel (255) shows the error message.
 */
public final class GifSavedCallback implements FFmpegSessionCompleteCallback {
    public final VideoToGifPerformerActivity activity;
    public final String savePath;

    public GifSavedCallback(VideoToGifPerformerActivity activity, String savePath) {
        this.activity = activity;
        this.savePath = savePath;
    }

    @Override
    public void apply(FFmpegSession session) {
        int returnCode = session.getReturnCode().getValue();
        if (returnCode == 0) {
            // Progress is pushed to 100 before closing, so the last update shows the export as
            // complete.
            activity.postResult(100, activity.getString(R.string.exporting_gif_));
            // setResult and finish touch the activity, so they go through runOnUiThread; the
            // session callback may run off the main thread.
            activity.runOnUiThread(() -> {
                activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(savePath))));
                activity.finish();
            });
        } else if (returnCode != 255) {
            activity.showMessage(activity.getString(R.string.an_error_occurred));
        }
    }
}

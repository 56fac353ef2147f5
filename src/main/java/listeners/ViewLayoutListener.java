/*
 * Resizes the crop overlay to the video's aspect ratio on every layout change of the view it
 * watches.
 */
package listeners;

import android.view.View;
import android.view.ViewGroup;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

import kotlin.Pair;

/**
 * Kind 3: keeps the crop overlay on the video's picture, the largest rectangle of the video's
 * aspect ratio that fits the layout, centred.
 */
public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final VideoToGifActivity activity;

    public ViewLayoutListener(int kind, VideoToGifActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Pair<Integer, Integer> videoWH = activity.videoWH;
        if (videoWH == null) {
            // Until the video's size is known, the overlay is left as it is.
            return;
        }
        int videoWidth = videoWH.getFirst().intValue();
        int videoHeight = videoWH.getSecond().intValue();
        // The smaller ratio makes the overlay fit both ways: a 1080 by 1920 layout with a 1920 by
        // 1080 video gives 0.5625, so the overlay is 1080 by 608.
        float scale = Math.min((right - left) / (float) videoWidth, (bottom - top) / (float) videoHeight);
        View cropView = activity.getBinding().cropImageView;
        ViewGroup.LayoutParams params = cropView.getLayoutParams();
        int width = Math.round(videoWidth * scale);
        int height = Math.round(videoHeight * scale);
        // Only a changed size is applied, because setting layout params asks for another layout,
        // which would call this listener again without end.
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            cropView.setLayoutParams(params);
        }
    }
}

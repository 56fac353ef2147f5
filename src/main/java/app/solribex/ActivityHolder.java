package app.solribex;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

/**
 * Holds only the activity. PlayerStateListener registers one on the trim slider.
 */
public final class ActivityHolder {
    public final VideoToGifActivity activity;

    public ActivityHolder(VideoToGifActivity videoToGifActivity) {
        this.activity = videoToGifActivity;
    }
}

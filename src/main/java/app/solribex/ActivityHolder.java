package app.solribex;

import com.dalvanex.picturewidget.video.VideoToGifActivity;
import com.google.android.material.slider.RangeSlider;

/**
 * Holds only the activity. PlayerStateListener registers one on the trim slider: playback pauses
 * while a thumb is dragged and resumes when it is let go.
 */
public final class ActivityHolder implements RangeSlider.OnSliderTouchListener {
    public final VideoToGifActivity activity;

    public ActivityHolder(VideoToGifActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onStartTrackingTouch(RangeSlider slider) {
        activity.exoPlayer.pause();
    }

    @Override
    public final void onStopTrackingTouch(RangeSlider slider) {
        activity.exoPlayer.play();
    }
}

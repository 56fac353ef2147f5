/*
 * Runs a repeating UI tick for VideoToGifActivity. Each run reads the player position, moves the
 * cursor slider, loops playback inside the trim range, refreshes the trim and current-time labels
 * and the play/pause icon, then reposts itself on the player view 50 ms later. The switch holds
 * only a default branch, so this path runs for any kind value. The activity's lastPosition carries
 * state from one tick to the next.
 */
package ads.client;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

import formatting.TimeFormatter;

/**
 * Runnable whose action is picked by kind; target must have the type that kind casts to, otherwise
 * run() throws ClassCastException. Kind 9 runs the video tick. Kinds 0 to 8 were Google Mobile Ads
 * and Play services internals, not part of this build.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    /**
     * Must be a VideoToGifActivity; every step casts it.
     */
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // Everything in the try is caught, including the exception a null exoPlayer raises
                // through throwUninitializedPropertyAccessException, so a failed tick is printed
                // and the loop still reposts.
                try {
                    Object tickTarget = this.target;
                    ExoPlayer player = ((VideoToGifActivity) tickTarget).exoPlayer;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // The position in ms is divided by 100 for both values: 2530 gives position 25
                    // and progress 25.3.
                    long position = player.getCurrentPosition() / 100;
                    Slider slider = ((VideoToGifActivity) this.target).getBinding().sliderCursor;
                    ExoPlayer sliderPlayer = ((VideoToGifActivity) tickTarget).exoPlayer;
                    if (sliderPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    float progress = sliderPlayer.getCurrentPosition() / 100.0f;
                    float valueTo = ((VideoToGifActivity) this.target).getBinding().sliderCursor.getValueTo();
                    // keep the progress within the slider's range
                    if (Float.compare(progress, 0.0f) < 0) {
                        progress = 0.0f;
                    } else if (Float.compare(progress, valueTo) > 0) {
                        progress = valueTo;
                    }
                    slider.setValue(progress);
                    // Trim handling needs both thumbs: value 0 is the in point and value 1 the out
                    // point, in the same tenths-of-a-second units as position.
                    if (((VideoToGifActivity) this.target).getTrimSlider().getValues().size() >= 2) {
                        float currentPosition = (float) position;
                        // With trim [20, 80], position 85 seeks back to 20. Position 15 seeks to
                        // 20 only when lastPosition was larger (for example 50), so playback
                        // climbing toward the in point from 10 is left alone.
                        if (currentPosition < ((VideoToGifActivity) this.target).getTrimSlider().getValues().get(0).floatValue() && position < ((VideoToGifActivity) this.target).lastPosition) {
                            ((VideoToGifActivity) this.target).seekTo(((VideoToGifActivity) this.target).getTrimSlider().getValues().get(0).floatValue());
                        } else if (currentPosition > ((VideoToGifActivity) this.target).getTrimSlider().getValues().get(1).floatValue()) {
                            ((VideoToGifActivity) this.target).seekTo(((VideoToGifActivity) this.target).getTrimSlider().getValues().get(0).floatValue());
                        }
                        ((VideoToGifActivity) this.target).getBinding().mbTrimTimeInPoint.setText(TimeFormatter.format((int) (((VideoToGifActivity) this.target).getTrimSlider().getValues().get(0).floatValue() * 100)));
                        ((VideoToGifActivity) this.target).getBinding().mbTrimTimeOutPoint.setText(TimeFormatter.format((int) (((VideoToGifActivity) this.target).getTrimSlider().getValues().get(1).floatValue() * 100)));
                    }
                    ((VideoToGifActivity) this.target).lastPosition = position;
                    TextView textView = ((VideoToGifActivity) this.target).getBinding().mbTrimTimeCurrentPlaying;
                    ExoPlayer timePlayer = ((VideoToGifActivity) this.target).exoPlayer;
                    if (timePlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    // The current-time label gets the raw millisecond position, not the divided
                    // value.
                    textView.setText(TimeFormatter.format(timePlayer.getCurrentPosition()));
                    MaterialButton materialButton = ((VideoToGifActivity) this.target).getBinding().mbPlayPause;
                    Object stateTarget = this.target;
                    ExoPlayer statePlayer = ((VideoToGifActivity) stateTarget).exoPlayer;
                    if (statePlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    materialButton.setIconResource(statePlayer.isPlaying() ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((VideoToGifActivity) this.target).getPlayerView().postDelayed(this, 50L);
                return;
        }
    }
}

/*
 * Sets up the trim editor the first time the player reports READY and keeps playback going
 * afterwards. That first setup is detected by videoWH still being null: it probes the file with
 * FFprobeKit, stores the width and height, gives the crop view a transparent image of that size,
 * and configures the trim and cursor sliders from the player's duration. During that setup it also
 * attaches ActivityHolder, RangeSliderChangeListener and the play/pause click listener. Every read
 * of exoPlayer or videoWH that finds null throws Kotlin's uninitialized-property exception.
 */
package app.solribex;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.MediaInformation;
import com.arthenica.ffmpegkit.StreamInformation;
import com.canhub.cropper.CropImageView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

import formatters.SliderLabelFormatter;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Player listener. On state 3 it does one-time setup (video size, crop view, sliders), then
 * restarts playback on every such event. onIsPlayingChanged swaps the play/pause icon.
 */
public final class PlayerStateListener implements Player.Listener {
    public final VideoToGifActivity activity;

    public PlayerStateListener(VideoToGifActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            VideoToGifActivity owner = this.activity;
            // videoWH also serves as the marker that setup has run: it is set before any listener
            // is attached, so later READY events skip setup and add no duplicate listeners.
            if (owner.videoWH == null) {
                String path = owner.getVideoPath();
                Intrinsics.checkNotNullParameter(path, "path");
                // probe the video with ffprobe to read its stream information
                MediaInformation mediaInformation = FFprobeKit.getMediaInformation(path).getMediaInformation();
                StreamInformation stream = null;
                // If ffprobe returns no media information for the path, this throws instead of
                // showing the unreadable-video message.
                Intrinsics.checkNotNull(mediaInformation);
                // The first stream whose type is "video" is taken; an audio-only file leaves
                // stream null and reaches the close branch below.
                for (StreamInformation next : mediaInformation.getStreams()) {
                    if (Intrinsics.areEqual(next.getType(), "video")) {
                        stream = next;
                        break;
                    }
                }
                StreamInformation videoStream = stream;
                Long width = videoStream == null ? null : videoStream.getWidth();
                Long height = videoStream == null ? null : videoStream.getHeight();
                // A file with no video stream or no size can't be edited: the screen closes with
                // the same message as an unreadable video. The long values are narrowed to int.
                if (width == null || height == null) {
                    Toast.makeText(App.instance, R.string.unable_to_read_video, Toast.LENGTH_LONG).show();
                    owner.finish();
                    return;
                }
                owner.videoWH = new Pair<>((int) width.longValue(), (int) height.longValue());
                CropImageView cropImageView = owner.getBinding().cropImageView;
                // Color 0 is fully transparent, so the crop view does not hide the video behind
                // it.
                cropImageView.setBackgroundColor(0);
                Pair videoSize = owner.videoWH;
                if (videoSize != null) {
                    int intValue = ((Number) videoSize.getFirst()).intValue();
                    Pair videoSize2 = owner.videoWH;
                    if (videoSize2 != null) {
                        // An ALPHA_8 bitmap erased to 0 is fully transparent and gives the crop
                        // view an image the size of the video, so crop rectangles are measured in
                        // the video's pixel dimensions; for example, 1920 by 1080.
                        Bitmap createBitmap = Bitmap.createBitmap(intValue, ((Number) videoSize2.getSecond()).intValue(), Bitmap.Config.ALPHA_8);
                        createBitmap.eraseColor(0);
                        cropImageView.setImageBitmap(createBitmap);
                        // The crop starts out covering the whole frame.
                        cropImageView.setCropRect(cropImageView.getWholeImageRect());
                        RangeSlider trimSlider = owner.getTrimSlider();
                        trimSlider.setValueFrom(0.0f);
                        ExoPlayer player = owner.exoPlayer;
                        float selectionEnd = 0.0f;
                        if (player != null) {
                            // Slider units are the player's duration in ms divided by 100. Example:
                            // 45000 gives valueTo 450 and an initial selection of [0, 30]; 2000
                            // gives 20 and [0, 20].
                            trimSlider.setValueTo(((float) player.getDuration()) / 100.0f);
                            if (trimSlider.getValueTo() < 30.0f) {
                                selectionEnd = trimSlider.getValueTo();
                            } else {
                                selectionEnd = 30.0f;
                            }
                            trimSlider.setValues(CollectionsKt.listOf(new Float[]{Float.valueOf(trimSlider.getValueFrom()), Float.valueOf(selectionEnd)}));
                            // A minimum separation of 1.0 unit keeps the start and end at least
                            // 100 ms apart.
                            trimSlider.setMinSeparationValue(1.0f);
                            trimSlider.setLabelFormatter(new SliderLabelFormatter(3));
                            owner.updateDurationLabel();
                            trimSlider.addOnSliderTouchListener(new ActivityHolder(owner));
                            // This mutable box is shared with RangeSliderChangeListener, which
                            // reads the last recorded values from it and replaces them; it starts
                            // as the initial selection set above.
                            Ref.ObjectRef valuesHolder = new Ref.ObjectRef();
                            List values = trimSlider.getValues();
                            Intrinsics.checkNotNullExpressionValue(values, "values");
                            valuesHolder.element = values;
                            trimSlider.addOnChangeListener(new RangeSliderChangeListener(owner, trimSlider, valuesHolder));
                            Slider slider = owner.getBinding().sliderCursor;
                            slider.setValueFrom(0.0f);
                            ExoPlayer cursorPlayer = owner.exoPlayer;
                            if (cursorPlayer != null) {
                                // The cursor slider uses the same duration-in-ms divided by 100
                                // scale as the trim slider, so its positions line up with trim
                                // values directly.
                                slider.setValueTo(((float) cursorPlayer.getDuration()) / 100.0f);
                                owner.getBinding().mbPlayPause.setOnClickListener(new ActivityClickListener(owner, 1));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoWH");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("videoWH");
                    throw null;
                }
            }
            ExoPlayer exoPlayer = owner.exoPlayer;
            if (exoPlayer != null) {
                // Runs on every READY event, not just the first, so the player is told to play
                // each time it becomes ready again.
                exoPlayer.play();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Shows the pause icon while isPlaying is true and the play icon otherwise.
        this.activity.getBinding().mbPlayPause.setIconResource(isPlaying ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);
    }
}

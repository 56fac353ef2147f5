package app.solribex;

import android.graphics.Bitmap;
import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.canhub.cropper.CropImageView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

import f4.v0_2;

import formatters.SliderLabelFormatter;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import m4.f0_2;

import org.json.JSONObject;

/**
 * Player listener. On state 3 it does one-time setup (video size, crop view, sliders), then
 * restarts playback on every such event. R swaps the play/pause icon.
 */
public final class PlayerStateListener implements v0_2 {
    public final VideoToGifActivity activity;

    public PlayerStateListener(VideoToGifActivity videoToGifActivity) {
        this.activity = videoToGifActivity;
    }

    @Override
    public final void E(int i) {
        if (i == 3) {
            VideoToGifActivity videoToGifActivity = this.activity;
            // videoWH also marks setup as done. Later state-3 events skip straight to the playback
            // block.
            if (videoToGifActivity.videoWH == null) {
                String path = videoToGifActivity.getVideoPath();
                ef.a_2.k(path, "path");
                // probe the video with ffprobe to read its stream information
                x8.h_2 session = new x8.h_2(new String[]{"-v", "quiet", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-i", path});
                session.i = 2;
                session.d = new Date();
                String[] arguments = session.f;
                try {
                    int returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.a, arguments);
                    session.j = new x8.j_2(returnCode);
                    session.i = 4;
                    session.e = new Date();
                    // Only a zero return code gets its output collected and parsed.
                    if (returnCode == 0) {
                        LinkedList logs = session.b();
                        StringBuilder output = new StringBuilder();
                        int size = logs.size();
                        for (int index = 0; index < size; index++) {
                            x8.f_2 log = (x8.f_2) logs.get(index);
                            if (log.b == 1) {
                                output.append(log.c);
                            }
                        }
                        // Log pieces are joined first because the JSON document is parsed as a
                        // whole.
                        session.n = zf.b_2.D(output.toString());
                    }
                } catch (Exception e) {
                    session.k = z8.a_2.a(e);
                    session.i = 3;
                    session.e = new Date();
                    // A failed probe is only logged here; the code below still reads the probe
                    // result.
                    Log.w("ffmpeg-kit", String.format("Get media information execute failed: %s.%s", FFmpegKitConfig.a(arguments), z8.a_2.a(e)));
                }
                androidx.appcompat.app.e_2 mediaInformation = session.n;
                x8.n_2 stream = null;
                ef.a_2.h(mediaInformation);
                // Picks the first stream whose codec_type is "video". Audio or other streams
                // listed before it are skipped.
                Iterator it = ((Iterable) mediaInformation.y).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    JSONObject jSONObject = ((x8.n_2) next).a;
                    String optString = (jSONObject == null || !jSONObject.has("codec_type")) ? null : jSONObject.optString("codec_type");
                    if (ef.a_2.c(optString, "video")) {
                        stream = (x8.n_2) next;
                        break;
                    }
                }
                x8.n_2 videoStream = stream;
                ef.a_2.h(videoStream);
                JSONObject properties = videoStream.a;
                Long width = (properties == null || !properties.has("width")) ? null : Long.valueOf(properties.optLong("width"));
                Long height = (properties == null || !properties.has("height")) ? null : Long.valueOf(properties.optLong("height"));
                // Both dimensions must be present, because the unboxing has no null fallback. The
                // long values are narrowed to int.
                videoToGifActivity.videoWH = new yj.e_2((int) width.longValue(), (int) height.longValue());
                CropImageView cropImageView = videoToGifActivity.getBinding().cropView;
                cropImageView.setBackgroundColor(0);
                yj.e_2 videoSize = videoToGifActivity.videoWH;
                if (videoSize != null) {
                    int intValue = ((Number) videoSize.g).intValue();
                    yj.e_2 videoSize2 = videoToGifActivity.videoWH;
                    if (videoSize2 != null) {
                        // A transparent ALPHA_8 bitmap the size of the video gives the crop view
                        // an image measured in video pixels, so crop rectangles use those units.
                        // The crop starts as the whole frame.
                        Bitmap createBitmap = Bitmap.createBitmap(intValue, ((Number) videoSize2.r).intValue(), Bitmap.Config.ALPHA_8);
                        createBitmap.eraseColor(0);
                        cropImageView.setImageBitmap(createBitmap);
                        cropImageView.setCropRect(cropImageView.getWholeImageRect());
                        RangeSlider trimSlider = videoToGifActivity.getTrimSlider();
                        trimSlider.setValueFrom(0.0f);
                        f0_2 player = videoToGifActivity.exoPlayer;
                        float f = 0.0f;
                        if (player != null) {
                            // Slider units are the player's F() value divided by 100. Example:
                            // 45000 gives valueTo 450 and an initial selection of [0, 30]; 2000
                            // gives 20 and [0, 20].
                            trimSlider.setValueTo(((float) player.F()) / 100.0f);
                            if (trimSlider.getValueTo() < 30.0f) {
                                f = trimSlider.getValueTo();
                            } else {
                                f = 30.0f;
                            }
                            // The default end of 30 units is 3000 once ClickActionListener
                            // multiplies by 100, which is exactly the non-pro export limit.
                            trimSlider.setValues(ef.a_2.x(new Float[]{Float.valueOf(trimSlider.getValueFrom()), Float.valueOf(f)}));
                            // Thumbs stay at least one unit apart, the same step used for haptic
                            // pulses.
                            trimSlider.setMinSeparationValue(1.0f);
                            trimSlider.setLabelFormatter(new SliderLabelFormatter(3));
                            videoToGifActivity.updateDurationLabel();
                            // Listeners are added after setValues, so the initial values never
                            // pass through them.
                            trimSlider.h0.add(new ActivityHolder(videoToGifActivity));
                            lk.s_2 valuesHolder = new lk.s_2();
                            List values = trimSlider.getValues();
                            ef.a_2.j(values, "values");
                            // Haptic tracking starts from the initial values.
                            valuesHolder.g = values;
                            trimSlider.g0.add(new RangeSliderChangeListener(videoToGifActivity, trimSlider, valuesHolder));
                            // The cursor slider covers the same range as the trim slider.
                            Slider slider = videoToGifActivity.getBinding().valueSlider;
                            slider.setValueFrom(0.0f);
                            f0_2 cursorPlayer = videoToGifActivity.exoPlayer;
                            if (cursorPlayer != null) {
                                slider.setValueTo(((float) cursorPlayer.F()) / 100.0f);
                                videoToGifActivity.getBinding().aspectButtonB.setOnClickListener(new ActivityClickListener(videoToGifActivity, 1));
                            } else {
                                ef.a_2.H("exoPlayer");
                                throw null;
                            }
                        } else {
                            ef.a_2.H("exoPlayer");
                            throw null;
                        }
                    } else {
                        ef.a_2.H("videoWH");
                        throw null;
                    }
                } else {
                    ef.a_2.H("videoWH");
                    throw null;
                }
            }
            f0_2 exoPlayer = videoToGifActivity.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.c0();
                int focusResult = exoPlayer.B.e(exoPlayer.H(), true);
                exoPlayer.Y(focusResult, focusResult != -1 ? 1 : 2, true);
            } else {
                ef.a_2.H("exoPlayer");
                throw null;
            }
        }
    }

    @Override
    public final void R(boolean z) {
        int i = VideoToGifActivity.INITIAL_POSITION;
        // Shows the pause icon while z is true and the play icon otherwise.
        this.activity.getBinding().aspectButtonB.setIconResource(z ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);
    }
}

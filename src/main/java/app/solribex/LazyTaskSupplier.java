package app.solribex;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import b0.h0_2;

import com.google.android.gms.internal.ads.rg0;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

import app.binding.ProgressFooterBinding;

import java.io.File;

/**
 * The selector picks one of three lazily built values: 0 inflates and binds the performer layout,
 * 1 starts frame extraction and returns yj.k_2.a, and any other value reads the task from the
 * launching intent.
 */
public final class LazyTaskSupplier extends lk.i_2 implements kk.a_2 {
    public final int selector;
    public final VideoToGifPerformerActivity activity;

    public LazyTaskSupplier(VideoToGifPerformerActivity videoToGifPerformerActivity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = videoToGifPerformerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                // binds the performer layout
                View view = this.activity.getLayoutInflater().inflate(R.layout.activity_video_to_gif_performer, null, false);
                // missingId moves forward before each lookup, so the exception names the first
                // view that was not found.
                int missingId = R.id.linearProgressIndicator;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) lk.h_2.D(view, R.id.linearProgressIndicator);
                if (progressIndicator != null) {
                    missingId = R.id.mbClose;
                    MaterialButton closeButton = (MaterialButton) lk.h_2.D(view, R.id.mbClose);
                    if (closeButton != null) {
                        missingId = R.id.mtvTitle;
                        MaterialTextView titleView = (MaterialTextView) lk.h_2.D(view, R.id.mtvTitle);
                        if (titleView != null) {
                            return new ProgressFooterBinding((LinearLayoutCompat) view, progressIndicator, closeButton, titleView);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // extracts the trimmed, cropped and filtered frames as numbered BMP files
                int initialValue = VideoToGifPerformerActivity.INITIAL_VALUE;
                VideoToGifPerformerActivity performerActivity = this.activity;
                String title = performerActivity.getString(com.dalvanex.picturewidget.common.R.string.exporting_gif_);
                ef.a_2.j(title, "getString(R.string.exporting_gif_)");
                performerActivity.postResult(0, title);
                // Any earlier frames folder is deleted and recreated, so no stale frames from a
                // previous run sit beside the new numbered ones.
                final String framesDir = CachePaths.extractedFramesDir;
                File file = new File(framesDir);
                if (file.exists()) {
                    jk.k_2.k0(file);
                }
                file.mkdirs();
                VideoToGifTask task = performerActivity.getTask();
                yj.e_2 trimTime = task.trimTime;
                // This is empty when there is no trim. Otherwise g and r become -ss and -to in
                // milliseconds, e.g. "-ss 1500ms -to 4000ms ".
                String trimArgs = trimTime == null ? "" : "-ss " + trimTime.g + "ms -to " + trimTime.r + "ms ";
                CropParams cropParams = task.cropParams;
                int width = cropParams.width;
                int height = cropParams.height;
                final String cropFilter = "crop=" + width + ":" + height + ":" + cropParams.left + ":" + cropParams.top;
                // Scaling is added only when a short-side limit is set and the crop's shorter side
                // exceeds it. The other side gets -2 so FFmpeg keeps the aspect ratio at an even
                // size. E.g. a 1280x720 crop with limit 480 gives ",scale=-2:480:flags=lanczos".
                String scaleFilter = task.shortLength == 0 || Math.min(width, height) <= task.shortLength ? "" : width > height ? ",scale=-2:" + task.shortLength + ":flags=lanczos" : ",scale=" + task.shortLength + ":-2:flags=lanczos";
                yj.e_2 colorKey = task.colorKey;
                // The similarity is r divided by 100, e.g. 30 becomes 0.3. The blend is fixed at
                // 0.
                String colorKeyFilter = colorKey == null ? "" : ",colorkey=#" + colorKey.g + ":" + (((Number) colorKey.r).floatValue() / 100) + ":0";
                String reverseFilter = task.reverse ? ",reverse" : "";
                // setpts=PTS/speed at speed 2.0 halves timestamps, then fps resamples to
                // outputFps. The filters run as speed, fps, crop, optional scale, optional colour
                // key, optional reverse. -an drops audio.
                com.facebook.imagepipeline.nativecode.c_2.q(rg0.j("-hwaccel auto -hide_banner -benchmark -an ", trimArgs, " -i \"").append(task.inputVideoPath).append("\" -filter_complex \"[0:v] setpts=PTS/").append(task.outputSpeed).append(",fps=fps=").append(task.outputFps).append(",").append(cropFilter).append(scaleFilter).append(colorKeyFilter).append(reverseFilter).append("\" \"").append(framesDir).append("%06d.bmp\"").toString(), new PerformerCallback(performerActivity, 0), new h0_2(4), new PerformerCallback(performerActivity, 1));
                return yj.k_2.a;
            }
            default: {
                // Any selector other than 0 and 1 reads the task the activity was started with.
                Intent intent = this.activity.getIntent();
                ef.a_2.j(intent, "intent");
                BaseBundle extras = intent.getExtras();
                ef.a_2.h(extras);
                return (VideoToGifTask) extras.get("EXTRA_TASK_BUILDER_VIDEO_TO_GIF");
            }
        }
    }
}

/*
 * Supplies the lazily computed values of a VideoToGifPerformerActivity through one Function0, with
 * the branch fixed by the selector. Branch 1 turns the activity's VideoToGifTask into a single
 * FFmpeg command, clears the frame directory and runs the command asynchronously. It passes
 * GifExportCallback selectors 0 and 1 and an IntCallback as FFmpegKit's completion, log and
 * statistics callbacks.
 */
package app.solribex;

import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.Pair;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import callbacks.IntCallback;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

import app.binding.ProgressFooterBinding;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The selector picks one of three lazily built values: 0 inflates and binds the performer layout,
 * 1 starts frame extraction and returns Unit.INSTANCE, and any other value reads the task from the
 * launching intent.
 */
public final class LazyTaskSupplier extends Lambda<Object> implements Function0<Object> {
    public final int selector;
    public final VideoToGifPerformerActivity activity;

    public LazyTaskSupplier(VideoToGifPerformerActivity hostActivity, int selector) {
        // Arity 0 matches Function0.
        super(0);
        this.selector = selector;
        this.activity = hostActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                // binds the performer layout
                View view = this.activity.getLayoutInflater().inflate(R.layout.activity_video_to_gif_performer, null, false);
                // missingId is advanced before each lookup, so when one returns null the exception
                // names the view that was not found.
                int missingId = R.id.linearProgressIndicator;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.linearProgressIndicator);
                if (progressIndicator != null) {
                    missingId = R.id.mbClose;
                    MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.mbClose);
                    if (closeButton != null) {
                        missingId = R.id.mtvTitle;
                        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.mtvTitle);
                        if (titleView != null) {
                            // The root view must be a LinearLayoutCompat, or this cast throws.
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
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.exporting_gif_)");
                // Reports 0 with the exporting title to the activity before any files are touched.
                performerActivity.postResult(0, title);
                final String framesDir = CachePaths.extractedFramesDir;
                File framesDirFile = new File(framesDir);
                // Clearing and recreating the directory keeps frames from an earlier run out of
                // the new numbered sequence.
                if (framesDirFile.exists()) {
                    FilesKt.deleteRecursively(framesDirFile);
                }
                framesDirFile.mkdirs();
                VideoToGifTask task = performerActivity.getViewModel();
                Pair trimTime = task.trimTime;
                // Empty when there is no trim. Otherwise first and second become -ss and -to in
                // milliseconds, e.g. "-ss 1500ms -to 4000ms ".
                String trimArgs = trimTime == null ? "" : "-ss " + trimTime.getFirst() + "ms -to " + trimTime.getSecond() + "ms ";
                CropParams cropParams = task.cropParams;
                int width = cropParams.width;
                int height = cropParams.height;
                // For example, a 640x360 crop at left 0, top 60 gives crop=640:360:0:60.
                final String cropFilter = "crop=" + width + ":" + height + ":" + cropParams.left + ":" + cropParams.top;
                // There is no scaling when shortLength is 0 or the crop's shorter side is already
                // at most shortLength. Otherwise the shorter side is scaled to shortLength, and -2
                // keeps the aspect ratio with an even length. For example, 640x360 with
                // shortLength 240 gives ,scale=-2:240:flags=lanczos.
                String scaleFilter = task.shortLength == 0 || Math.min(width, height) <= task.shortLength ? "" : width > height ? ",scale=-2:" + task.shortLength + ":flags=lanczos" : ",scale=" + task.shortLength + ":-2:flags=lanczos";
                Pair colorKey = task.colorKey;
                // The similarity is second / 100, e.g. 30 becomes 0.3. The blend is fixed at
                // 0.
                String colorKeyFilter = colorKey == null ? "" : ",colorkey=#" + colorKey.getFirst() + ":" + (((Number) colorKey.getSecond()).floatValue() / 100) + ":0";
                String reverseFilter = task.reverse ? ",reverse" : "";
                // The filter chain runs in order: setpts=PTS/speed (2.0 halves the timestamps,
                // doubling speed), then fps, crop, and the optional scale, colorkey and reverse.
                // -an drops audio, and the trim goes before -i so it applies as input seeking.
                // Frames are written as 000001.bmp, 000002.bmp and so on.
                FFmpegKit.executeAsync(new StringBuilder("-hwaccel auto -hide_banner -benchmark -an ").append(trimArgs).append(" -i \"").append(task.inputVideoPath).append("\" -filter_complex \"[0:v] setpts=PTS/").append(task.outputSpeed).append(",fps=fps=").append(task.outputFps).append(",").append(cropFilter).append(scaleFilter).append(colorKeyFilter).append(reverseFilter).append("\" \"").append(framesDir).append("%06d.bmp\"").toString(), new GifExportCallback(performerActivity, 0), new IntCallback(4), new GifExportCallback(performerActivity, 1));
                // Returns as soon as the command is queued; the frames and the result arrive later
                // through the callbacks.
                return Unit.INSTANCE;
            }
            default: {
                Intent intent = this.activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                BaseBundle extras = intent.getExtras();
                // Throws if the intent carries no extras. A missing key yields null, which the
                // cast passes through.
                Intrinsics.checkNotNull(extras);
                return (VideoToGifTask) extras.get("EXTRA_TASK_BUILDER_VIDEO_TO_GIF");
            }
        }
    }
}

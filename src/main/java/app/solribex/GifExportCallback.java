/*
 * Drives the later stages of the frame-by-frame GIF export in VideoToGifPerformerActivity and
 * posts its progress. When a kind 0 session succeeds, it starts palette generation over the
 * extracted BMP frames, with a kind 2 instance as the completion callback. When that succeeds, it
 * names a timestamped GIF in filesDir/temp, posts 60 and starts the final encode. That encode
 * reports statistics to a kind 3 instance and completion to GifSavedCallback. Both stages read
 * frames and palette through the shared CachePaths paths.
 */
package app.solribex;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

import callbacks.IntCallback;
import formatting.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Behaviour depends on kind. In apply(FFmpegSession), kind 0 handles the end of the first command and any other kind
 * handles the end of palette generation. In apply(Statistics), kind 1 reports progress in 0–40 and any other kind
 * reports 60–100.
 */
public final class GifExportCallback implements FFmpegSessionCompleteCallback, StatisticsCallback {
    /**
     * Instances created in this class use 2 for palette completion and 3 for encode statistics.
     */
    public final int kind;
    public final VideoToGifPerformerActivity activity;

    public GifExportCallback(VideoToGifPerformerActivity performerActivity, int callbackKind) {
        this.kind = callbackKind;
        this.activity = performerActivity;
    }

    @Override
    public final void apply(FFmpegSession session) {
        int i = 1;
        switch (this.kind) {
            case 0:
                VideoToGifPerformerActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int returnCodeValue = session.getReturnCode().getValue();
                boolean framesExtracted = returnCodeValue == 0;
                if (framesExtracted) {
                    VideoToGifTask viewModel = this$0.getViewModel();
                    viewModel.getClass();
                    String extractedFramesDir = CachePaths.extractedFramesDir;
                    String palettePath = CachePaths.palettePath;
                    // executeAsync returns at once, and the callbacks run later. IntCallback(5)
                    // and IntCallback(6) receive the palette run's log and statistics.
                    FFmpegKit.executeAsync(new StringBuilder("-hwaccel auto -hide_banner -benchmark -an -i \"").append(extractedFramesDir).append("%06d.bmp\" -vf palettegen=max_colors=").append(viewModel.colorQuality).append(":stats_mode=diff -y \"").append(palettePath).append("\"").toString(), new GifExportCallback(this$0, 2), new IntCallback(5), new IntCallback(6));
                    return;
                }
                // The code here is never 0, so only 255 stays silent; every other failing code
                // shows the generic error message.
                if (returnCodeValue == 0 || returnCodeValue == 255) {
                    i = 0;
                }
                if (i != 0) {
                    this$0.showMessage(this$0.getString(R.string.an_error_occurred));
                }
                return;
            default:
                VideoToGifPerformerActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int returnCodeValue2 = session.getReturnCode().getValue();
                boolean paletteReady = returnCodeValue2 == 0;
                if (paletteReady) {
                    // The millisecond timestamp keeps names distinct for exports started more than
                    // a millisecond apart.
                    String fileName = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss_SSS")) + ".gif";
                    File tempDir = new File(this$02.getFilesDir(), "temp");
                    // The result of mkdirs is ignored; if the folder cannot be created, the encode
                    // command cannot write the file.
                    if (!tempDir.exists()) {
                        tempDir.mkdirs();
                    }
                    String savePath = new File(tempDir, fileName).getAbsolutePath();
                    Integer progress = 60;
                    String string = this$02.getString(R.string.exporting_gif_);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.exporting_gif_)");
                    // The encode statistics continue this band from 60 up to 100. No value between
                    // 40 and 60 is posted by this class.
                    this$02.postResult(progress, string);
                    VideoToGifTask viewModel2 = this$02.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(savePath, "savePath");
                    viewModel2.getClass();
                    String extractedFramesDir2 = CachePaths.extractedFramesDir;
                    String palettePath2 = CachePaths.palettePath;
                    // -framerate sets the input rate of the numbered frames, and -final_delay sets
                    // the pause after the last frame. GifSavedCallback receives savePath when the
                    // session completes.
                    FFmpegKit.executeAsync("-hwaccel auto -hide_banner -benchmark -an -framerate " + viewModel2.outputFps + " -i \"" + extractedFramesDir2 + "%06d.bmp\" -i \"" + palettePath2 + "\" -filter_complex paletteuse=dither=bayer -final_delay " + viewModel2.finalDelay + " -y \"" + savePath + "\"", new GifSavedCallback(this$02, savePath), new IntCallback(7), new GifExportCallback(this$02, 3));
                    return;
                }
                if (returnCodeValue2 == 0 || returnCodeValue2 == 255) {
                    i = 0;
                }
                if (i != 0) {
                    this$02.showMessage(this$02.getString(R.string.an_error_occurred));
                }
                return;
        }
    }

    @Override
    public final void apply(Statistics statistics) {
        int frameNumber = statistics.getVideoFrameNumber();
        switch (this.kind) {
            case 1: {
                VideoToGifPerformerActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Integer division: with frameCount() 200 and frame 50, 50*40/200 = 10.
                // frameCount() must not be zero.
                Integer progress = frameNumber * 40 / this$0.getViewModel().frameCount();
                Comparable comparable = progress;
                IntRange range = new IntRange(0, 40);
                Intrinsics.checkNotNullParameter(comparable, "<this>");
                // clamp the progress into the range
                if (((Comparable) progress).compareTo(range.getStart()) < 0) {
                    comparable = range.getStart();
                } else if (((Comparable) progress).compareTo(range.getEndInclusive()) > 0) {
                    comparable = range.getEndInclusive();
                }
                Integer clamped = (Integer) comparable;
                String string = this$0.getString(R.string.exporting_gif_);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.exporting_gif_)");
                this$0.postResult(clamped, string);
                return;
            }
            default: {
                VideoToGifPerformerActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                long startTime = this$02.startTime;
                long time = (long) statistics.getTime();
                // startTime keeps the largest statistics time seen so far; the double from getTime
                // is truncated to long.
                this$02.startTime = Math.max(startTime, time);
                // With frameCount() 200 and frame 100, 100*40/200 + 60 = 80; any result above 100
                // is clamped below.
                Integer progress2 = frameNumber * 40 / this$02.getViewModel().frameCount() + 60;
                Comparable comparable2 = progress2;
                IntRange range2 = new IntRange(60, 100);
                Intrinsics.checkNotNullParameter(comparable2, "<this>");
                // clamp the progress into the range
                if (((Comparable) progress2).compareTo(range2.getStart()) < 0) {
                    comparable2 = range2.getStart();
                } else if (((Comparable) progress2).compareTo(range2.getEndInclusive()) > 0) {
                    comparable2 = range2.getEndInclusive();
                }
                // The label shows the current statistics time, formatted by TimeFormatter in
                // parentheses, not the stored maximum.
                this$02.postResult((Integer) comparable2, this$02.getString(R.string.exporting_gif_) + "(" + TimeFormatter.format(time) + ")");
                return;
            }
        }
    }
}

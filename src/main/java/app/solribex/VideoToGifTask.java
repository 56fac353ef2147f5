/*
 * Holds every setting of a video-to-GIF export as a serializable value that the performer activity
 * reads from an intent extra to build its FFmpeg command. The constructor sets path, trim, crop,
 * shortLength, speed, lossy, size and duration. fps, colorQuality, reverse, finalDelay and
 * colorKey are fixed at 10, 128, false, -1 and null. frameCount estimates how many frames the
 * export produces, and construction also writes a video-sized overlay PNG into the cache.
 */
package app.solribex;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import app.imaging.OverlayBitmaps;

import java.io.FileOutputStream;
import java.io.Serializable;

import kotlin.io.CloseableKt;

public final class VideoToGifTask implements Serializable {
    public final String inputVideoPath;

    /**
     * Null means the whole video. Otherwise first and second are start and end in milliseconds,
     * read by frameCount and turned into -ss and -to.
     */
    public final Pair trimTime;

    /**
     * Must be non-null, because hashCode calls its hashCode directly.
     */
    public final CropParams cropParams;

    /**
     * Target length of the shorter output side; 0 disables scaling.
     */
    public final int shortLength;

    /**
     * Speed factor: FFmpeg divides timestamps by it, and frameCount divides by it.
     */
    public final float outputSpeed;

    public final int outputFps;

    public final int colorQuality;

    public final boolean reverse;

    public final Integer lossy;

    public final Pair videoWH;

    /**
     * Whole length in milliseconds, used by frameCount only when trimTime is null.
     */
    public final int duration;

    public final int finalDelay;

    /**
     * Null adds no colorkey filter. Otherwise first is the color written after # and second is the
     * similarity in percent.
     */
    public final Pair colorKey;

    public final int frameCount() {
        Pair trimRange = this.trimTime;
        // Takes the span in ms times fps, divides by speed and by 1000, then rounds up. Trim 1500
        // to 4000 at 10 fps and speed 1.0 gives 25, and an untrimmed 3001 ms gives 30.01, so 31.
        // With speed 0, a positive span gives infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        return (int) Math.ceil((trimRange != null ? ((Number) trimRange.getSecond()).intValue() - ((Number) trimRange.getFirst()).intValue() : this.duration) * this.outputFps / this.outputSpeed / 1000.0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof VideoToGifTask)) {
                return false;
            }
            VideoToGifTask videoToGifTask = (VideoToGifTask) other;
            if (!Intrinsics.areEqual(this.inputVideoPath, videoToGifTask.inputVideoPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trimTime, videoToGifTask.trimTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cropParams, videoToGifTask.cropParams)) {
                return false;
            }
            if (this.shortLength != videoToGifTask.shortLength) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
            // Float.hashCode.
            if (Float.compare(this.outputSpeed, videoToGifTask.outputSpeed) != 0) {
                return false;
            }
            if (this.outputFps != videoToGifTask.outputFps) {
                return false;
            }
            if (this.colorQuality != videoToGifTask.colorQuality) {
                return false;
            }
            if (this.reverse != videoToGifTask.reverse) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lossy, videoToGifTask.lossy)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videoWH, videoToGifTask.videoWH)) {
                return false;
            }
            if (this.duration != videoToGifTask.duration) {
                return false;
            }
            if (this.finalDelay != videoToGifTask.finalDelay) {
                return false;
            }
            if (!Intrinsics.areEqual(this.colorKey, videoToGifTask.colorKey)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null trimTime, lossy and colorKey add 0, and reverse adds 1 or 0. Every step multiplies
        // by 31 in the order of equals. inputVideoPath, cropParams and videoWH are dereferenced
        // directly.
        int hashCode = this.inputVideoPath.hashCode() * 31;
        Pair trimRange = this.trimTime;
        int t0 = (this.cropParams.hashCode() + ((hashCode + (trimRange == null ? 0 : trimRange.hashCode())) * 31)) * 31;
        int t1 = ((((t0 + Integer.hashCode(this.shortLength)) * 31 + Float.hashCode(this.outputSpeed)) * 31 + Integer.hashCode(this.outputFps)) * 31 + Integer.hashCode(this.colorQuality)) * 31 + (this.reverse ? 1 : 0);
        Integer lossyValue = this.lossy;
        int t2 = ((this.videoWH.hashCode() + (((((t1 * 31) + 0) * 31) + (lossyValue == null ? 0 : lossyValue.hashCode())) * 31)) * 31 + Integer.hashCode(this.duration)) * 31;
        int t3 = (t2 + Integer.hashCode(this.finalDelay)) * 31;
        Pair colorKeyValue = this.colorKey;
        return t3 + (colorKeyValue != null ? colorKeyValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaskBuilderVideoToGif(inputVideoPath=");
        sb.append(this.inputVideoPath);
        sb.append(", trimTime=");
        sb.append(this.trimTime);
        sb.append(", cropParams=");
        sb.append(this.cropParams);
        sb.append(", shortLength=");
        sb.append(this.shortLength);
        sb.append(", outputSpeed=");
        sb.append(this.outputSpeed);
        sb.append(", outputFps=");
        sb.append(this.outputFps);
        sb.append(", colorQuality=");
        sb.append(this.colorQuality);
        sb.append(", reverse=");
        sb.append(this.reverse);
        // textRender is always printed as null.
        sb.append(", textRender=");
        sb.append((Object) null);
        sb.append(", lossy=");
        sb.append(this.lossy);
        sb.append(", videoWH=");
        sb.append(this.videoWH);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", finalDelay=");
        sb.append(this.finalDelay);
        sb.append(", colorKey=");
        sb.append(this.colorKey);
        sb.append(")");
        return sb.toString();
    }

    /**
     * videoWH must not be null, since its width and height size the overlay. Construction also
     * overwrites the PNG at CachePaths.addTextPath, and an I/O failure escapes unchecked.
     */
    public VideoToGifTask(String inputVideoPath, Pair trimTime, CropParams cropParams, int shortLength, float outputSpeed, Integer lossy, Pair videoWH, int duration) {
        Intrinsics.checkNotNullParameter(inputVideoPath, "inputVideoPath");
        this.inputVideoPath = inputVideoPath;
        this.trimTime = trimTime;
        this.cropParams = cropParams;
        this.shortLength = shortLength;
        this.outputSpeed = outputSpeed;
        this.outputFps = 10;
        this.colorQuality = 128;
        this.reverse = false;
        this.lossy = lossy;
        this.videoWH = videoWH;
        this.duration = duration;
        this.finalDelay = -1;
        this.colorKey = null;
        int intValue = ParamsBase.defaultValue;
        // writes the overlay image at the video's size
        Bitmap overlay = OverlayBitmaps.create(((Number) videoWH.getFirst()).intValue(), ((Number) videoWH.getSecond()).intValue());
        String path = CachePaths.addTextPath;
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                // PNG is lossless, so the quality 100 is ignored.
                overlay.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // closeFinally closes the stream and adds any close failure to the original as
                    // suppressed; the finally block lets the original propagate.
                    CloseableKt.closeFinally(fileOutputStream, error);
                }
            }
            // On success the stream is closed here, and a failure while closing propagates.
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is rethrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

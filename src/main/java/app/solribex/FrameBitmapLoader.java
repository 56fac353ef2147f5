/*
 * Loads one video frame as a bitmap. FrameExtractor writes the frame at the given millisecond
 * position to CachePaths.singleFramePath, and that file is then decoded. Every load writes and
 * reads that same path. A failed decode yields a 640×480 transparent bitmap. An exception from the
 * first extraction leads to one retry with the same arguments, and exceptions from the retry
 * propagate.
 */
package app.solribex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import media.FrameExtractor;

/**
 * Extracts the frame at timeMs from the video at path and returns it as a mutable ARGB_8888
 * bitmap. It never returns null.
 */
public final class FrameBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final long timeMs;

    public FrameBitmapLoader(String videoPath, long positionMs, Continuation continuation) {
        super(2, continuation);
        this.path = videoPath;
        this.timeMs = positionMs;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FrameBitmapLoader(this.path, this.timeMs, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FrameBitmapLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        try {
            Bitmap bitmap;
            CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(suspendResult);
            long positionMs = this.timeMs;
            String path = this.path;
            // Throws at once when path is null, before anything is extracted.
            Intrinsics.checkNotNullParameter(path, "path");
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                try {
                    String framePath = CachePaths.singleFramePath;
                    FrameExtractor.extractFrame(positionMs, path, framePath);
                    Bitmap decodeFile = BitmapFactory.decodeFile(framePath);
                    if (decodeFile != null) {
                        // The bitmap from decodeFile may be immutable, so copy gives a mutable
                        // ARGB_8888 bitmap that callers can draw on.
                        bitmap = decodeFile.copy(Bitmap.Config.ARGB_8888, true);
                    } else {
                        // 640×480 filled with colour 0 is a fully transparent placeholder for a
                        // missing or undecodable file.
                        bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(0);
                    }
                    return bitmap;
                } catch (Exception e) {
                    String retryFramePath = CachePaths.singleFramePath;
                    // The retry overwrites the same cache file. If it throws, the exception leaves
                    // through finally and then the outer catch.
                    FrameExtractor.extractFrame(positionMs, path, retryFramePath);
                    Bitmap retryFrame = BitmapFactory.decodeFile(retryFramePath);
                    if (retryFrame != null) {
                        return retryFrame.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    Bitmap blank = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                    blank.eraseColor(0);
                    return blank;
                }
            } finally {
                // Runs on every path, including the early returns and a failing retry.
                mediaMetadataRetriever.release();
            }
        } catch (Throwable thrown) {
            // release() declares a checked IOException; it is passed on unchanged
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

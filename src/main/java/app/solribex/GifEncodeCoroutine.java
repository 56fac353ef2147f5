/*
 * Renders a one-frame preview of the GIF export. The dialog's cached frame is scaled to the size
 * that calculateResolution gives for shortLength and written as a PNG into the preview cache
 * directory. The PNG is optionally colour-keyed, then reduced to a palette of colorQuality colours
 * and dithered by synchronous FFmpegKit runs. The result is decoded back to a bitmap. The files
 * temp_input.png, temp_palette.png and temp_output.png in CachePaths.previewCacheDir are shared by
 * every run. A step that throws an Exception, or an output that cannot be decoded, yields a
 * transparent bitmap of the target size instead.
 */
package app.solribex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.FileOutputStream;

public final class GifEncodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies shortLength, the optional colorKey and colorQuality.
     */
    public final VideoToGifPreviewTask settings;
    /**
     * Provides the source frame in frameCache and the target size through calculateResolution.
     */
    public final VideoToGifExportOptionsDialogFragment fragment;

    public GifEncodeCoroutine(VideoToGifPreviewTask previewSettings, VideoToGifExportOptionsDialogFragment exportDialog, Continuation continuation) {
        super(2, continuation);
        this.settings = previewSettings;
        this.fragment = exportDialog;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new GifEncodeCoroutine(this.settings, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GifEncodeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        Bitmap frame;
        int i;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(suspendResult);
        VideoToGifPreviewTask settings = this.settings;
        VideoToGifExportOptionsDialogFragment fragment = this.fragment;
        try {
            // An unset frameCache throws here. The catch below then returns the blank fallback.
            frame = fragment.frameCache;
            if (frame == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frame");
                throw null;
            }
            i = settings.shortLength;
        } catch (Exception e) {
            // The message is read and discarded; the failure only selects the blank fallback.
            e.getMessage();
            Bitmap blankFrame = Bitmap.createBitmap(VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond().intValue(), Bitmap.Config.ARGB_8888);
            blankFrame.eraseColor(0);
            return blankFrame;
        }
        int targetShortLength = settings.shortLength;
        Bitmap scaledBitmap;
        String inputPath;
        String palettePath;
        String outputPath;
        FileOutputStream stream;
        try {
            // Width is the first value of calculateResolution and height the second. i and
            // targetShortLength both hold shortLength.
            scaledBitmap = Bitmap.createScaledBitmap(frame, VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, i).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, targetShortLength).getSecond().intValue(), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(\n    …\n          true\n        )");
            String cacheDir = CachePaths.previewCacheDir;
            inputPath = cacheDir + "temp_input.png";
            palettePath = cacheDir + "temp_palette.png";
            outputPath = cacheDir + "temp_output.png";
            Intrinsics.checkNotNullParameter(inputPath, "path");
            // Opening the stream is the last step in this try, so the stream exists only when
            // every step above it succeeded.
            stream = new FileOutputStream(inputPath);
        } catch (Exception writeError) {
            writeError.getMessage();
            Bitmap blankFrame = Bitmap.createBitmap(VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond().intValue(), Bitmap.Config.ARGB_8888);
            blankFrame.eraseColor(0);
            return blankFrame;
        }
        try {
            // PNG is lossless, so the quality value of 100 is ignored. The boolean result of
            // compress is also ignored.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Throwable compressError) {
            try {
                throw compressError;
            } catch (Throwable rethrown) {
                try {
                    // closeFinally closes the stream and attaches any close failure to
                    // compressError as a suppressed exception. Rethrowing then reaches the catch
                    // below, which returns the blank fallback only for an Exception, so an Error
                    // thrown by compress propagates.
                    CloseableKt.closeFinally(stream, compressError);
                    throw rethrown;
                } catch (Exception closeError) {
                    closeError.getMessage();
                    Bitmap blankFrame = Bitmap.createBitmap(VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond().intValue(), Bitmap.Config.ARGB_8888);
                    blankFrame.eraseColor(0);
                    return blankFrame;
                }
            }
        }
        try {
            // A null cause means a failure while closing is thrown directly and reaches the encode
            // catch below.
            CloseableKt.closeFinally(stream, null);
            Pair colorKey = settings.colorKey;
            if (colorKey != null) {
                Object color = colorKey.getFirst();
                // Similarity is stored as a percentage. For example, 30 becomes 0.3, giving
                // colorkey=#<first value>:0.3:0, where the last 0 is the blend amount.
                float similarity = ((Number) colorKey.getSecond()).floatValue() / 100.0f;
                // The keyed image overwrites temp_input.png, so the palette and dithering steps
                // see the keyed pixels.
                FFmpegKit.execute("-hwaccel auto -hide_banner -benchmark -an -i \"" + inputPath + "\" -vf colorkey=#" + color + ":" + similarity + ":0 -y \"" + inputPath + "\"");
            }
            // max_colors caps the palette at colorQuality entries; for example, 64 gives a palette
            // of at most 64 colours.
            FFmpegKit.execute("-hwaccel auto -hide_banner -benchmark -an -i \"" + inputPath + "\" -filter_complex palettegen=max_colors=" + settings.colorQuality + ":stats_mode=diff -y \"" + palettePath + "\"");
            // Input 0 is the frame and input 1 the palette; paletteuse maps the frame onto that
            // palette with Bayer ordered dithering.
            FFmpegKit.execute("-hwaccel auto -hide_banner -benchmark -an -i \"" + inputPath + "\" -i " + palettePath + " -filter_complex \"[0:v][1:v] paletteuse=dither=bayer\" -y \"" + outputPath + "\"");
            // The results of the FFmpegKit runs are not inspected, so whether this file decodes
            // decides the returned bitmap.
            Bitmap decodeFile = BitmapFactory.decodeFile(outputPath);
            if (decodeFile == null) {
                decodeFile = Bitmap.createBitmap(VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, targetShortLength).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, targetShortLength).getSecond().intValue(), Bitmap.Config.ARGB_8888);
                decodeFile.eraseColor(0);
            }
            return decodeFile;
        } catch (Exception encodeError) {
            encodeError.getMessage();
            Bitmap blankFrame = Bitmap.createBitmap(VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond().intValue(), Bitmap.Config.ARGB_8888);
            blankFrame.eraseColor(0);
            return blankFrame;
        }
    }
}

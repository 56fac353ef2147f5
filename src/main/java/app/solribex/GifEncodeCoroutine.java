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

/**
 * Renders one preview frame through the export's palette steps: scale, optional color key, palette
 * generation, palette use, decode. Every failure path returns a transparent bitmap sized from
 * shortLength, so callers never receive null.
 */
public final class GifEncodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoToGifPreviewTask settings;
    public final VideoToGifExportOptionsDialogFragment fragment;

    public GifEncodeCoroutine(VideoToGifPreviewTask videoToGifPreviewTask, VideoToGifExportOptionsDialogFragment videoToGifExportOptionsDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.settings = videoToGifPreviewTask;
        this.fragment = videoToGifExportOptionsDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GifEncodeCoroutine(this.settings, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GifEncodeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap frame;
        int i;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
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
            e.getMessage();
            Bitmap b7 = Bitmap.createBitmap(((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond()).intValue(), Bitmap.Config.ARGB_8888);
            b7.eraseColor(0);
            return b7;
        }
        int i2 = settings.shortLength;
        Bitmap scaledBitmap;
        String str4;
        String str5;
        String str6;
        FileOutputStream stream;
        try {
            // Width is the first value of calculateResolution and height the second. i and i2 both
            // hold shortLength.
            scaledBitmap = Bitmap.createScaledBitmap(frame, ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, i).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, i2).getSecond()).intValue(), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(\n    …\n          true\n        )");
            String cacheDir = CachePaths.previewCacheDir;
            // These are fixed names inside previewCacheDir, which ClearTempDirsCoroutine empties
            // and recreates.
            str4 = cacheDir + "temp_input.png";
            str5 = cacheDir + "temp_palette.png";
            str6 = cacheDir + "temp_output.png";
            Intrinsics.checkNotNullParameter(str4, "path");
            stream = new FileOutputStream(str4);
        } catch (Exception e2) {
            e2.getMessage();
            Bitmap b7 = Bitmap.createBitmap(((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond()).intValue(), Bitmap.Config.ARGB_8888);
            b7.eraseColor(0);
            return b7;
        }
        try {
            // PNG is lossless, so the quality argument of 100 has no effect.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Throwable th) {
            // When compression fails, the stream is closed with the original error attached, and
            // the blank fallback is returned.
            try {
                throw th;
            } catch (Throwable th2) {
                try {
                    CloseableKt.closeFinally(stream, th);
                    throw th2;
                } catch (Exception e3) {
                    e3.getMessage();
                    Bitmap b7 = Bitmap.createBitmap(((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond()).intValue(), Bitmap.Config.ARGB_8888);
                    b7.eraseColor(0);
                    return b7;
                }
            }
        }
        try {
            // The stream is closed before any command reads temp_input.png, so all written bytes
            // are flushed first.
            CloseableKt.closeFinally(stream, null);
            Pair colorKey = settings.colorKey;
            if (colorKey != null) {
                Object color = colorKey.getFirst();
                // The similarity is stored as a percentage. For example, 30 becomes 0.3. The blend
                // argument is fixed at 0, and the keyed image is written back over temp_input.png.
                float similarity = ((Number) colorKey.getSecond()).floatValue() / 100.0f;
                FFmpegKit.execute("-hwaccel auto -hide_banner -benchmark -an -i \"" + str4 + "\" -vf colorkey=#" + color + ":" + similarity + ":0 -y \"" + str4 + "\"");
            }
            // The palette size comes from colorQuality. stats_mode=diff is the same setting the
            // full export uses.
            FFmpegKit.execute("-hwaccel auto -hide_banner -benchmark -an -i \"" + str4 + "\" -filter_complex palettegen=max_colors=" + settings.colorQuality + ":stats_mode=diff -y \"" + str5 + "\"");
            // The palette is applied with Bayer dithering. The output is a PNG, which
            // BitmapFactory can decode.
            FFmpegKit.execute("-hwaccel auto -hide_banner -benchmark -an -i \"" + str4 + "\" -i " + str5 + " -filter_complex \"[0:v][1:v] paletteuse=dither=bayer\" -y \"" + str6 + "\"");
            Bitmap decodeFile = BitmapFactory.decodeFile(str6);
            // A missing or undecodable output falls back to a transparent bitmap at the target
            // size.
            if (decodeFile == null) {
                decodeFile = Bitmap.createBitmap(((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, i2).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, i2).getSecond()).intValue(), Bitmap.Config.ARGB_8888);
                decodeFile.eraseColor(0);
            }
            return decodeFile;
        } catch (Exception e4) {
            e4.getMessage();
            Bitmap b8 = Bitmap.createBitmap(((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond()).intValue(), Bitmap.Config.ARGB_8888);
            b8.eraseColor(0);
            return b8;
        }
    }
}

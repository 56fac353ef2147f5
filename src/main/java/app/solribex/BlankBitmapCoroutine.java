package app.solribex;

import android.graphics.Bitmap;

import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Produces a fully transparent ARGB_8888 bitmap sized to the resolution for settings.shortLength.
 * This matches the fallback that GifEncodeCoroutine returns.
 */
public final class BlankBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoToGifExportOptionsDialogFragment fragment;
    public final VideoToGifPreviewTask settings;

    public BlankBitmapCoroutine(VideoToGifPreviewTask videoToGifPreviewTask, VideoToGifExportOptionsDialogFragment videoToGifExportOptionsDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = videoToGifExportOptionsDialogFragment;
        this.settings = videoToGifPreviewTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arguments are passed in constructor order: settings first, then fragment.
        return new BlankBitmapCoroutine(this.settings, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlankBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoToGifPreviewTask settings = this.settings;
        int i = settings.shortLength;
        VideoToGifExportOptionsDialogFragment fragment = this.fragment;
        // calculateResolution is evaluated twice with the same shortLength, taking first as width
        // and second as height.
        Bitmap b7 = Bitmap.createBitmap(((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, i).getFirst()).intValue(), ((Number) VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond()).intValue(), Bitmap.Config.ARGB_8888);
        // Color 0 sets every pixel to fully transparent.
        b7.eraseColor(0);
        return b7;
    }
}

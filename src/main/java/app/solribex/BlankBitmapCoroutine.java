/*
 * Builds a fully transparent ARGB_8888 bitmap and returns it as the coroutine's result, sized by
 * the export dialog's calculateResolution for the preview settings' shortLength.
 */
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
 * create copies the two captured values into a fresh instance bound to the given continuation.
 * invoke runs that instance's invokeSuspend at once with Unit, and because the body never
 * suspends, invoke returns the bitmap itself.
 */
public final class BlankBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoToGifExportOptionsDialogFragment fragment;
    public final VideoToGifPreviewTask settings;

    public BlankBitmapCoroutine(VideoToGifPreviewTask previewSettings, VideoToGifExportOptionsDialogFragment exportDialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = exportDialog;
        this.settings = previewSettings;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new BlankBitmapCoroutine(this.settings, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlankBitmapCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, so no bitmap is built after
        // a failure.
        ResultKt.throwOnFailure(suspendResult);
        VideoToGifPreviewTask settings = this.settings;
        int shortLengthValue = settings.shortLength;
        VideoToGifExportOptionsDialogFragment fragment = this.fragment;
        // calculateResolution is called twice with the same shortLength: its first value is the
        // width and its second the height.
        Bitmap blankFrame = Bitmap.createBitmap(VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, shortLengthValue).getFirst().intValue(), VideoToGifExportOptionsDialogFragment.calculateResolution(fragment, settings.shortLength).getSecond().intValue(), Bitmap.Config.ARGB_8888);
        // Colour 0 is fully transparent, so every pixel ends with alpha 0.
        blankFrame.eraseColor(0);
        return blankFrame;
    }
}

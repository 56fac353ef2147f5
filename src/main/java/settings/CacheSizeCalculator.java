/*
 * Coroutine lambda that reports the size of the owner application's cache directory. invoke uses
 * create to make a fresh instance for the same owner and runs invokeSuspend with Unit. That call
 * fetches the directory and returns the result of FileExtKt.calculateFormatSizeRecursively
 * unchanged, without suspending.
 */
package settings;

import com.dalvanex.picturewidget.common.ktx.FileExtKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CacheSizeCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public CacheSizeCalculator(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CacheSizeCalculator(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CacheSizeCalculator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the directory is read.
        kotlin.ResultKt.throwOnFailure(resumeResult);
        File cacheDir = owner.application.getCacheDir();
        // A null cache directory fails here with the message "application.cacheDir".
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDir, "application.cacheDir");
        // The helper's return value goes back to the caller as is; nothing here caches or changes
        // it.
        return FileExtKt.calculateFormatSizeRecursively(cacheDir);
    }
}

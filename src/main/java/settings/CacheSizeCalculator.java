package settings;

import com.dalvanex.picturewidget.common.ktx.FileExtKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body that measures the application's cache directory.
 */
public final class CacheSizeCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public CacheSizeCalculator(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheSizeCalculator(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheSizeCalculator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        File cacheDir = owner.application.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDir, "application.cacheDir");
        // Walks the whole cache tree, so the cost grows with the number of cached files.
        return FileExtKt.calculateFormatSizeRecursively(cacheDir);
    }
}

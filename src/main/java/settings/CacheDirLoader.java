package settings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument coroutine body. Each run builds a fresh instance through create.
 */
public final class CacheDirLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public CacheDirLoader(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheDirLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheDirLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        File file = owner.application.getCacheDir();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file, "application.cacheDir");
        // Takes the cache directory from the owning application and returns jk.k_2.k0 applied to
        // it.
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}

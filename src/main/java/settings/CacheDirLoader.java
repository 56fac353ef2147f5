/*
 * Coroutine lambda bound to a WidgetSettings owner. invoke uses create to make a fresh copy and
 * runs invokeSuspend immediately with Unit. That call looks up the application cache directory and
 * returns the Boolean from kotlin.io's deleteRecursively, with no suspension point in between.
 */
package settings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CacheDirLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public CacheDirLoader(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CacheDirLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a new instance through create, so one object is never resumed twice;
        // the scope must cast to CoroutineScope.
        return ((CacheDirLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any file is touched.
        kotlin.ResultKt.throwOnFailure(resumeResult);
        File cacheDirectory = owner.application.getCacheDir();
        // If getCacheDir returns null, this throws with the message "application.cacheDir" instead
        // of passing null on.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cacheDirectory, "application.cacheDir");
        // Deletes the owning application's cache directory recursively and returns whether
        // that fully succeeded.
        return kotlin.io.FilesKt.deleteRecursively(cacheDirectory);
    }
}

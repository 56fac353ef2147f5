/*
 * Empties the preview cache directory by deleting it with all its contents and then creating it
 * again, so later preview work starts from an empty folder.
 */
package app.solribex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class ClearTempDirsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearTempDirsCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ClearTempDirsCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ClearTempDirsCoroutine clearTempDirsCoroutine = new ClearTempDirsCoroutine((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body on a fresh instance and returns Unit whatever invokeSuspend returns.
        clearTempDirsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(suspendResult);
        // The one-element array keeps a loop shape, so each path listed here is cleared the same
        // way.
        for (String dirPath : new String[]{CachePaths.previewCacheDir}) {
            File dir = new File(dirPath);
            if (dir.exists()) {
                FilesKt.deleteRecursively(dir);
            }
            // Runs whether or not the deletion happened or fully succeeded, because both results
            // are ignored. A directory that was absent is created here.
            dir.mkdirs();
        }
        return Unit.INSTANCE;
    }
}

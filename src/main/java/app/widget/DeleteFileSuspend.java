/*
 * Coroutine body that deletes a file, or a directory and all of its contents, if it exists, then
 * completes with Unit. Each call to invoke creates a fresh instance that carries the same file and
 * then runs its body at once.
 */
package app.widget;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteFileSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final File file;

    public DeleteFileSuspend(final File file, final Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Copies only the file into the new instance. The incoming value (the CoroutineScope) is
        // not stored.
        return new DeleteFileSuspend(this.file, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((DeleteFileSuspend) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object resumeResult) {
        // Rethrows the exception if the coroutine was resumed with a failure, before any deletion
        // is tried.
        ResultKt.throwOnFailure(resumeResult);
        if (this.file.exists()) {
            try {
                // Any exception thrown while deleting is caught and dropped, so the body still
                // completes with Unit.
                FilesKt.deleteRecursively(this.file);
            }
            catch (Exception ex) {}
        }
        return Unit.INSTANCE;
    }
}

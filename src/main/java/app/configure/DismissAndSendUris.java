/*
 * Runs the success step of a GIF download as a coroutine body. create copies the captured dialog,
 * activity and file onto a new continuation, and invoke runs that copy once and returns unit.
 * invokeSuspend then wraps the file in a one-element Uri array for the activity.
 */
package app.configure;

import android.net.Uri;

import java.io.File;

/**
 * Hands a downloaded file to addUris as if it had been picked, after closing the dialog.
 */
public final class DismissAndSendUris extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.appcompat.app.AlertDialog $dialog;
    public final BaseConfigureActivity this$0;
    public final File $file;

    public DismissAndSendUris(androidx.appcompat.app.AlertDialog dialog, BaseConfigureActivity hostActivity, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$dialog = dialog;
        this.this$0 = hostActivity;
        this.$file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        return new DismissAndSendUris(this.$dialog, this.this$0, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DismissAndSendUris job = (DismissAndSendUris) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so nothing below runs after an error.
        kotlin.ResultKt.throwOnFailure(result);
        // The dialog is dismissed first, so it is already closed even if addUris throws.
        this.$dialog.dismiss();
        Uri[] uris = new Uri[1];
        // Uri.fromFile gives a file-scheme Uri for the path; the check on the next line throws if
        // it is null.
        Uri fromFile = Uri.fromFile(this.$file);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file)");
        uris[0] = fromFile;
        // A single-element array, so the activity receives this GIF the same way as a pick of one
        // item.
        this.this$0.addUris(uris);
        return kotlin.Unit.INSTANCE;
    }
}

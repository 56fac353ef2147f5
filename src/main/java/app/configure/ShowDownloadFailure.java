/*
 * Runs the failure step of a GIF download on the main dispatcher, launched by GiphyDialogHolder.
 * create copies the dialog and activity onto a new continuation, and invoke runs that copy once
 * and returns unit.
 */
package app.configure;

import android.view.View;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

/**
 * Closes the dialog and reports a failed GIF download in a snackbar attached to getBinding().getRoot().
 */
public final class ShowDownloadFailure extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.appcompat.app.AlertDialog $dialog;
    public final BaseConfigureActivity this$0;

    public ShowDownloadFailure(androidx.appcompat.app.AlertDialog dialog, BaseConfigureActivity hostActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$dialog = dialog;
        this.this$0 = hostActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        return new ShowDownloadFailure(this.$dialog, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowDownloadFailure job = (ShowDownloadFailure) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the dialog is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // The non-cancelable progress dialog is dismissed first, so it does not stay over the
        // message.
        this.$dialog.dismiss();
        BaseConfigureActivity hostActivity = this.this$0;
        View view = hostActivity.getBinding().getRoot();
        // Throws if the binding's root view is null, so showSnackbar never receives null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        UIExtKt.showSnackbar(view, R.string.download_gif_failed);
        return kotlin.Unit.INSTANCE;
    }
}

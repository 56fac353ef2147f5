/*
 * Applies one download progress value to the UI. GiphyDialogHolder launches a new instance on the
 * main dispatcher for each chunk it reads. invokeSuspend moves the indicator to that percentage
 * and writes it into the status text. create and invoke copy the captured values onto a new
 * continuation and run them once, so the percentage an instance shows never changes.
 */
package app.configure;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalvanex.picturewidget.common.R;

public final class DownloadProgressUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LinearProgressIndicator $this_apply;
    /**
     * A percentage computed by the caller as done*100/total; for example, 4096 of 16384 bytes
     * gives 25.
     */
    public final int $progress;
    public final TextView $statusText;
    public final BaseConfigureActivity this$0;

    public DownloadProgressUpdater(LinearProgressIndicator progressBar, int progress, TextView statusView, BaseConfigureActivity hostActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_apply = progressBar;
        this.$progress = progress;
        this.$statusText = statusView;
        this.this$0 = hostActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        return new DownloadProgressUpdater(this.$this_apply, this.$progress, this.$statusText, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadProgressUpdater updater = (DownloadProgressUpdater) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        LinearProgressIndicator progressBar = this.$this_apply;
        int progress = this.$progress;
        // The true flag animates from the current value instead of jumping to it.
        progressBar.setProgressCompat(progress, true);
        TextView statusView = this.$statusText;
        BaseConfigureActivity hostActivity = this.this$0;
        int stringRes = R.string.downloading_progress;
        // downloading_progress takes the percentage as its single format argument.
        Object[] formatArgs = {new Integer(progress)};
        statusView.setText(hostActivity.getString(stringRes, formatArgs));
        return kotlin.Unit.INSTANCE;
    }
}

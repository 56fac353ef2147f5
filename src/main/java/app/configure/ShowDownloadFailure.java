package app.configure;

import android.view.View;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

/**
 * Closes the dialog and reports a failed GIF download in a snackbar attached to getBinding().V.
 */
public final class ShowDownloadFailure extends ek.h_2 implements kk.e_2 {
    public final androidx.appcompat.app.o_2 $dialog;
    public final BaseConfigureActivity this$0;

    public ShowDownloadFailure(androidx.appcompat.app.o_2 dialog, BaseConfigureActivity baseConfigureActivity, ck.d_2 continuation) {
        super(2, continuation);
        this.$dialog = dialog;
        this.this$0 = baseConfigureActivity;
    }

    @Override
    public final ck.d_2 create(Object obj, ck.d_2 continuation) {
        return new ShowDownloadFailure(this.$dialog, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowDownloadFailure job = (ShowDownloadFailure) create(scope, (ck.d_2) continuation);
        yj.k_2 unit = yj.k_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 suspended = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        // The dialog is dismissed before the snackbar is shown, so the message appears after the
        // dialog has been asked to close.
        this.$dialog.dismiss();
        BaseConfigureActivity baseConfigureActivity = this.this$0;
        View view = baseConfigureActivity.getBinding().V;
        ef.a_2.j(view, "binding.root");
        UIExtKt.showSnackbar(view, R.string.download_gif_failed);
        return yj.k_2.a;
    }
}

package app.configure;

import android.net.Uri;

import java.io.File;

/**
 * Hands a downloaded file to handlePickedUris as if it had been picked, after closing the dialog.
 */
public final class DismissAndSendUris extends ek.h_2 implements kk.e_2 {
    public final androidx.appcompat.app.o_2 $dialog;
    public final BaseConfigureActivity this$0;
    public final File $file;

    public DismissAndSendUris(androidx.appcompat.app.o_2 dialog, BaseConfigureActivity baseConfigureActivity, File file, ck.d_2 continuation) {
        super(2, continuation);
        this.$dialog = dialog;
        this.this$0 = baseConfigureActivity;
        this.$file = file;
    }

    @Override
    public final ck.d_2 create(Object obj, ck.d_2 continuation) {
        return new DismissAndSendUris(this.$dialog, this.this$0, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DismissAndSendUris job = (DismissAndSendUris) create(scope, (ck.d_2) continuation);
        yj.k_2 unit = yj.k_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 suspended = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        // The dialog is dismissed first, so it is already closed even if handlePickedUris throws.
        this.$dialog.dismiss();
        // Passes the single file as a one-element array holding a file-scheme uri.
        Uri[] uris = new Uri[1];
        Uri fromFile = Uri.fromFile(this.$file);
        ef.a_2.j(fromFile, "fromFile(file)");
        uris[0] = fromFile;
        this.this$0.handlePickedUris(uris);
        return yj.k_2.a;
    }
}

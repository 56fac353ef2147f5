/*
 * Copies the content at a Uri into a File for a WidgetEditViewModel, as a job that create clones
 * onto a new continuation and invoke runs once. A CopyFileException from the copy becomes a
 * SaveWidgetException with a localized message. Any other throwable leaves invokeSuspend exactly
 * as it was thrown.
 */
package app.configure;

import android.content.Context;
import android.net.Uri;

import com.dalvanex.picturewidget.common.CopyFileException;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.SaveWidgetException;
import com.dalvanex.picturewidget.common.ktx.FileExtKt;
import com.dalvanex.picturewidget.common.ktx.ViewModelExtKt;

import java.io.File;

public final class CopyFileJob extends ek.h_2 implements kk.e_2 {
    /**
     * Source of both the Context for the copy and the string resource for the failure message.
     */
    public final WidgetEditViewModel this$0;
    public final Uri $uri;
    public final File $file;

    public CopyFileJob(WidgetEditViewModel this$0, Uri uri, File file, ck.d_2 continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$uri = uri;
        this.$file = file;
    }

    @Override
    public final ck.d_2 create(Object obj, ck.d_2 continuation) {
        return new CopyFileJob(this.this$0, this.$uri, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh copy built by create, so this instance's fields never change;
        // the result of invokeSuspend is dropped and unit is returned.
        CopyFileJob job = (CopyFileJob) create(scope, (ck.d_2) continuation);
        yj.k_2 unit = yj.k_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            WidgetEditViewModel viewModel = this.this$0;
            dk.a_2 suspended = dk.a_2.COROUTINE_SUSPENDED;
            w7.a_2.G(obj);
            try {
                // Lets javac accept catching an exception the Kotlin helper throws undeclared
                if (false) {
                    throw (CopyFileException) null;
                }
                Context context = viewModel.getContext();
                ef.a_2.j(context, "context");
                FileExtKt.copyFileSmart(context, this.$uri, this.$file);
            } catch (CopyFileException e) {
                String message = ViewModelExtKt.getString(viewModel, R.string.save_fail_copy_photo_files);
                // When getString gives null, the empty string is used so the exception still gets
                // a message.
                throw new SaveWidgetException(message != null ? message : "");
            }
            return yj.k_2.a;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, goes through sneakyThrow, so it leaves unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

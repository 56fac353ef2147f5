/*
 * Runs jk.k_2.k0 on the captured file as a job and returns its result. create gives a new job with
 * the same file. Unlike CopyFileJob, invoke passes back invokeSuspend's result instead of unit.
 */
package app.configure;

import java.io.File;

public final class ReadFileJob extends ek.h_2 implements kk.e_2 {
    public final File $file;

    public ReadFileJob(File file, ck.d_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final ck.d_2 create(Object obj, ck.d_2 continuation) {
        return new ReadFileJob(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadFileJob) create(scope, (ck.d_2) continuation)).invokeSuspend(yj.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 suspended = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        return jk.k_2.k0(this.$file);
    }
}

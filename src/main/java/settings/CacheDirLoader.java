package settings;

import ck.d_2;

import ek.h_2;

import java.io.File;

import uk.w_2;

import yj.k_2;

/**
 * A two-argument coroutine body. Each run builds a fresh instance through create.
 */
public final class CacheDirLoader extends h_2 implements kk.e_2 {
    public final WidgetSettings owner;

    public CacheDirLoader(WidgetSettings owner, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new CacheDirLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheDirLoader) create((w_2) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 coroutineSuspended = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        File file = owner.application.getCacheDir();
        ef.a_2.j(file, "application.cacheDir");
        // Takes the cache directory from the owning application and returns jk.k_2.k0 applied to
        // it.
        return jk.k_2.k0(file);
    }
}

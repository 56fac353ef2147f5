package settings;

import com.dalvanex.picturewidget.common.ktx.FileExtKt;

import ck.d_2;

import ek.h_2;

import java.io.File;

import uk.w_2;

import yj.k_2;

/**
 * A coroutine body that measures the application's cache directory.
 */
public final class CacheSizeCalculator extends h_2 implements kk.e_2 {
    public final WidgetSettings owner;

    public CacheSizeCalculator(WidgetSettings owner, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new CacheSizeCalculator(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheSizeCalculator) create((w_2) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 result = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        File cacheDir = owner.application.getCacheDir();
        ef.a_2.j(cacheDir, "application.cacheDir");
        // Walks the whole cache tree, so the cost grows with the number of cached files.
        return FileExtKt.calculateFormatSizeRecursively(cacheDir);
    }
}

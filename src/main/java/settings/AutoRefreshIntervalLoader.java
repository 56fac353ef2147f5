package settings;

import ck.d_2;

import ek.h_2;

import uk.w_2;

import yj.k_2;

/**
 * A coroutine body that reads the auto-refresh interval from the shared preferences.
 */
public final class AutoRefreshIntervalLoader extends h_2 implements kk.e_2 {
    public final WidgetSettings owner;

    public AutoRefreshIntervalLoader(WidgetSettings owner, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new AutoRefreshIntervalLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoRefreshIntervalLoader) create((w_2) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 coroutineSuspended = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        // Returns -1 when the key was never stored. The value is boxed because the result type is
        // Object.
        return new Long(owner.getPreferences().getLong("autoRefreshInterval", -1L));
    }
}

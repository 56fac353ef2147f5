/*
 * Wraps a two-argument callback that takes a composer and an int, discards the int, and forwards
 * its stored flag, action, index and flags to lk.h_2.a, returning the unit value yj.k_2.a.
 */
package app.ui.bridge;

import lk.i_2;

import n0.k_2;

public final class ArgsForwardingLambda extends i_2 implements kk.e_2 {
    public final kk.a_2 action;
    public final boolean enabled;
    public final int index;
    public final int flags;

    public ArgsForwardingLambda(boolean z, kk.a_2 action, int i, int i2) {
        super(2);
        this.enabled = z;
        this.action = action;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // The lowest bit of index is forced on before the call; for example index 4 is passed as
        // 5, and index 5 stays 5.
        lk.h_2.a(this.enabled, this.action, composer, this.index | 1, this.flags);
        return yj.k_2.a;
    }
}

/*
 * Implements every rj_2 callback shown as a no-op. G returns null and all the others return
 * without effect, so calls through this listener change no state. P3 still locks this object while
 * doing nothing.
 */
package ads.client;

import com.google.android.gms.internal.ads.mj_2;
import com.google.android.gms.internal.ads.rj_2;

import ue.a_2;
import ue.b_2;

public final class NoOpAdListener extends rj_2 {
    @Override
    public final a_2 G(String str) {
        return null;
    }

    @Override
    public final void V1(a_2 wrapper) {
    }

    @Override
    public final void U2(a_2 wrapper, String str) {
    }

    @Override
    public final void X2(a_2 wrapper) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void y3(a_2 wrapper) {
    }

    @Override
    public final synchronized void P3(a_2 wrapper) {
    }

    @Override
    public final void I3(mj_2 callback) {
    }

    @Override
    public final void n1(b_2 wrapper, int i) {
    }
}

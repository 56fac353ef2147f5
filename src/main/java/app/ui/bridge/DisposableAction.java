/*
 * Disposal action whose a() runs one of five cleanups on target, chosen by kind: cancel every
 * entry in a callback's list b, clear p_2.d, call holder.c() a() times, invoke m1_2.a, or detach
 * an l_2 view.
 */
package app.ui.bridge;

import a0.a0_2;
import a0.p_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import n0.m0_2;

import n2.l_2;

import u1.m1_2;
import u1.m3_2;

public final class DisposableAction implements m0_2 {
    public final int kind;
    public final Object target;

    public DisposableAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                // The iterator of a CopyOnWriteArrayList walks a snapshot, so entries that remove
                // themselves while being cancelled cause no ConcurrentModificationException.
                Iterator it = ((CopyOnWriteArrayList) ((BackPressedCallback) target).b).iterator();
                while (it.hasNext()) {
                    ((androidx.activity.c_2) it.next()).cancel();
                }
                return;
            case 1:
                ((p_2) target).d = null;
                return;
            case 2:
                a0_2 holder = (a0_2) target;
                // count is read once, so c() runs exactly that many times even if a() changes
                // during the loop; for example 3 gives three calls.
                int count = holder.a();
                int i = 0;
                while (i < count) {
                    holder.c();
                    i++;
                }
                return;
            case 3:
                ((m1_2) target).a.invoke();
                return;
            default:
                l_2 layout = (l_2) target;
                // Disposes the attached m3_2 if there is one, clears it, requests layout, then
                // removes the view immediately through h0.
                m3_2 attached = layout.y;
                if (attached != null) {
                    attached.a();
                }
                layout.y = null;
                layout.requestLayout();
                ad.l_2.s(layout, null);
                layout.h0.removeViewImmediate(layout);
                return;
        }
    }
}

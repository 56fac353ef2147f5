/*
 * A three-argument lambda whose kind picks one of five bodies, each using the two captured objects
 * its own way: a measure step that may report zero size, an indication modifier factory, a
 * typeface span applier, a scaffold content body and a dropdown menu body. d casts its three
 * arguments according to kind. Kind 0 returns a measure result, kind 1 returns a remembered
 * modifier, and the other branches return the unit value.
 */
package app.ui.compose;

import android.graphics.Typeface;
import android.text.Spannable;

import n0.g3_2;

import r1.q0_2;

import app.ui.compose.e_2;

import app.ui.e1_2;

import u.d1_2;
import u.g1_2;
import u.l1_2;

public final class ThreeArgLambda extends lk.i_2 implements kk.f_2 {
    public final int kind;
    public final Object capturedRef;
    public final Object capturedValue;

    public ThreeArgLambda(Object capturedRef, int kind, Object capturedValue) {
        super(3);
        this.kind = kind;
        this.capturedRef = capturedRef;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        yj.k_2 unit = yj.k_2.a;
        switch (kind) {
            case 0:
                r1.g0_2 measureScope = (r1.g0_2) p1;
                q0_2 placeable = ((r1.d0_2) p2).e(((l2.a_2) p3).a);
                long size;
                // Size 0 is reported only while q() holds on the scope and the captured predicate
                // returns false for the value's d(). Otherwise the placeable's g and r become the
                // size.
                if (measureScope.q() && !(Boolean) ((kk.c_2) capturedRef).invoke(((e1_2) capturedValue).d())) {
                    size = 0L;
                } else {
                    size = ad.k_2.b(placeable.g, placeable.r);
                }
                // The upper 32 bits give the width and l2.k_2.b gives the height. With size 0 both
                // are 0, so the layout takes no space even though the child has already been
                // measured.
                int width = (int) (size >> 32);
                int height = l2.k_2.b(size);
                return measureScope.j0(width, height, zj.u_2.g, new e_2(placeable, 1));
            case 1:
                z0.m_2 modifier = (z0.m_2) p1;
                n0.k_2 composer = (n0.k_2) p2;
                ((Number) p3).intValue();
                n0.p_2 composerImpl = (n0.p_2) composer;
                composerImpl.T(-353972293);
                d1_2 indication = (d1_2) capturedRef;
                // A null captured indication falls back to l1_2.a.
                if (indication == null) {
                    indication = l1_2.a;
                }
                u.e1_2 instance = indication.a((x.l_2) capturedValue, composerImpl);
                composerImpl.T(1157296644);
                boolean changed = composerImpl.g(instance);
                Object remembered = composerImpl.J();
                // A new g1_2 wraps the instance when it changed or nothing is stored yet;
                // otherwise the stored wrapper is reused. The two s(false) calls close the two
                // groups opened by T.
                if (changed || remembered == z9.e_2.Y) {
                    remembered = new g1_2(instance);
                    composerImpl.g0(remembered);
                }
                composerImpl.s(false);
                g1_2 result = (g1_2) remembered;
                composerImpl.s(false);
                return result;
            case 2:
                z1.u_2 spanStyle = (z1.u_2) p1;
                int start = ((Number) p2).intValue();
                int end = ((Number) p3).intValue();
                kk.g_2 resolver = (kk.g_2) capturedValue;
                e2.g_2 family = spanStyle.f;
                e2.n_2 weight = spanStyle.c;
                // A missing weight falls back to e2.n_2.y, a missing style to 0 and a missing
                // synthesis to 1, so the resolver always receives four non-null values.
                if (weight == null) {
                    weight = e2.n_2.y;
                }
                e2.l_2 style = spanStyle.d;
                e2.l_2 resolvedStyle = new e2.l_2(style != null ? style.a : 0);
                e2.m_2 synthesis = spanStyle.e;
                ((Spannable) capturedRef).setSpan(new c2.m_2((Typeface) resolver.g(family, weight, resolvedStyle, new e2.m_2(synthesis != null ? synthesis.a : 1))), start, end, 33);
                return unit;
            case 3:
                y.j0 innerPadding = (y.j0) p1;
                n0.k_2 paddingComposer = (n0.k_2) p2;
                int paddingChanged = ((Number) p3).intValue();
                ef.a_2.k(innerPadding, "innerPadding");
                // When the caller gave no bits for innerPadding, the composer's comparison fills
                // the slot with 4 if it changed or 2 if not.
                if ((paddingChanged & 14) == 0) {
                    paddingChanged |= ((n0.p_2) paddingComposer).g(innerPadding) ? 4 : 2;
                }
                if ((paddingChanged & 91) == 18 && ((n0.p_2) paddingComposer).A()) {
                    ((n0.p_2) paddingComposer).O();
                } else {
                    n0.p_2 scaffoldComposer = (n0.p_2) paddingComposer;
                    scaffoldComposer.T(-73536580);
                    tj.d_2 presenter = (tj.d_2) capturedRef;
                    Object rememberedState = scaffoldComposer.J();
                    // The derived state is built around the presenter only on first composition
                    // and remembered, so later passes reuse the same object.
                    if (rememberedState == z9.e_2.Y) {
                        rememberedState = com.facebook.imagepipeline.nativecode.c_2.m(new f2.b_2(22, presenter));
                        scaffoldComposer.g0(rememberedState);
                    }
                    g3_2 derivedState = (g3_2) rememberedState;
                    scaffoldComposer.s(false);
                    z0.m_2 fillModifier = androidx.compose.foundation.layout.c_2.d();
                    androidx.compose.foundation.layout.a_2.g(fillModifier, innerPadding);
                    presenter.getClass();
                    throw null;
                }
                break;
            default:
                y.s_2 menuScope = (y.s_2) p1;
                n0.k_2 menuComposer = (n0.k_2) p2;
                int menuChanged = ((Number) p3).intValue();
                ef.a_2.k(menuScope, "$this$DropdownMenu");
                // When the masked changed bits equal 16 and the composer can skip, the body is
                // skipped and the branch returns unit early.
                if ((menuChanged & 81) == 16 && ((n0.p_2) menuComposer).A()) {
                    ((n0.p_2) menuComposer).O();
                    return unit;
                }
                ((ad.i_2) capturedRef).getClass();
                throw null;
        }
        return unit;
    }

}

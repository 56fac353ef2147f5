/*
 * A family of two-argument lambdas in one class, where the constructor's kind decides what invoke
 * does. Kinds 2 to 17 answer an intrinsic-size query through intrinsicSize, which calls one of
 * four methods on a measurable. Kinds 22 to 25, 27 and 28 only run the skip check in
 * skipIfUnchanged. The other kinds compare transition states, read values, or build saveable lists
 * and maps. intrinsicSize and skipIfUnchanged switch on the same kind field as invoke, so a new
 * kind must be added both to invoke and to the matching helper.
 */
package app.ui.compose;

import a0.n0_2;

import java.util.Iterator;
import java.util.Map;

import app.ui.compose.s_2;

import u.w1_2;

public final class PropertyLambda extends lk.i_2 implements kk.e_2 {
    /**
     * Shared instances exist for every kind except 18 and 26, which have no constant here and must
     * be built with the constructor.
     */
    public static final PropertyLambda KIND_0 = new PropertyLambda(0);
    public static final PropertyLambda KIND_1 = new PropertyLambda(1);
    public static final PropertyLambda KIND_2 = new PropertyLambda(2);
    public static final PropertyLambda KIND_3 = new PropertyLambda(3);
    public static final PropertyLambda KIND_4 = new PropertyLambda(4);
    public static final PropertyLambda KIND_5 = new PropertyLambda(5);
    public static final PropertyLambda KIND_6 = new PropertyLambda(6);
    public static final PropertyLambda KIND_7 = new PropertyLambda(7);
    public static final PropertyLambda KIND_8 = new PropertyLambda(8);
    public static final PropertyLambda KIND_9 = new PropertyLambda(9);
    public static final PropertyLambda KIND_10 = new PropertyLambda(10);
    public static final PropertyLambda KIND_11 = new PropertyLambda(11);
    public static final PropertyLambda KIND_12 = new PropertyLambda(12);
    public static final PropertyLambda KIND_13 = new PropertyLambda(13);
    public static final PropertyLambda KIND_14 = new PropertyLambda(14);
    public static final PropertyLambda KIND_15 = new PropertyLambda(15);
    public static final PropertyLambda KIND_16 = new PropertyLambda(16);
    public static final PropertyLambda KIND_17 = new PropertyLambda(17);
    public static final PropertyLambda KIND_19 = new PropertyLambda(19);
    public static final PropertyLambda KIND_20 = new PropertyLambda(20);
    public static final PropertyLambda KIND_21 = new PropertyLambda(21);
    public static final PropertyLambda KIND_22 = new PropertyLambda(22);
    public static final PropertyLambda KIND_23 = new PropertyLambda(23);
    public static final PropertyLambda KIND_24 = new PropertyLambda(24);
    public static final PropertyLambda KIND_25 = new PropertyLambda(25);
    public static final PropertyLambda KIND_27 = new PropertyLambda(27);
    public static final PropertyLambda KIND_28 = new PropertyLambda(28);
    public static final PropertyLambda KIND_29 = new PropertyLambda(29);
    /**
     * Picks the branch in invoke and in both helpers. Any value not matched by an earlier case,
     * including 29, falls to invoke's default branch, the saved-state merge.
     */
    public final int kind;

    public PropertyLambda(int kind) {
        super(2);
        this.kind = kind;
    }

    public final Integer intrinsicSize(r1.d0_2 measurable, int extent) {
        switch (kind) {
            case 2:
                return measurable.f(extent);
            case 3:
                return measurable.H(extent);
            case 4:
                return measurable.H(extent);
            case 5:
                return measurable.f(extent);
            case 6:
                return measurable.I(extent);
            case 7:
                return measurable.H(extent);
            case 8:
                return measurable.D(extent);
            case 9:
                return measurable.f(extent);
            case 10:
                return measurable.f(extent);
            case 11:
                return measurable.H(extent);
            case 12:
                return measurable.H(extent);
            case 13:
                return measurable.f(extent);
            case 14:
                return measurable.I(extent);
            case 15:
                return measurable.H(extent);
            case 16:
                return measurable.D(extent);
            default:
                return measurable.f(extent);
        }
    }

    // Skips to the end of the group when the composer reports it can skip.
    public final void skipIfUnchanged(n0.k_2 composer, int changed) {
        switch (kind) {
            case 22:
                if ((changed & 3) == 2) {
                    n0.p_2 composerImpl = (n0.p_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.O();
                    }
                }
                return;
            case 23:
                if ((changed & 3) == 2) {
                    n0.p_2 composerImpl = (n0.p_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.O();
                    }
                }
                return;
            case 24:
                if ((changed & 3) == 2) {
                    n0.p_2 composerImpl = (n0.p_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.O();
                    }
                }
                return;
            case 25:
                if ((changed & 3) == 2) {
                    n0.p_2 composerImpl = (n0.p_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.O();
                    }
                }
                return;
            case 27:
                // Kind 27 and the default branch mask with 11 instead of 3, so bit 3 must also be
                // clear before the composer is asked to skip. Kinds 22 to 25 test only the two low
                // bits.
                if ((changed & 11) == 2) {
                    n0.p_2 composerImpl = (n0.p_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.O();
                    }
                }
                return;
            default:
                if ((changed & 11) == 2) {
                    n0.p_2 composerImpl = (n0.p_2) composer;
                    if (composerImpl.A()) {
                        composerImpl.O();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        yj.k_2 unit = yj.k_2.a;
        switch (kind) {
            // True only when both states are the same object and that object is PostExit. For
            // example, (PostExit, PostExit) gives true and (PostExit, any other state) gives
            // false.
            case 0:
                s_2 postExit = s_2.PostExit;
                s_2 first = (s_2) p1;
                s_2 second = (s_2) p2;
                return first == second && second == postExit;
            case 1:
                // p1 is cast but not used. The result comes from g() on the second argument.
                w0.d_2 scope = (w0.d_2) p1;
                return ((w1_2) p2).g();
            case 2:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 3:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 4:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 5:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 6:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 7:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 8:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 9:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 10:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 11:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 12:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 13:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 14:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 15:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 16:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            case 17:
                return intrinsicSize((r1.d0_2) p1, ((Number) p2).intValue());
            // Both arguments are cast or read and then ignored. The branch returns a fresh z.a_2
            // wrapping d_2.c(1) whatever the input.
            case 18:
                z.n_2 boxScope = (z.n_2) p1;
                ((Number) p2).intValue();
                return new z.a_2(com.bumptech.glide.d_2.c(1));
            case 19:
                w0.d_2 listScope = (w0.d_2) p1;
                z.y_2 state = (z.y_2) p2;
                // Saves the two e() values from state.a.a and state.a.b as a two-element Integer
                // list, in that order.
                return ef.a_2.x(new Integer[]{Integer.valueOf(state.a.a.e()), Integer.valueOf(state.a.b.e())});
            case 20:
                w0.d_2 mapScope = (w0.d_2) p1;
                n0_2 saveable = (n0_2) p2;
                Map values = saveable.c();
                // An empty map becomes null, so nothing is saved instead of an empty map.
                if (values.isEmpty()) {
                    return null;
                }
                return values;
            case 21:
                w0.d_2 tripleScope = (w0.d_2) p1;
                b0.g0_2 source = (b0.g0_2) p2;
                // Saves the source's h, i and k values as a three-element list in that order.
                return ef.a_2.x(new Object[]{source.h(), source.i(), source.k()});
            case 22:
                skipIfUnchanged((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            case 23:
                skipIfUnchanged((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            case 24:
                skipIfUnchanged((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            case 25:
                skipIfUnchanged((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            case 26:
                // Both values are cast, neither is used, and the branch returns unit.
                l2.j_2 previous = (l2.j_2) p1;
                l2.j_2 current = (l2.j_2) p2;
                return unit;
            case 27:
                skipIfUnchanged((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            case 28:
                skipIfUnchanged((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            default:
                w0.d_2 registryScope = (w0.d_2) p1;
                w0.i_2 info = (w0.i_2) p2;
                // Starts from the map that zj.y_2.m1 returns for info.a, then overlays each holder
                // whose b flag is set. An empty value map removes the holder's key, and a
                // non-empty one replaces it. For example, info.a {k1: old} with holder k1, b true
                // and c giving {} leaves merged empty, so null is returned.
                Map merged = zj.y_2.m1(info.a);
                Iterator iterator = info.b.values().iterator();
                while (iterator.hasNext()) {
                    w0.g_2 holder = (w0.g_2) iterator.next();
                    if (holder.b) {
                        Map changes = holder.c.c();
                        if (changes.isEmpty()) {
                            merged.remove(holder.a);
                        } else {
                            merged.put(holder.a, changes);
                        }
                    }
                }
                // As in kind 20, an empty result becomes null instead of an empty map.
                return merged.isEmpty() ? null : merged;
        }
    }
}

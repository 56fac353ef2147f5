/*
 * One-argument lambda whose kind selects the behaviour, with arg1 to arg3 holding values captured
 * for that kind and cast inside each branch. invoke dispatches kinds 0 and 9 to bindEffect, 1 and
 * 8 to applyGraphics, 4 to 6 to placeItems, and 13 and every unlisted kind to onFailure, while
 * kinds 2, 3, 7, 10 and 11 are handled inline. Each helper switches on kind again, so a kind must
 * reach the helper branch whose casts match its arguments.
 */
package app.ui.bridge;

import androidx.activity.b0_2;
import androidx.lifecycle.x_2;

import f1.g0_2;
import f1.l0_2;
import f1.z_2;

import java.util.Map;
import java.util.concurrent.CancellationException;

import l2.l_2;

import lk.i_2;
import lk.o_2;

import n0.f1_2;
import n0.g3_2;
import n0.m0_2;
import n0.n0_2;

import r1.d0_2;
import r1.p0_2;
import r1.q0_2;

import app.ui.compose.s_2;

import state.StateOwner;
import state.StateSource;

import t1.p1_2;
import t1.q1_2;

import u1.o1_2;
import u1.u_2;

import uk.w_2;
import uk.x0_2;

import v.r;

import w8.q_2;

import y.i0;
import y.o0_2;

import yj.k_2;

public final class ComposeLambda extends i_2 implements kk.c_2 {
    /**
     * Fixed at construction; it must match the types stored in arg1 to arg3, because every branch
     * casts them without checking.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ComposeLambda(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    /**
     * Kind 0 registers arg3 with the dispatcher for the owner and returns a DisposableAction of
     * kind 0 that cancels the callback's entries. Every other kind (9 through invoke) registers
     * arg3 under key arg2 in holder.b.
     */
    public final m0_2 bindEffect(n0_2 effectScope) {
        switch (kind) {
            case 0: {
                b0_2 dispatcher = (b0_2) arg1;
                x_2 owner = (x_2) arg2;
                BackPressedCallback backPressedCallback = (BackPressedCallback) arg3;
                dispatcher.a(owner, backPressedCallback);
                return new DisposableAction(0, backPressedCallback);
            }
            default: {
                w0.i_2 holder = (w0.i_2) arg1;
                // A duplicate key throws IllegalArgumentException before either map is touched, so
                // a key can be registered only once until it leaves holder.b.
                if (holder.b.containsKey(arg2)) {
                    throw new IllegalArgumentException(("Key " + arg2 + " was used multiple times ").toString());
                } else {
                    // Removing the key from holder.a before putting it into holder.b moves the key
                    // from one map to the other; the returned w0.h_2 keeps the entry, holder and
                    // key for later disposal.
                    holder.a.remove(arg2);
                    Map entries = holder.b;
                    w0.g_2 entry = (w0.g_2) arg3;
                    entries.put(arg2, entry);
                    return new w0.h_2(entry, holder, arg2);
                }
            }
        }
    }

    /**
     * Kind 1 treats each state as optional, falling back to 1.0f for the floats and l0_2.b for the
     * long. Other kinds (8 through invoke) read all three states without null checks, and arg1 is
     * an f1_2 there.
     */
    public final void applyGraphics(z_2 graphics) {
        float floatValue2;
        switch (kind) {
            case 1: {
                g3_2 firstState = (g3_2) arg1;
                if (firstState != null) {
                    floatValue2 = ((Number) firstState.getValue()).floatValue();
                } else {
                    floatValue2 = 1.0f;
                }
                // The second state's value is written through both e and f, so both get the same
                // number; for example 0.5 gives e(0.5) and f(0.5).
                g0_2 layer = (g0_2) graphics;
                layer.c(floatValue2);
                g3_2 secondState = (g3_2) arg2;
                if (secondState != null) {
                    floatValue2 = ((Number) secondState.getValue()).floatValue();
                } else {
                    floatValue2 = 1.0f;
                }
                layer.e(floatValue2);
                if (secondState != null) {
                    floatValue2 = ((Number) secondState.getValue()).floatValue();
                } else {
                    floatValue2 = 1.0f;
                }
                layer.f(floatValue2);
                g3_2 thirdState = (g3_2) arg3;
                // l0_2.b is used only when thirdState is null; otherwise the packed long field a
                // of its l0_2 value goes to l.
                long j = l0_2.b;
                if (thirdState != null) {
                    j = ((l0_2) thirdState.getValue()).a;
                }
                layer.l(j);
                break;
            }
            default: {
                g3_2 secondState = (g3_2) arg2;
                float f = l0.x_2.a;
                float floatValue = ((Number) secondState.getValue()).floatValue();
                g0_2 layer = (g0_2) graphics;
                layer.e(floatValue);
                layer.f(((Number) secondState.getValue()).floatValue());
                layer.c(((Number) ((g3_2) arg3).getValue()).floatValue());
                // Here the long comes from arg1, cast to f1_2, while arg3 supplies the value for
                // c.
                layer.l(((l0_2) ((f1_2) arg1).getValue()).a);
            }
        }
    }

    /**
     * Kind 13 calls eh.f_2.e with the r field of arg2, arg1 and the context of arg3. Any other
     * kind passes arg1, arg2 and arg3 straight through.
     */
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 13:
                // An identity comparison, so only that exact object skips the call.
                if (this.arg1 != wk.i_2.l) {
                    eh.f_2.e(((wk.g_2) this.arg2).r, this.arg1, ((StateOwner) (StateSource) this.arg3).context);
                }
                return;
            default:
                eh.f_2.e((kk.c_2) this.arg1, this.arg2, (ck.h_2) this.arg3);
        }
    }

    /**
     * Kind 4 places arg2 at arg1's offsets e0 and f0, converted by arg3.G, and i0 chooses p0_2.f
     * over p0_2.c. Kind 5 offsets by arg3's padding, with the horizontal part read for the current
     * layout direction. Every other kind (6) places a range of children.
     */
    public final void placeItems(p0_2 placementScope) {
        switch (kind) {
            case 4: {
                i0 offsetNode = (i0) arg1;
                if (offsetNode.i0) {
                    q0_2 placeable = (q0_2) arg2;
                    l2.b_2 measureScope = (r1.g0_2) arg3;
                    p0_2.f(placementScope, placeable, measureScope.G(offsetNode.e0), measureScope.G(offsetNode.f0));
                    return;
                }
                q0_2 placeable2 = (q0_2) arg2;
                l2.b_2 measureScope2 = (r1.g0_2) arg3;
                p0_2.c(placementScope, placeable2, measureScope2.G(offsetNode.e0), measureScope2.G(offsetNode.f0));
                return;
            }
            case 5: {
                q0_2 placeable3 = (q0_2) arg1;
                r1.g0_2 measureScope3 = (r1.g0_2) arg2;
                y.l0_2 paddingNode = (y.l0_2) arg3;
                p0_2.c(placementScope, placeable3, measureScope3.G(paddingNode.e0.a(measureScope3.getLayoutDirection())), measureScope3.G(paddingNode.e0.d()));
                return;
            }
            default: {
                y.n0_2 helper = (y.n0_2) arg1;
                q.h_2 measureResult = (q.h_2) arg2;
                l_2 layoutDirection = ((r1.g0_2) arg3).getLayoutDirection();
                helper.getClass();
                // a child's own alignment wins over the helper's default one
                for (int index = measureResult.b; index < measureResult.c; index++) {
                    q0_2 placeable4 = helper.f[index];
                    ef.a_2.h(placeable4);
                    Object parentData = ((d0_2) helper.e.get(index)).i();
                    o0_2 childData;
                    if (parentData instanceof o0_2) {
                        childData = (o0_2) parentData;
                    } else {
                        childData = null;
                    }
                    ef.a_2 alignment;
                    if (childData == null || (alignment = childData.c) == null) {
                        alignment = helper.d;
                    }
                    int orientation = helper.a;
                    // With orientation 1 the cross size is r, otherwise g; the alignment receives
                    // a minus that size, for example 100 minus 40 leaves 60 to distribute.
                    int crossSize = orientation == 1 ? placeable4.r : placeable4.g;
                    // Orientation 1 always aligns with l_2.Ltr, so the real layout direction only
                    // affects the other orientation.
                    int crossPosition = alignment.b(measureResult.a - crossSize, orientation == 1 ? l_2.Ltr : layoutDirection) + 0;
                    int mainPosition = measureResult.d[index - measureResult.b];
                    // Orientation 1 puts the main position on x and the cross position on y; the
                    // other orientation swaps them.
                    if (orientation == 1) {
                        p0_2.c(placementScope, placeable4, mainPosition, crossPosition);
                    } else {
                        p0_2.c(placementScope, placeable4, crossPosition, mainPosition);
                    }
                }
            }
        }
    }

    /**
     * Side-effect kinds return the unit k_2.a. Kinds 0 and 9 return a disposable, 2 returns an
     * l0_2, 7 and 10 return Boolean.TRUE, and 11 returns a traversal decision.
     */
    @Override
    public final Object invoke(Object obj) {
        Object unit = k_2.a;
        int flag1 = 1;
        l0_2 origin = null;
        switch (this.kind) {
            case 0:
                return bindEffect((n0_2) obj);
            case 1:
                applyGraphics((z_2) obj);
                return unit;
            // Ordinal 1 yields arg1's packed value; ordinals 0 and 2 leave origin null and yield
            // l0_2.b; any other ordinal throws. The getClass calls only make a null a field fail
            // with NullPointerException.
            case 2: {
                int ordinal = ((s_2) obj).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        origin = (l0_2) this.arg1;
                    } else {
                        if (ordinal != 2) {
                            throw new androidx.fragment.app.a0_2((androidx.fragment.app.z_2) null);
                        }
                        ((s.b0_2) this.arg3).a.getClass();
                        ((s.a0_2) this.arg2).a.getClass();
                    }
                } else {
                    ((s.a0_2) this.arg2).a.getClass();
                    ((s.b0_2) this.arg3).a.getClass();
                }
                return new l0_2(origin != null ? origin.a : l0_2.b);
            }
            case 3: {
                float floatValue = ((Number) obj).floatValue();
                r scrollable = (r) this.arg1;
                float f;
                // The sign f flips the delta when g0 is false, and the consumed amount is
                // multiplied by f again to return to the caller's sign; for example delta 10 with
                // g0 false sends -10, and a result of -4 gives consumed 4.
                if (scrollable.g0) {
                    f = 1.0f;
                } else {
                    f = -1.0f;
                }
                float scaled = f * floatValue;
                float consumed = ((v.f1_2) this.arg2).a(scaled) * f;
                // If less than the whole delta is consumed by magnitude, job arg3 is cancelled;
                // for example 4 against 10 cancels, while a full 10 does not.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    x0_2 job = (x0_2) this.arg3;
                    CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")");
                    cancellationException.initCause(null);
                    job.a(cancellationException);
                }
                return unit;
            }
            case 4:
                placeItems((p0_2) obj);
                return unit;
            case 5:
                placeItems((p0_2) obj);
                return unit;
            case 6:
                placeItems((p0_2) obj);
                return unit;
            case 7: {
                int intValue = ((Number) obj).intValue();
                a0.s_2 itemProvider = (a0.s_2) ((kk.a_2) this.arg1).invoke();
                // The index must lie in the range from 0 up to but not including itemProvider.a(),
                // read fresh from arg1 on each call; with 5 items, 4 is accepted, while 5 or -1
                // throws IllegalArgumentException.
                if (intValue < 0 || intValue >= itemProvider.a()) {
                    flag1 = 0;
                }
                if (flag1 != 0) {
                    // The block passed to q_2.C carries arg3 and the checked index, and it is
                    // started in scope arg2.
                    q_2.C((w_2) this.arg2, null, 0, new a0.l0_2((a0.i0) this.arg3, intValue, null), 3);
                    return Boolean.TRUE;
                }
                throw new IllegalArgumentException(("Can't scroll to index " + intValue + ", it is out of bounds [0, " + itemProvider.a() + ')').toString());
            }
            case 8:
                applyGraphics((z_2) obj);
                return unit;
            case 9:
                return bindEffect((n0_2) obj);
            case 10: {
                b1.d_2 dropNode = (b1.d_2) obj;
                o_2 accepted = (o_2) this.arg1;
                boolean previous = accepted.g;
                // Each visited node is offered event arg2; nodes that accept it join the root's
                // drag-and-drop manager set b.
                boolean handled = dropNode.x0((b1.a_2) this.arg2);
                b1.d_2 rootNode = (b1.d_2) this.arg3;
                if (handled) {
                    ((o1_2) ((u_2) ra.b_2.B(rootNode)).getDragAndDropManager()).b.add(dropNode);
                }
                // Combining with the previous value keeps accepted.g true once any node has
                // accepted.
                accepted.g = previous | handled;
                return Boolean.TRUE;
            }
            case 11: {
                q1_2 traversedNode = (q1_2) obj;
                boolean isCancel = false;
                // Traversal stops only at a b1.c_2 that is already in the manager's set and for
                // which ad.i_2.b holds at the event's x and y; that node is saved in arg1.g.
                if (traversedNode instanceof b1.c_2) {
                    b1.c_2 dropTarget = (b1.c_2) traversedNode;
                    if (((o1_2) ((u_2) ra.b_2.B((b1.d_2) this.arg2)).getDragAndDropManager()).b.contains(dropTarget)) {
                        b1.a_2 event = (b1.a_2) this.arg3;
                        if (ad.i_2.b(dropTarget, lk.h_2.b(event.a.getX(), event.a.getY()))) {
                            isCancel = true;
                        }
                    }
                    if (isCancel) {
                        ((lk.s_2) this.arg1).g = traversedNode;
                        return p1_2.CancelTraversal;
                    }
                }
                return p1_2.ContinueTraversal;
            }
            case 13:
                onFailure((Throwable) obj);
                return unit;
            // Kind 12 and all kinds above 13 land here, and onFailure then takes its non-13
            // branch.
            default:
                onFailure((Throwable) obj);
                return unit;
        }
    }
}

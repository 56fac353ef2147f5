/*
 * One two-argument composable lambda that packs three render bodies, chosen by the kind each
 * constructor fixes. Kind 0 forwards its captures to ad.c_2.c. Kind 1 forwards them to l0.j0.d
 * unless the composer may skip. Kind 2 builds the modifier chain and layout node for a lazy-grid
 * item cell. invoke treats its arguments as a composer and a changed-bits int, hands them to
 * render and returns the unit value. The captured fields are typed Object and cast back per kind,
 * so what each field means depends on which constructor ran. When kind 2 skips, it re-creates
 * itself as the recompose block of its restart scope.
 */
package app.ui.compose;

import com.google.android.gms.internal.play_billing.l0_2;
import com.video.widget.zwh.videowidget.app.R;

import n0.k2_2;
import n0.q1_2;
import n0.v1_2;

import app.ui.compose.a0_2;
import app.ui.compose.b0_2;

import app.ui.e1_2;

public final class GridItemLambda extends lk.i_2 implements kk.e_2 {
    /**
     * Fixed at 0, 1 or 2 by the constructor. render switches on it, and any value other than 0 or
     * 1 takes the grid-item path.
     */
    public final int kind;
    public final int flags;
    /**
     * Holds a differently typed capture per kind: an e1_2 in kind 0, a two-argument lambda in kind
     * 1 and the grid item scope in kind 2. render casts it back according to kind.
     */
    public final Object itemState;
    public final yj.a_2 trailingLambda;
    public final yj.a_2 contentLambda;
    public final Object dataHolder;
    public final Object secondaryState;
    /**
     * The kind 2 constructor sets this to null, and render passes it only to a3.m_2.v.
     */
    public final Object thirdLambda;

    /**
     * Kind 1 constructor. The flags go unchanged to l0.j0.d as its first argument.
     */
    public GridItemLambda(int flags, kk.e_2 itemState, kk.f_2 trailingLambda, kk.e_2 contentLambda, kk.e_2 dataHolder, l0.a0_2 secondaryState, kk.e_2 thirdLambda) {
        super(2);
        this.kind = 1;
        this.flags = flags;
        this.itemState = itemState;
        this.trailingLambda = trailingLambda;
        this.contentLambda = contentLambda;
        this.dataHolder = dataHolder;
        this.secondaryState = secondaryState;
        this.thirdLambda = thirdLambda;
    }

    /**
     * Kind 2 constructor. render also calls it to rebuild this lambda, with the updated flags, for
     * the restart scope.
     */
    public GridItemLambda(androidx.compose.foundation.lazy.grid.a_2 itemState, rj.d_2 dataHolder, l0_2 secondaryState, kk.c_2 contentLambda, kk.c_2 trailingLambda, int flags) {
        super(2);
        this.itemState = itemState;
        this.dataHolder = dataHolder;
        this.secondaryState = secondaryState;
        this.contentLambda = contentLambda;
        this.trailingLambda = trailingLambda;
        this.flags = flags;
        this.kind = 2;
        this.thirdLambda = null;
    }

    /**
     * Kind 0 constructor. Before reaching ad.c_2.c, the flags have bit 0 set and pass through
     * ad.c_2.V.
     */
    public GridItemLambda(e1_2 itemState, kk.c_2 contentLambda, z0.m_2 dataHolder, a0_2 secondaryState, b0_2 thirdLambda, kk.f_2 trailingLambda, int flags) {
        super(2);
        this.kind = 0;
        this.itemState = itemState;
        this.contentLambda = contentLambda;
        this.dataHolder = dataHolder;
        this.secondaryState = secondaryState;
        this.thirdLambda = thirdLambda;
        this.trailingLambda = trailingLambda;
        this.flags = flags;
    }

    /**
     * All three branches do the same work: take p1 as the composer and p2 as the changed bitmask,
     * delegate to render and return the unit value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        yj.k_2 unit = yj.k_2.a;
        switch (kind) {
            case 0:
                render((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                render((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
            default:
                render((n0.k_2) p1, ((Number) p2).intValue());
                return unit;
        }
    }

    public final void render(n0.k_2 composer, int changed) {
        switch (kind) {
            case 0:
                ad.c_2.c((e1_2) itemState, (kk.c_2) contentLambda, (z0.m_2) dataHolder, (a0_2) secondaryState, (b0_2) thirdLambda, (kk.f_2) trailingLambda, composer, ad.c_2.V(flags | 1));
                break;
            case 1:
                // Only when the two low bits equal 2, meaning the caller reported no change, is
                // the composer asked whether it can skip. In that case O() skips the group instead
                // of calling l0.j0.d.
                if ((changed & 3) != 2 || !((n0.p_2) composer).A()) {
                    l0.j0.d(flags, (kk.e_2) itemState, (kk.f_2) trailingLambda, (kk.e_2) contentLambda, (kk.e_2) dataHolder, (l0.a0_2) secondaryState, (kk.e_2) thirdLambda, composer, 0);
                } else {
                    ((n0.p_2) composer).O();
                }
                break;
            default:
                androidx.compose.foundation.lazy.grid.a_2 gridItem = (androidx.compose.foundation.lazy.grid.a_2) itemState;
                rj.d_2 item = (rj.d_2) dataHolder;
                l0_2 theme = (l0_2) secondaryState;
                a3.m_2.v(thirdLambda);
                kk.c_2 onItemClick = (kk.c_2) contentLambda;
                kk.c_2 onCheckViewClick = (kk.c_2) trailingLambda;
                int updatedFlags = ad.c_2.V(flags | 1);
                n0.p_2 composerImpl = (n0.p_2) composer;
                composerImpl.U(-626633283);
                // Each argument owns a 3-bit slot in the mask (14, 112, 896 and so on). If the
                // caller left a slot at zero, the composer's comparison fills it with the upper
                // bit when the value changed and the lower bit when it did not. For gridItem, g()
                // true gives 4 and false gives 2.
                int dirty = (updatedFlags & 14) == 0 ? (composerImpl.g(gridItem) ? 4 : 2) | updatedFlags : updatedFlags;
                if ((updatedFlags & 112) == 0) {
                    dirty |= composerImpl.g(item) ? 32 : 16;
                }
                if ((updatedFlags & 896) == 0) {
                    dirty |= composerImpl.g(theme) ? 256 : 128;
                }
                if ((updatedFlags & 7168) == 0) {
                    // The fourth slot always compares null, because this kind captures no value
                    // for it.
                    dirty |= composerImpl.g(null) ? 2048 : 1024;
                }
                if ((57344 & updatedFlags) == 0) {
                    dirty |= composerImpl.i(onItemClick) ? 16384 : 8192;
                }
                if ((458752 & updatedFlags) == 0) {
                    dirty |= composerImpl.i(onCheckViewClick) ? 131072 : 65536;
                }
                // Skip when every argument is reported unchanged and the composer can skip.
                if ((374491 & dirty) == 74898 && composerImpl.A()) {
                    composerImpl.O();
                    v1_2 scope = composerImpl.u();
                    if (scope != null) {
                        // Installs a fresh instance carrying the updated flags as the scope's
                        // recompose block, so a later recomposition reruns this body with the same
                        // arguments.
                        scope.d = new GridItemLambda(gridItem, item, theme, onItemClick, onCheckViewClick, updatedFlags);
                    }
                } else {
                    z0.j_2 baseModifier = z0.j_2.b;
                    // Starts from the grid scope's item modifier, adds layout modifiers, a draw
                    // modifier built with e0.f_2.a(4), and a background colour read from the
                    // resource through the composer.
                    z0.m_2 background = androidx.compose.foundation.a_2.c(androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.lazy.grid.a_2.a(gridItem),
                            1)), e0.f_2.a(4)), lk.h_2.p(R.color.matisse_image_item_background_color, composerImpl));
                    composerImpl.T(2024305837);
                    theme.getClass();
                    composerImpl.s(false);
                    z0.m_2 combined = background.c(baseModifier);
                    composerImpl.T(2024306247);
                    // The click handler is rebuilt only when the onItemClick slot reads exactly
                    // 16384 or the item slot reads exactly 32, that slot's changed bit. For
                    // example, item slot 16 and click slot 8192 give invalid 0, so the cached
                    // handler is reused.
                    int invalid = ((57344 & dirty) == 16384 ? 1 : 0) | ((dirty & 112) != 32 ? 0 : 1);
                    Object remembered = composerImpl.J();
                    sh.d_2 empty = z9.e_2.Y;
                    // On first composition J() returns the empty sentinel z9.e_2.Y. The handler is
                    // then created and stored with g0 so later passes read it back.
                    if (invalid != 0 || remembered == empty) {
                        remembered = new uj.c_2(onItemClick, item, 0);
                        composerImpl.g0(remembered);
                    }
                    kk.a_2 onClick = (kk.a_2) remembered;
                    composerImpl.s(false);
                    z0.m_2 clickable = androidx.compose.foundation.a_2.g(combined, onClick);
                    z0.g_2 alignment = z9.e_2.i0;
                    composerImpl.T(733328855);
                    // The measure policy is computed from alignment z9.e_2.i0 with false as the
                    // second argument, before the node is emitted.
                    r1.e0_2 measurePolicy = y.m_2.c(alignment, false, composerImpl);
                    composerImpl.T(-1323940314);
                    int compositeKey = composerImpl.P;
                    q1_2 locals = composerImpl.o();
                    t1.g_2.L.getClass();
                    c.g_2 nodeFactory = t1.f_2.b;
                    v0.b_2 content = androidx.compose.ui.layout.a_2.f(clickable);
                    if (!(composerImpl.a instanceof n0.d_2)) {
                        com.facebook.imagepipeline.nativecode.c_2.y();
                        throw null;
                    }
                    composerImpl.W();
                    // While inserting (O true), a new node is created with the factory. Otherwise
                    // j0 reuses the existing node.
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory);
                    } else {
                        composerImpl.j0();
                    }
                    ad.l_2.t(composerImpl, measurePolicy, t1.f_2.e);
                    ad.l_2.t(composerImpl, locals, t1.f_2.d);
                    w0.n_2 setKey = t1.f_2.f;
                    // The composite key is written only while inserting or when the stored value
                    // differs from it, which avoids repeating the update on every pass.
                    if (composerImpl.O || !ef.a_2.c(composerImpl.J(), compositeKey)) {
                        n0.l_2.n(compositeKey, composerImpl, compositeKey, setKey);
                    }
                    content.d(new k2_2(composerImpl), composerImpl, 0);
                    composerImpl.T(2058660585);
                    throw null;
                }
                break;
        }
    }
}

/*
 * No-argument action whose kind selects one of three behaviours. Kind 0 passes flag to b on a
 * BackPressedCallback, and kind 1 clears focus on a view when flag is true and requests focus
 * otherwise. Every other kind finds or creates a scope for a Fragment, keyed by an id taken from
 * the fragment, and returns it, linking it to the activity's scope when flag is set. Any throwable
 * raised in invoke leaves unchanged through sneakyThrow.
 */
package app.ui.bridge;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import lk.i_2;
import lk.t_2;

import u1.u_2;

import yj.k_2;

import zj.p_2;

public final class ScopeOrFocusAction extends i_2 implements kk.a_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ScopeOrFocusAction(int i, Object obj, boolean z) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Fixes kind to 1, the focus branch.
     */
    public ScopeOrFocusAction(u_2 view, boolean z) {
        super(0);
        this.kind = 1;
        this.flag = z;
        this.target = view;
    }

    public final void runAction() {
        switch (kind) {
            case 0:
                ((BackPressedCallback) target).b(this.flag);
                break;
            default:
                u_2 view;
                view = (u_2) target;
                if (this.flag) {
                    view.clearFocus();
                } else {
                    view.requestFocus();
                }
                break;
        }
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    runAction();
                    return k_2.a;
                case 1:
                    runAction();
                    return k_2.a;
                default:
                    Fragment fragment = (Fragment) this.target;
                    ef.a_2.k(fragment, "<this>");
                    // A fragment that is not a vl.a_2 fails here, before any lookup.
                    if (!(fragment instanceof vl.a_2)) {
                        throw new IllegalStateException("Fragment should implement AndroidScopeComponent".toString());
                    }
                    o.f_2 container = ef.a_2.q(fragment);
                    String scopeId = lk.h_2.K(fragment);
                    ef.a_2.k(scopeId, "scopeId");
                    jm.a_2 registry = (jm.a_2) container.g;
                    registry.getClass();
                    // Scopes are looked up in registry.c by id, and creation runs only on a miss,
                    // so later calls for the same fragment return the delegate stored by the
                    // first.
                    km.a_2 scopeDelegate = (km.a_2) registry.c.get(scopeId);
                    if (scopeDelegate == null) {
                        container = ef.a_2.q(fragment);
                        String newScopeId = lk.h_2.K(fragment);
                        // The qualifier comes from the fragment's class, so fragments of one class
                        // share a qualifier while their ids differ.
                        im.c_2 qualifier = new im.c_2(t_2.a(fragment.getClass()));
                        ef.a_2.k(newScopeId, "scopeId");
                        registry = (jm.a_2) container.g;
                        registry.getClass();
                        o.f_2 scopeContainer = registry.a;
                        ((fm.b_2) scopeContainer.V).a("|- (+) Scope - id:'" + newScopeId + "' q:" + qualifier);
                        HashSet hashSet = registry.b;
                        // An unknown qualifier is logged as a warning and then added to b, so the
                        // warning appears once per qualifier.
                        if (!hashSet.contains(qualifier)) {
                            fm.b_2 logger = (fm.b_2) scopeContainer.V;
                            StringBuilder stringBuilder = new StringBuilder("| Scope '");
                            stringBuilder.append(qualifier);
                            stringBuilder.append("' not defined. Creating it ...");
                            String message = stringBuilder.toString();
                            logger.getClass();
                            ef.a_2.k(message, "msg");
                            logger.d(fm.a_2.WARNING, message);
                            hashSet.add(qualifier);
                        }
                        ConcurrentHashMap scopeRegistry = registry.c;
                        // An id already present in the registry throws h7.g_2 before any delegate
                        // is built.
                        if (scopeRegistry.containsKey(newScopeId)) {
                            throw new h7.g_2("Scope with id '" + newScopeId + "' is already created", 8);
                        }
                        scopeDelegate = new km.a_2(qualifier, newScopeId, false, scopeContainer);
                        ((fm.b_2) scopeContainer.V).a("|- Scope source set id:'" + newScopeId + "' -> " + fragment);
                        scopeDelegate.f = fragment;
                        km.a_2[] scopeArr = new km.a_2[1];
                        // The new scope is first linked to registry.d; a delegate whose c is set
                        // refuses links with IllegalStateException.
                        scopeArr[0] = registry.d;
                        if (!scopeDelegate.c) {
                            p_2.L(scopeDelegate.e, scopeArr);
                            // The delegate is stored only after linking, then gets close callback
                            // wl.a_2 in g and a wl.b_2 observer on the fragment's lifecycle.
                            scopeRegistry.put(newScopeId, scopeDelegate);
                            wl.a_2 closeCallback = new wl.a_2(fragment);
                            scopeDelegate.g.add(closeCallback);
                            fragment.getLifecycle().a(new wl.b_2(scopeDelegate));
                        } else {
                            throw new IllegalStateException("Can't add scope link to a root scope".toString());
                        }
                    }
                    // requireActivity is only called when flag is set; the activity's scope is
                    // looked up but never created, and a missing one is only logged.
                    if (this.flag) {
                        FragmentActivity activity = fragment.requireActivity();
                        ef.a_2.j(activity, "requireActivity()");
                        container = ef.a_2.q(activity);
                        String activityScopeId = lk.h_2.K(activity);
                        ef.a_2.k(activityScopeId, "scopeId");
                        jm.a_2 activityRegistry = (jm.a_2) container.g;
                        activityRegistry.getClass();
                        km.a_2 scopeDelegate2 = (km.a_2) activityRegistry.c.get(activityScopeId);
                        if (scopeDelegate2 != null) {
                            km.a_2[] scopeArr3 = new km.a_2[1];
                            scopeArr3[0] = scopeDelegate2;
                            if (!scopeDelegate.c) {
                                p_2.L(scopeDelegate.e, scopeArr3);
                            } else {
                                throw new IllegalStateException("Can't add scope link to a root scope".toString());
                            }
                        } else {
                            fm.b_2 logger2 = (fm.b_2) scopeDelegate.d.V;
                            StringBuilder stringBuilder2 = new StringBuilder("Fragment '");
                            stringBuilder2.append(fragment);
                            stringBuilder2.append("' can't be linked to parent activity scope");
                            logger2.a(stringBuilder2.toString());
                        }
                    }
                    return scopeDelegate;
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // lets checked exceptions leave invoke(), which declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

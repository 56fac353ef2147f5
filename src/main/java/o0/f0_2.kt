package o0

import n0.p2_2

/** Notifies the applier's current node, a lifecycle callback, via its [n0.i_2.a] hook. */
object f0_2 : g0_2() {
    /**
     * The current node is cast unchecked, so a node that is not n0.i_2 throws ClassCastException.
     */
    override fun a(container: h0_2, applier: n0.d_2<*>, writer: p2_2, manager: n0.u_2) {
        (applier.f() as n0.i_2).a()
    }
}

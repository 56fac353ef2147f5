package o0

import n0.p2_2

/** Moves the applier down into each of the given nodes in turn. */
object j_2 : g0_2(0, 1) {
    override fun a(container: h0_2, applier: n0.d_2<*>, writer: p2_2, manager: n0.u_2) {
        val nodeApplier = applier as n0.d_2<Any?>
        val nodes = container.b(0) as Array<*>
        // Each node is entered in array order, so an empty array leaves the applier where it was.
        for (node in nodes) {
            nodeApplier.b(node)
        }
    }

    override fun c(i: Int): String = if (i == 0) "nodes" else super.c(i)
}

package o0

import n0.p2_2

/** Inserts a list of nodes through the applier, starting at the resolved node index. */
object f_2 : g0_2(0, 2) {
    override fun a(container: h0_2, applier: n0.d_2<*>, writer: p2_2, manager: n0.u_2) {
        // Slot 0 holds a mutable cell, read once here before any node is inserted.
        val effectiveNodeIndex = (container.b(0) as v0.c_2).a
        val nodes = container.b(1) as List<*>
        val size = nodes.size
        for (i in 0 until size) {
            val node = nodes[i]
            val nodeApplier = applier as n0.d_2<Any?>
            // Nodes get consecutive indices: starting at 3, three nodes land at 3, 4 and 5.
            val index = effectiveNodeIndex + i
            nodeApplier.a(index, node)
            nodeApplier.c(index, node)
        }
    }

    override fun c(i: Int): String = when (i) {
        0 -> "effectiveNodeIndex"
        1 -> "nodes"
        else -> super.c(i)
    }
}

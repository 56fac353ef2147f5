package o0

import n0.p2_2

/**
 * Creates a node from its factory, stores it in the anchored group and inserts it
 * through the applier before moving down into it.
 */
object p_2 : g0_2(1, 2) {
    override fun a(container: h0_2, applier: n0.d_2<*>, writer: p2_2, manager: n0.u_2) {
        // The factory runs on every apply, so each run creates a fresh node.
        val node = (container.b(0) as () -> Any?).invoke()
        val groupAnchor = container.b(1) as n0.c_2
        val insertIndex = container.a(0)
        val nodeApplier = applier as n0.d_2<Any?>
        val location = groupAnchor.a
        // A negative anchor is counted back from k(), as in i_2.
        writer.N(if (location < 0) location + writer.k() else location, node)
        // The node is inserted into the current parent before the applier moves down into it.
        nodeApplier.c(insertIndex, node)
        nodeApplier.b(node)
    }

    override fun b(i: Int): String = if (i == 0) "insertIndex" else super.b(i)

    override fun c(i: Int): String = when (i) {
        0 -> "factory"
        1 -> "groupAnchor"
        else -> super.c(i)
    }
}

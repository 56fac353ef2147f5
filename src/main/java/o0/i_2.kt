package o0

import n0.p2_2

/**
 * Moves the writer forward to the anchored group and stores, in the out-cell,
 * the index of the node that content placed there would be inserted at.
 */
object i_2 : g0_2(0, 2) {
    override fun a(container: h0_2, applier: n0.d_2<*>, writer: p2_2, manager: n0.u_2) {
        val effectiveNodeIndexOut = container.b(0) as v0.c_2
        val anchor = container.b(1) as n0.c_2
        val nodeApplier = applier as n0.d_2<Any?>
        var destination = anchor.a
        // A negative anchor counts back from k(): -2 with k() of 10 gives 8.
        if (destination < 0) {
            destination += writer.k()
        }
        // The writer must start before the destination, because it only moves forward.
        w7.a_2.D(writer.r_2 < destination)
        uk.x_2.G(writer, nodeApplier, destination)
        val currentGroup = writer.r_2

        // Find the nearest enclosing group that is a node.
        var parent = writer.t
        // With no enclosing node group, parent ends at -1 and counting starts at group 0.
        while (parent >= 0 && !writer.q(parent)) {
            parent = writer.w(parent)
        }

        // Count the nodes that precede the current group inside that parent.
        var current = parent + 1
        var nodeIndex = 0
        while (current < currentGroup) {
            // A group enclosing currentGroup is stepped into, not skipped; entering a node
            // restarts the count.
            if (writer.n(currentGroup, current)) {
                if (writer.q(current)) {
                    nodeIndex = 0
                }
                current++
                continue
            }
            // A node group counts as one node; any other group adds its stored node count.
            nodeIndex += if (writer.q(current)) 1 else lk.h_2.g(writer.b, writer.l(current))
            current += writer.m(current)
        }

        // Walk on to the destination, descending into node groups on the way.
        var group: Int
        while (true) {
            group = writer.r_2
            if (group >= destination) {
                break
            }
            if (writer.n(destination, group)) {
                val start = writer.r_2
                if (start < writer.s && lk.h_2.e(writer.b, writer.l(start))) {
                    // Entering a node moves the applier down, so later indices are relative to
                    // that node.
                    nodeApplier.b(writer.v(writer.r_2))
                    nodeIndex = 0
                }
                writer.H()
                continue
            }
            nodeIndex += writer.D()
        }
        // Skipping must land exactly on the destination, not past it.
        w7.a_2.D(group == destination)
        effectiveNodeIndexOut.a = nodeIndex
    }

    override fun c(i: Int): String = when (i) {
        0 -> "effectiveNodeIndexOut"
        1 -> "anchor"
        else -> super.c(i)
    }
}

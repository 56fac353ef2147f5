package o0

import n0.p2_2

/** Positions the writer back at the root and ends the current group. */
object m_2 : g0_2() {
    override fun a(container: h0_2, applier: n0.d_2<*>, writer: p2_2, manager: n0.u_2) {
        // The writer returns to group 0 before g() ends the group.
        uk.x_2.G(writer, applier as n0.d_2<Any?>, 0)
        writer.g()
    }
}

package o1

import kotlinx.coroutines.CoroutineScope

/** Runs the node's suspending handler [a0_2.e0] with the node itself as receiver. */
class z_2(val r: a0_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; r is both receiver and source of the handler.
        r.e0.invoke(r)
    }
}

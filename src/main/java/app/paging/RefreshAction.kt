package app.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

public class RefreshAction(
  @JvmField val refresher: RefreshStore,
  @JvmField val scope: CoroutineScope,
) : FlowCollector<Unit> {
  /**
   * Every emitted Unit triggers one refresh; the value itself carries nothing.
   */
  override suspend fun emit(value: Unit) {
      val holder = refresher.holder
      // Take a snapshot of the load states and apply the current source while holding the lock.
      holder.mutex.withLock {
        val state = holder.state
        // Taken before update, so the snapshot reflects pre-refresh load states.
        state.loadStates.snapshot()
        state.update(refresher.config.source.value)
      }
  }
}

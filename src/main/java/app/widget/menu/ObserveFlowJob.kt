/*
 * Collects the view model's pager flow, cached in viewModelScope, and hands each PagingData back
 * to it.
 */
package app.widget.menu

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

class ObserveFlowJob(private val viewModel: MenuViewModel) {
    suspend fun execute() {
        viewModel.createPagerFlow()
            .cachedIn(viewModel.viewModelScope)
            .collect {
                viewModel.updatePagingData(it)
            }
    }
}

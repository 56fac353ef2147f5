/*
 * Watches the view model's search keyword flow and reloads the app list once typing settles;
 * execute suspends as long as that flow keeps emitting.
 */
package app.installed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

class WidgetRefreshJob(private val viewModel: InstalledAppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Only non-null keywords unchanged for 500 ms reach reloadAppList.
        viewModel.searchKeyword.value
            .debounce(500)
            .filterNotNull()
            .collect {
                // collect handles one keyword at a time, so a slow reload delays the next keyword.
                viewModel.reloadAppList(it)
            }
    }
}

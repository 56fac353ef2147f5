package app.installed

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

class WidgetRefreshJob(private val viewModel: InstalledAppViewModel) {
    suspend fun execute() {
        // Only non-null keywords unchanged for 500 ms reach getPackageIcons.
        viewModel.searchKeyword
            .debounce(500)
            .filterNotNull()
            .collect {
                viewModel.getPackageIcons(it)
            }
    }
}

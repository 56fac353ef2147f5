/*
 * Loads the installed-app list off the main thread and posts it to the view model's UI state, with
 * the loading state set to LOADING before and SHOW_CONTENT after.
 */
package app.installed

import com.dalvanex.picturewidget.bean.InstalledAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContentJob(private val viewModel: InstalledAppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val vm = viewModel
        val state = vm.loadingState.value
        state.set(ContentState.LOADING)
        @Suppress("UNCHECKED_CAST")
        val result = withContext(Dispatchers.Default, InstalledAppsLoader(vm, null) as suspend CoroutineScope.() -> List<InstalledAppInfo>)
        vm.uiState.value.postValue(result)
        state.set(ContentState.SHOW_CONTENT)
    }
}

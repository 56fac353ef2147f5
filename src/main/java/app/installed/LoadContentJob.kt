package app.installed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadContentJob(private val viewModel: InstalledAppViewModel) {
    suspend fun execute() {
        val vm = viewModel
        val state = vm.loadingState
        state.set(ContentState.LOADING)
        // Loading runs off the main thread, so postValue hands the result back.
        val result = withContext(Dispatchers.Default) {
            vm.loadInstalledApps()
        }
        vm.uiState.postValue(result)
        state.set(ContentState.SHOW_CONTENT)
    }
}

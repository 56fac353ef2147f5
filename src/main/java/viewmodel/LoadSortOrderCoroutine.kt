package viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSortOrderCoroutine(viewModel: MainViewModel) {
    withContext(Dispatchers.IO){
        // Runs on the IO dispatcher; the size text reloads only afterwards.
        loadCacheDir(viewModel.repository)
    }
    viewModel.loadSizeText()
}

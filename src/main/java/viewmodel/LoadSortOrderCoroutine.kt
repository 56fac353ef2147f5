/*
 * Clears the repository's cache directory on the IO dispatcher, then reloads the view model's size
 * text.
 */
package viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearCacheAndReloadSizeText(viewModel: MainViewModel) {
    withContext(Dispatchers.IO){
        clearCacheDir(viewModel.repository)
    }
    viewModel.loadSizeText()
}

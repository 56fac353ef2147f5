/*
 * A suspend lambda run inside a coroutine scope whose only work is calling refreshTips on the
 * given view model with the app; the scope argument is not read.
 */
package app.widget.menu

import com.dalvanex.picturewidget.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that rebuilds the tips; the continuation argument is unused.
 */
class MenuRefreshAction(
    private val app: App,
    private val viewModel: MenuViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshTips(app)
    }
}

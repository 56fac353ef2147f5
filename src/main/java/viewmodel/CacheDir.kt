package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import settings.CacheDirLoader
import settings.WidgetSettings

/** Deletes the application's cache directory (the body of [CacheDirLoader]). */
@Suppress("UNCHECKED_CAST")
suspend fun clearCacheDir(settings: WidgetSettings): Boolean =
    coroutineScope(CacheDirLoader(settings, null) as suspend CoroutineScope.() -> Boolean)

/*
 * Reads and writes the app's widget defaults. Each suspending loadX builds a loader object from
 * this instance and runs it on Dispatchers.IO. saveDefaultRadius writes straight to the lazily
 * opened preferences.
 */
package settings

import android.app.Application
import android.content.SharedPreferences
import app.task.TaskDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ProcessedImage
import model.ScaleType

class WidgetSettings(@JvmField val application: Application) {
    // Preferences are not read here. They are held by preferencesLazy until getPreferences is
    // first called.
    @Suppress("UNCHECKED_CAST")
    @JvmField val preferencesLazy: Lazy<SharedPreferences> = lazy(TaskDispatcher(19, this) as () -> SharedPreferences)

    /**
     * The first read opens the preferences through preferencesLazy, on whichever thread makes that
     * read.
     */
    val preferences: SharedPreferences get() = preferencesLazy.value
    val context: Application get() = application

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> load(loader: Any): T = withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> T)

    suspend fun loadAutoRefreshInterval(): Long = load(AutoRefreshIntervalLoader(this, null))
    suspend fun loadCacheSize(): String = load(CacheSizeCalculator(this, null))
    suspend fun loadDefaultRadius(): ProcessedImage = load(DefaultRadiusLoader(this, null))
    suspend fun loadDefaultScaleType(): ScaleType = load(DefaultScaleTypeLoader(this, null))
    suspend fun defaultRadius() = loadDefaultRadius()
    suspend fun defaultScaleType() = loadDefaultScaleType()

    fun saveDefaultRadius(radius: Float) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a later read in the same process already sees the new radius.
        preferences.edit().putFloat("defaultWidgetRadius", radius).apply()
    }
}

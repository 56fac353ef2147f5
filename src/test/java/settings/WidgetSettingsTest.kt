/*
 * Checks WidgetSettings against a fresh app's preferences: each loader first gives its default
 * (radius 16 in LENGTH units, CENTER_CROP, refresh interval -1), then returns what was saved. One
 * value is saved through saveDefaultRadius and the other is written straight into its preferences.
 */
package settings

import android.app.Application
import kotlinx.coroutines.runBlocking
import model.ProcessedImage
import model.RadiusUnit
import model.ScaleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetSettingsTest {
    @Test
    fun loadersReadDefaultsThenSavedValues() = runBlocking {
        val settings = WidgetSettings(RuntimeEnvironment.getApplication())
        assertEquals(ProcessedImage(16f, RadiusUnit.LENGTH), settings.loadDefaultRadius())
        assertEquals(ScaleType.CENTER_CROP, settings.loadDefaultScaleType())
        assertEquals(-1L, settings.loadAutoRefreshInterval())

        settings.saveDefaultRadius(8f)
        // The raw write stores the enum's name as a string, so loadDefaultScaleType must parse
        // that name back into FIT_CENTER.
        settings.preferences.edit().putString("defaultWidgetScaleType", ScaleType.FIT_CENTER.name).apply()
        assertEquals(ProcessedImage(8f, RadiusUnit.LENGTH), settings.loadDefaultRadius())
        assertEquals(ScaleType.FIT_CENTER, settings.loadDefaultScaleType())
    }
}

/*
 * Tests ConfigureViewModel directly against an in-memory AppDatabase that Koin serves as
 * WidgetRenderer. The cases are a new widget's defaults and its save, a stored widget read back
 * into the view model's fields, and a save with no photo. open builds the view model and waits for
 * its load to finish. Saves run with runBlocking on the test thread, and the results are read
 * straight from the frame DAO.
 */
package app.configure

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import com.dalvanex.picturewidget.GifPictureWidgetProvider23
import com.dalvanex.picturewidget.common.SaveWidgetException
import com.dalvanex.picturewidget.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import model.AutoPlayInterval
import model.CachedImage
import model.FrameType
import model.LinkInfo
import model.LinkType
import model.RadiusUnit
import model.ScaleType
import model.WidgetDetail
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import settings.WidgetSettings
import widget.WidgetRenderer
import java.io.File

/** The configure view model: defaults of a new widget, a stored widget reopened, and the save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfigureViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Clears any Koin left from another test so that startKoin can start.
        stopKoin()
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        startKoin {
            androidContext(app)
            // Only WidgetRenderer is defined here, whereas the activity tests also supply a
            // JobManager.
            modules(module { single<WidgetRenderer> { db.widgetFrameDao() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    /** The view model reads its widget on the IO dispatcher and applies it on the main looper. */
    private fun open(widgetId: Int): ConfigureViewModel {
        val vm = ConfigureViewModel(app, widgetId, WidgetType.NORMAL)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, idling the main looper every 10 ms; the assertion after the loop
        // turns a timeout into a failure that names the last state.
        while (vm.loadState.value != LoadState.SHOW_CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(LoadState.SHOW_CONTENT, vm.loadState.value)
        return vm
    }

    private fun picture(name: String): Uri {
        // Writes a 40 x 30 PNG into cacheDir and returns its file Uri, so the save has a real
        // source file.
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun newWidgetTakesSettingsDefaultsAndSaveStoresPhotosAndOptions() {
        // Written before the view model exists, so the new widget must pick up 8 as its radius.
        WidgetSettings(app).saveDefaultRadius(8f)
        // The launcher has bound the new widget to the photo widget provider (GifPictureWidgetProvider23).
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, GifPictureWidgetProvider23::class.java) }
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(5, info)
        val vm = open(5)
        assertEquals(8f, vm.radius.value)
        assertEquals(RadiusUnit.LENGTH, vm.radiusUnit.value)
        // editMode is false because nothing is stored for widget 5.
        assertEquals(false, vm.editMode.value)

        vm.images.value = mutableListOf(CachedImage(null, 5, picture("a.png"), 1, 0), CachedImage(null, 5, picture("b.png"), 2, 1))
        vm.topPadding.value = 4f
        vm.transparency.value = 30f
        vm.interval.value = AutoPlayInterval.SECONDS_5
        vm.photoScaleType.value = ScaleType.FIT_CENTER
        // saveWidget suspends, and runBlocking waits for it on the test thread.
        runBlocking { vm.saveWidget() }

        val saved = db.widgetFrameDao().findByAppWidgetId(5)!!
        assertEquals(4f, saved.info.topPadding)
        assertEquals(30f, saved.info.widgetTransparency)
        assertEquals(AutoPlayInterval.SECONDS_5, saved.info.autoPlayInterval)
        assertEquals(ScaleType.FIT_CENTER, saved.info.photoScaleType)
        assertEquals(2, saved.images.size)
        val widgetDir = File(app.filesDir, "widget_5")
        // Every saved image must point into filesDir/widget_5 and be non-empty, so the save writes
        // the pictures there rather than keeping the cacheDir files.
        assertTrue(saved.images.all { File(it.uri.path!!).parentFile == widgetDir && File(it.uri.path!!).length() > 0 })
    }

    @Test
    fun reopeningAStoredWidgetRestoresItsOptions() {
        val photo = CachedImage(3, 7, picture("c.png"), 1, 0)
        runBlocking {
            // Stores widget 7 through the DAO's own saveWidget with nothing removed; widget 7 is
            // never bound in AppWidgetManager.
            db.widgetFrameDao().saveWidget(
                WidgetSaveRequest(
                    WidgetInfo(7, 1f, 2f, 3f, 4f, 20f, RadiusUnit.ANGLE, 40f, AutoPlayInterval.SECONDS_3, WidgetType.NORMAL),
                    listOf(photo),
                    LinkInfo(7, LinkType.OPEN_URL, "t", "d", "https://example.com"),
                    WidgetDetail(7, null, "#ff0000", 2f, FrameType.COLOR)
                ),
                emptyList()
            )
        }
        val vm = open(7)
        // A stored row puts the view model into edit mode.
        assertEquals(true, vm.editMode.value)
        assertEquals(listOf(photo), vm.images.value)
        assertEquals(RadiusUnit.ANGLE, vm.radiusUnit.value)
        assertEquals(40f, vm.transparency.value)
        // The fourth float given to WidgetInfo comes back as endPadding, and 40f comes back as
        // transparency.
        assertEquals(4f, vm.endPadding.value)
        assertEquals(FrameType.COLOR, vm.frameType.value)
        assertEquals("https://example.com", vm.linkInfo.value!!.url)
    }

    @Test
    fun saveWithoutPhotoFailsAndStoresNothing() {
        val vm = open(9)
        // Widget 9 has no photos, so saveWidget must throw SaveWidgetException, which runBlocking
        // passes on to assertThrows.
        assertThrows(SaveWidgetException::class.java) { runBlocking { vm.saveWidget() } }
        assertNull(db.widgetFrameDao().findByAppWidgetId(9))
    }
}

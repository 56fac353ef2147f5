package app.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.AdapterViewFlipper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.room.Room
import com.bumptech.glide.Glide
import com.dalvanex.picturewidget.GifWidgetPictureService
import com.dalvanex.picturewidget.WidgetPictureService
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.video.widget.zwh.videowidget.app.R
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.AutoPlayInterval
import model.CachedImage
import model.LinkInfo
import model.LinkType
import model.RadiusUnit
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetRenderingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        AppDatabase.instance = db
    }

    @After
    fun tearDown() {
        Glide.tearDown()
        db.close()
        AppDatabase.instance = null
    }

    private fun bindWidget(id: Int, provider: String) {
        shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply { this.provider = ComponentName(app, provider) })
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 150)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150)
        })
    }

    private fun picture(file: File, color: Int): Uri {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun widget(id: Int, type: WidgetType, uris: List<Uri>, link: LinkInfo?) = WidgetSaveRequest(
        WidgetInfo(id, 5f, 5f, 4f, 4f, 8f, RadiusUnit.LENGTH, 25f, AutoPlayInterval.SECONDS_5, type),
        uris.mapIndexed { i, uri -> CachedImage(null, id, uri, 100L + i, i) },
        link,
        null
    )

    private fun updateWidgets(vararg ids: Int) = runBlocking {
        db.widgetFrameDao() // the DAO the updater reads through
        suspendCoroutineUninterceptedOrReturn<Any?> { PictureWidgets.updateWidgets(app, ids, it) }
    }

    /** Drives a collection factory as RemoteViewsService does: on a binder thread, not the main one. */
    private fun rows(service: Class<out RemoteViewsService>, adapter: Intent): Pair<RemoteViewsService.RemoteViewsFactory, List<RemoteViews?>> {
        val factory = Robolectric.buildService(service, adapter).create().get().onGetViewFactory(adapter)
        val executor = Executors.newSingleThreadExecutor()
        try {
            return factory to executor.submit<List<RemoteViews?>> {
                factory.onCreate()
                factory.onDataSetChanged()
                (0 until factory.count).map { factory.getViewAt(it) }
            }.get()
        } finally {
            executor.shutdown()
        }
    }

    private fun flipper(id: Int): AdapterViewFlipper = shadowOf(manager).getViewFor(id).findViewById<AdapterViewFlipper>(R.id.vf_picture)!!

    private fun adapterIntent(id: Int): Intent {
        val adapter = ReflectionHelpers.getField<Any>(flipper(id), "mRemoteViewsAdapter")
        return ReflectionHelpers.callInstanceMethod<Intent>(adapter, "getRemoteViewsServiceIntent")
    }

    @Test
    fun savedPhotoWidgetIsDrawnWithOneRowPerPicture() {
        val dir = File(app.filesDir, "widget_7")
        val saved = widget(7, WidgetType.NORMAL, listOf(picture(File(dir, "a.png"), Color.RED), picture(File(dir, "b.png"), Color.BLUE)),
            LinkInfo(7, LinkType.OPEN_URL, "t", "d", "https://example.com"))
        runBlocking { db.widgetFrameDao().saveWidget(saved, emptyList()) }
        bindWidget(7, "com.dalvanex.picturewidget.PhotoWidgetProvider")

        updateWidgets(7)

        val adapter = adapterIntent(7)
        assertEquals(WidgetPictureService::class.java.name, adapter.component!!.className)
        assertEquals(7, adapter.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertEquals(5000, flipper(7).flipInterval)
        val (_, rows) = rows(WidgetPictureService::class.java, adapter)
        assertEquals(2, rows.size)
        val colors = rows.map { row ->
            val image = row!!.apply(app, FrameLayout(app)) as ImageView
            val bitmap = (image.drawable as BitmapDrawable).bitmap
            // The widget's 200 x 150 dp less its paddings, center-cropped; 25 % transparency.
            assertEquals(200 - 4 - 4, bitmap.width)
            assertEquals(150 - 5 - 5, bitmap.height)
            assertEquals(191, image.imageAlpha)
            bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        }
        assertEquals(listOf(Color.RED, Color.BLUE), colors)
    }
}

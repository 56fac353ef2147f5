/*
 * Drives GifConfigureActivity for widget 6, which is bound to GifPictureWidgetProvider, against an
 * in-memory database and a local HTTP server that Giphy.sourceUrl points at. The server lists two
 * GIF URLs, and only the first of them resolves. One test saves the downloaded GIF and checks the
 * frames that GifRemoteViewsFactory serves, and another checks the failed download. The third
 * feeds a video file through the source dialog and then returns the editor's result. setUp opens
 * the screen so every test starts on it, and tearDown resets each global that setUp changed.
 */
package app.configure

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.widget.GifRemoteViewsFactory
import com.bumptech.glide.Glide
import com.dalvanex.picturewidget.GifPictureWidgetProvider
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.config.GifConfigureActivity
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.giphy.sdk.ui.Giphy
import com.sun.net.httpserver.HttpServer
import com.video.widget.zwh.videowidget.app.R
import model.CachedImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import widget.WidgetRenderer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/** The GIF widget's configure screen: a GIF from the Giphy stand-in (served on loopback) or made from a video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifConfigureTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var server: HttpServer
    private lateinit var activity: GifConfigureActivity

    /** A 1 x 1 GIF of eleven 100 ms frames, black and white by turns. */
    private val gif = ByteArrayOutputStream().apply {
        write("GIF89a".toByteArray())
        write(byteArrayOf(1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0, -1, -1, -1))
        // One iteration per frame; the count must stay at 11, which the save test expects both in
        // the frame folder and in the factory's output.
        for (pixel in List(11) { if (it % 2 == 0) 0x44 else 0x4C }) {
            write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0, 10, 0, 0, 0))
            write(byteArrayOf(0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, pixel.toByte(), 1, 0))
        }
        write(0x3B)
    }.toByteArray()

    @Before
    fun setUp() {
        stopKoin()
        // Resets BillingManager's per-process instance so that each test starts without Pro.
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // Also set as AppDatabase.instance, so code that reaches the database there instead of
        // through Koin uses the same in-memory database; tearDown sets it back to null.
        AppDatabase.instance = db
        startKoin { androidContext(app); modules(module { single<WidgetRenderer> { db.widgetFrameDao() } }) }
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, GifPictureWidgetProvider::class.java) }
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(6, info)
        // Gives widget 6 a minimum size of 20 x 20 dp in its options.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(6, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 20)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 20)
        })
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/gifs" -> "$base/cat.gif\n$base/missing.gif\n".toByteArray()
                "/cat.gif" -> gif
                else -> null
            }
            // A length of -1 sends no body, so a 404 carries no content; use closes the body
            // stream in both cases, which ends the exchange.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        Giphy.sourceUrl = "$base/gifs"
        // The screen opens only after the database, Koin, widget 6, the server and sourceUrl are
        // all in place.
        activity = Robolectric.buildActivity(GifConfigureActivity::class.java, Intent().putExtra("appWidgetId", 6)).setup().get()
        idle(50)
    }

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
        // Glide.tearDown drops Glide's process-wide instance so that the next test starts with a
        // new one.
        Glide.tearDown()
        db.close()
        AppDatabase.instance = null
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun await(condition: () -> Boolean) {
        // Runs up to 1500 rounds of idle(1), at least 30 s in all, before failing with timed out.
        repeat(1500) { if (condition()) return; idle(1) }
        throw AssertionError("timed out")
    }

    private fun images() = activity.getViewModel().images.value!!

    /**
     * Null when the window holds no snackbar text view.
     */
    private fun snackbar() = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The strip's add tile, after the pictures, as a user sees it. */
    private fun tapAddTile() {
        val strip = activity.getBinding().itemList
        // The last adapter position is the add tile, after the pictures.
        val tile = strip.findViewHolderForAdapterPosition(strip.adapter!!.itemCount - 1)!!.itemView
        assertTrue(tile.isShown)
        tile.performClick()
        idle(2)
    }

    /** The strip's add tile, then a row of the source dialog: 0 = gallery / file, 1 = Giphy. */
    private fun addFrom(source: Int) {
        tapAddTile()
        // The source dialog's list is the RecyclerView inside the AlertDialog's custom frame.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as RecyclerView
        list.findViewHolderForAdapterPosition(source)!!.itemView.performClick()
        idle(2)
    }

    /** Picks the n-th GIF the Giphy stand-in lists. */
    private fun pickFromGiphy(n: Int) {
        addFrom(1)
        val giphy = (activity.supportFragmentManager.findFragmentByTag("giphy_dialog") as DialogFragment).dialog as AlertDialog
        // Waits until both URLs from /gifs are listed before tapping position n.
        await { giphy.listView.adapter.count == 2 }
        giphy.listView.performItemClick(null, n, n.toLong())
    }

    @Test
    fun gifFromGiphyIsSavedAsFramesThatTheWidgetServes() {
        pickFromGiphy(0)
        // The picture appears only after the GIF has been downloaded, so this waits out the server
        // round trip.
        await { images().size == 1 }
        BillingManager.getInstance(app).proState.value = true
        // Pro is granted just before confirming, and then the test waits for the screen to finish.
        activity.getBinding().toolbar.menu.performIdentifierAction(R.id.confirm, 0)
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val gifFile = File(db.widgetFrameDao().findByAppWidgetId(6)!!.images.single().uri.path!!)
        // Beside the saved GIF is a folder with the same name minus the extension, holding one
        // file per frame: 11 in all.
        assertEquals(11, File(gifFile.parent, gifFile.nameWithoutExtension).list()!!.size)
        val factory = GifRemoteViewsFactory(app, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 6))
        // The factory runs on its own thread and get() waits for it, which keeps its loading off
        // the main looper.
        val colors = Executors.newSingleThreadExecutor().submit<List<Int>> {
            factory.onCreate()
            factory.onDataSetChanged()
            (0 until factory.count).map {
                // Applying each RemoteViews into a FrameLayout gives a real ImageView; masking
                // with 0xFFFFFF drops the alpha byte before the colours are compared.
                val image = factory.getViewAt(it).apply(app, FrameLayout(app)) as ImageView
                (image.drawable as BitmapDrawable).bitmap.getPixel(0, 0) and 0xFFFFFF
            }
        }.get()
        // Every frame in order (10 fps: none skipped); the corner radius leaves the 1 x 1 frames partly transparent.
        assertEquals(List(11) { if (it % 2 == 0) 0x000000 else 0xFFFFFF }, colors)
    }

    @Test
    fun failedGiphyDownloadShowsItsMessageAndAddsNothing() {
        pickFromGiphy(1)
        // The second URL returns 404, so the download fails and a snackbar appears.
        await { snackbar() != null }
        assertEquals(app.getString(com.dalvanex.picturewidget.common.R.string.download_gif_failed), snackbar())
        assertTrue(images().isEmpty())
    }

    @Test
    fun videoFileFromTheSourceDialogStartsVideoToGifAndItsGifIsAdded() {
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The add control that an empty GIF widget shows opens the video sources.
        assertTrue(activity.getBinding().leftIcon.isShown)
        activity.getBinding().leftIcon.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // The screen's own permission request (wallpaper) may come first.
        var editor: ShadowActivity.IntentForResult? = null
        // Picks out the launch with requestCode 1002 and drops every other started activity.
        await { editor = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode == 1002 }; editor != null }
        val intent = editor!!.intent
        assertEquals("com.dalvanex.picturewidget.video.VideoToGifActivity", intent.component!!.className)
        // Bytes are compared rather than paths, so the screen may hand the editor a copy of the
        // video.
        assertTrue(File(intent.getStringExtra("EXTRA_VIDEO_PATH")!!).readBytes().contentEquals(video.readBytes()))
        val made = File(app.cacheDir, "made.gif").apply { writeBytes(gif) }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(made)))
        // The GIF is added as soon as the result is received, without any idling.
        assertEquals(1, images().size)
        // A GIF widget holds one GIF.
        idle(5)
        tapAddTile()
        // With one GIF already present, tapping the add tile shows the
        // multi_gif_widget_unsupported message.
        assertEquals(app.getString(com.dalvanex.picturewidget.common.R.string.multi_gif_widget_unsupported), snackbar())
    }
}

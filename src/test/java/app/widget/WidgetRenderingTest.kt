/*
 * Drives the picture widget end to end under Robolectric, the way a launcher would. Each test
 * saves a widget through the in-memory Room DAO and binds it in the shadowed AppWidgetManager. It
 * then sends the provider the launcher's broadcast and inspects the views the launcher would hold.
 * WidgetHost posts every update to the main looper, so tests poll with await until the
 * asynchronous redraw has been applied. Collection rows come from building the RemoteViewsService
 * and running its factory on a worker thread, then inflating each RemoteViews to read back bitmap
 * sizes and pixel colors. setUp must install the database and a Koin graph with JobManager before
 * anything renders, and tearDown undoes both along with Glide.
 */
package app.widget

import android.app.Application
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.AdapterViewFlipper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.bumptech.glide.Glide
import com.dalvanex.picturewidget.GifPictureWidgetProvider
import com.dalvanex.picturewidget.GifWidgetPictureService
import com.dalvanex.picturewidget.GifPictureWidgetProvider23
import com.dalvanex.picturewidget.WidgetPictureService
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.video.widget.zwh.videowidget.app.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executors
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.util.ReflectionHelpers

/**
 * WidgetHost replaces AppWidgetManager's shadow for every test, and native graphics mode gives
 * bitmaps real pixels, so colors and sizes can be asserted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [WidgetRenderingTest.WidgetHost::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetRenderingTest {

    /**
     * The launcher's side: it applies the views on its own main thread, whichever thread sent
     * them; a partial update is applied on top of the widget's views.
     */
    @Implements(AppWidgetManager::class)
    class WidgetHost : ShadowAppWidgetManager() {
        /**
         * Nothing sent to the manager is visible until the main looper is idled, which await does
         * on each poll and several tests do by hand.
         */
        private val main = Handler(Looper.getMainLooper())
        /**
         * Numbers the applied updates in order, so a post can tell whether a later update for the
         * same widget was applied while its own views were being applied.
         */
        private var applied = 0
        /**
         * For each widget id, the sequence number and views of the full update applied last.
         */
        private val newest = mutableMapOf<Int, Pair<Int, RemoteViews>>()

        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
            main.post {
                val n = ++applied
                // Recorded before applying, so an update that runs inside super's call overwrites
                // this entry and wins the check below.
                newest[appWidgetId] = n to views
                super.updateAppWidget(appWidgetId, views)
                // The looper can run while views apply: an update applied meanwhile stays the newest.
                val (m, latest) = newest.getValue(appWidgetId)
                // Example: update 3 is applying when the looper runs update 4 for the same widget;
                // newest then holds 4, so update 3 applies the views of 4 again instead of leaving
                // its own older views on screen.
                if (m != n) super.updateAppWidget(appWidgetId, latest)
            }
        }

        @Implementation
        protected fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
            // Reapplies onto the existing host view instead of replacing it, so what an earlier
            // full update set up, such as the flipper's remote adapter, is kept; this relies on a
            // full update having created the view first.
            main.post { views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId)) }
        }

        /** The collections whose factories the launcher is told to reload, as (widget, view id). */
        val dataChanged = mutableListOf<Pair<Int, Int>>()

        @Implementation
        protected fun notifyAppWidgetViewDataChanged(appWidgetId: Int, viewId: Int) {
            // Only records the call; nothing reloads a factory, so a test reads the rows again
            // itself after checking this list.
            dataChanged += appWidgetId to viewId
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Its shadow is the WidgetHost instance, so shadowOf(manager) and Shadow.extract reach the
     * same recorded state.
     */
    private val manager = AppWidgetManager.getInstance(app)
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // An in-memory database, so each test starts with no widgets; storing it in
        // AppDatabase.instance makes code that reads that field use it.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        AppDatabase.instance = db
        // Stops any Koin context left by the Application or an earlier test, since Koin refuses to
        // start while one is running.
        stopKoin()
        // JobManager is the only definition; the provider's redraw runs in its scope, see
        // launcherUpdate.
        startKoin { modules(module { single { JobManager(app) } }) }
        // A launcher applies each full update anew inside its AppWidgetHostView, which a remote
        // adapter needs; the shadow's reapply would drop the adapter.
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
    }

    @After
    fun tearDown() {
        stopKoin()
        // Clears Glide's singleton, so the next test builds a fresh one and no load from this test
        // outlives it.
        Glide.tearDown()
        db.close()
        // Clearing the field after close leaves no code reaching the closed database through
        // AppDatabase.instance.
        AppDatabase.instance = null
    }

    /**
     * Stores one widget as the configure screen would. The paddings give the rendering tests their
     * 4 per side of width and 5 per side of height, and 25f gives 25 % transparency. Each picture
     * is stored with distinct values 100 + i and i, in list order.
     */
    private fun save(id: Int, type: WidgetType, uris: List<Uri>, link: LinkInfo?, interval: AutoPlayInterval = AutoPlayInterval.SECONDS_5, frame: WidgetDetail? = null, scaleType: ScaleType = ScaleType.CENTER_CROP) {
        val widget = WidgetSaveRequest(
            WidgetInfo(id, 5f, 5f, 4f, 4f, 8f, RadiusUnit.LENGTH, 25f, interval, type, photoScaleType = scaleType),
            uris.mapIndexed { i, uri -> CachedImage(null, id, uri, 100L + i, i) },
            link,
            frame
        )
        // saveWidget suspends; runBlocking waits until the rows are written, so the widget is
        // stored before it is bound and redrawn.
        runBlocking { db.widgetFrameDao().saveWidget(widget, emptyList()) }
    }

    /** A widget of the provider on the home screen, 200 x 150 dp. */
    private fun addWidget(id: Int, provider: Class<out AppWidgetProvider>) {
        val info = AppWidgetProviderInfo().apply { this.provider = ComponentName(app, provider) }
        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).addBoundWidget(id, info)
        // The resize test changes only min width and max height and the rows follow them, so those
        // two give the 200 x 150 the rows are sized from.
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 150)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150)
        })
    }

    /**
     * Writes a solid-color PNG and returns its file Uri; PNG is lossless and ignores the quality
     * value, so every decoded pixel equals color.
     */
    private fun picture(file: File, color: Int, width: Int = 400, height: Int = 300): Uri {
        // Every path passed here has a parent folder; mkdirs does nothing when the folder already
        // exists.
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * The launcher's broadcast to the provider. Robolectric would hand an explicit broadcast to
     * every receiver of the action, so it goes to the provider directly.
     */
    private fun launcherBroadcast(provider: Class<out AppWidgetProvider>, intent: Intent) {
        // A new provider instance for each broadcast; the component makes the intent explicit, as
        // the launcher's is.
        provider.getDeclaredConstructor().newInstance().onReceive(app, intent.setComponent(ComponentName(app, provider)))
    }

    /** The launcher's update broadcast; the redraw runs in JobManager's scope. */
    private fun launcherUpdate(id: Int, provider: Class<out AppWidgetProvider>) {
        // The provider only starts the redraw, so this returns before anything is drawn.
        launcherBroadcast(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The flipper gets its remote adapter only when the provider's full update has been
        // applied by WidgetHost, so that is the sign the redraw finished.
        await { adapterIntent(id) != null }
    }

    /**
     * Polls up to 1500 times, 20 ms apart, about 30 s in all. Idling the main looper first applies
     * the updates WidgetHost posted before the condition is read.
     */
    private fun await(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // Reached only when every attempt failed; fail throws, so a caller never continues past a
        // false condition.
        fail("timed out")
    }

    /**
     * Null until a full update has created the host view for that id.
     */
    private fun flipper(id: Int): AdapterViewFlipper? = shadowOf(manager).getViewFor(id)?.findViewById(R.id.vf_picture)

    /** The service intent of the flipper's remote adapter, as the launcher would bind it. */
    private fun adapterIntent(id: Int): Intent? {
        // The framework keeps the remote adapter in a private field, read by reflection; no
        // flipper or no adapter yet gives null, which await treats as not drawn yet.
        val adapter = flipper(id)?.let { ReflectionHelpers.getField<Any?>(it, "mRemoteViewsAdapter") } ?: return null
        return ReflectionHelpers.callInstanceMethod<Intent>(adapter, "getRemoteViewsServiceIntent")
    }

    /** Drives a collection factory as RemoteViewsService does: on a binder thread, not the main one. */
    private fun rows(service: Class<out RemoteViewsService>, adapter: Intent): Pair<RemoteViewsService.RemoteViewsFactory, List<RemoteViews?>> {
        // The service is built with the adapter intent the launcher binds, so the factory reads
        // the widget id from the same extras.
        val factory = Robolectric.buildService(service, adapter).create().get().onGetViewFactory(adapter)
        // A separate thread plays the binder thread, so any main-thread checks in what the factory
        // calls behave as in the real service.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return factory to executor.submit<List<RemoteViews?>> {
                // The order the framework's adapter uses: data loaded in onDataSetChanged must be
                // there before count and getViewAt are read.
                factory.onCreate()
                factory.onDataSetChanged()
                (0 until factory.count).map { factory.getViewAt(it) }
            }.get()
        } finally {
            // Runs even when get rethrows the factory's failure, so no worker thread is left
            // running.
            executor.shutdown()
        }
    }

    private fun bitmapOf(row: RemoteViews?): Pair<ImageView, Bitmap> {
        // Each row's root must be an ImageView showing a BitmapDrawable; a row without a bitmap
        // fails one of these casts, and so fails the test.
        val image = row!!.apply(app, FrameLayout(app)) as ImageView
        return image to (image.drawable as BitmapDrawable).bitmap
    }

    /**
     * Saves a normal widget with a red and a blue picture and an open-URL link, binds it and waits
     * for its first full update. Each id has its own widget_<id> folder, so tests never share
     * files.
     */
    private fun photoWidget(id: Int, frame: WidgetDetail? = null, scaleType: ScaleType = ScaleType.CENTER_CROP) {
        val dir = File(app.filesDir, "widget_$id")
        save(id, WidgetType.NORMAL, listOf(picture(File(dir, "a.png"), Color.RED), picture(File(dir, "b.png"), Color.BLUE)),
            LinkInfo(id, LinkType.OPEN_URL, "t", "d", "https://example.com"), frame = frame, scaleType = scaleType)
        addWidget(id, GifPictureWidgetProvider23::class.java)
        launcherUpdate(id, GifPictureWidgetProvider23::class.java)
    }

    @Test
    fun savedPhotoWidgetIsDrawnWithOneRowPerPicture() {
        // Written into the same widget_7 folder that photoWidget then fills with the two pictures.
        val frame = picture(File(app.filesDir, "widget_7/frame.png"), Color.YELLOW)
        photoWidget(7, WidgetDetail(7, frame, null, 2f, FrameType.IMAGE))
        // The frame image arrives through Glide and WidgetImageTarget.
        val background = { shadowOf(manager).getViewFor(7)!!.findViewById<ImageView>(R.id.iv_widget_background)!!.drawable as? BitmapDrawable }
        // The frame image loads after the full update, so it is awaited separately from
        // launcherUpdate.
        await { background() != null }
        // (10, 10) lies inside the solid yellow image however it is scaled.
        assertEquals(Color.YELLOW, background()!!.bitmap.getPixel(10, 10))

        val adapter = adapterIntent(7)!!
        assertEquals(WidgetPictureService::class.java.name, adapter.component!!.className)
        assertEquals(7, adapter.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // save's default interval, SECONDS_5, becomes a flip interval of 5000 ms.
        assertEquals(5000, flipper(7)!!.flipInterval)
        val (_, rows) = rows(WidgetPictureService::class.java, adapter)
        val colors = rows.map { row ->
            val (image, bitmap) = bitmapOf(row)
            // The widget's 200 x 150 dp less its paddings, center-cropped; 25 % transparency.
            assertEquals(200 - 4 - 4, bitmap.width)
            // 150 − 5 − 5 = 140 high, next to 200 − 4 − 4 = 192 wide: the 400 x 300 picture is
            // cropped to 192 x 140, so its center pixel keeps the picture's color.
            assertEquals(150 - 5 - 5, bitmap.height)
            // 25 % transparency: 255 × 0.75 = 191.25, and the alpha is the whole part, 191.
            assertEquals(191, image.imageAlpha)
            // The center pixel stays clear of any corner that the 8f radius might round off.
            bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        }
        // The rows keep the saved order: red first, blue second.
        assertEquals(listOf(Color.RED, Color.BLUE), colors)
    }

    @Test
    fun tapOnAPictureOpensTheWidgetsLink() {
        photoWidget(12)
        val (_, rows) = rows(WidgetPictureService::class.java, adapterIntent(12)!!)
        val flipper = flipper(12)!!
        // The launcher's adapter: each row, marked as a collection item, in its own frame.
        val collectionChild = ReflectionHelpers.getStaticField<Int>(RemoteViews::class.java, "FLAG_WIDGET_IS_COLLECTION_CHILD")
        flipper.adapter = object : BaseAdapter() {
            override fun getCount() = rows.size
            override fun getItem(position: Int) = rows[position]
            override fun getItemId(position: Int) = position.toLong()
            // Applies the row afresh on every call and ignores convertView, which is enough for
            // one click.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = FrameLayout(app).apply {
                val row = rows[position]!!
                ReflectionHelpers.callInstanceMethod<Any>(row, "addFlags", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, collectionChild))
                addView(row.apply(app, this))
            }
        }

        // The item click reaches the row's click handler; the work it posts runs when the main
        // looper idles.
        flipper.performItemClick(flipper.getChildAt(0), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The link ends as an ACTION_VIEW activity start, read from the shadow application's queue
        // of started activities.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com"), opened.data)
    }

    @Test
    fun resizeReloadsThePicturesAtTheNewSize() {
        photoWidget(13)
        // Only min width and max height change, the two sizes the rows are built from.
        val options = Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 100)
        }
        // This only stores the options; the provider hears of them from the broadcast sent below.
        manager.updateAppWidgetOptions(13, options)
        val host = Shadow.extract<WidgetHost>(manager)
        // Emptied after the setup's own updates, so only what the options broadcast causes is
        // checked.
        host.dataChanged.clear()

        launcherBroadcast(GifPictureWidgetProvider23::class.java, Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 13).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options))

        // Exactly one reload request, for this widget's flipper.
        assertEquals(listOf(13 to R.id.vf_picture), host.dataChanged)
        // The rows are read again, as the launcher would after that request: 300 − 8 = 292 wide
        // and 100 − 10 = 90 high.
        val bitmap = bitmapOf(rows(WidgetPictureService::class.java, adapterIntent(13)!!).second[0]).second
        assertEquals(300 - 4 - 4, bitmap.width)
        assertEquals(100 - 5 - 5, bitmap.height)
    }

    @Test
    fun fitCenterWidgetWithARadiusShowsItsPictures() {
        // Only center pixels are compared, since fitting the picture instead of cropping it may
        // leave margins at the edges.
        photoWidget(14, scaleType = ScaleType.FIT_CENTER)
        // A row that fell back to the no-photo placeholder holds no bitmap.
        val colors = rows(WidgetPictureService::class.java, adapterIntent(14)!!).second.map { row ->
            bitmapOf(row).second.let { it.getPixel(it.width / 2, it.height / 2) }
        }
        assertEquals(listOf(Color.RED, Color.BLUE), colors)
    }

    /** A GIF of the given frame count, each frame shown for delay hundredths of a second. */
    private fun gif(file: File, frames: Int, delay: Int) {
        val out = ByteArrayOutputStream()
        out.write("GIF89a".toByteArray())
        out.write(byteArrayOf(1, 0, 1, 0, 0x80.toByte(), 0, 0, 0, 0, 0, -1, -1, -1))
        // Every frame carries the same delay, so the rate is uniform: a delay of 5 is 50 ms a
        // frame, 20 frames a second.
        repeat(frames) {
            out.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0, delay.toByte(), 0, 0, 0))
            out.write(byteArrayOf(0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0))
        }
        out.write(0x3B)
        file.parentFile!!.mkdirs()
        file.writeBytes(out.toByteArray())
    }

    @Test
    fun gifWidgetServesEveryNthFrameForTenFramesASecond() {
        val dir = File(app.filesDir, "widget_8")
        // 20 frames of 50 ms: 20 fps, so every second extracted frame is shown, 10 a second.
        gif(File(dir, "anim.gif"), 20, 5)
        // Ten distinct reds, 0, 20, … 180, so each frame can be told apart by its center pixel.
        val colors = (0 until 10).map { Color.rgb(20 * it, 0, 0) }
        // The rows are expected to show these frame_00 to frame_09 PNGs in the anim folder beside
        // the GIF; the GIF's own pixels never appear in the assertions.
        colors.forEachIndexed { i, color -> picture(File(dir, "anim/frame_%02d.png".format(i)), color, 20, 20) }
        // NONE as the autoplay interval: the flip interval checked below comes from the frame rate
        // alone.
        save(8, WidgetType.GIF, listOf(Uri.fromFile(File(dir, "anim.gif"))), null, AutoPlayInterval.NONE)
        addWidget(8, GifPictureWidgetProvider::class.java)

        launcherUpdate(8, GifPictureWidgetProvider::class.java)

        val adapter = adapterIntent(8)!!
        assertEquals(GifWidgetPictureService::class.java.name, adapter.component!!.className)
        // 100 ms a shown frame, ten a second, and the flipper starts by itself with no tap.
        assertEquals(100, flipper(8)!!.flipInterval)
        assertTrue(flipper(8)!!.isAutoStart)
        val (factory, rows) = rows(GifWidgetPictureService::class.java, adapter)
        // 2: every second frame; at 20 frames a second that leaves 10.
        assertEquals(2, (factory as GifRemoteViewsFactory).frameInterval)
        // Of the ten frame files, indices 0, 2, 4, 6, 8 are served, five rows.
        assertEquals(listOf(0, 2, 4, 6, 8).map { colors[it] }, rows.map { row ->
            val bitmap = bitmapOf(row).second
            bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        })
    }

    @Test
    fun prevAndNextFlipThePicturesAndKeepTheAdapter() {
        photoWidget(9)
        val host = shadowOf(manager).getViewFor(9)!!
        val flipper = flipper(9)!!
        // The rows the launcher would get from WidgetPictureService.
        flipper.adapter = ArrayAdapter(app, android.R.layout.simple_list_item_1, listOf("a", "b", "c"))
        // Robolectric hands an explicit broadcast to every receiver of its action: keep only the widget's own provider.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it !is GifPictureWidgetProvider23 }.forEach { app.unregisterReceiver(it) }

        // area_right moves one forward: 0 to 1.
        host.findViewById<android.view.View>(R.id.area_right)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, flipper.displayedChild)
        host.findViewById<android.view.View>(R.id.area_left)!!.performClick()
        // Two steps back from 1 wrap around the three rows: 1 to 0, then to 2.
        host.findViewById<android.view.View>(R.id.area_left)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, flipper.displayedChild)

        // The same host view shows the clicks came back as partial updates. With recreation on, a
        // full update would have rebuilt the view and dropped the test's adapter.
        assertSame(host, shadowOf(manager).getViewFor(9))
        // The remote adapter set by the first full update is still attached after the flips.
        assertEquals(WidgetPictureService::class.java.name, adapterIntent(9)!!.component!!.className)
    }

    @Test
    fun removedWidgetLosesRowsAndFilesAndTellsOpenScreens() {
        photoWidget(10)
        var deleted: IntArray? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The ids the provider announces over the local broadcast manager to screens still
                // open.
                deleted = intent.getIntArrayExtra("appWidgetIds")
            }
        }, IntentFilter("com.dalvanex.picturewidget.APPWIDGET_DELETED"))

        // Deletion comes as a single id in EXTRA_APPWIDGET_ID, not as an id array.
        launcherBroadcast(GifPictureWidgetProvider23::class.java, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 10))

        val folder = File(app.filesDir, "widget_10")
        // The clean-up runs asynchronously, and the folder vanishing marks its end; the local
        // broadcast and the database row are checked only after that.
        await { !folder.exists() }
        assertArrayEquals(intArrayOf(10), deleted)
        // Queried off the main thread, which Room requires unless the builder allows main-thread
        // queries; null means the widget's rows are gone.
        assertNull(Executors.newSingleThreadExecutor().submit<WidgetSaveRequest?> { db.widgetFrameDao().findByAppWidgetId(10) }.get())
    }

    @Test
    fun periodicJobRedrawsTheWidgets() {
        val dir = File(app.filesDir, "widget_11")
        save(11, WidgetType.NORMAL, listOf(picture(File(dir, "a.png"), Color.GREEN)), null)
        addWidget(11, GifPictureWidgetProvider23::class.java)
        // An hour, in milliseconds.
        JobManager(app).schedulePeriodicUpdateWidgetJob(3_600_000)
        // The job must be pending under id 101 right after scheduling; otherwise !! fails here.
        val job = app.getSystemService(JobScheduler::class.java)!!.getPendingJob(101)!!

        // onStartJob is called directly, with null parameters; the scheduler itself never runs the
        // job in this test.
        Robolectric.buildService(JobManager.UpdateJobService::class.java).create().get().onStartJob(null)

        assertEquals(JobManager.UpdateJobService::class.java.name, job.service.className)
        // The widget was bound but never updated by the test, so a remote adapter appearing shows
        // the job redrew it.
        await { adapterIntent(11) != null }
    }
}

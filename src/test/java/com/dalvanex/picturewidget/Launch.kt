/*
 * A Robolectric test used as a runner for looking at the app. launch reads system properties,
 * first saves and binds any widgets and renders one widget's rows, then opens an activity. Widgets
 * are saved first because the rows and the screens read them from the database. Every picture goes
 * through write, which draws an already laid-out view into a bitmap of the same size and saves it
 * as a PNG. The 360 x 960 dp qualifiers fix the window size of each capture.
 */
package com.dalvanex.picturewidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.dalvanex.picturewidget.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import model.AutoPlayInterval
import model.CachedImage
import model.RadiusUnit
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.Executors

/**
 * Starts the app in its host, Robolectric: `mvn -B test -Dtest=Launch`. Robolectric creates the
 * manifest's Application; this opens the launcher activity, lets the main looper run and writes a
 * PNG of the window to target/screens/, printing its path. Options (system properties):
 * - `launch.activity=<class name>` and `launch.extras=key=value,...` (whole numbers are put as ints)
 *   open another activity;
 * - `launch.widgets=1,2:gif` first saves those widgets, two pictures each, through the app's DAO
 *   and places them on the home screen (what the configure screen does for a user);
 * - `launch.widget=<id>` also writes the rows that widget's RemoteViewsFactory serves, one PNG each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h960dp")
class Launch {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launch() {
        // An unset property gives "", which split turns into one blank entry that the filter
        // drops, so by default no widget is saved.
        System.getProperty("launch.widgets", "").split(",").filter { it.isNotBlank() }.forEach { saveWidget(it) }
        // Anything that isn't a whole number, unset included, skips rendering rows.
        System.getProperty("launch.widget", "").toIntOrNull()?.let { renderRows(it) }
        val name = System.getProperty("launch.activity", "")
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name)
        for (pair in System.getProperty("launch.extras", "").split(",")) {
            val kv = pair.split("=", limit = 2)
            // Example: count=3,name=x puts count as the Int 3 and name as the String x; an entry
            // with no = is skipped, and limit 2 keeps any later = inside the value.
            if (kv.size == 2) kv[1].toIntOrNull()?.let { intent.putExtra(kv[0], it) } ?: intent.putExtra(kv[0], kv[1])
        }
        // asSubclass throws when the named class is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs the main looper about a second, 50 times with 20 ms sleeps, so work posted after
        // setup finishes before the capture.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        write(activity.window.decorView, type.simpleName)
    }

    private fun saveWidget(spec: String) {
        // Example: "2:gif" gives id 2 and a GIF widget, while "1" gives a normal widget; an id
        // that isn't a number throws.
        val id = spec.substringBefore(":").toInt()
        val gif = spec.endsWith(":gif")
        val images = listOf(Color.rgb(230, 80, 60), Color.rgb(60, 120, 230)).mapIndexed { i, color ->
            val file = File(app.filesDir, "widget_$id/picture_$i.png").apply { parentFile!!.mkdirs() }
            val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Adding i keeps the two pictures' times distinct.
            CachedImage(null, id, Uri.fromFile(file), System.currentTimeMillis() + i, i)
        }
        val info = WidgetInfo(id, 0f, 0f, 0f, 0f, 16f, RadiusUnit.LENGTH, 0f, AutoPlayInterval.NONE,
            if (gif) WidgetType.GIF else WidgetType.NORMAL, createTime = System.currentTimeMillis())
        runBlocking { AppDatabase.Companion.getInstance(app).widgetFrameDao().saveWidget(WidgetSaveRequest(info, images, null, null), emptyList()) }
        val manager = AppWidgetManager.getInstance(app)
        // Same choice of provider as the rendering tests: GIF widgets go to
        // GifPictureWidgetProvider, the rest to GifPictureWidgetProvider23.
        val provider = if (gif) GifPictureWidgetProvider::class.java else GifPictureWidgetProvider23::class.java
        val providerInfo = AppWidgetProviderInfo().apply { this.provider = ComponentName(app, provider) }
        shadowOf(manager).addInstalledProvider(providerInfo)
        shadowOf(manager).addBoundWidget(id, providerInfo)
        // Min width and max height are the two sizes the rows are built from, giving 200 x 150.
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 150)
        })
    }

    /** Drives the widget's factory as WidgetPictureService does, off the main thread. */
    private fun renderRows(id: Int) {
        // Only the widget id is set; it is all the factory gets for finding its rows.
        val intent = Intent(app, WidgetPictureService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val factory = Robolectric.buildService(WidgetPictureService::class.java, intent).create().get().onGetViewFactory(intent)
        val executor = Executors.newSingleThreadExecutor()
        val rows = executor.submit<List<android.widget.RemoteViews?>> {
            factory.onCreate()
            factory.onDataSetChanged()
            (0 until factory.count).map { factory.getViewAt(it) }
        }.get()
        executor.shutdown()
        rows.forEachIndexed { i, row ->
            val view = row!!.apply(app, FrameLayout(app))
            // A row applied into a parent has no size until measured, so each is measured and laid
            // out at a fixed 400 x 300 px; a zero-sized view would make createBitmap throw.
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 400, 300)
            write(view, "widget_${id}_row$i")
        }
    }

    private fun write(view: View, name: String) {
        // The view must already be laid out, as the activity's decor view is after setup and each
        // row is in renderRows.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Resolved against the working directory, so the PNG lands in target/screens of the module
        // the test runs in.
        val out = File("target/screens/$name.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $out")
    }
}

/*
 * Exercises the main screen: a toolbar with refresh and settings items, and one RecyclerView
 * showing tip cards followed by tiles for saved widgets. Tests seed widgets straight into the
 * database with save. They then call open, which waits until the tips are set and widget paging
 * has finished, and lays the list out so its rows are bound. Koin, the database singleton and
 * lifecycle's view-model factory are reset around each test because Robolectric builds a new
 * Application for every test.
 */
package com.dalvanex.picturewidget.main

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.RemoteViews
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.picturewidget.GifPictureWidgetProvider23
import com.dalvanex.picturewidget.config.ConfigureActivity
import com.dalvanex.picturewidget.config.GifConfigureActivity
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.dalvanex.picturewidget.setting.activity.SettingsActivity
import com.video.widget.zwh.videowidget.app.R
import kotlinx.coroutines.runBlocking
import model.AutoPlayInterval
import model.CachedImage
import model.RadiusUnit
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.util.concurrent.CopyOnWriteArrayList
import tip.TipItem
import widgetlist.ui.InfoViewHolder
import widgetlist.ui.TipAdapter

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * lifecycle keeps the view-model factory of the first Application in a static field, while
     * Robolectric makes a new Application for each test; MenuViewModel must get this test's App.
     */
    @Before
    fun setUp() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Stops the global Koin context started during this test so the next test can start its
        // own.
        stopKoin()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun save(id: Int, type: WidgetType, createTime: Long) = runBlocking {
        val dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).widgetFrameDao()
        val info = WidgetInfo(id, 0f, 0f, 0f, 0f, 0f, RadiusUnit.LENGTH, 1f, AutoPlayInterval.NONE, type, createTime = createTime)
        dao.saveWidget(WidgetSaveRequest(info, listOf(CachedImage(null, id, Uri.parse("file:///w$id.png"), createTime, 0)), null, null), emptyList<CachedImage>())
    }

    /** Opens the main screen and waits until the tips are set and the widget pages are loaded. */
    private fun open(): MainActivity {
        // Only create runs here so that the listener below is attached before the remaining
        // lifecycle steps.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        // Registered before the first page arrives: a late listener is not told the current state.
        var loaded = false
        // loaded latches: once a state has refresh NotLoading and append at the end of pagination,
        // later states such as a new refresh cannot set it back to false.
        activity.widgetAdapter.addLoadStateListener { loaded = loaded || it.append.endOfPaginationReached && it.refresh is LoadState.NotLoading }
        controller.start().postCreate(null).resume().visible()
        waitUntil { loaded && tips(activity).isNotEmpty() }
        val list = activity.binding.listView
        // A 1080 by 4000 layout is tall enough for the tips and the saved tiles to be bound, so
        // view holders and views inside the list can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return activity
    }

    /** Pages load and lists are diffed off the main thread; their results arrive through it. */
    private fun waitUntil(condition: () -> Boolean) {
        // Polls for at most 10 seconds and returns quietly on timeout; the assertions that follow
        // report any failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * currentList changes only after the adapter has applied its diff, which is why open and the
     * battery test wait on it.
     */
    private fun tips(activity: MainActivity) = (activity.tipAdapterHolder.value as TipAdapter).currentList

    @Test
    fun opensWithToolbarAndTipsAndNoWidgets() {
        val activity = open()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertNotNull(toolbar.menu.findItem(R.id.force_refresh_widget))
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        // With no exemption and no widgets, both tips show, battery first and then add-widget.
        assertEquals(listOf(TipItem.IGNORE_BATTERY_OPTIMIZATIONS, TipItem.ADD_WIDGET), tips(activity))
        assertEquals(0, activity.widgetAdapter.itemCount)
        // The list's adapter counts 2 while the widget adapter has none, so both rows are the
        // tips.
        assertEquals(2, list.adapter!!.itemCount)
        // Both tip rows are bound: the battery button and the instruction gif are found inside the
        // list.
        assertNotNull(list.findViewById<View>(R.id.btn_ignore_battery_optimizations))
        assertNotNull(list.findViewById<View>(R.id.iv_instruction_gif))
    }

    @Test
    fun batteryTipGoesOnceExempt() {
        val activity = open()
        // Tapping the battery tip starts an activity for a result. The test takes that request,
        // marks the package exempt and feeds back RESULT_OK, after which the tip list drops to the
        // add-widget tip alone.
        list(activity).findViewById<View>(R.id.btn_ignore_battery_optimizations)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val power = activity.getSystemService(PowerManager::class.java)
        shadowOf(power).setIgnoringBatteryOptimizations(activity.packageName, true)

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // Waits for the shorter tip list to be diffed and delivered through the main looper.
        waitUntil { tips(activity).size == 1 }

        assertEquals(listOf(TipItem.ADD_WIDGET), tips(activity))
    }

    private fun list(activity: MainActivity) = activity.binding.listView

    @Test
    fun gridShowsSavedWidgetsNewestFirstAndTileOpensItsConfigureScreen() {
        save(7, WidgetType.NORMAL, 1)
        save(8, WidgetType.GIF, 2)
        val activity = open()

        // Positions 0 and 1 hold the two tips, so widgets start at 2. Widget 8, saved with
        // createTime 2, comes before widget 7, saved with createTime 1.
        val gif = list(activity).findViewHolderForAdapterPosition(2) as InfoViewHolder
        val normal = list(activity).findViewHolderForAdapterPosition(3) as InfoViewHolder
        assertEquals("ID: 8", gif.binding.captionText.text.toString())
        // The image view is visible on the GIF tile and gone on the normal tile.
        assertEquals(View.VISIBLE, gif.binding.imageView.visibility)
        assertEquals("ID: 7", normal.binding.captionText.text.toString())
        assertEquals(View.GONE, normal.binding.imageView.visibility)

        gif.itemView.performClick()
        val gifIntent = shadowOf(activity).nextStartedActivity
        // A GIF tile opens GifConfigureActivity and a normal tile opens ConfigureActivity, each
        // with the widget's id as EXTRA_APPWIDGET_ID.
        assertEquals(GifConfigureActivity::class.java.name, gifIntent.component!!.className)
        assertEquals(8, gifIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        normal.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ConfigureActivity::class.java.name, intent.component!!.className)
        assertEquals(7, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }

    /** The launcher's side of a widget update: it records which widgets were sent new views. */
    @Implements(AppWidgetManager::class)
    class Launcher : ShadowAppWidgetManager() {
        /**
         * For tests that list this shadow, updateAppWidget records the widget id instead of
         * handing the views on.
         */
        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
            updated += appWidgetId
        }

        companion object {
            /**
             * Kept in the companion so the test can read it without the shadow instance. A
             * copy-on-write list lets the test thread read it while other threads add to it.
             */
            val updated = CopyOnWriteArrayList<Int>()
        }
    }

    @Test
    @Config(shadows = [Launcher::class])
    fun refreshMenuRedrawsTheWidgetsOnTheHomeScreen() {
        save(7, WidgetType.NORMAL, 1)
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        // Registers a provider and binds widget 7 to it in the shadow AppWidgetManager, so the
        // saved widget is also one placed on the home screen.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, GifPictureWidgetProvider23::class.java) }
        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).addBoundWidget(7, info)
        val activity = open()

        activity.binding.toolbar.menu.performIdentifierAction(R.id.force_refresh_widget, 0)

        // The refresh is not finished when the menu action returns, so the test waits until the
        // shadow has recorded an update.
        waitUntil { Launcher.updated.isNotEmpty() }
        // Exactly one update is recorded, for widget 7, the only widget saved and bound.
        assertEquals(listOf(7), Launcher.updated)
    }

    @Test
    fun settingsMenuOpensSettingsScreen() {
        val activity = open()
        val toolbar = activity.binding.toolbar
        toolbar.menu.performIdentifierAction(R.id.settings, 0)

        val intent = shadowOf(activity).nextStartedActivity
        // The started intent is resolved through the package manager, so the check holds whether
        // the intent names SettingsActivity by component or by action.
        val resolved = activity.packageManager.resolveActivity(intent, 0)
        assertEquals(SettingsActivity::class.java.name, resolved!!.activityInfo.name)
        // The settings item starts exactly one activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

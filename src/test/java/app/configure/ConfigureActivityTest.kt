package app.configure

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import app.binding.PickerScreenBinding
import com.dalvanex.picturewidget.GifPictureWidgetProvider23
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.config.ConfigureActivity
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog
import com.video.widget.zwh.videowidget.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import widget.WidgetRenderer
import java.io.File

/**
 * The configure screen opened by the launcher with appWidgetId: photos added to the strip, save
 * behind the Pro check. (Ran green in a trial build with the link/settings/main screens compiled.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfigureActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        stopKoin()
        // BillingManager keeps one instance per process; each test starts unpaid.
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        startKoin { androidContext(app); modules(module { single<WidgetRenderer> { db.widgetFrameDao() }; single { JobManager(app) } }) }
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, GifPictureWidgetProvider23::class.java) }
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(5, info)
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun openWithTwoPhotos(): ConfigureActivity {
        val activity = Robolectric.buildActivity(ConfigureActivity::class.java, Intent().putExtra("appWidgetId", 5)).setup().get()
        idle(50)
        val photos = listOf("a", "b").map { name ->
            val file = File(app.cacheDir, "$name.png")
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        activity.addUris(*photos.toTypedArray())
        idle(20)
        assertEquals(2, (activity.binding.value as PickerScreenBinding).itemList.adapter!!.itemCount)
        return activity
    }

    private fun confirm(activity: ConfigureActivity) {
        (activity.binding.value as PickerScreenBinding).toolbar.menu.performIdentifierAction(R.id.confirm, 0)
        idle(100)
    }

    @Test
    fun proUserSavesTheWidgetAndReturnsItsId() {
        val activity = openWithTwoPhotos()
        BillingManager.getInstance(app).proState.value = true
        confirm(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(5, shadowOf(activity).resultIntent.getIntExtra("appWidgetId", 0))
        assertEquals(2, db.widgetFrameDao().findByAppWidgetId(5)!!.images.size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun userWithoutProGetsThePurchaseDialogAndNothingIsSaved() {
        val activity = openWithTwoPhotos()
        confirm(activity)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("membership_purchase") is MembershipPurchaseDialog)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(db.widgetFrameDao().findByAppWidgetId(5))
    }

    @Test
    fun removingTheWidgetClosesItsOpenConfigureScreen() {
        val activity = Robolectric.buildActivity(ConfigureActivity::class.java, Intent().putExtra("appWidgetId", 5)).setup().get()
        idle(20)
        GifPictureWidgetProvider23().onDeleted(app, intArrayOf(5))
        idle(20)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Drives ConfigureActivity under Robolectric for widget 5, which setUp binds to
 * GifPictureWidgetProvider23. Koin serves an in-memory AppDatabase's frame DAO as WidgetRenderer.
 * openWithTwoPhotos feeds two generated PNGs back as the picker's result, and confirm taps the
 * toolbar's confirm item. Each test then checks the activity's result, whether it is finishing,
 * and the rows that the same DAO returns. Pro is switched on only by setting BillingManager's
 * proState, so a test that leaves it alone runs as a user without Pro.
 */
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
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.binding.PickerScreenBinding
import app.media.model.MediaResource
import com.dalvanex.picturewidget.GifPictureWidgetProvider23
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.config.ConfigureActivity
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.dalvanex.picturewidget.link.InstalledAppActivity
import com.dalvanex.picturewidget.link.UrlInputActivity
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog
import com.video.widget.zwh.videowidget.app.R
import io.github.leavesczy.matisse.MatisseActivity
import model.LinkInfo
import model.LinkType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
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
        // Stops any Koin still running, because startKoin below fails while one is already
        // started.
        stopKoin()
        // BillingManager keeps one instance per process; each test starts unpaid.
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Main-thread queries are allowed because the assertions read the DAO directly on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // WidgetRenderer resolves to the same DAO that the assertions query, so whatever the
        // screen saves is what they read.
        startKoin { androidContext(app); modules(module { single<WidgetRenderer> { db.widgetFrameDao() }; single { JobManager(app) } }) }
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, GifPictureWidgetProvider23::class.java) }
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        // Widget 5 is registered as bound to the photo provider; every test passes 5 as
        // appWidgetId.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(5, info)
    }

    @After
    fun tearDown() {
        stopKoin()
        // Koin is stopped before the database closes, and each setUp builds both again.
        db.close()
    }

    /**
     * Each round runs the main looper's queued tasks, then sleeps 20 ms so background work can
     * post back; idle(50) waits at least one second.
     */
    private fun idle(times: Int) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** The activity this screen started for a result with the given class (its own permission request may come first). */
    private fun started(activity: Activity, type: Class<*>): Intent =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.component?.className == type.name }.intent

    /** Two photos picked through the add control that a new widget shows; then the strip holds them and its add tile. */
    private fun openWithTwoPhotos(): ConfigureActivity {
        // setup() takes the activity through create, start and resume, with appWidgetId 5 in its
        // intent.
        val activity = Robolectric.buildActivity(ConfigureActivity::class.java, Intent().putExtra("appWidgetId", 5)).setup().get()
        idle(50)
        val binding = activity.binding.value as PickerScreenBinding
        // The add control shows only while the strip is empty; a later assertion checks that it
        // hides once the photos arrive.
        assertTrue(binding.leftIcon.isShown)
        binding.leftIcon.performClick()
        val photos = listOf("a", "b").map { name ->
            val file = File(app.cacheDir, "$name.png")
            // A 40 x 30 bitmap of one colour, saved as PNG, gives each photo a real file that can
            // be decoded.
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            MediaResource(0, "", "", Uri.fromFile(file), file.path, file.name, "image/png")
        }
        val picker = started(activity, MatisseActivity::class.java)
        // The picker's result carries the photos as a parcelable list stored under MediaResource's
        // class name.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(MediaResource::class.java.name, ArrayList(photos)))
        idle(20)
        // Three items: the two photos and the add tile after them.
        assertEquals(3, binding.itemList.adapter!!.itemCount)
        assertFalse(binding.leftIcon.isShown)
        // More photos come through the strip's add tile.
        val addTile = binding.itemList.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(addTile.isShown)
        addTile.performClick()
        // The second picker launch is taken off the queue but gets no result, so the strip keeps
        // two photos.
        started(activity, MatisseActivity::class.java)
        return activity
    }

    private fun confirm(activity: ConfigureActivity) {
        (activity.binding.value as PickerScreenBinding).toolbar.menu.performIdentifierAction(R.id.confirm, 0)
        idle(100)
    }

    @Test
    fun proUserSavesTheWidgetAndReturnsItsId() {
        val activity = openWithTwoPhotos()
        // Pro is granted after the screen has opened, so the Pro check must read the state at save
        // time.
        BillingManager.getInstance(app).proState.value = true
        confirm(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // RESULT_OK with the same appWidgetId in the result intent is what the launcher expects
        // back from a configure screen.
        assertEquals(5, shadowOf(activity).resultIntent.getIntExtra("appWidgetId", 0))
        // Only the two photos are stored; the add tile is not an image.
        assertEquals(2, db.widgetFrameDao().findByAppWidgetId(5)!!.images.size)
        assertTrue(activity.isFinishing)
    }

    /**
     * Robolectric's Activity shadow ends a back press in its own finish(), past the activity's override; on a
     * device the system answers the back press of this (non-launcher) screen with the activity's finish().
     */
    @Implements(Activity::class)
    class DeviceBackShadow : ShadowActivity() {
        @Implementation
        public override fun onBackPressed() = realActivity.finish()
    }

    @Test
    @Config(shadows = [DeviceBackShadow::class])
    fun userWithoutProGetsThePurchaseDialogNothingIsSavedAndTheBackArrowClosesTheScreen() {
        val activity = openWithTwoPhotos()
        confirm(activity)
        // Without Pro, confirming shows the purchase dialog under the tag membership_purchase
        // instead of saving.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("membership_purchase") is MembershipPurchaseDialog)
        // RESULT_CANCELED is the result an activity has until it sets one, so this shows that
        // nothing was returned.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(db.widgetFrameDao().findByAppWidgetId(5))
        // The user closes the dialog and leaves through the toolbar's back arrow; the temp folder goes too.
        (activity.supportFragmentManager.findFragmentByTag("membership_purchase") as DialogFragment).dismiss()
        // idle(2) lets the dismiss transaction run before the back arrow is looked up.
        idle(2)
        // The temp folder is created only now, so its removal can only come from leaving the
        // screen.
        val temp = File(app.cacheDir, "temp").apply { mkdirs(); File(this, "download.gif").writeText("gif") }
        val toolbar = (activity.binding.value as PickerScreenBinding).toolbar
        // The navigation button has no id, so it is found as the Toolbar child ImageButton whose
        // drawable is the navigation icon.
        val back = (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton && it.drawable === toolbar.navigationIcon }
        assertTrue(back.isShown)
        back.performClick()
        // Checked without idling, so the back arrow has to finish the screen within the click
        // itself.
        assertTrue(activity.isFinishing)
        assertFalse(temp.exists())
    }

    /** Taps the link card and the sheet's row of that link type. */
    private fun pickLinkType(activity: ConfigureActivity, type: LinkType) {
        val card = activity.findViewById<View>(R.id.card_link)!!
        assertTrue(card.isShown)
        card.performClick()
        idle(2)
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)!!
        // Row positions follow LinkType's ordinals, so the sheet must list the types in
        // declaration order.
        rows.findViewHolderForAdapterPosition(type.ordinal)!!.itemView.performClick()
        idle(2)
    }

    @Test
    fun linkFromTheCardsSheetIsShownOnTheCardAndSaved() {
        val activity = openWithTwoPhotos()
        pickLinkType(activity, LinkType.OPEN_APP)
        val apps = started(activity, InstalledAppActivity::class.java)
        // The installed-app picker has to be told which widget the link belongs to.
        assertEquals(5, apps.getIntExtra("appWidgetId", 0))
        val appLink = LinkInfo(5, LinkType.OPEN_APP, "Camera", "com.example.camera", "com.example.camera")
        shadowOf(activity).receiveResult(apps, Activity.RESULT_OK, Intent().putExtra("linkInfo", appLink))
        idle(2)
        assertEquals("com.example.camera", activity.findViewById<TextView>(R.id.tv_link_content)!!.text.toString())

        pickLinkType(activity, LinkType.OPEN_URL)
        val urlIntent = started(activity, UrlInputActivity::class.java)
        // The URL screen is built from the very intent the configure screen sent. Its result code
        // and intent are handed back through receiveResult, because Robolectric does not route
        // results between activities.
        val urlScreen = Robolectric.buildActivity(UrlInputActivity::class.java, urlIntent).setup().get()
        urlScreen.binding.editText.setText("https://example.com")
        urlScreen.binding.toolbar.menu.performIdentifierAction(R.id.confirm, 0)
        shadowOf(activity).receiveResult(urlIntent, shadowOf(urlScreen).resultCode, shadowOf(urlScreen).resultIntent)
        idle(2)
        assertEquals("https://example.com", activity.findViewById<TextView>(R.id.tv_link_content)!!.text.toString())

        // Pro is granted only now, after both links have been picked.
        BillingManager.getInstance(app).proState.value = true
        confirm(activity)
        // The URL link has replaced the app link picked first, so only the URL link is stored.
        val saved = db.widgetFrameDao().findByAppWidgetId(5)!!.link!!
        assertEquals(LinkType.OPEN_URL, saved.type)
        assertEquals("https://example.com", saved.link)
    }

    @Test
    fun removingTheWidgetClosesItsOpenConfigureScreen() {
        val activity = Robolectric.buildActivity(ConfigureActivity::class.java, Intent().putExtra("appWidgetId", 5)).setup().get()
        idle(20)
        // The provider's onDeleted is called directly, as when the widget is removed; the screen
        // open for widget 5 must finish within idle(20).
        GifPictureWidgetProvider23().onDeleted(app, intArrayOf(5))
        idle(20)
        assertTrue(activity.isFinishing)
    }
}

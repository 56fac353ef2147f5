/*
 * Drives the settings screen through its rows: membership and purchase dialogs backed by
 * BillingManager, the auto-refresh interval and its periodic job, and defaults for new widgets
 * kept in the settings preferences. It also covers the battery exemption switch, the about row and
 * cache clearing. Each test opens the activity, clicks rows through the view binding, and pumps
 * the main looper with idle so background results arrive before the assertions. tearDown stops
 * Koin, clears the billing singleton and closes the shared database so no state reaches the next
 * test.
 */
package com.dalvanex.picturewidget.setting

import android.app.Application
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.app.Activity
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import app.configure.ConfigureViewModel
import app.configure.LoadState
import com.android.billingclient.api.BillingClient
import com.dalvanex.picturewidget.GifPictureWidgetProvider23
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.common.view.ItemSelectionDialog
import com.dalvanex.picturewidget.core.database.AppDatabase
import com.dalvanex.picturewidget.setting.activity.SettingsActivity
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog
import com.dalvanex.picturewidget.video.ProUpgradeDialogFragment
import com.video.widget.zwh.videowidget.app.R
import java.io.File
import model.AutoRefreshInterval
import model.RadiusUnit
import model.ScaleType
import model.WidgetType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.binding.SettingsBinding

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * Read on each use, because Robolectric gives every test its own Application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: SettingsActivity
    /**
     * The activity's binding is cast to SettingsBinding to reach the individual rows.
     */
    private val binding get() = activity.binding as SettingsBinding
    /**
     * The preference file the assertions expect the screen's choices to land in.
     */
    private val prefs get() = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        stopKoin()
        resetBilling()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /** getInstance keeps one manager per process; no test starts from another's purchase. */
    private fun resetBilling() =
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    private fun open() {
        // setup takes the activity through create, start, resume and visible before the first
        // idle.
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
    }

    private fun idle() {
        // Five passes of idle plus a 20 ms sleep give background work about 100 ms to post its
        // results. It has no condition, so slower work needs its own loop, as in the defaults
        // test.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun pick(item: Any) {
        // The row click is expected to have just shown an ItemSelectionDialog, and it must still
        // be showing.
        val dialog = ShadowDialog.getLatestDialog() as ItemSelectionDialog<*>
        assertTrue(dialog.isShowing)
        val list = dialog.findViewById<RecyclerView>(com.dalvanex.picturewidget.common.R.id.rv_list)!!
        // measure(0, 0) passes an unspecified spec for both dimensions, and the 1000 by 2000
        // layout binds every option row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The row to click is found by the item's index among its enum's declared constants. For
        // example, HOUR_1 is clicked at its position in AutoRefreshInterval, so the dialog must
        // list every constant in declared order.
        val values = (item as Enum<*>).declaringJavaClass.enumConstants
        list.findViewHolderForAdapterPosition(values.indexOf(item))!!.itemView.performClick()
        idle()
    }

    /**
     * Formats a string resource with arguments, the same way the screen's texts are built.
     */
    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun freeUserGetsThePurchaseDialogAndBuyLeavesThemFree() {
        open()
        // Before any purchase, the membership row reads as free.
        assertEquals(text(R.string.membership_free), binding.membershipText.text.toString())
        binding.membershipRow.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("membership_purchase") as MembershipPurchaseDialog
        // The price is read from the manager's loaded details, so the title check does not depend
        // on a fixed amount.
        val price = BillingManager.getInstance(app).skuDetailsState.value!![BillingManager.SKU_ID_MONTHLY_PRO]!!.price
        assertEquals(text(R.string.pro_per_month, price), dialog.binding!!.titleText.text.toString())
        dialog.binding!!.monthlyCard.performClick()
        assertEquals(MembershipPurchaseDialog.MembershipPlan.MONTHLY, dialog.selectedPlan)
        // Without approveNextPurchase, going through the dialog's buy button leaves proState false
        // and the row still free.
        dialog.binding!!.purchaseButton.performClick()
        idle()
        assertEquals(false, BillingManager.getInstance(app).proState.value)
        assertEquals(text(R.string.membership_free), binding.membershipText.text.toString())
    }

    @Test
    fun upgradeInTheVideoScreensProDialogOpensTheMembershipDialog() {
        open()
        val upgrade = ProUpgradeDialogFragment()
        // The video screen's upgrade dialog is shown on this activity. Its upgrade button must
        // lead to the dialog tagged membership_purchase.
        upgrade.show(activity.supportFragmentManager, "ProUpgradeDialogFragment")
        idle()
        upgrade.binding.btnUpgrade.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("membership_purchase") is MembershipPurchaseDialog)
    }

    @Test
    fun approvedPurchaseShowsProAndRestoreReportsSuccess() {
        open()
        binding.membershipRow.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("membership_purchase") as MembershipPurchaseDialog
        // Approving first makes this purchase succeed, so the row turns pro and the later restore
        // finds a purchase.
        BillingClient.approveNextPurchase()
        dialog.binding!!.purchaseButton.performClick()
        idle()
        assertEquals(text(R.string.is_membership_pro), binding.membershipText.text.toString())
        binding.restoreRow.performClick()
        idle()
        assertEquals(text(R.string.pro_restore_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun intervalIsSavedAndSchedulesOrCancelsTheRefreshJob() {
        open()
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        binding.intervalRow.performClick()
        pick(AutoRefreshInterval.HOUR_1)
        // The interval's value is both the stored preference and the job's intervalMillis, so it
        // is in milliseconds.
        assertEquals(AutoRefreshInterval.HOUR_1.value, prefs.getLong("autoRefreshInterval", 0))
        val job = scheduler.getPendingJob(JobManager.PERIODIC_UPDATE_JOB_ID)!!
        assertEquals(AutoRefreshInterval.HOUR_1.value, job.intervalMillis)
        // The job is persisted, so JobScheduler keeps it across a reboot.
        assertTrue(job.isPersisted)
        assertEquals(text(R.string.auto_refresh_widget_interval_description, text(AutoRefreshInterval.HOUR_1.titleRes)),
            binding.autoRefreshDescription.text.toString())
        binding.intervalRow.performClick()
        // Choosing NONE stores -1, removes the pending job and turns the switch off.
        pick(AutoRefreshInterval.NONE)
        assertEquals(-1L, prefs.getLong("autoRefreshInterval", 0))
        assertNull(scheduler.getPendingJob(JobManager.PERIODIC_UPDATE_JOB_ID))
        assertFalse(binding.autoRefreshSwitch.isChecked)
    }

    @Test
    fun scaleTypeRadiusAndUnitAreSavedForNewWidgets() {
        open()
        binding.radiusRow.performClick()
        pick(ScaleType.FIT_CENTER)
        binding.scaleTypeRow.performClick()
        pick(RadiusUnit.ANGLE)
        // Setting the slider to 20 stores 20 as the default radius. The label shows the float as
        // 20.0 followed by the unit's label.
        binding.intervalSlider.value = 20f
        idle()
        assertEquals(ScaleType.FIT_CENTER.name, prefs.getString("defaultWidgetScaleType", null))
        assertEquals(RadiusUnit.ANGLE.value, prefs.getString("defaultWidgetRadiusUnit", null))
        assertEquals(20f, prefs.getFloat("defaultWidgetRadius", 0f))
        assertEquals("20.0" + RadiusUnit.ANGLE.unitLabel, binding.valueText.text.toString())
        assertEquals(text(ScaleType.FIT_CENTER.titleRes), binding.countText.text.toString())

        // A new widget's configure screen starts from these defaults.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, GifPictureWidgetProvider23::class.java) }
        // Widget 5 is bound and has nothing saved for it, so the view model falls back to the
        // stored defaults.
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(5, info)
        val configure = ConfigureViewModel(app, 5, WidgetType.NORMAL)
        // ConfigureViewModel loads asynchronously; the loop idles for up to 5 seconds until it
        // reports SHOW_CONTENT.
        val end = System.currentTimeMillis() + 5000
        while (configure.loadState.value != LoadState.SHOW_CONTENT && System.currentTimeMillis() < end) {
            idle()
        }
        assertEquals(20f, configure.radius.value)
        assertEquals(RadiusUnit.ANGLE, configure.radiusUnit.value)
        assertEquals(ScaleType.FIT_CENTER, configure.photoScaleType.value)
    }

    @Test
    fun batteryRowAsksForTheExemptionAndShowsTheAnswer() {
        open()
        // The switch is off while the package is not exempt.
        assertFalse(binding.optionSwitch.isChecked)
        binding.batteryRow.performClick()
        // Because the package is not exempt, the row asks directly with the request action.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.action)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Feeding back RESULT_OK after marking the package exempt makes the screen read the
        // exemption again and check the switch.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(binding.optionSwitch.isChecked)
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsPage() {
        open()
        // The subtitle shows the versionName that the package manager reports for this package.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, binding.subtitleText.text.toString())
        binding.aboutRow.performClick()
        // The about row starts an activity whose data is the page address.
        assertEquals("https://docs.app.example/videowidget", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun clearCacheDeletesTheCacheAndShowsTheNewSize() {
        // A 2048-byte file gives 2048 / 1024 = 2 kilobytes, shown with two decimals as 2.00KB.
        File(app.cacheDir, "picture.gif").writeBytes(ByteArray(2048))
        open()
        assertEquals("2.00KB", binding.primaryText.text.toString())
        binding.cacheRow.performClick()
        // Idling lets the deletion and the size refresh finish, after which the file is gone and
        // the size reads 0.00KB.
        idle()
        assertFalse(File(app.cacheDir, "picture.gif").exists())
        assertEquals("0.00KB", binding.primaryText.text.toString())
    }
}

/*
 * Checks the billing manager's connect, purchase and restore flows. The manager's process-wide
 * singleton is cleared through reflection before and after every test. Each test calls the
 * manager, pumps the main looper with idleUntil until billing results have arrived, and then
 * asserts on proState, skuDetailsState or the latest toast.
 */
package com.dalvanex.picturewidget.common

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private lateinit var manager: BillingManager

    @Before
    fun setUp() {
        // getInstance keeps one manager per process; each test starts from a fresh one.
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        manager = BillingManager.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // No purchase is left behind for the next test class.
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs the main looper's queued work and then sleeps 20 ms so background threads can post
     * results. It repeats until done returns true or 5 seconds pass. At least one pass always
     * runs, so a condition of true gives exactly one idle. Reaching the timeout does not fail the
     * test; the assertions that follow do.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun startConnectLeavesTheUserUnpaidAndLoadsPrices() {
        manager.startConnect()
        idleUntil { true }
        assertEquals(false, manager.proState.value)
        assertEquals(true, manager.isProStateLoaded)
        assertEquals("$1.99", manager.skuDetailsState.value!![BillingManager.SKU_ID_MONTHLY_PRO]!!.price)
    }

    @Test
    fun onlyAnApprovedPurchaseMakesTheUserPro() {
        // The activity is constructed without running any lifecycle step and is only passed to
        // startPurch.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        manager.startConnect()
        manager.startPurch(activity, BillingManager.SKU_ID_MONTHLY_PRO)
        idleUntil { true }
        // Without an approval, the purchase attempt leaves proState false.
        assertEquals(false, manager.proState.value)

        BillingClient.approveNextPurchase()
        manager.startPurch(activity, BillingManager.SKU_ID_MONTHLY_PRO)
        // Waits on proState itself, so the approved result can take several looper passes to
        // arrive.
        idleUntil { manager.proState.value == true }
        assertEquals(true, manager.proState.value)
    }

    @Test
    fun restoreWithoutPurchasesReportsFailure() {
        // restore is called from a coroutine, and the main looper is pumped until the job
        // completes, so any toast it posts through the main thread is delivered before the check.
        val job = GlobalScope.launch { manager.restore() }
        idleUntil { job.isCompleted }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.pro_restore_fail),
            ShadowToast.getTextOfLatestToast()
        )
    }
}

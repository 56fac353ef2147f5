package viewmodel

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import app.ui.DeferredAction
import com.android.billingclient.api.BillingClient
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.common.battery.KeepService
import com.dalvanex.picturewidget.common.battery.impl.KeepServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.WidgetSettings

/** The settings view model as SettingsActivity gets it (DeferredAction kind 2, Koin). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetBilling()
        startKoin {
            androidContext(app)
            modules(module {
                single { JobManager(get()) }
                single<KeepService> { KeepServiceImpl(get()) }
                factory { WidgetSettings(app) }
                factory { BillingManager.getInstance(get()) }
                viewModel { MainViewModel(get(), get(), get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        resetBilling()
    }

    /** getInstance keeps one manager per process; no test starts from another's purchase. */
    private fun resetBilling() =
        BillingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun readyIsTheProStateNotTheEndOfLoading() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = DeferredAction(activity, null, null, null, 2).invoke() as MainViewModel
        val billing = BillingManager.getInstance(app)
        billing.startConnect()
        idle()
        assertEquals(false, viewModel.ready.value)

        BillingClient.approveNextPurchase()
        billing.startPurch(Robolectric.buildActivity(Activity::class.java).get(), BillingManager.SKU_ID_YEARLY_PRO)
        idle()
        assertEquals(true, viewModel.ready.value)
    }
}

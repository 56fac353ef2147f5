/*
 * Keeps settings-screen state in LiveData and a StateFlow, filled from the settings repository
 * when the view model is created. The init coroutine loads the values in sequence, reading storage
 * on the IO dispatcher and assigning on the launching context. It then links Pro state to the job
 * manager and finally writes each defaultRadius change back to the repository.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.common.battery.KeepService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AutoRefreshInterval
import model.RadiusUnit
import model.ScaleType
import settings.WidgetSettings

class MainViewModel(
    val repository: WidgetSettings,
    val jobManager: JobManager,
    private val keepService: KeepService,
    private val billingManager: BillingManager,
) : ViewModel() {
    /**
     * Shown until loadSizeText assigns the repository's formatted cache size.
     */
    val sizeText = MutableLiveData("0.00KB")
    val autoRefreshInterval = MutableLiveData(AutoRefreshInterval.NONE)
    val batteryIgnored = MutableLiveData(false)
    /**
     * The Pro state, which the settings binding reads as ready.
     */
    val ready = billingManager.proState
    val defaultRadius = MutableStateFlow<Float>(0.0f)
    val radiusUnit = MutableLiveData(RadiusUnit.LENGTH)
    val scaleType = MutableLiveData(ScaleType.CENTER_CROP)

    init {
        viewModelScope.launch {
            batteryIgnored.value = keepService.isIgnoringBatteryOptimizations()
            loadAutoRefreshInterval()
            loadSizeText()
            loadDefaultRadiusAndScaleType()
            // Passes each Pro state change to the job manager, including the current one if it is
            // already set.
            billingManager.proState.observeForever { isPro ->
                jobManager.onProStateChanged(isPro)
            }
            // collect never returns, so this must stay last; the StateFlow emits its current value
            // first, so the radius just loaded is saved back once.
            defaultRadius.collect { radius ->
                repository.saveDefaultRadius(radius)
            }
        }
    }

    suspend fun loadAutoRefreshInterval() {
        val intervalLong = withContext(Dispatchers.IO) {
            repository.loadAutoRefreshInterval()
        }
        // first throws NoSuchElementException when the stored interval matches no entry's value.
        autoRefreshInterval.value = AutoRefreshInterval.values().first { it.value == intervalLong }
    }

    suspend fun loadSizeText() {
        val readableFileSize = withContext(Dispatchers.IO) {
            repository.loadCacheSize()
        }
        sizeText.value = readableFileSize
    }

    suspend fun loadDefaultRadiusAndScaleType() {
        val storedRadius = withContext(Dispatchers.IO) { repository.loadDefaultRadius() }
        defaultRadius.value = storedRadius.radius
        radiusUnit.value = storedRadius.unit

        scaleType.value = withContext(Dispatchers.IO) {
            repository.loadDefaultScaleType()
        }
    }
}

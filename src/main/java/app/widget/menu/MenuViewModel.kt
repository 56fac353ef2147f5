/*
 * Holds the main screen's state. It keeps a lazily created tips LiveData, a Koin-injected lazy
 * WidgetDao, and a LiveData of widget pages fed by updatePagingData. On creation it starts
 * ObserveFlowJob in viewModelScope.
 */
package app.widget.menu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.task.TaskDispatcher
import com.dalvanex.picturewidget.App
import com.dalvanex.picturewidget.common.battery.KeepServiceKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.WidgetSaveRequest
import org.koin.java.KoinJavaComponent
import tip.TipItem
import widget.WidgetDao

/**
 * The main screen's state: the tips above the grid and the saved widgets, page by page.
 */
class MenuViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val tipItems: Lazy<MutableLiveData<List<TipItem>>> = lazy { MutableLiveData<List<TipItem>>() }

    @JvmField
    val dao: Lazy<WidgetDao> = KoinJavaComponent.inject<WidgetDao>(WidgetDao::class.java)

    private val pagingData = MutableLiveData<PagingData<WidgetSaveRequest>>()

    init {
        // viewModelScope cancels this job when the view model is cleared.
        viewModelScope.launch {
            ObserveFlowJob(this@MenuViewModel).execute()
        }
    }

    fun widgetPages(): LiveData<PagingData<WidgetSaveRequest>> = pagingData

    /**
     * The battery tip only while the app is not exempt from battery optimisation, then the
     * add-widget tip.
     */
    suspend fun refreshTips(app: App) {
        val tips = ArrayList<TipItem>()
        if (!KeepServiceKt.isIgnoringBatteryOptimizations(app)) {
            tips.add(TipItem.IGNORE_BATTERY_OPTIMIZATIONS)
        }
        tips.add(TipItem.ADD_WIDGET)
        // Reading tipItems.value creates the LiveData if needed; setting its value must happen on
        // the main thread.
        tipItems.value.value = tips
    }

    @Suppress("UNCHECKED_CAST")
    fun createPagerFlow(): Flow<PagingData<WidgetSaveRequest>> =
        Pager(PagingConfig(pageSize = 20)) {
            TaskDispatcher(18, this).invoke() as PagingSource<Int, WidgetSaveRequest>
        }.flow

    fun updatePagingData(data: PagingData<WidgetSaveRequest>) {
        // LiveData's setter requires the main thread; off-main callers would need postValue.
        pagingData.value = data
    }
}

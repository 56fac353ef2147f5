/*
 * Handles the main activity's toolbar menu and an activity result. The force-refresh item gives
 * haptic feedback and schedules a widget update through the lazily created job manager. The
 * settings item opens a settings screen with an ACTION_VIEW intent. Any activity result relaunches
 * tip refreshing in the view model's scope.
 */
package app.widget.menu

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.video.widget.zwh.videowidget.app.R
import com.dalvanex.picturewidget.App
import com.dalvanex.picturewidget.common.JobManager
import com.dalvanex.picturewidget.common.ktx.HapticExtKt
import com.dalvanex.picturewidget.main.MainActivity
import kotlinx.coroutines.launch

/**
 * One instance serves as both the toolbar click listener and the Boolean activity-result callback.
 */
class MainMenuListener(val activity: MainActivity) : androidx.appcompat.widget.Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Boolean> {

    /**
     * The result value is ignored, so the tips are rebuilt on any result; the rebuild is cancelled with
     * viewModelScope.
     */
    override fun onActivityResult(result: Boolean) {
        with(activity) {
            val model = viewModel
            // refreshTips takes the App instance, taken from the view model's application.
            val app = model.getApplication<App>()
            model.viewModelScope.launch {
                model.refreshTips(app)
            }
        }
    }

    /**
     * Returns true for every item, including unmatched ones, so each click counts as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity) {
            when (item.itemId) {
                R.id.force_refresh_widget -> {
                    // 强制更新小部件时震动提示
                    HapticExtKt.performHapticFeedback(binding.toolbar)
                    (jobManagerLazy.value as JobManager).scheduleUpdateWidgetJob()
                }
                R.id.settings -> {
                    // startActivity throws ActivityNotFoundException if nothing resolves this
                    // custom-scheme URI.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("appwidget://videowidget/settings/main")
                        )
                    )
                }
                else -> Unit
            }
            return true
        }
    }

}

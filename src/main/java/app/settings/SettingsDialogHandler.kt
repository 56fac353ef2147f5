package app.settings

import com.dalvanex.picturewidget.common.view.ItemSelectionDialog
import com.dalvanex.picturewidget.setting.activity.SettingsActivity
import kotlin.jvm.internal.Lambda
import model.AutoRefreshInterval
import model.RadiusUnit
import model.ScaleType

/**
 * index picks which setting is being chosen; dialog and item must match the casts of that branch.
 * The dialog is dismissed in every branch.
 */
class SettingsDialogHandler(private val activity: SettingsActivity, val index: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(dialog: Any?, item: Any?): Unit {
        when (index) {
            0 -> {
                with(activity) {
                    val d = dialog as ItemSelectionDialog<*>
                    val it = item as AutoRefreshInterval
                    viewModel.run {
                        sortOrder.value = it
                        // The interval is persisted in milliseconds.
                        repository.preferences.edit().putLong(
                            "autoRefreshInterval",
                            it.value
                        ).apply()
                        // Job 101 is cancelled before rescheduling, so at most one periodic job
                        // exists; NONE leaves it cancelled.
                        jobManager.cancelJob(101)
                        if (it != AutoRefreshInterval.NONE) {
                            jobManager.schedulePeriodicUpdateWidgetJob(it.value)
                        }
                    }
                    d.dismiss()
                }
            }

            1 -> {
                with(activity) {
                    val d = dialog as ItemSelectionDialog<*>
                    val it = item as RadiusUnit

                    viewModel.run {
                        // Selecting the current unit changes nothing; a new unit first resets
                        // progress to 0.
                        if (lengthMode.value != it) {
                            progress.value = 0f
                            lengthMode.value = it
                            repository.preferences.edit()
                                .putString("defaultWidgetRadiusUnit", it.value)
                                .apply()
                        }
                    }
                    d.dismiss()
                }
            }

            else -> {
                with(activity) {
                    val d = dialog as ItemSelectionDialog<*>
                    val it = item as ScaleType
                    viewModel.run {
                        val currentScaleType = scaleType
                        // Re-selecting the same scale type skips the preference write.
                        if (currentScaleType.value != it) {
                            currentScaleType.value = it
                            // Stored by enum name, so renaming a ScaleType constant breaks reading
                            // saved values.
                            repository.preferences.edit()
                                .putString("defaultWidgetScaleType", it.name)
                                .apply()
                        }
                    }
                    d.dismiss()
                }
            }
        }
    }
}

/*
 * Applies the choice made in one of three settings picker dialogs, selected by index: 0 for the
 * auto-refresh interval, 1 for the radius unit, and any other value for the scale type. It extends
 * Lambda with arity 2 and implements Function2, receiving the dialog and the chosen item as
 * untyped arguments that each branch casts. Each branch writes the view model's observable value,
 * stores the choice in shared preferences with apply(), and dismisses the dialog. The interval
 * branch always writes and reschedules; the other two write only when the choice differs from the
 * current value.
 */
package app.settings

import com.dalvanex.picturewidget.common.view.ItemSelectionDialog
import com.dalvanex.picturewidget.setting.activity.SettingsActivity
import kotlin.jvm.internal.Lambda
import model.AutoRefreshInterval
import model.RadiusUnit
import model.ScaleType

class SettingsDialogHandler(private val activity: SettingsActivity, val index: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(dialog: Any?, item: Any?): Unit {
        when (index) {
            0 -> {
                with(activity) {
                    val pickerDialog = dialog as ItemSelectionDialog<*>
                    val chosenInterval = item as AutoRefreshInterval
                    viewModel.run {
                        autoRefreshInterval.value = chosenInterval
                        // The interval is stored as its Long value even when it equals the current
                        // setting.
                        repository.preferences.edit().putLong(
                            "autoRefreshInterval",
                            chosenInterval.value
                        ).apply()
                        // Job 101 is cancelled before rescheduling, so at most one periodic job
                        // exists; NONE leaves the job cancelled.
                        jobManager.cancelJob(101)
                        if (chosenInterval != AutoRefreshInterval.NONE) {
                            // The same Long that was stored in preferences is passed as the job's
                            // period.
                            jobManager.schedulePeriodicUpdateWidgetJob(chosenInterval.value)
                        }
                    }
                    // The dialog is dismissed in every case, whatever was chosen.
                    pickerDialog.dismiss()
                }
            }

            1 -> {
                with(activity) {
                    val pickerDialog = dialog as ItemSelectionDialog<*>
                    val chosenUnit = item as RadiusUnit

                    viewModel.run {
                        // Selecting the current unit changes nothing; a new unit first resets
                        // defaultRadius to 0.
                        if (radiusUnit.value != chosenUnit) {
                            defaultRadius.value = 0f
                            radiusUnit.value = chosenUnit
                            // The unit is stored by its value string, while the scale type below
                            // is stored by its enum name, so code reading these keys must decode
                            // each one differently.
                            repository.preferences.edit()
                                .putString("defaultWidgetRadiusUnit", chosenUnit.value)
                                .apply()
                        }
                    }
                    pickerDialog.dismiss()
                }
            }

            else -> {
                with(activity) {
                    val pickerDialog = dialog as ItemSelectionDialog<*>
                    val chosenScaleType = item as ScaleType
                    viewModel.run {
                        // The observable is held in a local so the comparison and the assignment
                        // act on the same object.
                        val currentScaleType = scaleType
                        if (currentScaleType.value != chosenScaleType) {
                            currentScaleType.value = chosenScaleType
                            repository.preferences.edit()
                                .putString("defaultWidgetScaleType", chosenScaleType.name)
                                .apply()
                        }
                    }
                    pickerDialog.dismiss()
                }
            }
        }
    }
}

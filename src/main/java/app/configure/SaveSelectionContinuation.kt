/*
 * Shows the saving dialog while the view model saves the widget. On success it returns RESULT_OK
 * with the widget id and finishes the activity. A SaveWidgetException closes the dialog and shows
 * its message in a snackbar, leaving the screen open.
 */
package app.configure

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.dalvanex.picturewidget.common.SaveWidgetException
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope

/**
 * The save started from the toolbar: the saving dialog (ConfigureProvider 6) while the view model
 * saves, then RESULT_OK with the widget id and finish; a SaveWidgetException shows its message.
 */
class SaveSelectionContinuation(
    private val activity: BaseConfigureActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = activity.savingDialog.value as AlertDialog
        dialog.show()
        try {
            // This suspends until the save ends, so the result below is set only after a
            // successful save.
            activity.getViewModel().saveWidget()
            // The widget id is set in the "appWidgetId" extra.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("appWidgetId", activity.widgetId))
            dialog.dismiss()
            activity.finish()
        } catch (e: SaveWidgetException) {
            dialog.dismiss()
            // An exception without a message shows an empty snackbar.
            Snackbar.make(activity.getBinding().root, e.message ?: "", Snackbar.LENGTH_SHORT).show()
        }
    }
}

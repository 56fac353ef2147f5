/*
 * Forwards a view click to a handler chosen by kind. Kinds 12 to 15 invoke callbacks held by list
 * adapters or view holders. 16, 17 and every other value trigger a back press on the owning
 * activity's back-press dispatcher. target is cast on each click, so it must have the type its
 * kind expects or the cast throws.
 */
package app.listeners

import android.view.View
import app.settings.model.BatteryAction
import com.dalvanex.picturewidget.common.ktx.HapticExtKt
import com.dalvanex.picturewidget.link.InstalledAppActivity
import com.dalvanex.picturewidget.link.UrlInputActivity
import com.dalvanex.picturewidget.setting.activity.SettingsActivity
import widgetlist.ui.AddPhotoAdapter
import widgetlist.ui.NetworkStateViewHolder
import widgetlist.ui.SelectableViewHolder
import widgetlist.ui.TipAdapter

class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            12 -> {
                val target = target as NetworkStateViewHolder
                target.retryCallback.invoke()
            }

            13 -> {
                val target = target as AddPhotoAdapter
                // onAddClick is nullable, so a click does nothing until a callback is set.
                target.onAddClick?.invoke()
            }

            14 -> {
                val target = target as TipAdapter
                target.onButtonClick?.invoke(BatteryAction.IGNORE_BATTERY_OPTIMIZATIONS)
            }

            15 -> {
                val target = target as SelectableViewHolder
                // With no selected item the click is ignored entirely, with no haptic feedback
                // either; otherwise the feedback runs before onSelect receives the item.
                target.selectedItem?.let {
                    HapticExtKt.performHapticFeedback(view)
                    target.onSelect?.invoke(it)
                }
            }

            16 -> {
                val target = target as InstalledAppActivity
                target.onBackPressedDispatcher.onBackPressed()
            }

            17 -> {
                val target = target as UrlInputActivity
                target.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Any kind not matched above, including values below 12, lands here, so target
                // must then be a SettingsActivity.
                val target = target as SettingsActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

/*
 * When invoked, returns a new picker dialog whose title and enum values depend on kind. The dialog
 * passes the choice to a SettingsDialogHandler built with the matching kind number.
 */
package app.settings

import com.dalvanex.picturewidget.common.view.ItemSelectionDialog
import com.dalvanex.picturewidget.setting.activity.SettingsActivity
import com.video.widget.zwh.videowidget.app.R
import model.AutoRefreshInterval
import model.RadiusUnit
import model.ScaleType

/**
 * Builds the settings pickers: kind 0 the auto refresh interval, 1 the radius unit, 2 the scale
 * type. The choice goes to SettingsDialogHandler of the same kind.
 */
class SettingsInitializer(private val activity: SettingsActivity, private val kind: Int) : () -> ItemSelectionDialog<*> {
    /**
     * Every kind other than 0 or 1 falls to the scale-type branch, so an unexpected kind still
     * yields a dialog.
     */
    override fun invoke(): ItemSelectionDialog<*> = when (kind) {
        0 -> ItemSelectionDialog(activity, activity.getString(R.string.alert_title_auto_refresh_interval),
            AutoRefreshInterval.values().toList(), SettingsDialogHandler(activity, 0))
        1 -> ItemSelectionDialog(activity, activity.getString(R.string.radius_unit),
            RadiusUnit.values().toList(), SettingsDialogHandler(activity, 1))
        else -> ItemSelectionDialog(activity, activity.getString(R.string.default_scale_type),
            ScaleType.values().toList(), SettingsDialogHandler(activity, 2))
    }
}

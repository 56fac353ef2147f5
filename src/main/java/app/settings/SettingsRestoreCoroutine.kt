package app.settings

import com.dalvanex.picturewidget.setting.activity.SettingsActivity

/**
 * Takes the billing manager from billingManagerLazy, then runs restore() on it.
 */
suspend fun restoreSettings(activity: SettingsActivity){
    activity.billingManagerLazy.value.restore()
}

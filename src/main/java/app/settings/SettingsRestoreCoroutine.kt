package app.settings

import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.setting.activity.SettingsActivity

/**
 * Takes the billing manager from the activity's billingManager lazy, then runs restore() on it.
 */
suspend fun restoreSettings(activity: SettingsActivity){
    (activity.billingManager.value as BillingManager).restore()
}

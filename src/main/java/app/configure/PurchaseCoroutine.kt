/*
 * Runs instead of a save for users without Pro and shows the membership purchase dialog. The
 * dialog is built on the app-wide billing manager.
 */
package app.configure

import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog
import kotlinx.coroutines.CoroutineScope

/** Save without Pro: the membership purchase dialog instead of a save (DialogOptionListener kind 0's body). */
class PurchaseCoroutine(
    private val activity: BaseConfigureActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The application context is used, so the billing manager is not bound to this activity.
        MembershipPurchaseDialog(BillingManager.getInstance(activity.applicationContext))
            .show(activity.supportFragmentManager, "membership_purchase")
    }
}

/*
 * One click listener for each button of the purchase dialog, told apart by kind.
 */
package listeners

import android.view.View
import com.dalvanex.picturewidget.common.BillingManager
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog.MembershipPlan

/**
 * Kinds 0 to 2 select the plan of that MembershipPlan index; kind 3 buys the selected plan.
 */
class MembershipClickListener(private val dialog: MembershipPurchaseDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) {
            val sku = when (dialog.selectedPlan) {
                MembershipPlan.MONTHLY -> BillingManager.SKU_ID_MONTHLY_PRO
                MembershipPlan.YEARLY -> BillingManager.SKU_ID_YEARLY_PRO
                MembershipPlan.LIFETIME -> BillingManager.SKU_ID_ONE_TIME
            }
            // Each plan maps to one billing SKU; with no billingManager the click does nothing.
            dialog.billingManager?.startPurch(dialog.requireActivity(), sku)
        } else {
            // The kind is the index into MembershipPlan, so reordering that enum changes which
            // plan each button picks; updateCardStates then redraws the cards.
            dialog.selectedPlan = MembershipPlan.values()[kind]
            dialog.updateCardStates()
        }
    }
}

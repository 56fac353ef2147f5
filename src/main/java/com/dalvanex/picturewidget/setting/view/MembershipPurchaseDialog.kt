/*
 * Shows a bottom sheet offering three membership plans, with prices taken from the
 * BillingManager's SKU details, and highlights the plan held in selectedPlan. onCreateDialog opens
 * the sheet expanded on a transparent window. onViewCreated fills the price texts, attaches a
 * MembershipClickListener to each card and to the purchase button, and paints the first selection.
 * updateCardStates repaints all three cards from selectedPlan and uses updateCardSelection for the
 * icon and text colors inside each card, so a change to selectedPlan only shows after a call to
 * it. The binding lives from onCreateView to onDestroyView.
 */
package com.dalvanex.picturewidget.setting.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.video.widget.zwh.videowidget.app.R
import com.dalvanex.picturewidget.common.BillingManager
import settings.binding.MembershipDialogBindingBase
import listeners.MembershipClickListener

/**
 * A no-argument constructor sits beside the BillingManager one; an instance made through it has a
 * null billingManager, and the price texts then fall back as onViewCreated describes.
 */
class MembershipPurchaseDialog() : BottomSheetDialogFragment() {
    var binding: MembershipDialogBindingBase? = null
    var selectedPlan = MembershipPlan.YEARLY
    var billingManager: BillingManager? = null

    constructor(billingManager: BillingManager) : this() {
        this.billingManager = billingManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior

        behavior.apply {
            // skipCollapsed makes the sheet move between expanded and hidden without stopping in
            // the collapsed state, and fit-to-contents sizes the expanded sheet to the layout's
            // height.
            skipCollapsed = true
            setState(BottomSheetBehavior.STATE_EXPANDED)
            isFitToContents = true
        }
        // The window background is cleared so that the bg_bottom_sheet drawable set on the root
        // view in onViewCreated is what shows behind the content.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MembershipDialogBindingBase.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setPopup(this)
        view.setBackgroundResource(com.dalvanex.picturewidget.common.R.drawable.bg_bottom_sheet)

        // With a null billingManager or no SKU map, every lookup below is null: the title and
        // price texts are formatted with an empty price, and descriptionText is set to null, which
        // a TextView shows as empty.
        val skuDetailsMap = billingManager?.skuDetailsState?.value
        val monthlyProSku = skuDetailsMap?.get(BillingManager.SKU_ID_MONTHLY_PRO)
        val yearlyProSku = skuDetailsMap?.get(BillingManager.SKU_ID_YEARLY_PRO)
        val oneTimeSku = skuDetailsMap?.get(BillingManager.SKU_ID_ONE_TIME)

        binding!!.titleText.text =
            getString(com.dalvanex.picturewidget.common.R.string.pro_per_month, monthlyProSku?.price ?: "")
        binding!!.priceText.text =
            getString(com.dalvanex.picturewidget.common.R.string.pro_per_year, yearlyProSku?.price ?: "")
        binding!!.descriptionText.text = oneTimeSku?.price

        // 设置卡片点击事件
        binding!!.monthlyCard.setOnClickListener(MembershipClickListener(this, 0))

        // Indexes 0 to 2 follow the order of the cards and of MembershipPlan, and 3 marks the
        // purchase button.
        binding!!.yearlyCard.setOnClickListener(MembershipClickListener(this, 1))

        binding!!.lifetimeCard.setOnClickListener(MembershipClickListener(this, 2))

        // 设置按钮点击事件
        binding!!.purchaseButton.setOnClickListener(MembershipClickListener(this, 3))

        // 初始化选中状态
        updateCardStates()
    }

    fun resolveColor(colorRes: Int): Int {
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    /**
     * Expects the card's first child to be a ViewGroup that holds the check icon and the texts;
     * the cast and the !! on the icon lookup throw if the layout differs.
     */
    fun updateCardSelection(card: MaterialCardView, isSelected: Boolean) {
        val container = card.getChildAt(0) as ViewGroup
        val alpha = if (isSelected) {
            R.color.text_color_selected
        } else {
            R.color.text_color_unselected
        }
        val iconRes = if (isSelected) {
            R.drawable.ic_round_check_circle_24
        } else {
            R.drawable.ic_circle_unselected
        }

        // 更新图标
        val icon = container.findViewById<ImageView>(
            when (card.id) {
                // Any card whose id is neither card_monthly nor card_yearly is treated as the
                // lifetime card.
                R.id.card_monthly -> R.id.iv_monthly
                R.id.card_yearly -> R.id.iv_yearly
                else -> R.id.iv_lifetime
            }
        )!!
        icon.setImageResource(iconRes)
        icon.setColorFilter(
            if (isSelected) {
                resolveColor(R.color.text_color_selected)
            } else {
                resolveColor(R.color.text_color_unselected)
            }
        )

        // 更新文字颜色
        container.children.forEach {
            // children covers only the direct children of the container, so TextViews nested
            // deeper keep their color.
            if (it is TextView) {
                it.setTextColor(resolveColor(alpha))
            }
        }
    }

    /**
     * Resets all three cards to the unselected look first, then repaints only the one matching
     * selectedPlan, so exactly one card is highlighted after each call.
     */
    fun updateCardStates() {
        binding!!.monthlyCard.apply {
            // The stroke color is the same in both states; selection shows only through the
            // background, icon and text colors.
            strokeColor = resolveColor(R.color.card_stroke_color)
            setCardBackgroundColor(resolveColor(R.color.card_background_unselected))
            updateCardSelection(this, false)
        }
        binding!!.yearlyCard.apply {
            strokeColor = resolveColor(R.color.card_stroke_color)
            setCardBackgroundColor(resolveColor(R.color.card_background_unselected))
            updateCardSelection(this, false)
        }
        binding!!.lifetimeCard.apply {
            strokeColor = resolveColor(R.color.card_stroke_color)
            setCardBackgroundColor(resolveColor(R.color.card_background_unselected))
            updateCardSelection(this, false)
        }


        binding!!.subscriptionNote.visibility = when (selectedPlan) {
            MembershipPlan.MONTHLY, MembershipPlan.YEARLY -> View.VISIBLE
            // INVISIBLE keeps the note's space in the layout, so the sheet height does not change
            // when LIFETIME is picked.
            MembershipPlan.LIFETIME -> View.INVISIBLE
        }

        // 设置选中卡片
        when (selectedPlan) {
            MembershipPlan.MONTHLY -> {
                binding!!.monthlyCard.apply {
                    strokeColor = resolveColor(R.color.card_stroke_color)
                    setCardBackgroundColor(resolveColor(R.color.membership_pro_color))
                    updateCardSelection(this, true)
                }
            }

            MembershipPlan.YEARLY -> {
                binding!!.yearlyCard.apply {
                    strokeColor = resolveColor(R.color.card_stroke_color)
                    setCardBackgroundColor(resolveColor(R.color.membership_pro_color))
                    updateCardSelection(this, true)
                }
            }

            MembershipPlan.LIFETIME -> {
                binding!!.lifetimeCard.apply {
                    strokeColor = resolveColor(R.color.card_stroke_color)
                    setCardBackgroundColor(resolveColor(R.color.membership_pro_color))
                    updateCardSelection(this, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views; a later call to updateCardStates would throw on
        // binding!!.
        binding = null
    }

    // 会员方案，顺序与卡片一致
    enum class MembershipPlan {
        MONTHLY,
        YEARLY,
        LIFETIME
    }

    companion object {
        const val initialValue: Int = 0
    }
}

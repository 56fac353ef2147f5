/*
 * Adapts the Play Billing callbacks for purchase updates and SKU detail queries to BillingManager.
 * Each callback forwards its billing result and list unchanged to a static BillingManager method,
 * together with the manager passed in at construction.
 */
package com.dalvanex.picturewidget.common;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener, SkuDetailsResponseListener {
    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // The result and purchase list are passed on as received, with no filtering.
        BillingManager.onPurchasesUpdated(manager, result, purchases);
    }

    /** Forwards the SKU details of a query to the same BillingManager. */
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        BillingManager.onSkuDetailsResponse(manager, result, skuDetails);
    }

    /**
     * The manager set in the constructor receives every forwarded callback.
     */
    public final BillingManager manager;
}

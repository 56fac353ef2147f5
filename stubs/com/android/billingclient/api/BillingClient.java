// Stand-in for Play Billing's BillingClient (the real library can't be had here). It connects at
// once and answers unpaid: no purchases, no history, a price for every queried SKU, and a billing
// flow the user cancels, unless a test has called approveNextPurchase().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static boolean approveNext;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the next launchBillingFlow ends in a purchase of its SKU. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, "$1.99"));
        }
        detailsListener.onSkuDetailsResponse(new BillingResult(0), details);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        historyListener.onPurchaseHistoryResponse(new BillingResult(0), Collections.emptyList());
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        purchasesListener.onQueryPurchasesResponse(new BillingResult(0), Collections.emptyList());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(0));
    }

    /** Reports the outcome to the PurchasesUpdatedListener: a purchase if approved, else 1 (user cancelled). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean approved = approveNext;
        approveNext = false;
        BillingResult result = new BillingResult(approved ? 0 : 1);
        // The listener hears the outcome before this returns, whereas the library opens Play's
        // purchase screen, returns OK once it is shown and reports the outcome later.
        listener.onPurchasesUpdated(result, approved ? Collections.singletonList(new Purchase(params.skuDetails.getSku())) : null);
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            // Does nothing here, whereas the library turns on support for pending purchases.
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

// Stand-in for Play Billing's Purchase: a completed, not yet acknowledged purchase of one SKU.
package com.android.billingclient.api;

public final class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return false;
    }

    /**
     * Built from the SKU here, whereas the library's token is an opaque string issued by Google
     * Play.
     */
    public String getPurchaseToken() {
        return "token-" + sku;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}

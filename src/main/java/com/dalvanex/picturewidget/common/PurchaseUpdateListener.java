package com.dalvanex.picturewidget.common;

import java.util.ArrayList;

import w8.f_2;
import w8.i_2;

public final class PurchaseUpdateListener implements i_2 {
    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    /**
     * Forwards every purchase update, with its result and purchase list, to the BillingManager
     * given at construction.
     */
    public final void a(f_2 result, ArrayList purchases) {
        BillingManager.querySkuDetailsResult(manager, result, purchases);
    }

    public final BillingManager manager;
}

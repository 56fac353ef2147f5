// Stand-in for Play Billing's BillingResult: the response code (0 OK, 1 user cancelled).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    /**
     * Only a response code is kept; the library's result also carries a debug message.
     */
    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

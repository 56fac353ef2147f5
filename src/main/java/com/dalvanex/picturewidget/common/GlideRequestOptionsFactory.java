package com.dalvanex.picturewidget.common;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import w8.f_2;

public final class GlideRequestOptionsFactory implements Glide.RequestOptionsFactory {
    @Override
    public RequestOptions build() {
        return PhotoWidgetGlideModule.createRequestOptions();
    }

    /**
     * Hands the acknowledgement result straight to BillingManager$handlePurchase$2.
     */
    public static void handlePurchase(f_2 result) {
        BillingManager$handlePurchase$2.onAcknowledgeResult(result);
    }
}

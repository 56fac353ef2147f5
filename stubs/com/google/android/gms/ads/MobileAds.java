// Stand-in for Google Mobile Ads' MobileAds (the real SDK can't be had here): initialisation
// completes at once and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back on the caller's thread before returning, where the SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}

/*
 * Stand-in for the Giphy SDK (com.giphy.sdk:ui, not served): only what the app calls. The GIFs
 * come from a Giphy-like source at sourceUrl (system property "giphy.source.url", by default a
 * server on this machine): a plain-text list with one GIF address per line.
 */
package com.giphy.sdk.ui;

import android.content.Context;

import java.util.HashMap;

public final class Giphy {
    public static String apiKey;
    public static String sourceUrl = System.getProperty("giphy.source.url", "http://127.0.0.1:8089/gifs");

    private Giphy() {
    }

    /**
     * Keeps only the key and ignores the other arguments, where the SDK sets itself up with them.
     */
    public static void configure(Context context, String apiKey, boolean verificationMode, HashMap<String, String> metadata) {
        Giphy.apiKey = apiKey;
    }
}

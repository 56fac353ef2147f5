/*
 * Checks through PowerManager whether the application's own package, read from the application
 * context, is exempt from battery optimizations.
 */
package com.dalvanex.picturewidget.common.battery;

import android.content.Context;
import android.os.PowerManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeepServiceKt {
    public static final boolean isIgnoringBatteryOptimizations(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        // Reports false when the system gives no PowerManager, so callers treat that as not
        // exempt.
        return powerManager != null ? powerManager.isIgnoringBatteryOptimizations(
				context.getApplicationContext().getPackageName()
		) : false;
    }
}

/*
 * Gives a View one haptic pulse: performHapticFeedback uses the lighter CONTEXT_CLICK constant and
 * performHapticHeavyClick uses LONG_PRESS.
 */
package com.dalvanex.picturewidget.common.ktx;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HapticExtKt {
    public static final void performHapticFeedback(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
    }

    public static final void performHapticHeavyClick(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}

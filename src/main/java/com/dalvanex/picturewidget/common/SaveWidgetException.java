/*
 * Checked exception carrying a message that must not be null.
 */
package com.dalvanex.picturewidget.common;

import kotlin.jvm.internal.Intrinsics;

public final class SaveWidgetException extends Exception {
    public SaveWidgetException(String message) {
        super(message);
        // The null check can only run after super, so a null message throws NullPointerException
        // once the exception object has been built.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

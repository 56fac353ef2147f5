package com.dalvanex.picturewidget.common;

import ef.a_2;

/**
 * Checked exception, so code that saves a widget must handle it or declare it.
 */
public final class SaveWidgetException extends Exception {
    public SaveWidgetException(String message) {
        super(message);
        a_2.k(message, "message");
    }
}

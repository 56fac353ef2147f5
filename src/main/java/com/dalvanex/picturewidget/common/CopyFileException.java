/*
 * Checked exception that carries only a message and never a cause.
 */
package com.dalvanex.picturewidget.common;

public final class CopyFileException extends Exception {
    public CopyFileException(String message) {
        super(message);
    }
}

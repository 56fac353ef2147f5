/*
 * A process-wide debounce: canClick accepts a click only when at least 500 ms of uptime have
 * passed since the last accepted one.
 */
package app.util;

import android.os.SystemClock;

/**
 * Lets one click through per 500 ms, so a double tap does not open a screen twice.
 */
public final class ClickGuard {
    /**
     * Starting at -1000 lets the first call pass, because any uptime plus 1000 is at least 500.
     */
    private static long lastClick = -1000;

    private ClickGuard() {
    }

    public static synchronized boolean canClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }
}

/*
 * Formats a duration given in milliseconds as text.
 */
package formatting;

import java.util.Locale;

/**
 * Milliseconds as minutes, seconds and tenths: 62500 gives "01:02.5".
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long ms) {
        // Minutes do not wrap at 60, and tenths are cut rather than rounded: 3725099 gives
        // 62:05.0.
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }
}

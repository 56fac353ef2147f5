/*
 * Keeps one process-wide IdCacheManager tied to the shared c50 in c50.r, creating both lazily on
 * the first getInstance call; later calls return the same manager.
 */
package ids;

import com.google.android.gms.internal.ads.c50;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class IdCacheManager {

    public static final long CACHE_TIMEOUT_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a leading A, then 38 letters, digits, underscores or hyphens.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final c50 cache;

    public static IdCacheManager instance;

    public IdCacheManager(c50 cache) {
        this.cache = cache;
    }

    public static IdCacheManager getInstance() {
        if (c50.r == null) {
            c50.r = new c50(29);
        }
        c50 cache = c50.r;
        if (instance == null) {
            instance = new IdCacheManager(cache);
        }
        return instance;
    }
}

/*
 * Shared list of open TempCacheActivity instances, in creation order.
 */
package app.solribex;

import java.util.ArrayList;

public abstract class ActivityRegistry {
    public static final ArrayList<TempCacheActivity> activities = new ArrayList<>();
}

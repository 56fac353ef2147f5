/*
 * Forwards a path to Outline.setConvexPath to set an outline's shape.
 */
package outline.util;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineUtils {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}

/*
 * Forwards a path to Outline.setPath to set an outline's shape.
 */
package outline.util;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineSetter {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}

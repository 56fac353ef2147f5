/*
 * Supplies a Drawable for a MediaItem and reports whether one is available.
 */
package app.ui.decor;

import media.MediaItem;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getDrawable(MediaItem mediaItem);
    boolean isAvailable(MediaItem mediaItem);
}

/*
 * Allocates an ARGB_8888 bitmap of the requested size for drawing over a frame.
 */
package app.imaging;

import android.graphics.Bitmap;

/**
 * The overlay drawn over each video frame; the app adds no text or stickers, so it is blank.
 */
public final class OverlayBitmaps {
    private OverlayBitmaps() {
    }

    public static Bitmap create(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Colour 0 is fully transparent in ARGB_8888, so every pixel lets the frame beneath show
        // through.
        bitmap.eraseColor(0);
        return bitmap;
    }
}

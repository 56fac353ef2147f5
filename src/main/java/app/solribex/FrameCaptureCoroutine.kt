package app.solribex

import android.graphics.Bitmap
import android.graphics.Canvas

import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment

import app.imaging.OverlayBitmaps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Grabs the video frame at the player's current position, draws the overlay on it
 * and crops it to the crop rectangle. Falls back to a blank 640x480 frame on
 * failure; the fragment is notified either way while it is still added.
 */
internal suspend fun VideoToGifExportOptionsDialogFragment.captureFrame() {
    // Without a player, the frame at position 0 is captured.
    val currentPosition = getVideoActivity().getPlayerView().player?.currentPosition ?: 0L
    val videoPath = getVideoActivity().getVideoPath()
    try {
        @Suppress("UNCHECKED_CAST")
        val frame = withContext(Dispatchers.IO,
            FrameBitmapLoader(videoPath, currentPosition, null) as suspend CoroutineScope.() -> Bitmap)
        // The overlay is drawn onto the frame in place, before cropping, so the crop includes it.
        val canvas = Canvas(frame)
        canvas.drawBitmap(OverlayBitmaps.create(frame.width, frame.height), 0.0f, 0.0f, null)
        frameCache = getVideoActivity().getCropBounds().crop(frame)
    } catch (e: Exception) {
        e.message
        // The fallback is 640x480 and fully transparent, because eraseColor(0) clears every pixel.
        val blank = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        blank.eraseColor(0)
        frameCache = blank
    } finally {
        // This runs on success, failure and cancellation, but only while the fragment is still
        // added.
        if (isAdded) onFrameReady()
    }
}

/*
 * Builds the GIF export preview for the dialog fragment: temp directories are cleared and the
 * preview is encoded on the IO dispatcher, then the result goes into the top image view and the
 * progress bar is hidden. Any exception in those steps switches to a fallback bitmap built on the
 * Default dispatcher, which is shown the same way.
 */
package app.solribex

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the preview for [options] and shows it; if anything fails, a fallback
 * preview is rendered and shown instead. The view is only touched while the
 * fragment is added and its view attached.
 */
internal suspend fun VideoToGifExportOptionsDialogFragment.loadPreview(options: VideoToGifPreviewTask) {
    try {
        // Runs before encoding and inside the try, so a failure here also leads to the fallback
        // preview.
        withContext(Dispatchers.IO, ClearTempDirsCoroutine(null) as suspend CoroutineScope.() -> Unit)
        // The task is rebuilt from four fields of options, with null in place of the last one.
        @Suppress("UNCHECKED_CAST")
        val preview = withContext(Dispatchers.IO, GifEncodeCoroutine(
            VideoToGifPreviewTask(
                options.shortLength,
                options.colorQuality,
                options.lossy,
                options.videoWH,
                null,
            ), this, null
        ) as suspend CoroutineScope.() -> Bitmap)
        // The coroutine may resume after the fragment is removed or its view detached; the bitmap
        // is then dropped and the progress bar keeps its state.
        if (isAdded && view?.isAttachedToWindow == true) {
            val currentBinding = binding
            if (currentBinding != null) {
                (currentBinding.topView as ImageView).setImageBitmap(preview)
                binding!!.progressBar.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        e.message
        // This call sits outside the try, so an exception from it reaches the caller of
        // loadPreview.
        @Suppress("UNCHECKED_CAST")
        val fallback = withContext(Dispatchers.Default,
            BlankBitmapCoroutine(options, this, null) as suspend CoroutineScope.() -> Bitmap)
        if (isAdded && view?.isAttachedToWindow == true) {
            val currentBinding = binding
            if (currentBinding != null) {
                (currentBinding.topView as ImageView).setImageBitmap(fallback)
                binding!!.progressBar.visibility = View.GONE
            }
        }
    }
}

package app.solribex

import android.view.View

import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the preview for [options] and shows it; if anything fails, a fallback
 * preview is rendered and shown instead. The view is only touched while the
 * fragment is added and its view attached.
 */
internal suspend fun VideoToGifExportOptionsDialogFragment.loadPreview(options: GifExportOptions) {
    try {
        withContext(Dispatchers.IO) {
            prepareFrames()
        }
        // The fifth option is passed as null for this render, while the fallback receives options
        // unchanged.
        val preview = renderPreview(
            GifExportOptions(
                options.primaryValue,
                options.secondaryValue,
                options.optionalValue,
                options.videoWH,
                null,
            )
        )
        // The render can finish after the view is gone, so the view is updated only while it is
        // attached.
        if (isAdded && view?.isAttachedToWindow == true) {
            val currentBinding = binding
            if (currentBinding != null) {
                currentBinding.gifPreviewImage.setImageBitmap(preview)
                binding!!.previewLoading.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        e.message
        // The fallback renders on Default; an exception thrown here propagates, and the loading
        // indicator stays visible.
        val fallback = withContext(Dispatchers.Default) {
            renderFallbackPreview(options)
        }
        if (isAdded && view?.isAttachedToWindow == true) {
            val currentBinding = binding
            if (currentBinding != null) {
                currentBinding.gifPreviewImage.setImageBitmap(fallback)
                binding!!.previewLoading.visibility = View.GONE
            }
        }
    }
}

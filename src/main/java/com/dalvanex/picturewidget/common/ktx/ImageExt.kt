/*
 * Picture loading and GIF splitting. load and loadToBackground hand their data to the app's Coil
 * loader, which fills the view later. saveGifFramesToDir reads the whole GIF into memory, decodes
 * it frame by frame and writes each frame as a rounded PNG, with its corners taken from
 * calculateRadiusPx.
 */
package com.dalvanex.picturewidget.common.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import model.RadiusUnit
import java.io.File

/** Loads a picture (Uri, File, Drawable, …) into the image view through the app's Coil loader. */
fun load(view: ImageView, data: Any?) {
    // enqueue returns at once, and the view gets the drawable only when the request finishes.
    view.context.imageLoader.enqueue(ImageRequest.Builder(view.context).data(data).target(view).build())
}

/** Loads a picture as the view's background. */
fun loadToBackground(view: View, data: Any?) {
    val request = ImageRequest.Builder(view.context).data(data)
        .target { drawable -> view.background = drawable }
        .build()
    view.context.imageLoader.enqueue(request)
}

/**
 * Splits the GIF at [uri] into PNG frames 0000.png, 0001.png, … in [dir] (zero-padded: the widget
 * sorts them by name), each with the widget's corner radius (dp for LENGTH, percent of the shorter
 * side otherwise), decoded with Glide's GIF decoder.
 */
fun saveGifFramesToDir(uri: Uri, context: Context, dir: File, radius: Float, unit: RadiusUnit) {
    val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    val decoder = StandardGifDecoder(GifBitmapProvider(Glide.get(context).bitmapPool))
    decoder.read(bytes)
    dir.createOrExistsDir()
    for (frameIndex in 0 until decoder.frameCount) {
        // advance must come before nextFrame; the first call moves to frame 0.
        decoder.advance()
        // A frame that fails to decode is skipped, which leaves a gap in the file numbers.
        val frame = decoder.nextFrame ?: continue
        val out = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        val cornerPx = calculateRadiusPx(frame.width, frame.height, radius, unit).toFloat()
        // The shader paints the frame only inside the rounded rectangle, so the corners stay
        // transparent in the ARGB_8888 bitmap.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(frame, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(out).drawRoundRect(RectF(0f, 0f, frame.width.toFloat(), frame.height.toFloat()), cornerPx, cornerPx, paint)
        // Frame 12 becomes 0012.png, and PNG keeps the transparent corners.
        File(dir, "%04d.png".format(frameIndex)).outputStream().use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.recycle()
    }
}

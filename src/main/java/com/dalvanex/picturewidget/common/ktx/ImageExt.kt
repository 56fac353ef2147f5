package com.dalvanex.picturewidget.common.ktx

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/** Loads a picture (Uri, File, Drawable, …) into the image view through the app's Coil loader. */
fun load(view: ImageView, data: Any?) {
    view.context.imageLoader.enqueue(ImageRequest.Builder(view.context).data(data).target(view).build())
}

/** Loads a picture as the view's background. */
fun loadToBackground(view: View, data: Any?) {
    val request = ImageRequest.Builder(view.context).data(data)
        .target { drawable -> view.background = drawable }
        .build()
    view.context.imageLoader.enqueue(request)
}

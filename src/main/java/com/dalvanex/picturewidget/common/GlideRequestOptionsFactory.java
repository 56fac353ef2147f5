/*
 * Supplies Glide with default request options by building them through
 * PhotoWidgetGlideModule.createRequestOptions whenever build is called.
 */
package com.dalvanex.picturewidget.common;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptionsFactory implements Glide.RequestOptionsFactory {
    @Override
    public RequestOptions build() {
        return PhotoWidgetGlideModule.createRequestOptions();
    }
}

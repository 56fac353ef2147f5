/*
 * Registers the app's default Glide request options. During setup, applyOptions installs
 * GlideRequestOptionsFactory, and that factory calls createRequestOptions to get a placeholder
 * color and a broken-image error drawable.
 */
package com.dalvanex.picturewidget.common;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.dalvanex.picturewidget.R;

import kotlin.jvm.internal.Intrinsics;

@GlideModule
public final class PhotoWidgetGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Each Kotlin parameter check throws NullPointerException if its argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setDefaultRequestOptions(new GlideRequestOptionsFactory());
    }

    private static final RequestOptions buildRequestOptions() {
        // The placeholder shows while the image loads, and the error drawable shows if the load
        // fails.
        return RequestOptions.placeholderOf(R.color.image_place_holder_color)
                .error(R.drawable.ic_round_broken_image_24);
    }

    public static RequestOptions createRequestOptions() {
        return buildRequestOptions();
    }

}

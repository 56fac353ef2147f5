/*
 * Passes each Glide configuration hook to one PhotoWidgetGlideModule instance created with this
 * object. Options, component registration and the manifest-parsing answer all come from that
 * module.
 */
package com.bumptech.glide;

import android.content.Context;

import com.dalvanex.picturewidget.common.PhotoWidgetGlideModule;

/**
 * What Glide's annotation processor writes for the app's @GlideModule: Glide loads this class by
 * name on first use and applies PhotoWidgetGlideModule through it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PhotoWidgetGlideModule appGlideModule = new PhotoWidgetGlideModule();

    /**
     * Glide creates this class by reflection through a constructor taking Context, so that
     * signature is kept.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether legacy GlideModule entries in the manifest are read follows the app module's
        // answer.
        return appGlideModule.isManifestParsingEnabled();
    }
}

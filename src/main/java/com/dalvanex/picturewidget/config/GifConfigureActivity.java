/*
 * Configuration activity that reuses BaseConfigureActivity and only reports WidgetType.GIF as its
 * media type.
 */
package com.dalvanex.picturewidget.config;

import app.configure.BaseConfigureActivity;

import model.WidgetType;

public final class GifConfigureActivity extends BaseConfigureActivity {
    @Override // app.configure.BaseConfigureActivity
    public final WidgetType getMediaType() {
        return WidgetType.GIF;
    }
}

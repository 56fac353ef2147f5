/*
 * Configuration activity that reuses BaseConfigureActivity and only reports WidgetType.NORMAL as
 * its media type.
 */
package com.dalvanex.picturewidget.config;

import app.configure.BaseConfigureActivity;

import model.WidgetType;

public final class ConfigureActivity extends BaseConfigureActivity {
    @Override // app.configure.BaseConfigureActivity
    public final WidgetType getMediaType() {
        return WidgetType.NORMAL;
    }
}

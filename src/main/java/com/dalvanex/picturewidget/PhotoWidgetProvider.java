package com.dalvanex.picturewidget;

import app.widget.PictureWidgetProvider;

/**
 * The photo (NORMAL) widget; its provider info names ConfigureActivity. Everything else comes from
 * PictureWidgetProvider.
 */
public final class PhotoWidgetProvider extends PictureWidgetProvider {
}

/*
 * Separate provider class; all behavior is inherited unchanged from PictureWidgetProvider.
 */
package com.dalvanex.picturewidget;

import app.widget.PictureWidgetProvider;

public final class GifPictureWidgetProvider23 extends PictureWidgetProvider {
}

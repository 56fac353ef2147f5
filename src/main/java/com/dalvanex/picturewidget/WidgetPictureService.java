/*
 * Supplies picture widget collections: each onGetViewFactory call builds a new
 * PictureRemoteViewsFactory from the application context and the binding intent, so the factory
 * never receives the service itself as its context.
 */
package com.dalvanex.picturewidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.PictureRemoteViewsFactory;

public final class WidgetPictureService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context applicationContext = getApplicationContext();
        return new PictureRemoteViewsFactory(applicationContext, intent);
    }
}

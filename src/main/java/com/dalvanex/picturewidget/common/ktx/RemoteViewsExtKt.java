/*
 * Sets view properties inside RemoteViews, such as those of app widgets. Each call records a
 * method name and an argument, and the host process applies them when the views are rendered.
 */
package com.dalvanex.picturewidget.common.ktx;

import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteViewsExtKt {
    public static final void setAlpha(RemoteViews remoteViews, int viewId, float alpha) {
        Intrinsics.checkNotNullParameter(remoteViews, "<this>");
        remoteViews.setFloat(viewId, "setAlpha", alpha);
    }

    public static final void setBackgroundColor(RemoteViews remoteViews, int viewId, int color) {
        Intrinsics.checkNotNullParameter(remoteViews, "<this>");
        remoteViews.setInt(viewId, "setBackgroundColor", color);
    }

    public static final void setImageAlpha(RemoteViews remoteViews, int viewId, float alpha) {
        Intrinsics.checkNotNullParameter(remoteViews, "<this>");
        // Converts a 0..1 alpha to the 0..255 integer that setImageAlpha takes, truncating the
        // result: 0.5 gives 127.5, which becomes 127.
        remoteViews.setInt(viewId, "setImageAlpha", (int) (alpha * 255));
    }

    public static final void setImageTransparency(RemoteViews remoteViews, int viewId, float transparency) {
        Intrinsics.checkNotNullParameter(remoteViews, "<this>");
        // Treats transparency as a percentage: 0 gives alpha 1.0 (255), 100 gives 0, and 25 gives
        // 0.75, which becomes 191.
        setImageAlpha(remoteViews, viewId, 1.0f - (transparency / 100.0f));
    }
}

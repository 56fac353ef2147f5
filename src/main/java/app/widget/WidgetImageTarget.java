/*
 * Glide target that receives a loaded background bitmap, places it in the widget's RemoteViews and
 * pushes the result to one widget. After a full update it also marks the view flipper's collection
 * as changed so the picture rows reload too.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.LogExtKt;

/**
 * 背景图加载完成后设置到小组件并刷新。
 */
public final class WidgetImageTarget extends CustomTarget {

    /**
     * The views object is changed in place by onResourceReady and then sent whole to the widget.
     */
    public final RemoteViews views;

    public final AppWidgetManager manager;

    public final int appWidgetId;

    public WidgetImageTarget(RemoteViews views, AppWidgetManager manager, int appWidgetId) {
        this.views = views;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        final int appWidgetId = this.appWidgetId;
        final AppWidgetManager manager = this.manager;
        final RemoteViews views = this.views;
        views.setImageViewBitmap(R.id.iv_widget_background, bitmap);
        try {
            // A full update replaces the widget's whole layout with these views, so they must
            // already hold every other setting besides the background.
            manager.updateAppWidget(appWidgetId, views);
            manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.vf_picture);
        } catch (Exception e) {
            // Failures from either call are logged and not rethrown. If updateAppWidget throws,
            // the collection refresh below it is skipped.
            LogExtKt.logE("PictureWidget", "updateAppWidget() -> Error:" + e.getMessage(), e);
        }
    }
}

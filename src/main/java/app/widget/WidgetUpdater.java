/*
 * Builds and pushes the RemoteViews for one saved widget. It picks the flipper layout from the
 * autoplay interval and points the flipper at the picture service through an intent unique to the
 * widget id. It then pads the picture area by frame width plus padding and installs the tap
 * template and the prev/next broadcasts. After updating the widget and notifying the adapter, a
 * frame image is loaded by Glide on the main thread, and its target pushes the views again.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalvanex.picturewidget.GifWidgetPictureService;
import com.dalvanex.picturewidget.WidgetPictureService;
import com.dalvanex.picturewidget.common.ktx.RemoteViewsExtKt;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.video.widget.zwh.videowidget.app.R;

import model.WidgetDetail;
import model.WidgetInfo;
import model.WidgetSaveRequest;
import model.WidgetType;

/**
 * Draws a saved widget: widget_photo with its pictures served by WidgetPictureService (GIF frames
 * by GifWidgetPictureService), paddings, autoplay, the tap template, prev/next and the frame.
 */
public final class WidgetUpdater {

    /** GIF frames flip at 10 a second; GifRemoteViewsFactory keeps every n-th frame to match. */
    private static final int GIF_FRAME_MILLIS = 100;

    public static void update(Context context, AppWidgetManager manager, WidgetSaveRequest widget) {
        WidgetInfo info = widget.info;
        WidgetDetail frame = widget.detail;
        int appWidgetId = info.widgetId;
        String packageName = context.getPackageName();
        boolean gif = info.widgetType == WidgetType.GIF;
        RemoteViews views = new RemoteViews(packageName, R.layout.widget_photo);

        // RemoteViews can't set an AdapterViewFlipper's interval or autoStart, so an autoplaying
        // flipper comes from layout_widget_flipper_<millis>, which has both.
        int interval = gif ? GIF_FRAME_MILLIS : info.autoPlayInterval.intervalMillis;
        // A negative interval leaves the container as the layout defines it. Otherwise the name is
        // built from the interval; a GIF, for example, gives layout_widget_flipper_100, which
        // replaces the container's children.
        if (interval >= 0) {
            int flipper = context.getResources().getIdentifier("layout_widget_flipper_" + interval, "layout", packageName);
            views.removeAllViews(R.id.fl_picture_container);
            views.addView(R.id.fl_picture_container, new RemoteViews(packageName, flipper));
        }

        Intent adapter = new Intent(context, gif ? GifWidgetPictureService.class : WidgetPictureService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The service keeps one factory per distinct intent, so the id goes into the data too.
        adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.vf_picture, adapter);

        // As in the configure preview, the pictures sit inside the frame width plus the padding.
        float frameWidth = frame != null ? frame.width : 0f;
        // Each side is the frame width plus that side's padding, converted by getDp. With no frame
        // the width counts as 0: a frame of 4 with left padding 8 gives getDp(12), and no frame
        // with padding 8 gives getDp(8).
        views.setViewPadding(R.id.fl_picture_container, UIExtKt.getDp(frameWidth + info.leftPadding),
                UIExtKt.getDp(frameWidth + info.topPadding), UIExtKt.getDp(frameWidth + info.rightPadding),
                UIExtKt.getDp(frameWidth + info.bottomPadding));

        // The rows' fill-in intents (PictureWidgets.createClickIntent) supply action, data,
        // package and flags, so the template must be mutable and is implicit.
        int templateFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 31) {
            templateFlags |= PendingIntent.FLAG_MUTABLE;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            templateFlags |= PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT;
        }
        // Using the widget id as the request code keeps each widget's template PendingIntent
        // separate, and FLAG_UPDATE_CURRENT refreshes it in place on each update.
        views.setPendingIntentTemplate(R.id.vf_picture, PendingIntent.getActivity(context, appWidgetId, new Intent(), templateFlags));
        views.setOnClickPendingIntent(R.id.area_left, navIntent(context, manager, appWidgetId, "nav_widget_prev"));
        views.setOnClickPendingIntent(R.id.area_right, navIntent(context, manager, appWidgetId, "nav_widget_next"));

        // A solid colour is set only when the frame has a colour and no image; an image frame is
        // drawn by the Glide load below.
        if (frame != null && frame.frameUri == null && frame.frameColor != null) {
            RemoteViewsExtKt.setBackgroundColor(views, R.id.iv_widget_background, Color.parseColor(frame.frameColor));
        }
        manager.updateAppWidget(appWidgetId, views);
        // Notifying after the update makes the flipper's factory reload its pictures even when the
        // adapter intent is unchanged.
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.vf_picture);

        if (frame != null && frame.frameUri != null) {
            Bundle options = manager.getAppWidgetOptions(appWidgetId);
            float density = context.getResources().getDisplayMetrics().density;
            // The options are in dp and are scaled to pixels: a minimum width of 180 at density
            // 2.75 gives 495 px. Width uses the minimum and height the maximum.
            int width = (int) (options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) * density);
            int height = (int) (options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) * density);
            // Glide starts loads into a target only on the main thread; the target pushes the
            // views again with the frame bitmap.
            new Handler(Looper.getMainLooper()).post(() -> {
                RequestBuilder<android.graphics.Bitmap> request = Glide.with(context).asBitmap().load(frame.frameUri);
                // Missing options read as 0, and then no override is set, so Glide chooses the
                // size.
                if (width > 0 && height > 0) {
                    request = request.override(width, height);
                }
                request.into(new WidgetImageTarget(views, manager, appWidgetId));
            });
        }
    }

    /** A broadcast to the widget's own provider with extra nav; its onReceive flips the pictures. */
    private static PendingIntent navIntent(Context context, AppWidgetManager manager, int appWidgetId, String nav) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(manager.getAppWidgetInfo(appWidgetId).provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra("nav", nav);
        // Intents that differ only in extras count as the same PendingIntent, so prev and next
        // need separate request codes. Widget 7 gives 14 for prev and 15 for next, and no two
        // widgets share a code.
        int requestCode = appWidgetId * 2 + (nav.equals("nav_widget_next") ? 1 : 0);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

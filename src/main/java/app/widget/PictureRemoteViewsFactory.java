/*
 * Backs a widget collection view whose rows are the widget's saved images. onDataSetChanged loads
 * the image list, display settings and click settings from the database. getViewAt uses these to
 * pick a layout, size the image to the widget minus its padding, and optionally center-crop it and
 * round its corners. It then decodes the image synchronously with Glide and attaches transparency
 * and a click fill-in intent. getViewAt returns null until onDataSetChanged has found a record.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.net.UriKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.RemoteViewsExtKt;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.dalvanex.picturewidget.core.database.AppDatabase;

import model.CachedImage;
import model.LinkInfo;
import model.RadiusUnit;
import model.WidgetInfo;
import model.WidgetSaveRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 轮播图视图工厂
 * 从数据库读取小组件的图片列表，在getViewAt()中解码并变换图片。
 */
public final class PictureRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public final Context context;

    public final Intent intent;

    public int appWidgetId;

    /**
     * Created on first access and refilled in place, so every caller of getItems sees the same
     * list.
     */
    public final Lazy<List<CachedImage>> items = LazyKt.lazy(() -> new ArrayList<CachedImage>());

    public final List<CachedImage> getItems() {
        return this.items.getValue();
    }

    /**
     * Resolved from the context the first time getViewAt needs widget options.
     */
    public final Lazy<AppWidgetManager> appWidgetManager;

    /**
     * Display settings from the saved record. It stays null, and so do all rows, until a record is
     * found.
     */
    public WidgetInfo widgetConfig;

    /**
     * Click settings passed to PictureWidgets.createClickIntent for each row.
     */
    public LinkInfo clickConfig;

    public PictureRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.appWidgetManager = LazyKt.lazy(() -> AppWidgetManager.getInstance(this.context));
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(context.getPackageName(), R.layout.layout_widget_image_loading);
    }

    @Override
    public RemoteViews getViewAt(int rowPosition) {
        WidgetInfo widgetInfo = this.widgetConfig;
        if (widgetInfo == null) {
            return null;
        }
        if (getItems().isEmpty()) {
            return null;
        }

        // 适配模式
        ImageView.ScaleType scaleType = widgetInfo.photoScaleType.scaleType;
        // rowPosition must lie in 0..getCount()-1, because get() throws otherwise.
        final Uri uri = getItems().get(rowPosition).getUri();
        RadiusUnit radiusUnit = widgetInfo.widgetRadiusUnit;

        RemoteViews remoteViews;
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            // Only FIT_CENTER uses layout_widget_image. Every other scale type uses the fitxy
            // layout.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_image);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_image_fitxy);
        }
        // 小组件可用宽高 = 系统给出的尺寸减去内边距
        int widgetId = widgetInfo.widgetId;
        // Options are looked up by the id stored in the display settings, not by appWidgetId. A
        // minimum width of 300 with left and right padding of 8 passes 284 to UIExtKt.getDp.
        // Height uses the maximum height rather than the minimum.
        int targetWidth = UIExtKt.getDp((int) (appWidgetManager.getValue().getAppWidgetOptions(widgetId)
                .getInt("appWidgetMinWidth") - widgetInfo.leftPadding - widgetInfo.rightPadding));
        int targetHeight = UIExtKt.getDp((int) (appWidgetManager.getValue().getAppWidgetOptions(widgetId)
                .getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) - widgetInfo.topPadding - widgetInfo.bottomPadding));

        // 图片文件不存在时，此时视图需要展示无图片的占位图
        if (!UriKt.toFile(uri).exists()) {
            // A missing file returns the placeholder at once, with no transparency or click intent
            // set.
            remoteViews.setImageViewResource(R.id.iv_picture, R.drawable.layer_no_photo);
            return remoteViews;
        }

        try {
            List<Transformation<Bitmap>> transformations = new ArrayList<>();
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so unless center-cropping applies the
            // future asks for the source's own size.
            Integer requestWidth = Integer.MIN_VALUE, requestHeight = Integer.MIN_VALUE;
            if (targetWidth > 0 && targetHeight > 0) {
                // Cropping is added only when both target sizes are positive. In that case the
                // requested size becomes the target size.
                if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                    transformations.add(new CenterCrop());
                    requestWidth = targetWidth;
                    requestHeight = targetHeight;
                }
            }

            float radius = widgetInfo.widgetRadius;
            if (radius > 0) {
                final int imageWidth;
                final int imageHeight;

                // 获取用于换算圆角的图片尺寸：裁剪时取目标尺寸，否则读取原图分辨率
                if (requestWidth > 0 && requestHeight > 0) {
                    imageWidth = requestWidth;
                    imageHeight = requestHeight;
                } else {
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    boundsOptions.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, only the dimensions are read into outWidth and
                    // outHeight, and no pixels are allocated.
                    BitmapFactory.decodeFile(uri.getPath(), boundsOptions);
                    imageWidth = boundsOptions.outWidth;
                    imageHeight = boundsOptions.outHeight;
                }

                // The radius is converted using the image's size and the configured unit. A result
                // of 0 or less adds no rounding.
                int radiusPx = UIExtKt.calculateRadiusPx(imageWidth, imageHeight, radius, radiusUnit);
                if (radiusPx > 0) {
                    transformations.add(new RoundedCorners(radiusPx));
                }
            }

            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(uri)
                    .override(targetWidth, targetHeight)
                    .transform((Transformation<Bitmap>[]) transformations.toArray(new Transformation[0]))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .submit(requestWidth, requestHeight).get();

            remoteViews.setImageViewBitmap(R.id.iv_picture, bitmap);
            RemoteViewsExtKt.setImageTransparency(remoteViews, R.id.iv_picture, widgetInfo.widgetTransparency);
            // The fill-in intent carries this row's URI and is merged with the collection's
            // pending intent template when tapped.
            remoteViews.setOnClickFillInIntent(R.id.iv_picture, PictureWidgets.createClickIntent(context, clickConfig, uri));
        } catch (Exception e) {
            e.printStackTrace();
            // Any decode or Glide failure shows the no-photo placeholder. Transparency and the
            // click intent are not set in that case.
            remoteViews.setImageViewResource(R.id.iv_picture, R.drawable.layer_no_photo);
        }
        return remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        // EXTRA_APPWIDGET_ID falls back to 0 when missing or when there is no intent.
        this.appWidgetId = intent != null ? intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) : 0;
    }

    @Override
    public void onDataSetChanged() {
        getItems().clear();
        AppDatabase database = AppDatabase.Companion.getInstance(context);
        WidgetSaveRequest widgetSaveRequest;
        synchronized (database.lock) {
            widgetSaveRequest = database.widgetFrameDao().findByAppWidgetId(this.appWidgetId);
        }
        if (widgetSaveRequest != null) {
            // The saved record's images are appended after the clear above, so duplicates from
            // earlier loads cannot build up.
            getItems().addAll(widgetSaveRequest.getImages());
            this.widgetConfig = widgetSaveRequest.info;
            this.clickConfig = widgetSaveRequest.link;
        }
    }

    @Override
    public void onDestroy() {
        getItems().clear();
    }
}

/*
 * Backs a widget collection view whose rows are the extracted frames of one GIF, shown as still
 * images. onDataSetChanged finds the widget's saved record in the database and takes the GIF file
 * from the record's first image. It then lists a sibling directory named after that file without
 * its extension and sorts the frame files by name. It estimates the GIF's frame rate and keeps
 * only every n-th frame in paths. getCount and getViewAt read that list, and getViewAt decodes
 * each frame at the widget's size. onCreate must run before onDataSetChanged so that appWidgetId
 * is set for the lookup.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.net.UriKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.core.database.AppDatabase;

import model.CachedImage;
import model.WidgetSaveRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;
import pl.droidsonroids.gif.GifOptions;

/**
 * GIF滚动视图工厂
 * 负责视图Adapter设置，GIF多帧适配。
 */
public final class GifRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public final Context context;

    public final Intent intent;

    /**
     * Set in onCreate from the intent's EXTRA_APPWIDGET_ID. It is 0 when there is no intent or no
     * extra, and then the database lookup uses id 0.
     */
    public int appWidgetId;

    /**
     * Frame file paths in display order, rebuilt on each onDataSetChanged and emptied in
     * onDestroy.
     */
    public final ArrayList<String> paths = new ArrayList<>();

    /**
     * Last computed frame step, always at least 1. It is written in onDataSetChanged, and nothing
     * in this class reads it back.
     */
    public int frameInterval = 1;

    public GifRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the stable id, which matches hasStableIds returning true.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        return new RemoteViews(context.getPackageName(), R.layout.layout_widget_image_loading_empty);
    }

    /**
     * Returns null when the list is empty or rowPosition falls outside 0..size-1. A failed load shows the
     * gallery icon for that row instead of throwing.
     */
    @Override
    public RemoteViews getViewAt(int rowPosition) {
        if (paths.isEmpty()) {
            return null;
        } else {
            // A negative row or one past the end yields null, the same result as an empty list.
            String path = rowPosition >= 0 && rowPosition <= paths.size() - 1 ? paths.get(rowPosition) : null;
            if (path == null) {
                return null;
            }

            Context context = this.context;
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_image);

            try {
                // 获取小组件在Launcher上的显示宽高
                Bundle appWidgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
                int minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                int minHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                // px = dp * density
                float density = context.getResources().getDisplayMetrics().density;

                // get() blocks the calling thread until Glide finishes. The override size is the
                // widget's minimum size converted to pixels: 110 dp at density 2.625 gives 288 px.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .load(path)
                        .override((int) (minWidth * density), (int) (minHeight * density))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

                remoteViews.setImageViewBitmap(R.id.iv_picture, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                // On any load failure the row still returns a view, showing the system gallery
                // icon.
                remoteViews.setImageViewResource(R.id.iv_picture, android.R.drawable.ic_menu_gallery);
            }
            return remoteViews;
        }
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
        Intent intent = this.intent;
        this.appWidgetId = intent != null ? intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) : 0;
    }

    @Override
    public void onDataSetChanged() {
        // Cleared first, so a missing record or frame directory leaves the widget with zero rows.
        paths.clear();
        AppDatabase database = AppDatabase.Companion.getInstance(context);
        WidgetSaveRequest widgetSaveRequest;
        // The DAO lookup runs while holding the database object's lock field.
        synchronized (database.lock) {
            widgetSaveRequest = database.widgetFrameDao().findByAppWidgetId(this.appWidgetId);
        }
        if (widgetSaveRequest != null) {
            List<CachedImage> items = widgetSaveRequest.getImages();

            // GIF原文件与同名（去扩展名）的帧目录
            File gifFile = UriKt.toFile(CollectionsKt.first(items).getUri());
            // For a GIF at /x/cat.gif, the frames are read from the directory /x/cat.
            File frameDir = new File(gifFile.getParent(), FilesKt.getNameWithoutExtension(gifFile));
            if (frameDir.exists() && frameDir.isDirectory()) {
                File[] subFiles = frameDir.listFiles();
                if (subFiles != null && subFiles.length > 1) {
                    // Frames are ordered by plain string comparison of file names.
                    Arrays.sort(subFiles, (first, second) -> first.getName().compareTo(second.getName()));
                }

                // 默认GIF文件的帧率
                float gifFPS = 30;
                try {
                    GifOptions options = new GifOptions();
                    GifDrawable gif = new GifDrawableBuilder().from(gifFile).options(options).build();
                    int framesCount = gif.getNumberOfFrames();
                    int durationInMillis = gif.getDuration();
                    // The drawable is opened only to read the frame count and duration, so it is
                    // recycled right away.
                    gif.recycle();
                    if (durationInMillis > 0) {
                        // 帧数除以总时长得到帧率
                        gifFPS = ((framesCount * 1000f) / durationInMillis);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 遍历符合间隔的帧数
                int frameInterval = (int) (gifFPS / 10f);
                // A rate below 10 fps gives an interval of 0, which is clamped to 1. For example,
                // 50 frames over 2000 ms gives 25 fps, so the interval is 2. A zero duration or a
                // decode error keeps the 30 fps default, which gives 3.
                if (frameInterval < 1) frameInterval = 1;
                this.frameInterval = frameInterval;

                if (subFiles != null) {
                    int frameIndex = 0;
                    for (File subFile : subFiles) {
                        // Keeps every frameInterval-th subFile, starting with the first. An interval
                        // of 3 over 10 files keeps indices 0, 3, 6 and 9.
                        if (frameIndex++ % frameInterval == 0) {
                            String path = subFile.getPath();
                            paths.add(path);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        paths.clear();
    }
}

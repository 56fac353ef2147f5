/*
 * Widget provider for the picture carousel. It hands update and delete work to a JobManager
 * resolved through Koin. When the carousel's size changes, it asks the collection to rebuild its
 * views. It also handles update broadcasts that carry a "nav" extra by flipping the view flipper
 * forward or back with a partial update. Deletions are also announced through a local broadcast
 * that carries the deleted ids.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.JobManager;
import com.dalvanex.picturewidget.common.ktx.LogExtKt;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * 图片轮播小组件
 * 处理上一张/下一张的切换请求，并调度小组件的更新与删除任务。
 */
public abstract class PictureWidgetProvider extends AppWidgetProvider implements KoinComponent {

    @Override
    public final Koin getKoin() {
        // Throws IllegalStateException if Koin has not been started, so getKoin, and therefore
        // jobManager, must not be used before that.
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }

    /**
     * Resolved once, on first use, under a lock, then reused for later callbacks on this provider
     * instance.
     */
    public final Lazy<JobManager> jobManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> (JobManager) getKoin().get(Reflection.getOrCreateKotlinClass(JobManager.class), null, null));

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        LogExtKt.logD("PictureWidgetProvider", "onAppWidgetOptionsChanged() appWidgetId=" + appWidgetId);
        // 重新调用RemoteViewsFactory的getViewAt()来适配大小
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.vf_picture);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        LogExtKt.logD("PictureWidgetProvider", "onDeleted() appWidgetIds=" + ArraysKt.joinToString(appWidgetIds, ", ", "", "", -1, "...", null));
        // Scheduling happens before the broadcast, so listeners are notified after the delete job
        // is queued.
        jobManager.getValue().scheduleDeleteWidgetJob(appWidgetIds);

        // 发送本地广播，通知小组件已删除
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        // Sent only through LocalBroadcastManager, so only receivers registered in this app's
        // process receive it.
        broadcastManager.sendBroadcast(new Intent("com.dalvanex.picturewidget.APPWIDGET_DELETED").putExtra("appWidgetIds", appWidgetIds));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogExtKt.logD("PictureWidgetProvider", "onReceive() intent.action=" + intent.getAction());

        if (Objects.equals(intent.getAction(), AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            String action = intent.getStringExtra("nav");
            // 仅处理带有nav参数的上一张/下一张切换请求
            if (!(action == null || action.length() == 0)) {
                // Without the extra, INVALID_APPWIDGET_ID is used as the target of the partial
                // update.
                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                // A widget_photo view that carries only the flip step, applied on top of the
                // widget's views. Any other nav value sends it with no flip.
                final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_photo);
                if (Objects.equals(action, "nav_widget_next")) {
                    views.showNext(R.id.vf_picture);
                } else if (Objects.equals(action, "nav_widget_prev")) {
                    views.showPrevious(R.id.vf_picture);
                }
                // A partial update applies only the flip to the widget's current views instead of
                // replacing its layout.
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
            }
        }
        // Runs for every broadcast, including nav ones. For an update action, AppWidgetProvider
        // calls onUpdate when EXTRA_APPWIDGET_IDS is present.
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogExtKt.logD("PictureWidgetProvider", "onUpdate() appWidgetIds=" + ArraysKt.joinToString(appWidgetIds, ", ", "", "", -1, "...", null));
        // Only queues work. Rendering happens in the job that the JobManager schedules.
        jobManager.getValue().scheduleUpdateWidgetJob(appWidgetIds);
    }
}

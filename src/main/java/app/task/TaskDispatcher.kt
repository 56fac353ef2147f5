/*
 * Bundles deferred, argument-free actions into one function object: each instance pairs a kind
 * code with a payload, and invoke() casts the payload to the type that kind expects and builds or
 * fetches a value from it. Kinds 15 and 23 only cause side effects and go through execute(), which
 * retries an adapter or finishes an activity. Other kinds produce an ad manager, the app widget
 * manager, a widget id, a combined list adapter, a cursor mapper over the widget tables, or a
 * preferences file. A payload of the wrong type for its kind makes the cast throw
 * ClassCastException.
 */
package app.task

import widgetlist.ui.AdapterHolder
import widgetlist.ui.TipAdapter
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.room.RoomSQLiteQuery
import app.widget.menu.MenuViewModel
import com.dalvanex.picturewidget.App
import com.dalvanex.picturewidget.link.InstalledAppActivity
import com.dalvanex.picturewidget.main.MainActivity
import kotlin.jvm.internal.Lambda
import com.dalvanex.picturewidget.ad.HotOpenAdManeger
import settings.WidgetSettings
import widget.WidgetCursorMapper
import app.widget.PictureRemoteViewsFactory

/**
 * Zero-argument function that performs one of several deferred actions on [payload],
 * selected by [kind].
 */
class TaskDispatcher(val kind: Int, val payload: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Side-effect-only actions for the kinds routed here from invoke(): 15 retries the paging
     * adapter, any other kind finishes the activity.
     */
    fun execute() {
        // Only kinds 15 and 23 reach this method from invoke(), so in practice the else branch
        // handles kind 23.
        when (kind) {
            15 -> {
                (this.payload as AdapterHolder).adapter.retry()
            }

            else -> {
                (this.payload as Activity).finish()
            }
        }
    }

    /**
     * Dispatches on kind and returns the result. Any kind not listed below falls through to the
     * last branch, the "settings" preferences (kind 19).
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            // These kinds have no result of their own. They run execute() and return Unit.
            15, 23 -> {
                execute()
                Unit
            }

            13 -> {
                // A new manager is constructed on every invoke(), so a caller that needs a single
                // instance must keep the returned object.
                HotOpenAdManeger((this.payload as App))
            }

            14 -> {
                // The manager is looked up through the context of the factory passed as payload
                // and is not stored on this object.
                AppWidgetManager.getInstance((this.payload as PictureRemoteViewsFactory).context)
            }

            // When the launching intent lacks the widget id extra, the result is
            // INVALID_APPWIDGET_ID rather than an exception.
            16 -> {
                (this.payload as InstalledAppActivity).intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            }

            17 -> {
                // View types stay isolated, so the tip types cannot collide with the footer's.
                val concatAdapter = ConcatAdapter(ConcatAdapter.Config.DEFAULT)
                val activity = this.payload as MainActivity
                concatAdapter.addAdapter(activity.tipAdapterHolder.value as TipAdapter)
                val pagingAdapter = activity.getWidgetAdapter()
                // The footer wraps its own getWidgetAdapter() call, and withLoadStateFooter yields
                // an adapter of the widget list followed by that footer, so the combined order is
                // tips, then widgets, then the load-state footer.
                val footer = AdapterHolder(activity.getWidgetAdapter())
                concatAdapter.addAdapter(pagingAdapter.withLoadStateFooter(footer))
                concatAdapter
            }

            18 -> {
                val viewModel = this.payload as MenuViewModel
                val dao = viewModel.dao.value
                // The bind-argument count of 0 matches the SQL, which has no placeholders, and the
                // rows come back newest first by createTime.
                val query = RoomSQLiteQuery.acquire(
                    "select `widget_info`.`widgetId` AS `widgetId`, " +
                            "`widget_info`.`topPadding` AS `topPadding`," +
                            " `widget_info`.`bottomPadding` AS `bottomPadding`," +
                            " `widget_info`.`leftPadding` AS `leftPadding`," +
                            " `widget_info`.`rightPadding` AS `rightPadding`," +
                            " `widget_info`.`widgetRadius` AS `widgetRadius`," +
                            " `widget_info`.`widgetRadiusUnit` AS `widgetRadiusUnit`," +
                            " `widget_info`.`widgetTransparency` AS `widgetTransparency`," +
                            " `widget_info`.`autoPlayInterval` AS `autoPlayInterval`," +
                            " `widget_info`.`widgetType` AS `widgetType`," +
                            " `widget_info`.`linkInfo` AS `linkInfo`," +
                            " `widget_info`.`photoScaleType` AS `photoScaleType`," +
                            " `widget_info`.`createTime` AS `createTime` from widget_info order by createTime desc",
                    0
                )
                // These table names are spread as varargs into the mapper after the DAO, query and
                // database.
                val tables = arrayOf(
                    "widget_image",
                    "link_info",
                    "widget_frame",
                    "widget_info"
                )
                WidgetCursorMapper(
                    dao,
                    query,
                    dao.database,
                    *tables
                )
            }
            else -> {
                (this.payload as WidgetSettings).application.getSharedPreferences("settings", Context.MODE_PRIVATE)
            }
        }
    }

}

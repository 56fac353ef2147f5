/*
 * Declares the widget DAO's lookups, inserts and deletes. The companion's saveWidget writes every
 * row of one widget, and deleteWidget removes them one table at a time.
 */
package widget

import model.CachedImage
import model.LinkInfo
import model.WidgetDetail
import model.WidgetInfo
import model.WidgetSaveRequest

/** The widget DAO: a widget is stored as rows of widget_info, widget_image, link_info and widget_frame. */
abstract class WidgetRenderer {
    /**
     * Not a suspend function, so callers can run it directly; the tests do so on the main thread
     * with main-thread queries allowed.
     */
    abstract fun findByAppWidgetId(appWidgetId: Int): WidgetSaveRequest?

    abstract suspend fun findWidgets(widgetIds: IntArray): Array<WidgetSaveRequest>

    abstract suspend fun insertWidgetInfo(info: WidgetInfo)

    abstract suspend fun insertImages(images: List<CachedImage>)

    abstract suspend fun insertLink(link: LinkInfo)

    abstract suspend fun insertFrame(frame: WidgetDetail)

    abstract suspend fun deleteImages(imageIds: List<Int>)

    /** table: 0 widget_info, 1 widget_image, 2 link_info, other widget_frame (WidgetDeleteTask). */
    abstract suspend fun deleteRows(widgetId: Int, table: Int)

    /** Runs the static saveWidget in one transaction. */
    abstract suspend fun saveWidget(widget: WidgetSaveRequest, removed: List<CachedImage>)

    open suspend fun deleteWidget(widgetId: Int) {
        // The range 0..3 reaches all four tables, widget_info first and widget_frame last.
        for (table in 0..3) deleteRows(widgetId, table)
    }

    companion object {
        @JvmStatic
        suspend fun saveWidget(dao: WidgetRenderer, widget: WidgetSaveRequest, removed: List<CachedImage>) {
            // Info is written before images, link and frame; the link and the frame are skipped
            // when null.
            dao.insertWidgetInfo(widget.info)
            dao.insertImages(widget.images)
            widget.link?.let { dao.insertLink(it) }
            widget.detail?.let { dao.insertFrame(it) }
            // Removed images with no imageId are skipped, and no delete runs when none remain: ids
            // 3 and null give deleteImages([3]).
            val removedIds = removed.mapNotNull { it.imageId }
            if (removedIds.isNotEmpty()) dao.deleteImages(removedIds)
        }
    }
}

/*
 * Supplies one Room shared DELETE statement per instance, each binding a single id at placeholder
 * 1; kind picks the table and key column, and any kind outside 0 to 3 yields the widget_frame
 * delete.
 */
package widget;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WidgetDeleteStatement extends SharedSQLiteStatement {
    // Selects which delete statement this instance produces.
    public final int kind;

    public WidgetDeleteStatement(RoomDatabase db, int queryKind) {
        super(db);
        this.kind = queryKind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from widget_info where widgetId = ?";
            case 1:
                return "delete from widget_image where widgetId = ?";
            case 2:
                return "delete from widget_image where imageId = ?";
            case 3:
                return "delete from link_info where widgetId = ?";
            default:
                return "delete from widget_frame where widgetId = ?";
        }
    }
}

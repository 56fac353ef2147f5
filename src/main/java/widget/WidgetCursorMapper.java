/*
 * Turns rows of a Room paging query into WidgetSaveRequest objects, each pairing a WidgetInfo
 * built from one row with that widget's images, link and frame. convertRows hands the cursor to
 * readWidgets, which walks it twice. The first pass collects widget ids from column 0 into three
 * keyed maps for the dao's loaders. After a rewind, the second pass builds one request per row
 * from columns 0 to 12 and reads the attached data back from those same maps.
 */
package widget;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import model.AutoPlayInterval;
import model.LinkInfo;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetConverters;
import model.WidgetDetail;
import model.WidgetInfo;
import model.WidgetSaveRequest;
import model.WidgetType;

import paging.PagingSourceBase;

import java.util.ArrayList;
import java.util.List;

public final class WidgetCursorMapper extends PagingSourceBase<WidgetSaveRequest> {
    public final RoomSQLiteQuery sourceQuery;
    public final WidgetDao dao;
    public final RoomDatabase db;

    /**
     * The superclass gets the query, database and table names first. The db null check runs only
     * after that call, and then the fields are stored.
     */
    public WidgetCursorMapper(WidgetDao widgetDao, RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        super(sourceQuery, db, tables);
        this.dao = widgetDao;
        Intrinsics.checkNotNullParameter(db, "db");
        this.sourceQuery = sourceQuery;
        this.db = db;
    }

    @Override
    public final List convertRows(Cursor cursor) {
        // Paging rows are produced by readWidgets; see there for the column layout.
        return readWidgets(cursor);
    }

    public final ArrayList readWidgets(Cursor cursor) {
        // Keyed by widget id from column 0. images starts with an empty list per id, while links
        // and frames start with null entries.
        LongSparseArray images = new LongSparseArray<>();
        LongSparseArray links = new LongSparseArray<>();
        LongSparseArray frames = new LongSparseArray<>();
        while (cursor.moveToNext()) {
            long widgetId = cursor.getLong(0);
            // When several rows share one id, the existing image list is kept, so each id gets
            // only one list.
            if (images.get(widgetId) == null) {
                images.put(widgetId, new ArrayList());
            }
            links.put(cursor.getLong(0), null);
            frames.put(cursor.getLong(0), null);
        }
        // The first loop leaves the cursor past the last row. Without this rewind the second loop
        // would add nothing.
        cursor.moveToPosition(-1);
        // Loading runs once for every collected id before any request is built. The second pass
        // reads the results from these maps.
        this.dao.loadImages(images);
        this.dao.loadLinks(links);
        this.dao.loadFrames(frames);
        ArrayList widgets = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int widgetId = cursor.getInt(0);
            float topPadding = cursor.getFloat(1);
            float bottomPadding = cursor.getFloat(2);
            float leftPadding = cursor.getFloat(3);
            float rightPadding = cursor.getFloat(4);
            float widgetRadius = cursor.getFloat(5);
            String radiusUnitValue = cursor.isNull(6) ? null : cursor.getString(6);
            WidgetConverters converters = this.dao.converters;
            // getClass() only forces a NullPointerException if the dao has no converters; the
            // conversion itself is static.
            converters.getClass();
            RadiusUnit radiusUnit = WidgetConverters.toRadiusUnit(radiusUnitValue);
            float widgetTransparency = cursor.getFloat(7);
            int autoPlayValue = cursor.getInt(8);
            converters.getClass();
            AutoPlayInterval autoPlayInterval = WidgetConverters.toAutoPlayInterval(autoPlayValue);
            String widgetTypeValue = cursor.isNull(9) ? null : cursor.getString(9);
            converters.getClass();
            WidgetType widgetType = WidgetConverters.toWidgetType(widgetTypeValue);
            String linkInfo = cursor.isNull(10) ? null : cursor.getString(10);
            String scaleTypeValue = cursor.isNull(11) ? null : cursor.getString(11);
            converters.getClass();
            // A null column 11 fails here. valueOf also throws IllegalArgumentException for a name
            // that is not a ScaleType constant, so stored names must match the enum exactly.
            Intrinsics.checkNotNullParameter(scaleTypeValue, "value");
            ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
            Long createTime = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
            WidgetInfo widgetInfo = new WidgetInfo(widgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, widgetTransparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
            // Looked up with getLong(0) like the map keys. A missing list becomes empty, so every
            // request carries a non-null image list.
            ArrayList widgetImages = (ArrayList) images.get(cursor.getLong(0));
            if (widgetImages == null) {
                widgetImages = new ArrayList();
            }
            // Link and frame stay null when the loaders found nothing for this id.
            LinkInfo link = (LinkInfo) links.get(cursor.getLong(0));
            WidgetDetail frame = (WidgetDetail) frames.get(cursor.getLong(0));
            widgets.add(new WidgetSaveRequest(widgetInfo, widgetImages, link, frame));
        }
        return widgets;
    }
}

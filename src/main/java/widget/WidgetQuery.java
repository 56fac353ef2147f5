/*
 * Runs a prepared Room query when call() is invoked, with kind deciding the result type. Kinds 0
 * and 1 read widget_info rows and have WidgetDao's loadImages, loadLinks and loadFrames fill
 * relation maps keyed by widgetId, then return a WidgetSaveRequest array in cursor order. Kind 2
 * returns a CachedImage array, and any other kind returns one WidgetDetail or null. Every path
 * releases the RoomSQLiteQuery once its cursor is closed, so the statement cannot be reused after
 * call() returns.
 */
package widget;

import android.database.Cursor;
import android.net.Uri;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.AutoPlayInterval;
import model.CachedImage;
import model.FrameType;
import model.LinkInfo;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetConverters;
import model.WidgetDetail;
import model.WidgetInfo;
import model.WidgetSaveRequest;
import model.WidgetType;

/**
 * Implements Callable so it can be passed to CoroutinesRoom.execute, as WidgetDao.findWidgets does
 * with kind 1.
 */
public final class WidgetQuery implements Callable {
    // 0 and 1 load widgets (by fixed or by looked-up column positions), 2 loads images, any other value loads a frame.
    public final int kind;
    public final WidgetDao dao;
    /**
     * Pooled query with its arguments already bound; this class releases it.
     */
    public final RoomSQLiteQuery statement;

    public WidgetQuery(WidgetDao widgetDao, RoomSQLiteQuery sqlStatement, int queryKind) {
        this.kind = queryKind;
        this.dao = widgetDao;
        this.statement = sqlStatement;
    }

    /**
     * Maps every widget row together with its relations into an array sized by cursor.getCount();
     * kind 0 reads columns by fixed position, and any other kind reads them by name.
     */
    public final WidgetSaveRequest[] loadWidgets() {
        int kind = this.kind;
        WidgetDao dao = this.dao;
        RoomSQLiteQuery statement = this.statement;
        switch (kind) {
            case 0: {
                RoomDatabase db = dao.database;
                // The widget rows and the three relation queries run in one transaction, so they
                // read the same state.
                db.beginTransaction();
                WidgetSaveRequest[] widgets;
                try {
                    Cursor cursor = DBUtil.query(db, statement, true, null);
                    try {
                        LongSparseArray images = new LongSparseArray<>();
                        LongSparseArray links = new LongSparseArray<>();
                        LongSparseArray frames = new LongSparseArray<>();
                        // First pass: column 0 is widgetId, and each id gets an empty image list
                        // plus null link and frame placeholders.
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(0);
                            if (images.get(key) == null) {
                                images.put(key, new ArrayList<>());
                            }
                            links.put(cursor.getLong(0), null);
                            frames.put(cursor.getLong(0), null);
                        }
                        // The rewind is required because the mapping loop below starts with
                        // moveToNext from before the first row.
                        cursor.moveToPosition(-1);
                        dao.loadImages(images);
                        dao.loadLinks(links);
                        dao.loadFrames(frames);
                        // One slot per row, filled in step with the cursor, so repeated rows for
                        // one widgetId each get an entry sharing the same image list.
                        widgets = new WidgetSaveRequest[cursor.getCount()];
                        int index = 0;
                        while (cursor.moveToNext()) {
                            // Kind 0 reads positions in this order: widgetId, top, bottom, left
                            // and right padding, radius, radius unit, transparency, auto-play
                            // interval, widget type, link info, scale type and create time.
                            int widgetId = cursor.getInt(0);
                            float topPadding = cursor.getFloat(1);
                            float bottomPadding = cursor.getFloat(2);
                            float leftPadding = cursor.getFloat(3);
                            float rightPadding = cursor.getFloat(4);
                            float widgetRadius = cursor.getFloat(5);
                            String radiusUnitValue = cursor.isNull(6) ? null : cursor.getString(6);
                            RadiusUnit radiusUnit = WidgetConverters.toRadiusUnit(radiusUnitValue);
                            float transparency = cursor.getFloat(7);
                            AutoPlayInterval autoPlayInterval = WidgetConverters.toAutoPlayInterval(cursor.getInt(8));
                            WidgetType widgetType = WidgetConverters.toWidgetType(cursor.isNull(9) ? null : cursor.getString(9));
                            String linkInfo = cursor.isNull(10) ? null : cursor.getString(10);
                            String scaleTypeValue;
                            if (cursor.isNull(11)) {
                                scaleTypeValue = null;
                            } else {
                                scaleTypeValue = cursor.getString(11);
                            }
                            // A null scale type fails here, and an unknown name makes valueOf
                            // throw; either aborts the whole read and leaves the transaction
                            // unmarked.
                            Intrinsics.checkNotNullParameter(scaleTypeValue, "value");
                            ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
                            Long createTime = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                            WidgetInfo info = new WidgetInfo(widgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, transparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
                            ArrayList imageList = (ArrayList) images.get(cursor.getLong(0));
                            if (imageList == null) {
                                imageList = new ArrayList<>();
                            }
                            LinkInfo link = (LinkInfo) links.get(cursor.getLong(0));
                            WidgetDetail frame = (WidgetDetail) frames.get(cursor.getLong(0));
                            widgets[index] = new WidgetSaveRequest(info, imageList, link, frame);
                            index++;
                        }
                        // Marked successful only after every row is mapped; any exception reaches
                        // endTransaction without this mark.
                        db.setTransactionSuccessful();
                    } finally {
                        // Close and release run before endTransaction in the outer finally.
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return widgets;
            }
            default: {
                RoomDatabase db = dao.database;
                db.beginTransaction();
                WidgetSaveRequest[] widgets;
                try {
                    Cursor cursor = DBUtil.query(db, statement, true, null);
                    try {
                        // Same flow as kind 0, but column positions are found by name, so any
                        // column order in the select works; a missing column throws
                        // IllegalArgumentException.
                        int widgetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                        int topPaddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topPadding");
                        int bottomPaddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bottomPadding");
                        int leftPaddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leftPadding");
                        int rightPaddingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightPadding");
                        int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetRadius");
                        int radiusUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetRadiusUnit");
                        int transparencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetTransparency");
                        int autoPlayIntervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoPlayInterval");
                        int widgetTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetType");
                        int linkInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkInfo");
                        int scaleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoScaleType");
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        LongSparseArray images = new LongSparseArray<>();
                        LongSparseArray links = new LongSparseArray<>();
                        LongSparseArray frames = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(widgetIdIndex);
                            if (images.get(key) == null) {
                                images.put(key, new ArrayList<>());
                            }
                            links.put(cursor.getLong(widgetIdIndex), null);
                            frames.put(cursor.getLong(widgetIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.loadImages(images);
                        dao.loadLinks(links);
                        dao.loadFrames(frames);
                        widgets = new WidgetSaveRequest[cursor.getCount()];
                        int index = 0;
                        while (cursor.moveToNext()) {
                            int widgetId = cursor.getInt(widgetIdIndex);
                            float topPadding = cursor.getFloat(topPaddingIndex);
                            float bottomPadding = cursor.getFloat(bottomPaddingIndex);
                            float leftPadding = cursor.getFloat(leftPaddingIndex);
                            float rightPadding = cursor.getFloat(rightPaddingIndex);
                            float widgetRadius = cursor.getFloat(radiusIndex);
                            String radiusUnitValue = cursor.isNull(radiusUnitIndex) ? null : cursor.getString(radiusUnitIndex);
                            RadiusUnit radiusUnit = WidgetConverters.toRadiusUnit(radiusUnitValue);
                            float transparency = cursor.getFloat(transparencyIndex);
                            AutoPlayInterval autoPlayInterval = WidgetConverters.toAutoPlayInterval(cursor.getInt(autoPlayIntervalIndex));
                            WidgetType widgetType = WidgetConverters.toWidgetType(cursor.isNull(widgetTypeIndex) ? null : cursor.getString(widgetTypeIndex));
                            String linkInfo = cursor.isNull(linkInfoIndex) ? null : cursor.getString(linkInfoIndex);
                            String scaleTypeValue = cursor.isNull(scaleTypeIndex) ? null : cursor.getString(scaleTypeIndex);
                            Intrinsics.checkNotNullParameter(scaleTypeValue, "value");
                            ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
                            Long createTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                            WidgetInfo info = new WidgetInfo(widgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, transparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
                            ArrayList imageList = (ArrayList) images.get(cursor.getLong(widgetIdIndex));
                            if (imageList == null) {
                                imageList = new ArrayList<>();
                            }
                            LinkInfo link = (LinkInfo) links.get(cursor.getLong(widgetIdIndex));
                            WidgetDetail frame = (WidgetDetail) frames.get(cursor.getLong(widgetIdIndex));
                            widgets[index] = new WidgetSaveRequest(info, imageList, link, frame);
                            index++;
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    db.endTransaction();
                }
                return widgets;
            }
        }
    }

    /**
     * Dispatches on kind; kinds 0 and 1 both go to loadWidgets, which tells them apart itself.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery sqlStatement = this.statement;
        WidgetDao widgetDao = this.dao;
        switch (kind) {
            case 0:
                return loadWidgets();
            case 1:
                return loadWidgets();
            case 2: {
                // Image and frame reads open no transaction and pass false for the cursor copy,
                // unlike the widget reads.
                Cursor cursor = DBUtil.query(widgetDao.database, sqlStatement, false, null);
                CachedImage[] images;
                try {
                    int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                    int widgetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                    int imageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUri");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
                    // One array slot per row; createTime and sort are read as primitives, not
                    // nullable boxes.
                    images = new CachedImage[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        Integer imageId = cursor.isNull(imageIdIndex) ? null : Integer.valueOf(cursor.getInt(imageIdIndex));
                        int widgetId = cursor.getInt(widgetIdIndex);
                        String imageUriValue = cursor.isNull(imageUriIndex) ? null : cursor.getString(imageUriIndex);
                        // A null imageUri throws here, so the array never holds an image without a
                        // URI.
                        Intrinsics.checkNotNullParameter(imageUriValue, "value");
                        Uri imageUri = Uri.parse(imageUriValue);
                        if (imageUri == null) {
                            throw new IllegalStateException("Expected non-null android.net.Uri, but it was null.");
                        }
                        long createTime = cursor.getLong(createTimeIndex);
                        int sort = cursor.getInt(sortIndex);
                        images[index] = new CachedImage(imageId, widgetId, imageUri, createTime, sort);
                        index++;
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return images;
            }
            default: {
                Cursor cursor = DBUtil.query(widgetDao.database, sqlStatement, false, null);
                WidgetDetail frame = null;
                try {
                    int widgetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
                    int frameUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameUri");
                    int frameColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frameColor");
                    int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // Only the first row becomes the result; with no rows the method returns null.
                    if (cursor.moveToFirst()) {
                        int widgetId = cursor.getInt(widgetIdIndex);
                        String frameUriValue = cursor.isNull(frameUriIndex) ? null : cursor.getString(frameUriIndex);
                        Uri frameUri;
                        if (frameUriValue == null) {
                            frameUri = null;
                        } else {
                            frameUri = Uri.parse(frameUriValue);
                        }
                        String frameColor = null;
                        if (!cursor.isNull(frameColorIndex)) {
                            frameColor = cursor.getString(frameColorIndex);
                        }
                        float width = cursor.getFloat(widthIndex);
                        // Uses WidgetDao's strict name mapping: a null type gives null, and
                        // unknown text throws.
                        FrameType frameType = WidgetDao.parseFrameType(cursor.getString(typeIndex));
                        frame = new WidgetDetail(widgetId, frameUri, frameColor, width, frameType);
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return frame;
            }
        }
    }
}

package widget;

import android.database.Cursor;
import android.net.Uri;

import converter.WidgetConverters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.CachedImage;
import entity.LinkInfo;
import entity.WidgetDetail;
import entity.WidgetInfo;
import entity.WidgetSaveRequest;
import model.AutoPlayInterval;
import model.FrameType;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetType;

import p6.e0_2;
import p6.z_2;

/**
 * Runs one prepared statement and returns, by kind, an array of WidgetSaveRequest, an array of
 * CachedImage, or a single WidgetDetail (null when no row matches).
 */
public final class WidgetQuery implements Callable {
    // 0 and 1 load widgets (by fixed or by looked-up column positions), 2 loads images, any other value loads a frame.
    public final int kind;
    public final WidgetDao dao;
    public final e0_2 statement;

    public WidgetQuery(WidgetDao widgetDao, e0_2 sqlStatement, int i) {
        this.kind = i;
        this.dao = widgetDao;
        this.statement = sqlStatement;
    }

    /**
     * Reads the result twice. The first pass gathers every widgetId and loads its images, link and
     * frame. The second pass builds one WidgetSaveRequest per row. Case 0 reads columns by fixed
     * position; any other kind looks the positions up by name.
     */
    public final WidgetSaveRequest[] loadWidgets() {
        int kind = this.kind;
        WidgetDao dao = this.dao;
        e0_2 statement = this.statement;
        switch (kind) {
            case 0: {
                z_2 db = dao.__db;
                db.c();
                WidgetSaveRequest[] widgets;
                try {
                    Cursor cursor = tg.b_2.t(db, statement, true);
                    try {
                        q.l_2 images = new q.l_2(null);
                        q.l_2 links = new q.l_2(null);
                        q.l_2 frames = new q.l_2(null);
                        // A key gets a new image list only the first time it is seen. Duplicate
                        // ids in the result therefore share one list, and each duplicate row still
                        // yields its own request.
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(0);
                            if (images.c(key) == null) {
                                images.g(key, new ArrayList<>());
                            }
                            links.g(cursor.getLong(0), null);
                            frames.g(cursor.getLong(0), null);
                        }
                        // Rewinds to before the first row. Without this the second loop would find
                        // the cursor already exhausted, and the array would stay full of nulls.
                        cursor.moveToPosition(-1);
                        // All three loaders must run before the second pass, because it only reads
                        // what they stored under each key.
                        dao.loadImages(images);
                        dao.loadLinks(links);
                        dao.loadFrames(frames);
                        // The array is sized by row count, and the loop fills exactly one slot per
                        // row.
                        widgets = new WidgetSaveRequest[cursor.getCount()];
                        int index = 0;
                        while (cursor.moveToNext()) {
                            // Fixed positions 0 to 12 assume the query's columns come in this
                            // exact order. Reordering the columns shifts every value read here.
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
                            // ScaleType.valueOf accepts only an exact constant name. An unknown
                            // name throws IllegalArgumentException and null throws
                            // NullPointerException, so one bad row fails the whole load.
                            ef.a_2.k(scaleTypeValue, "value");
                            ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
                            // A NULL createTime stays null rather than becoming 0.
                            Long createTime = cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12));
                            WidgetInfo info = new WidgetInfo(widgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, transparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
                            ArrayList imageList = (ArrayList) images.c(cursor.getLong(0));
                            // The first pass put a list under every key, so this fallback only
                            // guards against a missing entry.
                            if (imageList == null) {
                                imageList = new ArrayList<>();
                            }
                            LinkInfo link = (LinkInfo) links.c(cursor.getLong(0));
                            WidgetDetail frame = (WidgetDetail) frames.c(cursor.getLong(0));
                            widgets[index] = new WidgetSaveRequest(info, imageList, link, frame);
                            index++;
                        }
                        // Reached only when every row converted. An exception skips it and goes
                        // straight to the finally blocks.
                        db.p();
                    } finally {
                        cursor.close();
                        statement.l();
                    }
                } finally {
                    db.l();
                }
                return widgets;
            }
            default: {
                z_2 db = dao.__db;
                db.c();
                WidgetSaveRequest[] widgets;
                try {
                    Cursor cursor = tg.b_2.t(db, statement, true);
                    try {
                        int widgetIdIndex = eh.f_2.A(cursor, "widgetId");
                        int topPaddingIndex = eh.f_2.A(cursor, "topPadding");
                        int bottomPaddingIndex = eh.f_2.A(cursor, "bottomPadding");
                        int leftPaddingIndex = eh.f_2.A(cursor, "leftPadding");
                        int rightPaddingIndex = eh.f_2.A(cursor, "rightPadding");
                        int radiusIndex = eh.f_2.A(cursor, "widgetRadius");
                        int radiusUnitIndex = eh.f_2.A(cursor, "widgetRadiusUnit");
                        int transparencyIndex = eh.f_2.A(cursor, "widgetTransparency");
                        int autoPlayIntervalIndex = eh.f_2.A(cursor, "autoPlayInterval");
                        int widgetTypeIndex = eh.f_2.A(cursor, "widgetType");
                        int linkInfoIndex = eh.f_2.A(cursor, "linkInfo");
                        int scaleTypeIndex = eh.f_2.A(cursor, "photoScaleType");
                        int createTimeIndex = eh.f_2.A(cursor, "createTime");
                        q.l_2 images = new q.l_2(null);
                        q.l_2 links = new q.l_2(null);
                        q.l_2 frames = new q.l_2(null);
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(widgetIdIndex);
                            if (images.c(key) == null) {
                                images.g(key, new ArrayList<>());
                            }
                            links.g(cursor.getLong(widgetIdIndex), null);
                            frames.g(cursor.getLong(widgetIdIndex), null);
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
                            // Same conversion as case 0, with positions taken from the column
                            // names, so the query's column order does not matter here.
                            String scaleTypeValue = cursor.isNull(scaleTypeIndex) ? null : cursor.getString(scaleTypeIndex);
                            ef.a_2.k(scaleTypeValue, "value");
                            ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
                            Long createTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                            WidgetInfo info = new WidgetInfo(widgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, transparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
                            ArrayList imageList = (ArrayList) images.c(cursor.getLong(widgetIdIndex));
                            if (imageList == null) {
                                imageList = new ArrayList<>();
                            }
                            LinkInfo link = (LinkInfo) links.c(cursor.getLong(widgetIdIndex));
                            WidgetDetail frame = (WidgetDetail) frames.c(cursor.getLong(widgetIdIndex));
                            widgets[index] = new WidgetSaveRequest(info, imageList, link, frame);
                            index++;
                        }
                        db.p();
                    } finally {
                        cursor.close();
                        statement.l();
                    }
                } finally {
                    db.l();
                }
                return widgets;
            }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        e0_2 sqlStatement = this.statement;
        WidgetDao widgetDao = this.dao;
        // Kinds 0 and 1 share loadWidgets. There, kind 0 uses fixed column positions and kind 1
        // falls to the name-lookup branch.
        switch (kind) {
            case 0:
                return loadWidgets();
            case 1:
                return loadWidgets();
            case 2: {
                Cursor cursor = tg.b_2.t(widgetDao.__db, sqlStatement, false);
                CachedImage[] images;
                try {
                    int imageIdIndex = eh.f_2.A(cursor, "imageId");
                    int widgetIdIndex = eh.f_2.A(cursor, "widgetId");
                    int imageUriIndex = eh.f_2.A(cursor, "imageUri");
                    int createTimeIndex = eh.f_2.A(cursor, "createTime");
                    int sortIndex = eh.f_2.A(cursor, "sort");
                    // Every row becomes one CachedImage, in cursor order, with no grouping by
                    // widget.
                    images = new CachedImage[cursor.getCount()];
                    int index = 0;
                    while (cursor.moveToNext()) {
                        Integer imageId = cursor.isNull(imageIdIndex) ? null : Integer.valueOf(cursor.getInt(imageIdIndex));
                        int widgetId = cursor.getInt(widgetIdIndex);
                        String imageUriValue = cursor.isNull(imageUriIndex) ? null : cursor.getString(imageUriIndex);
                        // A NULL imageUri cannot produce an image; it fails before reaching
                        // Uri.parse.
                        ef.a_2.k(imageUriValue, "value");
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
                    sqlStatement.l();
                }
                return images;
            }
            default: {
                Cursor cursor = tg.b_2.t(widgetDao.__db, sqlStatement, false);
                // Stays null when the query returns no row. Only the first row is read, even if
                // more match.
                WidgetDetail frame = null;
                try {
                    int widgetIdIndex = eh.f_2.A(cursor, "widgetId");
                    int frameUriIndex = eh.f_2.A(cursor, "frameUri");
                    int frameColorIndex = eh.f_2.A(cursor, "frameColor");
                    int widthIndex = eh.f_2.A(cursor, "width");
                    int typeIndex = eh.f_2.A(cursor, "type");
                    if (cursor.moveToFirst()) {
                        int widgetId = cursor.getInt(widgetIdIndex);
                        String frameUriValue = cursor.isNull(frameUriIndex) ? null : cursor.getString(frameUriIndex);
                        Uri frameUri;
                        // A NULL frameUri stays null instead of being parsed.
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
                        // The type column goes through parseFrameType, so an unknown stored name
                        // throws and a NULL maps to null.
                        FrameType frameType = WidgetDao.parseFrameType(cursor.getString(typeIndex));
                        frame = new WidgetDetail(widgetId, frameUri, frameColor, width, frameType);
                    }
                } finally {
                    cursor.close();
                    sqlStatement.l();
                }
                return frame;
            }
        }
    }
}

/*
 * Reads and writes widget records kept across the widget_info, widget_image, link_info and
 * widget_frame tables through Room. A read starts from widget_info rows and collects their
 * widgetIds as keys in three LongSparseArray maps. loadImages, loadLinks and loadFrames then fill
 * those maps with one IN query per table, and each WidgetSaveRequest is built from its row plus
 * the looked-up images, link and frame. WidgetQuery reuses the same loaders for multi-widget
 * reads. Suspending calls are handed to CoroutinesRoom.execute or RoomDatabaseKt.withTransaction
 * with the caller's Continuation, so their Object results follow the Kotlin suspend calling
 * convention.
 */
package widget;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import model.CachedImage;
import model.LinkInfo;
import model.WidgetConverters;
import model.WidgetDetail;
import model.WidgetInfo;
import model.WidgetSaveRequest;
import model.AutoPlayInterval;
import model.FrameType;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetType;

public final class WidgetDao extends WidgetRenderer {
    public final WidgetConverters converters = new WidgetConverters();
    public final RoomDatabase database;
    /**
     * The int given to each WidgetInsertAdapter selects which entity it writes; this class sends
     * WidgetInfo, LinkInfo and WidgetDetail inserts through kinds 0, 2 and 3.
     */
    public final WidgetInsertAdapter __insertAdapterOfWidgetInfo;
    public final WidgetInsertAdapter imageInserter;
    public final WidgetInsertAdapter __insertAdapterOfLinkInfo;
    public final WidgetInsertAdapter __insertAdapterOfWidgetDetail;
    /**
     * Delete kinds map as: 0 is widget_info, 1 is widget_image by widgetId and 3 is link_info,
     * while 4 falls to the widget_frame default in WidgetDeleteStatement.createQuery.
     */
    public final WidgetDeleteStatement widgetDeleter;
    public final WidgetDeleteStatement imageDeleter;
    public final WidgetDeleteStatement linkDeleter;
    public final WidgetDeleteStatement frameDeleter;

    public WidgetDao(RoomDatabase db) {
        this.database = db;
        this.__insertAdapterOfWidgetInfo = new WidgetInsertAdapter(this, db, 0);
        this.imageInserter = new WidgetInsertAdapter(this, db, 1);
        this.__insertAdapterOfLinkInfo = new WidgetInsertAdapter(this, db, 2);
        this.__insertAdapterOfWidgetDetail = new WidgetInsertAdapter(this, db, 3);
        this.widgetDeleter = new WidgetDeleteStatement(db, 0);
        this.imageDeleter = new WidgetDeleteStatement(db, 1);
        this.linkDeleter = new WidgetDeleteStatement(db, 3);
        this.frameDeleter = new WidgetDeleteStatement(db, 4);
    }

    /**
     * Maps a stored frame type name to FrameType by exact, case-sensitive match: null gives null
     * and "COLOR" gives FrameType.COLOR, while "color" or any other unknown text throws
     * IllegalArgumentException and aborts the read that called it.
     */
    public static FrameType parseFrameType(String frameTypeName) {
        if (frameTypeName == null) {
            return null;
        }
        switch (frameTypeName) {
            case "THEME_COLOR":
                return FrameType.THEME_COLOR;
            case "BUILD_IN":
                return FrameType.BUILD_IN;
            case "NONE":
                return FrameType.NONE;
            case "COLOR":
                return FrameType.COLOR;
            case "IMAGE":
                return FrameType.IMAGE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(frameTypeName));
        }
    }

    /**
     * Blocking read of one widget: the widget_info row with this widgetId plus its images, link
     * and frame, or null when no row matches.
     */
    @Override
    public final WidgetSaveRequest findByAppWidgetId(int widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from widget_info where widgetId = ?", 1);
        query.bindLong(1, widgetId);
        RoomDatabase db = this.database;
        // Room rejects this blocking read when the calling thread carries a suspending-transaction
        // context that it is not part of.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, true, null);
        WidgetSaveRequest widget;
        try {
            // Indexes are found by name, so a missing column throws IllegalArgumentException
            // before any row is read.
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
            // The first pass only registers keys: each widgetId gets an empty image list, kept if
            // the id repeats, and a null placeholder for its link and frame, so the loaders know
            // which ids to query.
            while (cursor.moveToNext()) {
                long key = cursor.getLong(widgetIdIndex);
                if (images.get(key) == null) {
                    images.put(key, new ArrayList<>());
                }
                links.put(cursor.getLong(widgetIdIndex), null);
                frames.put(cursor.getLong(widgetIdIndex), null);
            }
            // Rewinds the cursor before the relation loaders run; the row is then read again
            // through moveToFirst.
            cursor.moveToPosition(-1);
            // Each loader runs its own IN query and fills the map values; an id with no link or
            // frame row keeps its null placeholder.
            loadImages(images);
            loadLinks(links);
            loadFrames(frames);
            // Only the first row is mapped; with no row the result is null.
            if (cursor.moveToFirst()) {
                int infoWidgetId = cursor.getInt(widgetIdIndex);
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
                // A null photoScaleType fails this check, and an unknown name makes
                // ScaleType.valueOf throw, so the column must hold an exact ScaleType name.
                Intrinsics.checkNotNullParameter(scaleTypeValue, "value");
                ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
                Long createTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                WidgetInfo info = new WidgetInfo(infoWidgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, transparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
                // Falls back to an empty list, so the WidgetSaveRequest built here always gets a
                // non-null image list, while link and frame may be null.
                ArrayList imageList = (ArrayList) images.get(cursor.getLong(widgetIdIndex));
                ArrayList widgetImages = imageList == null ? new ArrayList<>() : imageList;
                LinkInfo link = (LinkInfo) links.get(cursor.getLong(widgetIdIndex));
                WidgetDetail frame = (WidgetDetail) frames.get(cursor.getLong(widgetIdIndex));
                widget = new WidgetSaveRequest(info, widgetImages, link, frame);
            } else {
                widget = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return widget;
    }

    /**
     * Returns the matching widgets newest first, as an array built by WidgetQuery kind 1 (column
     * positions looked up by name).
     */
    @Override
    public final Object findWidgets(int[] widgetIds, Continuation continuation) {
        StringBuilder builder = new StringBuilder("select * from widget_info where widgetId in (");
        int length = widgetIds.length;
        // Adds one placeholder per id; three ids give "in (?,?,?)", bound below at positions 1 to
        // 3.
        StringUtil.appendPlaceholders(builder, length);
        String sql = builder.append(") order by createTime desc").toString();
        // The argument count given to acquire must equal the number of placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, length + 0);
        int argIndex = 1;
        for (int widgetId : widgetIds) {
            query.bindLong(argIndex, widgetId);
            argIndex++;
        }
        // Room cancels the running query through this signal if the calling coroutine is
        // cancelled; the true flag runs WidgetQuery on Room's transaction path.
        CancellationSignal cancellationSignal = new CancellationSignal();
        WidgetQuery widgetQuery = new WidgetQuery(this, query, 1);
        return CoroutinesRoom.execute(database, true, cancellationSignal, widgetQuery, continuation);
    }

    /**
     * Fills each key already in links with the LinkInfo from the link_info row that has that
     * widgetId. Keys must be registered first, because rows for ids that are not keys are skipped.
     */
    public final void loadLinks(LongSparseArray links) {
        if (links.isEmpty()) {
            return;
        }
        // Larger key sets are processed in batches of 999.
        if (links.size() > 999) {
            // Stays within SQLite's classic limit of 999 bound parameters: 2500 keys run as
            // batches of 999, 999 and 502, each recursing into the single-query path below, and
            // putAll copies the loaded values back into links.
            LongSparseArray batch = new LongSparseArray<>(999);
            int size = links.size();
            int position = 0;
            int count = 0;
            while (position < size) {
                batch.put(links.keyAt(position), null);
                position++;
                if (++count == 999) {
                    loadLinks(batch);
                    links.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            // Sends the final partial batch, for example the last 502 keys.
            if (count > 0) {
                loadLinks(batch);
                links.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `widgetId`,`type`,`title`,`description`,`link` FROM `link_info` WHERE `widgetId` IN (");
        int keyCount = links.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        String sql = builder.append(")").toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, keyCount + 0);
        int argIndex = 1;
        // SQLite arguments are 1-based, so the key at position 0 binds to argument 1.
        for (int position = 0; position < links.size(); position++) {
            query.bindLong(argIndex, links.keyAt(position));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // With no widgetId column nothing is mapped, and every value stays null.
            int widgetIdIndex = CursorUtil.getColumnIndex(cursor, "widgetId");
            if (widgetIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(widgetIdIndex);
                // Rows whose id is not a key are ignored; a second row for the same id overwrites
                // the first.
                if (links.indexOfKey(key) >= 0) {
                    int widgetId = cursor.getInt(0);
                    String typeValue = cursor.isNull(1) ? null : cursor.getString(1);
                    // The stored type is compared with each LinkType's value field, not its enum
                    // name; a value that matches none throws IllegalStateException.
                    LinkType[] linkTypes = LinkType.values();
                    int typeCount = linkTypes.length;
                    int typeIndex = 0;
                    LinkType linkType;
                    while (true) {
                        if (typeIndex >= typeCount) {
                            linkType = null;
                            break;
                        }
                        linkType = linkTypes[typeIndex];
                        if (Intrinsics.areEqual(linkType.value, typeValue)) {
                            break;
                        }
                        typeIndex++;
                    }
                    if (linkType == null) {
                        throw new IllegalStateException("Expected non-null com.example.picturewidget.core.model.LinkType, but it was null.");
                    }
                    String title = cursor.isNull(2) ? null : cursor.getString(2);
                    String description = cursor.isNull(3) ? null : cursor.getString(3);
                    String link = cursor.isNull(4) ? null : cursor.getString(4);
                    links.put(key, new LinkInfo(widgetId, linkType, title, description, link));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Uses the same keys-in, values-out contract as loadLinks, but turns widget_frame rows into
     * WidgetDetail values.
     */
    public final void loadFrames(LongSparseArray frames) {
        if (frames.isEmpty()) {
            return;
        }
        // Larger key sets are processed in batches of 999.
        if (frames.size() > 999) {
            LongSparseArray batch = new LongSparseArray<>(999);
            int size = frames.size();
            int position = 0;
            int count = 0;
            while (position < size) {
                // Batch keys start with null values and are copied back into frames with putAll
                // after each recursive load.
                batch.put(frames.keyAt(position), null);
                position++;
                if (++count == 999) {
                    loadFrames(batch);
                    frames.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadFrames(batch);
                frames.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `widgetId`,`frameUri`,`frameColor`,`width`,`type` FROM `widget_frame` WHERE `widgetId` IN (");
        int keyCount = frames.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        String sql = builder.append(")").toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, keyCount + 0);
        int argIndex = 1;
        for (int position = 0; position < frames.size(); position++) {
            query.bindLong(argIndex, frames.keyAt(position));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int widgetIdIndex = CursorUtil.getColumnIndex(cursor, "widgetId");
            if (widgetIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(widgetIdIndex);
                if (frames.indexOfKey(key) >= 0) {
                    int widgetId = cursor.getInt(0);
                    String frameUriValue = cursor.isNull(1) ? null : cursor.getString(1);
                    Uri frameUri;
                    // A null frameUri column stays null instead of being parsed.
                    if (frameUriValue == null) {
                        frameUri = null;
                    } else {
                        frameUri = Uri.parse(frameUriValue);
                    }
                    String frameColor = cursor.isNull(2) ? null : cursor.getString(2);
                    float width = cursor.getFloat(3);
                    // Column 4 is read directly: null yields a null FrameType, and an unknown name
                    // throws through parseFrameType.
                    FrameType frameType = parseFrameType(cursor.getString(4));
                    frames.put(key, new WidgetDetail(widgetId, frameUri, frameColor, width, frameType));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends CachedImage entries to the lists already stored in images, keyed by widgetId; rows
     * for ids without a list are skipped.
     */
    public final void loadImages(LongSparseArray images) {
        if (images.isEmpty()) {
            return;
        }
        // Larger key sets are processed in batches of 999; the image lists are filled in place.
        if (images.size() > 999) {
            LongSparseArray batch = new LongSparseArray<>(999);
            int size = images.size();
            int position = 0;
            int count = 0;
            while (position < size) {
                // The batch holds the caller's own list objects, so the recursive load fills them
                // directly; unlike the link and frame loaders, no copy back is needed.
                batch.put(images.keyAt(position), images.valueAt(position));
                position++;
                if (++count == 999) {
                    loadImages(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadImages(batch);
            }
            return;
        }
        // The query has no ORDER BY: images are appended in the order SQLite returns them, and
        // sort is only carried into each CachedImage.
        StringBuilder builder = new StringBuilder("SELECT `imageId`,`widgetId`,`imageUri`,`createTime`,`sort` FROM `widget_image` WHERE `widgetId` IN (");
        int keyCount = images.size();
        StringUtil.appendPlaceholders(builder, keyCount);
        String sql = builder.append(")").toString();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, keyCount + 0);
        int argIndex = 1;
        for (int position = 0; position < images.size(); position++) {
            query.bindLong(argIndex, images.keyAt(position));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int widgetIdIndex = CursorUtil.getColumnIndex(cursor, "widgetId");
            if (widgetIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList imageList = (ArrayList) images.get(cursor.getLong(widgetIdIndex));
                if (imageList != null) {
                    Integer imageId = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    int widgetId = cursor.getInt(1);
                    String imageUriValue = cursor.isNull(2) ? null : cursor.getString(2);
                    // A null imageUri fails this check, so every image row must have a URI.
                    Intrinsics.checkNotNullParameter(imageUriValue, "value");
                    Uri imageUri = Uri.parse(imageUriValue);
                    if (imageUri == null) {
                        throw new IllegalStateException("Expected non-null android.net.Uri, but it was null.");
                    }
                    long createTime = cursor.getLong(3);
                    int sort = cursor.getInt(4);
                    imageList.add(new CachedImage(imageId, widgetId, imageUri, createTime, sort));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs one adapter insert inside an explicit transaction on Room's coroutine path. If insert
     * throws, endTransaction runs without setTransactionSuccessful and the write is rolled back;
     * on success the result is Unit.
     */
    public final Object insertInTransaction(WidgetInsertAdapter adapter, Object entity, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                adapter.insert(entity);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * The adapter must match the entity's type, because insertInTransaction passes the entity on
     * untyped.
     */
    @Override
    public final Object insertWidgetInfo(WidgetInfo info, Continuation continuation) {
        return insertInTransaction(__insertAdapterOfWidgetInfo, info, continuation);
    }

    @Override
    public final Object insertLink(LinkInfo link, Continuation continuation) {
        return insertInTransaction(__insertAdapterOfLinkInfo, link, continuation);
    }

    @Override
    public final Object insertFrame(WidgetDetail frame, Continuation continuation) {
        return insertInTransaction(__insertAdapterOfWidgetDetail, frame, continuation);
    }

    /**
     * The list goes to WidgetImageTask unchanged; the trailing int selects the task's action, 0
     * here and 1 in deleteImages.
     */
    @Override
    public final Object insertImages(List images, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new WidgetImageTask(this, images, 0), continuation);
    }

    @Override
    public final Object deleteImages(List imageIds, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new WidgetImageTask(this, imageIds, 1), continuation);
    }

    /**
     * Passes the widget id and the table selector to WidgetDeleteTask, run through Room with
     * inTransaction set.
     */
    @Override
    public final Object deleteRows(int widgetId, int table, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new WidgetDeleteTask(this, widgetId, table), continuation);
    }

    /**
     * withTransaction runs WidgetTransactionBlock as one suspending transaction, so any writes the
     * block makes for widget and removed commit or roll back together.
     */
    @Override
    public final Object saveWidget(WidgetSaveRequest widget, List removed, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(database, new WidgetTransactionBlock(this, widget, removed), continuation);
    }
}

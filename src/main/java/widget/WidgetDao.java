package widget;

import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import com.google.android.gms.internal.measurement.m3_2;

import converter.WidgetConverters;

import java.util.ArrayList;
import java.util.TreeMap;

import entity.CachedImage;
import entity.LinkInfo;
import entity.WidgetDetail;
import entity.WidgetInfo;
import entity.WidgetSaveRequest;
import model.AutoPlayInterval;
import model.FrameType;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetType;

import p6.e0_2;
import p6.z_2;

/**
 * Reads and writes widgets together with their images, link and frame, which are stored in
 * separate tables keyed by widgetId.
 */
public final class WidgetDao extends WidgetRenderer {
    public final WidgetConverters __converters = new WidgetConverters(7);
    public final z_2 __db;
    public final WidgetInsertAdapter __insertAdapterOfWidgetInfo;
    public final WidgetInsertAdapter __insertAdapterOfCachedImage;
    public final WidgetInsertAdapter __insertAdapterOfLinkInfo;
    public final WidgetInsertAdapter __insertAdapterOfWidgetDetail;
    public final WidgetDeleteStatement __preparedStmtOfDeleteWidget;
    public final WidgetDeleteStatement __preparedStmtOfDeleteImage;
    public final WidgetDeleteStatement __preparedStmtOfDeleteLink;
    public final WidgetDeleteStatement __preparedStmtOfDeleteFrame;

    /**
     * The kind numbers must match the switch in WidgetDeleteStatement: 0 widget_info, 1
     * widget_image by widgetId, 3 link_info, 4 widget_frame.
     */
    public WidgetDao(z_2 db) {
        this.__db = db;
        this.__insertAdapterOfWidgetInfo = new WidgetInsertAdapter(this, db, 0);
        this.__insertAdapterOfCachedImage = new WidgetInsertAdapter(this, db, 1);
        this.__insertAdapterOfLinkInfo = new WidgetInsertAdapter(this, db, 2);
        this.__insertAdapterOfWidgetDetail = new WidgetInsertAdapter(this, db, 3);
        this.__preparedStmtOfDeleteWidget = new WidgetDeleteStatement(db, 0);
        this.__preparedStmtOfDeleteImage = new WidgetDeleteStatement(db, 1);
        new WidgetDeleteStatement(db, 2);
        this.__preparedStmtOfDeleteLink = new WidgetDeleteStatement(db, 3);
        this.__preparedStmtOfDeleteFrame = new WidgetDeleteStatement(db, 4);
    }

    /**
     * Matches names exactly and case-sensitively. Null maps to null, and any other string throws
     * IllegalArgumentException carrying the value.
     */
    public static FrameType parseFrameType(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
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
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }

    @Override
    public final WidgetSaveRequest findWidget(int widgetId) {
        TreeMap map = e0_2.Z;
        e0_2 query = ha.c_2.m(1, "select * from widget_info where widgetId = ?");
        // Bind positions start at 1, matching the single placeholder.
        query.L(widgetId, 1);
        z_2 db = this.__db;
        db.b();
        Cursor cursor = tg.b_2.t(db, query, true);
        WidgetSaveRequest widget;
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
            // The query is on the key, so this normally sees at most one row, yet it still walks
            // the whole cursor to collect keys for the loaders.
            while (cursor.moveToNext()) {
                long key = cursor.getLong(widgetIdIndex);
                if (images.c(key) == null) {
                    images.g(key, new ArrayList<>());
                }
                links.g(cursor.getLong(widgetIdIndex), null);
                frames.g(cursor.getLong(widgetIdIndex), null);
            }
            cursor.moveToPosition(-1);
            loadImages(images);
            loadLinks(links);
            loadFrames(frames);
            // Only the first row is used; no row returns null.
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
                ef.a_2.k(scaleTypeValue, "value");
                ScaleType scaleType = ScaleType.valueOf(scaleTypeValue);
                Long createTime = cursor.isNull(createTimeIndex) ? null : Long.valueOf(cursor.getLong(createTimeIndex));
                WidgetInfo info = new WidgetInfo(infoWidgetId, topPadding, bottomPadding, leftPadding, rightPadding, widgetRadius, radiusUnit, transparency, autoPlayInterval, widgetType, linkInfo, scaleType, createTime);
                ArrayList imageList = (ArrayList) images.c(cursor.getLong(widgetIdIndex));
                // Never hands a null image list to the request.
                ArrayList widgetImages = imageList == null ? new ArrayList<>() : imageList;
                LinkInfo link = (LinkInfo) links.c(cursor.getLong(widgetIdIndex));
                WidgetDetail frame = (WidgetDetail) frames.c(cursor.getLong(widgetIdIndex));
                widget = new WidgetSaveRequest(info, widgetImages, link, frame);
            } else {
                widget = null;
            }
        } finally {
            cursor.close();
            query.l();
        }
        return widget;
    }

    @Override
    public final Object findWidgets(int[] widgetIds, qj.e_2 continuation) {
        // Returns rows newest createTime first, whatever order the ids were given in. Duplicate
        // ids in the array still bind one parameter each.
        StringBuilder builder = a3.m_2.s("select * from widget_info where widgetId in (");
        int length = widgetIds.length;
        ve.f_2.b(length, builder);
        String sql = builder.append(") order by createTime desc").toString();
        TreeMap map = e0_2.Z;
        e0_2 query = ha.c_2.m(length + 0, sql);
        int argIndex = 1;
        for (int widgetId : widgetIds) {
            query.L(widgetId, argIndex);
            argIndex++;
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Kind 1 reads columns by name, because "select *" fixes no column order in this code.
        WidgetQuery widgetQuery = new WidgetQuery(this, query, 1);
        return m3_2.j(__db, true, cancellationSignal, widgetQuery, continuation);
    }

    public final void loadLinks(q.l_2 links) {
        if (links.e()) {
            return;
        }
        // Larger key sets are processed in batches of 999.
        if (links.i() > 999) {
            q.l_2 batch = new q.l_2(999);
            int size = links.i();
            int position = 0;
            int count = 0;
            while (position < size) {
                batch.g(links.f(position), null);
                position++;
                if (++count == 999) {
                    loadLinks(batch);
                    // Runs after each batch, because the recursive call stored its results in the
                    // batch, not in links.
                    links.h(batch);
                    batch = new q.l_2(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadLinks(batch);
                links.h(batch);
            }
            return;
        }
        StringBuilder builder = a3.m_2.s("SELECT `widgetId`,`type`,`title`,`description`,`link` FROM `link_info` WHERE `widgetId` IN (");
        int keyCount = links.i();
        ve.f_2.b(keyCount, builder);
        String sql = builder.append(")").toString();
        TreeMap map = e0_2.Z;
        e0_2 query = ha.c_2.m(keyCount + 0, sql);
        int argIndex = 1;
        for (int position = 0; position < links.i(); position++) {
            query.L(links.f(position), argIndex);
            argIndex++;
        }
        Cursor cursor = tg.b_2.t(this.__db, query, false);
        try {
            // If the result has no widgetId column, nothing is stored and every key keeps its null
            // value.
            int widgetIdIndex = eh.f_2.z(cursor, "widgetId");
            if (widgetIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(widgetIdIndex);
                // Rows for keys not in the map are skipped.
                if (links.d(key) >= 0) {
                    // Positions 0 to 4 follow the SELECT list above; changing that list means
                    // changing these reads.
                    int widgetId = cursor.getInt(0);
                    String typeValue = cursor.isNull(1) ? null : cursor.getString(1);
                    LinkType[] linkTypes = LinkType.values();
                    int typeCount = linkTypes.length;
                    int typeIndex = 0;
                    LinkType linkType;
                    // Linear search for the LinkType whose value matches the stored text. No match
                    // throws, so one unknown type fails the whole load.
                    while (true) {
                        if (typeIndex >= typeCount) {
                            linkType = null;
                            break;
                        }
                        linkType = linkTypes[typeIndex];
                        if (ef.a_2.c(linkType.value, typeValue)) {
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
                    links.g(key, new LinkInfo(widgetId, linkType, title, description, link));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void loadFrames(q.l_2 frames) {
        if (frames.e()) {
            return;
        }
        // Larger key sets are processed in batches of 999.
        if (frames.i() > 999) {
            q.l_2 batch = new q.l_2(999);
            int size = frames.i();
            int position = 0;
            int count = 0;
            while (position < size) {
                batch.g(frames.f(position), null);
                position++;
                // Same split as loadLinks; with 1000 keys the batches are 999 and 1.
                if (++count == 999) {
                    loadFrames(batch);
                    frames.h(batch);
                    batch = new q.l_2(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadFrames(batch);
                frames.h(batch);
            }
            return;
        }
        StringBuilder builder = a3.m_2.s("SELECT `widgetId`,`frameUri`,`frameColor`,`width`,`type` FROM `widget_frame` WHERE `widgetId` IN (");
        int keyCount = frames.i();
        ve.f_2.b(keyCount, builder);
        String sql = builder.append(")").toString();
        TreeMap map = e0_2.Z;
        e0_2 query = ha.c_2.m(keyCount + 0, sql);
        int argIndex = 1;
        for (int position = 0; position < frames.i(); position++) {
            query.L(frames.f(position), argIndex);
            argIndex++;
        }
        Cursor cursor = tg.b_2.t(this.__db, query, false);
        try {
            int widgetIdIndex = eh.f_2.z(cursor, "widgetId");
            if (widgetIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(widgetIdIndex);
                if (frames.d(key) >= 0) {
                    // Positions 0 to 4 follow the SELECT list above.
                    int widgetId = cursor.getInt(0);
                    String frameUriValue = cursor.isNull(1) ? null : cursor.getString(1);
                    Uri frameUri;
                    if (frameUriValue == null) {
                        frameUri = null;
                    } else {
                        frameUri = Uri.parse(frameUriValue);
                    }
                    String frameColor = cursor.isNull(2) ? null : cursor.getString(2);
                    float width = cursor.getFloat(3);
                    // A NULL or unknown type is handled as in parseFrameType: null gives null,
                    // unknown text throws.
                    FrameType frameType = parseFrameType(cursor.getString(4));
                    frames.g(key, new WidgetDetail(widgetId, frameUri, frameColor, width, frameType));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public final void loadImages(q.l_2 images) {
        if (images.e()) {
            return;
        }
        // Larger key sets are processed in batches of 999; the image lists are filled in place.
        if (images.i() > 999) {
            q.l_2 batch = new q.l_2(999);
            int size = images.i();
            int position = 0;
            int count = 0;
            while (position < size) {
                // Each batch entry carries the outer map's list for that key, so there is no merge
                // step after each batch, unlike loadLinks and loadFrames.
                batch.g(images.f(position), images.j(position));
                position++;
                if (++count == 999) {
                    loadImages(batch);
                    batch = new q.l_2(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadImages(batch);
            }
            return;
        }
        StringBuilder builder = a3.m_2.s("SELECT `imageId`,`widgetId`,`imageUri`,`createTime`,`sort` FROM `widget_image` WHERE `widgetId` IN (");
        int keyCount = images.i();
        ve.f_2.b(keyCount, builder);
        String sql = builder.append(")").toString();
        TreeMap map = e0_2.Z;
        e0_2 query = ha.c_2.m(keyCount + 0, sql);
        int argIndex = 1;
        for (int position = 0; position < images.i(); position++) {
            query.L(images.f(position), argIndex);
            argIndex++;
        }
        Cursor cursor = tg.b_2.t(this.__db, query, false);
        try {
            int widgetIdIndex = eh.f_2.z(cursor, "widgetId");
            if (widgetIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose widgetId has no list in the map are ignored. Images are appended, so
                // a key that is loaded twice gets duplicate entries.
                ArrayList imageList = (ArrayList) images.c(cursor.getLong(widgetIdIndex));
                if (imageList != null) {
                    Integer imageId = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    int widgetId = cursor.getInt(1);
                    String imageUriValue = cursor.isNull(2) ? null : cursor.getString(2);
                    // A NULL imageUri fails here; a stored image must always have a URI.
                    ef.a_2.k(imageUriValue, "value");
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
}

/*
 * Room insertion adapter that serves four tables, chosen by kind: 0 widget_info, 1 widget_image, 2
 * link_info, and any other value widget_frame. createQuery supplies the INSERT OR REPLACE
 * statement for the table, and bind fills its placeholders from the matching entity. The column
 * order in bind must follow the column list in createQuery. Enum fields are stored as strings or
 * numbers that WidgetCursorMapper turns back into enums when it reads widget_info rows.
 */
package widget;

import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import model.AutoPlayInterval;
import model.CachedImage;
import model.FrameType;
import model.LinkInfo;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetDetail;
import model.WidgetInfo;
import model.WidgetType;

public final class WidgetInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction; the same value selects both the SQL and the binding, so the two
     * always match.
     */
    public final int kind;
    public final WidgetDao owner;

    public WidgetInsertAdapter(WidgetDao widgetDao, RoomDatabase database, int kindToChoose) {
        super(database);
        this.kind = kindToChoose;
        this.owner = widgetDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `widget_info` (`widgetId`,`topPadding`,`bottomPadding`,`leftPadding`,`rightPadding`,`widgetRadius`,`widgetRadiusUnit`,`widgetTransparency`,`autoPlayInterval`,`widgetType`,`linkInfo`,`photoScaleType`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `widget_image` (`imageId`,`widgetId`,`imageUri`,`createTime`,`sort`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `link_info` (`widgetId`,`type`,`title`,`description`,`link`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `widget_frame` (`widgetId`,`frameUri`,`frameColor`,`width`,`type`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object data) {
        String typeValue;

        switch (this.kind) {
            case 0:
                WidgetInfo widgetInfo = (WidgetInfo) data;
                stmt.bindLong(1, widgetInfo.widgetId);
                stmt.bindDouble(2, widgetInfo.topPadding);
                stmt.bindDouble(3, widgetInfo.bottomPadding);
                stmt.bindDouble(4, widgetInfo.leftPadding);
                stmt.bindDouble(5, widgetInfo.rightPadding);
                stmt.bindDouble(6, widgetInfo.widgetRadius);
                // The getClass() calls on converters only force a NullPointerException if the dao
                // has none; the values below are read directly from the enums.
                this.owner.converters.getClass();
                RadiusUnit radiusUnit = widgetInfo.widgetRadiusUnit;
                // A null radius unit throws here rather than being stored. Only the unit's value
                // string may be null, in which case it is bound as NULL.
                Intrinsics.checkNotNullParameter(radiusUnit, "value");
                String radiusUnitValue = radiusUnit.value;
                if (radiusUnitValue == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, radiusUnitValue);
                }
                stmt.bindDouble(8, widgetInfo.widgetTransparency);
                this.owner.converters.getClass();
                AutoPlayInterval autoPlayInterval = widgetInfo.autoPlayInterval;
                Intrinsics.checkNotNullParameter(autoPlayInterval, "value");
                // Stored as the interval's numeric value, the integer WidgetCursorMapper reads
                // from column 8.
                stmt.bindLong(9, autoPlayInterval.value);
                WidgetType widgetType = widgetInfo.widgetType;
                Intrinsics.checkNotNullParameter(widgetType, "value");
                String widgetTypeValue = widgetType.value;
                if (widgetTypeValue == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, widgetTypeValue);
                }
                String linkInfoValue = widgetInfo.linkInfo;
                if (linkInfoValue == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, linkInfoValue);
                }
                ScaleType scaleType = widgetInfo.photoScaleType;
                Intrinsics.checkNotNullParameter(scaleType, "value");
                // The constant name is stored so that ScaleType.valueOf in WidgetCursorMapper can
                // read it back. Renaming a ScaleType constant makes older rows unreadable.
                String scaleTypeName = scaleType.name();
                if (scaleTypeName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, scaleTypeName);
                }
                // A null createTime is stored as NULL, matching the nullable read of column 12.
                Long createTime = widgetInfo.createTime;
                if (createTime == null) {
                    stmt.bindNull(13);
                    return;
                }
                stmt.bindLong(13, createTime.longValue());
                return;
            case 1:
                CachedImage image = (CachedImage) data;
                Integer imageId = image.imageId;
                // A null imageId is bound as NULL rather than as a number.
                if (imageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, imageId.intValue());
                }
                stmt.bindLong(2, image.widgetId);
                Uri uri = image.imageUri;
                this.owner.converters.getClass();
                // String.valueOf turns a null Uri into the text "null" rather than SQL NULL.
                stmt.bindString(3, String.valueOf(uri));
                stmt.bindLong(4, image.createTime);
                stmt.bindLong(5, image.sort);
                return;
            case 2:
                LinkInfo linkInfo = (LinkInfo) data;
                stmt.bindLong(1, linkInfo.widgetId);
                this.owner.converters.getClass();
                LinkType linkType = linkInfo.type;
                // A missing link type and a type whose value is null both end up as NULL.
                if (linkType != null) {
                    typeValue = linkType.value;
                } else {
                    typeValue = null;
                }
                if (typeValue == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, typeValue);
                }

                String title = linkInfo.title;
                if (title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, title);
                }

                String desc = linkInfo.description;
                if (desc == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, desc);
                }

                String link = linkInfo.link;
                if (link == null) {
                    stmt.bindNull(5);
                    return;
                }
                stmt.bindString(5, link);
                return;
            default:
                WidgetDetail widgetDetail = (WidgetDetail) data;
                stmt.bindLong(1, widgetDetail.widgetId);
                this.owner.converters.getClass();
                // A null frameUri is stored as NULL, which reads back as null.
                if (widgetDetail.frameUri == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, widgetDetail.frameUri.toString());
                }

                String frameColor = widgetDetail.frameColor;
                if (frameColor == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, frameColor);
                }

                // Width is bound as a double with no null check.
                stmt.bindDouble(4, widgetDetail.width);
                FrameType frameType = widgetDetail.type;

                // A null frame type is stored as NULL and the method ends without further binding.
                if (frameType == null) {
                    stmt.bindNull(5);
                } else {
                    // The string is chosen by ordinal, so it depends on the declaration order of
                    // FrameType. For example, ordinal 2 stores "COLOR". Reordering the constants
                    // would change what is written.
                    switch (frameType.ordinal()) {
                        case 0:
                            typeValue = "NONE";
                            break;
                        case 1:
                            typeValue = "THEME_COLOR";
                            break;
                        case 2:
                            typeValue = "COLOR";
                            break;
                        case 3:
                            typeValue = "IMAGE";
                            break;
                        case 4:
                            typeValue = "BUILD_IN";
                            break;
                        // An ordinal above 4 throws, so a new FrameType constant needs its own
                        // case here.
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + frameType);
                    }
                    stmt.bindString(5, typeValue);
                    return;
                }

        }
    }
}

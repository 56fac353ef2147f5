package widget;

import android.net.Uri;

import common.Checks;

import database.DatabaseBase;
import database.InsertionAdapter;

import model.CachedImage;
import model.LinkInfo;
import model.WidgetDetail;
import model.WidgetInfo;

import statement.BoundStatement;

import types.AutoPlayInterval;
import types.FrameType;
import types.LinkType;
import types.RadiusUnit;
import types.ScaleType;
import types.WidgetType;

/**
 * kind selects the table: 0 widget_info, 1 widget_image, 2 link_info, anything else widget_frame.
 * createQuery and bind must agree on it.
 */
public final class WidgetInsertAdapter extends InsertionAdapter {
    public final int kind;
    public final WidgetDao owner;

    public WidgetInsertAdapter(WidgetDao widgetDao, DatabaseBase database, int kindToChoose) {
        this.kind = kindToChoose;
        this.owner = widgetDao;
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and writes
        // the new one, so saving again overwrites instead of failing.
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
    public final void bind(BoundStatement stmt, Object data) {
        String typeValue;

        switch (this.kind) {
            case 0:
                WidgetInfo widgetInfo = (WidgetInfo) data;
                stmt.bindLong(widgetInfo.widgetId, 1);
                stmt.bindDouble(widgetInfo.topPadding, 2);
                stmt.bindDouble(widgetInfo.bottomPadding, 3);
                stmt.bindDouble(widgetInfo.leftPadding, 4);
                stmt.bindDouble(widgetInfo.rightPadding, 5);
                stmt.bindDouble(widgetInfo.widgetRadius, 6);
                this.owner.converters.getClass();
                RadiusUnit radiusUnit = widgetInfo.widgetRadiusUnit;
                Checks.checkNotNull(radiusUnit, "value");
                String radiusUnitValue = radiusUnit.value;
                // A RadiusUnit whose value is null is stored as NULL.
                if (radiusUnitValue == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, radiusUnitValue);
                }
                stmt.bindDouble(widgetInfo.widgetTransparency, 8);
                this.owner.converters.getClass();
                AutoPlayInterval autoPlayInterval = widgetInfo.autoPlayInterval;
                Checks.checkNotNull(autoPlayInterval, "value");
                // Stored as the interval's integer value, which WidgetCursorMapper reads back with
                // getInt and toAutoPlayInterval.
                stmt.bindLong(autoPlayInterval.value, 9);
                WidgetType widgetType = widgetInfo.widgetType;
                Checks.checkNotNull(widgetType, "value");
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
                Checks.checkNotNull(scaleType, "value");
                // The constant name is stored and read back with ScaleType.valueOf, so renaming a
                // constant breaks rows already saved.
                String scaleTypeName = scaleType.name();
                if (scaleTypeName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, scaleTypeName);
                }
                // createTime is optional; each return ends bind after the last column.
                Long createTime = widgetInfo.createTime;
                if (createTime == null) {
                    stmt.bindNull(13);
                    return;
                }
                stmt.bindLong(createTime.longValue(), 13);
                return;
            case 1:
                CachedImage image = (CachedImage) data;
                Integer imageId = image.imageId;
                if (imageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(imageId.intValue(), 1);
                }
                stmt.bindLong(image.widgetId, 2);
                Uri uri = image.imageUri;
                this.owner.converters.getClass();
                // String.valueOf turns a null Uri into the text "null", not SQL NULL.
                stmt.bindString(3, String.valueOf(uri));
                stmt.bindLong(image.createTime, 4);
                stmt.bindLong(image.sort, 5);
                return;
            case 2:
                LinkInfo linkInfo = (LinkInfo) data;
                stmt.bindLong(linkInfo.widgetId, 1);
                this.owner.converters.getClass();
                LinkType linkType = linkInfo.type;
                // A missing link type and a type with a null value both store NULL.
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
                stmt.bindLong(widgetDetail.widgetId, 1);
                this.owner.converters.getClass();
                // As with images, a null frameUri is stored as the text "null".
                stmt.bindString(2, String.valueOf(widgetDetail.frameUri));

                String frameColor = widgetDetail.frameColor;
                if (frameColor == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, frameColor);
                }

                stmt.bindDouble(widgetDetail.width, 4);
                FrameType frameType = widgetDetail.type;

                if (frameType == null) {
                    stmt.bindNull(5);
                } else {
                    // Names are chosen by ordinal, not by the constant's name, so reordering
                    // FrameType constants changes the text stored for them.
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
                        // Any ordinal beyond 4 throws, so each new FrameType constant needs its
                        // own case here.
                        default:
                            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + frameType);
                            throw illegalArgumentException;
                    }
                    stmt.bindString(5, typeValue);
                    return;
                }

        }
    }
}

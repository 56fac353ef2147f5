/*
 * Data classes for a widget's settings, pictures, tap link and frame, grouped together in
 * WidgetSaveRequest, plus the option enums the editor offers. The enums carry the text or number
 * stored for them, and WidgetConverters maps those values back. Many rows expose a field under
 * several alias names; each alias reads the same field, so either name gives the same value.
 */
package model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.video.widget.zwh.videowidget.app.R
import java.io.File

/** The widget, image, link and frame rows and the option enums they are stored with. */
data class WidgetInfo(
    @JvmField val widgetId: Int,
    @JvmField val topPadding: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val leftPadding: Float,
    @JvmField val rightPadding: Float,
    @JvmField val widgetRadius: Float,
    @JvmField val widgetRadiusUnit: RadiusUnit,
    @JvmField val widgetTransparency: Float,
    @JvmField val autoPlayInterval: AutoPlayInterval,
    @JvmField val widgetType: WidgetType,
    @JvmField val linkInfo: String? = null,
    @JvmField val photoScaleType: ScaleType = ScaleType.CENTER_CROP,
    @JvmField val createTime: Long? = null
) {
    /**
     * These aliases all read widgetId and return the same id.
     */
    val id get() = widgetId
    val appWidgetId get() = widgetId
    val type get() = widgetType
    val radius get() = widgetRadius
    val radiusUnit get() = widgetRadiusUnit
    val transparency get() = widgetTransparency
    val scaleMode get() = photoScaleType
}

/** One picture of a widget (widget_image); also known as WidgetImage. */
data class CachedImage(
    @JvmField val imageId: Int?,
    @JvmField val widgetId: Int,
    @JvmField var imageUri: Uri,
    @JvmField val createTime: Long,
    @JvmField var sort: Int
) {
    /**
     * Not a constructor parameter, so equals, hashCode and copy ignore it.
     */
    @JvmField var cacheFile: File? = null
    /**
     * Writes go to imageUri, so uri and imageUri never differ.
     */
    var uri: Uri
        get() = imageUri
        set(value) { imageUri = value }
    val url get() = imageUri
    /**
     * Likewise backed by sort.
     */
    var index: Int
        get() = sort
        set(value) { sort = value }
}

/** The tap action of a widget (link_info); passed between screens as the extra linkInfo. */
data class LinkInfo(
    @JvmField val widgetId: Int,
    @JvmField val type: LinkType,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val link: String
) : Parcelable {
    val linkType get() = type
    val linkText get() = title
    /**
     * displayName and content both return description.
     */
    val displayName get() = description
    val content get() = description
    val url get() = link

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The field order must match createFromParcel: id, type name, title, description, then link.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(widgetId)
        // The type is stored by enum name and read back with valueOf, so renaming a LinkType
        // constant breaks reading.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkInfo> {
            override fun createFromParcel(p: Parcel) =
                LinkInfo(p.readInt(), LinkType.valueOf(p.readString()!!), p.readString()!!, p.readString()!!, p.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<LinkInfo>(size)
        }
    }
}

/** The frame drawn around a widget (widget_frame); also known as WidgetFrame. */
data class WidgetDetail(
    @JvmField val widgetId: Int,
    @JvmField val frameUri: Uri?,
    @JvmField val frameColor: String?,
    @JvmField val width: Float,
    @JvmField val type: FrameType?
) {
    val frameType get() = type
    val imageUri get() = frameUri
    val colorHex get() = frameColor
}

/** A widget with its images, link and frame, as saved and as read back. */
data class WidgetSaveRequest(
    @JvmField val info: WidgetInfo,
    @JvmField val images: List<CachedImage>,
    @JvmField val link: LinkInfo?,
    @JvmField val detail: WidgetDetail?
) {
    val widget get() = info
    fun getImages() = images
}

data class ProcessedImage(val radius: Float, val unit: RadiusUnit)

/** A row of an item selection dialog. */
interface SelectableItem {
    fun getTitle(): Int
    /**
     * The default of null lets items without an icon skip this method.
     */
    fun getIcon(): Int? = null
}

/**
 * value is the text stored for the type.
 */
enum class WidgetType(@JvmField val value: String) { NORMAL("normal"), GIF("gif") }

enum class FrameType { NONE, THEME_COLOR, COLOR, IMAGE, BUILD_IN }

/**
 * Pairs the platform scale type with the title of its option.
 */
enum class ScaleType(@JvmField val scaleType: ImageView.ScaleType, @JvmField val titleRes: Int) : SelectableItem {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP, R.string.scale_type_center_crop),
    FIT_CENTER(ImageView.ScaleType.FIT_CENTER, R.string.scale_type_fit_center);

    override fun getTitle() = titleRes
}

/**
 * maxValue is the slider limit: 48 dp, or 50 percent of the shorter side, so a 200 by 200 px
 * widget gets 100 px corners and becomes a circle.
 */
enum class RadiusUnit(@JvmField val value: String, @JvmField val unitLabel: String, @JvmField val maxValue: Float, @JvmField val titleRes: Int) : SelectableItem {
    LENGTH("length", "dp", 48f, R.string.radius_unit_length),
    ANGLE("angle", "%", 50f, R.string.radius_unit_angle);

    val unit get() = unitLabel
    val suffix get() = unitLabel
    override fun getTitle() = titleRes
}

/**
 * value is in seconds and intervalMillis is the same interval in ms; NONE uses -1 for both.
 */
enum class AutoPlayInterval(@JvmField val value: Int, @JvmField val intervalMillis: Int, @JvmField val titleRes: Int) : SelectableItem {
    NONE(-1, -1, R.string.interval_none),
    SECONDS_3(3, 3000, R.string.interval_3s),
    SECONDS_5(5, 5000, R.string.interval_5s),
    SECONDS_10(10, 10000, R.string.interval_10s),
    SECONDS_30(30, 30000, R.string.interval_30s);

    override fun getTitle() = titleRes
}

enum class LinkType(@JvmField val value: String, @JvmField val titleRes: Int) : SelectableItem {
    OPEN_APP("open_app", R.string.widget_link_open_app_title),
    OPEN_URL("open_url", R.string.widget_link_open_url_title),
    OPEN_ALBUM("open_album", R.string.widget_link_open_album_title),
    OPEN_FILE("open_file", R.string.widget_link_open_file_title);

    override fun getTitle() = titleRes
}

/**
 * value is in milliseconds, so HOUR_1 is 60 × 60 × 1000; NONE is -1.
 */
enum class AutoRefreshInterval(@JvmField val value: Long, @JvmField val titleRes: Int) : SelectableItem {
    NONE(-1, R.string.interval_none),
    HOUR_1(3600000, R.string.refresh_1h),
    HOURS_6(21600000, R.string.refresh_6h),
    DAY_1(86400000, R.string.refresh_1d);

    val millis get() = value
    override fun getTitle() = titleRes
}

/** Converts the stored text and numbers back to the enums (widget_info columns). */
class WidgetConverters {
    companion object {
        /**
         * first throws NoSuchElementException when nothing matches, including when the value is
         * null.
         */
        @JvmStatic fun toRadiusUnit(value: String?) = RadiusUnit.values().first { it.value == value }
        /**
         * Matches the seconds value, not intervalMillis, so 5 gives SECONDS_5.
         */
        @JvmStatic fun toAutoPlayInterval(value: Int) = AutoPlayInterval.values().first { it.value == value }
        @JvmStatic fun toWidgetType(value: String?) = WidgetType.values().first { it.value == value }
    }
}

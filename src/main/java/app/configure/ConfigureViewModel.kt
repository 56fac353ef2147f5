/*
 * Holds the editable options of one picture widget's setup screen in LiveData fields and turns
 * them into a saved widget. On creation it looks up the widget by id on the IO dispatcher. It
 * fills the fields from the saved request, or from defaults built from the settings, and then sets
 * loadState to SHOW_CONTENT. The screen then edits the fields. saveWidget reads them, copies new
 * pictures and any frame photo into a folder named after the widget id under filesDir, and passes
 * a WidgetSaveRequest with removedImages to the renderer. It then has WidgetUpdater redraw the
 * widget.
 */
package app.configure

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.widget.WidgetUpdater
import com.dalvanex.picturewidget.common.R
import com.dalvanex.picturewidget.common.SaveWidgetException
import com.dalvanex.picturewidget.common.ktx.compressImageFile
import com.dalvanex.picturewidget.common.ktx.createOrExistsDir
import com.dalvanex.picturewidget.common.ktx.getExtension
import com.dalvanex.picturewidget.common.ktx.ViewModelExtKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AutoPlayInterval
import model.CachedImage
import model.FrameType
import model.LinkInfo
import model.PickerEvent
import model.RadiusUnit
import model.ScaleType
import model.WidgetDetail
import model.WidgetInfo
import model.WidgetSaveRequest
import model.WidgetType
import org.koin.core.context.GlobalContext
import settings.WidgetSettings
import widget.WidgetRenderer
import java.io.File

/**
 * widgetId is the key for the lookup, the folder name and the saved request, and widgetType
 * decides whether copied pictures get the GIF handling.
 */
class ConfigureViewModel(
    application: Application,
    @JvmField val widgetId: Int,
    @JvmField val widgetType: WidgetType
) : AndroidViewModel(application) {
    val context: Context by lazy { getApplication<Application>().applicationContext }

    private val settings by lazy { WidgetSettings(getApplication()) }

    /**
     * The renderer is fetched from the global Koin context on first use, and init uses it at once,
     * so Koin must already be started when this view model is created.
     */
    private val renderer: WidgetRenderer by lazy { GlobalContext.get().get<WidgetRenderer>() }

    val topPadding by lazy { MutableLiveData(0f) }

    val bottomPadding by lazy { MutableLiveData(0f) }

    val startPadding by lazy { MutableLiveData(0f) }

    val endPadding by lazy { MutableLiveData(0f) }

    /**
     * Stored as the frame uri of the detail, and kept as the frame when no new photoUri was
     * picked.
     */
    val outputPath by lazy { MutableLiveData<Uri>() }

    /**
     * Saved as the detail's frameColor and read back from it when editing.
     */
    val outputName by lazy { MutableLiveData<String>() }

    val transparency by lazy { MutableLiveData(0f) }

    val radius by lazy { MutableLiveData(0f) }

    val frameWidth by lazy { MutableLiveData(0f) }

    val photoScaleType by lazy { MutableLiveData(ScaleType.CENTER_CROP) }

    val editMode by lazy { MutableLiveData(false) }

    val loadState by lazy { MutableLiveData(LoadState.LOADING) }

    val frameType by lazy { MutableLiveData(FrameType.NONE) }

    val radiusUnit by lazy { MutableLiveData(RadiusUnit.LENGTH) }

    val interval by lazy { MutableLiveData(AutoPlayInterval.NONE) }

    /**
     * The list order becomes each picture's index at save, and on load the list is rebuilt sorted
     * by sort.
     */
    val images by lazy { MutableLiveData<MutableList<CachedImage>>(mutableListOf()) }

    val linkInfo by lazy { MutableLiveData<LinkInfo?>() }

    /** Saved images the user removed; their rows and files go on save. */
    @JvmField val removedImages: Lazy<MutableList<CachedImage>> = lazy { mutableListOf() }

    /**
     * When set, this picked photo is copied into the widget folder at save and replaces outputPath
     * as the frame.
     */
    @JvmField var photoUri: Uri? = null

    /** The frame options of the frame picker. */
    val frameOptions by lazy {
        // Wraps each of the four frame types in a PickerEvent whose label is the type's name.
        MutableLiveData(listOf(FrameType.NONE, FrameType.THEME_COLOR, FrameType.COLOR, FrameType.IMAGE).map { PickerEvent(it, null, it.name) })
    }

    init {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) { renderer.findByAppWidgetId(widgetId) }
            // No saved row means a new widget, which starts from the default settings and stays
            // out of edit mode.
            if (saved == null) applyWidgetState(buildWidgetState()) else applySavedWidget(saved)
            loadState.value = LoadState.SHOW_CONTENT
        }
    }

    /**
     * Throws SaveWidgetException with a warning text when no picture is selected, and the check
     * runs only after the IO job and the folder creation.
     */
    suspend fun saveWidget() {
        val widgetInfo = WidgetInfo(
            widgetId,
            topPadding.value ?: 0f,
            bottomPadding.value ?: 0f,
            startPadding.value ?: 0f,
            endPadding.value ?: 0f,
            radius.value ?: 0f,
            radiusUnit.value ?: RadiusUnit.LENGTH,
            transparency.value ?: 0f,
            interval.value ?: AutoPlayInterval.NONE,
            widgetType,
            photoScaleType = photoScaleType.value ?: ScaleType.CENTER_CROP
        )
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, DeleteCachedImagesJob(this@ConfigureViewModel, null) as suspend CoroutineScope.() -> Any)
        val widgetDir = File(context.filesDir, "widget_$widgetId")
        widgetDir.createOrExistsDir()
        val selectedImages = images.value ?: listOf()
        if (selectedImages.isEmpty()) throw SaveWidgetException(ViewModelExtKt.getString(this, R.string.warning_select_picture))
        // Only pictures that have not been saved yet (no row id)
        selectedImages.filter { it.imageId == null }.forEachIndexed { copyIndex, it ->
            val uri = it.uri
            // copyIndex counts only the unsaved pictures, so for [saved, new, new] the copies get
            // suffixes _0 and _1.
            val ext = uri.getExtension(context) ?: "png"
            // Files are named by the current time in milliseconds and the copy's index (pictures
            // copied within one millisecond keep apart) plus the source extension, with "png" when
            // none is known.
            val file = File(widgetDir, "${System.currentTimeMillis()}_$copyIndex.$ext")
            // A null input stream skips the copy without failing the save.
            withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            when {
                // GIF pictures keep the uncopressed copy, and SaveGifFramesJob then works on that
                // file and the widget folder on IO.
                widgetType == WidgetType.GIF -> {
                    it.uri = Uri.fromFile(file)
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.IO, SaveGifFramesJob(
                        file, this@ConfigureViewModel, widgetDir, null
                    ) as suspend CoroutineScope.() -> Any)
                }

                // webp copies are kept as they are, and every other extension is swapped for the
                // file returned by compressImageFile.
                ext == "webp" -> it.uri = Uri.fromFile(file)

                else -> it.uri = Uri.fromFile(context.compressImageFile(file))
            }
        }
        // Renumbers saved and new pictures together in list order, so three pictures get 0, 1 and
        // 2.
        selectedImages.forEachIndexed { index, image -> image.index = index }

        var widgetDetail: WidgetDetail? = null

        // A null frameType value also passes this check, and the detail then records
        // FrameType.NONE.
        if (frameType.value != FrameType.NONE) {
            // If no photo was picked, the detail keeps the frame uri that was loaded or chosen
            // before.
            var frameUri: Uri? = outputPath.value
            photoUri?.let {
                val photoDir = File(widgetDir, "frame")
                // Replace any previously saved frame
                if (photoDir.exists()) withContext(Dispatchers.IO) { photoDir.deleteRecursively() }
                photoDir.createOrExistsDir()
                val photoFile = File(
                    photoDir, "${System.currentTimeMillis()}.${it.getExtension(context)}"
                )
                withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(it)?.use { input ->
                        photoFile.outputStream().use { output -> input.copyTo(output) }
                    }
                }
                frameUri = Uri.fromFile(photoFile)
                // Only IMAGE frames are compressed, and the other frame types keep the raw copy.
                if (frameType.value == FrameType.IMAGE) {
                    val compressedFile = context.compressImageFile(photoFile)
                    frameUri = Uri.fromFile(compressedFile)
                }
            }
            widgetDetail = WidgetDetail(
                widgetId,
                frameUri,
                outputName.value,
                frameWidth.value ?: 0f,
                frameType.value ?: FrameType.NONE
            )
        }

        val widgetSaveRequest = WidgetSaveRequest(
            widgetInfo,
            selectedImages,
            linkInfo.value,
            widgetDetail
        )
        // Reading removedImages.value creates the list if needed, so an empty list is passed when
        // nothing was removed.
        renderer.saveWidget(widgetSaveRequest, removedImages.value)

        // Redraws the widget from the same request once the renderer has saved it.
        WidgetUpdater.update(
            context, AppWidgetManager.getInstance(context), widgetSaveRequest
        )
    }

    // Default state built from the stored radius and scale type settings
    private suspend fun buildWidgetState(): WidgetInfo {
        // The stored default radius comes as a value and unit pair, and padding, transparency and
        // interval start at zero or NONE.
        val (radius, radiusUnit) = settings.defaultRadius()
        return WidgetInfo(
            widgetId,
            0f,
            0f,
            0f,
            0f,
            radius,
            radiusUnit,
            0f,
            AutoPlayInterval.NONE,
            widgetType,
            photoScaleType = settings.defaultScaleType()
        )
    }

    /**
     * The info's left and right paddings feed the start and end fields.
     */
    private fun applyWidgetState(widgetInfo: WidgetInfo) {
        topPadding.value = widgetInfo.topPadding
        bottomPadding.value = widgetInfo.bottomPadding
        startPadding.value = widgetInfo.leftPadding
        endPadding.value = widgetInfo.rightPadding
        radius.value = widgetInfo.widgetRadius
        radiusUnit.value = widgetInfo.widgetRadiusUnit
        transparency.value = widgetInfo.widgetTransparency
        interval.value = widgetInfo.autoPlayInterval
        photoScaleType.value = widgetInfo.photoScaleType
    }

    /** An existing widget: its options, photos, link and frame. */
    private fun applySavedWidget(saved: WidgetSaveRequest) {
        applyWidgetState(saved.info)
        editMode.value = true
        // Saved pictures are shown in ascending sort order.
        images.value = saved.images.sortedBy { it.sort }.toMutableList()
        linkInfo.value = saved.link
        saved.detail?.let {
            frameWidth.value = it.width
            outputPath.value = it.frameUri
            outputName.value = it.frameColor
            // A detail without a type shows as no frame.
            frameType.value = it.type ?: FrameType.NONE
        }
    }
}

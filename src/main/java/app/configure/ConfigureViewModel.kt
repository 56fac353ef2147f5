package app.configure

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.AutoPlayInterval
import app.model.CachedImage
import app.model.FrameType
import app.model.LinkInfo
import app.model.RadiusUnit
import app.model.ScaleType
import app.model.WidgetDetail
import app.model.WidgetInfo
import app.model.WidgetSaveRequest
import app.model.WidgetType
import app.widget.WidgetUpdater
import com.dalvanex.picturewidget.common.R
import com.dalvanex.picturewidget.common.SaveWidgetException
import com.dalvanex.picturewidget.common.ktx.compressImageFile
import com.dalvanex.picturewidget.common.ktx.createOrExistsDir
import com.dalvanex.picturewidget.common.ktx.getExtension
import com.dalvanex.picturewidget.common.ktx.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.WidgetSettings
import widget.WidgetRenderer
import java.io.File

class ConfigureViewModel(
    application: Application,
    val widgetId: Int,
    val widgetType: WidgetType
) : AndroidViewModel(application) {
    val context: Context by lazy { getApplication<Application>().applicationContext }

    private val settings by lazy { WidgetSettings(application) }

    private val renderer: WidgetRenderer by lazy { WidgetRenderer(context) }

    val zoom by lazy { MutableLiveData<Float>() }

    val rotation by lazy { MutableLiveData<Float>() }

    val offsetX by lazy { MutableLiveData<Float>() }

    val offsetY by lazy { MutableLiveData<Float>() }

    val outputPath by lazy { MutableLiveData<Uri>() }

    val outputName by lazy { MutableLiveData<String>() }

    val opacity by lazy { MutableLiveData<Float>() }

    val borderWidth by lazy { MutableLiveData<Float>() }

    val cornerRadius by lazy { MutableLiveData<Float>() }

    val photoScaleType by lazy { MutableLiveData<ScaleType>() }

    val shadowRadius by lazy { MutableLiveData<Float>() }

    val shadowColor by lazy { MutableLiveData<Int>() }

    val mediaType by lazy { MutableLiveData<FrameType>() }

    val lengthUnit by lazy { MutableLiveData<RadiusUnit>() }

    val frameMode by lazy { MutableLiveData<AutoPlayInterval>() }

    val borderColor by lazy { MutableLiveData<List<CachedImage>>() }

    val filter by lazy { MutableLiveData<LinkInfo>() }

    private val overlays by lazy { mutableListOf<LinkInfo>() }

    var photoUri: Uri? = null

    init {
        viewModelScope.launch {
            // Restores defaults asynchronously, so every LiveData stays null until this finishes;
            // saveWidget falls back to its own defaults meanwhile.
            applyWidgetState(buildWidgetState())
        }
    }

    suspend fun saveWidget() {
        // Unset values fall back to zero, RadiusUnit.LENGTH, AutoPlayInterval.NONE and
        // ScaleType.CENTER_CROP.
        val widgetInfo = WidgetInfo(
            widgetId,
            zoom.value ?: 0f,
            rotation.value ?: 0f,
            offsetX.value ?: 0f,
            offsetY.value ?: 0f,
            borderWidth.value ?: 0f,
            lengthUnit.value ?: RadiusUnit.LENGTH,
            opacity.value ?: 0f,
            frameMode.value ?: AutoPlayInterval.NONE,
            widgetType,
            scaleType = photoScaleType.value ?: ScaleType.CENTER_CROP
        )
        withContext(Dispatchers.IO) {
            PrepareWidgetJob(this@ConfigureViewModel)
        }
        val widgetDir = File(context.filesDir, "widget_$widgetId")
        widgetDir.createOrExistsDir()
        val bmpList = borderColor.value ?: listOf()
        // The widget folder already exists at this point, so an empty selection still leaves it on
        // disk.
        if (bmpList.isEmpty()) throw SaveWidgetException(getString(R.string.warning_select_picture))
        // Only pictures that have not been copied into the widget folder yet
        bmpList.filter { it.cacheFile == null }.forEach {
            val uri = it.uri
            val ext = uri.getExtension(context) ?: "png"
            // Files are named by the current time in milliseconds plus the source extension, with
            // "png" when none is known.
            val file = File(widgetDir, "${System.currentTimeMillis()}.$ext")
            withContext(Dispatchers.IO) {
                // A null stream from the resolver skips the copy without an error.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
            when {
                // GIF pictures keep their uncompressed copy and have their frames extracted into
                // the widget folder; WebP keeps the raw copy, and any other format is replaced by
                // a compressed file.
                widgetType == WidgetType.GIF -> {
                    it.uri = Uri.fromFile(file)
                    withContext(Dispatchers.IO) {
                        SaveGifFramesJob(
                            file, this@ConfigureViewModel, widgetDir
                        )
                    }
                }

                ext == "webp" -> it.uri = Uri.fromFile(file)

                else -> it.uri = Uri.fromFile(context.compressImageFile(file))
            }
        }
        // Indexes are renumbered after copying so every picture, newly copied or cached, gets its
        // position in the current list, starting at 0.
        bmpList.forEachIndexed { index, image -> image.index = index }

        var widgetDetail: WidgetDetail? = null

        // A null media type also passes this check, and the detail is then stored with
        // FrameType.NONE.
        if (mediaType.value != FrameType.NONE) {
            // Keeps the existing output path unless a new photo was picked below.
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
                // Only image frames are compressed; other frame types keep the raw copy.
                if (mediaType.value == FrameType.IMAGE) {
                    val compressedFile = context.compressImageFile(photoFile)
                    frameUri = Uri.fromFile(compressedFile)
                }
            }
            widgetDetail = WidgetDetail(
                widgetId,
                frameUri,
                outputName.value,
                cornerRadius.value ?: 0f,
                mediaType.value ?: FrameType.NONE
            )
        }

        val widgetSaveRequest = WidgetSaveRequest(
            widgetInfo,
            bmpList,
            filter.value,
            widgetDetail
        )
        // The widget update is requested only after saving returns without throwing.
        renderer.save(widgetSaveRequest, overlays)

        WidgetUpdater.update(
            context, AppWidgetManager.getInstance(context), widgetSaveRequest
        )
    }

    // Default state built from the stored radius and scale type settings
    private suspend fun buildWidgetState(): WidgetInfo {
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
            scaleType = settings.defaultScaleType()
        )
    }

    /**
     * Sets LiveData values directly, so this must run on the main thread, as the viewModelScope
     * launch in init does.
     */
    private fun applyWidgetState(widgetInfo: WidgetInfo) {
        zoom.value = widgetInfo.zoom
        rotation.value = widgetInfo.rotation
        offsetX.value = widgetInfo.offsetX
        offsetY.value = widgetInfo.offsetY
        borderWidth.value = widgetInfo.borderWidth
        lengthUnit.value = widgetInfo.lengthUnit
        opacity.value = widgetInfo.opacity
        frameMode.value = widgetInfo.frameMode
        photoScaleType.value = widgetInfo.scaleType
    }
}

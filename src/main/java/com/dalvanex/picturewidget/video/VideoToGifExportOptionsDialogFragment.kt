/*
 * Lets the user pick the output size of a GIF made from the video in the host VideoToGifActivity
 * and shows a single-frame preview. onCreateView checks the views and wraps them in
 * SettingsBinding, wipes the preview state and the frame file at CachePaths.singleFramePath,
 * pauses the host player, attaches the listeners, and launches captureFrame in the view's
 * coroutine scope. When the frame is ready, startExport turns the current choices into a
 * VideoToGifTask through buildExportOptions and launches loadPreview with a request derived from
 * it. Trim, crop, speed, size and duration are read from the host activity on each call rather
 * than stored here. onDestroyView drops the binding and deletes the frame file again.
 */
package com.dalvanex.picturewidget.video

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import callbacks.ProStateCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.video.widget.zwh.videowidget.app.R
import com.dalvanex.picturewidget.App
import com.dalvanex.picturewidget.common.BillingManager
import app.configure.ObserverAdapter
import app.solribex.CachePaths
import app.solribex.ExportOptionsClickListener
import app.solribex.ExportOptionsToggleListener
import app.solribex.PreviewTouchListener
import app.solribex.ResolutionTextWatcher
import app.solribex.captureFrame
import app.solribex.loadPreview
import app.solribex.VideoToGifPreviewTask
import app.solribex.VideoToGifTask
import app.binding.SettingsBinding
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class VideoToGifExportOptionsDialogFragment : DialogFragment() {
    @JvmField
    var binding: SettingsBinding? = null
    @JvmField
    var frameCache: Bitmap? = null
    /**
     * previewFrame and pendingKeys are emptied in onCreateView, and previewFrame is emptied again
     * in onDestroyView.
     */
    val previewFrame: MutableMap<Int, Long> = mutableMapOf()
    val pendingKeys: MutableSet<Int> = mutableSetOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_fragment_video_to_gif_export_options, container, false)
        // Each required view is looked up by id, and a missing one fails at once with a
        // NullPointerException naming the resource, before any state is changed.
        val acivSingleFramePreview = view.findViewById<AppCompatImageView?>(R.id.acivSingleFramePreview) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.acivSingleFramePreview))
        val llcGroupResolutionInput = view.findViewById<LinearLayoutCompat?>(R.id.llcGroupResolutionInput) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llcGroupResolutionInput))
        val mbClose = view.findViewById<MaterialButton?>(R.id.mbClose) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mbClose))
        val mbResolution144p = view.findViewById<MaterialButton?>(R.id.mbResolution144p) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mbResolution144p))
        val mbResolution240p = view.findViewById<MaterialButton?>(R.id.mbResolution240p) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mbResolution240p))
        val mbResolution320p = view.findViewById<MaterialButton?>(R.id.mbResolution320p) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mbResolution320p))
        val mbSave = view.findViewById<MaterialButton?>(R.id.mbSave) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mbSave))
        val mbtgResolution = view.findViewById<MaterialButtonToggleGroup?>(R.id.mbtgResolution) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mbtgResolution))
        val progressBarPreview = view.findViewById<ProgressBar?>(R.id.progressBarPreview) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBarPreview))
        val tietResolutionInputValue = view.findViewById<TextInputEditText?>(R.id.tietResolutionInputValue) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tietResolutionInputValue))
        
        // app.binding.SettingsBinding is Java, so its arguments go by position: Save is the first button
        // and Close the fifth.
        binding = SettingsBinding(
            view as LinearLayoutCompat,
            acivSingleFramePreview,
            llcGroupResolutionInput,
            mbSave,
            mbResolution144p,
            mbResolution240p,
            mbResolution320p,
            mbClose,
            mbtgResolution,
            progressBarPreview,
            tietResolutionInputValue
        )

        // Preview state and the frame file are emptied so this dialog never reads a frame left by
        // an earlier one.
        previewFrame.clear()
        pendingKeys.clear()
        val path = CachePaths.singleFramePath
        val frameFile = File(path)
        // deleteRecursively also removes a directory at that path, and the parent folder is
        // recreated so that a later write of the frame finds it in place.
        if (frameFile.exists()) frameFile.deleteRecursively()
        frameFile.parentFile?.mkdirs()
        val player = getVideoActivity().getPlayerView().player
        if (player != null) {
            player.pause()
        }

        (binding!!.firstButton as MaterialButton).apply {
            // Save gets index 0 here, and Close gets index 1 on the same listener type further
            // down.
            setOnClickListener(ExportOptionsClickListener(this, this@VideoToGifExportOptionsDialogFragment, 0))
        }
        binding!!.topView.apply {
            setOnTouchListener(PreviewTouchListener(1))
        }
        (binding!!.inputField as TextInputEditText).apply {
            addTextChangedListener(ResolutionTextWatcher(2, this@VideoToGifExportOptionsDialogFragment))
        }
        (binding!!.buttonGroup as MaterialButtonToggleGroup).addOnButtonCheckedListener(ExportOptionsToggleListener(this))
        (binding!!.fifthButton as MaterialButton).apply {
            setOnClickListener(ExportOptionsClickListener(this, this@VideoToGifExportOptionsDialogFragment, 1))
        }

        binding!!.progressBar.visibility = View.VISIBLE
        // 使用 viewLifecycleOwner.lifecycleScope 确保协程在视图存在时运行
        viewLifecycleOwner.lifecycleScope.launch { captureFrame() }

        val billingManager = BillingManager.getInstance(App.instance)
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed and registered again with each new view.
        billingManager.proState.observe(viewLifecycleOwner, ObserverAdapter(5, ProStateCallback(25, this)))


        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        previewFrame.clear()
        val path = CachePaths.singleFramePath
        val frameFile = File(path)
        // The frame file is deleted, so the next dialog starts from a clean cache.
        if (frameFile.exists()) frameFile.deleteRecursively()
        frameFile.parentFile?.mkdirs()
    }

    companion object{
        const val DEFAULT_FLAGS: Int = 0

        // 按裁剪区域的宽高比，由短边长度算出偶数的长边长度
        @JvmStatic
        fun VideoToGifExportOptionsDialogFragment.calculateResolution(
            i: Int
        ): Pair<Int, Int> {
            val cropParams = getVideoActivity().getCropBounds()
            val width = cropParams.width
            val height = cropParams.height
            // The long edge is scaled by the crop's aspect ratio, halved, rounded and doubled, so
            // it is always even. Example: a 400x300 crop with i = 144 gives 400*144/300/2 = 96, so
            // otherEdge is 192 and the result is (192, 144); a 1920x1080 crop with i = 240 gives
            // 213.33, rounded to 213, for (426, 240).
            val roundedEdge = ((maxOf(width, height) * i).toDouble() / minOf(width, height) / 2).roundToInt()
            val otherEdge = roundedEdge * 2
            // Landscape crops put i second, as the height; portrait and square crops put it first,
            // as the width, and a square crop gets i rounded to an even number for both edges.
            return if (width > height) Pair(otherEdge, i) else Pair(
                i,
                otherEdge
            )
        }
    }

    fun buildExportOptions(): VideoToGifTask {
        val trimSlider = getVideoActivity().getTrimSlider()
        // Each slider value is multiplied by 100 and truncated toward zero, so fractions below
        // 0.01 of a slider unit are dropped.
        val start = (trimSlider.values[0] * 100).toInt()
        val end = (trimSlider.values[1] * 100).toInt()
        // A null player counts as a duration of 0.
        val fullDurationMs = getVideoActivity().getPlayerView().player?.let { it.duration }?.toInt() ?: 0
        // A null range is passed only when the slider starts at 0 and its end equals the player's
        // duration.
        val timeRange: Pair<Int, Int>? = if (start == 0 && end == fullDurationMs) null else Pair(
            (trimSlider.values[0] * 100).toInt(),
            (trimSlider.values[1] * 100).toInt()
        )
        val videoPath = getVideoActivity().getVideoPath()
        val cropBounds = getVideoActivity().getCropBounds()
        val resolution = with(binding!!) {
            // With no button checked, checkedButtonId is View.NO_ID and the else branch throws;
            // onFrameReady checks a button before it ever reaches startExport.
            when ((buttonGroup as MaterialButtonToggleGroup).checkedButtonId) {
                secondButton.id -> 144
                thirdButton.id -> 240
                fourthButton.id -> 320
                else -> throw IllegalArgumentException()
            }
        }
        // The size is kept between 2 and the shorter crop edge. Example: 320 with a 400x300 crop
        // becomes 300.
        val clampedResolution = resolution.coerceAtLeast(2).coerceAtMost(minOf(
            getVideoActivity().getCropBounds().width,
            getVideoActivity().getCropBounds().height
        ))
        val outputSpeed = getVideoActivity().playbackSpeed
        val videoWH = getVideoActivity().videoWH
        val durationMs = getVideoActivity().getPlayerView().player?.let { it.duration }?.toInt() ?: 0
        return VideoToGifTask(
            videoPath,
            timeRange,
            cropBounds,
            clampedResolution,
            outputSpeed,
            30,
            videoWH,
            durationMs
        )
    }

    /**
     * The cast throws if the fragment is attached to another activity type or is not attached at
     * all.
     */
    fun getVideoActivity(): VideoToGifActivity = activity as VideoToGifActivity

    /**
     * The preview request copies five properties of the task built from the current options, and
     * loadPreview runs in the view's lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    fun startExport() {
        val exportOptions = buildExportOptions()
        val request = VideoToGifPreviewTask(
            exportOptions.shortLength,
            exportOptions.colorQuality,
            exportOptions.lossy,
            exportOptions.videoWH,
            exportOptions.colorKey
        )
        binding!!.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch { loadPreview(request) }
    }

    /**
     * Called once the frame is captured: 144p is chosen if no resolution is yet, which renders the
     * preview through the toggle listener; otherwise the preview is rendered again.
     */
    fun onFrameReady() {
        // The safe cast returns early once onDestroyView has cleared the binding.
        val group = binding?.buttonGroup as? MaterialButtonToggleGroup ?: return
        if (group.checkedButtonId == View.NO_ID) group.check(binding!!.secondButton.id) else startExport()
    }
}

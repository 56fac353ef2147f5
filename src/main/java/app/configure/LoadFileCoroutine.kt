/*
 * Copies a video picked for a GIF widget into the app cache on the IO dispatcher, and closes the
 * progress dialog afterwards. It then starts VideoToGifActivity with the copy's path and waits for
 * its result under request code 1002.
 */
package app.configure

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dalvanex.picturewidget.common.ktx.copyFileSmart
import com.dalvanex.picturewidget.common.ktx.createOrExistsDir
import com.dalvanex.picturewidget.common.ktx.getExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A picked video for a GIF widget: copied into the video cache (CachePaths.inputFileDir), then
 * VideoToGifActivity opens with its path (EXTRA_VIDEO_PATH) for request 1002.
 */
class LoadFileCoroutine(
    private val uri: Uri,
    private val dialog: AlertDialog,
    private val activity: BaseConfigureActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = withContext(Dispatchers.IO) {
            // The directory name must match CachePaths.inputFileDir, so that other code finds
            // these copies.
            val dir = File(activity.cacheDir, "input_file_dir") // = CachePaths.inputFileDir
            dir.createOrExistsDir()
            // A picked Uri without an extension is saved as .mp4, and the timestamp name keeps
            // each pick in its own file.
            File(dir, "${System.currentTimeMillis()}.${uri.getExtension(activity) ?: "mp4"}").also {
                copyFileSmart(activity, uri, it)
            }
        }
        // The dialog stays up for the whole copy, because withContext suspends until the copy
        // ends.
        dialog.dismiss()
        @Suppress("DEPRECATION")
        activity.startActivityForResult(
            Intent().setClassName(activity, "com.dalvanex.picturewidget.video.VideoToGifActivity")
                .putExtra("EXTRA_VIDEO_PATH", file.path),
            1002
        )
    }
}

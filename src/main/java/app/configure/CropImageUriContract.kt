/*
 * Wraps the cropper library's contract so callers deal only in Uris. The photo goes in with
 * default crop options, and the cropped image's content Uri comes out.
 */
package app.configure

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

/** Crops one picked photo (the image-cropper library's contract): Uri in, cropped Uri or null out. */
class CropImageUriContract : ActivityResultContract<Uri, Uri?>() {
    private val crop = CropImageContract()

    override fun createIntent(context: Context, input: Uri): Intent =
        crop.createIntent(context, CropImageContractOptions(input, CropImageOptions()))

    /**
     * The Uri is null whenever the parsed result carries no content Uri.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = crop.parseResult(resultCode, intent).uriContent
}

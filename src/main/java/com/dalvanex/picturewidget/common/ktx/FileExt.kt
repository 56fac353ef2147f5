/*
 * File helpers for the image pipeline: sizing a folder for display, copying a picked Uri into app
 * storage, finding a Uri's extension, and re-encoding a picture as JPEG.
 */
package com.dalvanex.picturewidget.common.ktx

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import com.dalvanex.picturewidget.common.CopyFileException
import java.io.File
import java.text.DecimalFormat

/** Total size of the files under this folder, e.g. "0.00KB", "1.50MB". */
fun File.calculateFormatSizeRecursively(): String {
    // Sums the lengths of regular files only; a missing path gives 0, shown as 0.00KB.
    val size = walkTopDown().filter { it.isFile }.sumOf { it.length() }.toDouble()
    val format = DecimalFormat("0.00")
    return when {
        // Units step by 1024, so 1536 bytes gives 1.50KB. DecimalFormat uses the default locale,
        // so some locales print a comma.
        size < 1024.0 * 1024 -> format.format(size / 1024) + "KB"
        size < 1024.0 * 1024 * 1024 -> format.format(size / 1024 / 1024) + "MB"
        else -> format.format(size / 1024 / 1024 / 1024) + "GB"
    }
}

/** Copies what the Uri points at (content or file) into [file]. */
@Throws(CopyFileException::class)
fun copyFileSmart(context: Context, uri: Uri, file: File) {
    try {
        val input = context.contentResolver.openInputStream(uri) ?: throw CopyFileException("Cannot open $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    } catch (e: CopyFileException) {
        // Rethrown as it is, so its own message is not wrapped a second time.
        throw e
    } catch (e: Exception) {
        // Any other failure surfaces as CopyFileException carrying its message.
        throw CopyFileException(e.message ?: "Cannot copy $uri")
    }
}

/**
 * An existing plain file at this path gives false; mkdirs also creates any missing parent folders.
 */
fun File.createOrExistsDir(): Boolean = if (exists()) isDirectory else mkdirs()

/** The file extension of what the Uri points at, from its MIME type or its path; null if unknown. */
fun Uri.getExtension(context: Context): String? =
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(this))
    } else {
        // A path of /a/b.JPG gives jpg, and a path with no dot gives null.
        path?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }?.lowercase()
    }

/** Re-encodes the picture as JPEG beside it and returns the new file (the original if it cannot be decoded). */
fun Context.compressImageFile(file: File): File {
    // Input that cannot be decoded returns the original file unchanged.
    val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) } ?: return file
    val out = File(file.parentFile, file.nameWithoutExtension + ".jpg")
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    bitmap.recycle()
    // A .jpg input has just been written over in place, so it must not be deleted.
    if (out != file) file.delete()
    return out
}

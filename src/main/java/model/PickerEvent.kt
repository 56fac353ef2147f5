/*
 * A frame picker option made of its frame type, an optional image Uri and a key; type and value
 * return the first two.
 */
package model

import android.net.Uri

/** A frame option of the configure screen's frame picker (also read as BackgroundOption: type, value). */
data class PickerEvent(
    @JvmField val frameType: FrameType,
    @JvmField val uri: Uri?,
    @JvmField val key: String
) {
    val type get() = frameType
    val value get() = uri
}

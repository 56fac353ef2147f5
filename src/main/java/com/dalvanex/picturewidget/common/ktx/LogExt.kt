/*
 * Thin wrappers over android.util.Log; Java callers may call logE without an error.
 */
package com.dalvanex.picturewidget.common.ktx

import android.util.Log

fun logD(tag: String, message: String) {
    Log.d(tag, message)
}

@JvmOverloads
fun logE(tag: String, message: String, error: Throwable? = null) {
    Log.e(tag, message, error)
}

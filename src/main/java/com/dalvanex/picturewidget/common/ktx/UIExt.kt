/*
 * Small view helpers: dp conversion, opening a link, inset padding under the system bars, loading
 * dialogs and snackbars, and the corner radius in pixels that BindingAdapters and the GIF splitter
 * share.
 */
package com.dalvanex.picturewidget.common.ktx

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dalvanex.picturewidget.common.databinding.DialogLoadingBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt
import model.RadiusUnit

/** Density-independent pixels to pixels. */
fun getDp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).roundToInt()

/**
 * Uses the system display metrics rather than a context's, so 8 dp at density 2.75 gives 22 px.
 */
fun getDp(value: Int): Int = getDp(value.toFloat())

fun goWeb(activity: Activity, url: String) {
    // With no app to handle the URL, startActivity throws ActivityNotFoundException.
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Keeps the view's own top padding and adds the status bar's height to it. */
fun paddingStatusBar(view: View) {
    // The padding is read now, before any inset is added, and passed on as the base.
    ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsDispatcher(view.paddingTop, 0))
}

/** Keeps the view's own bottom padding and adds the navigation bar's height to it. */
fun paddingNavigationBar(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsDispatcher(view.paddingBottom, 1))
}

fun applyWindowInsets(top: Int, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    // top is that base, not the current padding, so a repeated insets pass gives top plus bar
    // again instead of growing each time.
    view.setPadding(view.paddingLeft, top + bar.top, view.paddingRight, view.paddingBottom)
    // Returned unconsumed, so child views still see the insets.
    return insets
}

fun applyWindowInsetsDefault(bottom: Int, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
    // The same rule applies to the bottom edge and the navigation bar, with bottom as the fixed
    // base.
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom + bar.bottom)
    return insets
}

/** A dialog with a spinner and the given message that the user cannot cancel. */
fun createLoadingDialog(activity: Activity, @StringRes message: Int): AlertDialog {
    val binding = DialogLoadingBinding.inflate(activity.layoutInflater)
    binding.tvMessage.setText(message)
    // The dialog is not cancelable, so back presses and outside taps do nothing and the caller
    // must dismiss it.
    return MaterialAlertDialogBuilder(activity).setView(binding.root).setCancelable(false).create()
}

fun showSnackbar(view: View, @StringRes message: Int) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}

/** Corner radius in pixels: [radius] dp for LENGTH, else [radius] percent of the shorter side. */
fun calculateRadiusPx(width: Int, height: Int, radius: Float, unit: RadiusUnit): Int =
    if (unit == RadiusUnit.LENGTH) getDp(radius) else (minOf(width, height) * radius / 100f).roundToInt()

package com.dalvanex.picturewidget.bean

import android.graphics.drawable.Drawable

/** One installed app of the link picker: its icon, label and package name. */
class InstalledAppInfo(val icon: Drawable, val appName: String?, val packageName: String)

package com.dalvanex.picturewidget.common.ktx;

import android.util.Log;

public final class LogExtKt {
    public static final void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static final void logE(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

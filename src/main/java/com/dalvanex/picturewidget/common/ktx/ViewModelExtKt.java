/*
 * Resolves a string resource through the view model's Application context, so no Activity is
 * needed, and throws if the lookup yields null.
 */
package com.dalvanex.picturewidget.common.ktx;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelExtKt {
    public static final String getString(AndroidViewModel viewModel, int resId) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        String string = viewModel.getApplication().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Application>().getString(resId)");
        return string;
    }
}

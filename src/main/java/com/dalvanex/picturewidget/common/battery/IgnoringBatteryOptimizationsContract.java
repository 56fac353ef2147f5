/*
 * Builds the intent for an ActivityResultContract launch that asks the system to exempt a package
 * from battery optimizations, then reports whether the app is exempt once the screen returns.
 * createIntent saves the context and a new KeepServiceImpl in fields that parseResult later reads.
 * parseResult ignores resultCode and the returned intent and queries the current exemption state
 * instead.
 */
package com.dalvanex.picturewidget.common.battery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dalvanex.picturewidget.common.battery.impl.KeepServiceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * 请求忽略电池优化白名单
 */
public final class IgnoringBatteryOptimizationsContract
        extends ActivityResultContract<String, Boolean> {
    private Context context;
    private KeepService keepService;

    public IgnoringBatteryOptimizationsContract() {
    }

    public Intent createIntent(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        KeepService service = new KeepServiceImpl(context);
        this.keepService = service;

        Intent intent;
        // When packageName is null or the app is already exempt, the general optimization settings
        // list opens instead of the per-package request dialog.
        if (packageName != null && !service.isIgnoringBatteryOptimizations()) {
            // 通过意图直接请求弹窗允许白名单
            intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:".concat(packageName)));
        } else {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Rebuilds the service from the saved context when only the context field is set.
        if (keepService == null && context != null) {
            // keepService 为空时用保存的 context 重新创建
            Context ctx = context;
            Intrinsics.checkNotNull(ctx);
            keepService = new KeepServiceImpl(ctx);
        }

        // Stays false when createIntent never ran on this instance, since both fields are then
        // null.
        boolean ignoring = false;

        KeepService keep = keepService;
        if (keep != null) {
            ignoring = keep.isIgnoringBatteryOptimizations();
        }

        return ignoring;
    }
}

/*
 * Implements KeepService by passing the context given at construction to the static check in
 * KeepServiceKt on each call, so every result reflects the current system state and none is cached
 * here.
 */
package com.dalvanex.picturewidget.common.battery.impl;

import android.content.Context;

import com.dalvanex.picturewidget.common.battery.KeepService;
import com.dalvanex.picturewidget.common.battery.KeepServiceKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 应用保活 实现类
 */
public final class KeepServiceImpl implements KeepService {
	private final Context context;

	public KeepServiceImpl(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public boolean isIgnoringBatteryOptimizations() {
		return KeepServiceKt.isIgnoringBatteryOptimizations(context);
	}
}

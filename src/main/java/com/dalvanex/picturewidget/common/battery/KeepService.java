/*
 * Abstracts one check of whether the app is exempt from battery optimizations.
 */
package com.dalvanex.picturewidget.common.battery;

/**
 * 应用保活
 */
public interface KeepService {
	boolean isIgnoringBatteryOptimizations();
}

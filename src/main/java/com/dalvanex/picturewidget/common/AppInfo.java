/*
 * Contract for reporting the app's name, version code and version name.
 */
package com.dalvanex.picturewidget.common;

public interface AppInfo {
    String getAppName();

    int getVersionCode();

    String getVersionName();
}

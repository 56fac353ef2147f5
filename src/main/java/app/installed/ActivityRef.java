package app.installed;

import androidx.appcompat.widget.h3_2;

import com.dalvanex.picturewidget.link.InstalledAppActivity;

/**
 * Holds the activity only and declares no methods of its own.
 */
public final class ActivityRef implements h3_2 {
    public final InstalledAppActivity activity;

    public ActivityRef(InstalledAppActivity installedAppActivity) {
        this.activity = installedAppActivity;
    }
}

/*
 * Base activity that adds each instance to ActivityRegistry in onCreate and removes it in
 * onDestroy, so the shared cache is wiped only when no instance remains. Subclasses build their
 * views in setupViews, which runs after registration.
 */
package app.solribex;

import kotlin.io.FilesKt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.File;
import java.util.ArrayList;

public abstract class TempCacheActivity extends AppCompatActivity {
    public abstract void setupViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed on, so the base class restores nothing from it.
        super.onCreate(null);
        ArrayList<TempCacheActivity> openActivities = ActivityRegistry.activities;
        openActivities.add(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArrayList<TempCacheActivity> openActivities = ActivityRegistry.activities;
        openActivities.remove(this);
        // the last open activity stops FFmpeg and empties the cache directory
        if (openActivities.isEmpty()) {
            FFmpegKit.cancel();
            File cacheDirFile = new File(CachePaths.cacheDir);
            if (cacheDirFile.exists()) {
                FilesKt.deleteRecursively(cacheDirFile);
            }
            // Recreating the emptied directory keeps CachePaths.cacheDir usable for the next
            // activity.
            cacheDirFile.mkdirs();
        }
    }
}

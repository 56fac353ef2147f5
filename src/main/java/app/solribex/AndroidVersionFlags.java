/*
 * Equals 16 on Android API level 30 or later, otherwise 0.
 */
package app.solribex;

import android.os.Build;

public abstract class AndroidVersionFlags {
    public static final int scopedStorageFlag = Build.VERSION.SDK_INT >= 30 ? 16 : 0;
}

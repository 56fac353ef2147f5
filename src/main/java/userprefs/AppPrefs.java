/*
 * Writes a boolean flag into the sp_normal preferences file, which RatingDialogHelper also opens.
 */
package userprefs;

import android.app.Application;
import android.content.Context;

import org.koin.java.KoinJavaComponent;

/** The app's flags in the preferences file "sp_normal" (sp_key_saved, sp_key_have_saved_gif). */
public final class AppPrefs {
    public static final String NAME = "sp_normal";

    public static void saveFlag(Boolean value, String key) {
        // Koin must already be started with the Application registered, or this lookup fails.
        Application app = (Application) KoinJavaComponent.get(Application.class);
        app.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

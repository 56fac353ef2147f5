/*
 * Records in shared preferences that the rating prompt was shown and then closed.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/** Kind 13: the rating prompt was answered, so it is not offered again (sp_key_has_review). */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final SharedPreferences prefs;
    public final int kind;
    public final Activity activity;

    public DismissListener(SharedPreferences prefs, int kind, Activity activity) {
        this.prefs = prefs;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Written on every dismissal, however the dialog closed; apply saves in the background
        // without blocking the UI thread.
        prefs.edit().putBoolean("sp_key_has_review", true).apply();
    }
}

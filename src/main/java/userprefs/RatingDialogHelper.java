/*
 * Holds what the rating buttons need: the activity, its sp_normal preferences, and a dialog and
 * dismiss action that RatingButtonListener reads at tap time, so both must be assigned before a
 * tap.
 */
package userprefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/** The rating prompt's state: its dialog, its dismiss action and the "sp_normal" preferences. */
public final class RatingDialogHelper {
    public final Activity activity;
    public final SharedPreferences prefs;
    public Dialog dialog;
    public DialogInterface.OnDismissListener onDismissListener;

    public RatingDialogHelper(Activity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(AppPrefs.NAME, Context.MODE_PRIVATE);
    }
}

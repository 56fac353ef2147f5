/*
 * Handles a tap on one of the rating prompt's buttons, using the state held in RatingDialogHelper.
 */
package userprefs;

import android.view.View;

import com.dalvanex.picturewidget.common.ktx.UIExtKt;

/**
 * The rating prompt's buttons: kind 0 opens the app's store page, kind 1 declines. Either way the
 * prompt is marked shown and closed, and the helper's dismiss action runs.
 */
public final class RatingButtonListener implements View.OnClickListener {
    public final RatingDialogHelper helper;
    public final int kind;

    public RatingButtonListener(RatingDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Written first for every kind, so the flag is set even when dialog is null.
        helper.prefs.edit().putBoolean("sp_key_has_shown_rating_dialog", true).apply();
        // Any kind other than 0 acts as a decline.
        if (kind == 0) {
            UIExtKt.goWeb(helper.activity, "market://details?id=" + helper.activity.getPackageName());
        }
        if (helper.dialog != null) {
            // Set right before dismiss so that the helper's action runs on this dismissal; it
            // replaces any listener set earlier.
            helper.dialog.setOnDismissListener(helper.onDismissListener);
            helper.dialog.dismiss();
        }
    }
}

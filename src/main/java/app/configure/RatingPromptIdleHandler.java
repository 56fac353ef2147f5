/*
 * Shows a rating prompt once the main thread's message queue goes idle. It shows only when the
 * default preferences have no recorded review, AppPrefs records a saved GIF, and the helper's
 * preferences say the dialog has not been shown yet. The dialog is a non-cancelable Material
 * dialog built from dialog_rating_prompt, and its two buttons get RatingButtonListener kinds 0 and
 * 1.
 */
package app.configure;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.MessageQueue;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.video.widget.zwh.videowidget.app.R;

import listeners.DismissListener;
import userprefs.AppPrefs;
import userprefs.RatingButtonListener;
import userprefs.RatingDialogHelper;

/**
 * Shows the rating prompt once the message queue is idle.
 */
public final class RatingPromptIdleHandler implements MessageQueue.IdleHandler {

    public final BaseConfigureActivity host;

    public RatingPromptIdleHandler(BaseConfigureActivity host) {
        this.host = host;
    }

    @Override
    public final boolean queueIdle() {
        BaseConfigureActivity activity = host;

        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (prefs.getBoolean("sp_key_has_review", false)) {
            // Returning false removes this idle handler, so the checks run once for each
            // registration whichever path is taken.
            return false;
        }
        SharedPreferences normalPrefs = activity.getSharedPreferences(AppPrefs.NAME, Context.MODE_PRIVATE);
        // This flag is written by ActivityResultHandler's confirm path when a GIF widget is saved.
        if (normalPrefs.getBoolean("sp_key_have_saved_gif", false)) {
            RatingDialogHelper helper = new RatingDialogHelper(activity);
            if (!helper.prefs.getBoolean("sp_key_has_shown_rating_dialog", false)) {
                // The dismiss listener gets the same default preferences file that holds
                // sp_key_has_review.
                helper.onDismissListener = new DismissListener(prefs, 13, activity);
                LayoutInflater inflater = LayoutInflater.from(activity);
                View root = inflater.inflate(R.layout.dialog_rating_prompt, null);
                MaterialButton positiveButton = root.findViewById(R.id.btn_positive_rating);
                MaterialButton negativeButton = root.findViewById(R.id.btn_negative_rating);
                RatingDialogHelper ratingDialogHelper = helper;
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
                // Because the dialog is not cancelable, back presses and outside taps do not
                // dismiss it.
                ratingDialogHelper.dialog = builder.setView(root).setCancelable(false).create();
                positiveButton.setOnClickListener(new RatingButtonListener(ratingDialogHelper, 0));
                negativeButton.setOnClickListener(new RatingButtonListener(ratingDialogHelper, 1));

                Dialog dialog = ratingDialogHelper.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
        return false;
    }
}

/*
 * Routes a click to one ActionDialog action, chosen by the type code given at construction, so one
 * listener class can serve every button of the dialog. Each branch ends by dismissing the dialog.
 * Before that, some branches pass a username, a media id or the media object to the dialog's
 * callbacks, or open the media URL.
 */
package app.giphy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.User;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final ActionDialog dialog;

    public ActionClickListener(ActionDialog actionDialog, int i) {
        this.type = i;
        this.dialog = actionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ActionDialog actionDialog = this.dialog;
        // Types 0 and 1 only dismiss. Type 2 passes the uploader's username, and is skipped when
        // the media has no user. Type 3 opens the media URL, type 4 reports the media id for
        // removal, and any other value selects the media itself.
        switch (i) {
            case 0:
                actionDialog.dismiss();
                return;
            case 1:
                actionDialog.dismiss();
                return;
            case 2:
                User user = actionDialog.media.getUser();
                if (user != null) {
                    actionDialog.onUsernameSelected.invoke(user.getUsername());
                }
                actionDialog.dismiss();
                return;
            case 3:
                Context context = actionDialog.context;
                // Without a context no activity is started, but the dialog is still dismissed.
                if (context != null) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Media media = actionDialog.media;
                    intent.setData(Uri.parse(media != null ? media.getUrl() : null));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
                actionDialog.dismiss();
                return;
            case 4:
                actionDialog.onRemoveMedia.invoke(actionDialog.media.getId());
                actionDialog.dismiss();
                return;
            default:
                actionDialog.onMediaSelected.invoke(actionDialog.media);
                actionDialog.dismiss();
                return;
        }
    }
}

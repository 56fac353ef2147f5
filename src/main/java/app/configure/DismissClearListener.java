/*
 * Clears the activity's pendingItemIndex whenever the dialog this listener is attached to is
 * dismissed.
 */
package app.configure;

import android.content.DialogInterface;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final BaseConfigureActivity activity;

    public DismissClearListener(BaseConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseConfigureActivity host = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        // The dismiss callback fires however the dialog closes, whether from code, the back key or
        // an outside tap, so the index never outlives the dialog.
        host.pendingItemIndex = null;
    }
}

/*
 * Reacts to a popup's dismissal by clearing the owner's popupWindow reference, with the owner's
 * class chosen by the type code. For an EmojiPanel it first calls onPopupDismissed and dismisses
 * the stored popup. For a UserProfileInfoDialog it calls onDismissed after clearing the reference.
 */
package app.giphy.ui;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int type;

    /**
     * The owner's class must match the type code, or the cast in onDismiss throws: 0 needs an
     * EmojiPanel, 1 an ActionDialog, and any other code a UserProfileInfoDialog.
     */
    public final Object owner;

    public PopupDismissListener(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.type) {
            case 0:
                EmojiPanel emojiPanel = (EmojiPanel) this.owner;
                emojiPanel.onPopupDismissed.invoke();
                PopupWindow popupWindow = emojiPanel.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                emojiPanel.popupWindow = null;
                return;
            case 1:
                ActionDialog actionDialog = (ActionDialog) this.owner;
                int i = ActionDialog.DIALOG_ID;
                actionDialog.popupWindow = null;
                return;
            default:
                UserProfileInfoDialog userProfileInfoDialog = (UserProfileInfoDialog) this.owner;
                int i2 = UserProfileInfoDialog.DIALOG_ID;
                userProfileInfoDialog.popupWindow = null;
                userProfileInfoDialog.onDismissed.invoke();
                return;
        }
    }
}

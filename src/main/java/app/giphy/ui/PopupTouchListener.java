/*
 * Handles touches for two kinds of owner, chosen by the type code. Code 0 closes an EmojiPanel's
 * popup on any touch. Any other code tracks taps on an AlphaAnimatedTarget to tell double taps
 * from single ones. Both paths return false, so the touch still reaches the view's own handling.
 */
package app.giphy.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import viewer.AlphaAnimatedTarget;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object owner;

    public PopupTouchListener(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                EmojiPanel emojiPanel = (EmojiPanel) obj;
                emojiPanel.onPopupDismissed.invoke();
                PopupWindow popupWindow = emojiPanel.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                emojiPanel.popupWindow = null;
                return false;
            default:
                AlphaAnimatedTarget alphaAnimatedTarget = (AlphaAnimatedTarget) obj;
                // Only events with action code 1 count as taps; all others are ignored.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - alphaAnimatedTarget.lastTapTime;
                    // Only a tap within 300 ms of the previous one counts as a double tap
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        alphaAnimatedTarget.doubleTap = false;
                    }
                    alphaAnimatedTarget.handleTap();
                    // Set again after handling, so the next tap counts as double unless the gap
                    // check clears it.
                    alphaAnimatedTarget.doubleTap = true;
                    alphaAnimatedTarget.lastTapTime = System.currentTimeMillis();
                    return false;
                }
                return false;
        }
    }
}

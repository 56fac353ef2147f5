/*
 * Consumes every touch by returning true from onTouch, whatever the kind or event.
 */
package app.solribex;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kind 1: the export preview takes every touch, so none reaches the views under it.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final int kind;

    public PreviewTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // True on the down event also keeps the following move and up events coming here.
        return true;
    }
}

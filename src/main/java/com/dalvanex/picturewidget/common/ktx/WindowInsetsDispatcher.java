/*
 * Stores an int value and a mode, and on each insets dispatch forwards the view and insets to one
 * of two UIExtKt functions, returning whatever that function returns.
 */
package com.dalvanex.picturewidget.common.ktx;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsDispatcher implements OnApplyWindowInsetsListener {
    public final int mode;
    public final int value;

    /**
     * The constructor takes value first and then mode.
     */
    public WindowInsetsDispatcher(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    // mode selects which UIExtKt handler receives the call
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int mode = this.mode;
        int value = this.value;
        // Only mode 0 takes the first branch; every other mode, such as 1 or -1, goes to
        // applyWindowInsetsDefault.
        switch (mode) {
            case 0:
                return UIExtKt.applyWindowInsets(value, view, insets);
            default:
                return UIExtKt.applyWindowInsetsDefault(value, view, insets);
        }
    }
}

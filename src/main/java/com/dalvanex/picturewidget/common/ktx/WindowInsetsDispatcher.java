package com.dalvanex.picturewidget.common.ktx;

import android.view.View;

import i3.m2_2;
import i3.y_2;

public final class WindowInsetsDispatcher implements y_2 {
    public final int mode;
    public final int value;

    /**
     * Arguments arrive as (value, mode), the reverse of the field declaration order.
     */
    public WindowInsetsDispatcher(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    // mode selects which UIExtKt handler receives the call
    @Override
    public final m2_2 f(View view, m2_2 insets) {
        int mode = this.mode;
        int value = this.value;
        // Only mode 0 reaches applyWindowInsets. Every other mode value goes to the default
        // handler.
        switch (mode) {
            case 0:
                return UIExtKt.applyWindowInsets(value, view, insets);
            default:
                return UIExtKt.applyWindowInsetsDefault(value, view, insets);
        }
    }
}

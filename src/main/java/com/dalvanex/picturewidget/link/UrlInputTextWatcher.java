/*
 * Reacts to edits of a text field after they happen and chooses its action by kind, casting the
 * target to the type that kind expects.
 */
package com.dalvanex.picturewidget.link;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher picked by kind: 1 clears the URL field's error once the text changes. (Kind 2,
 * the video export dialog's size field, is app.solribex.ResolutionTextWatcher.)
 */
public final class UrlInputTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public UrlInputTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Kinds other than 1 do nothing.
        switch (this.kind) {
            case 1:
                ((UrlInputActivity) this.target).getBinding().inputLayout.setError(null);
                return;
            default:
                return;
        }
    }
}

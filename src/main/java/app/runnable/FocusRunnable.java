/*
 * When run, fills the activity's URL field with the holder's current value, moves the caret to the
 * end, focuses the field and asks the window for the soft keyboard.
 */
package app.runnable;

import android.widget.EditText;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dalvanex.picturewidget.link.UrlInputActivity;

/**
 * Posted to a view; kind 8 fills the URL field with the current URL, focuses it and shows the
 * keyboard.
 */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FocusRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        UrlInputActivity activity = (UrlInputActivity) this.target;
        EditText editText = activity.getBinding().editText;
        editText.setText((String) activity.textHolder.getValue());
        // A selection at the text length puts the caret after the last character, so typing
        // appends.
        editText.setSelection(editText.length());
        editText.requestFocus();
        // This comes after requestFocus so the keyboard opens for this field.
        WindowCompat.getInsetsController(activity.getWindow(), editText).show(WindowInsetsCompat.Type.ime());
    }
}

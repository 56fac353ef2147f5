/*
 * Shows a single text field with a toolbar for entering a URL. onCreate goes edge to edge,
 * inflates the binding, wires the navigation and menu click handlers, queues a focus runnable on
 * the field and attaches a text watcher. The two values read through IntentExtraReader are
 * computed once, on first access.
 */
package com.dalvanex.picturewidget.link;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;

import app.binding.InputFormBinding;
import app.configure.BindingLazyProvider;
import app.installed.IntentExtraReader;
import app.listeners.ClickHandler;

import app.handlers.MenuItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.runnable.FocusRunnable;

public final class UrlInputActivity extends AppCompatActivity {
    /**
     * NONE mode has no lock, so reads must stay on one thread.
     */
    public final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new BindingLazyProvider(this, 2)
    );

    /**
     * Default lazy mode: computed once under a lock the first time getValue is called.
     */
    public final Lazy navigationHolder = LazyKt.lazy(
            new IntentExtraReader(this, 1)
    );

    public final Lazy textHolder = LazyKt.lazy(new IntentExtraReader(this, 0));

    public static final int DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().toolbar;
        toolbar.setNavigationOnClickListener(new ClickHandler(17, this));
        getBinding().toolbar.setOnMenuItemClickListener(new MenuItemListener(7, this));
        TextView urlField = getBinding().editText;
        // post queues the runnable to run later on the UI thread, after the current work, rather
        // than running it in the middle of onCreate.
        urlField.post(new FocusRunnable(8, this));
        urlField.addTextChangedListener(new UrlInputTextWatcher(1, this));
    }

    public final InputFormBinding getBinding() {
        return (InputFormBinding) this.bindingLazy.getValue();
    }
}

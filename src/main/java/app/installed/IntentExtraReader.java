/*
 * Zero-argument lambda that reads one extra from a UrlInputActivity's launch intent, chosen by the
 * kind it was built with.
 */
package app.installed;

import com.dalvanex.picturewidget.link.UrlInputActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IntentExtraReader extends Lambda implements Function0 {
    public final int kind;
    public final UrlInputActivity activity;

    public IntentExtraReader(UrlInputActivity urlInputActivity, int readerKind) {
        super(0);
        this.kind = readerKind;
        this.activity = urlInputActivity;
    }

    // kind 0 reads the url to open; any other kind reads the widget id
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Gives null when the intent has no such extra.
                return this.activity.getIntent().getStringExtra("openUrl");
            default:
                // A missing widget id comes back as 0, boxed as an Integer.
                return Integer.valueOf(this.activity.getIntent().getIntExtra("appWidgetId", 0));
        }
    }
}

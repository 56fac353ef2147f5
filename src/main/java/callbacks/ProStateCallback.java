/*
 * An observer of the Pro state that shows or hides the export dialog's content container. It does
 * nothing while the fragment has no binding.
 */
package callbacks;

import android.view.View;

import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.SettingsBinding;

/**
 * Kind 25: the export options dialog shows the typed-size input only to Pro users.
 */
public final class ProStateCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ProStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object isPro) {
        SettingsBinding binding = ((VideoToGifExportOptionsDialogFragment) target).binding;
        if (binding != null) {
            // Boolean.TRUE.equals is false for null or any non-Boolean value, so everything except
            // true hides the container.
            binding.contentContainer.setVisibility(Boolean.TRUE.equals(isPro) ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}

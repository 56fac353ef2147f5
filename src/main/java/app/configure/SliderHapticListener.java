/*
 * Gives haptic feedback for slider changes the user makes. onValueChange passes straight to
 * onSliderChanged, which fires only when fromUser is true, so setting the value from code stays
 * silent.
 */
package app.configure;

import com.google.android.material.slider.Slider;
import com.dalvanex.picturewidget.common.ktx.HapticExtKt;

/**
 * Slider listener that provides haptic feedback when the user changes the value.
 */
public final class SliderHapticListener implements Slider.OnChangeListener {

    /**
     * Both switch branches do the same thing, so every kind gives identical feedback.
     */
    public final int kind;

    public SliderHapticListener(int kind) {
        this.kind = kind;
    }

    /** Forwards the slider's callback to onSliderChanged. */
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        onSliderChanged(slider, value, fromUser);
    }

    public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
        switch (kind) {
            case 0:
                if (fromUser) {
                    HapticExtKt.performHapticFeedback(slider);
                }
                break;
            default:
                if (fromUser) {
                    HapticExtKt.performHapticFeedback(slider);
                }
                break;
        }
    }
}

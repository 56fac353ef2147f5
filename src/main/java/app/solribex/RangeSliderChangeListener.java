package app.solribex;

import com.google.android.material.slider.RangeSlider;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

import java.util.List;

/**
 * Trim slider change listener. User-made changes switch the mode toggle, pass the moved value to
 * setPlaybackSpeed, and pulse haptics once either thumb has moved a full unit from the last
 * recorded values.
 */
public final class RangeSliderChangeListener implements eg.a_2 {
    public final VideoToGifActivity activity;
    public final RangeSlider rangeSlider;
    public final lk.s_2 previousValues;


    public RangeSliderChangeListener(VideoToGifActivity videoToGifActivity, RangeSlider rangeSlider, lk.s_2 previousValues) {
        this.activity = videoToGifActivity;
        this.rangeSlider = rangeSlider;
        this.previousValues = previousValues;
    }

    @Override
    public final void a(Object obj, float f, boolean z) {
        RangeSlider rangeSlider = (RangeSlider) obj;
        int i = VideoToGifActivity.INITIAL_POSITION;
        VideoToGifActivity videoToGifActivity = activity;
        ef.a_2.k(videoToGifActivity, "this$0");
        RangeSlider ownSlider = this.rangeSlider;
        ef.a_2.k(ownSlider, "$this_apply");
        lk.s_2 valuesHolder = previousValues;
        ef.a_2.k(valuesHolder, "$previousValuesHapticFeedbacked");
        ef.a_2.k(rangeSlider, "slider");
        // z marks a change made by the user. Programmatic changes only refresh the duration label.
        if (z) {
            Float firstValue = (Float) ownSlider.getValues().get(0);
            // aspectButtonE is checked when the moved value equals the start thumb; any other
            // value checks rotateButton.
            videoToGifActivity.getBinding().modeToggleGroup.b((firstValue != null && f == firstValue.floatValue() ? videoToGifActivity.getBinding().aspectButtonE : videoToGifActivity.getBinding().rotateButton).getId(), true);
            videoToGifActivity.setPlaybackSpeed(f);
            float startDelta = Math.abs(((Number) ((List) valuesHolder.g).get(0)).floatValue() - ((Number) ownSlider.getValues().get(0)).floatValue());
            // Example: recorded [2.0, 10.0], now [2.4, 11.0] gives max(0.4, 1.0) = 1.0, which
            // pulses. Now [2.4, 10.5] gives 0.5, which does not.
            if (Math.max(startDelta, Math.abs(((Number) ((List) valuesHolder.g).get(1)).floatValue() - ((Number) ownSlider.getValues().get(1)).floatValue())) >= 1.0f) {
                rangeSlider.performHapticFeedback(9);
                List<Float> values = ownSlider.getValues();
                ef.a_2.j(values, "values");
                // Recording the current values means the next pulse needs another whole unit of
                // movement.
                valuesHolder.g = values;
            }
        }
        videoToGifActivity.updateDurationLabel();
    }
}

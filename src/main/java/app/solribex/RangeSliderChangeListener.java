package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import android.view.HapticFeedbackConstants;

import com.google.android.material.slider.RangeSlider;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Trim slider change listener. User-made changes switch the mode toggle, pass the moved value to
 * seekTo, and pulse haptics once either thumb has moved a full unit from the last
 * recorded values.
 */
public final class RangeSliderChangeListener implements RangeSlider.OnChangeListener {
    public final VideoToGifActivity activity;
    public final RangeSlider rangeSlider;
    public final Ref.ObjectRef previousValues;


    public RangeSliderChangeListener(VideoToGifActivity hostActivity, RangeSlider rangeSlider, Ref.ObjectRef previousValues) {
        this.activity = hostActivity;
        this.rangeSlider = rangeSlider;
        this.previousValues = previousValues;
    }

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float newValue, boolean fromUser) {
        VideoToGifActivity owner = activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        RangeSlider ownSlider = this.rangeSlider;
        Intrinsics.checkNotNullParameter(ownSlider, "$this_apply");
        Ref.ObjectRef valuesHolder = previousValues;
        Intrinsics.checkNotNullParameter(valuesHolder, "$previousValuesHapticFeedbacked");
        Intrinsics.checkNotNullParameter(rangeSlider, "slider");
        // fromUser marks a change made by the user. Programmatic changes only refresh the duration label.
        if (fromUser) {
            Float firstValue = ownSlider.getValues().get(0);
            // The in-point button (mbTrimTimeInPoint) is checked when the moved value equals the start
            // thumb; any other value checks the out-point button (mbTrimTimeOutPoint).
            owner.getBinding().mbtgMbTrimTime.check((firstValue != null && newValue == firstValue.floatValue() ? owner.getBinding().mbTrimTimeInPoint : owner.getBinding().mbTrimTimeOutPoint).getId());
            owner.seekTo(newValue);
            float startDelta = Math.abs(((Number) ((List) valuesHolder.element).get(0)).floatValue() - ownSlider.getValues().get(0).floatValue());
            // Example: recorded [2.0, 10.0], now [2.4, 11.0] gives max(0.4, 1.0) = 1.0, which
            // pulses. Now [2.4, 10.5] gives 0.5, which does not.
            if (Math.max(startDelta, Math.abs(((Number) ((List) valuesHolder.element).get(1)).floatValue() - ownSlider.getValues().get(1).floatValue())) >= 1.0f) {
                rangeSlider.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE);
                List<Float> values = ownSlider.getValues();
                Intrinsics.checkNotNullExpressionValue(values, "values");
                // Recording the current values means the next pulse needs another whole unit of
                // movement.
                valuesHolder.element = values;
            }
        }
        owner.updateDurationLabel();
    }
}

/*
 * Turns a trim slider value into a minutes and seconds label through TimeFormatter.
 */
package formatters;

import com.google.android.material.slider.LabelFormatter;

import formatting.TimeFormatter;

/**
 * Labels of the trim slider, whose values count 100 ms units.
 */
public final class SliderLabelFormatter implements LabelFormatter {
    public final int kind;

    public SliderLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        // A value of 12.3 becomes 1230 ms, shown as 00:01.2.
        return TimeFormatter.format(Math.round(value * 100));
    }
}

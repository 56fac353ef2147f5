/*
 * Nudges one trim-editor value while a -/+ button is held, then seeks the player there and
 * refreshes the duration label. The checked button in the trim toggle group picks the value: the
 * in point, the out point, or the playback position. Slider values and the player position divided
 * by 100 share one unit, so deltaMs is scaled the same way.
 */
package actions;

import com.dalvanex.picturewidget.video.VideoToGifActivity;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;

import app.binding.EditorControlsBinding;

/**
 * Kind 3, repeated while a -/+ button is held: moves the point chosen in the trim toggle group
 * (in point, position or out point) by deltaMs, seeks there and refreshes the duration label.
 */
public final class ActivityRunnable implements Runnable {
    public final VideoToGifActivity activity;
    public final int deltaMs;
    public final int kind;

    public ActivityRunnable(VideoToGifActivity activity, int deltaMs, int kind) {
        this.activity = activity;
        this.deltaMs = deltaMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Slider, binding and player are touched inside runOnUiThread, so run can be called from
        // any thread.
        activity.runOnUiThread(() -> {
            RangeSlider slider = activity.getTrimSlider();
            EditorControlsBinding binding = activity.getBinding();
            // The list is a copy that is changed and handed back through setValues.
            List<Float> values = new ArrayList<>(slider.getValues());
            // With deltaMs 100 the step is 1 slider unit, and with -100 it is -1.
            float step = deltaMs / 100f;
            float gap = slider.getMinSeparation();
            int checked = binding.mbtgMbTrimTime.getCheckedButtonId();
            float target;
            if (checked == binding.mbTrimTimeInPoint.getId()) {
                // With values [10, 50], gap 5 and step -1, the target is max(from, min(9, 45)) =
                // 9. The in point never passes valueFrom and stays at least gap below the out
                // point.
                target = Math.max(slider.getValueFrom(), Math.min(values.get(0) + step, values.get(1) - gap));
                values.set(0, target);
                slider.setValues(values);
            } else if (checked == binding.mbTrimTimeOutPoint.getId()) {
                // The out point never passes valueTo and stays at least gap above the in point.
                target = Math.min(slider.getValueTo(), Math.max(values.get(1) + step, values.get(0) + gap));
                values.set(1, target);
                slider.setValues(values);
            } else {
                // The position mode leaves the slider as it is and only clamps the target to the
                // range between the in and out points.
                target = Math.max(values.get(0), Math.min(activity.exoPlayer.getCurrentPosition() / 100f + step, values.get(1)));
            }
            activity.seekTo(target);
            activity.updateDurationLabel();
        });
    }
}

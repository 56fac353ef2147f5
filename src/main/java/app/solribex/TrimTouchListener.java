/*
 * Repeats a trim step while a button is held. A press starts a single-thread scheduler that runs
 * ActivityRunnable at once and then again 300 ms after each run finishes; lifting or cancelling
 * shuts it down. The scheduler lives in the activity's shared scheduler field, so one repeat runs
 * at a time.
 */
package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import actions.ActivityRunnable;

import android.view.MotionEvent;
import android.view.View;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TrimTouchListener implements View.OnTouchListener {
    public final VideoToGifActivity activity;
    /**
     * Passed unchanged to ActivityRunnable on each press.
     */
    public final int variant;


    public TrimTouchListener(VideoToGifActivity hostActivity, int deltaMs) {
        this.activity = hostActivity;
        this.variant = deltaMs;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScheduledExecutorService newSingleThreadScheduledExecutor;
        VideoToGifActivity owner = activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // the repeating task ends when the finger is lifted or the gesture is cancelled
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ExecutorService executorService = owner.scheduler;
                if (executorService != null) {
                    executorService.shutdownNow();
                }
                owner.scheduler = null;
            }
        } else if (owner.getTrimSlider().getValues().size() >= 2) {
            // A press on the other trim button while one repeats stops the earlier repeat first.
            if (owner.scheduler != null) {
                owner.scheduler.shutdownNow();
            }
            newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
            // scheduleWithFixedDelay times the 300 ms from the end of one run, so slow runs never
            // pile up; the zero initial delay gives one step on the press itself.
            newSingleThreadScheduledExecutor.scheduleWithFixedDelay(new ActivityRunnable(owner, variant, 3), 0, 300, TimeUnit.MILLISECONDS);
            owner.scheduler = newSingleThreadScheduledExecutor;
        }
        // Returning true consumes every event, so the view's own touch handling never receives
        // these gestures.
        return true;
    }
}

/*
 * Runs one of two UI actions, posted as a Runnable and chosen by kind; target and argument are
 * cast to the types that action needs.
 */
package tasks;

import android.view.animation.Animation;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.dalvanex.picturewidget.video.ProUpgradeDialogFragment;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

/**
 * Kind 8 starts the Upgrade button's animation on a ProUpgradeDialogFragment still showing; kind 9
 * stops the GIF export, shows the message and closes the VideoToGifPerformerActivity.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ProUpgradeDialogFragment fragment = (ProUpgradeDialogFragment) target;
            // binding is null when the fragment has no view, so the animation is skipped instead
            // of failing.
            if (fragment.binding != null) {
                fragment.binding.btnUpgrade.startAnimation((Animation) argument);
            }
            return;
        }
        // Every kind other than 8 takes this path.
        VideoToGifPerformerActivity activity = (VideoToGifPerformerActivity) target;
        // All FFmpegKit sessions are cancelled before the message shows and the activity finishes.
        FFmpegKit.cancel();
        Toast.makeText(activity, (String) argument, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}

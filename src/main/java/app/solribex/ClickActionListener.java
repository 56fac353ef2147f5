/*
 * Handles clicks on two kinds of editor button, chosen by mode. Mode 0 converts the trim selection
 * to milliseconds, checks it against the pro state and the duration limits, and if it passes
 * pauses the player and adds the export options dialog; every other mode opens the pro upgrade
 * dialog. Both paths first give haptic feedback when a constant was supplied and then act only if
 * ClickGuard.canClick() returns true.
 */
package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.ExoPlayer;

import app.util.ClickGuard;

import com.google.android.material.button.MaterialButton;
import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.video.VideoToGifActivity;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

import kotlin.Lazy;

public final class ClickActionListener implements View.OnClickListener {
    public final View view;
    public final VideoToGifActivity activity;
    /**
     * Null means no haptic feedback is given; otherwise the value is passed to
     * performHapticFeedback on view.
     */
    public final Integer hapticConstant;

    public final int mode;


    public ClickActionListener(Integer hapticFeedback, MaterialButton hapticView, VideoToGifActivity videoToGifActivity, int clickMode) {
        this.mode = clickMode;
        this.hapticConstant = hapticFeedback;
        this.view = hapticView;
        this.activity = videoToGifActivity;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                if (hapticConstant != null) {
                    view.performHapticFeedback(hapticConstant.intValue());
                }
                VideoToGifActivity videoToGifActivity = activity;
                if (ClickGuard.canClick()) {
                    // Fewer than two slider values means there is no start and end to measure, so
                    // the video is reported as unreadable.
                    if (videoToGifActivity.getTrimSlider().getValues().size() < 2) {
                        App app = App.instance;
                        Toast.makeText(app, R.string.unable_to_read_video, Toast.LENGTH_LONG).show();
                        return;
                    }
                    float floatValue = ((Number) videoToGifActivity.getTrimSlider().getValues().get(1)).floatValue();
                    Object obj = videoToGifActivity.getTrimSlider().getValues().get(0);
                    Intrinsics.checkNotNullExpressionValue(obj, "rangeSlider.values[0]");
                    // Slider units are hundredths of a second, so this yields milliseconds. For
                    // example, values [0, 30] give 3000 and [5, 50] give 4500.
                    float duration = (floatValue - ((Number) obj).floatValue()) * 100;
                    App app2 = App.instance;
                    BillingManager companion = BillingManager.Companion.getInstance(app2);
                    Boolean bool = (Boolean) companion.getProState().getValue();
                    // A null pro state counts as not pro. A non-pro user passes only with at most
                    // 3000 ms; for example, [0, 45] gives 4500 and opens the upgrade dialog
                    // instead.
                    if ((bool == null ? false : bool.booleanValue()) || ((float) 3000) >= duration) {
                        // Pro users are still capped at 30000 ms; for example, [0, 350] gives
                        // 35000, which shows the 30-second limit message and stops.
                        if (((float) 30000) < duration) {
                            String string = videoToGifActivity.getString(R.string.max_video_duration_tip, Integer.valueOf(30));
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.max_v…X_VIDEO_DURATION_SECONDS)");
                            Toast.makeText(App.instance, string, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Lazy lazyValue = videoToGifActivity.exportOptionsDialogLazy;
                        // Skipping an already-added dialog keeps repeated clicks from adding the
                        // same fragment twice.
                        if (!((VideoToGifExportOptionsDialogFragment) lazyValue.getValue()).isAdded()) {
                            ExoPlayer player = videoToGifActivity.exoPlayer;
                            if (player != null) {
                                player.pause();
                                FragmentManager supportFragmentManager = videoToGifActivity.getSupportFragmentManager();
                                // commitAllowingStateLoss lets the transaction run even after the
                                // activity's state has been saved, at the cost of the dialog
                                // possibly not being restored.
                                supportFragmentManager.beginTransaction().add((VideoToGifExportOptionsDialogFragment) lazyValue.getValue(), "VideoToGifExportOptionsDialogFragment").commitAllowingStateLoss();
                                return;
                            }
                            // A null player throws Kotlin's uninitialized-property exception
                            // naming exoPlayer.
                            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                            throw null;
                        }
                        return;
                    }
                    VideoToGifActivity.showProUpgradeDialog(videoToGifActivity);
                    return;
                }
                return;
            default:
                if (hapticConstant != null) {
                    view.performHapticFeedback(hapticConstant.intValue());
                }
                if (ClickGuard.canClick()) {
                    VideoToGifActivity.showProUpgradeDialog(activity);
                    return;
                }
                return;
        }
    }
}

/*
 * Previews one local video in a looping ExoPlayer so a trim range and crop area can be chosen.
 * setupViews builds the player, wires the close, save, trim-step and remove-limit buttons and
 * observes the billing pro state, or finishes early when no video id is available. Trim slider
 * values are in 100 ms units: seekTo and updateDurationLabel both multiply by 100 to get
 * milliseconds. Playback and the position updater start in onResume and stop in onPause, the
 * player is released in onDestroy, and a file URI returned for request 1001 is passed back as this
 * activity's result.
 */
package com.dalvanex.picturewidget.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.binding.EditorControlsBinding;

import callbacks.ObserverCallback;

import com.dalvanex.picturewidget.App;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.R;

import app.configure.ObserverAdapter;
import app.configure.ScreenFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import listeners.ViewLayoutListener;

import app.solribex.ActivityClickListener;
import app.solribex.ActivityLazyLoader;
import app.solribex.AndroidVersionFlags;
import app.solribex.ClickActionListener;
import app.solribex.CropParams;
import app.solribex.PlayerStateListener;
import app.solribex.TempCacheActivity;
import app.solribex.TrimTouchListener;
import app.solribex.VisibilityRunnable;

public final class VideoToGifActivity extends TempCacheActivity {

    /**
     * Each Lazy creates its value on the first getValue and returns that same instance afterwards;
     * the getters below are casts over them.
     */
    public final Lazy bindingDelegate = LazyKt.lazy(new ActivityLazyLoader(this, 0));
    public final Lazy exportOptionsDialogLazy = LazyKt.lazy(ScreenFactory.EXPORT_OPTIONS_DIALOG);
    public final Lazy proDialogLazy = LazyKt.lazy(ScreenFactory.PRO_UPGRADE_DIALOG);
    public final Lazy videoIdLazy = LazyKt.lazy(new ActivityLazyLoader(this, 4));
    public final Lazy videoPath = LazyKt.lazy(new ActivityLazyLoader(this, 1));
    public final Lazy playerView = LazyKt.lazy(new ActivityLazyLoader(this, 5));
    public final Lazy trimSlider = LazyKt.lazy(new ActivityLazyLoader(this, 3));
    /**
     * Used both for the player and as the divisor of the displayed duration, so the label shows
     * seconds of playback at this speed.
     */
    public final float playbackSpeed = 1.0f;
    public final Lazy positionUpdater = LazyKt.lazy(new ActivityLazyLoader(this, 2));
    public Pair playerListener;
    /** The video's width and height from ffprobe, set once the player is first ready. */
    public Pair<Integer, Integer> videoWH;
    public ScheduledExecutorService scheduler;
    public ExoPlayer exoPlayer;
    public long lastPosition;
    public static final int INITIAL_POSITION = 0;

    /**
     * The Lazy hands back one cached fragment, so this must not run while that fragment is still
     * added. commitAllowingStateLoss lets the transaction proceed even after state has been saved,
     * though it may then be lost on restore.
     */
    public static final void showProUpgradeDialog(VideoToGifActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add((ProUpgradeDialogFragment) activity.proDialogLazy.getValue(),
                "ProUpgradeDialogFragment").commitAllowingStateLoss();

    }

    @Override
    public final void setupViews() {
        setContentView(getBinding().root);
        getBinding().rl.addOnLayoutChangeListener(
                new ViewLayoutListener(3, this));

        Integer videoId = (Integer) videoIdLazy.getValue();
        // On this path no player is created and exoPlayer stays unset; onDestroy's null check
        // copes with that.
        if (videoId == null) {
            Toast.makeText(App.instance, R.string.unable_to_read_video,
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Build the player, then apply audio attributes, repeat mode and speed
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        // false means the player does not manage audio focus; REPEAT_MODE_ONE then loops the
        // single item endlessly.
        player.setAudioAttributes(AudioAttributes.DEFAULT, false);
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        player.setPlaybackSpeed(playbackSpeed);

        // Replace the playlist with the single video file
        Uri uri = Uri.fromFile((new File(getVideoPath())));
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();

        PlayerStateListener listener = new PlayerStateListener(this);
        player.addListener(listener);

        exoPlayer = player;
        getPlayerView().setPlayer(exoPlayer);

        getBinding().mbClose.setOnClickListener(new ActivityClickListener(this, 0));

        MaterialButton button = getBinding().mbSave;
        button.setOnClickListener(new ClickActionListener(
                AndroidVersionFlags.scopedStorageFlag, button, this, 0));

        View minusClickView = getBinding().mbTrimTimeMinus;
        // Minus and plus use one touch listener type that differs only in the signed step, -100 or
        // +100.
        minusClickView.setOnTouchListener(
                new TrimTouchListener(this, -100));

        View plusClickView = getBinding().mbTrimTimePlus;
        plusClickView.setOnTouchListener(
                new TrimTouchListener(this, 100));

        MaterialButton crownButton = getBinding().btnRemoveLimit;
        crownButton.setOnClickListener(new ClickActionListener(null, crownButton, this, 1));

        BillingManager billingManager = BillingManager.Companion.getInstance(App.instance);
        androidx.lifecycle.LiveData<Boolean> proState = billingManager.getProState();
        ObserverCallback proStateObserver = new ObserverCallback(24, this);
        // Observing with this activity as owner delivers pro-state changes only while it is at
        // least started and drops the observer when it is destroyed.
        proState.observe(this, new ObserverAdapter(4, proStateObserver));

    }

    public final EditorControlsBinding getBinding() {
        return (EditorControlsBinding) bindingDelegate.getValue();
    }

    public final CropParams getCropBounds() {
        Rect bounds = getBinding().cropImageView.getCropRect();
        Intrinsics.checkNotNull(bounds);
        return new CropParams(bounds);
    }

    public final String getVideoPath() {
        return (String) videoPath.getValue();
    }

    public final RangeSlider getTrimSlider() {
        return (RangeSlider) trimSlider.getValue();
    }

    public final PlayerView getPlayerView() {
        return (PlayerView) playerView.getValue();
    }

    public final void seekTo(float sliderValue) {
        long limit = 100;

        // Slider value to milliseconds: 12.5 becomes 1250.0, which Math.round turns into 1250 ms;
        // a NaN value is rejected before the player is touched.
        double limit2 = limit * sliderValue;
        if (Double.isNaN(limit2)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        ExoPlayer player = exoPlayer;
        if (player == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; onPause and onResume use the same guard.
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        player.seekTo(Math.round(limit2));

    }

    @SuppressLint("DefaultLocale")
    public final void updateDurationLabel() {
        // With fewer than two thumbs there is no range, so the label is left as it was.
        if (getTrimSlider().getValues().size() < 2)
            return;

        List<Float> slider1 = getTrimSlider().getValues();
        float sliderVal2 = slider1.get(1);
        float sliderVal1 = slider1.get(0);

        int limit = 100;

        float duration = sliderVal2 - sliderVal1;
        // The cast truncates: thumbs at 10.0 and 42.0 give 32.0, so 3200 ms and a label of 3.2,
        // written with the device locale's decimal separator.
        int durationMs = (int) (limit * duration);

        Object[]durationSec = new Object[]{durationMs / 1000f / playbackSpeed};
        String format = String.format("%.1f", Arrays.copyOf(durationSec,
                durationSec.length));

        TextView durationLabel = getBinding().mtvGifDurationS;
        int limit2 = 3000;

        durationLabel.setText(getString(R.string.video_duration_s, format));

        Boolean isPro = (Boolean) BillingManager.Companion.getInstance(App.instance).getProState().getValue();
        // A pro state not yet known counts as not pro. Only a non-pro range strictly over 3000 ms
        // takes the first branch, so 3200 ms does and exactly 3000 ms does not; either runnable is
        // posted to run on the button's queue after this call.
        boolean limit3 = isPro == null ? true : !isPro;
        if (limit3 && durationMs > limit2) {
            MaterialButton proButton = getBinding().btnRemoveLimit;
            proButton.post(new VisibilityRunnable(this, 0));
        } else {
            MaterialButton proButton = getBinding().btnRemoveLimit;
            proButton.post(new VisibilityRunnable(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null-checked because setupViews can finish the activity before a player exists.
        ExoPlayer player = exoPlayer;
        if (player != null) {
            player.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer player = exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        player.pause();
        // The updater is one cached Runnable, so this removes the exact instance onResume posts 50
        // ms after play starts.
        getPlayerView().removeCallbacks((Runnable) positionUpdater.getValue());

    }

    @Override
    public final void onResume() {
        super.onResume();
        ExoPlayer player = exoPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
        player.play();
        getPlayerView().postDelayed((Runnable) positionUpdater.getValue(), 50);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK and a non-null data URI forwards that URI as this
        // activity's result and finishes; every other case leaves the activity open.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri fileUri = data.getData();

                if (fileUri != null) {
                    Intent resultIntent = new Intent();
                    resultIntent.setData(fileUri);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }
}

/*
 * Handles clicks for a VideoToGifActivity, with the action fixed by the selector given at
 * construction: 0 finishes the activity, and any other value toggles its ExoPlayer. The player is
 * read from the activity on each click, so the listener may be built before the player exists. A
 * toggle click before then throws UninitializedPropertyAccessException.
 */
package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

import androidx.media3.exoplayer.ExoPlayer;

public final class ActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoToGifActivity activity;

    public ActivityClickListener(VideoToGifActivity hostActivity, int selector) {
        this.selector = selector;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            }
            default: {
                // toggles playback
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ExoPlayer player = this.activity.exoPlayer;
                // A null player raises UninitializedPropertyAccessException naming exoPlayer, not
                // a NullPointerException.
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                    throw null;
                }
                boolean isPlaying = player.isPlaying();
                ExoPlayer exoPlayer = this.activity.exoPlayer;
                // isPlaying is false while paused, buffering or ended, so any of those states
                // leads to play().
                if (isPlaying) {
                    if (exoPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    exoPlayer.pause();
                } else {
                    if (exoPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                        throw null;
                    }
                    exoPlayer.play();
                }
                return;
            }
        }
    }
}

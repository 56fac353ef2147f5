package app.solribex;

import android.view.View;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

import m4.f0_2;

/**
 * Selector 0 finishes the activity, and any other value toggles the player.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final VideoToGifActivity activity;

    public ActivityClickListener(VideoToGifActivity videoToGifActivity, int selector) {
        this.selector = selector;
        this.activity = videoToGifActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                int initialValue = VideoToGifActivity.INITIAL_VALUE;
                ef.a_2.k(this.activity, "this$0");
                this.activity.finish();
                return;
            }
            default: {
                // toggles playback
                int initialValue = VideoToGifActivity.INITIAL_VALUE;
                ef.a_2.k(this.activity, "this$0");
                f4.h_2 player = this.activity.exoPlayer;
                // A null exoPlayer ends in throw null, so clicks must not arrive before the
                // activity has assigned its player.
                if (player == null) {
                    ef.a_2.H("exoPlayer");
                    throw null;
                }
                boolean isPlaying = player.i();
                // The same field is read again under another type. The branch acts on whatever it
                // holds now, not on the value just checked.
                f0_2 exoPlayer = this.activity.exoPlayer;
                if (isPlaying) {
                    if (exoPlayer == null) {
                        ef.a_2.H("exoPlayer");
                        throw null;
                    }
                    exoPlayer.j();
                } else {
                    if (exoPlayer == null) {
                        ef.a_2.H("exoPlayer");
                        throw null;
                    }
                    exoPlayer.c0();
                    int playbackState = exoPlayer.H();
                    int focusResult = exoPlayer.B.e(playbackState, true);
                    // A focus result of -1 passes 2 as Y's second argument, and any other result
                    // passes 1.
                    exoPlayer.Y(focusResult, focusResult == -1 ? 2 : 1, true);
                }
                return;
            }
        }
    }
}

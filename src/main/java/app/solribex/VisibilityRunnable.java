package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

/**
 * Shows the remove-limit button (aspectButtonA) when makeVisible is 0 and hides it for any other value.
 */
public final class VisibilityRunnable implements Runnable {
    public final int makeVisible;

    public final VideoToGifActivity activity;

    public VisibilityRunnable(VideoToGifActivity videoToGifActivity, int i) {
        this.makeVisible = i;
        this.activity = videoToGifActivity;
    }

    @Override
    public final void run() {
        switch (makeVisible) {
            case 0:
                int i = VideoToGifActivity.INITIAL_POSITION;
                VideoToGifActivity videoToGifActivity = activity;
                Intrinsics.checkNotNullParameter(videoToGifActivity, "this$0");
                // 0 is View.VISIBLE.
                videoToGifActivity.getBinding().aspectButtonA.setVisibility(0);
                return;
            default:
                int position = VideoToGifActivity.INITIAL_POSITION;
                VideoToGifActivity owner = activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // 8 is View.GONE, so the hidden button also gives up its layout space.
                owner.getBinding().aspectButtonA.setVisibility(8);
                return;
        }
    }
}

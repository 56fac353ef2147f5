package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

/**
 * Shows the remove-limit button (btnRemoveLimit) when makeVisible is 0 and hides it for any other value.
 */
public final class VisibilityRunnable implements Runnable {
    public final int makeVisible;

    public final VideoToGifActivity activity;

    public VisibilityRunnable(VideoToGifActivity hostActivity, int visibilityMode) {
        this.makeVisible = visibilityMode;
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        switch (makeVisible) {
            case 0:
                VideoToGifActivity host = activity;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.getBinding().btnRemoveLimit.setVisibility(View.VISIBLE);
                return;
            default:
                VideoToGifActivity owner = activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
                owner.getBinding().btnRemoveLimit.setVisibility(View.GONE);
                return;
        }
    }
}

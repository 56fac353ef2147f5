package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

/**
 * Starts the export as soon as a button in the group becomes checked. Unchecked events are
 * ignored, so switching buttons triggers one export, for the newly checked one.
 */
public final class ExportOptionsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final VideoToGifExportOptionsDialogFragment dialog;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        int i2 = VideoToGifExportOptionsDialogFragment.DEFAULT_FLAGS;
        VideoToGifExportOptionsDialogFragment videoToGifExportOptionsDialogFragment = dialog;
        Intrinsics.checkNotNullParameter(videoToGifExportOptionsDialogFragment, "this$0");
        if (z) {
            materialButtonToggleGroup.performHapticFeedback(3);
            videoToGifExportOptionsDialogFragment.startExport();
        }
    }

    public ExportOptionsToggleListener(VideoToGifExportOptionsDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }
}

package app.solribex;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

/**
 * Starts the export as soon as a button in the group becomes checked. Unchecked events are
 * ignored, so switching buttons triggers one export, for the newly checked one.
 */
public final class ExportOptionsToggleListener implements jf.e_2 {
    public final VideoToGifExportOptionsDialogFragment dialog;

    @Override
    public final void a(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        int i2 = VideoToGifExportOptionsDialogFragment.initialValue;
        VideoToGifExportOptionsDialogFragment videoToGifExportOptionsDialogFragment = dialog;
        ef.a_2.k(videoToGifExportOptionsDialogFragment, "this$0");
        if (z) {
            materialButtonToggleGroup.performHapticFeedback(3);
            videoToGifExportOptionsDialogFragment.startExport();
        }
    }

    public ExportOptionsToggleListener(VideoToGifExportOptionsDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }
}

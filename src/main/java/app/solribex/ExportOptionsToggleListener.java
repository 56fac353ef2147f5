/*
 * Starts an export from the export options dialog whenever a button in the toggle group becomes
 * checked, with a keyboard-tap haptic on the group.
 */
package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import android.view.HapticFeedbackConstants;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;

public final class ExportOptionsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final VideoToGifExportOptionsDialogFragment dialog;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup toggleGroup, int checkedId, boolean isChecked) {
        VideoToGifExportOptionsDialogFragment exportDialog = dialog;
        Intrinsics.checkNotNullParameter(exportDialog, "this$0");
        // Uncheck events are ignored, so switching between buttons in the group starts one export
        // for the newly checked button.
        if (isChecked) {
            toggleGroup.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            exportDialog.startExport();
        }
    }

    public ExportOptionsToggleListener(VideoToGifExportOptionsDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }
}

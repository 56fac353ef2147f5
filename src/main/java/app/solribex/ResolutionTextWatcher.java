/*
 * Watches a size field and reruns the export preview through startExport after each edit. It does
 * so only while the fragment's binding exists and a button in the toggle group is checked. The
 * before and during hooks do nothing.
 */
package app.solribex;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Kind 2: a typed size renders the preview again once a resolution is chosen.
 */
public final class ResolutionTextWatcher implements TextWatcher {
    public final int kind;
    public final VideoToGifExportOptionsDialogFragment fragment;

    public ResolutionTextWatcher(int kind, VideoToGifExportOptionsDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // getCheckedButtonId is -1 when no button is checked, so edits made before a resolution is
        // picked do not start an export.
        if (fragment.binding != null && ((MaterialButtonToggleGroup) fragment.binding.buttonGroup).getCheckedButtonId() != -1) {
            fragment.startExport();
        }
    }
}

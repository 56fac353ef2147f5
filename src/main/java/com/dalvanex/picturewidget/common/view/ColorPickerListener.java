/*
 * Forwards each colour pick, with its selected flag, to the static dispatch on
 * MaterialColorPickerDialog.Builder.
 */
package com.dalvanex.picturewidget.common.view;

import colors.ColorItem;

public final class ColorPickerListener implements listeners.ColorSelectionListener {
    @Override
    public final void onColorSelected(ColorItem colorItem, boolean selected) {
        MaterialColorPickerDialog.Builder.dispatchColorSelected(colorItem, selected);
    }
}

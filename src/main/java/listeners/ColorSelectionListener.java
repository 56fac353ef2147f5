/*
 * Callback for a tap on one colour swatch of the picker.
 */
package listeners;

import colors.ColorItem;

/** A tap on one colour swatch of the colour picker. */
public interface ColorSelectionListener {
    void onColorSelected(ColorItem colorItem, boolean selected);
}

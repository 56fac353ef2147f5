/*
 * A single-method listener taking the chosen ColorItem and a force flag.
 */
package colorpicker;

import colors.ColorItem;

/** Receives the colour the user confirmed in MaterialColorPickerDialog. */
public interface ColorCallback {
    void onColorSelected(ColorItem color, boolean force);
}

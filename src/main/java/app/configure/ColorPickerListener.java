/*
 * Turns a picked color into a COLOR frame source on the host activity, prefixing the item's hex
 * with '#', so FF8800 becomes #FF8800; a null color is ignored.
 */
package app.configure;

import colorpicker.ColorCallback;
import colors.ColorItem;
import model.FrameType;

/**
 * Applies a picked color as the widget frame source.
 */
public final class ColorPickerListener implements ColorCallback {

    public final BaseConfigureActivity host;

    public ColorPickerListener(BaseConfigureActivity host) {
        this.host = host;
    }

    @Override
    public final void onColorSelected(ColorItem color, boolean force) {
        if (color != null) {
            BaseConfigureActivity.setSourceType(host, FrameType.COLOR, "#" + color.hex, null, 4);
        }
    }
}

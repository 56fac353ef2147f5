/*
 * Builds a colour picker on a MaterialAlertDialogBuilder. show lays the fixed swatches out in a
 * grid, and each tap goes to a ColorPickerListener. The choice lands in the static selected field
 * through dispatchColorSelected, and the positive button reads that field when pressed. Because
 * selected is static, all builders share it, and show must run before the positive button so that
 * each dialog starts with no choice.
 */
package com.dalvanex.picturewidget.common.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import colorpicker.ColorCallback;
import colors.ColorItem;

/**
 * A dialog with a grid of colour swatches: a tap selects a colour, the positive button passes the
 * selected one to its ColorCallback.
 */
public final class MaterialColorPickerDialog {
    /**
     * Hex values without the leading #, which show adds before parsing.
     */
    private static final String[] COLORS = {"F44336", "E91E63", "9C27B0", "3F51B5", "2196F3", "00BCD4",
            "009688", "4CAF50", "CDDC39", "FFEB3B", "FF9800", "795548", "9E9E9E", "000000", "FFFFFF"};

    public static final class Builder {
        /**
         * Stays null until a swatch is chosen; pressing the positive button before that passes
         * null.
         */
        private static ColorItem selected;
        private final Activity activity;
        private final MaterialAlertDialogBuilder dialog;

        public Builder(Activity activity) {
            this.activity = activity;
            this.dialog = new MaterialAlertDialogBuilder(activity);
        }

        public static void dispatchColorSelected(ColorItem colorItem, boolean isSelected) {
            // A false flag keeps the earlier choice.
            if (isSelected) selected = colorItem;
        }

        public Builder setTitle(int title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            dialog.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(int text, ColorCallback callback) {
            dialog.setPositiveButton(text, (dialogInterface, which) -> callback.onColorSelected(selected, true));
            return this;
        }

        public void show() {
            // Reset so that a choice from an earlier dialog does not carry over.
            selected = null;
            GridLayout grid = new GridLayout(activity);
            // The 15 swatches in 5 columns make 3 rows.
            grid.setColumnCount(5);
            // 40 dp in pixels: at density 2 a swatch is 80 px wide with 10 px margins.
            int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
            ColorPickerListener listener = new ColorPickerListener();
            for (String hex : COLORS) {
                View swatch = new View(activity);
                swatch.setBackgroundColor(Color.parseColor("#" + hex));
                swatch.setOnClickListener(clicked -> listener.onColorSelected(new ColorItem(hex), true));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 8, size / 8, size / 8, size / 8);
                grid.addView(swatch, params);
            }
            dialog.setView(grid).show();
        }
    }
}

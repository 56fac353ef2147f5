package com.dalvanex.picturewidget.common.ktx;

import android.content.res.Resources;
import android.util.TypedValue;

import model.RadiusUnit;

public final class UIExtKt {
    /** dp to px on the system display. */
    public static final int getDp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    public static final int getDp(int value) {
        return getDp((float) value);
    }

    /**
     * The corner radius in px of a width x height picture: LENGTH is in dp, the other unit a
     * percentage of the shorter side.
     */
    public static final int calculateRadiusPx(int width, int height, float radius, RadiusUnit unit) {
        if (unit == RadiusUnit.LENGTH) {
            return getDp(radius);
        }
        return (int) (Math.min(width, height) * radius / 100f);
    }
}

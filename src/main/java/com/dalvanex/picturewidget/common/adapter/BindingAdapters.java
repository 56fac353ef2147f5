/*
 * Static helpers that data binding calls to push view model values into views and, for the
 * sliders, to read them back. Each slider setter registers a change listener that tells binding a
 * value moved, and binding then fetches the value through the matching getter.
 */
package com.dalvanex.picturewidget.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.dalvanex.picturewidget.common.view.SliderSelectionView;
import com.dalvanex.picturewidget.common.view.TextSelectionView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import model.LinkType;
import model.RadiusUnit;

/**
 * The binding adapters the generated bindings call: visibility, alpha, scale type, card corner,
 * link icon, selection texts and the two-way slider values.
 */
public final class BindingAdapters {
    /**
     * Indexed by LinkType ordinal, so this order must follow OPEN_APP, OPEN_URL, OPEN_ALBUM,
     * OPEN_FILE.
     */
    private static final int[] LINK_TYPE_ICONS = {R.drawable.ic_link_app, R.drawable.ic_link_url, R.drawable.ic_link_album, R.drawable.ic_link_file};

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setScaleType(ImageView view, ImageView.ScaleType scaleType) {
        // A null scale type leaves the view's current one in place.
        if (scaleType != null) view.setScaleType(scaleType);
    }

    /** The radius in the unit's terms: dp for LENGTH, a percentage of the shorter side otherwise. */
    public static void setCardCornerRadius(MaterialCardView card, float radius, RadiusUnit unit) {
        if (unit == null) return;
        // Posted so the card's size is read after layout; read at once it can be 0, and an ANGLE
        // radius would then come out 0. For example, a 300 by 200 px card at 10 ANGLE gets 20 px
        // corners.
        card.post(() -> card.setRadius(UIExtKt.calculateRadiusPx(card.getWidth(), card.getHeight(), radius, unit)));
    }

    public static void linkTypeIcon(TextView view, LinkType linkType) {
        // An icon of 0 clears the start drawable.
        int icon = linkType == null ? 0 : LINK_TYPE_ICONS[linkType.ordinal()];
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
    }

    public static void setTextSelectionContent(TextSelectionView view, int textRes) {
        // A resource of 0 means no string and clears the content.
        view.setContent(textRes == 0 ? null : view.getContext().getString(textRes));
    }

    public static void setSliderSelectionListeners(SliderSelectionView view, InverseBindingListener listener) {
        // Each call adds another listener, and every value change, whether from the user or from
        // code, notifies binding.
        view.addOnChangeListener((slider, value, fromUser) -> listener.onChange());
    }

    public static void setSliderListeners(Slider view, InverseBindingListener listener) {
        view.addOnChangeListener((slider, value, fromUser) -> listener.onChange());
    }

    public static float getSliderSelectionValue(SliderSelectionView view) {
        return view.getValue();
    }

    public static float getSliderValue(Slider view) {
        return view.getValue();
    }
}

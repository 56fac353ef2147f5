/*
 * A card that shows a title, an optional icon, a Material slider and a label with the value plus a
 * unit. The constructor reads XML attributes once into fields, and initView then pushes them into
 * the lazily inflated layout. Setters update both the field and the matching child view. The value
 * label is written only by initView, setValue and setValueUnit, so callers track slider drags
 * through addOnChangeListener.
 */
package com.dalvanex.picturewidget.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.databinding.LayoutSliderSelectionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SliderSelectionView extends MaterialCardView {
    /**
     * Inflation happens on first getBinding call with attachToParent true, so the layout's views
     * become children of this card; NONE mode does no locking.
     */
    private final Lazy bindingDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> LayoutSliderSelectionBinding.inflate(LayoutInflater.from(getContext()), this, true));

    private String title;
    private float value;
    private float valueFrom;
    private float valueTo = 20.0f;
    private float stepSize = 1.0f;
    private String unit = "";
    private Drawable icon;

    public SliderSelectionView(Context context) {
        this(context, null);
    }

    public SliderSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes absent from XML fall back to 0, 0, 20 and 1, the same as the field
        // initializers.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SliderSelectionView);
        title = styledAttrs.getString(R.styleable.SliderSelectionView_sliderSelectionTitle);
        value = styledAttrs.getFloat(R.styleable.SliderSelectionView_sliderSelectionValue, 0);
        valueFrom = styledAttrs.getFloat(R.styleable.SliderSelectionView_sliderSelectionValueFrom, 0);
        valueTo = styledAttrs.getFloat(R.styleable.SliderSelectionView_sliderSelectionValueTo, 20);
        stepSize = styledAttrs.getFloat(R.styleable.SliderSelectionView_sliderSelectionStepSize, 1);
        icon = styledAttrs.getDrawable(R.styleable.SliderSelectionView_sliderSelectionIcon);
        final String unitString = styledAttrs.getString(R.styleable.SliderSelectionView_sliderSelectionValueUnit);
        // A missing unit becomes empty text, because concatenating null would render value 5 as
        // "5.0null".
        unit = unitString != null ? unitString : "";
        // Recycle only after every attribute, including the drawable, has been read.
        styledAttrs.recycle();
        initView();
    }

    private LayoutSliderSelectionBinding getBinding() {
        return (LayoutSliderSelectionBinding) bindingDelegate.getValue();
    }

    private void initView() {
        getBinding().tvTitle.setText(title);

        final Slider slider = getBinding().slider;
        // A generated id keeps several of these cards in one hierarchy from sharing the slider id
        // from the layout.
        slider.setId(View.generateViewId());
        slider.setValue(value);
        slider.setValueFrom(valueFrom);
        slider.setValueTo(valueTo);
        slider.setStepSize(stepSize);

        final View ivIcon = getBinding().ivIcon;
        ivIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        getBinding().ivIcon.setImageDrawable(icon);

        // The float's string form is used, so value 5 with unit "%" shows "5.0%".
        getBinding().tvValue.setText(value + unit);
        getBinding().tvTitle.setSelected(true); // 跑马灯
    }

    public CharSequence getTitle() {
        return getBinding().tvTitle.getText();
    }

    /**
     * Reads the slider rather than the field, so it includes user drags.
     */
    public float getValue() {
        return getBinding().slider.getValue();
    }

    public void setTitle(String value) {
        title = value;
        getBinding().tvTitle.setText(value);
    }

    public void setValue(float value) {
        this.value = value;
        getBinding().slider.setValue(value);
        getBinding().tvValue.setText(value + unit);
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        getBinding().slider.setValueTo(valueTo);
    }

    public void setValueUnit(String valueUnit) {
        // Relabels with the stored value from XML or setValue, not the slider's current position.
        if (unit.equals(valueUnit)) return;

        unit = valueUnit;
        getBinding().tvValue.setText(value + unit);
    }

    public void addOnChangeListener(Slider.OnChangeListener listener) {
        getBinding().slider.addOnChangeListener(listener);
    }
}

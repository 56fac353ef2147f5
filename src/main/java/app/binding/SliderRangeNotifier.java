package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.common.adapter.BindingAdapters;

import app.configure.ConfigureViewModel;

import androidx.databinding.InverseBindingListener;

/**
 * Inverse binding listener that pushes slider selections into the view model.
 */
public final class SliderRangeNotifier implements InverseBindingListener {

    public final int kind;

    public final PhotoWidgetEditBinding owner;

    /**
     * Only kind 0 is treated on its own; every other value takes the default branch.
     */
    public SliderRangeNotifier(PhotoWidgetEditBinding owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 copies borderWidthSlider's selection into bottomPadding, and any other kind copies
     * sizeSlider into transparency. A null view model or LiveData drops the value. setValue must run on
     * the main thread.
     */
    @Override
    public final void onChange() {
        PhotoWidgetEditBinding editBinding = owner;
        switch (kind) {
            case 0:
                float rotation = BindingAdapters.getSliderSelectionValue(editBinding.mboundView201);
                ConfigureViewModel vm = editBinding.viewModel;
                if (vm != null) {
                    MutableLiveData<Float> finalRotation = vm.getBottomPadding();
                    if (finalRotation != null) finalRotation.setValue(rotation);
                }
                break;
            default:
                float opacityValue = BindingAdapters.getSliderSelectionValue(editBinding.mboundView241);
                ConfigureViewModel vm1 = editBinding.viewModel;
                if (vm1 != null) {
                    MutableLiveData<Float> opacity = vm1.getTransparency();
                    if (opacity != null) opacity.setValue(opacityValue);
                }
                break;
        }
    }
}

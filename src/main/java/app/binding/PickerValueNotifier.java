package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.common.adapter.BindingAdapters;

import app.configure.ConfigureViewModel;

import androidx.databinding.InverseBindingListener;

/**
 * Inverse binding listener that pushes slider values into the view model.
 */
public final class PickerValueNotifier implements InverseBindingListener {

    public final int kind;

    public final PhotoWidgetEditBinding2 owner;

    /**
     * Only kind 0 is treated on its own; every other value takes the default branch.
     */
    public PickerValueNotifier(PhotoWidgetEditBinding2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 copies mSliderElevation's selection into startPadding. Any other kind reads valueSlider
     * through getSliderValue, not the selection accessor, and writes it into frameWidth. A null
     * view model or LiveData drops the value.
     */
    @Override
    public final void onChange() {
        PhotoWidgetEditBinding2 editBinding = owner;
        switch (kind) {
            case 0:
                float offsetX = BindingAdapters.getSliderSelectionValue(editBinding.mboundView18);
                ConfigureViewModel vm = editBinding.viewModel;
                if (vm != null) {
                    MutableLiveData<Float> finalOffsetX = vm.getStartPadding();
                    if (finalOffsetX != null) finalOffsetX.setValue(offsetX);
                }
                break;
            default:
                float cornerRadius = BindingAdapters.getSliderValue(editBinding.valueSlider);
                ConfigureViewModel vm2 = editBinding.viewModel;
                if (vm2 != null) {
                    MutableLiveData<Float> finalCornerRadius = vm2.getFrameWidth();
                    if (finalCornerRadius != null) finalCornerRadius.setValue(cornerRadius);
                }
                break;
        }
    }
}

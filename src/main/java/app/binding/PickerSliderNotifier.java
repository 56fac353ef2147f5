package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.common.adapter.BindingAdapters;

import app.configure.ConfigureViewModel;

import androidx.databinding.InverseBindingListener;

/**
 * Inverse binding listener that pushes slider selections into the view model.
 */
public final class PickerSliderNotifier implements InverseBindingListener {

    public final int kind;

    public final PhotoWidgetEditBinding2 owner;

    /**
     * Only kind 0 is treated on its own; every other value takes the default branch.
     */
    public PickerSliderNotifier(PhotoWidgetEditBinding2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 copies mSliderRadius's selection into topPadding, and any other kind copies mSliderScale
     * into radius. A null view model or LiveData drops the value. setValue must run on the
     * main thread.
     */
    @Override
    public final void onChange() {
        PhotoWidgetEditBinding2 editBinding = owner;
        switch (kind) {
            case 0:
                float zoomValue = BindingAdapters.getSliderSelectionValue(editBinding.mboundView16);
                ConfigureViewModel vm = editBinding.viewModel;
                if (vm != null) {
                    MutableLiveData<Float> finalZoom = vm.getTopPadding();
                    if (finalZoom != null) finalZoom.setValue(zoomValue);
                }
                break;
            default:
                float borderWidthValue = BindingAdapters.getSliderSelectionValue(editBinding.mboundView20);
                ConfigureViewModel vm1 = editBinding.viewModel;
                if (vm1 != null) {
                    MutableLiveData<Float> strokeWidth = vm1.getRadius();
                    if (strokeWidth != null) strokeWidth.setValue(borderWidthValue);
                }
                break;
        }
    }
}

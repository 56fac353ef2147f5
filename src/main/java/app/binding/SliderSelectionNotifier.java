package app.binding;

import androidx.lifecycle.MutableLiveData;

import com.dalvanex.picturewidget.common.adapter.BindingAdapters;

import app.configure.ConfigureViewModel;

import androidx.databinding.InverseBindingListener;

/**
 * Inverse binding listener that pushes slider selections into the view model.
 */
public final class SliderSelectionNotifier implements InverseBindingListener {

    public final int kind;

    public final PhotoWidgetEditBinding owner;

    /**
     * Only kind 0 is treated on its own; every other value takes the default branch.
     */
    public SliderSelectionNotifier(PhotoWidgetEditBinding owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 copies cornerRadiusSlider's selection into topPadding, and any other kind copies
     * alphaSlider into radius. A null view model or LiveData drops the value. setValue must
     * run on the main thread.
     */
    @Override
    public final void onChange() {
        PhotoWidgetEditBinding editBinding = owner;
        switch (kind) {
            case 0:
                float zoomValue = BindingAdapters.getSliderSelectionValue(editBinding.mboundView191);
                ConfigureViewModel vm = editBinding.viewModel;
                if (vm != null) {
                    MutableLiveData<Float> finalZoom = vm.getTopPadding();
                    if (finalZoom != null) finalZoom.setValue(zoomValue);
                }
                break;
            default:
                float borderWidthValue = BindingAdapters.getSliderSelectionValue(editBinding.mboundView231);
                ConfigureViewModel vm1 = editBinding.viewModel;
                if (vm1 != null) {
                    MutableLiveData<Float> strokeWidth = vm1.getRadius();
                    if (strokeWidth != null) strokeWidth.setValue(borderWidthValue);
                }
                break;
        }
    }
}

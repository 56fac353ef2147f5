/*
 * Copies the settings slider's value into the view model whenever data binding reports a change.
 */
package listener;

import androidx.databinding.InverseBindingListener;

import settings.binding.SettingsBinding;

import viewmodel.MainViewModel;

/**
 * Inverse binding of the settings radius slider: kind 12 writes the slider's value back to the
 * view model's defaultRadius.
 */
public final class ChangeListener implements InverseBindingListener {
    public final int kind;
    public final SettingsBinding binding;

    public ChangeListener(int kind, SettingsBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        MainViewModel viewModel = binding.viewModel;
        // Changes are dropped until the binding has a view model.
        if (viewModel != null) {
            viewModel.getDefaultRadius().setValue(binding.intervalSlider.getValue());
        }
    }
}

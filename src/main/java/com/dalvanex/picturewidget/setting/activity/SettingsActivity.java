package com.dalvanex.picturewidget.setting.activity;

import app.util.SearchController;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvanex.picturewidget.common.AppInfo;
import com.dalvanex.picturewidget.common.battery.IgnoringBatteryOptimizationsContract;

import app.handlers.MenuItemListener;

import app.configure.BindingLazyProvider;
import app.listeners.ClickHandler;
import app.settings.SettingsInitializer;
import app.ui.DeferredAction;
import app.widget.menu.MenuLazyFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import settings.binding.SettingsBinding;
import settings.binding.SettingsBindingBase;

import viewmodel.MainViewModel;

import app.configure.SliderHapticListener;

/**
 * Settings screen. Its layout binding receives both this activity and MainViewModel.
 */
public final class SettingsActivity extends AppCompatActivity {
    public final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new BindingLazyProvider(this, 4)
    );

    /**
     * Created on first getViewModel() call and kept for this activity instance. No locking, so
     * access must stay on the main thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new DeferredAction(this, null, null, null, 2)
    );

    /**
     * These two are built under a lock on first access.
     */
    public final Lazy appInfoLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new MenuLazyFactory(this, 1)
    );

    public final Lazy dependencyLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new MenuLazyFactory(this, 2)
    );

    public final Lazy settingsLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 2)
    );

    public final Lazy optionsLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 1)
    );

    public final Lazy extrasLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 0)
    );

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher batteryOptimizationLauncher = registerForActivityResult(
            new IgnoringBatteryOptimizationsContract(),
            new MenuItemListener(8, this)
    );

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The saved state is not passed on, so after recreation the framework restores no saved
        // view or fragment state.
        super.onCreate(null);
        SearchController.configureWindow(getWindow(), false);
        setContentView(getBinding().getRoot());
        getBinding().setLifecycleOwner(this);
        // Bind the activity and the view model to the layout.
        SettingsBinding settingsBinding = (SettingsBinding) getBinding();
        settingsBinding.mActivity = this;
        synchronized (settingsBinding) {
            // Bit 0x80 marks mActivity as changed. The view model below uses its own bit, 0x100,
            // so each rebind re-evaluates only the expressions for its own variable.
            settingsBinding.mDirtyFlags |= 0x80L;
        }
        settingsBinding.notifyPropertyChanged(1);
        settingsBinding.requestRebind();
        settingsBinding.mViewModel = getViewModel();
        synchronized (settingsBinding) {
            settingsBinding.mDirtyFlags |= 0x100L;
        }
        settingsBinding.notifyPropertyChanged(3);
        settingsBinding.requestRebind();
        getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(18, this));
        TextView textView = getBinding().subtitleText;
        AppInfo appInfo = (AppInfo) this.appInfoLazy.getValue();
        // The subtitle shows the version name from AppInfo.
        textView.setText(appInfo.getVersionName());

        getBinding().intervalSlider.g0.add(new SliderHapticListener(1));
    }
    public final SettingsBindingBase getBinding() {
        return (SettingsBindingBase) this.bindingLazy.getValue();
    }

    public static final int DEFAULT = 0;

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }
}

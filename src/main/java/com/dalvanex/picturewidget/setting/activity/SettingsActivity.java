/*
 * Settings screen: the layout receives both this activity and a MainViewModel as binding
 * variables, so layout expressions can reach either one. onCreate also shows the version name as
 * the toolbar subtitle and adds a listener to the interval slider. The three dialogs and the other
 * helpers are lazy values, each created on first access rather than at startup. The
 * battery-optimization launcher is registered during construction, ahead of the started state.
 */
package com.dalvanex.picturewidget.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.dalvanex.picturewidget.common.AppInfo;
import com.dalvanex.picturewidget.common.BR;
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

public final class SettingsActivity extends AppCompatActivity {
    public final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new BindingLazyProvider(this, 4)
    );

    public final Lazy viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new DeferredAction(this, null, null, null, 2)
    );

    /**
     * SYNCHRONIZED: created once, under a lock, even if first read from several threads.
     */
    public final Lazy appInfoLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new MenuLazyFactory(this, 1)
    );

    public final Lazy billingManager = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new MenuLazyFactory(this, 2)
    );

    /**
     * Each dialog is built only when first requested, not while the screen is created.
     */
    public final Lazy scaleTypeDialog = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 2)
    );

    public final Lazy radiusUnitDialog = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 1)
    );

    public final Lazy autoRefreshIntervalDialog = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new SettingsInitializer(this, 0)
    );

    public final ActivityResultLauncher batteryOptimizationLauncher = registerForActivityResult(
            new IgnoringBatteryOptimizationsContract(),
            new MenuItemListener(8, this)
    );

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the superclass restores no saved state
        // after the activity is recreated.
        super.onCreate(null);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().getRoot());
        // Needed so LiveData values used in layout expressions update the views on their own.
        getBinding().setLifecycleOwner(this);
        // Bind the activity and the view model to the layout.
        SettingsBinding settingsBinding = (SettingsBinding) getBinding();
        settingsBinding.setVariable(BR.activity, this);
        settingsBinding.setVariable(BR.viewModel, getViewModel());
        getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(18, this));
        TextView subtitleView = getBinding().subtitleText;
        AppInfo appInfo = (AppInfo) this.appInfoLazy.getValue();
        // The first read of appInfoLazy creates it here.
        subtitleView.setText(appInfo.getVersionName());

        getBinding().intervalSlider.addOnChangeListener(new SliderHapticListener(1));
    }
    public final SettingsBindingBase getBinding() {
        return (SettingsBindingBase) this.bindingLazy.getValue();
    }

    public static final int DEFAULT = 0;

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }
}

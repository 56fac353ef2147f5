/*
 * Holds five Koin factory lambdas of arity two that share one class; the kind picks what invoke
 * builds. Kinds 0 to 2 build services from the scope's Android context, and kind 3 builds settings
 * from the Android application. Any other kind builds MainViewModel from four dependencies
 * resolved in the same scope.
 */
package appmodule;

import app.widget.AppInfoImpl;

import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.JobManager;
import com.dalvanex.picturewidget.common.battery.KeepService;
import com.dalvanex.picturewidget.common.battery.impl.KeepServiceImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import settings.WidgetSettings;
import viewmodel.MainViewModel;

/**
 * The Koin definitions of the app services (ModuleFunction kinds 10 and 11), chosen by kind.
 */
public final class AppFactories extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    public static final AppFactories APP_INFO = new AppFactories(0);
    public static final AppFactories JOB_MANAGER = new AppFactories(1);
    public static final AppFactories KEEP_SERVICE = new AppFactories(2);
    public static final AppFactories WIDGET_SETTINGS = new AppFactories(3);
    public static final AppFactories MAIN_VIEW_MODEL = new AppFactories(4);
    public final int kind;

    public AppFactories(int kind) {
        // Lambda's constructor takes the arity, which is 2 here to match Function2.
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 0:
                return new AppInfoImpl(ModuleExtKt.androidContext(scope));
            case 1:
                return new JobManager(ModuleExtKt.androidContext(scope));
            case 2:
                return new KeepServiceImpl(ModuleExtKt.androidContext(scope));
            case 3:
                return new WidgetSettings(ModuleExtKt.androidApplication(scope));
            default:
                // Each dependency is looked up by class with no qualifier and no parameters, so
                // all four must be declared in a loaded module when the view model is built.
                return new MainViewModel(
                        (WidgetSettings) scope.get(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null),
                        (JobManager) scope.get(Reflection.getOrCreateKotlinClass(JobManager.class), null, null),
                        (KeepService) scope.get(Reflection.getOrCreateKotlinClass(KeepService.class), null, null),
                        (BillingManager) scope.get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null));
        }
    }
}

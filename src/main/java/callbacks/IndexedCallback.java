/*
 * Configures a KoinApplication. It registers the Android context held in target, then creates
 * three empty modules and has ModuleFunction kinds 9, 10 and 11 fill them. Finally it loads all
 * three in one call; kind is not read.
 */
package callbacks;

import android.content.Context;

import app.giphy.ui.ModuleFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.module.Module;

/**
 * The app's Koin declaration (kind 22): the Android context and the three modules that
 * ModuleFunction kinds 9 (database), 10 (app services) and 11 (factories) fill.
 */
public final class IndexedCallback extends Lambda<Unit> implements Function1<KoinApplication, Unit> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(KoinApplication application) {
        KoinExtKt.androidContext(application, (Context) target);
        // The false argument is Koin's created-at-start flag, so these definitions are built only
        // when first requested.
        Module database = new Module(false);
        ModuleFunction.KIND_9.invoke(database);
        Module services = new Module(false);
        ModuleFunction.KIND_10.invoke(services);
        Module factories = new Module(false);
        ModuleFunction.KIND_11.invoke(factories);
        // Loading the modules together lets definitions in one module resolve dependencies
        // declared in another.
        application.modules(database, services, factories);
        return Unit.INSTANCE;
    }
}

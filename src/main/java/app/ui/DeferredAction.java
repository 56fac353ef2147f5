/*
 * Resolves MainViewModel for an activity through Koin. invoke takes the activity's ViewModelStore,
 * creation extras and Koin scope, and builds a KoinViewModelFactory from the qualifier and the
 * parameter producer. It then asks a ViewModelProvider for the instance. The switch has only a
 * default branch, so every kind runs this same lookup.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import viewmodel.MainViewModel;

/**
 * A zero-argument action selected by kind. The receiver and the three arguments are reinterpreted
 * per kind. Only kind 2 is left: Koin's view-model lookup for an activity (kinds 0 and 1 were
 * Compose runtime internals, which nothing here hosts).
 */
public final class DeferredAction extends Lambda implements Function0 {
    /**
     * Stored but not consulted by invoke, since every value reaches the default branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object argument2;
    public final Object argument3;

    /**
     * receiver must be a ComponentActivity. The qualifier and the extras producer may be null.
     */
    public DeferredAction(final Object receiver, final Qualifier argument, final Function0 argument2, final Function0 argument3, final int actionKind) {
        super(0);
        this.kind = actionKind;
        this.receiver = receiver;
        this.argument = argument;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final ComponentActivity activity = (ComponentActivity) this.receiver;
                final Qualifier qualifier = (Qualifier) this.argument;
                final Function0 extrasProducer = (Function0) this.argument2;
                final Function0 parameters = (Function0) this.argument3;
                final ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras extras;
                // The producer's extras are used when the producer exists and returns non-null;
                // otherwise the activity's default extras are used.
                if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
                    extras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
                }
                final Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(activity);
                final KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                Intrinsics.checkNotNullParameter(koinScope, "scope");
                final Class javaClass = JvmClassMappingKt.getJavaClass(viewModelClass);
                final KoinViewModelFactory viewModelFactory = new KoinViewModelFactory(viewModelClass, koinScope, qualifier, parameters);
                final ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory, extras);
                // With a qualifier, the store key is its value as a string, for example "main" for
                // the value main. Qualified instances are therefore kept apart from the
                // unqualified one, which is stored under the provider's default key, and repeated
                // calls with the same key return the stored instance.
                return qualifier != null ? provider.get("" + qualifier.getValue(), javaClass) : provider.get(javaClass);
            }
        }
    }
}

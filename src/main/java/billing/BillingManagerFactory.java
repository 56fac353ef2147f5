/*
 * A Koin factory lambda of arity two that ignores its parameters and returns the result of
 * BillingManager's companion getInstance for the scope's Android context.
 */
package billing;

import com.dalvanex.picturewidget.common.BillingManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The Koin definition of BillingManager: the process-wide instance.
 */
public final class BillingManagerFactory extends Lambda<BillingManager> implements Function2<Scope, ParametersHolder, BillingManager> {
    public static final BillingManagerFactory INSTANCE = new BillingManagerFactory();

    public BillingManagerFactory() {
        super(2);
    }

    @Override
    public final BillingManager invoke(Scope scope, ParametersHolder parameters) {
        // Whether repeated resolutions share one object depends on getInstance, not on the Koin
        // definition.
        return BillingManager.Companion.getInstance(ModuleExtKt.androidContext(scope));
    }
}

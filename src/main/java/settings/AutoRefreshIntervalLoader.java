/*
 * Coroutine lambda that reads the stored auto-refresh interval from the owner's preferences and
 * returns it boxed as a Long. invoke uses create to make a fresh instance bound to the same owner
 * and runs invokeSuspend at once with Unit, so the read completes without suspending.
 */
package settings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AutoRefreshIntervalLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public AutoRefreshIntervalLoader(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AutoRefreshIntervalLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope, or the cast throws ClassCastException.
        return ((AutoRefreshIntervalLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before preferences are touched.
        kotlin.ResultKt.throwOnFailure(resumeResult);
        // With no stored value the result is -1.
        return new Long(owner.getPreferences().getLong("autoRefreshInterval", -1L));
    }
}

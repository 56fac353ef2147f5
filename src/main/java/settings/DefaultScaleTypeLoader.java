/*
 * Coroutine lambda that reads the default widget scale type name from the owner's preferences and
 * turns it into a ScaleType constant. invoke uses create to make a fresh instance for the same
 * owner and runs invokeSuspend with Unit, so the lookup completes without suspending.
 */
package settings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import model.ScaleType;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DefaultScaleTypeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public DefaultScaleTypeLoader(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DefaultScaleTypeLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DefaultScaleTypeLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before preferences are read.
        kotlin.ResultKt.throwOnFailure(resumeResult);
        String name = owner.getPreferences().getString("defaultWidgetScaleType", ScaleType.CENTER_CROP.name());
        // A null name from getString falls back to CENTER_CROP, so the null check below cannot
        // fail.
        if (name == null) {
            name = ScaleType.CENTER_CROP.name();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "sp.getString(KEY_DEFAULT\u2026caleType.CENTER_CROP.name");
        // valueOf needs an exact constant name and throws IllegalArgumentException for any other
        // stored string; with nothing stored it returns CENTER_CROP.
        return ScaleType.valueOf(name);
    }
}

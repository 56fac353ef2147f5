/*
 * Coroutine lambda that builds the default widget corner radius from two preference entries, a
 * float size and a unit name, and returns them together as a ProcessedImage. invoke uses create to
 * make a fresh instance for the same owner and runs invokeSuspend with Unit, so both reads happen
 * in one pass without suspending.
 */
package settings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.ProcessedImage;

import kotlinx.coroutines.CoroutineScope;

import model.RadiusUnit;

import model.WidgetConverters;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class DefaultRadiusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettings owner;

    public DefaultRadiusLoader(WidgetSettings owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new DefaultRadiusLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DefaultRadiusLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before either preference is read.
        kotlin.ResultKt.throwOnFailure(resumeResult);
        WidgetSettings settings = owner;
        // An unset size gives 16.0.
        float radius = settings.getPreferences().getFloat("defaultWidgetRadius", 16.0F);
        String unitName = settings.getPreferences().getString("defaultWidgetRadiusUnit", "length");
        // A null name is replaced by "length" before conversion. With nothing stored the result is
        // ProcessedImage(16.0, toRadiusUnit("length")).
        RadiusUnit unit = WidgetConverters.toRadiusUnit(unitName != null ? unitName : "length");
        return new ProcessedImage(radius, unit);
    }
}

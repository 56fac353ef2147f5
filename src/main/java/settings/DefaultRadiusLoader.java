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
    public final Continuation create(Object obj, Continuation continuation) {
        return new DefaultRadiusLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefaultRadiusLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        WidgetSettings settings = owner;
        // When no radius is stored, 16 is used with the unit "length".
        float radius = settings.getPreferences().getFloat("defaultWidgetRadius", 16.0F);
        String unitName = settings.getPreferences().getString("defaultWidgetRadiusUnit", "length");
        // A null unit string falls back to "length", so the parser never receives null.
        RadiusUnit unit = WidgetConverters.toRadiusUnit(unitName != null ? unitName : "length");
        // Radius and unit are returned together as a single ProcessedImage.
        return new ProcessedImage(radius, unit);
    }
}

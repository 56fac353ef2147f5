package settings;

import ck.d_2;

import ek.h_2;

import model.ProcessedImage;

import uk.w_2;

import util.RadiusUnitParser;

import widget.RadiusUnit;

import yj.k_2;

public final class DefaultRadiusLoader extends h_2 implements kk.e_2 {
    public final WidgetSettings owner;

    public DefaultRadiusLoader(WidgetSettings owner, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DefaultRadiusLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefaultRadiusLoader) create((w_2) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 result = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        WidgetSettings settings = owner;
        // When no radius is stored, 16 is used with the unit "length".
        float radius = settings.getPreferences().getFloat("defaultWidgetRadius", 16.0F);
        String unitName = settings.getPreferences().getString("defaultWidgetRadiusUnit", "length");
        // A null unit string falls back to "length", so the parser never receives null.
        RadiusUnit unit = RadiusUnitParser.parse(unitName != null ? unitName : "length");
        // Radius and unit are returned together as a single ProcessedImage.
        return new ProcessedImage(radius, unit);
    }
}

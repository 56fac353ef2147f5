package settings;

import ck.d_2;

import ek.h_2;

import uk.w_2;

import widget.ScaleType;

import yj.k_2;

public final class DefaultScaleTypeLoader extends h_2 implements kk.e_2 {
    public final WidgetSettings owner;

    public DefaultScaleTypeLoader(WidgetSettings owner, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DefaultScaleTypeLoader(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DefaultScaleTypeLoader) create((w_2) obj, (d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dk.a_2 result = dk.a_2.COROUTINE_SUSPENDED;
        w7.a_2.G(obj);
        String name = owner.getPreferences().getString("defaultWidgetScaleType", ScaleType.CENTER_CROP.name());
        // Guards valueOf, which throws on null.
        if (name == null) {
            name = ScaleType.CENTER_CROP.name();
        }
        ef.a_2.j(name, "sp.getString(KEY_DEFAULT\u2026caleType.CENTER_CROP.name");
        // Throws IllegalArgumentException if the stored name matches no ScaleType constant, for
        // example after a constant is renamed.
        return ScaleType.valueOf(name);
    }
}

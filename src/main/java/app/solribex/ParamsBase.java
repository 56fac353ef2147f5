package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.common.R;

import java.io.Serializable;

public abstract class ParamsBase implements Serializable {
    @Override
    public abstract int hashCode();

    /**
     * This is always 0. Because it is set in the static block rather than as a constant, reading
     * it runs this initializer, which needs App.instance.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Object[] formatArgs = {new Object[0]};
        App app = App.instance;
        Object string = app.getString(R.string.input_text_here, formatArgs);
        Intrinsics.checkNotNullExpressionValue(string, "App.getIns().getString(resId, formatArgs)");
    }
}

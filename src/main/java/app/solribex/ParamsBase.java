package app.solribex;

import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.common.R;

import app.core.WidgetConverters;

import java.io.Serializable;

public abstract class ParamsBase implements Serializable {
    @Override
    public abstract int hashCode();

    /**
     * This is always 0. Because it is set in the static block rather than as a constant, reading
     * it runs this initializer, which needs WidgetConverters.getIns().
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Object[] formatArgs = {new Object[0]};
        App app = App.instance;
        Object string = WidgetConverters.getIns().getString(R.string.input_text_here, formatArgs);
        ef.a_2.j(string, "App.getIns().getString(resId, formatArgs)");
    }
}
